/*
 * Hosts one WebView that loads a URL taken from the starting intent's extras, with a thin
 * horizontal progress bar above it and an optional bottom bar inflated from a layout resource
 * looked up by name. onCreate copies the extras into fields, then setupViews builds the view tree,
 * configures the WebView and starts the page load. The public static methods expose and change
 * private state for other classes, several of which receive this activity in their constructors.
 * Long-pressing an image stores its URL and opens a two-button dialog, downloads are handed to
 * ServiceHost, and every closing path goes through finishSafely.
 */
package com.pririra.launcher.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririra.util.PririraLog;
import com.pririra.util.ResourceUtil;

import java.io.File;

import app.core.IntentParser;
import app.core.InfoStore;
import app.core.LaunchCountdown;
import app.core.LaunchResult;
import app.core.LauncherWebChromeClient;
import app.core.LauncherWebViewClient;
import app.core.NegativeDialogListener;
import app.core.PositiveDialogListener;
import app.core.ServiceHost;
import app.core.StatusStore;
import app.core.StringCipher;
import app.core.StringUtil2;
import app.core.WebViewFileLoader;

/**
 * <p>
 * webView
 * </p>
 * 
 */
public class LauncherWebView extends Activity implements View.OnClickListener, DownloadListener
{
	/**
	 * Fixed ids let the RelativeLayout rules in setupViews refer to sibling views, placing the
	 * WebView below the progress bar and above the bottom bar.
	 */
	private static final int ROOT_LAYOUT_ID = 1000;
	private static final int PROGRESS_BAR_ID = 1001;
	private static final int WEB_VIEW_ID = 1002;
	private static final int BOTTOM_BAR_ID = 1003;
	private WebView webView;
	/**
	 * Changed and read only through setActive and isActive; starts as true.
	 */
	private boolean active = true;
	private boolean ready = true;
	private boolean finishing = false;
	private ProgressBar progressBar;
	private int delaySeconds;
	private String url;
	private String pageName;
	private String userAgentSuffix;
	private String launchType;
	private Intent launchIntent = null;
	private RelativeLayout rootLayout;
	private String title;

	private boolean fullScreen;
	private TextView titleView;
	private Button closeButton;
	private View bottomBar;
	private String sourceName;

	/**
	 * Created only when delaySeconds is positive, so it stays null otherwise.
	 */
	private LaunchCountdown countDownTimer;
	public static final String LOG_PAGE_PREFIX = StringCipher.decode("");
	public static final String LOG_TAG = StatusStore.xorDecode("");
	public static final String TITLE_VIEW_ID_NAME = StringCipher.decode("");
	public static final String CLOSE_BUTTON_ID_NAME = StatusStore.xorDecode("");
	public static final String EXTRA_SOURCE_NAME = StringCipher.decode("");
	public static final String LOG_TYPE_PREFIX = StatusStore.xorDecode("");
	public static final String RESERVED_KEY_PRIMARY = StringCipher.decode("");
	public static final String RESERVED_KEY_SECONDARY = StatusStore.xorDecode("");
	public static final String EXTRA_FULL_SCREEN = StringCipher.decode("");
	public static final String EXTRA_LAUNCH_INTENT = StatusStore.xorDecode("");
	public static final String WEB_CLIENT_LAUNCH_TYPE = StringCipher.decode("");
	public static final String EXTRA_TITLE = StatusStore.xorDecode("");
	public static final String EXTRA_PAGE_NAME = StringCipher.decode("");
	public static final String EXTRA_URL = StatusStore.xorDecode("");
	public static final String EXTRA_USER_AGENT = StringCipher.decode("");
	public static final String EXTRA_DELAY_SECONDS = StatusStore.xorDecode("");
	public static final String EXTRA_LAUNCH_TYPE = StringCipher.decode("");
	private final String emptyString = StatusStore.xorDecode("");
	

