/*
 * Holds the header of a promotion campaign as a protobuf nano message: a list of reward rows, an
 * HTML terms string, two buttons, plus button text, link and background colour. clear() resets
 * every field and is run by the constructor, mergeFrom() fills the fields from wire data, and
 * writeTo() with computeSerializedSize() turns them back into bytes. The three string fields share
 * bitField0_ as presence bits, which parsing sets and writing reads. Unrecognised fields survive a
 * round trip through the inherited unknown-field store.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PromotionCampaignHeader extends ExtendableMessageNano<PromotionCampaignHeader> {
    /**
     * Repeated wire field 4. clear() sets it to the shared zero-length array rather than null, and
     * null elements are skipped when writing and sizing.
     */
    public PromotionCampaignRewardDetailRow[] rewardDetailRow;
    private String termsLinkTextHtml_;
    public PromotionCampaignButton primaryButton;
    public PromotionCampaignButton secondaryButton;
    private String buttonText_;
    public Link buttonLink;
    private String buttonBackgroundColorArgb_;
    /**
     * Presence bits for the string fields: 1 for termsLinkTextHtml_, 2 for buttonText_, 4 for
     * buttonBackgroundColorArgb_. They let an explicitly set empty string be written, while an
     * unset one is omitted.
     */
    private int bitField0_ = 0;

    public PromotionCampaignHeader() {
        clear();
    }

    /**
     * Returns this so calls can be chained. cachedSize of -1 marks the serialized size as not yet
     * computed, so it is recomputed after any reset.
     */
    public PromotionCampaignHeader clear() {
        rewardDetailRow = PromotionCampaignRewardDetailRow.emptyArray();
        termsLinkTextHtml_ = "";
        primaryButton = null;
        secondaryButton = null;
        buttonText_ = "";
        buttonLink = null;
        buttonBackgroundColorArgb_ = "";
        bitField0_ = 0;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PromotionCampaignHeader)) {
            return false;
        }
        // Presence bits are compared as well as values, so an unset string and one explicitly set
        // to "" are not equal even though both hold "".
        PromotionCampaignHeader other = (PromotionCampaignHeader) o;

        // Check simple fields
        if (!InternalNano.equals(rewardDetailRow, other.rewardDetailRow) ||
                (bitField0_ & 1) != (other.bitField0_ & 1) ||
                !termsLinkTextHtml_.equals(other.termsLinkTextHtml_)) {
            return false;
        }

        // Check primaryButton
        if (primaryButton == null) {
            if (other.primaryButton != null) {
                return false;
            }
        } else if (!primaryButton.equals(other.primaryButton)) {
            return false;
        }

        // Check secondaryButton
        if (secondaryButton == null) {
            if (other.secondaryButton != null) {
                return false;
            }
        } else if (!secondaryButton.equals(other.secondaryButton)) {
            return false;
        }

        // Check more simple fields
        if ((bitField0_ & 2) != (other.bitField0_ & 2) ||
                !buttonText_.equals(other.buttonText_)) {
            return false;
        }

        // Check buttonLink
        if (buttonLink == null) {
            if (other.buttonLink != null) {
                return false;
            }
        } else if (!buttonLink.equals(other.buttonLink)) {
            return false;
        }

        if ((bitField0_ & 4) != (other.bitField0_ & 4) ||
                !buttonBackgroundColorArgb_.equals(other.buttonBackgroundColorArgb_)) {
            return false;
        }

        // Check unknown fields
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            // A null and an empty unknown-field store count as the same, so a message that never
            // met unknown data equals one whose store was emptied.
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        }
        return unknownFieldData.equals(other.unknownFieldData);
    }

    @Override
    public int hashCode() {
        // The seed is 17 * 31 = 527 plus the class name's hash. Presence bits are left out, which
        // only lets unequal objects collide and never splits equal ones.
        int result = getClass().getName().hashCode() + 527;
        result = 31 * result + InternalNano.hashCode(rewardDetailRow);
        result = 31 * result + termsLinkTextHtml_.hashCode();
        result = 31 * result + (primaryButton == null ? 0 : primaryButton.hashCode());
        result = 31 * result + (secondaryButton == null ? 0 : secondaryButton.hashCode());
        result = 31 * result + buttonText_.hashCode();
        result = 31 * result + (buttonLink == null ? 0 : buttonLink.hashCode());
        result = 31 * result + buttonBackgroundColorArgb_.hashCode();
        result = 31 * result + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are emitted in ascending field-number order, 1 through 7. Strings depend on their
        // presence bit rather than on being non-empty.
        if ((bitField0_ & 2) != 0) {
            output.writeString(1, buttonText_);
        }
        if (buttonLink != null) {
            output.writeMessage(2, buttonLink);
        }
        if ((bitField0_ & 4) != 0) {
            output.writeString(3, buttonBackgroundColorArgb_);
        }
        // Each non-null row becomes its own length-delimited record with field number 4, in array
        // order.
        if (rewardDetailRow != null && rewardDetailRow.length > 0) {
            for (int i = 0; i < rewardDetailRow.length; i++) {
                PromotionCampaignRewardDetailRow element = rewardDetailRow[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if ((bitField0_ & 1) != 0) {
            output.writeString(5, termsLinkTextHtml_);
        }
        if (primaryButton != null) {
            output.writeMessage(6, primaryButton);
        }
        if (secondaryButton != null) {
            output.writeMessage(7, secondaryButton);
        }
        // The superclass appends any stored unknown fields after the known ones.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must add exactly the same fields under the same conditions as writeTo, or the cached
        // size will disagree with the bytes written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, buttonText_);
        }
        if (buttonLink != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, buttonLink);
        }
        if ((bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, buttonBackgroundColorArgb_);
        }
        if (rewardDetailRow != null && rewardDetailRow.length > 0) {
            for (int i = 0; i < rewardDetailRow.length; i++) {
                PromotionCampaignRewardDetailRow element = rewardDetailRow[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, termsLinkTextHtml_);
        }
        if (primaryButton != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, primaryButton);
        }
        if (secondaryButton != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, secondaryButton);
        }
        return size;
    }

    @Override
    public PromotionCampaignHeader mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Each tag is (field number << 3) | wire type, and every known field here is
        // length-delimited (type 2). For example, 10 = 1 << 3 | 2 is buttonText_, and 58 = 7 << 3
        // | 2 is secondaryButton.
        int tag;
        do {
            tag = input.readTag();
            switch (tag) {
                case 0:
                    // A tag of 0 means the input is exhausted.
                    return this;
                case 10:
                    buttonText_ = input.readString();
                    bitField0_ |= 2;
                    continue;
                case 18:
                    // An existing nested message is reused, so a repeated field 2 merges into it
                    // instead of replacing it.
                    if (buttonLink == null) {
                        buttonLink = new Link();
                    }
                    input.readMessage(buttonLink);
                    continue;
                case 26:
                    buttonBackgroundColorArgb_ = input.readString();
                    bitField0_ |= 4;
                    continue;
                case 34:
                    // The library counts the run of consecutive tag-34 records ahead and rewinds.
                    // New rows are appended after existing ones: with 2 rows held and 3 records in
                    // the run, arrayLen = 3, i = 2 and newSize = 5, so slots 2–4 are filled.
                    int arrayLen = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = rewardDetailRow == null ? 0 : rewardDetailRow.length;
                    int newSize = arrayLen + i;
                    PromotionCampaignRewardDetailRow[] newArray = new PromotionCampaignRewardDetailRow[newSize];
                    if (i != 0) {
                        System.arraycopy(rewardDetailRow, 0, newArray, 0, i);
                    }
                    while (i < newSize - 1) {
                        newArray[i] = new PromotionCampaignRewardDetailRow();
                        input.readMessage(newArray[i]);
                        // This consumes the tag of the next record in the counted run. The last
                        // element skips it, so the loop's own readTag picks up the following
                        // field.
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new PromotionCampaignRewardDetailRow();
                    input.readMessage(newArray[i]);
                    rewardDetailRow = newArray;
                    continue;
                case 42:
                    termsLinkTextHtml_ = input.readString();
                    bitField0_ |= 1;
                    continue;
                case 50:
                    if (primaryButton == null) {
                        primaryButton = new PromotionCampaignButton();
                    }
                    input.readMessage(primaryButton);
                    continue;
                case 58:
                    if (secondaryButton == null) {
                        secondaryButton = new PromotionCampaignButton();
                    }
                    input.readMessage(secondaryButton);
                    continue;
                default:
                    // Unrecognised tags are kept for re-serialization. A false return, as at an
                    // end-group tag, stops parsing.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
            }
        } while (true);
    }
}
