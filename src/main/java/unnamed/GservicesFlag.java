package unnamed;

import android.os.Binder;
import android.util.Log;

public abstract class GservicesFlag {
    public static final Object NO_VALUE = new Object();
    /**
     * Must be set before any flag is read. While it is null, getInternal throws
     * NullPointerException, and get does not catch that.
     */
    public static ResolverHolder resolver = null;
    protected final Object defaultValue;
    protected final String name;

    /**
     * On a SecurityException, the read is retried once with the calling identity cleared, and the
     * identity is always restored afterwards. A second SecurityException is logged and
     * defaultValue is returned.
     */
    public final Object get() {
        try {
            return getInternal();
        } catch (SecurityException unused) {
            long token = Binder.clearCallingIdentity();
            try {
                try {
                    return getInternal();
                } catch (SecurityException e) {
                    Log.e("GservicesValue", "Could not get Gservices value.", e);
                    return this.defaultValue;
                }
            } finally {
                Binder.restoreCallingIdentity(token);
            }
        }
    }

    public static GservicesFlag integerFlag(String str, Integer num) {
        return new IntegerFlag(str, num);
    }

    public static GservicesFlag stringFlag(String str, String str2) {
        return new StringFlag2(str, str2);
    }

    public static GservicesFlag booleanFlag(String str, boolean z) {
        return new BooleanFlag(str, z);
    }

    public final Object getInternal() {
        ResolverHolder resolverHolder = resolver;
        if (resolverHolder != null) {
            return compute();
        }
        throw new NullPointerException();
    }

    protected abstract Object compute();

    protected GservicesFlag(String str, Object obj) {
        this.name = str;
        this.defaultValue = obj;
    }
}
