/*
 * A flag for the fixed "android_id" key, read as a long through GservicesHelper with the given
 * default.
 */
package unnamed;

final class LongFlag extends Flag {
    final Long defaultValue;

    public LongFlag(Long defaultValue) {
        super("android_id");
        this.defaultValue = defaultValue;
    }

    @Override
    protected final Object getValue() {
        return GservicesHelper.getLong(Flag.sharedContext.resolver, "android_id", this.defaultValue);
    }
}
