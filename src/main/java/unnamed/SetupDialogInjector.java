/*
 * Fills a setup dialog activity's opt-in policy from the controller factory provider and its
 * logging context from the app component when launch is called.
 */
package unnamed;

import com.google.android.instantapps.supervisor.ui.optin.singledialog.SetupDialogActivity;

final class SetupDialogInjector implements SetupDialogCallback {
    private final AppComponent component;

    public SetupDialogInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void launch(SetupDialogActivity setupDialogActivity) {
        setupDialogActivity.factory = (OptInPolicy) component.optInControllerFactoryProvider.get();
        setupDialogActivity.loggingContext = component.baseLoggingContext();
    }
}
