/*
 * Receives the Instant Apps pre-launch info result and ends the trace section that
 * PreLaunchInfoRequest.start opened. It then reposts the call to the caller's callback onto the
 * routing service's executor.
 */
package unnamed;

import android.os.Trace;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

public final class PreLaunchInfoCallback4
    implements ResultCallback
{
    public final PreLaunchInfoRequest request;
    public final ResultCallback callback;

    public PreLaunchInfoCallback4(
        PreLaunchInfoRequest request,
        ResultCallback callback)
    {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onResult(Result result)
    {
        PreLaunchInfoRequest preLaunchInfoRequest = request;
        ResultCallback resultCallback = callback;
        // A result that is not an InstantAppPreLaunchInfoResult throws ClassCastException here,
        // before the trace section ends.
        InstantAppPreLaunchInfoResult preLaunchInfoResult = (InstantAppPreLaunchInfoResult)result;
        Trace.endSection();
        preLaunchInfoRequest.service.executor.execute(() ->
            resultCallback.onResult(preLaunchInfoResult));
    }
}
