/*
 * Downloads one icon off the main thread through the fragment's IconDownloader and, back on the
 * main thread, puts it into the given ImageView and makes that view visible; a null bitmap leaves
 * the view unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

final class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {
  final AppInfoFragment fragment;
  final String url;
  final int size;
  final ImageView imageView;

  @Override
  protected final Bitmap doInBackground(Void... voids) {
    return fragment.helper.downloadIcon(url, size);
  }

  @Override
  protected final void onPostExecute(Bitmap bitmap) {
    if (bitmap != null) {
      imageView.setImageBitmap(bitmap);
      imageView.setVisibility(View.VISIBLE);
    }
  }

  public BitmapLoadTask(AppInfoFragment fragment, String url, int size, ImageView imageView) {
    this.fragment = fragment;
    this.url = url;
    this.size = size;
    this.imageView = imageView;
  }
}
