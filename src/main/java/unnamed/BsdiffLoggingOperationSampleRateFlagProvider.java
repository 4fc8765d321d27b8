/*
 * Supplies a double flag under "InstantApps__" that defaults to 0.0, with a system property name
 * given to the factory before the flag is created and registered.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class BsdiffLoggingOperationSampleRateFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    @Override
    public final Object get() {
        // Writing the default as 0.0d rather than 0 selects the double-valued createFlag; an int
        // literal would select a different overload.
        SafePhenotypeFlag flag = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "InstantApps__").withSystemProperty("debug.aia.bsdiff_sample_rate").createFlag(
                "bsdiff_logging_operation_sample_rate", 0.0d);
        FlagRegistry.register(flag);
        return flag;
    }

    public BsdiffLoggingOperationSampleRateFlagProvider(
            Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }


    /**
     * Static factory; the stored provider is dereferenced only inside get().
     */
    public static BsdiffLoggingOperationSampleRateFlagProvider create(
            Provider<SafePhenotypeFlagFactory> provider) {
        return new BsdiffLoggingOperationSampleRateFlagProvider(provider);
    }
}
