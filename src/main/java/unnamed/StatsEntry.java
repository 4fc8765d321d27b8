/*
 * Nano message that keeps everything it parses as unknown fields, so merging and writing back
 * reproduces the bytes; equality and hashing both come from the serialized form.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;
import java.util.Arrays;

/**
 * A nano message of the graphics stats log (also named in the lite log's message info).
 * Its class is missing and its fields are not known, so it keeps every field it reads as an
 * unknown field and writes them back unchanged.
 */
public final class StatsEntry extends ExtendableMessageNano<StatsEntry> {
  /**
   * Built once on first request under the nano lazy-init lock and then shared, since an empty
   * array cannot change.
   */
  private static volatile StatsEntry[] emptyArray;

  public static StatsEntry[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new StatsEntry[0];
        }
      }
    }
    return emptyArray;
  }

  public StatsEntry() {
    // -1 means the serialized size has not been computed yet.
    cachedSize = -1;
  }

  @Override
  public StatsEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // readTag returns 0 at end of input, and storeUnknownField returns false on an end-group
      // tag; either one ends the loop.
      if (tag == 0 || !storeUnknownField(input, tag)) {
        return this;
      }
    }
  }

  /** Equal when the fields held (all unknown) are, that is when the bytes are. */
  @Override
  public boolean equals(Object other) {
    return other instanceof StatsEntry && MessageNano.messageNanoEquals(this, (StatsEntry) other);
  }

  @Override
  public int hashCode() {
    // Hashing the serialized bytes keeps hashCode consistent with equals: entries that compare
    // equal hash the same.
    return Arrays.hashCode(MessageNano.toByteArray(this));
  }
}
