/*
 * Defines a message type that holds per-package frame statistics as long counters, a package name
 * string and a repeated list of entries. A static initializer registers a shared default instance.
 * The message runtime calls dispatch with an operation code and gets back, depending on the code,
 * an initialization flag, schema info, a new instance, a builder, the default instance or a lazily
 * created shared parser. The nested Builder edits its instance in place, and it makes the entry
 * list modifiable before it adds to it.
 */
package com.google.android.wh.proto;

import unnamed.ArrayProtoList;
import unnamed.BaseMessage;
import unnamed.DefaultParser;
import unnamed.MessageAccessor;
import unnamed.MessageBuilder;
import unnamed.MessageParser;
import unnamed.ProtoHelper;
import unnamed.ProtoList;
import unnamed.StatsEntry;

public final class GraphicsStatsLog$Stats extends BaseMessage implements MessageAccessor {
    /**
     * Volatile, so a parser published by the double-checked locking in dispatch is seen fully
     * built by other threads.
     */
    private static volatile MessageParser PARSER;
    /**
     * Shared empty instance that the Builder starts from and that dispatch returns for the
     * default-instance query.
     */
    public static final GraphicsStatsLog$Stats DEFAULT_INSTANCE = new GraphicsStatsLog$Stats();
    public int bitField0;
    public long frameCount;
    public long jankFrames;
    public long missedVsyncCount;
    public long hwuiFrames;
    public long slowUiFrames;
    public long slowBitmapUploads;
    public long slowDrawFrames;
    public long missedDeadlineFrames;
    public long frameTimeTotalNanos;
    public long histogramCount;
    public long histogramSum;
    public long maxFrameNanos;
    public String packageName = "";
    /**
     * Starts as the shared empty list, so addEntry has to copy it before the first add.
     */
    public ProtoList<com.google.android.wh.proto.StatsEntry> entries = ArrayProtoList.EMPTY;
    // The fields GraphicsStatsProtoBuilder writes (bits 1 packageName, 2 bufferCreationNs,
    // 4 totalFrames, 8 jankyFrames, 0x10-0x80 percentiles, 0x100-0x1000 jank type counts).
    public long bufferCreationNs;
    public long totalFrames;
    public long jankyFrames;
    public long percentile50;
    public long percentile90;
    public long percentile95;
    public long percentile99;
    public long jankTypeCount0;
    public long jankTypeCount1;
    public long jankTypeCount2;
    public long jankTypeCount3;
    public long jankTypeCount4;

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned when
        // it is registered here.
        registerDefault(GraphicsStatsLog$Stats.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so new instances come only from dispatch or from the default instance.
     */
    private GraphicsStatsLog$Stats() {
    }

    // Dispatches on the requested operation: initialization state, schema info, new instance, builder, default instance or parser.
    @Override
    protected final Object dispatch(int method, Object arg) {
        // Subtracting one maps code 1 to case 0, so code 6 returns the default instance, and any
        // code outside 1 to 6 gets the parser.
        switch (method - 1) {
            case 0:
                // Returns 1 without checking any field.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The class literal gives the element type of the repeated entry list in the
                // schema.
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", StatsEntry.class};
                return buildMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new GraphicsStatsLog$Stats();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                MessageParser parser = PARSER;
                if (parser == null) {
                    // A second read under the class lock means that threads racing past the first
                    // null check still create only one parser.
                    synchronized (GraphicsStatsLog$Stats.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    /** The builder, with the generated adder of entries and getter of the frame count. */
    public static final class Builder extends MessageBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addEntry(com.google.android.wh.proto.StatsEntry entry) {
            // This runs before instance is read, because the cast and the edits below act on the
            // instance as it stands after this call.
            copyOnWrite();
            GraphicsStatsLog$Stats stats = (GraphicsStatsLog$Stats) instance;
            // Only an unmodifiable list, such as the shared empty one, is copied, so later adds
            // reuse the same mutable copy.
            if (!stats.entries.isModifiable()) {
                stats.entries = ProtoHelper.mutableCopy(stats.entries);
            }
            stats.entries.add(entry);
            return this;
        }

        public long getFrameCount() {
            // Reads totalFrames, not the frameCount field.
            return ((GraphicsStatsLog$Stats) instance).totalFrames;
        }
    }
}
