/*
 * Value object pairing a future, a URL and a logging context, with field-by-field equals, hashCode
 * and toString. Only the future is null-checked in the constructor, yet hashCode and equals
 * dereference all three fields and toString dereferences url, so those fields must be non-null
 * before these methods run.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.common.util.concurrent.ListenableFuture;

public final class EarlyDownloadStreamInfo {
  public ListenableFuture inputStreamFuture;
  public String url;
  public LoggingContext loggingContext;

  @Override
  public final int hashCode() {
    return (((((this.inputStreamFuture.hashCode() ^ 1000003) * 1000003)
        ^ this.url.hashCode())
        * 1000003)
        ^ this.loggingContext.hashCode());
  }

  public EarlyDownloadStreamInfo(ListenableFuture future, String url, LoggingContext loggingContext) {
    if (future == null) {
      throw new NullPointerException("Null inputStream");
    }
    this.inputStreamFuture = future;
    this.url = url;
    this.loggingContext = loggingContext;
  }

  /**
   * Leaves every field null; they must be assigned before hashing, comparing or printing.
   */
  public EarlyDownloadStreamInfo() {
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof EarlyDownloadStreamInfo) {
      EarlyDownloadStreamInfo earlyModuleDownloadMetadata = (EarlyDownloadStreamInfo) object;
      return this.inputStreamFuture.equals(earlyModuleDownloadMetadata.inputStreamFuture)
          && this.url.equals(earlyModuleDownloadMetadata.url)
          && this.loggingContext.equals(earlyModuleDownloadMetadata.loggingContext);
    }
    return false;
  }

  @Override
  public final String toString() {
    String inputStream = String.valueOf(this.inputStreamFuture);
    String url = this.url;
    String loggingContext = String.valueOf(this.loggingContext);
    // The computed capacity is only a starting size; the StringBuilder grows if the text is
    // longer.
    return new StringBuilder(String.valueOf(inputStream).length() + 60 + url.length() + String.valueOf(loggingContext).length())
        .append("EarlyDownloadStreamInfo{inputStream=")
        .append(inputStream)
        .append(", url=")
        .append(url)
        .append(", loggingContext=")
        .append(loggingContext)
        .append("}").toString();
  }
}
