/*
 * A nano-protobuf message wrapping a single optional DocV2 as field 1, which is present exactly
 * when source is non-null. mergeFrom creates that document or merges into it, and writeTo and
 * computeSerializedSize both skip it when it is null. equals and hashCode treat a null source as
 * its own value. The constructor calls clear, which drops the document and any unknown data.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class TrustedSourceContainer extends ExtendableMessageNano<TrustedSourceContainer> {
    public DocV2 source;

    public TrustedSourceContainer() {
        clear();
    }

    public TrustedSourceContainer clear() {
        this.source = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.source != null) {
            output.writeMessage(1, this.source);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.source != null) {
            // The size of the only field is returned directly, which is equal to adding it and
            // then returning.
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.source);
        }
        return size;
    }

    public TrustedSourceContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (length-delimited).
                case 10:
                    // The DocV2 is created only when absent, so a repeated field 1 merges into the
                    // existing document instead of replacing it.
                    if (this.source == null) {
                        this.source = new DocV2();
                    }
                    input.readMessage(this.source);
                    break;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TrustedSourceContainer)) {
            return false;
        }
        TrustedSourceContainer other = (TrustedSourceContainer) o;
        // A null source equals only another null source. Otherwise DocV2.equals decides.
        if (this.source != null) {
            if (!this.source.equals(other.source)) {
                return false;
            }
        } else if (other.source != null) {
            return false;
        }
        if (this.unknownFieldData != null) {
            if (!this.unknownFieldData.isEmpty()) {
                return this.unknownFieldData.equals(other.unknownFieldData);
            }
        }
        if (other.unknownFieldData != null) {
            if (!other.unknownFieldData.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int hashCode;
        int result = (getClass().getName().hashCode() + 527) * 31;
        int hashCode2 = this.source == null ? 0 : this.source.hashCode();
        // A null source contributes 0, which gives (nameHash + 527) * 961 before the unknown-data
        // hash is added.
        result = (result + hashCode2) * 31;
        if (this.unknownFieldData != null) {
            if (!this.unknownFieldData.isEmpty()) {
                hashCode = this.unknownFieldData.hashCode();
                return result + hashCode;
            }
        }
        hashCode = 0;
        return result + hashCode;
    }
}
