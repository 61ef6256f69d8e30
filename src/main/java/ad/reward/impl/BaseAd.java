package ad.reward.impl;

import com.huawei.openalliance.ad.beans.metadata.MetaData;
import com.huawei.openalliance.ad.inter.data.AdContentData;

/**
 * An ad over its ad record.
 */
public class BaseAd {

    public AdContentData adContentData;

    public BaseAd(AdContentData adContentData) {
        this.adContentData = adContentData;
    }

    public MetaData getMetaData() {
        // Null when no ad record is held, so callers must handle a null result as well.
        return adContentData != null ? adContentData.ꎶ() : null;
    }

    /**
     * True only when an ad record is present. The record's content is not checked.
     */
    public boolean hasValidContent() {
        return adContentData != null;
    }
}
