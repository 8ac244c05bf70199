// Stand-in for the app's servers, which can't be had: one small HTTP server on loopback. Each
// service answers under its own path from the data files in stubs/standin/data. The app reaches it
// through the setting HttpClient.SERVER_URL.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class StandInServer {
    public static final Path DATA = Paths.get("stubs", "standin", "data");

    public interface Service {
        /** Answers one request: its body and headers in, the answer's bytes out. */
        byte[] answer(HttpExchange exchange, byte[] body) throws Exception;
    }

    private final HttpServer server;
    private String previousUrl;

    public StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        serve("/cm/get-policy", new PolicyService());
        serve("/speedtest/", new SpeedTestService());
        serve("/cm/check-virus", new VirusService());
        serve("/weather/get_weather", new WeatherService());
        serve("/news/get_news", new NewsService());
        serve("/feedback/submit", new FeedbackService());
    }

    public void serve(String path, Service service) {
        server.createContext(path, exchange -> {
            try {
                byte[] answer = service.answer(exchange, exchange.getRequestBody().readAllBytes());
                exchange.sendResponseHeaders(200, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            } catch (Exception e) {
                exchange.sendResponseHeaders(500, -1);
            } finally {
                exchange.close();
            }
        });
    }

    /** Starts serving and points the app at this server. */
    public StandInServer start() {
        server.start();
        previousUrl = System.setProperty(app.network.http.HttpClient.SERVER_URL, url());
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Stops serving and points the app back where it pointed before. */
    public void stop() {
        server.stop(0);
        if (previousUrl == null) {
            System.clearProperty(app.network.http.HttpClient.SERVER_URL);
        } else {
            System.setProperty(app.network.http.HttpClient.SERVER_URL, previousUrl);
        }
    }

    public static String readData(String name) throws IOException {
        return new String(Files.readAllBytes(DATA.resolve(name)), "UTF-8");
    }
}
