/*
 * Shows a time-capsule category node with a title, a written count and a not-written count, in a
 * left or right layout variant. init picks the layout from the first styleable boolean, reads an
 * optional title from the second attribute and then recycles the TypedArray. setData either sets
 * the three texts directly or takes a MyRecordCategory, which it also keeps for getCategory.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.MyRecordCategory;

public class MyStoryRecordNodeView extends FrameLayout {

    /** 나의 타임캡슐기 목록*/
    private MyRecordCategory mCategory;

    /** 나의 타임캡슐기 목록 접수 */
    private MLTextView mTV_Tile;

    /** 작성한 기록 수 */
    private MLTextView mTV_Write_Cnt;

    /** 작성하지 않은 기록 수 */
    private MLTextView mTV_NotWrite_Cnt;

    /** 생성자 */
    public MyStoryRecordNodeView(Context context) {
        super(context);
        init(context, null);
    }

    /** 생성자 */
    public MyStoryRecordNodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /** 생성자 */
    public MyStoryRecordNodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /** 초기화 */
    private void init(Context context, AttributeSet attrs){
        View cv = null;
        TypedArray typedArray = null;
        // Starts true so views built in code, without attrs, get the left layout. With attrs an
        // absent attribute reads as false, so XML use without it gives the right layout.
        boolean isNodeLeft = true;

        if (attrs != null) {
            typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MyStoryRecordNodeView, 0, 0);
            isNodeLeft = typedArray.getBoolean(0, false);

            if (isNodeLeft) {
                cv = inflate(context, R.layout.mystory_record_node_left, this);
            } else {
                cv = inflate(context, R.layout.mystory_record_node_right, this);
            }
        } else {
            cv = inflate(context, R.layout.mystory_record_node_left, this);
        }

        // cv is this view, since inflating with a root returns the root; both layout variants must
        // contain these three ids.
        mTV_Tile = cv.findViewById(R.id.tv_title);
        mTV_Write_Cnt = cv.findViewById(R.id.tv_write_cnt);
        mTV_NotWrite_Cnt = cv.findViewById(R.id.tv_not_write_cnt);

        // A failure while reading the title is swallowed and leaves the layout's own text, while
        // finally still recycles the TypedArray.
        try {
            if (typedArray != null) {
                if (typedArray.hasValue(1)) {
                    mTV_Tile.setText(typedArray.getString(1));
                }
            }
        } catch (Exception e) {

        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    /** 데이터 셋팅 */
    public void setData(String pTitle, int inWriteCnt, int inNotWriteCnt) {
        // Sets texts only; mCategory is unchanged, so getCategory still returns the last category
        // passed to the other overload.
        mTV_Tile.setText(pTitle);
        mTV_Write_Cnt.setText(String.valueOf(inWriteCnt));
        mTV_NotWrite_Cnt.setText(String.valueOf(inNotWriteCnt));
    }

    /** 데이터 셋팅 */
    public void setData(MyRecordCategory pCategory) {
        mCategory = pCategory;
        mTV_Tile.setText(pCategory.getTimeCapsule());
        mTV_Write_Cnt.setText(String.valueOf(pCategory.getWriteCnt()));
        mTV_NotWrite_Cnt.setText(String.valueOf(pCategory.getNotWriteCnt()));
    }

    /** 타임캡슐기 카테고리 정보 리턴 */
    public MyRecordCategory getCategory(){
        // Returns null until setData(MyRecordCategory) has run.
        return mCategory;
    }
}
