// Stand-in for the weather server (…/weather/get_weather): reads the ProtoRequest and answers with
// the WeatherData of the data file weather.json, serialized as the app reads it.
package standin;

import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import proto.ProtoRequest;
import proto.WeatherData;

/**
 * Decodes the request body only so that a malformed one throws and StandInServer answers 500.
 * Otherwise the request is ignored, so every answer is the same WeatherData, read fresh from
 * weather.json.
 */
public final class WeatherService implements StandInServer.Service {

    @Override
    public byte[] answer(HttpExchange exchange, byte[] body) throws Exception {
        MessageNano.mergeFrom(new ProtoRequest(), body);
        return MessageNano.toByteArray(read(new JSONObject(StandInServer.readData("weather.json"))));
    }

    /**
     * {"location": {"name"}, "current": {"temperature", "code", "state"}, "detail": {"wind"},
     * "life_indices": [{"title", "text"}]}
     */
    public static WeatherData read(JSONObject json) throws Exception {
        WeatherData data = new WeatherData();
        data.location = new WeatherData.Location();
        data.location.name = json.getJSONObject("location").getString("name");
        JSONObject current = json.getJSONObject("current");
        data.current = new WeatherData.Current();
        data.current.temperature = (float) current.getDouble("temperature");
        data.current.code = current.getString("code");
        data.current.state = current.getString("state");
        data.detail = new WeatherData.Detail();
        data.detail.wind = json.getJSONObject("detail").getString("wind");
        JSONArray indices = json.getJSONArray("life_indices");
        data.lifeIndices = new WeatherData.LifeIndex[indices.length()];
        for (int i = 0; i < indices.length(); i++) {
            data.lifeIndices[i] = new WeatherData.LifeIndex();
            data.lifeIndices[i].title = indices.getJSONObject(i).getString("title");
            data.lifeIndices[i].text = indices.getJSONObject(i).getString("text");
        }
        return data;
    }
}
