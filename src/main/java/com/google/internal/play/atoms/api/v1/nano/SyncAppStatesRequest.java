/*
 * Carries a request context and a list of app device states as a protobuf nano message. The size,
 * write and merge methods agree on fields 1 and 2; a null context and null array entries are
 * skipped on output, and field-2 entries read by mergeFrom are appended to whatever the array
 * already holds.
 */
package com.google.internal.play.atoms.api.v1.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SyncAppStatesRequest extends ExtendableMessageNano<SyncAppStatesRequest> {
    public AppDeviceState[] appDeviceStates;
    public RequestContext requestContext;

    public SyncAppStatesRequest() {
        super();
        this.clear();
    }

    public final SyncAppStatesRequest clear() {
        this.requestContext = null;
        // The array begins empty, not null; the null checks in the size and write methods still
        // cover a caller setting it to null.
        this.appDeviceStates = AppDeviceState.emptyArray();
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.requestContext != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.requestContext);
        }

        if(this.appDeviceStates != null && this.appDeviceStates.length > 0) {
            int i;
            for(i = 0; i < this.appDeviceStates.length; ++i) {
                AppDeviceState state = this.appDeviceStates[i];
                if(state != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, state);
                }
            }
        }

        return size;
    }

    public final SyncAppStatesRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            if(tag == 10) {
                // readMessage merges into an existing context, so two field-1 entries combine
                // rather than the second replacing the first.
                if(this.requestContext == null) {
                    this.requestContext = new RequestContext();
                }

                input.readMessage(this.requestContext);
                continue;
            }

            if(tag == 18) {
                // Counts the back-to-back field-2 entries that follow, sizes the new array to the
                // old length plus that count and copies the old entries to the front.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int i = this.appDeviceStates == null ? 0 : this.appDeviceStates.length;
                AppDeviceState[] states = new AppDeviceState[i + length];
                if(i != 0) {
                    System.arraycopy(this.appDeviceStates, 0, states, 0, i);
                }

                // Every entry but the last consumes the following tag, a repeat of 18; the last
                // leaves the next tag for the outer loop. Example: an empty array and a run of 2
                // build a 2-element array, one message read in the loop and one after it.
                while(i < states.length - 1) {
                    states[i] = new AppDeviceState();
                    input.readMessage(states[i]);
                    input.readTag();
                    ++i;
                }

                states[i] = new AppDeviceState();
                input.readMessage(states[i]);
                this.appDeviceStates = states;
                continue;
            }

            if(!super.storeUnknownField(input, tag)) {
                break;
            }
        }

        return this;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(this.requestContext != null) {
            output.writeMessage(1, this.requestContext);
        }

        if(this.appDeviceStates != null && this.appDeviceStates.length > 0) {
            int i;
            for(i = 0; i < this.appDeviceStates.length; ++i) {
                AppDeviceState state = this.appDeviceStates[i];
                if(state != null) {
                    output.writeMessage(2, state);
                }
            }
        }

        super.writeTo(output);
    }
}
