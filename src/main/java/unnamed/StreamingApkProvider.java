/*
 * Serves requests for an app's split APKs, deciding per split whether to reuse a cached file,
 * download the full APK, or assemble it from a configured container of patch components. It
 * returns one future over all splits. downloadSplits resolves the splits, logs the current archive
 * id, picks an eligible container per pending split from the app's parsed config, then starts each
 * split's work and reports progress through a shared tracker. logSplits starts downloads early
 * into the component cache, and downloadSplits later checks the cache's pending downloads for
 * AtomDownloadId keys built the same way from the session suffix. Both methods are synchronized on
 * the instance, so they never overlap.
 */
package unnamed;

import android.app.ApplicationErrorReport;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.wh.proto.WhProto$EventMetadata;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Provider;

public final class StreamingApkProvider extends ApkDownloadFeature implements AppSplitDownloader {
  public static final Logger logger;
  public final Context context;
  public final Executor executor;
  private final DownloadConfig assembler;
  /**
   * Shared download cache; logSplits clears its pendingDownloads and starts new downloads on it,
   * while downloadSplits checks that map and downloads or discards through it.
   */
  public final ComponentAssemblerFactory cache;
  private final DnaConfigProvider config;
  public final ApkFileCacheManager fileLocator;
  public final DebugSessionState policy;
  public final DownloadStats stats;
  public final NativeLibraryRemover clock;
  private final Provider provider;
  private final ArchivePathBuilder patchNames;
  private final FlagPool pool;
  /**
   * Supplies the suffix put into every AtomDownloadId built in this class, alongside the split
   * reference and a download type.
   */
  public final ArchiveStore sessionIds;
  private final SafePhenotypeFlag patchEnabled;
  private final SafePhenotypeFlag preloadEnabled;

