/*
 * Supplies a boolean flag under "Supervisor__" that defaults to true, with a system property name
 * given to the factory before the flag is created and registered.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class DisableLocalContentProviderHandlingFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    @Override
    public final Object get() {
        // The prefix is applied first, then the property name, and createFlag is called on the
        // factory that results from both.
        SafePhenotypeFlag flag = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "Supervisor__").withSystemProperty("debug.aia.no_local_cp").createFlag(
                "disable_local_content_provider_handling", true);
        FlagRegistry.register(flag);
        return flag;
    }

    /**
     * This class is built only through this constructor; it has no static create method.
     */
    public DisableLocalContentProviderHandlingFlagProvider(
            Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }
}
