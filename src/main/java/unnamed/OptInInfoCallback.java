package unnamed;

import android.accounts.Account;
import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.internal.OptInInfo;

/**
 * Handles the asynchronous result of {@code InstantAppsApi#f()}.
 */
public final class OptInInfoCallback implements ResultCallback {

    public final OptInDirector director;

    public OptInInfoCallback(OptInDirector director) {
        this.director = director;
    }

    @Override
    public final void onResult(Result result) {
        Account[] accounts;
        OptInDirector optInDirector = this.director;
        OptInInfoResult optInInfoResult = (OptInInfoResult) result;
        Status status = optInInfoResult.getStatus();
        if (status.c()) {
            OptInInfo optInInfo = optInInfoResult.getOptInInfo();
            // A null OptInInfo counts as no eligible accounts, which ends the flow with 0.
            if (optInInfo == null) {
                accounts = new Account[0];
            } else {
                accounts = optInInfo.accounts;
            }
            optInDirector.eligibleAccounts = accounts;
            if (optInDirector.eligibleAccounts.length == 0) {
                Log.e("OptInDirector", "No eligible accounts found. Showing error.");
                optInDirector.callback.setResultAndFinish(0, null);
                return;
            }
            // Now that the accounts are known, this re-resolves the earlier name against them,
            // falling back to the first. Passing false skips logging 1908.
            optInDirector.selectAccount(optInDirector.authAccount, false);
            // optInInfo is non-null here, because null gives an empty array, which returned above.
            if (optInInfo.optInVersion == 1) {
                Log.e("OptInDirector", "Instant app launch failed for an unknown reason (getInstantAppPreLaunchInfo failed - check previous logcat)");
                optInDirector.logEvent(1910);
                optInDirector.callback.setResultAndFinish(0, null);
                return;
            }
            // The caller is told the flow is ready before the policy's onStart runs.
            optInDirector.callback.onReady();
            optInDirector.policy.onStart();
            return;
        }
        String statusText = String.valueOf(status);
        // 21 is the length of "getOptInInfo failed: ".
        Log.e("OptInDirector", new StringBuilder(statusText.length() + 21).append("getOptInInfo failed: ").append(statusText).toString());
        optInDirector.logEvent(1909);
        optInDirector.callback.setResultAndFinish(0, null);
    }

}
