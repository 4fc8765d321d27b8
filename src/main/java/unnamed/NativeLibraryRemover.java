/*
 * Holds an injected Context, with a static Logger tagged "NativeLibraryRemover" that is shared by
 * all instances.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.Logger;

import javax.inject.Inject;

public final class NativeLibraryRemover
{
  public static final Logger LOGGER = new Logger("NativeLibraryRemover");
  public final Context context;
  
  @Inject
  public NativeLibraryRemover(Context paramContext)
  {
    this.context = paramContext;
  }
}
