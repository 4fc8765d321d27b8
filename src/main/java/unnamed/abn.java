package unnamed;

import android.provider.FontRequest;

import java.util.List;

/** A downloadable font request (the support library's FontRequest, under its minified name). */
public final class abn {
  final FontRequest request;

  public abn(String providerAuthority, String providerPackage, String query,
      List<List<byte[]>> certificates) {
    this.request = new FontRequest(providerAuthority, providerPackage, query, certificates);
  }
}
