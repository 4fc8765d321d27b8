package unnamed;

/**
 * Singleton {@link Provider2} that creates an {@link ImmediateProvider} for
 * {@link DownloaderBinding#GET_INPUT_STREAM_METHOD}.
 */
public final class CronetEngineSupplier implements Provider2 {

  public static final CronetEngineSupplier INSTANCE =
      new CronetEngineSupplier();

  private CronetEngineSupplier() {}

  @Override
  public final Object get() {
    // Each call returns a new ImmediateProvider; only the supplier itself is a singleton.
    return new ImmediateProvider(DownloaderBinding.GET_INPUT_STREAM_METHOD);
  }
}
