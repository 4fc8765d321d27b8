/*
 * Fixed-capacity object pool; the size must be positive, as SimplePool rejects zero or less.
 */
package unnamed;

import android.support.v4.util.Pools;

/**
 * Renamed copy of the support library's Pools.SimplePool.
 */
public class SizedPool<T> extends Pools.SimplePool<T> {
    public SizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
