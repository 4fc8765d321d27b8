/*
 * Defines a manifest metadata entry as a message built on ProtoHelper, holding two ints, a
 * boolean, a float and two strings. The default instance is created and registered in the static
 * block. dispatch returns message info, fresh instances, builders, that default and a parser built
 * on first use.
 */
package com.google.android.gms.instantapps.manifest;

import unnamed.MessageBuilder;
import unnamed.ProtoRawMessageInfo;
import unnamed.ProtoHelper;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;

public final class Metadata
        extends ProtoHelper
        implements ProtoMessageOrBuilder {
    public static final Metadata DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public int d;
    public int b;
    public boolean e;
    public float f;
    /**
     * Only the two strings get explicit starting values; the numbers and the boolean keep Java's
     * zero and false.
     */
    public String a = "";
    public String c = "";

    static {
        Metadata metadata = new Metadata();
        DEFAULT_INSTANCE = metadata;
        ProtoHelper.registerDefaultInstance(Metadata.class, metadata);
    }

    /** The default instance under the name the manifest converters use. */
    public static final Metadata g = DEFAULT_INSTANCE;

    @Override
    protected final Object dispatch(int method, Object arg) {
        // Selects by method - 1: 1 gives byte 1, 3 message info, 4 a new instance, 5 a builder, 6
        // the default and 7 the parser; 2 and others give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // There are no Class entries, since no field here is a list of messages.
                Object[] objects = {"", "", "", "", "", ""};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Metadata();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked: the volatile PARSER is tested again under the lock, so only one
                // parser is created.
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (Metadata.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new ProtoRawMessageInfo(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                return null;
        }
    }

    private Metadata() {
    }
}
