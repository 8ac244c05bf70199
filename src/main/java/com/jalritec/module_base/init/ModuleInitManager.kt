package com.jalritec.module_base.init

import android.app.Application
import android.util.Log
import app.init.ModuleInit
import com.jalritec.module_base.ModuleBaseApp

/**
 * Starts the modules that the module config names: each class in moduleArray implements
 * [ModuleInit] and is created and called once, in the order given.
 */
class ModuleInitManager {
    companion object {
        @JvmStatic
        val instance = ModuleInitManager()
    }

    fun start(application: Application) {
        for (name in ModuleBaseApp.initConfig.moduleArray ?: return) {
            try {
                (Class.forName(name).newInstance() as ModuleInit).onInitModule(application)
            } catch (e: Exception) {
                Log.e("ModuleInitManager", "module $name failed to start", e)
            }
        }
    }
}
