/*
 * Plays, full screen, the YouTube video named by an attachment map passed in the "FILE" extra.
 * onCreate takes the document name as the video URL, gets the video id from it with
 * Functions.getYouTubeId, and starts the YouTubePlayerView with this activity as the listener. On
 * success, the video is loaded, and when it ends it is rewound, paused and followed by a
 * full-screen ad. On failure, a recovery dialog or an error toast is shown, and returning from
 * that dialog starts the player again.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.HashMap;

import network.Functions;

import utils.AdsUtils;

import calvora.ApiGetClassAttachment;

public class ParentsPlayVideoActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    private static final int RECOVERY_DIALOG_REQUEST = 1;
    private static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";
    private YouTubePlayerView youTubeView;
    String VIDEO_URL = "", VIDEO_ID;

    HashMap<String, String> mFile = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature has to come before setContentView, or the platform throws.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.parents_activity_play_video);

        // The "FILE" extra must be a serialized HashMap of strings, because its value is cast
        // unchecked and read at once.
        mFile = (HashMap<String, String>) getIntent().getSerializableExtra("FILE");
        VIDEO_URL = mFile.get(ApiGetClassAttachment.KEY_document_name);
        VIDEO_ID = Functions.getYouTubeId(VIDEO_URL);

        youTubeView = findViewById(R.id.youtube_view);
        youTubeView.initialize(YOUTUBE_API_KEY, this);

        new AdsUtils().LoadBannerAds(this, 1, 4);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
        // The boolean is the player's wasRestored flag, so the video is only loaded and the
        // listener only attached on a fresh start.
        if (!b) {

            youTubePlayer.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
            youTubePlayer.loadVideo(VIDEO_ID);
            youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);

            youTubePlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                @Override
                public void onLoading() {

                }

                @Override
                public void onLoaded(String s) {

                }

                @Override
                public void onAdStarted() {

                }

                @Override
                public void onVideoStarted() {

                }

                @Override
                public void onVideoEnded() {
                    // Seeking to 0 and then pausing leaves the player cued at the start instead of
                    // on the end screen.
                    youTubePlayer.seekToMillis(0);
                    youTubePlayer.pause();
                    new AdsUtils().LoadFullAds(ParentsPlayVideoActivity.this, 1);
                }

                @Override
                public void onError(YouTubePlayer.ErrorReason errorReason) {

                }
            });
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        if (youTubeInitializationResult.isUserRecoverableError()) {
            // RECOVERY_DIALOG_REQUEST ties this dialog to the check in onActivityResult.
            youTubeInitializationResult.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            Toast.makeText(this, String.format(getString(R.string.error_player), youTubeInitializationResult.toString()), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Initialization is tried again for any resultCode returned from the recovery dialog.
            getYouTubePlayerProvider().initialize(YOUTUBE_API_KEY, this);
        }
    }

    private YouTubePlayer.Provider getYouTubePlayerProvider() {
        // YouTubePlayerView is itself a Provider, so the layout's view is returned as one.
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }
}
