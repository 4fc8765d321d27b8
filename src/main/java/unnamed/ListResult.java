/*
 * Immutable holder of a Status and a list, returned through StatusListResult's a and b. Both
 * references are stored and returned as given, without copying.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.List;

public final class ListResult implements StatusListResult {
   private final Status status;
   private final List items;

   @Override
   public final Status a() {
      return this.status;
   }

   @Override
   public final List b() {
      return this.items;
   }

   public ListResult(Status status, List items) {
      this.status = status;
      this.items = items;
   }
}
