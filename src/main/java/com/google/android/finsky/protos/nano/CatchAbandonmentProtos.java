/*
 * Groups three nano protocol buffer messages behind an abstract outer class that has no members of
 * its own. CatchAbandonmentDialog holds texts, a logs cookie, a snooze period, an illustration and
 * two ButtonAction children. Each ButtonAction is a one-of holding either a link string or an
 * AddPaymentsManagedFop with two byte tokens and a promotion code. Scalar fields record presence
 * in a bitField0_ mask, nested messages by being non-null, and ButtonAction records its active
 * branch in oneof_action_. Each type parses with mergeFrom, sizes with computeSerializedSize and
 * writes with writeTo, and a parent recurses into its children through readMessage,
 * computeMessageSize and writeMessage.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public abstract class CatchAbandonmentProtos {
    /**
     * Three optional fields: two byte tokens (fields 1 and 2) and a promotion code string (field
     * 3), tracked by bits 1, 2 and 4 of bitField0_.
     */
    public static final class AddPaymentsManagedFop extends ExtendableMessageNano<AddPaymentsManagedFop> {
        private int bitField0_;
        private byte[] paymentsIntegratorCommonToken_;
        private byte[] paymentsIntegratorInstrumentToken_;
        private String promotionCode_;

        public AddPaymentsManagedFop() {
            this.clear();
        }

        public AddPaymentsManagedFop clear() {
            this.bitField0_ = 0;
            // Unset byte fields point at the library's zero-length array rather than null, so
            // Arrays.equals, Arrays.hashCode and writeBytes get a non-null array here.
            this.paymentsIntegratorCommonToken_ = WireFormatNano.EMPTY_BYTES;
            this.paymentsIntegratorInstrumentToken_ = WireFormatNano.EMPTY_BYTES;
            this.promotionCode_ = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public boolean equals(Object other) {
            boolean equal = true;
            if(other == this) {
                return equal;
            }

            if(!(other instanceof AddPaymentsManagedFop)) {
                return false;
            }

            // Each field is checked in two steps, presence bit then value, so an unset token and
            // one explicitly set to zero length are unequal.
            if((this.bitField0_ & 1) != (((AddPaymentsManagedFop) other).bitField0_ & 1)) {
                return false;
            }

            // Arrays.equals compares token contents, not references, so two parses of the same
            // bytes compare equal.
            if(!Arrays.equals(this.paymentsIntegratorCommonToken_, ((AddPaymentsManagedFop) other).paymentsIntegratorCommonToken_)) {
                return false;
            }

            if((this.bitField0_ & 2) != (((AddPaymentsManagedFop) other).bitField0_ & 2)) {
                return false;
            }

            if(!Arrays.equals(this.paymentsIntegratorInstrumentToken_, ((AddPaymentsManagedFop) other).paymentsIntegratorInstrumentToken_)) {
                return false;
            }

            if((this.bitField0_ & 4) != (((AddPaymentsManagedFop) other).bitField0_ & 4)) {
                return false;
            }

            if(!this.promotionCode_.equals(((AddPaymentsManagedFop) other).promotionCode_)) {
                return false;
            }

            if(this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
                if(((AddPaymentsManagedFop) other).unknownFieldData == null) {
                    return equal;
                }

                if(((AddPaymentsManagedFop) other).unknownFieldData.isEmpty()) {
                    return equal;
                }

                return false;
            }

            return this.unknownFieldData.equals(((AddPaymentsManagedFop) other).unknownFieldData);
        }

        public int hashCode() {
            int unknownHash = 0;
            // Arrays.hashCode hashes contents, matching the content-based equals. Fields are
            // folded in declaration order with multiplier 0x1F (31), starting from the class name
            // hash plus 0x20F (527).
            int result = (((getClass().getName().hashCode() + 0x20F) * 0x1F + Arrays.hashCode(this.paymentsIntegratorCommonToken_)) * 0x1F + Arrays.hashCode(this.paymentsIntegratorInstrumentToken_)) * 0x1F + this.promotionCode_.hashCode();
            if(this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
                unknownHash = this.unknownFieldData.hashCode();
            }

            return result * 0x1F + unknownHash;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each field is written only when its presence bit is set, in field-number order.
            if((this.bitField0_ & 1) != 0) {
                output.writeBytes(1, this.paymentsIntegratorCommonToken_);
            }

            if((this.bitField0_ & 2) != 0) {
                output.writeBytes(2, this.paymentsIntegratorInstrumentToken_);
            }

            if((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.promotionCode_);
            }

            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            // Starts from the unknown-field size reported by the superclass. It adds a field
            // exactly when writeTo writes it, so the two methods must stay in step; for example
            // computeStringSize(3, "ab") is 1 tag byte + 1 length byte + 2 = 4.
            int size = super.computeSerializedSize();
            if((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.paymentsIntegratorCommonToken_);
            }

            if((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.paymentsIntegratorInstrumentToken_);
            }

            if((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.promotionCode_);
            }

            return size;
        }

        public AddPaymentsManagedFop mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if(tag == 0) {
                    break;
                }

                switch(tag) {
                    // 10, 18 and 26 are fields 1, 2 and 3 with wire type 2 (length-delimited); for
                    // example 26 = 3 << 3 | 2.
                    case 10: {
                        this.paymentsIntegratorCommonToken_ = input.readBytes();
                        this.bitField0_ |= 1;
                        continue;
                    }
                    case 18: {
                        this.paymentsIntegratorInstrumentToken_ = input.readBytes();
                        this.bitField0_ |= 2;
                        continue;
                    }
                    case 26: {
                        this.promotionCode_ = input.readString();
                        this.bitField0_ |= 4;
                        continue;
                    }
                    default: {
                        // Unknown tags are stored for re-serialization. A false return ends
                        // parsing with the fields read so far.
                        if(super.storeUnknownField(input, tag)) {
                            continue;
                        }

                        return this;
                    }
                }
            }

            return this;
        }
    }
    /**
     * One-of message: oneof_action_ is -1 when no action is set, 0 when buttonLink_ (field 1) is
     * the action, and 1 when addPaymentsManagedFop (field 2) is.
     */
    public static final class ButtonAction extends ExtendableMessageNano<ButtonAction> {
        private AddPaymentsManagedFop addPaymentsManagedFop;
        private int bitField0_;
        private String buttonLink_;
        private int oneof_action_;

        public ButtonAction() {
            this.oneof_action_ = -1;
            this.clear();
        }

        public ButtonAction clear() {
            this.bitField0_ = 0;
            this.oneof_action_ = -1;
            this.buttonLink_ = "";
            this.oneof_action_ = -1;
            this.addPaymentsManagedFop = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public boolean equals(Object other) {
            boolean equal = true;
            if(other == this) {
                return equal;
            }

            if(!(other instanceof ButtonAction)) {
                return false;
            }

            // Messages with different active branches are unequal before any field is compared.
            if(this.oneof_action_ != ((ButtonAction) other).oneof_action_) {
                return false;
            }

            // The link is compared only while the link branch is active, so a leftover string
            // under another branch is ignored.
            if(this.oneof_action_ == 0 && !this.buttonLink_.equals(((ButtonAction) other).buttonLink_)) {
                return false;
            }

            if(this.addPaymentsManagedFop == null) {
                if(((ButtonAction) other).addPaymentsManagedFop != null) {
                    return false;
                }
            }
            else if(!this.addPaymentsManagedFop.equals(((ButtonAction) other).addPaymentsManagedFop)) {
                return false;
            }

            if(this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
                if(((ButtonAction) other).unknownFieldData == null) {
                    return equal;
                }

                if(((ButtonAction) other).unknownFieldData.isEmpty()) {
                    return equal;
                }

                return false;
            }

            return this.unknownFieldData.equals(((ButtonAction) other).unknownFieldData);
        }

        public int hashCode() {
            int unknownHash = 0;
            // Only the active branch contributes. The link adds its hash when the case is 0;
            // otherwise "" is hashed, which contributes 0.
            int result = ((getClass().getName().hashCode() + 0x20F) * 0x1F + (this.oneof_action_ == 0 ? this.buttonLink_ : "").hashCode()) * 0x1F;
            // The payments child adds its hash only when the case is 1, otherwise 0.
            AddPaymentsManagedFop fop = this.oneof_action_ == 1 ? this.addPaymentsManagedFop : null;
            if(fop == null) {
                result += 0;
            }
            else {
                result += fop.hashCode();
            }

            result = result * 0x1F;
            if(this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
                unknownHash = this.unknownFieldData.hashCode();
            }

            return result + unknownHash;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // At most one branch is written, chosen by oneof_action_. With -1 neither field 1 nor
            // field 2 appears in the output.
            if(this.oneof_action_ == 0) {
                output.writeString(1, this.buttonLink_);
            }

            // Case 1 is set only by mergeFrom after the child has been created, and clear resets
            // both together, so the child is non-null here.
            if(this.oneof_action_ == 1) {
                output.writeMessage(2, this.addPaymentsManagedFop);
            }

            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Mirrors writeTo branch for branch, so the size matches the bytes actually written.
            if(this.oneof_action_ == 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.buttonLink_);
            }

            if(this.oneof_action_ == 1) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.addPaymentsManagedFop);
            }

            return size;
        }

        public ButtonAction mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if(tag == 0) {
                    break;
                }

                switch(tag) {
                    case 10: {
                        this.buttonLink_ = input.readString();
                        // Reading field 1 switches the branch to the link. The last branch seen in
                        // the stream wins, so field 2 followed by field 1 leaves the case at 0.
                        this.oneof_action_ = 0;
                        continue;
                    }
                    case 18: {
                        // A second field 2 merges into the existing child rather than replacing
                        // it, following the protobuf merge rule for embedded messages.
                        if(this.addPaymentsManagedFop == null) {
                            this.addPaymentsManagedFop = new AddPaymentsManagedFop();
                        }

                        input.readMessage(this.addPaymentsManagedFop);
                        this.oneof_action_ = 1;
                        continue;
                    }
                    default: {
                        if(super.storeUnknownField(input, tag)) {
                            continue;
                        }

                        return this;
                    }
                }
            }

            return this;
        }
    }
    /**
     * Seven scalar fields use bits of bitField0_: title 1, description 2, primary label 4,
     * secondary label 8, illustration description 16, logs cookie 32, snooze period 64. The three
     * message fields have no bit and count as present when non-null.
     */
    public static final class CatchAbandonmentDialog extends ExtendableMessageNano<CatchAbandonmentDialog> {
        private int bitField0_;
        private String descriptionHtml_;
        public Common.Image illustration;
        private String illustrationContentDescription_;
        public ButtonAction primaryButtonAction;
        private String primaryButtonLabel_;
        public ButtonAction secondaryButtonAction;
        private String secondaryButtonLabel_;
        private byte[] serverLogsCookie_;
        private int snoozePeriod_;
        private String titleText_;

        public CatchAbandonmentDialog() {
            this.clear();
        }

        public CatchAbandonmentDialog clear() {
            this.bitField0_ = 0;
            this.titleText_ = "";
            this.descriptionHtml_ = "";
            this.primaryButtonLabel_ = "";
            this.secondaryButtonLabel_ = "";
            // Children are dropped by setting them to null rather than clearing them in place, so
            // child objects a caller still holds are left unchanged.
            this.primaryButtonAction = null;
            this.secondaryButtonAction = null;
            this.illustration = null;
            this.illustrationContentDescription_ = "";
            this.serverLogsCookie_ = WireFormatNano.EMPTY_BYTES;
            this.snoozePeriod_ = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public boolean equals(Object other) {
            boolean equal = true;
            if(other == this) {
                return equal;
            }

            if(!(other instanceof CatchAbandonmentDialog)) {
                return false;
            }

            // Each scalar is compared as presence bit then value, so an unset field and one
            // explicitly set to its default value differ.
            if((this.bitField0_ & 1) != (((CatchAbandonmentDialog) other).bitField0_ & 1)) {
                return false;
            }

            if(!this.titleText_.equals(((CatchAbandonmentDialog) other).titleText_)) {
                return false;
            }

            if((this.bitField0_ & 2) != (((CatchAbandonmentDialog) other).bitField0_ & 2)) {
                return false;
            }

            if(!this.descriptionHtml_.equals(((CatchAbandonmentDialog) other).descriptionHtml_)) {
                return false;
            }

            if((this.bitField0_ & 4) != (((CatchAbandonmentDialog) other).bitField0_ & 4)) {
                return false;
            }

            if(!this.primaryButtonLabel_.equals(((CatchAbandonmentDialog) other).primaryButtonLabel_)) {
                return false;
            }

            if((this.bitField0_ & 8) != (((CatchAbandonmentDialog) other).bitField0_ & 8)) {
                return false;
            }

            if(!this.secondaryButtonLabel_.equals(((CatchAbandonmentDialog) other).secondaryButtonLabel_)) {
                return false;
            }

            // Nested messages count null against null as equal; otherwise the comparison delegates
            // to the child's own equals, which recurses down the tree.
            if(this.primaryButtonAction == null) {
                if(((CatchAbandonmentDialog) other).primaryButtonAction != null) {
                    return false;
                }
            }
            else if(!this.primaryButtonAction.equals(((CatchAbandonmentDialog) other).primaryButtonAction)) {
                return false;
            }

            if(this.secondaryButtonAction == null) {
                if(((CatchAbandonmentDialog) other).secondaryButtonAction != null) {
                    return false;
                }
            }
            else if(!this.secondaryButtonAction.equals(((CatchAbandonmentDialog) other).secondaryButtonAction)) {
                return false;
            }

            if(this.illustration == null) {
                if(((CatchAbandonmentDialog) other).illustration != null) {
                    return false;
                }
            }
            else if(!this.illustration.equals(((CatchAbandonmentDialog) other).illustration)) {
                return false;
            }

            if((this.bitField0_ & 16) != (((CatchAbandonmentDialog) other).bitField0_ & 16)) {
                return false;
            }

            if(!this.illustrationContentDescription_.equals(((CatchAbandonmentDialog) other).illustrationContentDescription_)) {
                return false;
            }

            if((this.bitField0_ & 32) != (((CatchAbandonmentDialog) other).bitField0_ & 32)) {
                return false;
            }

            if(!Arrays.equals(this.serverLogsCookie_, ((CatchAbandonmentDialog) other).serverLogsCookie_)) {
                return false;
            }

            if((this.bitField0_ & 64) != (((CatchAbandonmentDialog) other).bitField0_ & 64)) {
                return false;
            }

            if(this.snoozePeriod_ != ((CatchAbandonmentDialog) other).snoozePeriod_) {
                return false;
            }

            // A null unknown-field store and an empty one count as equal in either direction.
            if(this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
                if(((CatchAbandonmentDialog) other).unknownFieldData == null) {
                    return equal;
                }

                if(((CatchAbandonmentDialog) other).unknownFieldData.isEmpty()) {
                    return equal;
                }

                return false;
            }

            return this.unknownFieldData.equals(((CatchAbandonmentDialog) other).unknownFieldData);
        }

        public int hashCode() {
            int prime = 31;
            // Folds every field in declaration order with multiplier 31, counting a null child as
            // 0. The trailing multiply by prime makes room for the unknown-field hash added below.
            int result = (((((((((((this.getClass().getName().hashCode() + 0x20F) * prime + this.titleText_.hashCode()) * prime + this.descriptionHtml_.hashCode()) * prime + this.primaryButtonLabel_.hashCode()) * prime + this.secondaryButtonLabel_.hashCode()) * prime + (this.primaryButtonAction == null ? 0 : this.primaryButtonAction.hashCode())) * prime + (this.secondaryButtonAction == null ? 0 : this.secondaryButtonAction.hashCode())) * prime + (this.illustration == null ? 0 : this.illustration.hashCode())) * prime + this.illustrationContentDescription_.hashCode()) * prime + Arrays.hashCode(this.serverLogsCookie_)) * prime + this.snoozePeriod_) * prime;
            int unknownHash = this.unknownFieldData == null || this.unknownFieldData.isEmpty() ? 0 : this.unknownFieldData.hashCode();
            return result + unknownHash;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.titleText_);
            }

            if((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.descriptionHtml_);
            }

            if((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.primaryButtonLabel_);
            }

            if((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.secondaryButtonLabel_);
            }

            // A non-null child is written even when empty. An empty ButtonAction still costs 2
            // bytes: its tag plus a zero length byte.
            if(this.primaryButtonAction != null) {
                output.writeMessage(5, this.primaryButtonAction);
            }

            if(this.secondaryButtonAction != null) {
                output.writeMessage(6, this.secondaryButtonAction);
            }

            if(this.illustration != null) {
                output.writeMessage(7, this.illustration);
            }

            if((this.bitField0_ & 16) != 0) {
                output.writeString(8, this.illustrationContentDescription_);
            }

            if((this.bitField0_ & 32) != 0) {
                output.writeBytes(9, this.serverLogsCookie_);
            }

            if((this.bitField0_ & 64) != 0) {
                output.writeInt32(10, this.snoozePeriod_);
            }

            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            // Starts from the unknown-field size reported by the superclass. It adds each field
            // exactly when writeTo would write it, so the two methods must change together.
            int size = super.computeSerializedSize();
            if((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.titleText_);
            }

            if((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.descriptionHtml_);
            }

            if((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.primaryButtonLabel_);
            }

            if((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.secondaryButtonLabel_);
            }

            if(this.primaryButtonAction != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.primaryButtonAction);
            }

            if(this.secondaryButtonAction != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.secondaryButtonAction);
            }

            if(this.illustration != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.illustration);
            }

            if((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.illustrationContentDescription_);
            }

            if((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeBytesSize(9, this.serverLogsCookie_);
            }

            if((this.bitField0_ & 64) != 0) {
                // Int32 is a varint. A negative snooze period is sign-extended to 10 bytes, so
                // with its tag it costs 11, while 5 costs 2.
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.snoozePeriod_);
            }

            return size;
        }

        public CatchAbandonmentDialog mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if(tag == 0) {
                    break;
                }

                // Tags 10 through 74 are length-delimited fields 1 to 9, for example 42 = 5 << 3 |
                // 2. Tag 80 is field 10 as a varint: 10 << 3 | 0.
                switch(tag) {
                    case 10: {
                        this.titleText_ = input.readString();
                        this.bitField0_ |= 1;
                        continue;
                    }
                    case 18: {
                        this.descriptionHtml_ = input.readString();
                        this.bitField0_ |= 2;
                        continue;
                    }
                    case 26: {
                        this.primaryButtonLabel_ = input.readString();
                        this.bitField0_ |= 4;
                        continue;
                    }
                    case 34: {
                        this.secondaryButtonLabel_ = input.readString();
                        this.bitField0_ |= 8;
                        continue;
                    }
                    // Message fields set no presence bit, because creating the child is what marks
                    // it present. A repeated tag merges into the same child.
                    case 42: {
                        if(this.primaryButtonAction == null) {
                            this.primaryButtonAction = new ButtonAction();
                        }

                        input.readMessage(this.primaryButtonAction);
                        continue;
                    }
                    case 50: {
                        if(this.secondaryButtonAction == null) {
                            this.secondaryButtonAction = new ButtonAction();
                        }

                        input.readMessage(this.secondaryButtonAction);
                        continue;
                    }
                    case 58: {
                        if(this.illustration == null) {
                            this.illustration = new Common.Image();
                        }

                        input.readMessage(this.illustration);
                        continue;
                    }
                    case 66: {
                        this.illustrationContentDescription_ = input.readString();
                        this.bitField0_ |= 16;
                        continue;
                    }
                    case 74: {
                        // A repeated field 9 replaces the earlier cookie rather than appending to
                        // it.
                        this.serverLogsCookie_ = input.readBytes();
                        this.bitField0_ |= 32;
                        continue;
                    }
                    case 80: {
                        // readInt32 keeps the low 32 bits of the varint, so the 10-byte encoding
                        // of a negative value reads back as that negative int.
                        this.snoozePeriod_ = input.readInt32();
                        this.bitField0_ |= 64;
                        continue;
                    }
                    default: {
                        // Unknown tags are preserved for re-serialization. A false return ends
                        // parsing with the fields read so far.
                        if(super.storeUnknownField(input, tag)) {
                            continue;
                        }

                        return this;
                    }
                }
            }

            return this;
        }
    }
}
