/*
 * A Result that also exposes OptInInfo through getOptInInfo.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.instantapps.internal.OptInInfo;

public interface OptInInfoResult extends Result {
    OptInInfo getOptInInfo();
}
