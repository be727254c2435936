/*
 * Builds a floating window that shows a web page and hands it to CallOverlay, and also acts as
 * that page's WebViewClient, so load events and errors come back to this object. buildLayout
 * creates a frame holding a vertical column (web view, then optional header and footer text) plus
 * a right-aligned close-button row, then wraps it in a new CallOverlay. show and restore start a
 * build only while the loading flag is clear and then set it; only dismiss and the constructors
 * clear it again. Header and footer start hidden and are revealed by onPageFinished. Load and SSL
 * errors are turned into a LaunchEvent message and shown through DialogLauncher.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririra.launcher.CallQuestServiceInfo;
import com.pririra.util.PririraLog;
import com.pririra.util.ResourceUtil;

/**
 * This is the extension of WebViewClient responsible of wrapping the
 * web view that will be shown in the overlay window. 
 */

public class OverlayWebClient extends WebViewClient implements View.OnClickListener, View.OnTouchListener {
	
	/** marquee repeat limit meaning "repeat forever" */
	public static final int MARQUEE_UNLIMITED = -1;

	/** active flag, also handed to the overlay as its minimized state */
	private boolean active = false;
	
	/** content web view and the container view */
	private LinearLayout contentLayout;
	/**
	 * Holds contentLayout and the close-button row; being a FrameLayout, children added later are
	 * drawn above earlier ones.
	 */
	private FrameLayout rootLayout;
	
	private CallOverlay overlay = null;
	private WebView webView = null;
	private ImageView closeButton;
	private LinearLayout buttonRow;
	private String url;
	private Intent launchIntent;
	private Context mContext;
	private String title;
	private TextView headerView;
	private TextView footerView;
	/**
	 * Header size in dp; 0 keeps the TextView default, and the footer uses this value minus 10.
	 */
	private int textSize;
	private String headerText;
	private String footerText;
	private int mScreenWidth;
	/**
	 * Passed to CallOverlay.setTimeoutSeconds on each build.
	 */
	private int mode;
	/**
	 * Set while a layout is built or shown, so repeated show/restore calls do not build a second
	 * overlay; only read and written through the synchronized accessors.
	 */
	private boolean loading;

	/**
	 * Set the text size
	 * @param textSize size of text in density-independent pixels
	 */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	/** Show the overlay. If it is not active, the layout is built first.
	 */
	public void show() {

		PririraLog.d(StringCipher.i(""), CallQuestServiceInfo.i("") + loading);
		
		// When active, no build happens here and the overlay from an earlier build is shown as it
		// is.
		if (!active) {
			// A build is already in progress or showing, so this call returns without showing
			// anything.
			if (isLoading()) return;
			setLoading(true);
			buildLayout();
		}
		// Only reached after buildLayout or with an overlay kept from before.
		overlay.showOverlay();
		
	}
	
	/**
	 * Constructor with Intent
	 * @param context the activity context
	 * @param intent the intent handed to the overlay and dialogs (might be null)
	 * @param url the URL for web view
	 */
	public OverlayWebClient(Context context, Intent intent, String url) {
		
		super();

		this.url = url;
		this.mContext = context;
		// getScreenWidth reads mContext, so the context must be assigned before this line.
		this.mScreenWidth = getScreenWidth();
		
		this.textSize = 0;
		this.headerText = null;
		this.footerText = null;
		this.setLoading(false);
		this.loading = false;
		this.launchIntent = intent;
		
	}

	/**
	 * Constructor with no Intent
	 * @param context the activity context
	 * @param url the URL for web view
	 */
	public OverlayWebClient(Context context, String url) {
		
		super();

		this.url = url;
		this.mContext = context;
		this.mScreenWidth = getScreenWidth();
		
		this.textSize = 0;
		this.headerText = null;
		this.footerText = null;
		this.setLoading(false);
		this.loading = false;
		this.launchIntent = null;
		
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		
		PririraLog.d(StringCipher.i(""), CallQuestServiceInfo.i("") + url);
		
		// A removed overlay with no view is dropped so later calls see null and return early.
		if (overlay == null || overlay.getView() == null) { overlay = null; return; }
		// Header and footer are revealed only while the overlay is not yet showing; once it is
		// shown they keep their current visibility.
		if (overlay.isShown()) return;
		if (headerView != null) headerView.setVisibility(View.VISIBLE);
		if (footerView != null) footerView.setVisibility(View.VISIBLE);

	}
	
