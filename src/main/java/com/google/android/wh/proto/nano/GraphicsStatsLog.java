/*
 * Top-level graphics stats record: a package name, any number of GraphicsStatsLog$Stats blocks and
 * a renderer string, serialized in the protobuf nano wire format. Null strings and null array
 * slots are skipped both when sizing and when writing. mergeFrom appends incoming stats blocks to
 * those already held and overwrites the two strings.
 */
package com.google.android.wh.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;

public final class GraphicsStatsLog extends ExtendableMessageNano<GraphicsStatsLog> {

    public java.lang.String packageName;
    public GraphicsStatsLog$Stats[] stats;
    /** The GPU's renderer name, set by GraphicsStatsLogBuilder (field 3, as declared third). */
    public java.lang.String glRenderer;

    public GraphicsStatsLog() {
        this.packageName = null;
        // The shared empty array means an instance with no stats writes nothing for field 2.
        // glRenderer is not set here and keeps Java's default null.
        this.stats = GraphicsStatsLog$Stats.emptyArray();
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        // Begins with the bytes of fields the superclass holds, which writeTo writes after the
        // known ones.
        int size = super.computeSerializedSize();
        if (this.packageName != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.packageName);
        }
        if (this.stats != null && this.stats.length > 0) {
            for (int i = 0; i < this.stats.length; i++) {
                GraphicsStatsLog$Stats element = this.stats[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        // Field 3 is counted after the repeated field 2, in the same order writeTo uses.
        if (this.glRenderer != null) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.glRenderer);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    this.packageName = input.readString();
                    break;
                }
                // 18 is (2 << 3) | 2, a length-delimited field 2 record. The run of such records
                // is counted first so the array grows once per run rather than once per block.
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    GraphicsStatsLog$Stats[] newArray = new GraphicsStatsLog$Stats[arrayLength + (this.stats == null ? 0 : this.stats.length)];
                    if (this.stats != null) {
                        System.arraycopy(this.stats, 0, newArray, 0, this.stats.length);
                    }
                    // Filling starts after the existing blocks. The loop reads all but the last
                    // block and consumes each following tag; the last block is read outside the
                    // loop so the outer readTag sees the next field.
                    int i = this.stats == null ? 0 : this.stats.length;
                    while (i < newArray.length - 1) {
                        newArray[i] = new GraphicsStatsLog$Stats();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new GraphicsStatsLog$Stats();
                    input.readMessage(newArray[i]);
                    this.stats = newArray;
                    break;
                }
                // 26 is (3 << 3) | 2, the string field 3.
                case 26: {
                    this.glRenderer = input.readString();
                    break;
                }
                default: {
                    // Other tags are stored by the superclass for rewriting. A false result ends
                    // parsing early with what has been read.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.packageName != null) {
            output.writeString(1, this.packageName);
        }
        if (this.stats != null && this.stats.length > 0) {
            for (int i = 0; i < this.stats.length; i++) {
                GraphicsStatsLog$Stats element = this.stats[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.glRenderer != null) {
            output.writeString(3, this.glRenderer);
        }
        // Stored unknown and extension fields go out last, after field 3.
        super.writeTo(output);
    }
}
