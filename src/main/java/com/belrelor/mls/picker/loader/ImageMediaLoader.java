/*
 * Builds the picker's picture data from MediaStore's external images table. Folder and item lists
 * come from one query helper with a fixed projection and sort order. Each row becomes a MediaItem
 * of type 1 with its id, path, size, name, orientation and content Uri. Rows whose path is null or
 * whose file is missing on disk are dropped. Folders group those rows by bucket id and count them,
 * sorted by name behind a leading all-items entry.
 */
package com.belrelor.mls.picker.loader;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.belrelor.mls.picker.media.MediaGroup;
import com.belrelor.mls.picker.media.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads picture buckets and pictures from external MediaStore content, newest first, dropping
 * rows whose file is gone from disk.
 */
public class ImageMediaLoader {

    /**
     * Every column that getMediaItemFromCursor and the bucket grouping read; getColumnIndexOrThrow
     * throws if one is left out.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.ORIENTATION,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

    /**
     * The all-media group with id -1 first, then one group per bucket that holds an existing file,
     * by name ascending. A bucket's thumbnail is its newest picture.
     */
    public static ArrayList<MediaGroup> getMediaGroupList(Context context) {
        ArrayList<MediaGroup> mediaGroupList = new ArrayList<MediaGroup>();
        MediaGroup album = new MediaGroup();
        // Id -1 is what BasePickerActivity.showItems checks to load every picture instead of one
        // bucket.
        album.setName("전체보기");
        album.setId(-1L);
        mediaGroupList.add(album);

        // Keyed by bucket id; the first row seen for a bucket fixes its name and thumbnail, so the
        // thumbnail follows the query's sort order.
        Map<Long, MediaGroup> buckets = new LinkedHashMap<>();
        Cursor cursor = query(context, null, null);
        // query may return null, which yields only the all-items group.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                MediaItem mediaItem = getMediaItemFromCursor(cursor);
                // Missing files are skipped before grouping, so a bucket whose files are all gone
                // gets no group, and counts include only existing files.
                if (!exists(mediaItem)) {
                    continue;
                }
                long bucketId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                MediaGroup mediaGroup = buckets.get(bucketId);
                if (mediaGroup == null) {
                    mediaGroup = new MediaGroup();
                    mediaGroup.setId(bucketId);
                    mediaGroup.setName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));
                    mediaGroup.setType(1);
                    mediaGroup.setThumbnailPath(mediaItem.getThumbnailPath());
                    mediaGroup.addMeta("THUMBNAIL_ID", String.valueOf(mediaItem.getId()));
                    buckets.put(bucketId, mediaGroup);
                }
                // A bucket with 5 rows, 2 of them deleted from disk, ends with a count of 3.
                mediaGroup.setItemCount(mediaGroup.getItemCount() + 1);
            }
            cursor.close();
        }

        ArrayList<MediaGroup> bucketList = new ArrayList<MediaGroup>(buckets.values());
        Collections.sort(bucketList, new Comparator<MediaGroup>() {
            @Override
            public int compare(MediaGroup a, MediaGroup b) {
                // Null names sort as empty and so come first; compareTo is case-sensitive, so
                // "Zoo" sorts before "apps".
                String nameA = a.getName() == null ? "" : a.getName();
                String nameB = b.getName() == null ? "" : b.getName();
                return nameA.compareTo(nameB);
            }
        });
        mediaGroupList.addAll(bucketList);
        return mediaGroupList;
    }

    public static ArrayList<MediaItem> getMediaItemList(Context context) {
        return getMediaItemList(query(context, null, null));
    }

    public static ArrayList<MediaItem> getMediaItemList(Context context, MediaGroup mediaGroup) {
        // The bucket id goes in as a bound argument, not spliced into the selection text.
        return getMediaItemList(query(context, MediaStore.Images.Media.BUCKET_ID + " = ?",
                new String[]{String.valueOf(mediaGroup.getId())}));
    }

    private static Cursor query(Context context, String selection, String[] selectionArgs) {
        return context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                selection, selectionArgs, VideoMediaLoader.DEFAULT_BUCKET_SORT_ORDER);
    }

    /**
     * Reads the cursor's rows, skipping rows equal to one already added or whose file is missing,
     * and closes it.
     */
    private static ArrayList<MediaItem> getMediaItemList(Cursor cursor) {
        ArrayList<MediaItem> mediaItemList = new ArrayList<MediaItem>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                MediaItem mediaItem = getMediaItemFromCursor(cursor);
                // Duplicates are judged by MediaItem.equals, and the disk check runs only for rows
                // not already in the list.
                if (!mediaItemList.contains(mediaItem) && exists(mediaItem)) {
                    mediaItemList.add(mediaItem);
                }
            }
            cursor.close();
        }
        return mediaItemList;
    }

    private static boolean exists(MediaItem mediaItem) {
        // A null DATA path counts as missing, so such rows never reach the lists.
        return mediaItem.getPath() != null && new File(mediaItem.getPath()).exists();
    }

    private static MediaItem getMediaItemFromCursor(Cursor cursor) {
        MediaItem mediaItem = new MediaItem();
        long imageId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
        mediaItem.setId(imageId);
        mediaItem.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
        mediaItem.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)));
        mediaItem.setName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
        mediaItem.setType(1);
        // Id and orientation are kept as string metadata under THUMBNAIL_ID and ORIENTATION.
        mediaItem.addMeta("THUMBNAIL_ID", String.valueOf(imageId));
        mediaItem.addMeta("ORIENTATION", String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION))));
        // The thumbnail path is the row's content Uri: id 42 appends "/42" to the external images
        // Uri.
        mediaItem.setThumbnailPath(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId));
        return mediaItem;
    }
}
