/*
 * Long Gservices flag keyed android_id. It is read through GservicesHelper.getLong, passing the
 * constructor's value as the default.
 */
package unnamed;

public final class AndroidIdFlag extends GservicesFlag {
    @Override // unnamed.GservicesFlag
    protected final Object compute() {
        return GservicesHelper.getLong(GservicesFlag.resolver.resolver, this.name, (Long) this.defaultValue);
    }

    public AndroidIdFlag(Long l) {
        super("android_id", l);
    }
}
