/*
 * Provider that builds a new FontConfig on every get call.
 */
package unnamed;

import javax.inject.Provider;

public final class FontConfigProvider implements Provider {
   @Override
   public final Object get() {
      return new FontConfig();
   }
}
