/*
 * Callback that receives progress updates as a single integer.
 */
package ads.callback;

import com.huawei.hms.ads.fx;

public interface ProgressCallback extends fx {
    void onProgress(int progress);
}
