/*
 * A title bar view with a back button, an inner button, a title and an end "more" button, whose
 * back icon, inner icon and title can come from XML attributes. Each set...Icon call both draws
 * the icon and registers this view as the click handler for that button's touch area, so a button
 * reaches onClick only once it has an icon. init always sets the end icon. Back, inner and end
 * taps go to a TitleBarListener. An end tap also opens or closes a drop-down PopupWindow built
 * from the strings given to setOptionMenu, and the row the user picks goes to the
 * OptionClickListener.
 */
package com.belrelor.mls.presentation.component;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.adapter.PopupListAdapter;

import java.util.List;

/**
 * 제목
 */
public class CommonOptionTitlebar extends FrameLayout implements View.OnClickListener {

    private Context mCtx;
    private View vgContainer;
    private TextView tvTitle;
    private View vInner;
    private ImageView ivInner;
    private View vBack;
    private ImageView ivBack;
    private View vEnd;
    private ImageView ivEnd;

    /**
     * May stay null; every callback through it is null-checked, so taps without a listener do
     * nothing beyond the popup handling.
     */
    private TitleBarListener titleBarListener;
    /**
     * Holds the last popup created. A new one is built on each end tap that doesn't close an open
     * one, and the next end tap dismisses it while it is showing.
     */
    private PopupWindow popupWindow;
    /**
     * Option labels for the drop-down. When null or empty, an end tap still notifies
     * titleBarListener but opens no popup.
     */
    private List<String> popupData;
    private OptionClickListener mOptionListener;

    private ConstraintLayout container;  // image transparent 전용코드


    /**
     * Receives the index and text of the picked drop-down row; the popup is dismissed before it is
     * called.
     */
    public interface OptionClickListener {
        void onOptionClick(int position, String value);
    }

    // custom view 생성자
    public CommonOptionTitlebar(Context context) {
        super(context);
        mCtx = context;
    }

