package com.belrelor.mls.image.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

import com.belrelor.mls.editor.R;
import com.belrelor.mls.image.util.ImageUtil;
import com.edmodo.cropper.CropImageView;

/**
 * Crops the picture being edited. "editPath" is the picture as shown (filter applied) and is what
 * the user frames; "originPath" is the same picture without the filter. The frame is cut from the
 * unfiltered picture, so that ImageEditActivity can apply its filter again, and its path returns
 * as "output" with RESULT_OK.
 */
public class ImageCropActivity extends Activity {

    private CropImageView cropImageView;
    private Bitmap editBitmap;
    private Bitmap originBitmap;
    private int rotation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ed_activity_image_crop);

        editBitmap = ImageUtil.getBitmapLimitScale(getIntent().getStringExtra("editPath"));
        originBitmap = ImageUtil.getBitmapLimitScale(getIntent().getStringExtra("originPath"));
        if (editBitmap == null || originBitmap == null) {
            finish();
            return;
        }

        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        cropImageView.setImageBitmap(editBitmap);

        findViewById(R.id.cropCancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.cropRotateButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotation = (rotation + 90) % 360;
                cropImageView.rotateImage(90);
            }
        });
        findViewById(R.id.cropDoneButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String output = ImageUtil.getResizeBitmapPath(getBaseContext(), cropOrigin());
                if (output != null) {
                    setResult(RESULT_OK, new Intent().putExtra("output", output));
                }
                finish();
            }
        });
    }

    /**
     * The frame chosen on the shown picture, cut from the unfiltered one turned the same way and
     * scaled to its size.
     */
    private Bitmap cropOrigin() {
        RectF frame = cropImageView.getActualCropRect();
        Bitmap origin = ImageUtil.rotate(originBitmap, rotation);
        Bitmap shown = ImageUtil.rotate(editBitmap, rotation);
        float scaleX = (float) origin.getWidth() / shown.getWidth();
        float scaleY = (float) origin.getHeight() / shown.getHeight();
        int left = Math.max(0, Math.round(frame.left * scaleX));
        int top = Math.max(0, Math.round(frame.top * scaleY));
        int width = Math.max(1, Math.min(origin.getWidth() - left, Math.round(frame.width() * scaleX)));
        int height = Math.max(1, Math.min(origin.getHeight() - top, Math.round(frame.height() * scaleY)));
        return Bitmap.createBitmap(origin, left, top, width, height);
    }
}
