/*
 * A rounded channel or tag label that shows its text in tv_title and changes its look by swapping
 * the background drawable of ll_bg. It can be filled from the XML text and focusable attributes,
 * from setTag with an optional border, or from setData, which also keeps an id and a title in
 * public fields. getTag is overridden to return the shown text, so reading the tag from this class
 * gives the label rather than an object stored on the view.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.belrelor.mls.R;

public class ChannelView extends LinearLayout {
    private MLTextView mTV_Title;
    private LinearLayout mLL_bg;
	public String contentId;
	public String id;
	public String title;

    public ChannelView(Context context) {
        super(context);
        init(context, null);
    }

    public ChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChannelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.channel_view, this, true);

        mLL_bg = (LinearLayout) this.findViewById(R.id.ll_bg);
        mTV_Title = (MLTextView) this.findViewById(R.id.tv_title);

        if(attrs != null) {
            // Reads the TagView styleable, so the standard android:text and android:focusable
            // attributes set in XML drive the label.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TagView, 0, 0);
            try {
                String downloaded = a.getString(R.styleable.TagView_android_text);
                // setTag here sets the text and the plain tag background, but the focusable check
                // below then replaces that background with the round channel selector.
                if(downloaded != null && downloaded.length() > 0) setTag(downloaded);
                if(a.getBoolean(R.styleable.TagView_android_focusable, false)) {
                    mLL_bg.setBackgroundResource(R.drawable.selector_round_channel_a);
                } else {
                    mLL_bg.setBackgroundResource(R.drawable.selector_round_channel_a);
                }
            }catch (Exception e){
                e.printStackTrace();
            } finally{
                // Recycling in finally releases the TypedArray even when reading an attribute
                // throws.
                a.recycle();
            }
        }
    }

    @Override
    public String getTag() {
        return mTV_Title.getText().toString();
    }

    public void setTag(String tag) {
        // A String argument picks this overload rather than View.setTag(Object), and it draws no
        // border.
        setTag(tag, false);
    }

    public void setTag(String tag, boolean border) {
        mTV_Title.setText(tag);
        if (border) {
            mLL_bg.setBackgroundResource(R.drawable.selector_tag_border_bg);
        } else {
            mLL_bg.setBackgroundResource(R.drawable.selector_tag_bg);
        }
    }

	public void setData(String id, String title) {
		this.id = id;
		this.title = title;

		mLL_bg.setBackgroundResource(R.drawable.selector_tag_border_bg);
		mTV_Title.setText(title);
		// contentId ends up equal to id.
		contentId = id;
 	}
}
