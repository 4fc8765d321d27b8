/*
 * Holds a protobuf nano message with two optional sub-messages: MilestoneRewards as field 1 and
 * IapReward as field 2, where null means absent. mergeFrom creates each sub-message the first time
 * its field is read and merges later occurrences into it. writeTo and computeSerializedSize emit
 * only non-null sub-messages. equals and hashCode compare the sub-messages by content, then the
 * unknown fields kept by the base class.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class PreregistrationRewards extends ExtendableMessageNano<PreregistrationRewards> {
    /**
     * Null until field 1 is read, and null again after clear.
     */
    public MilestoneRewards milestoneRewards;
    public IapReward iapReward;

    public PreregistrationRewards() {
        clear();
    }

    public PreregistrationRewards clear() {
        this.milestoneRewards = null;
        this.iapReward = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof PreregistrationRewards)) {
            return false;
        }
        PreregistrationRewards other = (PreregistrationRewards) o;
        // Both null counts as equal, and null on one side only makes the messages unequal.
        if (this.milestoneRewards == null) {
            if (other.milestoneRewards != null) {
                return false;
            }
        } else if (!this.milestoneRewards.equals(other.milestoneRewards)) {
            return false;
        }
        if (this.iapReward == null) {
            if (other.iapReward != null) {
                return false;
            }
        } else if (!this.iapReward.equals(other.iapReward)) {
            return false;
        }
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            if (other.unknownFieldData != null && !other.unknownFieldData.isEmpty()) {
                z = false;
            }
        } else if (!this.unknownFieldData.equals(other.unknownFieldData)) {
            return false;
        }
        return z;
    }

    public int hashCode() {
        int hashCode;
        int hashCode2;
        int i = 0;
        // An absent sub-message adds 0. With both null and no unknown data, the result is
        // (class-name hash + 527) multiplied by 31 three times.
        int result = (getClass().getName().hashCode() + 527) * 31;
        if (this.milestoneRewards == null) {
            hashCode = 0;
        } else {
            hashCode = this.milestoneRewards.hashCode();
        }
        result = (result + hashCode) * 31;
        if (this.iapReward == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = this.iapReward.hashCode();
        }
        result = (result + hashCode2) * 31;
        if (!(this.unknownFieldData == null || this.unknownFieldData.isEmpty())) {
            i = this.unknownFieldData.hashCode();
        }
        return result + i;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.milestoneRewards != null) {
            // writeMessage writes the tag, then the nested length, then the body. The length comes
            // from the sub-message's own serialized size.
            output.writeMessage(1, this.milestoneRewards);
        }
        if (this.iapReward != null) {
            output.writeMessage(2, this.iapReward);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        // Starting from the base class's unknown-field size keeps this total in step with writeTo,
        // which appends those fields last.
        int size = super.computeSerializedSize();
        if (this.milestoneRewards != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.milestoneRewards);
        }
        if (this.iapReward != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(2, this.iapReward);
        }
        return size;
    }

    public PreregistrationRewards mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // Tag 10 is field 1 and tag 18 is field 2, both length-delimited.
                case 10:
                    // Reusing an existing instance means a repeated field 1 is merged into the
                    // earlier value instead of replacing it.
                    if (this.milestoneRewards == null) {
                        this.milestoneRewards = new MilestoneRewards();
                    }
                    input.readMessage(this.milestoneRewards);
                    continue;
                case 18:
                    if (this.iapReward == null) {
                        this.iapReward = new IapReward();
                    }
                    input.readMessage(this.iapReward);
                    continue;
                default:
                    // Unrecognized tags are stored as unknown fields. A tag the base class
                    // declines ends the loop.
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
