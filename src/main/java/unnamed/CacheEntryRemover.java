/*
 * Holds one CacheStore and hands each remove call's int straight to that store's remove.
 */
package unnamed;

/** Forwards a value to {@link CacheStore#remove(int)}. */
public final class CacheEntryRemover {
    public CacheEntryRemover(CacheStore cacheStore) {
        this.cacheStore = cacheStore;
    }

    public final CacheStore cacheStore;

    public final void remove(int versionId) {
        cacheStore.remove(versionId);
    }

}
