/*
 * Fills a split install service. A new SplitInstallService2, built from the logging context, a
 * flag and lazy handles to the controller, session store and package data manager, becomes its
 * binder. The controller and helper are also set directly.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.splitinstall.service.SplitInstallService;

import dagger.Lazy;

final class SplitInstallInjector implements SplitInstallServiceInjector {
    private final AppComponent component;

    public SplitInstallInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(SplitInstallService splitInstallService) {
        BaseLoggingContext loggingContext = component.baseLoggingContext();
        // The binder gets lazy handles, so those providers are only called when it first needs
        // them. The manager field below instead gets the controller eagerly from the same
        // provider.
        Lazy controllerLazy = LazyProviders.of(component.splitInstallControllerProvider);
        Lazy sessionStoreLazy = LazyProviders.of(component.sessionStoreProvider);
        SafePhenotypeFlag safePhenotypeFlag = (SafePhenotypeFlag) component.splitInstallFlagProvider.get();
        Lazy packageDataManagerLazy = LazyProviders.of(component.packageDataManagerProvider);
        SplitInstallService2 splitInstallService2 = new SplitInstallService2(loggingContext, controllerLazy, sessionStoreLazy, safePhenotypeFlag, packageDataManagerLazy);
        splitInstallService.binder = splitInstallService2;
        splitInstallService.splitInstallManager = (WindowTokenManager) component.splitInstallControllerProvider.get();
        splitInstallService.splitInstallHelper = (SplitInstallListener) component.splitInstallHelperProvider.get();
    }
}
