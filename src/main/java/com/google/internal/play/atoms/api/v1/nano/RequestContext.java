/*
 * Holds per-request device and account settings as a protobuf nano message and converts it to and
 * from the wire format. clear() sets the defaults, computeSerializedSize() predicts the byte
 * count, writeTo() emits the fields in field-number order and mergeFrom() reads them back. A field
 * equal to its default (zero, false, null or an empty array) is neither counted nor written, so
 * after a round trip it holds the value clear() gives. Unknown fields read by mergeFrom are kept
 * by the base class and written again after the known ones.
 */
package com.google.internal.play.atoms.api.v1.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RequestContext extends ExtendableMessageNano<RequestContext> {
    public int contentFilterAuthority;
    public int contentFilterLevel;
    public int deviceFrameworkVersion;
    public long gsfAndroidId;
    public boolean hasRepeatedDeviceLanguageTag;
    public boolean isDogfooder;
    public DebugPreferences debugPreferences;
    public String[] deviceLanguageTag;

    public RequestContext() {
        super();
        this.clear();
    }

    public final RequestContext clear() {
        this.deviceFrameworkVersion = 0;
        this.contentFilterAuthority = 0;
        this.contentFilterLevel = 0;
        this.debugPreferences = null;
        this.isDogfooder = false;
        this.deviceLanguageTag = WireFormatNano.EMPTY_STRING_ARRAY;
        this.hasRepeatedDeviceLanguageTag = false;
        this.gsfAndroidId = 0;
        this.unknownFieldData = null;
        // -1 marks the size as not yet computed, so the next size query recomputes it instead of
        // reusing an old value.
        this.cachedSize = -1;
        return this;
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.deviceFrameworkVersion != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.deviceFrameworkVersion);
        }

        if(this.contentFilterAuthority != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.contentFilterAuthority);
        }

        if(this.contentFilterLevel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.contentFilterLevel);
        }

        if(this.debugPreferences != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.debugPreferences);
        }

        if(this.isDogfooder) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.isDogfooder);
        }

        if(this.deviceLanguageTag != null && this.deviceLanguageTag.length > 0) {
            // Example: tags {"en", null, "fr"} give count 2 and dataSize 6 (one length byte plus
            // two characters each), so 8 bytes are added.
            int count = 0;
            int dataSize = 0;
            int i;
            // Null elements are skipped here and in writeTo, so the size counts exactly the
            // strings that are written.
            for(i = 0; i < this.deviceLanguageTag.length; ++i) {
                String value = this.deviceLanguageTag[i];
                if(value != null) {
                    ++count;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(value);
                }
            }

            // one tag byte per non-null element
            size = size + dataSize + count * 1;
        }

        if(this.gsfAndroidId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.gsfAndroidId);
        }

        if(this.hasRepeatedDeviceLanguageTag) {
            size += CodedOutputByteBufferNano.computeBoolSize(9, this.hasRepeatedDeviceLanguageTag);
        }

        return size;
    }

    public final RequestContext mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            // Each tag is (field << 3) | wire type, so 8 is field 1 as a varint, 42 is field 5
            // length-delimited and 58 is field 7 length-delimited; 0 means the input is exhausted.
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            if(tag == 8) {
                this.deviceFrameworkVersion = input.readInt32();
                continue;
            }

            if(tag == 24) {
                this.contentFilterAuthority = input.readInt32();
                continue;
            }

            if(tag == 32) {
                this.contentFilterLevel = input.readInt32();
                continue;
            }

            if(tag == 42) {
                if(this.debugPreferences == null) {
                    this.debugPreferences = new DebugPreferences();
                }

                // readMessage merges into an existing instance, so a second field-5 entry adds to
                // the earlier values instead of replacing them.
                input.readMessage(this.debugPreferences);
                continue;
            }

            if(tag == 48) {
                this.isDogfooder = input.readBool();
                continue;
            }

            if(tag == 58) {
                // Counts the field-7 entries that follow back to back, so the array is reallocated
                // once per run; new strings go after any already held.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                int i = this.deviceLanguageTag == null ? 0 : this.deviceLanguageTag.length;
                String[] tags = new String[i + length];
                if(i != 0) {
                    System.arraycopy(this.deviceLanguageTag, 0, tags, 0, i);
                }

                // Each pass reads one string and then consumes the next tag, another 58; the last
                // string is read after the loop so the tag that ends the run stays for the outer
                // readTag. Example: 2 held tags and a run of 3 give an array of 5 with the old two
                // first.
                while(i < tags.length - 1) {
                    tags[i] = input.readString();
                    input.readTag();
                    ++i;
                }

                tags[i] = input.readString();
                this.deviceLanguageTag = tags;
                continue;
            }

            if(tag == 64) {
                this.gsfAndroidId = input.readInt64();
                continue;
            }

            if(tag == 72) {
                this.hasRepeatedDeviceLanguageTag = input.readBool();
                continue;
            }

            // A false result, as on an end-group tag, stops parsing; other unrecognized tags are
            // kept for re-emission.
            if(!super.storeUnknownField(input, tag)) {
                break;
            }
        }

        return this;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(this.deviceFrameworkVersion != 0) {
            output.writeInt32(1, this.deviceFrameworkVersion);
        }

        if(this.contentFilterAuthority != 0) {
            output.writeInt32(3, this.contentFilterAuthority);
        }

        if(this.contentFilterLevel != 0) {
            output.writeInt32(4, this.contentFilterLevel);
        }

        if(this.debugPreferences != null) {
            output.writeMessage(5, this.debugPreferences);
        }

        if(this.isDogfooder) {
            output.writeBool(6, this.isDogfooder);
        }

        if(this.deviceLanguageTag != null && this.deviceLanguageTag.length > 0) {
            int i;
            for(i = 0; i < this.deviceLanguageTag.length; ++i) {
                String value = this.deviceLanguageTag[i];
                if(value != null) {
                    output.writeString(7, value);
                }
            }
        }

        if(this.gsfAndroidId != 0) {
            output.writeInt64(8, this.gsfAndroidId);
        }

        if(this.hasRepeatedDeviceLanguageTag) {
            output.writeBool(9, this.hasRepeatedDeviceLanguageTag);
        }

        // Retained unknown fields go last, matching the bytes added by
        // super.computeSerializedSize().
        super.writeTo(output);
    }
}
