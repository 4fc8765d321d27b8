/*
 * The static forService wraps the component held for a service's context in a ServiceComponent,
 * which injects InstantAppUsageService by giving it a binder provider.
 */
package unnamed;

import android.app.Service;

import com.google.android.instantapps.supervisor.InstantAppUsageService;

/** The supervisor component as the loading fragments hold it (SupervisorComponentHolder.component). */
public interface SupervisorComponent {

  /** The component that the start built, as a service injects itself from it. */
  static ServiceComponent forService(Service service) {
    return new ServiceComponent(SupervisorComponentHolder.getComponent(service));
  }

  /** The injections of the services that read the component this way. */
  final class ServiceComponent {
    private final AppSupervisorComponent component;

    ServiceComponent(AppSupervisorComponent component) {
      this.component = component;
    }

    /** The usage service's binder: a new one for each get. */
    public void inject(InstantAppUsageService service) {
      // A constructor reference, so the provider uses no component state and builds each binder
      // with no arguments.
      service.binderProvider = InstantAppUsageBinder::new;
    }
  }
}
