package com.belrelor.mls.domain.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Posts to KakaoStory through its storylink://posting scheme: the post text, the calling app and
 * the link's metadata (urlinfo, as JSON) go in the query.
 */
public class StoryLinkModel {

    private static final String STORY_LINK_URL = "storylink://posting";
    private static final String API_VERSION = "1.0";

    private final Context context;

    private StoryLinkModel(Context context) {
        this.context = context;
    }

    public static StoryLinkModel getLink(Context context) {
        return new StoryLinkModel(context);
    }

    /**
     * True when an installed app handles the storylink scheme.
     */
    public boolean isAvailableIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(STORY_LINK_URL));
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * Values are URL-encoded in the given encoding. A String[] in urlInfo (the image URLs) becomes
     * a JSON array.
     */
    public void openKakaoLink(Activity activity, String post, String appId, String appVer,
                              String appName, String encoding, Map<String, Object> urlInfo) {
        try {
            JSONObject info = new JSONObject();
            for (Map.Entry<String, Object> entry : urlInfo.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof String[]) {
                    JSONArray array = new JSONArray();
                    for (String item : (String[]) value) {
                        array.put(item);
                    }
                    value = array;
                }
                info.put(entry.getKey(), value);
            }

            String url = STORY_LINK_URL
                    + "?post=" + URLEncoder.encode(post, encoding)
                    + "&appid=" + URLEncoder.encode(appId, encoding)
                    + "&appver=" + URLEncoder.encode(appVer, encoding)
                    + "&apiver=" + URLEncoder.encode(API_VERSION, encoding)
                    + "&appname=" + URLEncoder.encode(appName, encoding)
                    + "&urlinfo=" + URLEncoder.encode(info.toString(), encoding);

            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
