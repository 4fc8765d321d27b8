/*
 * Wraps a Provider2 so that its first non-null result is cached.
 */
package unnamed;

public final class Suppliers {
    public static Provider2 memoize(Provider2 provider2) {
        return new MemoizedSupplier(provider2);
    }
}
