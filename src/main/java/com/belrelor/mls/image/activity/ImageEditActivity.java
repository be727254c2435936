/*
 * Runs a photo editing screen: it loads an image from the incoming model, shows it large, and
 * lists filter previews in a horizontal strip. Local paths are decoded at once, while http paths
 * are decoded by ImageLoader, whose completion callback fills the same bitmap fields. originBitmap
 * is the unfiltered working image that rotate, crop and every filter start from; thumbOriginBitmap
 * and thumbBitmap feed the preview strip. Choosing a preview redraws the main view, and cropping
 * round-trips through ImageCropActivity. Done writes the shown image and originBitmap back into
 * the model and returns it to the caller.
 */
package com.belrelor.mls.image.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.belrelor.mls.editor.R;
import com.belrelor.mls.image.adapter.ThumbnailsAdapter;
import com.belrelor.mls.image.manager.ThumbnailCallback;
import com.belrelor.mls.image.manager.ThumbnailsManager;
import com.belrelor.mls.image.model.ThumbnailItem;
import com.belrelor.mls.image.util.DisplayOption;
import com.belrelor.mls.image.util.ImageRotationListener;
import com.belrelor.mls.image.util.ImageUtil;
import com.belrelor.mls.picker.model.EditImageModel;

import java.util.List;

import net.xenix.lib.photo.filters.Filter;
import net.xenix.lib.photo.filters.SampleFilters;
import net.xenix.lib.photo.filters.geometry.Point;
import net.xenix.lib.photo.filters.subs.ToneCurveSubFilter;

public class ImageEditActivity extends Activity implements ThumbnailCallback {
    /**
     * Matched again in onActivityResult, so the crop result is told apart from any other result
     * this activity might get.
     */
    private final int REQUEST_CODE_CROP_IMAGE = 2;
    private EditImageModel model;
    private String originPath;
    private String editPath;
    /**
     * Full-size unfiltered working copy. Rotate, crop and each filter click start from it, so a
     * filter is never applied on top of another one.
     */
    private Bitmap originBitmap;
    /**
     * Source for the first preview entry, kept apart from thumbBitmap so that entry stays
     * unfiltered.
     */
    private Bitmap thumbOriginBitmap;
    private Bitmap thumbBitmap;
    private RecyclerView thumbListView;
    private Filter currentFilter;
    /**
     * Position of the selected preview in the strip. It stays 0 until a click, so the first entry
     * is marked selected when the strip is first built.
     */
    private int filterIndex;

    public void onClickBack(View view) {
        onBackPressed();
    }

    public void onClickDone(View view) {
        setResultIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ed_activity_image_edit);

        // Without a model there is nothing to edit, so the screen shows a toast and leaves before
        // any view or bitmap is set up.
        model = getIntent().getParcelableExtra("model");
        if (model == null) {
            Toast.makeText(ImageEditActivity.this, "지원하지않는 형식의 파일입니다.", Toast.LENGTH_SHORT).show();
            onBackPressed();
            return;
        }

        thumbListView = (RecyclerView) findViewById(R.id.thumbnails);
        findViewById(R.id.filterButton).setSelected(true);

