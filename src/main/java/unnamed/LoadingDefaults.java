/*
 * Empty injectable class whose constructor does nothing beyond Object's.
 */
package unnamed;

import javax.inject.Inject;

public final class LoadingDefaults {
   @Inject
   public LoadingDefaults() {
      super();
   }
}
