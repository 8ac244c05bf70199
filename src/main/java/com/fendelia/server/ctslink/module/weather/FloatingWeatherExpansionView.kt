/*
 * Shows an expanded weather card. Construction starts a background fetch through WeatherApiHelper.
 * The result is applied on the main thread only if the view is still visible, filling location,
 * temperature, state with wind, two icons and life-index texts. A preference toggles the app mark,
 * and attaching reports a tracking event.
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
import app.policy.prefs.PolicyManager
import app.tracking.helper.TrackHelper
import app.ui.binding.WeatherInfoBinding
import com.fendelia.server.ctslink.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import proto.WeatherData

class FloatingWeatherExpansionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding: WeatherInfoBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lbesec_view_floating_weather_expansion_layout, this, true)
    /**
     * Last weather code applied; it is the key passed to WeatherIconMapper for both the small and
     * the large image.
     */
    private var weatherCode:String="00";

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Fires on every attach, so re-adding the same instance reports the popup again.
        TrackHelper.trackEvent("event_function_popup_show", "type", "weather")
    }

    private var job: Job? = null
    init {
        loadWeatherData()
    }

    /**
     * Only called when inflated from XML; the app mark stays hidden unless the page_default policy
     * preference enables it.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        PolicyManager.getInstance()
            .getPreferences("page_default")
            .getBoolean("non_lockscreen_logo_show", false)
            .let { show ->
                if (show)
                    ViewExtKt.beVisible(binding.tvAppMark)
                else
                    ViewExtKt.beGone(binding.tvAppMark)
            }
    }

    @SuppressLint("SetTextI18n")
    private fun updateViews(data: WeatherData) {
        val location = data.location
        val current = data.current
        val detail = data.detail
        val indexes = data.lifeIndices
        location?.let {
            binding.tvLocation.text=it.name
        }

        current?.let {
            // toInt truncates toward zero, so 23.7 shows as 23° and -0.5 as 0°.
            val temperature = "${it.temperature.toInt()}°"
            weatherCode = it.code
            binding.tvTemperature.text = temperature
            binding.tvWeatherStateDes.text = "${it.state}   ${detail.wind}"
            binding.iconView.setImageResource(
                WeatherIconMapper.iconResource(weatherCode)
            )
            binding.weatherIcon.setImageResource(
                WeatherIconMapper.largeImageResource(weatherCode)
            )
        }
        // Position 0 fills health, 2 fills smile and every other position fills umbrella, so with
        // four indices entries 1 and 3 both write umbrella and entry 3 wins.
        indexes?.forEachIndexed { pos, it ->
            when (pos) {
                0 -> {
                    binding.tvHealth.text = "${it.title}\n${it.text}"
                }
                2 -> {
                    binding.tvSmile.text = "${it.title}\n${it.text}"
                }
                else -> {
                    binding.tvUmbrella.text = "${it.title}\n${it.text}"
                }
            }
        }
    }

    @SuppressLint("LogNotTimber")
    fun loadWeatherData() {
        job = GlobalScope.launch {
            var data = WeatherApiHelper.fetchWeather()
            Log.d("FloatingWeatherView", "loadWeatherData() called $data")
            // Views are touched only on the main thread, and the result is dropped if the view was
            // hidden meanwhile; a null result leaves the views unchanged.
            withContext(Dispatchers.Main) {
                if (!ViewExtKt.isVisible(this@FloatingWeatherExpansionView))
                    return@withContext
                data?.let { updateViews(it) }
            }
        }
    }
    
}
