/*
 * Holds one shared SessionIdGeneratorFactory, created once when the class is initialized.
 */
package unnamed;

public final class InstallQueueModule {
  public static final SessionIdGeneratorFactory sessionIdGeneratorProvider;

  static {
    sessionIdGeneratorProvider = new SessionIdGeneratorFactory();
  }
}
