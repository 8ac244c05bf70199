/*
 * A LinearLayout with the two-argument inflation constructor, which passes both arguments straight
 * to the superclass.
 */
package com.fendelia.server.ctslink.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class XLinearLayout extends LinearLayout {
    public XLinearLayout(Context context, AttributeSet attr) {
        super(context, attr);
    }
}
