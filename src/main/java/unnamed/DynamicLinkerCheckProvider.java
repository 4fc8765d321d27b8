/*
 * Provider that builds a new DynamicLinkerCheckWrapper on every get, around whichever
 * LibraryLoader the injected provider supplies at that moment.
 */
package unnamed;

import com.google.android.instantapps.supervisor.probe.probes.smoke.DynamicLinkerCheckWrapper;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import javax.inject.Provider;

public final class DynamicLinkerCheckProvider implements Provider {
  private final Provider loaderProvider;

  @Override
  public final Object get() {
    // The loader is fetched on each call, so whether wrappers share one loader depends on what
    // loaderProvider returns.
    LibraryLoader LibraryLoader = (LibraryLoader)loaderProvider.get();
    return new DynamicLinkerCheckWrapper(LibraryLoader);
  }

  public DynamicLinkerCheckProvider(Provider loaderProvider) {
    this.loaderProvider = loaderProvider;
  }
}
