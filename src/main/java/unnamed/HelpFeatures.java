/*
 * Declares four shared Feature constants, each created once when the class loads and identified
 * only by its fixed name string.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class HelpFeatures {
    public static final Feature DEVICE_ENABLED_API = new Feature("device_enabled_api");
    public static final Feature INSTANT_APP_REMOVED_API = new Feature("instant_app_removed_api");
    public static final Feature INSTANT_APP_INSTALLED_API = new Feature("instant_app_installed_api");
    public static final Feature INSTANT_APP_UNINSTALLED_API = new Feature("instant_app_uninstalled_api");
}
