/*
 * Defines a protobuf-nano message with a repeated string field 2 and an int32 field 3, and
 * converts it to and from the wire format. writeTo emits each non-null string, then the int only
 * when it is nonzero, then lets the base class append any stored unknown fields.
 * computeSerializedSize skips exactly the same values, so its count matches the bytes writeTo
 * produces. mergeFrom reads tags until input ends, appending incoming strings to the existing
 * array instead of replacing it.
 */
package com.google.android.instantapps.supervisor.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RequiredPermissions
    extends ExtendableMessageNano<RequiredPermissions>
{
  public String[] permissions;
  public int permissionsOperator;
  
  public RequiredPermissions()
  {
    this.permissions = WireFormatNano.EMPTY_STRING_ARRAY;
    this.permissionsOperator = 0;
    // A cachedSize of -1 marks the serialized size as not yet computed.
    this.cachedSize = -1;
  }
  
  public final void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    // A null array and an empty array both write nothing for field 2.
    if ((this.permissions != null) && (this.permissions.length > 0)) {
      for (int i = 0; i < this.permissions.length; i++)
      {
        String str = this.permissions[i];
        // Null elements are skipped, so fewer records than the array length can be written.
        if (str != null) {
          output.writeString(2, str);
        }
      }
    }
    if (this.permissionsOperator != 0) {
      output.writeInt32(3, this.permissionsOperator);
    }
    super.writeTo(output);
  }
  
  protected final int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    int j;
    int k;
    if ((this.permissions != null) && (this.permissions.length > 0))
    {
      j = 0;
      k = 0;
      int m = 0;
      while (j < this.permissions.length)
      {
        String str = this.permissions[j];
        if (str != null)
        {
          m++;
          k += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
        }
        j++;
      }
      // Each written string costs its length-prefixed body plus one tag byte, since tag 18 fits in
      // one varint byte; e.g. "a" and "bc" give k = 2 + 3 = 5 and m = 2, adding 7.
      i = i + k + m * 1;
    }
    if (this.permissionsOperator != 0) {
      i += CodedOutputByteBufferNano.computeInt32Size(3, this.permissionsOperator);
    }
    return i;
  }
  
  public final RequiredPermissions mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int i = input.readTag();
      int k;
      switch (i)
      {
      default: 
        // Unrecognised tags are kept by the base class so writeTo can emit them again; a false
        // return stops parsing.
        if (!super.storeUnknownField(input, i)) {
          return this;
        }
        break;
      case 0: 
        return this;
      // Tag 18 is field 2 with the length-delimited wire type.
      case 18: 
        // Counts how many tag-18 records follow in a row, starting with the current one, so the
        // array can be sized once.
        k = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
        if (this.permissions == null) {
          i = 0;
        } else {
          i = this.permissions.length;
        }
        // Old entries are kept and new ones appended, e.g. 1 existing plus 3 read gives length 4.
        String[] merged = new String[k + i];
        if (i != 0) {
          System.arraycopy(this.permissions, 0, merged, 0, i);
        }
        // Every element but the last is followed by the tag of the next one
        for (; i < merged.length - 1; i++)
        {
          merged[i] = input.readString();
          input.readTag();
        }
        // The last element is read without consuming a tag, so the next readTag at the loop top
        // sees the following field.
        merged[i] = input.readString();
        this.permissions = merged;
        break;
      case 24: 
        // Tag 24 is field 3 as a varint; a later value overwrites an earlier one.
        this.permissionsOperator = input.readInt32();
        break;
      }
    }
  }
}
