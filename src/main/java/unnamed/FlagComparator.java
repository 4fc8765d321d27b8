/*
 * Comparator that orders AtomReferences by their enabled flag, disabled before enabled. Equal
 * flags compare as 0, so a stable sort keeps their earlier order.
 */
package unnamed;

import java.util.Comparator;

public final class FlagComparator implements Comparator {

  public static final FlagComparator INSTANCE = new FlagComparator();

  private FlagComparator() {}

  @Override
  public final int compare(Object a, Object b) {
    AtomReference reference1 = (AtomReference) a;
    AtomReference reference2 = (AtomReference) b;
    boolean isEnabled1 = reference1.enabled;
    boolean isEnabled2 = reference2.enabled;
    return isEnabled1 == isEnabled2 ? 0 : (isEnabled1 ? 1 : -1);
  }
}
