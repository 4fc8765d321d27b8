package com.google.android.instantapps.supervisor;

import android.accounts.Account;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo;
import com.google.android.gms.instantapps.internal.OptInInfo;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.supervisor.hygiene.SpeedbumpOptInHygiene;

import javax.inject.Inject;

/** Controller that opts in with an eligible account to fetch prelaunch info, then opts out again. */
public class SpeedbumpWithEmbeddedOptInController implements SpeedbumpOptInHygiene {

  private final GmsApiHelper gmsApiHelper;
  private final BaseLoggingContext baseLoggingContext;
  /**
   * Holds the "optInImpersonatedOptIn" key. While it is set, an opt-in made by this controller has
   * not yet been undone.
   */
  private final SharedPreferences sharedPreferences;

  @Inject
  SpeedbumpWithEmbeddedOptInController(
      GmsApiHelper gmsApiHelper,
      BaseLoggingContext baseLoggingContext,
      SharedPreferences sharedPreferences) {
    this.gmsApiHelper = gmsApiHelper;
    this.baseLoggingContext = baseLoggingContext;
    this.sharedPreferences = sharedPreferences;
  }

  /**
   * Prepares state based on the given {@link Intent}.
   *
   * <p>All required information is provided via the callback.
   */
  public void prepareState(final Intent incomingIntent, final Callbacks listener) {
    // This starts an async chain: read opt-in info, opt in with the first eligible account, fetch
    // prelaunch info, delete all data, then report. Every branch ends in exactly one listener
    // call.
    gmsApiHelper.getOptInInfo(
        new ResultCallback<InstantAppsApi.OptInInfoResult>() {
          @Override
          public void onResult(@NonNull InstantAppsApi.OptInInfoResult result) {
            if (!result.getStatus().isSuccess()) {
              baseLoggingContext.logEvent(1422);
              listener.onError();
            } else {
              baseLoggingContext.logEvent(1421);
              OptInInfo info = result.getOptInInfo();
              // A null OptInInfo counts as having no eligible accounts. The account array can
              // itself be null, hence the null check on the next line.
              Account[] eligibleAccounts = info != null ? info.getEligibleAccounts() : new Account[0];
              if (eligibleAccounts == null || eligibleAccounts.length == 0) {
                // We have no accounts to opt-in with!
                listener.onError();
              } else {
                onEligibleAccounts(listener, eligibleAccounts, incomingIntent);
              }
            }
          }
        });
  }

  /**
   * The caller guarantees a non-empty array. Only the first account is ever used.
   */
  private void onEligibleAccounts(
      final Callbacks listener, final Account[] accounts, final Intent incomingIntent) {
    // Select first available account
    final String accountName = accounts[0].name;

    // Opt-in the device using the selected account.
    gmsApiHelper.optIn(
        accountName,
        new ResultCallback<Status>() {
          @Override
          public void onResult(Status status) {
            // On failure no marker is written, so verifyOptInStateIsConsistent will not try to
            // undo this opt-in.
            if (!status.isSuccess()) {
              listener.onError();
            } else {
              // Remember the impersonated opt in so it can be removed later.
              sharedPreferences
                  .edit()
                  .putString("optInImpersonatedOptIn", accountName)
                  .apply();
              // The marker is written before the prelaunch fetch. If any later step fails or never
              // completes, verifyOptInStateIsConsistent can still find and undo the opt-in.
              onAccountOptedIn(listener, incomingIntent);
            }
          }
        });
  }

  private void onAccountOptedIn(final Callbacks listener, final Intent intent) {
    gmsApiHelper.getInstantAppPreLaunchInfo(
        intent,
        new ResultCallback<InstantAppsApi.InstantAppPreLaunchInfoResult>() {
          @Override
          public void onResult(InstantAppsApi.InstantAppPreLaunchInfoResult result) {
            // On failure the opt-in and its marker are left in place. Only
            // verifyOptInStateIsConsistent removes them.
            if (!result.getStatus().isSuccess()) {
              listener.onError();
            } else {
              onPrelaunchInfoResult(listener, result.getInstantAppPreLaunchInfo());
            }
          }
        });
  }

  private void onPrelaunchInfoResult(
      final Callbacks listener, final InstantAppPreLaunchInfo prelaunchInfo) {
    // This undoes the opt-in. The fetched prelaunch info is held until the deletion succeeds and
    // is dropped if it fails.
    gmsApiHelper.deleteAllData(
        true,
        new ResultCallback<Status>() {
          @Override
          public void onResult(Status status) {
            // The marker stays set so that a later consistency check retries the deletion.
            if (!status.isSuccess()) {
              baseLoggingContext.logEvent(1424);
              listener.onError();
            } else {
              // Clear the saved account used to impersonate opt in.
              sharedPreferences.edit().remove("optInImpersonatedOptIn").apply();
              baseLoggingContext.logEvent(1423);
              onOptOut(listener, prelaunchInfo);
            }
          }
        });
  }

  /**
   * Sends proper callback to the listener either with AppInfo from prelaunch info or triggers
   * a different callback if the AppInfo is missing.
   */
  private void onOptOut(Callbacks callbacks, InstantAppPreLaunchInfo prelaunchInfo) {
    // prelaunchInfo must be non-null here.
    AppInfo info = prelaunchInfo.getAppInfo();
    if (info == null) {
      callbacks.onAppInfoMissing();
    } else {
      // versionCode falls back to 0 when the app info carries no package info.
      callbacks.onSuccess(
          prelaunchInfo.getAccountName(),
          info.getTitle(),
          info.getIcon(),
          info.getPackageName(),
          info.getPackageInfo() == null
              ? 0
              : info.getPackageInfo().versionCode);
    }
  }

  /**
   * Verifies the opt in state is consistent - i.e. removes an impersonated opt in that was never
   * cleared.
   */
  @Override
  public void verifyOptInStateIsConsistent() {
    // The stored account name only serves as a presence flag. Null means no impersonated opt-in is
    // pending.
    String accountName = sharedPreferences.getString("optInImpersonatedOptIn", null);
    if (accountName != null) {
      gmsApiHelper.deleteAllData(
          true,
          new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
              // A failed deletion keeps the marker, so the next call tries again.
              if (!status.isSuccess()) {
                baseLoggingContext.logEvent(1426);
              } else {
                sharedPreferences.edit().remove("optInImpersonatedOptIn").apply();
                baseLoggingContext.logEvent(1425);
              }
            }
          });
    }
  }

  /**
   * Callback to notify, when the controller is done preparing data.
   */
  interface Callbacks {

    void onError();

    /**
     * Called, when AppInfo is missing.
     */
    void onAppInfoMissing();

    /**
     * versionCode is 0 when the package info was unavailable.
     */
    void onSuccess(
        String accountName,
        String title,
        Bitmap icon,
        String packageName,
        int versionCode);
  }
}
