/*
 * Creates a new SmokeTestRegistry from the application context on every get call. The context
 * provider must be an ApplicationContextProvider, or the cast throws.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class SmokeTestRegistryProvider implements Provider {
   private final Provider contextProvider;

   @Override
   public final Object get() {
      Context context = ((ApplicationContextProvider)this.contextProvider).get();
      return new SmokeTestRegistry(context);
   }

   public SmokeTestRegistryProvider(Provider contextProvider) {
      this.contextProvider = contextProvider;
   }
}
