package unnamed;

import android.content.SharedPreferences;

import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

/**
 * Creates instances of {@link SharedPrefsOptInPolicy} for dependency injection.
 */
public final class SharedPrefsOptInPolicyFactory implements Provider {
    private final Provider preferencesProvider;
    private final Provider maxDeclinesFlagProvider;
    private final Provider declineIntervalFlagProvider;
    private final Provider loggingContextProvider;

    private final Provider clockProvider;

    /**
     * Provider order is preferences, max declines flag, decline interval flag, logging context,
     * then clock. create() takes the same order.
     */
    public SharedPrefsOptInPolicyFactory(Provider preferencesProvider,
            Provider maxDeclinesFlagProvider, Provider declineIntervalFlagProvider,
            Provider loggingContextProvider, Provider clockProvider) {
        this.preferencesProvider = preferencesProvider;
        this.maxDeclinesFlagProvider = maxDeclinesFlagProvider;
        this.declineIntervalFlagProvider = declineIntervalFlagProvider;
        this.loggingContextProvider = loggingContextProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        // Every call resolves all five providers in this order and builds a new policy. A provider
        // yielding another type makes its cast throw ClassCastException.
        SharedPreferences preferences = (SharedPreferences) this.preferencesProvider.get();
        SafePhenotypeFlag maxDeclinesFlag = (SafePhenotypeFlag) this.maxDeclinesFlagProvider.get();
        SafePhenotypeFlag declineIntervalFlag = (SafePhenotypeFlag) this.declineIntervalFlagProvider.get();
        BaseLoggingContext baseLoggingContext = (BaseLoggingContext) this.loggingContextProvider.get();
        Clock clock = (Clock) this.clockProvider.get();
        return new SharedPrefsOptInPolicy(preferences, maxDeclinesFlag, declineIntervalFlag, baseLoggingContext);
    }

    public static SharedPrefsOptInPolicyFactory create(Provider preferencesProvider,
            Provider maxDeclinesFlagProvider, Provider declineIntervalFlagProvider, Provider loggingContextProvider, Provider clockProvider) {
        return new SharedPrefsOptInPolicyFactory(preferencesProvider, maxDeclinesFlagProvider, declineIntervalFlagProvider, loggingContextProvider, clockProvider);
    }
}
