/*
 * Supplies an int flag under "InstantApps__" that defaults to 1000, with a system property name
 * handed to the factory before the flag is created and registered.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class BsdiffLoggingOperationBatchSizeFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    @Override
    public final Object get() {
        // The chain runs in order: the prefix is applied, then the system property name, and
        // createFlag is called on the factory returned by that chain.
        SafePhenotypeFlag flag = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "InstantApps__").withSystemProperty("debug.aia.bsdiff_logging_batch").createFlag(
                "bsdiff_logging_operation_batch_size", 1000);
        FlagRegistry.register(flag);
        return flag;
    }

    public BsdiffLoggingOperationBatchSizeFlagProvider(
            Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }


    /**
     * Static factory matching the constructor; the provider is not called until get().
     */
    public static BsdiffLoggingOperationBatchSizeFlagProvider create(
            Provider<SafePhenotypeFlagFactory> provider) {
        return new BsdiffLoggingOperationBatchSizeFlagProvider(provider);
    }
}
