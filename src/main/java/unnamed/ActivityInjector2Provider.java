/*
 * Builds one ActivityInjector2 factory from nine providers taken from the app component, wraps it
 * with ScopedProviders.cache, and returns its product on each activityInjector call.
 */
package unnamed;

import javax.inject.Provider;

final class ActivityInjector2Provider implements ActivityInjector2Source {
    private final AppComponent component;
    private final Provider provider;

    public ActivityInjector2Provider(AppComponent component) {
        this.component = component;
        // The component's provider fields are read once, here in the constructor, so they must
        // already be assigned when this object is created.
        Provider context = component.contextProvider;
        Provider optInState = component.optInStateProvider;
        Provider executor = component.executorProvider;
        Provider accountManager = component.accountManagerProvider;
        Provider settingsStore = component.settingsStoreProvider;
        this.provider = ScopedProviders.cache(
                new ActivityInjector2Factory(context,
                        optInState,
                        executor,
                        accountManager,
                        settingsStore,
                        component.activityLauncherProvider,
                        component.serviceHandlerRegistryProvider,
                        component.loggerProvider,
                        component.clientInfoProvider
                ));
    }

    @Override
    public final ActivityInjector2 activityInjector() {
        // The cast assumes the cached factory yields an ActivityInjector2; any other type throws
        // ClassCastException.
        return (ActivityInjector2) this.provider.get();
    }
}
