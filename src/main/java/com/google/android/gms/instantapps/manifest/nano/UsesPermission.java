/*
 * Holds one permission entry as a protocol buffer message with a name and a maximum SDK version,
 * and converts it to and from the wire format. computeSerializedSize and writeTo skip the same
 * default values in the same field order, so the size reported matches the bytes written.
 * mergeFrom accepts fields in any order and passes tags it does not know to the superclass.
 */
package com.google.android.gms.instantapps.manifest.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import unnamed.CodedOutputWriter;
import unnamed.ExtendableMessage;
import com.google.protobuf.nano.MessageNano;
import unnamed.NanoSync;
import unnamed.ProtoException;
import unnamed.ProtoIoException;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;

public final class UsesPermission extends ExtendableMessage {
  /**
   * A single shared zero-length array, created on first use under NanoSync.lock; volatile lets the
   * unlocked null test in getEmptyArray see a fully built array.
   */
  private static volatile UsesPermission[] cachedInstances;
  public int maxSdkVersion;
  public String permissionName;

  public static UsesPermission[] getEmptyArray() {
    if (cachedInstances == null) {
      synchronized (NanoSync.lock) {
        if (cachedInstances == null) {
          cachedInstances = new UsesPermission[0];
        }
      }
    }
    return cachedInstances;
  }

  public UsesPermission() {
    permissionName = "";
    maxSdkVersion = 0;
    // -1 marks the serialized size as not yet computed.
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int computeSerializedSize = super.computeSerializedSize();
    // An empty name is the default and is left out; a name of "abc" costs one tag byte, one length
    // byte and three data bytes, 5 in all.
    if (permissionName != null && !permissionName.equals("")) {
      computeSerializedSize += CodedOutputWriter.computeStringSize(1, permissionName);
    }
    if (maxSdkVersion != 0) {
      computeSerializedSize += CodedOutputWriter.computeIntSize(2, maxSdkVersion);
    }
    return computeSerializedSize;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputReader) throws IOException {
    while (true) {
      int tag = codedInputReader.readTag();
      switch (tag) {
        // Tag 0 means the input is used up, so the loop ends and the message is returned.
        case 0:
          break;
        // Tag 10 is field 1 with wire type 2 (length-delimited), since (1 << 3) | 2 = 10; tag 16
        // is field 2 as a varint.
        case 10:
          permissionName = codedInputReader.readString();
          continue;
        case 16:
          maxSdkVersion = codedInputReader.readInt32();
          continue;
        default:
          if (super.parseUnknownField(codedInputReader, tag)) {
            continue;
          }
          break;
      }
      return this;
    }
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano codedOutputWriter) throws IOException {
    if (permissionName != null && !permissionName.equals("")) {
      codedOutputWriter.writeString(1, permissionName);
    }
    if (maxSdkVersion != 0) {
      codedOutputWriter.writeInt32(2, maxSdkVersion);
    }
    super.writeTo(codedOutputWriter);
  }
}
