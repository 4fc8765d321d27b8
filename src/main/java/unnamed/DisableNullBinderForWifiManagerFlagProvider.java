/*
 * Supplies a boolean phenotype flag. get() takes a SafePhenotypeFlagFactory from the wrapped
 * provider and scopes it with "Supervisor__". It then creates
 * "disable_null_binder_for_wifi_manager" with false, registers the flag with FlagRegistry and
 * hands it back as a plain Object, so callers must cast.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class DisableNullBinderForWifiManagerFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__");
        final String s = "disable_null_binder_for_wifi_manager";
        // Declared boolean, so createFlag resolves to its boolean overload; an int literal here
        // would select the int overload instead.
        final boolean b = false;
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, b);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public DisableNullBinderForWifiManagerFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }

    /**
     * Static factory matching the constructor; each call returns a separate instance.
     */
    public static DisableNullBinderForWifiManagerFlagProvider create(final Provider factoryProvider) {
        return new DisableNullBinderForWifiManagerFlagProvider(factoryProvider);
    }
}
