/*
 * Shows the user's own story list in a RecyclerView, where each entry is a GetMyStoryWritng from
 * arrayItem and an empty list is shown as a single placeholder row. getItemViewType and
 * getItemCount together decide when that placeholder appears, onCreateViewHolder inflates a layout
 * for the chosen type, and onBindViewHolder fills a row with question or date text, memo, image,
 * counters, sharing label and like icon. Callers change the list through addList, changeData,
 * remove and listRemove, which mostly match entries by getSntncNo and then notify the view. Taps
 * on a row or on its like count go to the OnItemClickListener together with the bound position.
 */
package com.belrelor.mls.presentation.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.GetMyStoryWritngListResult;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class MyStoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private String TAG = MyStoryAdapter.class.getSimpleName();

	private Activity activity;
	private OnItemClickListener onItemClickListener;
	/**
	 * View type codes returned by getItemViewType: 0 gives the empty placeholder row and 1 gives a
	 * story row.
	 */
	private final int TYPE_NO_DATA = 0;
	private final int TYPE_LIST = 1;

	/**
	 * Backing list of stories; the mutator methods below pair every change with a notify call.
	 */
	public List<GetMyStoryWritngListResult.GetMyStoryWritng> arrayItem = new ArrayList<>();

	public MyStoryAdapter(Activity activity) {
		this.activity = activity;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// This type is only produced when arrayItem is empty, as decided by getItemViewType.
		if (viewType == TYPE_NO_DATA) { // 기록이 없습니다.
			View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_data_list, parent, false);
			return new NoDataViewHolder(rootView);
		}

		View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_feed_list_item, parent, false);
		return new ViewHolder(rootView);
	}

	/**
	 * Replaces the entry at a known position and redraws only that row, passing dto as the change
	 * payload. position must lie within the list, and on an empty list nothing happens.
	 */
	public void changeData(GetMyStoryWritngListResult.GetMyStoryWritng dto, int position) { // 변경
		if (arrayItem.size() > 0) {
			arrayItem.set(position, dto);
			notifyItemChanged(position, dto);
		}
	}

	/**
	 * Replaces the first entry whose sentence number equals dto's and then redraws the whole list.
	 * If no entry matches, the list is left as it is and nothing is notified.
	 */
	public void changeData(GetMyStoryWritngListResult.GetMyStoryWritng dto) {
		if(arrayItem.size() > 0) { // 0보다 크면 데이터가 있다
			for(int i = 0; i < arrayItem.size(); i++) {
				if(dto.getSntncNo() == arrayItem.get(i).getSntncNo()) { // 문장번호가 같으면
					arrayItem.set(i, dto);
					notifyDataSetChanged();
					break; // 반복종료
				}
			}
		}
	}

	/**
	 * The placeholder only gets full-size layout params, while a story row is filled from
	 * arrayItem.get(position).
	 */
	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof NoDataViewHolder) {
			((NoDataViewHolder) holder).itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)); // 홀더는 뷰 x // 뷰홀더에 아이템뷰 있다
			return;
		}
		if (holder instanceof ViewHolder) {
			final ViewHolder viewHolder = (ViewHolder)holder;
			final GetMyStoryWritngListResult.GetMyStoryWritng item = arrayItem.get(position);
			// The listener is set again on every bind because holders are reused, and it captures
			// the item and position as of this bind.
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					if (onItemClickListener != null) {
						onItemClickListener.onClick(item, position);	// 아이템 클릭 이벤트
					}
				}
			});
			if (!TextUtils.isEmpty(item.getQestnCn())) {			/* 해당문장 질문이 있을떄 */
				viewHolder.textQ.setText(item.getQestnCn());
			} else {												/* 해당문장 질문이 없을때 */
				// With no question, the row heading becomes the formatted creation date followed
				// by the today_story string.
				viewHolder.textQ.setText(TimeUtil.makeDisplayDateTime_1(item.getCretDt()) + " " + this.activity.getResources().getString(R.string.today_story));
			}
			if (!TextUtils.isEmpty(item.getSntncCnText())) {
				// The Java literal "\\\\n" is the regex \\n, which matches a backslash followed by
				// the letter n, not a real line break. For example, the four characters a, \, n, b
				// become "ab".
				viewHolder.textA.setText(item.getSntncCnText().replaceAll("\\\\n", ""));	/* 문장 내용 memo에서 \n 제거*/
				viewHolder.textA.setVisibility(View.VISIBLE);
			} else {
				viewHolder.textA.setVisibility(View.GONE);
			}
			/* 대표 이미지 여부 So.. */
			if (item.getReprsntImgYn().equals("Y")) { // 대표 이미지 있을떄
				viewHolder.img.setVisibility(View.VISIBLE);
				// Glide is only started while the activity is still alive and the item has a
				// non-empty file URL.
				if (this.activity != null && !this.activity.isDestroyed()) {
					if (item.getFileUrl() != null && !item.getFileUrl().equals("")) {
						Glide.with(this.activity).load(item.getFileUrl()).listener(new RequestListener<Drawable>() {

							@Override
							public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
								new Handler().post(new Runnable() {
									@Override
									public void run() {

									}
								});
								// Returning false in both callbacks keeps Glide's default
								// handling. A failure is not treated as consumed, and a loaded
								// drawable is still set into img.
								return false;
							}

							@Override
							public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
								return false;
							}
						}).into(viewHolder.img);
					}
				}
			} else { // 대표이미지가 없으면 안보임
				viewHolder.img.setVisibility(View.GONE);
			}
			// The detail block shows only when there is no representative image and the memo is
			// exactly empty. A null memo leaves the block hidden, because "".equals(null) is
			// false.
			if ("Y".equals(item.getReprsntImgYn()) == false && "".equals(item.getSntncCnText()) == true) { // 이미지 없고 메모 없을때
				viewHolder.textDetail.setVisibility(View.VISIBLE);
			} else {
				viewHolder.textDetail.setVisibility(View.GONE);
			}
			viewHolder.textDate.setText(item.getCretDt());				// 등록일자
			viewHolder.textCountLike.setText(String.valueOf(item.getLikeCo()));	// 좋아요 갯수
			viewHolder.textCountReply.setText("" + item.getAnswerCo());					// 댓글수
			viewHolder.textReadCount.setText("" + item.getInqireCo());					// 조회수
			// The portrait is hidden in every row of this list.
			viewHolder.imgPortrait.setVisibility(View.GONE);
			// Maps the sharing codes B01 to B04, ignoring case, onto a label. Any other code
			// leaves textOpenState with the text from the previous bind of this holder.
			if ("B01".equalsIgnoreCase(item.getOthbcEstbsCd())) {
				viewHolder.textOpenState.setText(this.activity.getResources().getString(R.string.share_type_1));
			} else if("B02".equalsIgnoreCase(item.getOthbcEstbsCd())) {
				viewHolder.textOpenState.setText(this.activity.getResources().getString(R.string.share_type_2));
			} else if("B03".equalsIgnoreCase(item.getOthbcEstbsCd())) {
				viewHolder.textOpenState.setText(this.activity.getResources().getString(R.string.share_type_3));
			} else if("B04".equalsIgnoreCase(item.getOthbcEstbsCd())) {
				viewHolder.textOpenState.setText(this.activity.getResources().getString(R.string.story_visible_family));
			}

			Drawable dw = null;
			Log.d("CLINFO", item.getLikeYn() +" "+ item.getLikeCo());
			// The filled icon is shown only for a logged-in user whose likeYn is "Y"; getLikeYn
			// must be non-null in that case.
			if (UserModel.getInstance().checkLogin()) {
				if (item.getLikeYn().equals("Y")) { // 좋아요한 상태면
					dw = (this.activity.getResources().getDrawable(R.drawable.ic_feed_liked));
				} else {
					dw = (this.activity.getResources().getDrawable(R.drawable.ic_feed_like));
				}
			} else { // 로그인을 안했으면... 좋아요 표시 없게
				dw = (this.activity.getResources().getDrawable(R.drawable.ic_feed_like));
			}
			// Converts 24 dp to pixels for the current density, for example 72 px at a density
			// factor of 3. setCompoundDrawables draws using the drawable's own bounds, so they
			// must be set first.
			int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, this.activity.getResources().getDisplayMetrics());
			dw.setBounds(0, 0, px, px);
			viewHolder.textCountLike.setCompoundDrawables(dw, null, null, null);

			// Like taps report only the position, so the listener has to look the item up itself,
			// for example with getItem.
			viewHolder.textCountLike.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					if (onItemClickListener != null) {
						onItemClickListener.onLikeClick(position);
					}
				}
			});
		}
	}

	/**
	 * All positions get the same type: story rows while the list has entries, otherwise the single
	 * placeholder.
	 */
	@Override
	public int getItemViewType(int position) {
		if (arrayItem != null && arrayItem.size() > 0) {
			return TYPE_LIST;
		} else {
			return TYPE_NO_DATA;
		}
	}

	/**
	 * Returns 1 for an empty list so that the placeholder row is drawn; getArrayItemCount gives
	 * the real number of stories.
	 */
	@Override
	public int getItemCount() {
		if (arrayItem != null && arrayItem.size() > 0) {
			return arrayItem.size();
		} else {
			return 1;
		}
	}

	public int getArrayItemCount() {
		if (arrayItem != null) {
			return arrayItem.size();
		} else {
			return arrayItem.size();
		}
	}

	/**
	 * Returns the index of the first entry with the same sentence number as item, or -1 when item
	 * is null or no entry matches.
	 */
	public int getItemPosition(GetMyStoryWritngListResult.GetMyStoryWritng item) throws Exception {
		int positon = -1;

		if (item != null) {
			for (int i = 0; i < arrayItem.size(); i++) {
				if (arrayItem.get(i).getSntncNo() == item.getSntncNo()) {
					positon = i;
					break;
				}
			}
		}
		return positon;
	}

	/**
	 * Removes by index and redraws all rows. On an empty list it does nothing; otherwise the index
	 * must be within range.
	 */
	public void remove(int position) throws Exception {
		if (arrayItem.size() > 0) {
			arrayItem.remove(position);
			notifyDataSetChanged();
		}
	}

	/**
	 * Removes only the first entry with item's sentence number and then redraws. A null item or a
	 * missing match changes nothing.
	 */
	public void remove(GetMyStoryWritngListResult.GetMyStoryWritng item) throws Exception {
		if (item != null) {
			for (int i = 0; i < arrayItem.size(); i++) {
				if (arrayItem.get(i).getSntncNo() == item.getSntncNo()) {
					arrayItem.remove(i);
					notifyDataSetChanged();
					break;
				}
			}
		}
	}

	/**
	 * 데이터 삭제
	 */
	public void listRemove() {
		// Notifies only when something was cleared; after that, getItemCount reports the
		// placeholder row.
		if (arrayItem != null && arrayItem.size() > 0) {
			arrayItem.clear();
			notifyDataSetChanged();
		}
	}

	/**
	 * Appends a page of stories. When the list already has entries, each incoming story whose
	 * sentence number is already present is removed from the passed list itself, so the caller's
	 * list is changed.
	 */
	public void addList(List<GetMyStoryWritngListResult.GetMyStoryWritng> list) {		// 리스트로 멤버 이동

		if(arrayItem.size() == 0) {
			arrayItem.addAll(list);
			notifyDataSetChanged();
		} else {
			for(int i = 0; i < arrayItem.size(); i++) {
				for(int j = 0; j < list.size(); j++) {
					if(arrayItem.get(i).getSntncNo() == list.get(j).getSntncNo()) {
						Log.w(TAG, "뷰 페이징 처리중 중복데이터 발생!! ");
						list.remove(j);
						// Steps j back after a removal so that the element which shifted into slot
						// j is also checked.
						j--;
					}
				}
			}
			arrayItem.addAll(list);
			notifyDataSetChanged();
		}
	}

	public GetMyStoryWritngListResult.GetMyStoryWritng getItem(int position) {
		return arrayItem.get(position);
	}

	public List<GetMyStoryWritngListResult.GetMyStoryWritng> getListData() {
		return arrayItem;
	}

	public class NoDataViewHolder extends RecyclerView.ViewHolder { // 기록이 없습니다. 안내 ROW VIEWHOLDER
		public NoDataViewHolder(View view) {
			super(view);
		}
	}

	class ViewHolder extends RecyclerView.ViewHolder {			// 리스트 한 계시물
		@BindView(R.id.textQ) public TextView textQ;
		@BindView(R.id.textDate) public TextView textDate;
		@BindView(R.id.textName) public TextView textName;
		@BindView(R.id.imgPortrait) public ImageView imgPortrait;
		@BindView(R.id.img) public ImageView img;
		@BindView(R.id.textReadCount) public TextView textReadCount;
		@BindView(R.id.textA) public TextView textA;
		@BindView(R.id.textCountReply) public TextView textCountReply;
		@BindView(R.id.textCountLike) public TextView textCountLike;
		@BindView(R.id.textOpenState) public TextView textOpenState;
		@BindView(R.id.textDetail) public LinearLayout textDetail;

		View body;

		public ViewHolder(View itemView) { // ViewHolder 가  1 Row Item
			super(itemView);
			// Fills the @BindView fields from the row view before the holder is used.
			ButterKnife.bind(this, itemView);
			body = itemView;
		}
	}

	/**
	 * Callbacks for row taps and like-count taps; both receive the position captured at bind time.
	 */
	public interface OnItemClickListener {
		void onClick(GetMyStoryWritngListResult.GetMyStoryWritng item, int postion);
		void onLikeClick(int postion);
	}

	/**
	 * Adds a bottom gap of dimen_15dp below every item, including the last, and no other spacing.
	 */
	public static class Divider extends RecyclerView.ItemDecoration {

		private Context context;

		public Divider(Context context) {
			this.context = context;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

			outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.dimen_15dp);
		}

	}
}
