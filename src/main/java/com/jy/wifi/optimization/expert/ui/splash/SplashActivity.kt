/*
 * Runs the launch screen: it makes sure the user has accepted the agreement, starts the SDK, then
 * opens MainActivity after a fixed delay. initView reads "agreement_status" from the "app_config"
 * preferences and either goes straight to checkAndRequestPermission or shows AgreementDialog
 * first. checkAndRequestPermission fills a YConfigs, calls YSky.init and then next(). next()
 * records the launch extras and posts mGoMainTask on mHandler. goMain, guarded by isGoMain, hands
 * off to toHome. onLoadSuccess can cancel the delayed task, and onDestroy clears every pending
 * post.
 */
package com.jy.wifi.optimization.expert.ui.splash

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent

import com.talrevo.base.YSky
import com.talrevo.base.mode.YConfigs
import com.jy.wifi.optimization.expert.R
import com.jy.wifi.optimization.expert.app.MyApplication
import com.jy.wifi.optimization.expert.ui.MainActivity
import com.jy.wifi.optimization.expert.ui.base.BaseVMActivity
import com.jy.wifi.optimization.expert.util.ActivityStartUtil
import com.jy.wifi.optimization.expert.util.ActivityUtil
import com.jy.wifi.optimization.expert.util.ChannelUtil
import com.jy.wifi.optimization.expert.util.MmkvUtil
import com.jy.wifi.optimization.expert.vm.SplashViewModel

import app.core.AppHolder
import app.di.PushRegisterCallback
import app.util.LogUtil
import lib.prefs.core.util.PreferenceHelper

import org.koin.androidx.viewmodel.ext.android.getViewModel

class SplashActivity : BaseVMActivity<SplashViewModel>(), SplashCallBack {
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread, so mGoMainTask and goMain run there.
     */
    private val mHandler = Handler()

    /**
     * Posted from next() with a 2000 ms delay, so goMain runs after two seconds unless
     * onLoadSuccess or onDestroy removes the task first.
     */
    private val mGoMainTask = Runnable {
        LogUtil.log(Log.ERROR, "splash", "goMain")
        goMain()
    }

    /**
     * Only mGoMainTask is removed from mHandler; onDestroy clears everything still pending there.
     */
    override fun onLoadSuccess() {
        // 加载成功，移除超时跳转
        mHandler.removeCallbacks(mGoMainTask)
    }

    private var channelSubCode: String? = null
    private var extra: String? = null
    private var haotudata: String? = null
    private var chaotudata: String? = null
    private var intentspeed: String? = null
    /**
     * index comes from the launch intent's "index" extra in next() and is passed on to
     * MainActivity by toHome; it stays 0 when the extra is absent.
     */
    private var index: Int = 0

    /**
     * Set before toHome runs, so a second goMain call, whether from the timer or from a callback,
     * does nothing.
     */
    private var isGoMain: Boolean = false
    private var rePlay: Boolean = false

    companion object {


        @SuppressLint("WrongConstant")
        fun start(context: Context, index: Int) {
            // Uses the same "index" key that next() reads back with a default of 0.
            val intent = Intent(context, SplashActivity::class.java).putExtra("index", index)
        }


    }

    private val handler = Handler(Looper.getMainLooper())

    private var isGetLASwitch: Boolean? = false
    /**
     * Copies isGetLASwitch's value when the object is constructed, so it starts as false and does
     * not follow later changes to isGetLASwitch.
     */
    private var isLoaSplash: Boolean? = isGetLASwitch

    override fun goMain() {
        if (!isGoMain) {
            isGoMain = true
            toHome()
        }
    }

    /**
     * getStringExtra gives null for any missing key, so these fields stay null on a plain launcher
     * start. The 2000 ms timeout starts only after YSky.init has returned in
     * checkAndRequestPermission.
     */
    fun next() {
        extra = intent.getStringExtra("intent")
        haotudata = intent.getStringExtra("haotudata")

        intentspeed = intent.getStringExtra("intentspeed")
        index=intent.getIntExtra("index",0)
        mHandler.postDelayed(mGoMainTask, 2000)


    }


