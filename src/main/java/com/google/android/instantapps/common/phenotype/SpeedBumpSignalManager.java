package com.google.android.instantapps.common.phenotype;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.MainThread;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Manager for speed bump signals. All the logic that checks various signals against the flag values
 * is joined here.
 */
public class SpeedBumpSignalManager {
  @VisibleForTesting GoogleSignatureVerifierFactory googleSignatureVerifierFactory =
      new GoogleSignatureVerifierFactory();
  private final SafePhenotypeFlag<String> trustedPackagesFlag;
  private final Context context;
  @VisibleForTesting Executor workerThreadExecutor;

  @Inject
  public SpeedBumpSignalManager(
      SafePhenotypeFlag<String> trustedPackagesFlag,
      Context context,
      Executor workerThreadExecutor) {
    this.trustedPackagesFlag = trustedPackagesFlag;
    this.context = context;
    this.workerThreadExecutor = workerThreadExecutor;
  }

  /**
   * Callback interface that enables this asynchronous method to report back what to do with the
   * speed bump once an async policy is calculated.
   */
  @MainThread
  public interface SpeedBumpPolicyListener {
    /** Lets the listener know if the speedbump should be shown or not. */
    void onPolicyReady(boolean showSpeedBump);
  }

  /**
   * Determines the speed bump policy.
   *
   * @param signals Current SpeedbumpSignals
   * @param listener receives whether the speed bump should be shown
   */
  @MainThread
  public void enforceSpeedBumpPolicy(
      SpeedBumpSignals signals, SpeedBumpSignalManager.SpeedBumpPolicyListener listener) {
    // Checks run in order and the first match decides. Opting in just now hides the bump even for
    // NFC, and NFC shows it even for internal navigation or a trusted package.
    if (signals.optedInJustNow()) {
      listener.onPolicyReady(/* showSpeedBump= */ false);
    } else if (signals.isNfc()) {
      listener.onPolicyReady(/* showSpeedBump= */ true);
    } else if (signals.isInternalNavigation()) {
      listener.onPolicyReady(/* showSpeedBump= */ false);
    } else if (signals.isPreviouslyLaunched()) {
      listener.onPolicyReady(/* showSpeedBump= */ false);
    } else if (!TextUtils.isEmpty(trustedPackagesFlag.get())
        && new HashSet<>(Arrays.asList(trustedPackagesFlag.get().split(",")))
            .contains(signals.loadingPackageName())) {
      // Reached when the loading package is in the comma-separated trusted flag. Entries must
      // match exactly, so spaces around commas become part of the names. An empty flag trusts
      // nothing.
      listener.onPolicyReady(/* showSpeedBump= */ false);
    } else if (isChromeConfirmed(signals) || isPhoneskyTriggered(signals)) {
      // Signature verification runs on the worker executor. The result is posted to the main
      // looper, so the listener still runs on the main thread. Only this branch answers after the
      // method returns; every other branch calls the listener synchronously.
      workerThreadExecutor.execute(
          () -> {
            Handler handler = new Handler(context.getMainLooper());
            if (googleSignatureVerifierFactory
                .getInstance(context)
                .isPackageGoogleSigned(context.getPackageManager(), signals.callingPackageName())) {
              handler.post(() -> listener.onPolicyReady(/* showSpeedBump= */ false));
            } else {
              handler.post(() -> listener.onPolicyReady(/* showSpeedBump= */ true));
            }
          });
    } else {
      listener.onPolicyReady(/* showSpeedBump= */ true);
    }
  }

  /**
   * Case-insensitive substring match, so any caller whose name contains "chrome" qualifies. The
   * Google signature check then decides the outcome.
   */
  private static boolean isChromeConfirmed(SpeedBumpSignals signals) {
    return signals.callingPackageName() != null
        && signals.callingPackageName().toLowerCase().contains("chrome")
        && signals.isUserConfirmedLaunch();
  }

  private static boolean isPhoneskyTriggered(SpeedBumpSignals signals) {
    return signals.callingPackageName() != null
        && signals
            .callingPackageName()
            .toLowerCase()
            .equals("com.android.vending");
  }
}
