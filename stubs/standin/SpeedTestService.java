// Stand-in for the speed-test server (not served): a download streams as many bytes as the URL's
// "size" parameter asks for; an upload takes the bytes sent and answers with their count.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;

public final class SpeedTestService implements StandInServer.Service {

    @Override
    public byte[] answer(HttpExchange exchange, byte[] body) {
        if (exchange.getRequestURI().getPath().endsWith("/upload")) {
            return ("{\"received\":" + body.length + "}").getBytes(StandardCharsets.UTF_8);
        }
        String query = exchange.getRequestURI().getQuery();
        int size = 0;
        for (String parameter : query == null ? new String[0] : query.split("&")) {
            if (parameter.startsWith("size=")) size = Integer.parseInt(parameter.substring(5));
        }
        return new byte[size];
    }
}
