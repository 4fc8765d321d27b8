/*
 * Holds device preferences as a protobuf nano message, an opt-in status (field 1) and an
 * instant-apps flag (field 3); UpdateUserPrefsRequest carries it as the new preferences. A zero
 * status and a false flag are left out of both the size and the output, so they read back as the
 * defaults clear() sets.
 */
package com.google.internal.play.atoms.api.v1.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class UserPrefs extends ExtendableMessageNano<UserPrefs> {
    public boolean deviceEnableInstantApps;
    public int deviceOptInStatus;

    public UserPrefs() {
        super();
        this.clear();
    }

    public final UserPrefs clear() {
        this.deviceOptInStatus = 0;
        this.deviceEnableInstantApps = false;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.deviceOptInStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.deviceOptInStatus);
        }

        if(this.deviceEnableInstantApps) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.deviceEnableInstantApps);
        }

        return size;
    }

    public final UserPrefs mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            if(tag == 8) {
                this.deviceOptInStatus = input.readInt32();
                continue;
            }

            // Tag 24 is field 3 as a varint; a field-2 tag has no case here, so it falls to
            // storeUnknownField and is written back unchanged.
            if(tag == 24) {
                this.deviceEnableInstantApps = input.readBool();
                continue;
            }

            if(!super.storeUnknownField(input, tag)) {
                break;
            }
        }

        return this;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(this.deviceOptInStatus != 0) {
            output.writeInt32(1, this.deviceOptInStatus);
        }

        if(this.deviceEnableInstantApps) {
            output.writeBool(3, this.deviceEnableInstantApps);
        }

        super.writeTo(output);
    }
}
