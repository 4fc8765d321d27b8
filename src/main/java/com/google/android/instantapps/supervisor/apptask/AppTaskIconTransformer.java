/*
 * Chooses which icon to pass when an app task is added. When the device reports a 0x0 task
 * thumbnail size and its manufacturer is in a flag-supplied list, the icon is swapped for a shared
 * zero-size bitmap and an event is logged. In every other case the caller's icon is returned
 * unchanged. The zero-size bitmap is made by writing a 1x1 bitmap to a Parcel, zeroing the stored
 * width and height, and reading it back.
 */
package com.google.android.instantapps.supervisor.apptask;

import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Parcel;
import android.util.Size;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.util.LazySingletons;
import com.google.android.instantapps.util.Preconditions;
import com.google.android.instantapps.util.guava.base.Supplier;

import java.util.List;

import javax.inject.Inject;

/**
 * Transforms an app icon bitmap depending on AppTask's thumbnail size and OEM.
 */
public class AppTaskIconTransformer {

  private final BaseLoggingContext loggingContext;
  private final SafePhenotypeFlag<List<String>> addAppTasksWorkaroundOEMs;

  private static final Logger logger = new Logger("AppTaskFetcher");

  /**
   * Shared static supplier of the zero-size bitmap built by getEmptyBitmapHack, used by every
   * transformer instance.
   */
  public static final Supplier<Bitmap> EMPTY_BITMAP = LazySingletons.make(AppTaskIconTransformer::getEmptyBitmapHack);

  @Inject
  public AppTaskIconTransformer(
      BaseLoggingContext loggingContext,
      SafePhenotypeFlag<List<String>> addAppTasksWorkaroundOEMs) {
    this.loggingContext = loggingContext;
    this.addAppTasksWorkaroundOEMs = addAppTasksWorkaroundOEMs;
  }

  public Bitmap transform(ActivityManager activityManager, Bitmap icon) {
    Size appTaskIconSize = activityManager.getAppTaskThumbnailSize();
    boolean noIconSizeSet =
        (appTaskIconSize.getWidth() == 0) && (appTaskIconSize.getHeight() == 0);

    // Uses an exact List.contains on Build.MANUFACTURER, so each flag entry must match the
    // manufacturer string character for character, including case.
    boolean requiresEmptyIcon = addAppTasksWorkaroundOEMs.get().contains(Build.MANUFACTURER);

    if (noIconSizeSet && requiresEmptyIcon) {
      icon = EMPTY_BITMAP.get();
      loggingContext.logEvent(629);
    }
    return icon;
  }

  /**
   * Depends on the Bitmap parcel layout. Four ints are read, the fourth (width) is overwritten
   * with 0, then the fifth (height) is overwritten with 0. The last two ints are read only for the
   * debug log.
   */
  private static Bitmap getEmptyBitmapHack() {
    Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    Parcel parcel = Parcel.obtain();
    bitmap.writeToParcel(parcel, 0);

    parcel.setDataPosition(0);
    int m = parcel.readInt();
    int c = parcel.readInt();
    int a = parcel.readInt();
    int width = parcel.readInt();
    // Steps back 4 bytes, the size of one int, so writeInt replaces the value just read; the next
    // readInt then continues from the following field.
    parcel.setDataPosition(parcel.dataPosition() - 4);
    parcel.writeInt(0);

    int height = parcel.readInt();
    parcel.setDataPosition(parcel.dataPosition() - 4);
    parcel.writeInt(0);

    int r = parcel.readInt();
    int d = parcel.readInt();

    // Rewinds so that createFromParcel reads the whole modified record from its start.
    parcel.setDataPosition(0);
    logger.d(
        "Transforming a %dx%d bitmap (m:%d, c:%d, a:%d, r:%d, d:%d) into a 0x0 empty bitmap.",
        width, height, m, c, a, r, d);

    Bitmap empty = Bitmap.CREATOR.createFromParcel(parcel);
    // Guards the layout assumption: if the zeroed ints were not the width and height, the bitmap
    // is not 0x0 and checkArgument throws.
    Preconditions.checkArgument(empty.getHeight() == 0 && empty.getWidth() == 0);
    return empty;
  }
}
