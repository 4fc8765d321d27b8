/*
 * Provider that returns the very map it was built with on every get(), without copying or wrapping
 * it.
 */
package unnamed;

import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger's map provider (MapProviderFactory): holds the providers of the workers, keyed by the
 * worker name that a work request carries under "worker_name_key".
 */
public final class WorkerMapHolder implements Provider<Map> {
  public final Map workerProviders;

  public WorkerMapHolder(Map workerProviders) {
    this.workerProviders = workerProviders;
  }

  @Override
  public Map get() {
    return workerProviders;
  }
}
