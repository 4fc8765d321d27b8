/*
 * Wraps one optional nested DocV2 message as field 1 and moves it through the nano protobuf wire
 * format. The field counts as present when non-null, so writeTo and computeSerializedSize both
 * skip it when null. mergeFrom creates it on the first field-1 tag and merges later occurrences
 * into the same instance. equals and hashCode cover that message and any unknown fields kept from
 * parsing.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class MoreByCreatorContainer extends ExtendableMessageNano<MoreByCreatorContainer> {
    /**
     * Null means the field is absent. mergeFrom allocates it on demand.
     */
    public DocV2 creatorInformation;

    public MoreByCreatorContainer() {
        this.clear();
    }

    public MoreByCreatorContainer clear() {
        this.creatorInformation = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object object) {
        boolean flag = true;
        if(object == this) {
            return flag;
        }
        if(!(object instanceof MoreByCreatorContainer)) {
            flag = false;
            return flag;
        }
        MoreByCreatorContainer other = (MoreByCreatorContainer)object;
        // Two null creators match. A null against a non-null, or two unequal messages, returns
        // false at once without checking unknown fields.
        if(creatorInformation == null) {
            if(other.creatorInformation != null) {
                flag = false;
                return flag;
            }
        }
        else if(!creatorInformation.equals(other.creatorInformation)) {
            flag = false;
            return flag;
        }
        if(unknownFieldData == null || unknownFieldData.isEmpty()) {
            if(other.unknownFieldData != null && !other.unknownFieldData.isEmpty()) {
                flag = false;
            }
        }
        else {
            flag = unknownFieldData.equals(other.unknownFieldData);
        }
        return flag;
    }

    public int hashCode() {
        int i = 0;
        int j = 527 + getClass().getName().hashCode();
        int k;
        if(creatorInformation == null) {
            k = i;
        } else {
            k = creatorInformation.hashCode();
        }
        if(unknownFieldData != null && !unknownFieldData.isEmpty()) {
            i = unknownFieldData.hashCode();
        }
        // Computed as (31 times (527 plus the class name hash) plus the creator hash) times 31,
        // plus the unknown hash. A null creator and null or empty unknown data each contribute 0.
        return i + (k + j * 31) * 31;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(creatorInformation != null) {
            output.writeMessage(1, creatorInformation);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int i = super.computeSerializedSize();
        if(creatorInformation != null) {
            i += CodedOutputByteBufferNano.computeMessageSize(1, creatorInformation);
        }
        return i;
    }

    @Override
    public MoreByCreatorContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        do {
            // result is assigned only on paths that leave the switch with break. Paths that use
            // continue go back for the next tag without reaching the return below.
            MoreByCreatorContainer result;
            int i = input.readTag();
            switch(i) {
                default: {
                    result = this;
                    // A true return means the field was stored and parsing goes on. False falls
                    // through to the return with the fields read so far.
                    if(super.storeUnknownField(input, i)) {
                        continue;
                    }
                    break;
                }
                case 0: {
                    result = this;
                    break;
                }
                // Tag 10 is field 1 with the length-delimited wire type.
                case 10: {
                    if(creatorInformation == null) {
                        creatorInformation = new DocV2();
                    }
                    input.readMessage(creatorInformation);
                    continue;
                }
            }
            return result;
        }
        while(true);
    }
}
