/*
 * Static file helpers. They map a content URI to a file path through the MediaStore DATA column,
 * and write a Bitmap as JPEG or PNG into a directory created on demand. They also take a file
 * extension, log a directory tree, and read text from a URL. The save methods return the written
 * path, or null when opening or writing throws. printDirectory hands directories to
 * internalPrintDirectory, which joins each child name onto its parent path and indents by depth.
 */
package com.belrelor.mls.util;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.belrelor.mls.util.Log.LogMLS;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class FileUtil {
	
	private static final String TAG = FileUtil.class.getSimpleName();
	private static final String EXT = ".jpg";
	private static final String DATA = MediaStore.Images.Media.DATA;

	public static String getPathFromUri(Context context, Uri uri) {
		// Projects only the DATA column, which holds the filesystem path of the media entry.
		final String[] projection = new String[] { DATA };
		// Calling loadInBackground directly runs the query on the calling thread.
		Cursor cursor = new CursorLoader(context, uri, projection, null, null, null).loadInBackground();
		int column_index = cursor.getColumnIndexOrThrow(DATA);
		// Only the first row is read.
		cursor.moveToFirst();
		String path = cursor.getString(column_index);
		cursor.close();
		return path;
	}
	
	public static String saveBitmapToJpeg(Bitmap srcBitmap, String destinationDirectory, String filename, int quality) {
		String fullPath = null;
		try {
			File folder = new File(destinationDirectory);
			// mkdirs also creates missing parents. If it fails, opening the stream below throws
			// FileNotFoundException and the method returns null.
			if (!folder.isDirectory()) folder.mkdirs();
			
			// For example, directory "/x/pics" and filename "a" give "/x/pics/a.jpg". The filename
			// is expected without an extension.
			fullPath = String.format("%s/%s%s", destinationDirectory, filename, EXT);
			FileOutputStream out = new FileOutputStream(fullPath);
			
			// For JPEG, quality ranges from 0 (smallest) to 100 (best).
			srcBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			out.close();
			return fullPath;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return null;
	}

	public static String saveBitmapToPng(Bitmap srcBitmap, String destinationDirectory, String filename, int quality) {
		String fullPath = null;
		try {
			File folder = new File(destinationDirectory);
			if (!folder.isDirectory()) folder.mkdirs();

			fullPath = String.format("%s/%s%s", destinationDirectory, filename, ".png");
			FileOutputStream out = new FileOutputStream(fullPath);

			// PNG is lossless, so Bitmap.compress ignores quality for this format.
			srcBitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
			out.close();
			return fullPath;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * file full path > file extension
	 */
	public static String getExt(String fileFullPath) {
		// Returns the text after the last dot; for example, "b/photo.jpg" gives "jpg". With no
		// dot, lastIndexOf returns -1 and the whole string comes back.
		return fileFullPath.substring(fileFullPath.lastIndexOf(".") + 1);
	}
	
	public static String getExt(File fileObject) {
		// Only the file's own name is examined, so a dot in a parent directory name cannot be
		// picked up.
		return getExt(fileObject.getName());
	}
	
	public static void printDirectory(String path) {
		LogMLS.d(TAG, "printDirectory - " + path);

		File file = new File(path);

		if (file.exists()) {
			if(file.isDirectory()) {
				// Starts at depth 0 with an empty filename, which tells internalPrintDirectory to
				// log the full path for the root.
				internalPrintDirectory(0, path, "");
			} else  {
				LogMLS.v(TAG, String.format(" -(F) %s", path));
			}
		} else {
			LogMLS.v(TAG, String.format(" printDirectory : %s", path));
		}
	}
	
	private static void internalPrintDirectory(int depth, String path, String filename) {
		StringBuffer bufferDepth = new StringBuffer();
		// Two spaces of indent per depth level.
		for(int i=0; i<depth; i++) bufferDepth.append("  ");

		// An empty filename means path already names the entry; otherwise the child name is
		// appended to it.
		if(!TextUtils.isEmpty(filename))
			path = String.format("%s/%s", path, filename);

		File file = new File(path);
		if(file.exists()) {
			if (file.isDirectory()) {
				if(TextUtils.isEmpty(filename)) LogMLS.v(TAG, String.format("%s -d. %s", bufferDepth, path));
				else							LogMLS.v(TAG, String.format("%s -d. %s", bufferDepth, filename));
				// Each child is logged one level deeper, so the tree is walked depth first.
				for (String name : file.list())
					internalPrintDirectory(depth + 1, path, name);

			} else {
				LogMLS.v(TAG, String.format("%s -f. %s", bufferDepth, filename));
			}
		} else {
			LogMLS.w(TAG, String.format("%sinternalPrintDirectory file not found : %s", bufferDepth, filename));
		}
	}

	public static String readUrlTextFile(String url)
	{
		StringBuffer htmlContent = new StringBuffer();

		try
		{
			URL u = new URL(url);
			BufferedReader in = new BufferedReader(new InputStreamReader(u.openStream()));

			String inputLine;
			// Only the first line is read and appended with a trailing newline. An empty stream
			// yields "", the same value returned on IOException.
			inputLine = in.readLine();
			if (inputLine != null)
			{
				htmlContent.append(inputLine + "\n");
			}
			in.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return "";
		}
		return htmlContent.toString();
	}
}
