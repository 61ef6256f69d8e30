/*
 * Loads and shows a native ad through the ad SDK's ATNative manager and reports each stage to
 * yPostListener. onLoad creates the manager once and sets the ad size. It then shows an ad the
 * manager already holds, or calls requestAd, whose result comes back through networkListener and
 * leads to showAd when loaded. showAd either lets the SDK fill a fresh ATNativeAdView (template
 * ads) or has bindMaterial inflate a layout and bind the ad's material to its views (self-rendered
 * ads); ad.prepare runs last in both cases. Per-source fill and failure, impression, click and
 * close callbacks go to yPostListener, and load failures and closes end in onRecycle.
 */
package app.ad.topon

import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.talrevo.base.ybuts.LogUtils
import com.talrevo.base.ybuts.SizeUtils
import com.talrevo.luck.listener.YBaseParams
import com.talrevo.luck.mergedep.R
import com.talrevo.luck.utils.SizeUtil
import app.luck.ad.info.AdInfoConverter
import java.util.HashMap

class NativeAdLoader : YBaseParams() {
    val logTag = "topon_Native"

    /**
     * Created lazily in onLoad and kept across calls, so the listeners are attached once; showAd
     * returns early while it is null.
     */
    private var atNative: ATNative? = null
    /**
     * Ad taken from the manager in onLoad; null means none was ready, and showAd then asks the
     * manager again once loading finishes.
     */
    private var cachedAd: NativeAd? = null
    /**
     * The ad being shown; bindMaterial reads it to call renderAdContainer, so showAd sets it
     * before binding.
     */
    private var renderedAd: NativeAd? = null
    /**
     * View the ad renders into: showAd creates it for template ads, bindMaterial takes it from the
     * inflated layout for self-rendered ads, and onRecycle destroys it.
     */
    private var adView: ATNativeAdView? = null
    /**
     * Pixel width set in onLoad, used for the template container and sent as key_width in the
     * request extras.
     */
    private var adWidth = 0
    private var adHeight = 0

    override fun onLoad() {
        try {
            // The request is reported before anything can throw, so listeners see onRequest even
            // when the catch below reports onFail.
            yPostListener.onRequest(luckId)
            // 创建广告加载管理器
            if (atNative == null) {
                // Both listeners are attached only when the manager is first made; later onLoad
                // calls reuse it.
                atNative = ATNative(activity, luckId, networkListener).apply {
                    setAdSourceStatusListener(sourceStatusListener)
                }
            }

            // 设置广告尺寸
            adWidth = when (type) {
                // Type 0 spans the screen less 20dp, and any other type takes 80% of it; on a
                // 1080px screen at density 3 that gives 1020px or 864px.
                0 -> (SizeUtil.getScreenWidth(activity) - SizeUtils.dp2px(20f))
                else -> (SizeUtil.getScreenWidth(activity) * 0.8).toInt()
            }
            // WRAP_CONTENT (-2), so the template container grows to fit the rendered ad.
            adHeight = ViewGroup.LayoutParams.WRAP_CONTENT

            // A non-null result means the manager already holds an ad, which is shown without a
            // new request.
            cachedAd = atNative?.getNativeAd()

            // 如果已有缓存广告，直接展示，否则发起请求
            cachedAd?.let {
                Log.i(logTag, "NativeAd is ready to show.")
                showAd()
            } ?: run {
                Log.i(logTag, "NativeAd isn't ready to show, start to request.")
                requestAd()
            }
        }catch (e: Exception){
            // Any exception during setup recycles the views and reports a failure with no SDK
            // error attached.
            onRecycle()
            yPostListener.onFail(AdInfoConverter.toAdError(luckId, null), AdInfoConverter.toYAdInfo(luckId, yatAdInfo))
        }

    }

    override fun onRecycle() {
        // The rendered ad view is destroyed before the base cleanup runs.
        adView?.destory()
        // 清理资源
        super.onRecycle()
    }

    override fun onShow() {
        // Goes straight to showAd, which uses the cached ad or whatever the manager now holds.
        showAd()
    }

