/*
 * Stores a name, value and resource triple as a protobuf message with string fields 1 to 3.
 * mergeFrom fills whichever fields appear, with the last occurrence of a tag winning. writeTo and
 * computeSerializedSize both skip null or empty strings, so their results agree. ContentProvider
 * and Service hold arrays of these entries.
 */
package com.google.wireless.android.wh.common.nano;

import unnamed.ExtendableProtoMessage;
import unnamed.ProtoEncodingException;
import unnamed.ProtoInternals;
import unnamed.ProtoMessage;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import unnamed.ProtoWriteException;
import unnamed.ProtoWriter;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;
import com.google.protobuf.nano.MessageNano;

public final class Metadata extends ExtendableProtoMessage {
  private static volatile Metadata[] cachedArray;
  public String name = "";
  public String value = "";
  public String resource = "";

  public Metadata() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  public static Metadata[] emptyArray() {
    if (cachedArray == null) {
      synchronized (ProtoInternals.INIT_LOCK) {
        if (cachedArray == null) {
          cachedArray = new Metadata[0];
        }
      }
    }
    return cachedArray;
  }

  @Override
  protected final int computeSerializedSize() {
    // An empty string is never written, so a field set to "" reads back the same as one never set.
    int size = super.computeSerializedSize();
    if (this.name != null && !this.name.equals("")) {
      size += ProtoWriter.computeStringSize(1, this.name);
    }
    if (this.value != null && !this.value.equals("")) {
      size += ProtoWriter.computeStringSize(2, this.value);
    }
    if (this.resource != null && !this.resource.equals("")) {
      size += ProtoWriter.computeStringSize(3, this.resource);
    }
    return size;
  }

  /**
   * Tags 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited wire type; a zero tag ends
   * the input.
   */
  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Unknown tags are kept by the base class and replayed by writeTo; a false result ends
          // the parse early.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 10:
          this.name = input.readString();
          break;
        case 18:
          this.value = input.readString();
          break;
        case 26:
          this.resource = input.readString();
          break;
      }
    }
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (this.name != null && !this.name.equals("")) {
      output.writeString(1, this.name);
    }
    if (this.value != null && !this.value.equals("")) {
      output.writeString(2, this.value);
    }
    if (this.resource != null && !this.resource.equals("")) {
      output.writeString(3, this.resource);
    }
    // Known fields come first, then whatever unknown fields the base class retained.
    super.writeTo(output);
  }
}
