package com.fendelia.server.ctslink.module.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import proto.WeatherData;
import standin.StandInServer;

/** The weather cards' data: fetched from the weather server, kept for an hour. */
@RunWith(RobolectricTestRunner.class)
public class WeatherApiHelperTest {
    private StandInServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void weatherComesFromTheServerAndIsKeptForAnHour() throws Exception {
        server = new StandInServer().start();
        WeatherApiHelper helper = WeatherApiHelper.INSTANCE;
        WeatherData data = helper.fetchWeather();
        assertEquals("Hangzhou", data.location.name);
        assertEquals(23.7f, data.current.temperature, 0.001f);
        assertEquals("07", data.current.code);
        assertEquals("NE 3", data.detail.wind);
        assertEquals(3, data.lifeIndices.length);
        assertEquals("Umbrella", data.lifeIndices[1].title);

        // Within the hour the kept answer is reused, the server is not asked.
        server.stop();
        server = null;
        assertSame(data, helper.fetchWeather());
        // Past the hour it asks again; a failed request keeps the last answer.
        long stale = System.currentTimeMillis() - helper.getCacheTtlMillis() - 1;
        helper.setLastFetchTime(stale);
        assertSame(data, helper.fetchWeather());
        assertTrue(helper.getLastFetchTime() > stale);
    }
}
