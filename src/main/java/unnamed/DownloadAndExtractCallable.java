/*
 * Turns a finished download stream for one split into a verified file at outputDir. call() copies
 * the stream into a temp file in the app cache directory, hashing it and reporting progress to the
 * listener as it goes, then checks size, hash and signature. It next extracts matching native
 * libraries from the file's zip into the split's per-version native directory and finally renames
 * the temp file to outputDir. Verification failures are logged as event 3907 and rethrown, and the
 * temp file is deleted on every exit.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class DownloadAndExtractCallable implements Callable {
    /**
     * Cast to StreamingApkProvider in call(); that object supplies the context, the library
     * extractor and the debug state used there.
     */
    public final ApkDownloadFeature downloader;
    public final AtomReference split;
    public final ListenableFuture streamFuture;
    public final File outputDir;
    public final LoggingContext loggingContext;
    /**
     * Receives progress through a CacheEntryRemover wrapped around the downloaded stream.
     */
    public final CacheStore listener;

    @Override
    public final Object call() throws IOException {
        ApkDownloadFeature downloader = this.downloader;
        AtomReference split = this.split;
        ListenableFuture streamFuture = this.streamFuture;
        File outputDir = this.outputDir;
        LoggingContext loggingContext = this.loggingContext;
        CacheStore listener = this.listener;

        // Cast and resolve stream
        StreamingApkProvider provider = (StreamingApkProvider) downloader;
        // Read through getDone, so this callable is meant to run only after streamFuture has
        // completed.
        InputStream rawStream = (InputStream) FutureResults.getDone(streamFuture);

        // Create temp file in the app's cache dir
        File tempFile = File.createTempFile(
            split.reference.fileKey(), null, provider.context.getCacheDir());

        try {
            // Set up digest and stream
            MessageDigest digest = DigestFactory.create();
            // The digest sees the same bytes that are counted for progress and written to the temp
            // file, so the hash covers exactly the stored content.
            InputStream digestStream = new DigestInputStream(
                new ProgressInputStream(rawStream, new CacheEntryRemover(listener)), digest);
            try {
                IoUtils2.copyToFile(digestStream, tempFile);
            } catch (Throwable copyError) {
                try {
                    digestStream.close();
                } catch (Throwable ignored) {}
                throw copyError;
            }
            digestStream.close();

            // Verify APK
            long fileSize = tempFile.length();
            byte[] hashBytes = digest.digest();
            try {
                // Compares the actual size with split.sizeBytes and the computed hash with
                // split.signature. A VerificationException is wrapped so that the outer catch logs
                // it.
                DownloadVerifier.verify(split.toString(), fileSize, split.sizeBytes, hashBytes, split.signature);
            } catch (VerificationException e) {
                throw new WrappedIOException(e);
            }

            // Extract native libs
            Context ctx = provider.context;
            AssemblyConfig reference = split.reference;
            File nativeVersionDir = AppDirectories.getNativeLibVersionFile(
                ctx, reference.atomId, reference.versionCode);

            NativeLibExtractor libExtractor = provider.stats;
            String tempFilePath = tempFile.getAbsolutePath();
            String fileName = new File(tempFilePath).getName();
            // The flag value is unboxed here, so a null value throws NullPointerException.
            boolean alwaysExtract = (Boolean) libExtractor.markerFlag.get();

            ZipFile zipFile = null;
            try {
                IoUtils2.ensureDirectory(nativeVersionDir);
                File marker = new File(nativeVersionDir, String.valueOf(fileName).concat(".aiaExtracted"));

                // With the flag on and this file's marker present, extraction is skipped. With the
                // flag off, the marker is neither checked nor written, so libraries are extracted
                // every time.
                if (alwaysExtract && marker.exists()) {
                    Collections.emptySet();
                } else {
                    zipFile = new ZipFile(tempFilePath);

                    // Build list of lib entries grouped by ABI
                    Map abiEntries = new HashMap(libExtractor.abis.size());
                    for (String abi : (List<String>) libExtractor.abis) {
                        abiEntries.put(abi, new ArrayList());
                    }

                    Enumeration<? extends ZipEntry> entries = zipFile.entries();
                    while (entries.hasMoreElements()) {
                        ZipEntry entry = entries.nextElement();
                        String entryName = entry.getName();

                        // Skip directories and non-lib entries
                        if (entry.isDirectory()) continue;
                        if (!entryName.startsWith("lib")) continue;

                        String[] parts = entryName.split("/", -1);
                        if (parts.length != 3) continue;
                        if (!"lib".equals(parts[0])) continue;

                        String abi = NativeLibExtractor.abiOf(entryName);
                        // Entries for ABIs not in the extractor's list are ignored, and the file
                        // name must also match LIB_FILE_PATTERN.
                        if (!libExtractor.abis.contains(abi)) continue;

                        String libFileName = NativeLibExtractor.fileNameOf(entryName);
                        if (NativeLibExtractor.LIB_FILE_PATTERN.matcher(libFileName).find()) {
                            List abiList = (List) abiEntries.get(NativeLibExtractor.abiOf(entryName));
                            abiList.add(entryName);
                        }
                    }

                    // Extract matched files, deduplicating by output filename
                    Set seenNames = new HashSet();
                    // ABIs are visited in list order and each file name is written once. With
                    // [arm64-v8a, armeabi-v7a] both holding libfoo.so, only the arm64-v8a copy is
                    // extracted.
                    for (String abi : (List<String>) libExtractor.abis) {
                        List libPaths = (List) abiEntries.get(abi);
                        for (String libPath : (List<String>) libPaths) {
                            String outFileName = NativeLibExtractor.fileNameOf(libPath);
                            if (!seenNames.contains(outFileName)) {
                                seenNames.add(outFileName);
                                ZipEntry libEntry = zipFile.getEntry(libPath);
                                File outFile = new File(nativeVersionDir, outFileName);
                                InputStream is = null;
                                try {
                                    is = zipFile.getInputStream(libEntry);
                                    IoUtils2.copyToFile(is, outFile);
                                } finally {
                                    IoUtils2.closeQuietly(is);
                                }
                            }
                        }
                    }

                    if (alwaysExtract) {
                        // The marker is created only after every library has been copied, so a
                        // failed extraction leaves no marker.
                        marker.createNewFile();
                    }
                }
            } finally {
                // zipFile is still null here when extraction was skipped.
                IoUtils2.closeZipQuietly(zipFile);
            }

            // Move APK to output
            IoUtils2.renameFile(tempFile, outputDir);
            DebugSessionState state = provider.policy;
            String sourceKey = split.downloadUrl;
            // Relative source URIs are recorded in the shared debug state only for downloads that
            // reached this point.
            if (BaseDownloadStreamOpener.isRelativeUri(sourceKey)) {
                state.relativeUris.add(sourceKey);
            }

        } catch (WrappedIOException e) {
            loggingContext.l(3907);
            throw e;
        } finally {
            // Runs on success and failure alike, so a failed download or verification leaves no
            // temp file behind.
            tempFile.delete();
        }

        // The result is an already-completed future holding outputDir.
        return FutureResults.immediate(outputDir);
    }

    public DownloadAndExtractCallable(
            ApkDownloadFeature downloader, AtomReference split,
            ListenableFuture streamFuture, File outputDir,
            LoggingContext loggingContext, CacheStore listener) {
        this.downloader = downloader;
        this.split = split;
        this.streamFuture = streamFuture;
        this.outputDir = outputDir;
        this.loggingContext = loggingContext;
        this.listener = listener;
    }
}
