/*
 * Singleton supplier that returns a new ImmediateProvider holding ApkDownloadFeature.TERTIARY on
 * each get().
 */
package unnamed;

public final class TertiarySupplier implements Provider2 {
  public static final TertiarySupplier INSTANCE = new TertiarySupplier();

  private TertiarySupplier() {}

  @Override
  public final Object get() {
    return new ImmediateProvider(ApkDownloadFeature.TERTIARY);
  }
}
