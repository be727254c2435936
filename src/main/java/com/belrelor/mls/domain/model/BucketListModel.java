/*
 * Wraps each bucket-list server call in its own method. Each method packs its arguments into a
 * Gson JsonObject, sends it as the body of a POST built through NetworkUtil.postRequestWithToken,
 * and hands the parsed reply to the caller's OnResultListener. Every method returns at once, and
 * the listener fires later from the Volley response or error callback. Every error callback drops
 * the VolleyError and delivers null, so callers of the data-unwrapping methods cannot tell a
 * failure from a reply whose data is null. The class holds no state beyond constant keys, so its
 * methods can be called in any order and on any instance.
 */
package com.belrelor.mls.domain.model;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.belrelor.mls.domain.constant.URLConstant;
import com.belrelor.mls.domain.entity.Bucket;
import com.belrelor.mls.domain.entity.BucketTopic;
import com.belrelor.mls.domain.entity.FileInfo;
import com.belrelor.mls.domain.entity.response.ApiResponse;
import com.belrelor.mls.domain.entity.response.BucketListInfoResponse;
import com.belrelor.mls.domain.entity.response.BucketListResponse;
import com.belrelor.mls.domain.entity.response.BucketTopicInfoResponse;
import com.belrelor.mls.domain.entity.response.BucketTopicResponse;
import com.belrelor.mls.domain.entity.response.CommentListResponse;
import com.belrelor.mls.domain.entity.response.CommentResponse;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.network.NetworkUtil;

import java.util.List;

public class BucketListModel {
    /**
     * Log tag built from the simple class name, so every verbose line logged here shares one tag.
     */
    private final static String TAG = BucketListModel.class.getSimpleName();

    /**
     * JSON keys for the request bodies below. Renaming a constant leaves the requests unchanged,
     * but editing one of its strings changes the key the server receives.
     */
    private static final String PAGE_NO = "pageNo";
    private static final String ROWS = "rows";
    private static final String PET_TYPE = "petType";
    private static final String ORDER_TYPE = "orderType";
    private static final String BUCKET_NO = "bucketNo";
    private static final String LIKE_YN = "likeYn";
    private static final String BUCKET_JOIN_NO = "bucketJoinNo";
    private static final String CONTENTS = "contents";
    private static final String COMMENTS_NO = "commentsNo";
    /**
     * The key actually sent is modType; it carries the action argument of requestModBucketComment.
     */
    private static final String MODE_TYPE = "modType";
    /**
     * Key for the report reason, shared by topic reports and comment reports.
     */
    private static final String REPORT_CODE = "reportCd";
    /**
     * Comment paging key: comments are fetched with this value plus rows, not with pageNo like the
     * bucket and topic lists.
     */
    private static final String NEXT_NO = "nextNo";
    /**
     * Per-file keys written for each FileInfo entry of the uploadFiles array.
     */
    private static final String FILE_TYPE = "fileType";
    private static final String FILE_PATH = "filePath";
    private static final String FILE_NAME = "fileNm";
    private static final String THUMBNAIL = "thumbnail";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    /**
     * Array keys: uploadFiles holds one object per file, removeFiles holds plain integers.
     */
    private static final String UPLOAD_FILES = "uploadFiles";
    private static final String REMOVE_FILES = "removeFiles";

