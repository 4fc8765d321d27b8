/*
 * Assembles a new LowMemoryProcessManager on each get() call from five injected providers: a
 * context, two flags, a process record manager and a logging context. The process record manager
 * is not fetched here. Instead, its provider is wrapped in a dagger Lazy, so that provider is
 * called only when the manager first asks the Lazy for its value.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.memory.LowMemoryProcessManager;

import dagger.Lazy;

import javax.inject.Provider;

public final class LowMemoryProcessManagerProvider implements Provider {

  private final Provider contextProvider;

  private final Provider enabledFlagProvider;

  private final Provider thresholdFlagProvider;

  private final Provider processRecordManagerProvider;

  private final Provider loggingContextProvider;

  @Override
  public final Object get() {
    // Unlike the other fields, the context provider is cast to the concrete ContextProvider type,
    // so passing any other Provider implementation as the first constructor argument throws
    // ClassCastException here.
    Context context = ((ContextProvider) contextProvider).get();
    SafePhenotypeFlag safePhenotypeFlag =
        (SafePhenotypeFlag) enabledFlagProvider.get();
    SafePhenotypeFlag safePhenotypeFlag2 =
        (SafePhenotypeFlag) thresholdFlagProvider.get();
    Lazy lazy =
        LazyProviders.of(processRecordManagerProvider);
    BaseLoggingContext iLoggingContext =
        (BaseLoggingContext) loggingContextProvider.get();
    return new LowMemoryProcessManager(context,
        safePhenotypeFlag, safePhenotypeFlag2, lazy, iLoggingContext);
  }

  public LowMemoryProcessManagerProvider(
      Provider provider, Provider provider2,
      Provider provider3, Provider provider4, Provider provider5) {
    this.contextProvider = provider;
    this.enabledFlagProvider = provider2;
    this.thresholdFlagProvider = provider3;
    this.processRecordManagerProvider = provider4;
    this.loggingContextProvider = provider5;
  }
}
