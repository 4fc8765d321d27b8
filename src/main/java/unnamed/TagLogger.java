/*
 * Holds a log tag string and hands out one shared instance per class simple name from a concurrent
 * map. It also provides a String.format wrapper.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TagLogger {
    public final String tag;
    protected static final Map TAGS = new ConcurrentHashMap();

    public static TagLogger forClass(Class cls) {
        String simpleName = cls.getSimpleName();
        Map map = TAGS;
        TagLogger tagLogger;
        // Keyed by simple name, so classes in different packages with the same simple name share
        // one instance.
        if (map.containsKey(simpleName)) {
            tagLogger = (TagLogger) map.get(simpleName);
        } else {
            tagLogger = new TagLogger(simpleName);
            map.put(simpleName, tagLogger);
        }
        return tagLogger;
    }

    public static String format(String str, Object... objArr) {
        String format = String.format(str, objArr);
        return format == null ? "" : format;
    }

    public TagLogger(String str) {
        this.tag = str;
    }
}