    private fun showAd() {
        // 渲染或自渲染广告展示
        try {
            if (atNative == null) return
            // The cached ad wins over a fresh getNativeAd call; storing it in renderedAd lets
            // bindMaterial render this same ad.
            val ad: NativeAd = cachedAd ?: atNative!!.getNativeAd()
            renderedAd = ad

            // Listeners are attached before rendering so impression, click and close events from
            // this ad reach yPostListener.
            ad.setNativeEventListener(eventListener)
            ad.setDislikeCallbackListener(dislikeListener)

            // Stays null for template ads, so prepare then gets only the view.
            var mPrepareInfo: ATNativePrepareInfo? = null
            if (ad.isNativeExpress) {
                LogUtils.e("模版渲染")
                // 模板渲染广告
                adView = ATNativeAdView(activity)
                adView?.removeAllViews()
                // A freshly made view has no parent, so this branch runs and the container ends up
                // holding only this view, sized adWidth by adHeight.
                if (adView?.parent == null) {
                    // The container is cleared, as for self-rendered ads, so only one ad shows.
                    viewGroup?.removeAllViews()
                    viewGroup?.addView(adView, FrameLayout.LayoutParams(adWidth, adHeight))
                }
                // Template ads draw themselves, so no self-render container is passed.
                ad.renderAdContainer(adView, null)
            } else {
                // 自渲染
                LogUtils.e("自渲染")
                // bindMaterial fills the prepare info and also replaces adView with the view from
                // its inflated layout, which must happen before prepare below.
                mPrepareInfo = ATNativePrepareExInfo().also { prepareInfo ->
                    bindMaterial(ad.adMaterial, prepareInfo)
                }
            }
            // Runs last for both kinds of ad, passing adView and the prepare info (null for
            // templates) to the SDK.
            ad.prepare(adView, mPrepareInfo)
        }catch (e: Exception){
            onRecycle()
            // Exceptions rethrown by bindMaterial also end here, so a half-bound ad is recycled
            // instead of prepared.
            yPostListener.onFail(AdInfoConverter.toAdError(luckId, null), AdInfoConverter.toYAdInfo(luckId, yatAdInfo))
        }

    }

