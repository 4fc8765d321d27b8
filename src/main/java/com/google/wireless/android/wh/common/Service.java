package com.google.wireless.android.wh.common;

import unnamed.MessageBuilder;
import unnamed.ProtoHelper;
import unnamed.ProtoList2;
import unnamed.ProtoLists;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;
import unnamed.ProtoRawMessageInfo;

/**
 * Holds a service message: exported, name, icon, label, atomName, metadata and intent filters.
 * dynamicMethod serves ProtoHelper's selectors with a constant byte, field info, new instances, a
 * MessageBuilder, DEFAULT_INSTANCE or a parser built once under the class lock.
 */
public final class Service extends ProtoHelper implements ProtoMessageOrBuilder {
    private static volatile ProtoParser PARSER;
    /**
     * Created before the static block, so the registered default is non-null and carries the
     * field-initializer defaults.
     */
    public static final Service DEFAULT_INSTANCE = new Service();
    public boolean exported;
    public String name = "";
    public String icon = "";
    public String label = "";
    /**
     * Both repeated fields start as the shared ProtoLists.EMPTY_LIST instance.
     */
    public ProtoList2<Metadata> metadata = ProtoLists.EMPTY_LIST;
    public String atomName = "";
    public ProtoList2<IntentFilter> intentFilters = ProtoLists.EMPTY_LIST;

    static {
        ProtoHelper.registerDefaultInstance(Service.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so only DEFAULT_INSTANCE and selector 4 create objects.
     */
    private Service() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Case k answers selector k+1; selector 2 and unknown values return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Metadata.class and IntentFilter.class name the element types of the two repeated
                // message fields.
                Object[] fieldInfo = new Object[]{"", "", "", "", "", Metadata.class, "", "", IntentFilter.class};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new Service();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once the parser exists,
                // and the recheck keeps creation to one.
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (Service.class) {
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
}
