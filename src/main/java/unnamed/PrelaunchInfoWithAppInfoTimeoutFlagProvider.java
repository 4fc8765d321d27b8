/*
 * Creates the long flag "supervisor_prelaunch_info_with_app_info_timeout_ms" under "Supervisor__".
 * get() fetches and scopes the factory, creates the flag with 15000L, registers it with
 * FlagRegistry and returns it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class PrelaunchInfoWithAppInfoTimeoutFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__");
        final String s = "supervisor_prelaunch_info_with_app_info_timeout_ms";
        // The L suffix makes this a long, which selects createFlag's long overload. Read as
        // milliseconds, as the name's suffix suggests, 15000 is 15 s, twenty times the 750 of the
        // without-app-info variant.
        final long n = 15000L;
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, n);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public PrelaunchInfoWithAppInfoTimeoutFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }
}
