/*
 * Builds the platform FontRequest once, in the constructor; FontsContractCompat reads the
 * package-private request field when sending it.
 */
package unnamed;

import android.provider.FontRequest;

import java.util.List;

/** A downloadable font request (the support library's FontRequest). */
public final class FontRequestCompat {
  final FontRequest request;

  public FontRequestCompat(String providerAuthority, String providerPackage, String query,
      List<List<byte[]>> certificates) {
    this.request = new FontRequest(providerAuthority, providerPackage, query, certificates);
  }
}
