/*
 * Provider that builds an engine through CronetFactory.createEngine. Its inputs are the injected
 * context, a base logging context and two phenotype flags, one read as a Boolean and one as a
 * List.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import java.util.List;

import javax.inject.Provider;

public final class CreateEngineProvider implements Provider {
    private final Provider contextProvider;
    private final Provider loggingContextProvider;
    private final Provider flagProvider;
    private final Provider enabledFlagProvider;

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        BaseLoggingContext loggingContext = (BaseLoggingContext) loggingContextProvider.get();
        SafePhenotypeFlag flag = (SafePhenotypeFlag) flagProvider.get();
        // Flag values are read on every get(), so each engine is built with the flags' values at
        // that moment. The Boolean is passed on boxed, exactly as read.
        Boolean enabled = (Boolean) ((SafePhenotypeFlag) enabledFlagProvider.get()).get();

        // Only the list flag's current value reaches the factory, not the flag object itself.
        return CronetFactory.createEngine(context, loggingContext, enabled, (List) flag.get());
    }

    public CreateEngineProvider(Provider contextProvider, Provider loggingContextProvider, Provider flagProvider, Provider enabledFlagProvider) {
        this.contextProvider = contextProvider;
        this.loggingContextProvider = loggingContextProvider;
        this.flagProvider = flagProvider;
        this.enabledFlagProvider = enabledFlagProvider;
    }
}
