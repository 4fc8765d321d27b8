/*
 * Defines a protobuf-nano message holding a repeated bytes field 1, with parseFrom as a one-call
 * decoder from a byte array. writeTo emits each non-null entry as its own record, and
 * computeSerializedSize counts those same entries. mergeFrom appends incoming entries to whatever
 * the array already holds.
 */
package com.google.android.instantapps.supervisor.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Signatures
    extends ExtendableMessageNano<Signatures>
{
  /**
   * Starts as the shared empty array, so a new message writes nothing for field 1.
   */
  public byte[][] signatures = WireFormatNano.EMPTY_BYTES_ARRAY;
  
  public Signatures()
  {
    this.cachedSize = -1;
  }
  
  public final void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if ((this.signatures != null) && (this.signatures.length > 0)) {
      for (int i = 0; i < this.signatures.length; i++)
      {
        byte[] bytes = this.signatures[i];
        if (bytes != null) {
          output.writeBytes(1, bytes);
        }
      }
    }
    super.writeTo(output);
  }
  
  protected final int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    int j;
    int k;
    if ((this.signatures != null) && (this.signatures.length > 0))
    {
      j = 0;
      k = 0;
      int m = 0;
      while (j < this.signatures.length)
      {
        byte[] bytes = this.signatures[j];
        if (bytes != null)
        {
          m++;
          k += CodedOutputByteBufferNano.computeBytesSizeNoTag(bytes);
        }
        j++;
      }
      // Each non-null entry adds its length-prefixed bytes plus one byte for tag 10; e.g. entries
      // of 3 and 0 bytes give k = 4 + 1 = 5 and m = 2, adding 7.
      return i + k + m * 1;
    }
    return i;
  }
  
  public final Signatures mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int i = input.readTag();
      int k;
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
        k = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
        if (this.signatures == null) {
          i = 0;
        } else {
          i = this.signatures.length;
        }
        // The existing entries are copied to the front, so a second merge extends the list.
        byte[][] merged = new byte[k + i][];
        if (i != 0) {
          System.arraycopy(this.signatures, 0, merged, 0, i);
        }
        // Every element but the last is followed by the tag of the next one
        for (; i < merged.length - 1; i++)
        {
          merged[i] = input.readBytes();
          input.readTag();
        }
        // The final entry is read without taking the following tag, leaving it for readTag at the
        // loop top.
        merged[i] = input.readBytes();
        this.signatures = merged;
      }
    }
  }
  
  public static Signatures parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    // Reads the whole array into a fresh instance; malformed data raises
    // InvalidProtocolBufferNanoException.
    return (Signatures)MessageNano.mergeFrom(new Signatures(), data);
  }
}
