package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import java.util.List;
import java.util.Map;

/**
 * Decides whether a launch may skip opt-in, recording one outcome code in the LoggingContext on
 * every path.
 */
public final class BypassOptInChecker {
  private final Context context;
  private final SafePhenotypeFlag packageAllowlist;
  private final SafePhenotypeFlag signatureDigests;
  private final SafePhenotypeFlag installerAllowlist;
  private final SafePhenotypeFlag requireTrustedSource;

  static {
    new Logger("BypassOptInCriteria");
  }

  @InjectConstructor
  public BypassOptInChecker(Context context, SafePhenotypeFlag packageAllowlist,
      SafePhenotypeFlag signatureDigests, SafePhenotypeFlag installerAllowlist,
      SafePhenotypeFlag requireTrustedSource) {
    this.context = context;
    this.packageAllowlist = packageAllowlist;
    this.signatureDigests = signatureDigests;
    this.installerAllowlist = installerAllowlist;
    this.requireTrustedSource = requireTrustedSource;
  }

  /**
   * Hashes the first signer's certificate and Base64-encodes it URL-safe,
   * unpadded and unwrapped (flags 11). An uninstalled package yields an empty string instead of
   * throwing.
   */
  private static String getSignatureDigest(Context context, String packageName) {
    PackageManager packageManager = context.getPackageManager();
    try {
      return Base64.encodeToString(DigestFactory.newDigest().digest(packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
          .signatures[0].toByteArray()), 11);
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }

  public final boolean isEligible(LoggingContext loggingContext, String str, String callerPackage,
      String trustedReferrerPackage, String referrerUrl, boolean instantBranded, boolean bypassChecks) {
    if (bypassChecks) {
      loggingContext.setFlag(652);
      return true;
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || DeviceSupport.isSupported(context)
        || (!TextUtils.isEmpty(str)
          && ((List) installerAllowlist.get()).contains(str))) {
      // callerPackage must be allowlisted, and if it has a pinned digest, that digest must match.
      if (!TextUtils.isEmpty(callerPackage) && ((List) packageAllowlist.get()).contains(callerPackage)) {
        MapBuilder mapBuilder = new MapBuilder();
        for (PackageSignature signature
            : (Iterable<PackageSignature>) ((PackageSignatureList) signatureDigests.get()).entries) {
          mapBuilder.put(signature.packageName, signature.digest);
        }
        Map pinnedDigests = mapBuilder.build();
        if (pinnedDigests.containsKey(callerPackage) && !((String) pinnedDigests.get(callerPackage)).equals(getSignatureDigest(context, callerPackage))) {
          loggingContext.setFlag(660);
          return false;
        } else if ("com.android.chrome".equals(callerPackage) && (TextUtils.isEmpty(referrerUrl)
            || !referrerUrl.startsWith("https://www.google."))) {
          loggingContext.setFlag(663);
          return false;
        } else if (TextUtils.isEmpty(trustedReferrerPackage)) {
          if (!instantBranded && ((Boolean) requireTrustedSource.get()).booleanValue()) {
            loggingContext.setFlag(654);
            return false;
          }
          loggingContext.setFlag(652);
          return true;
        } else if (!((List) packageAllowlist.get()).contains(trustedReferrerPackage)) {
          loggingContext.setFlag(658);
          return false;
        } else if (!pinnedDigests.containsKey(trustedReferrerPackage)
            || ((String) pinnedDigests.get(trustedReferrerPackage)).equals(getSignatureDigest(context, trustedReferrerPackage))) {
          if (!instantBranded && ((Boolean) requireTrustedSource.get()).booleanValue()) {
            loggingContext.setFlag(654);
            return false;
          }
          loggingContext.setFlag(652);
          return true;
        } else {
          loggingContext.setFlag(661);
          return false;
        }
      } else {
        loggingContext.setFlag(653);
        return false;
      }
    } else {
      loggingContext.setFlag(659);
      return false;
    }
  }
}
