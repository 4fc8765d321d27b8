/*
 * Component interface whose inject method supplies dependencies to a SplitInstallService.
 */
package unnamed;

import com.google.android.instantapps.supervisor.splitinstall.service.SplitInstallService;

public interface SplitInstallServiceInjector {

    void inject(SplitInstallService instance);

}
