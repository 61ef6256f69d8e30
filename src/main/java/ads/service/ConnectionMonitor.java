/*
 * Tracks a named service connection, holding the application context, a callback, a retry counter
 * and an unbind tag unique to each instance.
 */
package ads.service;

import android.content.Context;

public class ConnectionMonitor {

    public final String unbindTaskTag;

    public Context appContext;

    public String monitorName;

    public Callback callback;

    public int retryCount = 0;

    public ConnectionMonitor(Context appContext, String monitorName, Callback callback) {
        // Keeping the application context avoids holding a shorter-lived context such as an
        // Activity.
        this.appContext = appContext.getApplicationContext();
        this.monitorName = monitorName;
        // Appending the identity hash usually makes the unbind tag distinct for each instance.
        unbindTaskTag = "unbindTask" + hashCode();
        this.callback = callback;
    }

    public final String getMonitorTag() {
        return "Monitor_" + monitorName;
    }

    public interface Callback {
    }
}
