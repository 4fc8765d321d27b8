/*
 * Builds a new SystemPropertyOverride per get() call from the LibraryLoader that the loader
 * provider currently returns.
 */
package unnamed;

import com.google.android.instantapps.supervisor.syscall.LibraryLoader;
import com.google.android.instantapps.supervisor.syscall.SystemPropertyOverride;

import javax.inject.Provider;

public final class SystemPropertyOverrideProvider implements Provider {
  private final Provider loaderProvider;

  public SystemPropertyOverrideProvider(Provider provider) {
    this.loaderProvider = provider;
  }

  @Override
  public final Object get() {
    return new SystemPropertyOverride((LibraryLoader) loaderProvider.get());
  }
}
