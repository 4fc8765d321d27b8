/*
 * Supplies, through the javax.inject Provider interface, a boolean flag under the "Supervisor__"
 * prefix that defaults to false, and passes it to FlagRegistry before handing it out.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class ArchiveDownloadRequiresChargingFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    @Override
    public final Object get() {
        // The factory is fetched from the injected provider on every call, so createFlag and the
        // registration run again each time get() is invoked.
        SafePhenotypeFlag flag = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "Supervisor__").createFlag("archive_download_requires_charging_flag", false);
        FlagRegistry.register(flag);
        return flag;
    }

    public ArchiveDownloadRequiresChargingFlagProvider(
            Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }


    /**
     * Static equivalent of the constructor; the factory provider is only stored here and is first
     * read in get().
     */
    public static ArchiveDownloadRequiresChargingFlagProvider create(
            Provider<SafePhenotypeFlagFactory> provider) {
        return new ArchiveDownloadRequiresChargingFlagProvider(provider);
    }
}
