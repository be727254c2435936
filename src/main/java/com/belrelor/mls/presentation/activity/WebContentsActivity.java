/*
 * Opens a URL in an in-app WebView, sending the current user's token as an "apiToken" request
 * header, and links the page to native behaviour. startActivity checks connectivity first and
 * either shows an error dialog or launches the activity with the URL and an optional title as
 * extras. onCreate sets up the WebView, dialog-based JavaScript alert and confirm handlers, a
 * JavaScript bridge for analytics, and a client that intercepts navigation. Links with the intent,
 * tel and an app-specific scheme are handled natively, while other schemes load in the WebView.
 * When the join screen returns with request code 101, the same URL is reloaded with the token as
 * it is at that moment, so a sign-up done in between reaches the header.
 */
package com.belrelor.mls.presentation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.belrelor.mls.R;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.util.AnalyticsState;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.UrlInterceptorUtil;
import com.belrelor.mls.util.network.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 웹뷰를 표현하는 액티비티
 */
public class WebContentsActivity extends AppCompatActivity {
    /**
     * Used as the log tag when the URL is loaded in onCreate and onActivityResult.
     */
    public static final String TAG = WebContentsActivity.class.getName();
    /**
     * Assigned in onCreate; onBackPressed and onActivityResult use it without a null check, so
     * they rely on onCreate having run.
     */
    private WebView webView; //사용자에게 보여줄 웹뷰

    /**
     * startActivity static method
     *
     * @param context 화면에 메세지 출력을 하기 위한 부모 context
     * @param url     url
     * @param title   title
     */
    public static void startActivity(Context context, String url, String title) {
        Log.d("WebUrl", url);
        //인터넷이 연결되지 않았을때
        if (!NetworkUtil.isConnected(context)) {
            // When offline no activity is started; the dialog is built on the caller's context, so
            // that context must be able to host a dialog.
            new CommonDialog.Builder(context)
                    .setMessage(R.string.server_error)
                    .setPositiveButton(R.string.confirm, null)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return;
        }
        //정상일때
        Intent intent = new Intent(context, WebContentsActivity.class);
        // The "TITLE" extra is added only for a non-null title, and onCreate makes the title bar
        // visible only when that extra exists, so the two-argument overload leaves the title bar
        // at its layout default.
        if (title != null) {
            intent.putExtra("TITLE", title);
        }
        // The "extra_url" key must match the key read back in onCreate and onActivityResult.
        intent.putExtra("extra_url", url);
        context.startActivity(intent);
    }

