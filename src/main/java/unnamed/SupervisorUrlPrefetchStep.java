/*
 * Launch step 13. The URL flag is read on every run, but the UrlCacheEngine is taken from its Lazy
 * only when every check passes, so a skipped run does not create it. The URL is passed as a
 * one-element list together with the context's logging context.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.common.collect.ImmutableList;

// Prefetches the URL held by a flag when the mode flag is 2 and both prefetch flags are on.
public final class SupervisorUrlPrefetchStep extends AppLaunchTask {
  private final SafePhenotypeFlag modeFlag;
  private final dagger.Lazy urlCacheLazy;
  private final SafePhenotypeFlag urlFlag;
  private final SafePhenotypeFlag prefetchEnabledFlag;
  private final SafePhenotypeFlag prefetchDebugFlag;

  @Override
  public final void runTask(TaskContext context) {
    String url = (String) urlFlag.get();
    // A null or empty URL skips prefetching even when all flags are on.
    if (((Integer) modeFlag.get()).intValue() == 2 && ((Boolean) prefetchEnabledFlag.get()).booleanValue() && ((Boolean) prefetchDebugFlag.get()).booleanValue() && !TextUtils.isEmpty(url)) {
      UrlPrefetcher.prefetch((UrlCacheEngine) urlCacheLazy.get(), ImmutableList.of(url), context.loggingContext);
    }
  }

  @InjectConstructor
  public SupervisorUrlPrefetchStep(SafePhenotypeFlag modeFlag, dagger.Lazy urlCacheLazy, SafePhenotypeFlag urlFlag, SafePhenotypeFlag prefetchEnabledFlag, SafePhenotypeFlag prefetchDebugFlag) {
    this.modeFlag = modeFlag;
    this.urlCacheLazy = urlCacheLazy;
    this.urlFlag = urlFlag;
    this.prefetchEnabledFlag = prefetchEnabledFlag;
    this.prefetchDebugFlag = prefetchDebugFlag;
  }

  @Override
  protected final int getTaskId() {
    return 13;
  }
}
