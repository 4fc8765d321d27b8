// Stand-in for Play services' com.google.android.gms.feedback.ThemeSettings: the theme and
// primary color of the help and feedback screens (minified fields a and b).
package com.google.android.gms.feedback;

import android.os.Parcel;
import android.os.Parcelable;

public class ThemeSettings implements Parcelable {
    public static final Parcelable.Creator<ThemeSettings> CREATOR = new Parcelable.Creator<ThemeSettings>() {
        @Override
        public ThemeSettings createFromParcel(Parcel in) {
            return new ThemeSettings().setTheme(in.readInt()).setPrimaryColor(in.readInt());
        }

        @Override
        public ThemeSettings[] newArray(int size) {
            return new ThemeSettings[size];
        }
    };

    /** The theme. */
    public int a;
    /** The primary color. */
    public int b;

    public ThemeSettings() {
    }

    public ThemeSettings setTheme(int theme) {
        this.a = theme;
        return this;
    }

    public ThemeSettings setPrimaryColor(int color) {
        this.b = color;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeInt(b);
    }
}
