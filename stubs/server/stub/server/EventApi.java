package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import stub.server.StubServer.Reply;
import stub.server.StubServer.Request;

/**
 * Stand-in for the event area of the app's server (api/impl/EventApi): events, winner notices and
 * the launch popups come from seed/events.json. get-event-list pages the events open today,
 * get-event-expired-list those closed, get-event-przwin-list the winner notices ({startRow, count}
 * → {listCount, listData}); the -sel paths answer one item. get-main-popup-info answers the popups
 * open today for the app version asked (currAppVer not below a popup's minAppVer).
 */
public final class EventApi {

    private EventApi() {
    }

    static void register() {
        Backend.route("/get-event-list", req -> page(req, "events", EventApi::open));
        Backend.route("/get-event-list-sel", req -> one(req, "events", "eventNo", EventApi::open));
        Backend.route("/get-event-expired-list", req -> page(req, "events", e -> !open(e) && started(e)));
        Backend.route("/get-event-expired-list-sel", req -> one(req, "events", "eventNo", e -> !open(e) && started(e)));
        Backend.route("/get-event-przwin-list", req -> page(req, "winners", e -> true));
        Backend.route("/get-event-przwin-list-sel", req -> one(req, "winners", "przwinNoticeNo", e -> true));
        Backend.route("/get-main-popup-info", req -> {
            String version = MemberApi.str(req.json(), "currAppVer");
            JsonArray list = new JsonArray();
            for (JsonObject p : items("popups", EventApi::open)) {
                if (compareVersions(version, p.get("minAppVer").getAsString()) >= 0) {
                    JsonObject popup = new JsonObject();
                    popup.add("imgUrl", p.get("imgUrl"));
                    popup.add("callUrl", p.get("callUrl"));
                    list.add(popup);
                }
            }
            return Backend.ok(list);
        });
    }

    /** The seed items of a list that pass the test, newest start first. */
    static List<JsonObject> items(String list, Predicate<JsonObject> test) {
        JsonArray all = StubServer.seed("events.json").getAsJsonObject().getAsJsonArray(list);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort((a, b) -> MemberApi.str(b, "startDt").compareTo(MemberApi.str(a, "startDt")));
        return out;
    }

    /** Open today: started and not closed. */
    static boolean open(JsonObject e) {
        return started(e) && today().compareTo(e.get("closeDt").getAsString()) <= 0;
    }

    private static boolean started(JsonObject e) {
        return today().compareTo(e.get("startDt").getAsString()) >= 0;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static Reply page(Request req, String list, Predicate<JsonObject> test) {
        JsonObject in = req.json();
        int start = in.has("startRow") ? in.get("startRow").getAsInt() : 0;
        int count = in.has("count") ? in.get("count").getAsInt() : 10;
        JsonArray data = new JsonArray();
        int total = 0;
        for (JsonObject e : items(list, test)) {
            if (total >= start && total < start + count) {
                data.add(e);
            }
            total++;
        }
        JsonObject result = new JsonObject();
        result.addProperty("listCount", total);
        result.add("listData", data);
        return Backend.ok(result);
    }

    private static Reply one(Request req, String list, String key, Predicate<JsonObject> test) {
        String no = MemberApi.str(req.json(), key);
        for (JsonObject e : items(list, test)) {
            if (no.equals(MemberApi.str(e, key))) {
                return Backend.ok(e);
            }
        }
        return Backend.fail("0404", "no such item");
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** Compares dotted versions number by number ("1.10.0" is above "1.9.2"). */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? number(x[i]) : 0, i < y.length ? number(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
