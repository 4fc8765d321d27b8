package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Status values used by the help API.
 * ERROR_STATUS - To notify errors on calls.
 */
public final class HelpStatus {
    /**
     * Shared error status set on a help operation whose service call fails.
     */
    public static final Status ERROR_STATUS = new Status(13);

}
