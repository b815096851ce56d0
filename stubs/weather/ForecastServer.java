// Stand-in for the api.open-meteo.com forecast service and openweathermap.org's weather icons: answers /v1/forecast from
// forecast-readings.properties and /img/wn/ from icons/ on this machine.
package weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Answers GET /v1/forecast?latitude=..&longitude=.. with the response body stored for the nearest
 * coordinates of the readings file (within 0.01°): the real service's JSON, of which the app reads
 * current.temperature_2m and current.weather_code. Coordinates out of range get the real service's
 * 400 error; coordinates without a reading get a 404 error of the same shape.
 * GET /img/wn/{code}@2x.png answers with that file of the icons folder beside the readings file
 * (placeholders: one solid circle per icon code, darker at night), else 404.
 * Run from the project root: java stubs/weather/ForecastServer.java [port] [readings file]
 * and point the app at it with -Dedgelighting.weather.baseUrl=http://127.0.0.1:port
 * -Dedgelighting.weather.iconBaseUrl=http://127.0.0.1:port.
 */
public final class ForecastServer {
    public static final Path DEFAULT_READINGS = Paths.get("stubs", "weather", "forecast-readings.properties");

    private final HttpServer server;
    private final Properties readings = new Properties();
    private final Path icons;

    private ForecastServer(int port, Path readingsFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(readingsFile, StandardCharsets.UTF_8)) {
            readings.load(reader);
        }
        // Bound to loopback, so only this machine can connect, unlike the public service.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v1/forecast", this::answer);
        icons = readingsFile.toAbsolutePath().resolveSibling("icons");
        server.createContext("/img/wn/", this::icon);
    }

    /** Starts a server on the port (0: any free port) serving the readings of the file. */
    public static ForecastServer start(int port, Path readingsFile) throws IOException {
        ForecastServer forecastServer = new ForecastServer(port, readingsFile);
        forecastServer.server.start();
        return forecastServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        // The raw query is never percent-decoded, so an encoded value fails to parse and gets 400;
        // the real service decodes it first.
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        int status;
        String body;
        try {
            // Only a single pair is read; the real service also takes comma-separated lists, which
            // fail to parse here and get 400.
            double latitude = Double.parseDouble(query.get("latitude"));
            double longitude = Double.parseDouble(query.get("longitude"));
            if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
                status = 400;
                body = error("Latitude must be in range of -90 to 90°. Longitude must be in range of -180 to 180°.");
            } else {
                body = reading(latitude, longitude);
                status = body != null ? 200 : 404;
                if (body == null) {
                    body = error("No reading for " + latitude + "," + longitude + " in the stand-in's readings");
                }
            }
        } catch (RuntimeException e) {
            status = 400;
            body = error("Parameter latitude and longitude must be numbers");
        }
        System.out.println("forecast " + exchange.getRequestURI() + " -> " + status);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void icon(HttpExchange exchange) throws IOException {
        Path file = icons.resolve(exchange.getRequestURI().getPath().substring("/img/wn/".length()));
        boolean found = Files.isRegularFile(file);
        byte[] bytes = found ? Files.readAllBytes(file) : new byte[0];
        System.out.println("icon " + exchange.getRequestURI() + " -> " + (found ? 200 : 404));
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(found ? 200 : 404, found ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String reading(double latitude, double longitude) {
        for (String key : readings.stringPropertyNames()) {
            String[] coordinates = key.split(",");
            if (Math.abs(Double.parseDouble(coordinates[0]) - latitude) <= 0.01
                    && Math.abs(Double.parseDouble(coordinates[1]) - longitude) <= 0.01) {
                // The stored body comes back as it is, whatever current, hourly or timezone the
                // request names; the real service builds it from them.
                return readings.getProperty(key);
            }
        }
        return null;
    }

    private static String error(String reason) {
        return "{\"error\":true,\"reason\":\"" + reason + "\"}";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path file = args.length > 1 ? Paths.get(args[1]) : DEFAULT_READINGS;
        ForecastServer forecastServer = start(port, file);
        System.out.println("Forecast stand-in serving " + file + " at " + forecastServer.baseUrl() + "/v1/forecast and /img/wn/");
    }
}
