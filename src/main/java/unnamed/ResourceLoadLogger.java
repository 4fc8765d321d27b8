/*
 * Records, per uid, the first load of each distinct ResourceKey as a line in a uid-named file
 * under external storage. logResourceLoad first marks the key as seen in that uid's set, then
 * opens or reuses the uid's output stream and appends a timestamped line. All three methods are
 * synchronized on the instance, so both SparseArrays change under one lock.
 */
package unnamed;

import android.os.Environment;
import android.util.ArraySet;
import android.util.SparseArray;

import com.google.android.instantapps.common.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;

public final class ResourceLoadLogger {
    private static final Logger LOGGER = new Logger("ResourceLogger");
    /**
     * Resolved once at class initialization from the external storage directory.
     */
    public static final File LOG_DIRECTORY = new File(
        Environment.getExternalStorageDirectory(),
        "instantapps/resource_loading");
    /**
     * Maps each uid to the ArraySet of keys already handled for it; sets are only ever added to.
     */
    private final SparseArray loggedResources = new SparseArray();
    /**
     * Maps each uid to its open log stream, created on first need and reused afterwards.
     */
    private final SparseArray streams = new SparseArray();

    @Injectable
    public ResourceLoadLogger() {
    }

    private final synchronized FileOutputStream openLogStream(int uid) {
        // Leaving this block skips opening a new stream.
        openStream: {
            File directory;
            try {
                directory = ResourceLoadLogger.LOG_DIRECTORY;
                // Directory setup fails only when the directory is still missing and mkdirs also
                // returns false.
                if (!directory.exists() && !directory.mkdirs()) {
                    break openStream;
                }
            } catch (Exception e) {
                LOGGER.logException(e, "Cannot create directory %s", ResourceLoadLogger.LOG_DIRECTORY);
                break openStream;
            }
            if (this.streams.get(uid) == null) {
                // 15 is only the builder's initial capacity; longer names make it grow.
                StringBuilder builder = new StringBuilder(15);
                builder.append(uid);
                builder.append(".log");
                String fileName = builder.toString();
                try {
                    // A new FileOutputStream truncates any existing file of that name, so each
                    // logger instance starts that uid's file afresh.
                    this.streams.put(uid, new FileOutputStream(new File(
                        directory, fileName)));
                } catch (Exception e) {
                    LOGGER.log("Failed to create fileOutputStream for uid %d", uid);
                }
            }
        }

        // After any failure above, this returns whatever stream was already cached for the uid,
        // which is null if none was ever opened.
        return (FileOutputStream)this.streams.get(uid);
    }

    private final synchronized boolean markResourceSeen(int uid, ResourceKey resourceKey) {
        ArraySet set = (ArraySet)this.loggedResources.get(uid);
        if (set == null) {
            set = new ArraySet();
            this.loggedResources.put(uid, set);
        }

        return set.add(resourceKey);
    }

    public final synchronized void logResourceLoad(
        int uid,
        long timestamp,
        ResourceKey resourceKey) {
        FileOutputStream stream;

        // The key is marked seen before writing. If the stream cannot be opened or the write
        // fails, that key is still never logged again for this uid.
        if (!this.markResourceSeen(uid, resourceKey)) {
            return;
        }

        stream = this.openLogStream(uid);
        if (stream != null) {
            try {
                // Example: timestamp 42 and a type 0 key named "a" write "[42] Resource{type=0,
                // name=a}" followed by a newline.
                String msgLog = String.format("[%d] %s\n", timestamp, resourceKey);
                byte[] logBytes = msgLog.getBytes(Charset.defaultCharset());
                stream.write(logBytes);
            } catch (Exception e) {
                LOGGER.log("Failed to log resource load to file.");
            }
        }
    }
}
