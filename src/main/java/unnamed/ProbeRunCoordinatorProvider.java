/*
 * Builds a ProbeRunCoordinator by calling get on each of its four providers and passing the
 * context, probe store and smoke test registry to the constructor.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class ProbeRunCoordinatorProvider implements Provider {
   private final Provider contextProvider;
   private final Provider probeStoreProvider;
   private final Provider probeConfigProvider;
   private final Provider smokeTestRunnerProvider;

   /**
    * Each call creates a new coordinator, and synchronized runProbes only serializes runs within
    * one instance.
    */
   @Override
   public final Object get() {
      // The context provider must be an ApplicationContextProvider, or this cast throws
      // ClassCastException.
      Context context = ((ApplicationContextProvider)this.contextProvider).get();
      ProbeConfigStore probeStore = (ProbeConfigStore)this.probeStoreProvider.get();
      ProbeConfig probeConfig = (ProbeConfig)this.probeConfigProvider.get();
      SmokeTestRegistry smokeTestRunner = (SmokeTestRegistry)this.smokeTestRunnerProvider.get();
      return new ProbeRunCoordinator(context, probeStore, smokeTestRunner);
   }

   public ProbeRunCoordinatorProvider(Provider contextProvider, Provider probeStoreProvider, Provider probeConfigProvider, Provider smokeTestRunnerProvider) {
      this.contextProvider = contextProvider;
      this.probeStoreProvider = probeStoreProvider;
      this.probeConfigProvider = probeConfigProvider;
      this.smokeTestRunnerProvider = smokeTestRunnerProvider;
   }
}
