/*
 * Produces a new NativeLogSettings on each get() call from the LibraryLoader that the loader
 * provider returns.
 */
package unnamed;

import com.google.android.instantapps.supervisor.syscall.LibraryLoader;
import com.google.android.instantapps.supervisor.syscall.NativeLogSettings;

import javax.inject.Provider;

public final class NativeLogSettingsProvider implements Provider {
  private final Provider loaderProvider;

  public NativeLogSettingsProvider(Provider provider) {
    this.loaderProvider = provider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static NativeLogSettingsProvider create(Provider provider) {
    return new NativeLogSettingsProvider(provider);
  }

  @Override
  public final Object get() {
    return new NativeLogSettings((LibraryLoader) loaderProvider.get());
  }
}
