/*
 * A Result carrying a list, which getList returns untyped.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

import java.util.List;

public interface InstantAppsListResult extends Result {
    List getList();
}
