/*
 * Static helpers: putValue writes into a map the caller owns, and fromMap wraps that map in
 * WorkData.
 */
package unnamed;

import java.util.Map;

/**
 * Renamed copy of WorkManager's Data.Builder: values are put into a map, which fromMap turns into
 * WorkData.
 */
public final class WorkDataHelper {
    private WorkDataHelper() {}

    public static void putValue(String key, Object value, Map map) {
        // A repeated key overwrites the earlier value, as Map.put does.
        map.put(key, value);
    }

    public static WorkData fromMap(Map map) {
        return new WorkData(map);
    }
}
