/*
 * Holds one protocol buffer message on the nano runtime made only of optional scalars: three int
 * fields and six string fields, each with a presence bit. clear restores defaults and drops every
 * bit. mergeFrom sets a field and its bit for each recognised tag. writeTo and
 * computeSerializedSize emit exactly the marked fields in field-number order, followed by kept
 * unknown fields. equals requires the same presence bits and values, and hashCode folds in the
 * values only.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class TvShowDetails extends ExtendableMessageNano<TvShowDetails>
{
  private String audioLanguageMismatchAnnotation_;
  /**
   * Presence mask in field order: 0x1 seasonCount_, 0x2 startYear_, 0x4 endYear_, 0x8
   * broadcaster_, 0x10 audioLanguageMismatchAnnotation_, 0x20 contentRating_, 0x40 releaseDate_,
   * 0x80 defaultWatchActionAppId_, 0x100 defaultWatchActionAvailabilityMessage_.
   */
  private int bitField0_;
  private String broadcaster_;
  private String contentRating_;
  private String defaultWatchActionAppId_;
  private String defaultWatchActionAvailabilityMessage_;
  private int endYear_;
  private String releaseDate_;
  private int seasonCount_;
  private int startYear_;

  public TvShowDetails()
  {
    clear();
  }

  public TvShowDetails clear()
  {
    this.bitField0_ = 0;
    this.seasonCount_ = 0;
    this.startYear_ = 0;
    this.endYear_ = 0;
    this.broadcaster_ = "";
    this.audioLanguageMismatchAnnotation_ = "";
    this.contentRating_ = "";
    this.releaseDate_ = "";
    this.defaultWatchActionAppId_ = "";
    this.defaultWatchActionAvailabilityMessage_ = "";
    this.unknownFieldData = null;
    // -1 marks the cached serialized size as not computed, forcing a fresh computation after the
    // reset.
    this.cachedSize = -1;
    return this;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof TvShowDetails))
      return false;
    TvShowDetails details = (TvShowDetails)other;
    // A field set to its default value still differs from an unset one, because the presence bits
    // are compared as well as the values.
    if (((0x1 & this.bitField0_) != (0x1 & details.bitField0_)) || (this.seasonCount_ != details.seasonCount_) || ((0x2 & this.bitField0_) != (0x2 & details.bitField0_)) || (this.startYear_ != details.startYear_) || ((0x4 & this.bitField0_) != (0x4 & details.bitField0_)) || (this.endYear_ != details.endYear_) || ((0x8 & this.bitField0_) != (0x8 & details.bitField0_)) || (!this.broadcaster_.equals(details.broadcaster_)) || ((0x10 & this.bitField0_) != (0x10 & details.bitField0_)) || (!this.audioLanguageMismatchAnnotation_.equals(details.audioLanguageMismatchAnnotation_)) || ((0x20 & this.bitField0_) != (0x20 & details.bitField0_)) || (!this.contentRating_.equals(details.contentRating_)) || ((0x40 & this.bitField0_) != (0x40 & details.bitField0_)) || (!this.releaseDate_.equals(details.releaseDate_)) || ((0x80 & this.bitField0_) != (0x80 & details.bitField0_)) || (!this.defaultWatchActionAppId_.equals(details.defaultWatchActionAppId_)) || ((0x100 & this.bitField0_) != (0x100 & details.bitField0_)) || (!this.defaultWatchActionAvailabilityMessage_.equals(details.defaultWatchActionAvailabilityMessage_)))
      return false;
    // Unknown data that is null and unknown data that is empty are treated as the same.
    if ((this.unknownFieldData != null) && (!this.unknownFieldData.isEmpty()))
      return this.unknownFieldData.equals(details.unknownFieldData);
    return (details.unknownFieldData == null) || (details.unknownFieldData.isEmpty());
  }

  public int hashCode()
  {
    // Each step multiplies the running value by 31 and adds one field; the step for startYear_
    // multiplies by 31 twice. Presence bits are not included. With every field at its default,
    // each int adds 0 and each "" adds 0, since "".hashCode() is 0, so the hash depends only on
    // the class name.
    int result = 31 * (527 + getClass().getName().hashCode()) + this.seasonCount_;
    result = 31 * (result * 31 + this.startYear_);
    result = 31 * (result + this.endYear_);
    result = 31 * (result + this.broadcaster_.hashCode());
    result = 31 * (result + this.audioLanguageMismatchAnnotation_.hashCode());
    result = 31 * (result + this.contentRating_.hashCode());
    result = 31 * (result + this.releaseDate_.hashCode());
    result = 31 * (result + this.defaultWatchActionAppId_.hashCode());
    result = 31 * (result + this.defaultWatchActionAvailabilityMessage_.hashCode());
    int unknownFieldsHash = 0;
    if ((this.unknownFieldData != null) && (!this.unknownFieldData.isEmpty()))
      unknownFieldsHash = this.unknownFieldData.hashCode();
    return unknownFieldsHash + result;
  }

  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if ((0x1 & this.bitField0_) != 0)
      output.writeInt32(1, this.seasonCount_);
    if ((0x2 & this.bitField0_) != 0)
      output.writeInt32(2, this.startYear_);
    if ((0x4 & this.bitField0_) != 0)
      output.writeInt32(3, this.endYear_);
    if ((0x8 & this.bitField0_) != 0)
      output.writeString(4, this.broadcaster_);
    if ((0x10 & this.bitField0_) != 0)
      output.writeString(5, this.audioLanguageMismatchAnnotation_);
    if ((0x20 & this.bitField0_) != 0)
      output.writeString(6, this.contentRating_);
    if ((0x40 & this.bitField0_) != 0)
      output.writeString(7, this.releaseDate_);
    if ((0x80 & this.bitField0_) != 0)
      output.writeString(8, this.defaultWatchActionAppId_);
    if ((0x100 & this.bitField0_) != 0)
      output.writeString(9, this.defaultWatchActionAvailabilityMessage_);
    // Unknown fields stored during parsing are written after all known fields.
    super.writeTo(output);
  }

  protected int computeSerializedSize()
  {
    // Uses exactly the same presence checks as writeTo, so the computed size matches the bytes
    // written.
    int size = super.computeSerializedSize();
    if ((0x1 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.seasonCount_);
    if ((0x2 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.startYear_);
    if ((0x4 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.endYear_);
    if ((0x8 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(4, this.broadcaster_);
    if ((0x10 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(5, this.audioLanguageMismatchAnnotation_);
    if ((0x20 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(6, this.contentRating_);
    if ((0x40 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(7, this.releaseDate_);
    if ((0x80 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(8, this.defaultWatchActionAppId_);
    if ((0x100 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(9, this.defaultWatchActionAvailabilityMessage_);
    return size;
  }

  public TvShowDetails mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      // Tags encode the field number shifted left 3 bits, ORed with the wire type: 8, 16 and 24
      // are varint fields 1 to 3, and 34 through 74 in steps of 8 are length-delimited fields 4 to
      // 9. A tag of 0 marks the end of input.
      int tag = input.readTag();
      switch (tag)
      {
      default:
        // A false result falls through to case 0, ending the parse and returning this message with
        // whatever was read.
        boolean stored = super.storeUnknownField(input, tag);
        if (stored)
          continue;
      case 0:
        return this;
      case 8:
        // A later occurrence of the same field overwrites the earlier value. Bits accumulate and
        // are never cleared here.
        this.seasonCount_ = input.readInt32();
        this.bitField0_ |= 1;
        break;
      case 16:
        this.startYear_ = input.readInt32();
        this.bitField0_ |= 2;
        break;
      case 24:
        this.endYear_ = input.readInt32();
        this.bitField0_ |= 4;
        break;
      case 34:
        this.broadcaster_ = input.readString();
        this.bitField0_ |= 8;
        break;
      case 42:
        this.audioLanguageMismatchAnnotation_ = input.readString();
        this.bitField0_ |= 16;
        break;
      case 50:
        this.contentRating_ = input.readString();
        this.bitField0_ |= 32;
        break;
      case 58:
        this.releaseDate_ = input.readString();
        this.bitField0_ |= 64;
        break;
      case 66:
        this.defaultWatchActionAppId_ = input.readString();
        this.bitField0_ |= 128;
        break;
      case 74:
        this.defaultWatchActionAvailabilityMessage_ = input.readString();
        this.bitField0_ |= 256;
        break;
      }
    }
  }
}
