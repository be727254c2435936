/*
 * Lets the user link or unlink social accounts by toggling four switch rows, each tied to a
 * one-letter code: K, N, F and S. onCreate shows a loading dialog, builds the presenter and asks
 * it for the social types and current data; the presenter answers through the show*, check* and
 * onRequest* callbacks, which set the switches and hide the dialog. Tapping a checked switch asks
 * the presenter to disconnect that type; tapping an unchecked one starts a login whose success
 * triggers a connect request. Results from external login screens arrive in onActivityResult,
 * where the Kakao session handles them first and the presenter second.
 */
package com.belrelor.mls.presentation.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.kakao.auth.Session;
import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.presentation.component.PreferenceSwitchMenu;
import com.belrelor.mls.presentation.contract.LinkAccountView;
import com.belrelor.mls.presentation.presenter.LinkAccountPresenter;
import com.belrelor.mls.util.Log.LogMLS;

/**
 * Screen for linking and unlinking social accounts (Kakao, Naver, Facebook, Samsung Card).
 */
public class LinkAccountActivity extends SuperActivity implements LinkAccountView,SuperActivity.OnCancelLoadingDialog {

    private static final String TAG = LinkAccountActivity.class.getSimpleName();

    /**
     * Switch rows are looked up in onCreate, so they are null until then; every click handler and
     * view callback dereferences them.
     */
    private PreferenceSwitchMenu vg_kakao;
    private PreferenceSwitchMenu vg_naver;
    private PreferenceSwitchMenu vg_facebook;
    private PreferenceSwitchMenu vg_belrelor;

    /**
     * Created in onCreate after the listeners are attached; the click handlers and callbacks
     * assume it is non-null.
     */
    private LinkAccountPresenter presenter;

    /**
     * The switch's checked state at click time picks the action: checked means disconnect "K",
     * unchecked means log in with "K". The loading dialog shown first stays up until a login,
     * connect or disconnect callback hides it.
     */
    private View.OnClickListener onKakaoCheckClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LogMLS.v(TAG, "onKakaoCheckClicked");
            showLoadingDialog(LinkAccountActivity.this);

