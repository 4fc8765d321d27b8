/*
 * A static-only holder whose API is the same object as InstantApps.API.
 */
package unnamed;

/** InstantApps.API under the class name its callers use. */
public final class InstantAppsApis {
    public static final ApiDescriptor API = InstantApps.API;

    private InstantAppsApis() {
    }
}
