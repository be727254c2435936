/*
 * Streams the contents of a URL into a given local file, copying chunk by chunk until the input
 * reports end of data. IOExceptions are printed and not rethrown, so the streams are closed only
 * when the copy finishes without one.
 */
package com.belrelor.mls.domain.executor.callable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Callable;

public class FileDownloadCallable implements Callable<File> {

    /**
     * Read buffer size of 2048 bytes.
     */
    private static final int DOWNLOAD_CHUNK = 0x800;

    private URL url;
    private File file;

    public FileDownloadCallable(URL url, File fileForSave) {
        this.url = url;
        this.file = fileForSave;
    }

    @Override
    public File call() throws Exception {

        File result = null;
        try {
            URLConnection connection = url.openConnection();
            connection.connect();
            InputStream input = new BufferedInputStream(url.openStream());
            OutputStream output = new FileOutputStream(file);

            int count = 0;
            byte data[] = new byte[DOWNLOAD_CHUNK];
            // read returns -1 at end of stream. Only count bytes are written each time, because a
            // read may fill the buffer only partly.
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }

            output.flush();
            output.close();
            input.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }
}
