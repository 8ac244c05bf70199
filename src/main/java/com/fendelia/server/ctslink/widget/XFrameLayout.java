/*
 * A FrameLayout for XML inflation whose only addition is a non-null check on the context, made
 * after the superclass constructor.
 */
package com.fendelia.server.ctslink.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class XFrameLayout extends FrameLayout {
    public XFrameLayout(Context context, AttributeSet attr) {
        super(context, attr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

}
