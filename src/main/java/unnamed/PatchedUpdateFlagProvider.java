/*
 * Creates a boolean flag, false by default, with a phenotype prefix and a debug system-property
 * key, and registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class PatchedUpdateFlagProvider implements Provider {
    private final Provider factoryProvider;

    public PatchedUpdateFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        // Shares its phenotype prefix and false default with PatchDownloadHandlerFlagProvider.
        // Only the flag name and system-property key differ.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("PhoneskyInstaller__").withSystemProperty("debug.aia.patched_update").createFlag("enable_apk_dna_archive_update_by_patch", false);
        FlagRegistry.register(createFlag);
        return createFlag;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static PatchedUpdateFlagProvider create(Provider provider) {
        return new PatchedUpdateFlagProvider(provider);
    }
}
