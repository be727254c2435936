/*
 * A list row that shows one MyRecord either as a grey category header or as a question marked
 * written or not written. setData picks the case from the record's question text and write flag,
 * styles the title to match, stores the chosen E_Records_Type and wires a tap that reports the
 * written state to the RecordsClickListener. refreshData later reads that stored type to show or
 * hide the row for a filter, so setData has to run before filtering means anything for this row.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.MyRecord;
import com.belrelor.mls.util.FontUtil;
import com.belrelor.mls.util.widget.E_Font_Style;

public class C1MyRecordsListItemView extends FrameLayout {
    private RecordsClickListener mListener;
    private Context mContext;
    private MyRecord mMyRecord;
    /**
     * Set only through setRecordsType, which setData calls; it stays null until then, and
     * refreshData treats a null type like a category for filters 1 and 2.
     */
    private E_Records_Type mE_Records_Type;
    private MLTextView mTV_Title;
	private ImageView ivChecked;

    /**
     * Row kinds: CATEGORY for header rows with no question text, WRITE and NOT_WRITE for question
     * rows, chosen by the record's write flag.
     */
    public enum E_Records_Type {
        CATEGORY,
        WRITE,
        NOT_WRITE,
    }

    public C1MyRecordsListItemView(Context context) {
        super(context);
        init(context, null);
    }

    public C1MyRecordsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public C1MyRecordsListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // Passing this with attachToRoot true adds the layout as this view's children, so the
        // findViewById calls below must come after the inflate.
        LayoutInflater.from(context).inflate(R.layout.c1_myrecords_list_item_view, this, true);

        mTV_Title = (MLTextView) this.findViewById(R.id.tv_title);
		ivChecked = (ImageView) this.findViewById(R.id.iv_selected);
    }

    public void setData(final MyRecord p_record, RecordsClickListener p_Listener) {
        mMyRecord = p_record;
        mListener = p_Listener;

        String title = mMyRecord.getQestn();
        // A null or empty question marks a header row: it shows the theme text at size 18 on a
        // grey background, gets no click listener here, and returns before the question styling
        // below.
        if (title == null || title.length() < 1) {
            this.setBackgroundColor(Color.parseColor("#f6f6f6"));
            FontUtil.setFontForTextview(mContext, mTV_Title, E_Font_Style.NOTO_M.getValue());
            mTV_Title.setTextSize(18);
            mTV_Title.setTextColor(Color.parseColor("#2b2e38"));
            mTV_Title.setText(mMyRecord.getThema());
            setRecordsType(E_Records_Type.CATEGORY);
            return;
        }
        this.setBackgroundColor(Color.WHITE);

        log("test font="+E_Font_Style.NOTO_R.getValue());
        // Only the exact string "N" counts as not written; any other flag value, such as "Y",
        // takes the written branch.
        if (mMyRecord.getWriteYn().equals("N")) {

            FontUtil.setFontForTextview(mContext, mTV_Title, E_Font_Style.NOTO_R.getValue());

            mTV_Title.setTextSize(16);
            mTV_Title.setTextColor(Color.parseColor("#9b9fa8"));
            mTV_Title.setText(mMyRecord.getQestn());
            setRecordsType(E_Records_Type.NOT_WRITE);
			// Not-written rows use regular weight and grey text and hide the check icon, while
			// written rows use medium weight and dark text and show it.
			ivChecked.setVisibility(View.INVISIBLE);

            this.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports false together with the record; the written branch below reports
                    // true.
                    mListener.isWrited(false, mMyRecord);
                }
            });

        } else {
            FontUtil.setFontForTextview(mContext, mTV_Title, E_Font_Style.NOTO_M.getValue());

			ivChecked.setVisibility(View.VISIBLE);
            mTV_Title.setTextSize(16);
            mTV_Title.setTextColor(Color.parseColor("#2b2e38"));
            mTV_Title.setText(mMyRecord.getQestn());
            setRecordsType(E_Records_Type.WRITE);

            this.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.isWrited(true, mMyRecord);
                }
            });
        }
    }


    /**
     * Writes a debug line that carries this class name.
     */
    static void log(String s){
        if(true) {
            String tag = "C1MyRecordsListItemView";
            Log.d("lj3h", "ljh30633 " + tag+"]"+s);
        }
    }

    public MyRecord getData() {
        return mMyRecord;
    }

    public void setRecordsType(E_Records_Type p_E_Records_Type) {
        mE_Records_Type = p_E_Records_Type;
    }

    public E_Records_Type getRecordsType() {
        return mE_Records_Type;
    }

    // filter: 0 = all, 1 = written only, 2 = not written only
    public void refreshData(int filter) {
        E_Records_Type recordsType = getRecordsType();
        // Filters 1 and 2 only change WRITE and NOT_WRITE rows, so a category row keeps whatever
        // visibility it already had; filter 0 shows every row, and any other filter value changes
        // nothing.
        switch (filter) {
            case 0: {
                this.setVisibility(VISIBLE);
                break;
            }
            case 1: {
                if (recordsType == E_Records_Type.WRITE) {
                    this.setVisibility(VISIBLE);
                } else if (recordsType == E_Records_Type.NOT_WRITE) {
                    this.setVisibility(GONE);
                }
                break;
            }
            case 2: {
                if (recordsType == E_Records_Type.WRITE) {
                    this.setVisibility(GONE);
                } else if (recordsType == E_Records_Type.NOT_WRITE) {
                    this.setVisibility(VISIBLE);
                }
                break;
            }
        }
    }

}