  /**
   * Returns a future over all splits' files; on a resolution failure it returns a failed future
   * and notifies the listener on the executor instead of throwing.
   */
  @Override
  public final synchronized ListenableFuture downloadSplits(AppInfo package_, int downloadContext, AppInfo existingPackage, List splitIds, int sessionId, int ioBufferSize, byte[] partialStream, LoggingContext odysseyContext, SplitDownloadListener listener) {
    SplitsResult splits;
    try {
      splits = ApkProviderUtils.resolveSplits(package_, existingPackage, sessionId, ioBufferSize, partialStream, splitIds);
    } catch (Exception e) {
      // The listener hears of the failure on the executor, not on the calling thread, and nothing
      // else is started.
      this.executor.execute(new ResolveFailureNotifier(listener, e));
      return Futures.immediateFailedFuture(e);
    }
    // Listener notifications run on the executor; this one, reporting the resolved splits, is
    // queued before any download is started here.
    this.executor.execute(new SplitsResolvedNotifier(listener, splits));
    odysseyContext.setFlag(702);
    // A single fallback is obtained per call and shared by every download and assembly started
    // below.
    DownloadFallback downloadFallback = (DownloadFallback) this.provider.get();
    Config3 config;
    try {
      byte[] extras = package_.i;
      // Any parse failure falls back to the default config instead of failing the request.
      config = (Config3) ProtoHelper.parseFrom(Config3.defaultInstance, extras);
    } catch (Exception e) {
      config = Config3.defaultInstance;
    }
    String packageName = package_.a;
    // Collects the split names with no pending type 1 download under the current suffix; the set
    // drops duplicate names.
    HashSet triggeredInstallPackageTypes = new HashSet<>();
    for (AtomReference splitSpec : (List<AtomReference>) splits.splits) {
      AssemblyConfig reference = splitSpec.reference;
      ComponentAssemblerFactory cache = this.cache;
      AtomDownloadId downloadId = AtomDownloadId.of(reference, this.sessionIds.getSuffix(), 1);
      if (!cache.pendingDownloads.containsKey(downloadId)) {
        triggeredInstallPackageTypes.add(splitSpec.reference.splitName);
      }
    }
    DnaConfigProvider cfgProvider = this.config;
    Map dnaConfigItems = Collections.unmodifiableMap(config.items);
    String currentArchiveId = ((DnaConfig) cfgProvider).archiveIdSource.read();
    // An empty or null archive id is logged as "NO_ARCHIVE_ID", so event 3732 always carries a
    // sync source.
    if (true == TextUtils.isEmpty(currentArchiveId)) {
      currentArchiveId = "NO_ARCHIVE_ID";
    }
    LogEventBuilder logEventBuilder = LogEvent.builderFor(3732);
    MessageBuilder messageBuilder = WhProto$EventMetadata.defaultInstance.createBuilder();
    MessageBuilder builder = SyncRecord.defaultInstance.createBuilder();
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    SyncRecord syncRecord = (SyncRecord) builder.instance;
    currentArchiveId.getClass();
    // Bit 8 of syncId marks syncSource as set, and 0x200000 in bitField0 below marks the
    // syncRecord field.
    syncRecord.syncId |= 8;
    syncRecord.syncSource = currentArchiveId;
    if (messageBuilder.isBuilt) {
      messageBuilder.copyOnWrite();
      messageBuilder.isBuilt = false;
    }
    WhProto$EventMetadata eventMetadata = (WhProto$EventMetadata) messageBuilder.instance;
    SyncRecord archiveRecord = (SyncRecord) builder.build();
    archiveRecord.getClass();
    eventMetadata.syncRecord = archiveRecord;
    eventMetadata.bitField0 |= 0x200000;
    logEventBuilder.eventMetadata = (WhProto$EventMetadata) messageBuilder.build();
    odysseyContext.setLoggingListener(logEventBuilder.build());
    Map eligibleItems;
    // Containers are only considered when the package is in the blacklistedPackages list or
    // matched by fullAppExcludeFilter; otherwise flag 3903 is set and every non-cached split takes
    // the full download path.
    if (!((List) ((DnaConfig) cfgProvider).blacklistedPackages.get()).contains(packageName) && !((AppFilter) ((DnaConfig) cfgProvider).fullAppExcludeFilter.get()).matches(packageName)) {
      odysseyContext.setFlag(3903);
      eligibleItems = Collections.emptyMap();
    } else {
      odysseyContext.setFlag(3902);
      // The gate passed but the config has no items, so flag 3918 records that nothing could be
      // chosen.
      if (dnaConfigItems.isEmpty()) {
        odysseyContext.setFlag(3918);
        eligibleItems = Collections.emptyMap();
      } else {
        boolean experimentsEnabled = (Boolean) ((DnaConfig) cfgProvider).enableDnaExperiments.get();
        MapBuilder itemsBuilder = MapBuilders.newBuilder();
        // For each split still to download, take the first container of the current archive whose components pass all assembly checks.
        for (String splitName : (HashSet<String>) triggeredInstallPackageTypes) {
          // A split name without a config item gets no container and sets no flag.
          Item item = (Item) dnaConfigItems.get(splitName);
          if (item != null) {
            Iterator containers = item.children.iterator();
            nextContainer: while (true) {
              Container container;
              found: {
                if (containers.hasNext()) {
                  container = (Container) containers.next();
                  ApkSpec source = container.source;
                  if (source == null) {
                    source = ApkSpec.defaultInstance;
                  }
                  // The archive id is read again for each container rather than reusing
                  // currentArchiveId, and a container from any other archive is skipped without a
                  // flag.
                  if (TextUtils.equals(ApkSourceFactory.archiveIdOf(source), ((DnaConfig) cfgProvider).archiveIdSource.read())) {
                    Iterator components = container.labels.iterator();
                    int hasSatelliteComponent = 0;
                    // Sums each accepted component's size, taken from its delta info when set and
                    // from its download info otherwise.
                    long transferSize = 0L;
                    while (true) {
                      if (components.hasNext()) {
                        PatchComponent component = (PatchComponent) components.next();
                        int format = PatchAlgorithmCodes.fromNumber(component.flags);
                        // Since format 0 also differs from 6, this rejects the container on any
                        // component whose format isn't 6 unless DNA experiments are enabled; each
                        // break in this loop rejects the current container and moves on to the
                        // next.
                        if ((format == 0 || format != 6) && !experimentsEnabled) {
                          break;
                        }
                        eqy allowedFormats = DnaConfig.allowedPatchFormats;
                        int formatCode = PatchAlgorithmCodes.fromNumber(component.flags);
                        // A code of 0 is named as code 1 before it is checked against the allowed
                        // formats; a name outside that set rejects the container.
                        if (formatCode == 0) {
                          formatCode = 1;
                        }
                        if (!allowedFormats.contains(PatchAlgorithmCodes.toName(formatCode))) {
                          int flags = component.flags;
                          break;
                        }
                        // A component with a source must have its count among the allowed
                        // satellite types.
                        if (component.source != null && !DnaConfig.allowedSatelliteTypes.contains(component.count)) {
                          int count = component.count;
                          break;
                        }
                        ClientExtra extras = component.extras;
                        if (extras != null) {
                          if (!DnaConfig.allowedExtraKinds.contains(extras.kind)) {
                            break;
                          }
                          // When requireBsdiaff is off, an extra of kind 5 rejects the container;
                          // when it is on, kind 5 passes if the allowed kinds include it.
                          if (!(Boolean) ((DnaConfig) cfgProvider).requireBsdiaff.get()) {
                            int extraKind = ExtraKindCodes.fromNumber(extras.kind);
                            if (extraKind != 0 && extraKind == 5) {
                              break;
                            }
                          }
                        }
                        // The ternary gives 0 for format 7 and 1 for every other code, so XOR with
                        // 1 yields 1 only for format 7; for example codes 6 and 7 give 0 and 1.
                        int satelliteFormat = PatchAlgorithmCodes.fromNumber(component.flags);
                        // set once any component uses format 7
                        hasSatelliteComponent |= (satelliteFormat == 0 ? 1 : satelliteFormat == 7 ? 0 : 1) ^ 1;
                        ProtoHelper delta = component.deltaInfo;
                        if (delta == null) {
                          delta = DeltaInfo.defaultInstance;
                        }
                        long componentSize;
                        // A delta info equal to the default counts as unset, so the download info
                        // size is used instead; for example two components with 300 and 200 delta
                        // bytes make transferSize 500.
                        if (delta.equals(DeltaInfo.defaultInstance)) {
                          TokenInfo downloadInfo = component.downloadInfo;
                          if (downloadInfo == null) {
                            downloadInfo = TokenInfo.defaultInstance;
                          }
                          componentSize = downloadInfo.sizeBytes;
                        } else {
                          DeltaInfo deltaInfo = component.deltaInfo;
                          if (deltaInfo == null) {
                            deltaInfo = DeltaInfo.defaultInstance;
                          }
                          componentSize = deltaInfo.sizeBytes;
                        }
                        transferSize += componentSize;
                        continue;
                      }
                      // A container with a format-7 component is rejected once its summed size
                      // exceeds the transfer limit flag; containers without one have no size
                      // limit.
                      if (hasSatelliteComponent != 0 && transferSize > (Long) ((DnaConfig) cfgProvider).enableDnaForSatelliteTransferLimitKb.get()) {
                        ((DnaConfig) cfgProvider).enableDnaForSatelliteTransferLimitKb.get();
                        break;
                      }
                      for (PatchComponent component : (Iterable<PatchComponent>) container.labels) {
                        int format = PatchAlgorithmCodes.fromNumber(component.flags);
                        // Every component whose format isn't 3 needs download info; one missing it
                        // logs its format name and jumps straight to the next container.
                        if ((format == 0 || format != 3) && component.downloadInfo == null) {
                          Logger dnaLogger = DnaConfig.logger;
                          Object[] args = new Object[1];
                          int formatCode = PatchAlgorithmCodes.fromNumber(component.flags);
                          if (formatCode == 0) {
                            formatCode = 1;
                          }
                          args[0] = PatchAlgorithmCodes.toName(formatCode);
                          dnaLogger.log("APK DNA: component assembly strategy not valid: patch format %s does not have a download info",
                              args);
                          continue nextContainer;
                        }
                      }
                      // From here the container is accepted: event 3904 is logged with whether it
                      // needs patching, then break found hands it to the put below.
                      MessageBuilder metadataBuilder = WhProto$EventMetadata.defaultInstance.createBuilder();
                      MessageBuilder recordBuilder = SyncRecord.defaultInstance.createBuilder();
                      Iterator patchIterator = container.labels.iterator();
                      boolean usesPatching;
                      while (true) {
                        if (!patchIterator.hasNext()) {
                          usesPatching = false;
                          break;
                        }
                        // usesPatching becomes true at the first component whose format isn't 6,
                        // and stays false when all are 6 or the container has no components.
                        int patchFormat = PatchAlgorithmCodes.fromNumber(((PatchComponent) patchIterator.next()).flags);
                        if (patchFormat == 0) {
                          usesPatching = true;
                          break;
                        }
                        if (patchFormat != 6) {
                          usesPatching = true;
                          break;
                        }
                      }
                      if (recordBuilder.isBuilt) {
                        recordBuilder.copyOnWrite();
                        recordBuilder.isBuilt = false;
                      }
                      SyncRecord record = (SyncRecord) recordBuilder.instance;
                      record.syncId |= 4;
                      record.usesPatching = usesPatching;
                      if (metadataBuilder.isBuilt) {
                        metadataBuilder.copyOnWrite();
                        metadataBuilder.isBuilt = false;
                      }
                      WhProto$EventMetadata metadata = (WhProto$EventMetadata) metadataBuilder.instance;
                      SyncRecord assemblyRecord = (SyncRecord) recordBuilder.build();
                      assemblyRecord.getClass();
                      metadata.syncRecord = assemblyRecord;
                      metadata.bitField0 |= 0x200000;
                      WhProto$EventMetadata assemblyMetadata = (WhProto$EventMetadata) metadataBuilder.build();
                      LogEventBuilder assemblyEvent = LogEvent.builderFor(3904);
                      assemblyEvent.eventMetadata = assemblyMetadata;
                      odysseyContext.setLoggingListener(assemblyEvent.build());
                      break found;
                    }
                  }
                  continue;
                }
                // No container was accepted: flag 3905 is set here, flag 3906 follows below, and
                // the split gets no container.
                odysseyContext.setFlag(3905);
                container = null;
              }
              if (container != null) {
                // Only the first accepted container per split is kept, and the search for this
                // split ends.
                itemsBuilder.put(splitName, container);
                break;
              }
              odysseyContext.setFlag(3906);
              break;
            }
          }
        }
        eligibleItems = itemsBuilder.build();
        // Flag 3919 records that the gate passed but no split got a container.
        if (eligibleItems.isEmpty()) {
          odysseyContext.setFlag(3919);
        }
      }
    }
    FlagPool pool = this.pool;
    ProgressReporter progressReporter = new ProgressReporter(listener);
    SafePhenotypeFlag intervalFlag = (SafePhenotypeFlag) pool.flagProvider.get();
    intervalFlag.getClass();
    // The flag's Integer interval is widened to long for the tracker; a null flag from the
    // provider throws at the check above.
    long interval = ((Integer) intervalFlag.get()).intValue();
    CacheStore tracker = new CacheStore(progressReporter, interval);
    long totalBytes = 0L;
    // Totals every resolved split, cached ones included, so the cached bytes added below count
    // toward progress; summing in a long avoids int overflow across many splits.
    for (AtomReference splitSpec : (List<AtomReference>) splits.splits) {
      totalBytes += (long) splitSpec.sizeBytes;
    }
    tracker.setTotalBytes(totalBytes);
    List contents = new ArrayList<>();
    for (AtomReference splitSpec : (List<AtomReference>) splits.splits) {
      Map existingSplits = splits.tracker;
      // When downloadContext is 1 there is no base split spec; otherwise it is looked up by split
      // name in splits.tracker and may be null.
      AtomReference baseSplitSpec = downloadContext == 1 ? null : (AtomReference) existingSplits.get(splitSpec.reference.splitName);
      Container eligibleItem = (Container) eligibleItems.get(splitSpec.reference.splitName);
      File cacheFile = this.fileLocator.getCacheFile(splitSpec.reference);
      DebugSessionState policy = this.policy;
      String downloadUrl = splitSpec.downloadUrl;
      ListenableFuture result;
      // A cached file is reused only when caching isn't disabled, the file exists, and the URL
      // either needs no refresh or is listed in cachedUrls.
      if (!policy.settings.isCacheDisabled() && (!DownloadUrls.needsRefresh(downloadUrl) || policy.cachedUrls.contains(downloadUrl)) && cacheFile.exists()) {
        // A cache hit counts its bytes at once, logs 706 then 703, and returns an already
        // completed future.
        tracker.addCompletedBytes(splitSpec.sizeBytes);
        LoggingContext childContext = odysseyContext.child();
        logEvent(childContext, 706, splitSpec.downloadUrl, splitSpec.sizeBytes);
        logEvent(childContext, 703, splitSpec.downloadUrl, splitSpec.sizeBytes);
        result = Futures.immediateFuture(new CachedFileEntry(cacheFile, true));
      } else {
        LoggingContext childContext = odysseyContext.child();
        // Cache misses log 707 before any download or assembly is started.
        logEvent(childContext, 707, splitSpec.downloadUrl, splitSpec.sizeBytes);
        AssemblyConfig reference = splitSpec.reference;
        String suffix = this.sessionIds.getSuffix();
        ListenableFuture downloadFuture;
        // Without a chosen container, this split's type 4 and type 3 downloads are discarded, and
        // the whole split is downloaded as type 1 with the expected size and SHA-256 passed in its
        // download info.
        if (eligibleItem == null) {
          this.cache.discard(AtomDownloadId.of(reference, suffix, 4), childContext);
          this.cache.discard(AtomDownloadId.of(reference, suffix, 3), childContext);
          ComponentAssemblerFactory cache = this.cache;
          AtomDownloadId downloadId = AtomDownloadId.of(reference, suffix, 1);
          DownloadInfoBuilder infoBuilder = DownloadInfo2.builder();
          infoBuilder.setDownloadUrl(splitSpec.downloadUrl);
          infoBuilder.setExpectedSizeBytes(splitSpec.sizeBytes);
          infoBuilder.expectedSha256Hash = splitSpec.expectedSha256Hash;
          downloadFuture = cache.download(downloadId, infoBuilder.build(), downloadFallback, childContext);
        } else {
          ComponentAssemblerFactory cache = this.cache;
          AtomDownloadId downloadId = AtomDownloadId.of(reference, suffix, 4);
          // The container's own token info, or the default when unset, drives a type 4 download
          // whose future feeds the assembler.
          TokenInfo containerConfig = eligibleItem.config;
          if (containerConfig == null) {
            containerConfig = TokenInfo.defaultInstance;
          }
          ListenableFuture patchFuture = cache.download(downloadId, DownloadConfig.buildInfo(containerConfig), downloadFallback, childContext);
          List components = eligibleItem.labels;
          ApkSpec containerSource = eligibleItem.source;
          ApkSpec apkSpec = containerSource == null ? ApkSpec.defaultInstance : containerSource;
          DownloadConfig assembler = this.assembler;
          String archivePackage = reference.packageName;
          int archiveVersion = reference.version;
          // The 12 extra chars cover the "-" and the longest int text of 11 chars; for example
          // package "com.a" gives capacity 17 for "com.a-42".
          int capacity = String.valueOf(archivePackage).length() + 12;
          AssemblyStreamMetadata streamMetadata = AssemblyStreamMetadata.of(new StringBuilder(capacity).append(archivePackage).append("-").append(archiveVersion).toString(), reference.identifier());
          ComponentAssemblerFactory componentCache = this.cache;
          List patchComponents = new ArrayList<>();
          // Components of format 3 are left out, as in the container check; at least one other
          // component must remain, or get(0) below throws.
          for (PatchComponent component : (List<PatchComponent>) components) {
            int format = PatchAlgorithmCodes.fromNumber(component.flags);
            if (format == 0 || format != 3) {
              patchComponents.add(component);
            }
          }
          TokenInfo baseInfo = ((PatchComponent) patchComponents.get(0)).downloadInfo;
          if (baseInfo == null) {
            baseInfo = TokenInfo.defaultInstance;
          }
          int size = patchComponents.size();
          for (int index = 0; index < size; index++) {
            TokenInfo otherInfo = ((PatchComponent) patchComponents.get(index)).downloadInfo;
            if (otherInfo == null) {
              otherInfo = TokenInfo.defaultInstance;
            }
            // Every remaining component must share the first one's download info, otherwise the
            // require check fails.
            Checks.require(baseInfo.equals(otherInfo));
          }
          AssembledApkSource assembledSource = new AssembledApkSource(reference, componentCache, downloadFallback, apkSpec, baseInfo);
          // The full component list, format 3 included, goes to the assembler together with the
          // container's download future and the assembled source.
          downloadFuture = assembler.delegate.assemble(streamMetadata, patchFuture, assembledSource, components, odysseyContext);
        }
        ListenableFuture fileFuture = completeDownload(splitSpec, downloadFuture, cacheFile, odysseyContext, tracker);
        // With preload enabled, the file future is traced under failOverMethod with a
        // FailOverDownloadCallable holding the base split spec, fallback, tracker and cache file.
        if ((Boolean) this.preloadEnabled.get()) {
          ListenableFuture wrapped = eyx.h(fileFuture);
          fileFuture = this.tracer.trace(ApkDownloadFeature.failOverMethod, PrimarySupplier.INSTANCE, wrapped, new FailOverDownloadCallable(this, wrapped, baseSplitSpec, downloadFallback, odysseyContext, tracker, cacheFile));
        }
        result = this.tracer.trace(ApkDownloadFeature.tagWithCacheMissMethod, TertiarySupplier.INSTANCE, fileFuture, new FileWrapCallable(fileFuture));
      }
      contents.add(result);
    }
    String completedPackage = package_.a;
    // Futures.allAsList keeps the splits' order and fails if any split's future fails.
    ListenableFuture allSplits = eyx.h(Futures.allAsList(contents));
    // The returned future is traced with an AssemblyTask given the package name, session id,
    // combined future, listener and tracker.
    return this.tracer.trace(ApkDownloadFeature.signalCompletionMethod, SecondarySupplier.INSTANCE, allSplits, new AssemblyTask(this, completedPackage, sessionId, allSplits, listener, odysseyContext, tracker));
  }

