/*
 * Extends CronetEngine with a plain file log. startNetLog names a file and turns logging on,
 * openConnection appends one JSON line per URL while logging is on, shutdown turns it off, and
 * getNetLogBytes reads the whole file back. These share netLogFile and logging under the instance
 * lock.
 */
package unnamed;

import org.chromium.net.CronetEngine;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;

/**
 * Renamed copy of Cronet's ExperimentalCronetEngine, with its net log: between startNetLog and
 * shutdown each opened connection is written to the log file as one JSON event, and
 * getNetLogBytes returns the file's bytes.
 */
public class NetworkEngine extends CronetEngine {
    private File netLogFile;
    private boolean logging;

    protected NetworkEngine(CronetEngine.Builder builder) {
        super(builder);
    }

    public synchronized void startNetLog(String fileName) {
        // Calling this again switches to the new file and leaves the old one as it is. Lines are
        // appended to any existing content, never replacing it.
        netLogFile = new File(fileName);
        logging = true;
    }

    /** Returns the net log written so far, or null when none was started or it cannot be read. */
    public synchronized byte[] getNetLogBytes() {
        if (netLogFile == null) {
            return null;
        }
        try {
            return Files.readAllBytes(netLogFile.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public URLConnection openConnection(URL url) throws IOException {
        // The connection is opened before the lock is taken, so a slow open does not hold up other
        // logging calls, and a failed open writes no line.
        URLConnection connection = super.openConnection(url);
        synchronized (this) {
            if (logging) {
                try (FileWriter writer = new FileWriter(netLogFile, true)) {
                    // Backslashes are escaped before quotes so the backslash added before each
                    // quote is not doubled again. Each event is one line holding the current
                    // millisecond time and the URL.
                    writer.write("{\"time\":" + System.currentTimeMillis() + ",\"url\":\""
                            + url.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"}\n");
                }
            }
        }
        return connection;
    }

    @Override
    public synchronized void shutdown() {
        // Logging is switched off before the engine shuts down, and getNetLogBytes still returns
        // whatever the file holds.
        logging = false;
        super.shutdown();
    }
}
