/*
 * Builds an APK on request. The stored configuration, APK spec and loader become a download id and
 * a download config. These go, with the fallback tracker and the caller's logging context, to the
 * component assembler, whose future is returned.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.common.util.concurrent.ListenableFuture;

final class AssembledApkSource implements AssembledSource {
   private final AssemblyConfig config;
   private final ComponentAssemblerFactory assembler;
   private final DownloadFallback tracker;
   private final TokenInfo componentLoader;
   private final ApkSpec apkSpec;

   public AssembledApkSource(
      AssemblyConfig config,
      ComponentAssemblerFactory assembler,
      DownloadFallback tracker,
      ApkSpec apkSpec,
      TokenInfo componentLoader
   ) {
      this.assembler = assembler;
      this.tracker = tracker;
      this.componentLoader = componentLoader;
      this.config = config;
      this.apkSpec = apkSpec;
   }

   @Override
   public final ListenableFuture assemble(LoggingContext loggingContext) {
      // The id and download config are rebuilt on every call from the same stored fields, so this
      // class caches nothing between assemble calls.
      AtomDownloadId downloadId = AtomDownloadId.of(this.config, ApkSourceFactory.create(this.apkSpec), 3);
      DownloadConfig downloadConfig = DownloadConfig.from(this.componentLoader);
      return this.assembler.assemble(downloadId, downloadConfig, this.tracker, loggingContext);
   }
}
