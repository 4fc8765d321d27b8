/*
 * Builds a new DownloadCacheConfig on each get call, pulling the context and the flag from their
 * own providers each time.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class DownloadCacheConfigProvider implements Provider {
    public DownloadCacheConfigProvider(Provider contextProvider, Provider flagProvider) {
        this.contextProvider = contextProvider;
        this.flagProvider = flagProvider;
    }
    private final Provider contextProvider;
    private final Provider flagProvider;

    @Override
    public final Object get() {
        // The arguments are fetched in constructor order, and each cast throws ClassCastException
        // if a provider returns an unexpected type.
        return new DownloadCacheConfig(
                (Context) contextProvider.get(),
                (SafePhenotypeFlag) flagProvider.get()
        );
    }
}
