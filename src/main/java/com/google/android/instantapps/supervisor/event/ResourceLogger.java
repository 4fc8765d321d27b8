/*
 * Appends each distinct resource a uid loads to that uid's log file under the external storage
 * directory. logResourceLoad first records the resource in the uid's set. Only on first sight does
 * it open or reuse the uid's file stream and write a line with the time and the resource. Both
 * maps are keyed by uid and used under the instance lock, and a stream stays open once created.
 */
package com.google.android.instantapps.supervisor.event;

import android.os.Environment;
import android.util.ArraySet;
import android.util.SparseArray;

import com.google.android.instantapps.common.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;

import unnamed.Keep;

public class ResourceLogger {
  private static final Logger logger = new Logger("ResourceLogger");
  private static final File logDir = new File(Environment.getExternalStorageDirectory(), "instantapps/resource_loading");
  /**
   * Open log stream per uid; an entry is stored only when opening the file succeeds.
   */
  private final SparseArray  fileStreams= new SparseArray();
  /**
   * Resources already seen per uid, so each one is written at most once.
   */
  private final SparseArray  resourceSets= new SparseArray();
  private synchronized FileOutputStream openLogStream(int uid) {

    // When the directory is missing and can't be made, no file is opened and the stored entry is
    // returned, which is null if none was opened before.
    if ((!createLogDirectory()) || (fileStreams.get(uid) != null)) { return (FileOutputStream)fileStreams.get(uid);

    }
    // For uid 10057 the file name is 10057.log.
    String fileName = new StringBuilder(15).append(uid).append(".log").toString();
    try
    {
      fileStreams.put(uid, new FileOutputStream(new File(logDir, fileName)));
    } catch (Exception e) {
      // Nothing is stored on failure, so this call returns null and the next new resource for the
      // uid tries to open the file again.
      logger.error("Failed to create fileOutputStream for uid %d", new Object[] { Integer.valueOf(uid) });
    }

    return (FileOutputStream)fileStreams.get(uid);
  }

  private static boolean createLogDirectory() {

    try
    {
      // The check succeeds when the directory already exists or when mkdirs creates it.
      if ((!logDir.exists()) && (!logDir.mkdirs())) {
        return false;

      }

      return true;
    } catch (Exception  e) {
      logger.error(e, "Cannot create directory %s", new Object[] { logDir });
    }
    return false;
  }

  private synchronized boolean recordResource(int uid, ParcelableResource resource) {

    Object resources = (ArraySet)resourceSets.get(uid);
    if (resources == null)
    {
      resources = new ArraySet();
      resourceSets.put(uid, resources);
    }
    // add returns false when an equal resource, with the same type, path and offset, is already in
    // the set.
    return ((ArraySet)resources).add(resource);
  }
  @Keep
  public ResourceLogger() {
  }
  public synchronized void logResourceLoad(int uid, long timeMs, ParcelableResource resource) {

    // The resource is recorded before the write. If the write fails, that resource is still marked
    // as seen and is not written again.
    if (recordResource(uid, resource)) {
      FileOutputStream stream = openLogStream(uid);
      if (stream != null) {
        try {
          // With timeMs 1500 and a type 1 resource, the line reads [1500] Resource{type=1,
          // path=a.apk, offset=0}.
          stream.write(String.format("[%d] %s\n", new Object[] { Long.valueOf(timeMs), resource })
            .getBytes(Charset.defaultCharset()));
        } catch (Exception e) {
          logger.error("Failed to log resource load to file.", new Object[0]);
        }
      } else {
        // No open stream for this uid; the load is not written.
        (new Object[1])[0] = uid;
      }
    }
  }
}
