/*
 * A clickable row that shows the chosen string from a list and, when tapped, opens a translucent
 * dialog listing every item with a check box next to each. The view keeps the title, items and
 * chosen index in one Param object. The dialog reads that object through apply, and a pick in the
 * dialog flows back through onItemPosition into setSelectItemIndex and then on to the caller's
 * listener. The dialog's onCreate must run before apply, because apply writes to views that
 * onCreate looks up.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelor.mls.R;
import com.belrelor.mls.util.FontUtil;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.ViewUtil;
import com.belrelor.mls.util.recyclerview.CommonRecyclerViewAdapter;
import com.belrelor.mls.util.recyclerview.OnItemPositionListener;

import java.util.List;

public class CommonSpinner extends LinearLayout implements View.OnClickListener, OnItemPositionListener {
	private static final String TAG = CommonSpinner.class.getSimpleName();
	/**
	 * Marks "nothing chosen"; used when the list is null or empty, and never passed to
	 * notifyItemChanged.
	 */
	private static final int NO_POSITION = -1;
	private static final float DIM_AMOUNT = 0.8f;
	/**
	 * Milliseconds to wait after a new row is ticked before reporting it and closing, so the
	 * redrawn check boxes are on screen during that time.
	 */
	private static final long DIALOG_DISMISS_DELAY = 250;

	private LinearLayout loBody;
	private TextView tv_text;

	private OnItemPositionListener onItemPositionListener;
	/**
	 * The same Param instance is handed to the dialog on every open, so a dialog always starts
	 * from the view's current title, items and index.
	 */
	private Param P;
	private static class Param {
		CharSequence title;
		List<String> items;
		int selectItemIndex = NO_POSITION;
	}

	public CommonSpinner(Context context) {
		super(context);
		init(context, null);
	}

	public CommonSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public CommonSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	/**
	 * Reads styleable entries by index: 0 is a replacement layout and 1 is a font style number.
	 * Without a layout attribute it inflates common_spinner_layout. Any replacement layout must
	 * contain tv_text and loBody, since later calls use them without null checks.
	 */
	private void init(Context context, AttributeSet attrs) {
		int layoutResId = 0;
		// -1: no custom font
		int customFontStyle = -1;
		if (attrs != null) {
			TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommonSpinner, 0, 0);
			layoutResId = a.hasValue(0) ? a.getResourceId(0, Resources.ID_NULL) : Resources.ID_NULL;
			customFontStyle = a.hasValue(1) ? a.getInteger(1, 0) : -1;
			a.recycle();
		}

		View.inflate(context, layoutResId == Resources.ID_NULL ? R.layout.common_spinner_layout : layoutResId, this);
		tv_text = findViewById(R.id.tv_text);
		loBody = findViewById(R.id.loBody);

		// The font is applied only when the attribute was given; -1 means it was absent.
		if (-1 != customFontStyle) FontUtil.setFontForTextview(context, tv_text, customFontStyle);
		P = new Param();
		// The whole row is the tap target; onClick opens the dialog.
		setOnClickListener(this);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		loBody.setEnabled(enabled);
	}

	/**
	 * Only stored here; the title appears in the dialog the next time it opens.
	 */
	public CommonSpinner setTitle(CharSequence title) {
		this.P.title = title;
		return this;
	}

	public CommonSpinner setTitle(int text) {
		return setTitle(getContext().getString(text));
	}

	/**
	 * A non-empty list selects index 0 and shows it, e.g. ["A","B"] gives index 0 and text "A". A
	 * null or empty list resets to NO_POSITION but leaves the old text in tv_text.
	 */
	public CommonSpinner setItems(List<String> items) {
		P.items = items;
		if (items != null && !items.isEmpty()) {
			P.selectItemIndex = 0;
			tv_text.setText(items.get(0));
		}
		else {
			P.selectItemIndex = NO_POSITION;
		}
		return this;
	}

	/**
	 * While items exist, an out-of-range index is ignored, e.g. with 3 items both 3 and -1 keep
	 * the current choice. With no items it always resets to NO_POSITION.
	 */
	public CommonSpinner setSelectItemIndex(int selectItemIndex) {
		if (P.items != null) {
			int size = P.items.size();
			if (0 <= selectItemIndex && selectItemIndex < size) {
				P.selectItemIndex = selectItemIndex;
				tv_text.setText(P.items.get(selectItemIndex));
			}
		} else {
			P.selectItemIndex = NO_POSITION;
		}
		return this;
	}

	public CommonSpinner setOnItemPositionListener(OnItemPositionListener onItemPositionListener) {
		this.onItemPositionListener = onItemPositionListener;
		return this;
	}

	public CharSequence getTitle() {
		return P.title;
	}

	public List<String> getItems() {
		return P.items;
	}

	public int getSelectItemIndex() {
		return P.selectItemIndex;
	}

	public OnItemPositionListener getOnItemPositionListener() {
		return this.onItemPositionListener;
	}

	@Override
	public void onClick(View v) {
		// With nothing to choose from, the tap is only logged and no dialog opens.
		if (P.items == null || P.items.isEmpty()) {
			LogMLS.e(TAG, "editorItems may not be null");
			return;
		}

		CommonSpinnerDialog dialog = new CommonSpinnerDialog(getContext());
		// Both branches make onCreate run before apply. On API 21+, create() builds the views,
		// then apply fills them and show displays them. On older versions, show() builds the views
		// first and apply fills them while the dialog is already visible.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			dialog.create();
			dialog.apply(P)
					.setOnItemPositionListener(this)
					.show();
		}
		else {
			dialog.show();
			dialog.apply(P)
					.setOnItemPositionListener(this);
		}
	}

	@Override
	public void onItemPosition(int itemPosition) {
		LogMLS.d(TAG, "onItemPosition : " + itemPosition);
		setSelectItemIndex(itemPosition);
		if(onItemPositionListener != null) onItemPositionListener.onItemPosition(itemPosition);
	}

	/**
	 * Dialog listing the items. Its own listener is the outer view, so a pick ends in the outer
	 * onItemPosition.
	 */
	private class CommonSpinnerDialog extends AppCompatDialog implements OnItemPositionListener, View.OnClickListener {
		private TextView tv_title;
		private View v_line;
		private RecyclerView recyclerView;
		private ItemAdapter itemAdapter;
		private OnItemPositionListener onItemPositionListener;

		CommonSpinnerDialog(Context context) {
			super(context, android.R.style.Theme_Translucent_NoTitleBar);
		}

		@SuppressWarnings("ConstantConditions")
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			// A fresh LayoutParams replaces the window's attributes, turning on dimming behind the
			// dialog at DIM_AMOUNT.
			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			params.dimAmount = DIM_AMOUNT;
			getWindow().setAttributes(params);

			setContentView(R.layout.mls_common_spinner_dialog);

			tv_title = findViewById(R.id.tv_title);
			v_line = findViewById(R.id.v_line);
			recyclerView = findViewById(R.id.recyclerView);
			recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

			// Draws dividers between rows but not after the last one.
			CommonDividerItemDecoration itemDecoration = new CommonDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_background_3)).setExistLastDivider(false);
			recyclerView.addItemDecoration(itemDecoration);

			itemAdapter = new ItemAdapter();
			itemAdapter.setOnItemPositionListener(this);
			recyclerView.setAdapter(itemAdapter);
			// A tap on vg_container closes the dialog without reporting any pick.
			findViewById(R.id.vg_container).setOnClickListener(this);
		}

		/**
		 * Copies the list and index into the adapter. The title and its line are shown only for a
		 * non-empty title, and setHasTab(true) then gives the first row a square top to sit under
		 * the title.
		 */
		private CommonSpinnerDialog apply(Param P) {
			itemAdapter.setItems(P.items);
			itemAdapter.setSelectedIndex(P.selectItemIndex);

			if (!TextUtils.isEmpty(P.title)) {
				tv_title.setVisibility(View.VISIBLE);
				v_line.setVisibility(View.VISIBLE);
				tv_title.setText(P.title);

				itemAdapter.setHasTab(true);
			}
			return this;
		}

		public CommonSpinnerDialog setOnItemPositionListener(OnItemPositionListener onItemPositionListener) {
			this.onItemPositionListener = onItemPositionListener;
			return this;
		}

		@Override
		public void onItemPosition(final int targetPosition) {
			final int selectedIndex = itemAdapter.selectedIndex;
			if (selectedIndex == targetPosition) {
				if (onItemPositionListener != null) onItemPositionListener.onItemPosition(targetPosition);
				dismiss();
			}
			else {
				itemAdapter.setSelectedIndex(targetPosition);

				// change checkbox state
				if (selectedIndex != NO_POSITION) itemAdapter.notifyItemChanged(selectedIndex);
				itemAdapter.notifyItemChanged(targetPosition);

				// new Handler() binds to the calling thread's looper, so the report and dismiss
				// run on that same thread.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (onItemPositionListener != null) onItemPositionListener.onItemPosition(targetPosition);
						dismiss();
					}
				}, DIALOG_DISMISS_DELAY);
			}
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.vg_container:
					dismiss();
					break;
			}
		}
	}

	/**
	 * Row adapter. hasTab says whether a title sits above the first row, and selectedIndex is the
	 * row whose check box is ticked.
	 */
	private static class ItemAdapter extends CommonRecyclerViewAdapter<String> {
		private boolean hasTab = false;
		private int selectedIndex = NO_POSITION;

		void setHasTab(boolean hasTab) {
			this.hasTab = hasTab;
		}

		void setSelectedIndex(int selectedIndex) {
			this.selectedIndex = selectedIndex;
		}

		@Override
		protected RecyclerView.ViewHolder onCreateBodyViewHolder(ViewGroup parent, int viewType) {
			return new ItemHolder(ViewUtil.inflateItemView(parent, R.layout.mls_common_spinner_radio_text));
		}

		@Override
		protected void onBindBodyViewHolder(RecyclerView.ViewHolder holder, int position) {
			ItemHolder itemHolder = (ItemHolder) holder;
			String item = getItem(position);
			if (position == 0) {
				if (hasTab) {
					itemHolder.itemView.setBackgroundResource(R.drawable.selector_round_0_t_background_3);
				} else {
					itemHolder.itemView.setBackgroundResource(R.drawable.selector_round_2_t_background_3_top);
				}
			} else if (position == getBodyItemCount() - 1) {
				itemHolder.itemView.setBackgroundResource(R.drawable.selector_round_2_t_background_3_bottom);
			} else {
				itemHolder.itemView.setBackgroundResource(R.drawable.selector_round_0_t_background_3);
			}

			itemHolder.tv_text.setText(item);
			// Set on every bind, so a recycled holder never keeps a stale tick.
			itemHolder.checkBox.setChecked(position == selectedIndex);
		}
	}

	private static class ItemHolder extends CommonRecyclerViewAdapter.ViewHolder<Void> {
        TextView tv_text;
		CheckBox checkBox;

		private ItemHolder(View itemView) {
			super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
            checkBox = itemView.findViewById(R.id.checkBox);
		}
	}
}
