/*
 * When run, hands a new FailedIconResult to the stored callback. IconRequest.onFailure posts this
 * runnable to the routing service's executor, so failures reach callers through the same path as
 * results.
 */
package unnamed;

import com.google.android.gms.common.api.ResultCallback;

public final class FailedIconRunnable
    implements Runnable
{

    public FailedIconRunnable(ResultCallback resultcallback)
    {
        callback = resultcallback;
    }

    @Override
    public final void run()
    {
        ResultCallback resultcallback = callback;
        FailedIconResult failediconresult = new FailedIconResult();
        resultcallback.onResult(failediconresult);
    }

    public final ResultCallback callback;
}
