/*
 * Produces the int flag "user_type" under "Supervisor__". get() fetches and scopes the factory,
 * creates the flag with 0, registers it with FlagRegistry and returns it, repeating all steps on
 * every call.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class UserTypeFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__");
        final String s = "user_type";
        // Declared int, so the int overload of createFlag is chosen over the long one the
        // prelaunch timeout providers use.
        final int n = 0;
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, n);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public UserTypeFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }
}
