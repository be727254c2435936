// Stand-in for the Kakao SDK's "me" callback: the profile, or word that the session is closed.
package com.kakao.usermgmt.callback;

import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;
import com.kakao.usermgmt.response.MeV2Response;

public abstract class MeV2ResponseCallback extends ResponseCallback<MeV2Response> {

    public abstract void onSessionClosed(ErrorResult errorResult);

    @Override
    public void onFailure(ErrorResult errorResult) {
    }
}
