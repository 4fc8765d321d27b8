/*
 * A factory for one API's client. Subclasses take the context, looper, settings, options and both
 * connection listeners, and return the ClientInterface to connect.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

/** Play services' Api.AbstractClientBuilder under the name its callers use: makes an API's client. */
public abstract class ClientBuilder {
    public abstract ClientInterface buildClient(Context context, Looper looper, ClientConfiguration clientSettings,
            Object options, ConnectionListener connectionCallbacks, ApiConnectionCallbacks connectionFailedListener);
}
