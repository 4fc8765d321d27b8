/*
 * A per-context check, through GoogleSignatureVerifier, of whether a package is signed with
 * Google's key.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.GoogleSignatureVerifier;

/** Which callers may use the archive providers: packages signed with Google's key. */
public final class Config {
  private final Context context;

  private Config(Context context) {
    this.context = context;
  }

  public static Config get(Context context) {
    // The application context is kept when there is one, so a Config does not hold an activity;
    // the given context is the fallback.
    return new Config(context.getApplicationContext() != null ? context.getApplicationContext() : context);
  }

  public boolean isAllowed(String packageName) {
    return GoogleSignatureVerifier.getInstance(context)
        .isPackageGoogleSigned(context.getPackageManager(), packageName);
  }
}
