/*
 * Creates a boolean flag, false by default, under the "Supervisor__" prefix with a debug
 * system-property key, and registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class InputStreamInstrumentationFlagProvider implements Provider {
    private final Provider factoryProvider;

    public InputStreamInstrumentationFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        // Each call fetches the factory, then builds and registers a fresh flag. Nothing is
        // cached.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("Supervisor__").withSystemProperty("debug.aia.profile_streams").createFlag("enable_input_stream_instrumentation", false);
        FlagRegistry.register(createFlag);
        return createFlag;
    }
}
