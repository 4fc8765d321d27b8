/*
 * Supplies a new ApkRewriteHelper on each get call, pulling the mode flag and then the allowlist
 * flag from the two injected providers and passing them to the helper's constructor in that order.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class ApkRewriteHelperFactory implements Provider {

    private final Provider flagProvider;
    private final Provider allowlistProvider;

    @Override
    public final ApkRewriteHelper get() {
        SafePhenotypeFlag flagValue = (SafePhenotypeFlag) flagProvider.get();
        SafePhenotypeFlag allowlistValue = (SafePhenotypeFlag) allowlistProvider.get();
        return new ApkRewriteHelper(flagValue, allowlistValue);
    }

    public ApkRewriteHelperFactory(Provider flagProvider,
            Provider allowlistProvider) {
        this.flagProvider = flagProvider;
        this.allowlistProvider = allowlistProvider;
    }
}
