/*
 * Shows one parent's story categories as a list with a header row above and a footer row below,
 * and reloads that list whenever it may have changed. onViewCreated, updateData and every activity
 * result all go through requestData. requestData shows a loading dialog, fetches the categories
 * for parentType from FamilyApi and swaps in a new FamilyQuestListAdapter. The isProcess flag is
 * shared between the loading dialog's cancel callback and the API callback, and it decides whether
 * a late result is still applied. Tapping a category row opens its quest list for a result, and
 * that result triggers another reload.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.FamilyApi;
import com.belrelor.mls.api.model.FamilyStoryCategory;
import com.belrelor.mls.domain.constant.URLConstant;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.activity.FamilyStoryQuestListActivity;
import com.belrelor.mls.presentation.activity.HomeActivity;
import com.belrelor.mls.presentation.activity.SuperActivity;
import com.belrelor.mls.presentation.activity.WebContentsActivity;
import com.belrelor.mls.presentation.component.MLFrag;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.model.FamilyQuestModel;
import com.belrelor.mls.util.preference.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class ParentStoryFragment extends MLFrag {

    private static final String PARENT_TYPE = "param1";


    /**
     * Filled by ButterKnife.bind in onCreateView, so it is null until the view has been created.
     */
    @BindView(R.id.rv_category_list)
    public RecyclerView rvCategoryList;

    private FamilyQuestListAdapter familyQuestListAdapter;

    public static final String FATHER = "F";
    public static final String MOTHER = "M";

    /**
     * Request code used when opening the quest list; onActivityResult reloads for every request
     * code, so this value is not checked when the result comes back.
     */
    public static final int REQ_QUEST_LIST = 100;

    /**
     * Set only through the one-argument constructor and never saved in the arguments. An instance
     * made by the empty constructor therefore sends null to the category request and shows the
     * father header.
     */
    private String parentType;

    /**
     * True while a category request is outstanding. Cancelling the loading dialog clears it, so
     * the pending success result is dropped instead of replacing the list.
     */
    private boolean isProcess = false;

    public ParentStoryFragment() {
        // Required empty public constructor
    }


    public ParentStoryFragment(String parentType) {
        this.parentType = parentType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_parent_story, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

         requestData();
    }

    /**
     * Each successful call builds a fresh adapter instead of updating the old one, so repeated
     * reloads never add up items.
     */
    private void requestData() {

        showLoading(new SuperActivity.OnCancelLoadingDialog() {
            @Override
            public void OnCancelLoadingDialog() {
                isProcess = false;
            }
        });
        // Raised again for every new request, so a cancel from an earlier request does not block
        // this request's result.
        isProcess = true;
        FamilyApi.getInstance(getActivity()).getFamilyCategoryList(parentType, new Api.ApiHandler<List<FamilyStoryCategory>>() {
            @Override
            public void onApiSuccess(List<FamilyStoryCategory> arg0) {
                // When the dialog was cancelled, the data is thrown away, but hideLoading below
                // still runs in both cases.
                if (isProcess) {
                    familyQuestListAdapter = new FamilyQuestListAdapter(getContext(), arg0);
                    rvCategoryList.setAdapter(familyQuestListAdapter);

                    familyQuestListAdapter.notifyDataSetChanged();
                }
                hideLoading();

            }

            @Override
            public boolean onApiError(final Exception arg0) {
                // A session failure is detected only by finding 401 in the exception's text; any
                // other error just closes the loading dialog.
                if(arg0.toString().contains("401")) {
                    // For a logged-in user, the stored API token and SNS key are blanked, the user
                    // model is deleted and the home activity is switched to tab index 4. The cast
                    // requires the host to be HomeActivity.
                    if(UserModel.getInstance().checkLogin()) {
                        //로그인일때만
                        Toast.makeText(getContext(), "사용자 세션에 오류가 발생하여 강제 로그아웃 됩니다.", Toast.LENGTH_SHORT).show();

                        if(PreferenceUtil.getAPiToken() != null &&  !PreferenceUtil.getAPiToken().isEmpty()) {
                            PreferenceUtil.setApiToken("");
                        }
                        if(PreferenceUtil.getSnsKey() != null &&  !PreferenceUtil.getSnsKey().isEmpty()) {
                            PreferenceUtil.setSnsKey("");
                        }
                        UserModel.getInstance().deleteUser();
                        ((HomeActivity) getActivity()).moveTab(4);
                    }
                }

                hideLoading();
                return false;

            }
        });

    }

    @Override
    public void updateData(Bundle params) {
        requestData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void adjustScroll(int scrollHeight) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int rmSize) {

    }

    /**
     * Every returning activity, whatever its request or result code, triggers a full reload
     * through updateData, which ignores its Bundle.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        updateData(null);
    }

    //임시데이터
    private List<FamilyQuestModel> createTemp(int size) {
        List<FamilyQuestModel> arrListItem = new ArrayList<>();
        for(int i=0; i< 10; i++) {
            FamilyQuestModel familyQuestModel = new FamilyQuestModel();
            familyQuestModel.setQuestTitle("카테고리 정해줘");
            familyQuestModel.setCntMyContent(i);
            familyQuestModel.setCntRemainContent(i);
            arrListItem.add(familyQuestModel);
        }
        return arrListItem;
    }


    /**
     * Needs the view to be bound first, because rvCategoryList is null before onCreateView.
     */
    public void scrollTop() {
        rvCategoryList.smoothScrollToPosition(0);
    }

    private void showNoData()
    {
        findViewById(R.id.view_no_movie).setVisibility(View.VISIBLE);
        findViewById(R.id.rv_movie_list).setVisibility(View.GONE);
        ((TextView)findViewById(R.id.tv_movie_header)).setText(R.string.movie_no_data);

    }


    class FamilyHedaerViewHolder extends  RecyclerView.ViewHolder {

        public MLTextView tvParentTitle;

        public FamilyHedaerViewHolder(View itemView) {
            super(itemView);
            tvParentTitle = (MLTextView) itemView.findViewById(R.id.tv_parent_title);
        }
    }


    class FamilyQuestListViewHolder extends RecyclerView.ViewHolder {

        public MLTextView tvFamilyQuest;

        public MLTextView tvCntFamilyMyContent;

        public MLTextView tvCntFamilyRemainContent;

        public FamilyQuestListViewHolder(View itemView) {
            super(itemView);
            tvFamilyQuest = (MLTextView) itemView.findViewById(R.id.tv_category_title);
            tvCntFamilyMyContent = (MLTextView) itemView.findViewById(R.id.tv_cnt_mycontent);
            tvCntFamilyRemainContent = (MLTextView) itemView.findViewById(R.id.tv_cnt_remaincontent);
        }
    }

    class PublishFooterViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout button;

        public PublishFooterViewHolder(View itemView) {

            super(itemView);

            button = (RelativeLayout) itemView.findViewById(R.id.button);
        }
    }


    /**
     * Row positions are offset by one. Position 0 is the header, positions 1 to n show
     * mItem.get(position - 1), and position n + 1 is the footer. With three categories
     * getItemCount returns 5: rows 1 to 3 are categories and row 4 is the footer. An empty list
     * still gives a header at 0 and a footer at 1.
     */
    public class FamilyQuestListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public static final int VIEW_TYPE_HEADER  = 0;
        public static final int VIEW_TYPE_CONTENT = 1;
        public static final int VIEW_TYPE_FOOTER = 2;

        private Context mCtx;
        /**
         * Replaced by the list passed to the constructor, so the adapter holds that same list
         * object and the add and remove methods change it in place.
         */
        private List<FamilyStoryCategory> mItem = new ArrayList<>();

        public FamilyQuestListAdapter(Context context,  List<FamilyStoryCategory> arrItem) {

            mCtx = context;
            mItem = arrItem;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Stays null for any view type other than the three constants, but getItemViewType
            // only ever returns those three.
            RecyclerView.ViewHolder holder = null;

            switch (viewType) {

                case VIEW_TYPE_HEADER:
                    View headerView = getLayoutInflater().inflate(R.layout.header_my_parents,parent, false);
                    holder = new FamilyHedaerViewHolder(headerView);
                    break;
                case VIEW_TYPE_CONTENT:
                    View contentView = getLayoutInflater().inflate(R.layout.item_family_quest_list,parent, false);
                    holder = new FamilyQuestListViewHolder(contentView);
                    break;
                case VIEW_TYPE_FOOTER:
                    View view = getLayoutInflater().inflate(R.layout.item_publish_footer,parent, false);
                    holder = new PublishFooterViewHolder(view);
                    break;
            }
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return VIEW_TYPE_HEADER;
            } else if (position == mItem.size()+1){
                return VIEW_TYPE_FOOTER;
            }else{
                return VIEW_TYPE_CONTENT;
            }

        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // These branches repeat the position checks of getItemViewType. Each instanceof test
            // makes sure the cast matches the holder that onCreateViewHolder built for that type.
            if (position == 0) {
                if (holder instanceof FamilyHedaerViewHolder) {
                    // Only MOTHER is compared here, so the father text is shown for FATHER, for
                    // null and for any other value.
                    if(MOTHER.equals(parentType)){
                        ((FamilyHedaerViewHolder) holder).tvParentTitle.setText(getString(R.string.parent_mother_ment));
                    }else{
                        ((FamilyHedaerViewHolder) holder).tvParentTitle.setText(getString(R.string.parent_father_ment));
                    }
                }
            }else if (position == mItem.size()+1){
                if (holder instanceof PublishFooterViewHolder) {
                    ((PublishFooterViewHolder) holder).button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The footer button opens the book service web page in
                            // WebContentsActivity, with a fixed title.
                            WebContentsActivity.startActivity(getActivity(), URLConstant.WEB_PAGE_MYSTORY_BOOK_SERVICE, "책 만들기 서비스");
                        }
                    });
                }

            } else {

                if (holder instanceof FamilyQuestListViewHolder) {
                    // Shifted by one because position 0 is taken by the header.
                    final FamilyStoryCategory familyStoryCategory = mItem.get(position - 1);

                    ((FamilyQuestListViewHolder) holder).tvFamilyQuest.setText(familyStoryCategory.getTimeCapsule());
                    ((FamilyQuestListViewHolder) holder).tvCntFamilyMyContent.setText(String.valueOf(familyStoryCategory.getWriteCnt()));
                    ((FamilyQuestListViewHolder) holder).tvCntFamilyRemainContent.setText(String.valueOf(familyStoryCategory.getNotWriteCnt()));

                    ((FamilyQuestListViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(getActivity(), FamilyStoryQuestListActivity.class);
                            // The three extras carry the category code, its title and its parent
                            // type. The activity is started for REQ_QUEST_LIST, so its result
                            // comes back to onActivityResult and reloads the list.
                            intent.putExtra("TIME_CAPSULE_CD", familyStoryCategory.getTimeCapsuleCd());
                            intent.putExtra("TIME_CAPSULE", familyStoryCategory.getTimeCapsule());
                            intent.putExtra("PARENT_TYPE", familyStoryCategory.getPrntType());
                            startActivityForResult(intent, REQ_QUEST_LIST);

                        }
                    });
                }
            }

        }


        @Override
        public int getItemCount() {

            // Two extra rows, one for the header and one for the footer, around the categories.
            return mItem.size() + 2;
        }

        /**
         * None of these mutators notify the RecyclerView, so a caller must call a notify method
         * afterwards for the list to redraw. removeItem takes an index into mItem, which is one
         * less than the row position.
         */
        public void addItem(FamilyStoryCategory item) {
            mItem.add(item);
        }

        public void addItems(List<FamilyStoryCategory> arrItem) {
            mItem.addAll(arrItem);
        }

        public void removeItem(int position) {
            mItem.remove(position);
        }
    }


}
