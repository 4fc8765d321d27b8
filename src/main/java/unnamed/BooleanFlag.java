/*
 * Boolean Gservices flag whose compute reads through GservicesHelper.getBoolean, passing the
 * stored default.
 */
package unnamed;

final class BooleanFlag extends GservicesFlag {
    @Override // unnamed.GservicesFlag
    protected final Object compute() {
        return GservicesHelper.getBoolean(GservicesFlag.resolver.resolver, this.name, (Boolean) this.defaultValue);
    }

    public BooleanFlag(String str, Boolean bool) {
        super(str, bool);
    }
}
