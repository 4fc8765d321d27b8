package com.google.android.wh.proto;

import unnamed.ArrayProtoList;
import unnamed.BaseMessage;
import unnamed.DefaultParser;
import unnamed.MessageAccessor;
import unnamed.MessageBuilder;
import unnamed.MessageParser;
import unnamed.ProtoList;
import unnamed.StatsEntry;

public final class GraphicsStatsLog$Stats extends BaseMessage implements MessageAccessor {
    private static volatile MessageParser PARSER;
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
    public ProtoList entries = ArrayProtoList.EMPTY;

    static {
        registerDefault(GraphicsStatsLog$Stats.class, DEFAULT_INSTANCE);
    }

    private GraphicsStatsLog$Stats() {
    }

    // Dispatches on the requested operation: initialization state, schema info, new instance, builder, default instance or parser.
    @Override
    protected final Object dispatch(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", StatsEntry.class};
                return buildMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new GraphicsStatsLog$Stats();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                MessageParser parser = PARSER;
                if (parser == null) {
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
}
