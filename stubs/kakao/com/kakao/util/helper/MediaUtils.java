// Stand-in for the Kakao SDK's media helper: finds the file behind an image URI.
package com.kakao.util.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaUtils {

    /**
     * A file URI gives its path. A content URI gives the file its provider names in the data
     * column; a provider that names none has its stream copied into the cache folder, under a name
     * ending in the extension of its MIME type, and that copy's path is given.
     */
    public static String getImageFilePathFromUri(Uri uri, Context context) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            throw new IllegalArgumentException("not a file or content URI: " + uri);
        }
        ContentResolver resolver = context.getContentResolver();
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = resolver.query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (column >= 0 && !cursor.isNull(column)) {
                    return cursor.getString(column);
                }
            }
        } catch (IllegalArgumentException e) {
            // The provider has no data column; the stream is copied below.
        }

        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File copy = File.createTempFile("image", "." + (extension != null ? extension : "jpg"), context.getCacheDir());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new FileNotFoundException(uri.toString());
            }
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        }
        return copy.getPath();
    }
}
