/*
 * Holds what reading the hint cache needs: a context for reaching the content provider and the
 * flag that gates it. No reading happens here.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

/**
 * Where a download finds the bytes the Play Store's hint API already preloaded: the content
 * provider is reached through context, and only while the enabled flag is on.
 */
public class HintCacheReader {
  /**
   * Shared by all instances; it tags log lines with HintCacheReader.
   */
  static final Logger logger = new Logger("HintCacheReader");

  final Context context;
  /**
   * A phenotype flag, so it is read when needed rather than fixed at construction.
   */
  final SafePhenotypeFlag enabled;

  @Inject
  public HintCacheReader(Context context, SafePhenotypeFlag enabled) {
    this.context = context;
    this.enabled = enabled;
  }
}
