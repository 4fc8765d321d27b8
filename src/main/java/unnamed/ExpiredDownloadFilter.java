/*
 * For a download id, reports true when its record exists, maxAgeDays is positive, and the last
 * modification is more than maxAgeDays whole days old.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ExpiredDownloadFilter implements ExceptionMapper {
  public final DownloadInfoWrapper downloadInfo;
  
  @Override
  public final Object apply(Object input) {
	DownloadInfoWrapper downloadInfo = this.downloadInfo;
	DownloadStatus status = downloadInfo.queryDownload(((Long) input).longValue());
    boolean expired = false;
    if (status != null && downloadInfo.maxAgeDays > 0) {
      // Age is truncated to whole days before comparing. Example: with maxAgeDays 7, an age of 7
      // days 23 hours gives 7, which is not greater than 7, so it is not expired; 8 days gives
      // true.
      expired = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - status.lastModifiedTimestamp) > (long) downloadInfo.maxAgeDays;
    }
    return Boolean.valueOf(expired);
  }

  public ExpiredDownloadFilter(DownloadInfoWrapper downloadInfo) {
    this.downloadInfo = downloadInfo;
  }
}
