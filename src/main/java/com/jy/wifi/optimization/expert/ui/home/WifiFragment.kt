/*
 * Drives a home screen that shows the current Wi-Fi connection, a list of nearby networks, a
 * warning icon for missing permissions, shortcuts to tool screens, and an update dialog.
 * `initView` registers `wiFiObserver` with the shared `WifiListUtils` instance, primes it with the
 * current Wi-Fi, permission and GPS state, then starts a scan. Later updates arrive through the
 * observer callbacks and through `WifiStateManager`'s live data, and both end in `setConnectInfo`.
 * `wifiOpen` and `wifiLoca` are written by the callbacks and read by `setConnectInfo`, so they
 * must be set before it runs. `getWarnStatu` reruns on each resume and after returning from
 * `ProtectActivity`, and stores its verdict under the "pre" preference.
 */
package com.jy.wifi.optimization.expert.ui.home

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.jy.wifi.optimization.expert.R
import com.jy.wifi.optimization.expert.adapter.WifiAdapter
import com.jy.wifi.optimization.expert.api.ApiConstants
import com.jy.wifi.optimization.expert.api.RetrofitClient
import com.jy.wifi.optimization.expert.bean.MessageWrap
import com.jy.wifi.optimization.expert.bean.UpdateBean
import com.jy.wifi.optimization.expert.bean.UpdateInfoBean
import com.jy.wifi.optimization.expert.bean.UpdateRequest
import com.jy.wifi.optimization.expert.dialog.NewVersionDialog
import com.jy.wifi.optimization.expert.ui.base.BaseFragment
import com.jy.wifi.optimization.expert.ui.mine.MineActivity
import com.jy.wifi.optimization.expert.ui.mine.ProtectActivity
import com.jy.wifi.optimization.expert.ui.netspeed.NetSpeedActivity
import com.jy.wifi.optimization.expert.ui.tool.PhoneCoolingActivity
import com.jy.wifi.optimization.expert.util.AppRomutils.canBackgroundStart
import com.jy.wifi.optimization.expert.util.AppRomutils.getFloatPermissionStatus
import com.jy.wifi.optimization.expert.util.AppRomutils.getvivoBgStartActivityPermissionStatus
import com.jy.wifi.optimization.expert.util.AppRomutils.canShowLockView
import com.jy.wifi.optimization.expert.util.AppRomutils.getVivoLockStatus
import com.jy.wifi.optimization.expert.util.AppSizeUtils
import com.jy.wifi.optimization.expert.util.ChannelUtil
import com.jy.wifi.optimization.expert.util.LockUtil
import com.jy.wifi.optimization.expert.util.NotificationsUtils
import com.jy.wifi.optimization.expert.util.RxUtils
import com.jy.wifi.optimization.expert.util.StatusBarUtil
import com.jy.wifi.optimization.expert.wificore.WifiListUtils
import com.jy.wifi.optimization.expert.wificore.info.WifiInfo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.cnwf_fragment_wifi.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

import app.core.AppHolder

import app.wifi.GpsGuideDialog
import app.wifi.WifiEventListener
import app.wifi.WifiStateManager
import app.wifi.info.WifiConnectInfo
import lib.prefs.core.util.PreferenceHelper
import common.utils.ToastUtil
import app.aaid.preload.CoroutineUtils
import com.bumptech.glide.Glide
import permission.PermissionHelper
import permission.bean.PermissionGroup
import permission.bean.PermissionResult
import permission.callback.PermissionCallback

class WifiFragment : BaseFragment() {
    /**
     * Request code for `ProtectActivity`; `onActivityResult` matches it to re-run the permission
     * check when that screen returns.
     */
    val PROTECT = 2
    /**
     * Cleared by `onLocationPermissionDeny` and set again only after the location request
     * succeeds; while false, `setConnectInfo` ends by showing the location panel over any
     * connection panel.
     */
    var wifiLoca: Boolean = true
    /**
     * Written by `getNotificationPre` on API 26 and later, holding the result for the "Notifa"
     * channel.
     */
    private var notificationChannelEnabled = false
    /**
     * Set in `getWarnStatu` before `getNotificationPre` reads it, so that order of steps must be
     * kept.
     */
    private var notificationEnabled: Boolean = false
    /**
     * Mirrors the last `onWifiStateChange`; `setConnectInfo` returns early while it is false, so
     * connection updates cannot replace the Wi-Fi-off panel.
     */
    var wifiOpen: Boolean = false

