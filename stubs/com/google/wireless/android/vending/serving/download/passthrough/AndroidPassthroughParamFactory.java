// Stands in for
// com.google.wireless.android.vending.serving.download.passthrough.AndroidPassthroughParamFactory
// (Play's decoder of the "playpn" URL parameter, not published). Its encoding is not known, so no
// parameter decodes: fromEncoded returns null, which callers treat as "no pass-through parameter".
package com.google.wireless.android.vending.serving.download.passthrough;

public final class AndroidPassthroughParamFactory {
  private static final AndroidPassthroughParamFactory INSTANCE =
      new AndroidPassthroughParamFactory();

  private AndroidPassthroughParamFactory() {}

  public static AndroidPassthroughParamFactory getInstance() {
    return INSTANCE;
  }

  public PassthroughParam fromEncoded(String encoded) {
    return null;
  }
}
