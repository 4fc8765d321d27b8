package unnamed;

/**
 * An empty injectable type obtained through its provider.
 */
public final class LoadingDefaults {
   @gip
   public LoadingDefaults() {
      super();
   }
}
