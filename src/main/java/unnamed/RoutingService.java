/*
 * Front end for Instant Apps routing calls. Each public method wraps its arguments in a request
 * object and passes it to ApiClient2.runWithClient. The request then delivers its result or its
 * failure to the caller's callback through the shared executor.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.instantapps.internal.RoutingOptions;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import java.util.concurrent.Executor;

public final class RoutingService
{

    /**
     * The executor on which IconRequest and PreLaunchInfoRequest deliver results and failures to
     * callers.
     */
    public final Executor executor;
    public final ApiClient2 context;
    public final SafePhenotypeFlag routingFlag;
    public final SafePhenotypeFlag timeoutFlag;

    @Injectable
    public RoutingService(
        Executor executor,
        ApiClient2 apiClient,
        SafePhenotypeFlag routingFlag,
        SafePhenotypeFlag timeoutFlag)
    {
        this.executor = executor;
        this.context = apiClient;
        this.routingFlag = routingFlag;
        this.timeoutFlag = timeoutFlag;
    }

    public final void getApplicationIcon(String s, ResultCallback resultcallback)
    {
        ApiClient2 apiClient2 = context;
        IconRequest iconrequest = new IconRequest(this, s, resultcallback);
        apiClient2.runWithClient(iconrequest);
    }

    public final void fetchPreLaunchInfo(Intent intent, ResultCallback resultcallback, RoutingOptions routingoptions, long l)
    {
        ApiClient2 apiClient2 = context;
        PreLaunchInfoRequest prelaunchinforequest = new PreLaunchInfoRequest(this, intent, routingoptions, resultcallback, l);
        apiClient2.runWithClient(prelaunchinforequest);
    }

    /**
     * Uses fresh RoutingOptions with field a set to true, and a timeout read from timeoutFlag on
     * every call. The flag value is unboxed from Long, so a null value throws
     * NullPointerException.
     */
    public final void fetchPreLaunchInfoDefault(Intent intent, ResultCallback resultcallback)
    {
        RoutingOptions routingoptions = new RoutingOptions();
        routingoptions.a = true;
        fetchPreLaunchInfo(intent, resultcallback, routingoptions, (Long)timeoutFlag.get());
    }
}
