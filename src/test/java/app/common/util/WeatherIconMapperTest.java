package app.common.util;

import static org.junit.Assert.assertEquals;

import com.fendelia.server.ctslink.R;

import org.junit.Test;

/** The weather cards' pictures by the server's weather code. */
public class WeatherIconMapperTest {
    private static final WeatherIconMapper MAPPER = WeatherIconMapper.INSTANCE;

    @Test
    public void codesMapToTheirKindOfWeather() {
        assertEquals(R.drawable.weather_icon_clear, MAPPER.iconResource("00"));
        assertEquals(R.drawable.weather_image_cloudy, MAPPER.imageResource("01"));
        assertEquals(R.drawable.weather_large_rain, MAPPER.largeImageResource("07"));
        // Sleet (06) lies within the rain codes but shows as snow.
        assertEquals(R.drawable.weather_icon_snow, MAPPER.iconResource("06"));
        assertEquals(R.drawable.weather_icon_fog, MAPPER.iconResource("53"));
        // An unknown or missing code shows as cloudy.
        assertEquals(R.drawable.weather_icon_cloudy, MAPPER.iconResource("99"));
        assertEquals(R.drawable.weather_icon_cloudy, MAPPER.iconResource(null));
    }
}
