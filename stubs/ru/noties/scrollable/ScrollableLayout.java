package ru.noties.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for ru.noties:scrollable (not served): the home tab's root. Its scrolling child does the
 * scrolling, so this only lays it out.
 */
public class ScrollableLayout extends FrameLayout {

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
