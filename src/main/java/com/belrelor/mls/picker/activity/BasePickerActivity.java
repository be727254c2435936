/*
 * Drives the picker in a fixed order: onCreate reads the selection mode, then the subclass's
 * startView calls setContentView. That call wires the list, the done button and the recycler hook,
 * then shows the folder list. One list view switches between the folder adapter (one column) and
 * the item adapter (three columns), and mShowingGroups tells taps and back which one is showing.
 * The selection lives in the item adapter's select list and is copied into each new item adapter.
 * Picked files leave as EditImageModels, through ViewerActivity when all are pictures, otherwise
 * straight back as this screen's result.
 */
package com.belrelor.mls.picker.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrelor.mls.editor.R;
import com.belrelor.mls.image.util.ImageUtil;
import com.belrelor.mls.picker.adapter.IPickerAdapter;
import com.belrelor.mls.picker.media.BaseMediaData;
import com.belrelor.mls.picker.media.MediaGroup;
import com.belrelor.mls.picker.media.MediaItem;
import com.belrelor.mls.picker.model.EditImageModel;
import com.belrelor.mls.picker.view.PickerGridColumn;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the media pickers. The screen opens on the folder list (its first row shows every
 * item); a folder opens its items in the grid, and back returns to the folders. With the extra
 * "PICKER_OPTION_MULTI_SELECT" taps collect up to "MAX_SELECT_COUNT" items in order and done
 * returns them; otherwise a tap returns its item at once. Pictures pass through ViewerActivity
 * (preview and edit) first. The result holds the picked files as EditImageModels under "models".
 */
public abstract class BasePickerActivity extends Activity {

    /**
     * Request codes by which onActivityResult tells the viewer and camera results apart.
     */
    private static final int PERMISSION_REQUEST = 100;
    private static final int REQUEST_VIEWER = 1;
    private static final int REQUEST_TAKE_PHOTO = 2;
    private static final int REQUEST_TAKE_VIDEO = 3;
    private static final int GRID_COLUMNS = 3;

    /**
     * These protected views must be assigned by the subclass's initUI, because setContentView uses
     * them right after calling it.
     */
    protected AbsListView mListView;
    protected TextView mCurrentImageCountLabel;
    protected TextView mTotalImageCountLabel;
    protected View mCountLabelLayout;
    /**
     * Adapter of the last opened folder's items; it stays set while the folder list shows, which
     * keeps the selection for the next folder.
     */
    protected IPickerAdapter mMediaAdapter;

    private IPickerAdapter mGroupAdapter;
    private boolean mShowingGroups;
    private boolean mMultiSelect;
    /**
     * 1 in single mode; in multi mode the MAX_SELECT_COUNT extra, or Integer.MAX_VALUE when it is
     * absent, which acts as no limit.
     */
    private int mMaxSelectCount;

    public abstract void startView();

    protected abstract void initUI();

    protected abstract List<MediaGroup> getImageGroupList();

    protected abstract List<MediaItem> getImageItemList(MediaGroup mediaGroup);

    protected abstract List<MediaItem> getImageItemList();

    protected abstract IPickerAdapter getItemAdapter(List<MediaItem> modelList);

    protected abstract IPickerAdapter getGroupAdapter(List<MediaGroup> modelList);

