/*
 * Fills a DelegatingReceiver's registry field from the app component's broadcast registry provider
 * when completion is signalled.
 */
package unnamed;

final class ActivityInjector implements CompletionListener {
  private final AppComponent component;

  public ActivityInjector(AppComponent component2) {
    this.component = component2;
  }

  @Override
  public final void onComplete(DelegatingReceiver delegatingReceiver) {
    delegatingReceiver.registry = (BroadcastRegistry) this.component.broadcastRegistryProvider.get();
  }
}
