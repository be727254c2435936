/*
 * Drives the account-linking screen: it decides which social channels the view offers, loads and
 * changes the server-side link state of each channel, and runs SNS login and logout through an
 * SnsDelegator. Server calls go through MoreMenuModel and answer in anonymous OnResultListener
 * callbacks. Each success branch passes the returned link list to notifySocialListData, which
 * turns it into per-channel check states on the view. SNS outcomes arrive through the Callback
 * methods, because the constructor registers this presenter with the delegator. The activity must
 * forward its results to handleActivityResult so the delegator can complete the flows that login
 * starts.
 */
package com.belrelor.mls.presentation.presenter;

import android.content.Intent;

import com.belrelor.mls.domain.entity.response.SocialListResponse;
import com.belrelor.mls.domain.executor.sns.Callback;
import com.belrelor.mls.domain.executor.sns.SnsDelegator;
import com.belrelor.mls.domain.model.MoreMenuModel;
import com.belrelor.mls.domain.model.OnResultListener;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.contract.LinkAccountView;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.preference.PreferenceUtil;

import java.util.List;

public class LinkAccountPresenter extends Presenter<LinkAccountView> implements Callback {
    private static final String TAG = LinkAccountPresenter.class.getSimpleName();

    private SnsDelegator snsDelegator;
    private MoreMenuModel moreMenuModel = new MoreMenuModel();

    public LinkAccountPresenter(LinkAccountView view) {
        super(view);

        // The delegator is bound to the view's activity and reports back to this presenter, so the
        // view must already be able to return its activity when the presenter is constructed.
        snsDelegator = new SnsDelegator(view.getActivity());
        snsDelegator.setCallback(this);
    }
    public void requestSocialType(){
        // The member info's social type is preferred, and a null or empty value falls back to the
        // channel stored in preferences. UserModel must already hold user info with member info,
        // or this chain throws NullPointerException.
        String socialType = UserModel.getInstance().getUserInfo().getMemberInfo().getSocialType();
        if(socialType == null|| socialType.equals(""))
            socialType = PreferenceUtil.getSnsChannel();

         log("requestSocialType socialType="+socialType);
         // The channel the user signed in with is hidden, and the others stay visible. For
         // example, "N" hides Naver and shows Kakao, Facebook and Belrelor. Both "S" and "A"
         // hide the Belrelor option.
         view.showKakao(!"K".equals(socialType));
         view.showNaver(!"N".equals(socialType));
         view.showFacebook(!"F".equals(socialType));
         view.showBelrelor(!"S".equals(socialType)&&!"A".equals(socialType));
    }
    // 계정연결 리스트
    public void requestData(){
        moreMenuModel.requestSocialList(new OnResultListener<SocialListResponse>() {
            @Override
            public void onResult(SocialListResponse result) {
                log("requestSocialList result=" + result);
                // A missing response and an unsuccessful one both report the same fixed message.
                // Only a successful response updates the check states, and onRequestDataSuccess
                // follows that update.
                if (result == null) {
                    view.onRequestDataFail("이미 사용중인 계정 입니다.");
                } else if (!result.isSuccess()) {
                    view.onRequestDataFail("이미 사용중인 계정 입니다.");
                } else {
                    List<SocialListResponse.Data> list = result.getData();
                    notifySocialListData(list);
                    view.onRequestDataSuccess();
                }
            }
        });
    }

    // 계정 연결
    public void requestConnectSocialPeristalsis(String socialType, String memNumber){
        final  String sType =  socialType;
        // On a null response the view is told of the failure and the SNS session for that channel
        // is logged out. On a server-side failure the server's message is shown and the SNS
        // session is left as is. Success refreshes every check state before
        // onRequestConnectSuccess.
        moreMenuModel.requestConnectSocialPeristalsis(socialType,memNumber, new OnResultListener<SocialListResponse>() {
            @Override
            public void onResult(SocialListResponse result) {
                if (result == null) {
                    view.onRequestConnectFail(sType, "이미 사용중인 계정 입니다.");
                    snsDelegator.logout(sType);
                } else if (!result.isSuccess()) {
                    view.onRequestConnectFail(sType, result.getMessage());
                } else {
                    List<SocialListResponse.Data> list = result.getData();
                    notifySocialListData(list);
                    view.onRequestConnectSuccess(sType);
                }
            }
        });
    }
    // 계정 연결 해제
    public void requestDisconnectSocialPeristalsis(String socialType){
       // This follows the same three branches as the connect flow, except that a null response
       // does not log out of the SNS.
       moreMenuModel.requestDisconnectSocialPeristalsis(socialType, new OnResultListener<SocialListResponse>() {
            @Override
            public void onResult(SocialListResponse result) {
                if (result == null) {
                    view.onRequestDisconnectFail(socialType, "이미 사용중인 계정 입니다.");
                } else if (!result.isSuccess()) {
                    view.onRequestDisconnectFail(socialType, result.getMessage());
                } else {
            List<SocialListResponse.Data> list = result.getData();
             notifySocialListData(list);
                    view.onRequestDisconnectSuccess(socialType);
                }
            }
        });
    }