    private fun requestAd() {
        // Does nothing if the manager was never created.
        atNative?.run {
            val localExtras = HashMap<String, Any>().apply {

                // 1. 设置模板渲染请求的宽和高
                put("key_width", adWidth)
                put("tt_image_height",0);

                // 2. 设置wrap_content模式
                put("gdtad_height", ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            // Extras must be set before makeAdRequest so this request carries them; the outcome
            // arrives in networkListener.
            setLocalExtra(localExtras)
            makeAdRequest()
        }
    }

    /**
     * Handles the ad's close button: the container is emptied first, the dismissal is reported,
     * then the views are recycled.
     */
    private inner class DislikeListener : ATNativeDislikeListener() {
        override fun onAdCloseButtonClick(view: ATNativeAdView?, atAdInfo: ATAdInfo?) {
            //onAdCloseButtonClick关闭按钮的点击回调
            viewGroup?.removeAllViews()
            yPostListener.onAdDismiss(AdInfoConverter.toYAdInfo(luckId, atAdInfo))
            onRecycle()
        }
    }

    /**
     * 绑定物料数据到创建的view上
     *
     * @param material
     * @param prepareInfo
     */
    private fun bindMaterial(material: ATNativeMaterial?, prepareInfo: ATNativePrepareInfo) {
        try {
            // status 1 selects the second layout; any other value, including 0, uses the default
            // one.
            val layoutRes = if (status == 1) {
                R.layout.y_top_style_native2
            } else {
                R.layout.y_top_style_native
            }
            val adViewGroup = LayoutInflater.from(activity).inflate(layoutRes, null, false)

            // Self-rendered ads replace adView with the one inside the inflated layout; showAd
            // later calls prepare on it.
            adView = adViewGroup.findViewById<ATNativeAdView?>(R.id.atNativeAdView)
            val selfRenderLayout = adViewGroup.findViewById<RelativeLayout>(R.id.mSelfRenderView)

            val titleView: TextView = adViewGroup.findViewById(R.id.custom_g_title)
            val closeView: ImageView = adViewGroup.findViewById(R.id.custom_g_dislike)
            val mediaContainer: FrameLayout = adViewGroup.findViewById(R.id.custom_t_fl_video)
            val adLogoView = adViewGroup.findViewById<FrameLayout>(R.id.custom_t_logo)
            val subTitleView: TextView = adViewGroup.findViewById(R.id.custom_t_desc)
            val callToActionButton: TextView = adViewGroup.findViewById(R.id.custom_t_btn)

            //摇一摇布局
            val shake_view_container: FrameLayout? =
                adViewGroup.findViewById<FrameLayout>(R.id.native_ad_shake_view_container)

            // Collects the views that are shown, so the SDK treats clicks on any of them as ad
            // clicks.
            val clickViewList = arrayListOf<View>()
            //set title
            val title: String? = material?.getTitle()
            // Each text part is shown and registered only when non-empty; a null or empty value
            // hides the view with GONE, so it takes no space.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title)
                prepareInfo.setTitleView(titleView)
                clickViewList.add(titleView)
                titleView.visibility = View.VISIBLE
            } else {
                titleView.visibility = View.GONE
            }


            //set descriptionText
            val descriptionText: String? = material?.getDescriptionText()
            if (!TextUtils.isEmpty(descriptionText)) {
                subTitleView.setText(descriptionText)
                prepareInfo.setDescView(subTitleView)
                clickViewList.add(subTitleView)
                subTitleView.visibility = View.VISIBLE
            } else {
                subTitleView.visibility = View.GONE
            }

            //AdIconView
            val adIconView: View? = material?.getAdIconView()

            //IconImage
            val iconImageUrl: String? = material?.getIconImageUrl()

            // Cleared first so rebinding never stacks a second icon.
            adLogoView.removeAllViews();
            val iconImageView: ATNativeImageView = ATNativeImageView(activity)

            // An icon view supplied by the network wins over the icon URL; with neither, the logo
            // area goes INVISIBLE and keeps its space, unlike the hidden texts.
            if (adIconView != null) {
                adLogoView.addView(adIconView)
                prepareInfo.setIconView(adIconView)

                clickViewList.add(adIconView)
                adLogoView.setVisibility(View.VISIBLE)

            } else if (!TextUtils.isEmpty(iconImageUrl)) {
                adLogoView.addView(iconImageView)
                iconImageView.setImage(iconImageUrl)

                //important 注意将ATNativeImageView传递到对应的点击View中
                prepareInfo.setIconView(iconImageView)

                clickViewList.add(iconImageView)
                adLogoView.setVisibility(View.VISIBLE)
            } else {
                adLogoView.setVisibility(View.INVISIBLE)
            }
            //ctaText
            val callToActionText: String? = material?.getCallToActionText()
            if (!TextUtils.isEmpty(callToActionText)) {
                callToActionButton.setText(callToActionText)
                prepareInfo.setCtaView(callToActionButton)
                clickViewList.add(callToActionButton)
                callToActionButton.setVisibility(View.VISIBLE)
            } else {
                callToActionButton.setVisibility(View.GONE)
            }
            // The network may supply its own media view, such as a video; when it does, it takes
            // the place of the main image.
            val video_ad_drawable_content: View? = material?.getAdMediaView(mediaContainer)
            val mainImageHeight = material?.mainImageHeight ?: 0
            val mainImageWidth = material?.mainImageWidth ?: 0
            // Media width is the display width less 10dp; for example, 1080px at density 3 gives
            // 1050px.
            val screenWidth: Int =
                activity.getResources().getDisplayMetrics().widthPixels - SizeUtils.dp2px(10f)
            val margin: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // Only landscape images keep their aspect ratio: 1280x720 at width 1050 gives
            // 1050*720/1280 = 590px high. Portrait, square or unknown sizes fall back to a
            // 1024:600 box, 1050*600/1024 = 615px high, with MATCH_PARENT (-1) width.
            if (mainImageWidth > 0 && mainImageHeight > 0 && mainImageWidth > mainImageHeight) {
                val contentHeight: Int = screenWidth * mainImageHeight / mainImageWidth
                margin.width = screenWidth
                margin.height = contentHeight
            } else {
                val contentHeight =
                    screenWidth * 600 / 1024
                margin.width = -1
                margin.height = contentHeight
            }

            mediaContainer.removeAllViews()
            if (video_ad_drawable_content != null) {
                // A view that already has a parent cannot be added to another one, so it is
                // detached first.
                if (video_ad_drawable_content.parent != null) {
                    (video_ad_drawable_content.parent as ViewGroup).removeView(
                        video_ad_drawable_content
                    )
                }
                margin.gravity = Gravity.CENTER
                video_ad_drawable_content.layoutParams = margin
                mediaContainer.addView(video_ad_drawable_content, margin)
                //important 注意将VideoContainerLayout传递到对应的点击View中
                clickViewList.add(video_ad_drawable_content)
                mediaContainer.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(material!!.getMainImageUrl())) {
                // Without a media view, the main image URL is loaded into an image view sized by
                // the same params.
                val mainImageView = ATNativeImageView(activity)
                mainImageView.setImage(material.getMainImageUrl())
                mainImageView.setLayoutParams(margin)
                mediaContainer.addView(mainImageView, margin)

                //important 注意将ATNativeImageView传递到对应的点击View中
                prepareInfo.setMainImageView(mainImageView)
                clickViewList.add(mainImageView)
                mediaContainer.setVisibility(View.VISIBLE);
            }
            else {
                // With no media at all, the area is hidden entirely.
                mediaContainer.removeAllViews()
                mediaContainer.setVisibility(View.GONE);
            }


            //摇一摇
            //摇一摇手势动作的View
            //摇一摇显示的尺寸单位是px，可以通过activity.getResources().getDisplayMetrics().density 转化
            val shakeViewWidth: Int = SizeUtils.dp2px(100f)
            val shakeViewHeight: Int = SizeUtils.dp2px(100f)
            // The shake view is requested at 100dp square and added, centred, only when both it
            // and the layout's container exist.
            val shakeView: View? = material!!.getShakeView(shakeViewWidth, shakeViewHeight, ShakeListener)

            if (shakeView != null && shake_view_container != null) {
                shake_view_container.setVisibility(View.VISIBLE)

                shake_view_container.removeAllViews()
                val newLayoutParams = FrameLayout.LayoutParams(shakeViewWidth, shakeViewHeight)
                newLayoutParams.gravity = Gravity.CENTER
                shake_view_container.addView(shakeView, newLayoutParams)
            }

            //dislikeButton
            val choiceViewParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                SizeUtils.dp2px(40f),
                SizeUtils.dp2px(10f)
            )
            // The choice badge, 40x10dp at the bottom right, is sized here but placed by the SDK
            // through the prepare info.
            choiceViewParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
            prepareInfo.setChoiceViewLayoutParams(choiceViewParams)
            prepareInfo.setCloseView(closeView)
            // Close view and click list must be set before prepare in showAd reads this prepare
            // info.
            prepareInfo.setClickViewList(clickViewList)

            // Only the call-to-action button is marked as a creative click view; showAd always
            // passes the extended type, so this branch runs there.
            if (prepareInfo is ATNativePrepareExInfo) {
                val creativeClickViewList =
                    java.util.ArrayList<View?>()
                creativeClickViewList.add(callToActionButton)
                prepareInfo.setCreativeClickViewList(creativeClickViewList)
            }

            //如果有自渲染容器，则add到容器中
            renderedAd?.renderAdContainer(adView, selfRenderLayout)

            // The inflated layout replaces whatever the container held, after renderAdContainer
            // has placed the ad into selfRenderLayout.
            viewGroup?.removeAllViews()
            viewGroup?.addView(adViewGroup)
        }catch (e: Exception){
            Log.e(logTag, e.toString())
            // showAd reports the failure and recycles, instead of preparing a half-bound ad.
            throw e
        }

    }

