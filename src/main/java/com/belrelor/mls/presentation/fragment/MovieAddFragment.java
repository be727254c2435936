/*
 * Manages the ordered list of slides a user builds for a movie: picture slides come back from the
 * photo picker activity and text-only slides come from a text popup, and the add buttons and
 * picker result stop at MAX_COUNT slides. The inner RecyclerListAdapter owns the slide list. Adds,
 * edits, popup removals and finished drags end with resetSlideNo, so each slide's number equals
 * its index, and onBindViewHolder shows that number one-based. After list changes,
 * checkLayoutStatusChange switches between the empty view and the list and tells the hosting
 * MakeMovieActivity whether its register button is enabled. A per-row popup menu offers choosing
 * the representative image, editing and removing, all routed through one shared click listener
 * keyed by view id and a position tag.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.ItemVideoEdit;
import com.belrelor.mls.picker.activity.PhotoPickerActivity;
import com.belrelor.mls.picker.model.EditImageModel;
import com.belrelor.mls.presentation.activity.MakeMovieActivity;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.contract.IFragmentLoadCompleteListener;
import com.belrelor.mls.util.recyclerview.helper.ItemTouchHelperAdapter;
import com.belrelor.mls.util.recyclerview.helper.ItemTouchHelperViewHolder;
import com.belrelor.mls.util.recyclerview.helper.OnStartDragListener;
import com.belrelor.mls.util.recyclerview.helper.SimpleItemTouchHelperCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MovieAddFragment extends Fragment implements OnStartDragListener {

    /**
     * Request code handed to startActivityForResult and matched in onActivityResult, so only
     * results from this picker launch are turned into slides.
     */
    final private int REQ_INTENT_GET_PICTURE = 4004;
    /**
     * Upper bound on the slide count; both add buttons refuse to add at this count, and the picker
     * is told how many selections remain.
     */
    final private int MAX_COUNT = 20;

    private View empty;
    private MLTextView tv_count;

    private RecyclerView recyclerView;
    private RecyclerListAdapter adapter;
    private View btn_add_picture;
    private View btn_add_text;

    /**
     * Kept in a field so morePopup can refuse to open a second menu while one shows, and so the
     * menu listener and onBackPressed can dismiss it.
     */
    private PopupWindow mPopupWindow;

    private View llv_recycler;

    /**
     * Set only when the host implements the interface; onResume clears it after the first call so
     * completeCreateView(1) is reported once per attach.
     */
    private IFragmentLoadCompleteListener iFragmentLoadCompleteListener;

    /**
     * Built in initViews over the adapter; onStartDrag hands row view holders to it to begin a
     * drag.
     */
    private ItemTouchHelper mItemTouchHelper;

    public MovieAddFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the host does not implement the interface the field stays null and onResume reports
        // nothing.
        if (context != null && context instanceof IFragmentLoadCompleteListener) {
            iFragmentLoadCompleteListener = (IFragmentLoadCompleteListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_movie_add, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * The keyboard call casts the host to MakeMovieActivity, so this fragment assumes that
     * activity hosts it.
     */
    public void onResume() {
        super.onResume();

        if (iFragmentLoadCompleteListener != null) {
            iFragmentLoadCompleteListener.completeCreateView(1);
            // Clearing the reference makes later resumes skip the load-complete notification.
            iFragmentLoadCompleteListener = null;
        }
        ((MakeMovieActivity) getActivity()).keyboardHidden((MakeMovieActivity) getActivity(), tv_count);
    }

    /**
     * Every lookup goes through getView, so this must run after onCreateView has returned the
     * layout, which calling it from onViewCreated ensures.
     */
    private void initViews() {
        empty = getView().findViewById(R.id.empty);
        tv_count = (MLTextView) getView().findViewById(R.id.tv_count);

        llv_recycler = getView().findViewById(R.id.llv_recycler);

        // The fragment itself is passed as the OnStartDragListener so rows can start drags through
        // mItemTouchHelper.
        adapter = new RecyclerListAdapter(getActivity(), this);

        recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The callback is given the adapter, which implements ItemTouchHelperAdapter through
        // onItemMove and onItemDismiss.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);

        btn_add_picture = getView().findViewById(R.id.btn_add_picture);
        btn_add_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter.getItemCount() >= MAX_COUNT) {
                    limitDialog();
                    return;
                }
                // Remaining capacity for the picker, e.g. 17 slides gives maxCount 3.
                int maxCount = MAX_COUNT - adapter.getItemCount();
                Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
                intent.putExtra("PICKER_OPTION_MULTI_SELECT", "");  // multiple model
                intent.putExtra("MAX_SELECT_COUNT", maxCount);
                startActivityForResult(intent, REQ_INTENT_GET_PICTURE);

            }
        });

        btn_add_text = getView().findViewById(R.id.btn_add_text);
        btn_add_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same limit as the picture button, so text slides also count toward MAX_COUNT.
                if (adapter.getItemCount() >= MAX_COUNT) {
                    limitDialog();
                    return;
                }

                // 텍스트 입력 추가
                onlyTextInputDialog();
            }
        });

    }

    public void update() {
        checkLayoutStatusChange();
    }

    /**
     * Empty, recyclerList 간 Layout 변경
     */
    public void checkLayoutStatusChange() {
        // Before initViews the adapter is null and the layout and host buttons are left unchanged.
        if (adapter != null) {
            if (adapter.getItemCount() > 0) {
                llv_recycler.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
                ((MakeMovieActivity) getActivity()).changeBtnBg(R.color.main_category_bg_color);
                ((MakeMovieActivity) getActivity()).setEnableRegisterBtn(true);
            } else {
                llv_recycler.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                ((MakeMovieActivity) getActivity()).changeBtnBg(R.color.white);
                ((MakeMovieActivity) getActivity()).setEnableRegisterBtn(false);
            }
            // The count shown includes text-only slides as well as pictures.
            tv_count.setText(String.valueOf(adapter.getItemCount()));
        }
    }

    public void scrollTop() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any resultCode; a pick that returns no data still re-runs
        // checkLayoutStatusChange.
        if (requestCode == REQ_INTENT_GET_PICTURE) {
            if (data != null && data.hasExtra("models")) {
                ArrayList<EditImageModel> selectedEditImageModels = new ArrayList<>();
                // Each returned EditImageModel contributes its edited media path as the image of a
                // new picture slide of type "A".
                ArrayList<EditImageModel> picList = data.getParcelableArrayListExtra("models");

                ArrayList<ItemVideoEdit.ItemVideoEditList> itemVideoEditLists = new ArrayList<>();
                for (int i = 0; i < picList.size(); i++) {
                    ItemVideoEdit.ItemVideoEditList itemVideoEditList = new ItemVideoEdit.ItemVideoEditList();

                    itemVideoEditList.setImgUrl(picList.get(i).getEditMediaPath());
                    itemVideoEditList.setSlideType("A");

                    // The representative flag goes only to the first pick when the list holds no
                    // picture slides yet; e.g. two text slides plus three picks flags the first
                    // pick.
                    if (adapter.getPictureCount() == 0 && i == 0) {
                        itemVideoEditList.setReprsntImgYn("Y");

                    }

                    // Counts existing slides plus picks already accepted: with 18 existing and 3
                    // picks, the first two are accepted, the third sees 20, shows the limit dialog
                    // and stops the loop.
                    if ((adapter.getItemCount() + itemVideoEditLists.size()) >= MAX_COUNT) {
                        limitDialog();
                        break;
                    }

                    itemVideoEditLists.add(itemVideoEditList);

                }

                // Adding the batch in one call renumbers and refreshes once instead of once per
                // picture.
                adapter.addItemList(itemVideoEditLists);

            }

            checkLayoutStatusChange();
        }
    }


    /**
     * 텍스트만 작성 다이얼로그 열기
     */
    private void onlyTextInputDialog() {
        // Opens the text popup with an empty initial text for a new text-only slide.
        PopupAddMovieOnlyText popupAddMovieOnlyText = PopupAddMovieOnlyText.newInstance("");
        popupAddMovieOnlyText.setCompleteListener(new PopupAddMovieOnlyText.CompleteListener() {
            @Override
            public void onComplete(String text) {
                // An empty result adds nothing, so cancelling with no text leaves the list and
                // layout unchanged.
                if (!text.isEmpty()) {
                    ItemVideoEdit.ItemVideoEditList itemVideoEditList = new ItemVideoEdit.ItemVideoEditList();
                    itemVideoEditList.setSlideText(text);
                    itemVideoEditList.setSlideType("C");
                    adapter.addItem(itemVideoEditList);

                    checkLayoutStatusChange();
                }
            }
        });
        popupAddMovieOnlyText.show(getFragmentManager(), "PopupAddMovieOnlyText");
    }


    /**
     * 텍스트만 작성 다이얼로그 수정하기
     */
    private void onlyTextModDialog(final int position, String myText) {
        // Prefills the popup with the slide's current text; position is the row index captured
        // when the menu was opened.
        PopupAddMovieOnlyText popupAddMovieOnlyText = PopupAddMovieOnlyText.newInstance(myText);
        popupAddMovieOnlyText.setCompleteListener(new PopupAddMovieOnlyText.CompleteListener() {
            @Override
            public void onComplete(String text) {
                if (!text.isEmpty()) {
                    adapter.changeItemOnlyText(position, text);

                    checkLayoutStatusChange();
                }
            }
        });
        popupAddMovieOnlyText.show(getFragmentManager(), "PopupAddMovieOnlyText");
    }


    /**
     * 사진 + 텍스트 수정
     */
    private void pictureModDialog(final int position, ItemVideoEdit.ItemVideoEditList itemVideoEditList) {

        // Picture slides pass both their current text and image path; the returned text may be
        // empty, which changeItemPictureText turns back into type "A".
        PopupAddMovieText popupAddMovieText = PopupAddMovieText.newInstance(itemVideoEditList.getSlideText(), itemVideoEditList.getImgUrl());
        popupAddMovieText.setCompleteListener(new PopupAddMovieText.CompleteListener() {
            @Override
            public void onComplete(String text) {
                adapter.changeItemPictureText(position, text);

                checkLayoutStatusChange();
            }
        });
        popupAddMovieText.show(getFragmentManager(), "PopupAddMovieText");

    }


    /**
     * Inner, non-static adapter so it can reach the fragment's mPopupWindow, dialogs, resources
     * and checkLayoutStatusChange.
     */
    public class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerListAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {

        private final OnStartDragListener mDragStartListener;
        private Context mContext;
        /**
         * List order is slide order; getItemList hands out this same list object.
         */
        private List<ItemVideoEdit.ItemVideoEditList> mItems = new ArrayList<>();

        public RecyclerListAdapter(Context context, OnStartDragListener dragListener) {
            mContext = context;
            mDragStartListener = dragListener;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_movie_add, viewGroup, false);
            return new ItemViewHolder(rootView);
        }


        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {

            final ItemVideoEdit.ItemVideoEditList itemVideoEditList = mItems.get(position);

            // text
            holder.tv_text.setText(itemVideoEditList.getSlideText());
            // slideNo is zero-based and shown one-based, so slideNo 0 displays "1".
            holder.tv_order.setText((itemVideoEditList.getSlideNo() + 1) + "");

            // Type "C" rows hide both the picture and the main label; other rows show the picture
            // and show the main label only when the flag is "Y".
            if ("C".equals(itemVideoEditList.getSlideType())) {
                holder.iv_picture.setVisibility(View.GONE);
                holder.tv_main.setVisibility(View.GONE);
            } else {
                if ("Y".equals(itemVideoEditList.getReprsntImgYn())) {
                    holder.tv_main.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_main.setVisibility(View.GONE);
                }

                holder.iv_picture.setVisibility(View.VISIBLE);
                String path = itemVideoEditList.getImgUrl();

                // The image URL is treated as a local file path; a failed load shows profile_noimg
                // instead.
                Glide.with(mContext)
                        .asBitmap()
                        .load(new File(path))
                        .apply(RequestOptions.errorOf(R.drawable.profile_noimg)).into(holder.iv_picture);
            }

            /**
             * More Popup 작업
             */
            holder.iv_more.setTag(position);
            // The row position stored in the tag at bind time is read back on click and passed to
            // morePopup.
            holder.iv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = (int) view.getTag();

                    morePopup(holder, position);
                }
            });
        }

        /**
         * Builds a new popup on each tap, wiring its three entries with the row position.
         */
        private void morePopup(ItemViewHolder holder, int position) {
            /**
             * Popup 보이기
             */
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                // Returning here leaves the menu already showing open and ignores the new tap.
                return;
            }

            /**
             * Popup 만들기
             */
            List<String> listCities = new ArrayList<String>();

            String[] makeMovieListMore = getResources().getStringArray(R.array.make_movie_list_more);
            for (int i = 0; i < makeMovieListMore.length; i++) {
                listCities.add(makeMovieListMore[i]);
            }

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent because the PopupWindow supplies its own window.
            View popupView = inflater.inflate(R.layout.view_popup_list_make_movie, null);

            MLTextView tv_main_title = (MLTextView) popupView.findViewById(R.id.tv_main_title);
            tv_main_title.setTag(position);
            // Text-only slides cannot become the representative image, so that entry is greyed and
            // given no click listener.
            if ("C".equals(mItems.get(position).getSlideType())) {
                tv_main_title.setTextColor(Color.parseColor("#d3d5da"));
                tv_main_title.setOnClickListener(null);
            } else {
                tv_main_title.setOnClickListener(popupItemClickListener);
            }

            MLTextView tv_modify_title = (MLTextView) popupView.findViewById(R.id.tv_modify_title);
            // Each menu entry carries the row position in its tag for popupItemClickListener.
            tv_modify_title.setTag(position);
            tv_modify_title.setOnClickListener(popupItemClickListener);
            MLTextView tv_remove_title = (MLTextView) popupView.findViewById(R.id.tv_remove_title);
            tv_remove_title.setTag(position);
            tv_remove_title.setOnClickListener(popupItemClickListener);

            /**
             * Popup 띄우기
             */
            mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setBackgroundDrawable(null);
            // Replaces the WRAP_CONTENT width from the constructor with the drop_down_width
            // dimension.
            mPopupWindow.setWidth(getResources().getDimensionPixelSize(R.dimen.drop_down_width));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // API level 19 and above
                mPopupWindow.setOutsideTouchable(true);

                // The Gravity overload of showAsDropDown needs API 19; the negative y offset of
                // the button's height lines the popup's top up with the more button's top.
                mPopupWindow.showAsDropDown(holder.iv_more, 0, -holder.iv_more.getHeight(), Gravity.END);
            } else {
                // Below API level 19: dismiss on outside touch manually
                mPopupWindow.showAsDropDown(holder.iv_more, 0, -holder.iv_more.getHeight());
                // On older devices the interceptor dismisses the popup on ACTION_OUTSIDE and
                // consumes that touch; other touches pass through.
                mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {

                        if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                            mPopupWindow.dismiss();
                            return true;
                        }
                        return false;
                    }
                });

            }
        }



        /**
         * One listener serves all three menu entries: the view id selects the action and the tag
         * gives the row position.
         */
        private View.OnClickListener popupItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int position = (int) view.getTag();

                switch (view.getId()) {
                    case R.id.tv_main_title:
                        new CommonDialog.Builder(getActivity())
                                .setMessage(R.string.make_movie_popup_select_thumnail_img)
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // 기존에 있던 대표 이미지 N 으로 바꾸기
                                        for (int i = 0; i < mItems.size(); i++) {
                                            // Clearing every flag first leaves exactly one slide
                                            // marked "Y" after the next line.
                                            mItems.get(i).setReprsntImgYn("N");
                                        }
                                        mItems.get(position).setReprsntImgYn("Y");
                                        notifyDataSetChanged();

                                        Toast.makeText(getActivity(), "대표 이미지로 설정되었습니다.", Toast.LENGTH_SHORT).show();
                                    }
                                }).show();
                        break;
                    case R.id.tv_modify_title:
                        // The edit dialog is chosen by slide type: text-only slides get the text
                        // popup, picture slides get the picture-and-text popup.
                        ItemVideoEdit.ItemVideoEditList itemVideoEditList = mItems.get(position);
                        if ("C".equals(itemVideoEditList.getSlideType())) {
                            onlyTextModDialog(position, itemVideoEditList.getSlideText());
                        } else {
                            pictureModDialog(position, itemVideoEditList);
                        }

                        break;
                    case R.id.tv_remove_title:
                        new CommonDialog.Builder(getActivity())
                                .setMessage(R.string.make_movie_popup_remove_slice)
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Removal is followed by renumbering and a layout check,
                                        // so removing the last slide shows the empty view and
                                        // disables the host's register button.
                                        mItems.remove(position);
                                        notifyDataSetChanged();
                                        resetSlideNo();

                                        checkLayoutStatusChange();

                                        Toast.makeText(getActivity(), "슬라이드가 삭제되었습니다.", Toast.LENGTH_SHORT).show();
                                    }
                                }).show();
                        break;
                }
                // The menu closes immediately; the confirmation dialogs stay up on their own after
                // it is gone.
                mPopupWindow.dismiss();
            }
        };

        /**
         * Row view holder whose ItemTouchHelperViewHolder hooks highlight the row while it is
         * dragged.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

            public MLTextView tv_text;
            public ImageView iv_picture;
            public MLTextView tv_order;
            public ImageView iv_more;
            public MLTextView tv_main;

            public ItemViewHolder(View itemView) {
                super(itemView);
                tv_text = (MLTextView) itemView.findViewById(R.id.tv_text);
                iv_picture = (ImageView) itemView.findViewById(R.id.iv_picture);
                tv_order = (MLTextView) itemView.findViewById(R.id.tv_order);
                iv_more = (ImageView) itemView.findViewById(R.id.iv_more);

                tv_main = (MLTextView) itemView.findViewById(R.id.tv_main);
            }

            @Override
            public void onItemSelected() {
                itemView.setBackgroundColor(Color.LTGRAY);
            }

            @Override
            public void onItemClear() {
                // When a drag ends, every row is rebound and renumbered so the order labels follow
                // the new positions.
                itemView.setBackgroundResource(R.color.white);

                notifyDataSetChanged();

                resetSlideNo();

            }
        }

        /**
         * Keeps each slideNo equal to its index. Callers run it after notifyDataSetChanged, which
         * still works because RecyclerView rebinds on its next layout pass.
         */
        private void resetSlideNo() {
            for (int i = 0; i < mItems.size(); i++) {
                mItems.get(i).setSlideNo(i);
            }
        }

        /**
         * Appends at the end without checking MAX_COUNT; the callers do the limit checks.
         */
        public void addItemList(List<ItemVideoEdit.ItemVideoEditList> itemVideoEditLists) {
            mItems.addAll(itemVideoEditLists);

            notifyDataSetChanged();

            resetSlideNo();
        }

        public void addItem(ItemVideoEdit.ItemVideoEditList itemVideoEditList) {
            mItems.add(itemVideoEditList);

            notifyDataSetChanged();

            resetSlideNo();
        }


        public void changeItemOnlyText(int position, String text) {
            mItems.get(position).setSlideText(text);

            notifyDataSetChanged();

            resetSlideNo();

        }

        /**
         * Editing a picture slide also sets its type: empty or null text gives "A", any other text
         * gives "B", and TextUtils.isEmpty treats null as empty.
         */
        public void changeItemPictureText(int position, String text) {
            mItems.get(position).setSlideText(text);

            if (TextUtils.isEmpty(text)) {
                mItems.get(position).setSlideType("A");
            } else {
                mItems.get(position).setSlideType("B");
            }

            notifyDataSetChanged();

            resetSlideNo();
        }


        @Override
        public void onItemDismiss(int position) {
            // Swipe removal notifies only the removed position.
            mItems.remove(position);
            notifyItemRemoved(position);
        }

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            //대상과 대상을 이동시킬 수 있도록 collection 의 swap 메서드 활용 합니다
            Collections.swap(mItems, fromPosition, toPosition);
            // ItemTouchHelper reports a drag as successive adjacent moves, so swapping at each
            // step carries the row along, e.g. 0 to 1 and then 1 to 2.
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        /**
         * Returns the live list, so callers see later changes and their own changes reach the
         * adapter.
         */
        public List<ItemVideoEdit.ItemVideoEditList> getItemList() {
            return mItems;
        }

        /**
         * Counts slides whose type is not "C", e.g. types A, C, B give 2.
         */
        public int getPictureCount() {
            int i = 0;
            for (int k = 0; k < mItems.size(); k++) {
                if (!"C".equals(mItems.get(k).getSlideType())) {
                    i++;
                }
            }

            return i;
        }
    }

    public void setItemVideoEditList(List<ItemVideoEdit.ItemVideoEditList> itemVideoEditLists) {

        // Appends the given slides through addItemList, which renumbers them and does not check
        // MAX_COUNT.
        adapter.addItemList(itemVideoEditLists);

    }

    public List<ItemVideoEdit.ItemVideoEditList> getItemVideoEditList() {
        // Before initViews there is no adapter, and a new empty list is returned.
        if (adapter != null) {
            return adapter.getItemList();
        }

        return new ArrayList<>();
    }

    private void limitDialog() {
        // Single-button warning dialog; the confirm button has no listener and only closes it.
        new CommonDialog.Builder(getActivity())
                .setMessage(R.string.make_movie_limit_warrning)
                .setPositiveButton(R.string.confirm, null).show();
    }

    /**
     * Closes only the row menu; whether back does anything else is left to the caller.
     */
    public void onBackPressed() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }


}
