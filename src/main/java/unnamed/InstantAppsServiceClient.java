/*
 * Adds no behavior and declares no members of its own: the constructor forwards all four arguments
 * to ServiceClient in the same order.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

/** The instant apps ServiceClient as the client that CallbackOperation's calls are made with. */
public class InstantAppsServiceClient extends ServiceClient implements ApiResult {
    public InstantAppsServiceClient(Context context, Looper looper, ConnectionListener connectionCallbacks,
            ApiConnectionCallbacks connectionFailedListener) {
        super(context, looper, connectionCallbacks, connectionFailedListener);
    }
}
