/*
 * Holds game info as two optional strings and one optional 64-bit number, fields 1 to 3, each
 * tracked by a presence bit in bitField0_. mergeFrom sets a bit with each value it reads; writeTo
 * and computeSerializedSize output only fields whose bit is set, and equals requires matching
 * presence as well as matching values.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class GameInfo extends ExtendableMessageNano<GameInfo> {
    /**
     * Bit 1 marks appType_, bit 2 appCategory_ and bit 4 pgsGameId_ as present.
     */
    private int bitField0_;
    private String appType_;
    private String appCategory_;
    private long pgsGameId_;

    public GameInfo() {
        clear();
    }

    public GameInfo clear() {
        bitField0_ = 0;
        appType_ = "";
        appCategory_ = "";
        pgsGameId_ = 0;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GameInfo)) {
            return false;
        }
        GameInfo that = (GameInfo) o;
        // A field set to its default, such as an appType_ read as an empty string, is still not
        // equal to an unset one because the bits differ.
        if (((bitField0_ & 1) != 0) != ((that.bitField0_ & 1) != 0)) {
            return false;
        }
        if (!appType_.equals(that.appType_)) {
            return false;
        }
        if (((bitField0_ & 2) != 0) != ((that.bitField0_ & 2) != 0)) {
            return false;
        }
        if (!appCategory_.equals(that.appCategory_)) {
            return false;
        }
        if (((bitField0_ & 4) != 0) != ((that.bitField0_ & 4) != 0)) {
            return false;
        }
        if (pgsGameId_ != that.pgsGameId_) {
            return false;
        }
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            return that.unknownFieldData == null || that.unknownFieldData.isEmpty();
        }
        return unknownFieldData.equals(that.unknownFieldData);
    }

    @Override
    public int hashCode() {
        int result = 527 + this.getClass().getName().hashCode();
        result = 31 * result + appType_.hashCode();
        result = 31 * result + appCategory_.hashCode();
        // Folds the long into an int by XORing its high and low halves; for example 0x100000001
        // gives 0x100000000, which casts to 0.
        result = 31 * result + (int) (pgsGameId_ ^ (pgsGameId_ >>> 32));
        result = 31 * result + ((unknownFieldData == null || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 1) != 0) {
            output.writeString(1, appType_);
        }
        if ((bitField0_ & 2) != 0) {
            output.writeString(2, appCategory_);
        }
        if ((bitField0_ & 4) != 0) {
            // writeInt64 encodes the value as a varint, so a negative id takes ten bytes.
            output.writeInt64(3, pgsGameId_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, appType_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, appCategory_);
        }
        if ((bitField0_ & 4) != 0) {
            // Each size term mirrors a write in writeTo so the byte counts match.
            size += CodedOutputByteBufferNano.computeInt64Size(3, pgsGameId_);
        }
        return size;
    }

    @Override
    public GameInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 as length-delimited (1 << 3 | 2), and 18 is field 2 the same
                // way.
                case 10:
                    appType_ = input.readString();
                    bitField0_ |= 1;
                    break;
                case 18:
                    appCategory_ = input.readString();
                    bitField0_ |= 2;
                    break;
                // Tag 24 is field 3 with wire type 0: 3 << 3 | 0.
                case 24:
                    pgsGameId_ = input.readInt64();
                    bitField0_ |= 4;
                    break;
                default:
                    // Unknown tags are kept for re-writing by super.writeTo; a false return ends
                    // the parse.
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
