package com.google.android.play.image;

import android.graphics.Bitmap;

import com.android.volley.Response;

/**
 * Loads bitmaps.
 */
public interface BitmapLoader {
    /**
     * A bitmap which was returned from {@link BitmapLoader#get}.
     */
    public interface BitmapContainer {

        /**
         * Returns the bitmap represented by this container.
         */
        public Bitmap getBitmap();

        /**
         * Returns the URL of the requested image.
         */
        public String getRequestUrl();

        /**
         * Returns the max width for the requested image.
         */
        public int getRequestWidth();

        /**
         * Returns the max height for the requested image.
         */
        public int getRequestHeight();

        /**
         * Cancels the underlying request for this bitmap.
         */
        public void cancelRequest();
    }

    /**
     * Delivers a BitmapContainer asynchronously.
     */
    public interface BitmapLoadedHandler extends Response.Listener<BitmapContainer> {
    }

    /**
     * Gets the image specified by the request url.
     *
     * @param requestUrl    URL of the bitmap.
     * @param maxPrimaryWidth  max width for the primary bitmap.
     * @param maxPrimaryHeight max height for the primary bitmap.
     * @param cropToFit {@code true} if the bitmap being loaded should fill the
     *     exact primary width and height.
     * @param listener Handler interface for resulting bitmap response.
     * @param secondaryOnly if true, this request only loads the secondary bitmap.
     * @return A container object for the requested Bitmap.
     */
    public BitmapContainer get(String requestUrl, int maxPrimaryWidth, int maxPrimaryHeight,
            boolean cropToFit, BitmapLoadedHandler listener, boolean secondaryOnly);
}
