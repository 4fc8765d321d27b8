/*
 * Forwarder with only static members, for WireFormatNano: its shared empty string array and its
 * count of repeated fields.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** protobuf-javanano's WireFormatNano (a final class) under another name: its members, forwarded. */
public final class WireUtil {
  /**
   * The library's own zero-length array object, shared rather than allocated per use.
   */
  public static final String[] EMPTY_STRING_ARRAY = WireFormatNano.EMPTY_STRING_ARRAY;

  private WireUtil() {}

  public static int getRepeatedFieldArrayLength(CodedInputByteBufferNano input, int tag) throws IOException {
    return WireFormatNano.getRepeatedFieldArrayLength(input, tag);
  }
}
