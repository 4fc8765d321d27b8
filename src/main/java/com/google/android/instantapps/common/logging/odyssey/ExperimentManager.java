/*
 * Keeps the latest direct experiment token that Phenotype returns for the Mendel package, so that
 * loggers on any thread can read it. updateActiveExperiments does a blocking fetch and replaces
 * the token only when the fetch succeeds. getActiveExperiments reads it without locking.
 */
package com.google.android.instantapps.common.logging.odyssey;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.phenotype.ExperimentTokens;
import com.google.android.gms.phenotype.PhenotypeApi;
import com.google.android.instantapps.common.Logger;

/**
 * Holds the Phenotype experiments active for the Mendel package, which every logged event
 * carries. They are fetched again after each flag commit; until the first successful fetch, and
 * when Phenotype gives none, there are none (an empty token).
 */
public class ExperimentManager {
  private static final Logger logger = new Logger("ExperimentManager");
  /**
   * One shared empty token. It is the starting value, and it is also used when a successful fetch
   * carries no direct token.
   */
  private static final byte[] NO_EXPERIMENTS = new byte[0];

  private final Context context;
  private final BaseLoggingContext baseLoggingContext;
  private final String mendelPackageName;
  /**
   * Volatile because the thread running the fetch writes it and logging threads read it. The
   * reference is replaced whole and is never changed in place within this class.
   */
  private volatile byte[] activeExperiments = NO_EXPERIMENTS;

  public ExperimentManager(
      Context context, BaseLoggingContext baseLoggingContext, String mendelPackageName) {
    this.context = context;
    this.baseLoggingContext = baseLoggingContext;
    this.mendelPackageName = mendelPackageName;
  }

  /** Fetches the experiment tokens over the connected client; blocks, so not on the main thread. */
  public void updateActiveExperiments(GoogleApiClient apiClient, PhenotypeApi phenotypeApi) {
    // await() blocks until Phenotype answers. The status is checked below before the tokens are
    // used.
    PhenotypeApi.ExperimentTokensResult result =
        phenotypeApi.getExperiments(apiClient, mendelPackageName).await();
    ExperimentTokens tokens = result.getExperimentTokens();
    // On failure the earlier token is kept rather than cleared, so a failed refresh does not drop
    // experiments that are already known.
    if (!result.getStatus().isSuccess() || tokens == null) {
      logger.w("Could not get experiments for %s: %s", mendelPackageName, result.getStatus());
      return;
    }
    activeExperiments =
        tokens.directExperimentToken != null ? tokens.directExperimentToken : NO_EXPERIMENTS;
  }

  /** The direct experiment token of the active experiments. */
  public byte[] getActiveExperiments() {
    return activeExperiments;
  }
}
