/*
 * A Runnable holding a request and a bitmap; run passes the bitmap to the request's handler
 * through setIcon, on whatever thread runs the task.
 */
package unnamed;

import android.graphics.Bitmap;

/** Shows the app's icon on the loading screen of an impersonated opt-in. */
public final class ShowBitmapTask implements Runnable {
  private final OptInErrorHandler request;
  private final Bitmap bitmap;

  public ShowBitmapTask(OptInErrorHandler request, Bitmap bitmap) {
    this.request = request;
    this.bitmap = bitmap;
  }

  @Override
  public final void run() {
    request.handler.setIcon(bitmap);
  }
}
