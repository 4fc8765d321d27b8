/*
 * String Gservices flag whose compute reads through GservicesHelper.getString, passing the default
 * given at construction.
 */
package unnamed;

final class StringFlag2 extends GservicesFlag {
    @Override // unnamed.GservicesFlag
    protected final Object compute() {
        return GservicesHelper.getString(GservicesFlag.resolver.resolver, this.name, (String) this.defaultValue);
    }

    public StringFlag2(String name, String defaultValue) {
        super(name, defaultValue);
    }
}
