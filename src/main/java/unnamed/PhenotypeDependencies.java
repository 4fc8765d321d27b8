/*
 * Bundles a Context, a PhenotypeContext, an InstantAppLauncher and a LoggingContextHolder as final
 * fields for injection.
 */
package unnamed;

import android.content.Context;

public final class PhenotypeDependencies {
  public final Context context;
  public final PhenotypeContext config;
  public final InstantAppLauncher helper;
  public final LoggingContextHolder executor;

  @InjectConstructor
  public PhenotypeDependencies(Context context, PhenotypeContext phenotypeContext,
      InstantAppLauncher launchHelper, LoggingContextHolder executor) {
    this.context = context;
    this.config = phenotypeContext;
    this.helper = launchHelper;
    this.executor = executor;
  }
}
