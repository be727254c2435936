/*
 * Builds a single-choice list dialog in which each non-null title becomes a tappable row in the
 * parent layout. The row whose title equals the current title is drawn selected, and a tap reports
 * that title and its index to the listener. The listener must be set through
 * setOnClickCellListener before any row is tapped, because the click handler calls it directly.
 */
package com.belrelor.mls.common.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.belrelor.mls.editor.R;

import java.util.ArrayList;
import java.util.List;

public class RadioDialog extends BaseDialog {

    public interface OnClickCell {
        void onClickCell(String title, int position);
    }

    /**
     * Replaced by the constructor's list; rows are built from it once, in init.
     */
    private List<String> titleList = new ArrayList<>();
    private String currentTitle;
    private ViewGroup layout;

    private OnClickCell listener;

    public RadioDialog(Context context, List<String> titleList, String currentTitle) {
        super(context);
        this.titleList = titleList;
        this.currentTitle = currentTitle;
        init();
    }

    private void init() {
        View contentView = View.inflate(getContext(), R.layout.ed_radio_dialog, null);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        layout = (ViewGroup) contentView.findViewById(R.id.parentLayout);

        setContentView(contentView);
        setLayout();
    }

    private void setLayout() {
        View cell;
        // Null entries are skipped, but each row keeps its index in the full list, so for titles
        // [A, null, C] the rows report positions 0 and 2.
        for (int i = 0; i < titleList.size(); i++) {
            if (titleList.get(i) != null) {
                cell = createCell(titleList.get(i), i);

                // Only the row at the last index loses its divider; if that entry is null, every
                // shown row keeps its divider.
                if (i == titleList.size() - 1) {
                    cell.findViewById(R.id.cellLineView).setVisibility(View.GONE);
                }

                layout.addView(cell);
            }
        }
    }

    private View createCell(final String title, final int position) {
        View view = View.inflate(getContext(), R.layout.ed_cell_dialog_radio, null);
        ((TextView) view.findViewById(R.id.cellTitleLabel)).setText(title);
        // A null currentTitle matches no row, so no row is selected.
        if (title.equals(this.currentTitle)) {
            view.findViewById(R.id.cellTitleLabel).setSelected(true);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickCell(title, position);
            }
        });
        return view;
    }

    public void setOnClickCellListener(OnClickCell listener) {
        this.listener = listener;
    }
}
