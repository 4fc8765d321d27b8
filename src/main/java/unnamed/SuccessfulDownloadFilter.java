/*
 * Reports true only for a download id whose record exists with status 8,
 * DownloadManager.STATUS_SUCCESSFUL; a missing record gives false.
 */
package unnamed;

public final class SuccessfulDownloadFilter implements ExceptionMapper {
  public final DownloadInfoWrapper downloadInfo;

  @Override
  public final Object apply(Object input) {
    DownloadStatus status = this.downloadInfo.queryDownload(((Long) input).longValue());
    return Boolean.valueOf(status != null ? status.status == 8: false);
  }

  public SuccessfulDownloadFilter(DownloadInfoWrapper downloadInfo) {
    this.downloadInfo = downloadInfo;
  }
}
