/*
 * Shows a compact weather card. Construction starts a background fetch through WeatherApiHelper.
 * On the main thread the temperature, icon and image are filled from the current conditions,
 * provided the view is still visible. setContentViewVisible lets a caller show or collapse the
 * content area independently of the fetch.
 */
package com.fendelia.server.ctslink.module.weather

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.common.util.WeatherIconMapper
import app.ext.util.ViewExtKt
import app.ui.binding.WeatherCardBinding
import com.fendelia.server.ctslink.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import proto.WeatherData

class FloatingWeatherPackUpView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private val binding: WeatherCardBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context) , R.layout.lbesec_view_floating_weather_pack_up_layout, this, true)

    init {
        loadWeatherData()
    }

    private var job: Job? = null
    private var weatherCode:String="00";


    /**
     * Uses gone rather than invisible, so the collapsed content area takes no layout space.
     */
    fun setContentViewVisible(visible: Boolean) {
        if (visible) {
            ViewExtKt.beVisible(binding.packUpContentLayout)
        } else {
            ViewExtKt.beGone(binding.packUpContentLayout)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateViews(data: WeatherData) {
        val location = data.location
        val current = data.current
        current?.let {
            // Truncated toward zero, so 18.9 becomes 18°.
            val temperature = "${it.temperature.toInt()}°"
            // Stored before use as the mapper key for both the small icon and the larger image.
            weatherCode = it.code
            binding.tvTemperature.text = temperature
            binding.weatherIcon.setImageResource(
                WeatherIconMapper.iconResource(weatherCode)
            )
            binding.weatherImage.setImageResource(
                WeatherIconMapper.imageResource(weatherCode)
            )
        }
    }
    @SuppressLint("LogNotTimber")
    fun loadWeatherData() {
        job = GlobalScope.launch {
            var data = WeatherApiHelper.fetchWeather()
            Log.d("WeatherPackUpView", "loadWeatherData() called $data")
            // Skips the update when the view is not visible or the fetch returned null, leaving
            // earlier values in place.
            withContext(Dispatchers.Main) {
                if (!ViewExtKt.isVisible(this@FloatingWeatherPackUpView))
                    return@withContext
                data?.let { updateViews(it) }
            }
        }
    }
}
