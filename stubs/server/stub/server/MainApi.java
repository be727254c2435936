package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for today's main questions of the app's server (api/impl/MainApi get-main-question,
 * and URLConstant's get-main-question and get-popup-info that HomeInfoModel calls). Each day three
 * questions of seed/home.json take their turn (popupExpsrOrdr 1-3); get-popup-info answers isExist
 * "Y" while the signed-in member has not been shown that day's questions, get-main-question shows
 * them.
 */
public final class MainApi {

    private static final int PER_DAY = 3;

    /** The day each member was last shown the questions, by memNo. */
    private static final Map<Integer, LocalDate> shown = new ConcurrentHashMap<>();

    private MainApi() {
    }

    static void register() {
        StubServer.onReset(shown::clear);
        Backend.route("/get-popup-info", MemberApi.signedIn((m, req) -> {
            JsonObject data = new JsonObject();
            data.addProperty("isExist", LocalDate.now().equals(shown.get(m.memNo)) ? "N" : "Y");
            return Backend.ok(data);
        }));
        Backend.route("/get-main-question", MemberApi.signedIn((m, req) -> {
            JsonArray all = StubServer.seed("home.json").getAsJsonObject().getAsJsonArray("mainQuestions");
            long first = LocalDate.now().toEpochDay() * PER_DAY;
            JsonArray today = new JsonArray();
            for (int i = 0; i < Math.min(PER_DAY, all.size()); i++) {
                JsonObject q = all.get((int) ((first + i) % all.size())).getAsJsonObject().deepCopy();
                q.addProperty("popupExpsrOrdr", i + 1);
                today.add(q);
            }
            shown.put(m.memNo, LocalDate.now());
            return Backend.ok(today);
        }));
    }
}
