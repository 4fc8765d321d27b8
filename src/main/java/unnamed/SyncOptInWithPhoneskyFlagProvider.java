/*
 * Produces the boolean flag "sync_supervisor_opt_in_with_phonesky_account" under "OptIn__", the
 * prefix the opt-in experiment provider also uses. get() fetches and scopes the factory, creates
 * the flag with false, registers it with FlagRegistry and returns it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class SyncOptInWithPhoneskyFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        // Nothing is cached between calls: each get() fetches the factory here and runs creation
        // and registration again.
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("OptIn__");
        final String s = "sync_supervisor_opt_in_with_phonesky_account";
        final boolean b = false;
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, b);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public SyncOptInWithPhoneskyFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }

    /**
     * Static shortcut that returns a separate instance each time.
     */
    public static SyncOptInWithPhoneskyFlagProvider create(final Provider factoryProvider) {
        return new SyncOptInWithPhoneskyFlagProvider(factoryProvider);
    }
}
