/*
 * Reads this app's own PackageInfo with GET_SIGNATURES and copies each signer's encoded bytes into
 * a new list, in the order PackageInfo lists them.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.ArrayList;
import java.util.List;

/** The signing certificates of this app, as bytes (one entry per signer). */
public final class PackageSignatures {
  private PackageSignatures() {}

  public static List<byte[]> getSignatures(Context context) {
    List<byte[]> signatures = new ArrayList<>();
    try {
      Signature[] signers = context.getPackageManager()
          .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
      // The list stays empty when signatures is null or the lookup throws, so callers get an empty
      // list rather than null.
      if (signers != null) {
        for (Signature signer : signers) {
          signatures.add(signer.toByteArray());
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // Our own package is always installed; no signers are reported otherwise.
    }
    return signatures;
  }
}
