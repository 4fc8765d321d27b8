/*
 * Creates a boolean flag that is false by default under the "Supervisor__" prefix, with no
 * system-property key, and registers it with FlagRegistry before handing it back.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class BreakpadFlagProvider implements Provider {
    /**
     * The factory comes through a provider, so it is requested anew on each get call.
     */
    private final Provider factoryProvider;

    public BreakpadFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("Supervisor__").createFlag("enable_breakpad", false);
        FlagRegistry.register(createFlag);
        return createFlag;
    }

    public static BreakpadFlagProvider create(Provider provider) {
        return new BreakpadFlagProvider(provider);
    }
}
