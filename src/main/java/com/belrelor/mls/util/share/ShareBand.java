/*
 * Hands a title and contents to another app by opening a bandapp create-post URI built from them.
 */
package com.belrelor.mls.util.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ShareBand {

    public static final String PACKAGE_NAME = "com.nhn.android.band";

    private static final String TAG = ShareFacebook.class.getSimpleName();

    // SNS 공유하기 - NAVER 밴드 공유
    public void shareContents(Context context, String imgUrl, String title,
                              String contents) {
        String bandContentsStr = title + "\n" + contents;
        String bandContentsEncoded = null;
        try {
            // Title and contents are joined by a newline and URL-encoded as UTF-8; if encoding
            // throws, bandContentsEncoded stays null and nothing is launched.
            bandContentsEncoded = URLEncoder.encode(bandContentsStr, "utf8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (bandContentsEncoded != null) {
            // The encoded text fills the text query parameter, and a fixed route parameter is
            // appended after it.
            Uri uri = Uri.parse("bandapp://create/post?text=" + bandContentsEncoded
                    + "&route=mystory.example");
            Intent bandShareIntent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(bandShareIntent);
        }
    }
}
