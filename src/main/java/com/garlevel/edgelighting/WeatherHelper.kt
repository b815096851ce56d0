package com.garlevel.edgelighting

class WeatherHelper {
    /**
     * All three fields are strings, so the temperature stays preformatted text.
     */
    data class WeatherResult(val temp: String, val condition: String, val iconCode: String)
}
