/*
 * Wraps one ad content record as a reward ad. It holds a reward item, plus shown and rewarded
 * flags that callers set. It also holds video info that is read lazily from metadata and refreshed
 * on each validity check.
 */
package ad.reward.impl;

import com.huawei.openalliance.ad.beans.metadata.MetaData;
import com.huawei.openalliance.ad.beans.metadata.VideoInfo;
import com.huawei.openalliance.ad.inter.data.AdContentData;
import com.huawei.openalliance.ad.inter.data.IAwardAd;
import com.huawei.openalliance.ad.inter.data.RewardItem;

public class AwardAdImpl extends BaseAd implements IAwardAd {

    private static final long DEFAULT_DURATION = 30424300L;

    private static final String TAG = "AwardAd";

    private RewardItem rewardItem;

    private boolean shown = false;

    private boolean rewarded;

    private VideoInfo videoInfo;

    public AwardAdImpl(AdContentData adContentData) {
        super(adContentData);
        // No reward item is built when ꗑ() is null or ꌏ() is zero, so getRewardItem returns null
        // until setRewardItem supplies one.
        if (adContentData.ꗑ() == null || adContentData.ꌏ() == 0) {
            return;
        }
        this.rewardItem = new RewardItem(adContentData.ꗑ(), adContentData.ꌏ());
    }

    private VideoInfo getVideoInfo() {
        // Caches the first result, but a null result leaves the cache empty, so the metadata
        // lookup repeats on the next call.
        if (videoInfo == null) {
            MetaData metaData = getMetaData();
            videoInfo = metaData != null ? metaData.ꔼ() : null;
        }
        return videoInfo;
    }

    public void setRewardItem(RewardItem rewardItem) {
        this.rewardItem = rewardItem;
    }

    public void setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    @Override
    public RewardItem getRewardItem() {
        return rewardItem;
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public boolean isValid() {
        // Refresh the video info from the content data, then fall back to the base check
        if (adContentData != null) {
            videoInfo = adContentData.ꉺ();
        }
        // When adContentData is null, the previously cached video info is still the value tested
        // here.
        return videoInfo != null || hasValidContent();
    }
}
