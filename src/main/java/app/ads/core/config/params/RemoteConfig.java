package app.ads.core.config.params;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;

/**
 * The ad configuration that the policy carries (page_ads_configuration): the providers with their
 * app ids and the pages (placements), each with its waterfall of requests. It is stored as UTF-8
 * JSON whose keys are the public field names of these classes.
 */
public class RemoteConfig {
    public int version;
    public int configId;
    public String packageName;
    public AdsProviderParams[] providers = new AdsProviderParams[0];
    public AdPage[] pages = new AdPage[0];

    public static RemoteConfig parse(byte[] bytes) throws JSONException {
        return read(new JSONObject(new String(bytes, StandardCharsets.UTF_8)), RemoteConfig.class);
    }

    /**
     * Fills the public fields of a new T from the keys present in json; absent keys keep the
     * field's default.
     */
    public static <T> T read(JSONObject json, Class<T> type) throws JSONException {
        try {
            T value = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && json.has(field.getName())) {
                    field.set(value, convert(json.get(field.getName()), field.getType()));
                }
            }
            return value;
        } catch (ReflectiveOperationException e) {
            throw new JSONException("cannot build " + type.getName() + ": " + e);
        }
    }

    public static Object convert(Object value, Class<?> type) throws JSONException {
        if (type == int.class) return ((Number) value).intValue();
        if (type == long.class) return ((Number) value).longValue();
        if (type == boolean.class || type == String.class) return value;
        if (type.isArray()) {
            JSONArray array = (JSONArray) value;
            Object result = Array.newInstance(type.getComponentType(), array.length());
            for (int i = 0; i < array.length(); i++) {
                Array.set(result, i, convert(array.get(i), type.getComponentType()));
            }
            return result;
        }
        return read((JSONObject) value, type);
    }
}
