// Stand-in for com.google.android.play.analytics.PlayEventLogger (Play's event log uploader). Events
// are written, with their time, tag and experiments, to files in the configured log directory under
// the app's cache, which is kept within maxStorageSize by dropping the oldest files. Flush writes out
// what is pending and sends the files' bytes, oldest first, in one HTTP POST to the configured
// server URL (mServerUrl, within mServerTimeoutMs); they are removed once the server answers 2xx,
// else kept for the next flush. No server address is fixed here: the app gives it from its flag.
package com.google.android.play.analytics;

import android.accounts.Account;
import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.google.protobuf.nano.MessageNano;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class PlayEventLogger {
    private static final String TAG = "PlayEventLogger";

    public enum LogSource {
        WESTINGHOUSE
    }

    public static class Configuration {
        public String logDirectoryName = "logs";
        public long maxStorageSize = 2L * 1024 * 1024;
        public long recommendedLogFileSize = 50L * 1024;
        public int recommendedTempFilesCountThreshold = 5;
        public long delayBetweenUploadsMs = 300000L;
        public long minDelayBetweenUploadsMs = 60000L;
        public String mServerUrl;
        public long mServerTimeoutMs = 10000L;
        public boolean allowNonExistingLogDirs;
        public boolean mEnablePerLogEventClientInfo;
    }

    private final File logDirectory;
    private final LogSource logSource;
    private final Configuration configuration;
    private final List<String> pending = new ArrayList<String>();
    private String cookie;
    private boolean flushOnNextUpload;

    public PlayEventLogger(Context context, String accountName, String authTokenType, LogSource logSource,
            String userAgent, int gmsCoreContainerVersion, long androidId, String appVersion, String mccMnc,
            Configuration configuration, Account account) {
        this.logSource = logSource;
        this.configuration = configuration;
        this.logDirectory = new File(context.getCacheDir(), configuration.logDirectoryName);
    }

    public synchronized void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public synchronized void logEvent(String tag, Object experiments, MessageNano event, long eventTime) {
        pending.add(eventTime + "\t" + tag + "\t" + experiments + "\t" + (cookie != null ? cookie : "")
                + "\t" + Base64.encodeToString(MessageNano.toByteArray(event), Base64.NO_WRAP));
        if (pending.size() >= configuration.recommendedTempFilesCountThreshold) {
            writePending();
        }
    }

    public synchronized void flushOnNextUpload() {
        flushOnNextUpload = true;
    }

    /** Writes out the pending events and sends the log files, then runs the callback (if any). */
    public void flush(Runnable callback) {
        synchronized (this) {
            writePending();
            flushOnNextUpload = false;
            upload();
        }
        if (callback != null) {
            callback.run();
        }
    }

    private void writePending() {
        if (pending.isEmpty()) {
            return;
        }
        if (!logDirectory.isDirectory() && !logDirectory.mkdirs()) {
            Log.w(TAG, "Cannot create " + logDirectory);
            pending.clear();
            return;
        }
        File file = currentFile();
        try (FileWriter out = new FileWriter(file, true)) {
            for (String line : pending) {
                out.write(line);
                out.write('\n');
            }
        } catch (IOException e) {
            Log.w(TAG, "Cannot write " + file, e);
        }
        pending.clear();
        trimStorage();
    }

    /** Sends the log files in one POST and removes them once the server answers 2xx. */
    private void upload() {
        File[] files = sortedFiles();
        if (files.length == 0) {
            return;
        }
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (File f : files) {
                body.write(Files.readAllBytes(f.toPath()));
            }
            HttpURLConnection connection =
                    (HttpURLConnection) new URL(configuration.mServerUrl).openConnection();
            connection.setConnectTimeout((int) configuration.mServerTimeoutMs);
            connection.setReadTimeout((int) configuration.mServerTimeoutMs);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(body.size());
            try (OutputStream out = connection.getOutputStream()) {
                body.writeTo(out);
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code / 100 != 2) {
                Log.w(TAG, "Server answered " + code + ", events kept");
                return;
            }
        } catch (IOException e) {
            Log.w(TAG, "Cannot send to " + configuration.mServerUrl + ", events kept", e);
            return;
        }
        for (File f : files) {
            f.delete();
        }
    }

    /** The newest log file, or a new one once it reaches the recommended size. */
    private File currentFile() {
        File[] files = sortedFiles();
        if (files.length > 0 && files[files.length - 1].length() < configuration.recommendedLogFileSize) {
            return files[files.length - 1];
        }
        return new File(logDirectory, logSource.name().toLowerCase() + "_" + System.currentTimeMillis() + ".log");
    }

    private void trimStorage() {
        File[] files = sortedFiles();
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (int i = 0; i < files.length - 1 && total > configuration.maxStorageSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    private File[] sortedFiles() {
        File[] files = logDirectory.listFiles((dir, name) -> name.endsWith(".log"));
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files, Comparator.comparing(File::getName));
        return files;
    }
}
