/*
 * Builds the four public flags once, when the class is first initialized. Three are string flags
 * whose lookup key equals their name, and one is a boolean flag that defaults to true. No value is
 * fetched until getValue is called.
 */
package unnamed;

public final class Flags {
    public static final Flag FORMAT_KEY;
    public static final Flag FORMAT_VALUE;
    public static final Flag PROTO_V2_KEY;
    public static final Flag PROTO_V2_VALUE;

    static {
        FlagContext context = Flag.sharedContext;
        new LongFlag(Long.valueOf(0));
        Boolean defaultValue = Boolean.valueOf(true);
        FORMAT_KEY = Flag.createStringFlag("playcommon.play_log_server_url_format_key", "format");
        FORMAT_VALUE = Flag.createStringFlag("playcommon.play_log_server_url_format_value", "raw");
        PROTO_V2_KEY = Flag.createStringFlag("playcommon.play_log_server_url_proto_v2_key", "proto_v2");
        // The key of this flag is fixed inside BooleanFlag2; only the default comes from here.
        PROTO_V2_VALUE = new BooleanFlag2(defaultValue);
    }
}