    protected abstract void onItemSelectChanged(boolean selected);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the extra's presence counts; its value is never read.
        mMultiSelect = getIntent().hasExtra("PICKER_OPTION_MULTI_SELECT");
        mMaxSelectCount = mMultiSelect ? getIntent().getIntExtra("MAX_SELECT_COUNT", Integer.MAX_VALUE) : 1;
    }

    /**
     * The subclass's startView sets its layout here; its views are then looked up (initUI) and
     * the folder list is shown.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // initUI runs after the layout is set so its view lookups succeed, and before the
        // listeners below, which need mListView and mCountLabelLayout.
        initUI();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                proccessWhenClick(position);
            }
        });
        // Tells a grid tile when the list moves it to the scrap heap for reuse.
        mListView.setRecyclerListener(new AbsListView.RecyclerListener() {
            @Override
            public void onMovedToScrapHeap(View view) {
                if (view instanceof PickerGridColumn) {
                    ((PickerGridColumn) view).onMovedToScrapHeap();
                }
            }
        });
        // The layout must contain doneButton; done does nothing while the selection is empty or
        // before any folder was opened.
        findViewById(R.id.doneButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMediaAdapter != null && !mMediaAdapter.getSelectList().isEmpty()) {
                    returnMedia(mMediaAdapter.getSelectList());
                }
            }
        });
        // Hidden while folders show; showItems turns it on in multi mode.
        mCountLabelLayout.setVisibility(View.GONE);
        showGroups();
    }

    private void showGroups() {
        mShowingGroups = true;
        mGroupAdapter = getGroupAdapter(getImageGroupList());
        // Folders show as one column; setColumns only has an effect when the list is a GridView.
        setColumns(1);
        mListView.setAdapter(mGroupAdapter);
    }

    /** The items of a folder; the first folder (id -1) holds every item. The selection is kept. */
    private void showItems(MediaGroup group) {
        mShowingGroups = false;
        // The old adapter's selection is read before it is replaced, then added to the new
        // adapter's list, so picks made in one folder survive opening another.
        List<BaseMediaData> selected = mMediaAdapter != null ? mMediaAdapter.getSelectList() : new ArrayList<BaseMediaData>();
        mMediaAdapter = getItemAdapter(group.getId() == -1 ? getImageItemList() : getImageItemList(group));
        mMediaAdapter.getSelectList().addAll(selected);
        setColumns(GRID_COLUMNS);
        mListView.setAdapter(mMediaAdapter);
        mCountLabelLayout.setVisibility(mMultiSelect ? View.VISIBLE : View.GONE);
        updateCountLabel();
    }

    private void setColumns(int columns) {
        if (mListView instanceof GridView) {
            ((GridView) mListView).setNumColumns(columns);
        }
    }

    private void updateCountLabel() {
        mCurrentImageCountLabel.setText(String.valueOf(mMediaAdapter.getSelectList().size()));
        // With no limit, the total shown is the folder's item count: 2 picked in a folder of 40
        // reads 2 and 40, while a limit of 5 reads 2 and 5.
        mTotalImageCountLabel.setText(String.valueOf(mMaxSelectCount == Integer.MAX_VALUE ? mMediaAdapter.getCount() : mMaxSelectCount));
    }

    /**
     * A folder tap opens the folder. An item tap adds the item to the end of the selection or
     * takes it out; a full selection refuses more.
     */
    protected void proccessWhenClick(int position) {
        if (mShowingGroups) {
            showItems((MediaGroup) mGroupAdapter.getItem(position));
            return;
        }
        BaseMediaData data = (BaseMediaData) mMediaAdapter.getItem(position);
        List<BaseMediaData> selectList = mMediaAdapter.getSelectList();
        // remove returns true when the item was already picked, so selected is true only for a new
        // pick, and a repeated tap deselects.
        boolean selected = !selectList.remove(data);
        if (selected) {
            // Checked before adding: with a limit of 3 and 3 picked, a fourth tap shows the toast
            // and leaves the selection, grid and labels unchanged.
            if (selectList.size() >= mMaxSelectCount) {
                Toast.makeText(this, getString(R.string.editor_picker_max_count, mMaxSelectCount), Toast.LENGTH_SHORT).show();
                return;
            }
            selectList.add(data);
        }
        ((BaseAdapter) mMediaAdapter).notifyDataSetChanged();
        updateCountLabel();
        onItemSelectChanged(selected);
        // In single mode the first pick returns at once, after the grid redraw and the subclass
        // hook.
        if (selected && !mMultiSelect) {
            returnMedia(selectList);
        }
    }

    private void returnMedia(List<BaseMediaData> media) {
        ArrayList<EditImageModel> models = new ArrayList<>();
        boolean pictures = true;
        // Items keep selection order; pictures stays true only if every item has type 1, the type
        // ImageMediaLoader gives pictures.
        for (BaseMediaData data : media) {
            models.add(model(((MediaItem) data).getPath()));
            pictures &= data.getType() == 1;
        }
        returnModels(models, pictures);
    }

    /**
     * Both paths start as the picked file.
     */
    private static EditImageModel model(String path) {
        EditImageModel model = new EditImageModel();
        model.setEditMediaPath(path);
        model.setOriginalMediaPath(path);
        return model;
    }

    private void returnModels(ArrayList<EditImageModel> models, boolean pictures) {
        // Pictures go to ViewerActivity and come back through REQUEST_VIEWER; anything else
        // becomes this screen's result right away.
        if (pictures) {
            Intent intent = new Intent(this, ViewerActivity.class);
            intent.putParcelableArrayListExtra("models", models);
            startActivityForResult(intent, REQUEST_VIEWER);
            return;
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("models", models);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onTakePhoto() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the picker open in its current state.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<EditImageModel> models = new ArrayList<>();
        if (requestCode == REQUEST_VIEWER) {
            // The viewer's result intent, models included, is passed on unchanged.
            setResult(RESULT_OK, data);
            finish();
        } else if (requestCode == REQUEST_TAKE_PHOTO && data.getExtras() != null) {
            // The camera app's "data" extra is a Bitmap; it is saved as a JPEG in the cache
            // directory, and that path goes to the viewer like a picked picture.
            models.add(model(ImageUtil.getResizeBitmapPath(this, (Bitmap) data.getExtras().get("data"))));
            returnModels(models, true);
        } else if (requestCode == REQUEST_TAKE_VIDEO && data.getData() != null) {
            // The content Uri is resolved to a file path through the DATA column, and the result
            // skips the viewer since it is not a picture.
            Cursor cursor = getContentResolver().query(data.getData(), new String[]{MediaStore.Video.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                models.add(model(cursor.getString(0)));
                cursor.close();
                returnModels(models, false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // From a folder's grid, back returns to the folder list and keeps the selection; the null
        // check covers back before setContentView ran.
        if (!mShowingGroups && mListView != null) {
            showGroups();
            return;
        }
        super.onBackPressed();
    }

    /**
     * True when the media may be read; otherwise asks for it, and startView follows once it is
     * granted. The camera is reached through the camera app's intents, which need no permission
     * of this app.
     */
    public boolean checkPermissionCamera() {
        // Below API 23 permissions are granted at install, so no runtime check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST) {
            return;
        }
        // Any denied permission closes the picker after a toast; only a full grant goes on to
        // startView.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.editor_picker_permission, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }
        startView();
    }
}
