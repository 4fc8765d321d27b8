/*
 * One pre-launch info lookup for an Intent, queued on ApiClient2 by RoutingService. start queries
 * the Instant Apps API with the stored RoutingOptions and attaches a PreLaunchInfoCallback4 with a
 * time limit. onFailure posts a FailedPreLaunchRunnable to the service executor instead.
 */
package unnamed;

import android.content.Intent;
import android.os.Trace;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.instantapps.internal.RoutingOptions;

import java.util.concurrent.TimeUnit;

final class PreLaunchInfoRequest
    implements PendingRequest
{

    public PreLaunchInfoRequest(
        RoutingService routingService,
        Intent intent,
        RoutingOptions routingOptions,
        ResultCallback resultCallback,
        long l)
    {
        service = routingService;
        this.intent = intent;
        options = routingOptions;
        callback = resultCallback;
        // Time limit in milliseconds; RoutingService.fetchPreLaunchInfoDefault takes it from its
        // timeout flag.
        timeoutMillis = l;
    }

    @Override
    public final void onFailure()
    {
        service.executor.execute(new FailedPreLaunchRunnable(callback));
    }

    @Override
    public final void start(ApiClient apiClient)
    {
        Trace.beginSection("gms:getInstantAppPreLaunchInfo");
        PendingResult pendingResult = service.context.getInstantAppsApi().getInstantAppPreLaunchInfo(apiClient, intent, options);
        ResultCallback resultCallback = callback;
        // With a time limit set, PendingResult calls the callback when the result is ready or when
        // the wait times out, so either way the trace section is ended.
        pendingResult.setResultCallback(new PreLaunchInfoCallback4(this, resultCallback), timeoutMillis, TimeUnit.MILLISECONDS);
    }

    final RoutingService service;
    final Intent intent;
    final RoutingOptions options;
    final ResultCallback callback;
    final long timeoutMillis;
}
