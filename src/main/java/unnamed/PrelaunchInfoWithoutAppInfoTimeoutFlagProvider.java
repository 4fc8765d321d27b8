/*
 * Creates the long flag "supervisor_prelaunch_info_without_app_info_timeout_ms" under
 * "Supervisor__". get() fetches and scopes the factory, creates the flag with 750L, registers it
 * with FlagRegistry and returns it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class PrelaunchInfoWithoutAppInfoTimeoutFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__");
        final String s = "supervisor_prelaunch_info_without_app_info_timeout_ms";
        // Also a long literal, so the long overload of createFlag is used; 750 is one twentieth of
        // the 15000 given to the with-app-info variant.
        final long n = 750L;
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, n);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public PrelaunchInfoWithoutAppInfoTimeoutFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }
}
