/*
 * Returns a fresh IPCNative for each get() call, constructed around the LibraryLoader that the
 * injected provider supplies at that time.
 */
package unnamed;

import com.google.android.instantapps.supervisor.syscall.IPCNative;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import javax.inject.Provider;

public final class IPCNativeProvider implements Provider {

  private final Provider loaderProvider;

  public IPCNativeProvider(Provider loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  @Override
  public final Object get() {
    return new IPCNative((LibraryLoader) loaderProvider.get());
  }
}
