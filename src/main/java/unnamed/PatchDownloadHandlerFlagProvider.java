/*
 * Creates a boolean flag, false by default, with a phenotype prefix and a debug system-property
 * key, and registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class PatchDownloadHandlerFlagProvider implements Provider {
    private final Provider factoryProvider;

    public PatchDownloadHandlerFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        // This prefix is shared with PatchedUpdateFlagProvider, though each provider builds and
        // registers its own flag.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("PhoneskyInstaller__").withSystemProperty("debug.aia.patch_dl_handler").createFlag("enable_patch_supported_archive_download_handler", false);
        FlagRegistry.register(createFlag);
        return createFlag;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static PatchDownloadHandlerFlagProvider create(Provider provider) {
        return new PatchDownloadHandlerFlagProvider(provider);
    }
}
