/*
 * Defines the top-level message, which holds a label string and a repeated list of Stats messages,
 * and registers its own default instance. Its dispatch follows the same operation codes as Stats
 * and builds its parser lazily in the same way. Unlike Stats, it returns a plain MessageBuilder,
 * so it offers no typed adders.
 */
package com.google.android.wh.proto;

import unnamed.ArrayProtoList;
import unnamed.BaseMessage;
import unnamed.DefaultParser;
import unnamed.MessageAccessor;
import unnamed.MessageBuilder;
import unnamed.MessageParser;
import unnamed.ProtoList;

public final class GraphicsStatsLog extends BaseMessage implements MessageAccessor {
    private static volatile MessageParser PARSER;
    public static final GraphicsStatsLog DEFAULT_INSTANCE = new GraphicsStatsLog();
    public int bitField0;
    public String label = "";
    /**
     * Begins as the shared empty list.
     */
    public ProtoList<GraphicsStatsLog$Stats> entries = ArrayProtoList.EMPTY;

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in source
        // order.
        registerDefault(GraphicsStatsLog.class, DEFAULT_INSTANCE);
    }

    private GraphicsStatsLog() {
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
                // The final class literal names Stats as the element type of the entries list.
                Object[] objects = {"", "", "", GraphicsStatsLog$Stats.class};
                return buildMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new GraphicsStatsLog();
            case 4:
                // A plain builder over the default instance, because this class defines no Builder
                // of its own.
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                MessageParser parser = PARSER;
                if (parser == null) {
                    // Locking on the class and re-reading PARSER make sure that only one
                    // DefaultParser is ever stored.
                    synchronized (GraphicsStatsLog.class) {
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
