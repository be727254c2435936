/*
 * A photo picker screen that fills in the base picker's hooks with image data. Groups and items
 * come from ImageMediaLoader. Items are shown through a grid adapter and groups through a list
 * adapter. The layout is set only when checkPermissionCamera returns true in onCreate. When the
 * launching intent carries a "camera" extra, the device camera is started right after the layout
 * is set. The done button starts disabled and is re-evaluated after every item click.
 */
package com.belrelor.mls.picker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.belrelor.mls.editor.R;
import com.belrelor.mls.picker.adapter.IPickerAdapter;
import com.belrelor.mls.picker.adapter.PickerGridAdapter;
import com.belrelor.mls.picker.adapter.PickerListAdapter;
import com.belrelor.mls.picker.loader.ImageMediaLoader;
import com.belrelor.mls.picker.media.MediaGroup;
import com.belrelor.mls.picker.media.MediaItem;

import java.util.List;

public class PhotoPickerActivity extends BasePickerActivity {

    private final int PERMISSION_REQUEST = 1;

    public void onClickPickerBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the permission check returns false, no layout is set at this point.
        if (checkPermissionCamera())
            startView();
    }

    @Override
    public void startView() {
        super.setContentView(R.layout.ed_activity_photo_picker);
        // Only the presence of the extra matters, not its value.
        if (getIntent().hasExtra("camera")) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The capture result comes back under request code 2.
            startActivityForResult(cameraIntent, 2);
        }
    }

    @Override
    protected void initUI() {
        mListView = findViewById(R.id.pickerListView);
        mCurrentImageCountLabel = findViewById(R.id.currentImageCountLabel);
        mTotalImageCountLabel = findViewById(R.id.totalImageCountLabel);
        mCountLabelLayout = findViewById(R.id.countLabelLayout);
        // The button stays disabled until a click leaves at least one item selected.
        findViewById(R.id.doneButton).setEnabled(false);
    }

    @Override
    protected List<MediaGroup> getImageGroupList() {
        return ImageMediaLoader.getMediaGroupList(this);
    }

    @Override
    protected List<MediaItem> getImageItemList(MediaGroup mediaGroup) {
        return ImageMediaLoader.getMediaItemList(this, mediaGroup);
    }

    @Override
    protected List<MediaItem> getImageItemList() {
        return ImageMediaLoader.getMediaItemList(this);
    }

    @Override
    protected IPickerAdapter getItemAdapter(List<MediaItem> modelList) {
        return new PickerGridAdapter(this, modelList);
    }

    @Override
    protected IPickerAdapter getGroupAdapter(List<MediaGroup> modelList) {
        return new PickerListAdapter(this, modelList);
    }

    @Override
    protected void proccessWhenClick(int position) {
        super.proccessWhenClick(position);
        // This runs after the base click handling, so it sees the selection that handling
        // produced. For example, deselecting the last item leaves an empty list and disables done
        // again.
        findViewById(R.id.doneButton).setEnabled(!mMediaAdapter.getSelectList().isEmpty());
    }

    @Override
    protected void onItemSelectChanged(boolean selected) {

    }
}
