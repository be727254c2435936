/*
 * Presents a panel of share buttons and sends a post's title, text, image and a generated web link
 * to the chosen messaging or social app, or by SMS. The caller builds the launch Intent with
 * createIntent; onCreate reads those extras back and derives mobileWebUrl from the category and
 * number. A click goes through onClick, which tidies the text and may first swap the image URL
 * through SnsApi before goShare picks the target by button id. The isFacebookAppExcuted flag is
 * set in goShare and read in onResume, so the activity closes itself after returning from that
 * app.
 */
package com.belrelor.mls.presentation.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.SnsApi;
import com.belrelor.mls.api.model.SnsInfoData;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.util.CommonUtil;
import com.belrelor.mls.util.share.ShareBand;
import com.belrelor.mls.util.share.ShareFacebook;
import com.belrelor.mls.util.share.ShareKakaoStory;
import com.belrelor.mls.util.share.ShareKakaoTalk;
import com.belrelor.mls.util.share.ShareSms;

public class ShareSNSActivity extends SuperActivity implements View.OnClickListener {

    public final static String SHARE_TITLE = "shareTitle";
    public final static String SHARE_CONTENTS = "shareContents";
    public final static String SHARE_IMG_URL = "shareImgUrl";
    public final static String SHARE_SCHEME = "shareScheme";
    public final static String SHARE_OPEN_BOARDID = "shareOpenBoardId";

    /**
     * Filled only from Intent extras in onCreate; shareContents is also rewritten in place on each
     * click.
     */
    private String shareTitle, shareContents, shareImgUrl, shareScheme, shareCate, shareNum,boardId;
    private String mobileWebUrl;
    /**
     * Set true just before the external app is launched, so the next onResume knows the user has
     * come back from it.
     */
    private boolean isFacebookAppExcuted = false;
    private boolean isEventShare;
    public final static String IS_EVNET_SHARE = "isEventShare";

    /**
     * Same as the full overload with isEventShare false, which allows the image lookup in onClick.
     */
    public static Intent createIntent(Context context, String shareTitle, String shareContents, String shareImgUrl, String shareScheme, String cateType, String num, String boardId) {
        return createIntent(context, shareTitle, shareContents, shareImgUrl, shareScheme, cateType, num, boardId, false);
    }

    public static Intent createIntent(Context context, String shareTitle, String shareContents, String shareImgUrl, String shareScheme, String cateType, String num, String boardId, boolean isEventShare) {
        Intent intent = new Intent(context, ShareSNSActivity.class);
        intent.putExtra(SHARE_TITLE, shareTitle);
        intent.putExtra(SHARE_CONTENTS, shareContents);
        intent.putExtra(SHARE_IMG_URL, shareImgUrl);
        intent.putExtra(SHARE_SCHEME, shareScheme);
        // These two keys are literals rather than constants, so they must stay identical to the
        // ones read in onCreate.
        intent.putExtra("shareCateType", cateType);
        intent.putExtra("shareNum", num);
        intent.putExtra(SHARE_OPEN_BOARDID, boardId);
        intent.putExtra(IS_EVNET_SHARE, isEventShare);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.share_sns);

        Intent intent = getIntent();
        if (intent != null) {
            shareTitle = intent.getStringExtra(SHARE_TITLE);
            shareContents = intent.getStringExtra(SHARE_CONTENTS);
            shareImgUrl = intent.getStringExtra(SHARE_IMG_URL);
            shareScheme = intent.getStringExtra(SHARE_SCHEME);
            shareCate = intent.getStringExtra("shareCateType");
            shareNum = intent.getStringExtra("shareNum");
            boardId = intent.getStringExtra(SHARE_OPEN_BOARDID);
            isEventShare = intent.getBooleanExtra(IS_EVNET_SHARE,false);
        }

        // Null extras are concatenated as the text "null". For example, category open, number 5
        // and board 9 give a query of type=open&num=5&openBoardId=9. Only the open category gets
        // the board id appended.
        mobileWebUrl = "https://app.example/app/share/sharePage?type=" + shareCate + "&num=" + shareNum;

        if("open".equals(shareCate)){
            mobileWebUrl +="&openBoardId=" + boardId;
        }

