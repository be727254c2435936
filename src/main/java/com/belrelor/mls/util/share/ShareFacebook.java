/*
 * Shares to Facebook through the SDK's ShareDialog along two paths. shareImage decodes a local
 * image file into a photo and shows it as media content, with callbacks that only log. For links,
 * getShareFacebookURL picks an image and calls requestShareFaceBook to post the share details as
 * JSON to the app's server. It then checks the SetShareInfo reply and, on the UI thread, passes
 * the returned share URL to shareContents. shareContents shows a link dialog and finishes the
 * activity once the dialog reports success, cancel or error.
 */
package com.belrelor.mls.util.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.JsonObject;
import com.belrelor.mls.domain.constant.URLConstant;
import com.belrelor.mls.domain.entity.response.ApiResponse;
import com.belrelor.mls.domain.model.OnResultListener;
import com.belrelor.mls.presentation.activity.ShareSNSActivity;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.network.NetworkUtil;
import com.belrelor.mls.util.preference.PreferenceUtil;

public class ShareFacebook {

    public static final String PACKAGE_NAME = "com.facebook.katana";

    private static final String TAG = ShareFacebook.class.getSimpleName();

    // 페이스북 공유 요청 JSON 키
    private static final String SHARE_FB_APPID = "snsId";
    private static final String SHARE_FB_SNS_TYPE = "snsType";
    private static final String SHARE_FB_CONTENTS = "description";
    private static final String SHARE_FB_TITLE = "title";
    private static final String SHARE_FB_IMG_URL = "imageUrl";
    private static final String SHARE_FB_LINK_URL = "linkUrl";

    public void shareImage(Fragment fragment, String filepath) {
        ShareDialog dialog = new ShareDialog(fragment);
        shareImage(dialog, filepath);
    }

    /**
     * The dialog passed in must already be bound to a host; the Fragment overload builds one from
     * its fragment.
     */
    public void shareImage(ShareDialog shareDialog, String filepath) {

        // The decoded bitmap becomes the only medium of the shared content.
        Bitmap bitmap = BitmapFactory.decodeFile(filepath);
        SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).build();
        ShareMediaContent content = new ShareMediaContent.Builder().addMedium(photo).build();

