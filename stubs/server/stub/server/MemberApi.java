package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import stub.server.Backend.Member;
import stub.server.StubServer.Handler;
import stub.server.StubServer.Reply;
import stub.server.StubServer.Request;

/**
 * Stand-in for the member area of the app's server: the paths of api/impl/MemberApi (the CI of a
 * card web login, nickname / e-mail / phone / CI checks before sign-up, moving a member to a new
 * SNS key, marketing consent, recommendation code, nickname change, blocked members) and the
 * legacy member paths of URLConstant (mod-member-join, set-noti, get-Mem-Leave, and get-social,
 * set-social, set-social-peristal for the SNS accounts linked to a member). Members are Backend's;
 * the blocked members live here.
 *
 * The checks before sign-up answer a MemberInfo whose statusCd SignUpActivity reads: MCS000 may
 * join, MCS001 another member has this CI or phone (socialType, socialName of that member),
 * MCS005 a member of the same SNS channel has this CI (memNo, to move it to the new key with
 * mod-social), MCS003 a member with this CI left less than seven days ago.
 */
public final class MemberApi {

    /** The SNS accounts a member can link, as LinkAccountActivity lists them. */
    private static final String[] CHANNELS = {"K", "N", "F", "S"};
    private static final Map<String, String> CHANNEL_NAMES = Map.of("K", "Kakao", "N", "Naver", "F", "Facebook", "S", "Card", "A", "App Card");

    /** Blocked members of each member: {intrcpNo, intrcpMemNo}. */
    private static final Map<Integer, List<JsonObject>> blocks = new ConcurrentHashMap<>();
    private static final AtomicInteger intrcpNos = new AtomicInteger();

    private MemberApi() {
    }

    /** Answers a request of a signed-in member. */
    interface MemberHandler {
        Reply handle(Member m, Request req) throws Exception;
    }

    /** HTTP 401 unless the api token is a member's, else the handler's answer. */
    static Handler signedIn(MemberHandler handler) {
        return req -> {
            Member m = Backend.member(req);
            return m == null ? Backend.unauthorized() : handler.handle(m, req);
        };
    }

