package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.pririra.launcher.CallQuestServiceInfo;
import com.pririra.launcher.LauncherServiceListener;
import com.pririra.launcher.jsg.JSCallFun;
import com.pririra.util.PririraLog;
import com.pririra.util.ResourceUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.crypto.spec.IvParameterSpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;

/******************************************************************************
 * 콜 연결 담당 Socket  Thread
 *****************************************************************************/
public class SocketClientThread extends Thread {
    private static final String emptyTag = CallOverlay.decodeXor("");
    private static final String logTag = JSCallFun.decode("");
    private static final String tagSecondary = JSCallFun.decode("");
    private static final String tagAlt = CallOverlay.decodeXor("");
    private static final int defaultPort = 31100;
    private static final int BUFFER_SIZE = 1024;
    private boolean stateSwitchPending;
    private OutputStream outputStream;
    private InputStream input;
    private Socket socket;
    private SSLContext sslContext;
    private ConnectionState state;
    private Intent intent;
    public PhoneStateListener phoneListener;
    private String callerName, callerId;
    private String serverAddress;
    private int serverPort, socketTimeout, attempt, retryDelay, maxAttempts, maxTimeouts;
    private Context context;
    private String callerTitle, retryMessage;
    private int maxPings, pingCount;
    private Vector<PacketFrame> frames;
    private Vector<String> sentIds;
    private boolean receiving;
    private SessionWriter sessionWriter;
    private String clientId, accountId, accountToken, appKey;
    private boolean ready;
    private int status;
    private String pendingResult;
    private boolean retrying;
    private TelephonyManager telephony;
    private TextStyle session;
    private ThreadCallback callback;
    private Handler handler;

    public SocketClientThread(Handler uiHandler, Context context, String appKey, String host, String port, String id,
                              String accountId, String accountToken, Intent intent, ThreadCallback dcb) {
        this.callerTitle = null;
        this.retryMessage = null;
        this.handler = null;
        this.context = null;
        this.frames = null;
        this.sentIds = null;
        this.socket = null;
        this.sslContext = null;
        this.sessionWriter = null;
        this.session = null;
        this.accountId = null;
        this.accountToken = null;
        this.appKey = null;
        this.intent = null;
        this.status = -1;
        this.phoneListener = new CallStateListener(this);
        try {
            this.serverPort = Integer.parseInt(port);
        } catch (NumberFormatException e) {
            this.serverPort = defaultPort;
        }
        PririraLog.d(JSCallFun.decode(""), new StringBuilder().insert(0, CallOverlay.decodeXor("")).append(port).toString());
        this.handler = uiHandler;
        this.context = context;
        this.serverAddress = host;
        this.clientId = id;
        if (!StringUtil2.isBlank(accountId)) {
            this.accountId = accountId;
        }
        if (!StringUtil2.isBlank(accountToken)) {
            this.accountToken = accountToken;
        }
        this.appKey = appKey;
        this.intent = intent;
        this.callback = dcb;
        this.session = new TextStyle();
        initialize();
    }

    public SocketClientThread(Handler uiHandler, Context context, String appKey, String host, int port, String id,
                              String accountId, String accountToken, Intent intent, ThreadCallback dcb) {
        this.callerTitle = null;
        this.retryMessage = null;
        this.handler = null;
        this.context = null;
        this.frames = null;
        this.sentIds = null;
        this.socket = null;
        this.sslContext = null;
        this.sessionWriter = null;
        this.session = null;
        this.accountId = null;
        this.accountToken = null;
        this.appKey = null;
        this.intent = null;
        this.status = -1;
        this.phoneListener = new CallStateListener(this);
        this.handler = uiHandler;
        this.context = context;
        this.serverAddress = host;
        this.serverPort = port;
        this.clientId = id;
        if (!StringUtil2.isBlank(accountId)) {
            this.accountId = accountId;
        }
        if (!StringUtil2.isBlank(accountToken)) {
            this.accountToken = accountToken;
        }
        this.appKey = appKey;
        this.intent = intent;
        this.callback = dcb;
        this.session = new TextStyle();
        initialize();
    }

    public void setCallerInfo(String callerNum, String callerName) {
        this.callerId = callerNum;
        this.callerName = callerName;
    }

