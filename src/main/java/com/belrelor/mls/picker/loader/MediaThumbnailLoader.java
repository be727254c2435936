package com.belrelor.mls.picker.loader;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Size;
import android.widget.ImageView;

import com.belrelor.mls.image.util.ImageUtil;
import com.belrelor.mls.picker.media.IMediaThumbnail;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Loads MediaStore thumbnails off the main thread and shows them in image views. Each view shows
 * only the thumbnail it asked for last; cancelLoad drops a pending request.
 */
public class MediaThumbnailLoader {

    /**
     * Told on the main thread when a thumbnail has been shown.
     */
    public interface OnLoadListener {
        void onLoad(ImageView imageView, Bitmap bitmap);
    }

    private static final int THUMBNAIL_SIZE = 256;
    private static MediaThumbnailLoader instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<ImageView, Future<?>> pending = new WeakHashMap<>();

    public static synchronized MediaThumbnailLoader getInstance() {
        if (instance == null) {
            instance = new MediaThumbnailLoader();
        }
        return instance;
    }

    /**
     * Must be called on the main thread. Entries without a thumbnail id (below 0) load nothing.
     */
    public void load(final ImageView imageView, final IMediaThumbnail media, final OnLoadListener listener) {
        cancelLoad(imageView);
        final long thumbnailId = media.getThumbnailId();
        if (thumbnailId < 0) {
            return;
        }
        final ContentResolver resolver = imageView.getContext().getContentResolver();
        Future<?>[] future = new Future<?>[1];
        future[0] = executor.submit(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = loadThumbnail(resolver, thumbnailId, media.getType() == 3, media.getRotate());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A view reused for another entry meanwhile keeps that entry's request.
                        if (bitmap == null || pending.get(imageView) != future[0]) {
                            return;
                        }
                        pending.remove(imageView);
                        imageView.setImageBitmap(bitmap);
                        if (listener != null) {
                            listener.onLoad(imageView, bitmap);
                        }
                    }
                });
            }
        });
        pending.put(imageView, future[0]);
    }

    public void cancelLoad(ImageView imageView) {
        Future<?> future = pending.remove(imageView);
        if (future != null) {
            future.cancel(true);
        }
    }

    /**
     * From Android 10 on, the provider's thumbnail comes upright already; older mini thumbnails
     * are turned by the entry's rotation here.
     */
    private static Bitmap loadThumbnail(ContentResolver resolver, long id, boolean video, int rotate) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri base = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                return resolver.loadThumbnail(ContentUris.withAppendedId(base, id), new Size(THUMBNAIL_SIZE, THUMBNAIL_SIZE), null);
            }
            Bitmap bitmap = video
                    ? MediaStore.Video.Thumbnails.getThumbnail(resolver, id, MediaStore.Video.Thumbnails.MINI_KIND, null)
                    : MediaStore.Images.Thumbnails.getThumbnail(resolver, id, MediaStore.Images.Thumbnails.MINI_KIND, null);
            return bitmap == null ? null : ImageUtil.rotate(bitmap, rotate);
        } catch (Exception e) {
            // a missing or unreadable item shows no thumbnail
            return null;
        }
    }
}
