/*
 * Holds a message with a repeated list of reward milestones, a count of milestones achieved and
 * two strings, and moves it to and from the protobuf wire format through the nano runtime. Each
 * scalar field has a bit in bitField0_ that records whether it was set, and a scalar is written
 * and sized only when its bit is on. The repeated field is written once for each non-null element.
 * mergeFrom reads tagged fields until the input ends, appending milestones to any already held and
 * setting presence bits as it goes. clear resets every value and bit, and equals compares values
 * together with presence bits and unknown fields.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MilestoneRewards extends ExtendableMessageNano<MilestoneRewards> {
    /**
     * Presence bits: 1 for milestonesAchieved_, 2 for disclaimerHtml_, 4 for shareText_. A field
     * whose bit is clear is skipped by writeTo and computeSerializedSize even if its value is not
     * the default.
     */
    private int bitField0_;
    private String disclaimerHtml_;
    /**
     * Not null after clear. writeTo and computeSerializedSize skip null elements, and mergeFrom
     * builds a longer array that keeps the existing elements instead of discarding them.
     */
    public RewardMilestone[] milestone;
    private int milestonesAchieved_;
    private String shareText_;

    public MilestoneRewards() {
        this.clear();
    }

    public MilestoneRewards clear() {
        this.bitField0_ = 0;
        this.milestone = RewardMilestone.emptyArray();
        this.milestonesAchieved_ = 0;
        this.disclaimerHtml_ = "";
        this.shareText_ = "";
        this.unknownFieldData = null;
        // -1 marks the cached serialized size as not yet computed, so the next size query
        // recomputes it after this reset.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object object) {
        boolean equal = true;
        if(object == this) {
            return equal;
        }
        if(!(object instanceof MilestoneRewards)) {
            equal = false;
            return equal;
        }
        MilestoneRewards other = (MilestoneRewards)object;
        // Milestones are compared element by element first. For each scalar the presence bit is
        // compared before the value, so a set field holding the default still differs from an
        // unset one.
        if(!InternalNano.equals(this.milestone, other.milestone)) {
            equal = false;
        } else if((this.bitField0_ & 1) != (other.bitField0_ & 1)) {
            equal = false;
        } else if(this.milestonesAchieved_ != other.milestonesAchieved_) {
            equal = false;
        } else if((this.bitField0_ & 2) != (other.bitField0_ & 2)) {
            equal = false;
        } else if(!disclaimerHtml_.equals(other.disclaimerHtml_)) {
            equal = false;
        } else if((this.bitField0_ & 4) != (other.bitField0_ & 4)) {
            equal = false;
        } else if(!shareText_.equals(other.shareText_)) {
            equal = false;
        } else if(unknownFieldData == null || unknownFieldData.isEmpty()) {
            if(other.unknownFieldData != null && !other.unknownFieldData.isEmpty()) {
                equal = false;
            }
        } else {
            equal = unknownFieldData.equals(other.unknownFieldData);
        }
        return equal;
    }

    public int hashCode() {
        int unknownHash;
        if(unknownFieldData == null || unknownFieldData.isEmpty()) {
            unknownHash = 0;
        } else {
            unknownHash = unknownFieldData.hashCode();
        }
        // Starts from 527 (17 times 31) plus the class name hash and folds in each field with
        // multiplier 31. Presence bits are not hashed, which stays consistent with equals because
        // equal objects also have equal values.
        return unknownHash + (31 * (31 * (31 * (31 * (31 * (527 + getClass().getName().hashCode()) + InternalNano.hashCode(milestone)) + milestonesAchieved_) + disclaimerHtml_.hashCode()) + shareText_.hashCode()));
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(milestone != null && milestone.length > 0) {
            for(int i = 0; i < milestone.length; i++) {
                RewardMilestone rewardMilestone = milestone[i];
                if(rewardMilestone != null) {
                    // Field 1 is written once per non-null element, in array order, before the
                    // scalar fields.
                    output.writeMessage(1, rewardMilestone);
                }
            }

        }
        if((1 & bitField0_) != 0) {
            output.writeUInt32(2, milestonesAchieved_);
        }
        if((2 & bitField0_) != 0) {
            output.writeString(3, disclaimerHtml_);
        }
        if((4 & bitField0_) != 0) {
            output.writeString(4, shareText_);
        }
        // The superclass appends the stored unknown fields after the known ones.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(milestone != null && milestone.length > 0) {
            for(int j = 0; j < milestone.length; j++) {
                RewardMilestone rewardMilestone = milestone[j];
                if(rewardMilestone != null) {
                    // Must mirror writeTo exactly, with the same null and presence checks, or a
                    // length prefix computed from this size would not match the bytes written.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, rewardMilestone);
                }
            }

        }
        if((1 & bitField0_) != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, milestonesAchieved_);
        }
        if((2 & bitField0_) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, disclaimerHtml_);
        }
        if((4 & bitField0_) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, shareText_);
        }
        return size;
    }

    @Override
    public MilestoneRewards mergeFrom(CodedInputByteBufferNano input) throws IOException {
        do {
            // A tag is the field number shifted left by three plus the wire type, so 10, 16, 26
            // and 34 are fields 1 to 4. readTag gives 0 at end of input, which ends the merge.
            int tag = input.readTag();
            switch(tag) {
                default: {
                    // Unrecognized tags are kept in unknownFieldData. A false return stops parsing
                    // and returns what was read so far.
                    if(!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
                case 0: {
                    return this;
                }
                case 10: {
                    // Counts how many field-1 entries follow back to back, including the one whose
                    // tag was just read, and leaves the stream position unchanged. Example: with 2
                    // milestones already held and 3 consecutive entries, the new array has 5
                    // slots, the old 2 are copied, and the entries fill slots 2 to 4.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i;
                    if(milestone == null) {
                        i = 0;
                    } else {
                        i = milestone.length;
                    }
                    RewardMilestone milestones[] = new RewardMilestone[arrayLength + i];
                    if(i != 0) {
                        System.arraycopy(milestone, 0, milestones, 0, i);
                    }
                    for(; i < -1 + milestones.length; i++) {
                        milestones[i] = new RewardMilestone();
                        input.readMessage(milestones[i]);
                        // Consumes the tag of the next entry in the run. The last entry, read
                        // below, skips this step because the loop's own readTag will read whatever
                        // follows it.
                        input.readTag();
                    }

                    milestones[i] = new RewardMilestone();
                    input.readMessage(milestones[i]);
                    milestone = milestones;
                    break;
                }
                case 16: {
                    milestonesAchieved_ = input.readUInt32();
                    // The bit is set after the read, so the field counts as present even when the
                    // value read equals the default 0.
                    bitField0_ |= 1;
                    break;
                }
                case 26: {
                    disclaimerHtml_ = input.readString();
                    bitField0_ |= 2;
                    break;
                }
                case 34: {
                    shareText_ = input.readString();
                    bitField0_ |= 4;
                    break;
                }
            }
        }
        while(true);
    }
}
