/*
 * Assembles a new WebviewCriteria on each get by pulling a context, logging context, flag and
 * reflection helper from four injected providers.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Provider;

public final class WebviewCriteriaProvider implements Provider {
   private final Provider contextProvider;
   private final Provider loggingContextProvider;
   private final Provider flagProvider;
   private final Provider reflectionUtilsProvider;

   public WebviewCriteriaProvider(Provider contextProvider, Provider loggingContextProvider, Provider flagProvider, Provider reflectionUtilsProvider) {
      this.contextProvider = contextProvider;
      this.loggingContextProvider = loggingContextProvider;
      this.flagProvider = flagProvider;
      this.reflectionUtilsProvider = reflectionUtilsProvider;
   }

   @Override
   public final WebviewCriteria get() {
      // The context provider is cast to ContextProvider, so any other Provider type throws
      // ClassCastException here. The other three are used through the plain Provider interface,
      // and only their results are cast.
      Context context = ((ContextProvider)this.contextProvider).get();
      BaseLoggingContext loggingContext = (BaseLoggingContext)this.loggingContextProvider.get();
      SafePhenotypeFlag flag = (SafePhenotypeFlag)this.flagProvider.get();
      ReflectionUtils reflectionUtils = (ReflectionUtils)this.reflectionUtilsProvider.get();
      // Each call builds a new criteria, so each one also gets its own version supplier.
      return new WebviewCriteria(context, loggingContext, flag, reflectionUtils);
   }
}