    // 계정 연결 상태 찾기
    private void notifySocialListData(List<SocialListResponse.Data> list){
        // The list must be non-null and each entry's social type non-null, since the enhanced for
        // loop and the string switch throw NullPointerException otherwise. Types other than K, N,
        // F and S are skipped. A channel counts as linked only when its flag is exactly "Y", so
        // "y" or null leave its box unchecked.
        for(SocialListResponse.Data datas : list)
        {
            String socialType = datas.getSocialType();
            switch(socialType){
                case "K":
                    view.checkKakao("Y".equals(datas.getSocialYn()));
                    break;
                case "N":
                    view.checkNaver("Y".equals(datas.getSocialYn()));
                    break;
                case "F":
                    view.checkFacebook("Y".equals(datas.getSocialYn()));
                    break;
                case "S":
                    view.checkBelrelor("Y".equals(datas.getSocialYn()));
                    break;
            }
        }
    }

    public void login(String socialType) {
        // A false return from the delegator is reported to the view at once, with the rejected
        // type in the message.
        boolean request = snsDelegator.login(socialType);
        if (!request) {
            view.onLoginFail(socialType, "invalid social type : " + socialType);
        }
    }

    public void logout(String socialType) {
        // A refused logout is reported through the view's onLoginFail, the same way a refused
        // login is.
        boolean request = snsDelegator.logout(socialType);
        if (!request) {
            view.onLoginFail(socialType, "invalid social type : " + socialType);
        }
    }

    @Override
    public void onLoginSuccess(String socialType, String result) {
        // The matching box is checked before the view hears of the success. An unknown type is
        // only logged, and the view is not notified.
        switch (socialType) {
            case "K":
                view.checkKakao(true);
                break;
            case "N":
                view.checkNaver(true);
                break;
            case "F":
                view.checkFacebook(true);
                break;
            case "S":
                view.checkBelrelor(true);
                break;
            default:
                LogMLS.e(TAG, "onLoginSuccess. invalid socialType : " + socialType);
                return;
        }
        view.onLoginSuccess(socialType, result);
    }

    @Override
    public void onLoginFail(String socialType, String errorMsg) {
        // A failed login unchecks the channel's box and then forwards the error. Unknown types
        // stop after logging.
        switch (socialType) {
            case "K":
                view.checkKakao(false);
                break;
            case "N":
                view.checkNaver(false);
                break;
            case "F":
                view.checkFacebook(false);
                break;
            case "S":
                view.checkBelrelor(false);
                break;
            default:
                LogMLS.e(TAG, "onLoginFail. invalid socialType : " + socialType);
                return;
        }
        view.onLoginFail(socialType, errorMsg);
    }

    @Override
    public void onLogoutSuccess(String socialType) {
        // A successful logout passes straight to the view without changing any check state.
        view.onLogoutSuccess(socialType);
    }

    @Override
    public void onLogoutFail(String socialType, String errorMsg) {
        // A failed logout also unchecks the box, the same handling as a failed login.
        switch (socialType) {
            case "K":
                view.checkKakao(false);
                break;
            case "N":
                view.checkNaver(false);
                break;
            case "F":
                view.checkFacebook(false);
                break;
            case "S":
                view.checkBelrelor(false);
                break;
            default:
                LogMLS.e(TAG, "onLogoutFail. invalid socialType : " + socialType);
                return;
        }
        view.onLogoutFail(socialType, errorMsg);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent intent) {
        // The delegator's answer is returned unchanged.
        return snsDelegator.handleActivityResult(requestCode, resultCode, intent);
    }
    static void log(String msg){
    }
}
