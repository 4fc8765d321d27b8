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
   * Hashes the first signer's certificate (64 is GET_SIGNATURES) and Base64-encodes it URL-safe,
   * unpadded and unwrapped (flags 11). An uninstalled package yields an empty string instead of
   * throwing.
   */
  private static String getSignatureDigest(Context context, String str) {
    PackageManager packageManager = context.getPackageManager();
    try {
      return Base64.encodeToString(DigestFactory.newDigest().digest(packageManager.getPackageInfo(str, 64)
          .signatures[0].toByteArray()), 11);
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }

  public final boolean isEligible(LoggingContext loggingContext, String str, String str2,
      String str3, String referrerUrl, boolean z, boolean bypassChecks) {
    if (bypassChecks) {
      loggingContext.setFlag(652);
      return true;
    } else if (Build.VERSION.SDK_INT >= 26 || DeviceSupport.isSupported(context)
        || (!TextUtils.isEmpty(str)
          && ((List) installerAllowlist.get()).contains(str))) {
      // str2 must be allowlisted, and if it has a pinned digest, that digest must match.
      if (!TextUtils.isEmpty(str2) && ((List) packageAllowlist.get()).contains(str2)) {
        MapBuilder mapBuilder = new MapBuilder();
        for (PackageSignature signature
            : (Iterable<PackageSignature>) ((PackageSignatureList) signatureDigests.get()).entries) {
          mapBuilder.put(signature.packageName, signature.digest);
        }
        Map map = mapBuilder.build();
        if (map.containsKey(str2) && !((String) map.get(str2)).equals(getSignatureDigest(context, str2))) {
          loggingContext.setFlag(660);
          return false;
        } else if ("com.android.chrome".equals(str2) && (TextUtils.isEmpty(referrerUrl)
            || !referrerUrl.startsWith("https://www.google."))) {
          loggingContext.setFlag(663);
          return false;
        } else if (TextUtils.isEmpty(str3)) {
          if (!z && ((Boolean) requireTrustedSource.get()).booleanValue()) {
            loggingContext.setFlag(654);
            return false;
          }
          loggingContext.setFlag(652);
          return true;
        } else if (!((List) packageAllowlist.get()).contains(str3)) {
          loggingContext.setFlag(658);
          return false;
        } else if (!map.containsKey(str3)
            || ((String) map.get(str3)).equals(getSignatureDigest(context, str3))) {
          if (!z && ((Boolean) requireTrustedSource.get()).booleanValue()) {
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