  /**
   * Replaces all early downloads with ones for the given requests: pending streams are closed and
   * the cache directory emptied before any new download starts.
   */
  @Override
  public final synchronized void logSplits(List clientRequests, LoggingContext odysseyContext) {
    ComponentAssemblerFactory cache = this.cache;
    List streams;
    // The pending map is copied and cleared under its own lock, and the streams are closed after
    // the lock is released.
    synchronized (cache.pendingDownloads) {
      streams = new ArrayList<>(cache.pendingDownloads.values());
      cache.pendingDownloads.clear();
    }
    int size = streams.size();
    for (int i = 0; i < size; i++) {
      ComponentAssemblerFactory.closeStream(((EarlyDownloadStreamInfo) streams.get(i)).inputStreamFuture);
    }
    IoUtils2.deleteContents(cache.cacheDir);
    odysseyContext.setFlag(717);
    DownloadFallback downloadFallback = (DownloadFallback) this.provider.get();
    for (AssemblyConfig request : (List<AssemblyConfig>) clientRequests) {
      LoggingContext childContext = odysseyContext.child();
      ArchivePathBuilder pathBuilder = this.patchNames;
      String token = pathBuilder.tokenSource.read();
      boolean shouldForceCacheMiss = ((List) pathBuilder.altArchiveBasePath.get()).contains(request.packageName);
      StringBuilder stringBuilder = pathBuilder.buildArchivePath(request, shouldForceCacheMiss);
      // Type 4 is used only when the package forces a cache miss and a token exists; for example a
      // forced package with an empty token falls back to type 1.
      int downloadType = shouldForceCacheMiss && !TextUtils.isEmpty(token) ? 4 : 1;
      EarlyDownloadUrlConfig earlyDownloadUrlConfig = EarlyDownloadUrlConfig.create(stringBuilder.toString(), downloadType, request);
      // A request whose file is already cached logs 706 and 703 with size -1 and starts no
      // download.
      if (this.fileLocator.getCacheFile(request).exists()) {
        logEvent(childContext, 706, earlyDownloadUrlConfig.url, -1);
        logEvent(childContext, 703, earlyDownloadUrlConfig.url, -1);
        continue;
      }
      logEvent(childContext, 707, earlyDownloadUrlConfig.url, -1);
      // With patching enabled and a type 4 request, a type 3 diff download is started first, from
      // the base URL plus "patch/concat/package:version:split:revision/diff/token".
      if ((Boolean) this.patchEnabled.get() && earlyDownloadUrlConfig.downloadType == 4) {
        ArchivePathBuilder diffPathBuilder = this.patchNames;
        String archiveBasePath = (String) diffPathBuilder.archiveBaseUrl.get();
        String packageName = request.packageName;
        int version = request.version;
        String splitName = request.splitName;
        int revision = request.revision;
        String diffToken = diffPathBuilder.tokenSource.read();
        int length = String.valueOf(archiveBasePath).length();
        int length1 = String.valueOf(packageName).length();
        int length2 = String.valueOf(splitName).length();
        int length3 = String.valueOf(diffToken).length();
        // The 44 spare chars cover the 22 literal chars and two ints of up to 11 chars each.
        EarlyDownloadUrlConfig diffConfig = EarlyDownloadUrlConfig.create(new StringBuilder(length + 44 + length1 + length2 + length3).append(archiveBasePath)
            .append("patch/concat/").append(packageName).append(":").append(version).append(":").append(splitName).append(":")
            .append(revision).append("/diff/").append(diffToken).toString(), 3, request);
        this.cache.startDownload(AtomDownloadId.of(request, this.sessionIds.getSuffix(), diffConfig.downloadType), diffConfig.url, downloadFallback, childContext);
      }
      this.cache.startDownload(AtomDownloadId.of(request, this.sessionIds.getSuffix(), earlyDownloadUrlConfig.downloadType), earlyDownloadUrlConfig.url, downloadFallback, childContext);
      ArchivePathBuilder abiPathBuilder = this.patchNames;
      boolean empty = TextUtils.isEmpty(abiPathBuilder.tokenSource.read());
      EarlyDownloadUrlConfig abiConfig = null;
      // An extra armeabi-v7a split is fetched only when a token exists, the package matches
      // tempArchiveBasePath, the device lists that ABI, and the request is for the base split with
      // an empty split name.
      if (!empty && ((AppFilter) abiPathBuilder.tempArchiveBasePath.get()).matches(request.packageName)) {
        String[] supportedAbis = Build.SUPPORTED_ABIS;
        for (String supportedAbi : supportedAbis) {
          if ("armeabi-v7a".equals(supportedAbi)) {
            if (request.splitName.isEmpty()) {
              AppFilter filter = (AppFilter) abiPathBuilder.tempArchiveBasePath.get();
              String appPackage = request.packageName;
              appPackage.getClass();
              Map entries = filter.entries;
              String abiSplitName;
              // The filter's entry names the ABI split; a missing or empty entry means
              // "config.armeabi_v7a".
              if (entries.containsKey(appPackage)) {
                abiSplitName = (String) entries.get(appPackage);
              } else {
                abiSplitName = "";
              }
              if (true == abiSplitName.isEmpty()) {
                abiSplitName = "config.armeabi_v7a";
              }
              AssemblyConfig abiRequest = new AssemblyConfig(request.packageName, request.version, request.revision, abiSplitName);
              abiConfig = EarlyDownloadUrlConfig.create(abiPathBuilder.buildArchivePath(abiRequest, true).toString(), 4, abiRequest);
            }
            // The scan stops at the first armeabi-v7a entry even when the request isn't for the
            // base split.
            break;
          }
        }
      }
      if (abiConfig != null) {
        // The ABI split is always requested as type 4, with a forced cache-miss path.
        this.cache.startDownload(AtomDownloadId.of(abiConfig.atomId, this.sessionIds.getSuffix(), abiConfig.downloadType), abiConfig.url, downloadFallback, childContext);
      }
    }
  }

