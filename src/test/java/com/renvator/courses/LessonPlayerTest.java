package com.renvator.courses;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.gms.cast.framework.CastOptions;
import com.renvator.courses.Activities.ExpandedControlsActivity;
import com.renvator.courses.Activities.FullScreenLessonPlayerActivity;
import com.renvator.courses.download.encoding.EncryptedFileDataSourceFactory;
import com.renvator.courses.easyPlayer.CastOptionsProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class LessonPlayerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final byte[] KEY = "REPLACE_WITH_KEY".getBytes();

    private FullScreenLessonPlayerActivity play(Intent intent) {
        return Robolectric.buildActivity(FullScreenLessonPlayerActivity.class, intent).setup().get();
    }

    private static Player player(FullScreenLessonPlayerActivity activity) {
        return ((PlayerView) activity.findViewById(R.id.html5Player)).getPlayer();
    }

    private static void chooseSpeed(FullScreenLessonPlayerActivity activity, int item) {
        activity.findViewById(R.id.exo_playback_speed).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
    }

    @Test
    public void html5LessonPlaysWithSpeedSeekAndRotation() throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        byte[] video = new byte[4096];
        http.createContext("/lesson.mp4", exchange -> {
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(video);
            }
        });
        http.start();
        try {
            String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/lesson.mp4";
            FullScreenLessonPlayerActivity activity = play(new Intent().putExtra("videoType", "html5").putExtra("videoUrl", url));
            Player player = player(activity);
            assertEquals(Uri.parse(url), player.getCurrentMediaItem().playbackProperties.uri);
            assertNotEquals(Player.STATE_IDLE, player.getPlaybackState());

            chooseSpeed(activity, 1);
            assertEquals(0.5f, player.getPlaybackParameters().speed, 0.001);
            chooseSpeed(activity, 4);
            assertEquals(2f, player.getPlaybackParameters().speed, 0.001);
            assertEquals("2X", ((android.widget.TextView) activity.findViewById(R.id.speed)).getText().toString());

            activity.findViewById(R.id.fwd).performClick();
            assertEquals(10000, player.getCurrentPosition());
            activity.findViewById(R.id.rew).performClick();
            activity.findViewById(R.id.rew).performClick();
            assertEquals(0, player.getCurrentPosition());

            activity.findViewById(R.id.fullscreen).performClick();
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        } finally {
            http.stop(0);
        }
    }

    @Test
    public void downloadedLessonIsReadBackDecrypted() throws Exception {
        byte[] plain = new byte[1000];
        for (int i = 0; i < plain.length; i++)
            plain[i] = (byte) (i * 7);
        Cipher encrypt = Cipher.getInstance(FullScreenLessonPlayerActivity.AES_TRANSFORMATION);
        encrypt.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, FullScreenLessonPlayerActivity.AES_ALGORITHM), new IvParameterSpec(KEY));
        File file = folder.newFile("lesson.zuber");
        Files.write(file.toPath(), encrypt.doFinal(plain));

        Cipher decrypt = Cipher.getInstance(FullScreenLessonPlayerActivity.AES_TRANSFORMATION);
        DataSource source = new EncryptedFileDataSourceFactory(decrypt, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(KEY),
                new DefaultBandwidthMeter(), 0).createDataSource();
        source.open(new DataSpec(Uri.fromFile(file), 37, 100));
        byte[] read = new byte[100];
        int total = 0;
        while (total < read.length)
            total += source.read(read, total, read.length - total);
        source.close();
        assertArrayEquals(Arrays.copyOfRange(plain, 37, 137), read);

        FullScreenLessonPlayerActivity activity = play(new Intent().putExtra("videoType", "html5")
                .putExtra("videoUrl", file.getPath()).putExtra("isvideofromdownload", true));
        assertEquals(Uri.parse(file.getPath()), player(activity).getCurrentMediaItem().playbackProperties.uri);
    }

    @Test
    public void streamedLessonLoadsAndMissingTypeShowsTheEmptyScreen() {
        String hls = "http://127.0.0.1:9/lesson.m3u8";
        FullScreenLessonPlayerActivity streamed = play(new Intent().putExtra("videoType", "hls").putExtra("videoUrl", hls).putExtra("progress", 5000));
        assertEquals(Uri.parse(hls), player(streamed).getCurrentMediaItem().playbackProperties.uri);
        assertEquals(5000, player(streamed).getCurrentPosition());

        FullScreenLessonPlayerActivity activity = play(new Intent().putExtra("videoType", "dash").putExtra("videoUrl", ""));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyVideoScreen).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.html5Player).getVisibility());
    }

    @Test
    public void castOptionsNameTheReceiverAndExpandedControls() {
        CastOptions options = new CastOptionsProvider().getCastOptions(RuntimeEnvironment.getApplication());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_id), options.getReceiverApplicationId());
        assertEquals(ExpandedControlsActivity.class.getName(), options.getCastMediaOptions().getExpandedControllerActivityClassName());
    }
}
