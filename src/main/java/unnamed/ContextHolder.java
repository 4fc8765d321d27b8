/*
 * Wraps an Android Context in an injectable holder exposing it as a public final field.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
  public final Context context;

  @Injectable
  public ContextHolder(Context context) {
    this.context = context;
  }
}
