/*
 * Holds one shared FontConfigProvider instance, created when the class loads.
 */
package unnamed;

public final class FontConfigModule {
   public static final FontConfigProvider INSTANCE = new FontConfigProvider();
}
