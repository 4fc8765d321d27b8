/*
 * Declares a single string setting that lists GMS core directory names, with a comma-separated
 * default.
 */
package com.google.android.instantapps.supervisor.common;

/** Gservices settings of the supervisor's common classes. */
final class G {
  /**
   * The GMS core directories (comma-separated names) that instant apps may read; the same default
   * as the "whitelisted_gms_dirs" phenotype flag.
   */
  static final com.google.android.instantapps.common.G.Value<String> whitelistedGmsDirs =
      new com.google.android.instantapps.common.G.Value<>(
          "instantapps:whitelisted_gms_dirs", "chimera,vision");

  /**
   * Only static members, so instances are never created.
   */
  private G() {}
}
