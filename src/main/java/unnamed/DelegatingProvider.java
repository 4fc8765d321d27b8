package unnamed;

import javax.inject.Provider;

/** A {@link Provider} that delegates to a {@link DownloadDataStoreImpl_Factory}. */
public final class DelegatingProvider implements Provider {
  private final Provider delegate;

  public DelegatingProvider(Provider delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    // The delegate must be a DownloadDataStoreImpl_Factory; any other Provider fails here with
    // ClassCastException.
    return ((DownloadDataStoreImpl_Factory) delegate).get();
  }
}
