/*
 * Stops the user's switched-on apps one at a time on the main thread and reports each step to the
 * page through two LiveData streams. Creating the view model refreshes the repository. startSaving
 * then schedules one delayed task per chosen app, and each task stops the app, publishes its item
 * and raises the progress. Reaching 100 percent marks the saving done, and onCleared drops any
 * steps still pending.
 */
package com.base.core.feature.powersave

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.data.power.PowerRepository
import app.feature.wifi.power.model.RecommendConfig
import com.fendelia.server.ctslink.R
import com.torsavio.library.ContextHolder

/**
 * Stops the switched-on apps of [PowerRepository] one by one, with the progress in percent.
 */
class PowerSavingViewModel : ViewModel() {
    companion object {
        private const val STEP_MILLIS = 400L
    }

    private val handler = Handler(Looper.getMainLooper())
    private val progress = MutableLiveData<Int>()
    private val item = MutableLiveData<PowerSavingItem>()

    init {
        // The page lists the apps running now; the switches then hold for the page's saving.
        PowerRepository.refresh(ContextHolder.context())
    }

    fun progressData(): LiveData<Int> = progress

    fun itemData(): LiveData<PowerSavingItem> = item

    fun startSaving() {
        val context = ContextHolder.context()
        // The chosen apps are fixed at this call, so switches changed after it do not alter the
        // steps already scheduled.
        val chosen = PowerRepository.powerItems().filter { it.isSwitchOn }
        chosen.forEachIndexed { index, app ->
            handler.postDelayed({
                PowerRepository.stop(context, app)
                item.value = PowerSavingItem(R.drawable.ic_power_saving_item, context.getString(R.string.power_saving_app, app.title()))
                // Integer percent of the steps done. With 3 apps, the steps run at 400, 800 and
                // 1200 ms and give 33, 66 and 100, so the last step always lands exactly on 100.
                setProgress((index + 1) * 100 / chosen.size)
            }, STEP_MILLIS * (index + 1))
        }
        // With no app switched on, no task is posted, so the page jumps straight to 100.
        if (chosen.isEmpty()) setProgress(100)
    }

    private fun setProgress(percent: Int) {
        // Only an exact 100 records the saving, which happens on the last step or on an empty
        // selection.
        if (percent == 100) RecommendConfig.markSaved()
        progress.value = percent
    }

    override fun onCleared() {
        // Pending stop tasks are removed so that no app is stopped and no LiveData is written
        // after the page's view model is gone.
        handler.removeCallbacksAndMessages(null)
    }
}