            if(vg_kakao.isChecked()){
                presenter.requestDisconnectSocialPeristalsis("K");
            }
            else{
                presenter.login("K");
            }
        }
    };

    /**
     * Same flow as the Kakao handler, using code "N".
     */
    private View.OnClickListener onNaverCheckClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LogMLS.v(TAG, "onNaverCheckClicked");
            showLoadingDialog(LinkAccountActivity.this);

            if(vg_naver.isChecked()){
                presenter.requestDisconnectSocialPeristalsis("N");
            }
            else{
                presenter.login("N");
            }

        }
    };

    /**
     * Same flow as the Kakao handler, using code "F".
     */
    private View.OnClickListener onFacebookCheckClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LogMLS.v(TAG, "onFacebookCheckClicked");
            showLoadingDialog(LinkAccountActivity.this);

            if(vg_facebook.isChecked()){
                presenter.requestDisconnectSocialPeristalsis("F");
            }
            else{
                presenter.login("F");
            }
        }
    };

    /**
     * Same flow as the Kakao handler, using code "S".
     */
    private View.OnClickListener onBelreLorCheckClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LogMLS.v(TAG, "onBelreLorCheckClicked");
            showLoadingDialog(LinkAccountActivity.this);

            if(vg_belrelor.isChecked()){
                presenter.requestDisconnectSocialPeristalsis("S");
            }
            else{
                presenter.login("S");
            }
        }
    };

    /**
     * Writes a debug line under the "devlog" tag, prefixed so the entries can be traced to this
     * screen.
     */
    static void log(String value){
        LogMLS.d("devlog", "dev01 LinkAccountActivity]" + value);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mls_link_account_main);
        CommonTitlebar toolbar = findViewById(R.id.commonToolbar);
        toolbar.setTitleBarListener(new CommonTitlebar.TitleBarListener() {
            @Override
            public void onTitleBackPressed() {
                onBackPressed();
            }

            @Override
            public void onTitleInnerBtnPressed() {

            }

            @Override
            public void onTitleEndBtnPressed() {
                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing HomeActivity in the task and
                // finishes the activities above it, this screen included, instead of stacking a
                // new copy.
                Intent intent = new Intent(LinkAccountActivity.this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


        // The casts assume these ids are PreferenceSwitchMenu views in mls_link_account_main; any
        // other view type throws ClassCastException here.
        vg_kakao = (PreferenceSwitchMenu)findViewById(R.id.vg_kakao);
        vg_naver = (PreferenceSwitchMenu)findViewById(R.id.vg_naver);
        vg_facebook = (PreferenceSwitchMenu) findViewById(R.id.vg_facebook);
        vg_belrelor = (PreferenceSwitchMenu) findViewById(R.id.vg_belrelor);

        vg_kakao.setCheckClickListener(onKakaoCheckClicked);
        vg_naver.setCheckClickListener(onNaverCheckClicked);
        vg_facebook.setCheckClickListener(onFacebookCheckClicked);
        vg_belrelor.setCheckClickListener(onBelreLorCheckClicked);

        // Passes null where the click handlers pass this activity; the dialog stays up until
        // onRequestDataSuccess or onRequestDataFail hides it.
        showLoadingDialog(null);

        // The presenter must exist before any request is made, because its answers come back
        // through this activity's view callbacks.
        presenter = new LinkAccountPresenter(this);
        presenter.requestSocialType();
        presenter.requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }



    /**
     * Cancelling the loading dialog leaves the screen instead of leaving the user on a half-loaded
     * page.
     */
    @Override
    public void OnCancelLoadingDialog() {
        onBackPressed();
    }

    /**
     * The show* methods only make a switch clickable or not; the check* methods below set its on
     * or off state.
     */
    @Override
    public void showKakao(boolean isEnabled) {
        vg_kakao.setCheckEnabled(isEnabled);
    }

    @Override
    public void showNaver(boolean isEnabled) {
        vg_naver.setCheckEnabled(isEnabled);
    }

    @Override
    public void showFacebook(boolean isEnabled) {
        vg_facebook.setCheckEnabled(isEnabled);
    }

    @Override
    public void showBelrelor(boolean isEnabled) {
        vg_belrelor.setCheckEnabled(isEnabled);
    }

    @Override
    public void checkKakao(boolean isChecked) {
        vg_kakao.setChecked(isChecked);
    }

    @Override
    public void checkNaver(boolean isChecked) {
        vg_naver.setChecked(isChecked);
    }

    @Override
    public void checkFacebook(boolean isChecked) {
        vg_facebook.setChecked(isChecked);
    }

    @Override
    public void checkBelrelor(boolean isChecked) {
        vg_belrelor.setChecked(isChecked);
    }

    @Override
    public void onRequestDataSuccess() {
        hideLoadingDialog();
    }

    @Override
    public void onRequestDataFail(String message) {
        hideLoadingDialog();
        LogMLS.e(TAG, message);
    }

    /**
     * The loading dialog is kept up here, because the connect request that follows hides it in
     * onRequestConnectSuccess or onRequestConnectFail.
     */
    @Override
    public void onLoginSuccess(String socialType, String snsKey) {
        LogMLS.v(TAG, String.format("onLoginSuccess. (%s)", socialType));
        presenter.requestConnectSocialPeristalsis(socialType, snsKey);
    }

    @Override
    public void onLoginFail(String socialType, String message) {
        LogMLS.v(TAG, String.format("onLoginFail. (%s). message : %s", socialType, message));
        hideLoadingDialog();
    }

    @Override
    public void onLogoutSuccess(String socialType) {
        LogMLS.v(TAG, String.format("onLogoutSuccess. (%s)", socialType));
    }

    @Override
    public void onLogoutFail(String socialType, String message) {
        LogMLS.v(TAG, String.format("onLogoutFail. (%s). message : %s", socialType, message));
        hideLoadingDialog();
    }

    @Override
    public void onRequestConnectSuccess(String socialType) {
        LogMLS.v(TAG, String.format("onRequestConnectSuccess. (%s)", socialType));
        hideLoadingDialog();
    }

    @Override
    public void onRequestConnectFail(String socialType, String message) {
        LogMLS.v(TAG, String.format("onRequestConnectFail. (%s). message : %s", socialType, message));
        hideLoadingDialog();

        // Skips the dialog while the activity is closing, since showing a dialog on a finishing
        // activity can fail.
        if(!isFinishing()) {

            CommonDialog.Builder MyAlertDialog = new CommonDialog.Builder(this);
            LogMLS.v(MyAlertDialog.hashCode() +"");
            MyAlertDialog.setMessage(message).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // After the user confirms, the switch for the failed code is turned off; an
                    // unknown code matches no case and changes nothing.
                    switch(socialType){
                        case "K":
                            checkKakao(false);
                            break;
                        case "N":
                            checkNaver(false);
                            break;
                        case "F":
                            checkFacebook(false);
                            break;
                        case "S":
                            checkBelrelor(false);
                            break;
                    }
                }
            }).setCancelable(false);
            MyAlertDialog.show();


        }
    }

    @Override
    public void onRequestDisconnectSuccess(String socialType) {
        LogMLS.v(TAG, String.format("onRequestDisconnectSuccess. (%s)", socialType));


        // The server-side disconnect has succeeded, so the matching switch is turned off; an
        // unknown code is logged and returns before logout is called.
        switch(socialType){
            case "K":
                checkKakao(false);
                break;
            case "N":
                checkNaver(false);
                break;
            case "F":
                checkFacebook(false);
                break;
            case "S":
                checkBelrelor(false);
                break;
            default:
                LogMLS.e(TAG, "onLogoutSuccess. invalid socialType : " + socialType);
                return;
        }

        // The social login is logged out only after the server has dropped the link, and then the
        // loading dialog is hidden.
        presenter.logout(socialType);
        hideLoadingDialog();
    }

    @Override
    public void onRequestDisconnectFail(String socialType, String message) {
        LogMLS.v(TAG, String.format("onRequestDisconnectFail. (%s). message : %s", socialType, message));
        hideLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // The dialog is hidden first so that it closes whichever handler, if any, consumes the
        // result.
        hideLoadingDialog();

        // The Kakao session is tried first; a result it does not handle goes to the presenter, and
        // only a result neither of them handles reaches the superclass.
        if (Session.getCurrentSession().handleActivityResult(requestCode, resultCode, intent)) {
            return;
        }

        else if(presenter.handleActivityResult(requestCode, resultCode, intent)){
            return;
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
