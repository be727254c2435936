/*
 * Holds a list of S3 file entries for use by an executor. Its call() returns null and reads
 * neither the list nor the tag.
 */
package com.belrelor.mls.domain.executor.callable;

import com.belrelor.mls.domain.entity.AmazonS3File;

import java.util.List;
import java.util.concurrent.Callable;

public class AWSFileUploadCallable implements Callable<Void> {

    private static final String TAG = AWSFileUploadCallable.class.getSimpleName();
    private final List<AmazonS3File> files;

    public AWSFileUploadCallable(List<AmazonS3File> files) {
        this.files = files;
    }

    @Override
    public Void call() throws Exception {
        return null;
    }
}
