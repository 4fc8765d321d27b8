/*
 * Builds a list-style flag on each get call. It fetches a SafePhenotypeFlagFactory, scopes it with
 * the "Supervisor__" prefix, creates the flag named "whitelisted_gms_dirs" with two extra string
 * arguments, registers the result with FlagRegistry and returns it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class WhitelistedGmsDirsFlagProvider implements Provider {

    private final Provider<SafePhenotypeFlagFactory> safePhenotypeFlagFactoryProvider;

    @Override
    public Object get() {
        // The prefix call comes first in the chain, so createFlag runs on the prefixed factory
        // rather than the raw one. The name is the first argument and "chimera" and "vision"
        // follow it.
        SafePhenotypeFlag result =
                ((SafePhenotypeFlagFactory) this.safePhenotypeFlagFactoryProvider.get())
                        .withPhenotypePrefix("Supervisor__")
                        .createFlag(
                                (String) "whitelisted_gms_dirs",
                                "chimera",
                                "vision");
        // Registration precedes the return and repeats on each call.
        FlagRegistry.register(result);
        return result;
    }

    public WhitelistedGmsDirsFlagProvider(
            Provider<SafePhenotypeFlagFactory> safePhenotypeFlagFactoryProvider) {
        this.safePhenotypeFlagFactoryProvider = safePhenotypeFlagFactoryProvider;
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static WhitelistedGmsDirsFlagProvider create(
            Provider<SafePhenotypeFlagFactory> safePhenotypeFlagFactoryProvider) {
        return new WhitelistedGmsDirsFlagProvider(safePhenotypeFlagFactoryProvider);
    }
}
