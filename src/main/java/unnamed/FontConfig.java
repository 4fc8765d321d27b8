package unnamed;

/**
 * An empty injectable type. Its provider builds a new instance on each call.
 */
public final class FontConfig {
   @gip
   public FontConfig() {
      super();
   }
}
