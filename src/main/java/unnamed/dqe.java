package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** protobuf-javanano's WireFormatNano (a final class) under another name: its member, forwarded. */
public final class dqe {
  private dqe() {}

  /** Counts the run of repeated entries with this tag that starts here (getRepeatedFieldArrayLength). */
  public static int a(CodedInputByteBufferNano input, int tag) throws IOException {
    return WireFormatNano.getRepeatedFieldArrayLength(input, tag);
  }
}
