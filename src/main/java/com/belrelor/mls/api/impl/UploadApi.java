/*
 * Uploads an image file in two network steps. profileUpload and movieFrameUpload first ask the
 * server, from an AsyncTask background thread, for a presigned upload URL for the file's
 * extension. The matching Proc method then PUTs the raw file bytes to that URL. On success it
 * hands the handler a FileUploadResult holding the public URL and the uploaded File. Failure at
 * either step goes to handleResponseFailure, and the two flows differ only in movieFrameUpload's
 * logging.
 */
package com.belrelor.mls.api.impl;

import android.app.Activity;
import android.os.AsyncTask;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.model.UploadInfo;
import com.belrelor.mls.util.FileUtil;
import com.belrelor.mls.util.Log.LogMLS;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadApi extends Api {
	/**
	 * Upload type codes; the requests below send the literal 20, equal to UPLOAD_TYPE_IMAGE,
	 * instead of reading these constants.
	 */
	public static final int UPLOAD_TYPE_THUMB = 10;
	public static final int UPLOAD_TYPE_IMAGE = 20;
	public static final int UPLOAD_TYPE_DOC = 30;
	public static final int UPLOAD_TYPE_VIDEO = 40;
	public static final int UPLOAD_TYPE_AUDIO = 50;

	/***
	 * Log Tag
	 */
	public static final String TAG = UploadApi.class.getName();
	/***
	 * instance
	 */
	public static UploadApi instance;

	/**
	 * Result passed to the handler after a successful PUT; the methods here fill only url and
	 * file, leaving eTag and newFileName null.
	 */
	public static class FileUploadResult {
		// 서버에서 받은 etag값
		private String eTag;
		// s3에 등록된 URL
		private String url;
		// 업로드를 위해 서버에 유효한 upload path 전송시 사용한 새로운 파일명
		private String newFileName;
		// 업로드한 파일객체
		private File file;

		public String geteTag() {
			return eTag;
		}

		public void seteTag(String eTag) {
			this.eTag = eTag;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getNewFileName() {
			return newFileName;
		}

		public void setNewFileName(String newFileName) {
			this.newFileName = newFileName;
		}

		public File getFile() {
			return file;
		}

		public void setFile(File file) {
			this.file = file;
		}
	}

	/**
	 * Step one of the profile image upload: origFileName supplies only the extension, and
	 * profileImgFile is the content later sent by profileUploadProc.
	 */
	public void profileUpload(final File profileImgFile,final String origFileName, final ApiHandler<FileUploadResult> handler) {
		// Offline returns without touching the handler, so no success or failure is reported.
		if (!isNetworkConnected()) {
			return;
		}

		// The Runnable only builds and enqueues the request, then returns; the server's reply
		// arrives later on an OkHttp thread.
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				// 파일 등록 프로세스
				String ext = "." + FileUtil.getExt(origFileName);

				// The extension is sent with a leading dot, so a getExt result of "jpg" is posted
				// as extNm ".jpg" next to apnFileTpc.
				ObjectNode jo = JsonNodeFactory.instance.objectNode();
                jo.put("apnFileTpc", 20);
				if (ext != null) {
					jo.put("extNm", ext);
				}
				RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jo.toString());

				Request request = newRequestBuilder("/cloud/get-s3-presigned-upload-url")
						.post(body).build();

				Call call = client().newCall(request);

				call.enqueue(new Callback() {
					@Override
					public void onResponse(Call call, Response response) throws IOException {
						final String responseText = response.body().string();
						if (!response.isSuccessful()) {
							handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
							return;
						}
						try {
							Type listType = new TypeToken<ApiResponse<UploadInfo>>(){}.getType();
							ApiResponse<UploadInfo> response_obj = gson().fromJson(responseText, listType);
							// profileUploadProc runs inside this try, so an exception from a
							// missing nested field in UploadInfo is reported as a failure instead
							// of escaping the callback.
							profileUploadProc(response_obj.getData(), profileImgFile, handler);
						} catch (Exception e) {
							handleResponseFailure(handler, new IOException(e));
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(okhttp3.Call call, IOException e) {
						handleResponseFailure(handler, e);
					}
				});
			}
		});

	}

	/**
	 * Step two: takes the presigned PUT target and the public URL from the nested UploadInfo, then
	 * sends the file; it can also be called directly when an UploadInfo is already at hand.
	 */
	public void profileUploadProc(UploadInfo uploadInfo,final File profileImgFile,  final ApiHandler<FileUploadResult> handler) {
		final String uploadUrl = uploadInfo.getPhoAmznRgPhNm().getApnOcyImgUrl().getPhoAmznRgPrrSignPhNm();
		final String imageUrl = uploadInfo.getPhoAmznRgPhNm().getApnOcyImgUrl().getPhoAmzFilePublickUrl();

		RequestBody body = RequestBody.create(MediaType.parse("image/*"), profileImgFile);
		// Built with a plain Request.Builder, not newRequestBuilder, because the presigned URL is
		// already absolute; nothing newRequestBuilder adds is applied to this request.
		Request request = new Request.Builder()
				.url(uploadUrl)
				.put(body)
				.build();
		Call call = client().newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// The reply body is never read; the status code alone decides success.
				if (!response.isSuccessful()) {
					handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
					return;
				}
				// A null handler skips building the result, while the failure paths above still
				// call handleResponseFailure with that null handler.
				if (handler != null) {
					FileUploadResult ret = new FileUploadResult();
					// imageUrl was captured before the PUT but is handed out only once the upload
					// has succeeded.
					ret.setUrl(imageUrl);
					ret.setFile(profileImgFile);
					handleResponseSuccess(handler, ret);
				}
			}

			@Override
			public void onFailure(okhttp3.Call call, IOException e) {
				handleResponseFailure(handler, e);
			}
		});
	}

	/**
	 * Same two-step flow as profileUpload for a video frame image, with the raw server reply and
	 * parse progress logged.
	 */
	public void movieFrameUpload(final File f, final String origFileName, final ApiHandler<FileUploadResult> handler) {
		if (!isNetworkConnected()) {
			return;
		}

		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				// 파일 등록 프로세스
				String ext = "." + FileUtil.getExt(origFileName);

				ObjectNode jo = JsonNodeFactory.instance.objectNode();
                jo.put("apnFileTpc", 20);
				if (ext != null) {
					jo.put("extNm", ext);
				}
				RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jo.toString());

				Request request = newRequestBuilder("/cloud/get-s3-presigned-upload-url")
						.post(body).build();

				Call call = client().newCall(request);

				call.enqueue(new Callback() {
					@Override
					public void onResponse(Call call, Response response) throws IOException {
						final String responseText = response.body().string();
						// Logged before the status check, so error replies are logged as well.
						LogMLS.d("upload", "responseText"+responseText);
						if (!response.isSuccessful()) {
							handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
							return;
						}
						try {
							Type listType = new TypeToken<ApiResponse<UploadInfo>>(){}.getType();
							LogMLS.d("upload", "Success1");
							ApiResponse<UploadInfo> response_obj = gson().fromJson(responseText, listType);
							LogMLS.d("upload", "Success2");
							// As in profileUpload, exceptions thrown while starting the PUT are
							// caught by this try and reported as failures.
							movieFrameUploadProc(response_obj.getData(), f, handler);

						} catch (Exception e) {
							handleResponseFailure(handler, new IOException(e));
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(okhttp3.Call call, IOException e) {
						handleResponseFailure(handler, e);
					}
				});
			}
		});

	}

	/**
	 * Same PUT as profileUploadProc; the result carries movie_frame_img as its file.
	 */
	public void movieFrameUploadProc(UploadInfo uploadInfo,final File movie_frame_img, final ApiHandler<FileUploadResult> handler) {
		final String uploadUrl = uploadInfo.getPhoAmznRgPhNm().getApnOcyImgUrl().getPhoAmznRgPrrSignPhNm();
		final String imageUrl = uploadInfo.getPhoAmznRgPhNm().getApnOcyImgUrl().getPhoAmzFilePublickUrl();

		RequestBody body = RequestBody.create(MediaType.parse("image/*"), movie_frame_img);
		Request request = new Request.Builder()
				.url(uploadUrl)
				.put(body)
				.build();
		Call call = client().newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				response.body();
				if (!response.isSuccessful()) {
					handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
					return;
				}
				if (handler != null) {
					FileUploadResult ret = new FileUploadResult();
					ret.setUrl(imageUrl);
					ret.setFile(movie_frame_img);
					handleResponseSuccess(handler, ret);
				}
			}

			@Override
			public void onFailure(okhttp3.Call call, IOException e) {
				handleResponseFailure(handler, e);
			}
		});
	}

	/**
	 * Lazy shared instance; only the Activity from the first call is used.
	 */
	public static UploadApi getInstance(Activity context) {
		if(instance == null) {
			synchronized (UploadApi.class) {
				instance = new UploadApi(context);
			}
		}
		return instance;
	}

	/**
	 * Private so that instances come only from getInstance.
	 */
	private UploadApi(Activity context){super(context);}
}
