/*
 * Shows a confirmation popup that can appear over the lock screen, built from an AppEntry passed
 * in the launching intent, and on confirm launches the activity or URL that entry describes.
 * onCreate reads the extras, styles the title and message from the entry with defaults, and splits
 * tagged colour segments out of the message through parseSegments into the parallel contents and
 * colorlist lists. It then registers itself with LauncherController as the single current popup.
 * Cancel, back and expiry each record a result in a PreferenceStore and hand it to DialogPresenter
 * before closing.
 */
package com.pririra.launcher.fcc;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririra.util.PririraLog;
import com.pririra.util.ResourceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.core.AppEntry;
import app.core.AppLauncher;
import app.core.CallLockManager;
import app.core.CallStateConfig;
import app.core.ConfigStore;
import app.core.CryptoUtil;
import app.core.DialogPresenter;
import app.core.EntryFlags;
import app.core.EventKind;
import app.core.LauncherController;
import app.core.PopUpListener;
import app.core.PopUpReceiver;
import app.core.PreferenceStore;
import app.core.ScreenReceiver;
import app.core.SettingsStore;
import app.core.StringUtil2;

public class FCCServicePopUp extends Activity implements View.OnClickListener, PopUpListener{
	
	private Button btnConfirm; 
	private Button btnCancel;
	private TextView tvTitle;
	private TextView tvMessage;
	private LinearLayout ltLayout;
	private final static String TITLE_TAG = DialogPresenter.decode("");
	private final static String MESSAGE_TAG = CryptoUtil.unmask("");
	private final static String TITLE_COLOR_TAG = DialogPresenter.decode("");
	private final static String TITLE_STYLE_TAG = CryptoUtil.unmask("");
	private final String CANCEL = CryptoUtil.unmask("");
	private final String CANCEL2 = DialogPresenter.decode("");
	private final String HTML_TAG = CryptoUtil.unmask("");
	private final String COLOR_TAG = DialogPresenter.decode("");
	private final String HTML_START = CryptoUtil.unmask("");
	private final String HTML_END = DialogPresenter.decode("");
	/**
	 * Holds the activity's own intent only briefly; onCreate replaces it with the Intent nested in
	 * its extras, and that nested intent is what AppLauncher and DialogPresenter receive.
	 */
	private Intent launchIntent = null;
	private AppEntry appInfo;
	private CallLockManager cm;
	private PopUpReceiver cr;
	/**
	 * True when the entry carries any of FLAG_A, FLAG_B or FLAG_C; it is passed to both URL launch
	 * calls.
	 */
	private boolean lock;
	/**
	 * Parallel with colorlist: index k of each list describes the same segment, and a size
	 * mismatch makes onCreate fall back to plain text.
	 */
	private ArrayList<String> contents = null;
	private ArrayList<String> colorlist = null;
	/**
	 * Text after the last closing tag; stays null when one character or less follows it.
	 */
	private String remain;
	private String resultText;
	/**
	 * Read from the intent with a default of 0, and 0 switches off the expiry check in
	 * handleExpiry.
	 */
	private long startTime;
	/**
	 * Points at this activity while it is live and is cleared in onDestroy, so getListener returns
	 * null afterwards.
	 */
	private PopUpListener pul;
	private ScreenReceiver mScreenReceiver;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		
		PririraLog.d(DialogPresenter.decode(""), CryptoUtil.unmask(""));
		
		// 팝업이 이미 표시된 상태에서 onCreate가 다시 호출될 경우 중복 표시를 방지하기 위해 기존 팝업을 닫는다
		if(LauncherController.getCurrentPopUp() != null)
		{
			
			PririraLog.d(DialogPresenter.decode(""), CryptoUtil.unmask(""));
			
			LauncherController.getCurrentPopUp().finish();
			LauncherController.setCurrentPopUp((Activity)null);
		}
		
		setContentView(ResourceUtil.getIdentifier(this, DialogPresenter.decode(""), CryptoUtil.unmask("")));
		
		// These flags let the window show over the keyguard, wake the screen and keep it on while
		// the popup is up.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		
		ltLayout = (LinearLayout)findViewById(ResourceUtil.getIdentifier(this, DialogPresenter.decode(""), CryptoUtil.unmask("")));
		tvTitle = (TextView) findViewById(ResourceUtil.getIdentifier(this, DialogPresenter.decode(""), CryptoUtil.unmask("")));
		tvMessage = (TextView) findViewById(ResourceUtil.getIdentifier(this, DialogPresenter.decode(""), CryptoUtil.unmask("")));

