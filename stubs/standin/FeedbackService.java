// Stand-in for the feedback server (…/feedback/submit): keeps each feedback it receives (the JSON
// {"content", "contact"} the app sends) and answers with an empty body.
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FeedbackService implements StandInServer.Service {
    public static final List<JSONObject> RECEIVED = new CopyOnWriteArrayList<>();

    @Override
    public byte[] answer(HttpExchange exchange, byte[] body) throws Exception {
        RECEIVED.add(new JSONObject(new String(body, StandardCharsets.UTF_8)));
        return new byte[0];
    }
}
