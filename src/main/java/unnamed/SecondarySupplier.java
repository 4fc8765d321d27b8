/*
 * Singleton supplier that returns a new ImmediateProvider holding ApkDownloadFeature.SECONDARY on
 * each get().
 */
package unnamed;

public final class SecondarySupplier implements Provider2 {
  public static final SecondarySupplier INSTANCE = new SecondarySupplier();

  private SecondarySupplier() {}

  @Override
  public final Object get() {
    return new ImmediateProvider(ApkDownloadFeature.SECONDARY);
  }
}
