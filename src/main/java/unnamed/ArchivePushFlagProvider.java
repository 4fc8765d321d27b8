/*
 * Supplies a boolean flag, false by default, built through the injected factory with a debug
 * system-property key and a phenotype prefix, then passed to FlagRegistry.register before being
 * returned.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class ArchivePushFlagProvider implements Provider {
    private final Provider factoryProvider;

    public ArchivePushFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        // Each call fetches the factory again and builds a new flag. Nothing is cached here.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withSystemProperty("debug.aia.archive_push").withPhenotypePrefix("InstantApps__").createFlag("enable_apk_dna_archive_push", false);
        FlagRegistry.register(createFlag);
        return createFlag;
    }

    public static ArchivePushFlagProvider create(Provider provider) {
        return new ArchivePushFlagProvider(provider);
    }
}
