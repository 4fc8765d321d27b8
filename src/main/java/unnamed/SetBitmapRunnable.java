/*
 * Runnable that sets the stored bitmap as the current view's icon and skips the update when no
 * view is attached. The bitmap is passed as given, without a null check.
 */
package unnamed;

import android.graphics.Bitmap;

public final class SetBitmapRunnable implements Runnable {
  public final LaunchController supervisor;

  public final Bitmap bitmap;


  public SetBitmapRunnable(LaunchController supervisor, Bitmap bitmap) {
    this.supervisor = supervisor;
    this.bitmap = bitmap;
  }

  @Override
  public void run() {
    LaunchController supervisor = this.supervisor;
    Bitmap bitmap = this.bitmap;
    PreLaunchView view = supervisor.getCurrentActivity();
    if (view != null) {
      view.setIcon(bitmap);
    }
  }
}
