/*
 * A string flag that keeps its display name and its lookup key separate; getValue reads the key
 * through GservicesHelper and falls back to the given default.
 */
package unnamed;

public final class StringFlag3 extends Flag {
    final String key;
    final String defaultValue;

    public StringFlag3(String name, String key, String defaultValue) {
        super(name);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final String getValue() {
        return GservicesHelper.getString(Flag.sharedContext.resolver, this.key, this.defaultValue);
    }
}
