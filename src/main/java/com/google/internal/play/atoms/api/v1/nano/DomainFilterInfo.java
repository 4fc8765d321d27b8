/*
 * Holds one protobuf nano message and converts it to and from the protobuf wire format. The
 * message has a byte-string domain and two repeated lists of sub-messages, DomainPathFilter and
 * SplitId entries. clear() sets every field to its default. writeTo() emits only non-default
 * fields, in field-number order 1, 2, 3, and computeSerializedSize() must count exactly the same
 * fields so the cached size matches the bytes written. mergeFrom() reads tags until the input
 * ends. It overwrites the domain but appends parsed entries to the existing arrays, so parsing
 * into an instance that was not cleared accumulates list entries.
 */
package com.google.internal.play.atoms.api.v1.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class DomainFilterInfo extends ExtendableMessageNano<DomainFilterInfo> {

    /**
     * Field 1; a zero-length array counts as unset and is not serialized.
     */
    public byte[] domain;

    /**
     * Field 2, repeated; null slots are skipped when writing and when sizing.
     */
    public DomainPathFilter[] pathFilters;

    /**
     * Field 3, repeated; null slots are skipped the same way as in pathFilters.
     */
    public SplitId[] splitIds;

    /**
     * Shared zero-length array handed out by emptyArray(); volatile so the double-checked lazy
     * initialization below publishes a fully built array to other threads.
     */
    private static volatile DomainFilterInfo[] _emptyArray;
    /**
     * Returns one shared instance to all callers, created at most once; the second null check
     * inside the lock stops two threads that both saw null from each allocating an array.
     */
    public static DomainFilterInfo[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DomainFilterInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public DomainFilterInfo() {
        super();
        // Calling clear() here means a fresh message starts with empty arrays rather than null.
        clear();
    }

    public DomainFilterInfo clear() {
        domain = WireFormatNano.EMPTY_BYTES;
        pathFilters = DomainPathFilter.emptyArray();
        splitIds = SplitId.emptyArray();
        unknownFieldData = null;
        // -1 marks the cached serialized size as stale so it is recomputed before the next use.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Default-valued fields are left off the wire; any zero-length domain equals EMPTY_BYTES
        // and is omitted.
        if (!Arrays.equals(this.domain, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(1, this.domain);
        }
        if (this.pathFilters != null && this.pathFilters.length > 0) {
            // Each non-null element is written as its own length-delimited field 2 entry, in array
            // order.
            for (int i = 0; i < this.pathFilters.length; i++) {
                DomainPathFilter element = this.pathFilters[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.splitIds != null && this.splitIds.length > 0) {
            for (int i = 0; i < this.splitIds.length; i++) {
                SplitId element = this.splitIds[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        // Unknown fields kept from parsing are appended after the known ones.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Starts from the size of the retained unknown fields; each branch below mirrors a writeTo
        // condition, and a mismatch would make the cached size disagree with the bytes written.
        int size = super.computeSerializedSize();
        if (!Arrays.equals(this.domain, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize( 1, this.domain);
        }
        if (this.pathFilters != null && this.pathFilters.length > 0) {
            for (int i = 0; i < this.pathFilters.length; i++) {
                DomainPathFilter element = this.pathFilters[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.splitIds != null && this.splitIds.length > 0) {
            for (int i = 0; i < this.splitIds.length; i++) {
                SplitId element = this.splitIds[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public DomainFilterInfo mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
        // A tag combines field number and wire type as (field << 3) | type, so 10, 18 and 26 are
        // fields 1, 2 and 3 with the length-delimited type 2; 0 means the input is exhausted.
        int tag = input.readTag();
        switch (tag) {
            case 0:
                
                return this;
            default: {
                // Unrecognized tags are kept as unknown fields; when the superclass declines the
                // tag, parsing of this message stops.
                if (!super.storeUnknownField(input, tag)) {
                    
                    return this;
                }
                break;
            }
            case 10: {
                
                this.domain = input.readBytes();
                break;
            }
            case 18: {
                
                // Counts how many tag-18 fields follow back to back, starting with the current
                // one, and rewinds without consuming them.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                // New entries are appended after the existing ones: with 2 filters already held
                // and 3 consecutive entries ahead, the new array has 5 slots and indices 2 to 4
                // are parsed.
                int i = this.pathFilters == null ? 0 : this.pathFilters.length;
                DomainPathFilter[] newArray =
                        new DomainPathFilter[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.pathFilters, 0, newArray, 0, i);
                }
                for (; i < newArray.length - 1; i ++) {
                    newArray[i] = new DomainPathFilter();
                    input.readMessage(newArray[i]);
                    // Consumes the next tag-18 tag so the following readMessage starts at that
                    // entry's payload.
                    input.readTag();
                }
                // Last one without readTag.
                newArray[i] = new DomainPathFilter();
                // Leaving the tag after the final entry unread lets the outer loop dispatch it;
                // reading it here would lose that field.
                input.readMessage(newArray[i]);
                this.pathFilters = newArray;
                break;
            }
            case 26: {
                
                // Uses the same counted-append scheme as field 2, applied to SplitId entries under
                // tag 26.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                int i = this.splitIds == null ? 0 : this.splitIds.length;
                SplitId[] newArray = new SplitId[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.splitIds, 0, newArray, 0, i);
                }
                for (; i < newArray.length - 1; i ++) {
                    newArray[i] = new SplitId();
                    input.readMessage(newArray[i]);
                    input.readTag();
                }
                // Last one without readTag.
                newArray[i] = new SplitId();
                input.readMessage(newArray[i]);
                this.splitIds = newArray;
                break;
            }
        }
        }
    }
      
}
