/*
 * Builds PreLaunchInfoFetcher instances that share one routing client and app info provider, each
 * with its own logging context. The executor and the flag value are exposed as public fields.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import java.util.concurrent.Executor;

public final class PreLaunchFetcherFactory {
   private final RoutingService routingClient;
   private final AppInfoProvider resolver;
   public final Executor executor;
   public final boolean flagEnabled;

   @Inject
   public PreLaunchFetcherFactory(RoutingService routingClient, AppInfoProvider resolver, Executor executor, SafePhenotypeFlag flag) {
      this.routingClient = routingClient;
      this.resolver = resolver;
      this.executor = executor;
      // The flag is read once, here, so later flag changes do not reach this factory.
      this.flagEnabled = (Boolean)flag.get();
   }

   public final InstantAppInfoFetcher createFetcher(LoggingContext context) {
      return new PreLaunchInfoFetcher(this.routingClient, this.resolver, context);
   }
}
