/*
 * Shows one message, received or sent, and lets the user reply to it, delete it, report it, block
 * or unblock the other member and open that member's profile. onCreate reads viewType, mssageNo
 * and an optional messageModel from the intent, then calls the matching detail request; its
 * response replaces messageModel and setMessageView fills the views from it. The report, block,
 * profile and reply actions read that shared messageModel, while viewType picks the sender or
 * receiver member number, the delete endpoint and the refresh event. Every request posts a
 * Gson-built JSON body through XRestClient with the same four headers, and the JSON handlers treat
 * result code "0000" as success.
 */
package com.belrelor.mls.message.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrelor.mls.R;
import com.belrelor.mls.message.App;
import com.belrelor.mls.message.event.ReceivedRefreshListEvent;
import com.belrelor.mls.message.event.SendedRefreshListEvent;
import com.belrelor.mls.message.http.XRestClient;
import com.belrelor.mls.message.http.model.ResultModel;
import com.belrelor.mls.message.manager.ImageDisplayManager;
import com.belrelor.mls.message.model.BlockResultModel;
import com.belrelor.mls.message.model.MessageModel;
import com.belrelor.mls.message.model.MessageResultModel;
import com.belrelor.mls.message.widget.FontTextView;
import com.belrelor.mls.presentation.activity.UserMyStoryActivity;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.fragment.PopupReportSelectFragment;
import com.belrelor.mls.util.preference.PreferenceUtil;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class DetailActivity extends ToolbarActivity implements View.OnClickListener
{
	/**
	 * dtFormat parses the send time string from the server and displayFormat writes it back
	 * without the seconds field.
	 */
	private SimpleDateFormat dtFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
	private SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
	/**
	 * onClick and requestBlockUserApi compare viewType with the literal 1, so TYPE_RECEIVE has to
	 * keep the value 1 for those branches to match.
	 */
	public static final int TYPE_RECEIVE = 1;
	public static final int TYPE_SENDED = 2;
	/**
	 * onCreate always overwrites this, and it falls back to TYPE_RECEIVE rather than this default
	 * when the intent has no viewType extra.
	 */
	private int viewType = TYPE_SENDED;
	private MessageModel messageModel;
	/**
	 * Stays 0 when the intent carries no "mssageNo" extra; the detail, delete and report requests
	 * all send this number rather than a number from messageModel.
	 */
	private int mssageNo;
	/**
	 * Set when a reply request starts and cleared only on a non-200 status or an exception, so
	 * repeated taps on the send button cannot start a second request while one is pending.
	 */
	private boolean mIsSending = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_activity_message_detail, 1);

		findViewById(R.id.sendMessageButton).setOnClickListener(this);
		findViewById(R.id.avatarImageView).setOnClickListener(this);
		findViewById(R.id.blockButton).setOnClickListener(this);
		findViewById(R.id.deleteButton).setOnClickListener(this);

		// The report handler dereferences messageModel, so a tap before the intent model or a
		// detail response has set it would throw.
		findViewById(R.id.detailReport).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null flag counts as not reported, the same as in checkReport.
				if(!"Y".equals(messageModel.getSttemntYn())){
					//신고
					PopupReportSelectFragment fragment = PopupReportSelectFragment.newInstance(mssageNo);
					fragment.setmConfirmListener(new PopupReportSelectFragment.ConfirmListener() {
						@Override
						public void onConfirm() {
							// The flag is set only locally once the popup confirms, so later taps
							// go to the already-reported dialog without another request.
							messageModel.setSttemntYn("Y");
							checkReport();
						}
					});
					fragment.show(getSupportFragmentManager(), PopupReportSelectFragment.TAG);
				}else{
					new CommonDialog.Builder(DetailActivity.this).setMessage("이미 신고된 쪽지입니다.").setPositiveButton(R.string.confirm, null).setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							dialog.dismiss();
						}
					}).show();
				}
			}
		});

		// A missing extra gives TYPE_RECEIVE here, not the field's TYPE_SENDED default.
		viewType = getIntent().getIntExtra("viewType", TYPE_RECEIVE);
		
		if(getIntent().hasExtra("mssageNo")){
			mssageNo = getIntent().getIntExtra("mssageNo", 0);
		}
		
		// Only the report colour is applied from the intent model; the other views wait for
		// setMessageView after the detail response.
		if(getIntent().hasExtra("model")){
			messageModel = (MessageModel)getIntent().getSerializableExtra("model");
			checkReport();
		}
		
		// The received detail request also sends readYn "Y"; the sent view hides the reply area
		// and the report button, so only received messages can be answered or reported.
		if(viewType == TYPE_RECEIVE){
			setTitleLabel("받은쪽지 상세");
			requestReceivedDetailApi();
		}
		else{
			setTitleLabel("보낸쪽지 상세");
			findViewById(R.id.sendLayout).setVisibility(View.INVISIBLE);
			findViewById(R.id.detailReport).setVisibility(View.INVISIBLE);
			requestSendedDetailApi();
		}
		
		// The button starts disabled, and the watcher enables it once the trimmed text is
		// non-empty and shows the trimmed length against 100, so "  hi " shows 2/100.
		findViewById(R.id.sendMessageButton).setEnabled(false);
		((EditText)findViewById(R.id.inputMessage)).addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String inputMsg = s.toString().trim();
				findViewById(R.id.sendMessageButton).setEnabled(inputMsg.length() > 0);
				((TextView)findViewById(R.id.inputCountLabel)).setText(inputMsg.length() +"/100");
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mIsSending = false;
	}

	//신고 확인
	private void  checkReport(){

		// A reported message gets the lighter grey text colour and any other value the darker one,
		// and the null check keeps a missing flag from throwing.
		if(messageModel.getSttemntYn() != null && messageModel.getSttemntYn().equals("Y")){
			((FontTextView)findViewById(R.id.detailReport)).setTextColor(Color.parseColor("#bec2c7"));
		}else{
			((FontTextView)findViewById(R.id.detailReport)).setTextColor(Color.parseColor("#7b7e86"));
		}
	}

	/**
	 * Called only from the two detail responses; a null model shows an error toast and closes the
	 * screen.
	 */
	private void setMessageView(){
		if(messageModel == null){
			Toast.makeText(this, "쪽지 불러오기 오류입니다.", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		// With a URL, the avatar is loaded only if ImageLoader has been initialised, otherwise it
		// keeps its current image; a null URL shows the no-image placeholder.
		if(messageModel.getImgUrl() != null){
			if(ImageLoader.getInstance().isInited()){
				ImageDisplayManager.getInstance().displayImageLoadRound(this.messageModel.getImgUrl(),
						(ImageView)findViewById(R.id.avatarImageView),
						getResources().getDimensionPixelSize(R.dimen.AVATAR_IMAGE_SIZE));
			}
		}else{
			((ImageView)findViewById(R.id.avatarImageView)).setImageResource(R.drawable.profile_noimg);
		}
		
		((TextView)findViewById(R.id.detailUserNameLabel)).setText(messageModel.getNickname());
		((TextView)findViewById(R.id.detailDateLabel)).setText(messageModel.getSendTime());
		((TextView)findViewById(R.id.messageLabel)).setText(messageModel.getMssageCn());

		// The date label already holds the raw send time, so if parsing fails the exception is
		// swallowed and that raw text stays.
		try{
			((TextView)findViewById(R.id.detailDateLabel)).setText(  displayFormat.format(dtFormat.parse(messageModel.getSendTime()))  );
		}catch(Exception e){}
		
		// A value of "Y" marks the other member as blocked; the button's selected state mirrors it
		// and onClick reads isSelected to choose between blocking and unblocking. This method only
		// disables input, it never enables it again.
		if(messageModel.getIntrcpMemNo() != null){
			findViewById(R.id.blockButton).setSelected(messageModel.getIntrcpMemNo().equals("Y"));
			((TextView)findViewById(R.id.blockButton)).setText(messageModel.getIntrcpMemNo().equals("Y") ? "차단해제" : "차단");
			
			if(messageModel.getIntrcpMemNo().equals("Y")){
				((EditText)findViewById(R.id.inputMessage)).setEnabled(false);
				findViewById(R.id.inputContainer).setEnabled(false);
			}
		}
		
	}
	
	/**
	 * Statuses other than 200 are ignored with no message; a null result code or a parse error
	 * throws into the inner catch and is only logged.
	 */
	private void requestSendedDetailApi(){
		try{
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("mssageNo", mssageNo);
			
			String json = new Gson().toJson(param);
			XRestClient request = new XRestClient("POST", "https://api.example//get-note-send-detail", json, new XRestClient.XRestClientListener() {
				@Override
				public void onResponse(int statusCode, String data) {
					if(statusCode == 200){
						try{
							// The TypeToken subclass keeps the generic argument so Gson can build
							// ResultModel<MessageModel> instead of a raw map.
							Type listType = new TypeToken<ResultModel<MessageModel>>(){}.getType();
							ResultModel<MessageModel> apiResult = new Gson().fromJson(data, listType);
							if(apiResult != null && apiResult.getResultCode().equals("0000")){
								if(apiResult.getData() != null){
									messageModel = apiResult.getData();
									
									setMessageView();
								}
								else{
									Toast.makeText(DetailActivity.this, "쪽지 불러오기 오류입니다.", Toast.LENGTH_SHORT).show();
								}
							}
							else{
								Toast.makeText(DetailActivity.this, "쪽지 불러오기 오류입니다.", Toast.LENGTH_SHORT).show();
							}
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}
			});
			request.addHeader("Content-Type", "application/json");
			request.addHeader("apiToken", App.getInstance().getToken());
			request.addHeader("osType", "A");
			request.addHeader("appVersion", PreferenceUtil.getNowAppVer());
			request.request();
			
		}catch(Exception  e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Same flow as requestSendedDetailApi, but against the received-detail endpoint and with
	 * readYn "Y" in the body.
	 */
	private void requestReceivedDetailApi(){
		try{
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("mssageNo", mssageNo);
			param.put("readYn", "Y");
			
			String json = new Gson().toJson(param);
			XRestClient request = new XRestClient("POST", "https://api.example//get-note-receive-detail", json, new XRestClient.XRestClientListener() {
				@Override
				public void onResponse(int statusCode, String data) {
					if(statusCode == 200){
						try{
							Type listType = new TypeToken<ResultModel<MessageModel>>(){}.getType();
							ResultModel<MessageModel> apiResult = new Gson().fromJson(data, listType);
							if(apiResult != null && apiResult.getResultCode().equals("0000")){
								if(apiResult.getData() != null){
									messageModel = apiResult.getData();
									
									setMessageView();
								}
								else{
									Toast.makeText(DetailActivity.this, "쪽지 불러오기 오류입니다.", Toast.LENGTH_SHORT).show();
								}
							}
							else{
								Toast.makeText(DetailActivity.this, "쪽지 불러오기 오류입니다.", Toast.LENGTH_SHORT).show();
							}
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}
			});
			request.addHeader("Content-Type", "application/json");
			request.addHeader("apiToken", App.getInstance().getToken());
			request.addHeader("osType", "A");
			request.addHeader("appVersion", PreferenceUtil.getNowAppVer());
			request.request();
			
		}catch(Exception  e){
			e.printStackTrace();
		}
	}
	
	/**
	 * The target is the sender of a received message and the receiver of a sent one, matching the
	 * profile branch in onClick.
	 */
	private void requestBlockUserApi(){
		try{
			Map<String, Object> param = new HashMap<String, Object>();
			if(viewType == 1)
				param.put("intrcpMemNo", messageModel.getSenderMemNo());
			else
				param.put("intrcpMemNo", messageModel.getReceiverMemNo());
			
			String json = new Gson().toJson(param);
			XRestClient request = new XRestClient("POST", "https://api.example//set-member-intrcp", json, new XRestClient.XRestClientListener() {
				@Override
				public void onResponse(int statusCode, String data) {
					if(statusCode == 200){
						try{
							Type listType = new TypeToken<ResultModel<BlockResultModel>>(){}.getType();
							ResultModel<BlockResultModel> apiResult = new Gson().fromJson(data, listType);
							if(apiResult != null && apiResult.getResultCode().equals("0000")){
								// The stored intrcpNo is what requestRemoveBlockUserApi sends
								// later; unblocking before this response arrives sends whatever
								// intrcpNo the model held before. A null data field throws and is
								// only logged.
								messageModel.setIntrcpNo( apiResult.getData().getIntrcpNo() );
							}
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}
			});
			request.addHeader("Content-Type", "application/json");
			request.addHeader("apiToken", App.getInstance().getToken());
			request.addHeader("osType", "A");
			request.addHeader("appVersion", PreferenceUtil.getNowAppVer());
			request.request();
			
		}catch(Exception  e){
			e.printStackTrace();
		}
	}
	
	/**
	 * onClick has already switched the button and input back to unblocked before this request is
	 * made.
	 */
	private void requestRemoveBlockUserApi(){
		try{
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("intrcpNo", messageModel.getIntrcpNo());
			
			String json = new Gson().toJson(param);
			XRestClient request = new XRestClient("POST", "https://api.example//rmv-member-intrcp", json, new XRestClient.XRestClientListener() {
				@Override
				public void onResponse(int statusCode, String data) {
					if(statusCode == 200){
						try{
							Type listType = new TypeToken<ResultModel>(){}.getType();
							ResultModel apiResult = new Gson().fromJson(data, listType);
							if(apiResult != null){
								if(apiResult.getResultCode().equals("0000")){
									
								}
							}
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}
			});
			request.addHeader("Content-Type", "application/json");
			request.addHeader("apiToken", App.getInstance().getToken());
			request.addHeader("osType", "A");
			request.addHeader("appVersion", PreferenceUtil.getNowAppVer());
			request.request();
			
		}catch(Exception  e){
			e.printStackTrace();
		}
	}
	
	/**
	 * On success it asks for confirmation; confirming posts ReceivedRefreshListEvent so
	 * subscribers can reload the received list, then closes the screen.
	 */
	private void requestRemoveReceivedMessageApi(){
		try{
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("mssageNo", mssageNo);
			
			String json = new Gson().toJson(param);
			XRestClient request = new XRestClient("POST", "https://api.example//rmv-note-receive", json, new XRestClient.XRestClientListener() {
				@Override
				public void onResponse(int statusCode, String data) {
					if(statusCode == 200){
						try{
							Type listType = new TypeToken<ResultModel<MessageResultModel>>(){}.getType();
							ResultModel<MessageResultModel> apiResult = new Gson().fromJson(data, listType);
							if(apiResult != null){
								if(apiResult.getResultCode().equals("0000")){
									// The isFinishing check keeps the dialog from being shown on
									// an activity that is already closing.
									if(!isFinishing())
										new CommonDialog.Builder(DetailActivity.this).setMessage("쪽지가 삭제되었습니다.").setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) 
											{
												EventBus.getDefault().post(new ReceivedRefreshListEvent());
												finish();
											}
										}).show();	
								}
							}
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}
			});
			request.addHeader("Content-Type", "application/json");
			request.addHeader("apiToken", App.getInstance().getToken());
			request.addHeader("osType", "A");
			request.addHeader("appVersion", PreferenceUtil.getNowAppVer());
			request.request();
			
		}catch(Exception  e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Mirrors requestRemoveReceivedMessageApi for sent messages, posting SendedRefreshListEvent
	 * instead.
	 */
	private void requestRemoveSendedMessageApi(){
		try{
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("mssageNo", mssageNo);
			
			String json = new Gson().toJson(param);
			XRestClient request = new XRestClient("POST", "https://api.example//rmv-note-send", json, new XRestClient.XRestClientListener() {
				@Override
				public void onResponse(int statusCode, String data) {
					if(statusCode == 200){
						try{
							Type listType = new TypeToken<ResultModel<MessageResultModel>>(){}.getType();
							ResultModel<MessageResultModel> apiResult = new Gson().fromJson(data, listType);
							if(apiResult != null){
								if(apiResult.getResultCode().equals("0000")){
									if(!isFinishing())
										new CommonDialog.Builder(DetailActivity.this).setMessage("쪽지가 삭제되었습니다.").setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) 
											{
												EventBus.getDefault().post(new SendedRefreshListEvent());
												finish();
											}
										}).show();	
								}
							}
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}
			});
			request.addHeader("Content-Type", "application/json");
			request.addHeader("apiToken", App.getInstance().getToken());
			request.addHeader("osType", "A");
			request.addHeader("appVersion", PreferenceUtil.getNowAppVer());
			request.request();
			
		}catch(Exception  e){
			e.printStackTrace();
		}
	}
	
	/**
	 * memNo is the recipient. Any 200 counts as success without reading the body: the sent list is
	 * told to refresh and the screen closes, leaving mIsSending set. Other statuses and exceptions
	 * hide the loading dialog and clear the flag so the user can retry.
	 */
	private void requestSendMessageApi(String message, int memNo){
		
		try{
			mIsSending = true;
			showLoadingDialog(null);
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("mssageCn", message);
			param.put("receiverMemNo", memNo);
			
			String json = new Gson().toJson(param);
			XRestClient request = new XRestClient("POST", "https://api.example//set-note-write", json, new XRestClient.XRestClientListener() {
				@Override
				public void onResponse(int statusCode, String data) {
					hideLoadingDialog();
					if(statusCode == 200){
						EventBus.getDefault().post(new SendedRefreshListEvent());
						finish();
					}
					else{
						mIsSending = false;
					}
				}
			});
			request.addHeader("Content-Type", "application/json");
			request.addHeader("apiToken", App.getInstance().getToken());
			request.addHeader("osType", "A");
			request.addHeader("appVersion", PreferenceUtil.getNowAppVer());
			request.request();
			
		}catch(Exception  e){
			e.printStackTrace();
			hideLoadingDialog();
			mIsSending = false;
		}
	}
	
	private void requestReportMessageApi(){
		
	}
	
	
	@Override
	public void onClick(final View v) {
		switch(v.getId()){
		case R.id.avatarImageView:{
				Intent intent = new Intent(this, UserMyStoryActivity.class);
				// Opens the other member's profile: the sender for a received message, the
				// receiver for a sent one.
				if(viewType == 1)
					intent.putExtra("intent.value.userId", messageModel.getSenderMemNo());
				else
					intent.putExtra("intent.value.userId", messageModel.getReceiverMemNo());
				startActivity(intent);
			}
			break;
		case R.id.deleteButton:{
				 // The cancel button only closes the dialog; deletion runs only after the user
				 // confirms.
				 new CommonDialog.Builder(this).setMessage("쪽지를 삭제하시겠습니까?").setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(viewType == 1)
							requestRemoveReceivedMessageApi();
						else
							requestRemoveSendedMessageApi();
					}
				}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
			}
			break;
		case R.id.blockButton:{
				// Not selected means not blocked. Confirming updates the button and disables input
				// before the block request is sent, then at once offers to delete the message,
				// whatever the request's outcome.
				if(!v.isSelected()){
					new CommonDialog.Builder(this).setMessage("친구를\n차단하시겠습니까?").setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) 
						{
							v.setSelected(!v.isSelected());
							((TextView)v).setText("차단해제");
							((EditText)findViewById(R.id.inputMessage)).setEnabled(false);
							findViewById(R.id.inputContainer).setEnabled(false);
							
							requestBlockUserApi();
							
							new CommonDialog.Builder(DetailActivity.this).setMessage("차단하였습니다\n쪽지를 삭제하시겠습니까?").setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									if(viewType == 1)
										requestRemoveReceivedMessageApi();
									else
										requestRemoveSendedMessageApi();
								}
							}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							}).show();
						}
					}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}).show();
				}
				else{
					// Confirming re-enables input and flips the button back before
					// requestRemoveBlockUserApi runs.
					new CommonDialog.Builder(this).setMessage("친구차단을\n해제하시겠습니까?").setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) 
						{
							v.setSelected(!v.isSelected());
							((TextView)v).setText("차단");
							((EditText)findViewById(R.id.inputMessage)).setEnabled(true);
							findViewById(R.id.inputContainer).setEnabled(true);
							
							requestRemoveBlockUserApi();
						}
					}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}).show();
				}
			}
			break;
		case R.id.sendMessageButton:{
				// The same trimmed text the watcher measured; the reply always goes to the
				// message's sender member number.
				String msg = ((EditText)findViewById(R.id.inputMessage)).getText().toString().trim();
				if(msg.length() == 0 ||msg == null){
					Toast.makeText(this, "내용을 입력해주세요.", Toast.LENGTH_SHORT).show();
					return;
				}
				if(messageModel == null){
					Toast.makeText(this, "쪽지 오류로 인한 쪽지 보내기 실패.", Toast.LENGTH_SHORT).show();
					return;
				}
				// A tap while a reply is still pending is dropped without any message.
				if(!mIsSending)
					requestSendMessageApi(msg, messageModel.getSenderMemNo());
			}
			break;
		}
	}
}
