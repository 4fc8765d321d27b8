/*
 * Provider that builds a new ServiceBlocker on every get() call. It fetches its two flags from
 * their injected providers at that moment, so the flag providers are consulted per call rather
 * than at construction.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.config.ServiceBlocker;

import javax.inject.Provider;

public final class ServiceBlockerFactory implements Provider {

    private final Provider flagProvider;
    private final Provider otherFlagProvider;

    @Override
    public final Object get() {
        SafePhenotypeFlag flag = (SafePhenotypeFlag) flagProvider.get();
        SafePhenotypeFlag otherFlag = (SafePhenotypeFlag) otherFlagProvider.get();
        return new ServiceBlocker(flag, otherFlag);
    }

    public ServiceBlockerFactory(Provider flagProvider, Provider otherFlagProvider) {
        this.flagProvider = flagProvider;
        this.otherFlagProvider = otherFlagProvider;
    }
}
