package com.fendelia.server.ctslink.module.outside.marqueeview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import android.widget.ViewFlipper

/**
 * Shows one line at a time and rolls to the next every few seconds.
 */
class MarqueeView(context: Context, set: AttributeSet?) : ViewFlipper(context, set) {

    init {
        flipInterval = 3000
    }

    /**
     * Replaces the lines shown; rolling runs only while there is more than one.
     */
    fun setItems(items: List<String>) {
        stopFlipping()
        removeAllViews()
        for (item in items) {
            addView(TextView(context).apply {
                text = item
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            })
        }
        if (items.size > 1) {
            startFlipping()
        }
    }
}
