/*
 * Creates a boolean flag, false by default, under the "Supervisor__" prefix with a debug
 * system-property key, and registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

/**
 * Has no static create method, so instances come only from the constructor.
 */
public final class InputAnrHandlerFlagProvider implements Provider {
    private final Provider factoryProvider;

    public InputAnrHandlerFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("Supervisor__").withSystemProperty("debug.aia.handle_anr").createFlag("enable_input_dispatching_anr_handler", false);
        FlagRegistry.register(createFlag);
        return createFlag;
    }
}
