package com.garlevel.edgelighting

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import java.util.Calendar
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class WeatherHelper(val context: Context) {
    /**
     * All three fields are strings, so the temperature stays preformatted text.
     */
    data class WeatherResult(val temp: String, val condition: String, val iconCode: String)

    /** The last fetched weather, whatever its age; null when nothing was fetched yet. */
    fun cachedWeather(): WeatherResult? {
        val prefs = context.getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE)
        val temp = prefs.getString("weather_cached_temp", null) ?: return null
        val condition = prefs.getString("weather_cached_cond", null) ?: return null
        val iconCode = prefs.getString("weather_cached_icon", null) ?: return null
        return WeatherResult(temp, condition, iconCode)
    }

    /**
     * The forecast service's base URL: the system property edgelighting.weather.baseUrl, else the
     * weather_base_url preference, else the real host.
     */
    fun forecastBaseUrl(): String = baseUrl("edgelighting.weather.baseUrl", "weather_base_url", DEFAULT_FORECAST_BASE_URL)

    /**
     * The URL of a weather icon on the icon host: the system property edgelighting.weather.iconBaseUrl,
     * else the weather_icon_base_url preference, else the real host.
     */
    fun iconUrl(iconCode: String): String =
        baseUrl("edgelighting.weather.iconBaseUrl", "weather_icon_base_url", DEFAULT_ICON_BASE_URL) + "/img/wn/" + iconCode + "@2x.png"

    private fun baseUrl(property: String, preference: String, default: String): String {
        val configured = System.getProperty(property)
            ?: context.getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE).getString(preference, null)
        return (if (configured.isNullOrBlank()) default else configured).trimEnd('/')
    }

    /**
     * The device's position from the fused location provider, or null without the location
     * permission, when the provider fails, or when it gives no answer within 10 seconds.
     */
    @SuppressLint("MissingPermission")
    suspend fun currentLocation(): Location? {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        return withTimeoutOrNull(10_000L) {
            suspendCancellableCoroutine { continuation ->
                val cancellation = CancellationTokenSource()
                try {
                    LocationServices.getFusedLocationProviderClient(context)
                        .getCurrentLocation(102, cancellation.token)
                        .addOnSuccessListener { location -> if (continuation.isActive) continuation.resume(location) }
                        .addOnFailureListener { if (continuation.isActive) continuation.resume(null) }
                } catch (e: Exception) {
                    continuation.resume(null)
                }
                continuation.invokeOnCancellation { cancellation.cancel() }
            }
        }
    }

    /**
     * Maps a WMO weather code (as open-meteo reports it) to a condition text and the matching
     * OpenWeatherMap icon code, with the night variant between 19:00 and 6:00.
     */
    fun describeWeatherCode(code: Int): Pair<String, String> {
        val (condition, icon) = when (code) {
            0 -> "Clear" to "01"
            1 -> "Mainly clear" to "02"
            2 -> "Partly cloudy" to "03"
            3 -> "Overcast" to "04"
            45, 48 -> "Fog" to "50"
            51, 53, 55 -> "Drizzle" to "09"
            56, 57 -> "Freezing drizzle" to "09"
            61, 63, 65 -> "Rain" to "10"
            66, 67 -> "Freezing rain" to "13"
            71, 73, 75 -> "Snow" to "13"
            77 -> "Snow grains" to "13"
            80, 81, 82 -> "Showers" to "09"
            85, 86 -> "Snow showers" to "13"
            95 -> "Thunderstorm" to "11"
            96, 99 -> "Thunderstorm, hail" to "11"
            else -> "Unknown" to "03"
        }
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val night = hour < 6 || hour >= 19
        return condition to icon + if (night) "n" else "d"
    }

    companion object {
        private const val DEFAULT_FORECAST_BASE_URL = "https://api.open-meteo.com"
        private const val DEFAULT_ICON_BASE_URL = "https://openweathermap.org"
    }
}
