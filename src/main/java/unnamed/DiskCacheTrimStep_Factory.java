/*
 * Creates a fresh DiskCacheTrimStep on each get() call, fetching its DiskCacheTrimmer from the
 * wrapped provider each time.
 */
package unnamed;

import javax.inject.Provider;

public final class DiskCacheTrimStep_Factory implements Provider {
  private final Provider diskCacheTrimmerProvider;
  @Override
  public final DiskCacheTrimStep get() {
    return new DiskCacheTrimStep(((DiskCacheTrimmer) (diskCacheTrimmerProvider.get())));
  }

  public DiskCacheTrimStep_Factory(Provider diskCacheTrimmerProvider) {
    this.diskCacheTrimmerProvider = diskCacheTrimmerProvider;
  }
}
