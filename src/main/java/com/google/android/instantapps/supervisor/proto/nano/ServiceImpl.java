/*
 * Wraps a single int32 field 1 as a protobuf-nano message. Zero is the default and is neither
 * written nor counted in the size, so a zero value and an absent field read back the same.
 */
package com.google.android.instantapps.supervisor.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class ServiceImpl
    extends ExtendableMessageNano<ServiceImpl>
{
  public int impl;
  
  public ServiceImpl()
  {
    this.impl = 0;
    this.cachedSize = -1;
  }
  
  public final void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.impl != 0) {
      output.writeInt32(1, this.impl);
    }
    super.writeTo(output);
  }
  
  protected final int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    if (this.impl != 0) {
      i += CodedOutputByteBufferNano.computeInt32Size(1, this.impl);
    }
    return i;
  }
  
  public final ServiceImpl mergeFrom(CodedInputByteBufferNano input)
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
      // Tag 8 is field 1 with the varint wire type; if it repeats, the last value wins.
      case 8: 
        this.impl = input.readInt32();
        break;
      }
    }
  }
}
