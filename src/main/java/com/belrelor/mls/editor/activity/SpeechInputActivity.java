/*
 * Runs a dictation screen where the record button toggles speech recognition, recognized text
 * builds up in a text view, and the caller gets the text back as an Intent extra. NaverRecognizer
 * turns each SpeechRecognizer listener callback into a Message for RecognitionHandler, which
 * passes it to handleMessage on the thread that created the handler, the main thread in onCreate,
 * so all view updates happen there. The recognizer is created in onCreate, initialized in onStart,
 * started by onSpeechOn, stopped by onSpeechCancel and released just before finish. doneText holds
 * the finished utterances, so later partial and final results are added below them. While
 * recording, two circle views pulse with chained fade animations.
 */
package com.belrelor.mls.editor.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.speech.clientapi.SpeechConfig;
import com.naver.speech.clientapi.SpeechRecognitionException;
import com.naver.speech.clientapi.SpeechRecognitionListener;
import com.naver.speech.clientapi.SpeechRecognitionResult;
import com.naver.speech.clientapi.SpeechRecognizer;
import com.belrelor.mls.editor.R;
import com.belrelor.mls.editor.editor.widget.XCommonDialog;
import com.belrelor.mls.editor.utils.AudioWriterPCM;

import java.lang.ref.WeakReference;
import java.util.List;

public class SpeechInputActivity extends Activity {

    /**
     * Client id passed to the SpeechRecognizer constructor in NaverRecognizer.
     */
    public static final String CLIENT_ID = "YOUR_CLIENT_ID";

    /**
     * Request code that onRequestPermissionsResult compares against before reading grantResults.
     */
    private static final int PERMISSION_REQUEST = 1;

    private NaverRecognizer naverRecognizer;
    private AudioWriterPCM writer;

    private TextView inputTextView;

    private ImageButton recButton;

    private RecognitionHandler handler;

    private TextView recStartInfoTextView;

    /**
     * Trimmed text of every utterance already finalized. Partial and final results are shown after
     * it on a new line. It starts empty so the first utterance gets no leading newline.
     */
    private String doneText = "";

    /**
     * Result code given to setResult when dictated text is returned under RESULT_SPEECH_TEXT.
     * Cancel paths use Activity.RESULT_CANCELED instead of SPEECH_RES_CANCEL.
     */
    public static final Integer SPEECH_RES_OK = 1;
    public static final Integer SPEECH_RES_CANCEL = 2;
    public static final String RESULT_SPEECH_TEXT = "RESULT_SPEECH_TEXT";
    /**
     * Has the same value, 1, as SPEECH_RES_OK.
     */
    public static final Integer SPEECH_REQUEST_INPUT = SPEECH_RES_OK;

