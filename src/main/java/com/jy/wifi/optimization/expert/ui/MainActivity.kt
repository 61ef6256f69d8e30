/*
 * Runs the app's main screen: it hosts a home WifiFragment behind a three-tab bar, sends push and
 * notification launches on to feature screens, pulls remote configuration into KK,
 * PreferenceHelper and MmkvUtil, and prompts for a floating-window permission and a pinned
 * home-screen widget. On each launch or new intent, handleOpenClick parses a push JSON payload
 * into the "intent" and "haotudata" extras, and dealPushResponse then reads those extras and
 * starts the matching activity. initData starts coroutines on the main dispatcher that fetch
 * channel status, a token, pop-up intervals and scene switches, keeping their Jobs in launch1 to
 * launch5 so onDestroy can cancel them. onStart compares the stored "floatTime" and "widgetTime"
 * stamps with intervals held by KK to decide between showing FloatDialog and asking the launcher
 * to pin a widget, whose success is recorded by AppWidgetBroadcastReceiver.
 */
package com.jy.wifi.optimization.expert.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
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

import com.jy.wifi.optimization.expert.AA.KK
import com.jy.wifi.optimization.expert.R
import com.jy.wifi.optimization.expert.appwidget.WidgetActivity
import com.jy.wifi.optimization.expert.bean.ASceneConfigVO
import com.jy.wifi.optimization.expert.bean.GetATypeRequest
import com.jy.wifi.optimization.expert.bean.UpdateRequest
import com.jy.wifi.optimization.expert.bean.UseDayRequest
import com.jy.wifi.optimization.expert.dialog.FloatDialog
import com.jy.wifi.optimization.expert.dialog.HomeDialog2
import com.jy.wifi.optimization.expert.ui.base.BaseActivity
import com.jy.wifi.optimization.expert.ui.home.BatteryOptActivity
import com.jy.wifi.optimization.expert.ui.home.DeepClearActivity
import com.jy.wifi.optimization.expert.ui.home.PhoneSpeedActivity
import com.jy.wifi.optimization.expert.ui.home.SafeSpeedActivity
import com.jy.wifi.optimization.expert.ui.home.WifiFragment
import com.jy.wifi.optimization.expert.ui.netspeed.NetSpeedActivity
import com.jy.wifi.optimization.expert.ui.splash.SplashActivity
import com.jy.wifi.optimization.expert.ui.tool.PhoneCoolingActivity
import com.jy.wifi.optimization.expert.util.ActivityUtil
import com.jy.wifi.optimization.expert.util.AppRomutils
import com.jy.wifi.optimization.expert.util.ChannelUtil
import com.jy.wifi.optimization.expert.util.MmkvUtil
import com.jy.wifi.optimization.expert.api.ApiConstants
import com.jy.wifi.optimization.expert.api.RetrofitClient

import java.util.HashMap
import java.util.LinkedHashMap

import org.json.JSONException
import org.json.JSONObject

import app.core.AppHolder
import common.dialog.DialogBuilder
import common.statusbar.StatusBarHelper
import lib.prefs.core.util.PreferenceHelper
import common.utils.ToastUtil
import common.utils.UniqueDeviceId

import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every coroutine here is launched on Dispatchers.Main, so the fields below and the views are only
 * touched on the main thread, both from lifecycle callbacks and from network results.
 */
class MainActivity : BaseActivity() {

    var isbz = false

    /**
     * Set only by widget(), so it stays null until a pin request has been attempted.
     */
    private var appWidgetManager: AppWidgetManager? = null
    /**
     * Activity chosen by the latest dealPushResponse call; it keeps its value between calls and is
     * cleared only by the "home" action.
     */
    private var lastIntent: Intent? = null

    /**
     * Home tab content; after a restore it is the fragment found under the tag "fragment0" rather
     * than a new instance.
     */
    private var homeFragment: WifiFragment? = null
    var builder: DialogBuilder? = null
        set(value) {}

    /**
     * Set by onBackPressed: true when the back press that finishes the screen came more than an
     * hour after loadTime.
     */
    var isReload = false
    /**
     * Replaced by each showIndexDialog call, so it refers only to the most recent dialog.
     */
    var homeDialog: HomeDialog2? = null

    //是否有悬浮窗
    private var isHaveXfc = false

    private var newsFragment: Fragment? = null

    /**
     * Created lazily in onStart and reused on later starts; while it is showing, onStart returns
     * early so no second prompt is stacked.
     */
    private var dialog: FloatDialog? = null
    private var isAError = false
    private var isShowA = false
    val handler = Handler()

