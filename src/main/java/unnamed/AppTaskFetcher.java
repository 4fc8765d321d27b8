/*
 * Bundles an injected logging context and a phenotype flag with a shared probe supplier. The
 * bitmap of that supplier serves as the icon of a new task. Here the flag is only stored; nothing
 * in this class reads its value.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.apptask.AppTaskIconTransformer;
import com.google.android.instantapps.util.guava.base.Supplier;

/**
 * The icon workaround for new app tasks (AppTaskIconTransformer's): on the manufacturers in flag
 * that report no thumbnail size, a task gets the 0x0 probe bitmap as its icon.
 */
public final class AppTaskFetcher {
  /**
   * Static, so every AppTaskFetcher shares the same supplier taken from AppTaskIconTransformer.
   */
  public static final Supplier probe = AppTaskIconTransformer.EMPTY_BITMAP;

  public final BaseLoggingContext loggingContext;
  public final SafePhenotypeFlag flag;

  @Inject
  public AppTaskFetcher(BaseLoggingContext loggingContext, SafePhenotypeFlag flag) {
    this.loggingContext = loggingContext;
    this.flag = flag;
  }
}