    /**
     * True only when both audio recording and external storage writing are allowed, or always
     * below API 23.
     */
    private boolean isCheckPermission = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ed_activity_speech);

        inputTextView = (TextView) findViewById(R.id.txt_rec_stream);

        recButton = (ImageButton) findViewById(R.id.btn_record);
        recStartInfoTextView = (TextView) findViewById(R.id.txt_rec_start_info);

        handler = new RecognitionHandler(this);

        naverRecognizer = new NaverRecognizer(this, handler, CLIENT_ID);

        // On API 23 and up this can start an asynchronous request whose answer comes to
        // onRequestPermissionsResult.
        checkPermission();

        // Keeps both pulse circles fully transparent until recording starts.
        resetAnimation(findViewById(R.id.recordCircle01));
        resetAnimation(findViewById(R.id.recordCircle02));
    }

    private void checkPermission() {
        // Below Marshmallow, permissions are granted at install time, so the flag is set without
        // asking.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionAudio = checkSelfPermission(Manifest.permission.RECORD_AUDIO);
            int permissionStorage = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if(permissionAudio == PackageManager.PERMISSION_GRANTED && permissionStorage == PackageManager.PERMISSION_GRANTED) {
                isCheckPermission = true;
            } else {
                shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO);
                shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
            }
        } else {
            isCheckPermission = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode == PERMISSION_REQUEST) {
            // Indexes 0 and 1 follow the order of the array passed to requestPermissions in
            // checkPermission: audio first, then storage.
            if(grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                isCheckPermission = true;
            } else {
                isCheckPermission = false;
            }
        }

        // This check sits outside the request-code test, so any permission result shows the dialog
        // whenever the flag is still false. Both buttons end the activity.
        if(!isCheckPermission) {
            new XCommonDialog.Builder(this)
                    .setMessage("서비스 이용을 위해 접근권한 허용이 필요합니다.")
                    .setNegativeButton("닫기" , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    })
                    .setPositiveButton("권한설정", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Opens this app's system details page so the user can grant the
                            // permissions by hand. The activity finishes at once, so the screen
                            // must be opened again afterwards.
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .setData(Uri.parse("package:" + getApplication().getPackageName()));
                            startActivity(intent);
                            finish();
                        }
                    }).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start. It pairs with the release calls on the close and done paths.
        naverRecognizer.getSpeechRecognizer().initialize();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Uses the clicked view's selected state as the recording flag. onSpeechOn selects recButton
     * and onSpeechCancel clears it, so taps on recButton alternate between starting and stopping.
     */
    public void onRecordAudio(View v) {
        if (v.isSelected() == true) {
            onSpeechOff();
        } else {
            // On the first start, the guide label is swapped for the transcript view. onSpeechDone
            // swaps them back when nothing was dictated.
            if(inputTextView.getVisibility() != View.VISIBLE) {
                inputTextView.setVisibility(View.VISIBLE);
                findViewById(R.id.guideLabel).setVisibility(View.GONE);
            }
            onSpeechOn();
        }
    }

    @Override
    public void onBackPressed() {
        onSpeechCancel();
        // onSpeechCancel stops recording at once. Release, the canceled result and finish run 500
        // ms later on a main-thread Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                naverRecognizer.getSpeechRecognizer().release();
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        },500);

    }

    /**
     * Close button handler. It works the same way as back navigation: stop now, then release and
     * cancel after 500 ms.
     */
    public void onClose(View v) {
        onSpeechCancel();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                naverRecognizer.getSpeechRecognizer().release();
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        },500);

    }

    /**
     * Returns the whole visible transcript, including any unfinished partial text. With empty text
     * the activity stays open, shows a toast and the guide label comes back.
     */
    private void onSpeechDone() {
        if (inputTextView.getText() != null && inputTextView.getText().length() > 0) {
            Intent intent = new Intent();
            intent.putExtra(RESULT_SPEECH_TEXT, inputTextView.getText().toString());
            naverRecognizer.getSpeechRecognizer().release();
            setResult(SPEECH_RES_OK, intent);
            finish();
        } else {
            Toast.makeText(this, "받아쓰기한 내용이 없습니다.", Toast.LENGTH_SHORT).show();
            findViewById(R.id.guideLabel).setVisibility(View.VISIBLE);
            inputTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the recording UI and stops the recognizer only if it is running, so repeated calls do
     * no harm. The message handler calls it after final results, errors and inactivity.
     */
    private void onSpeechCancel() {
        recButton.setSelected(false);
        resetAnimation(findViewById(R.id.recordCircle01));
        resetAnimation(findViewById(R.id.recordCircle02));

        if (naverRecognizer.getSpeechRecognizer().isRunning()) {
            naverRecognizer.getSpeechRecognizer().stop();
        }

        recStartInfoTextView.setVisibility(View.GONE);

    }

    /**
     * Stops recording, then asks whether to use the text. The positive button delivers it through
     * onSpeechDone. The negative button leaves the text and doneText in place, so a later
     * recording adds to them.
     */
    public void onSpeechOff() {
        onSpeechCancel();

        new XCommonDialog.Builder(this)
                .setMessage("받아쓰기가 완료되었습니다.\n받아쓰기한 내용을 사용하시겠습니까?")
                .setNegativeButton(getString(android.R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if(inputTextView.getText() != null) {
                            int len = inputTextView.getText().length();
                        }
                    }
                })
                .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        onSpeechDone();
                    }
                }).show();
    }

    /**
     * circle01 fades in over 500 ms and out over 800 ms, and circle02 fades in over 1000 ms and
     * out over 300 ms. Both cycles last 1300 ms but are out of phase, so the circles alternate.
     */
    public void onSpeechOn() {
        recButton.setSelected(true);
        setAnimationIcon(findViewById(R.id.recordCircle01), 500, 800);
        setAnimationIcon(findViewById(R.id.recordCircle02), 1000, 300);

        // Skips recognize when a session is already running, so a second tap cannot start a second
        // session.
        if (!naverRecognizer.getSpeechRecognizer().isRunning()) {
            naverRecognizer.recognize();
        }

        recStartInfoTextView.setVisibility(View.VISIBLE);

    }

    // Handle speech recognition Messages.
    private void handleMessage(Context context, Message msg) {

        // MESSAGE_ID_CLIENT_END_POINT_DETECT has no case here, so such messages do nothing.
        switch (msg.what) {
            case MESSAGE_ID_CLIENT_READY: {
                // Now an user can speak.
                writer = new AudioWriterPCM(context.getExternalFilesDir("mls").getAbsolutePath() + "/samsung_speech");
                writer.open(Long.toString(System.currentTimeMillis()));

                Log.d("SPEECH", "MESSAGE_ID_CLIENT_READY");

                break;
            }

            // The session ended, so the audio file is closed and the recording UI is reset.
            case MESSAGE_ID_CLIENT_INACTIVE: {
                if (writer != null) {
                    writer.close();
                }

                Log.d("SPEECH", "MESSAGE_ID_CLIENT_INACTIVE");

                onSpeechCancel();

                break;
            }
            case MESSAGE_ID_CLIENT_AUDIO_REC: {
                // msg.obj is the short[] of PCM samples from onRecord, added to the file opened at
                // ready.
                short[] buffer = (short[]) msg.obj;
                writer.write(buffer);

                Log.d("SPEECH", "MESSAGE_ID_CLIENT_AUDIO_REC");

                break;
            }

            case MESSAGE_ID_CLIENT_PARTIAL_RESULT: {
                // Extract obj property typed with String.
                String partialResult = (String) (msg.obj);

                // The text is rebuilt from doneText each time, so a new partial result replaces
                // the last one and does not pile up. For example, doneText "hello" with partial
                // "wor" shows "hello\nwor".
                inputTextView.setText(doneText + (doneText.isEmpty() ? "" : "\n") + partialResult);

                Log.d("SPEECH", "MESSAGE_ID_CLIENT_PARTIAL_RESULT");

                break;
            }

            case MESSAGE_ID_CLIENT_FIND_RESULT: {
                // The first element is recognition result for speech.
                SpeechRecognitionResult speechRecognitionResult = (SpeechRecognitionResult) msg.obj;
                List<String> results = null;

                results = speechRecognitionResult.getResults();

                // Only the first candidate is used, and it becomes part of doneText. An empty list
                // leaves the text unchanged. Either way recording then stops, so each utterance
                // needs another tap.
                if(results.size() > 0) {
                    inputTextView.setText(doneText + (doneText.isEmpty() ? "" : "\n") + results.get(0));
                    doneText = inputTextView.getText().toString().trim();
                }

                onSpeechCancel();

                Log.d("SPEECH", "MESSAGE_ID_CLIENT_FIND_RESULT");

                break;
            }

            // Handled like inactivity. The error code in msg.obj is not read.
            case MESSAGE_ID_CLIENT_ERROR: {
                if (writer != null) {
                    writer.close();
                }

                Log.d("SPEECH", "MESSAGE_ID_CLIENT_ERROR");

                onSpeechCancel();

                break;
            }
        }
    }

    /**
     * Selecting the view makes it eligible to keep pulsing. startFadeAnimation and
     * endFadeAnimation check this flag before each new phase.
     */
    private void setAnimationIcon(final View view, int startDuration, final int endDuration) {
        view.setSelected(true);

        final int time = startDuration;

        startFadeAnimation(view, time, endDuration);
    }

    private void startFadeAnimation(final View fadeView, final int startDuration, final int endDuration) {
        // The chain only starts on a selected view.
        if (fadeView.isSelected() == false) return;

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(startDuration);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // After the fade-in ends, the fade-out starts with the same pair of durations.
                endFadeAnimation(fadeView, startDuration, endDuration);
            }

            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        fadeView.startAnimation(alphaAnimation);
    }

    private void endFadeAnimation(final View fadeView, final int startDuration, final int endDuration) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(endDuration);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The loop goes back to fade-in only while the view is still selected, so clearing
                // the flag ends the chain after the current fade-out.
                if (fadeView.isSelected() == true) {
                    startFadeAnimation(fadeView, startDuration, endDuration);
                }
            }

            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        fadeView.startAnimation(alphaAnimation);
    }

    /**
     * A zero-length animation from alpha 0 to 0 with fillAfter replaces any running fade. It holds
     * the view invisible without changing its visibility.
     */
    private void resetAnimation(final View fadeView) {
        AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 0.0f);
        alphaAnim.setDuration(0);
        alphaAnim.setFillAfter(true);

        fadeView.startAnimation(alphaAnim);
        fadeView.startAnimation(alphaAnim);
    }

    /**
     * Message ids sent by NaverRecognizer and matched in handleMessage.
     */
    private static final int MESSAGE_ID_CLIENT_INACTIVE = 1;
    private static final int MESSAGE_ID_CLIENT_READY = 2;
    private static final int MESSAGE_ID_CLIENT_AUDIO_REC = 3;
    private static final int MESSAGE_ID_CLIENT_PARTIAL_RESULT = 4;
    private static final int MESSAGE_ID_CLIENT_FIND_RESULT = 5;
    private static final int MESSAGE_ID_CLIENT_ERROR = 6;
    private static final int MESSAGE_ID_CLIENT_END_POINT_DETECT = 7;

    /**
     * Static, and holds the activity only weakly, so queued messages do not keep a finished
     * activity alive. Messages that arrive after the activity is collected are dropped.
     */
    static class RecognitionHandler extends Handler {

        private final WeakReference<SpeechInputActivity> mActivity;

        RecognitionHandler(SpeechInputActivity activity) {
            mActivity = new WeakReference<SpeechInputActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            SpeechInputActivity activity = mActivity.get();
            if (activity != null) {
                // The base context is what the ready case uses to find the external files
                // directory.
                activity.handleMessage(mActivity.get().getBaseContext(), msg);
            }

        }

    }

    /**
     * Inner class that passes each recognizer callback to the handler as a Message, with the
     * callback's argument in msg.obj. UI work then runs in handleMessage and not in the listener.
     */
    class NaverRecognizer implements SpeechRecognitionListener {

        private final String TAG = NaverRecognizer.class.getSimpleName();
        private Handler mHandler;

        private SpeechRecognizer mRecognizer;

        public NaverRecognizer(Context context, Handler handler, String clientId) {
            this.mHandler = handler;

            try {
                // If construction throws, the stack trace is printed and mRecognizer stays null.
                mRecognizer = new SpeechRecognizer(context, clientId);
            } catch (SpeechRecognitionException e) {
                e.printStackTrace();
            }

            mRecognizer.setSpeechRecognitionListener(this);
        }

        public SpeechRecognizer getSpeechRecognizer() {
            return mRecognizer;
        }

        public void recognize() {
            try {
                // Each call starts one session with Korean language and the MANUAL end point
                // detection type.
                mRecognizer.recognize(new SpeechConfig(SpeechConfig.LanguageType.KOREAN, SpeechConfig.EndPointDetectType.MANUAL));
            } catch (SpeechRecognitionException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onInactive() {
            Message msg = Message.obtain(mHandler, MESSAGE_ID_CLIENT_INACTIVE);
            msg.sendToTarget();
        }

        @Override
        public void onReady() {
            Message msg = Message.obtain(mHandler, MESSAGE_ID_CLIENT_READY);
            msg.sendToTarget();
        }

        @Override
        public void onRecord(short[] speech) {
            // The speech array goes into msg.obj as it is. handleMessage writes it to the PCM
            // file.
            Message msg = Message.obtain(mHandler, MESSAGE_ID_CLIENT_AUDIO_REC, speech);
            msg.sendToTarget();
        }

        @Override
        public void onPartialResult(String result) {
            Message msg = Message.obtain(mHandler, MESSAGE_ID_CLIENT_PARTIAL_RESULT, result);
            msg.sendToTarget();
        }

        @Override
        public void onEndPointDetected() {
            // Only logged; no message is posted for this callback.
            Log.d(TAG, "Event occurred : EndPointDetected");
        }

        @Override
        public void onResult(SpeechRecognitionResult result) {
            Message msg = Message.obtain(mHandler, MESSAGE_ID_CLIENT_FIND_RESULT, result);
            msg.sendToTarget();
        }

        @Override
        public void onError(int errorCode) {
            // errorCode is autoboxed to an Integer for msg.obj.
            Message msg = Message.obtain(mHandler, MESSAGE_ID_CLIENT_ERROR, errorCode);
            msg.sendToTarget();
        }

        @Override
        public void onEndPointDetectTypeSelected(SpeechConfig.EndPointDetectType epd) {
            // Posted with id 7, which handleMessage has no case for.
            Message msg = Message.obtain(mHandler, MESSAGE_ID_CLIENT_END_POINT_DETECT, epd);
            msg.sendToTarget();
        }
    }

}
