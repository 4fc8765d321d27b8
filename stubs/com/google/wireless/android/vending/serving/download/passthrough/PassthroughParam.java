// Stands in for com.google.wireless.android.vending.serving.download.passthrough.PassthroughParam
// (Play's download pass-through parameter, not published): the decoded parameter with the one
// value the app reads.
package com.google.wireless.android.vending.serving.download.passthrough;

public final class PassthroughParam {
  private final String brotliUrl;

  public PassthroughParam(String brotliUrl) {
    this.brotliUrl = brotliUrl;
  }

  /** The URL of the Brotli-compressed copy of the download, or null. */
  public String getBrotliUrl() {
    return brotliUrl;
  }
}
