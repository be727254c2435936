/*
 * Sends HTTP requests on a shared pool of worker threads and hands the result to a listener,
 * usually by posting it to the Android main thread. A caller builds a client with a method, URL
 * and listener, adds headers, form params or file paths, then calls request() for a text response
 * or requestDownload() for raw bytes. The runnables read the outer fields only when they run, so
 * every add call should come before request(). The upload body is chosen in order: a non-empty
 * content string wins, otherwise files (raw octet-stream or multipart) and then url-encoded params
 * are written. Redirects are not followed, and a failure is reported as status 0 with the
 * exception message.
 */
package com.belrelor.mls.editor.http;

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

public class XRestClient {

    private static final String TAG = "XRestClient";
    /**
     * Separates multipart parts: "--" plus this value opens each file part and "--" plus this
     * value plus "--" closes the body, so it must match the boundary named in the Content-Type
     * header.
     */
    private static final String BOUNDARY = "----X-EDITOR-XENIX-NET";
    /**
     * Chunk size for the file and response copy loops, and the chunked-streaming size in the
     * download runnable.
     */
    private static final int BUFFER_SIZE = 8096;
    /**
     * Size of the shared pool: at most four requests across all clients run at once and the rest
     * wait in the executor's queue.
     */
    private static final int THREAD_COUNT = 4;

    /**
     * Copied onto the connection as request properties before any body is written.
     */
    private Map<String, String> mHeaders;
    private Map<String, String> mParams;
    /**
     * Maps a form field name to a local file path; each file is read from disk only when the
     * request runs.
     */
    private Map<String, String> mFiles;
    private String mMethod;
    private String mUrl;
    /**
     * Raw request body; when non-empty, files and params are not sent at all.
     */
    private String mContent;
    private XRestClientListener mRestClientListener;
    private XRestClientDownloadListener mXRestClientDownloadListener;
    /**
     * Each request() call makes a fresh runnable, so calling it twice sends two separate requests.
     */
    private XRestClientRunnable mRunnable;
    private XRestClientDownloadRunnable mDownloadRunnable;
    /**
     * Static, so every client instance shares the same worker threads.
     */
    private static ExecutorService EXECUTOR_SERVICE = Executors.newFixedThreadPool(THREAD_COUNT);
    /**
     * Maps a lowercase file extension to the Content-Type written into a multipart part header.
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
     * Sets only the download listener, so this form is meant for requestDownload().
     */
    public XRestClient(String method, String url, XRestClientDownloadListener listener) {
        mHeaders = new HashMap<>();
        mParams = new HashMap<>();
        mFiles = new HashMap<>();
        mMethod = method;
        mUrl = url;
        mXRestClientDownloadListener = listener;
    }

    public XRestClient(String method, String url, XRestClientListener listener) {
        mHeaders = new HashMap<>();
        mParams = new HashMap<>();
        mFiles = new HashMap<>();
        mMethod = method;
        mUrl = url;
        mRestClientListener = listener;
    }

    /**
     * The content is sent as UTF-8 bytes with no Content-Type set here; the caller supplies one
     * through addHeader if the server needs it.
     */
    public XRestClient(String method, String url, String content, XRestClientListener listener) {
        mHeaders = new HashMap<>();
        mParams = new HashMap<>();
        mFiles = new HashMap<>();
        mMethod = method;
        mUrl = url;
        mContent = content;
        mRestClientListener = listener;
    }

    /**
     * A repeated key replaces the earlier value because the map is a HashMap.
     */
    public void addParam(String key, String value) {
        mParams.put(key, value);
    }

    public void addHeader(String key, String value) {
        mHeaders.put(key, value);
    }

    /**
     * The key becomes the multipart field name and the file's own name becomes the filename.
     */
    public void addFile(String key, String path) {
        mFiles.put(key, path);
    }

    /**
     * Returns at once; the outcome arrives later through onResponse.
     */
    public void request() {
        mRunnable = new XRestClientRunnable();
        EXECUTOR_SERVICE.submit(mRunnable);
    }

    /**
     * Only the method and headers are sent on this path; files, params and content are not
     * written.
     */
    public void requestDownload() {
        mDownloadRunnable = new XRestClientDownloadRunnable();
        EXECUTOR_SERVICE.submit(mDownloadRunnable);
    }

    public interface XRestClientDownloadListener {
        void onResponseDownload(int statusCode, byte[] response);
    }

    public interface XRestClientListener {
        void onResponse(int statusCode, String response);
    }

    /**
     * A non-static inner class, so it reads the owning client's fields at the moment it runs.
     */
    class XRestClientRunnable implements Runnable {

