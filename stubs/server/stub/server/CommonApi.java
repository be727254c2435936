package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.Backend.Member;

/**
 * Stand-in for the common area of the app's server (api/impl/CommonApi): get-search-schul-list
 * finds the schools of seed/schools.json of a type (A elementary … E graduate) whose name holds the
 * search word, at most limitNum; get-answer-call-list finds the members a signed-in member may
 * mention, those whose nickname starts with keyWord (all for an empty word), at most 20.
 */
public final class CommonApi {

    private static final int MENTIONS = 20;

    private CommonApi() {
    }

    static void register() {
        Backend.route("/get-search-schul-list", req -> {
            JsonObject in = req.json();
            String word = MemberApi.str(in, "searchWord").toLowerCase();
            int limit = in.has("limitNum") ? in.get("limitNum").getAsInt() : 10;
            JsonArray found = new JsonArray();
            for (JsonElement s : StubServer.seed("schools.json").getAsJsonArray()) {
                JsonObject school = s.getAsJsonObject();
                if (found.size() < limit && MemberApi.str(in, "schulType").equals(MemberApi.str(school, "schulType"))
                        && MemberApi.str(school, "schulNm").toLowerCase().contains(word)) {
                    found.add(school);
                }
            }
            return Backend.ok(found);
        });
        Backend.route("/get-answer-call-list", MemberApi.signedIn((me, req) -> {
            String word = MemberApi.str(req.json(), "keyWord");
            JsonArray found = new JsonArray();
            for (Member m : Backend.members()) {
                String nickname = m.nickname();
                if (m != me && nickname != null && nickname.startsWith(word) && found.size() < MENTIONS) {
                    JsonObject info = new JsonObject();
                    info.addProperty("memNo", m.memNo);
                    info.addProperty("nickname", nickname);
                    info.add("email", m.memberInfo.get("email"));
                    info.add("profileUrl", m.memberInfo.get("imgUrl"));
                    found.add(info);
                }
            }
            return Backend.ok(found);
        }));
    }
}
