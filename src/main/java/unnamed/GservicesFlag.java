/*
 * Base for named flags whose value comes from a subclass's compute, which reads through the shared
 * static ResolverHolder. On a SecurityException, get retries once with the Binder calling identity
 * cleared. If the retry also fails, it returns the default. Factory methods build the integer,
 * string and boolean variants.
 */
package unnamed;

import android.os.Binder;
import android.util.Log;

public abstract class GservicesFlag {
    public static final Object NO_VALUE = new Object();
    /**
     * Must be assigned before any get; otherwise getInternal throws NullPointerException and get
     * lets it propagate.
     */
    public static ResolverHolder resolver = null;
    protected final Object defaultValue;
    protected final String name;

    public final Object get() {
        try {
            return getInternal();
        } catch (SecurityException unused) {
            // The retry runs under this process's own identity. The token is restored in finally,
            // even when the retry returns a value.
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

    public static GservicesFlag integerFlag(String name, Integer defaultValue) {
        return new IntegerFlag(name, defaultValue);
    }

    public static GservicesFlag stringFlag(String name, String defaultValue) {
        return new StringFlag2(name, defaultValue);
    }

    public static GservicesFlag booleanFlag(String name, boolean defaultValue) {
        return new BooleanFlag(name, defaultValue);
    }

    public final Object getInternal() {
        if (resolver != null) {
            return compute();
        }
        throw new NullPointerException();
    }

    protected abstract Object compute();

    protected GservicesFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
