/*
 * Reports true for a download id whose record is missing or whose status is 16,
 * DownloadManager.STATUS_FAILED.
 */
package unnamed;

public final class FailedDownloadFilter implements ExceptionMapper {
  public final DownloadInfoWrapper downloadInfo;
 
  public FailedDownloadFilter(DownloadInfoWrapper downloadInfo) {
    this.downloadInfo = downloadInfo;
  }

  @Override
  public final Object apply(Object input) {
    DownloadStatus status =  this.downloadInfo.queryDownload(((Long) input).longValue());
    return Boolean.valueOf(status == null || status.status == 16);
  }
}
