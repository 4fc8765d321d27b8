/*
 * Defines a protobuf-nano message with a string field 1 and a bytes field 2, each left off the
 * wire when it holds its empty default. writeTo and computeSerializedSize apply the same checks so
 * the size matches the bytes written, and parseFrom decodes a byte array into a new instance.
 */
package com.google.android.instantapps.supervisor.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class SplitMetadata
    extends ExtendableMessageNano<SplitMetadata>
{
  public String downloadUrl = "";
  public byte[] sha256Hash = WireFormatNano.EMPTY_BYTES;
  
  public SplitMetadata()
  {
    this.cachedSize = -1;
  }
  
  public final void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    // A null or empty string writes nothing, so both read back as "".
    if ((this.downloadUrl != null) && (!this.downloadUrl.equals(""))) {
      output.writeString(1, this.downloadUrl);
    }
    // An empty hash is not written; any nonempty array is written whole.
    if (!Arrays.equals(this.sha256Hash, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(2, this.sha256Hash);
    }
    super.writeTo(output);
  }
  
  protected final int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    if ((this.downloadUrl != null) && (!this.downloadUrl.equals(""))) {
      i += CodedOutputByteBufferNano.computeStringSize(1, this.downloadUrl);
    }
    if (!Arrays.equals(this.sha256Hash, WireFormatNano.EMPTY_BYTES)) {
      i += CodedOutputByteBufferNano.computeBytesSize(2, this.sha256Hash);
    }
    return i;
  }
  
  public final SplitMetadata mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int i = input.readTag();
      switch (i)
      {
      default: 
        if (!super.storeUnknownField(input, i)) {
          return this;
        }
        break;
      case 0: 
        return this;
      case 10: 
        this.downloadUrl = input.readString();
        break;
      // Tag 18 is field 2; a later record replaces the bytes rather than appending, and with no
      // break the last case just falls out of the switch.
      case 18: 
        this.sha256Hash = input.readBytes();
      }
    }
  }
  
  public static SplitMetadata parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return (SplitMetadata)MessageNano.mergeFrom(new SplitMetadata(), data);
  }
}
