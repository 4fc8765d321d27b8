/*
 * Returns a new SyncWorkerStep on each get(), taking its OptInManager from the wrapped provider
 * when called.
 */
package unnamed;

import javax.inject.Provider;

public final class SyncWorkerStep_Factory implements Provider {
  private final Provider syncWorkerProvider;
  @Override
  public final SyncWorkerStep get() {
    return new SyncWorkerStep(((OptInManager) (syncWorkerProvider.get())));
  }

  public SyncWorkerStep_Factory(Provider syncWorkerProvider) {
    this.syncWorkerProvider = syncWorkerProvider;
  }
}