		btnConfirm = (Button) findViewById(ResourceUtil.getIdentifier(this, DialogPresenter.decode(""), CryptoUtil.unmask("")));
		btnConfirm.setOnClickListener(this);
		btnCancel = (Button) findViewById(ResourceUtil.getIdentifier(this, DialogPresenter.decode(""), CryptoUtil.unmask("")));
		btnCancel.setOnClickListener(this);
		
		// Opaque black background when the screen is off or the keyguard is locked; otherwise
		// transparent so the screen underneath shows through.
		if( !(isScreenOn2() && !isKeyguardLocked()) )
		{
			ltLayout.setBackgroundColor(Color.rgb(0, 0, 0));
		}else{
			ltLayout.setBackgroundColor(0x00000000);
		}
		
		this.launchIntent = getIntent();

		if (launchIntent == null) {
			finish();
			return;
		}
		
		// Only launchIntent switches to the nested Intent; appInfo and startTime still come from
		// the original getIntent().
		launchIntent = (Intent) launchIntent.getParcelableExtra(DialogPresenter.decode(""));
		appInfo = (AppEntry) getIntent().getSerializableExtra(CryptoUtil.unmask(""));
		startTime = getIntent().getLongExtra(DialogPresenter.decode(""), 0);
		
		// Without an entry nothing can be shown or launched, so the activity closes before any
		// receiver is registered; onDestroy copes because mScreenReceiver stays null.
		if(appInfo == null)
		{
			finish();
			return;
		}
		
		cm = new CallLockManager(this); 
		
		// Any one bit is enough, e.g. flags holding only the FLAG_B bit give lock = true.
		if ((appInfo.getFlags() & EntryFlags.FLAG_A.byteValue()) != 0 ||
			(appInfo.getFlags() & EntryFlags.FLAG_B.byteValue()) !=0 ||
			(appInfo.getFlags() & EntryFlags.FLAG_C.byteValue()) != 0)
		{
			lock = true;
		}else{
			lock = false;
		}
		
		PririraLog.i(CryptoUtil.unmask(""), DialogPresenter.decode("") + lock);
		
		// For the two launchable types the entry is stored as the pending task; launchService and
		// handleExpiry reset it to null.
		if(appInfo.getType().equalsIgnoreCase(CryptoUtil.unmask("")) || appInfo.getType().equalsIgnoreCase(DialogPresenter.decode("")) )
		{
			CallLockManager.setPendingTask(appInfo);
		}
		
		String title;
		String message;
		String titleColor;
		String titleSize;
		String titleStyle;
		String messageColor;
		String messageSize;
		String messageStyle;
		
		// Each of these blocks reads one entry field and substitutes a default when it is empty: a
		// string resource for title and message, a fixed value for the other fields.
		if(		StringUtil2.isEmpty(title = appInfo.getTitle()) 
			||  title == null )
		{
			title = (String)getText(ResourceUtil.getIdentifier(this, 
					CryptoUtil.unmask(""), 
					DialogPresenter.decode("")));
		}
		
		if(
				StringUtil2.isEmpty(message = appInfo.getMessage()) 
			||  message == null
			)
		{
			message = (String)getText(ResourceUtil.getIdentifier(this, 
					CryptoUtil.unmask(""), 
					DialogPresenter.decode("")));
		}

		if(		StringUtil2.isEmpty(titleColor = appInfo.getTitleColor()) 
			||  titleColor == null ){
			titleColor = CryptoUtil.unmask("");
		}else{
			// A colour missing the fixed prefix gets it prepended so that Color.parseColor can
			// read it.
			if(!titleColor.startsWith(DialogPresenter.decode("")))
			{
				titleColor = CryptoUtil.unmask("") + titleColor;
			}
		}
		
		if(
				StringUtil2.isEmpty(titleSize = appInfo.getTitleSize()) 
			||  titleSize == null ){
			titleSize = DialogPresenter.decode("");
		}
		
		if(
				StringUtil2.isEmpty(titleStyle = appInfo.getTitleStyle()) 
			||  titleStyle == null ){
			titleStyle = CryptoUtil.unmask("");
		}
		
		if(		StringUtil2.isEmpty(messageColor = appInfo.getMessageColor()) 
			||	messageColor == null ){
			messageColor = DialogPresenter.decode("");
		}else
		{
			if(!messageColor.startsWith(CryptoUtil.unmask("")))
			{
				messageColor = DialogPresenter.decode("") + messageColor;
			}
		}
		
