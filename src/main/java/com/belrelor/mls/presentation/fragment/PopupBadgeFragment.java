/*
 * Shows a badge detail popup with a name, an HTML-formatted message, a badge image and a bottom
 * word, all passed as string arguments. Everything is built in onCreateView: the arguments are
 * read into fields, then each field fills its view. Most fields are applied only when non-empty,
 * leaving the layout's defaults otherwise. When no image URL is given, the badge type picks a
 * placeholder drawable. Its only interaction is the close button, and it never sets a result.
 */
package com.belrelor.mls.presentation.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belrelor.mls.R;

public class PopupBadgeFragment extends AbsResultPopupFragment<Boolean> implements View.OnClickListener {

    private static final String TAG = PopupBadgeFragment.class.getSimpleName();
    /**
     * Bundle keys shared by newInstance and onCreateView; renaming one side without the other
     * loses that value.
     */
    private static final String BADGE_POPUP_NAME = "badgePopupName";
    private static final String BADGE_POPUP_CONTENTS = "badgePopupContents";
    private static final String BADGE_POPUP_IMG_URL = "badgePopupImgUrl";
    private static final String BADGE_POPUP_TYPE = "badgePopupType";
    private static final String BADGE_POPUP_WORD = "badgePopupWord";

    /**
     * These start as "" but are overwritten with whatever the bundle holds, which is null for a
     * missing key. The TextUtils.isEmpty checks treat null and "" alike.
     */
    private String badgePopupName = "";
    private String badgePopupContents = "";
    private String badgePopupImgUrl = "";
    private String badgePopupType = "";
    private String badgePopupWord = "";

    private TextView tvClose;
    private TextView tvBadgeName;
    private TextView tvTopMessage;
    private TextView tvWord;
    private ImageView imgBadge;
    private TextView tv_bottom_message;


    /**
     * With no arguments bundle, every field stays "". The texts keep their layout defaults, the
     * bottom message is emptied, and the type matches no placeholder.
     */
    public static AbsResultPopupFragment<Boolean> newInstance() {
        return new PopupBadgeFragment();
    }

    public static PopupBadgeFragment newInstance(String badgePopupName, String badgePopupContents, String badgePopupImgUrl, String badgePopupType, String badgePopupWord) {
        final PopupBadgeFragment fragment = new PopupBadgeFragment();

        final Bundle args = new Bundle();
        args.putString(BADGE_POPUP_NAME, badgePopupName);
        args.putString(BADGE_POPUP_CONTENTS, badgePopupContents);
        args.putString(BADGE_POPUP_IMG_URL, badgePopupImgUrl);
        args.putString(BADGE_POPUP_TYPE, badgePopupType);
        args.putString(BADGE_POPUP_WORD, badgePopupWord);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.mls_badge_popup, container);

        if (getArguments() != null) {
            badgePopupName = getArguments().getString(BADGE_POPUP_NAME);
            badgePopupContents = getArguments().getString(BADGE_POPUP_CONTENTS);
            badgePopupImgUrl = getArguments().getString(BADGE_POPUP_IMG_URL);
            badgePopupType = getArguments().getString(BADGE_POPUP_TYPE);
            badgePopupWord = getArguments().getString(BADGE_POPUP_WORD);
        }

        tvBadgeName = (TextView) v.findViewById(R.id.tv_badge_name);
        tvTopMessage = (TextView) v.findViewById(R.id.tv_top_message);
        imgBadge = (ImageView) v.findViewById(R.id.img_badge);
        // tvWord and tv_bottom_message are looked up from the same view id, so both refer to one
        // TextView.
        tvWord = (TextView) v.findViewById(R.id.tv_bottom_message);
        tvClose = (TextView) v.findViewById(R.id.tv_close);
        tvClose.setOnClickListener(this);

        if (!TextUtils.isEmpty(badgePopupName)) {
            tvBadgeName.setText(badgePopupName);
        }

        if (!TextUtils.isEmpty(badgePopupContents)) {
            // The contents are parsed as HTML, so markup in the message styles the text instead of
            // appearing literally.
            tvTopMessage.setText(Html.fromHtml(badgePopupContents));
        }

        if (!TextUtils.isEmpty(badgePopupImgUrl)) {
            Glide.with(getContext()).load(badgePopupImgUrl).into(imgBadge);
        } else {
            // Worked cases with an empty URL: type "K02" gets the stamp placeholder, and "K03" or
            // "K04" get the square one. Any other type leaves the image from the layout.
            if ("K02".equals(badgePopupType)) {
                imgBadge.setImageResource(R.drawable.badge_noimg_stamp);
            } else if ("K03".equals(badgePopupType) || "K04".equals(badgePopupType)) {
                imgBadge.setImageResource(R.drawable.badge_noimg_square);
            }
        }

        tv_bottom_message = v.findViewById(R.id.tv_bottom_message);
        // Unlike the other fields, the word is set without an empty check, so a null or empty word
        // clears this text.
        tv_bottom_message.setText(badgePopupWord);

        return v;
    }


    @Override
    public void onClick(View view) {
        // Only the close button is registered with this listener, so this is the only way this
        // class closes the popup.
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;

        }
    }

    @Override
    protected float getDimAmount() {
        return 0.8f;
    }
}
