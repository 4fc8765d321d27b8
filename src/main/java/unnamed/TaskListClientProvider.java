/*
 * Provider that builds a new ProbeConfigStore on each get from a phenotype flag and a logging
 * context. Both are fetched from their providers at call time and passed in flag-first order.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class TaskListClientProvider implements Provider {
  private final Provider flagProvider;
  private final Provider loggingContextProvider;

  @Override
  public final Object get() {
    // Both providers are queried on every call, so each new store receives whatever instances they
    // return at that moment.
    SafePhenotypeFlag flag = (SafePhenotypeFlag)this.flagProvider.get();
    BaseLoggingContext loggingContext = (BaseLoggingContext)this.loggingContextProvider.get();
    return new ProbeConfigStore(flag, loggingContext);
  }

  public TaskListClientProvider(Provider flagProvider, Provider loggingContextProvider) {
    this.flagProvider = flagProvider;
    this.loggingContextProvider = loggingContextProvider;
  }
}
