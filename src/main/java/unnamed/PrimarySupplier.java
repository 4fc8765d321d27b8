/*
 * Singleton supplier that returns a new ImmediateProvider holding ApkDownloadFeature.PRIMARY on
 * each get().
 */
package unnamed;

public final class PrimarySupplier implements Provider2 {
  public static final PrimarySupplier INSTANCE = new PrimarySupplier();

  private PrimarySupplier() {}

  @Override
  public final Object get() {
    return new ImmediateProvider(ApkDownloadFeature.PRIMARY);
  }
}
