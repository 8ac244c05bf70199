package com.fendelia.server.ctslink.module.filemanager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * Pages through the previewed files, one file a page.
 */
class FileViewPager(context: Context, set: AttributeSet?) : ViewPager(context, set)
