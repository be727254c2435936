/*
 * A small title bar for popups that inflates a title and a close button, can take its title from
 * XML, and reports taps on the close area to a PopupTitlebarListener.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrelor.mls.R;

public class CommonPopupTitleBar extends FrameLayout implements View.OnClickListener {

    private PopupTitlebarListener titleBarListener;
    private TextView tvTitle;

    private ImageView ivClose;
    private View vClose;

    public CommonPopupTitleBar(Context context) {
        super(context);
    }

    public CommonPopupTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommonPopupTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflates into this frame and registers only the v_close area; the iv_close image gets no
     * listener of its own, so taps count when they land on v_close. The title comes from index 1
     * of the CommonPopupTitlebar styleable. Errors while reading attributes are only logged, and
     * the array is recycled in every case.
     */
    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.mls_common_popup_titlebar, this);
        tvTitle = findViewById(R.id.tv_title);

        vClose = findViewById(R.id.v_close);
        ivClose = findViewById(R.id.iv_close);
        vClose.setOnClickListener(this);

        if (attrs != null) {
            TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommonPopupTitlebar, 0, 0);
            try {
                if (arr.hasValue(1)) {
                    setTitle(arr.getString(1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                arr.recycle();
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Ignores the tap when no listener has been set.
        if (v.getId() == R.id.v_close) {
            if (titleBarListener != null) {
                titleBarListener.onTitleClosePressed();
            }
        }
    }

    public void setTitleBarListener(PopupTitlebarListener listener) {
        this.titleBarListener = listener;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public interface PopupTitlebarListener {
        void onTitleClosePressed();
    }
}
