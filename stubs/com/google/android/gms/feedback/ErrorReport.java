// Stand-in for Play services' com.google.android.gms.feedback.ErrorReport: a feedback report
// built from FeedbackOptions, with its screenshot kept in a cache file. Callers set the minified
// field X (the report's source).
package com.google.android.gms.feedback;

import android.app.ApplicationErrorReport;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ErrorReport {
    public ApplicationErrorReport applicationErrorReport = new ApplicationErrorReport();
    public String description;
    public String account;
    public String packageName;
    /** The path of the saved screenshot, or null. */
    public String screenshotPath;
    /** Where the report comes from. */
    public String X;

    public ErrorReport() {
    }

    public ErrorReport(FeedbackOptions options, File cacheDir) {
        if (options.d != null) {
            this.applicationErrorReport = options.d;
        }
        this.description = options.c;
        this.account = options.a;
        this.packageName = options.g;
        Bitmap screenshot = options.m;
        if (screenshot != null && cacheDir != null) {
            File file = new File(cacheDir, "feedback_screenshot_" + options.p + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
                this.screenshotPath = file.getAbsolutePath();
            } catch (IOException e) {
                this.screenshotPath = null;
            }
        }
    }
}