        @Override
        public void run() {
            try {
                URL url = new URL(mUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                // Output is enabled only when there is something to write; for example, a GET with
                // no params, files or content sends no body.
                connection.setDoOutput(mFiles.size() > 0 || mParams.size() > 0 || (mContent != null && !mContent.isEmpty()));
                connection.setUseCaches(false);
                // Chunked streaming lets the body be sent without first measuring its total
                // length.
                connection.setChunkedStreamingMode(8096);
                connection.setRequestMethod(mMethod);
                // Redirects are turned off so a 302 reaches the check below instead of being
                // followed.
                connection.setInstanceFollowRedirects(false);

                for (Map.Entry<String, String> header : mHeaders.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }

                if (mContent != null && !mContent.isEmpty()) {
                    DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                    dos.write(mContent.getBytes("utf-8"));
                    dos.flush();
                    dos.close();

                } else {

                    if (mFiles.size() > 0) {
                        // The raw branch is taken only when the header key is exactly lowercase
                        // "content-type" and its value is exactly "application/octet-stream"; each
                        // file's bytes are then copied to the output stream with no framing.
                        if (mHeaders.containsKey("content-type") && mHeaders.get("content-type").equals("application/octet-stream")) {
                            for (Map.Entry<String, String> entry : mFiles.entrySet()) {
                                connection.setRequestProperty("Accept", "*/*");
                                connection.setRequestProperty("Content-type", "application/octet-stream");

                                OutputStream os = connection.getOutputStream();
                                FileInputStream fis = new FileInputStream(new File(entry.getValue()));

                                byte[] buffer = new byte[BUFFER_SIZE];
                                int len;
                                while ((len = fis.read(buffer)) != -1) {
                                    os.write(buffer, 0, len);
                                }

                                os.close();
                                fis.close();

                            }
                        } else {
                            // Set before getOutputStream, because HttpURLConnection refuses
                            // property changes once the connection is open.
                            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
                            DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                            for (Map.Entry<String, String> entry : mFiles.entrySet()) {
                                String name = entry.getKey();
                                String path = entry.getValue();

                                String fileName = new File(path).getName();

                                String fileExt = "";
                                // For "/sdcard/a.JPG" the last dot gives "jpg", which maps to
                                // "image/jpeg"; a dot at index 0 is ignored and leaves the
                                // extension empty.
                                int idx = path.lastIndexOf('.');
                                if (idx > 0) {
                                    fileExt = path.substring(idx + 1).toLowerCase();
                                }

                                String contentType = MIME_TYPE.get(fileExt);

                                // Part header lines in order: boundary, Content-Disposition with
                                // field and file name, Content-Type, then a blank line before the
                                // file bytes.
                                dos.write(("--" + BOUNDARY + "\r\n").getBytes("utf-8"));
                                dos.write(("Content-Disposition: form-data; name=\"" + name + "\";filename=\"" + fileName + "\"\r\n").getBytes("utf-8"));
                                dos.write(("Content-Type: " + contentType + "\r\n").getBytes("utf-8"));
                                dos.write("\r\n".getBytes("utf-8"));

                                FileInputStream fis = new FileInputStream(new File(path));
                                int read;
                                byte[] buffer = new byte[BUFFER_SIZE];

                                while (-1 != (read = fis.read(buffer))) {
                                    dos.write(buffer, 0, read);
                                }
                                // CRLF ends this part's data so the next boundary starts on its
                                // own line.
                                dos.writeBytes("\r\n");
                                fis.close();
                            }


                            dos.write(("--" + BOUNDARY + "--" + "\r\n").getBytes("utf-8"));
                            dos.flush();
                            dos.close();
                        }
                    }

                    // Values are URL-encoded as UTF-8 but keys are not, and a trailing "&" is
                    // kept; for example {q: "a b"} becomes "q=a+b&".
                    if (mParams.size() > 0) {
                        DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                        String params = "";
                        for (Map.Entry<String, String> entry : mParams.entrySet()) {
                            params += entry.getKey() + "=" + URLEncoder.encode(entry.getValue(), "utf-8") + "&";
                        }
                        dos.write(params.getBytes("utf-8"));
                        dos.flush();
                        dos.close();
                    }

                }

                // Sends the request if not yet sent and blocks until the status line arrives.
                final int statusCode = connection.getResponseCode();

                // For a 302 with a Location header, the listener gets the target URL as its
                // response string, the body is never read, and the call runs on the worker thread.
                if (statusCode == 302 && connection.getHeaderFields() != null && connection.getHeaderFields().containsKey("Location")) {
                    mRestClientListener.onResponse(statusCode, connection.getHeaderFields().get("Location").get(0));
                    return;
                }


                InputStream is = null;

                // Statuses below 300 read the normal body; others such as 404 or 500 read the
                // error stream instead.
                if (statusCode < 300) {
                    is = connection.getInputStream();
                } else {
                    is = connection.getErrorStream();
                }

                // The whole response is buffered in memory before it is delivered.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                byte[] b = new byte[BUFFER_SIZE];

                int cnt;
                while (-1 != (cnt = is.read(b))) {
                    baos.write(b, 0, cnt);
                }

                final String response = baos.toString("utf-8");
                // Posted to the main looper so the listener can update UI directly.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mRestClientListener.onResponse(statusCode, response);
                    }
                });
                Log.d(TAG, response);
            } catch (final Exception e) {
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
     * Same connection setup as the text runnable, but it writes no body and keeps the response as
     * bytes.
     */
    class XRestClientDownloadRunnable implements Runnable {

        @Override
        public void run() {
            try {
                URL url = new URL(mUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.setDoOutput(mFiles.size() > 0 || mParams.size() > 0 || (mContent != null && !mContent.isEmpty()));
                connection.setUseCaches(false);
                connection.setChunkedStreamingMode(BUFFER_SIZE);
                connection.setRequestMethod(mMethod);
                connection.setInstanceFollowRedirects(false);

                for (Map.Entry<String, String> header : mHeaders.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }

                final int statusCode = connection.getResponseCode();

                if (statusCode == 302 && connection.getHeaderFields() != null && connection.getHeaderFields().containsKey("Location")) {
                    mRestClientListener.onResponse(statusCode, connection.getHeaderFields().get("Location").get(0));
                    return;
                }

                InputStream is = null;

                if (statusCode < 300) {
                    is = connection.getInputStream();
                } else {
                    is = connection.getErrorStream();
                }

                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                byte[] b = new byte[BUFFER_SIZE];

                int cnt;
                while (-1 != (cnt = is.read(b))) {
                    baos.write(b, 0, cnt);
                }

                // Bytes are left undecoded so binary content such as images survives intact.
                final byte[] response = baos.toByteArray();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mXRestClientDownloadListener.onResponseDownload(statusCode, response);
                    }
                });
                Log.d(TAG, response.toString());
            } catch (final Exception e) {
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

}
