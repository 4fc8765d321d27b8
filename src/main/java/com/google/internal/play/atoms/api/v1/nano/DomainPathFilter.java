/*
 * Holds one protobuf nano message and converts it to and from the wire format. Its path is a oneof
 * of five members, a boolean unset flag or one of four byte strings, and it also carries a split
 * index. The private oneof_path_oneof_ index records which member is current. writeTo() and
 * computeSerializedSize() each emit only the member that index names. mergeFrom() sets the index
 * each time it reads a member, so a member read later replaces an earlier one on output, though
 * the earlier value stays in its field. clear() resets the index and the split index.
 */
package com.google.internal.play.atoms.api.v1.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

public final class DomainPathFilter extends ExtendableMessageNano<DomainPathFilter> {

    // Which member of the path oneof is set (0..4), or -1 when none is.
    private int oneof_path_oneof_ = -1;
    /**
     * Oneof member 0 (field 1); written whenever the index is 0, even when its value is false.
     */
    private boolean unset;

    /**
     * Oneof member 1 (field 2); written only while the index is 1.
     */
    private byte[] path;

    /**
     * Oneof member 2 (field 3); written only while the index is 2.
     */
    private byte[] pathPrefix;

    /**
     * Oneof member 3 (field 4); written only while the index is 3.
     */
    private byte[] pathPattern;

    /**
     * Oneof member 4 (field 5); written only while the index is 4.
     */
    private byte[] pathAdvancedPattern;

    /**
     * Field 6, outside the oneof; 0 is the default and is not serialized.
     */
    public int splitIndex;

    /**
     * Shared zero-length array returned by emptyArray(); DomainFilterInfo uses it as its default
     * filter list.
     */
    private static volatile DomainPathFilter[] _emptyArray;
    /**
     * Double-checked lazy creation: the volatile read skips the lock once the array exists, and
     * the second check inside the lock keeps a single instance.
     */
    public static DomainPathFilter[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DomainPathFilter[0];
                }
            }
        }
        return _emptyArray;
    }

    public DomainPathFilter() {
        super();
        clear();
    }

    public DomainPathFilter clear() {
        // -1 means no oneof member is set, so writeTo emits none of fields 1 to 5.
        oneof_path_oneof_ = -1;
        
        oneof_path_oneof_ = -1;
        
        oneof_path_oneof_ = -1;
        
        oneof_path_oneof_ = -1;
        
        oneof_path_oneof_ = -1;
        
        splitIndex = 0;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // At most one of these five branches runs because the index holds one value; for example,
        // after a tag-26 field is parsed the index is 2, and only pathPrefix is written, as field
        // 3.
        if (this.oneof_path_oneof_ == 0) {
            output.writeBool(1, this.unset);
        }
        if (this.oneof_path_oneof_ == 1) {
            output.writeBytes(2, this.path);
        }
        if (this.oneof_path_oneof_ == 2) {
            output.writeBytes(3, this.pathPrefix);
        }
        if (this.oneof_path_oneof_ == 3) {
            output.writeBytes(4, this.pathPattern);
        }
        if (this.oneof_path_oneof_ == 4) {
            output.writeBytes(5, this.pathAdvancedPattern);
        }
        // splitIndex is written as a varint int32, so a negative value takes ten bytes on the
        // wire.
        if (this.splitIndex != 0) {
            output.writeInt32(6, this.splitIndex);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Mirrors the writeTo branches one for one so the cached size matches the bytes written.
        if (this.oneof_path_oneof_ == 0) {
            size += CodedOutputByteBufferNano.computeBoolSize( 1, this.unset);
        }
        if (this.oneof_path_oneof_ == 1) {
            size += CodedOutputByteBufferNano.computeBytesSize( 2, this.path);
        }
        if (this.oneof_path_oneof_ == 2) {
            size += CodedOutputByteBufferNano.computeBytesSize( 3, this.pathPrefix);
        }
        if (this.oneof_path_oneof_ == 3) {
            size += CodedOutputByteBufferNano.computeBytesSize( 4, this.pathPattern);
        }
        if (this.oneof_path_oneof_ == 4) {
            size += CodedOutputByteBufferNano.computeBytesSize( 5, this.pathAdvancedPattern);
        }
        if (this.splitIndex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.splitIndex);
        }
        return size;
    }

    @Override
    public DomainPathFilter mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
        // Tags 8 and 48 are fields 1 and 6 with varint wire type 0; 18, 26, 34 and 42 are the
        // length-delimited fields 2 to 5; 0 ends the message.
        int tag = input.readTag();
        switch (tag) {
            case 0:
                
                return this;
            default: {
                if (!super.storeUnknownField(input, tag)) {
                    
                    return this;
                }
                break;
            }
            case 8: {
                
                this.unset = input.readBool();
                
                // Each member case records its index, so the member read most recently is the one
                // that gets re-serialized.
                this.oneof_path_oneof_ = 0;
                
                break;
            }
            case 18: {
                
                this.path = input.readBytes();
                
                this.oneof_path_oneof_ = 1;
                
                break;
            }
            case 26: {
                
                this.pathPrefix = input.readBytes();
                
                this.oneof_path_oneof_ = 2;
                
                break;
            }
            case 34: {
                
                this.pathPattern = input.readBytes();
                
                this.oneof_path_oneof_ = 3;
                
                break;
            }
            case 42: {
                
                this.pathAdvancedPattern = input.readBytes();
                
                this.oneof_path_oneof_ = 4;
                
                break;
            }
            case 48: {
                
                this.splitIndex = input.readInt32();
                break;
            }
        }
        }
    }
      
}
