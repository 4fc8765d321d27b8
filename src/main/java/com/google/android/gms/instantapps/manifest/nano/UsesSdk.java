/*
 * Holds minimum, target and maximum SDK versions as a protocol buffer message and converts it to
 * and from the wire format. A version of 0 counts as unset and is neither sized nor written.
 * computeSerializedSize and writeTo test the same fields in the same order, so the reported size
 * matches the output.
 */
package com.google.android.gms.instantapps.manifest.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import unnamed.CodedOutputWriter;
import unnamed.ExtendableMessage;
import com.google.protobuf.nano.MessageNano;
import unnamed.ProtoException;
import unnamed.ProtoIoException;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;

public final class UsesSdk extends ExtendableMessage {
  public int maxSdkVersion;
  public int minSdkVersion;
  public int targetSdkVersion;

  public UsesSdk() {
    minSdkVersion = 0;
    targetSdkVersion = 0;
    maxSdkVersion = 0;
    // -1 marks the cached serialized size as not yet computed.
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int computeSerializedSize = super.computeSerializedSize();
    if (minSdkVersion != 0) {
      computeSerializedSize += CodedOutputWriter.computeIntSize(1, minSdkVersion);
    }
    if (targetSdkVersion != 0) {
      computeSerializedSize += CodedOutputWriter.computeIntSize(2, targetSdkVersion);
    }
    if (maxSdkVersion != 0) {
      computeSerializedSize += CodedOutputWriter.computeIntSize(3, maxSdkVersion);
    }
    return computeSerializedSize;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputReader) throws IOException {
    while (true) {
      int tag = codedInputReader.readTag();
      switch (tag) {
        case 0:
          break;
        // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints, since each tag is the field number
        // shifted left by three with wire type 0; for example 3 << 3 = 24.
        case 8:
          minSdkVersion = codedInputReader.readInt32();
          continue;
        case 16:
          targetSdkVersion = codedInputReader.readInt32();
          continue;
        case 24:
          maxSdkVersion = codedInputReader.readInt32();
          continue;
        // An unknown tag goes to the superclass; when it reports false, reading stops and the
        // message is returned as read so far.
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
    if (minSdkVersion != 0) {
      codedOutputWriter.writeInt32(1, minSdkVersion);
    }
    if (targetSdkVersion != 0) {
      codedOutputWriter.writeInt32(2, targetSdkVersion);
    }
    if (maxSdkVersion != 0) {
      codedOutputWriter.writeInt32(3, maxSdkVersion);
    }
    super.writeTo(codedOutputWriter);
  }
}
