/*
 * Wraps the app component from SupervisorComponentHolder, looked up again on each
 * getSupervisorAppComponent call, and injects the screening activity by setting only its
 * loggingContext field.
 */
package unnamed;

import com.google.android.instantapps.supervisor.ScreeningActivity;

/** The supervisor component as the screening activity injects itself from it. */
public final class SupervisorApp {
  private final AppComponent component;

  private SupervisorApp(AppComponent component) {
    this.component = component;
  }

  public static SupervisorApp getSupervisorAppComponent(android.content.Context context) {
    return new SupervisorApp(SupervisorComponentHolder.getComponent(context));
  }

  public final void inject(ScreeningActivity screeningActivity) {
    screeningActivity.loggingContext = component.baseLoggingContext();
  }
}
