/*
 * One icon lookup, queued on ApiClient2 by RoutingService. start asks the Instant Apps API for the
 * package's icon and attaches an IconResultCallback. onFailure posts a FailedIconRunnable to the
 * service executor instead.
 */
package unnamed;

import android.os.Trace;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;

final class IconRequest
    implements PendingRequest
{

    public IconRequest(
        RoutingService routingService,
        String s,
        ResultCallback resultcallback)
    {
        service = routingService;
        packageName = s;
        callback = resultcallback;
    }

    @Override
    public final void onFailure()
    {
        service.executor.execute(new FailedIconRunnable(callback));
    }

    @Override
    public final void start(ApiClient apiClient)
    {
        // This trace section is closed in IconResultCallback.onResult; unlike
        // PreLaunchInfoRequest, no timeout is set.
        Trace.beginSection("gms:getApplicationIcon");
        PendingResult pendingResult = service.context.getInstantAppsApi().getApplicationIcon(apiClient, packageName);
        ResultCallback resultCallback = callback;
        pendingResult.setResultCallback(new IconResultCallback(this, resultCallback));
    }

    final RoutingService service;
    final String packageName;
    final ResultCallback callback;
}
