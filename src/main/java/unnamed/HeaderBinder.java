/*
 * Combine function that writes the latest title into the child fragment's title view and the
 * latest bitmap into its icon view, returning the same fragment.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

// Binds the title and the icon to the current loading fragment.
public final class HeaderBinder implements Function3 {
  public static final HeaderBinder INSTANCE = new HeaderBinder();

  private HeaderBinder() {}

  @Override
  public final Object a(Object fragment, Object second, Object third) {
    AbstractLoadingFragment fragment2 = (AbstractLoadingFragment) fragment;
    String title = (String) second;
    ThumbnailHolder thumbnail = (ThumbnailHolder) third;
    if (!TextUtils.isEmpty(title) && fragment2.titleView != null) {
      fragment2.titleView.setText(title);
      // When the title wraps, both icon dimensions double, for example 48 to 96; ready is set so
      // this happens at most once per fragment.
      if (fragment2.iconView != null && fragment2.titleView.getLineCount() > 1 && !fragment2.ready) {
        fragment2.ready = true;
        fragment2.iconView.getLayoutParams().height += fragment2.iconView.getLayoutParams().height;
        fragment2.iconView.getLayoutParams().width += fragment2.iconView.getLayoutParams().width;
        fragment2.iconView.requestLayout();
      }
    }
    // The initial holder has a null bitmap, so no image is set until setIcon supplies one.
    if (thumbnail.bitmap != null && fragment2.iconView != null) {
      fragment2.iconView.setImageDrawable(new BitmapDrawable(fragment2.v(), thumbnail.bitmap));
    }
    return fragment2;
  }
}
