/*
 * Empty injectable type with no state or behavior of its own.
 */
package unnamed;

import javax.inject.Inject;

public final class FontConfig {
   @Inject
   public FontConfig() {
      super();
   }
}
