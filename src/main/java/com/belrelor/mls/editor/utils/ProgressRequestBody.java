package com.belrelor.mls.editor.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Request body that sends a file and reports, after each chunk written, the share sent so far
 * as a whole percentage (0 to 100).
 */
public class ProgressRequestBody extends RequestBody {

    private static final int CHUNK_SIZE = 2048;

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    private final MediaType contentType;
    private final File file;
    private final UploadCallbacks listener;

    public ProgressRequestBody(MediaType contentType, File file, UploadCallbacks listener) {
        this.contentType = contentType;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    /**
     * A read or write failure is reported through onError and then thrown on to OkHttp.
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        long written = 0;
        byte[] buffer = new byte[CHUNK_SIZE];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                written += read;
                if (listener != null) {
                    listener.onProgressUpdate((int) (100 * written / total));
                }
            }
        } catch (IOException e) {
            if (listener != null) {
                listener.onError();
            }
            throw e;
        }
        if (listener != null) {
            listener.onFinish();
        }
    }
}
