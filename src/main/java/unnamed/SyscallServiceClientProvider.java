/*
 * Each get() call pulls a LibraryLoader, a Breakpad and a Clock from the injected providers, in
 * that order, and returns a new SyscallServiceClient built from the loader and the Breakpad.
 */
package unnamed;

import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.supervisor.syscall.Breakpad;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader;
import com.google.android.instantapps.supervisor.syscall.SyscallServiceClient;

import javax.inject.Provider;

public final class SyscallServiceClientProvider implements Provider {
  private final Provider loaderProvider;
  private final Provider breakpadProvider;
  private final Provider clockProvider;

  public SyscallServiceClientProvider(Provider provider, Provider provider2, Provider provider3) {
    this.loaderProvider = provider;
    this.breakpadProvider = provider2;
    this.clockProvider = provider3;
  }

  @Override
  public final Object get() {
    // The Breakpad from breakpadProvider may wrap its own LibraryLoader. The client and its
    // Breakpad share one loader only if the loader provider returns the same instance on each
    // call.
    LibraryLoader loader = (LibraryLoader) loaderProvider.get();
    Breakpad breakpad = (Breakpad) breakpadProvider.get();
    Clock clock = (Clock) clockProvider.get();
    return new SyscallServiceClient(loader, breakpad);
  }
}
