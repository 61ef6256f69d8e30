/*
 * Hosts the app's main screen: a bottom bar whose tabs switch between two web fragments that share
 * one container, plus routing for launches that come from pushes, notifications or start(). Tab
 * switches run one fragment transaction that hides both fragments, resets every tab's look, then
 * shows or adds the chosen fragment and marks its tab selected. Routing works in two steps:
 * handleOpenClick copies values from the notification JSON into the intent's extras, and
 * dealPushResponse then reads those extras to start a feature screen or show a dialog. The two
 * fragment fields and the tabs' isSelected flags are the shared state that every switch reads and
 * writes. onStart also uses the "widgetTime" and "floatTime" preferences, spaced by intervals from
 * KK, to decide whether to record a new widget prompt time.
 */
package com.jy.wifi.optimization.expert.ui

import android.Manifest
import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import kotlinx.android.synthetic.main.yjwf_activity_main.*
import kotlinx.coroutines.Job

import com.jy.wifi.optimization.expert.AA.KK
import com.jy.wifi.optimization.expert.R
import com.jy.wifi.optimization.expert.dialog.HomeDialog2
import com.jy.wifi.optimization.expert.ui.base.BaseActivity
import com.jy.wifi.optimization.expert.ui.home.BatteryOptActivity
import com.jy.wifi.optimization.expert.ui.home.DeepClearActivity
import com.jy.wifi.optimization.expert.ui.home.PhoneSpeedActivity
import com.jy.wifi.optimization.expert.ui.home.SafeSpeedActivity
import com.jy.wifi.optimization.expert.ui.netspeed.NetSpeedActivity
import com.jy.wifi.optimization.expert.ui.splash.SplashActivity
import com.jy.wifi.optimization.expert.ui.tool.PhoneCoolingActivity
import com.jy.wifi.optimization.expert.util.ActivityUtil
import com.jy.wifi.optimization.expert.util.AppRomutils

import org.json.JSONException
import org.json.JSONObject

import app.core.AppHolder
import common.dialog.DialogBuilder

import app.web.fragment.RedPacketWebFragment
import app.web.fragment.RedPacketAltWebFragment
import common.statusbar.StatusBarHelper
import lib.prefs.core.util.PreferenceHelper
import common.utils.ToastUtil
import app.aaid.preload.CoroutineUtils

/**
 * The fragment fields may be filled from fragments that the FragmentManager restored, so the code
 * looks them up by tag before it makes new ones.
 */
class MainActivityNew : BaseActivity() {
    val handler = Handler()
    /**
     * Tab three's fragment, tagged "fragment2"; it stays null until the first click on tab three
     * unless one was restored.
     */
    private var newsFragment: Fragment? = null
    /**
     * Tab one's fragment; after initView it is never null in this class.
     */
    private var homeFragment: RedPacketWebFragment? = null
    /**
     * Only written by onRestoreInstanceState and saved back unchanged under "last_position".
     */
    private var lastPosition: Int = 0

    private var appWidgetManager: AppWidgetManager? = null
    /**
     * Compared with the action of each broadcast that AppWidgetBroadcastReceiver receives.
     */
    private val ACTION_CREATE_APPWIDGET = "CreateAppWidget"
    /* 消息ID */
    private val KEY_MSGID = "msg_id"
    /* 该消息需要通过哪种推送通道下发 */
    private val KEY_WHICH_PUSH_SDK = "rom_type"
    /*title */
    private val KEY_TITLE = "n_title"
    /*content */
    private val KEY_CONTENT = "n_content"
    /*extras */
    private val KEY_EXTRAS = "n_extras"

    /* 广播Receiver */
    private var createAppWidgetReceiver: AppWidgetBroadcastReceiver? = null
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    private var firstTime: Long = 0
    private var isAError: Boolean = false
    private var isShowA: Boolean = false
    private var isHaveXfc: Boolean = false
    /**
     * Filled lazily from Build.MANUFACTURER in onStart and then kept for later starts.
     */
    private var manufacturer: String? = null
    private var haotudata: String? = null
    /**
     * Start of the one-hour window that onBackPressed checks; initView sets it and onBackPressed
     * restarts it.
     */
    var loadTime: Long = 0
    private var launch1: Job? = null
    private var launch2: Job? = null
    private var launch3: Job? = null
    private var launch4: Job? = null
    private var launch5: Job? = null
    var isReload = false
    var isbz: Boolean = false
    var builder: DialogBuilder? = null
        // 传入的值被忽略
        set(value) {}

