/*
 * Ties the Phenotype flag sync to one account. getAccount reads the account name saved in private
 * preferences, and syncExperiments connects an API client, commits the package's flags for that
 * name through PrefsConfigurationSync, and then disconnects. onAccountStored is the entry point
 * after a new account is saved, and it runs the sync only when syncOnAccountStored is true.
 * getRegistrationParams separately reports the installed version codes of two packages.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.wh.proto.nano.ApplicationProperties;

import java.io.File;

/**
 * The account the supervisor's Phenotype flags are synced for, and the sync itself: the flags of
 * the Phenotype package are committed for the stored account into the "phenotypeConfigurations"
 * preferences.
 */
public final class AccountPrefs {
  public static final Logger LOG = new Logger("ExperimentUpdateService");
  public final Context context;
  public final LoggingContextHolder loggingContextHolder;
  public final LastAccountStore lastAccountStore;
  public final PhenotypeDependencies dependencies;
  /** Whether flags are synced again once a new current account is stored. */
  public final SafePhenotypeFlag syncOnAccountStored;
  public final String phenotypePackage;

  @InjectConstructor
  public AccountPrefs(Context context, LoggingContextHolder loggingContextHolder,
      LastAccountStore lastAccountStore, PhenotypeDependencies dependencies,
      SafePhenotypeFlag syncOnAccountStored, String phenotypePackage) {
    this.context = context;
    this.loggingContextHolder = loggingContextHolder;
    this.lastAccountStore = lastAccountStore;
    this.dependencies = dependencies;
    this.syncOnAccountStored = syncOnAccountStored;
    this.phenotypePackage = phenotypePackage;
  }

  /** The marker file is written once a first sync was stored and committed. */
  public static boolean hasSyncedFlags(Context context) {
    // Only the file's existence is checked; its contents are never read.
    return new File(context.getFilesDir(), "FlagsSynced").exists();
  }

  /** Holds "storedCurrentAccount", the account the flags were last committed for. */
  public final SharedPreferences getPreferences() {
    // Mode 0 is Context.MODE_PRIVATE, so only this app reads the file.
    return context.getSharedPreferences("InstantAppFlagUpdated.storedCurrentAccount", 0);
  }

  /** The stored current account, or the empty string when none was stored. */
  public final String getAccount() {
    // The value is read fresh on each call, so a sync always uses the latest saved name.
    return getPreferences().getString("storedCurrentAccount", "");
  }

  /** 0 when the package is not installed. */
  public final int getVersionCode(String packageName) {
    try {
      // Flags 0 asks for the basic PackageInfo, so a package installed at version 42 returns 42
      // and a missing package returns 0.
      return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      return 0;
    }
  }

  /** The installed version codes of the supervisor and of the Play Store. */
  public final RegistrationParams getRegistrationParams() {
    ApplicationProperties properties = new ApplicationProperties();
    // Each code comes from getVersionCode, so a package that is not installed is reported as 0.
    properties.supervisorVersionCode = getVersionCode("com.google.android.instantapps.supervisor");
    properties.playStoreVersionCode = getVersionCode("com.android.vending");
    return new RegistrationParams(properties);
  }

  /**
   * Commits the package's flags for the stored account. Runs on a worker thread: the connection
   * blocks. A failed connection or commit is flagged and leaves the stored flags as they are.
   */
  public final void syncExperiments(LoggingContext loggingContext) {
    ApiClient client = new GoogleApiClientBuilder(context).addApi(PhenotypeApi.API).build();
    if (!client.blockingConnect().isSuccess()) {
      LOG.warn("Phenotype connection failed, flags not synced");
      return;
    }
    try {
      boolean committed =
          new PrefsConfigurationSync(dependencies.config, client, phenotypePackage)
              .commitForUser(getAccount());
      if (!committed) {
        LOG.warn("Phenotype flags not committed for the stored account");
      }
    } finally {
      client.disconnect();
    }
  }

  /** After a new current account was stored, its flags are synced when the flag asks for it. */
  public final void onAccountStored(LoggingContext loggingContext) {
    // The flag is read on every call and not cached here.
    if (((Boolean) syncOnAccountStored.get()).booleanValue()) {
      syncExperiments(loggingContext);
    }
  }
}
