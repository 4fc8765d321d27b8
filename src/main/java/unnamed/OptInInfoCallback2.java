/*
 * Handles the result of an opt-in info request for OptInInfoStep and fills the account fields of
 * the run's TaskContext. A failed status is only logged. A non-empty account list sets
 * context.account and context.started, while a null or empty list leaves the context as it was. On
 * every path the owning step's completeFuture runs once, so the step left pending by
 * OptInInfoStep.runTask finishes.
 */
package unnamed;

import android.accounts.Account;
import android.app.ApplicationErrorReport;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.internal.OptInInfo;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

public final class OptInInfoCallback2
    implements ResultCallback
{
    public final OptInInfoStep owner;
    public final TaskContext context;

    @Override
    public final void onResult(final Result result) {
        final OptInInfoStep step = this.owner;
        final TaskContext context = this.context;
        final OptInInfoResult optInInfoResult = (OptInInfoResult)result;
        try {
            final Status status = optInInfoResult.getStatus();
            // When status.c() is false, the request is logged as failed and nothing else changes.
            if (!status.c()) {
                context.logger.warn("getOptInInfo failed: %s", status);
            }
            else {
                final OptInInfo optInInfo = optInInfoResult.getOptInInfo();
                final Account[] accounts = optInInfo.accounts;
                if (accounts != null && accounts.length > 0) {
                    final Logger logger = context.logger;
                    final Account account;
                    if ((account = AccountUtils.fromOptInInfo(optInInfo)) != null) {
                        context.account = account;
                        // started is true only for optInVersion 1, and only when
                        // AccountUtils.fromOptInInfo returns an account.
                        context.started = (optInInfo.optInVersion == 1);
                    }
                    else {
                        // No matching account: fall back to the first one.
                        context.account = accounts[0];
                        context.started = false;
                    }
                }
            }
        }
        catch (Throwable t) {
            try {
                final LoggingContext loggingContext = context.loggingContext;
                final LogEventBuilder builder = LogEvent.builderFor(1364);
                builder.crashInfo = new ApplicationErrorReport.CrashInfo(t);
                loggingContext.setLoggingListener(builder.build());
            }
            catch (Throwable t2) {
                // If logging the failure itself throws, the step is completed here before
                // rethrowing, since the final call below is not reached.
                step.completeFuture();
                throw t2;
            }
        }
        step.completeFuture();
    }

    public OptInInfoCallback2(final OptInInfoStep owner, final TaskContext context) {
        super();
        this.owner = owner;
        this.context = context;
    }
}
