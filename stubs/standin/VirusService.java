// Stand-in for the antivirus check service (…/cm/check-virus): answers each VirusProto.Request
// with the apps of the request that the data file risky-packages.txt lists.
package standin;

import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.antivirus.ui.VirusProto;

public final class VirusService implements StandInServer.Service {

    @Override
    public byte[] answer(HttpExchange exchange, byte[] body) throws Exception {
        VirusProto.Request request = MessageNano.mergeFrom(new VirusProto.Request(), body);
        Map<String, String> risky = readRiskyPackages();
        List<VirusProto.VirusInfo> found = new ArrayList<>();
        for (VirusProto.AppInfo app : request.apps) {
            if (risky.containsKey(app.packageName)) {
                VirusProto.VirusInfo virus = new VirusProto.VirusInfo();
                virus.packageName = app.packageName;
                virus.virusName = risky.get(app.packageName);
                found.add(virus);
            }
        }
        VirusProto.Response response = new VirusProto.Response();
        response.viruses = found.toArray(new VirusProto.VirusInfo[0]);
        return MessageNano.toByteArray(response);
    }

    /** One risky package a line: its name, then the name of what it carries; # begins a comment. */
    private static Map<String, String> readRiskyPackages() throws Exception {
        Map<String, String> risky = new HashMap<>();
        for (String line : StandInServer.readData("risky-packages.txt").split("\n")) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] fields = line.split("\\s+", 2);
            risky.put(fields[0], fields.length > 1 ? fields[1] : fields[0]);
        }
        return risky;
    }
}
