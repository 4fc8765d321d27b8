/*
 * Defers building its ComponentDelegate and HolderState until the first call to any getter, and
 * passes itself to both. Construction only stores the owner.
 */
package unnamed;

final class LazyComponentHolder implements StateHolder, ComponentHost {

    public ComponentDelegate delegate = null;
    public HolderState holderState = null;
    private final ComponentOwner owner;

    public LazyComponentHolder(ComponentOwner owner) {
        this.owner = owner;
    }

    @Override
    public final ComponentState getState() {
        ensureInitialized();
        return holderState.state;
    }

    @Override
    public final ComponentDelegate getDelegate() {
        ensureInitialized();
        return delegate;
    }

    @Override
    public final ComponentOwner getOwner() {
        ensureInitialized();
        return owner;
    }

    /**
     * Unlike the getters, this method does not call ensureInitialized. A getter or
     * ensureInitialized must run first, or delegate is still null.
     */
    final void registerCallback(ComponentCallback callback) {
        delegate.register(callback);
    }

    // Creates the delegate and its state holder on first use.
    final void ensureInitialized() {
        // Both fields are set together, so testing delegate alone decides whether setup has run.
        if (delegate == null) {
            delegate = new ComponentDelegate(this);
            holderState = HolderState.create(this);
        }
    }

}
