/*
 * A rounded tag chip that inflates tag_view into itself, shows a title on a background layout and
 * can carry a content id. Every constructor runs init, which binds the two children and applies
 * XML attributes; setTag and setData then change the text and background at runtime.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belrelor.mls.R;

public class TagView extends FrameLayout {
    private LinearLayout mLL_bg;
    private MLTextView mTV_Title;
    /**
     * Public and set only by setData, so it stays null for tags filled through XML or setTag.
     */
    public String contentId;

    public TagView(Context context) {
        super(context);
        init(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Passing this as root attaches the layout as children, so the returned view is this and
        // the lookups below search the inflated children.
        View view = View.inflate(context, R.layout.tag_view, this);
        mLL_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
        mTV_Title = (MLTextView) view.findViewById(R.id.tv_title);
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TagView, 0, 0);
            try {
                // Index 1 of the TagView styleable is read as text; an absent or empty value
                // leaves the title as inflated.
                String title = a.getString(1);
                if (title != null && title.length() > 0) {
                    // This goes through setTag(title, false), and its background is then replaced
                    // by the step below.
                    setTag(title);
                }
                // The boolean at index 0 defaults to false when the attribute is absent.
                boolean selected = a.getBoolean(0, false);
                if (selected) {
                    mLL_bg.setBackgroundResource(R.drawable.selector_round_channel_b);
                } else {
                    mLL_bg.setBackgroundResource(R.drawable.selector_round_channel_b);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Recycling in finally returns the TypedArray even when reading an attribute
                // throws.
                a.recycle();
            }
        }
    }

    /**
     * Overrides View.getTag with a String return type, so callers reading this view's tag get the
     * title text, not an object stored through View.setTag(Object).
     */
    public String getTag() {
        return mTV_Title.getText().toString();
    }

    public void setTag(String title) {
        setTag(title, false);
    }

    /**
     * Text and background change together: true picks the bordered drawable, false the plain one.
     */
    public void setTag(String title, boolean selected) {
        mTV_Title.setText(title);
        if (selected) {
            mLL_bg.setBackgroundResource(R.drawable.selector_tag_border_bg);
        } else {
            mLL_bg.setBackgroundResource(R.drawable.selector_tag_bg);
        }

    }

    /**
     * Always uses the bordered background, as setTag(title, true) would, and keeps codeID in
     * contentId for callers to read later.
     */
    public void setData(String codeID, String codeNm) {
        mLL_bg.setBackgroundResource(R.drawable.selector_tag_border_bg);
        mTV_Title.setText(codeNm);
        contentId = codeID;
    }
}
