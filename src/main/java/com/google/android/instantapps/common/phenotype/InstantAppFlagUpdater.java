/*
 * Commits phenotype flag configurations into the private "phenotypeConfigurations" preferences and
 * then refreshes active experiments through ExperimentManager. updateForUser connects a new
 * Phenotype GoogleApiClient and lets FlagCommitter fetch and write configurations for an account.
 * On success it refreshes experiments, and on failure it logs an event. It then records the
 * account in a second preferences file. commitConfigurations writes configurations it already
 * holds and refreshes experiments the same way. dump prints whatever the shared
 * "phenotypeConfigurations" file holds, and both paths write to that file.
 */
package com.google.android.instantapps.common.phenotype;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.VisibleForTesting;
import android.support.annotation.WorkerThread;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.phenotype.Configurations;
import com.google.android.gms.phenotype.Phenotype;
import com.google.android.gms.phenotype.PhenotypeFlagCommitter;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.ExperimentManager;
import com.google.android.instantapps.util.Preconditions;

import java.io.PrintWriter;
import java.util.Map;

import javax.inject.Inject;

/** A means to commit the phenotype config and active experiments from caller's context. */
public class InstantAppFlagUpdater {
  private static final Logger logger = new Logger("InstantAppFlagUpdater");

  /**
   * Wrapper for {@link PhenotypeFlagCommitter#commitForUser(String)}.
   */
  static class FlagCommitter {

    private final Context context;
    private final String mendelPackageName;

    @Inject
    FlagCommitter(Context context, String mendelPackageName) {
      this.context = context;
      this.mendelPackageName = mendelPackageName;
    }

    @VisibleForTesting
    boolean commitForUser(GoogleApiClient googleApiClient, String account) {
      // Builds a one-off PhenotypeFlagCommitter whose handleConfigurations override writes into
      // this context's "phenotypeConfigurations" preferences; updateForUser branches on the
      // boolean that commitForUser returns.
      return new PhenotypeFlagCommitter(googleApiClient, mendelPackageName) {
        @Override
        protected void handleConfigurations(Configurations configurations) {
          PhenotypeFlagCommitter.writeToSharedPrefs(
              FlagCommitter.this.context.getSharedPreferences(
                  "phenotypeConfigurations", Context.MODE_PRIVATE),
              configurations);
        }
      }.commitForUser(account);
    }
  }

  private final Context context;
  private final FlagCommitter flagCommitter;
  private final ExperimentManager experimentManager;
  private final BaseLoggingContext baseLoggingContext;

  /** A shared preference to track which user the flags were last committed for. */
  private final SharedPreferences storedCurrentAccount;

  @Inject
  InstantAppFlagUpdater(Context context, FlagCommitter flagCommitter,
      ExperimentManager experimentManager, BaseLoggingContext baseLoggingContext) {
    this.context = context;
    this.flagCommitter = flagCommitter;
    this.experimentManager = experimentManager;
    this.baseLoggingContext = baseLoggingContext;
    this.storedCurrentAccount = context.getSharedPreferences(
        "InstantAppFlagUpdated.storedCurrentAccount",
        Context.MODE_PRIVATE);
  }

  @WorkerThread
  public void updateForUser(String account) {
    Preconditions.checkNotNull(account);
    // An empty account falls back to the account stored by an earlier call, and stays empty if
    // none was stored.
    if (account.isEmpty()) {
      account = storedCurrentAccount.getString("storedCurrentAccount", "");
    }

    logger.d("Updating flags for account: %s", account);

    GoogleApiClient phenotypeApiClient =
        new GoogleApiClient.Builder(context).addApi(Phenotype.API).build();
    // This blocks until the client is connected, which is why the method is marked to run on a
    // worker thread.
    phenotypeApiClient.blockingConnect();

    if (flagCommitter.commitForUser(phenotypeApiClient, account)) {
      experimentManager.updateActiveExperiments(phenotypeApiClient, Phenotype.PhenotypeApi);
    } else {
      // After a failed commit, experiments are not refreshed.
      baseLoggingContext.logEvent(1807);
    }

    phenotypeApiClient.disconnect();

    // The account is stored whether or not the commit succeeded, so a later call with an empty
    // account reuses it.
    synchronized (this) {
      storedCurrentAccount.edit().putString("storedCurrentAccount", account).apply();
    }
  }

  @WorkerThread
  public void commitConfigurations(Configurations configurations) {
    // Writes the given configurations straight to preferences without going through FlagCommitter,
    // then connects only to refresh experiments.
    PhenotypeFlagCommitter.writeToSharedPrefs(
        context.getSharedPreferences(
            "phenotypeConfigurations", Context.MODE_PRIVATE),
        configurations);

    GoogleApiClient phenotypeApiClient =
        new GoogleApiClient.Builder(context).addApi(Phenotype.API).build();
    phenotypeApiClient.blockingConnect();
    experimentManager.updateActiveExperiments(phenotypeApiClient, Phenotype.PhenotypeApi);
    phenotypeApiClient.disconnect();
  }

  public void dump(PrintWriter writer) {
    SharedPreferences prefs =
        context.getSharedPreferences("phenotypeConfigurations", Context.MODE_PRIVATE);
    writer.print("Remote phenotype configuration:\n");
    // Each stored key and value is printed on its own tab-indented line; an empty file prints only
    // the heading.
    for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
      writer.printf("\t%s -> %s\n", entry.getKey(), entry.getValue());
    }
  }
}