		if(		
				StringUtil2.isEmpty(messageSize = appInfo.getMessageSize()) 
			||	messageSize == null ){
			messageSize = CryptoUtil.unmask("");
		}
		
		if(
				StringUtil2.isEmpty(messageStyle = appInfo.getMessageStyle()) 
			||  messageStyle == null ){
			messageStyle = DialogPresenter.decode("");
		}

		if(titleStyle.equalsIgnoreCase(CryptoUtil.unmask("")))
		{
			tvTitle.setPaintFlags(tvTitle.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		}
		
		// Three recognised size names map to 16, 18 and 20 sp; any other value keeps the layout's
		// own size.
		if(titleSize.equalsIgnoreCase(DialogPresenter.decode("")))
		{
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		}else if(titleSize.equalsIgnoreCase(CryptoUtil.unmask("")))
		{
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		}else if(titleSize.equalsIgnoreCase(DialogPresenter.decode("")))
		{
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		}

		// Color.parseColor throws IllegalArgumentException for a string it cannot read, and
		// nothing here catches it.
		tvTitle.setTextColor(Color.parseColor(titleColor));
		tvTitle.setText(title);
		
		if(messageStyle.equalsIgnoreCase(CryptoUtil.unmask("")))
		{
			tvMessage.setPaintFlags(tvMessage.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		}
		
		// Same scheme as the title, one step smaller: 12, 14 and 16 sp.
		if(messageSize.equalsIgnoreCase(DialogPresenter.decode("")))
		{
			tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		}else if(messageSize.equalsIgnoreCase(CryptoUtil.unmask("")))
		{
			tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		}else if(messageSize.equalsIgnoreCase(DialogPresenter.decode("")))
		{
			tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		}

		contents = new ArrayList<String>();
		colorlist = new ArrayList<String>();
		
		parseSegments(message);

		// Plain text is used when no segment was parsed or the two lists differ in length;
		// otherwise the message is rebuilt with coloured spans.
		if(contents.size() == 0 
		|| colorlist.size() == 0 
		|| contents.size() != colorlist.size())
		{
			tvMessage.setTextColor(Color.parseColor(messageColor));
			tvMessage.setText(message);
		}else{
			tvMessage.setTextColor(Color.parseColor(messageColor));
			
			String contentText = (String.valueOf(""));
			
			// Each non-empty segment is followed by one separator string, then the tail is added,
			// e.g. segments "ab" and "cde" give "ab", separator, "cde", separator, remain.
			for(int j=0; j<contents.size(); j++)
			{
				if(!StringUtil2.isEmpty(contents.get(j)))
				{
					contentText += contents.get(j) + CryptoUtil.unmask("");
				}
			}
			
			if(!StringUtil2.isEmpty(remain))
			{
				contentText += remain;
			}
			
			SpannableStringBuilder builder = new SpannableStringBuilder(contentText);
			
			String startNumber;
			String color;

			int end = 0;
			int start = 0;
			
			int k = 0;
			
			// Spans walk the joined text: each non-empty segment covers start to end, then end
			// moves one past it, so "ab" and "cde" get spans 0–2 and 3–6. Empty segments are
			// skipped here just as they were skipped in the join.
			while(k < colorlist.size())
			{
				startNumber = contents.get(k);
				// parseSegments stores six-character colour values without a prefix, so the prefix
				// is added before parsing.
				color = DialogPresenter.decode("")
						+ colorlist.get(k);
				
				if(!StringUtil2.isEmpty(startNumber))
				{
					end = end + startNumber.length();
					
					builder.setSpan(
							new ForegroundColorSpan(Color.parseColor(color)), 
							start, 
							end, 
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					
					// 다음 구간은 구분자 다음 위치에서 시작한다
					end += 1; 
					start = end;
				}
				
				k++;
			}
			
			tvMessage.setText(builder);
		}
		
		pul = this;
		
		// Registered here and unregistered in onDestroy; registration happens only after every
		// early finish() has been passed.
		mScreenReceiver = new ScreenReceiver(this);
		registerReceiver(mScreenReceiver, 
				new IntentFilter(CryptoUtil.unmask("")));
		
		// 중복 표시를 막기 위해 현재 팝업을 LauncherController에 등록한다.
		LauncherController.setCurrentPopUp(this);
		
	}
	
	/**
	 * Static accessors let code holding the instance reach its receiver, listener and launch
	 * action; the receiver is null until confirm is pressed while the keyguard restricts input.
	 */
	public static PopUpReceiver getUnlockReceiver(FCCServicePopUp popUp)
	{
		return popUp.cr;
	}
	
	public static PopUpListener getListener(FCCServicePopUp popUp)
	{
		return popUp.pul;
	}
	
	public static void triggerPrimaryAction(FCCServicePopUp popUp) {
		
		popUp.launchService();
	}
	
	public Intent getLaunchIntent() {
		return launchIntent;
	}
	
	/**
	 * PopUpListener callback: stores a result value plus the entry's call number, or a default
	 * when that is empty, shows the result through DialogPresenter, then closes.
	 */
	@Override
	public void onConfirm() {
		
		PririraLog.d(DialogPresenter.decode(""), 
				CryptoUtil.unmask(""));
		
		PreferenceStore pi = new PreferenceStore(this);
		pi.setValue(DialogPresenter.decode(""));
		
		if(StringUtil2.isEmpty(appInfo.getCallNumber()))
		{
			pi.setCachedValue(CryptoUtil.unmask(""));
		}else{
			pi.setCachedValue(appInfo.getCallNumber());
		}
		
		showDialog(pi);
		finish();
	}
	
	@Override
	public void onCancel() {
		
		PririraLog.d(CryptoUtil.unmask(""), 
				DialogPresenter.decode(""));
		
		PreferenceStore pi = new PreferenceStore(this);
		pi.setValue(CryptoUtil.unmask(""));

		if(StringUtil2.isEmpty(appInfo.getCallNumber()))
		{
			pi.setCachedValue(DialogPresenter.decode(""));
		}else{
			pi.setCachedValue(appInfo.getCallNumber());
		}
		
		showDialog(pi);
		finish();
	}
	
	/**
	 * Replaces the default back behaviour with the same store, show and finish steps as the cancel
	 * path, so closing always hands over a result first.
	 */
	@Override
	public void onBackPressed() {
		PreferenceStore pi = new PreferenceStore(this);

		pi.setValue(CryptoUtil.unmask(""));
		
		if(StringUtil2.isEmpty(appInfo.getCallNumber()))
		{
			pi.setCachedValue(DialogPresenter.decode(""));
		}else{
			pi.setCachedValue(appInfo.getCallNumber());
		}
		
		showDialog(pi);
		finish();

	}
	
	@Override
	public void onUserLeaveHint() {
		super.onUserLeaveHint();
	}
	
	@Override
	public void onClick(View v) {
		
		int ViewId = v.getId();
		
		// Resource IDs are looked up by name on every click and compared with the clicked view's
		// ID.
		if (ViewId == ResourceUtil.getIdentifier(this, CryptoUtil.unmask(""), DialogPresenter.decode(""))) {
			
			// While the keyguard restricts input, nothing is launched here: a PopUpReceiver is
			// registered, an intent is started, and the popup stays open.
			if(Boolean.valueOf(((KeyguardManager)getSystemService(CryptoUtil.unmask(""))).inKeyguardRestrictedInputMode()))
			{
				PririraLog.d(DialogPresenter.decode(""), 
						CryptoUtil.unmask(""));
				
				// cr is assigned only on this path, and it is what getUnlockReceiver returns.
				cr = new PopUpReceiver(this, null);
				registerReceiver(cr, new IntentFilter(DialogPresenter.decode("")));
				
				try{
					Intent intent = new Intent();
					intent.setAction(CryptoUtil.unmask(""));
					intent.addCategory(DialogPresenter.decode(""));
					startActivity(intent);
				}catch(Exception e)
				{
					PririraLog.d(CryptoUtil.unmask(""), DialogPresenter.decode(""));
				}
				
			}else{
				// A failure to start this intent is only logged, so launchService still runs and
				// the popup still finishes.
				try{
					Intent intent = new Intent();
					intent.setAction(CryptoUtil.unmask(""));
					intent.addCategory(DialogPresenter.decode(""));
					startActivity(intent);
				}catch(Exception e)
				{
					PririraLog.d(CryptoUtil.unmask(""), DialogPresenter.decode(""));
				}
				
				launchService();
				finish();
				return;
			}
			
		} else if (ViewId == ResourceUtil.getIdentifier(this, CryptoUtil.unmask(""), DialogPresenter.decode(""))) {
			// The cancel button follows the same store, show and finish steps as onCancel.
			PreferenceStore pi = new PreferenceStore(this);
			
			pi.setValue(CryptoUtil.unmask(""));

			if(StringUtil2.isEmpty(appInfo.getCallNumber()))
			{
				pi.setCachedValue(DialogPresenter.decode(""));
			}else{
				pi.setCachedValue(appInfo.getCallNumber());
			}
			
			showDialog(pi);
			finish();
			
			return;
			
		}
	}
	
	/**
	 * Below API 20 asks PowerManager.isScreenOn. From API 20 it reports on if any display is in
	 * STATE_ON, and false when none are or there are no displays.
	 */
	private boolean isScreenOn2() { 
		if(android.os.Build.VERSION.SDK_INT < 20) { 
			return ((PowerManager)getSystemService(DialogPresenter.decode(""))).isScreenOn(); 
		} else { 
			DisplayManager dm = (DisplayManager) getSystemService(CryptoUtil.unmask("")); 
			
			for (Display display : dm.getDisplays()) { 
				if(display.getState() == Display.STATE_ON) { 
					return true; 
				} 
			}
				
			return false; 
		}
	} 
	
	// 메시지에서 색상 태그로 감싼 구간의 텍스트와 색상 값을 추출한다
	private void parseSegments(String message) {

		String htmlTag = CryptoUtil.unmask("");
		String htmlEnd = DialogPresenter.decode("");
		int hexColor = 6;
		
		int start = 0;
		int i, lastIndex=0;
		int endIndex = 0;
		
		// Each pass finds the next closing tag after lastIndex and takes the portion from the
		// previous end up to just past that tag.
		while(endIndex>=0)
		{
			endIndex = message.indexOf(htmlEnd, lastIndex);
			
			if(endIndex>=0)
			{
				lastIndex = endIndex + htmlEnd.length();
			}else break;
			
			String portion = message.substring(start, lastIndex);
			
			// Offsets are measured from the portion's start: with an opening tag of length t, the
			// colour is the six characters from t+1 and the text runs from t+8 up to the closing
			// tag.
			start = htmlTag.length() + 8;
			i = portion.indexOf(htmlEnd);
			String txt = portion.substring(start, i);
			start = htmlTag.length() + 1;
			String colorText = portion.substring(start, start+hexColor);
			contents.add(txt);
			colorlist.add(colorText);
			
			start = lastIndex; 
		}
		
		// The tail is kept only when more than one character follows the last tag, e.g. a message
		// of length 20 with lastIndex 19 leaves remain null.
		if(message.length() <= lastIndex + 1)
		{
			return;
		}
		
		remain = message.substring(lastIndex, message.length());
	}

	/**
	 * Builds an AppLauncher from the launch intent and call number. One type opens an activity
	 * from scheme, host and path; the other opens a URL, with the payload when the kind matches,
	 * passing lock. Any other type launches nothing, and the pending task is cleared in every
	 * case.
	 */
	private void launchService() {
		
		PririraLog.d(CryptoUtil.unmask(""), 
				DialogPresenter.decode(""));
		
		AppLauncher al = new AppLauncher(this, this.launchIntent, this.appInfo.getCallNumber());
		
		if (appInfo.getType().equalsIgnoreCase(CryptoUtil.unmask(""))) {
			
			al.launchActivity( 
					appInfo.getScheme(), 
					appInfo.getHost(), 
					appInfo.getPath(), null);

		} else if (appInfo.getType().equalsIgnoreCase(DialogPresenter.decode(""))) {
			if(appInfo.getKind().equalsIgnoreCase(CryptoUtil.unmask(""))) 
			{
				al.launchUrlWithPayload(
						appInfo.getUrl(),
						appInfo.getPayload(),
						lock, null);
			}else{
				al.launchUrl(appInfo.getUrl(),lock , null);
			}
		}
		
		CallLockManager.setPendingTask(null);
	}
	
	/**
	 * Runs only with a launch intent and startTime > 0. With a 30-second timeout (30000 ms) and
	 * finish minus start of 10000 ms, remains is 20000, so 20000 ms after startTime the result is
	 * stored, shown, the pending task is cleared and true is returned.
	 */
	private boolean handleExpiry() {
		
		if(launchIntent!=null && startTime>0)
		{
			String start = launchIntent.getStringExtra(CryptoUtil.unmask(""));
			String finish= appInfo.getStartTime();
			String timeout = appInfo.getTimeoutSeconds();
			
			PririraLog.d(DialogPresenter.decode(""), CryptoUtil.unmask("") + start);
			PririraLog.d(DialogPresenter.decode(""), CryptoUtil.unmask("")+ finish);
			PririraLog.d(DialogPresenter.decode(""), CryptoUtil.unmask("") + timeout);
			
			if(!StringUtil2.isEmpty(start) &&
					!StringUtil2.isEmpty(finish) &&
					!StringUtil2.isEmpty(timeout))
			{
				SimpleDateFormat sdf = new SimpleDateFormat(DialogPresenter.decode(""));
				
				try {
					long startMillis = sdf.parse(start).getTime();
					long finalMillis = sdf.parse(finish).getTime();
					long timeoutTime = Long.parseLong(timeout)*1000;
					
					// A zero or negative timeout means no expiry at all; parse failures are logged
					// and also end in false.
					if(timeoutTime<=0)return false;
					
					PririraLog.d(CryptoUtil.unmask(""), 
							DialogPresenter.decode("")+ startMillis);
					PririraLog.d(CryptoUtil.unmask(""),
							DialogPresenter.decode("")+ finalMillis);
					PririraLog.d(CryptoUtil.unmask(""),
							DialogPresenter.decode("")+ timeoutTime);
					
					long remains = timeoutTime - (finalMillis - startMillis); 
					PririraLog.d(CryptoUtil.unmask(""), DialogPresenter.decode("") + remains);
					PririraLog.d(CryptoUtil.unmask(""), DialogPresenter.decode("") + (System.currentTimeMillis()-startTime) );
					
					if((System.currentTimeMillis()-startTime) >= remains){
						
						PreferenceStore pi = new PreferenceStore(this);
						
						if(StringUtil2.isEmpty(appInfo.getCallNumber()))
						{
							pi.setCachedValue(CryptoUtil.unmask(""));
						}else{
							pi.setCachedValue(appInfo.getCallNumber());
						}
						
						pi.setValue(DialogPresenter.decode(""));
						
						showDialog(pi);
						CallLockManager.setPendingTask(null);
						return true;
						
					}
					
				} catch (Exception e) {
					PririraLog.printStackTrace(e);
				}
			}
		}
		
		return false;
	}
	
	@Override
	public void onDestroy() {
		
		// pul is cleared only when the receiver was registered, which means onCreate ran to its
		// end.
		if(mScreenReceiver != null){
			unregisterReceiver(mScreenReceiver);
			pul = null;
		}
		
		super.onDestroy();
	}
	
	private void showDialog(PreferenceStore ps)
	{
		DialogPresenter c = new DialogPresenter(this, ps, this.launchIntent); 
		c.show();
	}
	
	/**
	 * Uses the same inKeyguardRestrictedInputMode test that onClick uses to choose the deferred
	 * path.
	 */
	private boolean isKeyguardLocked(){ 
		KeyguardManager kgm = (KeyguardManager) getSystemService(DialogPresenter.decode(""));
		
		return kgm.inKeyguardRestrictedInputMode(); 
	}
	
	public void setLaunchIntent(Intent intent) {
		this.launchIntent = intent;
	}
	
	// 이벤트 정보에 해당하는 목적지 정보 리턴
	public String resolveTarget(EventKind eventLaunch) {
		
		PririraLog.d(CryptoUtil.unmask(""), 
				DialogPresenter.decode(""));
		
		// This initial value is overwritten on both branches below.
		String targetValue = (String.valueOf(""));
		
		ConfigStore ca = new ConfigStore(this);
		String contents = ca.getItemsJson();
		
		// Stored item JSON takes precedence: its first value for the event is used, or a default
		// when empty. Otherwise one of two fixed strings is chosen by whether SettingsStore
		// reports notifications on.
		if(!StringUtil2.isEmpty(contents))
		{
			CallStateConfig csp = new CallStateConfig(contents);   
			targetValue = csp.getFirstValue(eventLaunch);
			if(StringUtil2.isEmpty(targetValue))
				targetValue = CryptoUtil.unmask("");
			
		}else{
			String retAppNotification =CryptoUtil.unmask("");
			
			SettingsStore si = new SettingsStore(this);
			PririraLog.d(DialogPresenter.decode(""), 
					CryptoUtil.unmask("") + si.toString());
			
			if (si.isNotificationsOn()) {
				retAppNotification = DialogPresenter.decode("");
			} 
				
			targetValue = retAppNotification;
		}
		
		return targetValue;
	}
	
}
