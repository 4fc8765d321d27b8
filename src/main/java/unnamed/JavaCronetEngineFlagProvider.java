/*
 * Creates a boolean flag, false by default, under the "SupervisorNetwork__" prefix with a debug
 * system-property key, and registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

/**
 * No static create method exists, so the constructor is the only way to build one.
 */
public final class JavaCronetEngineFlagProvider implements Provider {
    private final Provider factoryProvider;

    public JavaCronetEngineFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("SupervisorNetwork__").withSystemProperty("debug.aia.use_java_cronet").createFlag("enable_java_cronet_engine", false);
        FlagRegistry.register(createFlag);
        return createFlag;
    }
}
