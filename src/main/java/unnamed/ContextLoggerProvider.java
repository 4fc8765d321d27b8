/*
 * Provider that wraps the Context from its injected provider in a new LaunchResultBroadcaster on
 * each get call. That is the type CompositeLoggerProvider casts its second provider's result to.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class ContextLoggerProvider implements Provider {
    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        return new LaunchResultBroadcaster(context);
    }

    public ContextLoggerProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    private final Provider contextProvider;
}
