/*
 * Handles startup networking and cached flags. Device registration obtains an id through
 * initDeviceId, posts device data, and stores the returned fid and raw registration JSON in MMKV.
 * It retries every five seconds until that succeeds. An hourly keep-alive loop reports through
 * JuliangAnalytics. The IP-region flag is read from the MMKV key base_ip_region, and the server is
 * asked only while that key is empty. Default switch settings are loaded from a bundled asset only
 * when position_detail_list has not been stored yet.
 */
package app.config

import app.aaid.preload.CoroutineUtils
import app.ads.util.AdHelper.logDebug
import app.net.ApiClient
import com.google.gson.Gson
import com.talrevo.base.YSky
import com.talrevo.base.data.YConfig
import com.talrevo.base.data.YRequest
import com.talrevo.base.data.makemoneybean.IpRegion
import com.talrevo.base.ext.XCallback
import com.talrevo.base.ext.XResult
import com.talrevo.base.ext.decode
import com.talrevo.base.ext.initDeviceId
import com.talrevo.base.mode.YLuckRelevantEntry
import com.talrevo.base.ybase.JuliangAnalytics
import com.talrevo.base.ybase.YBastApp
import com.talrevo.base.ybuts.LogUtils
import com.talrevo.base.ybuts.NetWorkUtils
import com.talrevo.base.ybuts.StringUtils
import com.talrevo.base.yok.YSwitchCallBack
import com.talrevo.base.yuts.XDeviceUtil
import com.talrevo.base.yuts.YMmkvUtils
import kotlinx.coroutines.Dispatchers
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.HashMap

object StartupManager {


    /***************************************************初始化设备 */
    fun initDevice(callback: XCallback) {
        initDeviceId(object : XResult {
            override fun result(oaid: String) {
                // The id handed to result becomes the fingerprint field, added on top of the
                // device-track map.
                val map: MutableMap<String, Any?> = XDeviceUtil.getDeviceTrackRegiste()
                map["fingerprint"] = oaid
                map["install_ts"] = YConfig.getInstance().firstInstallTime
                CoroutineUtils.launch(CoroutineUtils.scope(Dispatchers.Main)) {
                    try {
                        val result = CoroutineUtils.withContext(Dispatchers.IO) {
                            ApiClient(7).api.registerTrack(map)
                        }

                        // Success needs both code 200 and non-null data. Every other outcome waits
                        // five seconds and starts initDevice again from the top, including a fresh
                        // initDeviceId call, so retries never stop.
                        if (result.code == 200) {
                            val gson = Gson()
                            if (result.data != null) {
                                // The data is turned back into JSON text so it can be stored whole
                                // as reg_info. If fid is missing or not a String, the get or cast
                                // throws and the catch below retries.
                                val registeJson = gson.toJson(result.data)
                                val jsonObject = JSONObject(registeJson)
                                val fid = jsonObject.get("fid") as String
                                YMmkvUtils.set("fid", fid)
                                YMmkvUtils.set("reg_info", registeJson)
                                // Runs after fid is stored in MMKV, before the success callback.
                                JuliangAnalytics.setFid()
                                callback.successful(jsonObject)

                                YConfig.getInstance().initAdPlay()
                                LogUtils.d("设备注册初始化成功 " + result.data)
                            } else {
                                // This branch only retries. Unlike the two branches below, it
                                // never calls callback.error.
                                CoroutineUtils.delay(5000)
                                initDevice(callback)
                                LogUtils.d("设备注册初始化失败1，正在重试")
                            }
                        } else {
                            CoroutineUtils.delay(5000)
                            initDevice(callback)
                            LogUtils.d("设备注册初始化失败,正在重试")
                            callback.error("设备注册初始化失败2,正在重试")
                        }
                    } catch (e: Exception) {
                        CoroutineUtils.delay(5000)
                        initDevice(callback)
                        LogUtils.d("设备注册初始化失败,正在重试")
                        callback.error("设备注册初始化失败3,正在重试$e")
                    }
                }
            }
        }) {
            it
        }
    }

    /***************************************************初始化设备 */



    /***************************************************保活回传 */
    fun startTrackKeepHeart() {
        CoroutineUtils.launch(CoroutineUtils.scope(Dispatchers.Main)) {
            try {
                LogUtils.e("startTrackKeepHeart")
                // The delay is 60*60*1000 = 3,600,000 ms, computed as Int and then widened. After
                // each report the function launches a new coroutine, which makes the loop endless.
                CoroutineUtils.delay((60 * 60 * 1000).toLong()) //1小时回传1次
                JuliangAnalytics.trackKeepHeart()
                // Only JSONException is caught. Any other exception escapes this coroutine and
                // ends the loop.
                startTrackKeepHeart()
            } catch (e: JSONException) {
            }
        }
    }
    /***************************************************保活回传 */