    /******************************************************************************
     * run
     * - 콜 연결 시도 후 연결이 끝날 때까지 수신된 전문을 처리한다.
     *****************************************************************************/
    @Override
    public void run() {
        int recvByte = 0;
        PririraLog.i(JSCallFun.decode(""), CallOverlay.decodeXor(""));
        PririraLog.d(JSCallFun.decode(""), new StringBuilder().insert(0, CallOverlay.decodeXor("")).append(state.name()).toString());
        if (telephony.getCallState() == 0) {
            if (state == ConnectionState.INITIAL) {
                return;
            }
        }
        if (state == ConnectionState.INITIAL) {
            attempt = 0;
            while (true) {

                if (attempt < maxAttempts) {
                    if (connect(false)) {
                        break;
                    }
                    try {
                        Thread.sleep(retryDelay);
                    } catch (InterruptedException ie) {
                        PririraLog.d(JSCallFun.decode(""), CallOverlay.decodeXor(""));
                        PririraLog.printStackTrace(ie);
                    }
                    attempt++;

                } else {
                    break;
                }
            }
            PririraLog.d(JSCallFun.decode(""), new StringBuilder().insert(0, CallOverlay.decodeXor("")).append(retrying).append(JSCallFun.decode("")).append(attempt).toString());
            if (!retrying) {
                if (attempt == maxAttempts) {
                    sendCallEnd();
                    reportPendingResult(retryMessage);
                }
            }
        }
        while (true) {
            if (state == ConnectionState.CLOSED || state == ConnectionState.FAILED) {
                break;
            }
            try {
                if (!socket.isConnected()) {

                    break;
                }
                if (state == ConnectionState.INITIAL) {
                    sendAction(ErrorKind.START);
                }
                if (state == ConnectionState.CONNECTED) {
                    sendAction(ErrorKind.RESUME);
                }
                if (state == ConnectionState.CALL_WAIT && stateSwitchPending) {
                    sendAction(ErrorKind.CALL_END);
                    stateSwitchPending = false;
                }
                byte[] buffer = new byte[1024];
                recvByte = input.read(buffer, 0, buffer.length);
                while (recvByte != -1) {
                    if (recvByte > 0) {
                        PririraLog.i(CallOverlay.decodeXor(""), new StringBuilder().insert(0, JSCallFun.decode("")).append(recvByte).toString());
                        byte[] temp = new byte[recvByte];
                        System.arraycopy(buffer, 0, temp, 0, recvByte);
                        onBytesReceived(temp);
                    }
                    if (socket.isInputShutdown() || socket.isClosed()) {
                        if (state != ConnectionState.CLOSED) {
                            recvByte = 0;
                            reconnect();
                        } else {
                            recvByte = -1;
                        }
                    } else {
                        if (state != ConnectionState.CLOSED) {
                            if (!receiving) {
                                recvByte = input.read(buffer, 0, buffer.length);
                                if (recvByte == -1 && state != ConnectionState.CLOSED) {
                                    reconnect();
                                }
                            } else {
                                recvByte = 0;
                            }
                        } else {
                            recvByte = -1;
                        }
                    }
                    PririraLog.d(CallOverlay.decodeXor(""), new StringBuilder().insert(0, JSCallFun.decode("")).append(recvByte).append(CallOverlay.decodeXor("")).append(state.name()).toString());
                }
                if (state == ConnectionState.CALL_WAIT) {
                    state = ConnectionState.CLOSED;
                }
            } catch (SocketTimeoutException e) {
                PririraLog.i(JSCallFun.decode(""), new StringBuilder().insert(0, CallOverlay.decodeXor("")).append(state.name()).toString());
                PririraLog.printStackTrace(e);
                if (telephony.getCallState() == 2) {
                    if (state == ConnectionState.INITIAL || state == ConnectionState.CONNECTED) {
                        if (attempt < maxTimeouts) {
                            attempt++;
                        } else {
                            sendCallEnd();
                            state = ConnectionState.CLOSED;
                        }
                    } else if (state == ConnectionState.CALL_WAIT || state == ConnectionState.CLOSED) {
                        state = ConnectionState.CLOSED;
                    } else {
                        sendPing();
                    }
                } else {
                    PririraLog.d(JSCallFun.decode(""), CallOverlay.decodeXor(""));
                    if (state != ConnectionState.CALL_WAIT) {
                        telephony.listen(phoneListener, 0);
                        state = ConnectionState.CALL_WAIT;
                        sendAction(ErrorKind.CALL_END);
                    }
                }
            } catch (IOException e1) {
                PririraLog.i(JSCallFun.decode(""), CallOverlay.decodeXor(""));
                PririraLog.printStackTrace(e1);
                if (state == ConnectionState.CALL_WAIT || state == ConnectionState.CLOSED) {
                    state = ConnectionState.CLOSED;
                } else {
                    reconnect();
                }
            } catch (Exception e2) {
                PririraLog.i(JSCallFun.decode(""), CallOverlay.decodeXor(""));
                PririraLog.printStackTrace(e2);
                if (state == ConnectionState.CALL_WAIT) {
                    state = ConnectionState.CLOSED;
                }
            }
        }
        PririraLog.d(JSCallFun.decode(""), CallOverlay.decodeXor(""));
        telephony.listen(phoneListener, 0);
        try {
            if (input != null) {
                input.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            if (socket != null) {
                socket.close();
            }
            input = null;
            outputStream = null;
            socket = null;
            state = ConnectionState.CLOSED;
            status = 2;
            notifyResult((StateHolder[]) null);
        } catch (IOException ie) {
            PririraLog.printStackTrace(ie);
        } catch (Exception e2) {
            PririraLog.printStackTrace(e2);
        }
        callback.onFinished();
    }

    private boolean connect(boolean turn) {
        PririraLog.d(CallOverlay.decodeXor(""), new StringBuilder().insert(0, JSCallFun.decode("")).append(turn).append(CallOverlay.decodeXor("")).append(attempt).toString());
        if (attempt >= maxAttempts) {
            state = ConnectionState.FAILED;
            return false;
        } else {
            PririraLog.d(JSCallFun.decode(""), new StringBuilder().insert(0, CallOverlay.decodeXor("")).append(serverAddress).append(JSCallFun.decode("")).append(serverPort).toString());
            try {
                if (turn) {
                    pingCount = 0;
                    if (frames != null) {
                        frames.clear();
                    }
                    if (input != null) {
                        input.close();
                        input = null;
                    }
                    if (outputStream != null) {
                        outputStream.close();
                        outputStream = null;
                    }
                    if (socket != null) {
                        socket.close();
                        socket = null;
                    }
                    try {
                        Thread.sleep(retryDelay);
                    } catch (InterruptedException ie) {
                        PririraLog.printStackTrace(ie);
                        return false;
                    }
                }
                socket = createSocket(true, serverAddress, serverPort);
                if (socket == null) {
                    state = ConnectionState.FAILED;
                    return false;
                }
                PririraLog.d(CallOverlay.decodeXor(""), new StringBuilder().insert(0, JSCallFun.decode("")).append(socket.isConnected()).toString());

                if (!socket.isConnected()) {
                    input = null;
                    outputStream = null;
                    attempt++;
                    state = ConnectionState.FAILED;
                    return false;
                }
                socket.setSoTimeout(socketTimeout);
                socket.setTcpNoDelay(true);
                input = socket.getInputStream();
                outputStream = socket.getOutputStream();
                if (input == null || outputStream == null) {
                    if (socket != null) {
                        socket.close();
                        socket = null;
                    }
                    return false;
                }
                return true;
            } catch (IOException e) {
                PririraLog.d(CallOverlay.decodeXor(""), JSCallFun.decode(""));
                PririraLog.printStackTrace(e);
                attempt++;
                state = ConnectionState.FAILED;
                return false;
            }
        }
    }

    private void handleMessage(JsonConfig config) {
        ErrorKind error = parseCommand(config.getOctonaryText());
        String protocol = config.getSeptenaryText();
        int proto_ver = Integer.valueOf(config.getTitle());
        String purpose = config.getSenaryText();
        if (!StringUtil2.isBlank(protocol)) {
            if (!StringUtil2.isBlank(purpose)) {
                if (protocol.equalsIgnoreCase(CallOverlay.decodeXor("")) || protocol.equalsIgnoreCase(JSCallFun.decode(""))) {
                    if (proto_ver <= 4) {
                        String command = config.getTertiaryText();
                        switch (error) {
                            case START:
                            case RESUME:
                                if (!command.equalsIgnoreCase(StatusCode.OK.label())) {
                                    PririraLog.i(CallOverlay.decodeXor(""), JSCallFun.decode(""));
                                    state = ConnectionState.CLOSED;
                                    return;
                                }
                                if (!purpose.equalsIgnoreCase(CallOverlay.decodeXor(""))) {
                                    return;
                                }
                                if (!consumeSentId(config.getQuinaryText())) {
                                    return;
                                }
                                state = ConnectionState.ACTIVE;
                                attempt = 0;
                                if (error == ErrorKind.RESUME) {
                                    return;
                                }
                                LauncherServiceListener serviceListener = LauncherController.getServiceListener();
                                if (serviceListener != null) {
                                    CallQuestServiceInfo cqServiceInfo = new CallQuestServiceInfo();
                                    cqServiceInfo.setServiceCode(4000);
                                    serviceListener.onService(cqServiceInfo);
                                }
                                PreferenceStore storage = new PreferenceStore(context);
                                storage.setCachedValue(JSCallFun.decode(""));
                                storage.setValue(CallOverlay.decodeXor(""));
                                new DialogPresenter(context, storage, intent).show();
                                PririraLog.d(JSCallFun.decode(""), new StringBuilder().insert(0, CallOverlay.decodeXor("")).append(config.toString()).toString());
                                session.setScale(config.getDetailText());
                                session.setFontName(config.getSummary());
                                session.setColorHex(config.getFooter());
                                session.setTextSizeName(config.getHeader());
                                session.setBoldTypeface(config.getExtraText());
                                session.setAlignment(config.getCount());
                                return;
                            case CALL_END:
                                if (!purpose.equalsIgnoreCase(JSCallFun.decode(""))) {
                                    return;
                                } else if (!consumeSentId(config.getQuinaryText())) {
                                    return;
                                } else {
                                    if (command.equalsIgnoreCase(StatusCode.OK.label())) {
                                        state = ConnectionState.CLOSED;
                                        return;
                                    }
                                    return;
                                }
                            case PING:
                                if (!purpose.equalsIgnoreCase(CallOverlay.decodeXor("")) || !consumeSentId(config.getQuinaryText())) {
                                    return;
                                }
                                if (command.equalsIgnoreCase(StatusCode.OK.label())) {
                                    pingCount = 0;
                                }
                                return;
                            case CALL_INFO:
                                if (state != ConnectionState.ACTIVE) {
                                    return;
                                } else if (!purpose.equalsIgnoreCase(JSCallFun.decode(""))) {
                                    return;
                                } else {
                                    status = 1;
                                    StateHolder holder = new StateHolder();
                                    holder.setMode(session);
                                    holder.setConfig(config);
                                    notifyResult(holder);
                                    sessionWriter.setSessionId(config.getQuinaryText());
                                    sessionWriter.setUserId(config.getSecondaryText());
                                    sendMessage(error, false);

                                    return;
                                }
                            case CALL_BEGIN:
                                if (!purpose.equalsIgnoreCase(CallOverlay.decodeXor(""))) {
                                    return;
                                }
                                status = 2;
                                notifyResult((StateHolder[]) null);
                                sessionWriter.setSessionId(config.getQuinaryText());
                                sessionWriter.setUserId(config.getSecondaryText());
                                sendMessage(error, false);
                                state = ConnectionState.CALL_WAIT;
                                telephony.listen(phoneListener, 0);
                                return;
                            default:
                                return;
                        }
                    }
                }
            }
        }
    }

    private ErrorKind parseCommand(String s) {
        if (s.equalsIgnoreCase(JSCallFun.decode(""))) {
            return ErrorKind.START;
        } else if (s.equalsIgnoreCase(CallOverlay.decodeXor(""))) {
            return ErrorKind.CALL_INFO;
        } else if (s.equalsIgnoreCase(JSCallFun.decode(""))) {
            return ErrorKind.CALL_END;
        } else if (s.equalsIgnoreCase(CallOverlay.decodeXor(""))) {
            return ErrorKind.PING;
        } else if (s.equalsIgnoreCase(JSCallFun.decode(""))) {
            return ErrorKind.RESUME;
        } else if (s.equalsIgnoreCase(CallOverlay.decodeXor(""))) {
            return ErrorKind.CALL_BEGIN;
        } else if (s.equalsIgnoreCase(JSCallFun.decode(""))) {
            return ErrorKind.STOP;
        } else if (s.equalsIgnoreCase(CallOverlay.decodeXor(""))) {
            return ErrorKind.ERROR;
        } else {
            return ErrorKind.UNKNOWN;
        }
    }

    private SSLSocketFactory createSslSocketFactory() {
        try {
            if (sslContext != null) {
                return sslContext.getSocketFactory();
            }
            String localTrustStorePass = "";
            try {
                int passwordResId = ResourceUtil.getIdentifier(context, JSCallFun.decode(""), CallOverlay.decodeXor(""));
                InputStream in = context.getResources().openRawResource(passwordResId);

                byte[] password = new byte[32];
                if (in.read(password) <= 0) {
                    return null;
                }
                javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(JSCallFun.decode(""));
                byte[] cipherText = android.util.Base64.decode(password, 0);
                byte[] keyBytes = new byte[16];

                byte[] b = CallOverlay.decodeXor("").getBytes(JSCallFun.decode(""));
                int len = b.length;
                if (len > keyBytes.length) {
                    len = keyBytes.length;
                }
                System.arraycopy(b, 0, keyBytes, 0, len);

                final javax.crypto.spec.SecretKeySpec signingKey = new javax.crypto.spec.SecretKeySpec(keyBytes, CallOverlay.decodeXor(""));
                javax.crypto.spec.IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);

                cipher.init(javax.crypto.Cipher.DECRYPT_MODE, signingKey, ivSpec);
                localTrustStorePass = new String(cipher.doFinal(cipherText), JSCallFun.decode(""));
            } catch (Exception e) {
                PririraLog.printStackTrace(e);
                return null;
            }
            if (StringUtil2.isBlank(localTrustStorePass)) {
                return null;
            }
            KeyStore localTrustStore = KeyStore.getInstance(CallOverlay.decodeXor(""));

            int keyStoreResId = ResourceUtil.getIdentifier(context, JSCallFun.decode(""), CallOverlay.decodeXor(""));
            InputStream in = context.getResources().openRawResource(keyStoreResId);
            localTrustStore.load(in, localTrustStorePass.toCharArray());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(localTrustStore, localTrustStorePass.toCharArray());
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(localTrustStore);
            sslContext = SSLContext.getInstance(JSCallFun.decode(""));
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            sslContext.init(keyManagerFactory.getKeyManagers(), trustManagers, null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            sslContext = null;
            PririraLog.i(CallOverlay.decodeXor(""), JSCallFun.decode(""));
            PririraLog.printStackTrace(e);
            return null;
        }
    }

    private void initialize() {
        ConfigStore storage = new ConfigStore(context);
        maxPings = storage.getMaxRetries();
        socketTimeout = storage.getTimeoutMillis();
        maxTimeouts = storage.getBatchSize();
        maxAttempts = storage.getRetryCount();
        retryDelay = storage.getDelayMillis();
        if (context != null) {
            int name = ResourceUtil.getIdentifier(context, CallOverlay.decodeXor(""),
                    JSCallFun.decode(""));
            int message = ResourceUtil.getIdentifier(context, CallOverlay.decodeXor(""),
                    JSCallFun.decode(""));
            callerTitle = context.getResources().getString(name);
            retryMessage = context.getResources().getString(message);
        }
        if (frames == null) {
            frames = new Vector<>();
        } else {
            frames.clear();
        }
        if (sentIds == null) {
            sentIds = new Vector<>();
        } else {
            sentIds.clear();
        }
        receiving = false;
        attempt = 0;
        state = ConnectionState.INITIAL;
        pingCount = 0;
        telephony = (TelephonyManager) context.getSystemService(CallOverlay.decodeXor(""));
        telephony.listen(phoneListener, 32);
        PhoneInfoStore phoneInfoStorage = new PhoneInfoStore(context);
        if (!phoneInfoStorage.hasStoredInfo()) {
            return;
        }
        pendingResult = null;
        retrying = false;
        sessionWriter = new SessionWriter(phoneInfoStorage, clientId, appKey);
        stateSwitchPending = false;
        if (telephony.getCallState() != 0) {
            String body = buildLoginJson(callerId, callerName);
            postToHandler(3, body);
        }
    }

    private Socket createSocket(boolean secure, String host, int port) {
        SSLSocketFactory factory;
        SSLSocket retSocket;
        Socket socket;
        try {
            if (!secure) {
                socket = new Socket(host, port);
                return socket;
            }
            PririraLog.d(CallOverlay.decodeXor(""), JSCallFun.decode(""));
            factory = createSslSocketFactory();
            if (factory == null) {
                PririraLog.d(CallOverlay.decodeXor(""), JSCallFun.decode(""));
                return null;
            }
            retSocket = (SSLSocket) factory.createSocket();
            retSocket.connect(new InetSocketAddress(host, port), 5000);
            retSocket.setSoTimeout(5000);
            retSocket.startHandshake();
        } catch (UnknownHostException e) {
            PririraLog.d(CallOverlay.decodeXor(""), JSCallFun.decode(""));
            PririraLog.printStackTrace(e);
            return null;
        } catch (IOException e) {
            PririraLog.d(CallOverlay.decodeXor(""), JSCallFun.decode(""));
            PririraLog.printStackTrace(e);
            return null;
        }
        return retSocket;
    }

    // Splits received bytes into frames of a 9-byte header and a body, first completing an unfinished last frame.
    private void bufferFrames(byte[] bytes) {
        if (bytes == null) {
            PririraLog.d(CallOverlay.decodeXor(""), JSCallFun.decode(""));
        } else {
            int bytesLen = bytes.length;
            int frameNO = 0;
            int pos = frames.size() - 1;
            PririraLog.d(CallOverlay.decodeXor(""), new StringBuilder().insert(0, JSCallFun.decode("")).append(new String(bytes)).toString());

            if (frames.isEmpty()) {
                while (true) {
                    if (frameNO >= bytesLen) {
                        return;
                    }
                    int lenFrameLeft = bytesLen - frameNO;
                    PacketFrame frame = new PacketFrame();
                    int lenHeader;

                    byte[] header;

                    if (lenFrameLeft >= 9) {
                        int lenDataLeft;
                        byte[] data;

                        header = new byte[9];
                        System.arraycopy(bytes, frameNO, header, 0, 9);
                        frameNO += 9;
                        frame.setHeader(header);
                        lenHeader = frame.getBodyLength();
                        lenDataLeft = frameNO + lenHeader;
                        if (lenDataLeft > bytesLen) {
                            lenDataLeft = lenHeader;
                            lenHeader = bytesLen - frameNO;
                        } else {
                            lenDataLeft = lenHeader;
                        }
                        data = new byte[lenHeader];
                        System.arraycopy(bytes, frameNO, data, 0, lenHeader);
                        frame.setBody(data);
                        frames.addElement(frame);
                        frameNO += lenHeader;
                        if (frameNO != bytesLen) {
                            frameNO += lenDataLeft - lenHeader;
                        } else {
                            return;
                        }
                    } else {
                        header = new byte[lenFrameLeft];
                        System.arraycopy(bytes, frameNO, header, 0, lenFrameLeft);
                        frame.setHeader(header);
                        frames.addElement(frame);
                        return;
                    }
                }
            }
            frameNO = 0;
            PacketFrame lastFrame = frames.get(pos);
            int headerLenLeft;
            int headerLeftLen;

            byte[] header;

            byte[] oldBuf, newBuf;

            byte[] data;

            if (lastFrame.getHeaderLength() < 9) {
                oldBuf = lastFrame.getHeader();
                headerLenLeft = 9 - oldBuf.length;
                if (bytesLen >= headerLenLeft) {
                    header = new byte[9];
                    System.arraycopy(oldBuf, 0, header, 0, oldBuf.length);
                    System.arraycopy(bytes, 0, header, oldBuf.length, headerLenLeft);
                    PacketFrame newFrame = new PacketFrame();
                    newFrame.setHeader(header);
                    int lenData = newFrame.getBodyLength();
                    int lenAppended;
                    int minlen = bytesLen - headerLenLeft;
                    if (lenData > minlen) {
                        lenAppended = minlen;
                    } else {
                        lenAppended = lenData;
                    }
                    data = new byte[lenAppended];
                    System.arraycopy(bytes, headerLenLeft, data, 0, lenAppended);
                    newFrame.setBody(data);
                    frames.remove(pos);
                    frames.addElement(newFrame);
                    frameNO += (headerLenLeft + lenAppended);
                } else {
                    newBuf = new byte[oldBuf.length + bytesLen];
                    System.arraycopy(oldBuf, 0, newBuf, 0, oldBuf.length);
                    System.arraycopy(bytes, 0, newBuf, oldBuf.length, bytesLen);
                    PacketFrame newFrame = new PacketFrame();
                    newFrame.setHeader(newBuf);
                    frames.remove(pos);
                    frames.addElement(newFrame);
                    frameNO += bytesLen;
                }
            } else {
                int lastFrameDataLenLeft = lastFrame.getRemainingLength();
                if (lastFrame.getRemainingLength() > 0) {
                    newBuf = lastFrame.getBody();
                    if (lastFrameDataLenLeft >= bytesLen) {
                        lastFrameDataLenLeft = bytesLen;
                    }
                    data = new byte[newBuf.length + lastFrameDataLenLeft];
                    System.arraycopy(newBuf, 0, data, 0, newBuf.length);
                    System.arraycopy(bytes, 0, data, newBuf.length, lastFrameDataLenLeft);
                    PacketFrame newFrame = new PacketFrame();
                    newFrame.setHeader(lastFrame.getHeader());
                    newFrame.setBody(data);
                    frames.remove(pos);
                    frames.addElement(newFrame);
                    frameNO += lastFrameDataLenLeft;
                }
            }
            int lenFrameLeft;

            for (; frameNO < bytesLen; ) {
                lenFrameLeft = bytesLen - frameNO;
                PacketFrame frame = new PacketFrame();
                if (lenFrameLeft >= 9) {
                    int lenDataLeft;

                    header = new byte[9];
                    System.arraycopy(bytes, frameNO, header, 0, 9);
                    frameNO += 9;
                    frame.setHeader(header);
                    headerLenLeft = frame.getBodyLength();
                    lenDataLeft = frameNO + headerLenLeft;
                    if (lenDataLeft > bytesLen) {
                        headerLeftLen = bytesLen - frameNO;
                    } else {
                        headerLeftLen = headerLenLeft;
                    }
                    newBuf = new byte[headerLeftLen];
                    System.arraycopy(bytes, frameNO, newBuf, 0, headerLeftLen);
                    frame.setBody(newBuf);
                    frames.addElement(frame);
                    frameNO += headerLeftLen;
                    if (frameNO == bytesLen) {
                        return;
                    }
                } else {
                    newBuf = new byte[lenFrameLeft];
                    System.arraycopy(bytes, frameNO, newBuf, 0, lenFrameLeft);
                    frame.setHeader(newBuf);
                    frames.addElement(frame);
                    return;
                }
            }
        }
    }

    private void reportPendingResult(String msg) {
        if (!StringUtil2.isBlank(msg)) {
            status = 2;
            pendingResult = msg;
            notifyResult((StateHolder[]) null);
        }
    }

    private void onBytesReceived(byte[] response) {
        receiving = true;
        bufferFrames(response);
        if (frames.isEmpty()) {
            receiving = false;
            return;
        }
        int frameCount = frames.size();
        Vector jsonPackets = new Vector();
        int lastCallInfoIndex = -1;
        for (int frameIndex = 0; frameIndex < frameCount; frameIndex++) {
            PacketFrame frame = frames.get(0);
            if (frame.getHeaderLength() < 9 || frame.getRemainingLength() > 0) {
                break;
            }
            frames.remove(0);
            try {
                JsonConfig packet = new JsonConfig(new String(frame.getBody(), JSCallFun.decode("")), appKey);
                ErrorKind command = parseCommand(packet.getOctonaryText());
                if (command == ErrorKind.CALL_INFO) {
                    if (lastCallInfoIndex < 0) {
                        jsonPackets.add(packet);
                        lastCallInfoIndex = frameIndex;
                    } else {
                        jsonPackets.set(lastCallInfoIndex, packet);
                    }
                } else {
                    jsonPackets.add(packet);
                }
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
            }
        }
        Iterator jsonPacketIterator = jsonPackets.iterator();
        while (jsonPacketIterator.hasNext()) {
            handleMessage((JsonConfig) jsonPacketIterator.next());
        }
        jsonPackets.clear();
        receiving = false;
    }

    private void notifyResult(StateHolder... args) {
        PririraLog.i(CallOverlay.decodeXor(""), JSCallFun.decode(""));
        if (status >= 0) {
            if (args == null || args[0] == null) {
                if (pendingResult != null) {
                    ThreadCallback dcb = callback;
                    if (dcb != null) {
                        dcb.onMessage(pendingResult);
                        pendingResult = null;
                        return;
                    }
                }
                if (status == 2) {
                    notifyStatus(2);
                }
            } else {
                postToHandler(status, args[0]);
            }

        }

    }

    private void notifyStatus(int status) {
        postToHandler(status, null);
    }

    private void sendCallEnd() {
        PreferenceStore store = new PreferenceStore(context, JSCallFun.decode(""), CallOverlay.decodeXor(""));
        new DialogPresenter(context, store, intent).show();
    }

    private boolean consumeSentId(String id) {
        if (id != null) {
            if (id.length() != 0) {
                int count = sentIds.size();
                if (count == 0) {
                    return false;
                } else {
                    int sentIdIndex;
                    for (sentIdIndex = 0; sentIdIndex < count; sentIdIndex++) {
                        if (id.equals((String) sentIds.get(sentIdIndex))) {
                            sentIds.remove(sentIdIndex);
                            return true;
                        }
                    }
                    return false;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    private void handleCallStateChange() {
        PririraLog.i(CallOverlay.decodeXor(""), JSCallFun.decode(""));
        if (socket == null) {
            return;
        } else {
            if (!socket.isInputShutdown() && !socket.isClosed()) {
                if (state != ConnectionState.ACTIVE) {
                    return;
                }
                status = 2;
                notifyResult((StateHolder[]) null);
                state = ConnectionState.CALL_WAIT;
                stateSwitchPending = true;
                telephony.listen(phoneListener, 0);
            }
        }
    }

    private void reconnect() {
        PririraLog.i(JSCallFun.decode(""), new StringBuilder().insert(0, CallOverlay.decodeXor("")).append(state.name()).toString());
        if (state == ConnectionState.CALL_WAIT) {
            return;
        } else {
            for (attempt = 0; attempt < maxAttempts; attempt++) {
                if (connect(true)) {
                    state = ConnectionState.CONNECTED;
                    return;
                }
            }
            state = ConnectionState.CLOSED;
            reportPendingResult(retryMessage);
        }
    }

    private String buildLoginJson(String id, String name) {
        try {
            JSONObject object = new JSONObject();
            object.put(JSCallFun.decode(""), id);
            object.put(CallOverlay.decodeXor(""), name);
            return object.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private void sendMessage(ErrorKind error, boolean updateSession) {
        if (!socket.isClosed() && !socket.isOutputShutdown()) {
            String sessionId = currentTimestamp();
            if (updateSession) {
                sessionWriter.setSessionId(sessionId);
                if (error == ErrorKind.START) {
                    if (!StringUtil2.isBlank(accountId)) {
                        sessionWriter.setUserId(accountId);
                    }
                    if (!StringUtil2.isBlank(accountToken)) {
                        sessionWriter.setAccountName(accountToken);
                    }
                }
            }
            String packet = sessionWriter.buildMessage(error, updateSession);
            if (packet != null) {
                if (packet.length() == 0) {
                    return;
                }
                PririraLog.d(CallOverlay.decodeXor(""), new StringBuilder().insert(0, JSCallFun.decode("")).append(packet).toString());
                try {
                    if (updateSession) {
                        sentIds.addElement(sessionId);
                    }
                    byte[] packetBytes = packet.getBytes(CallOverlay.decodeXor(""));
                    outputStream.write(packetBytes);
                    outputStream.flush();
                    return;
                } catch (UnsupportedEncodingException uee) {
                    PririraLog.d(JSCallFun.decode(""), CallOverlay.decodeXor(""));
                    PririraLog.printStackTrace(uee);
                    return;
                } catch (IOException ie) {
                    PririraLog.d(JSCallFun.decode(""), CallOverlay.decodeXor(""));
                    PririraLog.printStackTrace(ie);
                    reconnect();
                    return;
                } catch (Exception e) {
                    PririraLog.d(JSCallFun.decode(""), CallOverlay.decodeXor(""));
                    PririraLog.printStackTrace(e);
                    handleCallStateChange();
                    return;
                }
            }
            return;
        }
        reconnect();
        return;
    }

    private void sendPing() {
        PririraLog.i(CallOverlay.decodeXor(""), new StringBuilder().insert(0, JSCallFun.decode("")).append(pingCount).toString());
        if (pingCount >= maxPings) {
            reconnect();
        } else {
            sendAction(ErrorKind.PING);
            pingCount++;
        }
    }

    private String currentTimestamp() {
        SimpleDateFormat format = new SimpleDateFormat(JSCallFun.decode(""));
        return format.format(new Date());
    }

    private void sendAction(ErrorKind error) {
        sendMessage(error, true);
    }

    private void postToHandler(int status, Object body) {
        PririraLog.i(CallOverlay.decodeXor(""), new StringBuilder().insert(0, JSCallFun.decode("")).append(handler).toString());
        if (handler == null) {
            return;
        }
        Message message = Message.obtain(handler, status, body);
        handler.sendMessage(message);

    }

    public static int setAttempt(SocketClientThread instance1, int attempt) {
        return instance1.attempt = attempt;
    }

    public static Context getContext(SocketClientThread instance1) {
        return instance1.context;
    }

    public static boolean setRetrying(SocketClientThread instance1, boolean retrying) {
        return instance1.retrying = retrying;
    }

    public static int getMaxAttempts(SocketClientThread instance1) {
        return instance1.maxAttempts;
    }

    public static Intent getIntent(SocketClientThread instance1) {
        return instance1.intent;
    }

    public static String setPendingResult(SocketClientThread instance1, String pendingResult) {
        return instance1.pendingResult = pendingResult;
    }

    public static void runCallStateChange(SocketClientThread instance1) {
        instance1.handleCallStateChange();
    }

    public static boolean isReady(SocketClientThread instance1) {
        return instance1.ready;
    }

    public static boolean setReady(SocketClientThread instance1, boolean ready) {
        return instance1.ready = ready;
    }
}
