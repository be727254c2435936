// Stand-in for Naver speech's recognizer: no speech service is here. A session records from the
// platform's microphone (AudioRecord) and hands each chunk to the listener, while the text it was
// given (setRecognizedText) comes back word by word as partial results and whole as the final
// result once the session is stopped.
package com.naver.speech.clientapi;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SpeechRecognizer {

    /** Error code given when the microphone can't be opened or read. */
    public static final int ERROR_AUDIO = 1;

    private static final String TAG = "SpeechRecognizer";
    private static final int SAMPLE_RATE = 16000;
    private static final int CHUNK_MILLIS = 100;
    private static final int CHUNK_SAMPLES = SAMPLE_RATE * CHUNK_MILLIS / 1000;

    private static volatile String recognizedText = "";

    private SpeechRecognitionListener listener;
    private boolean initialized;
    private volatile boolean running;
    private volatile boolean stopRequested;
    private Thread session;

    public SpeechRecognizer(Context context, String clientId) throws SpeechRecognitionException {
        if (TextUtils.isEmpty(clientId)) {
            throw new SpeechRecognitionException("a client id is needed");
        }
    }

    /** The text the next sessions recognize; empty gives a final result with no candidate. */
    public static void setRecognizedText(String text) {
        recognizedText = text == null ? "" : text.trim();
    }

    public void setSpeechRecognitionListener(SpeechRecognitionListener listener) {
        this.listener = listener;
    }

    public void initialize() {
        initialized = true;
    }

    /** Ends any session, waiting for its last events; recognize needs initialize again. */
    public void release() {
        stop();
        Thread ending = session;
        if (ending != null) {
            try {
                ending.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        initialized = false;
    }

    public boolean isRunning() {
        return running;
    }

    public void stop() {
        stopRequested = true;
    }

    /**
     * Starts a session. The listener hears, from the session's own thread: onReady, then per
     * 100 ms of audio onRecord (with onPartialResult while words remain), and after stop
     * onResult and onInactive; a microphone fault gives onError and onInactive instead.
     */
    public void recognize(final SpeechConfig config) throws SpeechRecognitionException {
        if (!initialized) {
            throw new SpeechRecognitionException("not initialized");
        }
        if (running) {
            throw new SpeechRecognitionException("a session is running");
        }
        Log.d(TAG, "recognize " + config.languageType + " " + config.endPointDetectType);
        running = true;
        stopRequested = false;
        final String text = recognizedText;
        session = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean recorded = record(text);
                running = false;
                if (!recorded) {
                    listener.onError(ERROR_AUDIO);
                }
                listener.onInactive();
            }
        }, TAG);
        session.start();
    }

    private boolean record(String text) {
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), CHUNK_SAMPLES * 2);
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        try {
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                return false;
            }
            recorder.startRecording();
            listener.onReady();

            List<String> words = text.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(text.split("\\s+"));
            int heard = 0;
            long start = System.nanoTime();
            for (int chunks = 1; !stopRequested; chunks++) {
                short[] chunk = new short[CHUNK_SAMPLES];
                int read = recorder.read(chunk, 0, CHUNK_SAMPLES);
                if (read < 0) {
                    return false;
                }
                listener.onRecord(Arrays.copyOf(chunk, read));
                if (heard < words.size()) {
                    heard++;
                    listener.onPartialResult(TextUtils.join(" ", words.subList(0, heard)));
                }
                // A device's read waits for its audio; this keeps the stream at that pace where
                // a read returns at once.
                long wait = (start - System.nanoTime()) / 1000000 + (long) chunks * CHUNK_MILLIS;
                if (wait > 0) {
                    try {
                        Thread.sleep(wait);
                    } catch (InterruptedException e) {
                        return false;
                    }
                }
            }
            recorder.stop();
            listener.onResult(new SpeechRecognitionResult(text.isEmpty()
                    ? Collections.<String>emptyList() : Collections.singletonList(text)));
            return true;
        } finally {
            recorder.release();
        }
    }
}
