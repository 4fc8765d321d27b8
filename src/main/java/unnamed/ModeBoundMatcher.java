/*
 * Adapts ConfigRegistry.matchWithMode to the two-list predicate interface, fixing the mode given
 * at construction and always passing 1 as the final argument.
 */
package unnamed;

import java.util.ArrayList;

final class ModeBoundMatcher
  implements ListPairPredicate
{
  final ConfigRegistry outer;
  final int mode;
  
  public ModeBoundMatcher(ConfigRegistry paramConfigRegistry, int paramInt)
  {
    this.outer = paramConfigRegistry;
    this.mode = paramInt;
  }
  
  @Override
  public final boolean matches(ArrayList paramArrayList1, ArrayList paramArrayList2)
  {
    return this.outer.matchWithMode(paramArrayList1, paramArrayList2, this.mode, 1);
  }
}
