/*
 * Lists the services a settings host activity supplies to its fragments: the API client, the
 * opt-in client and the support action bar.
 */
package unnamed;

public interface SettingsComponents {

    ApiClient getDataSource();

    InstantAppsClient getOptInClient();

    SupportActionBar getSupportActionBar();

    /** getSupportActionBar under its minified name. */
    default ActionBarBase bk() {
        // This compiles only because SupportActionBar is an ActionBarBase.
        return getSupportActionBar();
    }

}
