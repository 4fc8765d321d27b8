/*
 * Supplies a new ArchivePathBuilder on each get call from five injected providers: three base path
 * flags, the rewrite policy and the token source, passed on in that order.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class ArchivePathBuilderFactory implements Provider {

    private final Provider baseFlag;
    private final Provider altFlag;
    private final Provider tempFlag;
    private final Provider policyProvider;
    private final Provider tokenProvider;

    @Override
    public final Object get() {
        SafePhenotypeFlag baseValue = (SafePhenotypeFlag) baseFlag.get();
        SafePhenotypeFlag altValue = (SafePhenotypeFlag) altFlag.get();
        SafePhenotypeFlag tempValue = (SafePhenotypeFlag) tempFlag.get();
        // The policy and token providers are cast to their concrete provider classes, so handing
        // this factory any other Provider implementation fails with ClassCastException when get
        // runs, not at construction.
        ApkRewriteHelper policy = ((ApkRewriteHelperFactory) this.policyProvider).get();
        LocalArchiveStorage storage = ((LocalArchiveStorageProvider) tokenProvider).get();
        return new ArchivePathBuilder(baseValue, altValue, tempValue, policy, storage);
    }

    public ArchivePathBuilderFactory(Provider baseFlag, Provider altFlag,
            Provider tempFlag, Provider policyProvider, Provider tokenProvider) {
        this.baseFlag = baseFlag;
        this.altFlag = altFlag;
        this.tempFlag = tempFlag;
        this.policyProvider = policyProvider;
        this.tokenProvider = tokenProvider;
    }

    /**
     * Static equivalent of the constructor; callers must keep the same argument order, since all
     * five parameters share the raw Provider type.
     */
    public static ArchivePathBuilderFactory create(Provider baseFlag, Provider altFlag,
            Provider tempFlag, Provider policyProvider, Provider tokenProvider) {
        return new ArchivePathBuilderFactory(baseFlag, altFlag, tempFlag, policyProvider,
                tokenProvider);
    }
}
