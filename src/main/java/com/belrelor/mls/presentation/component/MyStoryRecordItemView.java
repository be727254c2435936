/*
 * Shows one record row, a category title with written and not-written counts, aligned to the left
 * or right of its parent RelativeLayout. Each constructor inflates the item layout and looks up
 * its text views. Alignment comes from the boolean constructor argument or, when inflated from
 * XML, from the first styleable attribute. setRecordData fills the three texts from a
 * MyStoryCategoryCount.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrelor.mls.R;
import com.belrelor.mls.api.model.MyStoryCategoryCount;

public class MyStoryRecordItemView extends FrameLayout {

    private TextView titleLabel;
    private TextView categoryWriteCount, categoryNotWriteCount;
    private LinearLayout itemViewGroup;
    /**
     * Defaults to false, so the one-argument constructor aligns the row right.
     */
    private boolean isLeft;

    public MyStoryRecordItemView(Context context) {
        super(context);
        init(context, null);
    }

    public MyStoryRecordItemView(Context context, boolean left){
        super(context);
        // Set before init so init's alignment step sees it; attrs is null here, so init does not
        // overwrite it.
        isLeft = left;
        init(context, null);
    }

    public MyStoryRecordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MyStoryRecordItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        View itemView = inflate(context, R.layout.view_mystory_record_item, this);
        itemViewGroup = itemView.findViewById(R.id.v_record_item);
        titleLabel = itemView.findViewById(R.id.categoryNameLabel);
        categoryWriteCount = itemView.findViewById(R.id.categoryWriteCount);
        categoryNotWriteCount = itemView.findViewById(R.id.categoryNotWriteCount);

        if(attrs != null){

            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MyStoryRecordItemView, 0, 0);
            // A value of 0, which is also the default when the attribute is absent, means left;
            // any other integer means right.
            int v = a.getInteger(0, 0);

            if (v == 0) isLeft = true;
            else isLeft = false;

            a.recycle();
        }

        // The cast requires v_record_item to sit inside a RelativeLayout in the inflated layout,
        // or it throws ClassCastException. The rule value -1 is RelativeLayout.TRUE.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemViewGroup.getLayoutParams();
        if(isLeft){
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        }
        itemViewGroup.setLayoutParams(params);
    }

    public void hideTopLine(){ /*nothing*/ }
    public void hideBottomLine(){ /*nothing*/ }
    /**
     * data must not be null; the counts are shown as decimal strings, e.g. 3 becomes "3".
     */
    public void setRecordData(MyStoryCategoryCount data){
        titleLabel.setText(data.getTimeCapsule());
        categoryWriteCount.setText(String.valueOf(data.getWriteCnt()));
        categoryNotWriteCount.setText(String.valueOf(data.getNotWriteCnt()));
    }

}
