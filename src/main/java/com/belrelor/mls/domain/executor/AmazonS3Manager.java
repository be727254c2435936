/*
 * Static entry points for S3 upload and delete that report to a CommonAsyncTask.Callback. The
 * delete overloads, for a single parameter or a list, call onSuccess(null) directly on the calling
 * thread, with no onPrepare first and no background task.
 */
package com.belrelor.mls.domain.executor;

import com.belrelor.mls.domain.entity.AmazonS3Param;
import com.belrelor.mls.domain.entity.FileInfo;

import java.util.List;

@SuppressWarnings("unused")
public class AmazonS3Manager {

    private static final String TAG = AmazonS3Manager.class.getSimpleName();

    public static void upload(final AmazonS3Param.Upload upload, final CommonAsyncTask.Callback<String, List<FileInfo>> callback) {
    }

    public static void upload(final List<AmazonS3Param.Upload> uploadList, final CommonAsyncTask.Callback<String, List<FileInfo>> callback) {
    }

    public static void delete(final AmazonS3Param.Delete delete, final CommonAsyncTask.Callback<String, Void> callback) {
        callback.onSuccess(null);
    }

    public static void delete(final List<AmazonS3Param.Delete> deleteList, final CommonAsyncTask.Callback<String, Void> callback) {
        callback.onSuccess(null);
    }
}