    public CommonOptionTitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommonOptionTitlebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflates the layout into this frame, so the lookups below find children of this view; the
     * setters dereference these fields, so they depend on this having run.
     */
    protected void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.mls_common_titlebar, this);
        mCtx = context;
        vgContainer = findViewById(R.id.vg_container);
        tvTitle = findViewById(R.id.tv_title);
        vBack = findViewById(R.id.v_back);
        ivBack = findViewById(R.id.iv_back);
        vInner = findViewById(R.id.v_inner);
        ivInner = findViewById(R.id.iv_inner);
        vEnd = findViewById(R.id.v_end);
        ivEnd = findViewById(R.id.iv_end);

        if (attrs != null) {
            // Values are read by index from the CommonTitlebar styleable: 0 is the back icon, 2
            // the inner icon, 3 the title. An absent index leaves that part as the layout has it,
            // and a button given no icon also gets no click listener.
            TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommonTitlebar, 0, 0);
            try {
                if (arr.hasValue(0)) {
                    setBackIcon(arr.getResourceId(0, 0));
                }
                if (arr.hasValue(2)) {
                    setInnerIcon(arr.getResourceId(2, 0));
                }
                if (arr.hasValue(3)) {
                    setTitle(arr.getString(3));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                arr.recycle();
            }

        }
        // Set unconditionally, so the end button is clickable after every init;
        // setBackGroundTransparent or a later setEndIcon call replaces the icon.
        setEndIcon(R.drawable.btn_more);
    }

    /**
     * Switches to the white more icon, clears the container background and removes the underline
     * so the bar can sit over an image; it is meant for use after init.
     */
    public void setBackGroundTransparent() {
        setEndIcon(R.drawable.btn_more_w);
        container = findViewById(R.id.vg_container);
        container.setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.v_underline).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Routes by view id. The setters register only the v_ touch areas with this handler.
        switch (v.getId()) {
            case R.id.v_back:
            case R.id.iv_back:
                if (titleBarListener != null) {
                    titleBarListener.onTitleBackPressed();
                }
                break;
            case R.id.v_inner:
            case R.id.iv_inner:
                if (titleBarListener != null) {
                    titleBarListener.onTitleInnerBtnPressed();
                }
                break;
            case R.id.v_end:
            case R.id.iv_end:
                if (titleBarListener != null) {
                    titleBarListener.onTitleEndBtnPressed();
                }
                // A second end tap while the popup is up only closes it; titleBarListener has
                // already been told of the tap either way.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return;
                }
                if (popupData == null || popupData.size() == 0) {
                    return;
                }
                LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                // The popup view and adapter are rebuilt on every open, so changes to the list
                // given to setOptionMenu appear the next time the popup opens.
                View popupView = inflater.inflate(R.layout.view_popup_list, null);
                ListView lvPopList = popupView.findViewById(R.id.lv_popup_list);
                PopupListAdapter popupAdapter = new PopupListAdapter(mCtx, popupData, new PopupListAdapter.PopupClickListener() {
                    @Override
                    public void onPopupClick(int position, String item) {
                        // Dismisses before notifying, so the listener runs with the popup already
                        // closed.
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        if (mOptionListener != null) {
                            mOptionListener.onOptionClick(position, item);
                        }
                    }
                });
                lvPopList.setAdapter(popupAdapter);
                popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                popupWindow.setBackgroundDrawable(null);
                // The WRAP_CONTENT width passed to the constructor is replaced by the fixed
                // drop_down_width dimension.
                popupWindow.setWidth((int) (getResources().getDimensionPixelSize(R.dimen.drop_down_width)));
                // On API 19 and up, the five-argument showAsDropDown aligns the popup to the
                // anchor's end edge and the popup is marked outside-touchable. The y offset of
                // minus the anchor height lifts the popup's top to the anchor's top, so it covers
                // the end button. Older versions use the three-argument form and close on
                // ACTION_OUTSIDE through a touch interceptor.
                if (Build.VERSION.SDK_INT >= 19) {
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.showAsDropDown(vEnd, 0, -vEnd.getHeight(), Gravity.END);
                } else {
                    popupWindow.showAsDropDown(vEnd, 0, -vEnd.getHeight());
                    popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent event) {
                            // Consumes the outside touch once it has dismissed the popup; all
                            // other events return false and go on to the list.
                            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                                popupWindow.dismiss();
                                return true;
                            }
                            return false;
                        }
                    });
                }

                break;
        }
    }

    /**
     * Keeps the list reference as given, not a copy. The list is read only when the end button
     * opens the popup.
     */
    public void setOptionMenu(List<String> list, OptionClickListener optionListener) {
        mOptionListener = optionListener;
        popupData = list;
    }

    /**
     * INVISIBLE rather than GONE keeps the end button's space in the layout while hiding both its
     * touch area and icon.
     */
    public void hideOption() {
        vEnd.setVisibility(View.INVISIBLE);
        ivEnd.setVisibility(View.INVISIBLE);
    }

    public void setTitleBarListener(TitleBarListener listener) {
        this.titleBarListener = listener;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * The icon is applied as the image's background, and registering the listener here is what
     * makes the back area respond to taps.
     */
    public void setBackIcon(int resourceId) {
        ivBack.setBackgroundResource(resourceId);
        vBack.setOnClickListener(this);
    }

    public void setInnerIcon(int drawableId) {
        ivInner.setBackgroundResource(drawableId);
        vInner.setOnClickListener(this);
    }

    public void setEndIcon(int drawableId) {
        ivEnd.setBackgroundResource(drawableId);
        vEnd.setOnClickListener(this);
    }

    /**
     * Callbacks run from onClick. onTitleEndBtnPressed fires on every end tap, whether the popup
     * then opens, closes or has no data to show.
     */
    public interface TitleBarListener {
        void onTitleBackPressed();
        void onTitleEndBtnPressed();
        void onTitleInnerBtnPressed();
    }
}
