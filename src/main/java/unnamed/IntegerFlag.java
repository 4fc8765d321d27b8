package unnamed;

import android.content.ContentResolver;

final class IntegerFlag extends GservicesFlag {
    @Override // unnamed.GservicesFlag
    protected final Object compute() {
        int value = ((Integer) this.defaultValue).intValue();
        ContentResolver contentResolver = GservicesFlag.resolver.resolver;
        // The version token is read before the cache and the raw value, and is stored with the
        // parsed result.
        Object versionToken = GservicesHelper.getVersionToken(contentResolver);
        Integer cached = (Integer) GservicesHelper.getCached(GservicesHelper.integerCache, this.name, value);
        if (cached != null) {
            return cached;
        }
        // Not cached yet: parse the raw value and store the result (null if absent or unparsable).
        String raw = GservicesHelper.getRawString(contentResolver, this.name);
        Integer parsed = null;
        if (raw != null) {
            try {
                value = Integer.parseInt(raw);
                parsed = Integer.valueOf(value);
            } catch (NumberFormatException e) {
            }
        }
        // A missing or unparsable value caches null and returns the default. For example, a raw
        // value of "abc" returns the default unchanged.
        GservicesHelper.putCached(versionToken, GservicesHelper.integerCache, this.name, parsed);
        return Integer.valueOf(value);
    }

    public IntegerFlag(String name, Integer defaultValue) {
        super(name, defaultValue);
    }
}
