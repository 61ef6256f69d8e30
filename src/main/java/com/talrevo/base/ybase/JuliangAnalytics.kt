/*
 * Reports app and ad analytics events to a ThinkingAnalyticsSDK instance held in a single shared
 * object. One of the sharedInstance overloads creates the instance and then pushes super
 * properties read through YMmkvUtils. Later update methods push single keys as those values become
 * known. Each event method builds a JSONObject of event fields and runs it through getBaseJson,
 * which adds a timestamp, device ids and attribution ids. It then adds a type and event_cd pair
 * and calls track. Every send is skipped while sharedInstance is null, so events raised before
 * setup are dropped; only app_start is retried, by startApp, until an instance exists.
 */
package com.talrevo.base.ybase

import android.content.Context

import app.ads.util.ServerClock

import cn.juliangdata.android.TDConfig
import cn.juliangdata.android.ThinkingAnalyticsSDK

import com.talrevo.base.JLJZConstant
import com.talrevo.base.mode.GamePass
import com.talrevo.base.mode.UserCashOut
import com.talrevo.base.mode.YConsumption
import com.talrevo.base.mode.YRejlxkc
import com.talrevo.base.yuts.XDeviceUtil
import com.talrevo.base.yuts.YMmkvUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

object JuliangAnalytics {
    /**
     * Set only by the sharedInstance overloads. Every method here checks it for null before use,
     * so nothing is sent before one of those overloads has run.
     */
    var sharedInstance: ThinkingAnalyticsSDK? = null
        private set
    /**
     * These in-memory ids are read by getBaseJson on each event. setFingerprint, updateOaid and
     * updateUserId refresh fingerprint, oaid and user_id; sn, imei, mac, idfa, ua, app_source,
     * channel and platform are not assigned anywhere in this object.
     */
    var fingerprint: String? = ""
    var oaid: String? = ""
    var sn: String? = ""
    var imei: String? = ""
    var mac: String? = ""
    var idfa: String? = ""
    var ua: String? = ""
    var user_id: String? = ""
    var app_source: String? = ""
    var channel: String? = ""
    var platform: String? = ""
    /**
     * Passed as the default to getString for adx_mode in getSuperProperties, so changing this
     * field changes that fallback.
     */
    var adx_mode = "self"

    /**
     * Hands a caller-built object straight to the SDK and does nothing while no instance exists.
     */
    fun setSuperProperties(properties: JSONObject) {
        if (sharedInstance != null) {
            sharedInstance!!.setSuperProperties(properties)
        }
    }

    var count = 0

    /**
     * Builds a TDConfig from a fixed app id and collector URL, creates the SDK instance from it,
     * and pushes the stored super properties right after the instance is assigned.
     */
    fun sharedInstance(context: Context): ThinkingAnalyticsSDK? {
        val config = TDConfig.getInstance(
            context,
            "YOUR_APP_ID",
            "https://collector.example"
        )
        sharedInstance = ThinkingAnalyticsSDK.sharedInstance(config)
        setSuperProperties()
        return sharedInstance
    }

    /**
     * Works like the Context overload but takes a caller-supplied TDConfig. A later call of either
     * overload replaces the held instance and pushes the super properties again.
     */
    fun sharedInstance(tdConfig: TDConfig): ThinkingAnalyticsSDK? {
        sharedInstance = ThinkingAnalyticsSDK.sharedInstance(tdConfig)
        setSuperProperties()
        return sharedInstance

    }

