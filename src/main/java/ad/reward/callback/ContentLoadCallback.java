/*
 * Reports an ad content load: a map of content lists, or an error code.
 */
package ad.reward.callback;

import com.huawei.openalliance.ad.inter.data.AdContentData;

import java.util.List;
import java.util.Map;

public interface ContentLoadCallback {

    void onLoadSucceeded(Map<String, List<AdContentData>> adContentDataMap);

    void onLoadFailed(int errorCode);
}
