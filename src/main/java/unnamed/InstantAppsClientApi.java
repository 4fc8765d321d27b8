/*
 * A static-only holder whose API is the same object as InstantApps.API.
 */
package unnamed;

/** InstantApps.API under the class name its callers use. */
public final class InstantAppsClientApi {
    public static final ApiDescriptor API = InstantApps.API;

    private InstantAppsClientApi() {
    }
}
