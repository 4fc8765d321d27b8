/*
 * Failure that carries the log event to record and the Status to report for a failed pre-launch
 * lookup.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class PreLaunchFailureException extends Exception {
   public final LogEvent event;
   public final Status status;

   public PreLaunchFailureException(LogEvent event, Status status) {
      this.event = event;
      this.status = status;
   }
}
