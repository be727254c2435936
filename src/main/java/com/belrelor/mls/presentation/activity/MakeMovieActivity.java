/*
 * Runs a two-page flow that builds a slide video: page 0 collects the subject, introduction,
 * background music and visibility code, and page 1 collects the slides. On register, each slide
 * that is not type "C" is drawn into an off-screen capture layout and saved as a 1280x720 JPEG.
 * Both the original and the rendered image are then uploaded on parallel threads, and the video is
 * created or modified through MovieApi. In edit mode, the intent's data is handed to the fragments
 * as they report ready, and the remote images are first downloaded one at a time. All of this
 * state lives in itemVideoEdit.
 */
package com.belrelor.mls.presentation.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.google.android.material.appbar.AppBarLayout;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.MovieApi;
import com.belrelor.mls.api.impl.UploadApi;
import com.belrelor.mls.api.model.ItemVideoEdit;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.contract.IFragmentLoadCompleteListener;
import com.belrelor.mls.presentation.fragment.MovieAddFragment;
import com.belrelor.mls.presentation.fragment.MovieSettingFragment;
import com.belrelor.mls.util.AnalyticsState;
import com.belrelor.mls.util.CustomViewPager;
import com.belrelor.mls.util.Log.LogMLS;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.Vector;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * Each fragment reports through IFragmentLoadCompleteListener when its view exists, so the
 * activity feeds it intent data only once it can accept it.
 */
public class MakeMovieActivity extends SuperActivity implements IFragmentLoadCompleteListener {
    /**
     * These indices match the order in which initViewPager adds the fragments, and the code also
     * uses them as literal 0 and 1.
     */
    public static final int INDEX_FRAGMENT_SETTINGS = 0;
    public static final int INDEX_FRAGMENT_ADD_PICTURE = 1;
    private CommonTitlebar commonToolbar;
    private CustomViewPager viewpager;
    private PagerAdapter mPagerAdapter;
    private MLTextView mStepTitleTxt;
    private MLTextView mSettingMovieStepTxt;
    private MLTextView mAddMovieStepTxt;
    private MLTextView btn_register;
    private View llh_register;
    private AppBarLayout appbar;

    /**
     * Holds the video being built and the state shared by every step. It is null until
     * completeCreateView finds an edit extra or the first register press on page 0 creates it.
     */
    private ItemVideoEdit itemVideoEdit;
    /**
     * Set by initResizeImgPath with a trailing slash, so that saved file names can be appended
     * directly.
     */
    private String resizeImageSavePath;
    /**
     * Assigned by initDownLoadImgPath only when write-storage permission is not denied.
     */
    private String downloadImageSavePath;
    private ImageView capture_image_view;
    /**
     * This overlay inside capture_layout is shown for "B" slides and hidden for "A" slides before
     * each capture.
     */
    private ImageView cupture_subtitle_view;
    /**
     * The drawing cache of this view becomes the rendered slide image. Its size comes from
     * getCaptureSize.
     */
    private FrameLayout capture_layout;