    /**
     * An inner class, so it reads the activity's ACTION_CREATE_APPWIDGET; the stored
     * "isCreateWidget" flag makes createWidget return early from then on.
     */
    inner class AppWidgetBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (TextUtils.equals(intent.action, ACTION_CREATE_APPWIDGET)) {
                PreferenceHelper.getInstance().putBoolean("isCreateWidget", true)
            }
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.yjwf_activity_main
    }

    /**
     * Sets loadTime, picks up fragments restored under their tags, shows the home tab and wires
     * the tab clicks; newsFragment is only looked up here, never created.
     */
    override fun initView(savedInstanceState: Bundle?) {
        loadTime = System.currentTimeMillis()
        if (homeFragment == null) {
            homeFragment = supportFragmentManager.findFragmentByTag("fragment0") as RedPacketWebFragment? ?: RedPacketWebFragment()
        }
        newsFragment = supportFragmentManager.findFragmentByTag("fragment2")

        // Must follow the homeFragment assignment, because setDefaultFragment dereferences it with
        // !!.
        setDefaultFragment()

        ll_one.setOnClickListener {
            // A tap on the tab that is already selected does nothing, so a repeated tap cannot
            // stack a second transaction.
            if (!ll_one.isSelected) {//点击的身份不一样才执行切换
                val fragmentManager = supportFragmentManager
                val beginTransaction = fragmentManager.beginTransaction()
                hideFragment(beginTransaction)
                // Resets all three tabs to the unselected look; the lines that follow then
                // highlight only tab one.
                updateDefault() //初始化按钮状态
                val status = StatusBarHelper.getInstance(this)
                status.setStatusBar(false, 0.2f)
                status.apply()
                if (homeFragment == null) {
                    homeFragment = RedPacketWebFragment()
                    beginTransaction.add(R.id.fl_container, homeFragment!!)
                } else {
                    beginTransaction.show(homeFragment!!)
                }
                tv_one.setTextColor(resources.getColor(R.color.colorAccent))
                iv_one.setImageResource(R.mipmap.wfyhzj_icon_home_selected)
                ll_one.isSelected = true
                // Committed last, so the hide, show and add above take effect together.
                beginTransaction.commit()
            }
        }
        ll_two.setOnClickListener {
            if (ll_two.isSelected) {
            }
        }
        ll_three.setOnClickListener {
            // Same steps as tab one, except the fragment for this tab is built lazily on the first
            // click.
            if (!ll_three.isSelected) {//点击的身份不一样才执行切换
                val fragmentManager = supportFragmentManager
                val beginTransaction = fragmentManager.beginTransaction()
                hideFragment(beginTransaction)
                updateDefault() //初始化按钮状态
                val status = StatusBarHelper.getInstance(this)
                status.setStatusBar(false, 0.2f)
                status.apply()
                if (newsFragment == null) {
                    newsFragment = RedPacketAltWebFragment()
                    // The "fragment2" tag lets initView find this fragment after a restore and
                    // lets recreate remove it.
                    beginTransaction.add(R.id.fl_container, newsFragment!!, "fragment2")
                } else {
                    beginTransaction.show(newsFragment!!)
                }
                tv_three.setTextColor(resources.getColor(R.color.colorAccent))
                iv_three.setImageResource(R.mipmap.wfyhzj_icon_tools_select)
                ll_three.isSelected = true
                beginTransaction.commit()
            }
        }
    }

    /**
     * 隐藏所有的Fragment
     */
    private fun hideFragment(transaction: FragmentTransaction) {
        // A null fragment was never added, so it is skipped and not passed to hide.
        if (null != homeFragment) {
            transaction.hide(homeFragment!!)
        }

        if (null != newsFragment) {
            transaction.hide(newsFragment!!)
        }
    }

    /**
     * 设置默认的fragment
     */
    private fun setDefaultFragment() {
        val status = StatusBarHelper.getInstance(this)
        status.setStatusBar(false, 0.2f)
        status.apply()
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Requires homeFragment to be non-null, which initView guarantees just before this call.
        // Tagged "fragment0", as recreate() looks it up; fragments restored with the saved state
        // are taken up again by initView and shown or hidden as on a first start, not added twice.
        newsFragment?.let { transaction.hide(it) }
        if (homeFragment!!.isAdded) transaction.show(homeFragment!!) else transaction.add(R.id.fl_container, homeFragment!!, "fragment0")
        transaction.commit()
        // Tab one is highlighted without calling updateDefault first, so the other tabs keep
        // whatever look they already have.
        tv_one.setTextColor(resources.getColor(R.color.colorAccent))
        iv_one.setImageResource(R.mipmap.wfyhzj_icon_home_selected)
        ll_one.isSelected = true
    }

    /**
     * 初始化底部按钮状态
     */
    private fun updateDefault() {
        //初始化按钮的状态
        ll_one.isSelected = false
        ll_three.isSelected = false
        ll_two.isSelected = false
        tv_one.setTextColor(resources.getColor(R.color.color_CACACA))
        tv_two.setTextColor(resources.getColor(R.color.color_CACACA))
        tv_three.setTextColor(resources.getColor(R.color.color_CACACA))
        //初始化按钮的图片
        iv_one.setImageResource(R.mipmap.wfyhzj_icon_home_notselect)
        iv_two.setImageResource(R.mipmap.wfyhzj_icon_news)
        iv_three.setImageResource(R.mipmap.wfyhzj_icon_tools_notselect)
    }

    override fun initData() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ll_three.visibility = View.VISIBLE
        // handleOpenClick must run before dealPushResponse: it writes the notification's "url"
        // into the "intent" extra and its "haotudata" into an extra of that name, and
        // dealPushResponse reads both, so reversing the calls would miss the notification's
        // target.
        handleOpenClick(intent)
        dealPushResponse(intent)
        val longWall = PreferenceHelper.getInstance().getLong("wallTime", 0L)

        // Reached only when KK's code is "0", the "tag" extra is non-empty and storage write
        // permission is granted; the interval is in seconds, so 3600 means 3,600,000 ms since the
        // saved "wallTime".
        if ("0" == KK.getInstance().getCode()) {
            val tag = intent.getStringExtra("tag")
            if (AppHolder.isNotEmpty(tag)) {
                val check = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                if (check == PackageManager.PERMISSION_GRANTED) {
                    val current = System.currentTimeMillis()
                    if (current - longWall >= (KK.getInstance().getWallpaperPopIntervalTime() * 1000)) {
                    }
                }
            }
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {


        return super.onKeyUp(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // After a new intent, tab three is visible and tab two is hidden.
        ll_three.visibility = View.VISIBLE
        ll_two.visibility = View.GONE
        // When tab two or three is selected, the screen switches back to home with the same steps
        // as a tab one click; when tab one is already selected, nothing changes.
        if (ll_three.isSelected || ll_two.isSelected) {
            val fragmentManager = supportFragmentManager
            val beginTransaction = fragmentManager.beginTransaction()
            hideFragment(beginTransaction)
            updateDefault() //初始化按钮状态
            val status = StatusBarHelper.getInstance(this)
            status.setStatusBar(false, 0.2f)
            status.apply()
            if (homeFragment == null) {
                homeFragment = RedPacketWebFragment()
                beginTransaction.add(R.id.fl_container, homeFragment!!)
            } else {
                beginTransaction.show(homeFragment!!)
            }
            tv_one.setTextColor(resources.getColor(R.color.colorAccent))
            iv_one.setImageResource(R.mipmap.wfyhzj_icon_home_selected)
            ll_one.isSelected = true
            beginTransaction.commit()
        }
        // The same order as in onCreate, so extras parsed from the notification are in place
        // before routing reads them.
        handleOpenClick(intent!!)
        dealPushResponse(intent)
    }

    private var action: String? = null
    private var lastIntent: Intent? = null
    private var isNotSplash = false

    /**
     * Finishes any SplashActivity that is still alive, then routes on the "intent" extra. Known
     * actions open their screen. "home" and unknown values open nothing, since they set lastIntent
     * to null.
     */
    private fun dealPushResponse(intent: Intent?) {
        // Reset on each call; it becomes true only when the action matches one of the feature
        // screens below.
        isNotSplash = false
        // ActivityUtil is asked for a live SplashActivity, which is finished unless it is already
        // finishing, so it does not stay open next to this screen.
        val splashActivity = ActivityUtil.getInstance().getActivity(SplashActivity::class.java)
        splashActivity?.let {
            if (!it.isFinishing) {
                it.finish()
            }
        }
        if (intent != null) {
            action = intent.getStringExtra("intent")
            haotudata = intent.getStringExtra("haotudata")
            if (AppHolder.isNotEmpty(action)) {
                // "accelerate" and "netSpeed" both open PhoneSpeedActivity, while "netTest" opens
                // NetSpeedActivity; for example, an "intent" extra of "cool" starts
                // PhoneCoolingActivity.
                when (action) {
                    "accelerate" -> {
                        isNotSplash = true
                        lastIntent = Intent(this, PhoneSpeedActivity::class.java)
                    }
                    "anquanTest" -> {
                        isNotSplash = true
                        lastIntent = Intent(this, SafeSpeedActivity::class.java)
                    }
                    "netSpeed" -> {
                        isNotSplash = true
                        lastIntent = Intent(this, PhoneSpeedActivity::class.java)
                    }
                    "cool" -> {
                        isNotSplash = true
                        lastIntent = Intent(this, PhoneCoolingActivity::class.java)
                    }
                    "clear" -> {
                        isNotSplash = true
                        lastIntent = Intent(this, DeepClearActivity::class.java)
                    }
                    "powerSaving" -> {
                        isNotSplash = true
                        lastIntent = Intent(this, BatteryOptActivity::class.java)
                    }
                    "netTest" -> {
                        isNotSplash = true
                        lastIntent = Intent(this, NetSpeedActivity::class.java)
                    }
                    "home" -> {
                        lastIntent = null
                    }
                    else -> {
                        lastIntent = null
                    }
                }

                lastIntent?.let {
                    startActivity(it)
                }
                // Removes the extra from the activity's own intent, so that a later read of that
                // intent does not route the same action again; in onCreate this is the same intent
                // that was passed in.
                this.intent.removeExtra("intent")
            }
            AppHolder.isNotEmpty(haotudata)
            // The index check runs whether or not an action was present; 0 means no dialog, and
            // start(context, 2) shows HomeDialog2 with index 2.
            val index=intent.getIntExtra("index",0)
            if (index != 0){
                showIndexDialog(index)
            }
        }
    }

    private fun showIndexDialog(index: Int) = HomeDialog2(this, index).show()

    /**
     * 解析通知栏点击消息。
     */
    private fun handleOpenClick(intent: Intent) {
        // The payload is the data URI as a string when there is one, otherwise the "JMessageExtra"
        // extra; if it is missing or empty, the method returns before any parsing.
        var data: String? = null
        if (intent.data != null) {
            data = intent.dataString
        } else {
            if (intent.extras != null) {
                data = intent.extras!!.getString("JMessageExtra")
            }
        }
        if (data == null || data.length == 0) {
            return
        }
        //解析 json
        try {
            val jsonObject = JSONObject(data)
            jsonObject.optString(KEY_MSGID)
            jsonObject.optInt(KEY_WHICH_PUSH_SDK)
            jsonObject.optString(KEY_TITLE)
            jsonObject.optString(KEY_CONTENT)
            // The n_extras field holds a nested JSON object encoded as a string, so it is parsed a
            // second time.
            val extras = jsonObject.optString(KEY_EXTRAS)
            var json: JSONObject? = null
            if (null == extras || extras.isEmpty()) {
            } else {
                json = JSONObject(extras)
            }
            // When both are present, "haotudata" wins and "url" is ignored; for example, extras of
            // {"url":"clear"} put "clear" under "intent", so dealPushResponse opens
            // DeepClearActivity.
            if (null != json && json.has("haotudata")) {
                haotudata = json.getString("haotudata")
                intent.putExtra("haotudata", haotudata)
            } else if (null != json && json.has("url")) {
                action = json.getString("url")
                // An empty url becomes null before it is written back under "intent".
                action = if (TextUtils.isEmpty(action)) null else action
                intent.putExtra("intent", action)
            }
        } catch (e: JSONException) {
            // Malformed JSON, in either the outer payload or the nested extras, ends here with
            // action cleared; an extra already put before the failure stays on the intent.
            action = null
        }

    }

    override fun onResume() {
        super.onResume()


    }

    override fun onStart() {
        super.onStart()
        // Runs only once the "isFirst" preference is true. On vivo devices the float permission is
        // treated as held and its status is queried; on other devices it is checked.
        if (PreferenceHelper.getInstance().getBoolean("isFirst", false)) {
            if (TextUtils.isEmpty(manufacturer)) {
                manufacturer = Build.MANUFACTURER
            }
            if ("vivo" == manufacturer) {
                isHaveXfc = true
                AppRomutils.getFloatPermissionStatus(this@MainActivityNew)
            } else if (AppRomutils.checkFloatPermission(this@MainActivityNew)) {
                isHaveXfc = true
            }
            val widgetTime = PreferenceHelper.getInstance().getLong("widgetTime", 0L)
            val floatTime = PreferenceHelper.getInstance().getLong("floatTime", 0L)
            Log.i("WidgetActivity", "widget==$widgetTime")
            val desktopIocPopIntervalTime = KK.getInstance().getDesktopIocPopIntervalTime()
            val floatPopIntervalTime = KK.getInstance().getFloatPopIntervalTime()
            // Intervals come in seconds and are multiplied by 1000 to compare with elapsed
            // milliseconds. If the float prompt time is still inside its interval, a widget prompt
            // is considered; if it is not, one is considered only when the float permission is
            // held.
            if (System.currentTimeMillis() - floatTime < (floatPopIntervalTime * 1000)
            ) {
                // Example: a desktop interval of 86400 with widgetTime 10 hours ago gives
                // 36,000,000 < 86,400,000, so the method returns.
                if (System.currentTimeMillis() - widgetTime < (desktopIocPopIntervalTime * 1000)
                ) {
                    return
                } else {
                    createWidget()
                }
            } else if (isHaveXfc) {
                if ((System.currentTimeMillis() - widgetTime) < (desktopIocPopIntervalTime * 1000)
                ) {
                    return
                } else {
                    createWidget()
                }
            }
        }
    }


    /**
     * Once the receiver has stored "isCreateWidget", this does nothing. Otherwise it saves the
     * current time as "widgetTime", which restarts the interval that onStart checks.
     */
    private fun createWidget() {
        val isCreateHomeWidget = PreferenceHelper.getInstance().getBoolean("isCreateWidget", false)
        if (isCreateHomeWidget) {
            return
        }
        PreferenceHelper.getInstance().putLong("widgetTime", System.currentTimeMillis())
    }

    override fun onDestroy() {
        super.onDestroy()

        // Each field is acted on only when set: the receiver is unregistered and each stored job
        // is cancelled through CoroutineUtils.
        createAppWidgetReceiver?.let {
            unregisterReceiver(it)
        }
        launch1?.let {
            CoroutineUtils.cancelJob(it)
        }
        launch2?.let {
            CoroutineUtils.cancelJob(it)
        }
        launch3?.let {
            CoroutineUtils.cancelJob(it)
        }
        launch4?.let {
            CoroutineUtils.cancelJob(it)
        }
        launch5?.let {
            CoroutineUtils.cancelJob(it)
        }


    }

    override fun onBackPressed() {
        val secondTime = System.currentTimeMillis()
        // Two presses less than 2000 ms apart finish the activity. A press after a longer gap
        // shows the exit toast and starts a new 2-second window.
        if (secondTime - firstTime > 2000) {
            ToastUtil.show("再按一次退出程序", Toast.LENGTH_SHORT)
            firstTime = secondTime
            // When more than an hour has passed since loadTime, that first press finishes at once
            // and sets isReload; for example, 61 minutes gives 3,660,000 > 3,600,000.
            if (secondTime - loadTime > 60 * 60 * 1000) {
                isReload = true
                finish()
                loadTime = System.currentTimeMillis()
            } else {
                isReload = false
            }
        } else {
            finish()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        lastPosition = savedInstanceState.getInt("last_position")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Round-trips lastPosition with onRestoreInstanceState, under the same key.
        outState.putInt("last_position", lastPosition)
    }

    companion object {

        @SuppressLint("WrongConstant")
        fun start(context: Context, index: Int) {
            val intent = Intent(context, MainActivityNew::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            intent.putExtra("index",index)
            context.startActivity(intent)
        }
    }

    /**
     * Removes the fragments found under the tags "fragment0", "fragment1" and, when isShowA2 is
     * true, "fragment2", so that recreation starts from new instances instead of restored ones.
     */
    override fun recreate() {
        val fragmentManager = supportFragmentManager
        val beginTransaction = fragmentManager.beginTransaction()
        if (KK.getInstance().isShowA2()) {
            for (i in 0..2) {
                val fragment = supportFragmentManager.findFragmentByTag("fragment$i")
                fragment?.let {
                    beginTransaction.remove(it)
                }
            }
        } else {
            for (i in 0..1) {
                val fragment = supportFragmentManager.findFragmentByTag("fragment$i")
                fragment?.let {
                    beginTransaction.remove(it)
                }
            }
        }
        // commitAllowingStateLoss does not throw if the state has already been saved, and it must
        // come before super.recreate so the removal is queued first.
        beginTransaction.commitAllowingStateLoss()
        super.recreate()
    }

}
