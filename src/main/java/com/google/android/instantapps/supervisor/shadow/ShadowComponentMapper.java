package com.google.android.instantapps.supervisor.shadow;

import android.content.ComponentName;
import android.support.v4.util.Pools;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Class that manages pool of shadow components to be used by real service or activities.
 */
public class ShadowComponentMapper {
    /**
     * Shadow classes taken from here are never returned to it by this class. Freed shadows are
     * reused through componentToShadow instead.
     */
    private final Pools.Pool shadowPool;
    /**
     * Insertion order doubles as recency: acquire moves a reused entry to the end, so the oldest
     * entries are checked first for recycling.
     */
    private final LinkedHashMap<ComponentName, AcquiredShadowData> componentToShadow;

    /**
     * Constructor that takes in pool of available shadow components that will be used.
     */
    public ShadowComponentMapper(final Pools.Pool shadowPool) {
        this.shadowPool = shadowPool;
        this.componentToShadow = new LinkedHashMap();
    }

    /**
     * Acquires shadow component for given real service or activity.
     * @param component real component to acquire shadow component for.
     * @param listener listener that should be notified when component mapping is reclaimed.
     * @return acquired shadow component or null if none could be acquired
     */
    public synchronized Class acquire(final ComponentName component, final ShadowRecycleListener listener) {
        // A component that already holds a shadow gets the same class back. The listener passed
        // now is ignored, and the one from the first acquire stays.
        final AcquiredShadowData acquiredShadowData = componentToShadow.get(component);
        if (acquiredShadowData != null) {
            acquiredShadowData.activate();
            // Removing and re-putting moves the entry to the end of the insertion order, marking
            // it most recently used.
            componentToShadow.remove(component);
            componentToShadow.put(component, acquiredShadowData);
            return acquiredShadowData.shadowClass;
        }

        // A fresh pool entry is preferred over taking one from another component.
        final Class pooled = (Class) shadowPool.acquire();
        if (pooled != null) {
            componentToShadow.put(component, new AcquiredShadowData(pooled, listener));
            return pooled;
        }

        // The pool is empty, so take the shadow of the oldest inactive component. The result stays
        // null when every mapping is active.
        Class acquiredClass = null;
        final Iterator<Map.Entry<ComponentName, AcquiredShadowData>> iteratorRecyclable = componentToShadow.entrySet().iterator();
        while(iteratorRecyclable.hasNext()) {
            final Map.Entry<ComponentName, AcquiredShadowData> next = iteratorRecyclable.next();
            if (next.getValue().isActive) {
                // Skip if active
                continue;
            } else {
                // Notify that shadow component is being recycled
                next.getValue().listener.onRecycle(next.getKey());

                // Remove current ties
                iteratorRecyclable.remove();

                // Redirect component to newly acquired
                componentToShadow.put(component, new AcquiredShadowData(next.getValue().shadowClass, listener));
                acquiredClass = next.getValue().shadowClass;
                break;
            }
        }

        // Null here means every shadow is in use.
        return acquiredClass;
    }

    /**
     * Releases shadow component so that it can be put into recycling pool.
     *
     * @param component real component that used to have shadow component acquired.
     */
    public synchronized void release(final ComponentName component) {
        // The mapping is kept, so a later acquire for the same component returns the same class
        // until it is recycled.
        componentToShadow.get(component).deactivate();
    }

    private class AcquiredShadowData {
        public final Class shadowClass;
        public final ShadowRecycleListener listener;
        /**
         * True from creation until release. Only inactive entries are eligible for recycling.
         */
        boolean isActive;

        public AcquiredShadowData(final Class shadowClass, final ShadowRecycleListener listener) {
            this.shadowClass = shadowClass;
            this.listener = listener;
            isActive = true;
        }

        public void activate() {
            this.isActive = true;

        }

        public void deactivate() {
            this.isActive = false;

        }
    }

    /**
     * Listens to when shadow components have had their data taken away due to recycling.
     */
    public interface ShadowRecycleListener {
        void onRecycle(ComponentName component);
    }
}
