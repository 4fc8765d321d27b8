/*
 * Produces the int flag "optin_ux_experiment" under the "OptIn__" prefix. Each get() obtains the
 * factory, scopes it, creates the flag with 4, registers it with FlagRegistry and returns it,
 * repeating every step on every call.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class OptinUxExperimentFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("OptIn__");
        final String s = "optin_ux_experiment";
        // Kept as int so createFlag's int overload is chosen; a long literal here would change the
        // overload and with it the flag's value type.
        final int n = 4;
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, n);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public OptinUxExperimentFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }

    public static OptinUxExperimentFlagProvider create(final Provider factoryProvider) {
        return new OptinUxExperimentFlagProvider(factoryProvider);
    }
}
