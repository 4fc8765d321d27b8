/*
 * Creates a boolean flag, false by default, under the "Supervisor__" prefix with no
 * system-property key, and registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class MicrodumpLoggingFlagProvider implements Provider {
    private final Provider factoryProvider;

    public MicrodumpLoggingFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        // A fresh flag is built and registered on every call.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("Supervisor__").createFlag("enable_microdump_logging", false);
        FlagRegistry.register(createFlag);
        return createFlag;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static MicrodumpLoggingFlagProvider create(Provider provider) {
        return new MicrodumpLoggingFlagProvider(provider);
    }
}