    /**
     * Survives recreation through the "last_position" key written in onSaveInstanceState and read
     * back in onRestoreInstanceState.
     */
    private var lastPosition = 0
    /**
     * Stamped in initView and again when onBackPressed finishes the screen; onBackPressed compares
     * it with 3600000 ms, which is one hour.
     */
    var loadTime: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleOpenClick must run first, because it copies the push payload's "url" or
        // "haotudata" into this intent's extras, and dealPushResponse reads them right after.
        handleOpenClick(intent)
        dealPushResponse(intent)
        val wallTime = PreferenceHelper.getInstance().getLong("wallTime", 0)
        if ("0" == KK.getInstance().getCode()) {
            if (AppHolder.isValid(getIntent().getStringExtra("tag"))) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    if (System.currentTimeMillis() - wallTime > KK.getInstance().getWallpaperPopIntervalTime()) {

                    }
                }
            }
        }
    }



    /**
     * Returns at once after the receiver has recorded a successful pin. Otherwise it stamps
     * "widgetTime" before sending the request, so onStart measures the next attempt from this one
     * even if the user declines; with desktopIocPopIntervalTime 3600, the next attempt can come no
     * sooner than 3600 * 1000 ms later.
     */
    fun createWidget() {
        val isCreateWidget = PreferenceHelper.getInstance().getBoolean("isCreateWidget", false)
        //桌面小组件
        if (isCreateWidget) {
            return
        }
        PreferenceHelper.getInstance().putLong("widgetTime", System.currentTimeMillis())
        val widgetFilter = IntentFilter()
        widgetFilter.addAction(ACTION_CREATE_APPWIDGET)
        //  注册广播接收器
        createAppWidgetReceiver?.let { unregisterReceiver(it) }
        // Unregistering any earlier receiver first keeps at most one instance registered when
        // createWidget runs more than once.
        createAppWidgetReceiver = AppWidgetBroadcastReceiver()
        // The receiver must be registered before the pin request is sent, so that the success
        // PendingIntent broadcast is received. It is unregistered in onDestroy, or when a later
        // createWidget replaces it.
        registerReceiver(createAppWidgetReceiver, widgetFilter)
        // requestPinAppWidget exists only from API 26; on older systems only the timestamp and the
        // receiver registration take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            widget()
        }
    }

    /**
     * "index" values other than 0 reach this from dealPushResponse; HomeDialog2 receives the index
     * unchanged.
     */
    private fun showIndexDialog(index: Int) {
        homeDialog = HomeDialog2(this, index)
        homeDialog!!.show()
    }

    private var action: String? = null
    private var haotudata: String? = null
    private var isNotSplash = false
    /**
     * Called from onCreate and onNewIntent with the current intent. It reads the "intent" action
     * extra, maps it to a feature activity, starts that activity, and opens an index dialog when
     * "index" is not 0.
     */
    private fun dealPushResponse(intent: Intent?) {
        // Reset on each call and set to true only when one of the feature actions matches.
        isNotSplash = false
        // Closes a SplashActivity that is still running, as tracked by ActivityUtil, before any
        // routing happens.
        val splashActivity = ActivityUtil.getInstance().getActivity(SplashActivity::class.java)
        splashActivity?.let {
            if (!it.isFinishing) {
                it.finish()
            }
        }
        if (null != intent) {
            action = intent.getStringExtra("intent")
            haotudata = intent.getStringExtra("haotudata")
            if (AppHolder.isValid(action)) {
                // "accelerate" and "netSpeed" both open PhoneSpeedActivity. An action that matches
                // no branch leaves lastIntent as it was, so the previous target would be started
                // again.
                when (action) {
                    "home" -> {
                        lastIntent = null
                    }
                    "anquanTest" -> {
                        isNotSplash = true
                        lastIntent = Intent(this, SafeSpeedActivity::class.java)
                    }
                    "cool" -> {
                        isNotSplash = true
                        lastIntent = Intent(this, PhoneCoolingActivity::class.java)
                    }
                    "netTest" -> {
                        isNotSplash = true
                        lastIntent = Intent(this, NetSpeedActivity::class.java)
                    }
                    "accelerate" -> {
                        isNotSplash = true
                        lastIntent = Intent(this, PhoneSpeedActivity::class.java)
                    }
                    "clear" -> {
                        isNotSplash = true
                        lastIntent = Intent(this, DeepClearActivity::class.java)
                    }
                    "powerSaving" -> {
                        isNotSplash = true
                        lastIntent = Intent(this, BatteryOptActivity::class.java)
                    }
                    "netSpeed" -> {
                        isNotSplash = true
                        lastIntent = Intent(this, PhoneSpeedActivity::class.java)
                    }
                }
                lastIntent?.let {
                    startActivity(it)
                }
                // Removes the action from getIntent(), the activity's stored intent, so a later
                // read of it does not route again. When called from onNewIntent, the intent
                // argument is a different object and keeps its extra.
                getIntent().removeExtra("intent")
            }
            if (AppHolder.isValid(haotudata)) {

            }
            // 0 is both the default and the "no dialog" value; MainActivity.start is the shown
            // caller that puts a non-zero index.
            val index = intent.getIntExtra("index", 0)
            if (index != 0) {
                showIndexDialog(index)
            }
        }
    }


    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        lastPosition = savedInstanceState.getInt("last_position")

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("last_position", lastPosition)
    }

    /**
     * Builds a broadcast PendingIntent that carries only ACTION_CREATE_APPWIDGET; the launcher
     * fires it once the user accepts the pin, and AppWidgetBroadcastReceiver then sets
     * "isCreateWidget". Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on
     * each call. If the launcher cannot pin widgets, nothing is sent.
     */
    private fun widget() {
        Log.i("WidgetActivity", "widget=")
        appWidgetManager = AppWidgetManager.getInstance(applicationContext)
        val componentName = ComponentName(applicationContext, WidgetActivity::class.java)
        if (appWidgetManager!!.isRequestPinAppWidgetSupported) {
            val widgetIntent = Intent()
            widgetIntent.action = ACTION_CREATE_APPWIDGET
            val successCallback = PendingIntent.getBroadcast(this, 0,
                    widgetIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            appWidgetManager!!.requestPinAppWidget(componentName, null, successCallback)
        }
    }
    override fun initData() {
        // The splash hands over fromTag 1, and then no request is made; other starts fetch the
        // server config.
        val fromTag = intent.getIntExtra("fromTag", 0)
        // requestServerConfig also returns without work for fromTag 1, so both calls are skipped
        // for splash hand-offs.
        requestServerConfig(fromTag)
        if (fromTag != 1) {
            requestPopIntervals()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Stamps loadTime for onBackPressed's hourly reload check, then sets up the home fragment and
     * the tab click handlers.
     */
    override fun initView(savedInstanceState: Bundle?) {
        loadTime = System.currentTimeMillis()
        if (homeFragment == null) {
            // After a configuration change or process restore, the fragment manager already holds
            // the old home fragment under "fragment0". Reusing it keeps setDefaultFragment from
            // adding a second copy.
            homeFragment = supportFragmentManager.findFragmentByTag("fragment0") as WifiFragment? ?: WifiFragment()
        }
        setDefaultFragment()
        // Does nothing when the tab is already selected. Otherwise it hides every fragment, greys
        // all tabs, resets the status bar, shows or adds the home fragment and highlights tab one,
        // all in one transaction.
        ll_one.setOnClickListener {
            if (ll_one.isSelected) {
                return@setOnClickListener
            }
            val manager = supportFragmentManager
            val transaction = manager.beginTransaction()
            hideFragment(transaction)
            updateDefault()
            val helper = StatusBarHelper[this]
            helper.setLightMode(false, 0.2f)
            helper.init()
            if (homeFragment == null) {
                homeFragment = WifiFragment()
                transaction.add(R.id.fl_container, homeFragment!!)
            } else {
                transaction.show(homeFragment!!)
            }
            tv_one.setTextColor(resources.getColor(R.color.colorAccent))
            iv_one.setImageResource(R.mipmap.wfyhzj_icon_home_selected)
            ll_one.isSelected = true
            transaction.commit()
        }
        ll_two.setOnClickListener {
            if (ll_two.isSelected) {
                return@setOnClickListener
            }
        }
        ll_three.setOnClickListener {
            if (ll_three.isSelected) {
                return@setOnClickListener
            }
        }
    }

    /**
     * Jobs kept only so onDestroy can cancel them. launch1 is written by both
     * getConfigInfo4ASceneConfig and requestPopIntervals, so it holds whichever of the two started
     * last.
     */
    private var launch1: Job? = null
    private var launch2: Job? = null
    private var launch3: Job? = null
    private var launch4: Job? = null
    private var launch5: Job? = null

    /**
     * Filled lazily by onStart with Build.MANUFACTURER, as is, without changing its case.
     */
    private var manufacturer: String? = null

    /**
     * @param index 来源标记，为 1 时不发起请求
     */
    private fun requestServerConfig(index: Int?) {
        // A null index or 1 makes the whole method a no-op. Every other value starts three
        // independent requests: scene config, channel status and token.
        if (index != null && index != 1) {
            getConfigInfo4ASceneConfig()
            println("渠道号:" + ChannelUtil.getChannel(this))
            val requestMap =  HashMap<String, Any?>()
            requestMap.put("appSource", "cnwf")
            requestMap.put("channelSub", "")
            requestMap.put("versionname", AppHolder.getAppVersionName())
            // Any exception, from the network or from a null field, is caught and dropped, which
            // leaves KK and the preferences as they were.
            launch2 = CoroutineScope(Dispatchers.Main).launch {
                try {
                    val response = RetrofitClient(ApiConstants.NEW_URL).service.getStatuChannel(requestMap)
                    if (response.code == 200) {
                        response.data?.let {
                            // Only 0 and 1 change setShowA; any other status leaves the earlier
                            // value.
                            when (it.channelSwitchStatus) {
                                0 -> KK.getInstance().setShowA(false)
                                1 -> KK.getInstance().setShowA(true)
                            }
                            // This runs after the channel switch, so callbackStatus 1 overrides it
                            // with setShowA(false). -1 turns A2 and "vip_clear" off, 1 turns both
                            // on, and any other value, 0 included, turns A2 on and "vip_clear"
                            // off.
                            when (it.callbackStatus) {
                                -1 -> {
                                    KK.getInstance().setShowA2(false)
                                    PreferenceHelper.getInstance().putBoolean("vip_clear", false)
                                }
                                1 -> {
                                    KK.getInstance().setShowA2(true)
                                    PreferenceHelper.getInstance().putBoolean("vip_clear", true)
                                    KK.getInstance().setShowA(false)
                                }
                                else -> {
                                    KK.getInstance().setShowA2(true)
                                    PreferenceHelper.getInstance().putBoolean("vip_clear", false)
                                }
                            }
                            // Reads back the value set just above, so the A config request is sent
                            // for every callbackStatus except -1.
                            if (KK.getInstance().isShowA2()) {
                                val aRequest = GetATypeRequest()
                                aRequest.appSource = "cnwf"
                                getAConfig(aRequest)
                            }
                            // Stored before the next line, so "lock" is already saved even if a
                            // null allDesktopAdSwitch then throws into the catch below.
                            MmkvUtil.set("lock", it.channelName)
                            KK.getInstance().allSwitch(it.allDesktopAdSwitch!!)
                        }
                    }
                } catch (e: Exception) {

                }
            }
            // Sends whatever token is stored, which may be empty on the first run.
            val headers = LinkedHashMap<String, Any?>()
            headers.put("token", PreferenceHelper.getInstance().getString("token"))
            val bean = UseDayRequest()
            bean.appSource = "cnwf"
            // The identifier sent as wxUnionid is the lowercased device id from UniqueDeviceId.
            bean.wxUnionid = UniqueDeviceId.getUniqueDeviceId().toLowerCase()
            launch3 = CoroutineScope(Dispatchers.Main).launch {
                try {
                    // Only after a new token is saved is getRegistPopIntervalTime called, because
                    // that method returns early when no token is stored.
                    val response = RetrofitClient(ApiConstants.NEW_URL).service.getToken(headers, bean)
                    if (response.code == 200) {
                        response.data?.let {
                            PreferenceHelper.getInstance().putString("token", it.token)
                            getRegistPopIntervalTime()
                        }
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * The token header is added only when a token is stored. A null or empty adSceneConfigVOList
     * leaves the current settings untouched.
     */
    private fun getConfigInfo4ASceneConfig() {
        val headers = LinkedHashMap<String, Any?>()
        if (!TextUtils.isEmpty(PreferenceHelper.getInstance().getString("token"))) {
            headers.put("token", PreferenceHelper.getInstance().getString("token"))
        }
        launch1 = CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = RetrofitClient(ApiConstants.NEW_URL).service.getConfigInfo4ASceneConfig(headers)
                if (response.code == 200) {
                    val data = response.data
                    data?.let {
                        val aSceneConfigVOList = it.adSceneConfigVOList
                        if (!aSceneConfigVOList.isNullOrEmpty()) {
                            updateASceneConfig(aSceneConfigVOList)
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * 获取 A 类型配置
     */
    fun getAConfig(bean: GetATypeRequest) {
        launch4 = CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = RetrofitClient(ApiConstants.NEW_URL).service.getAConfig(bean)
                if (response.code == 200) {
                    response.data?.let {

                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * 获取注册弹窗间隔时间
     */
    fun getRegistPopIntervalTime() {
        // Returns without a request when no token is stored; requestServerConfig calls it again
        // once a token arrives.
        val headers = LinkedHashMap<String, Any?>()
        if (TextUtils.isEmpty(PreferenceHelper.getInstance().getString("token"))) {
            return
        }
        headers.put("token", PreferenceHelper.getInstance().getString("token"))
        headers.put("Content-Type", "application/x-www-form-urlencoded")
        launch5 = CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = RetrofitClient(ApiConstants.NEW_URL).service.getRegistPopIntervalTime(headers)
                if (response.code == 200) {
                    val data = response.data
                    data?.let {
                        val registPopIntervalTime = it.registPopIntervalTime
                        // A missing interval in the response is stored as 0.
                        KK.getInstance().setRegistPopIntervalTime(registPopIntervalTime?:0)
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Applies each entry according to its tab. onoff strings go through getSwitch, where -1 means
     * no rule for this device, and the setting is kept. valueStr is parsed with toLong, so a
     * non-numeric value throws NumberFormatException out to the caller's catch, and the entries
     * after it are not applied.
     */
    fun updateASceneConfig(aSceneConfigVOList: List<ASceneConfigVO>) {
        for (bean in aSceneConfigVOList) {
            when (bean.tab) {
                "iconHide" -> {
                    if (TextUtils.isEmpty(bean.onoff)) {
                        continue
                    }
                    bean.onoff?.let {
                        val isIconShow = getSwitch(it)
                        if (isIconShow != -1)
                            KK.getInstance().isIconShow(isIconShow)
                    }
                }
                "desktopIcon" -> {
                    if (TextUtils.isEmpty(bean.valueStr)) {
                        continue
                    }
                    bean.valueStr?.let {
                        KK.getInstance().setDesktopIocPopIntervalTime(it.toLong())
                    }
                }
                "floatWindow" -> {
                    if (TextUtils.isEmpty(bean.valueStr)) {
                        continue
                    }
                    bean.valueStr?.let {
                        KK.getInstance().setFloatPopIntervalTime(it.toLong())
                    }
                }
                "install" -> {
                    if (!TextUtils.isEmpty(bean.onoff)) {
                        bean.onoff?.let {
                            val s = getSwitch(it)
                            if (s != -1) {
                                KK.getInstance().installUninstallSwitch(s)
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(bean.valueStr)) {
                        bean.valueStr?.let {
                            // Expects exactly two parts; only the first is used, so "3600_5" sets
                            // an install interval of 3600, and any other part count is ignored.
                            val values = it.split("_")
                            if (values.size == 2)
                                KK.getInstance().setInstallAppPopIntervalTime(values[0].toLong())
                        }
                    }
                }
                "wallpaperPop" -> {
                    if (!TextUtils.isEmpty(bean.onoff)) {
                        bean.onoff?.let {
                            val s = getSwitch(it)
                            if (s != -1) {
                                KK.getInstance().wallpaperPopSwitch(s)
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(bean.valueStr)) {
                        bean.valueStr?.let {
                            KK.getInstance().setWallpaperPopIntervalTime(it.toLong())
                        }
                    }
                }
                "brightScreen" -> {
                    if (!TextUtils.isEmpty(bean.onoff)) {
                        bean.onoff?.let {
                            val s = getSwitch(it)
                            if (s != -1) {
                                KK.getInstance().setBrightScreenSwitch(s)
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(bean.valueStr)) {
                        bean.valueStr?.let {
                            val values = it.split("_")
                            // Needs exactly three parts, of which only the first is used:
                            // "600_1_2" sets 600.
                            if (values.size == 3)
                                KK.getInstance().setBrightScreenIntervalTime(values[0].toLong())
                        }
                    }
                }
                "charge" -> {
                    if (!TextUtils.isEmpty(bean.onoff)) {
                        bean.onoff?.let {
                            val s = getSwitch(it)
                            if (s != -1) {
                                KK.getInstance().chargingASwitch(s)
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(bean.valueStr)) {
                        bean.valueStr?.let {
                            val values = it.split("_")
                            // Same two-part format as "install": "1800_3" sets a charging interval
                            // of 1800.
                            if (values.size == 2)
                                KK.getInstance().chargingAIntervalTime(values[0].toLong())
                        }
                    }
                }
                "wifi" -> {
                    if (TextUtils.isEmpty(bean.onoff)) {
                        continue
                    }
                    bean.onoff?.let {
                        val wifiSwitch = getSwitch(it)
                        if (wifiSwitch != -1)
                            KK.getInstance().wifiSwitch(wifiSwitch)
                    }
                }
                "adTimeout" -> {
                    if (TextUtils.isEmpty(bean.valueStr)) {
                        continue
                    }
                    bean.valueStr?.let {
                        KK.getInstance().setATimeOut(it.toLong())
                    }
                }
                "lockScreen" -> {
                    if (TextUtils.isEmpty(bean.onoff)) {
                        continue
                    }
                    bean.onoff?.let {
                        val lockSwitch = getSwitch(it)
                        if (lockSwitch != -1) {
                            KK.getInstance().lockSwitch(lockSwitch)
                        }
                    }
                }
                "home" -> {
                    if (TextUtils.isEmpty(bean.onoff)) {
                        continue
                    }
                    bean.onoff?.let {
                        val isHomeA = getSwitch(it)
                        if (isHomeA != -1) {
                            KK.getInstance().isHomeA(isHomeA)
                        }
                    }
                }
            }
        }
    }

    /**
     * Parses rules written as "BRAND,value|BRAND,value", comparing brands without regard to case.
     * On the four listed makers it looks only for its own brand; on any other device it looks only
     * for "OTHER". For example, on a XIAOMI device "huawei,0|xiaomi,1|other,0" gives 1, and on
     * other devices it gives 0. A listed maker with no entry gets -1 and does not fall back to
     * "OTHER". A value that is not an integer throws.
     */
    private fun getSwitch(onoff: String): Int {
        val manufacturer = Build.MANUFACTURER.toUpperCase()
        if (onoff != null && (manufacturer == "HUAWEI" || manufacturer == "OPPO" || manufacturer == "XIAOMI" || manufacturer == "VIVO")) {
            val split = onoff.split("|")
            for (s in split) {
                val list = s.split(",")
                if (list.size > 1) {
                    val toUpperCase = list.get(0).toUpperCase()
                    if (TextUtils.equals(manufacturer, toUpperCase)) {
                        return list.get(1).toInt()
                    }
                }
            }
        } else {
            for (s in onoff.split("|")) {
                val list = s.split(",")
                if (list.size > 1) {
                    val toUpperCase = list.get(0).toUpperCase()
                    if (TextUtils.equals("OTHER", toUpperCase)) {
                        return list.get(1).toInt()
                    }
                }
            }
        }
        return -1
    }


    /**
     * Reads the "common_biz_const" JSON and applies each key that is present, leaving absent keys
     * untouched. Wallpaper, desktop icon, float and timeout intervals are also written by
     * updateASceneConfig, so whichever response arrives later decides KK's values.
     */
    private fun requestPopIntervals() {
        val bean = UpdateRequest()
        bean.appSource = "cnwf"
        bean.channelName = ChannelUtil.getChannel(this)
        bean.configKey = "common_biz_const"
        launch1 = CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = RetrofitClient(ApiConstants.NEW_URL).service.getUpdate(bean)
                if (response.code == 200) {
                    response.data?.let { update ->
                        update.configValue?.let {
                            if (!TextUtils.isEmpty(update.configValue)) {
                                // This inner catch prints malformed JSON errors. Keys applied
                                // before the failing point stay applied.
                                try {
                                    val jsonObject = JSONObject(update.configValue)
                                    if (jsonObject.has("wallpaperPopIntervalTime")) {
                                        KK.getInstance().setWallpaperPopIntervalTime(jsonObject.optLong("wallpaperPopIntervalTime"))
                                    }
                                    if (jsonObject.has("rechargePopIntervalTime")) {
                                        // Unlike the other intervals, the recharge interval is
                                        // kept through MmkvUtil rather than KK.
                                        MmkvUtil.setTime(jsonObject.optLong("rechargePopIntervalTime"))
                                    }
                                    if (jsonObject.has("desktopIocPopIntervalTime")) {
                                        KK.getInstance().setDesktopIocPopIntervalTime(jsonObject.optLong("desktopIocPopIntervalTime"))
                                    }
                                    if (jsonObject.has("floatPopIntervalTime")) {
                                        KK.getInstance().setFloatPopIntervalTime(jsonObject.optLong("floatPopIntervalTime"))
                                    }
                                    if (jsonObject.has("adTimeout")) {
                                        KK.getInstance().setATimeOut(jsonObject.optLong("adTimeout"))
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        return@launch
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Hides every fragment that exists, so the caller can then show just one inside the same
     * transaction.
     */
    private fun hideFragment(transaction: FragmentTransaction) {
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
        // Requires homeFragment to be non-null, which initView guarantees by assigning it just
        // before this call.
        val helper = StatusBarHelper[this]
        helper.setLightMode(false, 0.2f)
        helper.init()
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        // Tagged "fragment0", as recreate() looks it up; one restored with the saved state is
        // taken up again by initView and not added twice.
        if (!homeFragment!!.isAdded) transaction.add(R.id.fl_container, homeFragment!!, "fragment0")
        transaction.commit()
        // The tab highlight is set directly and does not wait for the commit, which runs
        // asynchronously.
        tv_one.setTextColor(resources.getColor(R.color.colorAccent))
        iv_one.setImageResource(R.mipmap.wfyhzj_icon_home_selected)
        ll_one.isSelected = true
    }

    /**
     * Resets all three tabs to unselected and grey; each caller then highlights the tab it shows.
     */
    private fun updateDefault() {
        ll_one.isSelected = false
        ll_three.isSelected = false
        ll_two.isSelected = false
        tv_one.setTextColor(resources.getColor(R.color.color_CACACA))
        tv_two.setTextColor(resources.getColor(R.color.color_CACACA))
        tv_three.setTextColor(resources.getColor(R.color.color_CACACA))
        iv_one.setImageResource(R.mipmap.wfyhzj_icon_home)
        iv_two.setImageResource(R.mipmap.wfyhzj_icon_news)
        iv_three.setImageResource(R.mipmap.wfyhzj_icon_video)
    }
    /**
     * Registered by createWidget and unregistered in onDestroy or when createWidget replaces it.
     */
    private var createAppWidgetReceiver: AppWidgetBroadcastReceiver? = null
    /**
     * The PendingIntent built in widget() and the filter in createWidget must use this same
     * action, or the success broadcast is never matched.
     */
    private val ACTION_CREATE_APPWIDGET = "CreateAppWidget"
    /**
     * This class handle widget successful created event
     */
    inner class AppWidgetBroadcastReceiver : BroadcastReceiver() {
        /**
         * An inner class so it can read ACTION_CREATE_APPWIDGET. The flag it saves makes every
         * later createWidget call return at once.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (TextUtils.equals(intent.action, ACTION_CREATE_APPWIDGET)) {
                PreferenceHelper.getInstance().putBoolean("isCreateWidget", true)
            }
        }
    }

    /**
     * Hides tabs two and three. If either one was selected, it returns to the home tab the same
     * way the tab-one click does. It then parses and routes the new intent's push payload in the
     * same order as onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        ll_three.visibility = View.GONE
        ll_two.visibility = View.GONE
        if (ll_three.isSelected||ll_two.isSelected) {
            val manager = supportFragmentManager
            val transaction = manager.beginTransaction()
            hideFragment(transaction)
            updateDefault()
            val helper = StatusBarHelper[this]
            helper.setLightMode(false, 0.2f)
            helper.init()
            if (homeFragment == null) {
                homeFragment = WifiFragment()
                transaction.add(R.id.fl_container, homeFragment!!)
            } else {
                transaction.show(homeFragment!!)
            }
            tv_one.setTextColor(resources.getColor(R.color.colorAccent))
            iv_one.setImageResource(R.mipmap.wfyhzj_icon_home_selected)
            ll_one.isSelected = true
            transaction.commit()
        }
        handleOpenClick(intent)
        dealPushResponse(intent)
    }

    /**
     * Takes the payload from the data URI string, or else from the "JMessageExtra" extra. Its
     * "n_extras" field is itself a JSON string, and "haotudata" wins over "url". For example,
     * {"n_extras":"{\"url\":\"cool\"}"} puts "cool" under "intent", and dealPushResponse then
     * opens PhoneCoolingActivity.
     */
    private fun handleOpenClick(intent: Intent) {
        var pushResult: String? = null
        if (null != intent.data) {
            // A data URI that is not JSON raises JSONException, which is caught below.
            pushResult = intent.dataString!!
        } else if (null != intent.extras) {
            pushResult = intent.extras!!.getString("JMessageExtra")
        }
        if (null == pushResult || pushResult.isEmpty()) return
        try {
            val pushResultJsonObj = JSONObject(pushResult)
            //透传消息id
            val msgId = pushResultJsonObj.optString(KEY_MSGID)
            //透传消息数据来自那个厂商
            val whichPushSDK = pushResultJsonObj.optInt(KEY_WHICH_PUSH_SDK)
            val title = pushResultJsonObj.optString(KEY_TITLE)
            val content = pushResultJsonObj.optString(KEY_CONTENT)
            val extras = pushResultJsonObj.optString(KEY_EXTRAS)
            var extrasJsonObj: JSONObject? = null
            if (!extras.isEmpty()) {
                extrasJsonObj = JSONObject(extras)
                if (extrasJsonObj.has("haotudata")) {
                    var haotu = extrasJsonObj.getString("haotudata")
                    haotudata = haotu
                    intent.putExtra("haotudata", haotu)
                } else if (extrasJsonObj.has("url")) {
                    action = extrasJsonObj.getString("url")
                    if (TextUtils.isEmpty(action)) {
                        action = null
                    }
                    intent.putExtra("intent", action)
                }
            }
        } catch (e: JSONException) {
            // dealPushResponse overwrites action from the "intent" extra anyway, so what drives
            // routing is the extra written above.
            action = null
        }
    }
    /**
     * Field names read from the push payload by handleOpenClick.
     */
    companion object {

        private val KEY_MSGID = "msg_id"
        private val KEY_WHICH_PUSH_SDK = "rom_type"
        private val KEY_TITLE = "n_title"
        private val KEY_CONTENT = "n_content"
        private val KEY_EXTRAS = "n_extras"

        /**
         * Opens this screen with an "index" extra, so dealPushResponse shows HomeDialog2 for any
         * non-zero index; the screen is kept out of the recents list.
         */
        @SuppressLint("WrongConstant")
        fun start(context: Context, index: Int) {
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            intent.putExtra("index", index)
            context.startActivity(intent)
        }
    }

    /**
     * Time of the last back press that only showed the exit toast; a second press within 2000 ms
     * of it exits.
     */
    private var firstTime: Long = 0  //记录第一次按下返回键的时刻


    /**
     * Works only once the "isFirst" preference is true. Intervals from KK are in seconds and are
     * multiplied by 1000 to compare with millisecond stamps. For example, with a float interval of
     * 600 and a float prompt shown 300000 ms ago, 300000 < 600000, so only the widget is
     * considered; with a widget interval of 3600 and a last attempt 7200000 ms ago, createWidget
     * runs.
     */
    override fun onStart() {
        super.onStart()
        if (PreferenceHelper.getInstance().getBoolean("isFirst", false)) {
            if (dialog != null && dialog!!.isShowing) {
                return
            }
            if (TextUtils.isEmpty(manufacturer)) {
                manufacturer = Build.MANUFACTURER
            }
            // Compared with lowercase "vivo" exactly. On that maker the permission is counted as
            // present, and getFloatPermissionStatus is called in place of checkFloatPermission.
            if ("vivo" == manufacturer) {
                isHaveXfc = true
                AppRomutils.getFloatPermissionStatus(this)
            } else {
                val checkFloatPermission = AppRomutils.checkFloatPermission(this)
                if (checkFloatPermission) {
                    isHaveXfc = true
                }
            }
            val widgetTime = PreferenceHelper.getInstance().getLong("widgetTime", 0)
            val floatTime = PreferenceHelper.getInstance().getLong("floatTime", 0)
            Log.i("WidgetActivity", "widget==$widgetTime")
            val desktopIocPopIntervalTime = KK.getInstance().getDesktopIocPopIntervalTime()
            val floatPopIntervalTime = KK.getInstance().getFloatPopIntervalTime()
            if (System.currentTimeMillis() - floatTime < floatPopIntervalTime * 1000) { //悬浮窗弹出间隔未到时，只检查桌面小组件
                if (System.currentTimeMillis() - widgetTime < desktopIocPopIntervalTime * 1000) { // 小组件间隔未到
                    return
                } else { //判断桌面权限
                    createWidget()
                    return
                }
            }
            if (isHaveXfc) {
                if (System.currentTimeMillis() - widgetTime < desktopIocPopIntervalTime * 1000) { // 小组件间隔未到
                    return
                } else {
                    createWidget()
                }
            } else {
                if (dialog == null) {
                    dialog = FloatDialog(this)
                }
                // Set again on each start, so it captures this start's widgetTime and interval.
                // The widget check then waits until the permission dialog is dismissed.
                dialog?.setMyOnDismissListener(object:FloatDialog.MyOnDismissListener{
                    override fun onDismiss() {
                        if (System.currentTimeMillis() - widgetTime < desktopIocPopIntervalTime * 1000) { // 小组件间隔未到
                            return
                        } else {
                            createWidget()
                        }
                    }

                })
                // Stamped before the dialog shows, so the float interval counts from this prompt
                // whether or not the user grants the permission.
                PreferenceHelper.getInstance().putLong("floatTime", System.currentTimeMillis())
                dialog!!.show()
            }
        }
    }
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyUp(keyCode, event)
    }

    /**
     * A press more than 2000 ms after the last one only shows the toast, unless over an hour has
     * passed since loadTime; in that case it finishes at once with isReload true. For example, a
     * first press 3700000 ms after loadTime exits immediately.
     */
    override fun onBackPressed() {
        val secondTime = System.currentTimeMillis()
        if (secondTime - firstTime > 2000) {
            ToastUtil.show("再按一次退出程序", Toast.LENGTH_SHORT)
            firstTime = secondTime
            // 距上次加载超过一小时则重新加载
            if (secondTime - loadTime > 3600000L) {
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

    /**
     * Each CoroutineScope(Dispatchers.Main) here is not tied to the activity's lifecycle, so the
     * stored Jobs are cancelled by hand to stop their results from reaching a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        createAppWidgetReceiver?.let {
            unregisterReceiver(it)
        }
        launch1?.cancel()
        launch2?.cancel()
        launch3?.cancel()
        launch4?.cancel()
        launch5?.cancel()
    }

    /**
     * Removes the tagged fragments ("fragment0" to "fragment2" when isShowA2, otherwise up to
     * "fragment1"). commitNow applies the removal before super.recreate saves state, so the new
     * instance does not restore them and builds its own.
     */
    override fun recreate() {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        val size = if (KK.getInstance().isShowA2()) 3 else 2
        for (i in 0 until size) {
            val fragment = supportFragmentManager.findFragmentByTag("fragment$i")
            if (fragment != null) {
                transaction.remove(fragment)
            }
        }
        transaction.commitNow()
        super.recreate()
    }




}
