/*
 * Holds the notification and privacy settings screen logic. requestData fills the view's switches
 * from the settings already cached on the signed-in user, and requestNotification sends changed
 * settings to the server. On success it shows the server's values in the view, stores them back
 * into the user cache and then tells the caller. Every flag arrives as a string and counts as on
 * only when it equals "Y".
 */
package com.belrelor.mls.presentation.presenter;

import com.belrelor.mls.domain.entity.NotiConfInfo;
import com.belrelor.mls.domain.entity.response.NotiConfInfoResponse;
import com.belrelor.mls.domain.model.MoreMenuModel;
import com.belrelor.mls.domain.model.OnResultListener;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.contract.SettingsView;
import com.belrelor.mls.util.Log.LogMLS;

public class SettingsPresenter extends Presenter<SettingsView> {

    private static final String TAG    = SettingsPresenter.class.getSimpleName();

    /**
     * Used only by requestNotification to send the settings request.
     */
    private MoreMenuModel model;

    public SettingsPresenter(SettingsView view) {
        super(view);
        model = new MoreMenuModel();
    }

    /**
     * Reads the cached settings from the UserModel singleton with no network call. "Y".equals(...)
     * turns a null or any other value into false, so a missing flag shows as off. If no settings
     * are cached, the view is left as it is.
     */
    public void requestData() {
        NotiConfInfo notiInfo = UserModel.getInstance().getUserInfo().getNotiConfInfo();
        if (notiInfo != null) {
            view.setNoti("Y".equals(notiInfo.getNotiYn()));
            view.setArticle("Y".equals(notiInfo.getArticleYn()));
            view.setMessage("Y".equals(notiInfo.getMessageYn()));
            view.setAnswer("Y".equals(notiInfo.getAnswerYn()));
            view.setFredReq("Y".equals(notiInfo.getFredReqYn()));
            view.setFriendNewPost("Y".equals(notiInfo.getFriendNewPostYn()));
            view.setPrivacySelectYn("Y".equals(notiInfo.getPrivacySelectYn()));
            view.setPrivateCollectYn("Y".equals(notiInfo.getPrivateCollectYn()));
            view.setPrivateNotiYn("Y".equals(notiInfo.getPrivateNotiYn()));
            view.setPrivateEmailYn("Y".equals(notiInfo.getPrivateEmailYn()));
            view.setPrivateHpYn("Y".equals(notiInfo.getPrivateHpYn()));
            view.setPrivateSmsYn("Y".equals(notiInfo.getPrivateSmsYn()));
        }
    }

    /**
     * Results come back through the model's callback. notiListener is called only after a
     * successful response has been shown in the view and cached, and it may be null.
     */
    public void requestNotification(NotiConfInfo notiInfo,  OnResultListener notiListener) {
        model.requestSetNoti(notiInfo, new OnResultListener<NotiConfInfoResponse>() {
            @Override
            public void onResult(NotiConfInfoResponse result) {
                // A null or failed response is only logged, so the view keeps its current switch
                // states and notiListener is not called.
                if(result == null) {
                    LogMLS.e(TAG, "result may not null");
                } else if(!result.isSuccess()) {
                    LogMLS.w(TAG, "result is fail : " + result.getMessage());
                } else {
                    NotiConfInfo data = result.getData();
                    view.setNoti("Y".equals(data.getNotiYn()));
                    view.setArticle("Y".equals(data.getArticleYn()));
                    view.setMessage("Y".equals(data.getMessageYn()));
                    view.setAnswer("Y".equals(data.getAnswerYn()));
                    view.setFredReq("Y".equals(data.getFredReqYn()));
                    view.setPrivacySelectYn("Y".equals(data.getPrivacySelectYn()));
                    view.setPrivateCollectYn("Y".equals(data.getPrivateCollectYn()));
                    view.setPrivateNotiYn("Y".equals(data.getPrivateNotiYn()));
                    view.setPrivateEmailYn("Y".equals(data.getPrivateEmailYn()));
                    view.setPrivateHpYn("Y".equals(data.getPrivateHpYn()));
                    view.setPrivateSmsYn("Y".equals(data.getPrivateSmsYn()));

                    // Caching the server's returned data, rather than the notiInfo that was sent,
                    // keeps later requestData calls in line with what the server accepted.
                    UserModel.getInstance().updateNotiInfo(data);

                    if(notiListener != null) {
                        notiListener.onResult(result);
                    }
                }
            }
        });
    }
}
