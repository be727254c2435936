/*
 * Lists the user's story videos, fetched through MovieApi, in a RecyclerView whose first row is a
 * header with a create button and whose other rows are one video each. onActivityCreated builds
 * the adapter and calls requestData. Each successful fetch replaces the adapter's list and redraws
 * it. Row taps and the per-row options popup call back into the fragment's edit, visibility,
 * download and delete methods, and each of these either reloads the list or removes the row. The
 * fragment field mPopupWindow is shared by the adapter, which opens and dismisses it, and by the
 * back-key listener, which closes it first.
 */
package com.belrelor.mls.presentation.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.bumptech.glide.Glide;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.MovieApi;
import com.belrelor.mls.api.model.ItemVideoEdit;
import com.belrelor.mls.presentation.activity.MakeMovieActivity;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.MLButton;
import com.belrelor.mls.presentation.component.MLFrag;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.util.AnalyticsState;
import com.belrelor.mls.util.TimeUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MyStoryMovieFragment extends MLFrag {

    /**
     * Holds the views of the single header row at adapter position 0: the create button and a
     * caption that depends on whether any videos exist.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public MLButton btn_create_movie;
        public MLTextView tv_movie_header;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            btn_create_movie = itemView.findViewById(R.id.btn_create_movie);
            tv_movie_header = itemView.findViewById(R.id.tv_movie_header);
        }
    }

    /**
     * Caches the child views of one video row so that onBindViewHolder can fill them without
     * looking them up again.
     */
    class MovieListViewHolder extends RecyclerView.ViewHolder {
        public MLTextView my_open_type;
        public MLTextView tv_subject;
        public MLTextView tv_introduction;
        public ImageView ivMainImage;
        public MLTextView tvMovieDate;
        public ImageView iv_option;
        public ImageView iv_movie_rander;
        public View view_status;
        public MLTextView tv_status;

        public MovieListViewHolder(View view) {
            super(view);
            my_open_type = view.findViewById(R.id.my_open_type);
            tv_subject = view.findViewById(R.id.tv_subject);
            tv_introduction = view.findViewById(R.id.tv_introduction);
            ivMainImage = view.findViewById(R.id.iv_movie_thumb);
            tvMovieDate = view.findViewById(R.id.tv_movie_date);
            iv_option = view.findViewById(R.id.iv_option);
            iv_movie_rander = view.findViewById(R.id.iv_movie_rander);
            view_status = view.findViewById(R.id.view_status);
            tv_status = view.findViewById(R.id.tv_status);
        }
    }

    /**
     * Asks the system media scanner to index one file through a connect, scan, disconnect sequence
     * driven by the connection callbacks.
     */
    private class DMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

        private MediaScannerConnection mScanner;
        /**
         * Path waiting to be scanned; set by startScan and read once the asynchronous connection
         * is ready.
         */
        private String mFilepath = null;

        public DMediaScanner(Context context) {
            mScanner = new MediaScannerConnection(context, this);
        }

        /**
         * Connecting is asynchronous, so the path is stored first and the scan itself starts in
         * onMediaScannerConnected.
         */
        public void startScan(String filepath) {
            mFilepath = filepath;
            mScanner.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            if (mFilepath != null) {
                String msg = new String(mFilepath);
                mScanner.scanFile(msg, null);
            }
            // Cleared after use so that a later reconnect does not scan the same path again.
            mFilepath = null;
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            // Disconnects once the single requested scan finishes, so each scanner instance
            // handles one file.
            mScanner.disconnect();
        }

    }

    /**
     * Adds the same bottom gap under every row, the header included.
     */
    public static class Divider extends RecyclerView.ItemDecoration {

        private Context context;

        public Divider(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect,
                                   View view,
                                   RecyclerView parent,
                                   RecyclerView.State state) {
            // The gap is read from the dimen_15dp resource on every call, in pixels for the
            // current screen density.
            outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.dimen_15dp);

        }
    }

    /**
     * Adapter positions are shifted by one: position 0 is the header and position n shows
     * mItems.get(n - 1), so getItemCount is always one more than the number of videos.
     */
    public class MovieListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public static final int VIEW_TYPE_HEADER = 0;
        public static final int VIEW_TYPE_CONTENT = 1;
        /**
         * Starts empty so that the header can be bound and the item count is 1 before the first
         * fetch arrives.
         */
        private List<ItemVideoEdit> mItems = new ArrayList<>();
        private Context mCtx;
        /**
         * Shared by the four popup entries; each view carries the mItems index in its tag, set in
         * morePopup, and the view id chooses the action.
         */
        private View.OnClickListener popupItemClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The tag is already an mItems index (adapter position minus one), so it is used
                // directly without a header offset.
                int position = (int) v.getTag();

                switch (v.getId()) {
                    case R.id.tv_modify_title:
                        modVideo(mItems.get(position));
                        break;
                    case R.id.tv_open_type:
                        settingOpenTypeDialog(mItems.get(position).getLifeImageNo(), mItems.get(position).getOthbcEstbsCd());
                        break;
                    case R.id.tv_remove_title:
                        requestRemoveData(mItems.get(position), position);
                        break;
                    case R.id.tv_download:
                        downLoadPopup(mItems.get(position).getVideoUrl());
                        break;
                }
                // The popup is dismissed after every entry, including the ones that open a dialog
                // or start a request.
                mPopupWindow.dismiss();
            }
        };

        public MovieListAdapter(Context context) {
            mCtx = context;
        }

        /**
         * Replaces the list reference rather than merging, and does not notify; requestData calls
         * notifyDataSetChanged itself after this.
         */
        public void setList(List<ItemVideoEdit> list) {
            mItems = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Only VIEW_TYPE_HEADER gets the header layout; every other type falls through to a
            // video row.
            if (viewType == VIEW_TYPE_HEADER) {
                View view = getLayoutInflater().inflate(R.layout.header_my_movie, parent, false);
                return new HeaderViewHolder(view);
            }

            View view = getLayoutInflater().inflate(R.layout.item_movie_list, parent, false);
            return new MovieListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder.getItemViewType() == VIEW_TYPE_HEADER) {
                HeaderViewHolder vHolder = (HeaderViewHolder) holder;
                // The header caption depends on whether any videos exist, so it must be rebound
                // whenever the list changes.
                if (mItems.size() > 0) {
                    vHolder.tv_movie_header.setText(getResources().getString(R.string.movie_ment));
                } else {
                    vHolder.tv_movie_header.setText(getResources().getString(R.string.movie_no_data));
                }

                vHolder.btn_create_movie.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goCreateMovie();
                    }
                });
            } else {
                MovieListViewHolder vHolder = (MovieListViewHolder) holder;
                // Converts the adapter position to a list index; for example position 3 shows
                // mItems.get(2).
                final ItemVideoEdit movieModel = mItems.get(position - 1);


                // Unknown or null visibility codes fall back to the same label as B01, because the
                // default is set before the checks.
                String openTypeName = getString(R.string.story_visible_all);
                if ("B01".equals(movieModel.getOthbcEstbsCd())) {
                    openTypeName = getString(R.string.story_visible_all);
                } else if ("B02".equals(movieModel.getOthbcEstbsCd())) {
                    openTypeName = getString(R.string.story_visible_only_me);
                } else if ("B03".equals(movieModel.getOthbcEstbsCd())) {
                    openTypeName = getString(R.string.story_visible_friend);
                } else if ("B04".equals(movieModel.getOthbcEstbsCd())) {
                    openTypeName = getString(R.string.story_visible_family);
                }
                vHolder.my_open_type.setText(openTypeName);

                vHolder.tv_subject.setText(movieModel.getSubject());
                vHolder.tv_introduction.setText(movieModel.getIntrcn());
                vHolder.tvMovieDate.setText(TimeUtil.formatTimeWithoutSecond(movieModel.getCretDt()));
                // The thumbnail is loaded on every bind so that a recycled row does not keep the
                // previous row's image.
                Glide.with(getContext()).load(movieModel.getThumbUrl()).into(vHolder.ivMainImage);
                // Encoding status "Y" makes the row playable and gives it the full options menu;
                // any other status shows a status overlay instead.
                if ("Y".equals(movieModel.getEncdSttus())) {
                    // With no thumbnail URL the row is marked as a text video with its own
                    // placeholder; otherwise the overlay views are hidden because a recycled row
                    // may have left them visible.
                    if (TextUtils.isEmpty(movieModel.getThumbUrl())) {
                        vHolder.iv_movie_rander.setBackgroundResource(R.drawable.movie_thumb_txt);
                        vHolder.view_status.setVisibility(View.VISIBLE);
                        vHolder.tv_status.setVisibility(View.VISIBLE);
                        vHolder.tv_status.setText("텍스트 영상");
                    } else {
                        vHolder.view_status.setVisibility(View.GONE);
                        vHolder.tv_status.setVisibility(View.GONE);
                    }

                    vHolder.iv_option.setImageResource(R.drawable.btn_more);
                    // Stores the mItems index rather than the adapter position, matching what
                    // popupItemClickListener expects.
                    vHolder.iv_option.setTag(position - 1);
                    vHolder.iv_option.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = (int) v.getTag();
                            morePopup(vHolder, position, movieModel.getEncdSttus());
                        }
                    });
                    vHolder.itemView.setTag(movieModel);
                    // The model is read back from the tag at click time, so the listener always
                    // plays the item most recently bound to this view.
                    vHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ItemVideoEdit model = (ItemVideoEdit) v.getTag();
                            // On API 24 and later, StrictMode rejects file-scheme URIs sent to
                            // other apps; the hidden method, called by reflection, turns that
                            // check off. A failure is only printed.
                            if (Build.VERSION.SDK_INT >= 24) {
                                try {
                                    Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                                    m.invoke(null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            String filePath = model.getVideoUrl();
                            if (!TextUtils.isEmpty(filePath)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(filePath));
                                intent.setDataAndType(Uri.parse(filePath), "video/*");
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    // Every status other than "Y" shows the overlay, and tapping the row only
                    // shows an information dialog instead of playing.
                    vHolder.view_status.setVisibility(View.VISIBLE);
                    vHolder.tv_status.setVisibility(View.VISIBLE);
                    vHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new CommonDialog.Builder(getActivity())
                                    .setMessage(R.string.make_movie_popup_status_encoding)
                                    .setPositiveButton(getString(R.string.confirm), null)
                                    .show();
                        }
                    });
                    vHolder.iv_option.setImageResource(R.drawable.btn_more_g);
                    // Status "E" keeps the options popup, which then hides the download entry, and
                    // shows the failure image and text.
                    if ("E".equals(movieModel.getEncdSttus())) {
                        vHolder.iv_option.setTag(position - 1);
                        vHolder.iv_option.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int position = (int) v.getTag();
                                morePopup(vHolder, position, movieModel.getEncdSttus());
                            }
                        });
                        vHolder.iv_movie_rander.setBackgroundResource(R.drawable.movie_thumb_fail);
                        vHolder.tv_status.setText("영상 인코딩 실패");
                    } else {
                        // Any remaining status clears the options listener so that a recycled row
                        // cannot open a menu for a video that is still encoding.
                        vHolder.iv_option.setOnClickListener(null);
                        vHolder.iv_movie_rander.setBackgroundResource(R.drawable.movie_thumb_film);
                        vHolder.tv_status.setText("영상 인코딩중...");
                    }
                }
            }
        }

        /**
         * Builds a new popup each time from view_popup_movie_list and anchors it to the row's
         * option icon, tagging every entry with pos so the shared listener can find the item.
         */
        private void morePopup(final RecyclerView.ViewHolder holder, int pos, String encdSttus) {
            // At most one popup is open at a time; a tap while one is showing is ignored.
            if (mPopupWindow != null && mPopupWindow.isShowing()) return;

            MovieListViewHolder mHolder = (MovieListViewHolder) holder;
            LayoutInflater layoutInflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.view_popup_movie_list, null);

            MLTextView tv_modify_title = popupView.findViewById(R.id.tv_modify_title);
            tv_modify_title.setTag(pos);
            tv_modify_title.setOnClickListener(popupItemClickListener);

            MLTextView tv_open_type = popupView.findViewById(R.id.tv_open_type);
            tv_open_type.setTag(pos);
            tv_open_type.setOnClickListener(popupItemClickListener);

            MLTextView tv_download = popupView.findViewById(R.id.tv_download);
            tv_download.setTag(pos);
            tv_download.setOnClickListener(popupItemClickListener);

            MLTextView tv_remove_title = popupView.findViewById(R.id.tv_remove_title);
            tv_remove_title.setTag(pos);
            tv_remove_title.setOnClickListener(popupItemClickListener);

            // A video whose encoding failed has no file to fetch, so its popup has no download
            // entry.
            if ("E".equals(encdSttus)) {
                tv_download.setVisibility(View.GONE);
            }

            // Stored in the fragment field so that the back-key listener in onViewCreated can
            // dismiss it.
            mPopupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setBackgroundDrawable(null);
            mPopupWindow.setWidth(getResources().getDimensionPixelSize(R.dimen.drop_down_width));
            // On API 19 and later, an outside-touchable, non-focusable popup with a transparent
            // background closes itself on outside taps and can be aligned to the anchor's end
            // edge.
            if (android.os.Build.VERSION.SDK_INT >= 19) {
                mPopupWindow.setFocusable(false);
                mPopupWindow.setTouchable(true);
                mPopupWindow.setOutsideTouchable(true);
                mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
                // The negative y offset raises the popup by half the icon's height, so it overlaps
                // the icon instead of opening fully below it.
                mPopupWindow.showAsDropDown(mHolder.iv_option, 0, -(mHolder.iv_option.getHeight() / 2), Gravity.END);
            } else {
                // The gravity overload is not used on this branch, so the popup aligns to the
                // anchor's start edge, and outside touches are handled by the interceptor below.
                mPopupWindow.showAsDropDown(mHolder.iv_option, 0, -(mHolder.iv_option.getHeight() / 2));

                // Dismiss the popup on touches outside of it
                mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                            mPopupWindow.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
            }
        }

        /**
         * Counts only videos, without the header row; goCreateMovie uses it for the upload limit.
         */
        public int getVideoCount() {
            return mItems.size();
        }

        @Override
        public int getItemCount() {
            // The extra row is the header, so an empty list still gives one row.
            return mItems.size() + 1;
        }

        public void addItem(ItemVideoEdit model) {
            mItems.add(model);
        }

        public void addItems(List<ItemVideoEdit> list) {
            mItems.addAll(list);
        }

        /**
         * Takes an mItems index and redraws all rows, since every adapter position after it moves
         * by one.
         */
        public void removeItem(int position) {
            mItems.remove(position);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Only the first position is the header.
            if (position == 0) {
                return VIEW_TYPE_HEADER;
            } else {
                return VIEW_TYPE_CONTENT;
            }
        }
    }

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request codes that tell the activity results and permission callbacks apart.
     */
    private final int REQ_VIDEO_CREATE = 4544;
    private final int REQ_VIDEO_MODIFY = 4545;
    private final int REQ_PERMISSION_WRITE_MODIFY = 7477;
    private final int REQ_PERMISSION_WRITE_DOWNLOAD = 7478;

    private String mParam1;
    private String mParam2;
    @BindView(R.id.rv_movie_list)
    public RecyclerView rvMovieList;
    private MovieListAdapter mMovieListAdapter;
    /**
     * Owned by the fragment but created in MovieListAdapter.morePopup; it stays null until the
     * first popup opens.
     */
    private PopupWindow mPopupWindow;

    public MyStoryMovieFragment() {
        // Required empty public constructor
    }

    /**
     * Logs download progress when a message with what 0 arrives, with arg1 the total and arg2 the
     * current amount; other messages are ignored. The no-argument Handler uses the looper of the
     * thread that creates the fragment.
     */
    Handler progressHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int total = msg.arg1;
                int current = msg.arg2;
                Log.e("JYJ_LOG", current + "/" + total);
            }
        }
    };

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyStoryMovieFragment.
     */
    public static MyStoryMovieFragment newInstance(String param1, String param2) {
        MyStoryMovieFragment fragment = new MyStoryMovieFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_story_movie, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view must be focusable and hold focus, otherwise its key listener never
        // receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back only closes an open options popup; otherwise it returns false and normal
                // back handling runs.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports this screen to Adobe analytics each time it resumes; lifecycle collection is
        // paired with the pause call in onPause.
        Analytics.trackState(AnalyticsState.mystory_life_video.value(), null);
        Config.collectLifecycleData(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before requestData, whose callback skips the update if the
        // adapter is null.
        mMovieListAdapter = new MovieListAdapter(getContext());
        rvMovieList.addItemDecoration(new Divider(getActivity()));
        rvMovieList.setAdapter(mMovieListAdapter);
        requestData();
    }

    @Override
    public void updateData(Bundle bundle) {
        requestData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Shows the loading indicator, fetches the full video list and hands it to the adapter; the
     * list is replaced on success and left as it was on error.
     */
    private void requestData() {
        showLoading(null);
        MovieApi.getInstance(getActivity()).getLifeImageList(new Api.ApiHandler<List<ItemVideoEdit>>() {
            @Override
            public void onApiSuccess(List<ItemVideoEdit> list) {
                hideLoading();
                // Guards against a callback that arrives before the adapter exists.
                if (mMovieListAdapter != null) {
                    mMovieListAdapter.setList(list);
                    mMovieListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onApiError(Exception e) {
                hideLoading();
                return false;
            }
        });
    }

    /**
     * Asks for confirmation, deletes the video on the server and removes its row locally without a
     * reload; position is an mItems index.
     */
    private void requestRemoveData(final ItemVideoEdit model, final int position) {
        new CommonDialog.Builder(getActivity())
                .setMessage(R.string.make_movie_popup_remove)
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading(null);
                        MovieApi.getInstance(getActivity()).rmvLifeImage(model.getLifeImageNo(), new Api.ApiHandler<Boolean>() {
                            @Override
                            public void onApiSuccess(Boolean aBoolean) {
                                hideLoading();
                                // The local row is removed only after the server reports success.
                                if (mMovieListAdapter != null && position < mMovieListAdapter.getItemCount()) {
                                    mMovieListAdapter.removeItem(position);
                                    Toast.makeText(getActivity(), "영상이 삭제 되었습니다.", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public boolean onApiError(Exception e) {
                                hideLoading();
                                return false;
                            }
                        });
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }


    /**
     * Checks write permission before the data-usage warning; without it only the permission
     * request is made and nothing downloads in this call.
     */
    private void downLoadPopup(final String url) {
        if (hasPermissions()) {
            new CommonDialog.Builder(getActivity())
                    .setMessage(R.string.make_movie_popup_data_warning)
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestDownloadVideo(url);
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), null)
                    .show();
        } else {
            dialogPermissionExecute();
        }
    }

    /**
     * Saves the video under the app-specific external Downloads folder with a time-stamped name,
     * then has it indexed so it appears in the gallery.
     */
    private void requestDownloadVideo(String url) {
        if (TextUtils.isEmpty(url)) return;

        // The app-specific external directory is used, and the file name is built from the current
        // time in milliseconds, for example life_1700000000000.mp4.
        File localFileDir = getActivity().getBaseContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String fileName = "/life_" + System.currentTimeMillis() + ".mp4";
        final String outputFile = localFileDir.getAbsolutePath() + fileName;

        showLoading(null);
        // progressHandler is passed so progress can be reported back on the handler's thread while
        // the file is written to outputFile.
        MovieApi.getInstance(getActivity()).downLoadVideo(url, outputFile, progressHandler, new Api.ApiHandler<Boolean>() {

            @Override
            public void onApiSuccess(Boolean aBoolean) {
                hideLoading();
                Toast.makeText(getActivity(), "영상을 저장하였습니다. 갤러리에서 확인 가능합니다.", Toast.LENGTH_SHORT).show();
                // Media scanning runs only after a successful download, so the scanner never sees
                // a partial file.
                saveVideoMediaScan(getActivity(), outputFile);
            }

            @Override
            public boolean onApiError(Exception e) {
                hideLoading();
                return false;
            }
        });
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {

    }

    @Override
    public void adjustScroll(int scrollHeight) {

    }

    public void scrollTop() {
        // Position 0 is the header row, so this scrolls to the very top of the list.
        rvMovieList.smoothScrollToPosition(0);
    }

    private void goCreateMovie() {
        // At most five videos may exist; with five or more listed the user gets a dialog instead
        // of the creation screen.
        if (mMovieListAdapter.getVideoCount() < 5) {
            Intent intent = new Intent(getActivity(), MakeMovieActivity.class);
            startActivityForResult(intent, REQ_VIDEO_CREATE);
        } else {
            new CommonDialog.Builder(getActivity())
                    .setMessage(R.string.make_movie_popup_max_movie)
                    .setPositiveButton(getString(R.string.confirm), null)
                    .show();
        }
    }

    /**
     * Opens the creation screen in edit mode with the video and its slides; without write
     * permission it only asks for it and opens nothing.
     */
    private void modVideo(ItemVideoEdit model) {
        if (hasPermissions()) {
            Intent intent = new Intent(getActivity(), MakeMovieActivity.class);
            intent.putExtra(ItemVideoEdit.class.getName(), model);
            // The slide list is copied into an ArrayList because the parcelable-list extra
            // requires that type.
            intent.putParcelableArrayListExtra(ItemVideoEdit.ItemVideoEditList.class.getName(), new ArrayList<>(model.getSlideInfo()));
            startActivityForResult(intent, REQ_VIDEO_MODIFY);
        } else {
            dialogPermissionExecute();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a cancelled screen, leaves the list untouched.
        if (resultCode == 2 || resultCode == 3) { // 등록, 수정 후 리스트 갱신
            if (resultCode == 2) {
                try {
                    // Result code 2 alone also reports an Adjust event; an exception there is
                    // printed and does not stop the refresh below.
                    com.adjust.sdk.AdjustEvent adjustEvent = new AdjustEvent("ljrmce");
                    Adjust.trackEvent(adjustEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            requestData();
        }
    }

    /**
     * Returns false at the first permission that is not granted, and true only if all in the array
     * are granted.
     */
    public boolean hasPermissions() {
        int res = 0;
        String[] allPermissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        for (String perms : allPermissions) {
            res = ContextCompat.checkSelfPermission(getActivity(), perms);
            if (!(res == PackageManager.PERMISSION_GRANTED)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests the permission only while it is still missing, so calling this again after it is
     * granted does nothing.
     */
    private void dialogPermissionExecute() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_PERMISSION_WRITE_MODIFY);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (0 < grantResults.length) {

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            }
        }
    }

    // Makes the saved video visible to the media store (gallery)
    public void saveVideoMediaScan(Context context, String fileName) {
        File file = new File(fileName);
        // On API 19 and later a scanner connection indexes the single file; older versions fall
        // back to a media-mounted broadcast with a file URI.
        if (Build.VERSION.SDK_INT >= 19) {
            DMediaScanner scanner = new DMediaScanner(context);
            scanner.startScan(file.getAbsolutePath());
        } else {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + file.getAbsolutePath())));
        }
    }

    /**
     * Opens the visibility picker preset to the video's current code; when the user confirms, the
     * new code is sent to the server and the whole list is fetched again.
     */
    private void settingOpenTypeDialog(final int lifeImageNo, String others) {
        PopupOpenTypeFragment fragment = PopupOpenTypeFragment.newInstance(others);
        fragment.setmConfirmListener(new PopupOpenTypeFragment.ConfirmListener() {
            @Override
            public void onConfirm(String type) {
                showLoading(null);
                MovieApi.getInstance(getActivity()).modLifeImageOthbcEstbs(lifeImageNo, type, new Api.ApiHandler<Boolean>() {
                    @Override
                    public void onApiSuccess(Boolean aBoolean) {
                        Toast.makeText(getActivity(), "변경 되었습니다", Toast.LENGTH_SHORT).show();
                        hideLoading();
                        // Reloading the list afterwards makes the row's visibility label show the
                        // new code.
                        requestData();
                    }

                    @Override
                    public boolean onApiError(Exception e) {
                        hideLoading();
                        return false;
                    }
                });
            }
        });

        // Shown through the fragment manager with the tag "Popup", so the picker is a separate
        // fragment on top of this screen.
        fragment.show(getFragmentManager(), "Popup");
    }
}