	/** Close the overlay */
	public void dismiss() {
		
		// Cleared first, even when there is no overlay, so the next show or restore can build
		// again.
		setLoading(false);
		if (overlay == null) return;
		overlay.removeOverlay();
		// Dropping the reference makes refresh and onPageFinished no-ops until a new build.
		overlay = null;
		
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {

		PririraLog.d(StringCipher.i(""), CallQuestServiceInfo.i("") + url);

		super.onPageStarted(view, url, favicon);
		
	}
	
	public void refresh() {
		
		if (overlay == null) return;
		overlay.updateLayout();
		
	}
	
	public void restore() {

		// Only an active (minimized) client is rebuilt; it is shown minimized rather than through
		// showOverlay.
		if (!active) return;
		if (isLoading()) return;
		setLoading(true);
		buildLayout();
		overlay.showMinimized();
		
	}
	
	public void setTitle(String title) {
		
		this.title = title;
		
	}
	
	public void hideWebView() {
		
		if (webView == null) return;
		webView.setVisibility(View.GONE);
		
	}
	
	/**
	 * Set the header text
	 * @param headerText header text
	 */
	public void setHeaderText(String headerText) {
		
		// A null argument is ignored, so header text once set cannot be cleared here; buildLayout
		// adds a header only when this is non-null.
		if (headerText == null) return;
		this.headerText = headerText;
		
	}

	public void setMode(int mode) {
		
		this.mode = mode;
		
	}

	/**
	 * Sets whether the minimized view should be used
	 * @param active <code>true</code> if minimized view should be used, <code>false</code> if full view should be used
	 */
	public void setActive(boolean active) {
		
		this.active = active;
			
		// The stored flag reaches a new overlay through setMinimized(active) in buildLayout; an
		// overlay that already exists is passed true here whatever the argument.
		if (overlay == null) return;
		
		overlay.setMinimized(true);

	}
	
	/**
	 * Get the title
	 * @return the title
	 */
	public String getTitle() {
		
		return title;
		
	}
	
	/**
	 * Set the footer text 
	 * @param footerText footer text
	 */
	public void setFooterText(String footerText) {
		
		// Null is ignored, as with the header; a non-null footer makes buildLayout add a footer
		// view.
		if (footerText == null) return;
		this.footerText = footerText;
		
	}

	/**
	 * Picks a message by error code and launches a dialog with launchIntent, which may be null.
	 * isSsl selects which table the code is read against: SslError primary codes or WebViewClient
	 * ERROR_* codes. Any code not listed falls to the default message.
	 */
	private void showDialog(boolean isSsl, int code) {
		
		LaunchEvent launchEvent = new LaunchEvent(this.mContext);
		launchEvent.setAction(CallQuestServiceInfo.i(""));
		
		if (isSsl) {
			
			switch (code) {
				case SslError.SSL_DATE_INVALID:
					launchEvent.setMessage(StringCipher.i(""));
					break;
				case SslError.SSL_EXPIRED:
					launchEvent.setMessage(CallQuestServiceInfo.i(""));
					break;
				case SslError.SSL_IDMISMATCH:
					launchEvent.setMessage(StringCipher.i(""));
					break;
				case SslError.SSL_INVALID:
					launchEvent.setMessage(CallQuestServiceInfo.i(""));
					break;
				case SslError.SSL_NOTYETVALID:
					launchEvent.setMessage(StringCipher.i(""));
					break;
				case SslError.SSL_UNTRUSTED:
					launchEvent.setMessage(CallQuestServiceInfo.i(""));
					break;
				case SslError.SSL_MAX_ERROR:
					launchEvent.setMessage(StringCipher.i(""));
					break;
				default:
					launchEvent.setMessage(CallQuestServiceInfo.i(""));
			}
			
		} else {
		
			switch (code) {
				
				case WebViewClient.ERROR_AUTHENTICATION:
					launchEvent.setMessage(StringCipher.i(""));
					break;
				case WebViewClient.ERROR_BAD_URL:
					launchEvent.setMessage(CallQuestServiceInfo.i(""));
					break;
				case WebViewClient.ERROR_CONNECT:
					launchEvent.setMessage(StringCipher.i(""));
					break;
				case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
					launchEvent.setMessage(CallQuestServiceInfo.i(""));
					break;
				case WebViewClient.ERROR_FILE:
					launchEvent.setMessage(StringCipher.i(""));
					break;
				case WebViewClient.ERROR_FILE_NOT_FOUND:
					launchEvent.setMessage(CallQuestServiceInfo.i(""));
					break;
				case WebViewClient.ERROR_HOST_LOOKUP:
					launchEvent.setMessage(StringCipher.i(""));
					break;
				case WebViewClient.ERROR_IO:
					launchEvent.setMessage(CallQuestServiceInfo.i(""));
					break;
				case WebViewClient.ERROR_PROXY_AUTHENTICATION:
					launchEvent.setMessage(StringCipher.i(""));
					break;
				case WebViewClient.ERROR_REDIRECT_LOOP:
					launchEvent.setMessage(CallQuestServiceInfo.i(""));
					break;
				case WebViewClient.ERROR_TIMEOUT:
					launchEvent.setMessage(StringCipher.i(""));
					break;
				case WebViewClient.ERROR_TOO_MANY_REQUESTS:
					launchEvent.setMessage(CallQuestServiceInfo.i(""));
					break;
				case WebViewClient.ERROR_UNKNOWN:
					launchEvent.setMessage(StringCipher.i(""));
					break;
				case WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME:
					launchEvent.setMessage(CallQuestServiceInfo.i(""));
					break;
				case WebViewClient.ERROR_UNSUPPORTED_SCHEME:
					launchEvent.setMessage(StringCipher.i(""));
					break;
				default:
					launchEvent.setMessage(CallQuestServiceInfo.i(""));
			}
		}

		DialogLauncher dialogLauncher = new DialogLauncher(mContext, launchEvent, launchIntent);
		dialogLauncher.show();
		
	}

	private void buildLayout() {

		PririraLog.d(StringCipher.i(""), CallQuestServiceInfo.i(""));
		
		// Scale factor for dp-to-pixel padding, e.g. density 2.0 turns 10dp into Math.round(20.0)
		// = 20 px.
		float density = mContext.getResources().getDisplayMetrics().density;
		
		// This one params object is shared by the root, the content column, the web view and the
		// button row; it is replaced later before the close button, so those views keep
		// match-parent width.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		// create the content layout			
		rootLayout = new FrameLayout(mContext);
		rootLayout.setLayoutParams(lp);
		rootLayout.setBackgroundColor(Color.TRANSPARENT);
		
		contentLayout = new LinearLayout(mContext);
		contentLayout.setLayoutParams(lp);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setBackgroundColor(Color.TRANSPARENT);
		
		// add the web view to the content layout 		
		webView = new WebView(mContext);
		
		webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		webView.setLayoutParams(lp);
		
		webView.setVerticalScrollbarOverlay(true);
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLightTouchEnabled(false);
		// No cache, so each build fetches the page again.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			// Mixed-content settings exist only from API 21, hence the version check.
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// Fixed at 100% so the system font-size setting does not rescale the page text.
			webView.getSettings().setTextZoom(100);
		}
		String ua = webView.getSettings().getUserAgentString();
		webView.getSettings().setUserAgentString(ua + StringCipher.i("") + CallQuestServiceInfo.i(""));
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setEnableSmoothTransition(true);

		// Routes this view's page and error callbacks back into this object.
		webView.setWebViewClient(this);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		// Loading starts before the view is attached to the overlay; onPageFinished may run later
		// and reveal header and footer.
		webView.loadUrl(url);
		
		contentLayout.addView(webView);
		
		// add the header
		if (headerText != null) {

			headerView = new TextView(mContext);
			
			headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			headerView.setGravity(Gravity.LEFT);
			headerView.setText(headerText);
			headerView.setSingleLine();
			headerView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			// A marquee scrolls only for single-line text in a selected view, which is why the two
			// calls around this one are needed; -1 repeats it forever.
			headerView.setMarqueeRepeatLimit(MARQUEE_UNLIMITED);
			headerView.setSelected(true);
			// Alpha 204 of 255 gives about 80% opaque white text.
			headerView.setTextColor(Color.argb(204, 255, 255, 255));
			// Kept hidden until onPageFinished makes it visible.
			headerView.setVisibility(View.GONE);
			headerView.setBackgroundResource(ResourceUtil.getIdentifier(mContext, StringCipher.i(""), CallQuestServiceInfo.i("")));
			
			if (textSize > 0) headerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
			headerView.setPadding(Math.round(10.0f * density), 0, Math.round(10 * density), 0);
			
			contentLayout.addView(headerView);
		}
			
		if (footerText != null) {
			footerView = new TextView(mContext);
			
			footerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			footerView.setGravity(Gravity.LEFT);
			footerView.setText(footerText);
			footerView.setSingleLine();
			footerView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			footerView.setMarqueeRepeatLimit(MARQUEE_UNLIMITED);
			footerView.setSelected(true);
			footerView.setTextColor(Color.argb(204, 255, 255, 255));
			footerView.setVisibility(View.GONE);
			
			// With no header the footer takes the drawable background; under a header it gets a
			// translucent dark fill instead.
			if (headerText == null) {
				footerView.setBackgroundResource(ResourceUtil.getIdentifier(mContext, StringCipher.i(""), CallQuestServiceInfo.i("")));
			} else {
				footerView.setBackgroundColor(Color.argb(204, 26, 31, 45));
			}
			
			// Example: textSize 24 gives a 14dp footer; with textSize 0 the default size is kept.
			if (textSize > 0) footerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize - 10);
			footerView.setPadding(Math.round(10 * density),0,Math.round(10 * density),0);
			
			contentLayout.addView(footerView);
		}
		
