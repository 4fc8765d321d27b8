/*
 * Hands out services and fills fields of settings screens from the app component's providers. The
 * app info fragment, the account settings fragment and the licenses activity each get their
 * dependencies written in directly. The getters return the navigator and the InstantAppsApi. Each
 * call reads the providers again, and nothing is stored here but the component.
 */
package unnamed;

import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.ui.settings.OpenSourceLicensesActivity;

import java.io.File;

final class AppServicesProvider implements SettingsComponent {
    private final AppComponent component;

    public AppServicesProvider(AppComponent component) {
        this.component = component;
    }

    // Only resolves the instance from its provider.
    @Override
    public final void start() {
        ErrorLogger errorLogger = (ErrorLogger) component.errorLoggerProvider.get();
    }

    @Override
    public final void injectCallbacks(AppInfoFragment appInfoFragment) {
        appInfoFragment.helper = component.appInfoHelper();
        appInfoFragment.appRemover = (AppRemover) component.appRemoverProvider.get();
        appInfoFragment.packageDataManager = (PackageDataManager) component.packageDataManagerProvider.get();
    }

    @Override
    public final Navigator getTaskRunner() {
        return (Navigator) component.navigatorProvider.get();
    }

    @Override
    public final InstantAppsApi getInstantAppsApi() {
        return (InstantAppsApi) component.instantAppsApiProvider.get();
    }

    @Override
    public final void injectAccountFragment(AccountSettingsFragment accountFragment) {
        // Each call builds a new FileDataStore over the component's data store file and pairs it
        // with the app remover as the fragment's settings helper.
        AppRemover remover = (AppRemover) this.component.appRemoverProvider.get();
        File file = this.component.dataStoreFile();
        FileDataStore dataStore = new FileDataStore(file);
        accountFragment.settingsHelper = new CleanupComponents(remover, dataStore);
        AppComponent component = this.component;
        // The intent factory combines a phenotype flag with two activity classes from the
        // component. Each cast throws ClassCastException if its provider yields another type.
        accountFragment.intentFactory = new LoggingIntentFactory((SafePhenotypeFlag) component.intentFactoryFlagProvider.get(), (Class) component.primaryActivityClassProvider.get(), (Class) component.secondaryActivityClassProvider.get());
        accountFragment.baseLoggingContext = this.component.baseLoggingContext();
        // The account store and the base logging context are read at injection time, so the
        // fragment keeps whatever the component returned on this call.
        accountFragment.accountStore = (LastAccountStore) this.component.lastAccountStoreProvider.get();
        Object settingsInitializer = this.component.settingsInitializerProvider.get();
    }

    @Override
    public final void injectLicensesActivity(OpenSourceLicensesActivity activity) {
        activity.licenseProvider = (NativeLibraryStreamWrapper) component.nativeLibraryStreamWrapperProvider.get();
    }

    // Only resolves the instance from its provider.
    @Override
    public final void stop() {
        Object registry = this.component.serviceHandlerRegistryProvider.get();
    }
}
