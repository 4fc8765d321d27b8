/*
 * Contract for split downloads: a batch call that returns a ListenableFuture, a void single-split
 * call, and a call that logs atom references. Both download calls take the rewritten and original
 * AppInfo, a signature, a logging context and a SplitDownloadListener.
 */
package unnamed;

import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public interface AppSplitDownloader {

  ListenableFuture downloadSplits(
      AppInfo appInfo,
      int versionCode,
      AppInfo originalAppInfo,
      List atomIds,
      int assetStreamsVersion,
      int compressionMode,
      byte[] signature,
      LoggingContext loggingContext,
      SplitDownloadListener splitDownloadListener);

  void logSplits(List atomReferences, LoggingContext loggingContext);

  void downloadSplit(
      AppInfo appInfo,
      int version,
      AppInfo originalAppInfo,
      String atomId,
      int assetStreamsVersion,
      int compressionMode,
      byte[] signature,
      LoggingContext loggingContext,
      SplitDownloadListener splitDownloadListener);
}
