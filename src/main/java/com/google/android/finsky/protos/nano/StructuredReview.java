/*
 * Represents a message with a string feature identifier, an enum-valued response option type and
 * an int32 feature rating, each optional with its own presence bit in bitField0_. mergeFrom reads
 * tags until end of input and validates the enum before accepting it. writeTo and
 * computeSerializedSize emit only fields whose bit is set, in field-number order, followed by the
 * base class's unknown fields. A shared zero-length array is offered for code that holds lists of
 * this type.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

public final class StructuredReview extends ExtendableMessageNano<StructuredReview>
{
  /**
   * Volatile, so a thread that sees a non-null reference in emptyArray's unlocked check also sees
   * the fully built array.
   */
  private static volatile StructuredReview[] _emptyArray;
  /**
   * Presence bits: 0x1 featureId_, 0x2 responseOptionType_, 0x4 featureRating_.
   */
  private int bitField0_;
  private String featureId_;
  private int featureRating_;
  private int responseOptionType_;

  /**
   * Double-checked lazy initialisation: the outer check skips the lock once the array exists, and
   * the inner check stops two racing threads from each creating one. Every caller gets the same
   * instance, which can be shared because a zero-length array has no elements to change.
   */
  public static StructuredReview[] emptyArray()
  {
    if (_emptyArray == null)
    {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
          _emptyArray = new StructuredReview[0];
      }
    }
    return _emptyArray;
  }

  public StructuredReview()
  {
    clear();
  }

  public StructuredReview clear()
  {
    this.bitField0_ = 0;
    this.featureId_ = "";
    this.responseOptionType_ = 0;
    this.featureRating_ = 0;
    this.unknownFieldData = null;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof StructuredReview))
      return false;
    StructuredReview review = (StructuredReview)other;
    if ((this.bitField0_ & 0x1) != (0x1 & review.bitField0_))
      return false;
    if (!this.featureId_.equals(review.featureId_))
      return false;
    if ((this.bitField0_ & 0x2) != (0x2 & review.bitField0_))
      return false;
    if (this.responseOptionType_ != review.responseOptionType_)
      return false;
    if ((this.bitField0_ & 0x4) != (0x4 & review.bitField0_))
      return false;
    if (this.featureRating_ != review.featureRating_)
      return false;
    if ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty()))
      return (review.unknownFieldData == null) || (review.unknownFieldData.isEmpty());
    return this.unknownFieldData.equals(review.unknownFieldData);
  }

  @Override
  public int hashCode()
  {
    int result = 17;
    result = 31 * result + getClass().getName().hashCode();
    result = 31 * result + this.featureId_.hashCode();
    result = 31 * result + this.responseOptionType_;
    result = 31 * result + this.featureRating_;
    int unknownHash = 0;
    if ((this.unknownFieldData != null) && (!this.unknownFieldData.isEmpty()))
      unknownHash = this.unknownFieldData.hashCode();
    return 31 * result + unknownHash;
  }

  @Override
  public StructuredReview mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      default:
        if (super.storeUnknownField(input, tag))
          continue;
      // default falls through here when storeUnknownField returns false, so parsing ends just as
      // it does at end of input.
      case 0:
        return this;
      case 10:
        this.featureId_ = input.readString();
        this.bitField0_ = (0x1 | this.bitField0_);
        break;
      case 16:
        // The position before the varint is saved so that a rejected value can be read again in
        // full.
        int position = input.getPosition();
        try
        {
          // The assignment and the bit happen only after checkIdOrThrow returns, so a rejected
          // value leaves responseOptionType_ and its bit as they were. Since only mergeFrom and
          // clear write this private field, it holds only ids that passed the check, or 0.
          this.responseOptionType_ = StructuredReviewResponseOptionType.checkIdOrThrow(input.readInt32());
          this.bitField0_ = (0x2 | this.bitField0_);
        }
        catch (IllegalArgumentException e)
        {
          // Unrecognized enum value: keep it as an unknown field instead.
          input.rewindToPosition(position);
          // Reading again from the rewound position stores the raw varint with its tag, so
          // super.writeTo emits it unchanged later.
          storeUnknownField(input, tag);
        }
        break;
      // Tag 24 is field 3 as a varint, (3 << 3) | 0; as the last case it needs no break before the
      // loop repeats.
      case 24:
        this.featureRating_ = input.readInt32();
        this.bitField0_ = (0x4 | this.bitField0_);
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if ((this.bitField0_ & 0x1) != 0)
      output.writeString(1, this.featureId_);
    // Tag 16, (2 << 3) | 0, read back by mergeFrom, is what this call writes for field 2.
    if ((this.bitField0_ & 0x2) != 0)
      output.writeInt32(2, this.responseOptionType_);
    if ((this.bitField0_ & 0x4) != 0)
      output.writeInt32(3, this.featureRating_);
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 0x1) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(1, this.featureId_);
    if ((this.bitField0_ & 0x2) != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.responseOptionType_);
    if ((this.bitField0_ & 0x4) != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.featureRating_);
    return size;
  }
}
