/*
 * Shares to the app named by PACKAGE_NAME either by sending an image intent or by a KakaoLink feed
 * message. shareContents logs the byte length of contents and delegates to shareKaKaoTalkSend.
 * shareKaKaoTalkSend builds a FeedTemplate with one content block and one button and sends it
 * through KakaoLinkService. Only a failure is handled, by showing an error dialog on the calling
 * activity.
 */
package com.belrelor.mls.util.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kakao.kakaolink.v2.KakaoLinkResponse;
import com.kakao.kakaolink.v2.KakaoLinkService;
import com.kakao.message.template.ButtonObject;
import com.kakao.message.template.ContentObject;
import com.kakao.message.template.FeedTemplate;
import com.kakao.message.template.LinkObject;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;
import com.kakao.util.helper.log.Logger;
import com.belrelor.mls.presentation.activity.ShareSNSActivity;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.preference.PreferenceUtil;

import java.util.ArrayList;

public class ShareKakaoTalk {

    // SNS 공유하기
    public static final String PACKAGE_NAME = "com.kakao.talk";

    public void shareImage(Context context, String filepath) {
        ArrayList<Uri> uris = new ArrayList<Uri>();
        uris.add(Uri.parse(filepath));

        // One URI is wrapped in a list because ACTION_SEND_MULTIPLE expects EXTRA_STREAM as a
        // list; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the intent.
        Intent kakaoTalkShareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        kakaoTalkShareIntent.setType("image/*");
        kakaoTalkShareIntent.setPackage(PACKAGE_NAME);
        kakaoTalkShareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        kakaoTalkShareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        context.startActivity(kakaoTalkShareIntent);

    }

    public void shareContents(final Activity context, final String title, final String contents, final String imageUrl, final String featureCode, final String linkUrl) {

        // contents must be non-null, since getBytes is called on it before the send.
        LogMLS.d("CONTENTS_BYTE", contents.getBytes().length + "");

        shareKaKaoTalkSend(context, title, contents, imageUrl, featureCode, linkUrl);

    }

    public void shareKaKaoTalkSend(final Activity context, String title, final String contents, String imageUrl, final String featureCode, final String linkUrl) {

        FeedTemplate params = FeedTemplate.newBuilder(
                //콘텐츠 object 생성
                ContentObject.newBuilder(
                        title,
                        !ShareSNSActivity.isStrEnable(imageUrl) ? PreferenceUtil.getShareDefaultImage() : imageUrl,
                        linkUrl != null
                                ? LinkObject.newBuilder().setWebUrl(linkUrl).setMobileWebUrl(linkUrl).build()
                                : LinkObject.newBuilder().setAndroidExecutionParams("examplemls://com.example.mls" + featureCode)
                                .setIosExecutionParams("examplemls://com.example.mls" + featureCode).build())
                        .setDescrption(ShareSNSActivity.trimStrByte(contents, 1000))
                        .build())
                .addButton(new ButtonObject("앱으로 보기", LinkObject.newBuilder()
                        .setAndroidExecutionParams("examplemls://com.example.mls" + featureCode)
                        .setIosExecutionParams("examplemls://com.example.mls" + featureCode)
                        .build()))
                .build();

        // Sent with the application context, while the failure callback still holds the activity
        // to show an empty-message error dialog on it.
        KakaoLinkService.getInstance().sendDefault(context.getApplicationContext(), params, new ResponseCallback<KakaoLinkResponse>() {
            @Override
            public void onFailure(ErrorResult errorResult) {
                Logger.e(errorResult.toString());
                ShareSNSActivity.showErrorDialog(context, "");
            }

            @Override
            public void onSuccess(KakaoLinkResponse result) {
                // 전송 요청 성공 시 별도 처리 없음
            }
        });

    }


}
