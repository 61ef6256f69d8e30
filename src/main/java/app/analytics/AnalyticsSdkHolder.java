/*
 * Keeps one shared, mutable analytics SDK instance in a static field.
 */
package app.analytics;

import cn.juliangdata.android.ThinkingAnalyticsSDK;

public final class AnalyticsSdkHolder {
    
    public static ThinkingAnalyticsSDK sdk;
}
