/*
 * Supplies the String flag "scs_compression_suffix" under "SupervisorNetwork__". get() fetches and
 * scopes the factory, creates the flag with a fixed suffix string, registers it with FlagRegistry
 * and returns it. create() wraps the constructor.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class ScsCompressionSuffixFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("SupervisorNetwork__");
        final String s = "scs_compression_suffix";
        // The leading slash is part of the value passed to createFlag; this class joins it to
        // nothing itself, and every get() passes the same constant.
        final String defaultSuffix = "/brotli-q9w14";
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, defaultSuffix);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public ScsCompressionSuffixFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }

    public static ScsCompressionSuffixFlagProvider create(final Provider factoryProvider) {
        return new ScsCompressionSuffixFlagProvider(factoryProvider);
    }
}
