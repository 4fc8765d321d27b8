/*
 * Models a message with five optional scalar fields (a click URL, two text strings, an int32 badge
 * colour and a hide-badge flag) and one optional nested WhyThisAd message. Each scalar owns one
 * bit of bitField0_, which mergeFrom sets when the field is read and which writeTo,
 * computeSerializedSize and equals test. The nested message counts as present whenever its
 * reference is non-null. writeTo and computeSerializedSize check the same conditions in
 * field-number order, so the computed size matches the bytes written, and both add the unknown
 * fields kept by the base class.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class Snow
  extends ExtendableMessageNano<Snow>
{
  private int badgeColor_;
  /**
   * Presence bits: 0x1 clickUrl_, 0x2 snowText_, 0x4 snowBadgeText_, 0x8 badgeColor_, 0x10
   * hideBadge_.
   */
  private int bitField0_;
  private String clickUrl_;
  private boolean hideBadge_;
  private String snowBadgeText_;
  private String snowText_;
  /**
   * Public and tracked by nullness instead of a bit: null means absent, and nothing is written for
   * field 6.
   */
  public WhyThisAd whyThisAd;

  public Snow()
  {
    clear();
  }

  public Snow clear()
  {
    this.bitField0_ = 0;
    this.clickUrl_ = "";
    this.snowText_ = "";
    this.snowBadgeText_ = "";
    this.badgeColor_ = 0;
    this.hideBadge_ = false;
    this.whyThisAd = null;
    this.unknownFieldData = null;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof Snow))
      return false;
    Snow snow = (Snow)other;
    // Each presence bit is compared before its value, so a field read with its default value is
    // unequal to an unset one.
    if ((this.bitField0_ & 0x1) != (0x1 & snow.bitField0_))
      return false;
    if (!this.clickUrl_.equals(snow.clickUrl_))
      return false;
    if ((this.bitField0_ & 0x2) != (0x2 & snow.bitField0_))
      return false;
    if (!this.snowText_.equals(snow.snowText_))
      return false;
    if ((this.bitField0_ & 0x4) != (0x4 & snow.bitField0_))
      return false;
    if (!this.snowBadgeText_.equals(snow.snowBadgeText_))
      return false;
    if ((this.bitField0_ & 0x8) != (0x8 & snow.bitField0_))
      return false;
    if (this.badgeColor_ != snow.badgeColor_)
      return false;
    if ((this.bitField0_ & 0x10) != (0x10 & snow.bitField0_))
      return false;
    if (this.hideBadge_ != snow.hideBadge_)
      return false;
    // Null equals only null; otherwise the nested message's own equals decides.
    if (this.whyThisAd == null)
    {
      if (snow.whyThisAd != null)
        return false;
    }
    else if (!this.whyThisAd.equals(snow.whyThisAd))
      return false;
    if ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty()))
      return (snow.unknownFieldData == null) || (snow.unknownFieldData.isEmpty());
    return this.unknownFieldData.equals(snow.unknownFieldData);
  }

  @Override
  public int hashCode()
  {
    int result = 17;
    result = 31 * result + getClass().getName().hashCode();
    result = 31 * result + this.clickUrl_.hashCode();
    result = 31 * result + this.snowText_.hashCode();
    result = 31 * result + this.snowBadgeText_.hashCode();
    result = 31 * result + this.badgeColor_;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    result = 31 * result + (this.hideBadge_ ? 1231 : 1237);
    WhyThisAd whyThisAd = this.whyThisAd;
    result = 31 * result + (whyThisAd == null ? 0 : whyThisAd.hashCode());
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
      output.writeString(1, this.clickUrl_);
    if ((this.bitField0_ & 0x2) != 0)
      output.writeString(2, this.snowText_);
    if ((this.bitField0_ & 0x4) != 0)
      output.writeString(3, this.snowBadgeText_);
    // A negative badgeColor_ is encoded as a sign-extended ten-byte varint, and computeInt32Size
    // counts the same length, so size and output stay in step.
    if ((this.bitField0_ & 0x8) != 0)
      output.writeInt32(4, this.badgeColor_);
    if ((this.bitField0_ & 0x10) != 0)
      output.writeBool(5, this.hideBadge_);
    // Field 6 is written whenever the reference is set, even when the nested message has no fields
    // of its own.
    if (this.whyThisAd != null)
      output.writeMessage(6, this.whyThisAd);
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 0x1) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(1, this.clickUrl_);
    if ((this.bitField0_ & 0x2) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(2, this.snowText_);
    if ((this.bitField0_ & 0x4) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(3, this.snowBadgeText_);
    if ((this.bitField0_ & 0x8) != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.badgeColor_);
    if ((this.bitField0_ & 0x10) != 0)
      size += CodedOutputByteBufferNano.computeBoolSize(5, this.hideBadge_);
    if (this.whyThisAd != null)
      size += CodedOutputByteBufferNano.computeMessageSize(6, this.whyThisAd);
    return size;
  }

  @Override
  public Snow mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      default:
        // Unrecognised fields are stored for re-serialization; a false return stops parsing and
        // returns the message as read so far.
        if (super.storeUnknownField(input, tag))
          continue;
        return this;
      // Tag 0 means the input is exhausted.
      case 0:
        return this;
      case 10:
        this.clickUrl_ = input.readString();
        this.bitField0_ = (0x1 | this.bitField0_);
        break;
      case 18:
        this.snowText_ = input.readString();
        this.bitField0_ = (0x2 | this.bitField0_);
        break;
      case 26:
        this.snowBadgeText_ = input.readString();
        this.bitField0_ = (0x4 | this.bitField0_);
        break;
      // Tags pack field number and wire type as (field << 3) | type: 32 is field 4 as a varint, 40
      // is field 5 as a varint, and 50 is field 6 length-delimited.
      case 32:
        this.badgeColor_ = input.readInt32();
        this.bitField0_ = (0x8 | this.bitField0_);
        break;
      case 40:
        this.hideBadge_ = input.readBool();
        this.bitField0_ = (0x10 | this.bitField0_);
        break;
      case 50:
        // An existing nested message is reused, so repeated occurrences of field 6 merge into one
        // object instead of the last replacing the earlier ones; no presence bit is set because
        // the non-null reference marks it present.
        if (this.whyThisAd == null)
          this.whyThisAd = new WhyThisAd();
        input.readMessage(this.whyThisAd);
        break;
      }
    }
  }
}
