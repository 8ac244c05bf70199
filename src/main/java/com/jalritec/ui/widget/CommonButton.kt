package com.jalritec.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The app's action button: a plain button whose label and click listener the screens set.
 */
class CommonButton(context: Context, set: AttributeSet?) : AppCompatButton(context, set)