    /**
     * Receives the outcome of makeAdRequest as a whole.
     */
    private var networkListener = object : ATNativeNetworkListener {
        override fun onNativeAdLoaded() {
            Log.i(logTag, "onNativeAdLoaded start...")
            // An ad that finishes loading while the host is finishing is not shown.
            if (!isFinishing) {
                showAd()
            }

            Log.i(
                logTag,
                "onNativeAdFail mPlacementId = $luckId"
            )
        }

        override fun onNativeAdLoadFail(errorInfo: AdError?) {
            // The whole request failed: the SDK error is reported first, then the views are
            // recycled.
            yPostListener.onFail(AdInfoConverter.toAdError(luckId, errorInfo), AdInfoConverter.toYAdInfo(errorInfo, luckId, yatAdInfo))
            onRecycle()
            Log.i(
                logTag,
                "onNativeAdFail mPlacementId = $luckId,errorInfo : ${errorInfo?.fullErrorInfo}"
            )
        }
    }

    /**
     * Per-source progress: each source that fills, by load or by bid, reports onSuccess, and each
     * that fails reports onFail. One request can therefore produce several of these calls
     * alongside networkListener's.
     */
    private var sourceStatusListener = object : ATAdSourceStatusListener{
        override fun onAdSourceAttempt(adSourceStatus: ATAdInfo?) {
            // 广告源开始加载
            Log.i("TAG", "onAdSourceAttempt: ${adSourceStatus?.networkFirmId}")
        }

        override fun onAdSourceLoadFilled(adSourceStatus: ATAdInfo?) {
            // 广告源广告填充
            yPostListener.onSuccess(AdInfoConverter.toAdSource(adSourceStatus, luckId), AdInfoConverter.toYAdInfo(adSourceStatus, null, luckId, yatAdInfo))
            Log.i("TAG", "onAdSourceLoadFilled: ${adSourceStatus?.networkFirmId}")
        }

        override fun onAdSourceLoadFail(
            adSourceStatus: ATAdInfo?,
            adError: AdError?
        ) {
            // 广告源加载失败
            yPostListener.onFail(AdInfoConverter.toAdError(luckId, adError), AdInfoConverter.toYAdInfo(adError, adSourceStatus, luckId, yatAdInfo))
            Log.i("TAG", "onAdSourceLoadFail: ${adSourceStatus?.networkFirmId}")
        }

        override fun onAdSourceBiddingAttempt(adSourceStatus: ATAdInfo?) {
            // 广告源开始竞价
            Log.i("TAG", "onAdSourceLoadFilled: ${adSourceStatus?.networkFirmId}")
        }

        override fun onAdSourceBiddingFilled(adSourceStatus: ATAdInfo?) {
            // 广告源竞价成功
            yPostListener.onSuccess(AdInfoConverter.toAdSource(adSourceStatus, luckId), AdInfoConverter.toYAdInfo(adSourceStatus, null, luckId, yatAdInfo))
            Log.i("TAG", "onAdSourceLoadFilled: ${adSourceStatus?.networkFirmId}")
        }

        override fun onAdSourceBiddingFail(
            adSourceStatus: ATAdInfo?,
            adError: AdError?
        ) {
            // 广告源竞价失败
            yPostListener.onFail(AdInfoConverter.toAdError(luckId, adError), AdInfoConverter.toYAdInfo(adError, adSourceStatus, luckId, yatAdInfo))
            Log.i("TAG", "onAdSourceLoadFail: ${adSourceStatus?.networkFirmId}")
        }

    }