    static void register() {
        StubServer.onReset(() -> {
            blocks.clear();
            intrcpNos.set(0);
        });
        Backend.route("/get-ci-info", req -> {
            String ci = CardWebLogin.redeem(req.header("authCode"));
            JsonObject data = new JsonObject();
            if (ci != null) {
                data.addProperty("ciNumber", ci);
            } else {
                data.addProperty("errorCode", "E401");
                data.addProperty("error", "unknown or used auth code");
            }
            JsonObject result = new JsonObject();
            result.add("data", data);
            return Backend.ok(result);
        });
        Backend.route("/get-member-nick", req -> useYn(other(req, "nickname", str(req.json(), "nickname")) == null));
        Backend.route("/get-member-email", req -> {
            Member owner = other(req, "email", str(req.json(), "email"));
            JsonObject data = new JsonObject();
            data.addProperty("useYn", owner == null ? "Y" : "N");
            if (owner != null) {
                data.addProperty("socialType", owner.snsChannel);
            }
            return Backend.ok(data);
        });
        Backend.route("/get-member-hp", req -> {
            Member owner = byHp(str(req.json(), "hp"));
            return Backend.ok(owner == null ? status("MCS000", null) : status("MCS001", owner));
        });
        Backend.route("/get-member-ci", MemberApi::memberCi);
        Backend.route("/mod-social", req -> {
            JsonObject in = req.json();
            Member m = Backend.byNo(Integer.parseInt(str(in, "memNo")));
            String key = str(in, "modSocialId");
            if (m == null || m.leftAt != 0 || !m.snsChannel.equals(str(in, "socialType")) || key.isEmpty()) {
                return Backend.fail("0900", "no member of this channel");
            }
            if (Backend.bySocialId(key) != null) {
                return Backend.fail("0900", "the SNS account belongs to a member");
            }
            m.socialId = key;
            return Backend.ok();
        });
        Backend.route("/get-marketing-agree", signedIn((m, req) -> {
            if (!String.valueOf(m.memNo).equals(req.query.get("memNo"))) {
                return Backend.fail("0403", "not your consent");
            }
            JsonObject data = new JsonObject();
            data.add("privateCollectYn", m.notiConfInfo.has("privateCollectYn")
                    ? m.notiConfInfo.get("privateCollectYn") : m.memberInfo.get("privateCollectYn"));
            data.add("agreeDt", m.notiConfInfo.get("agreeDt"));
            return Backend.ok(data);
        }));
        Backend.route("/get-my-recom-cd", signedIn((m, req) -> {
            JsonElement sent = m.memberInfo.get("rCd");
            JsonObject data = new JsonObject();
            data.addProperty("myRecomCd", recomCode(m.memNo));
            data.add("rCd", sent);
            data.addProperty("sendRecomEnableYn", sent == null ? "Y" : "N");
            return Backend.ok(data);
        }));
        Backend.route("/mod-member-nickname", signedIn((m, req) -> {
            String nickname = str(req.json(), "nickname");
            if (nickname.isEmpty() || other(req, "nickname", nickname) != null) {
                return Backend.fail("0900", "nickname in use");
            }
            m.memberInfo.addProperty("nickname", nickname);
            return Backend.ok();
        }));
        Backend.route("/set-member-intrcp", signedIn(MemberApi::block));
        Backend.route("/get-member-intrcp-list", signedIn((m, req) -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : blocks.getOrDefault(m.memNo, List.of())) {
                Member other = Backend.byNo(b.get("intrcpMemNo").getAsInt());
                JsonObject item = b.deepCopy();
                item.add("nickname", other.memberInfo.get("nickname"));
                item.add("imgUrl", other.memberInfo.get("imgUrl"));
                list.add(item);
            }
            return Backend.ok(list);
        }));
        Backend.route("/rmv-member-intrcp", signedIn((m, req) -> {
            int no = req.json().get("intrcpNo").getAsInt();
            return blocks.getOrDefault(m.memNo, List.of()).removeIf(b -> b.get("intrcpNo").getAsInt() == no)
                    ? Backend.ok() : Backend.fail("0404", "no such block");
        }));

        Backend.route("/mod-member-join", signedIn((m, req) -> {
            JsonObject in = req.json();
            if (other(req, "nickname", str(in, "nickname")) != null) {
                return Backend.fail("0900", "nickname in use");
            }
            for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                m.memberInfo.add(e.getKey(), e.getValue());
            }
            return Backend.ok(Backend.userInfo(m, "A"));
        }));
        Backend.route("/set-noti", signedIn((m, req) -> {
            for (Map.Entry<String, JsonElement> e : req.json().entrySet()) {
                if (e.getKey().startsWith("priva") && !e.getValue().equals(m.notiConfInfo.get(e.getKey()))) {
                    m.notiConfInfo.addProperty("agreeDt", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                }
                m.notiConfInfo.add(e.getKey(), e.getValue());
            }
            return Backend.ok(m.notiConfInfo);
        }));
        Backend.route("/get-Mem-Leave", signedIn((m, req) -> {
            m.memberInfo.add("leaveReason", req.json().get("leaveReason"));
            Backend.leave(m);
            return Backend.ok();
        }));
        Backend.route("/get-social", signedIn((m, req) -> Backend.ok(socialList(m))));
        Backend.route("/set-social", signedIn((m, req) -> {
            JsonObject in = req.json();
            String type = str(in, "socialType");
            String key = str(in, "peristalId");
            if (!List.of(CHANNELS).contains(type) || type.equals(channel(m)) || key.isEmpty()) {
                return Backend.fail("0900", "this SNS channel can't be linked");
            }
            Member owner = Backend.bySocialId(key);
            if (owner != null && owner != m) {
                return Backend.fail("0900", "the SNS account belongs to another member");
            }
            m.linked.put(type, key);
            return Backend.ok(socialList(m));
        }));
        Backend.route("/set-social-peristal", signedIn((m, req) -> {
            String type = str(req.json(), "socialType");
            if (m.linked.remove(type) == null) {
                return Backend.fail("0900", "this SNS channel isn't linked");
            }
            return Backend.ok(socialList(m));
        }));
    }

    /** The recommendation code a member hands on to the friends it invites. */
    public static String recomCode(int memNo) {
        return "R" + Integer.toString(memNo * 7919, 36).toUpperCase();
    }

    /** get-member-ci: who already joined with this person's CI. */
    private static Reply memberCi(Request req) {
        JsonObject in = req.json();
        String ci = str(in, "ci");
        Member left = null;
        for (int no = 1001; Backend.byNo(no) != null; no++) {
            Member m = Backend.byNo(no);
            if (!ci.equals(str(m.memberInfo, "ci"))) {
                continue;
            }
            if (m.leftAt != 0) {
                left = System.currentTimeMillis() - m.leftAt < Backend.REJOIN_BLOCK ? m : left;
            } else if (!m.snsChannel.equals(str(in, "socialType"))) {
                return Backend.ok(status("MCS001", m));
            } else {
                JsonObject data = status("MCS005", m);
                data.addProperty("memNo", m.memNo);
                data.addProperty("alertMsg", "You joined with another " + CHANNEL_NAMES.get(m.snsChannel)
                        + " account. Move your membership to this one?");
                return Backend.ok(data);
            }
        }
        if (left == null) {
            return Backend.ok(status("MCS000", null));
        }
        JsonObject data = status("MCS003", left);
        data.addProperty("alertMsg", "You left on " + new SimpleDateFormat("yyyy-MM-dd").format(new Date(left.leftAt))
                + "; you can join again seven days later.");
        return Backend.ok(data);
    }

    /** set-member-intrcp: the member blocks another member once. */
    private static Reply block(Member m, Request req) {
        int other = req.json().get("intrcpMemNo").getAsInt();
        Member target = Backend.byNo(other);
        List<JsonObject> list = blocks.computeIfAbsent(m.memNo, k -> new CopyOnWriteArrayList<>());
        if (target == null || target.leftAt != 0 || other == m.memNo) {
            return Backend.fail("0404", "no such member");
        }
        if (list.stream().anyMatch(b -> b.get("intrcpMemNo").getAsInt() == other)) {
            return Backend.fail("0900", "already blocked");
        }
        JsonObject b = new JsonObject();
        b.addProperty("intrcpNo", intrcpNos.incrementAndGet());
        b.addProperty("intrcpMemNo", other);
        list.add(b);
        return Backend.ok();
    }

    /** The SNS accounts of the member, "Y" for the one it joined with and the linked ones. */
    private static JsonArray socialList(Member m) {
        JsonArray list = new JsonArray();
        for (String type : CHANNELS) {
            JsonObject item = new JsonObject();
            item.addProperty("socialType", type);
            item.addProperty("socialYn", type.equals(channel(m)) || m.linked.containsKey(type) ? "Y" : "N");
            list.add(item);
        }
        return list;
    }

    /** The member's own channel as linking names it: app card and card web both are "S". */
    private static String channel(Member m) {
        return "A".equals(m.snsChannel) ? "S" : m.snsChannel;
    }

    /** A member other than the caller whose memberInfo field holds the value (e-mail in any case), or null. */
    private static Member other(Request req, String field, String value) {
        Member me = Backend.member(req);
        for (Member m : Backend.members()) {
            String own = str(m.memberInfo, field);
            if (m != me && !value.isEmpty() && (field.equals("email") ? value.equalsIgnoreCase(own) : value.equals(own))) {
                return m;
            }
        }
        return null;
    }

    private static Member byHp(String hp) {
        String digits = hp.replaceAll("\\D", "");
        for (Member m : Backend.members()) {
            if (!digits.isEmpty() && digits.equals(str(m.memberInfo, "hp").replaceAll("\\D", ""))) {
                return m;
            }
        }
        return null;
    }

    /** A check's answer: statusCd, and the channel of the member found. */
    private static JsonObject status(String statusCd, Member found) {
        JsonObject data = new JsonObject();
        data.addProperty("statusCd", statusCd);
        if (found != null) {
            data.addProperty("socialType", found.snsChannel);
            data.addProperty("socialName", CHANNEL_NAMES.get(found.snsChannel));
        }
        return data;
    }

    private static Reply useYn(boolean free) {
        JsonObject data = new JsonObject();
        data.addProperty("useYn", free ? "Y" : "N");
        return Backend.ok(data);
    }

    /** A field as text, "" when it is missing or null. */
    static String str(JsonObject in, String name) {
        JsonElement e = in.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
