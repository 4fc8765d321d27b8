/*
 * Builds a new FlagGatedStep on each get from the current context and DeferredTask supplied by the
 * two providers. Neither value is checked here, so a null from either provider reaches the step's
 * constructor unchanged.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class FlagGatedStepProvider
    implements Provider
{
    private final Provider contextProvider;
    private final Provider deviceFlagsProvider;

    @Override
    public final FlagGatedStep get() {
        final Context context = (Context)this.contextProvider.get();
        final DeferredTask deferredTask = (DeferredTask)this.deviceFlagsProvider.get();
        final FlagGatedStep instance = new FlagGatedStep(context, deferredTask);
        return instance;
    }

    public FlagGatedStepProvider(final Provider contextProvider, final Provider deviceFlagsProvider) {
        super();
        this.contextProvider = contextProvider;
        this.deviceFlagsProvider = deviceFlagsProvider;
    }
}
