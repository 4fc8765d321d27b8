/*
 * Holds only injected values, in public final fields set once by the constructor and read
 * directly. It has no behavior of its own.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * The speed-bump policy of a launch: the flags that decide whether the user must confirm it, and
 * where the caller's signature is checked (see UrlHandler.launchApp and ResolveSignalsTask).
 */
public final class LaunchPolicy {
  /**
   * It is public and static, so code outside the class can log under the same tag.
   */
  public static final Logger logger = new Logger("LaunchPolicy");

  /** When set, every launch asks for confirmation. */
  public final SafePhenotypeFlag skipConfirmationFlag;
  /** Packages that never ask for confirmation. */
  public final SafePhenotypeFlag exemptAppsFlag;
  public final Context context;
  /**
   * The class itself submits nothing to this executor; it only holds it for the code that reads
   * the field.
   */
  public final ListeningExecutorService executor;
  /** Callers whose user-confirmed launches skip confirmation once their signature checks out. */
  public final SafePhenotypeFlag trustedCallersFlag;

  /**
   * Every argument is stored unchanged and is never replaced, since all fields are final.
   */
  public LaunchPolicy(SafePhenotypeFlag skipConfirmationFlag, SafePhenotypeFlag exemptAppsFlag,
      Context context, ListeningExecutorService executor, SafePhenotypeFlag trustedCallersFlag) {
    this.skipConfirmationFlag = skipConfirmationFlag;
    this.exemptAppsFlag = exemptAppsFlag;
    this.context = context;
    this.executor = executor;
    this.trustedCallersFlag = trustedCallersFlag;
  }
}
