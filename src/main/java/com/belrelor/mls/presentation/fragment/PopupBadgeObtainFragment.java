/*
 * Announces a newly obtained badge. It uses the same flow as the detail popup: argument keys to
 * fields in onCreateView, then fields to views, each applied only when non-empty. There is no
 * type-based placeholder image. The single write button sets the result to true and dismisses, so
 * a caller of the Boolean result can tell that button apart from other ways of closing.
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

public class PopupBadgeObtainFragment extends AbsResultPopupFragment<Boolean> implements View.OnClickListener {

    private static final String TAG = PopupBadgeObtainFragment.class.getSimpleName();
    private static final String BADGE_POPUP_NAME = "badgePopupName";
    private static final String BADGE_POPUP_CONTENTS = "badgePopupContents";
    private static final String BADGE_POPUP_IMG_URL = "badgePopupImgUrl";
    /**
     * The stored key is "badgeWord"; only newInstance and onCreateView must agree on it, which
     * this shared constant ensures.
     */
    private static final String BADGE_POPUP_WORDS = "badgeWord";

    private String badgePopupName = "";
    private String badgePopupContents = "";
    private String badgePopupImgUrl = "";
    private String badgePopupWords = "";

    private TextView tvWrite;
    private TextView tvBadgeName;
    private TextView tvTopMessage;
    private TextView tvWord;
    private ImageView imgBadge;

    /**
     * With no arguments every field stays "", so all texts and the image keep what the layout
     * defines.
     */
    public static AbsResultPopupFragment<Boolean> newInstance() {
        return new PopupBadgeObtainFragment();
    }

    public static PopupBadgeObtainFragment newInstance(String badgePopupName, String badgePopupContents, String badgePopupImgUrl, String badgePopupWords) {
        final PopupBadgeObtainFragment fragment = new PopupBadgeObtainFragment();

        final Bundle args = new Bundle();
        args.putString(BADGE_POPUP_NAME, badgePopupName);
        args.putString(BADGE_POPUP_CONTENTS, badgePopupContents);
        args.putString(BADGE_POPUP_IMG_URL, badgePopupImgUrl);
        args.putString(BADGE_POPUP_WORDS, badgePopupWords);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.mls_badge_obtain_popup, container);

        if (getArguments() != null) {
            badgePopupName = getArguments().getString(BADGE_POPUP_NAME);
            badgePopupContents = getArguments().getString(BADGE_POPUP_CONTENTS);
            badgePopupImgUrl = getArguments().getString(BADGE_POPUP_IMG_URL);
            badgePopupWords = getArguments().getString(BADGE_POPUP_WORDS);
        }

        tvBadgeName = (TextView) v.findViewById(R.id.tv_badge_name);
        tvTopMessage = (TextView) v.findViewById(R.id.tv_top_message);
        tvWord = (TextView) v.findViewById(R.id.tv_bottom_message);
        imgBadge = (ImageView) v.findViewById(R.id.img_badge);
        tvWrite = (TextView) v.findViewById(R.id.tv_write);
        tvWrite.setOnClickListener(this);

        if (!TextUtils.isEmpty(badgePopupName)) {
            tvBadgeName.setText(badgePopupName);
        }

        // Each value is applied only when non-empty, so a missing or empty argument leaves the
        // layout's own text in place.
        if (!TextUtils.isEmpty(badgePopupWords)) {
            tvWord.setText(badgePopupWords);
        }

        if (!TextUtils.isEmpty(badgePopupContents)) {
            tvTopMessage.setText(Html.fromHtml(badgePopupContents));
        }

        // With an empty URL nothing is loaded and no placeholder is chosen, so the layout's image
        // remains.
        if (!TextUtils.isEmpty(badgePopupImgUrl)) {
            Glide.with(getContext()).load(badgePopupImgUrl).into(imgBadge);
        }

        return v;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_write:
                // The result is set before dismiss(); this is the only place in this class that
                // sets one.
                setResult(true);
                dismiss();
                break;

        }
    }

    @Override
    protected float getDimAmount() {
        return 0.8f;
    }

}
