package unnamed;

import android.os.Bundle;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Each value has a companion Set flag, so an explicit null from a setter is told apart from never
 * calling it.
 */
public final class LaunchDataBuilder {
    private String callingPackageName;
    private boolean callingPackageNameSet;
    private String instantAppPackageName;
    private boolean instantAppPackageNameSet;
    /**
     * These two have no setter. Callers assign the value and its flag directly, or build() ignores
     * the value.
     */
    public String integratorLaunchToken;
    public boolean integratorLaunchTokenSet;
    public Bundle integratorLaunchState;
    public boolean integratorLaunchStateSet;
    private String launchToken;
    private boolean launchTokenSet;
    private LoggingContext loggingContext;
    private boolean loggingContextSet;

    /**
     * launchToken and loggingContext are required. All missing ones are gathered and reported in
     * one IllegalStateException. Unset strings default to null and the bundle defaults to
     * Bundle.EMPTY.
     */
    public final LaunchData2 build() {
        List arrayList = new ArrayList();
        if (!this.launchTokenSet) {
            arrayList.add("launchToken");
        }
        if (!this.loggingContextSet) {
            arrayList.add("loggingContext");
        }
        if (arrayList.isEmpty()) {
            LaunchData2 launchData2 = new LaunchData2(Objects.requireNonNull(this.launchToken), Objects.requireNonNull(this.loggingContext), null, null, null, Objects.requireNonNull(Bundle.EMPTY));
            // A second instance is built only when an optional value was set. Otherwise the
            // defaults instance is returned as is.
            if (this.instantAppPackageNameSet || this.callingPackageNameSet || this.integratorLaunchTokenSet || this.integratorLaunchStateSet) {
                String str2 = this.instantAppPackageNameSet ? this.instantAppPackageName : launchData2.instantAppPackageName;
                String str3 = this.callingPackageNameSet ? this.callingPackageName : launchData2.callingPackageName;
                String str4 = this.integratorLaunchTokenSet ? this.integratorLaunchToken : launchData2.integratorLaunchToken;
                Bundle bundle = launchData2.integratorLaunchState;
                // An integratorLaunchState set to null fails here with NullPointerException,
                // because LaunchData2 requires a bundle.
                if (this.integratorLaunchStateSet) {
                    Bundle bundle2 = this.integratorLaunchState;
                    bundle2.getClass();
                    bundle = bundle2;
                }
                String str5 = launchData2.launchToken;
                LoggingContext loggingContext = launchData2.loggingContext;
                str5.getClass();
                loggingContext.getClass();
                bundle.getClass();
                return new LaunchData2(str5, loggingContext, str2, str3, str4, bundle);
            }
            return launchData2;
        }
        // With neither required value set, the message names both launchToken and loggingContext.
        String strA = Strings.concat("Parameters must be set ", arrayList);
        throw new IllegalStateException(strA.toString());
    }

    public final void setCallingPackageName(String str) {
        this.callingPackageName = str;
        this.callingPackageNameSet = true;
    }

    public final void setInstantAppPackageName(String str) {
        this.instantAppPackageName = str;
        this.instantAppPackageNameSet = true;
    }

    /**
     * Null is rejected at once, unlike the package-name setters, which accept it.
     */
    public final void setLaunchToken(String str) {
        str.getClass();
        this.launchToken = str;
        this.launchTokenSet = true;
    }

    public final void setLoggingContext(LoggingContext loggingContext) {
        loggingContext.getClass();
        this.loggingContext = loggingContext;
        this.loggingContextSet = true;
    }
}
