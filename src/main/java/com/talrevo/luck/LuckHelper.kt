/*
 * Central entry point for ad setup. One init path stores a launch mode flag in MMKV and starts
 * ATSDK, adding debug checks when YSky reports log debug mode. Another path initializes the vivo
 * ad SDK, and preloadAd hands each configured placement to AdLoader according to its type. The
 * shared state is the vInit flag, set by the vivo callback, and the MMKV key custom_mode.
 */
package com.talrevo.luck

import android.app.Activity
import android.app.Application
import android.content.Context
import app.luck.ad.loader.AdLoader
import com.anythink.core.api.ATSDK
import com.talrevo.base.YSky
import com.talrevo.base.mode.LuckTypeId
import com.talrevo.base.ybuts.LogUtils
import com.talrevo.base.yuts.YMmkvUtils
import com.talrevo.luck.listener.VivoInitCallback
import com.talrevo.luck.listener.YResultCallBack
import com.vivo.mobilead.manager.VInitCallback
import com.vivo.mobilead.manager.VivoAdManager
import com.vivo.mobilead.model.VAdConfig
import com.vivo.mobilead.model.VCustomController
import app.luck.ad.listener.AdListener
import app.luck.ad.listener.SplashAdListener

object LuckHelper {

    var sInit = false

    /**
     * Stores the launch mode before the SDK init, so isCustom, which the other init calls first,
     * already returns the new value.
     */
    @JvmStatic
    fun init(context: Context, appId: String, appKey: String, topLaunchMode: Boolean) {
        //设置启动模式
        setTopLaunchMode(topLaunchMode)
        init(context, appId, appKey)
    }

    @JvmStatic
    fun init(context: Context, appId: String, appKey: String) {

        isCustom()

        // Integration checking, channel and network logging are set before ATSDK.init, and only
        // when YSky.isLogDebug() is true.
        if (YSky.isLogDebug()) {
            ATSDK.integrationChecking(context) //调试
            // 根据打包渠道设置渠道号
            ATSDK.setChannel(YSky.getCnl())
            // 打印SDK的debug log
            ATSDK.setNetworkLogDebug(true)
        }

        ATSDK.init(context, appId, appKey)

    }

    /**
     * Set only inside the vivo success callback, so a call made before that callback arrives
     * starts another init.
     */
    private var vInit: Boolean = false

    /**
     * 初始化vivo
     */
    fun initVivoSdk(context: Context, mediaId: String, callback: VivoInitCallback? = null) {
        // Once the SDK reports success, later calls only run the callback.
        if (!vInit) {
            val config: VAdConfig = VAdConfig.Builder()
                .setMediaId(mediaId) // 传入MEDIA_ID
                .setDebug(YSky.isLogDebug()) // 可选，设置是否打印日志
                .setCustomController(object : VCustomController() {}) // 可选，自定义综合控制器
                .build()
            // The cast needs an Application context; passing an Activity or any other context
            // throws ClassCastException here.
            VivoAdManager.getInstance().init(
                context as Application, config,
                object : VInitCallback {
                    // callback?.onSuccess runs after vInit is set, so an initVivoSdk call made
                    // from inside it takes the else branch.
                    override fun suceess() {
                        vInit = true
                        callback?.onSuccess()
                    }
                }
            )
        } else {
            callback?.onSuccess()
        }
    }

    /**
     * 设置启动模式
     */
    private fun setTopLaunchMode(topLaunch: Boolean) {
        YMmkvUtils.set("custom_mode", topLaunch)
    }

    /**
     * 是否为custom模式
     */
    fun isCustom(): Boolean {
        // Defaults to true when the key has never been written, so custom mode stays on until
        // setTopLaunchMode stores false.
        return YMmkvUtils.getBoolean("custom_mode", true)
    }

    /**
     * 预加载广告
     */
    fun preloadAd(
        act: Activity?,
        mMap: Map<String, LuckTypeId>,
        adSourceLister: YResultCallBack
    ) {
        LogUtils.i("开始预加载")
        // One timestamp taken before the loop is passed to every listener, so all placements in
        // one call share the same start time.
        var cTime = System.currentTimeMillis()
        val it = mMap.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            // Each entry maps a placement id (the key) to its type, and the type's code goes to
            // the listener. Types other than the four handled here are ignored.
            when (entry.value) {
                // Splash placements get a SplashAdListener; native, interstitial and reward video
                // placements share the generic AdListener.
                LuckTypeId.IMG -> {
                    //启动图
                    AdLoader.getInstance()
                        .loadSplash(act, entry.key, SplashAdListener(act, entry.value.code, cTime))
                }
                LuckTypeId.NATIVE -> {
                    //原生广告
                    AdLoader.getInstance()
                        .loadNative(act, entry.key, AdListener(act, entry.value.code, cTime))
                }
                LuckTypeId.INTER -> {
                    //插屏
                    AdLoader.getInstance()
                        .loadInterstitial(act, entry.key, AdListener(act, entry.value.code, cTime))
                }
                LuckTypeId.VIDEO -> {
                    //观看视频
                    //设置激励视频参数
                    val map: MutableMap<String, String> = HashMap()
                    map["user_id"] = YSky.getRegisterId()
                    map["user_custom_data"] = YSky.getAppSource() + "," + YSky.getCnl() + "," + YSky.getVersion()
                    //激励视频广告位的加载
                    AdLoader.getInstance().loadRewardVideo(
                        act,
                        entry.key,
                        AdListener(act, entry.value.code, cTime)
                    )
                }
                else -> {}
            }
        }
    }

}
