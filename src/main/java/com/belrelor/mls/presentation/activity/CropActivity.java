/*
 * Lets the user crop the image whose URI string arrives in the "IMG_PATH" extra, then returns the
 * saved PNG's path under the same key. onCreate binds the views with ButterKnife. setSrcImg copies
 * the source into a "pet" folder under the app's external Pictures directory, applies the copy's
 * EXIF orientation, limits the width to 1440 px and shows the result in the CropImageView.
 * initView fixes pathToSave as a time-named PNG in a separate ".pet" folder. Saving, from the
 * toolbar's right button or from btnSave, runs SaveBitmap: it shows a progress dialog that can't
 * be cancelled, writes the crop in the background and finishes with RESULT_OK.
 */
package com.belrelor.mls.presentation.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edmodo.cropper.CropImageView;
import com.kakao.util.helper.MediaUtils;
import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonToolbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CropActivity extends SuperActivity {

    @BindView(R.id.commonToolbar)
    public CommonToolbar commonToolbar;
    @BindView(R.id.imgToCrop)
    public CropImageView imgToCrop;
    /**
     * Set only in initView, and only when imgPath is non-null; SaveBitmap writes to it and returns
     * it to the caller.
     */
    private String pathToSave;
    private String imgPath;
    /**
     * A dialog in the DlgProgress style whose only content is a large indeterminate ProgressBar;
     * create tints the spinner by multiplying it with a fixed color.
     */
    public static class DlgProgress extends Dialog {
        public DlgProgress(Context context) {
            super(context, R.style.DlgProgress);
        }

        public static DlgProgress create(Activity activity) {
            ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
            progressBar.getIndeterminateDrawable().setColorFilter(0xFF14CC76, PorterDuff.Mode.MULTIPLY);

            DlgProgress dialog = new DlgProgress(activity);
            dialog.addContentView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }
    }

    /**
     * Created in SaveBitmap.onPreExecute and dismissed in onPostExecute.
     */
    private DlgProgress dlgProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_main);
        initBundle();
        initView();
    }

    private void initBundle() {
        // setSrcImg treats this value as a URI string, while getRotation treats it as a file path.
        imgPath = getIntent().getStringExtra("IMG_PATH");
    }

    private void initView() {
        // Must run before the toolbar and imgToCrop are used, because it assigns them and also
        // wires the btnRotate and btnSave clicks.
        ButterKnife.bind(this);

        //상단 툴별 설정
        commonToolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commonToolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });


        // Without the extra, no image is loaded and pathToSave stays null.
        if (imgPath != null) {
            setSrcImg(Uri.parse(imgPath));

            String BASE_PATH = getBaseContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/.pet";
            File tempFolder = new File(BASE_PATH);
            if (!tempFolder.exists()) {
                tempFolder.mkdirs();
            }
            // The file is named by the current time in milliseconds, so each opening of the screen
            // gets a new output name.
            pathToSave = BASE_PATH + "/" + System.currentTimeMillis() + ".png";
        }
    }

    private void setSrcImg(Uri uri) {
        try {
            // The resolved path is used only for its file extension; the image bytes are read
            // through the ContentResolver from the URI itself.
            String path = MediaUtils.getImageFilePathFromUri(uri, getBaseContext());
            String ext = getExt(path);

            // The copy is named "IMAGE_" plus a timestamp down to milliseconds plus the source
            // extension, so repeated copies do not overwrite one another.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(new Date());
            String BASE_PATH = getBaseContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/pet";
            File tempFolder = new File(BASE_PATH);
            if (!tempFolder.exists()) {
                tempFolder.mkdirs();
            }
            String copyFileName = "IMAGE_" + timeStamp + "." + ext;
            File copyFile = new File(BASE_PATH, copyFileName);
            OutputStream outputStream = new FileOutputStream(copyFile);
            InputStream inputStream = getBaseContext().getContentResolver().openInputStream(uri);

            // A failed copy is ignored, and the output stream is closed in finally whether or not
            // the copy succeeds.
            try {
                copyStream(inputStream, outputStream);
            } catch (IOException e) {

            } finally {
                outputStream.close();
            }
            // EXIF data is read from the copy. If it can't be read, the orientation stays 0, and
            // rotateBitmap leaves that case unrotated through its default branch.
            ExifInterface exif = null;
            try {
                exif = new ExifInterface(copyFile.getAbsolutePath());
            } catch (IOException e) {

            }
            int exifOrientation = 0;
            if (exif != null) {
                exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            }
            Bitmap bitmap = rotateBitmap(copyFile.getAbsolutePath(), exifOrientation);

            // Images wider than 1440 px are scaled down keeping their aspect ratio; for example,
            // 2880x1920 gives ratio 0.5 and a result of 1440x960.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // 가로 1440px 이하로 축소
            if (width > 1440) {
                float ratio = 1440.0F / width;
                width = 1440;
                height = (int) (height * ratio);
            }
            // Filtering is off. When the size is unchanged, createScaledBitmap returns the source
            // itself, which is why the recycle below is guarded by an identity check.
            Bitmap decodeSampledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
            imgToCrop.setImageBitmap(decodeSampledBitmap);
            if (bitmap != decodeSampledBitmap) {
                bitmap.recycle();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps the EXIF orientation read from imgPath to degrees: 180, 90 or -90, or 0 when the tag is
     * missing, unknown or can't be read; each flipped variant is grouped with the rotation it
     * shares.
     */
    private int getRotation() {
        //사진 회전값 읽기
        ExifInterface exif = null;

        //file path
        try {
            exif = new ExifInterface(imgPath);
        } catch (Exception ex) {
        }

        int rotation = 0;

        if (exif != null) {
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL: {
                    rotation = 180;
                    break;
                }
                case ExifInterface.ORIENTATION_TRANSPOSE:
                case ExifInterface.ORIENTATION_ROTATE_90: {
                    rotation = 90;
                    break;
                }
                case ExifInterface.ORIENTATION_TRANSVERSE:
                case ExifInterface.ORIENTATION_ROTATE_270: {
                    rotation = -90;
                    break;
                }
            }
        }

        return rotation;
    }

    @OnClick(R.id.btnRotate)
    public void onRotate() {
        // Each tap turns the crop view's image another 90 degrees.
        imgToCrop.rotateImage(90);
    }

    @OnClick(R.id.btnSave)
    public void onSave() {
        saveBitmapToFile();
    }

    private void saveBitmapToFile() {
        // The empty string argument is never read by doInBackground.
        new SaveBitmap().execute("");
    }

    private class SaveBitmap extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dlgProgress = DlgProgress.create(CropActivity.this);
            dlgProgress.setCancelable(false);
            dlgProgress.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Crops on the background thread. An IOException is only printed and pathToSave is
                // still returned, so the caller gets the path even if the write failed.
                Bitmap bitFinal = imgToCrop.getCroppedImage();

                File imageFile = new File(pathToSave);
                FileOutputStream os = new FileOutputStream(imageFile);
                bitFinal.compress(Bitmap.CompressFormat.PNG, 100, os);
                os.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return pathToSave;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread after the write: it hides the progress dialog and hands the
            // path back under "IMG_PATH" with RESULT_OK.
            dlgProgress.dismiss();
            Intent intent = new Intent();
            intent.putExtra("IMG_PATH", s);
            setResult(RESULT_OK, intent);
            CropActivity.this.finish();

        }
    }

    /**
     * Returns the text after the last "."; for example, "/a/photo.jpg" gives "jpg". A path with no
     * dot returns the whole path, because lastIndexOf gives -1 and substring starts at 0.
     */
    public String getExt(String filePath) {
        int mPos = filePath.lastIndexOf(".");
        return filePath.substring(mPos + 1);
    }

    /**
     * Copies in chunks of up to 1024 bytes until read returns -1, and leaves both streams open.
     */
    public void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Builds a matrix from the EXIF orientation: plain rotations, a horizontal mirror, or a
     * rotation followed by an x mirror for the flip, transpose and transverse cases, such as
     * TRANSPOSE giving rotate 90 then scale x by -1. NORMAL and unknown values keep the identity
     * matrix. The file is decoded again at full size and the matrix is applied with filtering;
     * null is returned if decoding or building the bitmap throws.
     */
    public static Bitmap rotateBitmap(String src, int exifOrientation) {
        Matrix matrix = new Matrix();
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(270);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1F, 1F);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setRotate(180F);
                matrix.postScale(-1F, 1F);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90F);
                matrix.postScale(-1F, 1F);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90F);
                matrix.postScale(-1F, 1F);
                break;
            default:
                break;
        }

        Bitmap bitmap = null;
        try {
            // 회전 적용을 위해 다시 디코딩
            Bitmap tmpBitmap1 = BitmapFactory.decodeFile(src);
            Bitmap tmpBitmap2 = Bitmap.createBitmap(tmpBitmap1, 0, 0, tmpBitmap1.getWidth(), tmpBitmap1.getHeight(), matrix, true);
            bitmap = tmpBitmap2;
        } catch (Exception e) {
            return null;
        }

        return bitmap;
    }
}
