/*
 * Downloads a package file from a URL and unzips it into a target directory, running both steps in
 * order on one AsyncSequentialTask. Callers set url, file and target directory through the chained
 * setters and then call execute. The unzip runs only if the download does not throw. Progress and
 * outcome go to the given callback, and emptyCallback is a ready-made one that only logs each
 * event.
 */
package com.belrelor.mls.domain.executor;

import android.os.AsyncTask;

import com.belrelor.mls.domain.executor.callable.FileDownloadCallable;
import com.belrelor.mls.domain.executor.callable.UnzipCallable;
import com.belrelor.mls.util.Log.LogMLS;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import junit.framework.Assert;

public class PetAnimationPackageDownloader {

    private static final String TAG = PetAnimationPackageDownloader.class.getSimpleName();

    private URL url;
    private File file;
    private String targetDirectory;

    private CommonAsyncTask.Callback<String, Void> callback;

    public static CommonAsyncTask.Callback<String, Void> emptyCallback = new CommonAsyncTask.Callback<String, Void>() {
        @Override
        public void onPrepare() {
            LogMLS.d(TAG, "onPrepare");
        }

        @Override
        public void onProgress(String progress) {
            LogMLS.d(TAG, "onProgress : " + progress);
        }

        @Override
        public void onSuccess(Void resultObject) {
            LogMLS.d(TAG, "onSuccess");
        }

        @Override
        public void onCancelled() {
            LogMLS.d(TAG, "onCancelled");
        }

        @Override
        public void onException(Exception e) {
            LogMLS.d(TAG, "onException");
        }
    };

    public PetAnimationPackageDownloader setUrl(String url) {
        try {
            // A malformed URL is only printed, leaving url at its previous value, or null if it
            // was never set.
            this.url = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return this;
    }

    public PetAnimationPackageDownloader setFile(String file) {
        this.file = new File(file);
        return this;
    }

    public PetAnimationPackageDownloader setTargetDirectory(String targetDirectory) {
        this.targetDirectory = targetDirectory;
        return this;
    }

    public PetAnimationPackageDownloader setCallback(CommonAsyncTask.Callback<String, Void> callback) {
        this.callback = callback;
        return this;
    }

    public AsyncTask execute() {
        try {
            // Assert.assertNotNull throws junit's AssertionFailedError, an Error rather than an
            // Exception, so a missing value is not caught below and reaches the caller.
            Assert.assertNotNull(url);
            Assert.assertNotNull(file);
            Assert.assertNotNull(targetDirectory);
            return new AsyncSequentialTask()
                    .addCallable(new FileDownloadCallable(url, file))
                    .addCallable(new UnzipCallable(file, targetDirectory))
                    .setCallback(callback)
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null when building or starting the task throws an Exception.
            return null;
        }
    }
}
