/*
 * acquire and release share one lock; a size of zero or less makes construction throw
 * IllegalArgumentException.
 */
package unnamed;

import android.support.v4.util.Pools;

/**
 * Renamed copy of the support library's Pools.SynchronizedPool.
 */
public class FixedSizePool<T> extends Pools.SynchronizedPool<T> {
    public FixedSizePool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
