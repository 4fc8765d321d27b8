/*
 * Builds the list flag "quic_hint_host_names" under "SupervisorNetwork__". get() fetches and
 * scopes the factory, creates the flag from the name plus two host-name strings, registers it with
 * FlagRegistry and returns it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class QuicHintHostNamesFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("SupervisorNetwork__");
        final String s = "quic_hint_host_names";
        final String firstHostName = "playatoms-pa.googleapis.com";
        // The two host names go in as separate trailing arguments, in this order; adding a host
        // means appending another argument to this call.
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, firstHostName, "playatoms.googleusercontent.com");
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public QuicHintHostNamesFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }
}
