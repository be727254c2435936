/*
 * Builds and sends one HTTP request per instance on a pool of worker threads shared by all
 * instances, and hands the result to a listener on the Android main thread. A caller picks a
 * constructor for method, URL, optional raw body and listener, adds headers, form params and file
 * paths, then calls request() for a text response or requestDownload() for a byte response. The
 * text task writes a body from the raw content, or else from the files (raw octet stream or
 * multipart form) followed by the params. The download task sends headers only. Both read the
 * whole reply into memory before handing it over.
 */
package com.belrelor.mls.message.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Rest 클라이언트
 */
public class XRestClient {
    private static final String TAG = "XRestClient";
    /**
     * Size of each read buffer used to copy file and response bytes, and also the chunk length
     * given to chunked streaming mode.
     */
    private static final int BUFFER_SIZE = 8096;
    /**
     * Separator between multipart parts; it must match the boundary announced in the Content-Type
     * header, and the body ends with it followed by two dashes.
     */
    private static final String BOUNDARY = "----X-EDITOR-XENIX-NET";
    /**
     * Number of worker threads in the shared pool; at most this many requests from all instances
     * run at once, and the rest wait in the pool's queue.
     */
    private static final int THREAD_COUNT = 4;

    /**
     * Maps a lowercase file extension to the MIME type written in each multipart part's
     * Content-Type; an extension not in this map gives null, which string concatenation writes as
     * the text "null".
     */
    private static Map<String, String> MIME_TYPE = new HashMap<>();

    static {
        MIME_TYPE.put("png", "image/png");

        MIME_TYPE.put("jpg", "image/jpeg");
        MIME_TYPE.put("jpeg", "image/jpeg");

        MIME_TYPE.put("bmp", "image/x-ms-bmp");

        MIME_TYPE.put("gif", "image/gif");

        MIME_TYPE.put("wmv", "video/x-ms-wmv");
        MIME_TYPE.put("asf", "video/x-ms-asf");

        MIME_TYPE.put("mp4", "video/mp4");
        MIME_TYPE.put("mpeg", "video/mpeg");

        MIME_TYPE.put("aac", "audio/aac");
        MIME_TYPE.put("ogg", "audio/ogg");
        MIME_TYPE.put("webm", "audio/webm");
        MIME_TYPE.put("m4a", "audio/mp4");
        MIME_TYPE.put("wav", "audio/wav");
        MIME_TYPE.put("mp3", "audio/mpeg");
    }

    /**
     * Static, so every instance submits to this one pool.
     */
    private static ExecutorService EXECUTOR_SERVICE = Executors.newFixedThreadPool(THREAD_COUNT);

    private String mMethod;
    private String mUrl;
    /**
     * Headers are copied onto the connection as given; keys are compared case-sensitively here,
     * which matters for the content-type check in the text task.
     */
    private Map<String, String> mHeaders = new HashMap<>();
    /**
     * Form fields sent as key=value& pairs; adding a key again keeps only the last value, since
     * the map replaces it.
     */
    private Map<String, String> mParams = new HashMap<>();
    /**
     * Form field name to local file path; each file is opened only when the request runs, not when
     * it is added.
     */
    private Map<String, String> mFiles = new HashMap<>();
    /**
     * Raw body text; when non-empty it is sent alone, and any files and params are not written.
     */
    private String mContent;
    /**
     * Receives text responses and failures; set only by the constructors that take an
     * XRestClientListener.
     */
    private XRestClientListener mRestClientListener;
    /**
     * Receives byte responses; set only by the first constructor, which is the one to use with
     * requestDownload.
     */
    private XRestClientDownloadListener mXRestClientDownloadListener;

    /**
     * Each call to request() replaces this with a new task, so calling it twice sends the request
     * twice.
     */
    private XRestClient.XRestClientRunnable mRunnable;
    private XRestClient.XRestClientDownloadRunnable mDownloadRunnable;

    /**
     * Rest 클라이언트 생성자.
     *
     * @param method
     * @param url
     * @param xRestClientDownloadListener
     */
    public XRestClient(String method, String url, XRestClientDownloadListener xRestClientDownloadListener) {
        // The text listener stays null with this constructor.
        this.mMethod = method;
        this.mUrl = url;
        this.mXRestClientDownloadListener = xRestClientDownloadListener;
    }

    /**
     * Rest 클라이언트 생성자.
     *
     * @param method
     * @param url
     * @param restClientListener
     */
    public XRestClient(String method, String url, XRestClientListener restClientListener) {
        this.mMethod = method;
        this.mUrl = url;
        this.mRestClientListener = restClientListener;
    }

    /**
     * Rest 클라이언트 생성자.
     *
     * @param method
     * @param url
     * @param content
     * @param restClientListener
     */
    public XRestClient(String method, String url, String content, XRestClientListener restClientListener) {
        // A non-empty content here means added files and params are not sent.
        this.mMethod = method;
        this.mUrl = url;
        this.mContent = content;
        this.mRestClientListener = restClientListener;
    }

    /**
     * 파라미터 추가
     *
     * @param key
     * @param value
     */
    public void addParam(String key, String value) {
        // Replaces any earlier value for the same key.
        this.mParams.put(key, value);
    }

