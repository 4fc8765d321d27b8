/*
 * Holds a nano-runtime protocol buffer message with an optional string in field 1 and an optional
 * nested SendGiftAction in field 2. mergeFrom reads both from a byte stream. writeTo and
 * computeSerializedSize write only what is present: the string when its bit in bitField0_ is set,
 * the action when it is non-null. Unrecognised fields are kept in the inherited unknownFieldData
 * so they are written back out. The presence bit matters because the string's default "" looks the
 * same as a parsed empty label.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class MyGiftDetails extends ExtendableMessageNano<MyGiftDetails> {

    /**
     * Bit 0x1 is set when field 1 is parsed; serialization and size checks look at it rather than
     * at buttonLabel_ itself.
     */
    private int bitField0_;
    private String buttonLabel_;
    public SendGiftAction sendGiftAction;

    public MyGiftDetails() {
        clear();
    }

    /**
     * Restores defaults for reuse; cachedSize -1 makes the runtime recompute the size before
     * writing.
     */
    public MyGiftDetails clear() {
        bitField0_ = 0;
        buttonLabel_ = "";
        sendGiftAction = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MyGiftDetails) {
            MyGiftDetails details = (MyGiftDetails) o;
            // The presence bit is compared alongside the label, so an explicitly parsed empty
            // label differs from an unset one; null and empty unknown data are treated alike.
            if ((bitField0_ & 0x1) == (details.bitField0_ & 0x1)
                    && buttonLabel_.equals(details.buttonLabel_)
                    && (sendGiftAction == null ? details.sendGiftAction == null
                            : sendGiftAction.equals(details.sendGiftAction))
                    && (unknownFieldData == null || unknownFieldData.isEmpty()
                            ? details.unknownFieldData == null
                                    || details.unknownFieldData.isEmpty()
                            : unknownFieldData.equals(details.unknownFieldData))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The presence bit is not hashed, which still keeps equal messages on equal hashes; null or
     * empty unknown data contributes 0.
     */
    public int hashCode() {
        int result;
        int hashCode = getClass().getName().hashCode();
        result = 31 * (hashCode + 527) + buttonLabel_.hashCode();
        hashCode = 0;
        if (sendGiftAction != null) {
            hashCode = sendGiftAction.hashCode();
        }
        result = 31 * (31 * result + hashCode) + (unknownFieldData == null
                || unknownFieldData.isEmpty()
                ? 0
                : unknownFieldData.hashCode());
        return result;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, buttonLabel_);
        }
        if (sendGiftAction != null) {
            output.writeMessage(2, sendGiftAction);
        }
        super.writeTo(output);
    }

    /**
     * Must mirror writeTo's conditions field by field so the cached size equals the bytes actually
     * written.
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, buttonLabel_);
        }
        if (sendGiftAction != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, sendGiftAction);
        }
        return size;
    }

    public MyGiftDetails mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 0 is end of input; 10 is field 1 and 18 is field 2, both with wire type 2 (1 <<
            // 3 | 2 = 10).
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    buttonLabel_ = input.readString();
                    bitField0_ = bitField0_ | 0x1;
                    break;
                case 18:
                    // A repeated field 2 is merged into the existing SendGiftAction rather than
                    // replacing it.
                    if (sendGiftAction == null) {
                        sendGiftAction = new SendGiftAction();
                    }
                    input.readMessage(sendGiftAction);
                    break;
                default:
                    // Unrecognised tags are kept in unknownFieldData; if storeUnknownField returns
                    // false, parsing ends with the fields read so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
