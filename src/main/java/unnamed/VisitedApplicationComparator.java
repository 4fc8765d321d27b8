/*
 * Orders VisitedApplication objects by packageName with String.compareTo, which compares UTF-16
 * code units, so uppercase letters sort before lowercase. A null package name throws
 * NullPointerException.
 */
package unnamed;

import com.google.android.gms.instantapps.internal.VisitedApplication;

import java.util.Comparator;

public final class VisitedApplicationComparator implements Comparator {
   @Override
   public final int compare(Object app1, Object app2) {
      VisitedApplication first = (VisitedApplication)app1;
      VisitedApplication second = (VisitedApplication)app2;
      return first.packageName.compareTo(second.packageName);
   }
}
