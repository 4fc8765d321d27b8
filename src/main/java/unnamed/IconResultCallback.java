/*
 * Receives the Instant Apps icon result and ends the trace section that IconRequest.start opened.
 * It then reposts the call to the caller's callback onto the routing service's executor.
 */
package unnamed;

import android.os.Trace;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

public final class IconResultCallback
    implements ResultCallback
{
    public final IconRequest request;
    public final ResultCallback callback;

    public IconResultCallback(
        IconRequest request,
        ResultCallback callback)
    {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onResult(Result result)
    {
        IconRequest iconRequest = request;
        ResultCallback resultCallback = callback;
        // A result that is not an InstantAppsBitmapResult throws ClassCastException here, before
        // the trace section ends.
        InstantAppsBitmapResult bitmapResult = (InstantAppsBitmapResult)result;
        Trace.endSection();
        iconRequest.service.executor.execute(() ->
            resultCallback.onResult(bitmapResult));
    }
}
