/*
 * Holds an Android Context and a name in final fields, injected.
 */
package unnamed;

import android.content.Context;

public final class PhenotypeContext {
  public final Context context;
  public final String name;

  @InjectConstructor
  public PhenotypeContext(Context context, String name) {
    this.context = context;
    this.name = name;
  }
}
