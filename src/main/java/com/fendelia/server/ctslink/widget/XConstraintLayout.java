/*
 * A ConstraintLayout for XML inflation whose only addition is a non-null check on the context,
 * made after the superclass constructor has used it.
 */
package com.fendelia.server.ctslink.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class XConstraintLayout extends ConstraintLayout {
    public XConstraintLayout(Context context, AttributeSet attr) {
        super(context, attr);
        Intrinsics.checkNotNullParameter(context, "context");

    }
}
