/*
 * Creates the ServiceClient behind InstantApps.API from the context, looper and both callback
 * objects passed to buildClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class InstantAppsClientBuilder extends ClientBuilder {

    public InstantAppsClientBuilder() {
    }
    
    @Override
    public final ClientInterface buildClient(final Context context, 
                                             final Looper looper, 
                                             final ClientConfiguration clientSettings, 
                                             final Object obj, 
                                             final ConnectionListener connectionCallbacks, 
                                             final ApiConnectionCallbacks apiConnectionCallbacks) {
        // The cast throws ClassCastException when obj is neither null nor an ApiOptions, so
        // callers must pass options of that type.
        ApiOptions options = (ApiOptions) obj;
        return new ServiceClient(context, looper, connectionCallbacks, apiConnectionCallbacks);
    }
}
