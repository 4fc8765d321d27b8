/*
 * Holds one optional HTML string as a protocol-buffer message, with a presence bit recording
 * whether the string was actually set. mergeFrom reads field 1 and sets the bit. writeTo and
 * computeSerializedSize emit the string only while the bit is on, and both then add any unknown
 * fields kept by the base class.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class Snippet
  extends ExtendableMessageNano<Snippet>
{
  /**
   * Bit 0x1 records that snippetHtml_ was read from input; clear() zeroes it.
   */
  private int bitField0_;
  private String snippetHtml_;

  public Snippet()
  {
    clear();
  }

  public Snippet clear()
  {
    this.bitField0_ = 0;
    this.snippetHtml_ = "";
    this.unknownFieldData = null;
    // -1 marks the serialized size as not yet computed, so a size cached before clearing is never
    // reused.
    this.cachedSize = -1;
    return this;
  }

  @Override
  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof Snippet))
      return false;
    Snippet snippet = (Snippet)other;
    // Presence must match before values are compared: an unset field and one read as an empty
    // string both hold "" but are unequal.
    if ((this.bitField0_ & 0x1) != (0x1 & snippet.bitField0_))
      return false;
    if (!this.snippetHtml_.equals(snippet.snippetHtml_))
      return false;
    // A null unknown-field store and an empty one count as the same.
    if ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty()))
      return (snippet.unknownFieldData == null) || (snippet.unknownFieldData.isEmpty());
    return this.unknownFieldData.equals(snippet.unknownFieldData);
  }

  @Override
  public int hashCode()
  {
    int result = 17;
    // The presence bit is left out of the hash, so objects differing only in it hash alike, which
    // is allowed because unequal objects may share a hash.
    result = 31 * result + getClass().getName().hashCode();
    result = 31 * result + this.snippetHtml_.hashCode();
    int unknownHash = 0;
    if ((this.unknownFieldData != null) && (!this.unknownFieldData.isEmpty()))
      unknownHash = this.unknownFieldData.hashCode();
    return 31 * result + unknownHash;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if ((this.bitField0_ & 0x1) != 0)
      output.writeString(1, this.snippetHtml_);
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 0x1) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(1, this.snippetHtml_);
    return size;
  }

  @Override
  public Snippet mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      default:
        // Unrecognised fields are kept for re-serialization; a false return ends parsing with what
        // has been read so far.
        if (super.storeUnknownField(input, tag))
          continue;
        return this;
      // readTag returns 0 at the end of input.
      case 0:
        return this;
      // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2.
      case 10:
        this.snippetHtml_ = input.readString();
        this.bitField0_ = (0x1 | this.bitField0_);
        break;
      }
    }
  }
}
