/*
 * Declares two static string flags, both made by one factory built with "phenotypeConfigurations"
 * and the "Supervisor__" prefix. Because the fields are static, every reader shares the same flag
 * objects.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

/**
 * The flags that ComponentAccessChecker reads, as comma-separated package lists: packages whose
 * components every instant app may use, and packages that may open single components (marked
 * with the "instantapps.clients.allowed" meta-data) to instant apps. They are the same synced
 * flags that AllComponentsWhitelistedPackagesFlagProvider and
 * SelectComponentsWhitelistFlagProvider read as lists.
 */
public final class AccessConfig {
  private static final SafePhenotypeFlagFactory FLAGS =
      new PhenotypeFlagFactory("phenotypeConfigurations")
          .withPhenotypePrefix("Supervisor__");

  public static final SafePhenotypeFlag allowedPackagesFlag =
      FLAGS.createFlag("all_components_whitelisted_packages",
          TextUtils.join(",", ExemptPackages.KEEP_PACKAGES));

  public static final SafePhenotypeFlag allowedClientsFlag =
      FLAGS.createFlag("select_components_whitelisted_packages", "");

  private AccessConfig() {}
}
