/*
 * Supplies a new ArtPatcher on every get() call, built around the LibraryLoader that the injected
 * loader provider returns at that moment. A provider that yields some other type fails with
 * ClassCastException inside get().
 */
package unnamed;

import com.google.android.instantapps.supervisor.syscall.ArtPatcher;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import javax.inject.Provider;

public final class ArtPatcherProvider implements Provider {
  private final Provider loaderProvider;

  public ArtPatcherProvider(Provider provider) {
    loaderProvider = provider;
  }

  @Override
  public final Object get() {
    return new ArtPatcher((LibraryLoader) loaderProvider.get());
  }
}
