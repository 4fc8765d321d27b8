package unnamed;

import android.content.ContentResolver;

final class IntegerFlag extends GservicesFlag {
    @Override // unnamed.GservicesFlag
    protected final Object compute() {
        String str = this.name;
        int intValue = ((Integer) this.defaultValue).intValue();
        ContentResolver contentResolver = GservicesFlag.resolver.resolver;
        // The version token is read before the cache and the raw value, and is stored with the
        // parsed result.
        Object c = GservicesHelper.getVersionToken(contentResolver);
        Integer num = (Integer) GservicesHelper.getCached(GservicesHelper.integerCache, str, intValue);
        if (num != null) {
            return num;
        }
        // Not cached yet: parse the raw value and store the result (null if absent or unparsable).
        String d = GservicesHelper.getRawString(contentResolver, str);
        Integer num2 = null;
        if (d != null) {
            try {
                intValue = Integer.parseInt(d);
                num2 = Integer.valueOf(intValue);
            } catch (NumberFormatException e) {
            }
        }
        // A missing or unparsable value caches null and returns the default. For example, a raw
        // value of "abc" returns intValue unchanged.
        GservicesHelper.putCached(c, GservicesHelper.integerCache, str, num2);
        return Integer.valueOf(intValue);
    }

    public IntegerFlag(String str, Integer num) {
        super(str, num);
    }
}
