package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import stub.server.StubServer.Reply;
import stub.server.StubServer.Request;

/**
 * Stand-in for the editor's own endpoints. The editor screen posts to the configured story host
 * (story.example): set-sntnc-stre-info stores a new text under a new number, mod-sntnc-amd-info
 * changes a stored one, get-my-story-info reads it back. Its uploads ask mystory.example for
 * presigned URLs (/cloud/get-s3-presigned-upload-url) and PUT the file to s3.example, where the
 * public URL then serves it. Texts are keyed by sntncNo, open-board articles ("B") by articleNo.
 */
public final class Editor {

    static final String STORY_HOST = "story.example";
    static final String UPLOAD_HOST = "mystory.example";
    static final String FILE_HOST = "s3.example";

    private static final Map<Integer, JsonObject> texts = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static final AtomicInteger numbers = new AtomicInteger(500);

    private Editor() {
    }

    static void register() {
        StubServer.onReset(() -> {
            texts.clear();
            files.clear();
            numbers.set(500);
        });
        StubServer.route(STORY_HOST, "/set-sntnc-stre-info", req -> {
            JsonObject text = req.json();
            int no = numbers.incrementAndGet();
            text.addProperty("B".equals(string(text, "sympaTp")) ? "articleNo" : "sntncNo", no);
            Backend.Member member = Backend.member(req);
            if (member != null) {
                text.addProperty("memNo", member.memNo);
            }
            texts.put(no, text);
            JsonObject data = new JsonObject();
            data.addProperty("sntncNo", no);
            data.addProperty("bdgObtainYn", "N");
            return Backend.ok(data);
        });
        StubServer.route(STORY_HOST, "/mod-sntnc-amd-info", req -> {
            JsonObject change = req.json();
            JsonObject text = texts.get(target(change));
            if (text == null) {
                return Backend.fail("0404", "no such text");
            }
            for (Map.Entry<String, JsonElement> e : change.entrySet()) {
                text.add(e.getKey(), e.getValue());
            }
            return Backend.ok();
        });
        StubServer.route(STORY_HOST, "/get-my-story-info", req -> {
            JsonObject text = texts.get(target(req.json()));
            return text == null ? Backend.fail("0404", "no such text") : Backend.ok(text.deepCopy());
        });
        StubServer.route(UPLOAD_HOST, "/cloud/get-s3-presigned-upload-url", Editor::presign);
        StubServer.routePrefix(FILE_HOST, "/editor/upload/", req -> {
            if (!"PUT".equals(req.method)) {
                return Reply.status(405, "PUT only");
            }
            files.put(req.path.substring("/editor/upload/".length()), req.body);
            return Reply.status(200, "");
        });
        StubServer.routePrefix(FILE_HOST, "/editor/files/", req -> {
            byte[] body = files.get(req.path.substring("/editor/files/".length()));
            return body == null ? Reply.status(404, "no such file") : Reply.bytes("application/octet-stream", body);
        });
    }

    /** A pair of presigned URLs (original and thumbnail) for a file of the asked extension. */
    private static Reply presign(Request req) {
        String ext = string(req.json(), "extNm");
        String name = numbers.incrementAndGet() + (ext == null ? "" : "." + ext);
        JsonObject urls = new JsonObject();
        urls.add("apnOcyImgUrl", urlPair(name));
        urls.add("apnThmnlUrl", urlPair("thumb_" + name));
        JsonObject data = new JsonObject();
        data.add("phoAmznRgPhNm", urls);
        return Backend.ok(data);
    }

    private static JsonObject urlPair(String name) {
        JsonObject pair = new JsonObject();
        pair.addProperty("phoAmznRgPrrSignPhNm", "https://" + FILE_HOST + "/editor/upload/" + name);
        pair.addProperty("phoAmzFilePublickUrl", "https://" + FILE_HOST + "/editor/files/" + name);
        return pair;
    }

    private static int target(JsonObject body) {
        String key = "B".equals(string(body, "sympaTp")) ? "articleNo" : "sntncNo";
        return body.has(key) ? body.get(key).getAsInt() : -1;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A stored text as it was last sent, or null. */
    public static JsonObject text(int no) {
        return texts.get(no);
    }
}
