package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.Logger;

/**
 * Keeps the given context; one logger is shared by all instances.
 */
public final class NativeLibraryRemover
{
  public static final Logger LOGGER = new Logger("NativeLibraryRemover");
  public final Context context;
  
  @gip
  public NativeLibraryRemover(Context paramContext)
  {
    this.context = paramContext;
  }
}
