/*
 * Runs a camera step for a caller. onCreate launches the system image-capture intent and directs
 * the photo to pet_pic.png in a pet folder under the public Pictures directory. When the camera
 * returns RESULT_OK for request 1, the absolute file path goes back to the caller as the PATH
 * extra. Any other result code finishes without setting a result. imgPath, set while building the
 * output Uri, is the shared state that the result and the bitmap helpers read, and the helpers
 * rewrite that file in place based on its EXIF orientation or size.
 */
package com.belrelor.mls.presentation.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.graphics.BitmapCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class CameraActivity  extends AppCompatActivity {
    private String imgPath = "";
    /**
     * resizeBmp compares this against the decoded bitmap's allocation size in bytes, not the file
     * size on disk.
     */
    private final long FILE_SIZE_LIMIT=100000;
    /**
     * Guards showCamera so that one activity instance launches the camera at most once.
     */
    private boolean runningCamera = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void showCamera() {
        if (!runningCamera) {
            runningCamera = true;

            try {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // An exception thrown while building the Uri or starting the camera is only
                // printed, leaving this activity open with nothing launched.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri());
                startActivityForResult(intent, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private Uri getFileUri() throws Exception {
        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/pet";
        File dir = new File(dirPath);

        // Creates the pet folder along with any missing parent folders.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        Uri attachUri = null;

        try {
            // Above API 21 the file is shared through FileProvider under the authority packageName
            // + ".provider", which the manifest must declare; at API 21 and below a plain file Uri
            // is used.
            if (Build.VERSION.SDK_INT > 21) {
                // dir is reused to hold the output file, so imgPath ends up as the pet folder path
                // plus /pet_pic.png.
                dir = new File(dir, "pet_pic.png");
                imgPath = dir.getAbsolutePath();
                attachUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", dir);
            } else {
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, "pet_pic.png");
                imgPath = file.getAbsolutePath();
                attachUri = Uri.fromFile(new File(imgPath));
            }
        } catch (Exception ignored) {

        }

        return attachUri;
    }

    /**
     * Reads the EXIF orientation from imgPath, falling back to undefined if the file can't be
     * opened. It builds the matching matrix and rewrites the file as JPEG at quality 100 with that
     * transform applied.
     */
    private void rotateBitmap() {
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(imgPath);
        } catch (Exception ignored) {
        }

        int orientation = ExifInterface.ORIENTATION_UNDEFINED;

        if (exifInterface != null) {
            orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        }

        Matrix matrix = new Matrix();
        // Maps each EXIF case to a transform: for example, ROTATE_90 rotates by 90 degrees, and
        // TRANSPOSE rotates by 90 and then mirrors horizontally; NORMAL and UNDEFINED keep the
        // identity matrix.
        switch(orientation) {
            case ExifInterface.ORIENTATION_NORMAL :
                break;

            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL :
                matrix.setScale(-1, 1);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180 :
                matrix.setRotate(180);
                break;

            case ExifInterface.ORIENTATION_FLIP_VERTICAL :
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;

            case ExifInterface.ORIENTATION_TRANSPOSE :
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;

            case ExifInterface.ORIENTATION_ROTATE_90 :
                matrix.setRotate(90);
                break;

            case ExifInterface.ORIENTATION_TRANSVERSE :
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270 :
                matrix.setRotate(-90);
                break;

            case ExifInterface.ORIENTATION_UNDEFINED :
            default :
                break;
        }

        try {
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            // filter true smooths pixels while the matrix is applied; a decode failure gives a
            // null bitmap, which throws here and is only printed.
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            FileOutputStream fileOutputStream = new FileOutputStream(imgPath);
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result, such as the user backing out of the camera, closes this activity
        // without setting a result; an OK with another request code does nothing.
        if(resultCode == RESULT_OK) {
            switch(requestCode) {
                case 1:
                    returnWithImgPath();
                    break;
            }
        } else {
            finish();
        }
    }

    // 이미지를 리사이즈 할 때
    private void resizeBitmap(String path, int iDstImgSize) {
        // Scales the image so its longer side equals iDstImgSize, keeping the aspect ratio, and
        // overwrites path as JPEG. For example, 4000x3000 with a target of 1000 gives a ratio of
        // 0.25 and a 1000x750 result. If the longer side already equals the target, the file is
        // left untouched; if it is smaller, the image is re-encoded at the same size. Square
        // images take the height branch.
        try {
            Bitmap bitmapPortrait = BitmapFactory.decodeFile(path);
            int width = bitmapPortrait.getWidth();
            int height = bitmapPortrait.getHeight();
            int newWidth;
            int newHeight;

            if (width > height) {       //가로가 더 큰경우
                if (iDstImgSize < width) {
                    float ratio = iDstImgSize / (float) width;
                    newWidth = iDstImgSize;
                    newHeight = (int) (height * ratio);
                } else if (width == iDstImgSize) {
                    return;
                } else {
                    newWidth = width;
                    newHeight = height;
                }
            } else {
                if (iDstImgSize < height) {
                    float ratio = iDstImgSize / (float) height;
                    newHeight = iDstImgSize;
                    newWidth = (int) (width * ratio);
                } else if (height == iDstImgSize) {
                    return;
                } else {
                    newWidth = width;
                    newHeight = height;
                }
            }

            Bitmap newBitmapPortrait = Bitmap.createScaledBitmap(bitmapPortrait, newWidth, newHeight, true);

            FileOutputStream outstream = new FileOutputStream(path);
            newBitmapPortrait.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
            outstream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes imgPath and, when its allocation byte count exceeds FILE_SIZE_LIMIT, recompresses it
     * as PNG over the same path. For example, a 400x300 ARGB_8888 bitmap takes 400*300*4 = 480,000
     * bytes and is rewritten. In either case it then returns the path to the caller.
     */
    private void resizeBmp() {
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        long imgSize = BitmapCompat.getAllocationByteCount(bitmap);

        if(imgSize > FILE_SIZE_LIMIT) {
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(imgPath);
                bitmap.compress(Bitmap.CompressFormat.PNG, 10, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception ex) {

            }
        }
        returnWithImgPath();
    }

    /**
     * Hands imgPath back as the PATH extra with RESULT_OK and closes; the caller reads the photo
     * from that path.
     */
    private void returnWithImgPath() {
        Intent intent = new Intent();
        intent.putExtra("PATH", this.imgPath);
        setResult(RESULT_OK, intent);
        finish();
    }
}