    /**
     * Same launch with no title.
     */
    public static void startActivity(Context context, String url) {
        startActivity(context, url, null);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_contents_main);
        //XXX : webview debug
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A static setting that turns on remote debugging for every WebView in the process on
            // API 19 and above, not just this one.
            WebView.setWebContentsDebuggingEnabled(true);
        }

        //타이틀명을 받음
        String title;
        if ((title = getIntent().getStringExtra("TITLE")) != null) {
            CommonTitlebar titlebar = findViewById(R.id.common_titlebar);
            titlebar.setTitle(title);
            titlebar.setTitleBarListener(new CommonTitlebar.TitleBarListener() {
                @Override
                public void onTitleBackPressed() {
                    // The title bar's back button closes the screen at once, unlike the hardware
                    // back key, which first walks the WebView history.
                    WebContentsActivity.this.finish();
                }

                @Override
                public void onTitleInnerBtnPressed() {
                }

                @Override
                public void onTitleEndBtnPressed() {
                }
            });
            titlebar.setVisibility(View.VISIBLE);
        }
        //웹뷰
        webView = findViewById(R.id.webView);
        //세팅
        webView.getSettings().setDisplayZoomControls(false); //돋보기 없애기
        webView.getSettings().setSupportZoom(false); //줌 기능 없애기
        webView.getSettings().setJavaScriptEnabled(true);   // javascript 활성화
        webView.getSettings().setLoadWithOverviewMode(true);
        // Together with overview mode, the page is laid out at its viewport meta width and then
        // zoomed out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportMultipleWindows(true);
        // Fixing text zoom at 100 keeps page text from scaling with the system font size setting.
        webView.getSettings().setTextZoom(100);
        String userAgent = webView.getSettings().getUserAgentString();
        // Appends a marker to the default user agent so the server can recognise requests coming
        // from this app.
        webView.getSettings().setUserAgentString(userAgent + " mlbSappNm=MLS");//mlbSappNm=APP_NAME
        webView.setWebViewClient(new CommonWebViewClient(this));        // link
        // The bridge is exposed to pages as the global object "javascript", so a page calls
        // window.javascript.sendWebViewAnalitics("notice").
        webView.addJavascriptInterface(new WebViewInterface(this), "javascript");
        webView.getSettings().setDomStorageEnabled(true);
        //javascript 실행시 alert창을 띄운다.
        final WebContentsActivity thisContext = this;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Returning true tells the WebView the alert is handled here; the page's script
                // stays blocked until result.confirm() is called from the yes button.
                new CommonDialog.Builder(thisContext)
                        .setMessage(message)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LogMLS.d("onJsConfirm yes");
                                result.confirm();
                            }
                        })
                        .show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // Yes calls confirm(), so the page's confirm() returns true; no calls cancel(), so
                // it returns false.
                new CommonDialog.Builder(thisContext)
                        .setMessage(message)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LogMLS.d("onJsConfirm yes");
                                result.confirm();
                            }
                        })
                        .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LogMLS.d("onJsConfirm no");
                                result.cancel();
                            }
                        })
                        .show();
                return true;
            }
        });

        //현재 유저의 토큰을 가져옴
        String apiToken = UserModel.getInstance().getToken();
        //apiToken put
        Map<String, String> extraHeaders = new HashMap<>();
        // The token is put as returned, and HashMap accepts a null value.
        extraHeaders.put("apiToken", apiToken);

        //액티비티를 실행시킨 intent를 가져옴
        Intent intent = this.getIntent();
        if (intent != null) {
            //intent 로부터 url 추출
            String strUrl = intent.getStringExtra("extra_url");
            Log.d(TAG, strUrl);
            // Extra headers passed to loadUrl go only with this first request, not with later link
            // navigations or subresource loads.
            webView.loadUrl(strUrl, extraHeaders);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with Config.collectLifecycleData in the bridge method; in this file collection is
        // restarted only when the page calls that bridge, not in onResume.
        Config.pauseCollectingLifecycleData();
    }

    @Override
    public void onBackPressed() {
        //만약 뒤로 이동이 가능한 상태이면 뒤로 이동시킴
        if (webView.canGoBack()) {
            // Steps back through page history before the activity itself is allowed to close.
            webView.goBack();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //가입 화면에서 돌아오면 토큰과 함께 url을 다시 로딩
        if (requestCode == 101) {
            // Request code 101 is the one used by the /join command; the result code is not
            // checked, so the reload happens whether or not sign-up finished.
            String apiToken = UserModel.getInstance().getToken();
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("apiToken", apiToken);
            Intent intent = getIntent();
            if (intent != null) {
                String strUrl = intent.getStringExtra("extra_url");
                Log.d(TAG, strUrl);
                webView.loadUrl(strUrl, extraHeaders);
            }
        }
    }

    /**
     * Constant names must equal, with the same case, the strings the page passes to
     * sendWebViewAnalitics, because they are looked up with valueOf.
     */
    public enum WebViewAnalitics {
        familyStoryInfo,       //아틀리에
        bookService,        //북 서비스
        notice,             //공지사항
        inquire,            //문의하기
        terms,              //이용약관
        customerPrivacy     //개인정보 처리방침
    }

    public class WebViewInterface {
        private Context mContext;

        public WebViewInterface(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * Bridge methods are called by the WebView on a background thread, not on the UI thread.
         */
        @JavascriptInterface
        public void sendWebViewAnalitics(String analitics) {
            // valueOf throws for an unknown name or null, so in that case no state is tracked and
            // lifecycle collection is not restarted.
            WebViewAnalitics type = WebViewAnalitics.valueOf(analitics);
            switch (type) {
                case familyStoryInfo:                                //아틀리에
                    Analytics.trackState(AnalyticsState.familystory_info.value(), null);
                    break;
                case bookService:                                    //북 서비스
                    Analytics.trackState(AnalyticsState.familystory_book_service.value(), null);
                    break;
                case notice:                                         //공지사항
                    Analytics.trackState(AnalyticsState.more_notice.value(), null);
                    break;
                case inquire:                                        //문의하기
                    Analytics.trackState(AnalyticsState.more_inquire.value(), null);
                    break;
                case terms:                                          //이용약관
                    Analytics.trackState(AnalyticsState.more_terms.value(), null);
                    break;
                case customerPrivacy:                                //개인정보 처리방침
                    Analytics.trackState(AnalyticsState.more_customer_privacy.value(), null);
                    break;
            }
            // Restarts lifecycle collection after each tracked state, undoing the pause made in
            // onPause.
            Config.collectLifecycleData(WebContentsActivity.this);
        }
    }

    class CommonWebViewClient extends WebViewClient {
        /**
         * Passed to UrlInterceptorUtil.checkNativeScheme for URLs the app scheme does not handle.
         */
        private Context mContext;

        public CommonWebViewClient(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Both overloads go to handleUrl so newer and older API levels behave the same; true
            // means the app handled the URL and the WebView does not load it.
            return handleUrl(view, request.getUrl().toString());
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrl(view, url);
        }

        /**
         * Handle url
         */
        private boolean handleUrl(WebView view, String strUrl) {
            Uri uri = Uri.parse(strUrl);
            String scheme = uri.getScheme();              // "https"
            String host = uri.getHost();                  // "www.google.com"
            String path = uri.getPath();                  // "/search"
            //intent scheme 처리
            if (scheme.equals("intent")) {
                try {
                    // Parses an intent: URL into an Intent, then adds BROWSABLE and clears
                    // component and selector, so the link can only reach activities that accept
                    // browsable implicit intents and cannot name one explicitly.
                    Intent intent = Intent.parseUri(strUrl, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    // intent로 어플이 실행 가능한 상태인지 알아본다.
                    if (getPackageManager().getLaunchIntentForPackage(intent.getPackage()) != null) {
                        startActivity(intent);
                    } else {
                        // 실행 불가능 할 경우 해당 어플 market:// 링크로 스토어로 이동한다.
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        // Opens the store page for the package named in the intent URL.
                        marketIntent.setData(Uri.parse("market://details?id=" + intent.getPackage()));
                        startActivity(marketIntent);
                    }
                } catch (Exception e) {
                    // Any failure while parsing or launching is printed and dropped; true is still
                    // returned, so the WebView never tries to load the intent URL itself.
                    e.printStackTrace();
                }
                return true;
            }
            //tel scheme 처리
            else if (scheme.equals("tel")) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(strUrl));
                startActivity(intent);

                return true;
            } else if (scheme.equals("samsungcardmls") && host.equals("com.belrelor.mls")) {
                // The WebView is inflated in this activity's layout, so its context is this
                // activity.
                Activity currentActivity = (Activity) view.getContext();
                // Same rule as onBackPressed: go back in history if possible, otherwise close.
                if (path.equals("/goBack")) {
                    if (view.canGoBack()) {
                        view.goBack();
                    } else {
                        currentActivity.finish();
                    }
                } else if (path.equals("/goHome")) {
                    currentActivity.finish();
                } else if (path.equals("/hideKeyboard")) {
                    InputMethodManager imm = (InputMethodManager) currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                } else if (path.equals("/shareSns")) {
                    // Sharing starts only when both title and desc are present; otherwise control
                    // falls to the final return true and the URL is simply swallowed.
                    if (uri.getQueryParameter("title") != null && uri.getQueryParameter("desc") != null) {
                        String relativeLocator = String.format("/link?url=%s", webView.getUrl());
                        String eventNo = uri.getQueryParameter("eventNo");
                        Intent intent = ShareSNSActivity.createIntent(getBaseContext(),
                                uri.getQueryParameter("title"),
                                uri.getQueryParameter("desc"),
                                uri.getQueryParameter("imageUrl"),
                                relativeLocator,
                                "event",
                                eventNo,
                                "",
                                true);
                        startActivity(intent);
                        return true;
                    }
                } else if (path.equals("/join")) {
                    Intent intent = new Intent(WebContentsActivity.this, GettingStartedActivity.class);
                    // Code 101 makes onActivityResult reload the page with the new token when the
                    // join screen returns.
                    startActivityForResult(intent, 101);
                } else if (path.equals("/publish")) {
                    // "information" shows a fixed explanation dialog, the other two known values
                    // open an external page, and any other value does nothing.
                    String function = uri.getQueryParameter("function");
                    if (function.equals("information")) {
                        new CommonDialog.Builder(currentActivity)
                                .setTitle("주문형 출판 (POD) 안내")
                                .setMessage("POD는 Publish on Demand의 약자로 고객의 주문에 따라 책으로 찍어내는 맞춤형 소량 출판 시스템을 말합니다.\n" +
                                        "POD는 책을 인쇄 가능한 디지털 파일 형태로만 보관하고 있다가 주문이 발생함과 동시에 제작되어 고객에게 배송을 해드리고 있습니다.\n" +
                                        "만들어진 POD(종이책)는 누구나 구매가 가능하며, 교보문고의 유통망을 통해 웹사이트뿐 아니라 제휴 채널 등에서 판매가 이루어집니다.")
                                .setPositiveButton(getString(R.string.confirm), null)
                                .show();
                    } else if (function.equals("kyobo")) {
                        // ACTION_VIEW with an http URL hands the page to the system, usually a
                        // browser, outside this WebView.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://pod.kyobobook.co.kr/index.ink"));
                        startActivity(intent);
                    } else if (function.equals("publish")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://pubple.kyobobook.co.kr/samsungIntro.aspx"));
                        startActivity(intent);
                    }
                } else {
                    LogMLS.d("NHM", strUrl);
                    // When UrlInterceptorUtil.checkNativeScheme returns false, the URL is offered
                    // to the system with ACTION_VIEW; either way the WebView does not load it.
                    if (!UrlInterceptorUtil.checkNativeScheme(mContext, strUrl)) {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl)));
                    }
                    return true;
                }
                return true;
            }
            // Any other scheme, such as http or https, returns false so the WebView loads it
            // normally.
            return false;
        }
    }
}
