/*
 * Creates a new VisitedAppsStore from the injected context on every get; each store opens the
 * visitedInstantApps preferences file in its constructor.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class VisitedAppsStoreProvider implements Provider {
   private final Provider contextProvider;

   public VisitedAppsStoreProvider(Provider contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      Context context = (Context)this.contextProvider.get();
      return new VisitedAppsStore(context);
   }
}
