package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.List;

/**
 * Immutable pairing of a Status with the visited-application list delivered by
 * VisitedAppsCallback. getList returns the same list reference it was given.
 */
final class ListResultImpl implements InstantAppsListResult {
   final List items;
   final Status status;

   public ListResultImpl(List items, Status status) {
      this.items = items;
      this.status = status;
   }

   @Override
   public final Status getStatus() {
      return this.status;
   }

   @Override
   public final List getList() {
      return this.items;
   }
}
