/*
 * Supplies a boolean flag under "Supervisor__" that defaults to false, and registers it with
 * FlagRegistry each time one is requested.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class DownloadedSplitProviderEnabledFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    /**
     * Each call obtains the factory from flagFactoryProvider anew, then builds and registers the
     * flag before returning it as Object.
     */
    @Override
    public final Object get() {
        SafePhenotypeFlag flag = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "Supervisor__").createFlag("downloaded_split_provider_enabled", false);
        FlagRegistry.register(flag);
        return flag;
    }

    public DownloadedSplitProviderEnabledFlagProvider(
            Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }


    /**
     * Static factory matching the constructor; the provider is not used until get().
     */
    public static DownloadedSplitProviderEnabledFlagProvider create(
            Provider<SafePhenotypeFlagFactory> provider) {
        return new DownloadedSplitProviderEnabledFlagProvider(provider);
    }
}
