package unnamed;

import com.google.android.gms.common.api.CommonStatusCodes;

/** Play services' CommonStatusCodes under its minified name (a = getStatusCodeString). */
public final class bar extends CommonStatusCodes {
    private bar() {}

    public static String a(int statusCode) {
        return getStatusCodeString(statusCode);
    }
}
