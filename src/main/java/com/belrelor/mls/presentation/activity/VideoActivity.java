/*
 * Plays a single video whose address arrives in the videoUrl intent extra, and closes the screen
 * when playback ends or fails. A loading dialog covers the wait until the player is prepared.
 * After that, playback and the media controller start together.
 */
package com.belrelor.mls.presentation.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.belrelor.mls.R;

public class VideoActivity extends SuperActivity {
    VideoView videoView;
    private String videoUrl;

    public final static int URL = 1;
    public final static int SDCARD = 2;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoview);

        videoView = (VideoView) findViewById(R.id.videoview);
        try {
            // Without the extra, videoUrl stays null and the screen stays open with an empty
            // player.
            videoUrl = getIntent().getStringExtra("videoUrl");
        } catch (Exception e) {
        }

        final MediaController controller = new MediaController(this);

        videoView.setMediaController(controller);
        videoView.requestFocus();
        if (videoUrl != null) {
            videoView.setVideoURI(Uri.parse(videoUrl));
            showLoadingDialog(null);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    hideLoadingDialog();
                    mp.start();
                    // The controls are shown only once playback has started, so they appear over a
                    // running video.
                    controller.show();
                }
            });
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    hideLoadingDialog();
                    finish();
                    // Returning false tells VideoView the error was not handled, so it goes on to
                    // call the completion listener as well.
                    return false;
                }
            });

            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.stop();
                    finish();
                }
            });
        }
    }
}
