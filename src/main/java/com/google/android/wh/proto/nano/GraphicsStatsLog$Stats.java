/*
 * Holds one set of frame-rendering counters (a key, start and end times, a frame total and
 * per-cause counts) plus repeated StatsEntry children, and converts it to and from the protobuf
 * nano wire format. computeSerializedSize and writeTo both walk the fields in field-number order
 * and skip every null, so an unset counter costs no bytes. The two methods must stay in step
 * because the computed byte count is cached and used to frame this message when it is nested.
 * mergeFrom reads tags until the input ends and fills fields in place, so merging into a used
 * instance overwrites scalars and appends entries.
 */
package com.google.android.wh.proto.nano;

import unnamed.StatsEntry;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;

public final class GraphicsStatsLog$Stats extends ExtendableMessageNano<GraphicsStatsLog$Stats> {
    /**
     * Shared zero-length array handed out by emptyArray. It is volatile so that the double-checked
     * lazy init publishes a fully built array to other threads.
     */
    private static volatile GraphicsStatsLog$Stats[] _emptyArray;
    /**
     * Boxed types use null to mean "not set": a null field is neither counted nor written, whereas
     * an explicit 0L is written.
     */
    public java.lang.String key;
    public java.lang.Long startTime;
    public java.lang.Long endTime;
    public java.lang.Long totalFrames;
    public java.lang.Long jankFrames;
    public java.lang.Long missedVsync;
    public java.lang.Long missedHwui;
    public java.lang.Long missedSyncDelay;
    public java.lang.Long slowUi;
    public java.lang.Long highInputLatency;
    public java.lang.Long slowBitmap;
    public java.lang.Long slowDraw;
    public java.lang.Long missedDeadline;
    public StatsEntry[] entries;

