/*
 * Hosts a login flow in a WebView and returns the page's outcome to the caller as an activity
 * result. onCreate sets up the WebView, sends JavaScript alert and confirm prompts to
 * CommonDialog, and appends BelrelorLoginURL's agent text to the user agent. It then exposes an
 * AppWebInterface object to page scripts and loads BelrelorLoginURL.getURL().
 * BelrelorWebViewClient handles navigation to one custom scheme and host for back and home
 * actions. The page ends the flow by calling scAuthCallback, or opens outside links through
 * outLinkOpenBrowser.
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.belrelor.mls.R;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.BelrelorLoginURL;

import java.util.HashMap;

import org.json.JSONObject;

public class BelrelorLoginActivity extends AppCompatActivity {
    public static final String AUTH_OK = "000000";
    public static final String AUTH_ERROR_TOKEN_REQ = "100001";
    public static final String AUTH_ERROR_MEMBER_GRADE = "300001";
    public static final String AUTH_ERROR_AGREE_ERROR  = "200001";
    public static final String AUTH_ERROR_SYSTEM = "999999";

    private WebView webView;
    private AppWebInterface jso;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.web_contents_main);
        // FLAG_SECURE is set on the window, so its content is kept out of screenshots and
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT ){
            WebView.setWebContentsDebuggingEnabled(true);
        }

        webView = findViewById(R.id.webView);

        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setSupportZoom(true);

        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);

        mWebSettings.setPluginState(WebSettings.PluginState.ON);
        mWebSettings.setNeedInitialFocus(false);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAllowFileAccess(true);

        // 빠른랜더링, 고화질
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //데이터 저장 설정
        mWebSettings.setDatabaseEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network instead of reusing cached responses.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);


        //geolocation setting
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setGeolocationDatabasePath(getFilesDir().getPath());


        //멀티 윈도우 설정
        mWebSettings.setSupportMultipleWindows(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);


        //https와 http 사이 허용
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //글자 크기 기존 크기 유지
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // setTextZoom(100) keeps page text at its own size whatever the system font scale is.
            mWebSettings.setTextZoom(100);
        }
        // The test is strictly greater than KITKAT, so API 19 itself gets the software layer.
        if( Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);	//최고성능
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        //webSetClient 및 chrome client 설정
        webView.setWebViewClient(new BelrelorWebViewClient(this));
        // A named reference to the activity is kept because, inside the anonymous WebChromeClient,
        // this refers to the client.
        BelrelorLoginActivity thisContext = this;
        webView.setWebChromeClient(new WebChromeClient() {
            //alert 사용법
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Returning true tells the WebView the prompt is handled here. The page's alert
                // call waits until result.confirm() is called from the yes button.
                new CommonDialog.Builder(thisContext)
                        .setMessage(message)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LogMLS.d("onJsConfirm yes");
                                result.confirm();
                            }
                        }).show();
                return true;
            }

            //confirm 사용법
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // Each confirm button resolves the JsResult once: yes calls confirm, so the
                // script's confirm returns true, and no calls cancel, so it returns false.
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
                        }).show();
                return true;
            }
        });


        UserModel.getInstance().getToken();
        HashMap<String, String> headerMap = new HashMap<String, String>();

        String url = BelrelorLoginURL.getURL();

        // The default agent string is kept, and the app's text is appended after a single space.
        String userAgent = mWebSettings.getUserAgentString() +" " + BelrelorLoginURL.getUserAgent();
        mWebSettings.setUserAgentString(userAgent);

        Log.d("zzz",String.format("userAgent: [%s]", userAgent));
        Log.d("zzz",String.format("url: [%s]", url));

        jso = new AppWebInterface();
        // The object is registered before loadUrl so it is present as window.AppWebInterface when
        // the first page's scripts run.
        webView.addJavascriptInterface(jso, "AppWebInterface");

        webView.loadUrl(url, headerMap);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and leaves the activity only when there is
        // no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A static nested class, so it holds no implicit reference to the enclosing activity.
     */
    private static class BelrelorWebViewClient extends WebViewClient {
        private Context mContext;

        public BelrelorWebViewClient(Context context) {
            mContext = context;
        }

        /**
         * Both overloads pass the URL to handleUrl, so newer and older WebView callbacks get the
         * same routing.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrl(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrl(view, url);
        }

        private boolean handleUrl(WebView view, String url) {
            // Only URLs whose scheme and host both match are consumed and return true. Any other
            // URL returns false, and the WebView loads it normally.
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();


            if (scheme.equals("samsungcardmls") && host.equals("com.belrelor.mls")) {
                Activity activity = (Activity) view.getContext();
                // /goBack mirrors onBackPressed, /goHome always finishes, and any other path on
                // this scheme is consumed with no page load.
                if (path.equals("/goBack")) {
                    if (view.canGoBack()) {
                        view.goBack();
                    } else {
                        activity.finish();
                    }
                } else if (path.equals("/goHome")) {
                    activity.finish();
                } else if (path.equals("/hideKeyboard")) {
                    InputMethodManager mgr = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                return true;
            }
            return false;
        }
    }

    /**
     * An inner class, so its methods can call setResult, finish and startActivity on the enclosing
     * activity. The WebView calls these methods on a background thread, not the UI thread.
     */
    public class AppWebInterface {
        @JavascriptInterface
        public void scAuthCallback(String response) {
            // The raw response string goes under the extra key "reponse.text" with RESULT_OK, so
            // the caller must read that exact key.
            Intent intent = new Intent();
            intent.putExtra("reponse.text", response);
            setResult(RESULT_OK, intent);
            finish();
        }

        @JavascriptInterface
        public void outLinkOpenBrowser(String rtrnInfo) {
            try {
                // Expects a JSON object with an rtrnUrl string. Bad JSON, a missing key, or no app
                // to handle the VIEW intent falls into the catch, which only prints a stack trace.
                JSONObject info = new JSONObject(rtrnInfo);
                Uri uri = Uri.parse(info.getString("rtrnUrl"));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
