/*
 * Hashes an entire file with the supplied MessageDigest by reading it through a DigestInputStream
 * in 8192-byte chunks.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;

public final class FileDigests {
   public static byte[] computeDigest(File file, MessageDigest digest) throws IOException {
      FileInputStream in = new FileInputStream(file);
      DigestInputStream digestIn = new DigestInputStream(in, digest);
      byte[] buffer = new byte[8192];

      try {
         // The loop only drains the stream; each read updates the digest as a side effect.
         do {
            int bytesRead = digestIn.read(buffer);
            if (bytesRead == -1) {
               break;
            }
         } while(true);
      } finally {
         IoUtils2.closeQuietly(digestIn);
      }

      // digest() also resets the MessageDigest, so the caller can reuse it.
      return digest.digest();
   }
}
