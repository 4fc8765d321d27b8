/*
 * Provider that assembles a new GpuComponents on every get. It asks both providers again each
 * time, so whether the parts are shared depends only on those providers.
 */
package unnamed;

import com.google.android.instantapps.supervisor.gpu.GpuClientCreatorNativeImpl;
import com.google.android.instantapps.supervisor.gpu.GraphicsObjectStorer;

import javax.inject.Provider;

/** Each get() builds new GpuComponents from the current native creator and storer. */
public final class GpuComponentsFactory implements Provider {
  private final Provider gpuClientCreatorProvider;
  private final Provider graphicsObjectStorerProvider;

  public GpuComponentsFactory(Provider gpuClientCreatorProvider, Provider graphicsObjectStorerProvider) {
    this.gpuClientCreatorProvider = gpuClientCreatorProvider;
    this.graphicsObjectStorerProvider = graphicsObjectStorerProvider;
  }

  @Override
  public Object get() {
    // The creator is fetched before the storer. A provider that yields another type fails here
    // with ClassCastException.
    return new GpuComponents(
        (GpuClientCreatorNativeImpl) gpuClientCreatorProvider.get(),
        (GraphicsObjectStorer) graphicsObjectStorerProvider.get());
  }
}
