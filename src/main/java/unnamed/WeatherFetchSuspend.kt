/*
 * Returns current weather, reusing a fresh cached result when the helper has one, and otherwise
 * querying the forecast endpoint for stored or device coordinates. The current temperature and
 * weather code in the response become a result with a whole-degree Celsius label, plus a condition
 * and icon from the helper. That result and its fetch time are then written back to preferences as
 * the new cache.
 */
package unnamed

import android.content.Context

import com.garlevel.edgelighting.R
import com.garlevel.edgelighting.WeatherHelper
import com.garlevel.edgelighting.WeatherHelper.WeatherResult
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

class WeatherFetchSuspend(private val owner: WeatherHelper) {

  public suspend operator fun invoke(): WeatherResult {
      val prefs = owner.context.getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE)
      // A cached result younger than 30 minutes is reused.
      if (System.currentTimeMillis() - owner.context.getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE).getLong("weather_cached_time", 0L) <= 1800000L) {
          // If the helper has no cached result, a fresh timestamp alone is not enough and the
          // method goes on to fetch.
          val cached = owner.cachedWeather()
          if (cached != null) return cached
      }
      val autoLoc = prefs.getBoolean("auto_location", false)
      var latitude = prefs.getFloat("lat", 0.0f).toDouble()
      var longitude = prefs.getFloat("lon", 0.0f).toDouble()
      // A device location replaces the stored coordinates; a null location or any exception keeps
      // the stored ones.
      if (autoLoc) {
          try {
              val location = owner.currentLocation()
              if (location != null) {
                  latitude = location.latitude
                  longitude = location.longitude
              }
          } catch (e: Exception) {
          }
      }

      // Both stored values default to 0, so zero for both means no coordinates, though a real
      // point at 0,0 is rejected too.
      if (latitude == 0.0 && longitude == 0.0) {
          throw Exception(owner.context.getString(R.string.status_loc_unknown))
      }

      val url = URL("${owner.forecastBaseUrl()}/v1/forecast?latitude=$latitude&longitude=$longitude&current=temperature_2m,weather_code")

      val connection = url.openConnection() as HttpURLConnection
      val result = try {
          connection.connectTimeout = 5000
          connection.readTimeout = 5000

          // A status outside 200..299 raises IOException, and the finally block still disconnects.
          val responseCode = connection.responseCode
          if (responseCode !in 200..299) {
              throw IOException("HTTP error response: $responseCode")
          }

          val responseText = connection.inputStream.bufferedReader().use {
              it.readText()
          }

          val currentJson = JSONObject(responseText).getJSONObject("current")
          val currentTemp = currentJson.getDouble("temperature_2m")
          val wmoCode = currentJson.getInt("weather_code")

          // toInt truncates toward zero, so 21.7 gives "21°C" and -3.8 gives "-3°C".
          val tempStr = "${currentTemp.toInt()}°C"
          val (condition, icon) = owner.describeWeatherCode(wmoCode)

          WeatherResult(tempStr, condition, icon)
      } finally {
          connection.disconnect()
      }

      owner.context.getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE).edit().apply {
          putString("weather_cached_temp", result.temp)
          putString("weather_cached_cond", result.condition)
          putString("weather_cached_icon", result.iconCode)
          // Later calls compare against this time when deciding whether the cache is fresh.
          putLong("weather_cached_time", System.currentTimeMillis())
          apply()
      }

      return result
  }
}
