/*
 * A video picker screen that fills in the base picker's hooks with VideoMediaLoader data. It shows
 * items in a grid adapter and groups in a list adapter. It reuses the photo picker layout and the
 * same permission-gated start in onCreate. Unlike the photo picker, it hides the done button
 * entirely and leaves click handling to the base class.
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
import com.belrelor.mls.picker.loader.VideoMediaLoader;
import com.belrelor.mls.picker.media.MediaGroup;
import com.belrelor.mls.picker.media.MediaItem;

import java.util.List;

public class VideoPickerActivity extends BasePickerActivity {

    private final int PERMISSION_REQUEST = 1;

    public void onClickPickerBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the permission check returns false, nothing is laid out here.
        if (checkPermissionCamera())
            startView();
    }

    @Override
    public void startView() {
        super.setContentView(R.layout.ed_activity_photo_picker);
        // Any "camera" extra, whatever its value, launches an image-capture intent with request
        // code 2 right after the layout is set.
        if (getIntent().hasExtra("camera")) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, 2);
        }
    }

    @Override
    protected void initUI() {
        mListView = findViewById(R.id.pickerListView);
        mCurrentImageCountLabel = findViewById(R.id.currentImageCountLabel);
        mTotalImageCountLabel = findViewById(R.id.totalImageCountLabel);
        mCountLabelLayout = findViewById(R.id.countLabelLayout);
        // GONE hides the button and also frees its space in the layout.
        findViewById(R.id.doneButton).setVisibility(View.GONE);
    }

    @Override
    protected List<MediaGroup> getImageGroupList() {
        return VideoMediaLoader.getMediaGroupList(this);
    }

    @Override
    protected List<MediaItem> getImageItemList(MediaGroup mediaGroup) {
        return VideoMediaLoader.getMediaItemList(this, mediaGroup);
    }

    @Override
    protected List<MediaItem> getImageItemList() {
        return VideoMediaLoader.getMediaItemList(this);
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
    protected void onItemSelectChanged(boolean selected) {

    }
}
