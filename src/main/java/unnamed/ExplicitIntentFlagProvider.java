/*
 * Creates a boolean flag, false by default, under the "Supervisor__" prefix with a debug
 * system-property key, and registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

/**
 * Has no static create method, so instances come from the constructor.
 */
public final class ExplicitIntentFlagProvider implements Provider {
    private final Provider factoryProvider;

    public ExplicitIntentFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("Supervisor__").withSystemProperty("debug.aia.explicit_intent").createFlag("enable_explicit_intent_resolution", false);
        FlagRegistry.register(createFlag);
        return createFlag;
    }
}