    /**
     * 헤더 추가
     *
     * @param key
     * @param value
     */
    public void addHeader(String key, String value) {
        this.mHeaders.put(key, value);
    }

    /**
     * 첨부파일 추가
     *
     * @param key
     * @param filepath
     */
    public void addFile(String key, String filepath) {
        // The path is not checked here; a missing file shows up as an exception when the request
        // runs and is reported with status 0.
        this.mFiles.put(key, filepath);
    }

    /**
     * 요청
     */
    public void request() {
        // Returns at once; the response arrives later through the listener.
        mRunnable = new XRestClient.XRestClientRunnable();
        EXECUTOR_SERVICE.submit(mRunnable);
    }

    /**
     * 파일 다운로드 요청
     */
    public void requestDownload(){
        // The download task sends only method, URL and headers; added params, files and content
        // are not written.
        mDownloadRunnable = new XRestClient.XRestClientDownloadRunnable();
        EXECUTOR_SERVICE.submit(mDownloadRunnable);
    }

    /**
     * Rest 클라이언트 리스너
     */
    public interface XRestClientListener {
        /**
         * statusCode is the HTTP status, or 0 when an exception stopped the request, in which case
         * response is the exception message, which may be null.
         */
        void onResponse(int statusCode, String response);
    }

    /**
     * 파일 다운로드 Rest 클라이언트 리스너
     */
    public interface XRestClientDownloadListener {
        /**
         * response holds the full body, or the error stream's bytes for status 300 and above.
         */
        void onResponseDownload(int statusCode, byte[] response);
    }

    class XRestClientRunnable implements Runnable {

