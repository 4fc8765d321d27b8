/*
 * A message of three int fields, intervalSeconds, maxAge and retryCount, with a shared
 * DEFAULT_INSTANCE that the static block creates and registers with ProtoHelper. Unlike its
 * sibling messages it has a nested Builder, which dispatchOperation returns for code 5. Each
 * setter writes one field into the builder's instance and returns the builder, so calls chain.
 */
package com.google.android.instantapps.supervisor.proto;

import unnamed.MessageBuilder;
import unnamed.ProtoRawMessageInfo;
import unnamed.ProtoHelper;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;

public final class AutoClean extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final AutoClean DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public int intervalSeconds;
    public int maxAge;
    public int retryCount;

    private AutoClean() {
    }

    static {
        AutoClean autoClean = new AutoClean();
        DEFAULT_INSTANCE = autoClean;
        ProtoHelper.registerDefaultInstance(AutoClean.class, autoClean);
    }

    @Override
    protected final Object dispatchOperation(int operation, Object arg) {
        Object[] objArr;
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                objArr = new Object[]{"", "", ""};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new AutoClean();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and is checked again inside the class lock, so racing threads
                // still create a single ProtoRawMessageInfo, and every later call skips the lock.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (AutoClean.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoRawMessageInfo(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    public static AutoClean getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /** The builder, with the generated setters of the three fields. */
    public static final class Builder extends MessageBuilder {
        /**
         * Every Builder starts from DEFAULT_INSTANCE, whether dispatchOperation makes it or code
         * in the same package does.
         */
        Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setIntervalSeconds(int value) {
            // copyOnWrite runs before each field write, and none of these setters writes the
            // instance without calling it first.
            copyOnWrite();
            ((AutoClean) instance).intervalSeconds = value;
            return this;
        }

        public Builder setMaxAge(int value) {
            copyOnWrite();
            ((AutoClean) instance).maxAge = value;
            return this;
        }

        public Builder setRetryCount(int value) {
            copyOnWrite();
            ((AutoClean) instance).retryCount = value;
            return this;
        }
    }
}
