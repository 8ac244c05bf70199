package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Stand-in for com.scwang.smart:refresh-layout (not served): the pull-to-refresh container. The
 * pull gesture and spinner are AndroidX's SwipeRefreshLayout; it offers no load-more footer.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout {

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ends the refresh that a pull started. */
    public void finishRefresh() {
        setRefreshing(false);
    }

    /** There is no load-more footer here, so it is always off. */
    public void setEnableLoadMore(boolean enabled) {
    }
}
