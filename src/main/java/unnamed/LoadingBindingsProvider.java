/*
 * Returns a fresh LoadingBindings on each get; nothing is cached.
 */
package unnamed;

import javax.inject.Provider;

public final class LoadingBindingsProvider implements Provider {
   @Override
   public final Object get() {
      return new LoadingBindings();
   }
}