        findViewById(R.id.btn_share_kakao).setOnClickListener(this);
        findViewById(R.id.btn_share_kakaostory).setOnClickListener(this);
        findViewById(R.id.btn_share_facebook).setOnClickListener(this);
        findViewById(R.id.btn_share_sms).setOnClickListener(this);
        findViewById(R.id.btn_share_band).setOnClickListener(this);
        findViewById(R.id.btn_share_copy).setOnClickListener(this);
        findViewById(R.id.vg_close).setOnClickListener(this);
    }

	@Override
	protected void onResume()
	{
		super.onResume();

		// The flag is cleared before finish so that one share causes exactly one close.
		if(isFacebookAppExcuted)
		{
			isFacebookAppExcuted = false;

			finish();
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

    @Override
    public void onClick(final View v) {

        // 내용
        if("".equals(shareContents)){
            shareContents = getString(R.string.share_default);
        }

        // Removes real line breaks and also the two-character sequence backslash-n, so escaped and
        // unescaped forms both disappear.
        if(shareContents.contains("\n")||shareContents.contains("\\n")){
            shareContents = shareContents.replaceAll("\n", "");
            shareContents = shareContents.replace("\\n", "");
        }

        // Only a default branch exists, so every clicked view, close included, takes the same path
        // and is told apart later in goShare.
        switch (v.getId()) {
            default:
                showLoadingDialog(null);

                // When shareNum is null, no share call is made at all.
                if (shareNum != null) {
                    // 공유용 이미지 URL 조회
                    if (shareImgUrl != null && !shareImgUrl.equals("") && !isEventShare){
                        SnsApi.getInstance(this).getSnsImg(shareImgUrl, new Api.ApiHandler<SnsInfoData>() {
                            @Override
                            public boolean onApiError(Exception e) {
                                return true;
                            }

                            @Override
                            public void onApiSuccess(SnsInfoData snsInfoData) {

                                // Called here rather than in goShare, so the direct path keeps the
                                // loading dialog until the activity finishes.
                                hideLoadingDialog();

                                if (snsInfoData != null) {
                                    String updatedImgUrl = snsInfoData.getPublicImageUrl();

                                    // An empty public URL from the server ends the activity
                                    // without sharing.
                                    if (updatedImgUrl != null && !updatedImgUrl.equals("")) {
                                        goShare(v, updatedImgUrl);
                                    }else{
                                        finish();
                                    }
                                }
                            }
                        });
                    } else {
                        goShare(v, shareImgUrl);
                    }
                }
                break;
        }
    }

    private void goShare(final View v, String updatedImgUrl) {
        switch (v.getId()) {

            //카카오톡
            case R.id.btn_share_kakao:
                // Each app-based target first checks that its package is installed; otherwise
                // popShareInfo explains and offers to close.
                if(CommonUtil.isInstalled(this,"com.kakao.talk")){
                    new ShareKakaoTalk().shareContents(this, shareTitle, shareContents, updatedImgUrl, shareScheme, mobileWebUrl);
                    finish();
                }else{
                    popShareInfo(this, "com.kakao.talk");
                }
                break;

            //카카오 스토리
            case R.id.btn_share_kakaostory:
                if(CommonUtil.isInstalled(this,"com.kakao.story")){
                    // Here the web link is folded into the text body with line breaks, rather than
                    // passed as a separate argument.
                    new ShareKakaoStory().shareContents(this, shareTitle, shareContents + "\n" + mobileWebUrl + "\n", updatedImgUrl, true);
                    finish();
                }else{
                    popShareInfo(this, "com.kakao.story");
                }
                break;

            //페이스북
		case R.id.btn_share_facebook:
		{
			if(CommonUtil.isInstalled(this, "com.facebook.katana"))
			{
				// Unlike the other targets, this one does not call finish here; onResume does it
				// once the user returns.
				isFacebookAppExcuted = true;

				new ShareFacebook().getShareFacebookURL(this, getResources().getString(R.string.facebook_app_id), shareTitle, shareContents, mobileWebUrl, shareImgUrl);
			}
			else
			{
				popShareInfo(this, "com.facebook.katana");
			}
		}
            break;

				// 밴드
			case R.id.btn_share_band:
				if(CommonUtil.isInstalled(this, "com.nhn.android.band"))
				{
					new ShareBand().shareContents(this, shareTitle, shareContents, mobileWebUrl);

					finish();
				}
				else
				{
					popShareInfo(this, "com.nhn.android.band");
				}

				break;
				// 메시지
            case R.id.btn_share_sms:
                // SMS needs no installed-app check and appends the link under a fixed heading
                // after a blank line.
                new ShareSms().shareContents(this, shareTitle, shareContents + "\n\n[WEB에서 확인하기]\n" + mobileWebUrl);
                finish();
                break;
				// 닫기
            case R.id.vg_close:
                finish();
                break;
        }
    }

    /**
     * URL 링크 복사
     */
    public static void setClipBoardLink(Context context, String link) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is a fixed string; only the link is the copied content.
        android.content.ClipData clip = android.content.ClipData.newPlainText("label", link);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "클립보드에 복사되었습니다.", Toast.LENGTH_SHORT).show();
    }

    public static boolean isStrEnable(String in_str) {
        // Also rejects the literal text "null". For example, "null", "" and null all return false,
        // while "nul" returns true.
        if (in_str == null || "".equals(in_str) || "null".equals("" + in_str)) {
            return false;
        } else {
            return true;
        }
    }

    // 제한 바이트로 문자열 자르기
    public static String trimStrByte(String orgin_str, int trim_len) {

        // Treats every character as three bytes. For example, a 10-character string with limit 12
        // gives 30 >= 12, so it keeps 12 / 3 = 4 characters. The check guarantees that trim_len /
        // 3 is no greater than the length, so substring cannot go out of range. A null input
        // throws.
        if ((orgin_str.length() * 3) >= trim_len) {
            return orgin_str.substring(0, trim_len / 3);
        } else {
            return orgin_str;
        }
    }

    public static void showErrorDialog(Activity context, String message) {

        // Falls back to the generic server error text for any message that isStrEnable rejects.
        if (!isStrEnable(message))
            message = context.getResources().getString(R.string.server_error);

        new CommonDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.confirm),
                        new DialogInterface.OnClickListener() {
                            // The listener does nothing of its own; the dialog cannot be
                            // cancelled, so this button is the only way to close it.
                            public void onClick(DialogInterface di, int val) {
                            }
                        }).show();
    }

    // 콘텐츠공유하기 - 미설치시
    public void popShareInfo(final Context context, final String pkgName) {
        String appName = "";
        // The app name is picked by substring of the package, tested in this order. With no match,
        // the message starts with an empty name.
        if (pkgName.contains("talk")) {
            appName = context.getResources().getString(R.string.kakao);
        } else if (pkgName.contains("story")) {
            appName = context.getResources().getString(R.string.kakaostory);
        } else if (pkgName.contains("facebook")) {
            appName = context.getResources().getString(R.string.facebook);
        } else if (pkgName.contains("band")) {
            appName = context.getResources().getString(R.string.band);
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setTitle("App 미설치");
        builder.setMessage(appName + context.getResources().getString(R.string.share_body))
                .setCancelable(true)
                .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ((Activity) context).finish();
                    }
                });

        builder.show();

    }

}