    /**
     * Impressions become onShow and clicks become onClick; the video callbacks do nothing.
     */
    var eventListener = object : ATNativeEventListener {
        override fun onAdImpressed(view: ATNativeAdView, entity: ATAdInfo?) {
            // 广告租呈现事件回调
            yPostListener.onShow(AdInfoConverter.toAdShow(view, entity, luckId))
            Log.i("TAG", "onAdImpressed: ${entity?.adsourceId}")
        }

        override fun onAdVideoStart(p0: ATNativeAdView?) {
            // 广告视频播放开始回调(部分广告存在)
        }

        override fun onAdVideoEnd(p0: ATNativeAdView?) {
            // 广告视频播放结束回调(部分广告存在)
        }

        override fun onAdVideoProgress(p0: ATNativeAdView?, p1: Int) {
            // 广告视频播放进度回调(部分广告存在)
        }

        override fun onAdClicked(view: ATNativeAdView, entity: ATAdInfo?) {
            // 广告点击事件回调
            yPostListener.onClick(AdInfoConverter.toAdClick(view, entity, luckId))
            Log.i("TAG", "onAdClicked: ${entity?.adsourceId}")
        }
    }

    /**
     * One instance, attached to every ad shown.
     */
    private var dislikeListener = DislikeListener()

}
