/*
 * When run, hands a new FailedPreLaunchInfo to the stored callback. PreLaunchInfoRequest.onFailure
 * posts this runnable to the routing service's executor, so failures reach callers through the
 * same path as results.
 */
package unnamed;

import com.google.android.gms.common.api.ResultCallback;

public final class FailedPreLaunchRunnable
    implements Runnable
{

    public FailedPreLaunchRunnable(ResultCallback resultcallback)
    {
        callback = resultcallback;
    }

    @Override
    public final void run()
    {
        ResultCallback resultcallback = callback;
        FailedPreLaunchInfo failedprelaunchinfo = new FailedPreLaunchInfo();
        resultcallback.onResult(failedprelaunchinfo);
    }

    public final ResultCallback callback;
}
