/*
 * Holds one protocol buffer message on the nano runtime: three optional scalar fields, each with a
 * presence bit, and a repeated list of nested WatchAction messages. clear resets every field to
 * its default and drops all presence bits. mergeFrom reads tagged fields from a stream, storing
 * each value and setting its bit. writeTo and computeSerializedSize emit only fields whose bit is
 * set, then every non-null action, then any unknown fields that were kept.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TvEpisodeDetails extends ExtendableMessageNano<TvEpisodeDetails>
{
  /**
   * Presence mask: 0x1 is parentDetailsUrl_, 0x2 is episodeIndex_, 0x4 is releaseDate_. A field is
   * written only when its bit is set, even if its value equals the default.
   */
  private int bitField0_;
  private int episodeIndex_;
  private String parentDetailsUrl_;
  private String releaseDate_;
  public WatchAction[] watchAction;

  public TvEpisodeDetails()
  {
    clear();
  }

  public TvEpisodeDetails clear()
  {
    this.bitField0_ = 0;
    this.parentDetailsUrl_ = "";
    this.episodeIndex_ = 0;
    this.releaseDate_ = "";
    this.watchAction = WatchAction.emptyArray();
    this.unknownFieldData = null;
    this.cachedSize = -1;
    return this;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof TvEpisodeDetails))
      return false;
    TvEpisodeDetails details = (TvEpisodeDetails)other;
    // Presence bits and values must both match, so a field explicitly read as "" or 0 is not equal
    // to one that was never set.
    if (((0x1 & this.bitField0_) != (0x1 & details.bitField0_)) || (!this.parentDetailsUrl_.equals(details.parentDetailsUrl_)) || ((0x2 & this.bitField0_) != (0x2 & details.bitField0_)) || (this.episodeIndex_ != details.episodeIndex_) || ((0x4 & this.bitField0_) != (0x4 & details.bitField0_)) || (!this.releaseDate_.equals(details.releaseDate_)) || (!InternalNano.equals(this.watchAction, details.watchAction)))
      return false;
    if ((this.unknownFieldData != null) && (!this.unknownFieldData.isEmpty()))
      return this.unknownFieldData.equals(details.unknownFieldData);
    return (details.unknownFieldData == null) || (details.unknownFieldData.isEmpty());
  }

  public int hashCode()
  {
    int i = 31 * (527 + getClass().getName().hashCode()) + this.parentDetailsUrl_.hashCode();
    int j = 31 * (i * 31 + this.episodeIndex_);
    int k = 31 * (j + this.releaseDate_.hashCode());
    int m = 31 * (k + InternalNano.hashCode(this.watchAction));
    int n = 0;
    if ((this.unknownFieldData != null) && (!this.unknownFieldData.isEmpty()))
      n = this.unknownFieldData.hashCode();
    return n + m;
  }

  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if ((0x1 & this.bitField0_) != 0)
      output.writeString(1, this.parentDetailsUrl_);
    if ((0x2 & this.bitField0_) != 0)
      output.writeInt32(2, this.episodeIndex_);
    if ((0x4 & this.bitField0_) != 0)
      output.writeString(3, this.releaseDate_);
    if ((this.watchAction != null) && (this.watchAction.length > 0))
      for (int i = 0; i < this.watchAction.length; i++)
      {
        WatchAction action = this.watchAction[i];
        if (action == null)
          continue;
        output.writeMessage(4, action);
      }
    super.writeTo(output);
  }

  protected int computeSerializedSize()
  {
    // Must mirror writeTo field by field, with the same conditions. A nested message's length
    // prefix is taken from its computed size, so any mismatch corrupts the output.
    int i = super.computeSerializedSize();
    if ((0x1 & this.bitField0_) != 0)
      i += CodedOutputByteBufferNano.computeStringSize(1, this.parentDetailsUrl_);
    if ((0x2 & this.bitField0_) != 0)
      i += CodedOutputByteBufferNano.computeInt32Size(2, this.episodeIndex_);
    if ((0x4 & this.bitField0_) != 0)
      i += CodedOutputByteBufferNano.computeStringSize(3, this.releaseDate_);
    if ((this.watchAction != null) && (this.watchAction.length > 0))
      for (int j = 0; j < this.watchAction.length; j++)
      {
        WatchAction action = this.watchAction[j];
        if (action == null)
          continue;
        i += CodedOutputByteBufferNano.computeMessageSize(4, action);
      }
    return i;
  }

  public TvEpisodeDetails mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      // A tag is the field number shifted left three bits, ORed with the wire type: 10 is field 1
      // length-delimited, 16 is field 2 varint, 26 is field 3, and 34 is field 4. A tag of 0 marks
      // the end of input.
      int tag = input.readTag();
      switch (tag)
      {
      default:
        // When storeUnknownField returns false, control falls through to case 0 and parsing stops,
        // returning what has been read so far.
        boolean stored = super.storeUnknownField(input, tag);
        if (stored)
          continue;
      case 0:
        return this;
      case 10:
        this.parentDetailsUrl_ = input.readString();
        this.bitField0_ |= 1;
        break;
      case 16:
        this.episodeIndex_ = input.readInt32();
        this.bitField0_ |= 2;
        break;
      case 26:
        this.releaseDate_ = input.readString();
        this.bitField0_ |= 4;
        break;
      case 34:
        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
        int existing;
        if (this.watchAction == null)
          existing = 0;
        else
          existing = this.watchAction.length;
        WatchAction[] actions = new WatchAction[arrayLength + existing];
        if (existing != 0)
          System.arraycopy(this.watchAction, 0, actions, 0, existing);
        // Example: 2 existing actions and 3 on the wire give a 5-slot array. Indices 2 and 3 are
        // each read and followed by a readTag that consumes the next 34. Index 4 is read last,
        // without consuming a tag, so the outer loop's readTag sees whatever field comes next.
        int index = existing;
        // every element but the last is followed by the tag of the next one
        while (index < -1 + actions.length)
        {
          actions[index] = new WatchAction();
          input.readMessage(actions[index]);
          input.readTag();
          index++;
        }
        actions[index] = new WatchAction();
        input.readMessage(actions[index]);
        this.watchAction = actions;
        break;
      }
    }
  }
}
