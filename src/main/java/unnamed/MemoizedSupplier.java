/*
 * Caches its delegate's first non-null result under a synchronized get. A null result is not
 * cached, so the delegate is called again next time.
 */
package unnamed;

final class MemoizedSupplier implements Provider2 {
    final Provider2 delegate;
    private volatile Object value;

    public MemoizedSupplier(Provider2 provider2) {
        this.delegate = provider2;
    }

    @Override // unnamed.Provider2
    public final synchronized Object get() {
        if (this.value == null) {
            this.value = this.delegate.get();
        }
        return this.value;
    }
}
