/*
 * Creates a LibraryLoader from the ReflectionUtils and the Context supplied by the two injected
 * providers, once per get() call. Several providers in this package wrap the loader obtained from
 * such a provider, so whether they share one instance depends on how this provider is bound.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import javax.inject.Provider;

public final class LibraryLoaderProvider implements Provider {

  private final Provider utilsProvider;
  private final Provider contextProvider;

  public LibraryLoaderProvider(Provider utilsProvider, Provider contextProvider) {
    this.utilsProvider = utilsProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static factory that only forwards both providers to the constructor.
   */
  public static LibraryLoaderProvider create(Provider utilsProvider, Provider contextProvider) {
    return new LibraryLoaderProvider(utilsProvider, contextProvider);
  }

  @Override
  public final Object get() {
    return new LibraryLoader((ReflectionUtils) utilsProvider.get(), (Context) contextProvider.get());
  }
}
