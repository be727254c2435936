/*
 * Settings screen for push-notification switches and marketing and privacy consent check boxes,
 * filled from the notification config cached in UserModel. Each notification switch change is sent
 * to the server at once by saveInfo. Consent changes are only sent when the user leaves, through
 * onBackPressed and saveSelectCollectInfo. Both save paths build a full NotiConfInfo from the
 * widgets and write the server's reply back into the widgets and UserModel. A shared check-change
 * listener keeps the consent boxes consistent with each other and shows shadow overlays over
 * sections that cannot be used yet.
 */
package com.belrelor.mls.presentation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.belrelor.mls.R;
import com.belrelor.mls.domain.constant.URLConstant;
import com.belrelor.mls.domain.entity.NotiConfInfo;
import com.belrelor.mls.domain.entity.response.NotiConfInfoResponse;
import com.belrelor.mls.domain.model.MoreMenuModel;
import com.belrelor.mls.domain.model.OnResultListener;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.component.CommonCheckText;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.presentation.component.PreferenceSwitchMenu;
import com.belrelor.mls.presentation.contract.SettingsView;
import com.belrelor.mls.presentation.fragment.PopupPrivateInfoServiceFragment;
import com.belrelor.mls.presentation.presenter.SettingsPresenter;
import com.belrelor.mls.util.AnalyticsState;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.web.ScrollableWebViewInScrollView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Acts as its own click, switch-click and title-bar listener, and implements SettingsView so each
 * setter maps one "Y"/"N" flag onto one widget.
 */
public class SettingsActivity extends AppCompatActivity implements SettingsView, View.OnClickListener, PreferenceSwitchMenu.OnCheckClickListener, CommonTitlebar.TitleBarListener {

	public static final String TAG = SettingsActivity.class.getName();

	private PreferenceSwitchMenu vg_article;
	private PreferenceSwitchMenu vg_answer;
	private PreferenceSwitchMenu vg_fredReq;
	private PreferenceSwitchMenu vg_message;
	private PreferenceSwitchMenu vg_newStory;
	private CommonCheckText cct_private_collect;
	private CommonCheckText cct_privacy_select;
	private CommonCheckText cct_privacy_select_dis;
	private CommonCheckText cct_privacy_select_all;
	private CommonCheckText cct_app_notification;
	private CommonCheckText cct_email;
	private CommonCheckText cct_phone;
	private CommonCheckText cct_sms;
	private View iv_app_notification_check;
	private ImageView btnToggleTerm;
	private ScrollableWebViewInScrollView webTerm;
	private LinearLayout llMarketingShadow;
	public LinearLayout llCollectShadow;

	/**
	 * Consent values ("Y"/"N") as loaded in onCreate. saveInfo resends them unchanged so an
	 * immediate notification save does not commit consent edits still in progress, and
	 * onBackPressed compares against them to decide whether the consent-change popup is needed.
	 * They are only assigned when a cached NotiConfInfo exists.
	 */
	private String preNoti;
	private String preEmail;
	private String prePhone;
	private String preSms;
	private String preCollect;
	private String preSelect;

