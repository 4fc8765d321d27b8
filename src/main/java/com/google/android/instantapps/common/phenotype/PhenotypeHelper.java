/*
 * Registers this app with the Phenotype service through Google Play services, and keeps a marker
 * file that records whether flags have been synced. registerPhenotype connects a blocking
 * GoogleApiClient and picks one of two paths. If the marker is absent, it runs a
 * register-and-sync, commits the returned configurations through InstantAppFlagUpdater and writes
 * the marker. If the marker is present, it runs a plain register. Both paths send this app's
 * version code, two fixed names and serialized ApplicationProperties built from the version codes
 * of two other packages. updatePhenotype separately asks the updater to refresh flags for the
 * saved account.
 */
package com.google.android.instantapps.common.phenotype;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.VisibleForTesting;
import android.support.annotation.WorkerThread;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.phenotype.Phenotype;
import com.google.android.gms.phenotype.PhenotypeApi;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.usercontext.UserContext;
import com.google.android.wh.proto.nano.ApplicationProperties;
import com.google.protobuf.nano.MessageNano;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

/** Helper class for interacting with Phenotype. */
public class PhenotypeHelper {
  private static final Logger logger = new Logger("ExperimentUpdateService");
  /**
   * Together with the next constant, sent as a two-element name array in both register paths.
   */
  private static final String WESTINGHOUSE = "WESTINGHOUSE";
  private static final String WESTINGHOUSE_COUNTERS = "WESTINGHOUSE_COUNTERS";
  /**
   * Name of an empty marker file in the app's files directory; only its existence is checked,
   * never its contents.
   */
  private static final String FLAGS_SYNCED = "FlagsSynced";
  private static final String SUPERVISOR_PACKAGE_NAME = "com.google.android.instantapps.supervisor";
  @VisibleForTesting static final String PLAY_PACKAGE_NAME = "com.android.vending";
  private final Context context;
  private final BaseLoggingContext baseLoggingContext;
  private final PhenotypeApi phenotypeApi;
  private final UserContext userContext;
  private final InstantAppFlagUpdater instantAppFlagUpdater;
  private final String mendelPackageName;

  @Inject
  PhenotypeHelper(
      Context context,
      BaseLoggingContext baseLoggingContext,
      PhenotypeApi phenotypeApi,
      UserContext userContext,
      InstantAppFlagUpdater instantAppFlagUpdater,
      String mendelPackageName) {
    this.context = context;
    this.baseLoggingContext = baseLoggingContext;
    this.phenotypeApi = phenotypeApi;
    this.userContext = userContext;
    this.instantAppFlagUpdater = instantAppFlagUpdater;
    this.mendelPackageName = mendelPackageName;
    logger.d("MendelPackageName = %s", mendelPackageName);
  }

  @WorkerThread
  public void updatePhenotype() {
    // Logs the event before the update, so it is recorded even if the update throws.
    baseLoggingContext.logEvent(1804);
    instantAppFlagUpdater.updateForUser(getUser());
  }

  @WorkerThread
  public void registerPhenotype() {
    GoogleApiClient googleApiClient =
        new GoogleApiClient.Builder(context).addApi(Phenotype.API).build();
    // Blocks the calling thread until the connection attempt finishes, which is why the public
    // entry points are worker-thread only.
    googleApiClient.blockingConnect();

    // Only runs with no marker take the sync path, such as the first run or any run after a failed
    // sync; once setFlagsSynced succeeds, later calls only re-register.
    if (!hasFlagsSynced(context)) {
      logger.d("Sync required");
      registerAndSyncPhenotype(googleApiClient);
      baseLoggingContext.logEvent(1801);
    } else {
      logger.d("No sync required");
      registerPhenotype(googleApiClient);
      baseLoggingContext.logEvent(1802);
    }
    // Reached on both paths, so the client is disconnected whether or not a sync was attempted.
    googleApiClient.disconnect();
  }

  public static boolean hasFlagsSynced(Context context) {
    File flagsSyncedMarkerFile = new File(context.getFilesDir(), FLAGS_SYNCED);
    return flagsSyncedMarkerFile.exists();
  }

  @WorkerThread
  private void registerPhenotype(GoogleApiClient googleApiClient) {
    Status status =
        phenotypeApi
            .register(
                googleApiClient,
                mendelPackageName,
                getVersionCode(context.getPackageName()),
                new String[] {WESTINGHOUSE, WESTINGHOUSE_COUNTERS},
                MessageNano.toByteArray(generateApplicationProperties()))
            .await();
    logger.d("Phenotype register status = %s", status);
  }

  @WorkerThread
  private void registerAndSyncPhenotype(GoogleApiClient googleApiClient) {
    PhenotypeApi.ConfigurationsResult result =
        phenotypeApi
            .registerSync(
                googleApiClient,
                mendelPackageName,
                getVersionCode(context.getPackageName()),
                new String[] {WESTINGHOUSE, WESTINGHOUSE_COUNTERS},
                MessageNano.toByteArray(generateApplicationProperties()),
                getUser(),
                null)
            .await();
    // On failure the marker is not written, so the next registerPhenotype call tries registerSync
    // again.
    if (!result.getStatus().isSuccess()) {
      logger.w("Phenotype registerSync status = %s", result.getStatus());
      baseLoggingContext.logEvent(1811);
    } else {
      logger.d("Committing configuration = %s", result.getConfigurations());
      instantAppFlagUpdater.commitConfigurations(result.getConfigurations());
      // Runs only after the commit, so the marker never claims a sync whose configurations were
      // not handed to the updater.
      setFlagsSynced();
    }
  }

  /**
   * Either version code is 0 when that package is not installed, because getVersionCode swallows
   * the lookup failure.
   */
  private ApplicationProperties generateApplicationProperties() {
    ApplicationProperties applicationProperties = new ApplicationProperties();
    applicationProperties.supervisorVersionCode = getVersionCode(SUPERVISOR_PACKAGE_NAME);
    applicationProperties.playStoreVersionCode = getVersionCode(PLAY_PACKAGE_NAME);
    return applicationProperties;
  }

  /**
   * Never returns null; with no saved account it yields the empty string, which is what both
   * registerSync and updateForUser receive.
   */
  private String getUser() {
    String user = userContext.getSavedAccountName();
    if (user == null) {
      user = "";
    }
    return user;
  }

  @VisibleForTesting
  void setFlagsSynced() {
    File flagsSyncedMarkerFile = new File(context.getFilesDir(), FLAGS_SYNCED);
    try {
      // createNewFile returns false without throwing if the file already exists, so repeated calls
      // do no harm; an IOException is only logged, which leaves hasFlagsSynced false and makes the
      // next run sync again.
      flagsSyncedMarkerFile.createNewFile();
    } catch (IOException e) {
      logger.w(
          "Failed to create flags synced marker file " + flagsSyncedMarkerFile.getAbsolutePath());
      logger.d("NOT A CRASH: Exception creating flags synced marker file: " + e);
    }
  }

  /**
   * Returns 0 for a package that is not installed, so callers cannot tell a missing package from
   * one whose version code is 0.
   */
  private int getVersionCode(String packageName) {
    int versionCode = 0;
    try {
      versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
    } catch (PackageManager.NameNotFoundException ex) {
      // Ignore
    }
    return versionCode;
  }
}
