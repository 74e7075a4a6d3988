/*
 * Runs ePlayer under Robolectric against a local HTTP server that serves WAV audio, an HLS stream
 * whose only segment is missing, and 404 for every other path. Each test launches the screen by an
 * intent, as a list of servers or as a single url. It then drives the main looper through waitFor
 * while ExoPlayer's own threads play. Some state lives in static fields and singletons
 * (ePlayer.sources, ePlayer.mediaUrl, PlayerHolder, HeaderParser) and outlives a test, so serve
 * resets what a launch depends on. The last tests call the helper classes directly.
 */
package com.live.ayaplayer.Activities;

import static android.content.pm.ActivityInfo.*;
import static com.google.android.exoplayer2.ui.AspectRatioFrameLayout.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.exoplayer2.*;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.live.ayaplayer.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.net.InetSocketAddress;
import java.nio.*;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class ePlayerTest {
    final Application app = RuntimeEnvironment.getApplication();
    HttpServer server;
    String userAgent;
    /**
     * Kept so that tests can drive lifecycle steps (pause, stop, configuration change, new intent)
     * on the launched screen.
     */
    ActivityController<? extends ePlayer> controller;
    ePlayer screen;

    /** Serves 3 s of 8 kHz 8-bit PCM at *.wav; an HLS stream of H.264 and AAC at /master.m3u8. */
    @Before
    public void serve() throws Exception {
        // Static, so this clears any request headers a previous test left behind.
        ePlayer.sources = new String[]{};
        // Cleared because one test registers a decoder; a cached lookup from an earlier test would
        // otherwise hide or keep it.
        MediaCodecUtil.clearDecoderInfoCache();
        // The master playlist declares avc1 and mp4a tracks by codec, but media.m3u8's only
        // segment, missing.ts, returns 404.
        Map<String, String> files = Map.of("/master.m3u8", "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=9000,CODECS=\"avc1,mp4a.40.2\"\nmedia.m3u8",
                "/media.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:5\n#EXTINF:5,\nmissing.ts");
        // A 44-byte header plus 24000 data bytes gives 24044; the RIFF size is 24044 − 8 = 24036;
        // at a byte rate of 8000, the 24000 bytes last 3 s.
        ByteBuffer wav = ByteBuffer.allocate(24044).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".getBytes()).putInt(24036)
                .put("WAVEfmt ".getBytes()).putInt(16).putInt(0x10001).putInt(8000).putInt(8000).putInt(0x80001)
                .put("data".getBytes()).putInt(24000);
        // Port 0 lets the system choose a free port; url() reads it back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Records the User-Agent of the latest request, which the first test checks.
            userAgent = exchange.getRequestHeaders().getFirst("User-Agent");
            String path = exchange.getRequestURI().getPath();
            // Every path ending in .wav gets the same bytes, so /a.wav and /b.wav play alike;
            // other unknown paths get 404.
            byte[] body = path.endsWith(".wav") ? wav.array() : files.containsKey(path) ? files.get(path).getBytes() : null;
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        if (screen != null && screen.player != null) {
            screen.player.release();
        }
        server.stop(0);
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    Intent play(String path) {
        return new Intent(app, ePlayer.class).setData(Uri.parse(url(path)));
    }

    /** A server list: each row's url under the hidden (empty) name. */
    Intent servers(String... paths) {
        StringJoiner rows = new StringJoiner(",", "[", "]");
        for (String path : paths) {
            rows.add("{\"\":\"" + url(path) + "\"}");
        }
        return new Intent(app, ePlayer.class).putExtra("", rows.toString());
    }

    void launch(Intent intent) {
        controller = Robolectric.buildActivity(ePlayer.class, intent).setup();
        screen = controller.get();
    }

    /** Runs the main looper, ExoPlayer's threads beside it, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds, each 100 ms of looper time and 10 ms of real sleep, before the
        // final assert fails.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    void playing() throws InterruptedException {
        // Ready and ended both count, since the 3 s file may already be over.
        waitFor(() -> screen.player != null && screen.player.getPlaybackState() >= Player.STATE_READY);
    }

    void click(int id) {
        screen.findViewById(id).performClick();
    }

    @Test
    public void playsAStreamWithTheUserAgent() throws Exception {
        // Set before launch; the screen's default user agent is read from http.agent.
        System.setProperty("http.agent", "ePlayer/1");
        launch(play("/a.wav"));
        playing();
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertEquals("ePlayer/1", userAgent);
    }

    @Test
    public void serverListShowsAButtonARowAndSwitches() throws Exception {
        // The list is given b then a, yet the first button reads a.wav, so rows are reordered
        // before the buttons are made; each server gets a row in the container.
        launch(servers("/b.wav", "/a.wav"));
        assertEquals(2, screen.serverContainer.getChildCount());
        assertEquals(url("/a.wav"), screen.serverButtons[0].getText().toString());
        playing();
        assertEquals(url("/a.wav"), ePlayer.mediaUrl);
        // Clicking the second row, the b.wav server, switches the media url once it plays.
        screen.serverContainer.getChildAt(1).performClick();
        playing();
        assertEquals(url("/b.wav"), ePlayer.mediaUrl);

        // A list with a single server shows no rows but still plays it.
        launch(servers("/b.wav"));
        assertEquals(0, screen.serverContainer.getChildCount());
        playing();
    }

    @Test
    public void failingStreamTriesTheOtherTypeThenTheNextServerRoundAndBehindLiveWindowPreparesAgain() throws Exception {
        // Both paths return 404. The screen first retries with the other stream type, which is HLS
        // because the url does not read as HLS. It then moves to server 1, and then wraps back to
        // server 0 with the fallback flag cleared.
        launch(servers("/none1", "/none2"));
        waitFor(() -> screen.triedFallback);
        assertEquals("application/x-mpegURL", screen.player.getCurrentMediaItem().localConfiguration.mimeType);
        waitFor(() -> screen.selectedServerIndex == 1);
        waitFor(() -> screen.selectedServerIndex == 0 && !screen.triedFallback);

        // The error is delivered by hand after stop(): a behind-live-window error prepares again,
        // so the player is buffering and the fallback flag stays false.
        screen.player.stop();
        screen.new PlayerEventListener().onPlayerError(new PlaybackException(null, null, PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW));
        assertEquals(Player.STATE_BUFFERING, screen.player.getPlaybackState());
        assertFalse(screen.triedFallback);
    }

    @Test
    public void unplayableTracksAreToasted() throws Exception {
        // Both tracks of the HLS stream are reported as unsupported by toasts, and the settings
        // button stays disabled.
        launch(play("/master.m3u8"));
        waitFor(() -> ShadowToast.showedToast(app.getString(R.string.error_unsupported_audio)));
        assertTrue(ShadowToast.showedToast(app.getString(R.string.error_unsupported_video)));
        assertFalse(screen.settingsButton.isEnabled());
    }

    @Test
    public void settingsChoosesVideoTracksWhenThereAreAny() throws Exception {
        // Registers a video/avc decoder up to 640 by 360, so the stream's avc1 track can be chosen
        // and settings gets enabled.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setColorFormats(new int[]{0x7F420888})
                        .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 640, 360)).build()).build());
        launch(play("/master.m3u8"));
        waitFor(() -> screen.settingsButton.isEnabled());
        screen.settingsButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void ratioCyclesFitFillZoom() {
        launch(play("/a.wav"));
        // From FIT, the three taps visit FILL, ZOOM and FIT.
        for (int mode : new int[]{RESIZE_MODE_FILL, RESIZE_MODE_ZOOM, RESIZE_MODE_FIT}) {
            click(R.id.playercontroller_ratio);
            assertEquals(mode, screen.playerView.getResizeMode());
        }
    }

    @Test
    public void fullscreenSwitchesOrientation() {
        launch(play("/a.wav"));
        // The screen opens in sensor landscape, so the first tap requests portrait and the second
        // returns to landscape.
        click(R.id.playercontroller_fullscreen);
        assertEquals(SCREEN_ORIENTATION_SENSOR_PORTRAIT, screen.getRequestedOrientation());
        click(R.id.playercontroller_fullscreen);
        assertEquals(SCREEN_ORIENTATION_SENSOR_LANDSCAPE, screen.getRequestedOrientation());
    }

    @Test
    public void backReleasesAndFinishes() {
        launch(play("/a.wav"));
        click(R.id.player_back);
        // Back hands the orientation back as unspecified, releases and nulls the player, and
        // finishes the screen.
        assertEquals(SCREEN_ORIENTATION_UNSPECIFIED, screen.getRequestedOrientation());
        assertNull(screen.player);
        assertTrue(screen.isFinishing());
        assertFalse(ShadowLog.getLogsForTag("df").isEmpty());
    }

    @Test
    public void pipMovesThePlayerToAWindowAndBack() throws Exception {
        launch(servers("/b.wav", "/a.wav"));
        click(R.id.playercontroller_pip);
        // Without overlay permission, the click starts an activity whose data is the package name,
        // and nothing reaches PlayerHolder.
        assertEquals(app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        assertNull(PlayerHolder.getInstance().player);

        // With the permission granted, the second click floats the running player.
        ShadowSettings.setCanDrawOverlays(true);
        ExoPlayer player = screen.player;
        click(R.id.playercontroller_pip);
        assertTrue(screen.isFinishing());
        assertSame(player, PlayerHolder.getInstance().player);
        // Stopping the finished screen leaves the handed-over player running rather than idle.
        controller.pause().stop();
        assertNotEquals(Player.STATE_IDLE, player.getPlaybackState());
        View window = PlayerHolder.getInstance().window;
        // The window is added through WindowManager and gets attached while the looper runs.
        waitFor(window::isAttachedToWindow);

        // Tapping the window starts a screen for the url; launching that intent takes the player
        // back, clears the holder, removes the window and rebuilds both server rows.
        window.performClick();
        launch(shadowOf(app).getNextStartedActivity());
        assertNull(PlayerHolder.getInstance().player);
        assertFalse(window.isAttachedToWindow());
        assertEquals(2, screen.serverContainer.getChildCount());
        playing();
    }

    @Test
    public void castOffersTheUrlToAnotherApp() {
        launch(play("/a.wav"));
        click(R.id.playercontroller_cast);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(url("/a.wav"), chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());
    }

    @Test
    public void hiddenHeaderPlaysInTheWebPlayerThroughTheAdFilter() {
        // This one-server list sends playback to the web player instead of the player view,
        // loading the url with the request headers the screen builds.
        launch(servers("/page?a=b"));
        assertEquals(View.GONE, screen.playerView.getVisibility());
        assertEquals(View.VISIBLE, screen.webPlayer.getVisibility());
        assertEquals(url("/page?a=b"), shadowOf(screen.webPlayer).getLastLoadedUrl());
        assertEquals(Map.of("", ""), shadowOf(screen.webPlayer).getLastAdditionalHttpHeaders());
        String ad = "https://ads.doubleclick.net/x.js";
        // doubleclick.net is listed, so the intercepted request gets an empty response and the
        // result is cached as blocked.
        assertNotNull(shadowOf(screen.webPlayer).getWebViewClient().shouldInterceptRequest(screen.webPlayer, ad));
        assertEquals(true, screen.cacheResults.get(ad));
    }

    @Test
    public void topBarFollowsTheController() throws Exception {
        launch(play("/a.wav"));
        // Changes the controller timeout; the top bar is then expected to be gone while the
        // controller is hidden and shown once show_controls brings the controller back.
        screen.playerView.setControllerShowTimeoutMs(0);
        waitFor(() -> !screen.playerView.isControllerFullyVisible());
        assertEquals(View.GONE, screen.topBar.getVisibility());
        click(R.id.show_controls);
        waitFor(screen.playerView::isControllerFullyVisible);
        assertEquals(View.VISIBLE, screen.topBar.getVisibility());
    }

    @Test
    public void stateIsKeptAcrossStopRotationAndRecreationAndStartsAfreshOnANewIntent() throws Exception {
        launch(play("/a.wav"));
        waitFor(() -> screen.player.getCurrentPosition() > 1000);
        // A full stop and restart: the saved positionMs is past 1 s, and the player continues at
        // or after it.
        controller.pause().stop().start().resume();
        long position = screen.positionMs;
        assertTrue(position > 1000 && screen.player.getCurrentPosition() >= position);

        ExoPlayer player = screen.player;
        // A rotation to portrait through a configuration change keeps the same ExoPlayer instance.
        RuntimeEnvironment.setQualifiers("+port");
        assertSame(player, controller.configurationChange().get().player);

        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        // A screen rebuilt from the saved bundle resumes at or after the saved position.
        controller = Robolectric.buildActivity(ePlayer.class, play("/a.wav")).setup(state);
        assertTrue(controller.get().player.getCurrentPosition() >= position);

        // A new intent replaces the url, and b.wav starts from its beginning, before the saved
        // position.
        controller.pause().newIntent(play("/b.wav")).resume();
        screen = controller.get();
        assertEquals(url("/b.wav"), ePlayer.mediaUrl);
        assertTrue(screen.player.getCurrentPosition() < position);
    }

    @Test
    public void ePlayersPlaysAsePlayer() throws Exception {
        // The subclass launched by name plays like ePlayer itself.
        screen = Robolectric.buildActivity(ePlayers.class, play("/a.wav")).setup().get();
        playing();
    }

    @Test
    public void serverRowsSortByNumberElseByText() {
        List<HashMap<String, Object>> rows = new ArrayList<>();
        // "9" and 10.0 both parse, so they compare by value: 9 before 10. Any pair with a "b"
        // value falls back to text: "10.0" and "9" sort before "b…", and "b10" comes before "b9"
        // because '1' sorts before '9'.
        for (Object value : new Object[]{"b10", 10.0, "b9", "9"}) {
            rows.add(new HashMap<>(Map.of("k", value)));
        }
        rows.sort(new ServerComparator("k"));
        assertEquals("[{k=9}, {k=10.0}, {k=b10}, {k=b9}]", rows.toString());
    }

    @Test
    public void headersSplitAtTheFirstEqualsAndKeepTheUserAgent() {
        // "R=a=b" splits at its first '=' into R and a=b, and "none" has no '=' and is skipped.
        // The lower-case user-agent is kept under its own spelling and still sets userAgent.
        assertEquals(Map.of("R", "a=b", "user-agent", "A"), HeaderParser.getInstance().parse(new String[]{"R=a=b", "none", "user-agent=A"}));
        assertEquals("A", HeaderParser.getInstance().userAgent);
        // Each parse starts by resetting userAgent, so an empty array leaves it "".
        HeaderParser.getInstance().parse(new String[]{});
        assertEquals("", HeaderParser.getInstance().userAgent);
    }

    @Test
    public void otherStreamTypeOfHlsIsTs() {
        // A .m3u8 url reads as HLS, so the other type to try is MPEG-TS.
        assertEquals("video/mp2t", OtherStreamType.of("http://h/live.m3u8"));
    }

    @Test
    public void adFilterBlocksListedHostsAndTheirSubdomainsOnly() {
        // The callback does nothing; this call only loads the host list.
        AdFilter.load(app, () -> {});
        assertTrue(AdFilter.isBlocked("http://doubleclick.net/a"));
        // The walk drops whole labels, notdoubleclick.net then net, so it never tests
        // doubleclick.net.
        assertFalse(AdFilter.isBlocked("http://notdoubleclick.net/a"));
        assertFalse(AdFilter.isBlocked("http://127.0.0.1/doubleclick.net"));
    }
}
