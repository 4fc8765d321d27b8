// Stand-in for androidx.work.Data (work-runtime AAR): the key-value input of a work request,
// under the minified name its callers use: b(key) is getString.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public class Data {
    private final Map<String, Object> values;

    public Data(Map<String, ?> values) {
        this.values = new HashMap<>(values);
    }

    public String b(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }
}