    /**
     * 버킷리스트 조회
     *
     * @param pageNo         페이지 번호(Current Page No.)
     * @param rows           화면 표시 건수(건)
     * @param petType        펫 유형
     * @param orderType      정렬 조건
     */
    public void requestBucketList(
            int pageNo,
            int rows,
            String petType,
            String orderType,
            final OnResultListener<BucketListResponse.Data> onResultListener) {

        LogMLS.v(TAG, String.format("requestBucketList. pageNo : %d, rows : %d, petType : %s, orderType : %s",
                pageNo, rows, petType, orderType));

        // Every argument is written even when it is null, because Gson's addProperty stores a JSON
        // null for a null String, so a null petType or orderType still appears in the body with a
        // null value.
        JsonObject body = new JsonObject();
        body.addProperty(PAGE_NO, pageNo);
        body.addProperty(ROWS, rows);
        body.addProperty(PET_TYPE, petType);
        body.addProperty(ORDER_TYPE, orderType);

        // The builder chain names the endpoint, sets the serialised body and the class the reply
        // is parsed into, attaches both listeners, and ends with execute(), which issues the
        // request.
        NetworkUtil.postRequestWithToken(URLConstant.API_GET_BUCKET_LIST)
                .withBody(body.toString())
                .withTargetClass(BucketListResponse.class)
                .withListener(new com.android.volley.Response.Listener<BucketListResponse>() {
                    @Override
                    public void onResponse(BucketListResponse response) {
                        // The listener is optional; with null the request still runs but its
                        // result is dropped.
                        if(onResultListener != null) {
                            // Only the data part is handed on, so the rest of the
                            // BucketListResponse wrapper never reaches the caller.
                            onResultListener.onResult(response.getData());
                        }
                    }
                })
                .withErrorListener(new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(onResultListener != null) {
                            // The error detail is discarded and null is delivered instead, the
                            // same value a caller also gets when a successful reply has no data.
                            onResultListener.onResult(null);
                        }
                    }
                })
                .execute();
    }

    /**
     * 버킷리스트 정보 조회
     * @param bucketNo 버킷리스트 인덱스
     */
    public void requestBucketListInfo(int bucketNo, final OnResultListener<Bucket> onResultListener) {
        LogMLS.v(TAG, String.format("requestBucketListInfo. bucketNo : %d", bucketNo));

        // The body carries only the bucket number.
        JsonObject body = new JsonObject();
        body.addProperty(BUCKET_NO, bucketNo);

        NetworkUtil.postRequestWithToken(URLConstant.API_GET_BUCKET_INFO)
                .withBody(body.toString())
                .withTargetClass(BucketListInfoResponse.class)
                .withListener(new com.android.volley.Response.Listener<BucketListInfoResponse>() {
                    @Override
                    public void onResponse(BucketListInfoResponse response) {
                        if(onResultListener != null) {
                            // Unwraps the Bucket from the info reply; the caller sees null both on
                            // error and when the reply carries no data.
                            onResultListener.onResult(response.getData());
                        }
                    }
                })
                .withErrorListener(new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(onResultListener != null) {
                            onResultListener.onResult(null);
                        }
                    }
                })
                .execute();
    }

    /**
     * Sets or clears the like on a bucket. The flag is sent as the string Y for true and N for
     * false, not as a JSON boolean, and the whole reply, not just its data, goes to the listener.
     */
    public void requestBucketLike(
            int bucketNo,
            boolean isLike,
            final OnResultListener<BucketListInfoResponse> onResultListener) {

        LogMLS.v(TAG, String.format("requestBucketLike. bucketNo : %d, isLike : %b", bucketNo, isLike));

        JsonObject body = new JsonObject();
        body.addProperty(BUCKET_NO, bucketNo);
        body.addProperty(LIKE_YN, isLike ? "Y" : "N");

        NetworkUtil.postRequestWithToken(URLConstant.API_SET_BUCKET_LIKE)
                .withBody(body.toString())
                .withTargetClass(BucketListInfoResponse.class)
                .withListener(new com.android.volley.Response.Listener<BucketListInfoResponse>() {
                    @Override
                    public void onResponse(BucketListInfoResponse response) {
                        if(onResultListener != null) {
                            // Unlike the read calls, the full response object is passed on, so the
                            // caller can check the reply itself and not only its payload.
                            onResultListener.onResult(response);
                        }
                    }
                })
                .withErrorListener(new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(onResultListener != null) {
                            onResultListener.onResult(null);
                        }
                    }
                })
                .execute();
    }

    /**
     * Fetches one page of topics for a bucket, with pageNo, rows and orderType sent just as in
     * requestBucketList but scoped by bucketNo. The topics come from the bucket-join list
     * endpoint; elsewhere in this class a single topic is addressed by bucketJoinNo.
     */
    public void requestBucketTopics(
            int bucketNo,
            int pageNo,
            int rows,
            String orderType,
            final OnResultListener<BucketTopicResponse.Data> onResultListener) {

        LogMLS.v(TAG, String.format("requestBucketTopics. bucketNo : %d, pageNo : %d, rows : %d, orderType : %s",
                bucketNo, pageNo, rows, orderType));

        JsonObject body = new JsonObject();
        body.addProperty(BUCKET_NO, bucketNo);
        body.addProperty(PAGE_NO, pageNo);
        body.addProperty(ROWS, rows);
        body.addProperty(ORDER_TYPE, orderType);

        NetworkUtil.postRequestWithToken(URLConstant.API_GET_BUCKET_JOIN_LIST)
                .withBody(body.toString())
                .withTargetClass(BucketTopicResponse.class)
                .withListener(new com.android.volley.Response.Listener<BucketTopicResponse>() {
                    @Override
                    public void onResponse(BucketTopicResponse response) {
                        if(onResultListener != null) {
                            onResultListener.onResult(response.getData());
                        }
                    }
                })
                .withErrorListener(new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(onResultListener != null) {
                            onResultListener.onResult(null);
                        }
                    }
                })
                .execute();
    }

    /**
     * Creates a topic under a bucket from text and attached files, then passes the whole
     * ApiResponse to the listener. The uploadFiles array is added empty before any file is read,
     * so a null or empty fileList still sends "uploadFiles": [] rather than leaving the key out.
     */
    public void requestPostBucketTopic(
            int bucketNo,
            String contents,
            List<FileInfo> fileList,
            final OnResultListener<ApiResponse> onResultListener) {

        LogMLS.v(TAG, String.format("requestPostBucketTopic. bucketNo : %d, contents: %s", bucketNo, contents));

        JsonObject body = new JsonObject();
        body.addProperty(BUCKET_NO, bucketNo);
        body.addProperty(CONTENTS, contents);

        // uploadFiles
        body.add(UPLOAD_FILES, new JsonArray());
        // A null list is treated like an empty one; elements must be non-null, since each is read
        // through its getters.
        if(fileList != null) {
            for(FileInfo file : fileList) {
                // Each FileInfo becomes one object with the six file keys, in list order; two
                // files give an array of two such objects, first file first.
                JsonObject f = new JsonObject();
                f.addProperty(FILE_TYPE, file.getFileType());
                f.addProperty(FILE_PATH, file.getFilePath());
                f.addProperty(FILE_NAME, file.getFileNm());
                f.addProperty(THUMBNAIL, file.getThumbnail());
                f.addProperty(WIDTH, file.getWidth());
                f.addProperty(HEIGHT, file.getHeight());
                // The array is looked up by key each time; it is the same instance added to the
                // body above, so each append lands in the body that is sent.
                body.getAsJsonArray(UPLOAD_FILES).add(f);
            }
        }

        // Logs the full serialised body, every file entry included, at verbose level.
        LogMLS.v(TAG, String.format("body : %s", body.toString()));

        NetworkUtil.postRequestWithToken(URLConstant.API_SET_BUCKET_JOIN_INFO)
                .withBody(body.toString())
                .withTargetClass(ApiResponse.class)
                .withListener(new com.android.volley.Response.Listener<ApiResponse>() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if(onResultListener != null) {
                            onResultListener.onResult(response);
                        }
                    }
                })
                .withErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(onResultListener != null) {
                            onResultListener.onResult(null);
                        }
                    }
                })
                .execute();
    }

    /**
     * Edits an existing topic addressed by bucketJoinNo. One request replaces the text, lists new
     * files to attach, and lists the integers in removeFiles for files to drop. The full
     * BucketTopicInfoResponse goes to the listener.
     */
    public void requestPutBucketTopic(
            int bucketJoinNo,
            String contents,
            List<FileInfo> uploadFiles,
            List<Integer> removeFiles,
            final OnResultListener<BucketTopicInfoResponse> onResultListener) {
        LogMLS.v(TAG, String.format("requestPutBucketTopic. bucketJoinNo : %d, contents: %s", bucketJoinNo, contents));

        JsonObject body = new JsonObject();
        body.addProperty(BUCKET_JOIN_NO, bucketJoinNo);
        body.addProperty(CONTENTS, contents);

        // uploadFiles
        body.add(UPLOAD_FILES, new JsonArray());
        // Same file serialisation as in requestPostBucketTopic; a null uploadFiles list still
        // leaves an empty array in the body.
        if(uploadFiles != null) {
            for(FileInfo file : uploadFiles) {
                JsonObject f = new JsonObject();
                f.addProperty(FILE_TYPE, file.getFileType());
                f.addProperty(FILE_PATH, file.getFilePath());
                f.addProperty(FILE_NAME, file.getFileNm());
                f.addProperty(THUMBNAIL, file.getThumbnail());
                f.addProperty(WIDTH, file.getWidth());
                f.addProperty(HEIGHT, file.getHeight());
                body.getAsJsonArray(UPLOAD_FILES).add(f);
            }
        }

        // removeFiles is also sent as [] when its list is null or empty. Each Integer is wrapped
        // in a JsonPrimitive, so a list of 3 and 7 is sent as "removeFiles": [3,7].
        body.add(REMOVE_FILES, new JsonArray());
        if(removeFiles != null) {
            for(Integer f : removeFiles) {
                body.getAsJsonArray(REMOVE_FILES).add(new JsonPrimitive(f));
            }
        }

        LogMLS.v(TAG, String.format("body : %s", body.toString()));

        NetworkUtil.postRequestWithToken(URLConstant.API_MOD_BUCKET_JOIN_INFO)
                .withBody(body.toString())
                .withTargetClass(BucketTopicInfoResponse.class)
                .withListener(new com.android.volley.Response.Listener<BucketTopicInfoResponse>() {
                    @Override
                    public void onResponse(BucketTopicInfoResponse response) {
                        if(onResultListener != null) {
                            // The whole reply is returned here, not its data, unlike
                            // requestBucketTopicInfo, which uses the same response class.
                            onResultListener.onResult(response);
                        }
                    }
                })
                .withErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(onResultListener != null) {
                            onResultListener.onResult(null);
                        }
                    }
                })
                .execute();
    }

    /**
     * Deletes a topic by bucketJoinNo. Like every call in this class, it is sent as a POST to its
     * own endpoint, and the listener receives the raw ApiResponse.
     */
    public void requestDeleteBucketTopic(
            int bucketJoinNo,
            final OnResultListener<ApiResponse> onResultListener) {

        LogMLS.v(TAG, String.format("requestDeleteBucketTopic. bucketJoinNo : %d", bucketJoinNo));

        JsonObject body = new JsonObject();
        body.addProperty(BUCKET_JOIN_NO, bucketJoinNo);

        NetworkUtil.postRequestWithToken(URLConstant.API_RMV_BUCKET_JOIN_INFO)
                .withBody(body.toString())
                .withTargetClass(ApiResponse.class)
                .withListener(new com.android.volley.Response.Listener<ApiResponse>() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if(onResultListener != null) {
                            onResultListener.onResult(response);
                        }
                    }
                })
                .withErrorListener(new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(onResultListener != null) {
                            onResultListener.onResult(null);
                        }
                    }
                })
                .execute();
    }

    /**
     * Loads one topic and unwraps it to a BucketTopic. The put, like and report calls share its
     * response class but hand the caller the wrapper instead.
     */
    public void requestBucketTopicInfo(
            int bucketJoinNo,
            final OnResultListener<BucketTopic> onResultListener) {

        LogMLS.v(TAG, String.format("requestBucketTopicInfo. bucketJoinNo : %d", bucketJoinNo));

        JsonObject body = new JsonObject();
        body.addProperty(BUCKET_JOIN_NO, bucketJoinNo);

        NetworkUtil.postRequestWithToken(URLConstant.API_GET_BUCKET_JOIN_INFO)
                .withBody(body.toString())
                .withTargetClass(BucketTopicInfoResponse.class)
                .withListener(new com.android.volley.Response.Listener<BucketTopicInfoResponse>() {
                    @Override
                    public void onResponse(BucketTopicInfoResponse response) {
                        if(onResultListener != null) {
                            // Delivers only the payload, so on success the caller can still
                            // receive null if the reply has no data.
                            onResultListener.onResult(response.getData());
                        }
                    }
                })
                .withErrorListener(new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(onResultListener != null) {
                            onResultListener.onResult(null);
                        }
                    }
                })
                .execute();
    }

    /**
     * Likes or unlikes a topic with the same Y/N string flag as requestBucketLike, and passes the
     * full reply to the listener.
     */
    public void requestBucketTopicLike(
            int bucketJoinNo,
            boolean isLike,
            final OnResultListener<BucketTopicInfoResponse> onResultListener) {

        // Only the topic number is logged here; the like flag is not.
        LogMLS.v(TAG, String.format("requestBucketTopicLike. bucketJoinNo : %d", bucketJoinNo));

        JsonObject body = new JsonObject();
        body.addProperty(BUCKET_JOIN_NO, bucketJoinNo);
        body.addProperty(LIKE_YN, isLike ? "Y" : "N");

        NetworkUtil.postRequestWithToken(URLConstant.API_SET_BUCKET_JOIN_LIKE)
                .withBody(body.toString())
                .withTargetClass(BucketTopicInfoResponse.class)
                .withListener(new com.android.volley.Response.Listener<BucketTopicInfoResponse>() {
                    @Override
                    public void onResponse(BucketTopicInfoResponse response) {
                        if(onResultListener != null) {
                            onResultListener.onResult(response);
                        }
                    }
                })
                .withErrorListener(new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(onResultListener != null) {
                            onResultListener.onResult(null);
                        }
                    }
                })
                .execute();
    }

    /**
     * Reports a topic with a reason code that is passed through unchanged. A null code is sent as
     * a JSON null rather than omitted.
     */
    public void requestBucketTopicReport(
            int bucketJoinNo,
            String reportCode,
            final OnResultListener<BucketTopicInfoResponse> onResultListener) {

        LogMLS.v(TAG, String.format("requestBucketTopicReport. bucketJoinNo : %d, reportCd : %s", bucketJoinNo, reportCode));

        JsonObject body = new JsonObject();
        body.addProperty(BUCKET_JOIN_NO, bucketJoinNo);
        body.addProperty(REPORT_CODE, reportCode);

        NetworkUtil.postRequestWithToken(URLConstant.API_SET_BUCKET_JOIN_REPORT)
                .withBody(body.toString())
                .withTargetClass(BucketTopicInfoResponse.class)
                .withListener(new com.android.volley.Response.Listener<BucketTopicInfoResponse>() {
                    @Override
                    public void onResponse(BucketTopicInfoResponse response) {
                        if(onResultListener != null) {
                            onResultListener.onResult(response);
                        }
                    }
                })
                .withErrorListener(new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(onResultListener != null) {
                            onResultListener.onResult(null);
                        }
                    }
                })
                .execute();
    }

    /**
     * Loads a batch of comments for a topic: rows sets the batch size and nextNo the starting
     * point, instead of a page number. Only the Data part of the CommentListResponse reaches the
     * listener.
     */
    public void requestBucketComment(
            int bucketJoinNo,
            int rows,
            int nextNo,
            final OnResultListener<CommentListResponse.Data> onResultListener) {

        LogMLS.v(TAG, String.format("requestBucketComment. bucketJoinNo : %d, rows : %d, nextNo : %d",
                bucketJoinNo, rows, nextNo));

        JsonObject body = new JsonObject();
        body.addProperty(BUCKET_JOIN_NO, bucketJoinNo);
        body.addProperty(ROWS, rows);
        body.addProperty(NEXT_NO, nextNo);

        NetworkUtil.postRequestWithToken(URLConstant.API_GET_BUCKET_JOIN_COMMENT)
                .withBody(body.toString())
                .withTargetClass(CommentListResponse.class)
                .withListener(new com.android.volley.Response.Listener<CommentListResponse>() {
                    @Override
                    public void onResponse(CommentListResponse response) {
                        if(onResultListener != null) {
                            onResultListener.onResult(response.getData());
                        }
                    }
                })
                .withErrorListener(new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(onResultListener != null) {
                            onResultListener.onResult(null);
                        }
                    }
                })
                .execute();
    }

    /**
     * A single endpoint handles comment changes: modType selects the action, commentsNo the target
     * comment and bucketJoinNo the topic. The full CommentResponse is passed on.
     */
    public void requestModBucketComment(
            int bucketJoinNo,
            String modType,
            int commentsNo,
            String contents,
            final OnResultListener<CommentResponse> onResultListener) {

        LogMLS.v(TAG, String.format("requestModBucketComment. bucketJoinNo : %d, modType : %s, commentsNo : %d, contents : %s",
                bucketJoinNo, modType, commentsNo, contents));

        JsonObject body = new JsonObject();
        body.addProperty(BUCKET_JOIN_NO, bucketJoinNo);
        body.addProperty(MODE_TYPE, modType);
        body.addProperty(COMMENTS_NO, commentsNo);
        // The contents key is added only for non-empty text, because TextUtils.isEmpty treats null
        // and an empty string alike. Both leave the key out, so an action with no text uses this
        // method with no contents in the body.
        if(!TextUtils.isEmpty(contents)) {
            body.addProperty(CONTENTS, contents);
        }

        NetworkUtil.postRequestWithToken(URLConstant.API_SET_BUCKET_JOIN_COMMENT)
                .withBody(body.toString())
                .withTargetClass(CommentResponse.class)
                .withListener(new com.android.volley.Response.Listener<CommentResponse>() {
                    @Override
                    public void onResponse(CommentResponse response) {
                        if(onResultListener != null) {
                            onResultListener.onResult(response);
                        }
                    }
                })
                .withErrorListener(new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(onResultListener != null) {
                            onResultListener.onResult(null);
                        }
                    }
                })
                .execute();
    }

    /**
     * Reports a single comment by its number and a reason code. No topic number is sent, and the
     * full CommentResponse goes to the listener.
     */
    public void requestBucketCommentReport(
            int commentsNo,
            String reportCode,
            final OnResultListener<CommentResponse> onResultListener) {

        LogMLS.v(TAG, String.format("requestModBucketComment. commentsNo : %d, reportCd : %s", commentsNo, reportCode));

        JsonObject body = new JsonObject();
        body.addProperty(COMMENTS_NO, commentsNo);
        body.addProperty(REPORT_CODE, reportCode);

        NetworkUtil.postRequestWithToken(URLConstant.API_SET_BUCKET_JOIN_COMMENT_REPORT)
                .withBody(body.toString())
                .withTargetClass(CommentResponse.class)
                .withListener(new com.android.volley.Response.Listener<CommentResponse>() {
                    @Override
                    public void onResponse(CommentResponse response) {
                        if(onResultListener != null) {
                            onResultListener.onResult(response);
                        }
                    }
                })
                .withErrorListener(new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(onResultListener != null) {
                            onResultListener.onResult(null);
                        }
                    }
                })
                .execute();
    }
}
