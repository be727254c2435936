/*
 * A row view with a title, an optional leading icon and a check image. It reads its starting state
 * from two styleable attribute sets and reports taps on the check image to a registered listener,
 * along with an int code the caller chose. The checked state is kept only in the check image's
 * selected flag. The view never toggles itself on a tap.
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

public class PreferenceSwitchMenu extends FrameLayout {
    private TextView tv_title;
    private ImageView iv_check, iv_title;
    /**
     * Null until setOnCheckClickListener runs; taps before that are ignored.
     */
    private OnCheckClickListener listener;
    /**
     * Passed back unchanged on each tap, so one listener can tell several menus apart; it defaults
     * to 0.
     */
    private int requestCode;

    public PreferenceSwitchMenu(Context context) {
        super(context);
        init(context, null);
    }

    public PreferenceSwitchMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PreferenceSwitchMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public PreferenceSwitchMenu(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs);
    }

    /**
     * All four constructors route here. The code-built one passes null attrs, which skips both
     * attribute blocks and leaves the layout's own defaults.
     */
    private void init(Context context, AttributeSet attrs){
        View.inflate(context, R.layout.mls_preference_switch_menu, this);
        tv_title = (TextView)findViewById(R.id.tv_title);
        iv_check = (ImageView)findViewById(R.id.iv_check);
        iv_title = (ImageView)findViewById(R.id.iv_title);

        // The title comes from index 1 of the PreferenceMenu styleable. recycle hands the
        // TypedArray back so it can be reused, so it must come after the last read.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PreferenceMenu, 0, 0);

            setTitle(a.getString(1));
            a.recycle();
        }

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PreferenceSwitchMenu, 0, 0);
            // Without these attributes the switch is visible and unchecked, from the defaults true
            // and false.
            setSwitchVisible(a.getBoolean(1, true));
            setChecked(a.getBoolean(0, false));

            // The leading icon is shown only when index 2 is set; otherwise it is GONE and takes
            // no room.
            if (a.hasValue(2)) {
                iv_title.setBackgroundResource(a.getResourceId(2, 0));
                iv_title.setVisibility(View.VISIBLE);
            } else {
                iv_title.setVisibility(View.GONE);
            }
            a.recycle();
        }

        // A tap does not flip the checked state; the listener decides and calls setChecked.
        // Reading listener and requestCode at click time lets them be set after inflation.
        iv_check.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCheckClick(requestCode);
                }
            }
        });
    }

    public void setTitle(CharSequence value) {
        tv_title.setText(value);
    }

    public CharSequence getTitle() {
        return tv_title.getText();
    }

    /**
     * Checked state is the image's selected flag, so isChecked always returns what setChecked last
     * stored.
     */
    public boolean isChecked() {
        return iv_check.isSelected();
    }

    public void setChecked(boolean value) {
        iv_check.setSelected(value);
    }

    public boolean isCheckEnabled() {
        return iv_check.isEnabled();
    }

    public void setCheckEnabled(boolean enabled) {
        iv_check.setEnabled(enabled);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden switch takes no layout space.
     */
    public void setSwitchVisible(boolean value) {
        iv_check.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Deprecated
    public void setCheckClickListener(OnClickListener listener) {
        // Replaces the click listener installed in init, after which OnCheckClickListener is no
        // longer called.
        iv_check.setOnClickListener(listener);
    }

    /**
     * Both values are stored together; a later call overwrites both.
     */
    public void setOnCheckClickListener(int requestCode, OnCheckClickListener listener) {
        this.requestCode = requestCode;
        this.listener = listener;
    }

    public interface OnCheckClickListener {
        void onCheckClick(int requestCode);
    }
}
