/*
 * Downloads an image over HTTP and decodes it into a Bitmap, with the connection disconnected in
 * finally. It returns null for a null or empty URL, on any exception, or when decoding fails.
 * makeImageUrl returns its url argument unchanged, whatever the ImageType.
 */
package com.belrelor.mls.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageUtil {

	private static String getFileName(String url) {
		String[] arr = url.split("/");
		return "/" + arr[arr.length-1];
	}

	public static enum ImageType {
		IMAGE_268,
		IMAGE_656,
		IMAGE_W800
	}

	public static Bitmap getBitmap(String url) {
		
		if(url == null || url.equals(""))
			return null;

		Bitmap bitmap = null;
		HttpURLConnection conn = null;
		URL m_url;
		try {
			m_url = new URL(url);

			// The request runs on the calling thread. On Android's main thread it throws, and the
			// catch then makes the method return null.
			conn = (HttpURLConnection) m_url.openConnection();
			conn.setDoInput(true);
			conn.connect();

			InputStream is 	 = conn.getInputStream();
			bitmap 			 = BitmapFactory.decodeStream(is);
			
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			if(conn != null)
				conn.disconnect();
		}
		return bitmap;
	}

	public static String makeImageUrl(ImageType type, Context context, String url) {
		return url;
	}
}
