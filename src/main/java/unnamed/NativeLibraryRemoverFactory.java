/*
 * Provider creating a new NativeLibraryRemover on each get; the injected value is cast to Context,
 * so any other type throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class NativeLibraryRemoverFactory
  implements Provider
{
  private final Provider contextProvider;
  
  public NativeLibraryRemoverFactory(Provider paramProvider)
  {
    this.contextProvider = paramProvider;
  }
  
  @Override
  public final NativeLibraryRemover get()
  {
    return new NativeLibraryRemover((Context)this.contextProvider.get());
  }
}
