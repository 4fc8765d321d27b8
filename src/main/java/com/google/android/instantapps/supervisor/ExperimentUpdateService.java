/*
 * Syncs phenotype experiment settings, always followed by a hygiene run. UPDATE intents go to
 * AccountPrefs.syncExperiments. Register-and-sync and first-sync intents connect a Phenotype API
 * client and choose between two paths. If flags were never synced, it does a full sync, stores the
 * configurations in shared preferences, commits the snapshot and writes a marker file. Otherwise
 * it only sends a cached registration. The static startSync entry point starts the service with
 * the UPDATE action.
 */
package com.google.android.instantapps.supervisor;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.phenotype.Configurations;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.io.File;
import java.io.IOException;

import unnamed.AccountPrefs;
import unnamed.ActivityInjector2;
import unnamed.ApiClient;
import unnamed.AppComponent;
import unnamed.DeviceCheck;
import unnamed.GoogleApiClientBuilder;
import unnamed.HygieneScheduler;
import unnamed.Inject;
import unnamed.PhenotypeDependencies;
import unnamed.PhenotypeApi;
import unnamed.ConfigurationStore;
import unnamed.SyncRequest;
import unnamed.CachedSyncRequest;
import unnamed.CommitRequest;
import unnamed.SyncResult;
import unnamed.SupervisorComponentHolder;
import unnamed.WakefulReceiver;

/**
 * This is a service is used to sync experiments values from Phenotype API and install it into the
 * SharedPrefs.
 */
public final class ExperimentUpdateService extends IntentService {
  @Inject AccountPrefs experimentSync;
  @Inject BaseLoggingContext loggingContext;
  @Inject HygieneScheduler startupTask;

  static {
    new Logger("ExperimentUpdateService");
  }

  public ExperimentUpdateService() {
    super("ExperimentUpdateService");
    // With redelivery on, an intent whose handling was interrupted by the process being killed is
    // delivered again, so a sync can run more than once.
    setIntentRedelivery(true);
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    ActivityInjector2.inject(this);
    AppComponent component = (AppComponent) SupervisorComponentHolder.getComponent(this);
    startupTask = component.getHygieneScheduler();
    experimentSync = (AccountPrefs) component.accountPrefsProvider.get();
    loggingContext = component.getBaseLoggingContext();
  }

  /**
   * Handles the phenotype update, register-and-sync and first sync intents.
   */
  @Override
  protected final void onHandleIntent(Intent intent) {
    LoggingContext loggingContext = this.loggingContext.child();
    loggingContext.setStage(3107);
    String action = intent.getAction();
    if ("com.google.android.gms.phenotype.UPDATE".equals(action)) {
      experimentSync.syncExperiments(loggingContext);
    } else if ("com.google.android.instantapps.REGISTER_AND_SYNC_PHENOTYPE".equals(action)
        || "com.google.android.instantapps.experiments.FIRST_SYNC".equals(action)) {
      AccountPrefs prefs = experimentSync;
      GoogleApiClientBuilder clientBuilder = new GoogleApiClientBuilder(prefs.context);
      clientBuilder.addApi(PhenotypeApi.API);
      ApiClient client = clientBuilder.build();
      // If the connection fails, a flag is logged and both sync paths are skipped, including
      // disconnect. Hygiene still runs below.
      if (!client.blockingConnect().isSuccess()) {
        loggingContext.setFlag(1819);
      } else {
        if (!AccountPrefs.hasSyncedFlags(prefs.context)) {
          // Flags were never synced: register, sync and commit the configurations.
          String phenotypePackage = prefs.phenotypePackage;
          int versionCode = prefs.getVersionCode(prefs.context.getPackageName());
          // Both paths send the same package, version code, log sources and registration params.
          // Only the full sync also passes the account.
          String[] logSources = {"WESTINGHOUSE", "WESTINGHOUSE_COUNTERS"};
          byte[] params = prefs.getRegistrationParams().toByteArray();
          String account = prefs.getAccount();
          SyncResult result =
              (SyncResult)
                  client
                      .enqueue(
                          new SyncRequest(
                              client, phenotypePackage, versionCode, logSources, params, account))
                      .await();
          // A failed sync status sets a flag and stores nothing, so no marker file is written and
          // the next such intent tries the full sync again.
          if (!result.status.isSuccess()) {
            AccountPrefs.LOG.warn("Phenotype registerSync status = %s", result.status);
            loggingContext.setFlag(1812);
          } else {
            PhenotypeDependencies dependencies = prefs.dependencies;
            Configurations configurations = result.configurations;
            SharedPreferences sharedPreferences =
                dependencies.context.getSharedPreferences("phenotypeConfigurations", 0);
            // The configurations are stored before the commit, so the preferences hold the
            // snapshot even if the commit await fails to apply it.
            ConfigurationStore.store(sharedPreferences, configurations);
            client.enqueue(new CommitRequest(client, configurations.snapshotToken)).await();
            dependencies.helper.update(client);
            // The marker file is created only after store, commit and helper update. If creating
            // it fails, the error is logged, not rethrown, and handling continues.
            File file = new File(prefs.context.getFilesDir(), "FlagsSynced");
            try {
              file.createNewFile();
            } catch (IOException e) {
              AccountPrefs.LOG.warn(
                  "Failed to create flags synced marker file %s", file.getAbsolutePath());
              AccountPrefs.LOG.error(e, "NOT A CRASH: Exception creating flags synced marker file");
            }
          }
        } else {
          // Flags were synced before: only register.
          String phenotypePackage = prefs.phenotypePackage;
          int versionCode = prefs.getVersionCode(prefs.context.getPackageName());
          String[] logSources = {"WESTINGHOUSE", "WESTINGHOUSE_COUNTERS"};
          byte[] params = prefs.getRegistrationParams().toByteArray();
          Status status =
              (Status)
                  client
                      .enqueue(
                          new CachedSyncRequest(
                              client, phenotypePackage, versionCode, logSources, params))
                      .await();
        }
        client.disconnect();
      }
    }
    // Hygiene runs for every action, including unrecognized ones and failed connections.
    startupTask.runScheduledHygiene();
    // Only FIRST_SYNC intents are completed through WakefulReceiver; intents with other actions
    // skip this call.
    if ("com.google.android.instantapps.experiments.FIRST_SYNC".equals(action)) {
      WakefulReceiver.completeWakefulIntent(intent);
    }
  }

  /**
   * Starts this service with the phenotype update action.
   *
   * @param context context used to start the service.
   */
  public static void startSync(Context context) {
    // When DeviceCheck.isDisabled() is true, no intent is sent and nothing is synced.
    if (!DeviceCheck.isDisabled()) {
      Intent serviceIntent = new Intent(context, ExperimentUpdateService.class);
      serviceIntent.setAction("com.google.android.gms.phenotype.UPDATE");
      context.startService(serviceIntent);
    }
  }
}
