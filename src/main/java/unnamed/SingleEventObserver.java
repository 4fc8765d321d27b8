package unnamed;

/** Forwards a value to the wrapped observer only while the owning event is pending. */
final class SingleEventObserver implements ValueObserver {

    final SingleLiveEvent owner;
    final ValueObserver observer;

    public SingleEventObserver(SingleLiveEvent owner,
            ValueObserver wrapped) {
        this.owner = owner;
        observer = wrapped;
    }

    /**
     * Forwards only the first delivery after a set. Any other observer or repeat delivery is
     * dropped.
     */
    @Override
    public final void onValue(Object victim) {
        // The compare-and-set clears the flag atomically, so exactly one wrapper wins even when
        // several observers are registered.
        if (owner.pending.compareAndSet(true, false)) {
            observer.onValue(victim);
        }
    }
}