    /**
     * Reads fingerprint from XDeviceUtil.getDeviceId and every other super property from
     * YMmkvUtils rather than from the in-memory fields. If a JSONException is thrown, the
     * remaining puts are skipped, but the keys already added are still returned.
     */
    private fun getSuperProperties(): JSONObject {

        val superProperty = JSONObject()
        try {
            superProperty.put("user_id", YMmkvUtils.getString("app_user_id"))
            superProperty.put("fingerprint", XDeviceUtil.getDeviceId())
            // The oaid is read from a stored key, not from the oaid field, so a value held only in
            // memory through updateOaid is not used here.
            superProperty.put("oaid", YMmkvUtils.getString("rT8gVjhtUHNr2pvVPRmDqQ=="))
            superProperty.put("channel", YMmkvUtils.getString("app_channel"))
            superProperty.put("app_source", YMmkvUtils.getString("app_source"))
            superProperty.put("fid", YMmkvUtils.getString("fid", ""))
            superProperty.put("aid", YMmkvUtils.getString("aid", ""))
            superProperty.put("adx_id", YMmkvUtils.getString("adxId", ""))
            // Here adx_mode falls to the adx_mode field through the getString default, and
            // platform falls to the literal default.
            superProperty.put("adx_mode", YMmkvUtils.getString("adx_mode", adx_mode));
            superProperty.put("platform", YMmkvUtils.getString("platform", "default"));

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return superProperty
    }

    /**
     * Rebuilds the full set through getSuperProperties and sends it. Call it again after stored
     * values change so the SDK receives the new values.
     */
    fun setSuperProperties() {
        if (sharedInstance != null) {
            sharedInstance!!.setSuperProperties(getSuperProperties())
        }

    }

    /**
     * Reads the stored app_user_id into both the SDK super property and the user_id field. The
     * field is set even when no instance exists, so later getBaseJson calls still include it.
     */
    fun updateUserId() {
        val superProperty = JSONObject()
        superProperty.put("user_id", YMmkvUtils.getString("app_user_id"))
        user_id = YMmkvUtils.getString("app_user_id");
        if (sharedInstance != null) {
            sharedInstance!!.setSuperProperties(superProperty)
        }
    }

    /**
     * Keeps the given oaid in the field and pushes it as a super property. Unlike updateUserId, it
     * takes the value as a parameter instead of reading storage.
     */
    @Throws(JSONException::class)
    fun updateOaid(oaid: String) {
        val superProperty = JSONObject()
        superProperty.put("oaid", oaid)
        this.oaid = oaid;
        if (sharedInstance != null) {
            sharedInstance!!.setSuperProperties(superProperty)
        }
    }

    /**
     * Pushes only fid, passing an empty string as the getString default.
     */
    @Throws(JSONException::class)
    fun setFid() {
        val superProperty = JSONObject()
        superProperty.put("fid", YMmkvUtils.getString("fid",""))
        if (sharedInstance != null) {
            sharedInstance!!.setSuperProperties(superProperty)
        }
    }
    /**
     * Pushes fid, aid, adx_id and platform together, with the same storage keys and defaults as
     * getSuperProperties; adx_id is read from the adxId key.
     */
    @Throws(JSONException::class)
    fun setMeta() {
        val superProperty = JSONObject()
        superProperty.put("fid", YMmkvUtils.getString("fid",""))
        superProperty.put("aid", YMmkvUtils.getString("aid",""))
        superProperty.put("adx_id", YMmkvUtils.getString("adxId",""))
        superProperty.put("platform", YMmkvUtils.getString("platform","default"))
        if (sharedInstance != null) {
            sharedInstance!!.setSuperProperties(superProperty)
        }
    }

    /**
     * Reads the fingerprint from the stored DeviceId key, whereas getSuperProperties uses
     * XDeviceUtil.getDeviceId. The field is overwritten even when no instance exists.
     */
    fun setFingerprint() {
        fingerprint = YMmkvUtils.getString("DeviceId", "")

        val superProperty = JSONObject()
        superProperty.put("fingerprint", fingerprint)
        if (sharedInstance != null) {
            sharedInstance!!.setSuperProperties(superProperty)
        }
    }

    // 埋点
    fun ad_filled_success(jsonObject: JSONObject) {
        try {
            // The ad event methods share one shape: caller fields go under prop through
            // getBaseJson, then type iaa and an event_cd are added before track. Any exception is
            // caught and printed, so a failing payload drops the event without reaching the
            // caller.
            val baseJson: JSONObject = getBaseJson(jsonObject)
            baseJson.put("type", "iaa")
            baseJson.put("event_cd", "400107")
            // Logs the whole payload under the tag hh before it is sent.
            android.util.Log.i("hh", baseJson.toString())


            if (sharedInstance != null) {
                sharedInstance!!.track("ad_filled_success", baseJson)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 埋点
    fun ad_complete(jsonObject: JSONObject) {
        try {
            val baseJson = getBaseJson(jsonObject)
            baseJson.put("type", "iaa")
            baseJson.put("event_cd", "400105")
            android.util.Log.i("hh", baseJson.toString())


            if (sharedInstance != null) {
                sharedInstance!!.track("ad_complete", baseJson)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 埋点
    fun ad_click(jsonObject: JSONObject) {
        try {
            val baseJson = getBaseJson(jsonObject)
            baseJson.put("type", "iaa")
            baseJson.put("event_cd", "400104")

            if (sharedInstance != null) {
                sharedInstance!!.track("ad_click", baseJson)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 埋点
    fun ad_play_end(jsonObject: JSONObject) {
        // Here getBaseJson runs outside the try. It catches its own exceptions and always returns
        // an object, so this call does not throw from the JSON work.
        val baseJson = getBaseJson(jsonObject)
        try {
            baseJson.put("type", "iaa")
            baseJson.put("event_cd", "400105")

            if (sharedInstance != null) {
                sharedInstance!!.track("ad_play_end", baseJson)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 埋点
    fun ad_show_failed(jsonObject: JSONObject) {
        try {
            val baseJson = getBaseJson(jsonObject)
            baseJson.put("type", "iaa")
            baseJson.put("event_cd", "400103")

            if (sharedInstance != null) {
                sharedInstance!!.track("ad_show_failed", baseJson)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 埋点
    fun ad_show_success(jsonObject: JSONObject) {
        try {
            val baseJson = getBaseJson(jsonObject)
            baseJson.put("type", "iaa")
            baseJson.put("event_cd", "400102")
            android.util.Log.i("hh", baseJson.toString())

            if (sharedInstance != null) {
                sharedInstance!!.track("ad_show_success", baseJson)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 埋点
    fun ad_preload(jsonObject: JSONObject) {
        try {
            val baseJson = getBaseJson(jsonObject)
            baseJson.put("type", "iaa")
            baseJson.put("event_cd", "400106")
            android.util.Log.i("hh", baseJson.toString())

            if (sharedInstance != null) {
                sharedInstance!!.track("ad_preload", baseJson)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 埋点
    fun ad_onLoad(jsonObject: JSONObject) {
        try {
            val baseJson = getBaseJson(jsonObject)
            baseJson.put("type", "iaa")
            baseJson.put("event_cd", "400101")
            android.util.Log.i("hh", baseJson.toString())

            if (sharedInstance != null) {
                sharedInstance!!.track("ad_filled_success", baseJson)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the shared event payload: ts from ServerClock at the top level, then device and user
     * ids, then attribution ids read from storage, with the caller's fields nested under prop.
     * Caller fields never land at the top level, so callers add type and event_cd to the returned
     * object, not to obj.
     */
    fun getBaseJson(obj: JSONObject?): JSONObject {
        val json = JSONObject()
        val properties = JSONObject()
        try {
            // The timestamp is taken from ServerClock rather than the device clock, and it is
            // taken at the moment the payload is built.
            properties.put("ts", ServerClock.getServerTime())
            // An id not yet set in memory is left out, so the stored super property is sent.
            properties.putOpt("fingerprint", fingerprint?.ifEmpty { null })
            properties.putOpt("oaid", oaid?.ifEmpty { null })
            // These keys use put, so an empty string is sent as is. A null field removes the key,
            // because JSONObject.put drops the mapping for a null value.
            properties.put("sn", sn)
            properties.put("imei", imei)
            properties.put("mac", mac)
            properties.put("idfa", idfa)
            properties.put("ua", ua)
            properties.putOpt("user_id", user_id?.ifEmpty { null })
            properties.putOpt("app_source", app_source?.ifEmpty { null })
            properties.putOpt("channel", channel?.ifEmpty { null })
            properties.put("platform", platform)
            properties.put("fid", YMmkvUtils.getString("fid",""))
            properties.put("aid", YMmkvUtils.getString("aid",""))
            properties.put("adx_id", YMmkvUtils.getString("adxId",""))
            // A second put on the same key replaces the earlier one, so the stored platform,
            // defaulting to default, is what gets sent instead of the platform field.
            properties.put("platform", YMmkvUtils.getString("platform","default"))
            // This object carries only ad_sdk 0 and is merged with the caller's object by
            // JsonHelper.combineJson. When obj is null, neither this object nor prop is added.
            json.put("ad_sdk", 0)

            if (obj != null) {
                properties.put("prop", JsonHelper.combineJson(json, obj))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returned even if a put threw, so the payload may be partial but is never null.
        return properties

    }


    /**
     * Sends app_start at most once, guarded by JLJZConstant's initAppStartOnceTrack flag. The flag
     * is set only after track, so a JSONException while building the payload leaves it unset for a
     * later startApp call.
     */
    fun startApp() {

        // Retries every 2 seconds until the SDK instance has been created
        CoroutineScope(Dispatchers.Main).launch {
            if (sharedInstance != null) {
                try {
                    val json = JSONObject()
                    // An empty object is passed, so prop carries no caller fields.
                    val properties = getBaseJson(json)
                    properties.put("type", "ubh")
                    properties.put("event_cd", "100000")
                    if (!JLJZConstant.getInstance().initAppStartOnceTrack) {
                        sharedInstance?.track("app_start", properties)
                        JLJZConstant.getInstance().initAppStartOnceTrack = true
                    }

                } catch (e: JSONException) {

                }
            } else {
                // The retry calls startApp, which launches a fresh coroutine on Main, and the
                // current one then ends. There is no limit on the number of retries.
                delay(2000)

                try {
                    startApp()
                } catch (e: JSONException) {

                }
            }
        }


    }

    /**
     * 用户登录
     *
     * @param register_time 用户注册时间,
     * @param phone         用户注册手机号（如有）,
     * @param email         用户注册邮箱（如有）
     */
    fun login(register_time: String, phone: String, email: String?) {
        // The login time comes from ServerClock, not from the caller. putOpt leaves email out when
        // it is null. A JSONException is swallowed without being printed.
        try {
            val json = JSONObject()
            json.putOpt("login_time", ServerClock.getServerTime())
            json.putOpt("register_time", register_time)
            json.putOpt("phone", phone)
            json.putOpt("email", email)
            val properties = getBaseJson(json)
            properties.put("type", "ubh")
            properties.put("event_cd", "100101")
            if (sharedInstance != null) {
                sharedInstance!!.track("user_login", properties)
            }
        } catch (e: JSONException) {

        }
    }


    /**
     * 绑定微信
     */
    fun bindWechat(openId: String, unionid: String) {
        // Both ids and a ServerClock bind_time go under prop. The event has type ubh and event_cd
        // 100102.
        try {
            val json = JSONObject()
            json.putOpt("open_id", openId)
            json.putOpt("unionid", unionid)
            json.putOpt("bind_time", ServerClock.getServerTime())
            val properties = getBaseJson(json)
            properties.put("type", "ubh")
            properties.put("event_cd", "100102")
            if (sharedInstance != null) {
                sharedInstance!!.track("user_bind_wechat", properties)
            }
        } catch (e: JSONException) {

        }
    }

    /**
     * Page shows are sent under the event name consume, the same name tracConsumption uses. The
     * two are told apart by type view and event_cd 900201.
     */
    fun tracPageShow(page: String) {
        try {
            val json = JSONObject()
            json.putOpt("page", page)
            val properties = getBaseJson(json)
            properties.put("type", "view")
            properties.put("event_cd", "900201")
            if (sharedInstance != null) {
                sharedInstance!!.track("consume", properties)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends page, view and sub_view under prop and logs the payload under hh. It differs from
     * tracPageViewShow only in these keys, type click and event_cd 900302.
     */
    fun tracPageViewClick(page: String, view: String, subView: String) {

        try {
            val json = JSONObject()
            json.putOpt("page", page)
            json.putOpt("view", view)
            json.putOpt("sub_view", subView)
            val properties = getBaseJson(json)
            properties.put("type", "click")
            properties.put("event_cd", "900302")
            android.util.Log.i("hh", properties.toString())
            if (sharedInstance != null) {
                sharedInstance!!.track("view_click", properties)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun tracPageViewShow(page: String, view: String) {

        try {
            val json = JSONObject()
            json.putOpt("page", page)
            json.putOpt("view", view)
            val properties = getBaseJson(json)
            properties.put("type", "view")
            properties.put("event_cd", "900301")
            android.util.Log.i("hh", properties.toString())
            if (sharedInstance != null) {
                sharedInstance!!.track("view_show", properties)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 权限授予数据
     *
     * @param permission_value 手机权限
     */
    fun trackPermission(permission_value: String) {
        // The grant is stamped with the ServerClock time under bind_time. As in login, a
        // JSONException is swallowed silently.
        try {
            val json = JSONObject()
            json.putOpt("permission_value", permission_value)
            json.putOpt("bind_time", ServerClock.getServerTime())
            val properties = getBaseJson(json)
            properties.put("type", "ubh")
            properties.put("event_cd", "100106")
            if (sharedInstance != null) {
                sharedInstance!!.track("permission_value", properties)
            }
        } catch (e: JSONException) {

        }
    }

    /**
     * Copies level, pass flag and stay time from GamePass as they are, and sends them with type
     * ubh and event_cd 100108.
     */
    fun gamePass(gamePass: GamePass) {

        try {
            val json = JSONObject()
            json.put("game_level", gamePass.gameLevel)
            json.put("is_pass", gamePass.isPass)
            json.put("stay_time", gamePass.stayTime)
            val properties = getBaseJson(json)
            properties.put("type", "ubh")
            properties.put("event_cd", "100108")
            if (sharedInstance != null) {
                sharedInstance!!.track("game_pass", properties)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 内购支付
     */
    fun trackRejlxkc(yRejlxkc: YRejlxkc) {
        // Copies the payment fields from YRejlxkc under prop. Type iap groups it with consumption
        // and cash-out, and event_cd 100104 tells it apart from them.
        try {
            val json = JSONObject()
            json.put("amount", yRejlxkc.amount)
            json.put("act_cd", yRejlxkc.act_cd)
            json.put("pay_channel", yRejlxkc.pay_channel)
            json.put("desc", yRejlxkc.desc)
            json.put("launch_link_id", yRejlxkc.launch_link_id)
            json.put("launch_plan_id", yRejlxkc.launch_plan_id)
            json.put("product_id", yRejlxkc.product_id)
            json.put("product_name", yRejlxkc.product_name)
            json.put("product_value", yRejlxkc.product_value)
            json.put("biz_id", yRejlxkc.biz_id)
            val properties = getBaseJson(json)
            properties.put("type", "iap")
            properties.put("event_cd", "100104")
            if (sharedInstance != null) {
                sharedInstance!!.track("rejlxkc", properties)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends consumption with type iap and event_cd 100105 under the consume event name it shares
     * with tracPageShow. Unlike trackRejlxkc, it sends no pay_channel or launch_link_id.
     */
    fun tracConsumption(yConsumption: YConsumption) {

        try {
            val json = JSONObject()
            json.put("amount", yConsumption.amount)
            json.put("act_cd", yConsumption.act_cd)
            json.put("desc", yConsumption.desc)
            json.put("launch_plan_id", yConsumption.launch_plan_id)
            json.put("product_id", yConsumption.product_id)
            json.put("product_name", yConsumption.product_name)
            json.put("product_value", yConsumption.product_value)
            json.put("biz_id", yConsumption.biz_id)
            val properties = getBaseJson(json)
            properties.put("type", "iap")
            properties.put("event_cd", "100105")
            if (sharedInstance != null) {
                sharedInstance!!.track("consume", properties)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }


    /**
     * 提现
     */

    fun userCashOut(userCashOut: UserCashOut) {

        // Reads UserCashOut's camel-case properties and sends them under snake-case keys such as
        // act_cd, fin_cnt and biz_id.
        try {
            val json = JSONObject()
            json.put("amount", userCashOut.amount)
            json.put("act_cd", userCashOut.actCd)
            json.put("fin_cnt", userCashOut.finCnt)
            json.put("desc", userCashOut.desc)
            json.put("biz_id", userCashOut.bizId)
            val properties = getBaseJson(json)
            properties.put("type", "iap")
            properties.put("event_cd", "100107")
            if (sharedInstance != null) {
                sharedInstance!!.track("user_cash_out", properties)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun trackKeepHeart() {
        try {
            val json = JSONObject()
            // usage_duration is fixed at 0 on every send. Everything else in the payload comes
            // from getBaseJson, plus type ubh and event_cd 100109.
            json.put("usage_duration", 0)
            val properties = getBaseJson(json)
            properties.put("type", "ubh")
            properties.put("event_cd", "100109")
            if (sharedInstance != null) {
                sharedInstance!!.track("keepHeart", properties)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
