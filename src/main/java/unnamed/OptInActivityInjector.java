/*
 * Fills an opt-in activity's fields on attach: its opt-in policy from the controller factory
 * provider and its logging context from the app component.
 */
package unnamed;

import com.google.android.instantapps.supervisor.ui.optin.gcoreclone.OptInChimeraActivity;

final class OptInActivityInjector implements OptInActivityCallback {
    private final AppComponent component;

    public OptInActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void attachActivity(OptInChimeraActivity optInChimeraActivity) {
        optInChimeraActivity.factory = (OptInPolicy) component.optInControllerFactoryProvider.get();
        optInChimeraActivity.loggingContext = component.baseLoggingContext();
    }
}
