/*
 * Singleton supplier that returns a new ImmediateProvider holding ApkDownloadFeature.QUATERNARY on
 * each get().
 */
package unnamed;

public final class QuaternarySupplier implements Provider2 {
  public static final QuaternarySupplier INSTANCE = new QuaternarySupplier();

  private QuaternarySupplier() {}

  @Override
  public final Object get() {
    return new ImmediateProvider(ApkDownloadFeature.QUATERNARY);
  }
}