	@Override
	public void onDestroy()
	{
		// The null check covers an onCreate that returned before setupViews ran. Detaching the
		// WebView from its parent comes before destroy(), and clearing the field lets
		// onBackPressed see that it is gone.
		if (webView != null)
		{
			rootLayout.removeView(webView);
			webView.removeAllViews();
			webView.destroy();
			webView = null;
		}
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		Bundle extras = intent.getExtras();
		// Without extras the method returns before setupViews and setContentView, so no WebView
		// exists and webView stays null; onDestroy and onBackPressed check for that.
		if (extras == null)
		{
			return;
		}
		// Null when the extra is absent; the value is passed on to IntentParser in setupViews.
		launchIntent = intent.getParcelableExtra(StatusStore.xorDecode(""));

		pageName = extras.getString(StringCipher.decode(""));

		PririraLog.d(StatusStore.xorDecode(""), StringCipher.decode("") + pageName);

		url = extras.getString(StatusStore.xorDecode(""));
		userAgentSuffix = extras.getString(StringCipher.decode(""));// userAgent추가데이터
		// getInt returns 0 for a missing key, which means no countdown is started.
		delaySeconds = extras.getInt(StatusStore.xorDecode(""));
		launchType = extras.getString(StringCipher.decode(""));
		fullScreen = extras.getBoolean(StatusStore.xorDecode(""));
		sourceName = extras.getString(StringCipher.decode(""));
		title = extras.getString(StatusStore.xorDecode(""));
		PririraLog.i(StringCipher.decode(""), StatusStore.xorDecode("") + launchType);
		setupViews();
		setContentView(rootLayout);
	}

	@Override
	public Dialog onCreateDialog(int id)
	{
		// Reached through showDialog(0) in onCreateContextMenu; the id is not checked, so every id
		// builds the same prompt, and both button listeners receive this activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(StatusStore.xorDecode(""));
		builder.setPositiveButton(StringCipher.decode(""), new PositiveDialogListener(this));
		builder.setNegativeButton(StatusStore.xorDecode(""), new NegativeDialogListener(this));

		return builder.create();
	}

	private String linkUrl;

	/**
	 * These static accessors give other classes read and write access to private fields and
	 * methods without making them public.
	 */
	public static String getLinkUrl(LauncherWebView view)
	{
		return view.linkUrl;
	}

	public static boolean isFullScreen(LauncherWebView view)
	{
		return view.fullScreen;
	}

	public static Intent getLaunchIntent(LauncherWebView view)
	{
		return view.launchIntent;
	}

	public static String getSourceName(LauncherWebView view)
	{
		return view.sourceName;
	}

	/**
	 * Returns the value just stored, so a caller can use it in the same expression.
	 */
	public static String setLinkUrl(LauncherWebView view, String linkUrl)
	{
		view.linkUrl = linkUrl;
		return view.linkUrl;
	}

	public static void requestClose(LauncherWebView view)
	{
		view.finishSafely();
	}

	public static void setProgress(LauncherWebView view, int value)
	{
		view.updateProgress(value);
	}

	public static void setProgressBarVisible(LauncherWebView view, boolean shouldShow)
	{
		view.showProgressBar(shouldShow);
	}

	public static boolean isActive(LauncherWebView view)
	{
		return view.active;
	}

	public static boolean setActive(LauncherWebView view, boolean active)
	{
		view.active = active;
		return view.active;
	}

