package app.common.util

import androidx.annotation.DrawableRes
import com.fendelia.server.ctslink.R

/**
 * Maps the weather server's two-digit weather code (national weather code table: "00" clear,
 * "01" cloudy, "02" overcast, "03"–"12", "19", "21"–"25" rain, "06", "13"–"17", "26"–"28" snow,
 * "18", "20", "29"–"58" fog, haze and dust) to the pictures of the weather cards. Any other code
 * shows as cloudy.
 */
object WeatherIconMapper {
    private enum class Kind { CLEAR, CLOUDY, RAIN, SNOW, FOG }

    private fun kindOf(code: String?): Kind = when (code?.toIntOrNull()) {
        0 -> Kind.CLEAR
        6, in 13..17, in 26..28 -> Kind.SNOW
        in 3..12, 19, in 21..25 -> Kind.RAIN
        18, 20, in 29..58 -> Kind.FOG
        else -> Kind.CLOUDY
    }

    /** The small icon beside the temperature. */
    @DrawableRes
    fun iconResource(code: String?): Int = when (kindOf(code)) {
        Kind.CLEAR -> R.drawable.weather_icon_clear
        Kind.CLOUDY -> R.drawable.weather_icon_cloudy
        Kind.RAIN -> R.drawable.weather_icon_rain
        Kind.SNOW -> R.drawable.weather_icon_snow
        Kind.FOG -> R.drawable.weather_icon_fog
    }

    /** The picture of the collapsed card. */
    @DrawableRes
    fun imageResource(code: String?): Int = when (kindOf(code)) {
        Kind.CLEAR -> R.drawable.weather_image_clear
        Kind.CLOUDY -> R.drawable.weather_image_cloudy
        Kind.RAIN -> R.drawable.weather_image_rain
        Kind.SNOW -> R.drawable.weather_image_snow
        Kind.FOG -> R.drawable.weather_image_fog
    }

    /** The large picture of the expanded card. */
    @DrawableRes
    fun largeImageResource(code: String?): Int = when (kindOf(code)) {
        Kind.CLEAR -> R.drawable.weather_large_clear
        Kind.CLOUDY -> R.drawable.weather_large_cloudy
        Kind.RAIN -> R.drawable.weather_large_rain
        Kind.SNOW -> R.drawable.weather_large_snow
        Kind.FOG -> R.drawable.weather_large_fog
    }
}
