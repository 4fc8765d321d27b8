/*
 * Provider that wraps a Context and a LibraryLoader, each fetched from its own provider, into a
 * new NativeLibraryStreamWrapper on every get call.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import javax.inject.Provider;

public final class SyscallHandlerFactory
  implements Provider
{
  private final Provider contextProvider;
  private final Provider loaderProvider;
  
  public SyscallHandlerFactory(Provider paramProvider1, Provider paramProvider2)
  {
    this.contextProvider = paramProvider1;
    this.loaderProvider = paramProvider2;
  }
  
  @Override
  public final Object get()
  {
    Context localContext = (Context)this.contextProvider.get();
    LibraryLoader localLibraryLoader = (LibraryLoader)this.loaderProvider.get();
    return new NativeLibraryStreamWrapper(localContext, localLibraryLoader);
  }
}
