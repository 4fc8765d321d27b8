/*
 * Exposes one shared ReflectionUtilsProvider through a public static field.
 */
package unnamed;

public final class ReflectionUtilsModule {
    public static final ReflectionUtilsProvider reflectionUtilsProvider = new ReflectionUtilsProvider();
}
