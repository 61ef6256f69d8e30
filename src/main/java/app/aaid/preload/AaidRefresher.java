/*
 * Fetches the analytics AAID and stores it in the shared properties cache. run blocks the calling
 * thread until the AAID task finishes. It then reloads and updates the cache while holding its
 * lock, and saves it. Any failure is logged, not thrown.
 */
package app.aaid.preload;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.analytics.HiAnalytics;

import app.common.util.log.LogHelper;

public final class AaidRefresher implements Runnable {

    public final Context context;
    public final PropertiesCache aaidManager;

    public AaidRefresher(Context context, PropertiesCache aaidManager) {
        this.context = context;
        this.aaidManager = aaidManager;
    }

    @Override
    public void run() {
        try {
            final HiAnalytics instance = HiAnalytics.getInstance(context);
            Task<String> task = instance.getAAID();
            if (task != null) {
                String aaid = Tasks.await(task);
                // Reload the cached data and store the new AAID under the cache lock.
                synchronized (aaidManager.cacheLock) {
                    aaidManager.loadCacheData();
                    PropertiesCache.CacheData data = aaidManager.cacheData;
                    // If loading produced no cache data, the fetched AAID is dropped instead of
                    // creating a new record.
                    if (data != null) {
                        data.agcAaid = aaid;
                        aaidManager.saveAsync(data);
                    }
                }
            }
        } catch (Throwable e) {
            // Catching Throwable also covers task failure or interruption raised by Tasks.await.
            LogHelper.logException(e, LogHelper.newBuilder("error getAgcAaid: "), "AaidUtil");
        }
    }
}
