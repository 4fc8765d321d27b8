/*
 * Runs once with the built app component and fills ServiceRegistry, so that code looking up an
 * interface gets an injector wrapped around that component. Each call to ServiceRegistry.register
 * binds one lookup type to one object.
 */
package unnamed;

/**
 * Registers in ServiceRegistry the injectors that entry points find by type (ServiceLocator,
 * Components, ComponentRegistry) and that no subcomponent of SupervisorState serves. Each is built
 * over the one app component.
 */
public final class AppComponentServices {
  private AppComponentServices() {}

  public static void register(AppComponent component) {
    ServiceRegistry.register(OptInActivityCallback.class, new OptInActivityInjector(component));
    ServiceRegistry.register(SetupDialogCallback.class, new SetupDialogInjector(component));
    ServiceRegistry.register(SettingsComponent.class, new AppServicesProvider(component));
    ServiceRegistry.register(SplitInstallServiceInjector.class, new SplitInstallInjector(component));
    // A single ActivityInjector serves two lookup types. Code that looks up ActivityInjector and
    // code that looks up CompletionListener both get this same instance.
    ActivityInjector activityInjector = new ActivityInjector(component);
    ServiceRegistry.register(ActivityInjector.class, activityInjector);
    ServiceRegistry.register(CompletionListener.class, activityInjector);
    // The component is registered directly, because it already implements HygieneJobDependencies.
    ServiceRegistry.register(HygieneJobDependencies.class, component);
    // downloadServiceComponent() is called here, once, and the object it returns is the one
    // stored.
    ServiceRegistry.register(DownloadServiceComponent.class, component.downloadServiceComponent());
    ServiceRegistry.register(DownloadReceiverListener.class, new DownloadReceiverInjector(component));
  }
}
