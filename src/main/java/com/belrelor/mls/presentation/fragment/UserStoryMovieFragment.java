/*
 * Lists a member's life videos and plays a tapped one by handing its URL to an external video
 * viewer. The member number comes from the newInstance arguments. onActivityCreated installs
 * MovieListAdapter and calls requestData, which updateData also calls to reload. requestData swaps
 * the adapter's list only for a non-empty result, and the adapter shows one placeholder row while
 * it holds no items. A separate download path saves a video into the public Downloads folder, then
 * opens the saved file.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.bumptech.glide.Glide;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.MovieApi;
import com.belrelor.mls.api.model.ItemVideoEdit;
import com.belrelor.mls.presentation.adapter.MyStoryAdapter;
import com.belrelor.mls.presentation.component.MLFrag;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.util.AnalyticsState;
import com.belrelor.mls.util.TimeUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class UserStoryMovieFragment extends MLFrag {

    @BindView(R.id.rv_movie_list)
    public RecyclerView rvMovieList;

    /**
     * Read in onCreate from the "memNo" argument that newInstance writes; it stays 0 when the
     * fragment has no arguments.
     */
    private int memNo;
    private MovieListAdapter mMovieListAdapter;

    public static UserStoryMovieFragment newInstance(int memberNo) {
        UserStoryMovieFragment fragment = new UserStoryMovieFragment();

        Bundle args = new Bundle();
        args.putInt("memNo", memberNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            memNo = getArguments().getInt("memNo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_user_story_movie, container, false);

        ButterKnife.bind(this, inflate);

        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is created before requestData so the success callback has a list to fill;
        // the callback also checks it for null.
        mMovieListAdapter = new MovieListAdapter(getContext());
        rvMovieList.setAdapter(mMovieListAdapter);

        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackState(AnalyticsState.friend_life_video.value(), null);
        // Lifecycle collection is resumed here and paused again in onPause.
        Config.collectLifecycleData(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }


    //상속 받은 Fragment에 반드시 필요함
    @Override
    public void updateData(Bundle data) {
        // Reloads with the same request; the rows are replaced only if the server returns at least
        // one item.
        requestData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void requestData() {
        showLoading(null);

        MovieApi.getInstance(getActivity()).getUserLifeImageList(memNo, new Api.ApiHandler<List<ItemVideoEdit>>() {
            @Override
            public void onApiSuccess(List<ItemVideoEdit> result) {
                hideLoading();
                // A null or empty result leaves the previous list in place, so a reload that
                // returns nothing does not clear rows already shown.
                if (result != null && result.size() > 0 && mMovieListAdapter != null) {
                    // setList only swaps the list reference, so the full notify that follows is
                    // needed to redraw the rows.
                    mMovieListAdapter.setList(result);
                    mMovieListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onApiError(Exception thr) {
                hideLoading();
                return false;
            }
        });
    }

    private void requestDownloadVideo(String originUrl) {
        // A null or empty URL returns before any loading indicator is shown.
        if (TextUtils.isEmpty(originUrl)) {
            return;
        }
        File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The name uses the current time in milliseconds, so each download gets its own file
        // unless two start in the same millisecond.
        String downloadFile = "/life_" + System.currentTimeMillis() + ".mp4";
        String outPath = downloadDir.getAbsolutePath() + downloadFile;
        showLoading(null);
        // progressHandler is passed to the download call so that progress messages reach it.
        MovieApi.getInstance(getActivity()).downLoadVideo(originUrl, outPath, progressHandler, new Api.ApiHandler<Boolean>() {
            @Override
            public void onApiSuccess(Boolean result) {
                hideLoading();
                Toast.makeText(getActivity(), "다운로드 완료", Toast.LENGTH_SHORT).show();

                // On API 24 and above the StrictMode method is looked up by name and invoked
                // through reflection; if either step fails, the exception is only printed and the
                // viewer intent is still tried.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {

                        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                        m.invoke(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(outPath));
                    intent.setDataAndType(Uri.parse(outPath), "video/*");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onApiError(Exception thr) {
                hideLoading();

                return false;
            }
        });
    }

    /**
     * Created with the no-argument constructor, so it handles messages on the looper of the thread
     * that creates the fragment; for what 0 it copies arg1 and arg2 into local values.
     */
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    long total = msg.arg1;
                    long progress = msg.arg2;
                    break;
            }
        }
    };

    // 목록을 맨 위로 스크롤
    public void scrollTop() {
        rvMovieList.smoothScrollToPosition(0);
    }

    @Override
    public void adjustScroll(int adjustScroll) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {

    }

    //////////////////////////////---------------- Adapter -----------------///////////////////////////////////////////

    public class MovieListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * When the list is empty, every position gets TYPE_NO_DATA, and getItemCount reports 1 so
         * that one placeholder row is shown.
         */
        private final int TYPE_NO_DATA = 0;
        private final int TYPE_LIST = 1;

        /**
         * setList stores the caller's list object itself, so addItems and removeItem then change
         * that same list.
         */
        private List<ItemVideoEdit> mItems = new ArrayList<>();
        private Context mCtx;

        public MovieListAdapter(Context context) {
            this.mCtx = context;
        }

        public void setList(List<ItemVideoEdit> this_items) {
            mItems = this_items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The placeholder row uses the header_user_movie layout.
            if (viewType == TYPE_NO_DATA) {
                return new UserStoryMovieFragment.MovieListAdapter.NoDataViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.header_user_movie, parent, false));
            }

            View view = getLayoutInflater().inflate(R.layout.item_movie_list, parent, false);
            RecyclerView.ViewHolder viewHolder = new UserStoryMovieFragment.MovieListViewHolder(view);
            return viewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            if (mItems != null && mItems.size() > 0) {
                return TYPE_LIST;
            }
            return TYPE_NO_DATA;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof MyStoryAdapter.NoDataViewHolder) {

                ((NoDataViewHolder) holder).itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else if (holder instanceof MovieListViewHolder) {
                // Each video row shows its visibility label, subject, introduction, date,
                // thumbnail and a tap action.
                MovieListViewHolder listViewHolder = (MovieListViewHolder) holder;

                final ItemVideoEdit item = mItems.get(position);

                // Any code other than B02, B03 or B04, null included, shows the same label as B01;
                // putting the constant first keeps equals from failing on null.
                String content_type = UserStoryMovieFragment.this.getString(R.string.story_visible_all);
                if ("B01".equals(item.getOthbcEstbsCd())) {        // 전체
                    content_type = UserStoryMovieFragment.this.getString(R.string.story_visible_all);
                } else if ("B02".equals(item.getOthbcEstbsCd())) {        // 본인
                    content_type = UserStoryMovieFragment.this.getString(R.string.story_visible_only_me);
                } else if ("B03".equals(item.getOthbcEstbsCd())) {        // 일촌맺은친구
                    content_type = UserStoryMovieFragment.this.getString(R.string.story_visible_friend);
                } else if ("B04".equals(item.getOthbcEstbsCd())) {        // 가족
                    content_type = UserStoryMovieFragment.this.getString(R.string.story_visible_family);
                }

                listViewHolder.my_open_type.setText(content_type);

                listViewHolder.tv_subject.setText(item.getSubject());
                listViewHolder.tv_introduction.setText(item.getIntrcn());
                // The creation date is formatted without seconds by TimeUtil.
                listViewHolder.tvMovieDate.setText(TimeUtil.formatTimeWithoutSecond(item.getCretDt()));

                Glide.with(UserStoryMovieFragment.this.getContext())
                        .load(item.getThumbUrl())
                        .into(listViewHolder.ivMainImage);

                // The item is kept on the row view so that the click handler reads the item the
                // recycled row holds at tap time.
                listViewHolder.itemView.setTag(item);
                listViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ItemVideoEdit item = (ItemVideoEdit) view.getTag();
                        // The StrictMode call runs before the URL check, so it happens even for
                        // items without a video URL.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            try {
                                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                                m.invoke(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        String originUrl = item.getVideoUrl();
                        // A tap on an item without a video URL does nothing else.
                        if (!TextUtils.isEmpty(originUrl)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(originUrl));
                            intent.setDataAndType(Uri.parse(originUrl), "video/*");
                            startActivity(intent);
                        }
                    }
                });


                // The status view and option icon are hidden on every row of this list.
                listViewHolder.view_status.setVisibility(View.GONE);
                listViewHolder.iv_option.setVisibility(View.GONE);


            }
        }

        @Override
        public int getItemCount() {
            // For example, no items gives a count of 1 for the placeholder, while 5 items gives 5.
            if (mItems != null && mItems.size() > 0) {
                return mItems.size();
            } else {
                return 1;
            }
        }

        /**
         * Adds to the current list without notifying the RecyclerView; a notify call is needed
         * afterwards for the new rows to appear.
         */
        public void addItems(List<ItemVideoEdit> items) {
            mItems.addAll(items);
        }

        public void removeItem(int position) {
            // The position must be valid for the current list, and every row is rebound
            // afterwards.
            mItems.remove(position);
            notifyDataSetChanged();
        }

        /**
         * Holder for the placeholder row; it keeps no references beyond its item view.
         */
        public class NoDataViewHolder extends RecyclerView.ViewHolder {
            public NoDataViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Holds the child views of a video row, each looked up once by id so binding does not search
     * the layout again.
     */
    class MovieListViewHolder extends RecyclerView.ViewHolder {
        public MLTextView my_open_type;
        public MLTextView tv_subject;
        public MLTextView tv_introduction;
        public ImageView ivMainImage;
        public MLTextView tvMovieDate;
        public ImageView iv_option;
        public View view_status;

        public MovieListViewHolder(View itemView) {
            super(itemView);

            my_open_type = itemView.findViewById(R.id.my_open_type);
            tv_subject = itemView.findViewById(R.id.tv_subject);
            tv_introduction = itemView.findViewById(R.id.tv_introduction);
            ivMainImage = itemView.findViewById(R.id.iv_movie_thumb);
            tvMovieDate = itemView.findViewById(R.id.tv_movie_date);
            iv_option = itemView.findViewById(R.id.iv_option);
            view_status = itemView.findViewById(R.id.view_status);
        }
    }

}
