/*
 * Uploads a local file in two steps. It first posts the type code and extension to the server to
 * get presigned upload info, then PUTs the file straight to the presigned URL and reports the
 * public URL to the caller's handler. upload() starts a new thread only to build the first
 * request, and both network calls are enqueued on the client, so callbacks arrive on its threads.
 * The single shared instance holds mIsThumb and the optional UploadDialog, both read by one shared
 * progress callback, so overlapping uploads share that state.
 */
package com.belrelor.mls.editor.http;

import android.app.Activity;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.common.dialog.UploadDialog;
import com.belrelor.mls.editor.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.model.UploadInfo;
import com.belrelor.mls.util.FileUtil;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.editor.utils.ProgressRequestBody;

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
     * Type codes are sent as apnFileTpc and switched on to pick the MIME type. THUMB and
     * VIDEO_THUMB are both 10, so they are handled identically.
     */
    public static final int UPLOAD_TYPE_IMAGE = 20;
    public static final int UPLOAD_TYPE_VIDEO_THUMB = 10;
    public static final int UPLOAD_TYPE_THUMB = 10;
    public static final int UPLOAD_TYPE_DOC = 30;
    public static final int UPLOAD_TYPE_VIDEO = 40;
    public static final int UPLOAD_TYPE_AUDIO = 50;

    private static final String AWS_ENDPOINT = "s3.ap-northeast-2.amazonaws.com";
    private UploadDialog mProgressHud;

    /**
     * Returns the one shared instance; once it exists, the Activity passed on later calls is
     * ignored.
     */
    static public UploadApi getInstance(Activity activity) {
        if(instance == null) {
            synchronized (UploadApi.class) {
                instance = new UploadApi(activity);
            }
        }
        return instance;
    }

    public static UploadApi instance;
    /**
     * Overwritten by each upload call and read by the progress callback. When it is true, no
     * progress ticks reach the dialog.
     */
    private boolean mIsThumb;

    private UploadApi(Activity activity) {
        super(activity);
    }


    public void upload(String path, int uploadType, ApiHandler<FileUploadResult> handler) {
        upload(path, uploadType, handler, false);
    }


    /**
     * The handler may receive a failure from either request, but success is reported only after
     * the PUT succeeds.
     */
    public void upload(String path, int uploadType, ApiHandler<FileUploadResult> handler, boolean isThumb) {
        mIsThumb = isThumb;
        new Thread() {
            @Override
            public void run() {
                String extension = FileUtil.getExt(path);

                // An uploadType of 0 omits apnFileTpc, and a null extension omits extNm.
                ObjectNode fileJsonNode = JsonNodeFactory.instance.objectNode();
                if (uploadType != 0) {
                    fileJsonNode.put("apnFileTpc", uploadType);
                }
                if (extension != null) {
                    fileJsonNode.put("extNm", extension);
                }

                RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, fileJsonNode.toString());

                Request request = newRequestBuilder("/cloud/get-s3-presigned-upload-url")
                        .post(requestBody)
                        .build();

                client().newCall(request).enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        handleResponseFailure(handler, new IOException(e));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read before the status check. A non-2xx code becomes an
                        // IOException carrying that code, e.g. Unexpected code: 403.
                        String json = response.body().string();
                        if (!response.isSuccessful()) {
                            handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                            return;
                        }

                        try {
                            // The TypeToken keeps the generic type so that Gson can build
                            // ApiResponse<UploadInfo>. A parse error, or null data hit inside
                            // fileUploadProc, lands in the catch and reaches the handler as a
                            // failure.
                            Type avatarType = new TypeToken<ApiResponse<UploadInfo>>() {
                            }.getType();
                            ApiResponse<UploadInfo> entity = gson().fromJson(json, avatarType);

                            File file = null;
                            if (path.contains("file://")) {
                                file = new File(path.replace("file://", ""));
                            }

                            if(file != null) {
                                fileUploadProc(entity.getData() , file, uploadType, handler, isThumb);
                            }


                        } catch (Exception e) {
                            handleResponseFailure(handler, new IOException(e));
                            e.printStackTrace();
                        }
                    }
                });
            }
        }.start();


    }

    /**
     * Chooses the presigned PUT URL and the public URL from either the thumbnail entry or the main
     * entry of the upload info, depending on isThumb. It then uploads the file body with progress
     * reporting.
     */
    public void fileUploadProc(UploadInfo info, File file, int uploadType, ApiHandler<FileUploadResult> handler, boolean isThumb) {

        final String url ;
        final String imageUrl;

        if (isThumb) {
            url = info.getPhoAmznRgPhNm().getApnThmnlUrl().getPhoAmznRgPrrSignPhNm();
            imageUrl = info.getPhoAmznRgPhNm().getApnThmnlUrl().getPhoAmzFilePublickUrl();
        } else {
            url = info.getPhoAmznRgPhNm().getApnOcyImgUrl().getPhoAmznRgPrrSignPhNm();
            imageUrl = info.getPhoAmznRgPhNm().getApnOcyImgUrl().getPhoAmzFilePublickUrl();
        }
        String mediaType = "";
        LogMLS.d("NHM", "Upload Media Type : " + mediaType);
        // Type codes not listed leave mediaType empty, which MediaType.parse does not accept as a
        // valid type.
        switch (uploadType) {
            case UPLOAD_TYPE_THUMB:
            case UPLOAD_TYPE_IMAGE:
                mediaType = "image/*";
                break;
            case UPLOAD_TYPE_VIDEO:
                mediaType = "video/*";
                break;
            case UPLOAD_TYPE_AUDIO:
                mediaType = "audio/*";
                break;
            case UPLOAD_TYPE_DOC:
                mediaType = "text/*";
                break;
        }

        // uploadCallbacks is one field shared by every upload made through this instance.
        ProgressRequestBody clientRequest = new ProgressRequestBody(MediaType.parse(mediaType), file, uploadCallbacks);

        // presigned URL 로 직접 업로드
        Request request = new Request.Builder()
                .url(url)
                .put(clientRequest)
                .build();

        client().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, new IOException(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // On success the handler gets imageUrl, the public URL rather than the presigned
                // one, plus the uploaded File.
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }

                if (handler != null) {
                    UploadApi.FileUploadResult result = new FileUploadResult();
                    result.setUrl(imageUrl);
                    result.setFile(file);
                    handleResponseSuccess(handler, result, uploadType);
                }
            }

        });
    }

    /**
     * Result passed to the handler; within this class only url and file are ever filled.
     */
    public static class FileUploadResult {
        private String eTag;

        private String url;
        private String newFileName;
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
     * May be null, in which case progress is tracked but not shown.
     */
    public void setUploadDialog(UploadDialog progressHud) {
        mProgressHud = progressHud;
    }

    /**
     * Calls increaseProgress() once for each callback whose percentage exceeds the previous one,
     * not once per percent. For example, 10, 10, 35 gives two calls. Values above 100 and
     * thumbnail uploads are skipped entirely.
     */
    private ProgressRequestBody.UploadCallbacks uploadCallbacks = new ProgressRequestBody.UploadCallbacks() {
        int fixPercent = 0;
        @Override
        public void onProgressUpdate(int percentage) {
            if (percentage <= 100 && !mIsThumb) {
                if (mProgressHud != null && fixPercent < percentage) {
                    mProgressHud.increaseProgress();
                }
                fixPercent = percentage;
            }
        }

        @Override
        public void onError() {

        }

        @Override
        public void onFinish() {

        }
    };

    public interface UploadListener {
        void onResponse(FileUploadResult result, int uploadType);

        void onFailure(Exception e);
    }

}
