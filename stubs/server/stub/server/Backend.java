package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import stub.server.StubServer.Handler;
import stub.server.StubServer.Reply;
import stub.server.StubServer.Request;

/**
 * Stand-in for the app's own server, one backend behind the host names the app's clients use
 * (app.example for api/impl, mystory.card-app.example for the legacy Volley models, api.example and
 * mystory.example for the SMS, message and editor clients). It holds the members, their api
 * tokens (header "apiToken") and answers in the result envelope the clients read:
 * {"resultCode": "0000", "message": …, "data": …}. The other areas of the app's API register their
 * paths through {@link #route} and find the calling member with {@link #member}.
 *
 * Members sign in with the key of their SNS channel (header "socialId"): get-member-join answers
 * joinTp "A" with a new api token for a member, "B" for a key that never joined and "C" for a
 * member who left less than seven days ago.
 */
public final class Backend {

    static final String[] HOSTS = {"app.example", "mystory.card-app.example", "api.example", "mystory.example"};
    public static final String OK = "0000";
    static final long REJOIN_BLOCK = 7L * 24 * 60 * 60 * 1000;

    private static final Map<Integer, Member> members = new ConcurrentHashMap<>();
    private static final AtomicInteger memNos = new AtomicInteger(1000);

    private Backend() {
    }

    /** One member: memberInfo and notiConfInfo as the app's UserInfo holds them. */
    public static final class Member {
        public final int memNo;
        public final String socialId;
        public final String snsChannel;
        public final JsonObject memberInfo = new JsonObject();
        public final JsonObject notiConfInfo = new JsonObject();
        public volatile String apiToken;
        /** When the member left, 0 while a member. */
        public volatile long leftAt;

        Member(int memNo, String socialId, String snsChannel) {
            this.memNo = memNo;
            this.socialId = socialId;
            this.snsChannel = snsChannel;
            memberInfo.addProperty("memNo", memNo);
            memberInfo.addProperty("socialType", snsChannel);
            memberInfo.addProperty("useYn", "Y");
        }

        public String nickname() {
            JsonElement n = memberInfo.get("nickname");
            return n == null || n.isJsonNull() ? null : n.getAsString();
        }
    }

    static void register() {
        StubServer.onReset(() -> {
            members.clear();
            memNos.set(1000);
        });
        route("/get-member-join", Backend::memberJoin);
        route("/set-member-join", Backend::setMemberJoin);
        route("/get-member-login", req -> {
            Member m = member(req);
            if (m == null) {
                return unauthorized();
            }
            m.apiToken = newToken();
            return ok(userInfo(m, "A"));
        });
        route("/get-member-logout", req -> {
            Member m = member(req);
            if (m == null) {
                return unauthorized();
            }
            m.apiToken = null;
            return ok(userInfo(m, "A"));
        });
    }

    /** Serves path on every host of the app's server. */
    public static void route(String path, Handler handler) {
        for (String host : HOSTS) {
            StubServer.route(host, path, handler);
        }
    }

    /**
     * A member who joined with this SNS key and channel (what the sign-up screens do), with the
     * given nickname; for tests and the start. The member has no api token until it signs in.
     */
    public static Member join(String socialId, String snsChannel, String nickname) {
        Member m = new Member(memNos.incrementAndGet(), socialId, snsChannel);
        m.memberInfo.addProperty("nickname", nickname);
        for (String key : new String[] {"notiYn", "articleYn", "messageYn", "answerYn", "friendNewPostYn", "fredReqYn"}) {
            m.notiConfInfo.addProperty(key, "Y");
        }
        members.put(m.memNo, m);
        return m;
    }

