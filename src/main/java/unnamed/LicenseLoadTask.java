/*
 * Background task that reads the raw licenses resource into one string and shows it in an
 * OpenSourceLicensesActivity. doInBackground reads the resource through the activity's
 * licenseProvider.wrapStream and returns the text. onPostExecute puts the text in the text view
 * and swaps the loading view for the content view.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.google.android.instantapps.supervisor.R;
import com.google.android.instantapps.supervisor.ui.settings.OpenSourceLicensesActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class LicenseLoadTask extends AsyncTask {
   final OpenSourceLicensesActivity activity;
   final TextView textView;
   final View contentView;
   final View loadingView;

   @Override
   protected final Object doInBackground(Object[] dontCare) {
      OpenSourceLicensesActivity activity = this.activity;
      // The resources close in reverse order: reader, wrapped stream, then raw stream.
      // InputStreamReader here uses the platform default charset.
      try (InputStream rawStream = activity.getResources().openRawResource(R.raw.licenses);
           InputStream stream = activity.licenseProvider.wrapStream(rawStream);
           BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
         StringBuilder builder = new StringBuilder();
         char[] buffer = new char[2048];

         while(true) {
            int read = reader.read(buffer);
            if(read == -1) {
               return builder.toString();
            }

            // Only the count actually read is appended, so a short final chunk adds no stale
            // characters from the 2048-char buffer.
            builder.append(buffer, 0, read);
         }
      } catch (IOException e) {
         // A read failure becomes an unchecked exception on the background thread, so
         // onPostExecute does not run.
         throw new RuntimeException("Unable to read licenses file.", e);
      }
   }

   @Override
   protected final void onPostExecute(Object result) {
      String text = (String)result;
      super.onPostExecute(text);
      this.textView.setText(text);
      this.contentView.setVisibility(View.VISIBLE);
      this.loadingView.setVisibility(View.GONE);
   }

   public LicenseLoadTask(OpenSourceLicensesActivity activity, TextView textView, View contentView, View loadingView) {
      super();
      this.activity = activity;
      this.textView = textView;
      this.contentView = contentView;
      this.loadingView = loadingView;
   }
}
