/*
 * Supplies the int flag "optin_num_retries" under "Supervisor__". get() takes the factory from the
 * injected provider, scopes it, creates the flag with 3, registers it with FlagRegistry and
 * returns it. create() is a static shortcut for the constructor.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class OptinNumRetriesFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__");
        final String s = "optin_num_retries";
        // The int type selects the int overload of createFlag; 3 is handed over as is, with no
        // range check in this class.
        final int n = 3;
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, n);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public OptinNumRetriesFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }

    public static OptinNumRetriesFlagProvider create(final Provider factoryProvider) {
        return new OptinNumRetriesFlagProvider(factoryProvider);
    }
}
