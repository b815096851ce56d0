package unnamed

import android.location.Geocoder
import android.location.Location
import com.garlevel.edgelighting.SettingsActivity
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GeocodeCoroutine {

    /**
     * Reverse Geocoding — GPS coordinates → city name
     * Resolves the location into a "City, CC" string and shows it.
     *
     * @param location Location to resolve
     */
    suspend fun SettingsActivity.reverseGeocode(location: Location) {
        try {
            val geo = Geocoder(this, Locale.getDefault())

            // Blocking network lookup; callers should run this off the main thread, which is why
            // only the UI update below switches to Main.
            val addresses = geo.getFromLocation(location.latitude, location.longitude, 1)

            val cityName = if (!addresses.isNullOrEmpty()) {
                val addr = addresses[0]
                // Falls back from locality to subAdminArea so places without a city field still
                // get a name rather than the placeholder.
                val city = addr.locality ?: addr.subAdminArea ?: "Unknown City"
                val country = addr.countryCode ?: ""
                if (country.isNotEmpty()) "$city, $country" else city
            } else {
                "${String.format(Locale.US, "%.2f", location.latitude)}, " +
                        String.format(Locale.US, "%.2f", location.longitude)
            }

            // Update the UI on the main thread
            withContext(Dispatchers.Main) {
                SettingsActivity.setRowSubtitle(locationRow, cityName)
            }

        } catch (e: Exception) {
            // Any Geocoder failure, such as no backend or I/O error, still shows something:
            // coordinates to two decimals, e.g. "48.86, 2.35", formatted with Locale.US so the
            // decimal point never becomes a comma.
            withContext(Dispatchers.Main) {
                // Fallback to raw coordinates if Geocoder fails
                val fallback = "${String.format(Locale.US, "%.2f", location.latitude)}, " +
                        String.format(Locale.US, "%.2f", location.longitude)
                SettingsActivity.setRowSubtitle(locationRow, fallback)
            }
        }
    }

    /**
     * Forward Geocoding — city name / address string → GPS coordinates
     * The resolved coordinates and display name are stored in the preferences
     * and automatic location is switched off.
     *
     * @param query Any text input — city, region, or full address
     */
    suspend fun SettingsActivity.forwardGeocode(query: String) {
        try {
            // The query is passed to the Geocoder unchanged; despite the name, no whitespace is
            // trimmed here, so the fallback display name keeps the raw text.
            val trimmedQuery = query

            val geo = Geocoder(this, Locale.getDefault())

            @Suppress("DEPRECATION")
            val results = geo.getFromLocationName(trimmedQuery, 1)

            if (!results.isNullOrEmpty()) {
                val addr = results[0]
                val lat = addr.latitude
                val lon = addr.longitude
                val cityName = addr.locality ?: addr.subAdminArea ?: addr.featureName ?: trimmedQuery
                val country = addr.countryCode ?: ""
                val displayName = if (country.isNotEmpty()) "$cityName, $country" else cityName

                // Saved before the UI update; apply() writes asynchronously, and turning
                // auto_location off keeps the manual choice from being overwritten.
                prefs.edit()
                    .putFloat("lat", lat.toFloat())
                    .putFloat("lon", lon.toFloat())
                    .putString("location_name", displayName)
                    .putBoolean("auto_location", false)
                    .apply()

                withContext(Dispatchers.Main) {
                    SettingsActivity.setRowSubtitle(locationRow, displayName)
                }
            } else {
                withContext(Dispatchers.Main) {
                    SettingsActivity.setRowSubtitle(locationRow, "City not found — check spelling or try a nearby city")
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                SettingsActivity.setRowSubtitle(locationRow, "Failed to find location")
            }
        }
    }
}
