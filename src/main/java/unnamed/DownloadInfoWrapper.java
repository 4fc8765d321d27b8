/*
 * Wraps download metadata and a download-manager wrapper. It turns finished downloads into
 * digest-checked streams and queries or iterates download records. openInputStream maps a token to
 * a download id by its hex hash, else by its URL. It then asks the download manager for the file
 * URI, opens it through the content resolver, and wraps it with the prefetch data that
 * findPrefetchData locates in the request. queryDownload reads one record's status, reason, byte
 * counts and modification time for the filter classes. maxAgeDays is kept for the expiry filter.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

final class DownloadInfoWrapper {
  public static final Logger LOGGER = new Logger("DownloadInfoWrapper");
  private static final LoggingConfig2 LOGGING_CONFIG;
  private final DownloadManagerWrapper downloadManager;
  public final DownloadInfo metadata;
  
  private final ContentResolver contentResolver;
  public final int maxAgeDays;

  static {
    // The wrapping stream logs with begin, end and error event codes 3745, 3746 and 3747.
    LoggingConfigBuilder builder = LoggingConfig2.builder();
    builder.beginEventCode = 3745;
    builder.endEventCode = 3746;
    builder.errorEventCode = 3747;
    LOGGING_CONFIG = builder.build();
  }

  @SneakyThrows
  public static DownloadInfo2 findPrefetchData(String hash, DownloadKey request) throws IOException {
    TokenInfo apkToken = request.token == null ? TokenInfo.defaultInstance: request.token;
    if (hash.equals(HashUtil.toHex(apkToken.data))) {
      return DownloadConfig.buildInfo(apkToken);
    }
    if (request.container != null) {
      Container container = request.container;
      TokenInfo containerConfigToken = container.config == null ? TokenInfo.defaultInstance: container.config;
      if (hash.equals(HashUtil.toHex(containerConfigToken.data))) {
        return DownloadConfig.buildInfo(containerConfigToken);
      }
      // Labels are checked in their stored order, so when two share a hash the earlier one wins.
      for (ClientRequest extended: (Iterable < ClientRequest > ) container.labels) {
        TokenInfo clientToken = extended.detail == null ? TokenInfo.defaultInstance: extended.detail;
        if (hash.equals(HashUtil.toHex(clientToken.data))) {
          return DownloadConfig.buildInfo(clientToken);
        }
      }
    }
    LOGGER.error("Cannot find this download hash: %s in its prefetchData.", new Object[] {hash});
    throw new IOException(new StringBuilder(String.valueOf(hash).length() + 53).append("Cannot find this download hash: ").append(hash).append(" in its prefetchData.").toString());
  }

  public final InputStream openInputStream(TokenInfo token, DownloadKey request, LoggingContext loggingContext) throws IOException {
    long downloadId;
    String downloadUrl = token.token;
    String deliveredFileId = HashUtil.toHex(token.data);
    Map < String, Long > urlToIdMap = this.metadata.downloadUrlToIdMap;
    Map < String, Long > hashToIdMap = this.metadata.hashToIdMap;
    // Lookup by hash takes priority over lookup by URL. Example: a hash present in hashToIdMap
    // uses its id even when the URL maps to a different one.
    if (!hashToIdMap.isEmpty() && hashToIdMap.containsKey(deliveredFileId)) {
      downloadId = ((Long) hashToIdMap.get(deliveredFileId)).longValue();
    } else if (urlToIdMap.isEmpty() || !urlToIdMap.containsKey(downloadUrl)) {
      LOGGER.error("Download metadata is missing for this download hash: %s", new Object[] {deliveredFileId});
      String valueOf = String.valueOf(deliveredFileId);
      throw new IOException(valueOf.length() != 0 ? "Download metadata is missing for this download hash: ".concat(valueOf): new String("Download metadata is missing for this download hash: "));
    } else {
      downloadId = ((Long) urlToIdMap.get(downloadUrl)).longValue();
    }
    // A null URI means the download manager has no file for this id, which raises IOException.
    Uri downloadedFileUri = this.downloadManager.getUriForId(downloadId);
    if (downloadedFileUri == null) {
      LOGGER.error("DownloadManager cannot find downloaded file by downloadId: %d for download url: %s", new Object[] {Long.valueOf(downloadId), downloadUrl});
      throw new IOException(new StringBuilder(String.valueOf(downloadUrl).length() + 99).append("DownloadManager cannot find downloaded file by downloadId: ").append(downloadId).append(" for download url:  ").append(downloadUrl).toString());
    }
    InputStream localInputStream = this.contentResolver.openInputStream(downloadedFileUri);
    if (localInputStream != null) {
      return new DigestValidatingInputStream(localInputStream, findPrefetchData(deliveredFileId, request), false, loggingContext, LOGGING_CONFIG);
    }
    LOGGER.error("ContentResolver cannot get inputstream from downloadedFile: %s for download url: %s", new Object[] {downloadedFileUri.getPath(), downloadUrl});
    String valueOf3 = String.valueOf(downloadedFileUri.getPath());
    String valueOf4 = String.valueOf(downloadUrl);
    throw new IOException(new StringBuilder(55 + valueOf3.length() + valueOf4.length()).append("ContentResolver cannot get inputstream from downloadedFile ").append(valueOf3).append(" for download url: ").append(valueOf4).toString());
  }

  /**
   * Returns null when the cursor is null or holds no row for the id; otherwise builds a
   * DownloadStatus from the first row. The cursor is closed on both the normal and the throwing
   * path, with close errors during a throw ignored so the original error propagates.
   */
  public final DownloadStatus queryDownload(long downloadId) {
	  DownloadStatus downloadStatus = null;
    Cursor cursor = this.downloadManager.downloadManager.query(new DownloadManager.Query().setFilterById(new long[] {downloadId}));
    if (cursor != null) {
      try {
        if (cursor.moveToFirst()) {
          downloadStatus = new DownloadStatus(downloadId, cursor.getInt(cursor.getColumnIndex("status")), cursor.getInt(cursor.getColumnIndex("reason")), cursor.getLong(cursor.getColumnIndex("bytes_so_far")), cursor.getLong(cursor.getColumnIndex("total_size")), cursor.getLong(cursor.getColumnIndex("last_modified_timestamp")));
        }
      } catch (Throwable th) {
        try {
          cursor.close();
        } catch (Throwable ignored) {}
        throw th;
      }
      cursor.close();
    }
    return downloadStatus;
  }

  /**
   * Calls the consumer once per id, in the order getDownloadIds returns them.
   */
  public final void forEachDownloadId(DownloadIdConsumer consumer) {
	List < Long > downloadIds = metadata.getDownloadIds();
	int size = downloadIds.size();
	for(int i = 0; i<size; i++){
		consumer.accept(((Long)downloadIds.get(i)).longValue());
	}
  }

  /**
   * Stops at the first id for which the filter yields true, and returns false for an empty list.
   * The filter's result is cast to Boolean, so any other return type fails with
   * ClassCastException.
   */
  public final boolean anyMatch(ExceptionMapper filter) {
	List < Long > downloadIds = metadata.getDownloadIds();
	int size = downloadIds.size();
	for(int i = 0; i<size; i++){
		if(((Boolean)filter.transform(((Long)downloadIds.get(i)).longValue()))){
			return true;
		}
	}
    return false;
  }

  /**
   * A downloadMaxAgeDays of zero or less turns off expiry in ExpiredDownloadFilter.
   */
  public DownloadInfoWrapper(DownloadInfo metadata, DownloadManagerWrapper downloadManager, int downloadMaxAgeDays, ContentResolver contentResolver) {
    this.metadata = metadata;
    this.downloadManager = downloadManager;
    this.maxAgeDays = downloadMaxAgeDays;
    this.contentResolver = contentResolver;
  }
}
