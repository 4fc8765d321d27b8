// Stand-in for Play services' com.google.android.gms.googlehelp.GoogleHelp: a help request (help
// context, account, fallback support page, feedback and theme). Callers use the builder methods
// and also the long constructor with the minified fields c (account), q (fallback support URI),
// s (theme) and v (error report).
package com.google.android.gms.googlehelp;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.feedback.ErrorReport;
import com.google.android.gms.feedback.FeedbackOptions;
import com.google.android.gms.feedback.ThemeSettings;

import java.io.File;
import java.util.List;

public final class GoogleHelp implements Parcelable {
    public static final String ACTION_HELP = "com.google.android.gms.googlehelp.HELP";
    public static final String EXTRA_GOOGLE_HELP = "EXTRA_GOOGLE_HELP";

    public static final Parcelable.Creator<GoogleHelp> CREATOR = new Parcelable.Creator<GoogleHelp>() {
        @Override
        public GoogleHelp createFromParcel(Parcel in) {
            GoogleHelp help = new GoogleHelp(in.readString());
            help.c = in.readParcelable(Account.class.getClassLoader());
            help.q = in.readParcelable(Uri.class.getClassLoader());
            help.s = in.readParcelable(ThemeSettings.class.getClassLoader());
            return help;
        }

        @Override
        public GoogleHelp[] newArray(int size) {
            return new GoogleHelp[size];
        }
    };

    /** The help context. */
    public final String appContext;
    /** The account. */
    public Account c;
    /** The support page opened when the help screen is not available. */
    public Uri q;
    /** The theme. */
    public ThemeSettings s;
    /** The feedback report. */
    public ErrorReport v;

    public GoogleHelp(String appContext) {
        this.appContext = appContext;
    }

    /**
     * Unlike the library's constructor, which keeps every argument, this one keeps only the help
     * context, account and error report; the fallback URI, theme and all other arguments are
     * dropped.
     */
    public GoogleHelp(int versionCode, String appContext, Account account, Object psdBundle, Object searchQuery,
            Object siteSearchPath, Object helpCenterContext, boolean searchEnabled, boolean metricsReportingEnabled,
            List supportPhoneNumbers, Object pipMenu, Object pipTitle, Object backupIntent, int pipOverflowMenuItemOrder,
            int pipVersion, Object screenshot, Object fallbackSupportUri, List overflowMenuItems, int helpActivityTheme,
            Object themeSettings, List offlineSuggestions, boolean forceLaunch, ErrorReport errorReport,
            Object togglingData, int actionBarColor, Object inProductHelp, int callbackPriority, boolean showInAppFeedback,
            boolean showContactCard, int maxSearchResults, Object openedFromUri, boolean disableFeedback) {
        this.appContext = appContext;
        this.c = account;
        this.v = errorReport;
    }

    public GoogleHelp setGoogleAccount(Account account) {
        this.c = account;
        return this;
    }

    public GoogleHelp setFallbackSupportUri(Uri uri) {
        this.q = uri;
        return this;
    }

    public GoogleHelp setFeedbackOptions(FeedbackOptions options, File cacheDir) {
        this.v = new ErrorReport(options, cacheDir);
        return this;
    }

    public GoogleHelp setThemeSettings(ThemeSettings themeSettings) {
        this.s = themeSettings;
        return this;
    }

    /** The intent that opens Play services' help screen for this request. */
    public Intent buildHelpIntent() {
        return new Intent(ACTION_HELP).setPackage("com.google.android.gms").putExtra(EXTRA_GOOGLE_HELP, this);
    }

    /** A picture of the activity's window, or null when it cannot be drawn. */
    public static Bitmap getScreenshot(Activity activity) {
        View root = activity.getWindow().getDecorView().getRootView();
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the help context, account, fallback URI and theme are written, in the order
     * createFromParcel reads them back. Unlike the library's GoogleHelp, the error report v is not
     * written, so a report set through setFeedbackOptions is lost once the help intent's extra is
     * parcelled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appContext);
        dest.writeParcelable(c, flags);
        dest.writeParcelable(q, flags);
        dest.writeParcelable(s, flags);
    }
}
