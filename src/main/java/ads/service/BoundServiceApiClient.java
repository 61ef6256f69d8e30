package ads.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.sdk.ads.core.ipc.RemoteApiClient;

/**
 * A remote API client that reaches the ads kit through a bound service, named by the subclass.
 */
public abstract class BoundServiceApiClient extends RemoteApiClient implements ServiceConnection {

    public BoundServiceApiClient(Context context) {
        super(context);
    }

    /**
     * Together with getServicePackageName, this names the service that this client binds to.
     */
    public abstract String getServiceName();

    public abstract String getServicePackageName();

    /**
     * Does nothing here. Subclasses that need the binder must override this.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }
}
