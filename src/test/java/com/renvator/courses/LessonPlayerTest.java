/*
 * Runs the full-screen lesson player under Robolectric with a real player behind it. One test
 * streams a generated silent WAV from a local HTTP server. It checks the speed dialog, the
 * 10-second forward and back buttons, the player rebuilt after the screen is stopped and
 * restarted, and the landscape switch. Other tests read an encrypted downloaded file back through
 * the decrypting data source, start an HLS lesson at a given position and keep it across
 * recreation, show the empty screen for a "dash" lesson with no URL, and check the cast options.
 */
package com.renvator.courses;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class LessonPlayerTest {
    /**
     * Holds the encrypted lesson file written by the download test; JUnit deletes it after each
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Serves as both the key and the IV, so the encrypting side in the test and the decrypting
     * data source must use these same bytes.
     */
    private static final byte[] KEY = "REPLACE_WITH_KEY".getBytes();

    private FullScreenLessonPlayerActivity play(Intent intent) {
        // setup() takes the activity through create, start and resume, so the player already
        // exists when this returns.
        return Robolectric.buildActivity(FullScreenLessonPlayerActivity.class, intent).setup().get();
    }

    private static Player player(FullScreenLessonPlayerActivity activity) {
        // The player is looked up again on each call because the activity builds a new one after a
        // restart, which the resume check below asserts.
        return ((PlayerView) activity.findViewById(R.id.html5Player)).getPlayer();
    }

    /**
     * Item positions map to speeds, as the assertions show: 1 is 0.5x, 3 is 1.5x and 4 is 2x.
     */
    private static void chooseSpeed(FullScreenLessonPlayerActivity activity, int item) {
        activity.findViewById(R.id.exo_playback_speed).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
    }

    /**
     * A WAV file of silence: the 44-byte header, then 16-bit mono PCM at 8 kHz.
     */
    private static byte[] silentWav(int seconds) {
        // Two bytes per sample at 8000 samples a second, so 30 seconds gives 480000 bytes of data,
        // and the player reads it as 30000 ms.
        int rate = 8000, data = rate * 2 * seconds;
        // WAV fields are little-endian; allocate zero-fills the buffer, and zero samples are
        // silence.
        ByteBuffer wav = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        // RIFF size is 36 plus the data size, followed by a 16-byte fmt chunk: format 1 (PCM), 1
        // channel, the rate, a byte rate of 16000, a block align of 2 and 16 bits per sample, then
        // the data chunk with its length.
        wav.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data);
        return wav.array();
    }

    /**
     * Waits for the player's own thread, moving the clock on that its work is timed by.
     */
    private static void waitForPlayer(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds, each advancing the main looper's clock by 10 ms and sleeping 10 ms
        // of real time, which is about 10 seconds before the final assert fails.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void html5LessonPlaysWithSpeedSeekAndRotation() throws Exception {
        // Port 0 picks a free loopback port, and the URL is built from whatever port was bound.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        byte[] video = silentWav(30);
        // the media is held back until the test has paused the player: here the audio output takes a whole lesson at once
        AtomicReference<CountDownLatch> gate = new AtomicReference<>(new CountDownLatch(1));
        http.createContext("/lesson.wav", exchange -> {
            try {
                gate.get().await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // The length is sent up front, and the player reads the 30-second duration from the
            // header.
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(video);
            }
        });
        http.start();
        try {
            String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/lesson.wav";
            ActivityController<FullScreenLessonPlayerActivity> controller = Robolectric.buildActivity(FullScreenLessonPlayerActivity.class,
                    new Intent().putExtra("videoType", "html5").putExtra("videoUrl", url)).setup();
            FullScreenLessonPlayerActivity activity = controller.get();
            // Pausing happens while the response is still held, so no audio plays before the seek
            // checks.
            activity.findViewById(R.id.exo_pause).performClick();
            gate.get().countDown();
            waitForPlayer(() -> player(activity).getPlaybackState() == Player.STATE_READY);
            Player player = player(activity);
            assertEquals(Uri.parse(url), player.getCurrentMediaItem().playbackProperties.uri);
            assertEquals(30000, player.getDuration());

            chooseSpeed(activity, 1);
            assertEquals(0.5f, player.getPlaybackParameters().speed, 0.001);
            chooseSpeed(activity, 4);
            assertEquals(2f, player.getPlaybackParameters().speed, 0.001);
            assertEquals("2X", ((android.widget.TextView) activity.findViewById(R.id.speed)).getText().toString());

            // Forward twice and back once while paused: 0 + 10000 + 10000 - 10000 = 10000 ms.
            assertEquals(0, player.getCurrentPosition());
            activity.findViewById(R.id.fwd).performClick();
            activity.findViewById(R.id.fwd).performClick();
            activity.findViewById(R.id.rew).performClick();
            assertEquals(10000, player.getCurrentPosition());

            // the user leaves the app and comes back: the lesson plays on from where it was
            gate.set(new CountDownLatch(1));
            // Stopping releases the player; on restart a new one is built that resumes at the
            // saved 10000 ms with playWhenReady set.
            controller.pause().stop().restart().resume();
            Player again = player(activity);
            assertNotSame(player, again);
            assertTrue(again.getPlayWhenReady());
            activity.findViewById(R.id.exo_pause).performClick();
            gate.get().countDown();
            waitForPlayer(() -> again.getPlaybackState() == Player.STATE_READY);
            assertEquals(10000, again.getCurrentPosition());
            activity.findViewById(R.id.fwd).performClick();
            assertEquals(20000, again.getCurrentPosition());
            for (int i = 0; i < 3; i++)
                activity.findViewById(R.id.rew).performClick();
            assertEquals(0, again.getCurrentPosition());
            chooseSpeed(activity, 3);
            assertEquals(1.5f, again.getPlaybackParameters().speed, 0.001);
            activity.findViewById(R.id.exo_play).performClick();
            // Playback moves only while waitForPlayer keeps advancing the looper clock, so the
            // position grows past 0.
            waitForPlayer(() -> again.getCurrentPosition() > 0);

            activity.findViewById(R.id.fullscreen).performClick();
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        } finally {
            // Releasing the latch frees any handler thread still blocked on it, so stop(0) can
            // shut the server down at once.
            gate.get().countDown();
            http.stop(0);
        }
    }

    @Test
    public void downloadedLessonIsReadBackDecrypted() throws Exception {
        byte[] plain = new byte[1000];
        // The byte at i is i*7 wrapped to 8 bits, so offsets can be told apart; at 37 it is 259 -
        // 256 = 3.
        for (int i = 0; i < plain.length; i++)
            plain[i] = (byte) (i * 7);
        Cipher encrypt = Cipher.getInstance(FullScreenLessonPlayerActivity.AES_TRANSFORMATION);
        encrypt.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, FullScreenLessonPlayerActivity.AES_ALGORITHM), new IvParameterSpec(KEY));
        File file = folder.newFile("lesson.zuber");
        Files.write(file.toPath(), encrypt.doFinal(plain));

        Cipher decrypt = Cipher.getInstance(FullScreenLessonPlayerActivity.AES_TRANSFORMATION);
        DataSource source = new EncryptedFileDataSourceFactory(decrypt, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(KEY),
                new DefaultBandwidthMeter(), 0).createDataSource();
        // Opens 100 bytes from offset 37, so the source must decrypt from the middle of the file
        // rather than from the start.
        source.open(new DataSpec(Uri.fromFile(file), 37, 100));
        byte[] read = new byte[100];
        int total = 0;
        // read may return fewer bytes than asked, so the loop adds up the counts until 100 have
        // arrived.
        while (total < read.length)
            total += source.read(read, total, read.length - total);
        source.close();
        assertArrayEquals(Arrays.copyOfRange(plain, 37, 137), read);

        // A downloaded lesson is passed as a plain path with the download flag, and the player's
        // media item keeps that path as its URI.
        FullScreenLessonPlayerActivity activity = play(new Intent().putExtra("videoType", "html5")
                .putExtra("videoUrl", file.getPath()).putExtra("isvideofromdownload", true));
        assertEquals(Uri.parse(file.getPath()), player(activity).getCurrentMediaItem().playbackProperties.uri);
    }

    @Test
    public void streamedLessonLoadsAndMissingTypeShowsTheEmptyScreen() {
        String hls = "http://127.0.0.1:9/lesson.m3u8";
        ActivityController<FullScreenLessonPlayerActivity> controller = Robolectric.buildActivity(FullScreenLessonPlayerActivity.class,
                new Intent().putExtra("videoType", "hls").putExtra("videoUrl", hls).putExtra("progress", 5000)).setup();
        assertEquals(Uri.parse(hls), player(controller.get()).getCurrentMediaItem().playbackProperties.uri);
        assertEquals(5000, player(controller.get()).getCurrentPosition());
        // rotating recreates the screen, which goes on from where the lesson was
        controller.get().findViewById(R.id.fwd).performClick();
        controller.recreate();
        // The start of 5000 ms plus one 10-second forward step gives 15000, and the recreated
        // screen continues from there.
        assertEquals(15000, player(controller.get()).getCurrentPosition());

        // A "dash" lesson with an empty URL is expected to show the empty screen and hide the
        // player view.
        FullScreenLessonPlayerActivity activity = play(new Intent().putExtra("videoType", "dash").putExtra("videoUrl", ""));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyVideoScreen).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.html5Player).getVisibility());
    }

    @Test
    public void castOptionsNameTheReceiverAndExpandedControls() {
        // The receiver id must match the app_id string resource, and the expanded controls must
        // open ExpandedControlsActivity.
        CastOptions options = new CastOptionsProvider().getCastOptions(RuntimeEnvironment.getApplication());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_id), options.getReceiverApplicationId());
        assertEquals(ExpandedControlsActivity.class.getName(), options.getCastMediaOptions().getExpandedControllerActivityClassName());
    }
}
