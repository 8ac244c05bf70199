/*
 * Caches one weather response for the whole process for an hour. Each view calls fetchWeather from
 * a background coroutine, and preloadWeatherData fills the cache ahead of time.
 */
package com.fendelia.server.ctslink.module.weather

import app.network.http.HttpClient
import com.fendelia.server.ctslink.App
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import proto.ProtoRequest
import proto.WeatherData

object WeatherApiHelper {
   var cachedWeather:WeatherData? = null
   var lastFetchTime: Long = 0
   val cacheTtlMillis=TimeUnit.HOURS.toMillis(1)

    @JvmStatic
    fun preloadWeatherData(){
        GlobalScope.launch {
            fetchWeather()//预加载
        }
    }

    fun fetchWeather():WeatherData?{
        // The cached result is reused until it is older than the TTL
        if(cachedWeather==null || abs(System.currentTimeMillis()- lastFetchTime)>cacheTtlMillis){
            var application = App.getInstance()
            val request = ProtoRequest()
            try {
                val weatherData= HttpClient.sendProto(application,"https://weatherapi.example/weather/get_weather",request,WeatherData::class.java).payload
                cachedWeather=weatherData;
            } catch (e: Exception) {
            }
            // Stamped even when the request fails. With a null cache the next call retries at
            // once; otherwise the older data is served for another hour.
            lastFetchTime= System.currentTimeMillis()
        }
        return cachedWeather;
    }

}
