/*
 * Returns a new SHA-256 MessageDigest on every call, so each caller hashes with its own instance.
 * newDigest is the same call under a second name.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Creates the SHA-256 digests that downloads and archives are hashed with.
 */
public final class DigestFactory {

  private DigestFactory() {}

  public static MessageDigest create() {
    try {
      return MessageDigest.getInstance("SHA-256");
    } catch (NoSuchAlgorithmException e) {
      // Every Android runtime provides SHA-256.
      throw new RuntimeException(e);
    }
  }

  public static MessageDigest newDigest() {
    return create();
  }
}
