/*
 * Copies the native .so files out of an APK into a directory, taking each library name from the
 * most preferred supported ABI. getLibsPerArch first indexes every lib/<abi>/<name> entry by ABI.
 * extract then walks the ABIs in supportedArchs order and writes each library name once, so a
 * later ABI only supplies names missing from earlier ones. The returned set holds the file names
 * written.
 */
package com.google.android.instantapps.supervisor.loader;

import android.support.annotation.VisibleForTesting;

import com.google.android.instantapps.util.FileUtil;
import com.google.android.instantapps.util.Preconditions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.inject.Inject;

public class NativeLibraryExtractor {
    private static final Pattern SO_PATTERN = Pattern.compile("^lib.+\\.so$");
    /**
     * Supported ABIs in preference order; this order decides which ABI's copy of a library is
     * extracted.
     */
    private final List<String> supportedArchs;

    @Inject
    public NativeLibraryExtractor() {
        this(CpuUtils.getSupportedArchs());
    }

    @VisibleForTesting
    NativeLibraryExtractor(String[] supportedArchs) {
        this.supportedArchs = Arrays.asList((String[]) Preconditions.checkNotNull(supportedArchs));
    }

    public Set<String> extract(String pathToApk, File outputDirectory) throws IOException {
        ZipFile zipFile = null;
        Set<String> extracted;
        try {
            zipFile = new ZipFile(pathToApk);
            FileUtil.ensureDir(outputDirectory);
            Map<String, List<String>> libsPerArch = getLibsPerArch(zipFile);
            extracted = new HashSet();
            for (String arch : this.supportedArchs) {
                // This lookup cannot be null, because getLibsPerArch puts a list for every
                // supported ABI.
                for (String lib : Preconditions.checkNotNull(libsPerArch.get(arch))) {
                    String libName = getLibName(lib);
                    // Example: with ABIs [arm64-v8a, armeabi-v7a] and entries
                    // lib/arm64-v8a/libfoo.so, lib/armeabi-v7a/libfoo.so and
                    // lib/armeabi-v7a/libbar.so, libfoo.so comes from arm64-v8a and its
                    // armeabi-v7a copy is skipped, while libbar.so comes from armeabi-v7a.
                    if (!extracted.contains(libName)) {
                        extracted.add(libName);
                        FileUtil.extractFileFromZip(zipFile, zipFile.getEntry(lib), new File(outputDirectory, libName));
                    }
                }
            }
        } finally {
            // Closes the zip even when creating the directory or extracting throws; the
            // IOException still reaches the caller.
            FileUtil.closeQuietly(zipFile);
        }
        return extracted;
    }

    private Map<String, List<String>> getLibsPerArch(ZipFile zipFile) {
        Map<String, List<String>> libsPerArch = new HashMap(this.supportedArchs.size());
        for (String arch : this.supportedArchs) {
            libsPerArch.put(arch, new ArrayList());
        }
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            String entryName = entry.getName();
            // Only entries accepted by isSupportedLib reach the map, so their ABI always already
            // has a list.
            if (!entry.isDirectory() && isSupportedLib(entryName)) {
                ((List) Preconditions.checkNotNull((List) libsPerArch.get(getLibArch(entryName)))).add(entryName);
            }
        }
        return libsPerArch;
    }

    private boolean isSupportedLib(String libPath) {
        boolean z = false;
        if (!libPath.startsWith("lib")) {
            return false;
        }
        // Requires exactly three path segments, as in lib/x86/libfoo.so; deeper or shallower paths
        // are ignored.
        String[] parts = libPath.split("/");
        if (parts.length != 3) {
            return false;
        }
        // The ABI must be one of supportedArchs, and the file name must have the form
        // lib<something>.so.
        if ("lib".equals(parts[0]) && isSupported(getLibArch(libPath)) && isLibName(getLibName(libPath))) {
            z = true;
        }
        return z;
    }

    private boolean isSupported(String arch) {
        return this.supportedArchs.contains(arch);
    }

    private static boolean isLibName(String so) {
        return SO_PATTERN.matcher(so).find();
    }

    private static String getLibArch(String pathToLib) {
        return pathToLib.split("/")[1];
    }

    private static String getLibName(String pathToLib) {
        return pathToLib.split("/")[2];
    }
}