    private var manufacturer: String? = null
    /**
     * Holds the coroutine job started by `updateVersion`.
     */
    private var launch1: Job? = null
    /**
     * Created in `initView`; the observer dereferences it with `!!`, so list callbacks must not
     * arrive before `initView` has run.
     */
    var adapter: WifiAdapter? = null

    override fun setLayoutResId(): Int {
        return R.layout.cnwf_fragment_wifi
    }

    override fun initData() {}


    /**
     * One observer instance per fragment; its identity is what `initView` checks with `contains`
     * and what `onDestroy` removes, so it is never registered twice.
     */
    private val wiFiObserver = object : WifiEventListener {

        // An open radio leads to `showWifiOpen`, which uses the current connection info to pick a
        // panel. A closed radio shows the Wi-Fi-off panel with its enable buttons.
        override fun onWifiStateChange(open: Boolean) {
            wifiOpen = open
            if (open) {
                showWifiOpen()
            } else {
                showWifiClose()
            }
        }

        // A null or empty list is ignored, which leaves the previous rows and header text on
        // screen. Any other list replaces the adapter data in full.
        override fun onWiFiListChange(wifiInfoList: List<WifiInfo>?) {
            if (wifiInfoList != null && wifiInfoList.size != 0) {

                adapter!!.setList(wifiInfoList)

                adapter!!.notifyDataSetChanged()

                // The synthetic view lookup yields null once the fragment's view is gone; the
                // adapter has already been updated by this point, and only the header is skipped.
                if (tv_wifi_strength == null) return
                // Entry 0 fills the header. For example, a strength of 72 is shown as "72%".
                tv_wifi_name.text = wifiInfoList[0].ssid
                tv_wifi_strength.text = wifiInfoList[0].strength.toString() + "%"

                // Level 1 maps to the wifi1 icon and level 4 to wifi4, as in the list rows. Any
                // other level leaves the previous icon in place.
                when (wifiInfoList[0].level) {
                    1 ->
                        Glide.with(requireActivity()).load(R.mipmap.wfyhzj_icon_wifi1).into(iv_wifi_now)
                    2 ->
                        Glide.with(requireActivity()).load(R.mipmap.wfyhzj_icon_wifi2).into(iv_wifi_now)
                    3 ->
                        Glide.with(requireActivity()).load(R.mipmap.wfyhzj_icon_wifi3).into(iv_wifi_now)
                    4 ->
                        Glide.with(requireActivity()).load(R.mipmap.wfyhzj_icon_wifi4).into(iv_wifi_now)
                }
                // Both header views are rebound on each list update, so a tap opens the details of
                // the newest first entry captured from this list.
                iv_wifi_now.setOnClickListener {
                    clickWifi(wifiInfoList[0])
                }
                ll_xh.setOnClickListener {
                    clickWifi(wifiInfoList[0])
                }

            }
        }

        // Only the GPS turning on is handled: it closes the guide dialog if it is showing. GPS
        // turning off changes nothing here.
        override fun onGpsStateChange(isOpen: Boolean) {
            if (isOpen) {
                if (mGpsGuideDialog != null) {
                    if (mGpsGuideDialog!!.isShowing) {
                        mGpsGuideDialog!!.dismiss()
                    }
                }
            }
        }

        override fun onGpsPermissionDeny() {
            showGpsGuideDialog()
        }

        // Switches to the location panel and stores the denial so `setConnectInfo` keeps that
        // panel in front until permission is granted.
        override fun onLocationPermissionDeny() {
            wifiLoca = false
            // Acts as a check that the fragment's view still exists; without it, the synthetic
            // views below would be null.
            if (ll_wifi_list == null) {
                return
            }
            ll_wifi_no_open.visibility = View.GONE
            ll_wifi_list.visibility = View.GONE
            ll_wifi_no_loca.visibility = View.VISIBLE
            // With no network data, the header taps open a placeholder detail screen instead of a
            // real network.
            ll_xh.setOnClickListener { clickWifiNull() }
            iv_wifi_now.setOnClickListener { clickWifiNull() }
            // Asks for both location permissions. If all are granted, the flag is restored and the
            // panels are rebuilt through `showWifiOpen`. If any is denied, only the toast from
            // `toSetting` appears.
            tv_wifi_loca.setOnClickListener {
                PermissionHelper.getInstance().request(PermissionGroup(arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                )), object :
                    PermissionCallback {
                    override fun onAllPermissionOk(permissions: Array<out PermissionResult>) {
                        wifiLoca = true
                        showWifiOpen()
                    }

                    override fun onPermissionDenied(permissions: Array<out PermissionResult>) {
                        toSetting()
                    }
                })
            }
        }

    }

    /**
     * Builds a `WifiInfo` marked `isPlaceholder` with fixed values. It uses the same "wifi_info"
     * key as `clickWifi`, so `WifiDetailActivity` reads one extra in both cases.
     */
    private fun clickWifiNull() {
        val bundle = Bundle()
        val wifiInfo = WifiInfo()
        wifiInfo.ssid = "unknown ssid"
        wifiInfo.strength = 99
        wifiInfo.security = "WPA/WPA2"
        wifiInfo.isPlaceholder = true
        bundle.putParcelable("wifi_info", wifiInfo)
        val intent = Intent(activity, WifiDetailActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Passes the tapped network to the detail screen as a Parcelable under "wifi_info".
     */
    private fun clickWifi(wifiInfo: WifiInfo) {
        val bundle = Bundle()
        bundle.putParcelable("wifi_info", wifiInfo)
        val intent = Intent(activity, WifiDetailActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Shows `iv_main_warn` and stores "pre" = false when any check for this manufacturer fails;
     * otherwise it hides the icon and stores true. It calls `requireView`, so it runs only while
     * the view exists, from `onResume` and `onActivityResult`.
     */
    private fun getWarnStatu() {
        manufacturer = Build.MANUFACTURER
        // This must run before `getNotificationPre`, which reads the field set here.
        notificationEnabled = NotificationsUtils.areNotificationsEnabled(requireActivity())
        val hasNotificaPre = getNotificationPre()
        // The first manufacturer branch also needs the lock-screen-view and background-start
        // checks, on top of the notification, overlay and two `LockUtil` checks.
        if ("Xiaomi" == manufacturer) {//小米
            if (!hasNotificaPre
                || !checkFloatPermission(requireActivity()) ||
                !canShowLockView(requireActivity()) || !canBackgroundStart(requireActivity()) || !LockUtil.isNoOption(activity) || !LockUtil.isStatAccessPermissionSet(
                    activity
                )
            ) {
                requireView().findViewById<ImageView>(R.id.iv_main_warn).visibility = View.VISIBLE
                PreferenceHelper.getInstance().putBoolean("pre", false)
            } else {
                requireView().findViewById<ImageView>(R.id.iv_main_warn).visibility = View.GONE
                PreferenceHelper.getInstance().putBoolean("pre", true)
            }
        } else if ("vivo" == manufacturer) {//vivo
            // In this branch, the overlay, background-start and lock checks return status codes.
            // Any code other than 0 counts as not granted and shows the warning.
            if (!hasNotificaPre
                || getFloatPermissionStatus(requireActivity()) != 0 ||
                (getvivoBgStartActivityPermissionStatus(requireActivity()) != 0) ||
                (getVivoLockStatus(requireActivity()) != 0) || !LockUtil.isNoOption(
                    activity
                ) ||
                !LockUtil.isStatAccessPermissionSet(activity)
            ) {
                requireView().findViewById<ImageView>(R.id.iv_main_warn).visibility = View.VISIBLE
                PreferenceHelper.getInstance().putBoolean("pre", false)
            } else {
                requireView().findViewById<ImageView>(R.id.iv_main_warn).visibility = View.GONE
                PreferenceHelper.getInstance().putBoolean("pre", true)
            }
        } else if ("OPPO" == manufacturer) {
            // This branch applies the same four checks as the default branch: notifications,
            // overlay, and the two `LockUtil` checks.
            if (!hasNotificaPre || !checkFloatPermission(requireActivity()) ||
                !LockUtil.isNoOption(activity) ||
                !LockUtil.isStatAccessPermissionSet(activity)
            ) {
                requireView().findViewById<ImageView>(R.id.iv_main_warn).visibility = View.VISIBLE
                PreferenceHelper.getInstance().putBoolean("pre", false)
            } else {
                requireView().findViewById<ImageView>(R.id.iv_main_warn).visibility = View.GONE
                PreferenceHelper.getInstance().putBoolean("pre", true)
            }
        } else {
            // Any manufacturer not matched above gets the basic set of four checks.
            if (!hasNotificaPre || !checkFloatPermission(requireActivity()) ||
                !LockUtil.isNoOption(activity) ||
                !LockUtil.isStatAccessPermissionSet(activity)
            ) {
                requireView().findViewById<ImageView>(R.id.iv_main_warn).visibility = View.VISIBLE
                PreferenceHelper.getInstance().putBoolean("pre", false)
            } else {
                requireView().findViewById<ImageView>(R.id.iv_main_warn).visibility = View.GONE
                PreferenceHelper.getInstance().putBoolean("pre", true)
            }
        }
    }

    /**
     * Returns nothing; results reach the screen only through the `wiFiObserver` callbacks
     * registered in `initView`.
     */
    private fun getWifiList() {
        WifiListUtils.getInstance().refresh()
    }

    /**
     * Picks the visible panel from the connection state. It does nothing while the view is gone or
     * while Wi-Fi is off, so the Wi-Fi-off panel set by `showWifiClose` stays in place.
     */
    private fun setConnectInfo(wifiInfo: WifiConnectInfo) {
        if (rl_no_wifi == null) {
            return
        }
        if (!wifiOpen) {
            return
        }
        // When connected, the network list and the connected header are shown, and every other
        // panel is hidden.
        if (wifiInfo.connected) {
            rl_no_wifi.visibility = View.GONE
            ll_wifi_no_open.visibility = View.GONE
            ll_wifi_no_loca.visibility = View.GONE
            rl_wifi_disconnect.visibility = View.GONE
            ll_wifi_list.visibility = View.VISIBLE
            rl_wifi_connected.visibility = View.VISIBLE
            // "unknown ssid" is the placeholder name, the same text `clickWifiNull` uses; when it
            // appears, the header keeps the name the list already set.
            if (wifiInfo.ssid != "unknown ssid") {
                tv_wifi_name.text = wifiInfo.ssid
            }
        } else {
            // When disconnected, the list stays visible, but the header switches to the
            // disconnected layout.
            rl_no_wifi.visibility = View.GONE
            rl_wifi_connected.visibility = View.GONE
            ll_wifi_no_open.visibility = View.GONE
            ll_wifi_no_loca.visibility = View.GONE
            ll_wifi_list.visibility = View.VISIBLE
            rl_wifi_disconnect.visibility = View.VISIBLE
        }
        // This runs last, so a missing location permission hides the list that the branches above
        // may have just shown.
        if (!wifiLoca) {
            ll_wifi_no_open.visibility = View.GONE
            ll_wifi_list.visibility = View.GONE
            ll_wifi_no_loca.visibility = View.VISIBLE
            // Rebinds the same permission request as `onLocationPermissionDeny`, because this path
            // can be reached without that callback having run.
            tv_wifi_loca.setOnClickListener {
                PermissionHelper.getInstance().request(PermissionGroup(arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                )), object :
                    PermissionCallback {
                    override fun onAllPermissionOk(permissions: Array<out PermissionResult>) {
                        wifiLoca = true
                        showWifiOpen()
                    }

                    override fun onPermissionDenied(permissions: Array<out PermissionResult>) {
                        toSetting()
                    }
                })
            }
        }
    }

    /**
     * Created on first need and then reused, so `onGpsStateChange` can dismiss the same instance
     * it may have shown.
     */
    private var mGpsGuideDialog: GpsGuideDialog? = null
    private fun showGpsGuideDialog() {
        if (mGpsGuideDialog == null) {
            mGpsGuideDialog =
                GpsGuideDialog(
                    requireActivity(),
                    R.style.Dialog3
                )
        }
        // The check stops repeated GPS denials from calling `show` on a dialog that is already
        // visible.
        if (!mGpsGuideDialog!!.isShowing) {
            mGpsGuideDialog!!.show()
        }
    }

    /**
     * 提示用户授予定位权限
     */
    private fun toSetting() {
        // Only shows a long toast; no settings screen is opened.
        ToastUtil.show("App需要授予定位权限扫描附近WiFi", Toast.LENGTH_LONG)
    }

    override fun initView() {
        // Registers this fragment for `onEvent`.
        EventBus.getDefault().register(this)
        StatusBarUtil.setPaddingSmart(requireActivity(), requireView().findViewById(R.id.ll_main_top))
        adapter = WifiAdapter(requireActivity())
        val manager = WifiListUtils.getInstance()
        // Priming runs only when this observer is newly registered; if it is already in the list,
        // the manager's later callbacks bring the screen up to date.
        if (!manager.listeners.contains(wiFiObserver)) {
            manager.listeners.add(wiFiObserver)
            // Replays the state in the same order the callbacks would arrive: radio state first,
            // because `setConnectInfo` needs `wifiOpen` to be set, then the permission, GPS and
            // list checks.
            if (CoroutineUtils.isWifiEnabled()) {
                wiFiObserver.onWifiStateChange(true)
                val osVersion = Build.VERSION.SDK_INT
                // Both location permissions are required before a list can be read; otherwise, the
                // location panel is shown instead.
                if (AppHolder.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    manager.updateWifiList()
                    // On API 26 and later, an empty scan with GPS off is treated as a GPS problem
                    // and opens the guide dialog. An empty list otherwise reaches
                    // `onWiFiListChange`, which ignores it.
                    if (manager.wifiInfoList.isEmpty() && osVersion >= Build.VERSION_CODES.O) {
                        if (!CoroutineUtils.isGpsEnabled()) {
                            // We need GPS to move on
                            wiFiObserver.onGpsPermissionDeny()
                        } else {
                            wiFiObserver.onWiFiListChange(manager.wifiInfoList)
                        }
                    } else {
                        wiFiObserver.onWiFiListChange(manager.wifiInfoList)
                    }
                } else {
                    // We need location permission to move on
                    wiFiObserver.onLocationPermissionDeny()
                }
            } else {
                wiFiObserver.onWifiStateChange(false)
            }
        }
        // The adapter was created above, before the observer could use it, and here it is attached
        // to the list view.
        requireContext().let {
            requireView().findViewById<RecyclerView>(
                R.id.rv_wifi_list
            ).layoutManager = LinearLayoutManager(it)

            requireView().findViewById<RecyclerView>(
                R.id.rv_wifi_list
            ).adapter = adapter
        }
        // Draws the panels once from the current connection info; the live-data observer below
        // handles later changes.
        val wifiConnectInfo = WifiStateManager.getInstance().currentConnectInfo
        setConnectInfo(wifiConnectInfo)
        requireView().findViewById<ImageView>(
            R.id.iv_main_warn
        ).setOnClickListener {
            // When `ProtectActivity` returns, `onActivityResult` rechecks the warning icon.
            startActivityForResult(Intent(activity, ProtectActivity::class.java), PROTECT)
        }
        // The settings icon goes through `RxUtils.doubleClick`, as the Wi-Fi enable buttons do,
        // instead of a plain click listener.
        RxUtils.doubleClick(requireView().findViewById<ImageView>(R.id.iv_setting), object : RxUtils.OnEvent {
            override fun onEventClick() {
                requireActivity().startActivity<MineActivity>()
            }

        })
        // `ll_phone_speed` and `ll_sp` both open `PhoneSpeedActivity`.
        requireView().findViewById<RelativeLayout>(
            R.id.ll_phone_speed
        ).setOnClickListener {
            requireActivity().startActivity<PhoneSpeedActivity>()
        }

        requireView().findViewById<LinearLayout>(
            R.id.ll_sp
        ).setOnClickListener {
            requireActivity().startActivity<PhoneSpeedActivity>()
        }
        requireView().findViewById<LinearLayout>(
            R.id.ll_net_speed
        ).setOnClickListener {
            requireActivity().startActivity<NetSpeedActivity>()
        }
        // `ll_fcw` and `ll_rubbing_net` both open `SafeSpeedActivity`.
        requireView().findViewById<LinearLayout>(
            R.id.ll_fcw
        ).setOnClickListener {
            requireActivity().startActivity<SafeSpeedActivity>()
        }
        requireView().findViewById<LinearLayout>(
            R.id.ll_rubbing_net
        ).setOnClickListener {
            requireActivity().startActivity<SafeSpeedActivity>()
        }
        requireView().findViewById<RelativeLayout>(
            R.id.ll_deep_clear
        ).setOnClickListener {
            // Asks for confirmation first. The negative button only closes the dialog, and the
            // positive button opens `DeepClearActivity`.
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                .setIcon(R.mipmap.wfyhzj_icon_logo)
                .setMessage("是否清理?")
                .setNegativeButton("取消") { dialog, which ->

                }
                .setTitle("提示")
            builder.setPositiveButton("清理") { dialog, which ->
                requireActivity().startActivity<DeepClearActivity>()
            }
                .show()
        }
        requireView().findViewById<RelativeLayout>(
            R.id.ll_phone_cooling
        ).setOnClickListener {
            requireActivity().startActivity<PhoneCoolingActivity>()
        }
        requireView().findViewById<RelativeLayout>(
            R.id.ll_battery_opt
        ).setOnClickListener {
            requireActivity().startActivity<BatteryOptActivity>()
        }
        // Starts a scan, then observes connection changes tied to this fragment's lifecycle, so
        // updates stop when the fragment is destroyed.
        getWifiList()
        WifiStateManager.getInstance().wifiInfoLiveData.observe(this
        ) { wifiConnectInfo ->
            setConnectInfo(wifiConnectInfo)
        }
        // The update check runs once for each `initView`.
        updateVersion()
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Only pull-to-refresh does anything; load-more is left empty. `finishRefresh` is called
        // at once, without waiting for the scan results.
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getWifiList()
                refreshLayout.finishRefresh()
            }
        })
        // The refresh icon spins once, and the scan starts only when the animation ends; the
        // animation is cleared first so the icon returns to rest.
        requireView().findViewById<ImageView>(R.id.iv_wifi_refresh).setOnClickListener(View.OnClickListener {
            val animation = AnimationUtils.loadAnimation(
                context, R.anim
                    .rotate_animation
            ) //定义动画
            animation.interpolator = LinearInterpolator() //设置动画匀速运动
            requireView().findViewById<ImageView>(R.id.iv_wifi_refresh).startAnimation(animation) //add the animation on view
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    requireView().findViewById<ImageView>(R.id.iv_wifi_refresh).clearAnimation()
                    getWifiList()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })

        })
    }

    /**
     * Only the `PROTECT` request is handled; other request codes fall through to the base class
     * alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PROTECT) {
            getWarnStatu()
        }
    }

    /**
     * Unregistering lets the next fragment instance pass the `contains` check in `initView` and
     * prime itself again.
     */
    override fun onDestroy() {
        super.onDestroy()
        val manager = WifiListUtils.getInstance()
        if (manager.listeners.contains(wiFiObserver)) {
            manager.listeners.remove(wiFiObserver)
        }
    }


    /**
     * Runs on the main thread. "update_net_speed" is matched with an empty branch, and any other
     * message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageWrap: MessageWrap) {
        when (messageWrap.message) {
            "update_net_speed" -> {
            }
        }
    }

    /**
     * A new scan starts each time the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            getWifiList()
        }
    }

    /**
     * Rechecks permissions on each resume, so the warning icon reflects changes made in system
     * settings.
     */
    override fun onResume() {
        super.onResume()
        getWarnStatu()
    }

    /**
     * Shows the Wi-Fi-off panels, and hides the list and both connection headers. It does nothing
     * if the view is gone.
     */
    fun showWifiClose() {
        if (rl_wifi_connected == null) {
            return
        }
        rl_wifi_connected.visibility = View.GONE
        rl_wifi_disconnect.visibility = View.GONE

        ll_wifi_list.visibility = View.GONE
        rl_no_wifi.visibility = View.VISIBLE
        ll_wifi_no_open.visibility = View.VISIBLE
        ll_wifi_no_loca.visibility = View.GONE
        // Both enable buttons call `WifiManager.setWifiEnabled(true)`. The safe cast and null
        // context skip the call silently when no service is available.
        RxUtils.doubleClick(tv_wifi_open, object : RxUtils.OnEvent {
            override fun onEventClick() {
                (context?.getSystemService(Context.WIFI_SERVICE) as? android.net.wifi.WifiManager)?.setWifiEnabled(true)
            }

        })
        RxUtils.doubleClick(tv_wifi_open2, object : RxUtils.OnEvent {
            override fun onEventClick() {
                (context?.getSystemService(Context.WIFI_SERVICE) as? android.net.wifi.WifiManager)?.setWifiEnabled(true)
            }

        })
    }

    /**
     * Uses the current connection info instead of taking a parameter, which lets the permission
     * callbacks rebuild the panels without arguments.
     */
    fun showWifiOpen() {
        val wifiConnectInfo = WifiStateManager.getInstance().currentConnectInfo
        setConnectInfo(wifiConnectInfo)
    }

    /**
     * Below API 26, only the app-level notification setting counts. From API 26 on, the "Notifa"
     * channel must also be enabled; for example, notifications on with that channel off gives
     * false.
     */
    fun getNotificationPre(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannelEnabled =
                NotificationsUtils.checkNotificationsChannelEnabled(requireActivity(), "Notifa")
            return notificationEnabled && notificationChannelEnabled
        }
        return notificationEnabled
    }

    /**
     * True when the app may draw over other apps, read through the fragment's activity.
     */
    fun checkFloatPermission(context: Context): Boolean {
        return Settings.canDrawOverlays(requireActivity())
    }


    /**
     * Sends `appSource`, the channel and a config key, then follows a chain of checks: code 200,
     * non-null data, a non-empty `configValue`, `status` 1, and a non-null `versionId`. The dialog
     * appears only when `AppSizeUtils.isUpdata` approves the local and remote version names.
     */
    fun updateVersion() {
        val request = UpdateRequest()
        request.appSource = "cnwf"
        request.channelName = ChannelUtil.getChannel(requireActivity())
        request.configKey = "version_message_info"

        // Runs on the main dispatcher; any exception from the request or the JSON parsing is
        // caught below, and the check ends without a message.
        launch1 = CoroutineScope(Dispatchers.Main).launch {
            try {
                val result = RetrofitClient(ApiConstants.NEW_URL).service.getUpdate(request)
                if (result.code == 200 && result.data != null) {
                    if (!result.data.configValue.isNullOrEmpty()) {
                        val data: UpdateBean = result.data
                        // `configValue` is itself a JSON string, parsed into a second bean that
                        // carries the version, text, download URL and forced-update flag.
                        val mBean = Gson().fromJson(data.configValue, UpdateInfoBean::class.java)
                        if (data.status == 1 && mBean != null) {
                            if (mBean.versionId != null) {
                                if (AppSizeUtils.isUpdata(AppHolder.getVersionName(), mBean.versionId!!)) {
                                    versionDialog =
                                        NewVersionDialog(
                                            requireActivity(),
                                            mBean.versionId,
                                            mBean.versionBody,
                                            mBean.downloadUrl,
                                            mBean.mustUpdate
                                        )
                                    versionDialog!!.show()
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // 检查更新失败时忽略
            }
        }

    }


    /**
     * Holds the most recently shown update dialog; each successful check replaces it.
     */
    var versionDialog: NewVersionDialog? = null


}
