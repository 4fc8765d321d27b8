/*
 * Wraps a context and answers, for each package name, the GoogleSignatureVerifier check against
 * the context's package manager. The verifier is fetched again on every resolve, and of() is the
 * only way to construct one.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.GoogleSignatureVerifier;

/** Tells whether a package is signed by Google, as Play services' own packages are. */
public final class ResultResolver {
  private final Context context;

  private ResultResolver(Context context) {
    this.context = context;
  }

  public static ResultResolver of(Context context) {
    return new ResultResolver(context);
  }

  public final Boolean resolve(String packageName) {
    return GoogleSignatureVerifier.getInstance(context)
        .isPackageGoogleSigned(context.getPackageManager(), packageName);
  }
}
