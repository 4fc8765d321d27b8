package unnamed;

/**
 * An empty injectable type. Its provider builds a new instance on each call.
 */
public final class LoadingBindings {
   @gip
   public LoadingBindings() {
      super();
   }
}
