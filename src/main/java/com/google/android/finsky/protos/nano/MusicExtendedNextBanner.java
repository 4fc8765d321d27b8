/*
 * Holds five optional text fields, fields 1 to 5, and moves them between objects and the protobuf
 * wire format. Each field has a presence bit in bitField0_, from 0x1 for title_ up to 0x10 for
 * dismissalUrl_. mergeFrom sets a field's bit when it reads that field, and writeTo and
 * computeSerializedSize check the bits so only fields that arrived are written. clear restores
 * empty strings and clears every bit, while equals and hashCode cover the values plus any unknown
 * field data.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class MusicExtendedNextBanner extends ExtendableMessageNano<MusicExtendedNextBanner>
{
    /**
     * A field whose bit is set but whose value is an empty string is still written, as a
     * zero-length string; a field with a cleared bit is not written at all.
     */
    private int bitField0_;
    private String title_;
    private String subtitle_;
    private String colorTextArgb_;
    private String actionButtonText_;
    private String dismissalUrl_;

    public MusicExtendedNextBanner()
    {
        clear();
    }

    public MusicExtendedNextBanner clear()
    {
        bitField0_ = 0;
        title_ = "";
        subtitle_ = "";
        colorTextArgb_ = "";
        actionButtonText_ = "";
        dismissalUrl_ = "";
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object other)
    {
        boolean result = true;
        if (other == this) {
            return result;
        } else if (!(other instanceof MusicExtendedNextBanner)) {
            return false;
        } else {
            MusicExtendedNextBanner o = (MusicExtendedNextBanner) other;
            // Presence bits are compared along with values, so a field explicitly set to ""
            // differs from one that was never set.
            if (((bitField0_ & 0x1) == (o.bitField0_ & 0x1))
                    && title_.equals(o.title_)
                    && ((bitField0_ & 0x2) == (o.bitField0_ & 0x2))
                    && subtitle_.equals(o.subtitle_)
                    && ((bitField0_ & 0x4) == (o.bitField0_ & 0x4))
                    && colorTextArgb_.equals(o.colorTextArgb_)
                    && ((bitField0_ & 0x8) == (o.bitField0_ & 0x8))
                    && actionButtonText_.equals(o.actionButtonText_)
                    && ((bitField0_ & 0x10) == (o.bitField0_ & 0x10))
                    && dismissalUrl_.equals(o.dismissalUrl_)) {
                if ((unknownFieldData == null) || unknownFieldData.isEmpty()) {
                    // If has no unknown fields...
                    if ((o.unknownFieldData != null) && !o.unknownFieldData.isEmpty()) {
                        result = false;
                    }
                } else {
                    // If has (non-null) unknown fields...compare content
                    result = unknownFieldData.equals(o.unknownFieldData);
                }
                return result;
            } else {
                return false;
            }
        }
    }

    public int hashCode()
    {
        final int prime = 31;
        int result = 17;
        // The class name is part of the hash. Presence bits are left out, which still fits equals
        // because equal objects also share their bits.
        result = prime * result + getClass().getName().hashCode();
        result = prime * result + title_.hashCode();
        result = prime * result + subtitle_.hashCode();
        result = prime * result + colorTextArgb_.hashCode();
        result = prime * result + actionButtonText_.hashCode();
        result = prime * result + dismissalUrl_.hashCode();
        result = prime * result
                + (((unknownFieldData == null) || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode());
        return result;
    }

    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        // Set fields are written in field-number order. computeSerializedSize checks the same bits
        // in the same order, so its total matches the bytes written here.
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, title_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, subtitle_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeString(3, colorTextArgb_);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeString(4, actionButtonText_);
        }
        if ((bitField0_ & 0x10) != 0) {
            output.writeString(5, dismissalUrl_);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        // computeStringSize counts the tag byte, the length varint and the UTF-8 bytes; for
        // example, a title of "Hi" adds 1 + 1 + 2 = 4 bytes.
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, title_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, subtitle_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, colorTextArgb_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, actionButtonText_);
        }
        if ((bitField0_ & 0x10) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, dismissalUrl_);
        }
        return size;
    }

    public MusicExtendedNextBanner mergeFrom(CodedInputByteBufferNano input)
            throws IOException
    {
        while (true) {
            // All five tags use wire type 2: 10, 18, 26, 34 and 42 are fields 1 to 5 shifted left
            // three bits plus 2. Other non-zero tags are stored as unknown fields. A false return
            // from storeUnknownField falls through into case 0 and returns, as tag 0 does at end
            // of input.
            int tag = input.readTag();
            switch (tag) {
            default:
                if (super.storeUnknownField(input, tag)) {
                    continue;
                }
            case 0:
                return this;
            case 10:
                // A repeated occurrence of the same field overwrites the earlier value, so the
                // last one in the stream wins.
                title_ = input.readString();
                bitField0_ |= 1;
                break;
            case 18:
                subtitle_ = input.readString();
                bitField0_ |= 2;
                break;
            case 26:
                colorTextArgb_ = input.readString();
                bitField0_ |= 4;
                break;
            case 34:
                actionButtonText_ = input.readString();
                bitField0_ |= 8;
                break;
            case 42:
                dismissalUrl_ = input.readString();
                bitField0_ |= 16;
                break;
            }
        }
    }
}
