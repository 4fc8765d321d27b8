/*
 * Provider that builds a new SplitInstallListener on every get(). The context is resolved at once.
 * The process record manager provider is wrapped in a Lazy, so it is resolved only when the
 * listener first calls it.
 */
package unnamed;

import android.content.Context;

import dagger.Lazy;

import javax.inject.Provider;

public final class SplitInstallListener_Factory implements Provider {

    private final Provider contextProvider;
    private final Provider processRecordManagerProvider;

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        Lazy processRecordManagerLazy = LazyProviders.of(processRecordManagerProvider);
        return new SplitInstallListener(context, processRecordManagerLazy);
    }

    public SplitInstallListener_Factory(Provider contextProvider, Provider processRecordManagerProvider) {
        this.contextProvider = contextProvider;
        this.processRecordManagerProvider = processRecordManagerProvider;
    }
}
