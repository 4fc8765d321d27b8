/*
 * Holds one shared OptInActivityClassProvider, created when this class is initialised.
 */
package unnamed;

public final class OptInActivityClassHolder {
    public static final OptInActivityClassProvider instance = new OptInActivityClassProvider();
}
