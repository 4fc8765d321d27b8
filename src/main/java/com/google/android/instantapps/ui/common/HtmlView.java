/*
 * TextView whose text, including text set from layout attributes, is parsed as HTML once at
 * construction, with links made clickable.
 */
package com.google.android.instantapps.ui.common;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlView extends TextView {
    private boolean initialized = false;

    public HtmlView(Context context) {
        super(context);
        initialize();
    }

    public HtmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public HtmlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private final void initialize() {
        // Runs the setup only once per view, even though each constructor calls it.
        if (!this.initialized) {
            this.initialized = true;
            // Parses the text present at construction, such as text set by a layout attribute, as
            // HTML.
            setHtml(getText().toString());
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Text set later through plain setText is not parsed, so HTML must come through this method.
     */
    public final void setHtml(String html) {
        setText(Html.fromHtml(html));
    }
}
