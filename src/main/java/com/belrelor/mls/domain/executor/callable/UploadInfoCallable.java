/*
 * Prepares the metadata and S3 upload list for one local image or video. call() first checks the
 * upload parameters and returns null if the path is missing, the type is missing or unsupported,
 * the file is absent or the cache path is empty. It then names the object after the current
 * millisecond time plus the file's extension, under the bucket name joined with the member's
 * directory code. Images record their display width and height; videos get a JPEG thumbnail saved
 * in the cache path, whose size is recorded and which is queued as a second upload.
 */
package com.belrelor.mls.domain.executor.callable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.belrelor.mls.domain.entity.AmazonS3File;
import com.belrelor.mls.domain.entity.AmazonS3Param;
import com.belrelor.mls.domain.entity.FileInfo;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.util.FileUtil;
import com.belrelor.mls.util.Log.LogMLS;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class UploadInfoCallable implements Callable<UploadInfoCallable.Result> {

    private static final String TAG = UploadInfoCallable.class.getSimpleName();

    /**
     * Quality on the 0 to 100 scale, passed to FileUtil when saving video thumbnails.
     */
    private static final int JPEG_QUALITY = 90;
    private final AmazonS3Param.Upload uploadParam;

    public UploadInfoCallable(AmazonS3Param.Upload uploadParam) {
        this.uploadParam = uploadParam;
    }

    @Override
    public Result call() throws Exception {
        if (uploadParam.getLocalFilePath() == null) {
            LogMLS.d(TAG, "localFilePath is null");
            return null;
        }

        if (TextUtils.isEmpty(uploadParam.getFileType())) {
            LogMLS.w(TAG, "fileType must be not null");
            return null;
        }

        switch (uploadParam.getFileType()) {
            // Only I, handled by the image branch, and M, handled by the video branch, get past
            // this check.
            case "I":
            case "M":
                break;
            default:
                LogMLS.w(TAG, "wrong attached type : " + uploadParam.getFileType());
                return null;
        }

        File localFile = new File(uploadParam.getLocalFilePath());
        if (!localFile.exists()) {
            LogMLS.w(TAG, "file not found : " + uploadParam.getLocalFilePath());
            return null;
        }

        if (TextUtils.isEmpty(uploadParam.getLocalCachePath())) {
            LogMLS.w(TAG, "localCachePath must be not null");
            return null;
        }

        UploadInfoCallable.Result result = new UploadInfoCallable.Result();
        result.fileInfo = new FileInfo();
        result.amazonS3Files = new ArrayList<>();

        // The same timestamp goes into the uploaded object's key and is passed to FileUtil as the
        // thumbnail's name argument.
        String unixTime = String.valueOf(System.currentTimeMillis());

        // S3 upload path: bucket name / member directory code
        String dirCd = UserModel.getInstance().getUserInfo().getMemberInfo().getDirCd();
        // For example, bucket name media and directory code D01 give media/D01. That string is the
        // bucket passed to AmazonS3File, and FilePath becomes media/D01/.
        String bucketName = String.format("%s/%s", uploadParam.getAwsBucketName(), dirCd);
        // A time of 123 and extension jpg give the key 123.jpg.
        String keyName = String.format("%s.%s", unixTime, FileUtil.getExt(localFile));

        // file info setting
        result.fileInfo.setFileType(uploadParam.getFileType());
        result.fileInfo.setFilePath(bucketName + "/");
        result.fileInfo.setFileNm(keyName);

        // The original file is always the first upload entry, and a video appends its thumbnail
        // after it.
        result.amazonS3Files.add(new AmazonS3File(bucketName, result.fileInfo.getFileNm(), localFile.getPath()));

        switch (uploadParam.getFileType()) {
            // The default label shares the image branch, though the earlier check has already
            // returned null for any other type.
            default:
            case "I": {
                LogMLS.v(TAG, "FILE_TYPE_IMAGE bitmap check");

                ExifInterface xif = new ExifInterface(localFile.getPath());
                int orientation = xif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                LogMLS.v(TAG, " - orientation : " + orientation);

                // read only the image bounds
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Bounds-only decoding fills outWidth and outHeight without allocating pixels, so
                // large photos cost little memory here.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(localFile.getPath(), options);

                // rotated by 90 or 270 degrees: width and height are swapped
                int width, height;
                // A 4000x3000 file tagged ROTATE_90 or ROTATE_270 is recorded as 3000 wide and
                // 4000 high. Every other orientation value keeps the stored size.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        width = options.outHeight;
                        height = options.outWidth;
                        break;
                    case ExifInterface.ORIENTATION_NORMAL:
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        width = options.outWidth;
                        height = options.outHeight;
                        break;
                    default:
                        width = options.outWidth;
                        height = options.outHeight;
                        break;
                }

                result.fileInfo.setWidth(width);
                result.fileInfo.setHeight(height);
                break;
            }

            case "M": {
                // make file info
                Bitmap resizedBitmap = ThumbnailUtils.createVideoThumbnail(localFile.getPath(), MediaStore.Video.Thumbnails.MINI_KIND);
                String thumbnailPath = FileUtil.saveBitmapToJpeg(resizedBitmap, uploadParam.getLocalCachePath(), unixTime, JPEG_QUALITY);

                int width, height;
                width = resizedBitmap.getWidth();
                height = resizedBitmap.getHeight();

                result.fileInfo.setWidth(width);
                result.fileInfo.setHeight(height);

                File thumnailFile = new File(thumbnailPath);
                // Only the thumbnail's file name is stored, and that same name becomes its S3 key
                // under the member's bucket path.
                result.fileInfo.setThumbnail(thumnailFile.getName());
                result.amazonS3Files.add(new AmazonS3File(bucketName, result.fileInfo.getThumbnail(), thumbnailPath));
                break;
            }
        }

        LogMLS.v(TAG, "FileInfo");
        LogMLS.v(TAG, " - getFileType : " + result.fileInfo.getFileType());
        LogMLS.v(TAG, " - getFilePath: " + result.fileInfo.getFilePath());
        LogMLS.v(TAG, " - getFileNm:" + result.fileInfo.getFileNm());
        LogMLS.v(TAG, " - getThumbnail: " + result.fileInfo.getThumbnail());
        LogMLS.v(TAG, " - width: " + result.fileInfo.getWidth());
        LogMLS.v(TAG, " - height: " + result.fileInfo.getHeight());
        return result;
    }

    /**
     * Non-static inner class whose private fields call() fills directly; the getters expose them
     * to the caller.
     */
    public class Result {
        private FileInfo fileInfo;

        public FileInfo getFileInfo() {
            return fileInfo;
        }

        public List<AmazonS3File> getAmazonS3Files() {
            return amazonS3Files;
        }

        private List<AmazonS3File> amazonS3Files;
    }
}
