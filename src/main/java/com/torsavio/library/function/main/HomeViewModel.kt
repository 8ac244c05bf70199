package com.torsavio.library.function.main

import android.Manifest
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torsavio.library.ContextHolder
import app.module.base.util.ConfigStore
import com.torsavio.library.function.clean.garbage.GarbageCleanManager
import java.util.concurrent.TimeUnit

class HomeViewModel : ViewModel(){

    private val fileCount = MutableLiveData<Int>()

    /** The head of the chain: the function the home page offers next. */
    val nextStep: Step

    init {
        val hasPermission = ContextHolder.context().packageManager.checkPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, ContextHolder.context().packageName
        ) == PackageManager.PERMISSION_GRANTED
        val guideFunc = Step(20, null) { true }
        val fileManagerFunc = Step(19, guideFunc) {
            hasPermission and (fileCount.value == null || fileCount.value!! < 19)
        }
        val garbageFunc = Step(18, fileManagerFunc) { !GarbageCleanManager.instance().isCleaned() }
        // The speed clean step applies again once five minutes have passed since the last one-key boost
        nextStep = Step(17, garbageFunc) {
            val lastSpeedClean = ConfigStore.getLong("onekey_boost_interval")
            System.currentTimeMillis() - lastSpeedClean > TimeUnit.MINUTES.toMillis(5L)
        }
    }
}
