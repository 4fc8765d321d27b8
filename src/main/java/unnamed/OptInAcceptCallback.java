package unnamed;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Handles the asynchronous result of {@code InstantAppsApi#m()}
 */
public final class OptInAcceptCallback implements ResultCallback {

    public final OptInDirector director;

    public OptInAcceptCallback(OptInDirector director) {
        this.director = director;
    }

    @Override
    public final void onResult(Result result) {
        OptInDirector optInDirector = this.director;
        Status status = (Status) result;
        // When c() is true, stored declines are cleared and the flow ends with -1 (RESULT_OK),
        // carrying the selected account under "authAccount".
        if (status.c()) {
            optInDirector.policy.reset();
            OptInFlowCallback optInFlowCallback = optInDirector.callback;
            String str = optInDirector.authAccount;
            optInFlowCallback.setResultAndFinish(-1, new Intent().putExtra("authAccount", str));
            return;
        }
        // Otherwise logs 1909 and ends with 0 (RESULT_CANCELED).
        optInDirector.logEvent(1909);
        int statusCode = status.g;
        // 53 is only an initial capacity; the builder grows if needed.
        StringBuilder sb = new StringBuilder(53);
        sb.append("Can't opt in due to internal error. Code: ");
        sb.append(statusCode);
        Log.e("OptInDirector", sb.toString());
        optInDirector.callback.setResultAndFinish(0, null);
    }

}