    /**
     * Returns one shared empty array, created on first use under InternalNano.LAZY_INIT_LOCK. The
     * second null check inside the lock stops two racing threads from each creating one.
     */
    public static GraphicsStatsLog$Stats[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GraphicsStatsLog$Stats[0];
                }
            }
        }
        return _emptyArray;
    }

    public GraphicsStatsLog$Stats() {
        this.key = null;
        this.startTime = null;
        this.endTime = null;
        this.totalFrames = null;
        this.jankFrames = null;
        this.missedVsync = null;
        this.missedHwui = null;
        this.missedSyncDelay = null;
        this.slowUi = null;
        this.highInputLatency = null;
        this.slowBitmap = null;
        this.slowDraw = null;
        this.missedDeadline = null;
        // Starts from the shared empty array rather than null, so the loops in
        // computeSerializedSize and writeTo see length 0 and emit nothing.
        this.entries = StatsEntry.emptyArray();
        // -1 marks the serialized size as not yet computed, so the next size query runs
        // computeSerializedSize.
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        // Starts from the bytes of any unknown or extension fields held by the superclass, which
        // writeTo emits last through super.writeTo.
        int size = super.computeSerializedSize();
        if (this.key != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
        }
        if (this.startTime != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.startTime.longValue());
        }
        if (this.endTime != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.endTime.longValue());
        }
        if (this.totalFrames != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.totalFrames.longValue());
        }
        if (this.missedVsync != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.missedVsync.longValue());
        }
        if (this.missedHwui != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.missedHwui.longValue());
        }
        if (this.missedSyncDelay != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, this.missedSyncDelay.longValue());
        }
        if (this.slowUi != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.slowUi.longValue());
        }
        if (this.highInputLatency != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(9, this.highInputLatency.longValue());
        }
        if (this.slowBitmap != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(10, this.slowBitmap.longValue());
        }
        if (this.slowDraw != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(11, this.slowDraw.longValue());
        }
        if (this.missedDeadline != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(12, this.missedDeadline.longValue());
        }
        // jankFrames is declared right after totalFrames but has field number 13. It is therefore
        // counted here, after missedDeadline, matching its place in writeTo.
        if (this.jankFrames != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(13, this.jankFrames.longValue());
        }
        // Each non-null entry adds its own tag, length prefix and body. Null slots are skipped
        // here and in writeTo alike, so they disappear on a round trip.
        if (this.entries != null && this.entries.length > 0) {
            for (int i = 0; i < this.entries.length; i++) {
                StatsEntry element = this.entries[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(14, element);
                }
            }
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag packs the field number and wire type as (field << 3) | type. For example, 10
            // is field 1 with type 2 (length-delimited) and 16 is field 2 with type 0 (varint). A
            // tag of 0 means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    this.key = input.readString();
                    break;
                }
                case 16: {
                    this.startTime = input.readInt64();
                    break;
                }
                case 24: {
                    this.endTime = input.readInt64();
                    break;
                }
                case 32: {
                    this.totalFrames = input.readInt64();
                    break;
                }
                case 40: {
                    this.missedVsync = input.readInt64();
                    break;
                }
                case 48: {
                    this.missedHwui = input.readInt64();
                    break;
                }
                case 56: {
                    this.missedSyncDelay = input.readInt64();
                    break;
                }
                case 64: {
                    this.slowUi = input.readInt64();
                    break;
                }
                case 72: {
                    this.highInputLatency = input.readInt64();
                    break;
                }
                case 80: {
                    this.slowBitmap = input.readInt64();
                    break;
                }
                case 88: {
                    this.slowDraw = input.readInt64();
                    break;
                }
                case 96: {
                    this.missedDeadline = input.readInt64();
                    break;
                }
                case 104: {
                    this.jankFrames = input.readInt64();
                    break;
                }
                // 114 is (14 << 3) | 2, a length-delimited record for field 14.
                case 114: {
                    // Counts how many consecutive records with tag 114 start here, so the whole
                    // run is read into one array that grows only once.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 114);
                    // New entries are appended after any already held rather than replacing them.
                    // For example, 2 existing entries plus 3 incoming give an array of length 5.
                    StatsEntry[] newArray = new StatsEntry[arrayLength + (this.entries == null ? 0 : this.entries.length)];
                    if (this.entries != null) {
                        System.arraycopy(this.entries, 0, newArray, 0, this.entries.length);
                    }
                    int i = this.entries == null ? 0 : this.entries.length;
                    // Every entry but the last is followed by a readTag that consumes the next 114
                    // tag. The last entry is read after the loop without it, leaving the following
                    // tag for the outer readTag. In the example above, indices 2 and 3 are read in
                    // the loop and index 4 after it.
                    while (i < newArray.length - 1) {
                        newArray[i] = new StatsEntry();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new StatsEntry();
                    input.readMessage(newArray[i]);
                    this.entries = newArray;
                    break;
                }
                default: {
                    // Unrecognized tags are kept by the superclass so that writeTo can emit them
                    // again. When it returns false, parsing stops and the message read so far is
                    // returned.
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
        if (this.key != null) {
            output.writeString(1, this.key);
        }
        if (this.startTime != null) {
            output.writeInt64(2, this.startTime.longValue());
        }
        if (this.endTime != null) {
            output.writeInt64(3, this.endTime.longValue());
        }
        if (this.totalFrames != null) {
            output.writeInt64(4, this.totalFrames.longValue());
        }
        if (this.missedVsync != null) {
            output.writeInt64(5, this.missedVsync.longValue());
        }
        if (this.missedHwui != null) {
            output.writeInt64(6, this.missedHwui.longValue());
        }
        if (this.missedSyncDelay != null) {
            output.writeInt64(7, this.missedSyncDelay.longValue());
        }
        if (this.slowUi != null) {
            output.writeInt64(8, this.slowUi.longValue());
        }
        if (this.highInputLatency != null) {
            output.writeInt64(9, this.highInputLatency.longValue());
        }
        if (this.slowBitmap != null) {
            output.writeInt64(10, this.slowBitmap.longValue());
        }
        if (this.slowDraw != null) {
            output.writeInt64(11, this.slowDraw.longValue());
        }
        if (this.missedDeadline != null) {
            output.writeInt64(12, this.missedDeadline.longValue());
        }
        if (this.jankFrames != null) {
            output.writeInt64(13, this.jankFrames.longValue());
        }
        if (this.entries != null && this.entries.length > 0) {
            for (int i = 0; i < this.entries.length; i++) {
                StatsEntry element = this.entries[i];
                if (element != null) {
                    output.writeMessage(14, element);
                }
            }
        }
        // Unknown and extension fields are written after every known field, matching where
        // computeSerializedSize counted them.
        super.writeTo(output);
    }
}
