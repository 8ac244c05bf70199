// Stand-in for the policy server (…/cm/get-policy): answers with the PolicyData of the data file
// policy.json, serialized as the app reads it.
package standin;

import android.util.Base64;

import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import app.page.model.Cell;
import app.page.model.IntList;
import app.page.model.Page;
import app.page.model.PolicyData;

/**
 * Answers every request with the same PolicyData, read fresh from policy.json on each call, and
 * ignores the request body. A page entry without "layout" gets page_default, and one without
 * "enabled" gets true.
 */
public final class PolicyService implements StandInServer.Service {

    @Override
    public byte[] answer(HttpExchange exchange, byte[] body) throws Exception {
        return MessageNano.toByteArray(read(new JSONObject(StandInServer.readData("policy.json"))));
    }

    /**
     * {"version": n, "pages": [{"layout", "name", "enabled", and one of "bool", "int", "long",
     * "string", "strings", "ints", "bytes" (Base64), "json_file" (a data file whose text is the bytes)}]}
     */
    public static PolicyData read(JSONObject json) throws Exception {
        PolicyData policy = new PolicyData();
        policy.version = json.getLong("version");
        JSONArray pages = json.getJSONArray("pages");
        policy.pages = new Page[pages.length()];
        for (int i = 0; i < pages.length(); i++) {
            JSONObject entry = pages.getJSONObject(i);
            Page page = new Page();
            page.name = entry.getString("name");
            page.layout = entry.optString("layout", "page_default");
            page.enabled = entry.optBoolean("enabled", true);
            if (entry.has("bool")) page.setBool(entry.getBoolean("bool"));
            if (entry.has("int")) page.setInt(entry.getInt("int"));
            if (entry.has("long")) page.setLong(entry.getLong("long"));
            if (entry.has("string")) page.setString(entry.getString("string"));
            if (entry.has("bytes")) page.setBytes(Base64.decode(entry.getString("bytes"), Base64.DEFAULT));
            if (entry.has("json_file")) page.setBytes(StandInServer.readData(entry.getString("json_file")).getBytes("UTF-8"));
            if (entry.has("strings")) {
                JSONArray values = entry.getJSONArray("strings");
                Cell cell = new Cell();
                cell.values = new String[values.length()];
                for (int j = 0; j < values.length(); j++) cell.values[j] = values.getString(j);
                page.setCell(cell);
            }
            if (entry.has("ints")) {
                JSONArray values = entry.getJSONArray("ints");
                IntList list = new IntList();
                list.value = new int[values.length()];
                for (int j = 0; j < values.length(); j++) list.value[j] = values.getInt(j);
                page.setIntList(list);
            }
            page.valueType = page.valueCase_;
            policy.pages[i] = page;
        }
        return policy;
    }
}
