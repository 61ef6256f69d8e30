/*
 * Keeps notification callbacks grouped in sets per string key, a static instance slot, and empty
 * byte arrays usable as locks.
 */
package app.ad.notify;

import com.huawei.openalliance.ad.msgnotify.NotifyCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NotifyRegistry {
    public static NotifyRegistry instance;

    public static final byte[] STATIC_LOCK = new byte[0];

    public final byte[] lock = new byte[0];

    public final Map<String, Set<NotifyCallback>> callbacks = new HashMap<>();
}
