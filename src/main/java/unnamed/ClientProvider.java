/*
 * Provider that, on each get(), creates a CronetProvider for the injected context, calls
 * initialize() on it and returns what its engine builder builds.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class ClientProvider implements Provider {
    private final Provider contextProvider;

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        CronetProvider provider = new CronetProvider(context);
        provider.initialize();
        return provider.engineBuilder.build();
    }

    public ClientProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }
}
