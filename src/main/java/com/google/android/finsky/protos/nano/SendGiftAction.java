/*
 * Pairs an optional SendGiftIntent (field 1) and SendGiftTemplate (field 2) in one protobuf nano
 * message. A field counts as present when it is non-null: writeTo and computeSerializedSize emit a
 * sub-message only when it is set. mergeFrom creates each sub-message on first sight and merges
 * later records of the same field into it. equals and hashCode both cover the two sub-messages
 * plus any non-empty unknown field data, so objects that compare equal hash alike.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class SendGiftAction extends ExtendableMessageNano<SendGiftAction> {
    /**
     * Null means absent and is not written; a non-null value is written even if it holds no
     * fields.
     */
    public SendGiftIntent sendGiftIntent;
    public SendGiftTemplate sendGiftTemplate;

    public SendGiftAction() {
        clear();
    }

    public SendGiftAction clear() {
        this.sendGiftIntent = null;
        this.sendGiftTemplate = null;
        this.unknownFieldData = null;
        // Resetting the cached size to -1 makes the next size query recompute it after the fields
        // change.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof SendGiftAction)) {
            return false;
        }
        SendGiftAction that = (SendGiftAction) other;
        if (this.sendGiftIntent == null) {
            if (that.sendGiftIntent != null) {
                return false;
            }
        } else if (!this.sendGiftIntent.equals(that.sendGiftIntent)) {
            return false;
        }
        if (this.sendGiftTemplate == null) {
            if (that.sendGiftTemplate != null) {
                return false;
            }
        } else if (!this.sendGiftTemplate.equals(that.sendGiftTemplate)) {
            return false;
        }
        // Null and empty unknown-field data are treated alike, so a parsed message with no unknown
        // fields equals a newly built one.
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            if (that.unknownFieldData != null && !that.unknownFieldData.isEmpty()) {
                equal = false;
            }
            return equal;
        }
        return this.unknownFieldData.equals(that.unknownFieldData);
    }

    public int hashCode() {
        // Each part is folded in with factor 31 and a null sub-message adds 0 at its step; e.g.
        // with both null and no unknown fields the result is (class-name hash + 527) * 31 * 31 *
        // 31.
        int unknownHash = 0;
        int result = getClass().getName().hashCode() + 527;
        SendGiftIntent sendGiftIntent = this.sendGiftIntent;
        int scaled = result * 31;
        if (sendGiftIntent == null) {
            result = 0;
        } else {
            result = sendGiftIntent.hashCode();
        }
        result = scaled + result;
        SendGiftTemplate sendGiftTemplate = this.sendGiftTemplate;
        scaled = result * 31;
        if (sendGiftTemplate == null) {
            result = 0;
        } else {
            result = sendGiftTemplate.hashCode();
        }
        result = (scaled + result) * 31;
        if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
            unknownHash = this.unknownFieldData.hashCode();
        }
        return result + unknownHash;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.sendGiftIntent != null) {
            output.writeMessage(1, this.sendGiftIntent);
        }
        if (this.sendGiftTemplate != null) {
            output.writeMessage(2, this.sendGiftTemplate);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.sendGiftIntent != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.sendGiftIntent);
        }
        // Field 2 is added last; the early return gives the same total as falling through.
        if (this.sendGiftTemplate != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(2, this.sendGiftTemplate);
        }
        return size;
    }

    public SendGiftAction mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Repeated field-1 records merge into the same SendGiftIntent instead of
                    // replacing it, as protobuf does for embedded messages.
                    if (this.sendGiftIntent == null) {
                        this.sendGiftIntent = new SendGiftIntent();
                    }
                    input.readMessage(this.sendGiftIntent);
                    break;
                case 18:
                    if (this.sendGiftTemplate == null) {
                        this.sendGiftTemplate = new SendGiftTemplate();
                    }
                    input.readMessage(this.sendGiftTemplate);
                    break;
                default:
                    // Unrecognised tags are stored so super.writeTo can write them back; a false
                    // return ends parsing.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
