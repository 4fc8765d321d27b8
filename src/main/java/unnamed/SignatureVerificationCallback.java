/*
 * Callback for a signature-verification task. It records an outcome code on the LoggingContext and
 * posts to the SingleLiveEvent whether the launch should be flagged: true on an error or a false
 * result, false only on a true result.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

public final class SignatureVerificationCallback implements TaskCallback {
    final LoggingContext loggingContext;
    final SingleLiveEvent router;

    public SignatureVerificationCallback(LoggingContext loggingContext, SingleLiveEvent singleLiveEvent) {
        this.loggingContext = loggingContext;
        this.router = singleLiveEvent;
    }

    @Override
    public final void onFailure(Throwable th) {
        // An error path is treated like a failed check: it gets the same code 116 and the same
        // true value as a false result.
        LaunchPolicy.logger.logError(th, "Failed to verify signature");
        this.loggingContext.setFlag(116);
        this.router.setValue(Boolean.valueOf(true));
    }

    @Override
    public final void onSuccess(Object obj) {
        // A null result throws NullPointerException when it is unboxed below.
        Boolean bool = (Boolean) obj;
        // A true result records 115 and a false result records 116, so a verification that fails
        // and one that errors log the same code.
        this.loggingContext.setFlag(true != bool.booleanValue() ? 116 : 115);
        // The posted value is inverted. For example, a verified signature (true) posts false, and
        // an unverified one posts true.
        this.router.setValue(Boolean.valueOf(!bool.booleanValue()));
    }
}
