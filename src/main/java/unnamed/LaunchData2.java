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

    /**
     * Arguments are launchToken, loggingContext, instantAppPackageName, callingPackageName,
     * integratorLaunchToken, integratorLaunchState. The first two and the bundle must be non-null,
     * or getClass() throws NullPointerException. The three middle strings may be null.
     */
    public LaunchData2(String str, LoggingContext loggingContext, String str2, String str3, String str4, Bundle bundle) {
        str.getClass();
        loggingContext.getClass();
        bundle.getClass();
        this.launchToken = str;
        this.loggingContext = loggingContext;
        this.instantAppPackageName = str2;
        this.callingPackageName = str3;
        this.integratorLaunchToken = str4;
        this.integratorLaunchState = bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LaunchData2)) {
            return false;
        }
        LaunchData2 launchData2 = (LaunchData2) obj;
        // All six fields take part, so two launches with the same token but different package
        // names are not equal.
        return Strings.areEqual(this.launchToken, launchData2.launchToken) && Strings.areEqual(this.loggingContext, launchData2.loggingContext) && Strings.areEqual(this.instantAppPackageName, launchData2.instantAppPackageName) && Strings.areEqual(this.callingPackageName, launchData2.callingPackageName) && Strings.areEqual(this.integratorLaunchToken, launchData2.integratorLaunchToken) && Strings.areEqual(this.integratorLaunchState, launchData2.integratorLaunchState);
    }

    public final int hashCode() {
        // The three nullable strings contribute 0 when null, which keeps hashCode consistent with
        // equals for absent values.
        int iXr = ((this.launchToken.hashCode() * 31) + this.loggingContext.hashCode()) * 31;
        String str = this.instantAppPackageName;
        int iHashCode = (iXr + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.callingPackageName;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.integratorLaunchToken;
        return ((iHashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31) + this.integratorLaunchState.hashCode();
    }

    /**
     * Prints as LaunchData(...) rather than the class name.
     */
    public final String toString() {
        String str = this.launchToken;
        LoggingContext loggingContext = this.loggingContext;
        return "LaunchData(launchToken=" + str + ", loggingContext=" + loggingContext + ", instantAppPackageName=" + this.instantAppPackageName + ", callingPackageName=" + this.callingPackageName + ", integratorLaunchToken=" + this.integratorLaunchToken + ", integratorLaunchState=" + this.integratorLaunchState + ")";
    }
}
