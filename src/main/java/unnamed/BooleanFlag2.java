/*
 * A boolean flag tied to one fixed key. Its value is read through GservicesHelper from the shared
 * context's resolver, and the constructor's default is the fallback.
 */
package unnamed;

public final class BooleanFlag2 extends Flag {
    final String name;
    final Boolean defaultValue;

    public BooleanFlag2(Boolean defaultValue) {
        super("playcommon.play_log_server_url_proto_v2_value");
        this.name = "playcommon.play_log_server_url_proto_v2_value";
        this.defaultValue = defaultValue;
    }

    @Override
    public final Boolean getValue() {
        return GservicesHelper.getBoolean(Flag.sharedContext.resolver, this.name, this.defaultValue);
    }
}
