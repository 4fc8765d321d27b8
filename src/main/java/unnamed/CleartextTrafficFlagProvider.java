/*
 * Creates a boolean flag, false by default, from the injected factory with a phenotype prefix and
 * a debug system-property key. It registers the flag with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class CleartextTrafficFlagProvider implements Provider {
    private final Provider factoryProvider;

    public CleartextTrafficFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        // Registration runs on every call before the return, so every flag handed out has passed
        // through FlagRegistry.register.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("InstantApps__").withSystemProperty("debug.aia.cleartext_traffic").createFlag("enable_cleartext_traffic", false);
        FlagRegistry.register(createFlag);
        return createFlag;
    }

    public static CleartextTrafficFlagProvider create(Provider provider) {
        return new CleartextTrafficFlagProvider(provider);
    }
}
