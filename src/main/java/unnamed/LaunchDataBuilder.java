/*
 * Collects launch fields through setters and turns them into a LaunchData2. Each field has a flag
 * that records whether it was assigned, so build() decides by flag, not by null. build() requires
 * the launch token and logging context and fills any unset optional field with a default: null for
 * the strings and Bundle.EMPTY for the state.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class LaunchDataBuilder {
    private String callingPackageName;
    /**
     * build() never clears these flags, so calling it again yields a LaunchData2 with the same
     * values.
     */
    private boolean callingPackageNameSet;
    private String instantAppPackageName;
    private boolean instantAppPackageNameSet;
    /**
     * The integrator fields are public and have no setters here, so callers assign the value and
     * its flag directly. A value assigned without its flag is ignored by build().
     */
    public String integratorLaunchToken;
    public boolean integratorLaunchTokenSet;
    public Bundle integratorLaunchState;
    public boolean integratorLaunchStateSet;
    private String launchToken;
    private boolean launchTokenSet;
    private LoggingContext loggingContext;
    private boolean loggingContextSet;

    public final LaunchData2 build() {
        // Gathers the names of all unset required fields so that one exception can list every one
        // of them.
        List missing = new ArrayList();
        if (!this.launchTokenSet) {
            missing.add("launchToken");
        }
        if (!this.loggingContextSet) {
            missing.add("loggingContext");
        }
        if (missing.isEmpty()) {
            // Defaults object: the two required values, null optional strings and an empty Bundle.
            // It is returned unchanged when no optional flag is set.
            LaunchData2 defaults = new LaunchData2(Objects.requireNonNull(this.launchToken), Objects.requireNonNull(this.loggingContext), null, null, null, Objects.requireNonNull(Bundle.EMPTY));
            if (this.instantAppPackageNameSet || this.callingPackageNameSet || this.integratorLaunchTokenSet || this.integratorLaunchStateSet) {
                String instantAppPackageName = this.instantAppPackageNameSet ? this.instantAppPackageName : defaults.instantAppPackageName;
                String callingPackageName = this.callingPackageNameSet ? this.callingPackageName : defaults.callingPackageName;
                String integratorLaunchToken = this.integratorLaunchTokenSet ? this.integratorLaunchToken : defaults.integratorLaunchToken;
                Bundle integratorLaunchState = defaults.integratorLaunchState;
                if (this.integratorLaunchStateSet) {
                    Bundle state = this.integratorLaunchState;
                    // A null Bundle assigned with its flag set throws NullPointerException here
                    // instead of falling back to Bundle.EMPTY.
                    state.getClass();
                    integratorLaunchState = state;
                }
                // The required values come back out of the defaults object, which already holds
                // the builder's token and logging context.
                String launchToken = defaults.launchToken;
                LoggingContext loggingContext = defaults.loggingContext;
                launchToken.getClass();
                loggingContext.getClass();
                integratorLaunchState.getClass();
                return new LaunchData2(launchToken, loggingContext, instantAppPackageName, callingPackageName, integratorLaunchToken, integratorLaunchState);
            }
            return defaults;
        }
        // For example, if neither required setter was called, the message names both launchToken
        // and loggingContext before the IllegalStateException is thrown.
        String message = Strings.concat("Parameters must be set ", missing);
        throw new IllegalStateException(message.toString());
    }

    public final void setCallingPackageName(String callingPackageName) {
        this.callingPackageName = callingPackageName;
        this.callingPackageNameSet = true;
    }

    public final void setInstantAppPackageName(String instantAppPackageName) {
        this.instantAppPackageName = instantAppPackageName;
        this.instantAppPackageNameSet = true;
    }

    public final void setLaunchToken(String launchToken) {
        // Rejects null at once, so launchTokenSet can only be true with a non-null token.
        launchToken.getClass();
        this.launchToken = launchToken;
        this.launchTokenSet = true;
    }

    public final void setLoggingContext(LoggingContext loggingContext) {
        loggingContext.getClass();
        this.loggingContext = loggingContext;
        this.loggingContextSet = true;
    }
}
