/*
 * Produces the boolean flag "odyssey_flush_on_upload" under the "Logging__" prefix. get() fetches
 * a SafePhenotypeFlagFactory, scopes it, creates the flag with false, registers it with
 * FlagRegistry and returns it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class FlushOnUploadFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        // Each get() repeats the whole chain, registration included; the class keeps no reference
        // to a flag it built before.
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("Logging__");
        final String s = "odyssey_flush_on_upload";
        final boolean b = false;
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, b);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public FlushOnUploadFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }
}
