package unnamed;

import java.util.ArrayList;

/** A predicate for a combination of two lists */
interface ListPairPredicate {

  /**
   * Both lists are raw ArrayLists, so element types are not checked.
   */
  boolean test(ArrayList list1, ArrayList list2);
}
