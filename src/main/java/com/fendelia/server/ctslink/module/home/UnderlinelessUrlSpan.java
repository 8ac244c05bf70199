/*
 * A URLSpan whose link text is drawn with the normal link style but no underline; clicking opens
 * the URL as URLSpan does. The first constructor argument is not used.
 */
package com.fendelia.server.ctslink.module.home;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

public final class UnderlinelessUrlSpan extends URLSpan {
    public UnderlinelessUrlSpan(URLSpan urlSpan, String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        super.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