    /**
     * Becomes true only when the intent carries an ItemVideoEdit. requestMakeVideo then chooses
     * modLifeImage instead of setLifeImage.
     */
    private boolean isEditMode = false;
    /**
     * Caps the number of upload threads. When there are more items than this, they are split
     * round-robin across exactly this many threads.
     */
    private final int THREAD_COUNT = 5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initViewPager, because it assigns the viewpager field that
        // initViewPager configures.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_movie);
        initView();
        initViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracks the page state on every resume. Lifecycle collection starts here and is paused
        // again in onPause.
        Analytics.trackState(AnalyticsState.mystory_make_life_video.value(), null);
        Config.collectLifecycleData(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }
    private void initView() {
        commonToolbar = findViewById(R.id.commonToolbar);
        // The toolbar back button on page 1 jumps straight to page 0. It skips the fragment back
        // handling, scroll reset and app bar expansion that onBackPressed performs.
        commonToolbar.setTitleBarListener(new CommonTitlebar.TitleBarListener() {
            @Override
            public void onTitleEndBtnPressed() {
            }

            @Override
            public void onTitleInnerBtnPressed() {

            }

            @Override
            public void onTitleBackPressed() {
                if (viewpager != null) {
                    if (viewpager.getCurrentItem() == 0) {
                        // On page 0 this leads to the confirmation dialog in finishDialog.
                        onBackPressed();
                    } else {
                        viewpager.setCurrentItem(0);

                    }
                }
            }
        });
        capture_image_view = (ImageView) findViewById(R.id.capture_image_view);
        capture_layout = (FrameLayout) findViewById(R.id.capture_layout);
        cupture_subtitle_view = (ImageView) findViewById(R.id.cupture_subtitle_view);
        // Needs capture_layout, which is assigned just above.
        initCaptureImageViewSize();

        llh_register = findViewById(R.id.llh_register);
        viewpager = (CustomViewPager) findViewById(R.id.make_movie_viewpager);
        mStepTitleTxt = (MLTextView) findViewById(R.id.step_title_txt);
        mSettingMovieStepTxt = (MLTextView) findViewById(R.id.setting_movie_txt);
        mAddMovieStepTxt = (MLTextView) findViewById(R.id.add_movie_txt);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        btn_register = (MLTextView) findViewById(R.id.btn_register);
        btn_register.setOnClickListener(registBtnOnClickListener);

        // The initial indicator, title and button text mirror what onPageSelected sets for page 0.
        mStepTitleTxt.setText(getString(R.string.make_movie_setting_title));
        mSettingMovieStepTxt.setSelected(true);
        mAddMovieStepTxt.setSelected(false);
        btn_register.setText("다음");
    }

    /**
     * viewpager 설정
     */
    private void initViewPager() {
        // The list order fixes the page positions: settings at 0, add picture at 1.
        List<Fragment> fragments = new Vector<>();
        fragments.add(new MovieSettingFragment());
        fragments.add(new MovieAddFragment());

        mPagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(mPagerAdapter);
        // With paging disabled, pages change only through setCurrentItem, called by the register
        // button, the toolbar back button and onBackPressed.
        viewpager.setPagingEnabled(false);
        viewpager.addOnPageChangeListener(onPageChangeListener);
        viewpager.setPagingEnabled(false);
    }

    @Override
    public void completeCreateView(int index) {
        // In edit mode the settings fragment gets the parcelled ItemVideoEdit. The add fragment's
        // slides are appended to that same object, so this path expects index 0 to be reported
        // before index 1.
        if (index == INDEX_FRAGMENT_SETTINGS && getIntent().hasExtra(ItemVideoEdit.class.getName())) {
            itemVideoEdit = getIntent().getExtras().getParcelable(ItemVideoEdit.class.getName());
            ((MovieSettingFragment) ((PagerAdapter) viewpager.getAdapter()).getItem(index)).setItemVideoEdit(itemVideoEdit);
            isEditMode = true;
        }
        if (index == INDEX_FRAGMENT_ADD_PICTURE && getIntent().hasExtra(ItemVideoEdit.ItemVideoEditList.class.getName())) {
            ArrayList<ItemVideoEdit.ItemVideoEditList> slideInfoList = getIntent().getParcelableArrayListExtra(ItemVideoEdit.ItemVideoEditList.class.getName());
            // The parcelled slides are appended to the existing slide list, then their images are
            // fetched so the add fragment can show local files.
            itemVideoEdit.getSlideInfo().addAll(slideInfoList);
            downLoadImages();
        }
    }

    /**
     * The argument is used as a background resource id, e.g. R.color.white when page 0 is
     * selected.
     */
    public void changeBtnBg(int visible) {
        llh_register.setBackgroundResource(visible);
    }

    public void setEnableRegisterBtn(boolean isEnable) {
        btn_register.setEnabled(isEnable);
    }