	private void setupViews()
	{
		rootLayout = new RelativeLayout(this);
		rootLayout.setId(ROOT_LAYOUT_ID);
		rootLayout.setBackgroundColor(Color.BLACK);


		// The horizontal style draws a bar whose fill matches the 0 to 100 range set by setMax;
		// its height is 5 dp converted to pixels.
		progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setId(PROGRESS_BAR_ID);
		progressBar.setMax(100);
		progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(5)));

		webView = new WebView(this);
		webView.setId(WEB_VIEW_ID);
		RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		webViewParams.addRule(RelativeLayout.BELOW, PROGRESS_BAR_ID);
		webViewParams.addRule(RelativeLayout.ABOVE, BOTTOM_BAR_ID);
		webView.setLayoutParams(webViewParams);

		webView.setWebChromeClient(new LauncherWebChromeClient(this));
		// The custom WebViewClient is installed only when the trimmed launchType matches;
		// otherwise the WebView keeps its default navigation handling.
		if (launchType.trim().equals(StringCipher.decode("")))
		{
			webView.setWebViewClient(new LauncherWebViewClient(this));
		}

		webView.setVerticalScrollbarOverlay(true);
		// Page JavaScript can call methods of this WebViewFileLoader object under the registered
		// name.
		webView.addJavascriptInterface(new WebViewFileLoader(this), StatusStore.xorDecode(""));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setSupportMultipleWindows(true);
		// LOAD_NO_CACHE makes every load go to the network instead of the cache.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		if (Build.VERSION.SDK_INT >= 21)
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		webView.getSettings().setDomStorageEnabled(true);
		String webType = StringCipher.decode("");

		// webType keeps its default unless the parser reports SUCCESS, in which case the value
		// comes from the parsed info.
		IntentParser parser = new IntentParser(launchIntent);
		LaunchResult launchResult = parser.getResult();
		InfoStore info = parser.getInfo();
		if (launchResult == LaunchResult.SUCCESS)
		{
			webType = info.getTredenary();
		}

		PririraLog.d(StatusStore.xorDecode(""), StringCipher.decode("") + webType);

		// A matching webType gets a hardware layer and any other value a software layer;
		// setLayerType appeared in API 11, hence the version check.
		if (StatusStore.xorDecode("").equals(webType))
		{
			if (Build.VERSION.SDK_INT > 11)
				webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}
		else
		{
			if (Build.VERSION.SDK_INT > 11)
				webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		// The user agent is extended in three appends in this order: the fixed suffixes, then the
		// optional suffix from the extras, then one more fixed suffix. Reordering them changes the
		// header string that servers receive.
		String userAgent = webView.getSettings().getUserAgentString();
		webView.getSettings().setUserAgentString(userAgent + StringCipher.decode("") + StatusStore.xorDecode(""));
		webView.setDownloadListener(this);
		this.registerForContextMenu(webView);

		if ((userAgentSuffix != null) && (userAgentSuffix.length() > 0))
		{
			String agent = webView.getSettings().getUserAgentString();
			webView.getSettings().setUserAgentString(agent + userAgentSuffix);
		}
		String userAgent2 = webView.getSettings().getUserAgentString();
		webView.getSettings().setUserAgentString(userAgent2 + StringCipher.decode(""));
		webView.loadUrl(url);
		// A plain View is the fallback, so the addView below always gets a non-null bottom bar; it
		// is replaced only when the layout resource is found.
		bottomBar = new View(this);
		int bottomBarId = ResourceUtil.getIdentifier(this, StatusStore.xorDecode(""), StringCipher.decode(""));
		// getIdentifier returns 0 when no resource of that name and type exists.
		if (bottomBarId > 0)
		{
			bottomBar = this.getLayoutInflater().inflate(bottomBarId, null);
			bottomBar.setId(BOTTOM_BAR_ID);
			RelativeLayout.LayoutParams bottomBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			bottomBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			bottomBar.setLayoutParams(bottomBarParams);
			titleView = (TextView) bottomBar.findViewById(ResourceUtil.getIdentifier(LauncherWebView.this,StatusStore.xorDecode(""),StringCipher.decode("")));
			if (!StringUtil2.isEmpty(title))
			{
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
				titleView.setText(title);
				titleView.setTextColor(Color.WHITE);
				titleView.setSingleLine(true);
				// measureText gives the title width in pixels at 12 sp. Past 900 px the single
				// line becomes an endless marquee (repeat limit -1), and setSelected(true) is
				// needed because a marquee only scrolls on a selected view.
				float tWidth = titleView.getPaint().measureText(title);
				if (tWidth > 900)
				{
					titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
					titleView.setMarqueeRepeatLimit(-1);
					titleView.setSelected(true);
				}
			}
			closeButton = (Button) bottomBar.findViewById(ResourceUtil.getIdentifier(LauncherWebView.this,StatusStore.xorDecode(""),StringCipher.decode("")));
			closeButton.setOnClickListener(this);

		}
		// Children are added as progress bar, bottom bar, then WebView; later children draw on top
		// where they overlap.
		rootLayout.addView(progressBar);
		rootLayout.addView(bottomBar);
		rootLayout.addView(webView);
		if (delaySeconds > 0)
		{
			// Started only for a positive delay; the countdown is given this activity, the delay
			// in seconds and the value 1.
			countDownTimer = new LaunchCountdown(LauncherWebView.this, delaySeconds, 1);
			countDownTimer.start();
		}
	}

	private void showProgressBar(boolean shouldShow)
	{
		if (shouldShow)
			progressBar.setVisibility(View.VISIBLE);
		else
			progressBar.setVisibility(View.GONE);
	}

	/**
	 * 연결 메뉴 표시
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
	{
		super.onCreateContextMenu(menu, v, menuInfo);

		// The hit test describes the element last touched. Only an image, alone or inside a link,
		// stores its URL from getExtra into linkUrl, where getLinkUrl exposes it, and then opens
		// the dialog.
		WebView.HitTestResult result = webView.getHitTestResult();
		int resultType = result.getType();
		if ((resultType == WebView.HitTestResult.IMAGE_TYPE) || (resultType == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE))
		{
			String linkUrl = result.getExtra();
			setLinkUrl(this, linkUrl);
			showDialog(0);
		}
	}

	/**
	 * 진행률 업데이트
	 * 
	 * @param progress
	 */
	private void updateProgress(int progress)
	{
		progressBar.setProgress(progress);
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		ServiceHost loader = new ServiceHost(this);
		// File is used only to take the last path segment: a URL whose path ends in /files/app.zip
		// gives app.zip, and any query string stays attached to the name.
		File dest = new File(url);
		loader.execute(new String[]{url, dest.getName()});
	}

	@Override
	public void onBackPressed()
	{
		PririraLog.d(StatusStore.xorDecode(""), StringCipher.decode(""));
		// webView is null when onCreate returned early, so back simply closes the activity.
		if (webView == null)
		{
			finishSafely();
			return;
		}
		// Back moves through the WebView's history first and closes the activity only when there
		// is nothing left to go back to.
		if (webView.canGoBack())
		{
			webView.goBack();
		}
		else
		{
			finishSafely();
		}
	}

	/**
	 * 닫기
	 * 
	 */
	@Override
	public void onClick(View view)
	{
		// closeButton is null when no bottom bar was inflated, and a clicked view is never null,
		// so this test then never passes.
		if (view == closeButton)
		{
			finishSafely();
		}
	}

	/**
	 * 48dp의 절반에 해당하는 px 값을 반환한다.
	 */
	private int getSmallPaddingPx()
	{
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// At density 3.0 this gives 48 * 3 / 2 = 72 px; the cast truncates rather than rounds.
		int pixel = (int) (48 * metrics.density / 2);
		return pixel;
	}

	private void finishSafely()
	{
		// isFinishing prevents a second finish() when several close paths fire, for example the
		// close button and back in quick succession.
		if (this.isFinishing())
		{
			return;
		}
		else
		{
			finish();
		}
	}

	private int dpToPx(int dp)
	{
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Adding 0.5 before the cast rounds to the nearest pixel: 5 dp at density 2.625 is 13.125,
		// plus 0.5 gives 13.625, which becomes 13 px.
		int px = (int) ((dp * metrics.density) + 0.5f);
		return px;
	}

}
