/*
 * Supplies a string-array flag under "Supervisor__" that defaults to an empty array, and registers
 * each flag it creates before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class DisabledInstantAppsFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    @Override
    public final Object get() {
        // new String[0] gives a default list with zero entries, so nothing is listed unless
        // another value is configured.
        SafePhenotypeFlag result = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "Supervisor__").createFlag("disabled_instant_apps", new String[0]);
        FlagRegistry.register(result);
        return result;
    }

    public DisabledInstantAppsFlagProvider(
            Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }


    /**
     * Static factory; the provider is not called until get().
     */
    public static DisabledInstantAppsFlagProvider create(
            Provider<SafePhenotypeFlagFactory> provider) {
        return new DisabledInstantAppsFlagProvider(provider);
    }
}
