package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Handles the asynchronous result of {@code InstantAppsApi#n()}.
 */
public final class OptInDeclineCallback implements ResultCallback {

    public final OptInDirector director;

    public OptInDeclineCallback(OptInDirector director) {
        this.director = director;
    }

    @Override
    public final void onResult(Result result) {
        // The result code is always 0. c() only decides whether stored declines are cleared or
        // 1909 is logged.
        OptInDirector optInDirector = this.director;
        if (((Status) result).c()) {
            optInDirector.policy.reset();
        } else {
            optInDirector.logEvent(1909);
        }
        optInDirector.callback.setResultAndFinish(0, null);
    }

}
