// Stand-in for the news server (…/news/get_news): answers with the news list of the data file
// news.json, a JSON array as the app reads it.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;

public final class NewsService implements StandInServer.Service {

    @Override
    public byte[] answer(HttpExchange exchange, byte[] body) throws Exception {
        return StandInServer.readData("news.json").getBytes(StandardCharsets.UTF_8);
    }
}
