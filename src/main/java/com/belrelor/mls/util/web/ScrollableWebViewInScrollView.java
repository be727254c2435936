/*
 * A WebView that claims each touch from its parent views so it can scroll its own content inside
 * an enclosing scroll container. Every constructor installs a plain WebViewClient, so links that
 * are followed load inside this view.
 */
package com.belrelor.mls.util.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ScrollableWebViewInScrollView extends WebView{
    public ScrollableWebViewInScrollView(Context context) {
        super(context);
        setWebViewClient(webViewClient);
    }
    public ScrollableWebViewInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(webViewClient);
    }

    public ScrollableWebViewInScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWebViewClient(webViewClient);
    }

    /**
     * The field initializer runs before the rest of each constructor body, so the client is
     * already non-null when it is set.
     */
    private WebViewClient webViewClient = new WebViewClient(){
    };


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // This runs on every touch event, so a parent such as a ScrollView stops intercepting the
        // gesture for its whole length.
        requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }

}
