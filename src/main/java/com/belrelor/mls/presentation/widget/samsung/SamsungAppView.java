package com.belrelor.mls.presentation.widget.samsung;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * Icon of one app in the app guide strip, loaded with the caller's Glide request manager and
 * options.
 */
public class SamsungAppView extends ImageView {

    private final RequestOptions options;
    private final RequestManager requestManager;

    public SamsungAppView(Context context, RequestOptions options, RequestManager requestManager) {
        super(context);
        this.options = options;
        this.requestManager = requestManager;
    }

    /**
     * Shows the icon of entry idx, selected when it is the entry at position. The list gives
     * protocol-relative URLs ("//host/path"), which are loaded over https.
     */
    public void setImage(int position, String url, int idx) {
        setSelected(position == idx);
        if (url != null && url.startsWith("//")) {
            url = "https:" + url;
        }
        requestManager.load(url).apply(options).into(this);
    }
}
