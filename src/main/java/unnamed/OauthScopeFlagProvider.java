/*
 * Creates the String flag "odyssey_oauth_scope" under "Logging__". get() fetches and scopes the
 * factory, creates the flag with a fixed OAuth scope string, registers it with FlagRegistry and
 * returns it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class OauthScopeFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("Logging__");
        final String s = "odyssey_oauth_scope";
        // A compile-time constant, so every get() passes the same value whatever the device state,
        // unlike the sandbox-policy provider, which reads a system property.
        final String defaultScope = "oauth2:https://www.googleapis.com/auth/googleplay";
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, defaultScope);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public OauthScopeFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }
}
