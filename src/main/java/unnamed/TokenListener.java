/*
 * Single-method callback that is handed an InstallStatus.
 */
package unnamed;

public interface TokenListener {
    void onToken(InstallStatus installStatus);
}