        CallbackManager callbackManager = CallbackManager.Factory.create();

        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {

            @Override
            public void onSuccess(Sharer.Result result) {
                LogMLS.d(TAG, "onSuccess/" + result.toString());


            }

            @Override
            public void onCancel() {
                LogMLS.d(TAG, "onCancel/?");
            }

            @Override
            public void onError(FacebookException error) {
                LogMLS.d(TAG, "onError/" + error.toString());

            }
        });

        shareDialog.show(content);
    }

    // SNS 공유하기 - 페이스북
    public void shareContents(final Activity context, final String finalShareURL) {
        // Every outcome of the dialog (success, cancel or error) finishes the passed activity, so
        // that activity serves as a short-lived host for this dialog.
        CallbackManager manager = CallbackManager.Factory.create();
        ShareDialog shareDialog = new ShareDialog(context);
        shareDialog.registerCallback(manager, new FacebookCallback<Sharer.Result>() {

            @Override
            public void onSuccess(Sharer.Result result) {
                context.finish();
            }

            @Override
            public void onCancel() {
                Log.w(TAG, "FACEBOOK SHARE CANCELED");
                context.finish();
            }

            @Override
            public void onError(FacebookException error) {
                Log.e(TAG, "FACEBOOK SHARE ERROR", error);
                context.finish();
            }
        });

        // When link content cannot be shown at all, no dialog opens, no callback runs and the
        // activity is not finished here.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            final ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(finalShareURL)).build();

            Log.d("BuildModel", Build.MODEL);

            // The dialog is shown 100 ms later through a main-looper Handler. On the one device
            // model named here it uses FEED mode, and on any other model NATIVE mode. In both
            // cases it is shown only if canShow accepts that mode.
            if (Build.MODEL.equals("SM-G950N")) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (shareDialog.canShow(linkContent,
                                ShareDialog.Mode.FEED)) {
                            Log.d("shareUrlllll", finalShareURL);
                            shareDialog.show(linkContent,
                                    ShareDialog.Mode.FEED);
                        }
                    }
                }, 100);
            } else {
                Log.d("shareUrl", finalShareURL);

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (shareDialog.canShow(linkContent, ShareDialog.Mode.NATIVE)) {
                            shareDialog.show(linkContent, ShareDialog.Mode.NATIVE);
                        }
                    }
                }, 100);
            }
        }
    }

    public void getShareFacebookURL(final Activity context, String appKey, String title, String content, String productUrl, String imgUrl) {

        String convertImgUrl = "";

        // Falls back to the stored default share image from PreferenceUtil when isStrEnable
        // rejects imgUrl.
        if (ShareSNSActivity.isStrEnable(imgUrl)) {
            convertImgUrl = imgUrl;
        } else // 디폴트 이미지
        {
            convertImgUrl = PreferenceUtil.getShareDefaultImage();
        }

        // productUrl is sent to the server as the link URL and convertImgUrl as the image URL.
        requestShareFaceBook(context, appKey, title, content, convertImgUrl, productUrl, new OnResultListener<SetShareInfo>() {
            @Override
            public void onResult(SetShareInfo result) {
                // A null result (the network-error path), a reply whose isSuccess is false, and a
                // reply without data all lead to the same error dialog with an empty message.
                if (result == null) {
                    ShareSNSActivity.showErrorDialog(context, "");
                    return;
                }

                if (!result.isSuccess()) {
                    ShareSNSActivity.showErrorDialog(context, "");
                    return;
                }

                if (result.getData() == null) {
                    ShareSNSActivity.showErrorDialog(context, "");
                    return;
                }

                final SetShareInfoData dataItem = result.getData();

                Log.d(TAG, dataItem.getShareUrl());

                // The share URL from the server, not productUrl, is what the dialog finally
                // shares; showing it runs on the UI thread.
                context.runOnUiThread(new Runnable() {
                    public void run() {
                        shareContents(context, dataItem.getShareUrl());
                    }
                });

            }
        });

    }

    public void requestShareFaceBook(final Activity activity, String appKey, String title, String contents, String imgUrl, String linkUrl, final OnResultListener<SetShareInfo> onResultListener) {

        LogMLS.v(TAG, String.format("requestFbShare. appkey : %s, title : %s, contents : %s, imgUrl : %s", appKey, title, contents, imgUrl));

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(SHARE_FB_APPID, appKey);
        // snsType is always 'facebook'; the other fields come straight from the arguments, so the
        // server receives title, description, image URL and link URL as given.
        jsonObject.addProperty(SHARE_FB_SNS_TYPE, "facebook");
        jsonObject.addProperty(SHARE_FB_TITLE, title);
        jsonObject.addProperty(SHARE_FB_CONTENTS, contents);
        jsonObject.addProperty(SHARE_FB_IMG_URL, imgUrl);
        jsonObject.addProperty(SHARE_FB_LINK_URL, linkUrl);

        Log.d("PPPParam", jsonObject.toString());

        // Posts the JSON to URLConstant.SHARE_FACEBOOK and parses the reply into SetShareInfo. A
        // successful response is passed on as is, while a Volley error is reported to the listener
        // as null, so callers must treat null as failure. A null listener drops the result.
        NetworkUtil
                .postRequest(URLConstant.SHARE_FACEBOOK)
                .withBody(jsonObject.toString())
                .withTargetClass(SetShareInfo.class).withListener(
                new Response.Listener<SetShareInfo>() {
                    @Override
                    public void onResponse(SetShareInfo response) {
                        if (onResultListener != null) {
                            onResultListener.onResult(response);
                        }
                    }
                }).withErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "FACEBOOK SHARE ERROR " + error.getMessage(), error);
                if (onResultListener != null) {
                    onResultListener.onResult(null);
                }
            }
        }).execute();
    }

    /**
     * Server reply for a share request: the ApiResponse base supplies the isSuccess check used by
     * getShareFacebookURL, and data carries the share URL.
     */
    public class SetShareInfo extends ApiResponse {
        private SetShareInfoData data;

        public SetShareInfoData getData() {
            return data;
        }

        public void setData(SetShareInfoData data) {
            this.data = data;
        }
    }

    /**
     * Payload holding the shareUrl that getShareFacebookURL hands to shareContents.
     */
    public class SetShareInfoData {
        private String shareUrl;


        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
