/*
 * Shows the details of one Wi-Fi network that arrives in the intent extras, and lets the user
 * connect to it or go to the system Wi-Fi settings. initView registers with EventBus and sets up
 * the button's click handler. initData fills the labels from the parceled WifiInfo, and for a
 * connected network it reads the link speed and IP from WifiManager. The click handler reads
 * mWifiInfo and branches on its connection state, on isClearWifi and on whether the SSID is
 * already saved. Connection results come back as MessageWrap events that re-enable or relabel the
 * button, set isClearWifi or close the screen.
 */
package com.jy.wifi.optimization.expert.ui.home

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.jy.wifi.optimization.R
import com.jy.wifi.optimization.expert.bean.MessageWrap
import com.jy.wifi.optimization.expert.dialog.WiFiConnectDialog
import com.jy.wifi.optimization.expert.dialog.WiFiDisconnectDialog
import com.jy.wifi.optimization.expert.ui.base.BaseActivity
import com.jy.wifi.optimization.expert.util.StatusBarUtil
import com.jy.wifi.optimization.expert.wificore.info.WifiInfo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.wifi.WifiConnector

class WifiDetailActivity: BaseActivity() {

    var mWifiInfo: WifiInfo? = null

    val ARG_WIFI_INFO = "wifi_info"

    override fun initData() {
        // The extra must be present and must be a WifiInfo; otherwise the !! throws or the cast
        // fails and the activity crashes.
        mWifiInfo = intent.extras?.getParcelable<Parcelable>(ARG_WIFI_INFO)!! as WifiInfo

        findViewById<TextView>(R.id.tv_wifi_name).setText(mWifiInfo?.ssid)
        findViewById<TextView>(R.id.tv_wifi_strength).setText("${mWifiInfo?.strength}%")
        findViewById<TextView>(R.id.tv_wifi_encryption_type).setText(mWifiInfo?.encryptionType)

        // The connected state comes from the parceled info as it was when the screen opened, and
        // is not checked again here.
        if (mWifiInfo!!.isConnected) {
            findViewById<TextView>(R.id.tv_connect_or_disconnect).setText("断开连接")

            findViewById<LinearLayout>(R.id.ll_wifi_ip).setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(R.id.ll_wifi_speed).setVisibility(View.VISIBLE)

            val mWifiManager = applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager

            // This local shadows the field with the platform's WifiInfo for the active connection,
            // so the speed and IP below describe the current link.
            val mWifiInfo = mWifiManager.connectionInfo
            findViewById<TextView>(R.id.tv_wifi_most_speed).setText("${mWifiInfo.linkSpeed}Mbps")

            // The int holds the first octet in its lowest byte, so the shifts read the octets in
            // order. For example, 0x0501A8C0 gives C0=192, A8=168, 01=1 and 05=5, so it prints
            // 192.168.1.5. Masking with 0xFF removes the sign bits that shr carries in.
            var ipInt = mWifiInfo.ipAddress
            findViewById<TextView>(R.id.tv_wifi_ip).setText(
                "" + (ipInt.and(0xFF)) + "." +
                        ((ipInt.shr(8)).and(0xFF)) + "." +
                        ((ipInt.shr(16)).and(0xFF)) + "." +
                        (ipInt.shr(24)).and(0xFF))
        } else {
            findViewById<TextView>(R.id.tv_connect_or_disconnect).setText("立即连接")
        }
    }

    /**
     * Set only by the "wifi_connect_fail_need_delete" event and never reset. While it is true, the
     * button opens the system settings instead of trying to connect.
     */
    private var isClearWifi = false

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)

        val mTitleBar = findViewById<RelativeLayout>(R.id.rl_com_title)
        StatusBarUtil.setPaddingSmart(this, mTitleBar)

        findViewById<ImageView>(R.id.iv_com_back).setOnClickListener { finish() }

        findViewById<TextView>(R.id.tv_connect_or_disconnect).setOnClickListener {


            //断开连接
            if (mWifiInfo != null) {
                // Confirming the disconnect dialog only opens the system Wi-Fi settings and closes
                // this screen; nothing is disconnected from here.
                if (mWifiInfo!!.isConnected) {
                    val mWiFiDisconnectDialog = WiFiDisconnectDialog(this@WifiDetailActivity)
                    mWiFiDisconnectDialog.setOnSelectButtonListener(object :
                        WiFiDisconnectDialog.OnSelectButtonListener {
                        override fun sure() {
                            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                            finish()
                        }
                    })
                    mWiFiDisconnectDialog.show()
                } else {
                    if (isClearWifi) {
                        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                        finish()
                    } else {
                        val mWifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                        // Saved configurations keep the SSID in quotes, so the quotes are stripped
                        // before comparing. The first match connects with a null password and
                        // returns, which skips the password dialog.
                        for (config in mWifiManager.configuredNetworks) {
                            if (config.SSID.replace("\"", "") == mWifiInfo!!.ssid) {
                                // The button stays disabled until a failure event enables it
                                // again; a success event closes the screen instead.
                                findViewById<TextView>(R.id.tv_connect_or_disconnect).setEnabled(false)
                                findViewById<TextView>(R.id.tv_connect_or_disconnect).setText("连接中...")
                                WifiConnector.lazyInstance.value.connectToNetwork(mWifiInfo!!.ssid, null)
                                return@setOnClickListener
                            }
                        }
                        // Reached only when no saved network matches, so a password is asked for.
                        val mWiFiConnectDialog =
                            WiFiConnectDialog(this@WifiDetailActivity, mWifiInfo!!.ssid)
                        mWiFiConnectDialog.setOnSelectButtonListener(object :
                            WiFiConnectDialog.OnSelectButtonListener {
                            override fun sure(password: String) {
                                findViewById<TextView>(R.id.tv_connect_or_disconnect).setEnabled(false)
                                findViewById<TextView>(R.id.tv_connect_or_disconnect).setText("连接中...")
                                WifiConnector.lazyInstance.value.connectToNetwork(mWifiInfo!!.ssid, password)
                            }
                        })
                        mWiFiConnectDialog.show()
                    }
                }
            }
        }
    }

    override fun setLayoutId(): Int {
        return com.jy.wifi.optimization.expert.R.layout.activity_wifi_detail
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so it can update views directly. Messages not listed here are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageWrap: MessageWrap) {
        when(messageWrap.message) {
            "wifi_connect_fail_need_retry" -> {
                findViewById<TextView>(R.id.tv_connect_or_disconnect).setEnabled(true)
                findViewById<TextView>(R.id.tv_connect_or_disconnect).setText("重新连接")
            }
            "wifi_connect_fail" -> {
                findViewById<TextView>(R.id.tv_connect_or_disconnect).setEnabled(true)
                findViewById<TextView>(R.id.tv_connect_or_disconnect).setText("立即连接")
            }
            "wifi_connect_success" -> {
                // The guard skips calling finish when the screen is already closing or destroyed.
                if (isFinishing || isDestroyed) {
                    return
                } else {
                    finish()
                }
            }
            "wifi_connect_fail_need_delete" -> {
                isClearWifi = true
                findViewById<TextView>(R.id.tv_connect_or_disconnect).setEnabled(true)
                findViewById<TextView>(R.id.tv_connect_or_disconnect).setText("清除错误的WiFi记录")
            }
        }
    }
}
