/*
 * Provider that returns ContextInstances.create for the injected context, calling it afresh on
 * every get().
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class ContextInstancesProvider implements Provider {
    private final Provider contextProvider;

    @Override
    public final Object get() {
        return ContextInstances.create((Context) contextProvider.get());
    }

    public ContextInstancesProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }
}
