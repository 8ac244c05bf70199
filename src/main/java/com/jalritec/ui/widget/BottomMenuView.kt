package com.jalritec.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The main screen's tab bar. While the intercept flag is set (a guide overlay is showing), it takes
 * every touch itself, so no tab can be picked.
 */
class BottomMenuView(context: Context, set: AttributeSet?) : BottomNavigationView(context, set) {
    private var intercept = false

    fun setIntercept(intercept: Boolean) {
        this.intercept = intercept
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return intercept || super.dispatchTouchEvent(ev)
    }
}
