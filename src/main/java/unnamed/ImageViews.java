/*
 * Static forward to PermissionUtils for binding a tinted icon, the same call as IconBinder's.
 */
package unnamed;

import android.widget.ImageView;

import com.google.android.instantapps.supervisor.permissions.PermissionUtils;

/** Sets a tinted icon on an image view: PermissionUtils.setPermissionIcon under its caller's name. */
public final class ImageViews {
  private ImageViews() {}

  /**
   * iconResId and colorResId are resource ids; the view is changed in place.
   */
  public static void setTintedImage(ImageView imageView, int iconResId, int colorResId) {
    PermissionUtils.setPermissionIcon(imageView, iconResId, colorResId);
  }
}
