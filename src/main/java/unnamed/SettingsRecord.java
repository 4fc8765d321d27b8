/*
 * Settings message with interval, mode, retention, id and a list of long levels, driven by the
 * integer operation codes of invokeOperation. The empty DEFAULT_INSTANCE built and registered at
 * class load backs new instances, builders and the single parser.
 */
package unnamed;

public final class SettingsRecord extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final SettingsRecord DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public int interval;
    /**
     * mode starts at 5, not 0, so both DEFAULT_INSTANCE and each new record carry 5 until changed.
     */
    public int mode = 5;
    public int retention;
    public int settingsId;
    public ProtoList<Long> levels;

    static {
        SettingsRecord settingsRecord;
        settingsRecord = new SettingsRecord();
        DEFAULT_INSTANCE = settingsRecord;
        ProtoHelper.registerDefault(SettingsRecord.class, settingsRecord);
    }

    private SettingsRecord() {
        // levels begins as the shared ProtoListDefaults.EMPTY list.
        this.levels = ProtoListDefaults.EMPTY;
    }

    @Override
    protected final Object invokeOperation(int i, Object obj) {
        Object result;
        // e.g. code 1 → case 0 → byte 1, and code 2 → default → null.
        switch (i - 1) {
            case 0:
                result = (byte) 1;
                break;
            case 2:
                // SettingsFieldValidator.INSTANCE is the last of the six table entries.
                Object[] objects = {"", "", "", "", "", SettingsFieldValidator.INSTANCE};
                result = ProtoHelper.buildMessageInfo(DEFAULT_INSTANCE, "", objects);
                break;
            case 3:
                result = new SettingsRecord();
                break;
            case 4:
                result = new MessageBuilder(DEFAULT_INSTANCE);
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            case 6:
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    // The lock is taken only while PARSER is still null; the inner check keeps
                    // creation to one.
                    synchronized (SettingsRecord.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new ProtoRawMessageInfo(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                result = protoParser;
                break;
            default:
                result = null;
                break;
        }
        return result;
    }
}
