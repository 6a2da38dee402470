/*
 * Drives the app's media screens under Robolectric and checks what each screen hands back. The
 * RecordingDevice shadow replaces the recorder, so each stop writes a header-only MP4 that carries
 * the real time recorded. The media-info provider installed before each test reads that duration
 * back from a local file or over HTTP, so a recorded or uploaded file plays with the length it was
 * given. The recording tests press the controls and wait on the on-screen clock, and the player
 * tests first create the surface. The picking tests feed results back through receiveResult and
 * then read what PickingScreen collected.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvalin.foundation_ui.ClipImageLayout;
import com.belvalin.ismileTeacher.AppTestCase;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.homework.HomeworkPublishActivity;

import com.google.gson.JsonParser;
import com.qiniu.android.storage.UploadManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The media jobs: audio and video recording, the homework video player and the image crop. */
@Config(shadows = MediaJobsTest.RecordingDevice.class)
public class MediaJobsTest extends AppTestCase {

    /**
     * The microphone and camera: Robolectric's recorder, which on stop writes an MP4 header whose
     * duration is the time recorded, as a device writes the file it recorded.
     */
    @Implements(MediaRecorder.class)
    public static class RecordingDevice extends ShadowMediaRecorder {
        /**
         * Wall-clock time of the last start, in milliseconds; stop subtracts it to get the
         * duration written into the file.
         */
        private long startedAt;

