package com.google.android.instantapps.supervisor.ipc.common;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.android.instantapps.common.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import unnamed.AppDirectories;
import unnamed.ArrayMap2;

/** {@code AndroidIdManager} loads or creates the android IDs for instant apps.
 *
 * The android IDs are created per app. */
public class AndroidIdManager {
  private static final Logger logger = new Logger("AndroidIdManager");
  private static final int MAP_INITIAL_CAPACITY = 2;
  private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
  /**
   * Cache of package name to ID, accessed only from the synchronized getAndroidId.
   */
  private final Map packageToAndroidIdMap = new ArrayMap2(MAP_INITIAL_CAPACITY);
  private final Context context;

  public AndroidIdManager(Context context) {
    this.context = context;
  }

  /**
   * Only the first line of the file is used. If the file is missing or cannot be read, a new ID is
   * generated and written to it.
   */
  private String readOrGenerateAndroidId(String instantAppPackage) {
    File supervisorDir = AppDirectories.getSupervisorFile(context, instantAppPackage);
    File androidIdFile = new File(supervisorDir, "android_id");
    // if the android id file exists, read and return it
    if (androidIdFile.exists()) {
      try {
        FileInputStream androidIdFileInputStream =
            new FileInputStream(androidIdFile.getAbsolutePath());
        String androidId;
        try {
          // An empty file makes readLine return null and throws NullPointerException, which the
          // handler below catches along with IOException.
          androidId =
              Objects.requireNonNull(
                  new BufferedReader(
                          new InputStreamReader(androidIdFileInputStream, StandardCharsets.UTF_8))
                      .readLine());
        } catch (Throwable t) {
          // Closes the stream and rethrows the original error, so a failure in close cannot hide
          // it.
          try {
            androidIdFileInputStream.close();
          } catch (Throwable unused) {
            // Ignored as an exception is already being thrown.
          }
          throw t;
        }
        androidIdFileInputStream.close();
        return androidId;
      } catch (IOException | NullPointerException e) {
        // After the file is deleted, the code goes on to generate a new ID, so this package's ID
        // changes.
        logger.error(e, "Failed to read instant app android id file: %s", androidIdFile);
        // can't recover so just delete the file
        androidIdFile.delete();
      }
    }

    // generate and store a new android id

    // create a 16 character hex string for the android id
    byte[] androidIdBytes = new byte[8];
    // 8 random bytes become 16 hex characters, e.g. bytes 0x0A, 0xFF give "0AFF", then "0aff"
    // after lowercasing.
    SecureRandom sr = new SecureRandom();
    sr.nextBytes(androidIdBytes);
    String androidId = toHexString(androidIdBytes);
    // Locale.US keeps the lowercasing independent of the device's default locale.
    androidId = androidId.toLowerCase(Locale.US);

    // ensure the supervisor directory exists
    if (!supervisorDir.exists() && !supervisorDir.mkdirs()) {
      logger.error("Cannot create supervisor internal directory");
      // The ID is returned but not stored, so a new manager instance will generate a different
      // one.
      return androidId;
    }

    // write out the android id
    try {
      FileOutputStream androidIdFileOutputstream = new FileOutputStream(androidIdFile);
      try {
        // Written with no trailing newline; readLine returns the whole content.
        androidIdFileOutputstream.write(androidId.getBytes(StandardCharsets.UTF_8));
      } catch (Throwable t) {
        try {
          androidIdFileOutputstream.close();
        } catch (Throwable unused) {
          // Ignored as an exception is already being thrown.
        }
        throw t;
      }
      androidIdFileOutputstream.close();
    } catch (IOException e) {
      // A write failure is only logged; the caller still gets the ID and getAndroidId caches it.
      logger.error(e, "Error writing instant app android id file: %s", androidIdFile);
    }

    return androidId;
  }

  private static String toHexString(byte[] bytes) {
    // Returns null for null, empty or odd-length input; the 8-byte array used here always passes.
    if (bytes == null || bytes.length == 0 || (bytes.length & 1) != 0) {
      return null;
    }

    char[] outBuffer = new char[bytes.length * 2];

    for (int i = 0; i < bytes.length; i++) {
      // Masking makes the byte unsigned (0..255), e.g. -1 becomes 255 and gives "FF".
      int byteValue = bytes[i] & 0xFF;
      int bufferIndex = i << 1;

      outBuffer[bufferIndex] = HEX_ARRAY[byteValue >>> 4];
      outBuffer[bufferIndex + 1] = HEX_ARRAY[byteValue & 0x0F];
    }
    return new String(outBuffer);
  }

  /**
   * Synchronized so two threads asking for the same package cannot generate and store two
   * different IDs.
   */
  public synchronized String getAndroidId(PackageInfo packageInfo) {
    String androidId = (String) packageToAndroidIdMap.get(packageInfo.packageName);
    if (androidId != null) {
      return androidId;
    }
    androidId = readOrGenerateAndroidId(packageInfo.packageName);
    packageToAndroidIdMap.put(packageInfo.packageName, androidId);

    return androidId;
  }
}
