/*
 * Holds one content-provider entry as a protobuf message and converts it to and from the wire
 * format. mergeFrom reads tagged fields into the public fields, computeSerializedSize predicts the
 * encoded byte count, and writeTo emits the same fields in field-number order 1 to 8. The three
 * methods must agree on which fields are present, so each skips a null or empty string, a false
 * flag and a zero initOrder in the same way. Nested Metadata entries are parsed and written
 * through that class's own methods. Tags this class does not recognise are kept by the base class
 * and written back at the end.
 */
package com.google.wireless.android.wh.common.nano;

import unnamed.ExtendableProtoMessage;
import unnamed.ProtoEncodingException;
import unnamed.ProtoInternals;
import unnamed.ProtoMessage;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import unnamed.ProtoWireFormat;
import unnamed.ProtoWriteException;
import unnamed.ProtoWriter;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;
import com.google.protobuf.nano.MessageNano;

public final class ContentProvider extends ExtendableProtoMessage {
  /**
   * Shared zero-length array handed out by emptyArray. It is volatile so a thread that sees it
   * non-null also sees the finished array.
   */
  private static volatile ContentProvider[] cachedArray;
  public boolean exported = false;
  public String name = "";
  public String authorities = "";
  public String readPermission = "";
  public String writePermission = "";
  /**
   * Defaults to the shared empty Metadata array, so an unparsed message has no entries rather than
   * null. mergeFrom replaces it with a new, larger array rather than growing it in place.
   */
  public Metadata[] metaData = Metadata.emptyArray();
  public String processName = "";
  public int initOrder = 0;

  public ContentProvider() {
    unknownFieldData = null;
    // cachedSize starts at -1, a value no real serialized size can take, so it cannot be mistaken
    // for a computed size.
    cachedSize = -1;
  }

  /**
   * Double-checked lazy creation under the library-wide INIT_LOCK, so at most one array is kept
   * and every caller gets the same instance. Sharing it is harmless because a zero-length array
   * has no slots to change.
   */
  public static ContentProvider[] emptyArray() {
    if (cachedArray == null) {
      synchronized (ProtoInternals.INIT_LOCK) {
        if (cachedArray == null) {
          cachedArray = new ContentProvider[0];
        }
      }
    }
    return cachedArray;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.exported) {
      // Tag of field 1 plus one byte for the boolean value.
      size += ProtoWriter.computeRawVarint32Size(8) + 1;
    }
    if (this.name != null && !this.name.equals("")) {
      size += ProtoWriter.computeStringSize(2, this.name);
    }
    if (this.authorities != null && !this.authorities.equals("")) {
      size += ProtoWriter.computeStringSize(3, this.authorities);
    }
    if (this.readPermission != null && !this.readPermission.equals("")) {
      size += ProtoWriter.computeStringSize(4, this.readPermission);
    }
    if (this.writePermission != null && !this.writePermission.equals("")) {
      size += ProtoWriter.computeStringSize(5, this.writePermission);
    }
    // Each non-null element costs a tag, a length prefix and its own encoded size. Null slots are
    // skipped here and in writeTo alike, so they never reach the output.
    if (this.metaData != null && this.metaData.length > 0) {
      for (int i = 0; i < this.metaData.length; i++) {
        Metadata element = this.metaData[i];
        if (element != null) {
          size += ProtoWriter.computeMessageSize(6, element);
        }
      }
    }
    if (this.processName != null && !this.processName.equals("")) {
      size += ProtoWriter.computeStringSize(7, this.processName);
    }
    if (this.initOrder != 0) {
      size += ProtoWriter.computeInt32Size(8, this.initOrder);
    }
    return size;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Reads tags until the input ends (tag 0) or the base class declines a tag. Each tag is field
    // number times 8 plus wire type, so 8 is field 1 as a varint and 18 is field 2 with
    // length-delimited type 2.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Unrecognised tags are handed to the base class to keep; when it returns false, parsing
          // stops and the message built so far is returned.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 8:
          this.exported = input.readBool();
          break;
        case 18:
          this.name = input.readString();
          break;
        case 26:
          this.authorities = input.readString();
          break;
        case 34:
          this.readPermission = input.readString();
          break;
        case 42:
          this.writePermission = input.readString();
          break;
        case 50:
          // Counts the run of consecutive field-6 entries, copies the old entries to the front and
          // appends the new ones, so separate runs of this field accumulate. For example, 2
          // existing entries and a run of 3 give an array of 5, filled at indexes 2 to 4.
          int arrayLength = ProtoWireFormat.getRepeatedFieldArrayLength(input, 50);
          int i = this.metaData == null ? 0 : this.metaData.length;
          Metadata[] newArray = new Metadata[i + arrayLength];
          Metadata[] newArray2 = newArray;
          if (i != 0) {
            System.arraycopy(this.metaData, 0, newArray, 0, i);
          }
          while (i < newArray2.length - 1) {
            newArray2[i] = new Metadata();
            input.readMessage(newArray2[i]);
            // Consumes the tag of the next entry in the run. The last entry is read after the loop
            // without this step, so the tag of the following field is left for the outer loop.
            input.readTag();
            i++;
          }
          newArray2[i] = new Metadata();
          input.readMessage(newArray2[i]);
          this.metaData = newArray2;
          break;
        case 58:
          this.processName = input.readString();
          break;
        case 64:
          this.initOrder = input.readInt32();
          break;
      }
    }
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (this.exported) {
      output.writeBool(1, this.exported);
    }
    if (this.name != null && !this.name.equals("")) {
      output.writeString(2, this.name);
    }
    if (this.authorities != null && !this.authorities.equals("")) {
      output.writeString(3, this.authorities);
    }
    if (this.readPermission != null && !this.readPermission.equals("")) {
      output.writeString(4, this.readPermission);
    }
    if (this.writePermission != null && !this.writePermission.equals("")) {
      output.writeString(5, this.writePermission);
    }
    if (this.metaData != null && this.metaData.length > 0) {
      for (int i = 0; i < this.metaData.length; i++) {
        Metadata element = this.metaData[i];
        if (element != null) {
          output.writeMessage(6, element);
        }
      }
    }
    if (this.processName != null && !this.processName.equals("")) {
      output.writeString(7, this.processName);
    }
    if (this.initOrder != 0) {
      output.writeInt32(8, this.initOrder);
    }
    // Unknown fields kept by mergeFrom are written last, after all known fields.
    super.writeTo(output);
  }
}