	private SettingsPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mls_settings_main);

		CommonTitlebar commonToolbar = (CommonTitlebar) findViewById(R.id.commonToolbar);
		commonToolbar.setTitleBarListener(this);

		findViewById(R.id.vg_link_account).setOnClickListener(this);
		findViewById(R.id.vg_license).setOnClickListener(this);

		vg_article = (PreferenceSwitchMenu) findViewById(R.id.vg_article);
		vg_answer = (PreferenceSwitchMenu) findViewById(R.id.vg_answer);
		vg_fredReq = (PreferenceSwitchMenu) findViewById(R.id.vg_fredReq);
		vg_message = (PreferenceSwitchMenu) findViewById(R.id.vg_message);
		vg_newStory = (PreferenceSwitchMenu) findViewById(R.id.vg_newStory);
		cct_private_collect = (CommonCheckText) findViewById(R.id.cct_private_collect);
		cct_privacy_select = (CommonCheckText) findViewById(R.id.cct_privacy_select);
		cct_privacy_select_dis = (CommonCheckText) findViewById(R.id.cct_privacy_select_dis);
		cct_privacy_select_all = (CommonCheckText) findViewById(R.id.cct_privacy_select_all);
		cct_app_notification = (CommonCheckText) findViewById(R.id.cct_app_notification);
		cct_email = (CommonCheckText) findViewById(R.id.cct_email);
		cct_phone = (CommonCheckText) findViewById(R.id.cct_phone);
		cct_sms = (CommonCheckText) findViewById(R.id.cct_sms);
		btnToggleTerm = (ImageView) findViewById(R.id.btnToggleTerm);
		btnToggleTerm.setOnClickListener(this);
		webTerm = (ScrollableWebViewInScrollView) findViewById(R.id.webTerm);

		// Inline terms page for the optional consent item; it is shown and hidden by toggleTerm.
		webTerm.loadUrl("https://privacy.example/mApp/personal/privacy/privacySelect_v20200601.html");
		llMarketingShadow = (LinearLayout) findViewById(R.id.llMarketingShadow);
		llMarketingShadow.setOnClickListener(this);
		llCollectShadow = (LinearLayout) findViewById(R.id.llCollectShadow);
		llCollectShadow.setOnClickListener(this);
		// All eight consent check texts share one listener, which dispatches on the view id.
		cct_privacy_select_all.setOnCheckedChangeListener(checkChangeListener);
		cct_privacy_select_dis.setOnCheckedChangeListener(checkChangeListener);
		cct_privacy_select.setOnCheckedChangeListener(checkChangeListener);
		cct_private_collect.setOnCheckedChangeListener(checkChangeListener);
		cct_app_notification.setOnCheckedChangeListener(checkChangeListener);
		cct_email.setOnCheckedChangeListener(checkChangeListener);
		cct_phone.setOnCheckedChangeListener(checkChangeListener);
		cct_sms.setOnCheckedChangeListener(checkChangeListener);

		// The view id is passed along so onCheckClick can tell which switch was tapped.
		vg_article.setOnCheckClickListener(R.id.vg_article, this);
		vg_answer.setOnCheckClickListener(R.id.vg_answer, this);
		vg_fredReq.setOnCheckClickListener(R.id.vg_fredReq, this);
		vg_message.setOnCheckClickListener(R.id.vg_message, this);
		vg_newStory.setOnCheckClickListener(R.id.vg_newStory, this);

		iv_app_notification_check = findViewById(R.id.iv_app_notification_check);
		iv_app_notification_check.setOnClickListener(this);

		// Each link of the UserModel chain is checked; when no config is cached, the widgets keep
		// their layout defaults and a short toast is shown instead.
		NotiConfInfo info = null;
		if (UserModel.getInstance().getUserInfo() != null && UserModel.getInstance().getUserInfo().getNotiConfInfo() != null) {
			info = UserModel.getInstance().getUserInfo().getNotiConfInfo();
		}

		if (info != null) {
			// Only the exact string "Y" counts as on, so null or any other value leaves the widget
			// off.
			setNoti("Y".equals(info.getNotiYn()));
			setArticle("Y".equals(info.getArticleYn()));
			setMessage("Y".equals(info.getMessageYn()));
			setAnswer("Y".equals(info.getAnswerYn()));
			setFredReq("Y".equals(info.getFredReqYn()));
			// setPrivacySelectYn reads llMarketingShadow's visibility, which setPrivateCollectYn
			// on the next line sets, so at this point it sees the layout's initial visibility.
			setPrivacySelectYn("Y".equals(info.getPrivacySelectYn()));
			setPrivateCollectYn("Y".equals(info.getPrivateCollectYn()));
			setPrivateNotiYn("Y".equals(info.getPrivateNotiYn()));
			setPrivateEmailYn("Y".equals(info.getPrivateEmailYn()));
			setPrivateHpYn("Y".equals(info.getPrivateHpYn()));
			setPrivateSmsYn("Y".equals(info.getPrivateSmsYn()));
			// Snapshot of the loaded consent values, taken after the widgets are set, for later
			// comparison and resending.
			preCollect = info.getPrivateCollectYn();
			preSelect = info.getPrivacySelectYn();
			preNoti = info.getPrivateNotiYn();
			preEmail = info.getPrivateEmailYn();
			prePhone = info.getPrivateHpYn();
			preSms = info.getPrivateSmsYn();
		} else {
			Toast.makeText(getBaseContext(), "동의여부 정보가 없습니다", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Records this screen to Adobe Analytics and resumes lifecycle collection; onPause pauses
		// it again so the two calls stay paired.
		Analytics.trackState(AnalyticsState.more_settings.value(), null);
		Config.collectLifecycleData(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Config.pauseCollectingLifecycleData();
	}

	/**
	 * True only when all four contact channel boxes are checked; the listener uses it to keep the
	 * select-all box in step.
	 */
	private boolean isAllCheck() {
		return (
				cct_app_notification.isChecked() &&
						cct_email.isChecked() &&
						cct_phone.isChecked() &&
						cct_sms.isChecked()
		);
	}

	/**
	 * Becomes true once the collection box has been accepted or its explanatory popup dismissed;
	 * after that, checking the collection box no longer opens the popup.
	 */
	private boolean isCheckCollectAgreeFirst = false;
	/**
	 * Mirrors whether the terms web view is open; an open terms view lets the collection box be
	 * checked without the popup.
	 */
	private boolean isCheckCollectAgree = false;
	/**
	 * While false, choosing the disagree box shows its explanatory dialog each time.
	 */
	private boolean isCheckCollectDisagree = false;

	/**
	 * Flips the terms view and arrow state; opening the terms also counts as reading them, so
	 * isCheckCollectAgree follows the visibility.
	 */
	public void toggleTerm() {
		if (webTerm.getVisibility() == View.VISIBLE) {
			webTerm.setVisibility(View.GONE);
			btnToggleTerm.setSelected(false);
			isCheckCollectAgree = false;
		} else {
			webTerm.setVisibility(View.VISIBLE);
			btnToggleTerm.setSelected(true);
			isCheckCollectAgree = true;
		}
	}

	@Override
	public void onClick(View v) {
		Log.d("d", "dev01 onClick in =" + v.getId() + " v tag= " + v.getTag());
		switch (v.getId()) {
			case R.id.vg_link_account:
				startActivity(new Intent(this, LinkAccountActivity.class));
				break;
			case R.id.vg_license:
				WebContentsActivity.startActivity(this, URLConstant.WEB_PAGE_LICENSE);
				break;
			case R.id.btnToggleTerm:
				toggleTerm();
				break;
			case R.id.iv_app_notification_check:
				// The master toggle inverts its current state and applies it to all five switches
				// before one save.
				setNotification(!iv_app_notification_check.isSelected());
				break;

		}
	}

	@Override
	public void onCheckClick(int checkBoxId) {
		switch (checkBoxId) {
			case R.id.vg_article:
				vg_article.setChecked(!vg_article.isChecked());
				break;
			case R.id.vg_answer:
				vg_answer.setChecked(!vg_answer.isChecked());
				break;
			case R.id.vg_fredReq:
				vg_fredReq.setChecked(!vg_fredReq.isChecked());
				break;
			case R.id.vg_message:
				vg_message.setChecked(!vg_message.isChecked());
				break;
			case R.id.vg_newStory:
				vg_newStory.setChecked(!vg_newStory.isChecked());
				break;
		}
		if (!isAllCheckboxDisabled()) {
			iv_app_notification_check.setSelected(true);
		} else {
			iv_app_notification_check.setSelected(false);
		}
		saveInfo();
	}

	/**
	 * True only when every one of the five category switches is off.
	 */
	private boolean isAllCheckboxDisabled() {
		return !vg_article.isChecked() && !vg_message.isChecked() && !vg_answer.isChecked()
				&& !vg_fredReq.isChecked() && !vg_newStory.isChecked();
	}

	/**
	 * Applies one value to the master indicator and all five switches, then sends them in a single
	 * request.
	 */
	private void setNotification(boolean active) {
		iv_app_notification_check.setSelected(active);
		vg_article.setChecked(active);
		vg_message.setChecked(active);
		vg_answer.setChecked(active);
		vg_fredReq.setChecked(active);
		vg_newStory.setChecked(active);
		saveInfo();
	}
	/**
	 * SettingsView implement
	 **/
	@Override
	public void setNoti(boolean active) {
		iv_app_notification_check.setSelected(active);
	}

	@Override
	public void setArticle(boolean active) {
		vg_article.setChecked(active);
	}

	@Override
	public void setMessage(boolean active) {
		vg_message.setChecked(active);
	}

	@Override
	public void setAnswer(boolean active) {
		vg_answer.setChecked(active);
	}

	@Override
	public void setFredReq(boolean active) {
		vg_fredReq.setChecked(active);
	}

	@Override
	public void setFriendNewPost(boolean active) {
		vg_newStory.setChecked(active);
	}

	/**
	 * Notification fields come from the widgets and consent fields from the pre* snapshot. On a
	 * null or failed reply it only logs, so the widgets keep the user's choice. On success the
	 * notification widgets are replaced by the server's echo and the cache is updated; consent
	 * widgets are left alone.
	 */
	private void saveInfo() {
		NotiConfInfo info = new NotiConfInfo();
		info.setNotiYn(iv_app_notification_check.isSelected() ? "Y" : "N");
		info.setArticleYn(vg_article.isChecked() ? "Y" : "N");
		info.setMessageYn(vg_message.isChecked() ? "Y" : "N");
		info.setAnswerYn(vg_answer.isChecked() ? "Y" : "N");
		info.setFredReqYn(vg_fredReq.isChecked() ? "Y" : "N");
		info.setFriendNewPostYn(vg_newStory.isChecked() ? "Y" : "N");
		info.setPrivateCollectYn(preCollect);
		info.setPrivacySelectYn(preSelect);
		info.setPrivateNotiYn(preNoti);
		info.setPrivateEmailYn(preEmail);
		info.setPrivateHpYn(prePhone);
		info.setPrivateSmsYn(preSms);
		MoreMenuModel moreMenuModel = new MoreMenuModel();
		moreMenuModel.requestSetNoti(info, new OnResultListener<NotiConfInfoResponse>() {
			@Override
			public void onResult(NotiConfInfoResponse result) {
				if (result == null) {
					LogMLS.e(TAG, "result may not null");
					return;
				}
				if (!result.isSuccess()) {
					LogMLS.w(TAG, "result is fail : " + result.getMessage());
					return;
				}
				// The server's stored values win over the local state that was sent.
				NotiConfInfo info = result.getData();
				setNoti("Y".equals(info.getNotiYn()));
				setArticle("Y".equals(info.getArticleYn()));
				setMessage("Y".equals(info.getMessageYn()));
				setAnswer("Y".equals(info.getAnswerYn()));
				setFredReq("Y".equals(info.getFredReqYn()));
				setFriendNewPost("Y".equals((info.getFriendNewPostYn())));
				UserModel.getInstance().updateNotiInfo(info);
			}
		});
	}

	/**
	 * Same as saveInfo, except every field, consent included, is read from the current widgets,
	 * and a successful reply also refreshes all consent widgets.
	 */
	private void saveSelectCollectInfo() {
		NotiConfInfo info = new NotiConfInfo();
		info.setNotiYn(iv_app_notification_check.isSelected() ? "Y" : "N");
		info.setArticleYn(vg_article.isChecked() ? "Y" : "N");
		info.setMessageYn(vg_message.isChecked() ? "Y" : "N");
		info.setAnswerYn(vg_answer.isChecked() ? "Y" : "N");
		info.setFredReqYn(vg_fredReq.isChecked() ? "Y" : "N");
		info.setFriendNewPostYn(vg_newStory.isChecked() ? "Y" : "N");
		info.setPrivacySelectYn(cct_privacy_select.isChecked() ? "Y" : "N");
		info.setPrivateCollectYn(cct_private_collect.isChecked() ? "Y" : "N");
		info.setPrivateNotiYn(cct_app_notification.isChecked() ? "Y" : "N");
		info.setPrivateEmailYn(cct_email.isChecked() ? "Y" : "N");
		info.setPrivateHpYn(cct_phone.isChecked() ? "Y" : "N");
		info.setPrivateSmsYn(cct_sms.isChecked() ? "Y" : "N");
		MoreMenuModel moreMenuModel = new MoreMenuModel();
		moreMenuModel.requestSetNoti(info, new OnResultListener<NotiConfInfoResponse>() {
			@Override
			public void onResult(NotiConfInfoResponse result) {
				if (result == null) {
					LogMLS.e(TAG, "result may not null");
					return;
				}
				if (!result.isSuccess()) {
					LogMLS.w(TAG, "result is fail : " + result.getMessage());
					return;
				}
				NotiConfInfo info = result.getData();
				setNoti("Y".equals(info.getNotiYn()));
				setArticle("Y".equals(info.getArticleYn()));
				setMessage("Y".equals(info.getMessageYn()));
				setAnswer("Y".equals(info.getAnswerYn()));
				setFredReq("Y".equals(info.getFredReqYn()));
				setFriendNewPost("Y".equals((info.getFriendNewPostYn())));
				setPrivacySelectYn("Y".equals(info.getPrivacySelectYn()));
				setPrivateCollectYn("Y".equals(info.getPrivateCollectYn()));
				setPrivateNotiYn("Y".equals(info.getPrivateNotiYn()));
				setPrivateEmailYn("Y".equals(info.getPrivateEmailYn()));
				setPrivateHpYn("Y".equals(info.getPrivateHpYn()));
				setPrivateSmsYn("Y".equals(info.getPrivateSmsYn()));
				UserModel.getInstance().updateNotiInfo(info);
			}
		});
	}

	@Override
	public void setPrivateCollectYn(boolean active) {
		// An unchecked collection consent brings up the marketing shadow over the items that
		// depend on it.
		cct_private_collect.setChecked(active);
		if (!active) {
			llMarketingShadow.setVisibility(View.VISIBLE);
		} else
			llMarketingShadow.setVisibility(View.GONE);
	}

	@Override
	public void setPrivacySelectYn(boolean active) {
		cct_privacy_select.setChecked(active);
		// The collect shadow is only revealed when the marketing shadow is not already covering
		// the section; agreeing hides it.
		if (!active) {
			if (llMarketingShadow.getVisibility() == View.GONE) {
				llCollectShadow.setVisibility(View.VISIBLE);
			}
		} else {
			llCollectShadow.setVisibility(View.GONE);
		}
	}

	@Override
	public void setPrivateNotiYn(boolean active) {
		cct_app_notification.setChecked(active);
	}

	@Override
	public void setPrivateEmailYn(boolean active) {
		cct_email.setChecked(active);
	}

	@Override
	public void setPrivateHpYn(boolean active) {
		cct_phone.setChecked(active);
	}

	@Override
	public void setPrivateSmsYn(boolean active) {
		cct_sms.setChecked(active);
		// Only ever sets select-all to true, never clears it. Callers set the notification, email
		// and phone boxes before this one, so all four are current when checked here.
		if (cct_app_notification.isChecked() && cct_email.isChecked() && cct_phone.isChecked() && cct_sms.isChecked()) {
			cct_privacy_select_all.setChecked(true);
		}
	}

	/**
	 * The title bar's inner and end buttons have no action on this screen.
	 */
	@Override
	public void onTitleInnerBtnPressed() {

	}

	@Override
	public void onTitleEndBtnPressed() {

	}

	@Override
	public void onTitleBackPressed() {
		// The title bar's back arrow goes through the same validation and save as the system back
		// key.
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Current consent state as "Y"/"N" strings, in the same form as the pre* snapshot.
		String lPrivateCollect = cct_private_collect.isChecked() ? "Y" : "N";
		String lPrivacySelect = cct_privacy_select.isChecked() ? "Y" : "N";
		String lPrivateNoti = cct_app_notification.isChecked() ? "Y" : "N";
		String lPrivateEmail = cct_email.isChecked() ? "Y" : "N";
		String lPrivateHp = cct_phone.isChecked() ? "Y" : "N";
		String lPrivateSms = cct_sms.isChecked() ? "Y" : "N";

		// Collection agreed but the optional item not chosen: warn and stay on the screen without
		// saving.
		if (lPrivateCollect.equals("Y") && !lPrivacySelect.equals("Y")) {
			try {
				// The dialog is skipped while the activity is finishing, because a dialog cannot
				// attach to a window that is going away.
				if (!SettingsActivity.this.isFinishing()) {
					CommonDialog.Builder builder = new CommonDialog.Builder(this);
					builder
							.setMessage(R.string.sign_up_check_collect)
							.setPositiveButton(R.string.confirm, null)
							.setOnDismissListener(new DialogInterface.OnDismissListener() {
								@Override
								public void onDismiss(DialogInterface dialog) {
									dialog.dismiss();
								}
							})
							.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		} else if (lPrivateCollect.equals("Y") && lPrivacySelect.equals("Y") && !lPrivateNoti.equals("Y") && !lPrivateEmail.equals("Y") && !lPrivateHp.equals("Y") && !lPrivateSms.equals("Y")) {
			try {
				if (!SettingsActivity.this.isFinishing()) {
					CommonDialog.Builder builder = new CommonDialog.Builder(this);
					builder
							.setMessage(R.string.sign_up_check_noti)
							.setPositiveButton(R.string.confirm, null)
							.setOnDismissListener(new DialogInterface.OnDismissListener() {
								@Override
								public void onDismiss(DialogInterface dialog) {
									dialog.dismiss();
								}
							})
							.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}

		// Reached only after validation passes. The request is asynchronous, so closing the screen
		// does not wait for its reply.
		saveSelectCollectInfo();

		// Today's date in a year.month.day pattern, passed to the consent-change popup.
		String from = "yyyy.MM.dd";
		SimpleDateFormat df = new SimpleDateFormat(from);
		Date date = new Date();
		String currentDate = df.format(date);
		// The collection box is not part of this comparison. When the other five values match the
		// snapshot the screen closes normally; otherwise the popup reports the new choices and the
		// activity finishes on any result.
		if (preSelect.equals(lPrivacySelect) && preNoti.equals(lPrivateNoti) && prePhone.equals(lPrivateHp) && preEmail.equals(lPrivateEmail) && preSms.equals(lPrivateSms)) {
			super.onBackPressed();
		} else {
			PopupPrivateInfoServiceFragment.newInstance(currentDate, cct_private_collect.isChecked(), cct_app_notification.isChecked(), cct_email.isChecked(), cct_phone.isChecked(), cct_sms.isChecked())
					.setOnResultListenerListener(new OnResultListener<Boolean>() {
						@Override
						public void onResult(Boolean result) {
							SettingsActivity.this.finish();
						}
					}).show(getSupportFragmentManager(), TAG);
		}
	}

	private CommonCheckText.OnCheckedChangeListener checkChangeListener = new CommonCheckText.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CommonCheckText checkText, boolean isChecked) {
			switch (checkText.getId()) {
				case R.id.cct_private_collect:
					// First attempt to check collection without opening the terms: the check is
					// undone and a popup shown. Dismissing it sets both flags and opens the terms,
					// so the next check goes through.
					if (!isCheckCollectAgree && cct_private_collect.isChecked() && isCheckCollectAgreeFirst == false) {
						try {
							if (!SettingsActivity.this.isFinishing()) {
								cct_private_collect.setChecked(false);
								CommonDialog.Builder builder = new CommonDialog.Builder(SettingsActivity.this);
								builder
										.setMessage(R.string.sign_up_collect_agree_popup)
										.setPositiveButton(R.string.confirm, null)
										.setOnDismissListener(new DialogInterface.OnDismissListener() {
											@Override
											public void onDismiss(DialogInterface dialog) {
												isCheckCollectAgreeFirst = true;
												isCheckCollectAgree = true;
												dialog.dismiss();
												toggleTerm();
											}
										})
										.show();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						// Withdrawing collection consent clears every dependent choice, including
						// the optional item, its disagree option and all channels.
						if (!isChecked) {
							cct_privacy_select.setChecked(false);
							cct_privacy_select_dis.setChecked(false);
							cct_app_notification.setChecked(false);
							cct_email.setChecked(false);
							cct_phone.setChecked(false);
							cct_sms.setChecked(false);
							cct_privacy_select_all.setChecked(false);
						}
						if (!isChecked) {
							llMarketingShadow.setVisibility(View.VISIBLE);
							llCollectShadow.setVisibility(View.GONE);
						} else if (isChecked == true) {
							// Checking collection counts as the first agreement, hides the
							// marketing shadow and shows the collect shadow until the optional
							// item is chosen.
							isCheckCollectAgreeFirst = true;
							llMarketingShadow.setVisibility(View.GONE);
							llCollectShadow.setVisibility(View.VISIBLE);
						}
					}
					break;
				case R.id.cct_privacy_select:
					// The agree and disagree boxes act as a radio pair; agree forces itself
					// checked, so tapping it again cannot leave both unchecked.
					if (cct_privacy_select_dis.isChecked()) {
						cct_privacy_select_dis.setChecked(false);
					}
					cct_privacy_select.setChecked(true);
					if (cct_private_collect.isChecked()) {
						llCollectShadow.setVisibility(View.GONE);
					} else {
						llCollectShadow.setVisibility(View.GONE);
					}
					break;
				case R.id.cct_privacy_select_dis:
					// Disagree forces itself checked, clears select-all and all channels, and
					// covers them with the collect shadow.
					if (cct_privacy_select.isChecked()) {
						cct_privacy_select.setChecked(false);
					}
					cct_privacy_select_dis.setChecked(true);
					llCollectShadow.setVisibility(View.VISIBLE);
					cct_privacy_select_all.setChecked(false);
					cct_app_notification.setChecked(false);
					cct_email.setChecked(false);
					cct_phone.setChecked(false);
					cct_sms.setChecked(false);
					if (!isCheckCollectDisagree) {
						try {
							if (!SettingsActivity.this.isFinishing()) {
								CommonDialog.Builder builder = new CommonDialog.Builder(SettingsActivity.this);
								builder
										.setMessage(R.string.set_app_sellect_disagree_desc)
										.setPositiveButton(R.string.confirm, null)
										.setOnDismissListener(new DialogInterface.OnDismissListener() {
											@Override
											public void onDismiss(DialogInterface dialog) {
												dialog.dismiss();
											}
										})
										.show();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				case R.id.cct_privacy_select_all:
					// Select-all pushes its new state to the four channel boxes.
					cct_app_notification.setChecked(isChecked);
					cct_email.setChecked(isChecked);
					cct_phone.setChecked(isChecked);
					cct_sms.setChecked(isChecked);
					break;
				case R.id.cct_app_notification:
				case R.id.cct_email:
				case R.id.cct_phone:
				case R.id.cct_sms:
					// Any single channel change recomputes select-all, so unchecking one channel
					// also clears it.
					cct_privacy_select_all.setChecked(isAllCheck());
					break;
			}


		}
	};

}
