/*
 * Fetches the current member's story profile with a token POST. The listener gets the unwrapped
 * MyStoryProfile from MyStoryProfileResponse, or null if the request fails.
 */
package com.belrelor.mls.domain.model;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.belrelor.mls.domain.constant.URLConstant;
import com.belrelor.mls.domain.entity.MyStoryProfile;
import com.belrelor.mls.domain.entity.response.MyStoryProfileResponse;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.network.NetworkUtil;

public class MyStoryProfileModel extends URLConstant {

    static private final String TAG = MyStoryProfileModel.class.getSimpleName();

    /**
     * Debug-logs message under the class's simple name, with a fixed prefix.
     */
    static void log(String message) {
        LogMLS.d(TAG, "dev01 MyStoryProfileModel]"+message);
    }

    // 프로필정보
    public void requestMyStoryProfile(final OnResultListener<MyStoryProfile> onResultListener) {

        // The body is always {"memCase":1}; no argument changes it.
        JsonObject param = new JsonObject();
        param.addProperty("memCase", 1);
        NetworkUtil.postRequestWithToken(URLConstant.API_GET_MYSTORY_PROFILE)
                .withBody(param.toString())
                .withTargetClass(MyStoryProfileResponse.class)
                .withListener(new Response.Listener<MyStoryProfileResponse>() {
                    @Override
                    public void onResponse(MyStoryProfileResponse response) {
                        // Logs the story count and image URL before notifying the listener, so
                        // both fields are read from getData() first.
                        log("requestMyStoryProfile onResponse getStoryCo="+response.getData().getStoryCo() + " imageUrl="+response.getData().getImageUrl());
                        if (onResultListener != null) {
                            // Only the profile inside the response is forwarded, not the response
                            // wrapper.
                            onResultListener.onResult(response.getData());
                        }
                    }
                })
                .withErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors are logged with the VolleyError message and turned into a null
                        // result.
                        log("requestMyStoryProfile onErrorResponse : "+error.getMessage());
                        if (onResultListener != null) {
                            onResultListener.onResult(null);
                        }
                    }
                })
                .execute();
    }
}