    fun getIpRegionHttp(callback: LogTag?) {
        val hashMaps = HashMap<String, Any>()
        val channelPackage = YSky.getAppSource()
        hashMaps["appSource"] = channelPackage
        val gid = YSky.getRegisterId()
        hashMaps["fid"] = gid
        val cnl = YSky.getCnl()
        hashMaps["channel"] = cnl
       // Dots are stripped from the version string, so "1.2.3" is sent as "123".
       val appVersion = YSky.getVersion().replace(".", "")
        hashMaps["appVersion"] = appVersion
        hashMaps["wifi"] = NetWorkUtils.isWifi(YBastApp.yApp)

        CoroutineUtils.launch(CoroutineUtils.scope(Dispatchers.Main)) {
            try {
                val result = CoroutineUtils.withContext(Dispatchers.IO) {
                    ApiClient(2).api.matchChannelBlack(hashMaps)
                }

                if (result.code == 200) {
                    // A true flag caches "1" and a false flag caches "0". getIpRegion later reads
                    // the cached value instead of calling the server.
                    if ((result.data as IpRegion).flag) {
                        YMmkvUtils.set("base_ip_region", "1")
                        callback?.logIpRegion(true)
                    } else {
                        YMmkvUtils.set("base_ip_region", "0")
                        callback?.logIpRegion(false)
                    }
                    // The server timestamp is stored only on a 200 response, whatever the flag is.
                    YMmkvUtils.set("register_fid_time", (result.data as IpRegion).ts)
                } else {
                    // Non-200 replies and exceptions report true but cache nothing. The key stays
                    // empty, so the next getIpRegion call asks the server again.
                    callback?.logIpRegion(true)
                }

            } catch (throwable: Exception) {
                callback?.logIpRegion(true)
            }
        }
    }

    fun getIpRegion(callback: LogTag?) {
        // An empty value means no answer has been cached yet. "1" maps to true, and any other
        // stored value, such as "0", maps to false.
        if (StringUtils.isEmpty(YMmkvUtils.getString("base_ip_region", ""))) {
            //首次进入
            LogUtils.e(
                "wey= KEY_IP_REGION1" +
                        YMmkvUtils.getString(
                            "base_ip_region",
                            ""
                        )
            )
            getIpRegionHttp(callback)
        } else if ("1" == (YMmkvUtils.getString("base_ip_region", "1"))) {
            LogUtils.e(
                "wey= KEY_IP_REGION" +
                        YMmkvUtils.getString("base_ip_region", "")
            )
            callback?.logIpRegion(true)
        } else {
            callback?.logIpRegion(false)
        }
    }


    fun loadLocalSwitchConfig(callback: YSwitchCallBack?) {
        // Defaults are applied only while no switch list is stored under position_detail_list.
        if (StringUtils.isEmpty(YMmkvUtils.getString("position_detail_list", ""))) {
            //初始化默认开关配置列表
            LogUtils.e("启用本地策略")
            val entry: YLuckRelevantEntry? = try {
                val builder = StringBuilder()
                try {
                    val reader =
                        BufferedReader(
                            InputStreamReader(
                                YBastApp
                                    .yApp!!.assets.open("default_config.json")
                            )
                        )
                    reader.use {
                        var line: String?
                        while (reader.readLine().also { line = it } != null) {
                            builder.append(line)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val string = builder.toString()
                Gson().fromJson(
                    decode(string),
                    YLuckRelevantEntry::class.java
                )
                    .apply {
                        //日志
                        if (YMmkvUtils.getBoolean("app_is_log_debug", false)) {
                            logDebug("saveDefaultConfigYBean" + decode(string))
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (entry != null) {
                // The parsed entry is saved through YRequest before success is reported.
                YRequest.saveSwitchData(entry)
                LogUtils.e("本地策略加载成功")
                callback?.success(entry)
            } else {
                LogUtils.e("本地策略加载失败")
                callback?.error()
            }
        } else {
            LogUtils.e("启用本地策略=3")
            // A stored switch list also leads to error, so callers get error both when parsing
            // fails and when defaults are skipped.
            callback?.error()
        }
    }

}
