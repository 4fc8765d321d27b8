/*
 * Injection provider that creates a new ApkFileCacheManager on every get() from the context and
 * helper that its two providers supply.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class ApkFileCacheManagerFactory implements Provider {
    private final Provider contextProvider;
    private final Provider versionTableProvider;

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        // The second provider is cast to ApkRewriteHelperFactory, so wiring any other provider
        // type here fails with ClassCastException on get().
        ApkRewriteHelper versionTable = ((ApkRewriteHelperFactory) versionTableProvider).get();
        return new ApkFileCacheManager(context, versionTable);
    }

    public ApkFileCacheManagerFactory(Provider contextProvider, Provider versionTableProvider) {
        this.contextProvider = contextProvider;
        this.versionTableProvider = versionTableProvider;
    }
}