		// add the close button row
		buttonRow = new LinearLayout(mContext);

		buttonRow.setLayoutParams(lp);
		buttonRow.setBackgroundColor(Color.TRANSPARENT);
		buttonRow.setGravity(Gravity.RIGHT);

		closeButton = new ImageView(mContext);
		
		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		closeButton.setLayoutParams(lp);

		closeButton.setImageResource(ResourceUtil.getIdentifier(mContext, StringCipher.i(""), CallQuestServiceInfo.i("")));
		closeButton.setOnClickListener(this);
		
		buttonRow.addView(closeButton);
		
		// Content is added first, so the button row is drawn on top of it in the frame.
		rootLayout.addView(contentLayout);
		rootLayout.addView(buttonRow);

		if (overlay != null) overlay = null;
		// Every build creates a fresh overlay with the current mode, view tree and active flag.
		overlay = new CallOverlay(mContext, launchIntent);
		overlay.setTimeoutSeconds(mode);
		overlay.attachView(rootLayout);
		overlay.setMinimized(active);
		
	}

	/**
	 * Event handler that gets triggered if user clicks on the close button
	 * @param view the view that was clicked
	 */
	@Override
	public void onClick(View view) {
		
		// Removes the window but keeps the overlay reference and the loading flag; show stays
		// blocked until dismiss clears loading.
		if (overlay == null || overlay.getView() == null) { overlay = null; return; }
		overlay.removeOverlay();

	}
	
	/**
	 * Synchronized together with isLoading, so reads and writes of the flag are consistent across
	 * threads.
	 */
	private synchronized void setLoading(boolean value) {
		
		loading = value;
		
	}
	
	/**
	 * Event handler that gets triggered if user touches the view
	 * @param view the view that was touched
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		
		// Consumes the touch by returning true once the overlay is removed; with no live overlay
		// the event is passed on.
		if (overlay == null || overlay.getView() == null) { overlay = null; return false; }
		overlay.removeOverlay();
		return true;

	}
	
	private int getScreenWidth() {

		Display d;
		DisplayMetrics metrics = new DisplayMetrics();

		// Width of the default display in pixels; the service name comes from StringCipher.i.
		WindowManager wm = (WindowManager) mContext.getSystemService(StringCipher.i(""));
		d = wm.getDefaultDisplay();
		d.getMetrics(metrics);
		return metrics.widthPixels;
		
	}
	
	/**
	 * This overload also fires for sub-resource requests, so any failed resource of the page opens
	 * a dialog, not only the main document.
	 */
	@Override
	public void onReceivedError (WebView view, WebResourceRequest request, WebResourceError error) {
		
		super.onReceivedError(view, request, error);
		showDialog(false, error.getErrorCode());
		
	}

	/**
	 * Older callback form that takes an int code; it reports failures the same way through
	 * showDialog.
	 */
	@Override
	public void onReceivedError (WebView view, int errorCode, String description, String failingUrl) {
		
		super.onReceivedError(view, errorCode, description, failingUrl);
		
		showDialog(false, errorCode);
		
	}

	public synchronized boolean isLoading() {
		
		return loading;
		
	}
	
	@Override
	public void onReceivedSslError (WebView view, SslErrorHandler handler, SslError error) {
		
		super.onReceivedSslError(view, handler, error);
		// The dialog shows the primary error, and the load is then cancelled rather than
		// proceeding.
		showDialog(true, error.getPrimaryError());
		handler.cancel();
		
	}
}
