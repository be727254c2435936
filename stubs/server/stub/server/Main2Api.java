package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.function.ToIntFunction;

import stub.server.Backend.Member;

/**
 * Stand-in for the home area of the app's server that Home3Fragment reads through
 * api/impl/Main2Api: get-main-dataset (recommended stories, recommended channel questions and open
 * boards from seed/home.json, the events open today from EventApi's seed), get-wrt-Guidance-words
 * (for a signed-in member, the write prompt of seed/home.json for the hour of day; 401 for a guest,
 * which the home shows as the login prompt) and get-all-story-count (the stories the member wrote).
 */
public final class Main2Api {

    /**
     * How many stories a member wrote: the area that keeps the stories sets this when it registers
     * (no area here writes stories, so none is counted).
     */
    public static volatile ToIntFunction<Member> storyCount = m -> 0;

    private Main2Api() {
    }

    static void register() {
        Backend.route("/get-main-dataset", req -> {
            JsonObject home = StubServer.seed("home.json").getAsJsonObject();
            JsonArray current = new JsonArray();
            JsonArray banners = new JsonArray();
            for (JsonObject e : EventApi.items("events", EventApi::open)) {
                JsonObject banner = new JsonObject();
                for (String key : new String[] {"eventNo", "fileUrl", "mobileWebViewUrl"}) {
                    banner.add(key, e.get(key));
                }
                current.add(banner);
                if ("Y".equals(MemberApi.str(e, "mainBannerYn"))) {
                    banners.add(banner);
                }
            }
            JsonObject data = new JsonObject();
            data.add("mainRecommStroyList", home.get("recommendStories"));
            data.add("mainRecommChannelList2", home.get("recommendChannels"));
            data.add("mainOpenBoardCategoryList", home.get("openBoards"));
            data.add("currentEventList", current);
            data.add("mainEventBannerList", banners);
            return Backend.ok(data);
        });
        Backend.route("/get-wrt-Guidance-words", MemberApi.signedIn((m, req) -> {
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            String words = null;
            for (JsonElement w : StubServer.seed("home.json").getAsJsonObject().getAsJsonArray("guidanceWords")) {
                if (w.getAsJsonObject().get("fromHour").getAsInt() <= hour) {
                    words = w.getAsJsonObject().get("words").getAsString();
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("deriveWords", words);
            data.addProperty("nicnameCnncYn", "Y");
            return Backend.ok(data);
        }));
        Backend.route("/get-all-story-count", MemberApi.signedIn((m, req) -> {
            JsonObject data = new JsonObject();
            data.addProperty("allWriteCount", storyCount.applyAsInt(m));
            return Backend.ok(data);
        }));
    }
}