  @Override
  public final void downloadSplit(AppInfo package_, int downloadContext, AppInfo existingPackage, String splitId, int sessionId, int ioBufferSize, byte[] partialStream, LoggingContext odysseyContext, SplitDownloadListener listener) {
    // Wraps the one split id in a list and drops the returned future, so callers learn the result
    // only through the listener.
    downloadSplits(package_, downloadContext, existingPackage, Arrays.asList(new String[] {splitId}), sessionId, ioBufferSize, partialStream, odysseyContext, listener);
  }

  @Inject
  public StreamingApkProvider(Context context, Executor executor, ReferenceConfig referenceConfig, Provider lazyFallback, DownloadConfig assembler, ComponentAssemblerFactory cache, ApkFileCacheManager fileLocator, DebugSessionState policy, DownloadStats stats, NativeLibraryRemover nativeLibraryRemover, DnaConfigProvider dnaConfigProvider, ArchivePathBuilder fullConfigProvider, FlagPool cacheSizeProvider, ArchiveStore detailsSuffixProvider, SafePhenotypeFlag patchEnabledFlag, SafePhenotypeFlag preloadEnabledFlag) {
    // Passes a reference source built from referenceConfig to the base class; every other
    // dependency is stored as given.
    super(ReferenceSource.from(referenceConfig));
    this.context = context;
    this.executor = executor;
    this.provider = lazyFallback;
    this.assembler = assembler;
    this.cache = cache;
    this.config = dnaConfigProvider;
    this.fileLocator = fileLocator;
    this.policy = policy;
    this.stats = stats;
    this.clock = nativeLibraryRemover;
    this.patchNames = fullConfigProvider;
    this.pool = cacheSizeProvider;
    this.sessionIds = detailsSuffixProvider;
    this.patchEnabled = patchEnabledFlag;
    this.preloadEnabled = preloadEnabledFlag;
  }

