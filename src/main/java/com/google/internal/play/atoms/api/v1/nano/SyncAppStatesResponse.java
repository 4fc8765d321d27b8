/*
 * Carries lists of app removals (field 1) and app updates (field 2) as a protobuf nano message.
 * computeSerializedSize() and writeTo() walk both arrays in the same order and skip null entries,
 * so the predicted size matches the bytes written. mergeFrom() appends each run of consecutive
 * entries to the matching array, and unknown fields go to the base class to be written after the
 * known ones.
 */
package com.google.internal.play.atoms.api.v1.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SyncAppStatesResponse extends ExtendableMessageNano<SyncAppStatesResponse> {
    public AppRemoval[] appRemovals;
    public AppUpdate[] appUpdates;

    public SyncAppStatesResponse() {
        super();
        this.clear();
    }

    public final SyncAppStatesResponse clear() {
        // Both arrays start empty rather than null, so a fresh response serializes to no field
        // bytes.
        this.appRemovals = AppRemoval.emptyArray();
        this.appUpdates = AppUpdate.emptyArray();
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each element is counted with its own tag and length prefix, because repeated messages
        // are written as one entry per element.
        if(this.appRemovals != null && this.appRemovals.length > 0) {
            int i;
            for(i = 0; i < this.appRemovals.length; ++i) {
                AppRemoval removal = this.appRemovals[i];
                if(removal != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, removal);
                }
            }
        }

        if(this.appUpdates != null && this.appUpdates.length > 0) {
            int i;
            for(i = 0; i < this.appUpdates.length; ++i) {
                AppUpdate update = this.appUpdates[i];
                if(update != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, update);
                }
            }
        }

        return size;
    }

    public final SyncAppStatesResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            if(tag == 10) {
                // Tag 10 is field 1, length-delimited; the run of consecutive field-1 entries is
                // counted first so the array is reallocated once per run.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.appRemovals == null ? 0 : this.appRemovals.length;
                AppRemoval[] removals = new AppRemoval[i + length];
                if(i != 0) {
                    System.arraycopy(this.appRemovals, 0, removals, 0, i);
                }

                // The loop reads all but the last entry and consumes the repeated tag after each;
                // the final entry is read outside it so the outer readTag sees the tag that ends
                // the run. Example: 1 held removal plus a run of 2 gives 3 entries.
                while(i < removals.length - 1) {
                    removals[i] = new AppRemoval();
                    input.readMessage(removals[i]);
                    input.readTag();
                    ++i;
                }

                removals[i] = new AppRemoval();
                input.readMessage(removals[i]);
                this.appRemovals = removals;
                continue;
            }

            if(tag == 18) {
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int i = this.appUpdates == null ? 0 : this.appUpdates.length;
                AppUpdate[] updates = new AppUpdate[i + length];
                if(i != 0) {
                    System.arraycopy(this.appUpdates, 0, updates, 0, i);
                }

                while(i < updates.length - 1) {
                    updates[i] = new AppUpdate();
                    input.readMessage(updates[i]);
                    input.readTag();
                    ++i;
                }

                updates[i] = new AppUpdate();
                input.readMessage(updates[i]);
                this.appUpdates = updates;
                continue;
            }

            // A tag matching neither field is kept as unknown data; a false return ends parsing.
            if(!super.storeUnknownField(input, tag)) {
                break;
            }
        }

        return this;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(this.appRemovals != null && this.appRemovals.length > 0) {
            int i;
            for(i = 0; i < this.appRemovals.length; ++i) {
                AppRemoval removal = this.appRemovals[i];
                if(removal != null) {
                    output.writeMessage(1, removal);
                }
            }
        }

        if(this.appUpdates != null && this.appUpdates.length > 0) {
            int i;
            for(i = 0; i < this.appUpdates.length; ++i) {
                AppUpdate update = this.appUpdates[i];
                if(update != null) {
                    output.writeMessage(2, update);
                }
            }
        }

        super.writeTo(output);
    }
}
