/*
 * Each get() call produces a new InputChannelControl wrapping the LibraryLoader obtained from the
 * loader provider. A wrong provider type surfaces as ClassCastException.
 */
package unnamed;

import com.google.android.instantapps.supervisor.syscall.InputChannelControl;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import javax.inject.Provider;

public final class InputChannelControlProvider implements Provider {
  private final Provider loaderProvider;

  public InputChannelControlProvider(Provider loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  @Override
  public final Object get() {
    return new InputChannelControl((LibraryLoader) loaderProvider.get());
  }
}
