/*
 * Orders Component objects by ascending offset through one shared instance; both arguments are
 * cast to Component, so any other type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

final class ComponentOffsetComparator implements Comparator {
   public static final ComponentOffsetComparator INSTANCE = new ComponentOffsetComparator();

   private ComponentOffsetComparator() {
   }

   @Override
   public final int compare(Object first, Object second) {
      Component firstComponent = (Component)first;
      Component secondComponent = (Component)second;
      // Reading a static field makes sure ApkAssembler is initialized.
      int classInit = ApkAssembler.classInit;
      long firstOffset = firstComponent.offset;
      long secondOffset = secondComponent.offset;
      // Compares explicitly instead of subtracting, since a long difference can overflow; offsets
      // 5 and 9 give -1, equal offsets give 0.
      return firstOffset < secondOffset ? -1 : (firstOffset == secondOffset ? 0 : 1);
   }
}
