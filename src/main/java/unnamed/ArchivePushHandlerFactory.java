/*
 * Creates a new ArchivePushHandler on every get call, pulling a fresh logging context, context
 * holder and flag from the three injected providers each time.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class ArchivePushHandlerFactory implements Provider < ArchivePushHandler > {
  private final Provider < BaseLoggingContext > loggingContextProvider;
  private final Provider < ContextHolder > contextHolderProvider;
  private final Provider < SafePhenotypeFlag > flagProvider;

  @Override
  public final ArchivePushHandler get() {
    // The context holder provider is cast to ContextHolderFactory, so any other Provider type
    // fails here with ClassCastException.
    return new ArchivePushHandler((BaseLoggingContext) this.loggingContextProvider.get(), ((ContextHolderFactory) this.contextHolderProvider).get(), (SafePhenotypeFlag) this.flagProvider.get());
  }

  public ArchivePushHandlerFactory(Provider < BaseLoggingContext > loggingContextProvider, Provider < ContextHolder > contextHolderProvider, Provider < SafePhenotypeFlag > flagProvider) {
    this.loggingContextProvider = loggingContextProvider;
    this.contextHolderProvider = contextHolderProvider;
    this.flagProvider = flagProvider;
  }
}
