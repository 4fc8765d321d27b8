// Stand-in for Play services' com.google.android.gms.feedback.FeedbackOptions: what a feedback
// report carries. Callers set the minified fields a-p and use the Builder.
package com.google.android.gms.feedback;

import android.app.ApplicationErrorReport;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.android.gms.common.data.BitmapTeleporter;

import java.util.List;

public class FeedbackOptions {
    /** The account in use. */
    public String a;
    /** Product-specific data. */
    public Bundle b;
    /** The description. */
    public String c;
    /** The error report. */
    public ApplicationErrorReport d;
    /** The category tag. */
    public String e;
    /** The screenshot, for sending. */
    public BitmapTeleporter f;
    /** The package name. */
    public String g;
    /** Attached files. */
    public List h;
    /** Whether personal data is left out. */
    public boolean i;
    /** The theme. */
    public ThemeSettings j;
    /** Log options. */
    public Object k;
    /** Whether the report is sent silently. */
    public boolean l;
    /** The screenshot. */
    public Bitmap m;
    /** Extra data. */
    public Bundle n;
    /** Whether the report is sent in the background. */
    public boolean o;
    /** The start time of the report. */
    public long p;

    public FeedbackOptions(String accountInUse, Bundle psdBundle, String description,
            ApplicationErrorReport errorReport, String categoryTag, BitmapTeleporter screenshotTeleporter,
            String packageName, List files, boolean excludePii, ThemeSettings themeSettings, Object logOptions,
            boolean silentSend, Bitmap screenshot, Bundle extras, boolean backgroundSend, long startTime) {
        this.a = accountInUse;
        this.b = psdBundle;
        this.c = description;
        this.d = errorReport;
        this.e = categoryTag;
        this.f = screenshotTeleporter;
        this.g = packageName;
        this.h = files;
        this.i = excludePii;
        this.j = themeSettings;
        this.k = logOptions;
        this.l = silentSend;
        this.m = screenshot;
        this.n = extras;
        this.o = backgroundSend;
        this.p = startTime;
    }

    public static class Builder {
        private Bitmap screenshot;

        public Builder setScreenshot(Bitmap screenshot) {
            this.screenshot = screenshot;
            return this;
        }

        public FeedbackOptions build() {
            return new FeedbackOptions(null, null, null, new ApplicationErrorReport(), null, null, null, null,
                    true, null, null, false, screenshot, null, false, System.currentTimeMillis());
        }
    }
}
