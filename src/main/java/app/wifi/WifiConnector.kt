/*
 * Connects to a Wi-Fi network by SSID through the older WifiManager configuration calls.
 * connectToNetwork first finds the SSID in the latest scan results, and if it is not there it
 * shows a toast and posts a retry event. A matching saved configuration is enabled directly.
 * Otherwise a new one is built from the scan result's capabilities and then added and enabled.
 */
package app.wifi

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.util.Log
import android.widget.Toast
import com.jy.wifi.optimization.expert.bean.MessageWrap
import app.core.AppHolder
import app.util.LogUtil
import common.utils.ToastUtil
import lib.prefs.core.util.PreferenceHelper
import org.greenrobot.eventbus.EventBus

@SuppressLint("MissingPermission")
class WifiConnector {
  // App Context
  val appContext: Context =
          AppHolder.getContext().applicationContext

  val wifiManager = appContext
          .applicationContext
          .getSystemService(Context.WIFI_SERVICE) as WifiManager

  // WiFi待连接扫描结果
  var pendingScanResult: ScanResult? = null

  @SuppressLint("MissingPermission")
  fun connectToNetwork(ssid: String, password: String?) {
    val type_no_pass = WifiCipher.WIFI_CIPHER_NO_PASS
    val type_wep = WifiCipher.WIFI_CIPHER_WEP
    val type_wpa = WifiCipher.WIFI_CIPHER_WPA
    // These are written before any lookup, so they are stored even when the connection fails
    // later. The error key holds 1 when no password was passed and 2 otherwise.
    PreferenceHelper.getInstance().putString("wifi_password_success", ssid)
    PreferenceHelper.getInstance().prefs.edit()
            .putInt("wifi_password_error", if (password == null) 1 else 2).apply()
    // Cleared first so that a match left from an earlier call cannot pass the check below.
    pendingScanResult = null
    for (result in wifiManager.scanResults) {
      if (result.SSID == ssid) {
        LogUtil.log(Log.ERROR, "wifi操作", result.SSID)
        pendingScanResult = result
        break
      }
    }
    if (pendingScanResult == null) {
      ToastUtil.show("搜索WIFI失败", Toast.LENGTH_SHORT)
      EventBus.getDefault().post(MessageWrap.getInstance("wifi_connect_fail_need_retry"))
      return
    }
    var existingConfig: WifiConfiguration? = null
    // Saved configurations store SSIDs in double quotes, so the quotes are stripped before
    // comparing. For example, "Home" becomes Home and matches ssid Home.
    for (configuredNetwork in wifiManager.configuredNetworks) {
      if (configuredNetwork.SSID
                      .replace("\"", "") == ssid
      ) {
        LogUtil.log(Log.ERROR, "wifi操作", configuredNetwork.SSID)
        existingConfig = configuredNetwork
        break
      }
    }
    val success: Boolean
    // 如果存在，连接
    if (existingConfig == null) {
      val scanResult = pendingScanResult!!

      // 本地未保存该网络配置，则需要连接的WIFI网络对应的WifiConfiguration
      val netWorkIdNeedToConnect: Int
      // 需要连接的WIFI的名称和密码状态。
      val SSID = scanResult.SSID
      // A null password stands for none, as an open network needs; a secured one then gets an empty key.
      val Password = password ?: ""

      // 握手阶段密匙验证算法的类型
      val key = pendingScanResult!!.capabilities
      val type: WifiCipher
      // Checks run in order, so a capabilities string containing both "WEP" and "PSK" is treated
      // as WEP. Anything without "WEP" or "PSK" is configured as open.
      type = when {
        key.contains("WEP") -> {
          type_wep
        }
        key.contains("PSK") -> {
          type_wpa
        }
        key.contains("WPS") -> {
          type_no_pass
        }
        else -> {
          type_no_pass
        }
      }
      // The bit sets are cleared so that only the flags set below for the chosen cipher are
      // allowed.
      val wifiConfig = WifiConfiguration()
      wifiConfig.allowedAuthAlgorithms.clear()
      wifiConfig.allowedGroupCiphers.clear()
      wifiConfig.allowedKeyManagement.clear()
      wifiConfig.allowedPairwiseCiphers.clear()
      wifiConfig.allowedProtocols.clear()
      wifiConfig.SSID = "\"" + SSID + "\""
      var tempConfig: WifiConfiguration? = null
      // Any saved entry whose quoted SSID equals the new one is removed, and the list is saved
      // before the new entry is added.
      for (existingConfig in wifiManager.configuredNetworks) {
        if (existingConfig.SSID == "\"" + SSID + "\"") {
          LogUtil.log(Log.ERROR, "wifi操作", existingConfig.SSID)
          tempConfig = existingConfig
          break
        }
      }
      if (tempConfig != null) {
        wifiManager.removeNetwork(
                tempConfig
                        .networkId
        )
        wifiManager.saveConfiguration()
      }
      // An open network allows only key management NONE. WEP puts the quoted password in key slot
      // 0 and sends with that slot. WPA sets a quoted pre-shared key and allows both TKIP and
      // CCMP.
      if (type == type_no_pass) {
        wifiConfig.allowedKeyManagement[WifiConfiguration.KeyMgmt.NONE] = true
      } else if (type == type_wep) {
        wifiConfig.hiddenSSID = true
        wifiConfig.wepKeys[0] = "\"" + Password + "\""
        wifiConfig.allowedAuthAlgorithms[WifiConfiguration.AuthAlgorithm.OPEN] =
          true
        wifiConfig.allowedAuthAlgorithms[WifiConfiguration.AuthAlgorithm.SHARED] =
          true
        wifiConfig.allowedKeyManagement[WifiConfiguration.KeyMgmt.NONE] = true
        wifiConfig.wepTxKeyIndex = 0
      } else if (type == type_wpa) {
        wifiConfig.preSharedKey = "\"" + Password + "\""
        wifiConfig.hiddenSSID = true
        wifiConfig.allowedAuthAlgorithms[WifiConfiguration.AuthAlgorithm.OPEN] =
          true
        wifiConfig.allowedGroupCiphers[WifiConfiguration.GroupCipher.TKIP] =
          true
        wifiConfig.allowedKeyManagement[WifiConfiguration.KeyMgmt.WPA_PSK] =
          true
        wifiConfig.allowedPairwiseCiphers[WifiConfiguration.PairwiseCipher.TKIP] =
          true
        wifiConfig.allowedGroupCiphers[WifiConfiguration.GroupCipher.CCMP] =
          true
        wifiConfig.allowedPairwiseCiphers[WifiConfiguration.PairwiseCipher.CCMP] =
          true
        wifiConfig.status = WifiConfiguration.Status.ENABLED
      }
      // addNetwork returns the new network id, or -1 if the system rejects the configuration.
      // enableNetwork with true also disables other networks so that this one is tried.
      val wcgID = wifiManager.addNetwork(wifiConfig)
      netWorkIdNeedToConnect = wcgID
      success = wifiManager.enableNetwork(netWorkIdNeedToConnect, true)
    } else {
      LogUtil.log(Log.ERROR, "wifi操作", existingConfig.networkId)
      // A saved network keeps its stored credentials, and the password argument is not used on
      // this path.
      success = wifiManager.enableNetwork(existingConfig.networkId, true)
    }
    // Only a false from enableNetwork is reported. A true means the request was accepted, not that
    // the link came up.
    if (!success) {
      ToastUtil.show("连接失败", Toast.LENGTH_SHORT)
    }
  }

  companion object {
    val Instance: WifiConnector? = null
    /**
     * lazyInstance builds one WifiConnector on first access under a lock, so concurrent first
     * callers get the same object.
     */
    val lazyInstance: Lazy<WifiConnector> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WifiConnector() }
  }
}
