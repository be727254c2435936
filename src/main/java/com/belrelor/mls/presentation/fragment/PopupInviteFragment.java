/*
 * Shows the user's invite code and the number of people invited, both fetched from MoreApi when
 * the view is created. The confirm button copies the code to the clipboard. The chat share button
 * sends an invite whose text embeds the code; if the chat app's package is not installed, it
 * instead offers a dialog that opens the app's store page. The title bar back press dismisses the
 * popup, and onResume and onPause start and pause analytics lifecycle collection as a pair.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.MoreApi;
import com.belrelor.mls.domain.entity.response.RecommendResponse;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.util.AnalyticsState;
import com.belrelor.mls.util.CommonUtil;
import com.belrelor.mls.util.share.ShareKakaoTalk;

/**
 * <pre>
 * 설명 : 초대하기 팝업
 * </pre>
 */
public class PopupInviteFragment extends AbsPopupFragment implements CommonTitlebar.TitleBarListener {
    private static final String TAG = PopupInviteFragment.class.getSimpleName();
    private TextView tv_recommend_code;
    private TextView tv_invited_people_count;

    public PopupInviteFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mls_invite_main , container);
        CommonTitlebar commonToolbar = (CommonTitlebar) view.findViewById(R.id.commonToolbar);
        commonToolbar.setTitleBarListener(this);
        tv_recommend_code = view.findViewById(R.id.tv_recommend_code);
        tv_invited_people_count = view.findViewById(R.id.tv_invited_people_count);

        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Copies only when the code view holds text; otherwise a toast says there is no
                // code.
                if(tv_recommend_code.getText().toString().length()>0){
                    ClipboardManager clipboard = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label",tv_recommend_code.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getContext(),"추천코드가 복사되었습니다.",Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(getContext(),"추천코드가 없습니다.",Toast.LENGTH_SHORT).show();
                }

            }
        });

        view.findViewById(R.id.tv_kakao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appPackageName = "com.kakao.talk";
                // Checks the chat app's package before sharing; the same package string opens the
                // store page in the fallback dialog.
                boolean isInstalled = CommonUtil.isInstalled(getContext(), appPackageName);
                if (isInstalled) {
                     // 카카오톡 공유
                    ShareKakaoTalk shareKakaoTalk = new ShareKakaoTalk();
                    FragmentActivity activity = PopupInviteFragment.this.getActivity();
                    // The share body is invite_share_contents formatted with whatever text the
                    // code view holds at the moment of the press, so sharing before the code loads
                    // sends it with that current text.
                    shareKakaoTalk.shareContents(activity, PopupInviteFragment.this.getString(R.string.invite_share_title), PopupInviteFragment.this.getString(R.string.invite_share_contents,tv_recommend_code.getText().toString()), null , null, "https://share.example/");
                } else {
                    CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
                    builder.setTitle("App 미설치");
                    builder.setMessage(getResources().getString(R.string.kakao) + getResources().getString(R.string.share_body))
                            .setCancelable(true)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 플레이 스토어로 이동
                                    CommonUtil.moveGooglePlay(getContext(),"com.kakao.talk");
                                }
                            });
                    builder.show();
                }
            }
        });


        // Called from onCreateView, so a new request goes out each time the view is created; its
        // result fills the two text views found above.
        requestInviteCode();

        return view;
    }
    private void requestInviteCode() {
        MoreApi.getInstance(getActivity()).getInviteCd(new Api.ApiHandler<RecommendResponse>() {
            @Override
            public void onApiSuccess(RecommendResponse data) {
                // The count goes through String.valueOf because setText with an int would be read
                // as a string resource id.
                tv_recommend_code.setText( data.getSendRecomCd());
                tv_invited_people_count.setText(String.valueOf(data.getInviteCnt()));
            }

            @Override
            public boolean onApiError(Exception exception) {
                // On error nothing is shown or retried, and the views keep their layout text.
                return false;
            }
        });
    }

    @Override
    public void onTitleBackPressed() {
        // Allowing state loss lets the dismiss go through even after the activity has saved its
        // state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onTitleInnerBtnPressed() {

    }

    @Override
    public void onTitleEndBtnPressed() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks the screen state on every resume and restarts lifecycle collection, which onPause
        // below pauses.
        Analytics.trackState(AnalyticsState.more_invite.value(), null);
        Config.collectLifecycleData(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }

    @Override
    protected void applyDefaultDialogWindow(Window window) {
    }

    @Override
    protected int getDefaultDialogTheme() {
        return R.style.AppTheme;
    }


}