    /** The calling member by its "apiToken" header, or null (no token, unknown token, left). */
    public static Member member(Request req) {
        String token = req.header("apiToken");
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Member m : members.values()) {
            if (token.equals(m.apiToken) && m.leftAt == 0) {
                return m;
            }
        }
        return null;
    }

    /** The member who joined with this SNS key and has not left, or null. */
    public static Member bySocialId(String socialId) {
        Member left = null;
        for (Member m : members.values()) {
            if (m.socialId.equals(socialId)) {
                if (m.leftAt == 0) {
                    return m;
                }
                left = left == null || m.leftAt > left.leftAt ? m : left;
            }
        }
        return left;
    }

    public static Member byNo(int memNo) {
        return members.get(memNo);
    }

    /** The members who have not left, in joining order. */
    public static List<Member> members() {
        List<Member> list = new ArrayList<>();
        for (int no = 1001; no <= memNos.get(); no++) {
            Member m = members.get(no);
            if (m != null && m.leftAt == 0) {
                list.add(m);
            }
        }
        return list;
    }

    /** The member leaves: its token stops working and its SNS key may join again after seven days. */
    public static void leave(Member m) {
        m.apiToken = null;
        m.leftAt = System.currentTimeMillis();
    }

    public static Reply ok(Object data) {
        JsonObject env = envelope(OK, "success");
        env.add("data", data instanceof JsonElement ? (JsonElement) data
                : JsonParser.parseString(new com.google.gson.Gson().toJson(data)));
        return Reply.json(env);
    }

    /** Success with no data. */
    public static Reply ok() {
        return Reply.json(envelope(OK, "success"));
    }

    /** A refusal in the envelope (HTTP 200), e.g. "0900" process error. */
    public static Reply fail(String resultCode, String message) {
        return Reply.json(envelope(resultCode, message));
    }

    /** HTTP 401: no member behind the api token. */
    public static Reply unauthorized() {
        return Reply.json(401, envelope("0401", "unauthorized"));
    }

    private static JsonObject envelope(String code, String message) {
        JsonObject env = new JsonObject();
        env.addProperty("resultCode", code);
        env.addProperty("message", message);
        return env;
    }

    /** The app's UserInfo of the member. */
    public static JsonObject userInfo(Member m, String joinTp) {
        JsonObject u = new JsonObject();
        u.addProperty("apiToken", m.apiToken);
        u.addProperty("snsChannel", m.snsChannel);
        u.addProperty("useYn", "Y");
        u.addProperty("joinTp", joinTp);
        u.add("memberInfo", m.memberInfo.deepCopy());
        u.add("notiConfInfo", m.notiConfInfo.deepCopy());
        return u;
    }

    private static String newToken() {
        return UUID.randomUUID().toString();
    }

    private static Reply memberJoin(Request req) {
        String socialId = req.header("socialId");
        if (socialId == null || socialId.isEmpty()) {
            return fail("0400", "socialId is missing");
        }
        Member m = bySocialId(socialId);
        JsonObject data = new JsonObject();
        if (m == null || (m.leftAt != 0 && System.currentTimeMillis() - m.leftAt >= REJOIN_BLOCK)) {
            data.addProperty("joinTp", "B");
            return ok(data);
        }
        if (m.leftAt != 0) {
            data.addProperty("joinTp", "C");
            return ok(data);
        }
        m.apiToken = newToken();
        return ok(userInfo(m, "A"));
    }

    private static Reply setMemberJoin(Request req) {
        String socialId = req.header("socialId");
        JsonObject in = req.json();
        if (socialId == null || socialId.isEmpty()) {
            return fail("0400", "socialId is missing");
        }
        Member old = bySocialId(socialId);
        if (old != null && old.leftAt == 0) {
            return fail("0900", "already a member");
        }
        String nickname = in.has("nickname") ? in.get("nickname").getAsString() : null;
        for (Member other : members()) {
            if (nickname != null && nickname.equals(other.nickname())) {
                return fail("0900", "nickname in use");
            }
        }
        Member m = join(socialId, in.has("socialType") ? in.get("socialType").getAsString() : null, nickname);
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (!e.getKey().equals("socialType")) {
                m.memberInfo.add(e.getKey(), e.getValue());
            }
        }
        m.apiToken = newToken();
        return ok(userInfo(m, "A"));
    }
}