        findViewById(R.id.cropButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the unfiltered original and the image now on screen (which may be filtered
                // or rotated) are written out, and their paths are handed to the crop screen. Each
                // bitmap is passed as a mutable ARGB_8888 copy, so neither field is given away.
                String originPath = ImageUtil.getResizeBitmapPath(getBaseContext(), originBitmap.copy(Bitmap.Config.ARGB_8888, true));
                String editPath = ImageUtil.getResizeBitmapPath(getBaseContext(), ((BitmapDrawable) ((ImageView)findViewById(R.id.imageView)).getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, true));

                Intent intent = new Intent(ImageEditActivity.this, ImageCropActivity.class);
                intent.putExtra("originPath", originPath);
                intent.putExtra("editPath", editPath);
                startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
                overridePendingTransition(0, 0);
            }
        });
        findViewById(R.id.rotateButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three working bitmaps and the displayed one turn together, so previews,
                // later filters and crop stay in the same orientation as the main view.
                originBitmap = rotateBitmap(originBitmap);
                thumbBitmap = rotateBitmap(thumbBitmap);
                thumbOriginBitmap = rotateBitmap(thumbOriginBitmap);
                ((ImageView)findViewById(R.id.imageView)).setImageBitmap(
                        rotateBitmap(((BitmapDrawable) ((ImageView)findViewById(R.id.imageView)).getDrawable()).getBitmap()));
                // Rebuilds the preview strip from the rotated thumbnails. Otherwise the strip
                // would still show the old orientation.
                bindDataToAdapter();
            }
        });

        // Remote images arrive asynchronously, so here the bitmaps stay null until
        // onLoadingComplete runs. If ImageLoader is not initialised, nothing is loaded and the
        // strip is never built.
        if (model.getEditMediaPath().startsWith("http")) {
            if (ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().displayImage(model.getEditMediaPath(), (ImageView) findViewById(R.id.imageView), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {}

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {}

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                        // Three separate mutable copies, so that rotating or filtering one of them
                        // never changes the others.
                        originBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                        thumbBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                        thumbOriginBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

                        // Built only after the bitmaps exist, because bindDataToAdapter reads
                        // them.
                        initHorizontalList();
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {}
                });
            }
        }
        else {
            // Local case: the edited path is shown in the view, while the working and preview
            // bitmaps are decoded from the original path. A previously applied edit is therefore
            // visible, but new filters start from the original.
            editPath = model.getEditMediaPath();
            originPath = model.getOriginalMediaPath();
            originBitmap = ImageUtil.getBitmapLimitScale(originPath);
            thumbBitmap = ImageUtil.getBitmapThumbScale(originPath);
            thumbOriginBitmap = ImageUtil.getBitmapThumbScale(originPath);

            if (ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().displayImage("file://" + editPath, (ImageView) findViewById(R.id.imageView), DisplayOption.options, new ImageRotationListener());
            }

            initHorizontalList();
        }
    }

    /**
     * Sets up a horizontal, fixed-size list starting at the first item, then fills it. Called once
     * per load; later refreshes call bindDataToAdapter directly.
     */
    private void initHorizontalList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.scrollToPosition(0);
        thumbListView.setLayoutManager(layoutManager);
        thumbListView.setHasFixedSize(true);

        bindDataToAdapter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CROP_IMAGE) {
            // Only a successful crop that carries an "output" path replaces the bitmaps. A
            // cancelled crop leaves the current state as it was.
            if (resultCode == RESULT_OK && data.hasExtra("output")) {
                String outputPath = data.getStringExtra("output");

                originBitmap = ImageUtil.getBitmapLimitScale(outputPath);
                thumbBitmap = ImageUtil.getBitmapThumbScale(outputPath);
                thumbOriginBitmap = ImageUtil.getBitmapThumbScale(outputPath);

                // With no filter chosen, the cropped file is shown as is. Otherwise the stored
                // filter and index are replayed through onThumbnailClick, so the main view shows
                // the cropped image with the same look as before.
                if (currentFilter == null) {
                    if (ImageLoader.getInstance().isInited()) {
                        ImageLoader.getInstance().displayImage("file://" + outputPath, (ImageView) findViewById(R.id.imageView),
                                DisplayOption.options, new ImageRotationListener());
                    }
                }
                else {
                    onThumbnailClick(currentFilter, filterIndex);
                }

                // Rebuilds the previews from the new cropped thumbnails.
                bindDataToAdapter();
            }
        }
    }

    /**
     * Turns a bitmap a quarter turn clockwise into a new bitmap and leaves the argument unchanged.
     * Width and height swap, so a 400x300 image comes back as 300x400. The true flag asks for
     * filtered sampling.
     */
    private Bitmap rotateBitmap(Bitmap originBitmap) {
        Matrix matrix = new Matrix();
        matrix.setRotate(90, 0, 0);
        matrix.postTranslate(originBitmap.getHeight(), 0);

        return Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.getWidth(), originBitmap.getHeight(), matrix, true);
    }


    /**
     * Rebuilds the whole preview list each time it is called, using whatever the thumbnail fields
     * hold at that moment. The work is posted to a Handler made on the calling thread, so it runs
     * after the current callback returns.
     */
    private void bindDataToAdapter() {
        final Context context = this.getApplication();
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                ThumbnailItem t1 = new ThumbnailItem("원본");
                ThumbnailItem t2 = new ThumbnailItem("진한");
                ThumbnailItem t3 = new ThumbnailItem("화사한");
                ThumbnailItem t4 = new ThumbnailItem("빛나는");
                ThumbnailItem t5 = new ThumbnailItem("따듯한");
                ThumbnailItem t6 = new ThumbnailItem("로멘틱");
                ThumbnailItem t7 = new ThumbnailItem("A1");
                ThumbnailItem t8 = new ThumbnailItem("A2");
                ThumbnailItem t9 = new ThumbnailItem("A3");
                ThumbnailItem t10 = new ThumbnailItem("A4");
                ThumbnailItem t11 = new ThumbnailItem("A5");
                ThumbnailItem t12 = new ThumbnailItem("A6");

                // The first entry uses the unfiltered thumbnail. All the filtered entries share
                // the single thumbBitmap.
                t1.image = thumbOriginBitmap;
                t2.image = thumbBitmap;
                t3.image = thumbBitmap;
                t4.image = thumbBitmap;
                t5.image = thumbBitmap;
                t6.image = thumbBitmap;
                t7.image = thumbBitmap;
                t8.image = thumbBitmap;
                t9.image = thumbBitmap;
                t10.image = thumbBitmap;
                t11.image = thumbBitmap;
                t12.image = thumbBitmap;

                // The manager's list is cleared first, so repeated rebuilds after rotate or crop
                // do not pile up duplicate entries.
                ThumbnailsManager.clearThumbs();
                // Six entries are registered in order: the original first, then five sample
                // filters. Each entry's position is the index that onThumbnailClick later receives
                // as filterIndex.
                ThumbnailsManager.addThumb(t1); // 원본

                t2.filter = SampleFilters.getStarLitFilter();
                ThumbnailsManager.addThumb(t2); // 진한
                t3.filter = SampleFilters.getBlueMessFilter();
                ThumbnailsManager.addThumb(t3); // 화사한
                t4.filter = SampleFilters.getAweStruckVibeFilter();
                ThumbnailsManager.addThumb(t4); // 빛나는
                t5.filter = SampleFilters.getLimeStutterFilter();
                ThumbnailsManager.addThumb(t5); // 따듯한
                t6.filter = SampleFilters.getNightWhisperFilter();
                ThumbnailsManager.addThumb(t6); // 로멘틱

                // The previews are produced through ThumbnailsManager with the application
                // context, and the resulting list is what the adapter shows.
                List<ThumbnailItem> thumbs = ThumbnailsManager.processThumbs(context);

                // Exactly one item is marked selected, the one at filterIndex. If filterIndex is
                // beyond the list size, none is marked.
                for (int i = 0; i < thumbs.size(); i++) {
                    thumbs.get(i).setSelected(i == filterIndex ? true : false);
                }

                // A new adapter is set on each rebuild. This activity is passed as the
                // ThumbnailCallback, so clicks come back to onThumbnailClick.
                ThumbnailsAdapter adapter = new ThumbnailsAdapter(thumbs, ImageEditActivity.this);
                thumbListView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Writes out the displayed image (with filter, rotation and crop) as the edit path and
     * originBitmap as the original path. It stores both in the model, sets RESULT_OK and leaves
     * the screen.
     */
    private void setResultIntent() {
        Intent intent = new Intent();
        model.setEditMediaPath(ImageUtil.getResizeBitmapPath(getBaseContext(), ((BitmapDrawable) ((ImageView)findViewById(R.id.imageView)).getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, true)));
        model.setOriginalMediaPath(ImageUtil.getResizeBitmapPath(getBaseContext(), originBitmap));
        intent.putExtra("model", model);

        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    /**
     * Records the filter and index so a later crop can reapply them. It then filters a fresh
     * mutable copy of originBitmap, which stays unfiltered for the next choice.
     */
    @Override
    public void onThumbnailClick(Filter filter, int filterIndex) {
        this.filterIndex = filterIndex;
        this.currentFilter = filter;

        Bitmap bitmap = originBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Scaling to the bitmap's own width and height keeps the size unchanged, e.g. 1080x720
        // stays 1080x720.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
        Bitmap filterBitmap = filter.processFilter(scaledBitmap);

        ((ImageView)findViewById(R.id.imageView)).setImageBitmap(filterBitmap);
    }






    /**
     * Builds a Filter with one tone-curve sub-filter. The rgb array gets five control points, and
     * null is passed as the second curve argument. All coordinates lie between 0 and 255.
     */
    public static Filter photoFilterSet1() {
        Point rgb[] = new Point[5];
        rgb[0] = new Point(0, 12);
        rgb[1] = new Point(60, 50);
        rgb[2] = new Point(117, 126);
        rgb[3] = new Point(190, 190);
        rgb[4] = new Point(255, 239);

        Point red[] = new Point[2];
        red[0] = new Point(95, 93);
        red[1] = new Point(155, 147);

        Point blue[] = new Point[3];
        blue[0] = new Point(0, 16);
        blue[1] = new Point(130, 120);
        blue[2] = new Point(208, 213);

        Filter filter = new Filter();
        ToneCurveSubFilter toneCurveSubFilter = new ToneCurveSubFilter(rgb, null, red, blue);
        filter.addSubFilter(toneCurveSubFilter);

        return filter;
    }


    /**
     * Builds a Filter with one tone-curve sub-filter, with curves given for all four arguments
     * (rgb, red, green, blue in that order).
     */
    public static Filter photoFilterSet2() {
        Point rgb[] = new Point[6];
        rgb[0] = new Point(0, 25);
        rgb[1] = new Point(44, 44);
        rgb[2] = new Point(93, 88);
        rgb[3] = new Point(139, 143);
        rgb[4] = new Point(194, 200);
        rgb[5] = new Point(255, 242);

        Point red[] = new Point[4];
        red[0] = new Point(31, 35);
        red[1] = new Point(79, 68);
        red[2] = new Point(127, 113);
        red[3] = new Point(190, 177);

        Point green[] = new Point[4];
        green[0] = new Point(47, 47);
        green[1] = new Point(107, 102);
        green[2] = new Point(190, 181);
        green[3] = new Point(255, 240);

        Point blue[] = new Point[5];
        blue[0] = new Point(35, 45);
        blue[1] = new Point(79, 89);
        blue[2] = new Point(143, 134);
        blue[3] = new Point(217, 200);
        blue[4] = new Point(255, 248);

        Filter filter = new Filter();
        ToneCurveSubFilter toneCurveSubFilter = new ToneCurveSubFilter(rgb, red, green, blue);
        filter.addSubFilter(toneCurveSubFilter);

        return filter;
    }

    /**
     * Builds a Filter with one tone-curve sub-filter that has four rgb points and null as the
     * second curve argument, like photoFilterSet1.
     */
    public static Filter photoFilterSet3() {
        Point rgb[] = new Point[4];
        rgb[0] = new Point(0, 10);
        rgb[1] = new Point(40, 31);
        rgb[2] = new Point(82, 88);
        rgb[3] = new Point(158, 166);

        Point red[] = new Point[2];
        red[0] = new Point(61, 63);
        red[1] = new Point(187, 189);

        Point blue[] = new Point[2];
        blue[0] = new Point(0, 29);
        blue[1] = new Point(255, 217);

        Filter filter = new Filter();
        ToneCurveSubFilter toneCurveSubFilter = new ToneCurveSubFilter(rgb, null, red, blue);
        filter.addSubFilter(toneCurveSubFilter);

        return filter;
    }

    /**
     * Builds a Filter with one tone-curve sub-filter. The red curve here has a single control
     * point.
     */
    public static Filter photoFilterSet4() {
        Point rgb[] = new Point[4];
        rgb[0] = new Point(18, 0);
        rgb[1] = new Point(74, 46);
        rgb[2] = new Point(136, 145);
        rgb[3] = new Point(243, 255);

        Point red[] = new Point[1];
        red[0] = new Point(245, 255);

        Point green[] = new Point[5];
        green[0] = new Point(0, 28);
        green[1] = new Point(51, 62);
        green[2] = new Point(112, 120);
        green[3] = new Point(190, 192);
        green[4] = new Point(248, 255);

        Point blue[] = new Point[5];
        blue[0] = new Point(0, 30);
        blue[1] = new Point(56, 67);
        blue[2] = new Point(129, 114);
        blue[3] = new Point(194, 161);
        blue[4] = new Point(255, 222);

        Filter filter = new Filter();
        ToneCurveSubFilter toneCurveSubFilter = new ToneCurveSubFilter(rgb, red, green, blue);
        filter.addSubFilter(toneCurveSubFilter);

        return filter;
    }

    /**
     * Builds a Filter with one tone-curve sub-filter and curves in all four arguments. The red
     * array has five entries, as listed in the order shown.
     */
    public static Filter photoFilterSet5() {
        Point rgb[] = new Point[4];
        rgb[0] = new Point(1, 9);
        rgb[1] = new Point(64, 69);
        rgb[2] = new Point(154, 162);
        rgb[3] = new Point(255, 233);

        Point red[] = new Point[5];
        red[0] = new Point(194, 196);
        red[1] = new Point(44, 38);
        red[2] = new Point(126, 125);
        red[3] = new Point(194, 196);
        red[4] = new Point(242, 242);

        Point green[] = new Point[2];
        green[0] = new Point(3, 0);
        green[1] = new Point(147, 154);

        Point blue[] = new Point[6];
        blue[0] = new Point(0, 6);
        blue[1] = new Point(38, 47);
        blue[2] = new Point(96, 99);
        blue[3] = new Point(145, 131);
        blue[4] = new Point(200, 159);
        blue[5] = new Point(239, 180);

        Filter filter = new Filter();
        ToneCurveSubFilter toneCurveSubFilter = new ToneCurveSubFilter(rgb, red, green, blue);
        filter.addSubFilter(toneCurveSubFilter);

        return filter;
    }

    /**
     * Builds a Filter with one tone-curve sub-filter and curves in all four arguments. This one
     * has the most points, six of them on the red curve.
     */
    public static Filter photoFilterSet6() {
        Point rgb[] = new Point[5];
        rgb[0] = new Point(0, 10);
        rgb[1] = new Point(42, 65);
        rgb[2] = new Point(138, 156);
        rgb[3] = new Point(204, 195);
        rgb[4] = new Point(255, 199);

        Point red[] = new Point[6];
        red[0] = new Point(0, 41);
        red[1] = new Point(64, 74);
        red[2] = new Point(130, 124);
        red[3] = new Point(178, 165);
        red[4] = new Point(207, 196);
        red[5] = new Point(255, 245);

        Point green[] = new Point[3];
        green[0] = new Point(14, 0);
        green[1] = new Point(35, 29);
        green[2] = new Point(136, 140);

        Point blue[] = new Point[5];
        blue[0] = new Point(0, 14);
        blue[1] = new Point(74, 77);
        blue[2] = new Point(129, 130);
        blue[3] = new Point(202, 181);
        blue[4] = new Point(255, 200);

        Filter filter = new Filter();
        ToneCurveSubFilter toneCurveSubFilter = new ToneCurveSubFilter(rgb, red, green, blue);
        filter.addSubFilter(toneCurveSubFilter);

        return filter;
    }
}
