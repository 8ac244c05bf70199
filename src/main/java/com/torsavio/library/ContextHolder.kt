package com.torsavio.library

import android.content.Context
import com.jalritec.module_base.ModuleBaseApp

/**
 * The application context for the library's managers and view models.
 */
object ContextHolder {
    @JvmStatic
    fun context(): Context = ModuleBaseApp.context
}
