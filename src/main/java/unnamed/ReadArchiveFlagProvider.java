/*
 * Creates a boolean flag, false by default, under the "Supervisor__" prefix with no
 * system-property key, and registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class ReadArchiveFlagProvider implements Provider {
    private final Provider factoryProvider;

    public ReadArchiveFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static ReadArchiveFlagProvider create(Provider provider) {
        return new ReadArchiveFlagProvider(provider);
    }

    @Override
    public final Object get() {
        // Each call builds and registers a new flag, and nothing is cached.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("Supervisor__").createFlag("enable_read_archive_from_phonesky", false);
        FlagRegistry.register(createFlag);
        return createFlag;
    }
}
