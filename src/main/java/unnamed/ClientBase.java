/*
 * An abstract service client. Subclasses name the service by its start action and descriptor, wrap
 * its binder in an interface, and give the lowest Play services version that has the service. It
 * adds the service id and client settings to ServiceClient, which receives the context, looper and
 * both connection listeners.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Play services' GmsClient under the name its callers use: the client of one Play services
 * service, named by its start action and interface descriptor, that calls are made with. Like
 * ServiceClient, it binds no Play services service in this build.
 */
public abstract class ClientBase extends ServiceClient implements ApiResult {
    /** The Play services service id of the client. */
    public final int serviceId;
    /**
     * Carries the account the client acts for.
     */
    public final ClientConfiguration clientSettings;

    protected ClientBase(Context context, Looper looper, int serviceId, ClientConfiguration clientSettings,
            ConnectionListener connectionCallbacks, ApiConnectionCallbacks connectionFailedListener) {
        super(context, looper, connectionCallbacks, connectionFailedListener);
        this.serviceId = serviceId;
        this.clientSettings = clientSettings;
    }

    /** The service interface over the bound service's binder. */
    protected abstract IInterface createServiceInterface(IBinder binder);

    /** The lowest Play services version that has the service. */
    public abstract int getMinApkVersion();

    /**
     * The interface descriptor of the service's binder.
     */
    protected abstract String getServiceDescriptor();

    /**
     * The intent action that starts the service.
     */
    protected abstract String getStartServiceAction();
}
