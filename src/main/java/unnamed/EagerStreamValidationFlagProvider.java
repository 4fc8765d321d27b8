/*
 * Creates a boolean flag whose default is true, from a phenotype prefix and a debug
 * system-property key, and registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class EagerStreamValidationFlagProvider implements Provider {
    private final Provider factoryProvider;

    public EagerStreamValidationFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        // Each call builds and registers another flag instance, and the result is not cached
        // between calls.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("InstantApps__").withSystemProperty("debug.aia.stream_validation").createFlag("enable_eager_stream_validation", true);
        FlagRegistry.register(createFlag);
        return createFlag;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static EagerStreamValidationFlagProvider create(Provider provider) {
        return new EagerStreamValidationFlagProvider(provider);
    }
}