        /**
         * The base shadow changes its state first, then the time is taken, so the measured length
         * covers only what follows the start.
         */
        @Implementation
        @Override
        protected void start() {
            super.start();
            startedAt = System.currentTimeMillis();
        }

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            try {
                // The output path is whatever the screen set on the recorder, so a real file
                // appears where the screen expects its take; for example, a stop 1800 ms after
                // start writes mp4(1800).
                Files.write(new File(getOutputPath()).toPath(), mp4((int) (System.currentTimeMillis() - startedAt)));
            } catch (IOException e) {
                // An I/O failure fails the test instead of leaving a missing or stale file for the
                // checks below.
                throw new AssertionError(e);
            }
        }
    }

    /** An MP4 holding only its header: ftyp and a movie header (timescale 1000) with this duration. */
    static byte[] mp4(int millis) {
        // 16 bytes of ftyp box, an 8-byte moov box header and a 108-byte mvhd box, for 132 bytes
        // in all; moov's declared size is therefore 116.
        ByteBuffer mp4 = ByteBuffer.allocate(16 + 8 + 108);
        // Box size 16, type ftyp, major brand isom and minor version 0x200; ByteBuffer's default
        // big-endian order matches MP4 byte order.
        mp4.putInt(16).put("ftypisom".getBytes()).putInt(0x200);
        mp4.putInt(8 + 108).put("moov".getBytes());
        // After the mvhd type come version-and-flags, creation time and modification time (all
        // zero), then timescale 1000 and the duration, so the duration sits 20 bytes after the
        // start of the type; the rest of the box stays zero.
        mp4.putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(millis);
        return mp4.array();
    }

    /** The player stands in for the decoder: it reads the duration from the movie header it loads. */
    @Before
    public void mediaFromFilesAndServer() {
        // Consulted whenever a player gets a data source with no registered info, so every file or
        // URL the screens open is measured from its own bytes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // The source's private dataSource field holds the path or URL string the screen passed
            // to the player.
            byte[] bytes = load(ReflectionHelpers.getField(source, "dataSource"));
            if (bytes == null) {
                return new ShadowMediaPlayer.MediaInfo(0, -1); // never gets ready: the framework reports an error
            }
            ByteBuffer mp4 = ByteBuffer.wrap(bytes);
            // ISO-8859-1 maps each byte to exactly one char, so the index found in the string is
            // also the byte offset of the mvhd type.
            int mvhd = new String(bytes, StandardCharsets.ISO_8859_1).indexOf("mvhd");
            // Duration times 1000 divided by timescale gives milliseconds: for mp4(65000) that is
            // 65000 * 1000 / 1000 = 65000; the second argument 0 is the preparation delay, so the
            // player becomes ready at once.
            return new ShadowMediaPlayer.MediaInfo(mp4.getInt(mvhd + 20) * 1000 / mp4.getInt(mvhd + 16), 0);
        });
    }

    /**
     * Gives the file's bytes for a local path, or the response body for an http URL; a missing
     * file, any status other than 200 or any I/O failure yields null, which the provider answers
     * with info that never becomes ready.
     */
    private static byte[] load(String source) {
        try {
            if (!source.startsWith("http")) {
                File file = new File(source);
                return file.exists() ? Files.readAllBytes(file.toPath()) : null;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both read false.
     */
    private boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Started as the publish screen's audio attachment starts it (AudioAttachClickListener, request 15). */
    @Test
    public void audioRecordingHandsBackTheRecordedFile() {
        AudioRecordingActivity audio = open(AudioRecordingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudioRecordingActivity.class));

        click(audio, R.id.audio_start_image);
        // Waits until the clock has passed one second but not ten, so the take has a length above
        // zero; 30:00 is the limit the screen shows beside it.
        waitUntil(() -> text(audio, R.id.audio_record_time_text).matches("00:0[1-9]/30:00"));
        click(audio, R.id.audio_start_image);
        assertTrue(shown(audio, R.id.audio_play_linear));
        assertFalse(shown(audio, R.id.audio_record_linear));
        File first = audio.audioFile;
        assertTrue(first.exists());
        // The total comes from the header RecordingDevice wrote at the stop click, read back by
        // the provider when the screen loads the take.
        assertTrue(text(audio, R.id.audio_play_time_text).matches("00:00/00:0[1-9]"));

        // (no idle: the player's clock would run the take to its end)
        assertTrue(audio.findViewById(R.id.audio_play_image).performClick());
        assertTrue(audio.mediaPlayer.isPlaying());
        assertTrue(audio.findViewById(R.id.audio_play_image).performClick());
        assertFalse(audio.mediaPlayer.isPlaying());
        // The play seek bar works in milliseconds: progress 500 puts the player at position 500.
        drag(audio, R.id.audio_play_seekbar, 500);
        assertEquals(500, audio.mediaPlayer.getCurrentPosition());

        // re-record: the confirm dialog deletes the take and shows the record controls again
        click(audio, R.id.audio_refresh_image);
        // The dialog opened by the refresh click; its OK button runs the delete and brings back
        // the record controls.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.findViewById(R.id.submit_ok_text).performClick());
        assertFalse(first.exists());
        assertTrue(shown(audio, R.id.audio_record_linear));
        // Start and stop with nothing between gives a take of almost zero length, which the screen
        // still accepts for finishing.
        click(audio, R.id.audio_start_image);
        click(audio, R.id.audio_start_image);
        click(audio, R.id.audio_finish_image);

        // Finishing returns the second take's absolute path under record_audio_name and closes the
        // screen.
        assertEquals(Activity.RESULT_OK, shadowOf(audio).getResultCode());
        String recorded = shadowOf(audio).getResultIntent().getStringExtra("record_audio_name");
        assertEquals(audio.audioFile.getAbsolutePath(), recorded);
        assertTrue(new File(recorded).exists());
        assertTrue(audio.isFinishing());
    }

    /** Stores a file on the stand-in server as the app uploads one (public token, then the upload host). */
    private String store(String key, byte[] bytes) throws IOException {
        // Asks the token endpoint by POST and reads the token from the result field of the JSON
        // reply; an HTTP or parse failure surfaces as an exception and fails the test.
        HttpURLConnection tokenRequest = (HttpURLConnection) new URL(
                "http://www.edu-portal.example/EDUCLOUD_PHONE/base/publicToken.do").openConnection();
        tokenRequest.setRequestMethod("POST");
        String token;
        try (InputStream in = tokenRequest.getInputStream()) {
            token = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("result").getAsString();
        }
        // The upload manager takes a file, so the bytes go through a temporary .mp4 file first.
        File file = File.createTempFile("upload", ".mp4");
        Files.write(file.toPath(), bytes);
        // The completion handler fails on any upload status other than OK; the returned URL is the
        // bucket address followed by the key, which is what the player later fetches.
        new UploadManager().put(file, key, token, (k, info, response) -> assertTrue(info.toString(), info.isOK()), null);
        return "http://bucket-one.example/" + key;
    }

    /** The window system creating the surface of this SurfaceView. */
    private void createSurface(Activity activity, int id) {
        // The fake holder only keeps the registered callbacks, so each one is told the surface
        // exists; idle then runs whatever the screens posted from that callback, such as opening
        // the player or the camera preview.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) activity.findViewById(id)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        idle();
    }

    /**
     * Sets the bar's progress and then reports the end of a drag, as a user's finger lifting
     * would; setProgress alone does not call onStopTrackingTouch, and idle runs the work that
     * follows.
     */
    private void drag(Activity activity, int id, int progress) {
        SeekBar bar = activity.findViewById(id);
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idle();
    }

    /** Started as the homework screens start it (VideoPlayClickListener, DetailVideoPlayClickListener). */
    @Test
    public void videoPlayerPlaysTheServedFile() throws IOException {
        // A 65000 ms header stored under hw/701-2.mp4; 65000 ms is one minute and five seconds,
        // the 01:05 expected below.
        String url = store("hw/701-2.mp4", mp4(65000));
        VideoPlayerHomeworkActivity player = open(VideoPlayerHomeworkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPlayerHomeworkActivity.class)
                        .putExtra("play_url", url).putExtra("resource_name", "朗读示范"));
        assertEquals("朗读示范", text(player, R.id.header_middle_text));
        // Playback starts only after this call, so the checks on time and state come after it.
        createSurface(player, R.id.video_surface_view);

        assertEquals("00:00/01:05", text(player, R.id.control_time_text));
        assertTrue(player.mediaPlayer.isPlaying());
        assertFalse(shown(player, R.id.video_load_image));
        assertTrue(player.findViewById(R.id.video_play_image).performClick());
        assertFalse(player.mediaPlayer.isPlaying());
        assertTrue(player.findViewById(R.id.video_play_image).performClick());
        assertTrue(player.mediaPlayer.isPlaying());

        // Seeks to 30000 ms; the regex then accepts 00:30 to 00:39, allowing for the seconds that
        // pass while waiting.
        drag(player, R.id.video_seekbar, 30000);
        waitUntil(() -> text(player, R.id.control_time_text).matches("00:3\\d/01:05"));
        // The volume bar's progress is the stream volume itself, so 3 becomes STREAM_MUSIC volume
        // 3.
        drag(player, R.id.video_volume_seekbar, 3);
        assertEquals(3, player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        View surface = player.findViewById(R.id.video_surface_view);
        // Each tap on the surface toggles the header and control bar: the first hides both, the
        // second shows them again.
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertFalse(shown(player, R.id.header_rel));
        assertFalse(shown(player, R.id.video_control_rel));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(shown(player, R.id.header_rel));
        assertTrue(shown(player, R.id.video_control_rel));
    }

    @Test
    public void videoPlayerRetriesAFileTheServerLacksThenTellsTheUser() {
        // Clears toasts from earlier tests so the null check in the loop sees only this screen's
        // toasts.
        ShadowToast.reset();
        // Nothing is stored under this key, so load returns null and the player never becomes
        // ready.
        String url = "http://bucket-one.example/hw/none.mp4";
        // as on a device, a call in the wrong state (a new source on a failed player) is refused
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        VideoPlayerHomeworkActivity player = open(VideoPlayerHomeworkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPlayerHomeworkActivity.class)
                        .putExtra("play_url", url).putExtra("resource_name", "x"));
        createSurface(player, R.id.video_surface_view);
        // Three errors in turn: after each of the first two the screen loads the same URL again
        // without a toast, and only the third brings the toast.
        for (int error = 1; error <= 3; error++) {
            // player.mediaPlayer is read fresh each pass, since the screen may reset or replace
            // its player; with ASSERT behavior, setting a source in the wrong state throws instead
            // of passing silently.
            assertEquals(DataSource.toDataSource(url), shadowOf(player.mediaPlayer).getDataSource());
            assertEquals(null, ShadowToast.getLatestToast());
            shadowOf(player.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
        assertEquals("您的网络不是很好，请切换网络查看", ShadowToast.getTextOfLatestToast());
    }

    /** A back camera that records 480p, as the recording screens ask for. */
    private void backCamera() {
        // Registers camera id 0 as back-facing and gives id 0 a 480p profile: MPEG-4 with H.264 at
        // 8000000 bit/s, 30 fps and 720 x 480, plus AAC audio at 128000 bit/s, 44100 Hz and two
        // channels.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(
                0, CamcorderProfile.QUALITY_480P, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                8000000, 30, 720, 480, MediaRecorder.AudioEncoder.AAC, 128000, 44100, 2));
    }

    /** Started as MediaSupportActivity.recordVideo() starts it from the publish screen's video attachment. */
    @Test
    public void videoRecordingHandsBackTheTake() {
        backCamera();
        VideoRecordingScreenActivity screen = open(VideoRecordingScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoRecordingScreenActivity.class));
        createSurface(screen, R.id.video_surface);
        // The screen's camera field is private, so it is read by reflection; its preview must be
        // running once the surface exists.
        Camera camera = ReflectionHelpers.getField(screen, "camera");
        assertTrue(shadowOf(camera).isPreviewing());

        click(screen, R.id.video_start_image);
        // Waits at least one full second so the first take has a visible length.
        waitUntil(() -> text(screen, R.id.record_time_text).matches("00:0[1-9]"));
        click(screen, R.id.video_start_image);
        assertTrue(shown(screen, R.id.video_finish_image));
        assertTrue(shown(screen, R.id.video_reset_image));
        // The file exists because RecordingDevice wrote it at the stop click.
        File first = new File(screen.videoPath);
        assertTrue(first.exists());

        // Reset hides finish, and the next start must use a new file path rather than overwrite
        // the first take.
        click(screen, R.id.video_reset_image);
        assertFalse(shown(screen, R.id.video_finish_image));
        click(screen, R.id.video_start_image);
        assertFalse(screen.videoPath.equals(first.getPath()));
        // Finish is pressed while the second take is still recording; the result must still name a
        // file that exists.
        click(screen, R.id.video_finish_image);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String recorded = shadowOf(screen).getResultIntent().getStringExtra("record_video_name");
        assertEquals(screen.videoPath, recorded);
        assertTrue(new File(recorded).exists());
    }

    /**
     * Sends one touch event of the given action at x 10 and the given y, in the view's own
     * coordinates.
     */
    private void touch(View view, int action, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
    }

    /** Nothing in the app starts the hold-to-record screen: opened from its manifest entry. */
    @Test
    public void holdToRecordKeepsLongTakesAndDropsShortOrCancelledOnes() {
        backCamera();
        VideoRecordingActivity screen = open(VideoRecordingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoRecordingActivity.class));
        createSurface(screen, R.id.video_surface);
        View control = screen.findViewById(R.id.video_record_control_image);
        // Cleared after the surface work, so each toast check below sees only the control's
        // toasts.
        ShadowToast.reset();

        // Down then up at once gives a take below the screen's minimum, refused with a toast and
        // the hold hint restored.
        touch(control, MotionEvent.ACTION_DOWN, 100);
        touch(control, MotionEvent.ACTION_UP, 100);
        assertEquals("视频录制时间太短", ShadowToast.getTextOfLatestToast());
        assertEquals("按住拍摄", text(screen, R.id.video_record_control_text));

        touch(control, MotionEvent.ACTION_DOWN, 100);
        // Lifting more than the control's height above the press point counts as slide-up cancel;
        // with a height of 120, the up event lands at y -21, which is 121 pixels above the press.
        touch(control, MotionEvent.ACTION_UP, 100 - control.getHeight() - 1);
        assertEquals("该视频已删除", ShadowToast.getTextOfLatestToast());

        touch(control, MotionEvent.ACTION_DOWN, 100);
        // Waits until elapsedSeconds passes 1, long enough for the take to be kept.
        waitUntil(() -> screen.elapsedSeconds > 1);
        touch(control, MotionEvent.ACTION_UP, 100);
        assertTrue(shown(screen, R.id.video_record_control_ok));
        File kept = new File(screen.videoPath);
        assertTrue(kept.exists());
        // Record-again deletes the kept file and restores the hold hint.
        click(screen, R.id.video_record_control_again);
        assertFalse(kept.exists());
        assertEquals("按住拍摄", text(screen, R.id.video_record_control_text));

        touch(control, MotionEvent.ACTION_DOWN, 100);
        waitUntil(() -> screen.elapsedSeconds > 1);
        touch(control, MotionEvent.ACTION_UP, 100);
        click(screen, R.id.video_record_control_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String recorded = shadowOf(screen).getResultIntent().getStringExtra("record_video_name");
        assertTrue(new File(recorded).exists());
    }

    @Test
    public void holdToRecordSlideUpCancelStopsTheClockAndResetsTheButton() {
        backCamera();
        VideoRecordingActivity screen = open(VideoRecordingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoRecordingActivity.class));
        createSurface(screen, R.id.video_surface);
        ImageView control = screen.findViewById(R.id.video_record_control_image);
        touch(control, MotionEvent.ACTION_DOWN, 100);
        // Waits for the clock's first second so the cancel happens while the clock is running.
        waitUntil(() -> text(screen, R.id.video_time_text).equals("00:01"));
        touch(control, MotionEvent.ACTION_UP, 100 - control.getHeight() - 1);
        // Another 1.5 seconds: had the clock kept running after the cancel, its text would have
        // moved past 00:01 by now.
        long later = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > later);
        assertEquals("00:01", text(screen, R.id.video_time_text));
        TextView hint = screen.findViewById(R.id.video_record_control_text);
        assertEquals("按住拍摄", hint.getText().toString());
        // The hint returns to its idle color and the button to its idle drawable, not only to the
        // idle text.
        assertEquals(screen.getColor(R.color.half_black), hint.getCurrentTextColor());
        assertEquals(R.drawable.ic_homework_video_unclick, shadowOf(control.getDrawable()).getCreatedFromResId());
    }

    /** A recorded video is a local file, not a URL: its 打开 plays the bundled sample clip. */
    @Test
    public void publishOpensTheRecordedVideoWithTheBundledClip() {
        backCamera();
        HomeworkPublishActivity publish = open(HomeworkPublishActivity.class, new Intent());
        // The click starts the recording screen for result; opening that same intent and answering
        // it with receiveResult reproduces the round trip under the original request code.
        click(publish, R.id.action_b);
        Intent record = shadowOf(publish).getNextStartedActivityForResult().intent;
        VideoRecordingScreenActivity screen = open(VideoRecordingScreenActivity.class, record);
        createSurface(screen, R.id.video_surface);
        click(screen, R.id.video_start_image);
        // Start then stop at once gives a near-zero take, enough to get a path back.
        click(screen, R.id.video_start_image);
        click(screen, R.id.video_finish_image);
        // Delivers the recording screen's result to the publish screen as the system would.
        shadowOf(publish).receiveResult(record, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        click(publish, R.id.homework_open_text);

        // the decoder: whatever the player opens by file descriptor decodes as a one-second video
        DataSource.setFileDescriptorTransform((fd, offset) -> "descriptor");
        // With every descriptor mapped to the key descriptor, this one 1000 ms entry covers the
        // bundled clip whatever resource it comes from; it must be in place before the player
        // screen opens, and 1000 ms shows as 00:01.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("descriptor"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoPlayerHomeworkActivity player = follow(publish, VideoPlayerHomeworkActivity.class);
        createSurface(player, R.id.video_surface_view);
        assertFalse(shown(player, R.id.video_load_image));
        assertEquals("00:00/00:01", text(player, R.id.control_time_text));
    }

    /** The one subclass, the publish screen, never crops; this one does, to show each result reaching its handler. */
    public static class PickingScreen extends MediaSupportActivity {
        /**
         * What shouldCrop answers; the crop test sets it before picking.
         */
        boolean crop;
        /**
         * Every result in arrival order: capture and gallery files as requestCode:path strings,
         * multi-picks as lists, crops as bitmaps.
         */
        final List<Object> results = new ArrayList<>();

        @Override
        protected void initContent(Bundle savedInstanceState) {
            // Sets the base class's context field and uses a blank view, since these tests need no
            // layout.
            context = this;
            setContentView(new View(this));
        }

        @Override
        protected boolean shouldCrop() {
            return crop;
        }

        @Override
        protected void onFileResult(int requestCode, File file) {
            results.add(requestCode + ":" + file.getPath());
        }

        @Override
        protected void onFilesResult(int requestCode, List<File> files) {
            results.add(files);
        }

        @Override
        protected void onBitmapResult(int requestCode, Bitmap bitmap) {
            results.add(bitmap);
        }
    }

    /**
     * Writes a 600 x 400 single-color JPEG at quality 100 and returns the same file, giving the
     * crop test a landscape picture to cut a square from.
     */
    private static File photo(File file, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    @Test
    public void captureAndGalleryPicksReachTheScreensHandlers() throws IOException {
        PickingScreen screen = open(PickingScreen.class, new Intent());
        screen.capturePhoto();
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture intent names the output file through EXTRA_OUTPUT; the camera app writes
        // there and returns an empty intent, so the test writes the photo itself.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        photo(new File(output.getPath()), Color.RED);
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        // Capture results use request code 1 and report the file the screen chose, not anything in
        // the returned intent.
        assertEquals("1:" + output.getPath(), screen.results.get(0));

        screen.pickFromGallery();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        File picked = photo(File.createTempFile("picked", ".jpg"), Color.RED);
        // Gallery results carry a file URI in the data; the screen resolves it to its path and
        // reports it under request code 2.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals("2:" + picked.getPath(), screen.results.get(1));
    }

    @Test
    public void cropHandsBackTheFramedPartAsJpegAndCancelHandsBackNothing() throws IOException {
        PickingScreen screen = open(PickingScreen.class, new Intent());
        screen.crop = true;
        // Both the override flag and setCropEnabled are set, so the pick goes to the crop screen
        // instead of to onFileResult.
        screen.setCropEnabled(true);
        File picked = photo(File.createTempFile("picked", ".jpg"), Color.BLUE);
        screen.pickFromGallery();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        // The crop screen receives the picked file's path in photo_url.
        assertEquals(picked.getPath(), crop.intent.getStringExtra("photo_url"));

        // The same crop intent is opened twice: first to cancel, then to crop.
        ImageCropBackActivity cancelled = open(ImageCropBackActivity.class, crop.intent);
        click(cancelled, R.id.btn_cancel);
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        // A cancelled crop comes back with no data and must reach no handler.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        assertTrue(screen.results.isEmpty());

        ImageCropBackActivity cropper = open(ImageCropBackActivity.class, crop.intent);
        ClipImageLayout clip = cropper.findViewById(R.id.clip_image_layout);
        // Waits for the layout's private bitmap field to be filled, since the picture is not there
        // as soon as the screen opens.
        waitUntil(() -> ReflectionHelpers.getField(clip, "bitmap") != null);
        // Drawing once on a canvas of the layout's size runs its draw path, as a frame on a device
        // would, before the crop reads it.
        clip.draw(new Canvas(Bitmap.createBitmap(clip.getWidth(), clip.getHeight(), Bitmap.Config.ARGB_8888)));
        click(cropper, R.id.btn_crop);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Intent result = shadowOf(cropper).getResultIntent();
        // The cropped image comes back as bytes; 0xFF 0xD8 is the JPEG start-of-image marker.
        byte[] jpeg = result.getByteArrayExtra("bitmap");
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, result);
        Bitmap cropped = (Bitmap) screen.results.get(0);
        // The frame is square, so the 600 x 400 picture yields a bitmap whose width equals its
        // height.
        assertEquals(cropped.getWidth(), cropped.getHeight());
    }
}
