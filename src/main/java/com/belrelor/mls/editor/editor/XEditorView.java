/*
 * Scrolling, white editor surface that holds one XEditorViewContainer and passes almost every call
 * straight to it: items, editing, text styling, header and footer views and the click listener.
 * addItems is the exception: before handing items on, it turns each style map's "color" hex string
 * into an int color and coerces "font" to an int, falling back to 3. A tap that lands below the
 * container's content starts item editing, so tapping empty space under the last item continues
 * writing.
 */
package com.belrelor.mls.editor.editor;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.List;
import java.util.Map;

public class XEditorView extends ScrollView {
    /**
     * Created in init, which every constructor calls, so all delegating methods can rely on it
     * being non-null.
     */
    private XEditorViewContainer mEditorViewImpl;

    public XEditorView(Context context) {
        super(context);
        init();
    }

    public XEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setHeaderView(View view) {
        mEditorViewImpl.setHeaderView(view);
    }

    public void setFooterView(View view) {
        mEditorViewImpl.setFooterView(view);
    }

    /**
     * 컨텐츠가 확인 모드일 때, (변경 불가 모드)
     * @param editable
     */
    public void setEditable(boolean editable) {
        mEditorViewImpl.setEditable(editable);
    }

    public void addItem(XEditorItem item) {
        mEditorViewImpl.addItem(item);
    }

    public void addItems(List<XEditorItem> items) {
        // Style maps are changed in place and the same list is passed on, so the caller's item
        // objects keep the converted values.
        for (XEditorItem item : items) {
            List<Map<String, Object>> styles = item.getStyles();

            Log.d("EItem", item.toString());

            if (styles != null) {

                for (Map<String, Object> style : styles) {

                    // "#FF0000" becomes the int 0xFFFF0000 (-65536). A value that is already an
                    // int fails the String cast, and an unparsable string fails parseColor; either
                    // is left as is, so converting the same items twice keeps the first result.
                    if (style.containsKey("color")) {
                        try {
                            style.put("color", Color.parseColor((String) style.get("color")));
                        } catch (Exception ignored) {
                        }
                    }

                    // An Integer passes through unchanged; a Double such as 2.0, a String or a
                    // null value fails the cast or unboxing and is replaced with 3.
                    if (style.containsKey("font")) {
                        try {
                            style.put("font", ((Integer) style.get("font")).intValue());
                        } catch (Exception e) {
                            style.put("font", 3);
                        }
                    }
                }
            }
        }

        mEditorViewImpl.addItems(items);
    }

    public void replaceItem(XEditorItem item1, XEditorItem item2) {
        mEditorViewImpl.replaceItem(item1, item2);
    }

    public void clearItems() {
        mEditorViewImpl.clearItems();
    }

    public void insertItem(XEditorItem item, int index) {
        mEditorViewImpl.insertItem(item, index);
    }

    public List<XEditorItem> getItems() {
        return mEditorViewImpl.getItems();
    }

    public void startItemEditing() {
        mEditorViewImpl.startItemEditing();
    }

    public void stopItemEditing() {
        mEditorViewImpl.stopItemEditing();
    }

    public void setEditingItemTextSize(int size) {
        mEditorViewImpl.setEditingItemTextSize(size);
    }

    public void setEditingItemTextAlignment(int alignment) {
        mEditorViewImpl.setEditingItemTextAlignment(alignment);
    }

    public void setEditingItemTextBold() {
        mEditorViewImpl.setEditingItemTextBold();
    }

    public void setEditingItemTextUnderline() {
        mEditorViewImpl.setEditingItemTextUnderline();
    }

    public void setEditingItemTextStrike() {
        mEditorViewImpl.setEditingItemTextStrike();
    }

    public void setEditingItemTextItalic() {
        mEditorViewImpl.setEditingItemTextItalic();
    }

    public void setEditingItemTextColor(int color) {
        mEditorViewImpl.setEditingItemTextColor(color);
    }

    public XEditorItem setEditingItemMediaUrl(String url) {
        return mEditorViewImpl.setEditingItemMediaUrl(url);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mEditorViewImpl.setItemClickListener(listener);
    }

    public void updateLayout() {
        mEditorViewImpl.updateLayout();
    }

    private void init() {
        setClipChildren(false);
        mEditorViewImpl = new XEditorViewContainer(getContext());
        // Full width and content-wrapping height, so the container's height equals its content
        // height, which the tap test below depends on.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mEditorViewImpl, params);
        setBackgroundColor(Color.WHITE);

        // A tap below the last item starts editing
        GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // event.getY() is measured in the visible area, so adding getScrollY gives
                // container coordinates: a tap at y=300 with the view scrolled by 1200 is at 1500,
                // and starts editing only if the container is shorter than 1500.
                if (event.getY() + getScrollY() > mEditorViewImpl.getHeight()) {
                    mEditorViewImpl.startItemEditing();
                }
                return false;
            }
        });
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the detector reports the event unhandled, onTouch returns false and
                // ScrollView's own touch handling still runs, so scrolling keeps working.
                return gestureDetector.onTouchEvent(event);
            }
        });


    }

    public void hideSpeechButton() {
        mEditorViewImpl.hideSpeechButton();
    }

    /**
     * Registered through setOnItemClickListener and handed to the container, which decides when
     * each callback fires.
     */
    public interface ItemClickListener {
        void onItemClick(XEditorItem item);
        void onItemEditClick(XEditorItem item);
        void onImageItemClick(XEditorItem item, List<String> mediaUrls, int index);
        void onVideoItemClick(XEditorItem item);        // 비디오 어셋
        void onAudioItemClick(XEditorItem item);
        void onAudioItemConvert(XEditorItem item);
        void onDetectStyle(int alignment, int textSize, boolean isBold, boolean isItalic, boolean isUnderline, boolean isStrike, int color);
        void onPublishable(boolean publishable);
    }

}