    /**
     * Keeps the step indicators, the button text and the toolbar title in step with the selected
     * page, and asks the fragment on that page to refresh.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            Fragment targetFragment = ((PagerAdapter) viewpager.getAdapter()).getItem(i);
            if (targetFragment != null) {
                if (targetFragment instanceof MovieSettingFragment) {
                    ((MovieSettingFragment) targetFragment).update();
                    changeBtnBg(R.color.white);
                    btn_register.setText("다음");
                    mSettingMovieStepTxt.setSelected(true);
                    mAddMovieStepTxt.setSelected(false);

                } else if (targetFragment instanceof MovieAddFragment) {
                    ((MovieAddFragment) targetFragment).update();
                    btn_register.setText("등록");
                    mSettingMovieStepTxt.setSelected(false);
                    mAddMovieStepTxt.setSelected(true);
                }
            }
            // The title comes from the adapter's list: position 0 uses make_movie_add_title and
            // position 1 uses make_movie_setting_title.
            mStepTitleTxt.setText(mPagerAdapter.getPageTitle(i));
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    /**
     * On page 0 the button validates the settings and moves on. On page 1 it asks for two
     * confirmations and then starts registration.
     */
    private View.OnClickListener registBtnOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Fragments can disable the button through setEnableRegisterBtn, and a disabled button
            // does nothing here.
            if (!btn_register.isEnabled()) {
                return;
            }
            int position = viewpager.getCurrentItem();
            final Fragment fragment = ((PagerAdapter) viewpager.getAdapter()).getItem(position);
            if (fragment instanceof MovieSettingFragment) {
                MovieSettingFragment settingFragment = (MovieSettingFragment) fragment;
                // Music preview is stopped before leaving the settings page.
                settingFragment.onStopMusic();
                ItemVideoEdit settingItem = settingFragment.getItemVideoEdit();
                if (settingItem != null) {
                    // only Hangul, alphanumerics and common symbols are allowed (no emoji)
                    Pattern pattern = Pattern.compile("(^[\\\\s\u3131-\u314e\u314f-\u31630-9a-zA-Z\uac00-\ud7a3.,\" \"<>?/'\\\"~*&(){}|_`:;!@#$%^*+=\\\\-\\\\[\\\\]\\\\\\\\\u318d]*$)");
                    // The subject and introduction are checked separately. The first one that
                    // fails shows a toast and keeps the user on page 0. A null value skips its
                    // check.
                    if (settingItem.getSubject() != null
                            && !pattern.matcher(settingItem.getSubject().toString()).matches()) {
                        Toast.makeText(MakeMovieActivity.this, "이모지 getSubject 입력은 지원되지 않는 기능입니다.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (settingItem.getIntrcn() != null
                            && !pattern.matcher(settingItem.getIntrcn().toString()).matches()) {
                        Toast.makeText(MakeMovieActivity.this, "이모지 getIntrcn 입력은 지원되지 않는 기능입니다.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // In new-video mode this is where itemVideoEdit is first created. In edit mode the
                // parcelled object is reused, so its lifeImageNo and slides are kept.
                if (itemVideoEdit == null) {
                    itemVideoEdit = new ItemVideoEdit();
                }
                itemVideoEdit.setSubject(settingItem.getSubject());
                itemVideoEdit.setIntrcn(settingItem.getIntrcn());
                itemVideoEdit.setBgm(settingItem.getBgm());
                itemVideoEdit.setOthbcEstbsCd(settingItem.getOthbcEstbsCd());
                // Switching to page 1 fires onPageSelected, which refreshes the add fragment and
                // changes the button text.
                viewpager.setCurrentItem(1);
            } else if (fragment instanceof MovieAddFragment) {
                // registerVideo runs only after the first dialog and then the second dialog are
                // both confirmed. Cancel on the first dialog ends the flow.
                new CommonDialog.Builder(MakeMovieActivity.this)
                        .setMessage(R.string.make_movie_popup_register_video_1)
                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                new CommonDialog.Builder(MakeMovieActivity.this)
                                        .setMessage(R.string.make_movie_popup_register_video_2)
                                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                registerVideo(fragment);
                                            }
                                        }).show();
                            }
                        }).setNegativeButton(getString(R.string.cancel), null).show();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Holds a fixed list of fragment instances. getItem returns those same objects, so the
     * activity can cast them and call their methods directly.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        private List<String> toolBarTitleList;
        private List<Fragment> fragments;

        public PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            toolBarTitleList = new ArrayList<>();
            this.fragments = fragments;
            toolBarTitleList.add(getResources().getString(R.string.make_movie_add_title));
            toolBarTitleList.add(getResources().getString(R.string.make_movie_setting_title));
        }

        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public long getItemId(int position) {

            return super.getItemId(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return super.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the ViewPager to re-instantiate every item whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return toolBarTitleList.get(position);
        }

        /**
         * Removes all held fragments in a single transaction.
         */
        public void destroy() {
            if (fragments != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : fragments) {
                    ft.remove(fragment);
                }
                ft.commit();
            }
        }
    }

    @Override
    public void keyboardHidden(Context mC, EditText mV) {
        super.keyboardHidden(mC, mV);
    }

    @Override
    public void keyboardHidden(Context mC, View mV) {
        super.keyboardHidden(mC, mV);
    }

    /**
     * Asks before leaving page 0. Only the positive button finishes the activity.
     */
    private void finishDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setMessage(getString(R.string.make_movie_cancel_warrning));
        builder.setPositiveButton(R.string.confirm,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // Page 0 asks for confirmation before closing. Page 1 lets the add fragment handle back,
        // resets its scroll and the app bar, and returns to page 0.
        int position = viewpager.getCurrentItem();
        if (position == 0) {
            finishDialog();
        } else if (position == 1) {
            Fragment fragment = ((PagerAdapter) viewpager.getAdapter()).getItem(1);
            if (fragment instanceof MovieAddFragment) {
                ((MovieAddFragment) fragment).onBackPressed();
            }
            ((MovieAddFragment) fragment).scrollTop();
            appbar.setExpanded(true);
            viewpager.setCurrentItem(position - 1);
        }
    }

    private void registerVideo(Fragment fragment) {
        // Returns without starting anything when there are no slides. Otherwise the fragment's
        // list replaces the slide info before capture.
        MovieAddFragment targetFragment = (MovieAddFragment) fragment;
        List<ItemVideoEdit.ItemVideoEditList> slideInfos = targetFragment.getItemVideoEditList();
        if (slideInfos.size() == 0) {
            return;
        } else {
            itemVideoEdit.setSlideInfo(slideInfos);
        }
        showLoadingDialog(null);
        // The Handler is bound to the looper of the dialog click, which is the main thread. The
        // capture starts 200 ms after the loading dialog is requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onCaptureBitmap();
            }
        },200);
    }

    private void initResizeImgPath() {
        // The folder sits under the app's external files directory. mkdir creates only the last
        // level of the path.
        resizeImageSavePath = getExternalFilesDir(null).getAbsolutePath() + "/.captureImage/";
        File file = new File(resizeImageSavePath);
        if (!file.exists()) {
            file.mkdir();
        } else {
            // An existing folder is emptied, so it holds only the captures from this registration.
            File[] files = file.listFiles();
            for (File f : files) {
                f.delete();
            }
        }
    }

    private void initDownLoadImgPath() {
        // Without write permission the method returns before setting downloadImageSavePath or
        // preparing the folder.
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission == PackageManager.PERMISSION_DENIED) {
            return;
        }
        downloadImageSavePath = getExternalFilesDir(null).getAbsolutePath() + "/.download_edit/";
        File file = new File(downloadImageSavePath);
        if (!file.exists()) {
            file.mkdir();
        } else {
            File[] files = file.listFiles();
            for (File f : files) {
                f.delete();
            }
        }
    }


    /**
     * capture화면 size 재설정
     */
    private void initCaptureImageViewSize() {
        // Example: on a device 1080 px wide, the capture layout becomes 1080x607.
        int[] data = getCaptureSize();
        int width = data[0];
        int height = data[1];
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        capture_layout.setLayoutParams(layoutParams);
    }

    private void onCaptureBitmap() {
        // The worker thread immediately posts the whole loop back to the UI thread, so all view
        // updates and captures happen on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initResizeImgPath();
                        List<ItemVideoEdit.ItemVideoEditList> slideInfoList = itemVideoEdit.getSlideInfo();
                        for (int i = 0; i < slideInfoList.size(); i++) {
                            // getImgUrl is decoded as a local file path, so the slides must
                            // already point at files on the device.
                            Bitmap bitmap = BitmapFactory.decodeFile(slideInfoList.get(i).getImgUrl());
                            // "A" and "B" slides set the overlay visibility. A "C" slide is
                            // skipped and gets no edit image. Any other type keeps the visibility
                            // left by the previous slide.
                            if ("A".equals(slideInfoList.get(i).getSlideType())) {
                                //제목없는 화면
                                cupture_subtitle_view.setVisibility(View.GONE);
                            } else if ("B".equals(slideInfoList.get(i).getSlideType())) {
                                //제목있는 화면
                                cupture_subtitle_view.setVisibility(View.VISIBLE);
                            } else if ("C".equals(slideInfoList.get(i).getSlideType())) {
                                continue;
                            }
                            capture_image_view.setImageBitmap(bitmap);
                            // The cache is enabled before and disabled after each slide, so every
                            // capture reflects the bitmap set just above.
                            capture_layout.setDrawingCacheEnabled(true);
                            capture_layout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                            Bitmap cache = capture_layout.getDrawingCache(true);

                            if(cache!=null) {
                                // The cache bitmap belongs to the view and is released when the
                                // cache is disabled, so an independent copy is saved instead.
                                Bitmap resizeBitmap = Bitmap.createBitmap(cache);
                                ResultData resultData = saveResultImage(resizeBitmap);
                                if (resultData.isSuccess()) {
                                    // On success the result message carries only the file name,
                                    // which is joined to the folder path here.
                                    String imagePath = resizeImageSavePath + resultData.getMessage();
                                    slideInfoList.get(i).setEditImgUrl(imagePath);
                                } else {
                                    // On failure the slide's edit image URL is left as it was, and
                                    // the loop goes on to the next slide.
                                    Toast.makeText(MakeMovieActivity.this, "사진 수정 실패", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(MakeMovieActivity.this, "cache is null", Toast.LENGTH_SHORT).show();
                            }

                            capture_layout.setDrawingCacheEnabled(false);
                        }
                        hideLoadingDialog();
                        // Upload starts only after every slide has been captured and the loading
                        // dialog is dismissed.
                        upLoadImages();
                    }
                });
            }
        }).start();

    }

    /**
     * download image list
     */
    private void downLoadImages() {
        // Clears or creates the download folder before any file is written into it.
        initDownLoadImgPath();
        ArrayList<UploadPicture> downLoadPictures = new ArrayList<>();
        for (ItemVideoEdit.ItemVideoEditList item : itemVideoEdit.getSlideInfo()) {
            // "C" slides have no image to fetch. Each remaining slide gets one item, marked as an
            // original picture.
            if ("C".equals(item.getSlideType())) continue;
            UploadPicture downloadItem = new UploadPicture();
            downloadItem.setUuid(item.getUuid());
            downloadItem.setFilePath(item.getImgUrl());
            downloadItem.setOriginalPicture(true);
            downLoadPictures.add(downloadItem);
        }
        // With nothing to download, the add fragment receives the slide list at once.
        if (downLoadPictures.size() > 0) {
            showLoadingDialog(null);
            downLoadExecute(downLoadPictures, 0);
        } else {
            ((MovieAddFragment) ((PagerAdapter) viewpager.getAdapter()).getItem(1)).setItemVideoEditList(itemVideoEdit.getSlideInfo());
            hideLoadingDialog();
        }
    }

    /**
     * download 실행 재귀호출 break out조건 all down load success check
     *
     * @param downLoadPictures
     * @param downLoadIndex
     */
    private void downLoadExecute(ArrayList<UploadPicture> downLoadPictures, int downLoadIndex) {
        // Downloads run one at a time. Each success starts the next index, and the last success
        // updates the add fragment and hides the loading dialog.
        UploadPicture item = downLoadPictures.get(downLoadIndex);
        String fileNamePrefix =  downLoadPictures.get(downLoadIndex).isOriginalPicture ? "original_" : "edit_";
        String extendtion = "jpg";
        // A random UUID is put into every output name, so repeated downloads write to separate
        // files.
        final String output = downloadImageSavePath + fileNamePrefix + UUID.randomUUID().toString() + extendtion;
        final int downLoadIndexF = downLoadIndex;
        MovieApi.getInstance(this).downLoadPicture(item.getFilePath(), output, new Api.ApiHandler<Boolean>() {
            @Override
            public void onApiSuccess(Boolean aBoolean) {
                // Records the local file for the slide with this uuid, under the original or edit
                // slot chosen by the flag.
                itemVideoEdit.setDownLoadSuccess(item.getUuid(), output,item.isOriginalPicture());
                int nextIndex = downLoadIndexF + 1;
                if (nextIndex < downLoadPictures.size()) {
                    downLoadExecute(downLoadPictures, nextIndex);
                } else {
                    //다운 로드 완료됨 update
                    ((MovieAddFragment) ((PagerAdapter) viewpager.getAdapter()).getItem(1)).setItemVideoEditList(itemVideoEdit.getSlideInfo());
                    hideLoadingDialog();
                }
            }

            @Override
            public boolean onApiError(Exception e) {
                // On an error no further download is started, so the chain stops at this index.
                return false;
            }
        });
    }

    /**
     * upload media image list  병렬 방식
     */
    private void upLoadImages() {
        showLoadingDialog(null);
        int arrayCount = THREAD_COUNT;
        // itemVideoEdit collects the upload results. Its uploadSuccessAll callback leads to
        // requestMakeVideo, and uploadfailed shows the retry dialog.
        itemVideoEdit.setUploadCompleteListener(new ItemVideoEdit.UploadCompleteListener() {
            @Override
            public void uploadSuccessAll() {
                hideLoadingDialog();
                LogMLS.d("upload", "image");
                requestMakeVideo();
            }

            @Override
            public void uploadSuccessEdit() {
            }

            @Override
            public void uploadSuccessOriginal() {
            }

            @Override
            public void uploadfailed() {
                hideLoadingDialog();
                failedImageUpload();
            }
        });
        // There are two passes: originals from getImgUrl first, then rendered images from
        // getEditImgUrl. Each non-"C" slide therefore gives two items; for example, slides A, B, C
        // give four.
        ArrayList<UploadPicture> uploadItems = new ArrayList<>();
        for (ItemVideoEdit.ItemVideoEditList item : itemVideoEdit.getSlideInfo()) {
            if ("C".equals(item.getSlideType())) continue;
            UploadPicture uploadItem = new UploadPicture();
            uploadItem.setUuid(item.getUuid());
            uploadItem.setFilePath(item.getImgUrl());
            uploadItem.setOriginalPicture(true);
            uploadItems.add(uploadItem);
        }
        for (ItemVideoEdit.ItemVideoEditList item : itemVideoEdit.getSlideInfo()) {
            if ("C".equals(item.getSlideType())) continue;
            UploadPicture uploadItem = new UploadPicture();
            uploadItem.setUuid(item.getUuid());
            uploadItem.setFilePath(item.getEditImgUrl());
            uploadItem.setOriginalPicture(false);
            uploadItems.add(uploadItem);
        }
        // With no uploads pending, the video request is sent directly and the completion listener
        // is not involved.
        if (uploadItems.size() == 0) {
            requestMakeVideo();
        } else {
            // Five items or fewer get one thread each.
            if (uploadItems.size() <= arrayCount) {
                //thread
                for (int i = 0; i < uploadItems.size(); i++) {
                    UploadPicture uploadItem = uploadItems.get(i);
                    new UploadPictureThread(this, uploadItem).start();
                }
            } else {
                //thread 병렬처리
                ArrayList<UploadPicture>[] uploadItemArray = new ArrayList[arrayCount];
                for (int i = 0; i < arrayCount; i++) {
                    uploadItemArray[i] = new ArrayList<>();
                }
                int index = 0;
                for (int i = 0; i < uploadItems.size(); i++) {
                    if (index >= arrayCount) {
                        index = 0;
                    }
                    uploadItemArray[index].add(uploadItems.get(i));
                    index++;
                }
                for (int i = 0; i < arrayCount; i++) {
                    new UploadPictureThread(this, uploadItemArray[i]).start();
                }
            }
        }
    }

    /**
     * check represent image and status 1 image api upload cpmplete -> move video list
     */
    private void requestMakeVideo() {
        // The representative image is picked first. checkReprsntImgYn may mark a slide as "Y", so
        // it runs before getSlideInfoJson builds the slide payload.
        String mimgUrl = checkReprsntImgYn();
        itemVideoEdit.setThumbUrl(mimgUrl);

        String msubj = itemVideoEdit.getSubject();//제목
        String mintrcn = itemVideoEdit.getIntrcn();//소개
        String mbgm = itemVideoEdit.getBgm();//BGM 명칭
        String imgUrl = itemVideoEdit.getThumbUrl();//대표 미디어 URL
        String mothbcEstbsCd = itemVideoEdit.getOthbcEstbsCd();
        JSONArray mslideInfo = itemVideoEdit.getSlideInfoJson();//미디어 정보

        // Edit mode modifies the existing video by its lifeImageNo and finishes with result 3. New
        // videos are created and finish with result 2.
        if (isEditMode) {
            int lifeImageNo = itemVideoEdit.getLifeImageNo();
            MovieApi.getInstance(this).modLifeImage(lifeImageNo,msubj, mintrcn, mbgm, imgUrl, mothbcEstbsCd, mslideInfo, new Api.ApiHandler<Boolean>() {
                @Override
                public void onApiSuccess(Boolean
                                                 aBoolean) {
                    Toast.makeText(MakeMovieActivity.this, "수정 완료", Toast.LENGTH_SHORT).show();
                    setResult(3);
                    finish();
                }

                @Override
                public boolean onApiError(Exception
                                                  e) {
                    return false;
                }
            });
        } else{
            MovieApi.getInstance(this).setLifeImage(msubj, mintrcn, mbgm, imgUrl, mothbcEstbsCd, mslideInfo, new Api.ApiHandler<Boolean>() {
                @Override
                public void onApiSuccess(Boolean
                                                 aBoolean) {
                    Toast.makeText(MakeMovieActivity.this, "등록 완료", Toast.LENGTH_SHORT).show();
                    setResult(2);
                    finish();
                }

                @Override
                public boolean onApiError(Exception
                                                  e) {
                    return false;
                }
            });
        }
    }

    private void failedImageUpload() {
        // The failure dialog is not shown while the activity is finishing. Its button only
        // dismisses the dialog.
        if (!isFinishing()) {
            new CommonDialog.Builder(this).setMessage("사진 업로드중 문제가 발생하였습니다.\n다시 시도해 주세요").setPositiveButton("확인", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
        }
    }

    public int[] getCaptureSize() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int deviceWidth;
        int deviceHeight;
        // Below API 14 the older display width and height getters are used, because
        // Display.getSize is not available there.
        if (Build.VERSION.SDK_INT < 14) {
            deviceWidth = display.getWidth();
            deviceHeight = display.getHeight();
        } else {
            Point point = new Point();
            display.getSize(point);
            deviceWidth = point.x;
            deviceHeight = point.y;
        }

        // Wide screens get a fixed 1280x720 layout. Narrower screens keep their width with a 16:9
        // height rounded down by integer division, e.g. 720 gives 720x405.
        if (deviceWidth >= 1280) {
            return new int[]{1280, 720};
        } else {
            int width = deviceWidth;
            int height = (deviceWidth * 9) / 16;
            return new int[]{width, height};
        }
    }

    /**
     * Describes one file transfer: the slide uuid it belongs to, the file path or URL, and whether
     * it is the original or the rendered image.
     */
    class UploadPicture {
        private String uuid;
        private String filePath;
        private boolean isOriginalPicture;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public boolean isOriginalPicture() {
            return isOriginalPicture;
        }

        public void setOriginalPicture(boolean originalPicture) {
            isOriginalPicture = originalPicture;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * Each thread walks its own list and issues one upload call per item. Results are reported
     * back only through the callbacks into itemVideoEdit.
     */
    class UploadPictureThread extends Thread {

        private ArrayList<UploadPicture> uploadphotoinfos;
        private Context context;

        /**
         * The single-item constructor wraps its argument in a new one-element list, so run handles
         * both cases the same way.
         */
        public UploadPictureThread(Context context, UploadPicture uploadphotoinfo) {
            this.context = context;
            this.context = context;
            this.uploadphotoinfos = new ArrayList<>();
            this.uploadphotoinfos.add(uploadphotoinfo);
        }

        public UploadPictureThread(Context context, ArrayList<UploadPicture> uploadphotoinfos) {
            this.context = context;
            this.uploadphotoinfos = uploadphotoinfos;
        }

        @Override
        public void run() {
            for (int i = 0; i < uploadphotoinfos.size(); i++) {
                final UploadPicture item = uploadphotoinfos.get(i);
                String fileNamePrefix =  uploadphotoinfos.get(i).isOriginalPicture ? "original_" : "edit_";
                // The remote name is the original or edit prefix plus a random UUID. No extension
                // is added here.
                final String name = fileNamePrefix + UUID.randomUUID().toString();
                File file = new File(item.getFilePath());
                Log.w("DEV_LOG", "Upload filePath : " +  item.getFilePath() + "\nUpload Name : " + name);
                UploadApi.getInstance(MakeMovieActivity.this).movieFrameUpload(file, name, new Api.ApiHandler<UploadApi.FileUploadResult>() {
                    @Override
                    public void onApiSuccess(UploadApi.FileUploadResult fileUploadResult) {
                        final String url = fileUploadResult.getUrl();
                        // Stores the returned URL against the slide uuid, in the original or edit
                        // slot chosen by the flag.
                        itemVideoEdit.setUploadSuccess(item.getUuid(), url, item.isOriginalPicture());
                        Log.d("DEV_LOG", "Upload Success : " + url);
                    }

                    @Override
                    public boolean onApiError(Exception e) {
                        itemVideoEdit.uploadFailed();
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 under resizeImageSavePath. On success the message
     * holds the file name; on failure it holds the stack trace text.
     */
    public ResultData saveResultImage(Bitmap editBitmap) {
        ResultData resultData = new ResultData();
        String mPath = resizeImageSavePath;
        String fileNamePrefix = "";
        String extension = ".jpg";
        String name = fileNamePrefix + UUID.randomUUID().toString() + extension;
        File file = new File(mPath, name);
        try {
            file.createNewFile();
            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file));
            int width = 1280;
            int height = 720;
            // The capture is scaled to exactly 1280x720 whatever its aspect ratio, e.g. a 1080x607
            // capture is stretched to 1280x720.
            Bitmap tempBitmap = Bitmap.createScaledBitmap(editBitmap, width, height, true);
            tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // The scaled copy is recycled once it has been written, because only the file is used
            // afterwards.
            tempBitmap.recycle();
            System.gc();
            resultData.setSuccess(true);
            resultData.setMessage(file.getName());
        } catch (Exception e) {
            e.printStackTrace();
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            String exceptionAsString = sw.toString();
            resultData.setSuccess(false);
            resultData.setMessage(exceptionAsString);
        }
        return resultData;
    }

    /**
     * Carries a success flag and message from saveResultImage back to the capture loop.
     */
    public class ResultData {
        private boolean isSuccess;
        private String message;
        private int code;

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setSuccess(boolean success) {
            isSuccess = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    /**
     * check represent image "Y", if not exist mark the first A or B slide as represent image
     */
    private String checkReprsntImgYn() {
        // The first slide already marked "Y" wins. Its image URL is returned and no slide is
        // changed.
        for (int i = 0; i < itemVideoEdit.getSlideInfo().size(); i++) {
            if ("Y".equals(itemVideoEdit.getSlideInfo().get(i).getReprsntImgYn())) {
                return itemVideoEdit.getSlideInfo().get(i).getImgUrl();
            }
        }
        for (int i = 0; i < itemVideoEdit.getSlideInfo().size(); i++) {
            String type = itemVideoEdit.getSlideInfo().get(i).getSlideType();
            // Only "A" or "B" slides can be chosen, so a list holding only "C" slides returns null
            // and leaves the thumbnail URL null.
            if ("A".equals(type) || "B".equals(type)) {
                itemVideoEdit.getSlideInfo().get(i).setReprsntImgYn("Y");
                return itemVideoEdit.getSlideInfo().get(i).getImgUrl();
            }
        }
        return null;
    }
}
