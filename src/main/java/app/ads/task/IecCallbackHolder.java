/*
 * Holds one lazily created shared instance that carries a name and an IECCallback. Creation and
 * lookup are serialized on LOCK, so callers that arrive at the same moment all receive the same
 * object.
 */
package app.ads.task;

import com.huawei.hms.ads.inner.IECCallback;

public class IecCallbackHolder {
    public static final byte[] LOCK = new byte[0];
    public static IecCallbackHolder instance;
    public String name;
    public static IecCallbackHolder getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new IecCallbackHolder();
            }
            return instance;
        }
    }
    public IECCallback callback;
}
