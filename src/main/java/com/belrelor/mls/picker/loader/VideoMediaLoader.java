/*
 * Reads videos from the external MediaStore and turns them into MediaGroup folders and MediaItem
 * entries for a picker. getMediaGroupList runs one distinct query over bucket columns and puts a
 * synthetic group with id -1 first. It then builds a group for each bucket row through
 * getMediaGroupFromCursor, which runs three more queries per bucket: a thumbnail URI, an item
 * count checked against files on disk, and a thumbnail id. The two getMediaItemList overloads
 * query every video or one bucket's videos, newest first, and map each row through
 * getMediaItemFromCursor. Each list drops entries whose file path no longer exists, and each
 * cursor is closed once its rows are read.
 */
package com.belrelor.mls.picker.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.belrelor.mls.picker.media.MediaGroup;
import com.belrelor.mls.picker.media.MediaItem;

import java.io.File;
import java.util.ArrayList;

public class VideoMediaLoader {

	/**
	 * SQL ORDER BY clause that puts the newest date_added first. Both item queries and the group
	 * thumbnail URI query use it.
	 */
	public static final String DEFAULT_BUCKET_SORT_ORDER = "upper(date_added) DESC";

	/**
	 * Always returns at least the synthetic group added first, even when the query returns null or
	 * no rows. Buckets whose existing-file count is zero are left out.
	 */
	public static ArrayList<MediaGroup> getMediaGroupList(Context context) {
		String[] projection = {
				MediaStore.Video.Media.BUCKET_ID,
				MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
				MediaStore.Video.Media.ALBUM,
				MediaStore.Video.Media.ARTIST };
		// The distinct parameter asks the provider for unique rows. A bucket can still appear on
		// several rows when its album or artist differ, which is why the loop checks contains
		// before adding.
		Uri queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendQueryParameter("distinct", "true").build();
		Cursor cursor = context.getContentResolver().query(queryUri, projection, null, null, MediaStore.Video.Media.BUCKET_DISPLAY_NAME
						+ " ASC");
		ArrayList<MediaGroup> mediaGroupList = new ArrayList<MediaGroup>();

		// add a "all media item"
		MediaGroup album = new MediaGroup();
		album.setName("전체보기");
		album.setId(-1L);
		mediaGroupList.add(album);

		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Each row costs three more provider queries, so N rows lead to about 3N+1 queries
				// in all.
				MediaGroup mediaGroup = getMediaGroupFromCursor(cursor, context);
				// 해당 Group 내부에 MediaItem이 없을 경우에 처리
				if (mediaGroup.getItemCount() == 0)
					continue;
				// Keeps a single entry per group when the bucket query yields repeated rows.
				if (!mediaGroupList.contains(mediaGroup))
					mediaGroupList.add(mediaGroup);
			}
			cursor.close();
		}
		mediaGroupList.trimToSize();
		return mediaGroupList;
	}

	/**
	 * Lists all external videos newest first. A row is dropped when its DATA path is missing on
	 * disk or it is already in the list.
	 */
	public static ArrayList<MediaItem> getMediaItemList(Context context) {
		String[] projection = {
				MediaStore.Video.Media.SIZE,
				MediaStore.Video.Media.MIME_TYPE,
				MediaStore.Video.Media.DESCRIPTION,
				MediaStore.Video.Media.DURATION,
				MediaStore.Video.Media.IS_PRIVATE,
				MediaStore.Video.Media.TITLE,
				MediaStore.Video.Media._ID,
				MediaStore.Video.Media.DATA};
		Uri queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().build();
		Cursor cursor = context.getContentResolver().query(queryUri, projection, null, null, DEFAULT_BUCKET_SORT_ORDER);
		ArrayList<MediaItem> mediaItemList = new ArrayList<MediaItem>();

		if (cursor != null) {
			while (cursor.moveToNext()) {
				MediaItem mediaItem = getMediaItemFromCursor(cursor);
				// 파일이 존재하지 않을 경우에는 추가 안함.
				if (!mediaItemList.contains(mediaItem)
						&& (new File(mediaItem.getPath()).exists())) {
					mediaItemList.add(mediaItem);
				}
			}
			cursor.close();
		}
		mediaItemList.trimToSize();
		return mediaItemList;
	}

	/**
	 * Uses the same mapping and filtering as the all-videos overload, limited to rows whose
	 * bucket_id equals the group's id.
	 */
	public static ArrayList<MediaItem> getMediaItemList(Context context, MediaGroup mediaGroup) {
		String[] projection = {
				MediaStore.Video.Media.SIZE,
				MediaStore.Video.Media.MIME_TYPE,
				MediaStore.Video.Media.DESCRIPTION,
				MediaStore.Video.Media.DURATION,
				MediaStore.Video.Media.IS_PRIVATE,
				MediaStore.Video.Media.TITLE,
				MediaStore.Video.Media._ID,
				MediaStore.Video.Media.DATA};
		String selection = "bucket_id == " + mediaGroup.getId();
		Uri queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().build();
		Cursor cursor = context.getContentResolver().query(queryUri, projection, selection, null, DEFAULT_BUCKET_SORT_ORDER);
		ArrayList<MediaItem> mediaItemList = new ArrayList<MediaItem>();

		if (cursor != null) {
			while (cursor.moveToNext()) {
				MediaItem mediaItem = getMediaItemFromCursor(cursor);
				// 파일이 존재하지 않을 경우에는 추가 안함.
				if (!mediaItemList.contains(mediaItem)
						&& (new File(mediaItem.getPath()).exists())) {
					mediaItemList.add(mediaItem);
				}
			}
			cursor.close();
		}
		mediaItemList.trimToSize();
		return mediaItemList;
	}

	/**
	 * Starts from the row count and subtracts one for each row whose file is gone. For example, 5
	 * rows with 2 missing files give 3, and a result of 0 makes the caller skip the bucket.
	 */
	private static int getMediaItemCount(Context context, long bucketId) {
		String[] projection = {
				MediaStore.Video.Media._ID,
				MediaStore.Video.Media.DATA};
		String selection = MediaStore.Video.Media.BUCKET_ID + " = ?";
		String[] selectionArgs = {String.valueOf(bucketId)};
		Uri queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().build();
		Cursor cursor = context.getContentResolver().query(queryUri, projection, selection, selectionArgs, null);
		int itemCount = 0;
		if (cursor != null) {
			itemCount = cursor.getCount();
			// The index is looked up once because it is the same for every row. This call throws
			// if DATA is not in the result.
			int columnDataIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
			while (cursor.moveToNext()) {

				if (cursor.getColumnCount() > 0) {
					String imgPath = cursor.getString(columnDataIndex);
					if (!(new File(imgPath).exists())) {
						itemCount--;
					}
				}
			}
			cursor.close();
		}
		return itemCount;
	}

	/**
	 * Returns null when the bucket has no rows. Otherwise it returns the Thumbnails content URI
	 * with the newest video's _ID appended.
	 */
	private static Uri getMediaGroupThumbUri(Context context, long bucketId) {
		Uri thumbUri = null;
		String[] projection = {
				MediaStore.Video.Media._ID,
				MediaStore.Video.Media.DATA};
		String selection = MediaStore.Video.Media.BUCKET_ID + " = ?";
		String[] selectionArgs = {String.valueOf(bucketId)};
		Uri queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendQueryParameter("limit", "1").build();
		Cursor cursor = context.getContentResolver().query(queryUri, projection, selection, selectionArgs, DEFAULT_BUCKET_SORT_ORDER);
		if (cursor != null) {
			// The limit parameter asks for one row. If more rows come back, the last one read
			// wins.
			while (cursor.moveToNext()) {
				long thumbId = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
				thumbUri = Uri.withAppendedPath(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, String.valueOf(thumbId));
			}
			cursor.close();
		}
		return thumbUri;
	}

	/**
	 * Returns -1 when no row is found. This query passes no sort order, so the row it picks is
	 * whichever the provider returns first.
	 */
	private static long getMediaGroupThumbId(Context context, long bucketId) {
		long thumbId = -1;
		String[] projection = {
				MediaStore.Video.Media._ID,
				MediaStore.Video.Media.DATA };
		String selection = MediaStore.Video.Media.BUCKET_ID + " = ?";
		String[] selectionArgs = { String.valueOf(bucketId) };
		Uri queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendQueryParameter("limit", "1").build();
		Cursor cursor = context.getContentResolver().query(queryUri, projection, selection, selectionArgs, null);
		if (cursor != null) {
			if (cursor.moveToNext()) {
				thumbId = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
			}
			cursor.close();
		}
		return thumbId;
	}

	/**
	 * The cursor must be positioned on a row. The group's id and name come from that row, while
	 * its thumbnail, count and THUMBNAIL_ID come from separate queries on the same bucket.
	 */
	private static MediaGroup getMediaGroupFromCursor(Cursor cursor, Context context) {
		MediaGroup mediaGroup = new MediaGroup();
		long bucketId = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));
		String bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
		mediaGroup.setId(bucketId);
		mediaGroup.setName(bucketName);
		mediaGroup.setThumbnailPath(getMediaGroupThumbUri(context, bucketId));
		mediaGroup.setItemCount(getMediaItemCount(context, bucketId));
		mediaGroup.setType(3);
		mediaGroup.addMeta("THUMBNAIL_ID", String.valueOf(getMediaGroupThumbId(context, bucketId)));
		return mediaGroup;
	}

	/**
	 * Reads one row of the item projection. The thumbnail URI appends the video _ID, and the same
	 * _ID is also stored as the THUMBNAIL_ID meta value.
	 */
	private static MediaItem getMediaItemFromCursor(Cursor cursor) {
		MediaItem mediaItem = new MediaItem();
		long videoId = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
		String description = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DESCRIPTION));
		long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
		long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
		String data = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
		String title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
		Uri thumbUri = Uri.withAppendedPath(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, String.valueOf(videoId));
		mediaItem.setId(videoId);
		mediaItem.setPath(data);
		mediaItem.setSize(size);
		mediaItem.setName(title);
		mediaItem.setType(3);
		mediaItem.addMeta("TITLE", title);
		mediaItem.addMeta("DURATION", String.valueOf(duration));
		mediaItem.addMeta("THUMBNAIL_ID", String.valueOf(videoId));
		mediaItem.addMeta("DESCRIPTION", description);
		mediaItem.setThumbnailPath(thumbUri);
		return mediaItem;
	}
}
