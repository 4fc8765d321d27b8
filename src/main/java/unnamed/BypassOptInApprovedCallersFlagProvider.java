/*
 * Supplies a string-array flag under the "OptIn__" prefix that defaults to an empty array, and
 * registers it with FlagRegistry on every get().
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class BypassOptInApprovedCallersFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    @Override
    public final Object get() {
        // new String[0] makes the default a list with zero entries, so no caller is listed unless
        // another value is supplied.
        SafePhenotypeFlag result = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "OptIn__").createFlag("bypass_opt_in_approved_callers", new String[0]);
        FlagRegistry.register(result);
        return result;
    }

    public BypassOptInApprovedCallersFlagProvider(
            Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }


    /**
     * Static factory; the provider is only stored and is not called until get().
     */
    public static BypassOptInApprovedCallersFlagProvider create(
            Provider<SafePhenotypeFlagFactory> provider) {
        return new BypassOptInApprovedCallersFlagProvider(provider);
    }
}
