/*
 * A two-line profile block that inflates its layout into itself and keeps the title and
 * description text views found there. setData writes both strings into those views, and because it
 * is private, the text can only be set from inside this class.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.belrelor.mls.R;

public class C1MyStoryProfileDescView extends FrameLayout {
    private Context mContext;
    private MLTextView mTV_Title;
    private MLTextView mTV_Desc;

    public C1MyStoryProfileDescView(Context context) {
        super(context);
        init(context, null);
    }

    public C1MyStoryProfileDescView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public C1MyStoryProfileDescView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // The layout is attached as children, so the lookups below find tv_title and tv_desc
        // inside it.
        LayoutInflater.from(context).inflate(R.layout.c1_mystory_profile_desc_view, this, true);

        mTV_Title = (MLTextView) this.findViewById(R.id.tv_title);
        mTV_Desc = (MLTextView) this.findViewById(R.id.tv_desc);
    }

    private void setData(String title, String desc) {
        mTV_Title.setText(title);
        mTV_Desc.setText(desc);
    }
}
