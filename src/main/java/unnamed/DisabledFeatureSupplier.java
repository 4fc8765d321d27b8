/*
 * Supplier whose get always throws NullPointerException; the static disabled method returns false.
 */
package unnamed;

public final class DisabledFeatureSupplier implements Provider2 {

    @Override
    public final Object get() {
        throw null;
    }

    public static final Boolean disabled() {
        return false;
    }
}
