/*
 * A pager that shows the EditImageModel list passed in the "models" extra, one page per model. The
 * title shows a 1-based position over the total and follows page changes. Edit opens
 * ImageEditActivity for the model at the current pager index. Its result copies the edited and
 * original paths back into that same list entry and refreshes the pager. Done returns the whole
 * list, changes included, as the "models" result extra.
 */
package com.belrelor.mls.picker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrelor.mls.editor.R;
import com.belrelor.mls.image.activity.ImageEditActivity;
import com.belrelor.mls.image.util.DisplayOption;
import com.belrelor.mls.image.util.ImageRotationListener;
import com.belrelor.mls.picker.model.EditImageModel;

import java.util.ArrayList;
import java.util.List;

public class ViewerActivity extends Activity {

    private final int REQUEST_CODE_EDIT_IMAGE = 1;

    private ViewPager viewPager;
    private ViewerAdapter adapter;
    private ArrayList<EditImageModel> models;

    public void onClickBack(View view) {
        onBackPressed();
    }

    public void onClickDone(View view) {
        Intent intent = new Intent();
        // The list goes back as a whole, so every path copied in onActivityResult is included.
        intent.putExtra("models", models);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void onClickImageEdit(View view) {
        Intent intent = new Intent(this, ImageEditActivity.class);
        // The pager index doubles as the list index, because the adapter maps page i to
        // models.get(i).
        intent.putExtra("model", models.get(viewPager.getCurrentItem()));
        startActivityForResult(intent, REQUEST_CODE_EDIT_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EDIT_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                EditImageModel model = data.getParcelableExtra("model");
                // Only the two paths are copied onto the entry at the current page index, and the
                // list entry itself stays in place.
                EditImageModel origin = models.get(viewPager.getCurrentItem());
                origin.setEditMediaPath(model.getEditMediaPath());
                origin.setOriginalMediaPath(model.getOriginalMediaPath());
                // Because getItemPosition returns POSITION_NONE, every page is rebuilt and reloads
                // its image from the new edit path.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ed_activity_viewer);
        models = getIntent().getParcelableArrayListExtra("models");

        ((TextView) findViewById(R.id.titleLabel)).setText(1 + " / " + models.size());

        viewPager = findViewById(R.id.viewPager);
        adapter = new ViewerAdapter(this, models);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Positions are 0-based, so page index 2 of 5 models shows "3 / 5".
            @Override
            public void onPageSelected(int position) {
                ((TextView) findViewById(R.id.titleLabel)).setText((position + 1) + " / " + models.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The adapter holds the same list object the activity edits, so in-place path changes show up
     * after a refresh.
     */
    public class ViewerAdapter extends PagerAdapter {

        private Context mContext;
        private List<EditImageModel> mModels = new ArrayList<EditImageModel>();

        public ViewerAdapter(Context context, List<EditImageModel> models) {
            this.mContext = context;
            this.mModels = models;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = View.inflate(mContext, R.layout.ed_page_viewer, null);
            EditImageModel model = mModels.get(position);

            ImageView imageView = view.findViewById(R.id.imageView);
            // From Android P onward the image is scaled to fit inside the view without cropping.
            // Older versions keep the layout's scale type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            // If the image loader has not been initialised, the page is still added but no image
            // is loaded.
            if (ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().displayImage("file://" + model.getEditMediaPath(), imageView, DisplayOption.options,
                        new ImageRotationListener());
            }

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged destroy and re-create all
            // pages instead of reusing them.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return mModels.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own view, since instantiateItem returns the view it added.
            return view == object;
        }
    }
}
