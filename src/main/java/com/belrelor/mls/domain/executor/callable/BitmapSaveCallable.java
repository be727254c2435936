/*
 * Writes a bitmap as a JPEG at quality 80 into a named folder and returns the File. The folder
 * sits either under the app's cache directory or under external storage's DCIM directory. The
 * folder is created if absent, then a timestamped file inside it is created and opened for the
 * compress call. Failures while creating or writing the file are printed or logged and not
 * rethrown, so the returned File may exist yet hold no image data.
 */
package com.belrelor.mls.domain.executor.callable;

import android.graphics.Bitmap;
import android.os.Environment;

import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.TimeUtil;
import com.belrelor.mls.util.preference.PreferenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public class BitmapSaveCallable implements Callable<File> {

    private static final String TAG = BitmapSaveCallable.class.getSimpleName();
    private static final String FILE_FOLDER = "\uc778\uc0dd\uf95c\uc11c";
    private static final String FILE_PREFIX = "petApp";
    private static final String FILE_EXT = "jpg";
    private final Bitmap bitmap;
    /**
     * True selects the cache directory from PreferenceUtil; false selects the DCIM folder on
     * external storage.
     */
    private final boolean isInternal;

    public BitmapSaveCallable(Bitmap bitmap, boolean internal) {
        this.bitmap = bitmap;
        this.isInternal = internal;
    }

    @Override
    public File call() throws Exception {
        LogMLS.v(TAG, "BitmapSaveCallable call");

        File fileImage = null;
        String filePath = null;
        String dirPath = null;
        if (isInternal) {
            dirPath = String.format("%s/%s", PreferenceUtil.getCacheDir(), FILE_FOLDER);
        } else {
            dirPath = String.format("%s/%s/%s/", Environment.getExternalStorageDirectory().getAbsolutePath(), Environment.DIRECTORY_DCIM, FILE_FOLDER);
        }
        File dirFile = new File(dirPath);
        LogMLS.v(TAG, String.format(" - dirPath : %s", dirPath));

        if (!dirFile.exists()) {
            // mkdir makes only the last level, so the parent must already exist. Its result is not
            // checked, so a missing folder shows up only later, when the file cannot be created or
            // opened.
            dirFile.mkdir();
        }

        // 파일 생성
        filePath = String.format("%s/%s.%s", dirPath, getFileName(), FILE_EXT);
        fileImage = new File(filePath);
        LogMLS.v(TAG, String.format(" - filePath : %s", filePath));
        if (!fileImage.exists()) {
            try {
                LogMLS.d(TAG, " - create new file");
                fileImage.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        FileOutputStream fileStream = null;
        try {
            LogMLS.v(TAG, " - bitmap.compress");
            // FileOutputStream truncates an existing file, so writing to a name that already
            // exists replaces its contents.
            fileStream = new FileOutputStream(fileImage);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not compress threw. Close and flush failures are
            // logged separately, and neither stops the method from returning the file.
            if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (IOException e) {
                    LogMLS.e(TAG, " - fileStream.close fail");
                }
                try {
                    fileStream.flush();
                } catch (IOException e) {
                    LogMLS.e(TAG, " - fileStream.flush fail");
                }
            }
        }

        return fileImage;
    }

    private String getFileName() {
        // The pattern gives 15 digits, from a two-digit year down to milliseconds, after the
        // prefix, so names sort by creation time. Two calls in the same millisecond get the same
        // name, and the later write replaces the earlier.
        return String.format("%s%s", FILE_PREFIX, TimeUtil.convert("yyMMddHHmmssSSS", System.currentTimeMillis()));
    }
}
