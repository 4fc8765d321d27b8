/*
 * Holds one protocol buffer message on the nano runtime: eight optional scalar fields tracked by
 * presence bits, plus a repeated list of nested WatchAction messages. clear sets defaults and
 * drops all bits. mergeFrom fills fields from tagged input and marks each one present. writeTo and
 * computeSerializedSize walk the same fields in field-number order, emitting only marked scalars,
 * then every non-null action, then kept unknown fields. equals checks presence and value together.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TvSeasonDetails extends ExtendableMessageNano<TvSeasonDetails>
{
  private String broadcaster_;
  private String contentAppsUrl_;
  private int episodeCount_;
  private int expectedEpisodeCount_;
  private boolean inProgress_;
  /**
   * Presence mask, one bit per scalar in field order: 0x1 parentDetailsUrl_, 0x2 seasonIndex_, 0x4
   * releaseDate_, 0x8 broadcaster_, 0x10 episodeCount_, 0x20 expectedEpisodeCount_, 0x40
   * inProgress_, 0x80 contentAppsUrl_. Only clear resets it.
   */
  private int bitField0_;
  private String parentDetailsUrl_;
  private int seasonIndex_;
  private String releaseDate_;
  /**
   * Public and may hold null entries or be null; serialization skips null entries and treats a
   * null array as empty.
   */
  public WatchAction[] watchAction;

  public TvSeasonDetails()
  {
    clear();
  }

  public TvSeasonDetails clear()
  {
    this.bitField0_ = 0;
    this.parentDetailsUrl_ = "";
    this.seasonIndex_ = 0;
    this.releaseDate_ = "";
    this.broadcaster_ = "";
    this.episodeCount_ = 0;
    this.expectedEpisodeCount_ = 0;
    this.inProgress_ = false;
    this.contentAppsUrl_ = "";
    this.watchAction = WatchAction.emptyArray();
    this.unknownFieldData = null;
    // -1 marks the cached serialized size as not yet computed, so the next size query recomputes
    // it after the reset.
    this.cachedSize = -1;
    return this;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof TvSeasonDetails))
      return false;
    TvSeasonDetails details = (TvSeasonDetails)other;
    if (((0x1 & this.bitField0_) != (0x1 & details.bitField0_)) || (!this.parentDetailsUrl_.equals(details.parentDetailsUrl_)) || ((0x2 & this.bitField0_) != (0x2 & details.bitField0_)) || (this.seasonIndex_ != details.seasonIndex_) || ((0x4 & this.bitField0_) != (0x4 & details.bitField0_)) || (!this.releaseDate_.equals(details.releaseDate_)) || ((0x8 & this.bitField0_) != (0x8 & details.bitField0_)) || (!this.broadcaster_.equals(details.broadcaster_)) || ((0x10 & this.bitField0_) != (0x10 & details.bitField0_)) || (this.episodeCount_ != details.episodeCount_) || ((0x20 & this.bitField0_) != (0x20 & details.bitField0_)) || (this.expectedEpisodeCount_ != details.expectedEpisodeCount_) || ((0x40 & this.bitField0_) != (0x40 & details.bitField0_)) || (this.inProgress_ != details.inProgress_) || ((0x80 & this.bitField0_) != (0x80 & details.bitField0_)) || (!this.contentAppsUrl_.equals(details.contentAppsUrl_)) || (!InternalNano.equals(this.watchAction, details.watchAction)))
      return false;
    // Null and empty unknown-field data count as the same; otherwise the two sets of unknown data
    // must be equal.
    if ((this.unknownFieldData != null) && (!this.unknownFieldData.isEmpty()))
      return this.unknownFieldData.equals(details.unknownFieldData);
    return (details.unknownFieldData == null) || (details.unknownFieldData.isEmpty());
  }

  public int hashCode()
  {
    // Presence bits are left out of the hash. This stays consistent with equals, because messages
    // that are equal also have equal values.
    int upToParentUrl = 31 * (527 + getClass().getName().hashCode()) + this.parentDetailsUrl_.hashCode();
    int upToSeasonIndex = 31 * (upToParentUrl * 31 + this.seasonIndex_);
    int upToReleaseDate = 31 * (upToSeasonIndex + this.releaseDate_.hashCode());
    int upToBroadcaster = 31 * (upToReleaseDate + this.broadcaster_.hashCode());
    int upToEpisodeCount = 31 * (upToBroadcaster + this.episodeCount_);
    int upToExpectedCount = 31 * (upToEpisodeCount + this.expectedEpisodeCount_);
    // These are the values Boolean.hashCode uses, so true and false contribute differently instead
    // of as 1 and 0.
    int inProgressHash = this.inProgress_ ? 1231 : 1237;
    int upToInProgress = 31 * (upToExpectedCount + inProgressHash);
    int upToContentAppsUrl = 31 * (upToInProgress + this.contentAppsUrl_.hashCode());
    int upToWatchAction = 31 * (upToContentAppsUrl + InternalNano.hashCode(this.watchAction));
    int unknownHash = 0;
    if ((this.unknownFieldData != null) && (!this.unknownFieldData.isEmpty()))
      unknownHash = this.unknownFieldData.hashCode();
    return unknownHash + upToWatchAction;
  }

  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if ((0x1 & this.bitField0_) != 0)
      output.writeString(1, this.parentDetailsUrl_);
    if ((0x2 & this.bitField0_) != 0)
      output.writeInt32(2, this.seasonIndex_);
    if ((0x4 & this.bitField0_) != 0)
      output.writeString(3, this.releaseDate_);
    if ((0x8 & this.bitField0_) != 0)
      output.writeString(4, this.broadcaster_);
    if ((0x10 & this.bitField0_) != 0)
      output.writeInt32(5, this.episodeCount_);
    if ((0x20 & this.bitField0_) != 0)
      output.writeInt32(6, this.expectedEpisodeCount_);
    if ((0x40 & this.bitField0_) != 0)
      output.writeBool(7, this.inProgress_);
    if ((0x80 & this.bitField0_) != 0)
      output.writeString(8, this.contentAppsUrl_);
    if ((this.watchAction != null) && (this.watchAction.length > 0))
      for (int i = 0; i < this.watchAction.length; i++)
      {
        WatchAction action = this.watchAction[i];
        if (action == null)
          continue;
        output.writeMessage(9, action);
      }
    // Unknown fields kept by mergeFrom are appended after all known fields.
    super.writeTo(output);
  }

  protected int computeSerializedSize()
  {
    // Must use the same conditions as writeTo. Nested message lengths come from this size, so a
    // field counted here but not written, or the reverse, breaks the encoding.
    int size = super.computeSerializedSize();
    if ((0x1 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(1, this.parentDetailsUrl_);
    if ((0x2 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.seasonIndex_);
    if ((0x4 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(3, this.releaseDate_);
    if ((0x8 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(4, this.broadcaster_);
    if ((0x10 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.episodeCount_);
    if ((0x20 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.expectedEpisodeCount_);
    if ((0x40 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeBoolSize(7, this.inProgress_);
    if ((0x80 & this.bitField0_) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(8, this.contentAppsUrl_);
    if ((this.watchAction != null) && (this.watchAction.length > 0))
      for (int j = 0; j < this.watchAction.length; j++)
      {
        WatchAction action = this.watchAction[j];
        if (action == null)
          continue;
        size += CodedOutputByteBufferNano.computeMessageSize(9, action);
      }
    return size;
  }

  public TvSeasonDetails mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      // Tags combine the field number with the wire type (number shifted left 3 bits, ORed with
      // the type): 10, 26, 34, 66 and 74 are length-delimited fields 1, 3, 4, 8 and 9, and 16, 40,
      // 48 and 56 are varint fields 2, 5, 6 and 7. A tag of 0 marks the end of input.
      int tag = input.readTag();
      switch (tag)
      {
      default:
        // A false result falls through to case 0, which stops parsing and returns the message as
        // read so far.
        boolean stored = super.storeUnknownField(input, tag);
        if (stored)
          continue;
      case 0:
        return this;
      case 10:
        this.parentDetailsUrl_ = input.readString();
        // A repeated occurrence of a scalar field overwrites the earlier value. Bits are only ever
        // ORed in here, never cleared.
        this.bitField0_ |= 1;
        break;
      case 16:
        this.seasonIndex_ = input.readInt32();
        this.bitField0_ |= 2;
        break;
      case 26:
        this.releaseDate_ = input.readString();
        this.bitField0_ |= 4;
        break;
      case 34:
        this.broadcaster_ = input.readString();
        this.bitField0_ |= 8;
        break;
      case 40:
        this.episodeCount_ = input.readInt32();
        this.bitField0_ |= 16;
        break;
      case 48:
        this.expectedEpisodeCount_ = input.readInt32();
        this.bitField0_ |= 32;
        break;
      case 56:
        this.inProgress_ = input.readBool();
        this.bitField0_ |= 64;
        break;
      case 66:
        this.contentAppsUrl_ = input.readString();
        this.bitField0_ |= 128;
        break;
      case 74:
        // Counts the run of consecutive field-9 entries, starting at the current one, without
        // consuming them. The new entries are appended after any actions already held, so merging
        // twice accumulates the lists.
        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
        int existing;
        if (this.watchAction == null)
          existing = 0;
        else
          existing = this.watchAction.length;
        WatchAction[] actions = new WatchAction[arrayLength + existing];
        if (existing != 0)
          System.arraycopy(this.watchAction, 0, actions, 0, existing);
        // All slots but the last are read followed by a readTag that consumes the next 74 tag. The
        // last slot is read without a tag read, leaving the outer loop to fetch the following
        // field's tag.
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
