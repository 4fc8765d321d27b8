/*
 * Turns digest bytes into lower-case hex text.
 */
package unnamed;

import com.google.common.io.BaseEncoding;
import com.google.protobuf.ByteString;

/** A hash (digest bytes) as the lower-case hex text that keys the download maps. */
public final class HashUtil {
  private HashUtil() {}

  public static String toHex(ByteString hash) {
    // Two hex digits per byte, so a 32-byte digest becomes 64 characters.
    return BaseEncoding.base16().lowerCase().encode(hash.toByteArray());
  }

  /**
   * Same result as toHex under another name.
   */
  public static String hash(ByteString hash) {
    return toHex(hash);
  }
}
