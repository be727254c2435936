/*
 * A grid cell for a media picker that inflates its layout once, is bound to one BaseMediaData
 * after another through setData, and is reset by onMovedToScrapHeap when recycled. The data's type
 * decides which children show: a thumbnail with a check box, a thumbnail with a play-time label,
 * or a camera tile. Taps on a camera tile start capture from the hosting activity, and taps on any
 * other bound cell go to the delegate. The owner drives selection through setSelected,
 * setSelectVisibility and setCountLabel.
 */
package com.belrelor.mls.picker.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belrelor.mls.editor.R;
import com.belrelor.mls.picker.activity.BasePickerActivity;
import com.belrelor.mls.picker.loader.MediaThumbnailLoader;
import com.belrelor.mls.picker.media.BaseMediaData;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PickerGridColumn extends RelativeLayout {

    /**
     * Kept so the click handler can cast to the hosting activity, which it does only after
     * checking it is a BasePickerActivity.
     */
    private Context mContext;
    /**
     * Null while the cell is unbound, and the click and select-visibility paths check it so an
     * unbound cell ignores them.
     */
    private BaseMediaData mBaseMediaData;
    private RecyclingImageView mThumbImageView;
    private ImageView mCheckImageView;
    private ImageView mFrameImageView;
    private RelativeLayout mCheckImageBorder;
    private TextView mSelectCountLabel;
    private PickerGridColumnDelegate mDelegate;

    // 비디오
    private TextView playTime;
    private ImageView checkBoxView;

    // 카메라
    private View cameraView;
    private TextView columnCameraIconLabel;
    private ImageView columnCameraIconView;

    private Uri requestPicTakeUri;

    public PickerGridColumn(Context context) {
        super(context);
        init(context);
    }

    public PickerGridColumn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PickerGridColumn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Finds each child once after inflation, then disables the cell and runs the recycle reset, so
     * a new cell starts in the same blank state as a recycled one until setData enables it.
     */
    private void init(Context context) {
        mContext = context;
        inflate(context, R.layout.ed_view_picker_column, this);

        // 비디오처리
        playTime = (TextView) findViewById(R.id.column_video_play_time);
        checkBoxView = (ImageView) findViewById(R.id.column_picker_check_box);

        // 카메라
        cameraView = findViewById(R.id.columnCameraIcon);
        columnCameraIconLabel = (TextView) this.findViewById(R.id.columnCameraIconLabel);
        columnCameraIconView = (ImageView) this.findViewById(R.id.columnCameraIconView);

        mThumbImageView = (RecyclingImageView) findViewById(R.id.column_picker_grid_ImageView_thumb);
        mFrameImageView = (ImageView) findViewById(R.id.column_picker_grid_ImageView_frame);
        mCheckImageView = (ImageView) findViewById(R.id.column_picker_grid_ImageView_check);
        mCheckImageBorder = (RelativeLayout) findViewById(R.id.column_picker_grid_border);
        mSelectCountLabel = (TextView) findViewById(R.id.column_picker_grid_check_text);
        setOnClickListener(mClickListener);
        setEnabled(false);
        onMovedToScrapHeap();
    }

    /**
     * Clears the binding and hides the thumbnail, frame and selection marks, and cancels any load
     * the shared thumbnail loader has for this image view before clearing its drawable.
     */
    public void onMovedToScrapHeap() {
        mBaseMediaData = null;
        mFrameImageView.setVisibility(GONE);
        mThumbImageView.setVisibility(View.GONE);
        mCheckImageView.setVisibility(GONE);
        MediaThumbnailLoader.getInstance().cancelLoad(mThumbImageView);
        mThumbImageView.setImageDrawable(null);

        checkBoxView.setVisibility(GONE);
        mCheckImageView.setSelected(false);

        mCheckImageBorder.setVisibility(GONE);
        mSelectCountLabel.setText("");
    }

    private OnClickListener mClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Camera tiles are recognised by the data's name, not its type. The photo tile hands
            // capture to the activity only when its camera permission check passes, and otherwise
            // shows a toast asking for the permission.
            if(mBaseMediaData != null && mBaseMediaData.getName().equals("CAMERA")){
                if (mContext instanceof BasePickerActivity && ((BasePickerActivity) mContext).checkPermissionCamera()) {
                    ((BasePickerActivity) mContext).onTakePhoto();
                } else {
                    Toast.makeText(mContext, "카메라 권한이 필요 합니다", Toast.LENGTH_LONG).show();
                }
            }else if(mBaseMediaData != null && mBaseMediaData.getName().equals("VIDEO_CAMERA")){
                if (mContext instanceof BasePickerActivity && ((BasePickerActivity) mContext).checkPermissionCamera()) {
                    // Asks for a high-quality recording of at most 90 seconds, and request code 3
                    // is what the activity's result callback receives for the returned video.
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 90);
                    try {
                        ((Activity)mContext).startActivityForResult(intent, 3); // 액티비티 결과로 비디오 파일을 받아올 때 사용함다.
                    } catch (ActivityNotFoundException e) {
                        // If no installed app can handle the capture intent, the exception is
                        // caught and a short toast is shown instead.
                        e.printStackTrace();
                        Toast.makeText(getContext(), "카메라를 실행할 수 없습니다.", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(mContext, "카메라 권한이 필요 합니다", Toast.LENGTH_LONG).show();
                }

            }else if (mDelegate != null && mBaseMediaData != null) {
                mDelegate.onClick(PickerGridColumn.this, mBaseMediaData);
            }
        }
    };

    public void setDelegate(PickerGridColumnDelegate delegate) {
        mDelegate = delegate;
    }


    /**
     * The check box, frame and camera tile are reset to defaults first, because a recycled cell
     * may still show the previous type's layout, and then the switch turns on what this type
     * needs.
     */
    public void setData(BaseMediaData data) {
        mBaseMediaData = data;
        mFrameImageView.setImageResource(R.drawable.icon_add_photo_default);
        setEnabled(true);
        // default
        checkBoxView.setVisibility(GONE);
        mFrameImageView.setVisibility(VISIBLE);
        cameraView.setVisibility(GONE);

        switch (data.getType()) {
            case 1:
                checkBoxView.setVisibility(VISIBLE);
                mFrameImageView.setImageResource(R.drawable.icon_add_photo_default);
                mThumbImageView.setVisibility(VISIBLE);
                MediaThumbnailLoader.getInstance().load(mThumbImageView, data, null);
                break;
            case 3:
                // 비디오 처리
                String localTime = data.getMeta("DURATION"); // ms형식

                try {
                    // The duration is parsed as milliseconds and formatted as minutes and seconds,
                    // so 95000 becomes 01:35. The minutes wrap at an hour, so 3700000 shows 01:40.
                    // A missing or non-numeric value throws, and the label falls back to 00:00.
                    SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");

                    String timeTxt = sdf.format(new Date(Long.parseLong(localTime)));
                    playTime.setText(timeTxt);
                } catch (Exception ex) {
                    playTime.setText("00:00");
                }
                mFrameImageView.setImageResource(R.drawable.icon_add_photo_default);
                mThumbImageView.setVisibility(VISIBLE);
                MediaThumbnailLoader.getInstance().load(mThumbImageView, data, null);
                break;

            // Type 5 sets the video-capture label and icon, then falls through into type 4, which
            // shows the camera tile in place of the frame and check box.
            case 5:
                columnCameraIconLabel.setText("영상촬영");
                columnCameraIconView.setImageResource(R.drawable.ed_selector_picker_video_camera);
            case 4:
                checkBoxView.setVisibility(GONE);
                mFrameImageView.setVisibility(GONE);
                cameraView.setVisibility(VISIBLE);
                break;
        }
    }

    public BaseMediaData getData() {
        return mBaseMediaData;
    }

    /**
     * Ignored while unbound, so the owner can apply it to every cell without checking.
     */
    public void setSelectVisibility(int visibility) {
        if (mBaseMediaData != null)
            mCheckImageView.setVisibility(visibility);
    }

    /**
     * Mirrors the state onto both check images. Deselecting also hides the border and clears the
     * count, while selecting only shows the border and leaves the number to setCountLabel.
     */
    public void setSelected(boolean selected) {
        checkBoxView.setSelected(selected);
        mCheckImageView.setSelected(selected);
        if (!selected) {
            mCheckImageBorder.setVisibility(GONE);
            mSelectCountLabel.setText("");
        } else {
            mCheckImageBorder.setVisibility(VISIBLE);
        }
    }

    public void setCountLabel(int count) {
        // Writes the number as text, so 2 shows "2", and the label is cleared again on deselect or
        // recycle.
        mSelectCountLabel.setText(count + "");
    }

    /* Using inner interface */
    public static interface PickerGridColumnDelegate {
        /**
         * Called for taps on bound cells that are not camera tiles, with the cell and its bound
         * data.
         */
        public void onClick(PickerGridColumn view, BaseMediaData data);
    }
}
