/*
 * Immutable title and icon pair; the title is required, the icon may be null.
 */
package com.google.android.instantapps.supervisor.common;

import android.graphics.Bitmap;

/** Data class holding an app's title and icon. */
public class AppTitleAndIcon {
    public final Bitmap icon;
    public final String title;

    public AppTitleAndIcon(String title, Bitmap icon) {
        // Dereferences title so that a null title throws NullPointerException here.
        title.getClass();
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public Bitmap getIcon() {
        return icon;
    }
}
