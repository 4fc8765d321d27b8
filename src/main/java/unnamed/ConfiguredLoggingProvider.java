/*
 * Provider that builds a new ContextLaunchResultLogger per get call. It is made from a
 * BaseLoggingContext and a SafePhenotypeFlag, each read from its own injected provider at call
 * time.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class ConfiguredLoggingProvider implements Provider {

    @Override
    public final Object get() {
        // The casts fail with ClassCastException if a provider yields another type, and no logger
        // is built then.
        BaseLoggingContext loggingContext = (BaseLoggingContext) loggingContextProvider.get();
        SafePhenotypeFlag phenotypeFlag = (SafePhenotypeFlag) flagProvider.get();
        return new ContextLaunchResultLogger(loggingContext, phenotypeFlag);
    }

    public ConfiguredLoggingProvider(Provider loggingContextProvider, Provider flagProvider) {
        this.loggingContextProvider = loggingContextProvider;
        this.flagProvider = flagProvider;
    }

    private final Provider loggingContextProvider;
    private final Provider flagProvider;
}