  static {
    logger = new Logger("StreamingApkProvider");
  }

  /**
   * Logs eventCode with a Timing whose name is the URL or id passed in and whose startNanos holds
   * the size, -1 when unknown; a null atomId throws at the check below.
   */
  public static void logEvent(LoggingContext odysseyContext, int eventCode, String atomId, int sizeBytes) {
    LogEventBuilder logEventBuilder = LogEvent.builderFor(eventCode);
    MessageBuilder messageBuilder = WhProto$EventMetadata.defaultInstance.createBuilder();
    MessageBuilder timingBuilder = Timing.defaultInstance.createBuilder();
    if (timingBuilder.isBuilt) {
      timingBuilder.copyOnWrite();
      timingBuilder.isBuilt = false;
    }
    Timing timing = (Timing) timingBuilder.instance;
    atomId.getClass();
    // Bits 1 and 2 of timingId mark timingName and startNanos as set; bit 4 of bitField0 marks the
    // timing field.
    int bits = timing.timingId |= 1;
    timing.timingName = atomId;
    timing.timingId = bits | 2;
    timing.startNanos = sizeBytes;
    if (messageBuilder.isBuilt) {
      messageBuilder.copyOnWrite();
      messageBuilder.isBuilt = false;
    }
    WhProto$EventMetadata eventMetadata = (WhProto$EventMetadata) messageBuilder.instance;
    Timing builtTiming = (Timing) timingBuilder.build();
    builtTiming.getClass();
    eventMetadata.timing = builtTiming;
    eventMetadata.bitField0 |= 4;
    logEventBuilder.eventMetadata = (WhProto$EventMetadata) messageBuilder.build();
    odysseyContext.setLoggingListener(logEventBuilder.build());
  }

  /**
   * Logs eventCode with crash info built from the throwable.
   */
  public static void logError(LoggingContext odysseyContext, int eventCode, Throwable throwable) {
    LogEventBuilder logEventBuilder = LogEvent.builderFor(eventCode);
    logEventBuilder.crashInfo = new ApplicationErrorReport.CrashInfo(throwable);
    odysseyContext.setLoggingListener(logEventBuilder.build());
  }
}