        @Override
        public void run() {
            try {
                final URL url = new URL(mUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);

                // Output is enabled only when some body source exists, so a request with no
                // content, files or params sends no body.
                conn.setDoOutput(mFiles.size() > 0 || mParams.size() > 0 || (mContent != null && !mContent.isEmpty()));
                conn.setUseCaches(false);
                // Chunked mode streams the body in pieces without knowing its length first, so
                // large files are not buffered whole before sending.
                conn.setChunkedStreamingMode(BUFFER_SIZE);
                conn.setRequestMethod(mMethod);
                // Redirects are not followed, so a 302 Location can be handed back to the caller
                // below.
                conn.setInstanceFollowRedirects(false);

                // Headers are set before any getOutputStream call, because request properties can
                // no longer be set once the connection is connected.
                for (Map.Entry<String, String> entry : mHeaders.entrySet()) {
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                }

                // Raw content wins: when non-empty it is the whole body, encoded as UTF-8.
                if (mContent != null && !mContent.isEmpty()) {
                    DataOutputStream output = new DataOutputStream(conn.getOutputStream());

                    byte[] bytes = mContent.getBytes("utf-8");
                    output.write(bytes);

                    output.flush();
                    output.close();
                } else {

                    if (mFiles.size() > 0) {
                        // The raw upload is used only when a header was added under the exact
                        // lowercase key content-type with the exact value
                        // application/octet-stream; any other spelling or value falls to
                        // multipart.
                        if(mHeaders.containsKey("content-type") && mHeaders.get("content-type").equals("application/octet-stream")){
                            for (Map.Entry<String, String> entry : mFiles.entrySet()) {

                                // Each file's bytes go straight into the body with no part headers
                                // or boundaries.
                                conn.setRequestProperty("Accept", "*/*");
                                conn.setRequestProperty("Content-type", "application/octet-stream");

                                OutputStream os = conn.getOutputStream();
                                InputStream is = new FileInputStream(new File(entry.getValue()));

                                byte[] buf = new byte[BUFFER_SIZE];
                                int byteRead = 0;
                                while (true) {
                                    byteRead = is.read(buf);
                                    if (byteRead == -1) {
                                        break;
                                    }
                                    os.write(buf, 0, byteRead);
                                }

                                os.close();
                                is.close();
                            }
                        }else {
                            // The boundary named here must equal the one written between the parts
                            // below.
                            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);

                            DataOutputStream output = new DataOutputStream(conn.getOutputStream());

                            for (Map.Entry<String, String> entry : mFiles.entrySet()) {
                                String key = entry.getKey();
                                String filepath = entry.getValue();
                                File file = new File(filepath);
                                String filename = file.getName();
                                String extension = "";
                                // The extension is the text after the last dot of the path,
                                // lowercased; for example /sdcard/a.JPG gives jpg, which maps to
                                // image/jpeg, while idx > 0 skips a dot in the first position.
                                int idx = filepath.lastIndexOf('.');
                                if (idx > 0)
                                    extension = filepath.substring(idx + 1).toLowerCase();
                                String mimeType = MIME_TYPE.get(extension);
                                // Part header: opening boundary line, Content-Disposition with
                                // field and file name, Content-Type, then a blank line before the
                                // data.
                                output.write(("--" + BOUNDARY + "\r\n").getBytes("utf-8"));
                                output.write(("Content-Disposition: form-data; name=\"" + key + "\";filename=\"" + filename + "\"\r\n").getBytes("utf-8"));
                                output.write(("Content-Type: " + mimeType + "\r\n").getBytes("utf-8"));
                                output.write(("\r\n").getBytes("utf-8"));

                                FileInputStream in = new FileInputStream(new File(filepath));
                                int byteRead = 0;
                                byte[] buf = new byte[BUFFER_SIZE];
                                while (true) {
                                    byteRead = in.read(buf);
                                    if (-1 == byteRead) {
                                        break;
                                    }
                                    output.write(buf, 0, byteRead);
                                }
                                // CRLF ends this part's data before the next boundary line.
                                output.writeBytes("\r\n");
                                in.close();
                            }

                            // The closing boundary with trailing dashes marks the end of the
                            // multipart body.
                            output.write(("--" + BOUNDARY + "--\r\n").getBytes("utf-8"));
                            output.flush();
                            output.close();
                        }
                    }

                    // Params are written after any files; values are URL-encoded but keys are
                    // written as is, and each pair ends with &, so a=1 and b="x y" give for
                    // example a=1&b=x+y& (map order is not fixed).
                    if (mParams.size() > 0) {
                        DataOutputStream output = new DataOutputStream(conn.getOutputStream());
                        String params = "";
                        for (Map.Entry<String, String> entry : mParams.entrySet()) {
                            params += entry.getKey() + "=" + URLEncoder.encode(entry.getValue(), "utf-8") + "&";
                        }
                        output.write(params.getBytes("utf-8"));

                        output.flush();
                        output.close();
                    }
                }

                // Reading the status sends the request if it has not been sent yet and waits for
                // the reply.
                final int statusCode = conn.getResponseCode();
                // A 302 with a Location header passes the Location value as the response text,
                // calling the listener directly on this pool thread rather than posting it.
                if (statusCode == HttpURLConnection.HTTP_MOVED_TEMP && conn.getHeaderFields() != null && conn.getHeaderFields().containsKey("Location")) {
                    mRestClientListener.onResponse(statusCode, conn.getHeaderFields().get("Location").get(0));
                } else {
                    InputStream is;
                    // Statuses below 300 read the normal stream; 300 and above, including a 302
                    // without Location, read the error stream.
                    if (statusCode < 300) {
                        is = conn.getInputStream();
                    } else {
                        is = conn.getErrorStream();
                    }

                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    int byteRead = 0;
                    byte[] buf = new byte[BUFFER_SIZE];
                    while (true) {
                        byteRead = is.read(buf);
                        if (-1 == byteRead) {
                            break;
                        }
                        byteArrayOutputStream.write(buf, 0, byteRead);
                    }
                    // The body is decoded as UTF-8 only after it is fully read, so a multi-byte
                    // character split across two reads stays intact.
                    final String response = byteArrayOutputStream.toString("utf-8");

                    // Posting to the main looper lets the listener update views.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            mRestClientListener.onResponse(statusCode, response);
                        }
                    });
                    Log.d(TAG, response.toString());
                }
            } catch (final Exception e) {
                // Any failure, such as a bad URL, a missing file or an I/O error, is reported as
                // status 0 with the exception message.
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mRestClientListener.onResponse(0, e.getMessage());
                    }
                });
            }
        }
    }

    /**
     * Same connection setup as the text task, but it writes no body and returns the reply as raw
     * bytes.
     */
    class XRestClientDownloadRunnable implements Runnable{

        @Override
        public void run() {
            try {
                final URL url = new URL(mUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);

                conn.setDoOutput(mFiles.size() > 0 || mParams.size() > 0 || (mContent != null && !mContent.isEmpty()));
                conn.setUseCaches(false);
                conn.setChunkedStreamingMode(BUFFER_SIZE);
                conn.setRequestMethod(mMethod);
                conn.setInstanceFollowRedirects(false);

                for (Map.Entry<String, String> entry : mHeaders.entrySet()) {
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                }

                final int statusCode = conn.getResponseCode();
                if (statusCode == HttpURLConnection.HTTP_MOVED_TEMP && conn.getHeaderFields() != null && conn.getHeaderFields().containsKey("Location")) {
                    mRestClientListener.onResponse(statusCode, conn.getHeaderFields().get("Location").get(0));
                } else {
                    InputStream is;
                    if (statusCode < 300) {
                        is = conn.getInputStream();
                    } else {
                        is = conn.getErrorStream();
                    }

                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    int byteRead = 0;
                    byte[] buf = new byte[BUFFER_SIZE];
                    while (true) {
                        byteRead = is.read(buf);
                        if (-1 == byteRead) {
                            break;
                        }
                        byteArrayOutputStream.write(buf, 0, byteRead);
                    }
                    // Bytes are kept undecoded so binary files arrive unchanged.
                    final byte[] response = byteArrayOutputStream.toByteArray();

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            mXRestClientDownloadListener.onResponseDownload(statusCode, response);
                        }
                    });

                    Log.d(TAG, response.toString());
                }
            } catch (final Exception e) {
                e.printStackTrace();
                // Failures here are reported through the text listener with status 0, not through
                // the download listener.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mRestClientListener.onResponse(0, e.getMessage());
                    }
                });
            }
        }
    }
}
