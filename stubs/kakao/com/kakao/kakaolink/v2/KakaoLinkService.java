// Stand-in for the Kakao SDK's link service: no KakaoTalk or Kakao server is here, so a message
// is not sent but kept (getLastRequest) and logged, and an upload answers with the file's own URI.
package com.kakao.kakaolink.v2;

import android.content.Context;
import android.net.Uri;

import com.kakao.message.template.FeedTemplate;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;
import com.kakao.network.storage.ImageUploadResponse;
import com.kakao.util.helper.log.Logger;

import java.io.File;

public class KakaoLinkService {

    /** Error code given when the image to upload can't be read. */
    public static final int FILE_NOT_READABLE = -1;

    private static final KakaoLinkService instance = new KakaoLinkService();

    private volatile String lastRequest;

    public static KakaoLinkService getInstance() {
        return instance;
    }

    /** The last message handed to sendDefault, as JSON text; null before any. */
    public String getLastRequest() {
        return lastRequest;
    }

    public void sendDefault(Context context, FeedTemplate template, ResponseCallback<KakaoLinkResponse> callback) {
        lastRequest = template.toString();
        Logger.d("sendDefault " + lastRequest);
        callback.onSuccess(new KakaoLinkResponse());
    }

    public void uploadImage(Context context, boolean secureResource, File imageFile, ResponseCallback<ImageUploadResponse> callback) {
        if (!imageFile.canRead()) {
            callback.onFailure(new ErrorResult(FILE_NOT_READABLE, "can't read " + imageFile));
            return;
        }
        callback.onSuccess(new ImageUploadResponse(Uri.fromFile(imageFile).toString()));
    }
}
