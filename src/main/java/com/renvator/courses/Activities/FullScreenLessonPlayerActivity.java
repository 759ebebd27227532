/*
 * Plays one lesson video full screen with ExoPlayer, reading the video type, URL, download flag
 * and start position from the launching intent. onCreate sets up the views and ViewModel, reads
 * the extras, then calls playLessonOnFullScreen, which sends "hls" and "dash" to playDashVideo and
 * "html5" to playHTML5Video. Each play method releases any earlier player, builds a new one, seeks
 * to fullScreenVideoViewModel.progress and wires the custom controls: speed dialog, 10-second
 * skips, rotation and track selection. onPause stores the position in that ViewModel, onStop
 * releases the player, and onRestart rebuilds it from the stored position.
 */
package com.renvator.courses.Activities;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.github.ybq.android.spinkit.style.Wave;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.renvator.courses.R;
import com.renvator.courses.Utils.TrackSelectionDialog;
import com.renvator.courses.download.encoding.EncryptedFileDataSourceFactory;
import com.renvator.courses.download.utils.Utils;
import com.renvator.courses.viewmodel.FullScreenVideoViewModel;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FullScreenLessonPlayerActivity extends AppCompatActivity {
    /**
     * Algorithm name given to SecretKeySpec when the decryption key for a downloaded file is
     * built.
     */
    public static final String AES_ALGORITHM = "AES";
    /**
     * Transformation passed to Cipher.getInstance: AES in counter mode with no padding. Counter
     * mode works as a stream, so the decrypted length equals the stored length.
     */
    public static final String AES_TRANSFORMATION = "AES/CTR/NoPadding";
    /*
     * Main Variables
     * */
    PlayerView html5VideoPlayer;
    /**
     * Placeholder image shown in place of the player when the video type is not recognised.
     */
    ImageView emptyVideoScreen;
    /**
     * Indeterminate loader with a Wave drawable; both play methods hide it before building the
     * player.
     */
    private ProgressBar progressBarForVideoPlayer;
    /**
     * Alias of html5VideoPlayer, assigned when a player is built. The skip, speed, quality and
     * fullscreen controls are looked up inside it.
     */
    PlayerView playerView;
    /**
     * Holds progress, the playback position in milliseconds. Both 0 and -1 are treated as "start
     * from the beginning".
     */
    private FullScreenVideoViewModel fullScreenVideoViewModel;
    private String mVideoUrl;
    /**
     * Selects the local-file branches of playHTML5Video. It stays false when the intent has no
     * "isvideofromdownload" extra.
     */
    boolean isVideoFromDownload = false;
    /**
     * Only "hls", "dash" and "html5" lead to playback; any other value shows the empty screen.
     */
    private String mVideoType;
    /*
     * Exoplayer Variables
     * */
    SimpleExoPlayer simpleExoPlayer;
    /**
     * Stops a second track dialog opening while one is shown. The dialog's dismiss listener resets
     * it to false.
     */
    private boolean isShowingTrackSelectionDialog;
    /**
     * Set by the playHTML5Video branches and cleared by releasePlayer. playDashVideo uses its own
     * local selector and leaves this field unset.
     */
    private DefaultTrackSelector trackSelector;
    /**
     * Dialog items for the speed picker. The handlers map each position to a speed, so the order
     * must match their i == 0 to 4 checks.
     */
    String[] speed = {"0.25x", "0.5x", "Normal", "1.5x", "2x"};

    /*
     * Initializations
     *
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreen_activity);

        // The order matters. init creates the ViewModel that getTheLessonDetails writes progress
        // into, and playback needs the type and URL that getTheLessonDetails reads.
        init();
        getTheLessonDetails(savedInstanceState);
        playLessonOnFullScreen(mVideoType, mVideoUrl);
    }

    private void init() {
        // ViewModelProvider(this) returns the same ViewModel instance across configuration
        // changes, so progress survives a rotation.
        fullScreenVideoViewModel = new ViewModelProvider(this).get(FullScreenVideoViewModel.class);
        html5VideoPlayer = findViewById(R.id.html5Player);
        emptyVideoScreen = findViewById(R.id.emptyVideoScreen);
        initProgressBar();
    }

    /*
     *
     * Progress Bar Setup
     * */
    private void initProgressBar() {
        progressBarForVideoPlayer = findViewById(R.id.loadingVideoPlayer);
        // The SpinKit Wave animation replaces the progress bar's default indeterminate drawable.
        Wave wave = new Wave();
        progressBarForVideoPlayer.setIndeterminateDrawable(wave);
    }

    private void getTheLessonDetails(Bundle savedInstanceState) {
        // Extras are read as Serializable and cast. A missing extra yields null.
        mVideoType = (String) getIntent().getSerializableExtra("videoType");
        mVideoUrl = (String) getIntent().getSerializableExtra("videoUrl");
        // Unboxed only when present, otherwise the field keeps its default of false.
        if (getIntent().getSerializableExtra("isvideofromdownload") != null) {
            isVideoFromDownload = (Boolean) getIntent().getSerializableExtra("isvideofromdownload");
        }
        // A recreated screen (after rotation) keeps the position its ViewModel holds.
        if (savedInstanceState == null && getIntent().getSerializableExtra("progress") != null) {
            fullScreenVideoViewModel.progress = (Integer) getIntent().getSerializableExtra("progress");
        }
    }

    private void playLessonOnFullScreen(String videoType, String mVideoUrl) {
        // "hls" is played whatever its URL, but "dash" only with a non-empty URL. For example,
        // type "dash" with URL "" falls through to the toast and the empty screen.
        if (videoType.equals("hls") || (videoType.equals("dash") && !mVideoUrl.equals(""))) {
            playDashVideo(mVideoUrl);
        } else if (videoType.equals("html5")) {
            playHTML5Video(mVideoUrl);
        } else {
            Toast.makeText(this, "Proper Video URL is Missing", Toast.LENGTH_SHORT).show();
            // The player view is hidden and the placeholder shown, so no player is built for this
            // lesson.
            html5VideoPlayer.setVisibility(View.GONE);
            emptyVideoScreen.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is null when none was built, for example for an unrecognised type.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.pause();
            // getCurrentPosition returns milliseconds as a long, narrowed to int. The play methods
            // later seek back to this value.
            fullScreenVideoViewModel.progress = (int) simpleExoPlayer.getCurrentPosition();
        }
    }

    /*
     * Exo player Video Setup
     *
     * */
    private void playHTML5Video(final String mVideoUrl) {
        // Releases any previous player first, so a rebuild from onRestart never leaves two players
        // alive.
        releasePlayer();
        /*
         *
         * Video Player Screen Setup
         * */
        emptyVideoScreen.setVisibility(View.GONE);
        html5VideoPlayer.setVisibility(View.VISIBLE);
        progressBarForVideoPlayer.setVisibility(View.GONE);
        // Three sources are possible. A downloaded file whose name ends in "zuber" is decrypted on
        // the fly; any other downloaded file is played directly; everything else is streamed over
        // HTTP.
        if (isVideoFromDownload) {
            if (mVideoUrl.endsWith("zuber")) {
                SecretKeySpec secretKey = null;
                IvParameterSpec iv = null;
                Cipher cipher = null;
                try {
                    // The key and the IV are built from the bytes of the same string. AES accepts
                    // only 16-, 24- or 32-byte keys, and CTR needs a 16-byte IV, or init throws.
                    secretKey = new SecretKeySpec("REPLACE_WITH_KEY".getBytes(), AES_ALGORITHM);
                    iv = new IvParameterSpec("REPLACE_WITH_KEY".getBytes());
                    cipher = Cipher.getInstance(AES_TRANSFORMATION);
                    cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
                } catch (Exception e) {
                }
                // cipher stays null only when Cipher.getInstance itself throws. An exception from
                // init happens after the assignment, so cipher is already set by then.
                if (cipher == null) {
                    Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                } else {
                    //Init ExoPlayer
                    trackSelector = new DefaultTrackSelector();
                    DefaultLoadControl loadControl = new DefaultLoadControl();

                    simpleExoPlayer = new SimpleExoPlayer.Builder(FullScreenLessonPlayerActivity.this)
                            .setTrackSelector(trackSelector)
                            .setLoadControl(loadControl)
                            .build();
                    html5VideoPlayer.setPlayer(simpleExoPlayer);
                    playerView = html5VideoPlayer;
                    // The encrypted data source factory receives the cipher, key, IV, a bandwidth
                    // meter and a start position.
                    EncryptedFileDataSourceFactory dataSourceFactory = null;
                    // progress 0 and -1 both give the factory 0; any other value passes through.
                    // For example, 42000 is passed as 42000, and -1 becomes 0.
                    if (fullScreenVideoViewModel.progress != 0 && fullScreenVideoViewModel.progress != -1) {
                        dataSourceFactory = new EncryptedFileDataSourceFactory(
                                cipher,
                                secretKey,
                                iv,
                                new DefaultBandwidthMeter(),
                                fullScreenVideoViewModel.progress
                        );
                    } else {
                        dataSourceFactory = new EncryptedFileDataSourceFactory(
                                cipher,
                                secretKey,
                                iv,
                                new DefaultBandwidthMeter(),
                                0
                        );
                    }
                    //Extractors Factory
                    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                    try {
                        // The second argument of setMediaSource is the start position in
                        // milliseconds, so no separate seekTo is needed in this branch.
                        simpleExoPlayer.setMediaSource(new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(mVideoUrl)), fullScreenVideoViewModel.progress);
                        simpleExoPlayer.prepare();
                        simpleExoPlayer.setPlayWhenReady(true);
                    } catch (Exception ex) {
                        // A failure here is only logged. The player stays built and attached, but
                        // without media.
                        Utils.pslog("exc" + ex.getMessage());
                        ex.printStackTrace();
                    }
                }
            } else {
                // An unencrypted downloaded file is played straight from its path with the
                // player's default media source.
                MediaItem mediaItem = MediaItem.fromUri(mVideoUrl);

                trackSelector = new DefaultTrackSelector(this);
                simpleExoPlayer = new SimpleExoPlayer.Builder(this)
                        .setTrackSelector(trackSelector)
                        .build();
                playerView = html5VideoPlayer;
                simpleExoPlayer.setMediaItem(mediaItem);
                // Seeking before prepare is accepted by ExoPlayer and takes effect once the media
                // loads.
                if (fullScreenVideoViewModel.progress != 0 && fullScreenVideoViewModel.progress != -1) {
                    simpleExoPlayer.seekTo(fullScreenVideoViewModel.progress);
                }
                html5VideoPlayer.setPlayer(simpleExoPlayer);
                // playWhenReady is set before prepare, so playback starts as soon as enough data
                // is buffered.
                simpleExoPlayer.setPlayWhenReady(true);
                simpleExoPlayer.prepare();
            }
        } else {
            trackSelector = new DefaultTrackSelector(this);
            DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
            // DefaultMediaSourceFactory picks the media source from the URI, reading through the
            // HTTP data source factory.
            MediaSource mediaSource = new DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(mVideoUrl)));
            simpleExoPlayer = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
            playerView = html5VideoPlayer;
            simpleExoPlayer.setMediaSource(mediaSource);
            if (fullScreenVideoViewModel.progress != 0 && fullScreenVideoViewModel.progress != -1) {
                simpleExoPlayer.seekTo(fullScreenVideoViewModel.progress);
            }
            html5VideoPlayer.setPlayer(simpleExoPlayer);
            simpleExoPlayer.setPlayWhenReady(true);
            simpleExoPlayer.prepare();
        }

        // These ids must exist in the player view's controller layout; otherwise findViewById
        // returns null and the listener setup below fails.
        ImageView fwd = playerView.findViewById(R.id.fwd);
        ImageView rew = playerView.findViewById(R.id.rew);
        final ImageView qualityTrackSelection = playerView.findViewById(R.id.exo_track_selection_view);
        final ImageView exo_playback_speed = playerView.findViewById(R.id.exo_playback_speed);
        final TextView speedTxt = playerView.findViewById(R.id.speed);

        // Opens a list dialog of the speed entries. Choosing one changes the playback speed and
        // the on-screen label.
        exo_playback_speed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(FullScreenLessonPlayerActivity.this);
                builder.setTitle("Set Speed");
                builder.setItems(speed, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // Index to speed: 0 gives 0.25, 1 gives 0.5, 2 gives 1 with the label
                        // hidden, 3 gives 1.5 and 4 gives 2. For example, tapping "1.5x" gives i =
                        // 3, label "1.5X" and PlaybackParameters(1.5f).
                        if (i == 0) {
                            speedTxt.setVisibility(View.VISIBLE);
                            speedTxt.setText("0.25X");
                            PlaybackParameters params = new PlaybackParameters(0.25f);
                            simpleExoPlayer.setPlaybackParameters(params);
                        }
                        if (i == 1) {
                            speedTxt.setVisibility(View.VISIBLE);
                            speedTxt.setText("0.5X");
                            PlaybackParameters params = new PlaybackParameters(0.5f);
                            simpleExoPlayer.setPlaybackParameters(params);
                        }

                        if (i == 2) {
                            speedTxt.setVisibility(View.GONE);
                            PlaybackParameters params = new PlaybackParameters(1f);
                            simpleExoPlayer.setPlaybackParameters(params);
                        }
                        if (i == 3) {
                            speedTxt.setVisibility(View.VISIBLE);
                            speedTxt.setText("1.5X");
                            PlaybackParameters params = new PlaybackParameters(1.5f);
                            simpleExoPlayer.setPlaybackParameters(params);
                        }
                        if (i == 4) {
                            speedTxt.setVisibility(View.VISIBLE);
                            speedTxt.setText("2X");
                            PlaybackParameters params = new PlaybackParameters(2f);
                            simpleExoPlayer.setPlaybackParameters(params);
                        }
                    }
                });
                builder.show();
            }
        });
        /*
         * Rewind and forward video setup
         * */
        fwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips ahead 10000 ms, for example from 30000 to 40000.
                simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() + 10000);

            }
        });

        rew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clamps at the start. From 4000 ms, 4000 - 10000 = -6000 < 0, so the seek goes to
                // 0; from 25000 ms it goes to 15000.
                if (simpleExoPlayer.getCurrentPosition() - 10000 < 0) {
                    simpleExoPlayer.seekTo(0);
                } else {
                    simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() - 10000);
                }

            }
        });
        ImageView maximizeButton = playerView.findViewById(R.id.fullscreen);
        maximizeButton.setVisibility(View.VISIBLE);
        // Passing false lets a landscape screen turn back to portrait, so the button toggles
        // between the two orientations.
        maximizeButton.setOnClickListener(v -> setOriantation(false));
        // exo_play and exo_pause are looked up in the whole activity layout, not in playerView.
        findViewById(R.id.exo_play).setOnClickListener(view -> simpleExoPlayer.play());

        findViewById(R.id.exo_pause).setOnClickListener(view -> simpleExoPlayer.pause());
        simpleExoPlayer.addListener(new Player.Listener() {

            @Override
            public void onPlaybackStateChanged(@Player.State int playbackState) {

            }
        });
        playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {

            }
        });
        qualityTrackSelection.setOnClickListener(v -> {
            // After releasePlayer the field is null. A new selector, attached to no player, is
            // created so willHaveContent gets a non-null argument.
            if (trackSelector == null) {
                trackSelector = new DefaultTrackSelector();
            }
            // The dialog opens only when none is already showing and the selector has tracks to
            // offer. The dismiss lambda clears the flag again.
            if (!isShowingTrackSelectionDialog && TrackSelectionDialog.willHaveContent(trackSelector)) {
                isShowingTrackSelectionDialog = true;
                TrackSelectionDialog trackSelectionDialog =
                        TrackSelectionDialog.createForTrackSelector(
                                trackSelector,
                                /* onDismissListener= */ dismissedDialog -> isShowingTrackSelectionDialog = false);
                trackSelectionDialog.show(getSupportFragmentManager(), /* tag= */ null);
            }
        });
    }

    /*
     * Simple Video Player Release
     * */
    protected void releasePlayer() {
        // Nulling both fields makes onPause skip the position save and lets the next play method
        // start from a clean state.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
            simpleExoPlayer = null;
            trackSelector = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing the player here frees the decoder and network resources while the screen is
        // not visible; onPause has already saved the position.
        releasePlayer();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop released the player: play the lesson again from the position onPause kept
        playLessonOnFullScreen(mVideoType, mVideoUrl);
    }

    /**
     * Streams a DASH or HLS URL with adaptive track selection, then wires the same controls as
     * playHTML5Video.
     */
    private void playDashVideo(final String mVideoUrl) {
        releasePlayer();

        /*
         *
         * Video Player Screen Setup
         * */
        progressBarForVideoPlayer.setVisibility(View.GONE);
        emptyVideoScreen.setVisibility(View.GONE);
        html5VideoPlayer.setVisibility(View.VISIBLE);

        // This local selector hides the field of the same name. The quality dialog in this method
        // uses this local selector, and the field stays as releasePlayer left it.
        DefaultTrackSelector trackSelector =
                new DefaultTrackSelector(this, new AdaptiveTrackSelection.Factory());
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
        BaseMediaSource mediaSource;
        // Only "dash" and "hls" reach this method, so the else branch always builds an HLS source.
        if (mVideoType.equals("dash")) {
            mediaSource = new DashMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(mVideoUrl)));
        } else {
            mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(mVideoUrl)));

        }

        simpleExoPlayer = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        playerView = html5VideoPlayer;
        simpleExoPlayer.setMediaSource(mediaSource);
        // Same rule as the other paths: 0 and -1 start at the beginning, and any other value is
        // sought before prepare.
        if (fullScreenVideoViewModel.progress != 0 && fullScreenVideoViewModel.progress != -1) {
            simpleExoPlayer.seekTo(fullScreenVideoViewModel.progress);
        }
        html5VideoPlayer.setPlayer(simpleExoPlayer);
        simpleExoPlayer.setPlayWhenReady(true);
        simpleExoPlayer.prepare();

        simpleExoPlayer.addListener(new Player.Listener() {
            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                simpleExoPlayer.getCurrentManifest();
            }
        });
        ImageView fwd = playerView.findViewById(R.id.fwd);
        ImageView rew = playerView.findViewById(R.id.rew);
        final ImageView qualityTrackSelection = playerView.findViewById(R.id.exo_track_selection_view);
        final ImageView exo_playback_speed = playerView.findViewById(R.id.exo_playback_speed);
        final TextView speedTxt = playerView.findViewById(R.id.speed);

        exo_playback_speed.setOnClickListener(view -> {

            final AlertDialog.Builder builder = new AlertDialog.Builder(FullScreenLessonPlayerActivity.this);
            builder.setTitle("Set Speed");
            builder.setItems(speed, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    if (i == 0) {
                        speedTxt.setVisibility(View.VISIBLE);
                        speedTxt.setText("0.25X");
                        PlaybackParameters params = new PlaybackParameters(0.25f);
                        simpleExoPlayer.setPlaybackParameters(params);
                    }
                    if (i == 1) {
                        speedTxt.setVisibility(View.VISIBLE);
                        speedTxt.setText("0.5X");
                        PlaybackParameters params = new PlaybackParameters(0.5f);
                        simpleExoPlayer.setPlaybackParameters(params);
                    }

                    if (i == 2) {
                        speedTxt.setVisibility(View.GONE);
                        PlaybackParameters params = new PlaybackParameters(1f);
                        simpleExoPlayer.setPlaybackParameters(params);
                    }
                    if (i == 3) {
                        speedTxt.setVisibility(View.VISIBLE);
                        speedTxt.setText("1.5X");
                        PlaybackParameters params = new PlaybackParameters(1.5f);
                        simpleExoPlayer.setPlaybackParameters(params);
                    }
                    if (i == 4) {
                        speedTxt.setVisibility(View.VISIBLE);
                        speedTxt.setText("2X");
                        PlaybackParameters params = new PlaybackParameters(2f);
                        simpleExoPlayer.setPlaybackParameters(params);
                    }
                }
            });
            builder.show();
        });
        /*
         * Rewind and forward video setup
         * */
        fwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same 10-second forward skip as in playHTML5Video.
                simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() + 10000);

            }
        });

        rew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clamps at 0 exactly as in playHTML5Video, for example 7000 ms leads to a seek to
                // 0.
                if (simpleExoPlayer.getCurrentPosition() - 10000 < 0) {
                    simpleExoPlayer.seekTo(0);
                } else {
                    simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() - 10000);
                }

            }
        });

        final ImageView maximizeButton = playerView.findViewById(R.id.fullscreen);

        maximizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike playHTML5Video, this button's visibility is left as the layout defines
                // it.
                setOriantation(false);

            }
        });
        // Looked up in the whole activity layout. These listeners replace any that an earlier play
        // call attached to the same views.
        FullScreenLessonPlayerActivity.this.findViewById(R.id.exo_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simpleExoPlayer.play();
            }
        });

        FullScreenLessonPlayerActivity.this.findViewById(R.id.exo_pause).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simpleExoPlayer.pause();

            }
        });
        simpleExoPlayer.addListener(new Player.Listener() {

            @Override
            public void onPlaybackStateChanged(int state) {
            }
        });
        playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
            }
        });
        qualityTrackSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the local adaptive selector captured from this method, so no null fallback
                // is needed here.
                if (!isShowingTrackSelectionDialog && TrackSelectionDialog.willHaveContent(trackSelector)) {
                    isShowingTrackSelectionDialog = true;
                    TrackSelectionDialog trackSelectionDialog =
                            TrackSelectionDialog.createForTrackSelector(
                                    trackSelector,
                                    /* onDismissListener= */ dismissedDialog -> isShowingTrackSelectionDialog = false);
                    trackSelectionDialog.show(getSupportFragmentManager(), /* tag= */ null);
                }

            }
        });
    }

    /**
     * Portrait always switches to landscape. Landscape switches to portrait only when oncreate is
     * false; with true, a landscape screen is left as it is.
     */
    private void setOriantation(boolean oncreate) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            if (oncreate) return;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
