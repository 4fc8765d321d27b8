/*
 * Immutable value holding one launch's data: a required launch token, logging context and
 * integrator state Bundle, plus an optional instant app package name, calling package name and
 * integrator token. Equality and hashing cover all six fields.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

public final class LaunchData2 {
    public final String callingPackageName;
    public final String integratorLaunchToken;
    public final Bundle integratorLaunchState;
    public final String instantAppPackageName;
    public final String launchToken;
    public final LoggingContext loggingContext;

    public LaunchData2(String launchToken, LoggingContext loggingContext, String instantAppPackageName, String callingPackageName, String integratorLaunchToken, Bundle integratorLaunchState) {
        // These getClass() calls act as null checks: a null token, logging context or state Bundle
        // throws NullPointerException here, while the three other strings may be null.
        launchToken.getClass();
        loggingContext.getClass();
        integratorLaunchState.getClass();
        this.launchToken = launchToken;
        this.loggingContext = loggingContext;
        this.instantAppPackageName = instantAppPackageName;
        this.callingPackageName = callingPackageName;
        this.integratorLaunchToken = integratorLaunchToken;
        this.integratorLaunchState = integratorLaunchState;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LaunchData2)) {
            return false;
        }
        LaunchData2 that = (LaunchData2) other;
        // Field order matches hashCode; a field added to one method must be added to the other so
        // that equal objects keep equal hashes.
        return Strings.areEqual(this.launchToken, that.launchToken) && Strings.areEqual(this.loggingContext, that.loggingContext) && Strings.areEqual(this.instantAppPackageName, that.instantAppPackageName) && Strings.areEqual(this.callingPackageName, that.callingPackageName) && Strings.areEqual(this.integratorLaunchToken, that.integratorLaunchToken) && Strings.areEqual(this.integratorLaunchState, that.integratorLaunchState);
    }

    public final int hashCode() {
        // Uses the usual multiply-by-31 hash. The three fields the constructor null-checks are
        // hashed directly, and each nullable string adds 0 when null. For example, with only token
        // and context set, each nullable field adds 0 before the next multiply.
        int result = ((this.launchToken.hashCode() * 31) + this.loggingContext.hashCode()) * 31;
        String instantAppPackageName = this.instantAppPackageName;
        result = (result + (instantAppPackageName == null ? 0 : instantAppPackageName.hashCode())) * 31;
        String callingPackageName = this.callingPackageName;
        result = (result + (callingPackageName == null ? 0 : callingPackageName.hashCode())) * 31;
        String integratorLaunchToken = this.integratorLaunchToken;
        return ((result + (integratorLaunchToken != null ? integratorLaunchToken.hashCode() : 0)) * 31) + this.integratorLaunchState.hashCode();
    }

    /**
     * Prints the launch token and integrator state in full, so logging this value records them
     * too.
     */
    public final String toString() {
        return "LaunchData(launchToken=" + this.launchToken + ", loggingContext=" + this.loggingContext + ", instantAppPackageName=" + this.instantAppPackageName + ", callingPackageName=" + this.callingPackageName + ", integratorLaunchToken=" + this.integratorLaunchToken + ", integratorLaunchState=" + this.integratorLaunchState + ")";
    }
}
