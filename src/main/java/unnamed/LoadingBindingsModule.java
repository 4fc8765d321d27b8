/*
 * Holds a single shared LoadingBindingsProvider, created at class load.
 */
package unnamed;

public final class LoadingBindingsModule {
   public static final LoadingBindingsProvider INSTANCE = new LoadingBindingsProvider();
}
