/*
 * Data subclass built straight from a key-value map, adding nothing else.
 */
package unnamed;

import androidx.work.Data;

import java.util.Map;

/**
 * Renamed copy of WorkManager's Data.
 */
public final class WorkData extends Data {
    public WorkData(Map<String, ?> values) {
        super(values);
    }
}
