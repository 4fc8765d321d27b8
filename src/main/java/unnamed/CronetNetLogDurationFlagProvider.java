/*
 * Supplies a long flag under the "SupervisorNetwork__" prefix that defaults to -1, and registers
 * it before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class CronetNetLogDurationFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    @Override
    public final Object get() {
        // The L suffix makes -1 a long, which selects the long-valued createFlag rather than an
        // int one.
        SafePhenotypeFlag flag = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "SupervisorNetwork__").createFlag("cronet_net_log_duration_millis", -1L);
        FlagRegistry.register(flag);
        return flag;
    }

    /**
     * This class has only a constructor and no static create method.
     */
    public CronetNetLogDurationFlagProvider(Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }
}
