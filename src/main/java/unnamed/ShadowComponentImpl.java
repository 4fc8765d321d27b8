/*
 * Injects a shadow service with the app component's base logging context through its members
 * injector. No other field of the service is set here, and the context is read again on every
 * inject call.
 */
package unnamed;

import com.google.android.instantapps.supervisor.shadow.ShadowModule;
import com.google.android.instantapps.supervisor.shadow.ShadowService;
import com.google.android.instantapps.supervisor.shadow.ShadowService_MembersInjector;

final class ShadowComponentImpl implements ShadowModule.ShadowComponent {
  private final AppComponent component;

  public ShadowComponentImpl(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final void inject(ShadowService shadowService) {
    ShadowService_MembersInjector.injectBaseLoggingContext(shadowService, this.component.baseLoggingContext());
  }
}
