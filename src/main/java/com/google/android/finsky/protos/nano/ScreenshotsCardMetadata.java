/*
 * Holds a repeated list of Common.Image messages as field 1 and converts it to and from the
 * protobuf wire format. clear sets images to the shared empty array, so a freshly cleared message
 * never holds null. mergeFrom appends to the array rather than replacing it, so merging two inputs
 * concatenates their image lists. writeTo and computeSerializedSize walk the same array and both
 * skip null slots, which keeps the computed size in step with the written bytes. equals and
 * hashCode cover the array plus any preserved unknown fields.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ScreenshotsCardMetadata extends ExtendableMessageNano<ScreenshotsCardMetadata> {
    public Common.Image[] images;

    public ScreenshotsCardMetadata() {
        clear();
    }

    public ScreenshotsCardMetadata clear() {
        this.images = Common.Image.emptyArray();
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        boolean z = false;
        if (o == this) {
            z = true;
        } else if (o instanceof ScreenshotsCardMetadata) {
            ScreenshotsCardMetadata other = (ScreenshotsCardMetadata) o;
            // InternalNano compares the arrays element by element, checking each Image with its
            // own equals.
            if (InternalNano.equals(this.images, other.images)) {
                if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
                    if (other.unknownFieldData == null || other.unknownFieldData.isEmpty()) {
                        z = true;
                    }
                } else {
                    z = this.unknownFieldData.equals(other.unknownFieldData);
                }
            }
        }
        return z;
    }

    public int hashCode() {
        int i = 0;
        int hashCode = ((((getClass().getName().hashCode() + 527) * 31) + InternalNano.hashCode(this.images)) * 31) + 0;
        if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
            i = this.unknownFieldData.hashCode();
        }
        return hashCode + i;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.images != null && this.images.length > 0) {
            for (int i = 0; i < this.images.length; i++) {
                Common.Image element = this.images[i];
                // Null entries are skipped rather than written, so they vanish after a round trip.
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.images != null && this.images.length > 0) {
            for (int i = 0; i < this.images.length; i++) {
                Common.Image element = this.images[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    public ScreenshotsCardMetadata mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // Tag 10 is field 1 with the length-delimited wire type, the encoding used for an
                // embedded message.
                case 10:
                    // Grow the array and read all consecutive image entries in one pass
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.images == null ? 0 : this.images.length;
                    Common.Image[] newArray = new Common.Image[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.images, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new Common.Image();
                        input.readMessage(newArray[i]);
                        // Consumes the tag in front of the next image of the run. The last image
                        // is read outside the loop, so the tag after it is left for the main loop.
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Common.Image();
                    input.readMessage(newArray[i]);
                    this.images = newArray;
                    continue;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
