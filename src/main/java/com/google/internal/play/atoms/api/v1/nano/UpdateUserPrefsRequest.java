/*
 * Requests a change of user preferences as a protobuf nano message holding a selector (field 1),
 * the new preferences (field 2), a client cookie (field 3) and an Android ID (field 4). The size,
 * write and merge methods handle these four fields in that order, leaving out null messages, an
 * empty cookie and a zero ID. Unknown fields are kept by the base class and written after the
 * known ones.
 */
package com.google.internal.play.atoms.api.v1.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class UpdateUserPrefsRequest extends ExtendableMessageNano<UpdateUserPrefsRequest> {
    public byte[] clientCookieAsBytes;
    public long gsfAndroidId;
    public UserPrefsSelector selector;
    public UserPrefs userPrefs;

    public UpdateUserPrefsRequest() {
        super();
        this.clear();
    }

    public final UpdateUserPrefsRequest clear() {
        this.selector = null;
        this.userPrefs = null;
        this.gsfAndroidId = 0;
        // The cookie defaults to an empty array, which the Arrays.equals checks treat as absent.
        this.clientCookieAsBytes = WireFormatNano.EMPTY_BYTES;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.selector != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.selector);
        }

        if(this.userPrefs != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.userPrefs);
        }

        // Compares contents, not identity, so any zero-length array is omitted, not only the
        // shared constant.
        if(!Arrays.equals(this.clientCookieAsBytes, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(3, this.clientCookieAsBytes);
        }

        if(this.gsfAndroidId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.gsfAndroidId);
        }

        return size;
    }

    public final UpdateUserPrefsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            // Message fields merge into an existing instance through readMessage, so repeated
            // field-1 or field-2 entries combine; tag 26 (field 3, length-delimited) instead
            // replaces the cookie with the newest bytes.
            if(tag == 10) {
                if(this.selector == null) {
                    this.selector = new UserPrefsSelector();
                }

                input.readMessage(this.selector);
                continue;
            }

            if(tag == 18) {
                if(this.userPrefs == null) {
                    this.userPrefs = new UserPrefs();
                }

                input.readMessage(this.userPrefs);
                continue;
            }

            if(tag == 26) {
                this.clientCookieAsBytes = input.readBytes();
                continue;
            }

            if(tag == 32) {
                this.gsfAndroidId = input.readInt64();
                continue;
            }

            if(!super.storeUnknownField(input, tag)) {
                break;
            }
        }

        return this;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(this.selector != null) {
            output.writeMessage(1, this.selector);
        }

        if(this.userPrefs != null) {
            output.writeMessage(2, this.userPrefs);
        }

        if(!Arrays.equals(this.clientCookieAsBytes, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(3, this.clientCookieAsBytes);
        }

        if(this.gsfAndroidId != 0) {
            output.writeInt64(4, this.gsfAndroidId);
        }

        super.writeTo(output);
    }
}
