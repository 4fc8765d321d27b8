/*
 * Supplies an int flag under "SupervisorNetwork__" that defaults to 16, and registers it before
 * returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class DownloadProgressWaitFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    @Override
    public final Object get() {
        // The plain int literal selects the int-valued createFlag; the flag name gives the unit as
        // milliseconds.
        SafePhenotypeFlag flag = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "SupervisorNetwork__").createFlag("download_progress_wait_millis", 16);
        FlagRegistry.register(flag);
        return flag;
    }

    public DownloadProgressWaitFlagProvider(
            Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }


    /**
     * Static factory equivalent to the constructor; the provider is first dereferenced inside
     * get().
     */
    public static DownloadProgressWaitFlagProvider create(
            Provider<SafePhenotypeFlagFactory> provider) {
        return new DownloadProgressWaitFlagProvider(provider);
    }
}
