/*
 * Deletes instant apps whose last-seen time is older than a configurable time-to-live, logging an
 * event for each deletion. removeUnusedInstantApps() scans a SharedPreferences store for keys
 * ending in "-last-seen" and compares each stored time with the current clock. It hands each stale
 * package name to AppRemover and then logs it.
 */
package com.google.android.instantapps.supervisor.cleanup;

import android.content.SharedPreferences;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.LogEvent;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.util.Preconditions;
import com.google.android.wh.proto.nano.WhProto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Class that analyze and remove unused apps.
 *
 * <p>
 * A package is deleted if:
 * <ul>
 *  <li>That package hasn't been seen within the cleanup TTL.
 *
 * </p>
 */
public class AppCleanupStrategy {

  private final SharedPreferences confirmedApps;
  private final AppRemover appRemover;
  /**
   * TTL in milliseconds. It is read again for every key comparison, so a flag change can take
   * effect partway through a scan.
   */
  private final SafePhenotypeFlag<Long> cleanupTtlMs;
  private final BaseLoggingContext baseLoggingContext;

  @Inject
  AppCleanupStrategy(
      SharedPreferences confirmedApps,
      AppRemover appRemover,
      SafePhenotypeFlag<Long> cleanupTtlMs,
      BaseLoggingContext baseLoggingContext) {
    this.confirmedApps = confirmedApps;
    this.appRemover = appRemover;
    this.cleanupTtlMs = cleanupTtlMs;
    this.baseLoggingContext = baseLoggingContext;
  }

  /**
   * Returns a list of all the packages that haven't been seen within the cleanup TTL.
   */
  private List<String> getRecentlyUnusedApps() {
    long now = System.currentTimeMillis();
    List<String> oldPackages = new ArrayList<>();
    Map<String, ?> all = confirmedApps.getAll();
    for (String key : all.keySet()) {
      // Keys without the suffix are ignored. For example, take "com.example-last-seen" holding
      // 1000, with now at 5000 and a TTL of 3000: the age is 4000, which is more than 3000, so
      // "com.example" is collected. An age exactly equal to the TTL is kept. The stored value must
      // be a non-null Long, or the null check or cast throws.
      if (key.endsWith("-last-seen")
          && now - (Long) Preconditions.checkNotNull(all.get(key)) > cleanupTtlMs.get()) {
        oldPackages.add(key.substring(0, key.lastIndexOf("-last-seen")));
      }
    }
    return oldPackages;
  }

  private void logCleanupEvent(String instantAppPackageName) {
    WhProto.WhDimension whDimension = new WhProto.WhDimension();
    whDimension.instantAppPackageName = instantAppPackageName;
    // Each event gets its own forked context that carries the package name as its dimension.
    LoggingContext inputContext = baseLoggingContext.fork();
    inputContext.setWhDimension(whDimension);
    inputContext.logEvent(new LogEvent.Builder(1323).build());
  }

  /**
   * Remove unused instant apps.
   *
   * @see #getRecentlyUnusedApps()
   */
  public void removeUnusedInstantApps() {
    // Removal runs before logging. If removeApp throws, that package is not logged and the
    // remaining packages are not processed.
    for (String packageName : getRecentlyUnusedApps()) {
      appRemover.removeApp(packageName);
      logCleanupEvent(packageName);
    }
  }

}
