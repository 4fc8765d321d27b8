/*
 * Returns prompt timing as a protobuf nano message: seconds until the next prompt (field 1, int32)
 * and a flag for one remaining opt-in chance (field 2, bool). A zero count and a false flag are
 * omitted, so an empty message decodes to those defaults.
 */
package com.google.internal.play.atoms.api.v1.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class UpdateUserPrefsResponse extends ExtendableMessageNano<UpdateUserPrefsResponse> {
    public boolean onlyOneMoreChanceToOptIn;
    public int secondsUntilNextPrompt;

    public UpdateUserPrefsResponse() {
        super();
        this.clear();
    }

    public final UpdateUserPrefsResponse clear() {
        this.secondsUntilNextPrompt = 0;
        this.onlyOneMoreChanceToOptIn = false;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.secondsUntilNextPrompt != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.secondsUntilNextPrompt);
        }

        if(this.onlyOneMoreChanceToOptIn) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.onlyOneMoreChanceToOptIn);
        }

        return size;
    }

    public final UpdateUserPrefsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            // Tag 8 is field 1 and tag 16 is field 2, both varints; a later entry overwrites an
            // earlier one, and other tags are kept as unknown data.
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            if(tag == 8) {
                this.secondsUntilNextPrompt = input.readInt32();
                continue;
            }

            if(tag == 16) {
                this.onlyOneMoreChanceToOptIn = input.readBool();
                continue;
            }

            if(!super.storeUnknownField(input, tag)) {
                break;
            }
        }

        return this;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(this.secondsUntilNextPrompt != 0) {
            output.writeInt32(1, this.secondsUntilNextPrompt);
        }

        if(this.onlyOneMoreChanceToOptIn) {
            output.writeBool(2, this.onlyOneMoreChanceToOptIn);
        }

        // Unknown fields from mergeFrom are written after the known ones, as counted by
        // super.computeSerializedSize().
        super.writeTo(output);
    }
}
