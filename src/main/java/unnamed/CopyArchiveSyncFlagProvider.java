/*
 * Creates a boolean flag that defaults to true, setting a debug system-property key before the
 * "Supervisor__" prefix. It registers the flag with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class CopyArchiveSyncFlagProvider implements Provider {
    private final Provider factoryProvider;

    public CopyArchiveSyncFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        // A new flag object is built and registered per call, and the provider keeps no reference
        // to it.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withSystemProperty("debug.aia.sync_copy").withPhenotypePrefix("Supervisor__").createFlag("enable_copy_archive_from_phonesky_sync", true);
        FlagRegistry.register(createFlag);
        return createFlag;
    }

    public static CopyArchiveSyncFlagProvider create(Provider provider) {
        return new CopyArchiveSyncFlagProvider(provider);
    }
}
