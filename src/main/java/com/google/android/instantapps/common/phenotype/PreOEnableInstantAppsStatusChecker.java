/*
 * Answers the kill switch question with three checks in order: the enable flag, the security patch
 * age measured against the clock, then the network. Evaluation stops at the first check that says
 * off, so the network is queried only when the first two pass. Both flags are read again on every
 * call.
 */
package com.google.android.instantapps.common.phenotype;

import android.os.Build;

import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Decides whether instant apps are switched off on this device (the kill switch's question):
 * they are when the enable flag is off, when the security patch level is older than the
 * maximum age in days (0 sets no maximum), or when the device is on a disabled mobile network.
 */
public class PreOEnableInstantAppsStatusChecker {
  private final Clock clock;
  private final SafePhenotypeFlag<Boolean> enableInstantAppsFlag;
  private final SafePhenotypeFlag<Integer> maxSecurityPatchAgeInDaysFlag;
  private final BaseLoggingContext baseLoggingContext;
  private final NetworkCriteria networkCriteria;

  public PreOEnableInstantAppsStatusChecker(
      Clock clock,
      SafePhenotypeFlag<Boolean> enableInstantAppsFlag,
      SafePhenotypeFlag<Integer> maxSecurityPatchAgeInDaysFlag,
      BaseLoggingContext baseLoggingContext,
      NetworkCriteria networkCriteria) {
    this.clock = clock;
    this.enableInstantAppsFlag = enableInstantAppsFlag;
    this.maxSecurityPatchAgeInDaysFlag = maxSecurityPatchAgeInDaysFlag;
    this.baseLoggingContext = baseLoggingContext;
    this.networkCriteria = networkCriteria;
  }

  public boolean isFeatureSwitchOff() {
    // Because of short-circuiting, an enable flag that is off skips both the patch parse and the
    // system service lookups.
    return !enableInstantAppsFlag.get()
        || isSecurityPatchTooOld()
        || networkCriteria.isOnDisabledNetwork();
  }

  private boolean isSecurityPatchTooOld() {
    int maxAgeDays = maxSecurityPatchAgeInDaysFlag.get();
    // A maximum of zero or below turns the age check off.
    if (maxAgeDays <= 0) {
      return false;
    }
    Date patchDate;
    try {
      // The platform gives the patch level as "yyyy-MM-dd"; an unreadable one is not judged.
      patchDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(Build.VERSION.SECURITY_PATCH);
    } catch (ParseException | NullPointerException e) {
      // NullPointerException covers a device that reports no patch level string. Either failure
      // leaves the switch on.
      return false;
    }
    // The parsed date is midnight of the patch day in the default time zone, so age counts from
    // the start of that day. A patch date in the future gives a negative age, which never counts
    // as too old.
    long ageMillis = clock.currentTimeMillis() - patchDate.getTime();
    // The comparison is strict. With a 30-day maximum, a patch exactly 30 days old still passes,
    // and one a millisecond older is too old.
    return ageMillis > TimeUnit.DAYS.toMillis(maxAgeDays);
  }
}
