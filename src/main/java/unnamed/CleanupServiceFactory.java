/*
 * Provider that builds a new UninstalledPackageCleanup on each get, pulling shared preferences, an
 * app remover, a logging context, a storage space provider and a Context from its five injected
 * providers. Nothing is cached between calls.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;

import javax.inject.Provider;

public final class CleanupServiceFactory
  implements Provider
{
  private final Provider storageProvider;
  private final Provider contextProvider;
  private final Provider loggingContextProvider;
  private final Provider preferencesProvider;
  private final Provider removerProvider;
  
  /**
   * Parameters arrive as preferences, remover, logging context, storage, context, which differs
   * from the field declaration order, so callers must pass the providers in this order.
   */
  public CleanupServiceFactory(Provider paramProvider1, Provider paramProvider2, Provider paramProvider3, Provider paramProvider4, Provider paramProvider5)
  {
    this.preferencesProvider = paramProvider1;
    this.removerProvider = paramProvider2;
    this.loggingContextProvider = paramProvider3;
    this.storageProvider = paramProvider4;
    this.contextProvider = paramProvider5;
  }
  
  @Override
  public final UninstalledPackageCleanup get()
  {
    SharedPreferences localSharedPreferences = (SharedPreferences)this.preferencesProvider.get();
    AppRemover localAppRemover = (AppRemover)this.removerProvider.get();
    BaseLoggingContext localBaseLoggingContext = (BaseLoggingContext)this.loggingContextProvider.get();
    // Cast to StorageSpaceProvider_Factory rather than used through Provider, so wiring any other
    // Provider type here throws ClassCastException.
    StorageSpaceProvider localStorageSpaceProvider = ((StorageSpaceProvider_Factory)this.storageProvider).get();
    Context localContext = (Context)this.contextProvider.get();
    return new UninstalledPackageCleanup(localSharedPreferences, localAppRemover, localBaseLoggingContext, localStorageSpaceProvider, localContext);
  }
}
