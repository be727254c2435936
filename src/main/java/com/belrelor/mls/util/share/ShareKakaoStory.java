/*
 * Shares to the story app either by an image send intent or by a posting link. shareContents
 * decides how the image reaches the post: a ready image URL, an image uploaded first through
 * KakaoLinkService, or no image. Every path ends in shareStotyLinkSend, which builds the post
 * metadata and opens the link through StoryLinkModel. When that link cannot be opened, it sends
 * the user to the store page instead.
 */
package com.belrelor.mls.util.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kakao.kakaolink.v2.KakaoLinkService;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;
import com.kakao.network.storage.ImageUploadResponse;
import com.kakao.util.helper.log.Logger;
import com.belrelor.mls.domain.model.StoryLinkModel;
import com.belrelor.mls.presentation.activity.ShareSNSActivity;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.preference.PreferenceUtil;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;

public class ShareKakaoStory {

    public static final String PACKAGE_NAME = "com.kakao.story";

    public static final Charset CHARSET = Charset.forName("UTF-8");
    private static final String LINK_BASE_URL = "storylink://posting";
    private static final String LINK_API_VERSION = "1.0";

    public void shareImage(Context context, String filename) {
        Intent storyShareIntent = new Intent(Intent.ACTION_SEND);
        // Sends the given file name, parsed as a URI, as a PNG stream to the story app package
        // only.
        storyShareIntent.setType("image/png");
        storyShareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(filename));
        storyShareIntent.setPackage(PACKAGE_NAME);
        context.startActivity(storyShareIntent);
        context.startActivity(storyShareIntent);
    }


    // SNS 공유하기
    public void shareContents(final Activity context, String title, String contents, String imgUrl, boolean useKaKaoImg) {

        // contents must be non-null here; its default-charset byte length is only logged.
        LogMLS.d("CONTENTS_BYTE", contents.getBytes().length + "");

        // With a usable imgUrl and useKaKaoImg true, imgUrl is treated as an image URL; with
        // useKaKaoImg false it is treated as a local file path to upload.
        if (ShareSNSActivity.isStrEnable(imgUrl)) {
            if (useKaKaoImg) {
                shareStotyLinkSend(context, title, contents, imgUrl);
            } else {
                File imageFile = new File(imgUrl);

                KakaoLinkService.getInstance().uploadImage(context, false, imageFile, new ResponseCallback<ImageUploadResponse>() {
                    @Override
                    public void onFailure(ErrorResult errorResult) {
                        Logger.e(errorResult.toString());
                        ShareSNSActivity.showErrorDialog(context, "");
                    }

                    @Override
                    public void onSuccess(final ImageUploadResponse imageUploadResponse) {
                        // After an upload, the post uses the uploaded original image URL and an
                        // empty description, so contents is dropped.
                        shareStotyLinkSend(context, title, "", imageUploadResponse.getOriginal().getUrl());
                        Logger.d(imageUploadResponse.getOriginal().getUrl());
                    }
                });
            }

        } else {
            shareStotyLinkSend(context, title, contents, imgUrl);
        }
    }

    public void shareStotyLinkSend(Activity context, String title, String contents, String imgUrl) {

        String imageurl = "";
        // A null or empty imgUrl is replaced by the default share image from PreferenceUtil.
        if (imgUrl != null && !"".equals(imgUrl)) {
            imageurl = imgUrl;
        } else // 디폴트 이미지
        {
            imageurl = PreferenceUtil.getShareDefaultImage();
        }

        String[] recvArray = new String[]{imageurl};
        // Hashtable rejects null values, so title and contents must be non-null or put throws
        // NullPointerException.
        Map<String, Object> urlInfoAndroid = new Hashtable<String, Object>(1);
        //어떤글을 포스팅할것인지에 대한 기본정보
        urlInfoAndroid.put("title", title); // options. 경로, 이미지, 비디오 등에 대한 제목
        urlInfoAndroid.put("desc", contents); // options. 경로, 이미지, 비디오 등에 대한 설명
        urlInfoAndroid.put("imageurl", recvArray);
        urlInfoAndroid.put("type", "article");

        StoryLinkModel storyLink = StoryLinkModel.getLink(context.getApplicationContext());
        // If StoryLinkModel reports the link intent unavailable, the store details page for the
        // story package opens instead and nothing is posted.
        if (!storyLink.isAvailableIntent()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.kakao.story"));
            context.startActivity(intent);
            return;
        }

        // contents is also passed as the post text alongside the metadata map; the remaining
        // arguments are fixed values.
        storyLink.openKakaoLink(context, contents, "com.example.mls",
                "1.0", "\uc778\uc0dd\uf95c\uc11c", "UTF-8", urlInfoAndroid);


    }

    private JSONArray getImageUrl(Object object) {
        JSONArray urls = new JSONArray();
        String[] metaInfo = (String[]) object;
        for (String url : metaInfo) {
            urls.put(url);
        }
        return urls;
    }

}
