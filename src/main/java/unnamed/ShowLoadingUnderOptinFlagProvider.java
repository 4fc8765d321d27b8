/*
 * Supplies the boolean flag "show_loading_under_optin" under "Supervisor__". Each get() obtains
 * the factory from the wrapped provider, scopes it, creates the flag with false and registers it
 * with FlagRegistry. It returns the flag as an Object, so the injecting side must cast.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class ShowLoadingUnderOptinFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__");
        final String s = "show_loading_under_optin";
        final boolean b = false;
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, b);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public ShowLoadingUnderOptinFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }

    /**
     * Returns a new provider on each call, wrapping the given factory provider; it adds nothing
     * over the constructor.
     */
    public static ShowLoadingUnderOptinFlagProvider create(final Provider factoryProvider) {
        return new ShowLoadingUnderOptinFlagProvider(factoryProvider);
    }
}
