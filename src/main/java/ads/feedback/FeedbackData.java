/*
 * Mutable holder with public fields that bundles a context, the offered and submitted feedback
 * options, the related ad content, the chosen option and a callback.
 */
package ads.feedback;

import android.content.Context;

import com.huawei.openalliance.ad.feedback.FeedbackView;
import com.huawei.openalliance.ad.inter.data.AdContentData;
import com.huawei.openalliance.ad.inter.data.FeedbackInfo;

import java.util.List;

public class FeedbackData {
    public Context context;
    public List<FeedbackInfo> feedbackInfos;
    public AdContentData adContent;
    public List<FeedbackInfo> submittedInfos;
    public FeedbackCallback feedbackCallback;
    public FeedbackInfo selectedInfo;

    /**
     * Only the callback is set here; every other field stays null until it is assigned directly.
     */
    public FeedbackData( FeedbackView feedbackCallback ){
        this.feedbackCallback = feedbackCallback;
    }

}
