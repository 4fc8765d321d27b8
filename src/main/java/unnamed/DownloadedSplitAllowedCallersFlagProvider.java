/*
 * Supplies a string-array flag under "Supervisor__" whose default holds a single package name, and
 * registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class DownloadedSplitAllowedCallersFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    @Override
    public final Object get() {
        // Unlike the empty-array defaults used by other list flags, this default has exactly one
        // entry, so one caller package is listed even when nothing else is configured.
        SafePhenotypeFlag result = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "Supervisor__").createFlag("downloaded_split_allowed_callers",
                new String[]{"com.android.vending"});
        FlagRegistry.register(result);
        return result;
    }

    public DownloadedSplitAllowedCallersFlagProvider(
            Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }


    /**
     * Static factory; the provider is kept for later and not called here.
     */
    public static DownloadedSplitAllowedCallersFlagProvider create(
            Provider<SafePhenotypeFlagFactory> provider) {
        return new DownloadedSplitAllowedCallersFlagProvider(provider);
    }
}
