/*
 * Uploads a batch of files to Amazon S3 in the background and returns the file details of the
 * entries that were prepared. Each upload parameter is first turned into a FileInfo plus its S3
 * files by UploadInfoCallable. All collected S3 files are then sent in one AWSFileUploadCallable
 * call. Any failure ends with a null result and occurredException set, which CommonAsyncTask
 * passes to the callback's onException.
 */
package com.belrelor.mls.domain.executor;

import android.text.TextUtils;

import com.belrelor.mls.domain.entity.AmazonS3File;
import com.belrelor.mls.domain.entity.AmazonS3Param;
import com.belrelor.mls.domain.entity.FileInfo;
import com.belrelor.mls.domain.executor.callable.AWSFileUploadCallable;
import com.belrelor.mls.domain.executor.callable.UploadInfoCallable;
import com.belrelor.mls.util.Log.LogMLS;

import java.util.ArrayList;
import java.util.List;

public class AmazonFileUploadTask extends CommonAsyncTask<Void, String, List<FileInfo>> {
    private static final String TAG = AmazonFileUploadTask.class.getSimpleName();

    /**
     * Kept by reference: setAmazonS3Files replaces it with the caller's list, and addAmazonS3File
     * appends to whatever list is held.
     */
    private List<AmazonS3Param.Upload> uploadParams;

    public AmazonFileUploadTask setAmazonS3Files(List<AmazonS3Param.Upload> uploadParams) {
        this.uploadParams = uploadParams;
        return this;
    }

    public AmazonFileUploadTask addAmazonS3File(AmazonS3Param.Upload uploadParam) {
        if (uploadParams == null) {
            uploadParams = new ArrayList<>();
        }
        uploadParams.add(uploadParam);
        return this;
    }

    @Override
    protected List<FileInfo> doInBackground(Void... params) {
        LogMLS.d(TAG, "doInBackground");

        // A null or empty list fails fast, before any preparation work.
        if ((uploadParams != null ? uploadParams.size() : 0) == 0) {
            LogMLS.d(TAG, "uploadParams must not be empty");
            occurredException = new IllegalArgumentException("uploadParams must not be empty");
            return null;
        }

        // Both lists are filled in one pass by processUploadFileInfo, and entries it skips add
        // nothing to either list.
        List<FileInfo> fileInfoList = new ArrayList<>();
        List<AmazonS3File> amazonS3Files = new ArrayList<>();
        processUploadFileInfo(fileInfoList, amazonS3Files);

        if (fileInfoList.isEmpty()) {
            LogMLS.d(TAG, "fileInfo must not be empty");
            occurredException = new IllegalArgumentException("fileInfo must not be empty");
            return null;
        }

        // This list can still be empty when every prepared entry returned no S3 files.
        if (amazonS3Files.isEmpty()) {
            LogMLS.d(TAG, "amazonS3Files must not be empty");
            occurredException = new IllegalArgumentException("amazonS3Files must not be empty");
            return null;
        }

        try {
            LogMLS.d(TAG, "AWSFileUploadCallable call : " + amazonS3Files.size());
            // One call uploads every collected file. Any exception it throws fails the whole task,
            // and the prepared FileInfo list is not returned.
            new AWSFileUploadCallable(amazonS3Files).call();
        } catch (Exception e) {
            occurredException = e;
            return null;
        }

        return fileInfoList;
    }

    /**
     * Entries are skipped when they are null, yield a null result, fail isValidFileInfo or throw.
     * Exceptions here are only printed, not stored in occurredException. For example, three params
     * where one is null and one throws give one FileInfo.
     */
    private void processUploadFileInfo(List<FileInfo> fileInfoList, List<AmazonS3File> amazonS3Files) {
        for (final AmazonS3Param.Upload uploadParam : uploadParams) {

            if (uploadParam == null) {
                LogMLS.w(TAG, " - uploadParam is null");
                continue;
            }

            try {
                UploadInfoCallable.Result result = new UploadInfoCallable(uploadParam).call();
                if (result == null) {
                    LogMLS.w(TAG, " - UploadInfoCallable result is null");
                    continue;
                }

                if (isValidFileInfo(result.getFileInfo()) == false) {
                    continue;
                }

                fileInfoList.add(result.getFileInfo());
                amazonS3Files.addAll(result.getAmazonS3Files());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so type, path and name must each hold at
     * least one character.
     */
    private boolean isValidFileInfo(FileInfo fileInfo) {
        if (fileInfo == null) {
            return false;
        }

        if (TextUtils.isEmpty(fileInfo.getFileType())) {
            return false;
        }

        if (TextUtils.isEmpty(fileInfo.getFilePath())) {
            return false;
        }

        if (TextUtils.isEmpty(fileInfo.getFileNm())) {
            return false;
        }

        return true;
    }
}