    override fun onResume() {
        super.onResume()
        ActivityStartUtil.cancle(this)




        // The notification channel shows the app's label from the app_name resource.
        val name = this.getString(R.string.app_name)

        //创建通知管理器
        val notificationManager =
            this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        //Android 8.0以上需要通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            //创建IMPORTANCE_LOW重要性的通知渠道。
            val channel = NotificationChannel(
                "Notifa",
                name,
                NotificationManager.IMPORTANCE_LOW
            )
            // Creating a channel whose id "Notifa" already exists does not reset its importance,
            // so repeating this on every resume leaves any user changes in place.
            notificationManager.createNotificationChannel(channel)
        }


    }

    @SuppressLint("LogNotTimber")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }


    override fun initVM(): SplashViewModel = getViewModel()

    override fun setLayoutId(): Int = R.layout.wywf_activity_splash

    override fun initView(savedInstanceState: Bundle?) {
        // The channel value is written to the default preferences on every initView, before the
        // agreement check.
        PreferenceHelper.getInstance().putString("channel", ChannelUtil.getChannel(this))
        // The flag is false on a fresh install, so the dialog appears until onAgree stores true in
        // the same "app_config" file.
        if (PreferenceHelper.getPreference("app_config")
                .getBoolean("agreement_status", false)
        ) {
            checkAndRequestPermission()
        } else {
            AgreementDialog.showAgreementDialog(
                this,
                object : AgreementDialog.AgreementCallBack {
                    override fun onAgree() {
                        PreferenceHelper.getPreference("app_config")
                            .putBoolean("agreement_status", true)
                        checkAndRequestPermission()
                    }

                    // Declining closes the splash, so YSky.init and the jump to MainActivity never
                    // happen.
                    override fun onDelay() {
                        finish()
                    }
                })
        }

    }

    override fun startObserve() {
        mViewModel?.run {
            aTypeResponse.observe(this@SplashActivity) {
                it.advertisers
            }
            useDayData.observe(this@SplashActivity) {
                // Each emitted value overwrites the stored "token" preference.
                PreferenceHelper.getInstance().putString("token", it.token)

            }
            yhData.observe(this@SplashActivity) {

            }
            aBeanList.observe(this@SplashActivity) {

            }
        }
    }


    private var videoId: String? = null
    private var pushextra: String? = null
    override fun initData() {
        // Creates the shortcuts on the first run only; createShortcut keeps its own flag.
        createShortcut()

    }
    override fun onDestroy() {
        super.onDestroy()
        // Passing null drops every pending post, mGoMainTask included, so toHome cannot start
        // MainActivity after the splash is gone.
        mHandler.removeCallbacksAndMessages(null)

    }
    /**
     * Returns true unless the intent is a MAIN action carrying the LAUNCHER category and
     * ActivityUtil has no MainActivity registered. For example, a launcher tap while MainActivity
     * is already alive gives true.
     */
    private fun checkNoLun(): Boolean {

        if (intent == null ||
            intent.categories == null ||
            intent.action != Intent.ACTION_MAIN ||
            !intent.categories.contains(Intent.CATEGORY_LAUNCHER)||
            ActivityUtil.getInstance().getActivity(MainActivity::class.java) != null
        ) {
            return true
        }

        return false
    }
    fun toHome() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("tag", "splash")
        intent.putExtra("index", index)
        intent.putExtra("fromTag",1)
        // CLEAR_TOP reuses an existing MainActivity in the task and removes the activities above
        // it. finish() then takes the splash off the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    private var jPushextra: String? = null
    private fun initUM() {

    }

    /**
     * Always returns a new intent. The action name is stored under the "intent" extra, so
     * MainActivity can tell which shortcut opened it.
     */
    private fun createIntent(action: String): Intent? {
        // 创建快捷方式跳转到主页的意图
        return Intent(this, MainActivity::class.java).apply {
            this.action = Intent.ACTION_MAIN
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            this.putExtra("intent", action)

        }
    }

    private fun createShortcutInfo(
        id: String,
        shortLabel: String,
        rank: Int,
        icon: Int,
        pageName: String
    ): ShortcutInfo? {
        var shortcutInfo: ShortcutInfo? = null
        // Below API 25 (N_MR1) there is no ShortcutInfo, so the result stays null and callers skip
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val paramIntent = createIntent(pageName)
            if (paramIntent != null) {
                shortcutInfo = ShortcutInfo.Builder(this, id).setShortLabel(shortLabel)
                    .setLongLabel(shortLabel).setRank(rank)
                    .setIcon(Icon.createWithResource(this, icon)).setIntent(paramIntent).build()
            }
        }
        return shortcutInfo
    }

    private val REQUEST_CODE_SET_WALLPAPER = 1
    private fun createShortcut() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            try {
                // The "isShortcutCreated" flag makes this run at most once. If an exception is
                // thrown before the flag is written, the next launch tries again.
                val isCreated = PreferenceHelper.getInstance().getBoolean("isShortcutCreated", false)
                if (!isCreated) {
                    // 获取桌面快捷方式管理器
                    val shortcutManager = getSystemService(ShortcutManager::class.java)
                    // Ranks 0, 1 and 2 set the order of the clear, cool and powerSaving shortcuts
                    // in the launcher menu.
                    val infoList = ArrayList<ShortcutInfo>()
                    // 清理
                    val shortcutInfo1 =
                        createShortcutInfo("深度清理", "深度清理", 0, R.mipmap.wfyhzj_icon_laun_clear, "clear")
                    if (shortcutInfo1 != null) {
                        infoList.add(shortcutInfo1)
                    }
                    // 降温
                    val shortcutInfo2 =
                        createShortcutInfo("手机降温", "手机降温", 1, R.mipmap.wfyhzj_icon_laun_cool, "cool")
                    if (shortcutInfo2 != null) {
                        infoList.add(shortcutInfo2)
                    }
                    // 省电
                    val shortcutInfo3 =
                        createShortcutInfo("一键省电", "一键省电", 2, R.mipmap.wfyhzj_icon_laun_battery, "powerSaving")
                    if (shortcutInfo3 != null) {
                        infoList.add(shortcutInfo3)
                    }
                    if (shortcutManager != null) {
                        // setDynamicShortcuts replaces the app's whole set of dynamic shortcuts
                        // with this list.
                        shortcutManager.setDynamicShortcuts(infoList)
                    }
                    PreferenceHelper.getInstance().putBoolean("isShortcutCreated", true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    val ss get() = permissions

    private val TAG = "Splash"


    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission() {
        val context = MyApplication.getContext() as MyApplication

        // The same channel string goes to MMKV under "dst_chl" and into configs.appChannel.
        MmkvUtil.set("dst_chl", ChannelUtil.getChannel(context))
        val configs = YConfigs(context, "hf_wifi_wifiyhzj")
        configs.appPackage = context.packageName
        configs.appVersion = AppHolder.getAppVersion()
        configs.appChannel = ChannelUtil.getChannel(context)
        // 神盾sdk密钥
        configs.smKey = "YOUR_SM_KEY"
        configs.tDappKey = ""
        configs.tDappName = ""
        configs.tDPartnerCode = "YOUR_TD_PARTNER_CODE"
        configs.env = 1
        // 是否需要在控制台打印内部日志
        configs.logDebug = true
        // tracking内部广播接收类
        configs.clazzName = "com.yixun.flash.wifi.rece.SJWFLReceiver"
        configs.buglyAppId = "YOUR_BUGLY_APP_ID"
        // All config fields must be set before this call, because YSky.init receives the finished
        // YConfigs.
        YSky.init(configs, PushRegisterCallback())
        next()

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The Back key is consumed so the user cannot leave the splash with it. Every other key
        // goes to the default handling.
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


}
