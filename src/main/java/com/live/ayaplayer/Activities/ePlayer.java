/*
 * Plays a stream picked from the launch intent, either in ExoPlayer or, when a parsed request
 * header asks for it, in an embedded WebView. loadIntentData turns the intent into a server list
 * or a single URL, buildServerButtons shows one selectable row per server, and selectServer,
 * playMedia, releasePlayer and startPlayer then tear down and rebuild the player for the chosen
 * entry. The static mediaUrl, sources and mediaUserAgent fields, the saved position fields and the
 * track selection parameters carry what to play, and where, across each rebuild and lifecycle
 * change. On a playback error the listener first retries the same URL with a MIME type supplied by
 * OtherStreamType, then moves to the next server, wrapping to the first. A player already running
 * in PlayerHolder is taken over instead of being built anew.
 */
package com.live.ayaplayer.Activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.common.base.Ascii;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.live.ayaplayer.R;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AdFilter;
import unnamed.ControlClickListener;
import unnamed.HeaderParser;
import unnamed.HideControllerTask;
import unnamed.LoadWebPlayerTask;
import unnamed.OtherStreamType;
import unnamed.PlayerHolder;
import unnamed.RepeatingTask;
import unnamed.SaveStateTask;
import unnamed.ScreenOrientation;
import unnamed.ServerClickListener;
import unnamed.ServerComparator;
import unnamed.ShowControllerClickListener;
import unnamed.TrackChooser;
import unnamed.UiHelper;
import unnamed.VolumeKeys;
import unnamed.WebPlayerSetup;
import unnamed.df;
import unnamed.qz0;
import unnamed.sh;

public class ePlayer extends AppCompatActivity {

    // Saved instance state keys
    public static final String KEY_PLAYER_STATE = qz0.e(new byte[]{}, new byte[]{});
    public static final String KEY_WINDOW_INDEX = qz0.e(new byte[]{}, new byte[]{});
    public static final String KEY_POSITION_MS = qz0.e(new byte[]{}, new byte[]{});
    public static final String KEY_PLAY_WHEN_READY = qz0.e(new byte[]{}, new byte[]{});

    /**
     * Null between releasePlayer and the next startPlayer, so every method that touches it checks
     * for null first.
     */
    public ExoPlayer player;
    public WebView webPlayer;
    /**
     * Read back from the player before each release and applied to the next one, so track choices
     * survive a server switch or restart.
     */
    public TrackSelectionParameters trackSelectionParameters;
    /**
     * Last Tracks object seen by the listener; compared by identity to skip repeated callbacks.
     */
    public Tracks tracks;
    public DefaultTrackSelector trackSelector;

    public LinearLayout topBar,serverContainer, basicControls;
    public RelativeLayout playerParent;

    public TextView decodeTypeText;

    public VolumeKeys volumeKeys;

    public ImageButton showControlsButton, settingsButton, subtitleButton, fullscreenButton, ratioButton, castButton, pipButton, backButton;
    public ProgressBar progressBar;

    /**
     * Static, so these outlive a single activity instance and are shared by any instance in the
     * process; selectServer and buildServerButtons overwrite them before each play.
     */
    public static String[] sources=new String[]{};
    public static String mediaUserAgent="",mediaUrl="";

    public UiHelper uiHelper;
    /**
     * Index in this array equals the button's tag and the entry's position in serverList; it stays
     * empty while there are fewer than two servers.
     */
    public TextView[] serverButtons=new TextView[]{};

    /**
     * Synchronized because the WebView client reads and writes it from its request callbacks; maps
     * each URL to the AdFilter verdict computed for it.
     */
    public final Map cacheResults=Collections.synchronizedMap(new HashMap());
    /**
     * savedPosition is in milliseconds and overrides the restored position when positive;
     * pendingServerIndex of -1 means no server handed over from PlayerHolder is waiting to be
     * selected.
     */
    public int savedPosition=0,selectedServerIndex=0,pendingServerIndex=-1, windowIndex=0;
    public long positionMs=0L;
    public StyledPlayerView playerView;
    /**
     * triedFallback makes startPlayer force a MIME type on the next media item; together with
     * triedNextServer it drives the retry order in onPlayerError. While skipRelease is set,
     * onPause and onStop leave the player running.
     */
    public boolean playWhenReady=false,triedFallback=false, triedNextServer=false,stateFlag=false,skipRelease=false;

    /**
     * Default request properties for every HTTP request of the next player built; filled by
     * HeaderParser from sources.
     */
    public HashMap requestHeaders=new HashMap();
    /**
     * Each entry is a map parsed from JSON; buildServerButtons and selectServer read the URL, the
     * header sources and the label from it.
     */
    public ArrayList<HashMap<String,Object>> serverList=new ArrayList<>();

    public qz0 exitHelper;
    public AlertDialog dialog;
    /**
     * Runs the controller hide task and the repeating save loop on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Either adopts the player stored in PlayerHolder or builds a new one for mediaUrl, then
     * attaches it to the view, restores position and prepares it. Any exception is shown as a
     * toast rather than thrown.
     */
    public final void startPlayer(){
        try {

            // Cleared so the next onPause/onStop release the player again.
            skipRelease = false;
            UiHelper.installCookieManager();

            // Both the window manager and its view must be present before the view can be removed;
            // the references are then dropped so this runs once.
            if (PlayerHolder.getInstance().windowManager!=null && PlayerHolder.getInstance().window!= null) {
                PlayerHolder.getInstance().windowManager.removeView(PlayerHolder.getInstance().window);
                PlayerHolder.getInstance().windowManager = null;
                PlayerHolder.getInstance().window = null;
            }

            // Takes over the running player with its selector, parameters, sources and agent
            // instead of creating a new one.
            if (PlayerHolder.getInstance().player != null) {

                sources = PlayerHolder.getInstance().sources;
                mediaUserAgent = PlayerHolder.getInstance().userAgent;
                trackSelector = PlayerHolder.getInstance().trackSelector;
                trackSelectionParameters = PlayerHolder.getInstance().trackSelectionParameters;

                serverList = PlayerHolder.getInstance().serverList;
                // Only a single-URL session needs mediaUrl from the holder; with a list,
                // selectServer derives it from the entry.
                if(serverList == null || serverList.size() < 1){
                    mediaUrl = PlayerHolder.getInstance().mediaUrl;
                }

                // Remembered so selectServer highlights the server the handed-over player was
                // playing, not the first one.
                pendingServerIndex = PlayerHolder.getInstance().serverIndex;
                
                player = PlayerHolder.getInstance().player;
                selectedServerIndex = pendingServerIndex;
                
                // The holder's references are cleared so the same player is not handed to another
                // instance.
                PlayerHolder holder = PlayerHolder.getInstance();
                holder.player = null;
                holder.serverList = null;
                holder.serverIndex = 0;
                holder.trackSelectionParameters = null;
                holder.trackSelector = null;
                holder.window = null;
                holder.windowManager = null;
                
                buildServerButtons(selectedServerIndex);
            } else {

                // Fresh player: user agent, headers and bandwidth estimates are set up from this
                // activity's state.
                trackSelector = new DefaultTrackSelector(ePlayer.this);

                // An empty agent falls back to the one HeaderParser last parsed, then to
                // UiHelper's default.
                if(mediaUserAgent == null || mediaUserAgent.equals("")){
                    mediaUserAgent = HeaderParser.getInstance().userAgent;
                }

                String userAgent=(mediaUserAgent!=null && !mediaUserAgent.equals(""))? mediaUserAgent : UiHelper.defaultUserAgent();

                DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
                httpDataSourceFactory.setUserAgent(userAgent);
                // Lets redirects cross between http and https.
                httpDataSourceFactory.setAllowCrossProtocolRedirects(true);
                // Headers parsed from sources go out on every request this player makes.
                httpDataSourceFactory.setDefaultRequestProperties(requestHeaders);

                DefaultDataSource.Factory dataSource=new DefaultDataSource.Factory(ePlayer.this, httpDataSourceFactory);

                DefaultMediaSourceFactory mediaSource=new DefaultMediaSourceFactory(dataSource,new DefaultExtractorsFactory());

                ExoPlayer.Builder playerBuilder=new ExoPlayer.Builder(ePlayer.this);
                playerBuilder.setMediaSourceFactory(mediaSource);
                DefaultRenderersFactory renderersFactory = UiHelper.renderersFactory(ePlayer.this);
                playerBuilder.setRenderersFactory(renderersFactory);
                // true makes the player handle audio focus itself.
                playerBuilder.setAudioAttributes(AudioAttributes.DEFAULT, true);
                // Keeps CPU and Wi-Fi locks held while streaming.
                playerBuilder.setWakeMode(C.WAKE_MODE_NETWORK);
                // Seek-back button jumps 15 s.
                playerBuilder.setSeekBackIncrementMs(15000L);

                // Bandwidth meter seeded with initial bitrate estimates for the network's country
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                String countryCode;
                // The network country is used when available, else the locale's country, e.g. an
                // empty network ISO on a tablet without SIM uses the locale.
                if (telephonyManager == null || TextUtils.isEmpty(countryCode = telephonyManager.getNetworkCountryIso())) {
                    countryCode = Locale.getDefault().getCountry();
                }
                // Entry 0 selects the Wi-Fi estimate, 1 to 5 the 2G, 3G, 4G, 5G NSA and 5G SA
                // estimates, as the lines below read them.
                int[] countryGroups = sh.j(Ascii.toUpperCase(countryCode));
                HashMap initialBitrates = new HashMap<>(8);
                initialBitrates.put(C.NETWORK_TYPE_UNKNOWN, DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATE);
                initialBitrates.put(C.NETWORK_TYPE_WIFI, DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI.get(countryGroups[0]));
                initialBitrates.put(C.NETWORK_TYPE_2G, DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_2G.get(countryGroups[1]));
                initialBitrates.put(C.NETWORK_TYPE_3G, DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_3G.get(countryGroups[2]));
                initialBitrates.put(C.NETWORK_TYPE_4G, DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_4G.get(countryGroups[3]));
                initialBitrates.put(C.NETWORK_TYPE_5G_NSA, DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_5G_NSA.get(countryGroups[4]));
                initialBitrates.put(C.NETWORK_TYPE_5G_SA, DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_5G_SA.get(countryGroups[5]));
                // Ethernet reuses the Wi-Fi estimate for the same country group.
                initialBitrates.put(C.NETWORK_TYPE_ETHERNET, DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI.get(countryGroups[0]));
                sh bandwidthMeter = new sh(getApplicationContext(), initialBitrates, DefaultBandwidthMeter.DEFAULT_SLIDING_WINDOW_MAX_WEIGHT, Clock.DEFAULT, true, null);

                playerBuilder.setBandwidthMeter(bandwidthMeter.meter);

                player=playerBuilder.build();

                // mediaUrl is the static field set by loadIntentData or selectServer.
                MediaItem mediaItem=MediaItem.fromUri(mediaUrl);

                // Second attempt after an error: the URL is retried with the MIME type
                // OtherStreamType derives for it instead of the extractor guessing.
                if(triedFallback){
                    MediaItem.Builder mediaItemBuilder = mediaItem.buildUpon();
                    mediaItemBuilder.setMimeType(OtherStreamType.of(mediaUrl));
                    mediaItem = mediaItemBuilder.build();
                }

                player.setMediaItem(mediaItem);
            }

            // Pauses when audio output becomes noisy, such as headphones being unplugged.
            player.setHandleAudioBecomingNoisy(true);
            player.setTrackSelectionParameters(trackSelectionParameters);
            player.addListener(new PlayerEventListener());
            player.addAnalyticsListener(new EventLogger());
            playerView.setPlayer(player);
            playerView.setKeepScreenOn(true);
            // Playback starts as soon as it is ready, regardless of the restored playWhenReady
            // flag.
            player.setPlayWhenReady(true);
            // This runs before the seek below, so windowIndex and positionMs now hold the values
            // read from the player just attached.
            savePlayerState();

            // Unset only while windowIndex still equals C.INDEX_UNSET, as set for a fresh start in
            // onCreate and onNewIntent.
            boolean haveStartPosition = windowIndex != C.INDEX_UNSET;
            if (haveStartPosition) {
                player.seekTo(windowIndex, positionMs);
            }
            // Applied after the window seek, so a position captured in onPause/onStop wins, e.g.
            // 42000 after stopping at 42 s.
            if(savedPosition > 0){
                player.seekTo(savedPosition);
            }

            updateSettingsButton();
            // Seeks are issued before prepare so loading begins at the target position.
            player.prepare();

            // Ensures the holder does not keep a second reference to the player now owned here.
            PlayerHolder.getInstance().player = null;

        } catch (Exception e) {
            uiHelper.toast(e.getMessage());
        }
    }

    /**
     * Reads the launch intent into serverList or into mediaUrl, sources and mediaUserAgent, then
     * starts playback through buildServerButtons. Called from onStart or onResume, so it runs
     * again each time the activity becomes visible with no player.
     */
    public final void loadIntentData(){
        decodeTypeText.setText(qz0.e(new byte[]{}, new byte[]{}));
        Intent thisIntent=getIntent();
        // First branch: a JSON server list; unreadable or null JSON becomes an empty list, which
        // makes buildServerButtons play mediaUrl directly.
        if(thisIntent.hasExtra(qz0.e(new byte[]{}, new byte[]{}))){
            try {
                serverList=new Gson().fromJson(thisIntent.getStringExtra(qz0.e(new byte[]{}, new byte[]{})), new ServerListTypeToken().getType());
            } catch (Exception e) {
                serverList=new ArrayList<>();
            }
            if(serverList==null){
                serverList=new ArrayList<>();
            }

            try {
                // Sorting is skipped for an empty list; a comparator failure leaves the list in
                // its parsed order.
                if(serverList.size()>0) {
                    Collections.sort(serverList, new ServerComparator(KEY_POSITION_MS));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(thisIntent.hasExtra(qz0.e(new byte[]{}, new byte[]{}))){
            safedk_Context_startActivity(this, new Intent(ePlayer.this, ePlayers.class).putExtra(qz0.e(new byte[]{}, new byte[]{}),thisIntent.getStringExtra(qz0.e(new byte[]{}, new byte[]{}))));
            finish();
            return;
        }
        else {
            // Third branch: a single stream from the intent data URI, with optional header sources
            // and user agent.
            selectedServerIndex=0;
            mediaUrl=(getIntent().getData() != null)?getIntent().getData().toString():"";
            if(getIntent().hasExtra(qz0.e(new byte[]{}, new byte[]{}))){
                // Headers are parsed here at once, and playMedia parses the same sources again
                // before playing.
                sources=getIntent().getStringArrayExtra(qz0.e(new byte[]{}, new byte[]{}));
                requestHeaders=HeaderParser.getInstance().parse(sources);
            }

            if(getIntent().hasExtra(qz0.e(new byte[]{}, new byte[]{}))){
                mediaUserAgent=getIntent().getStringExtra(qz0.e(new byte[]{}, new byte[]{}));
            }
        }

        // Reached for the list and single-URL cases; it resets the server row and starts playback.
        buildServerButtons(selectedServerIndex);
    }
    /**
     * Client for the web player that drops ad requests and shows the progress bar while a page
     * loads.
     */
    public final class PlayerWebViewClient extends WebViewClient {

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Defers to the default, letting the WebView follow the link itself.
            return super.shouldOverrideUrlLoading(webView,url);
        }

        // Blocks requests flagged as ads; results are cached per URL
        @Override
        public final WebResourceResponse shouldInterceptRequest(WebView webView, String url) {

            // AdFilter is asked at most once per URL while the cache holds it; later requests read
            // the cached verdict.
            boolean hasAd;
            if(!cacheResults.containsKey(url)){
                hasAd=AdFilter.isBlocked(url);
                cacheResults.put(url,hasAd);
            }
            else{
                hasAd=Boolean.TRUE.equals(cacheResults.get(url));
            }

            // These substring checks apply on every request and are not cached with the filter
            // verdict.
            hasAd = url.contains(qz0.e(new byte[]{}, new byte[]{})) || hasAd || url.contains(qz0.e(new byte[]{}, new byte[]{})) || url.contains(qz0.e(new byte[]{}, new byte[]{}));
            // An empty response stops the request; super lets the WebView load it normally.
            return hasAd ? AdFilter.emptyResponse() : super.shouldInterceptRequest(webView, url);
        }

        @Override
        public final void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Hidden again once the page finishes, pairing with onPageStarted.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Reacts to player state, track and error callbacks; only state, track and error events do
     * work, the other overrides are empty.
     */
    public final class PlayerEventListener implements Player.Listener {

        // status - buffering or ready
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // Track availability can change with state, so the settings button is rechecked here
            // too.
            updateSettingsButton();
            savePlayerState();
            // Spinner shows only while buffering; ready, idle and ended all hide it.
            progressBar.setVisibility((Player.STATE_BUFFERING == playbackState) ? View.VISIBLE : View.GONE);
        }

        // on tracks change ... track type : video/audio/subtitle/etc
        @Override
        public void onTracksChanged(@NonNull Tracks currentTracks) {

            updateSettingsButton();

            // Same Tracks instance as last time means nothing new to report.
            if (currentTracks == tracks) {
                return;
            }

            // Warns when a video or audio track exists but no decoder supports it; a stream
            // without that type shows nothing.
            if (currentTracks.containsType(C.TRACK_TYPE_VIDEO) && !currentTracks.isTypeSupported(C.TRACK_TYPE_VIDEO)) {
                uiHelper.toast(getString(R.string.error_unsupported_video));
            }
            if (currentTracks.containsType(C.TRACK_TYPE_AUDIO) && !currentTracks.isTypeSupported(C.TRACK_TYPE_AUDIO)) {
                uiHelper.toast(getString(R.string.error_unsupported_audio));
            }
            // Stored so the identity check above skips a repeat of this same instance.
            tracks = currentTracks;
        }

        @Override public void onAudioAttributesChanged(@NonNull AudioAttributes audioAttributes) {}
        @Override public void onRenderedFirstFrame() {}
        @Override public void onVideoSizeChanged(@NonNull VideoSize videoSize) {}
        @Override public void onVolumeChanged(float volume) {}
        @Override public void onAvailableCommandsChanged(@NonNull Player.Commands availableCommands) {}
        @Override public void onPositionDiscontinuity(int reason) {}
        @Override public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {}
        @Override public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}
        @Override public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}

        @Override public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

        // Playback error: fall back to another decode mode first, then to the next server
        @Override public void onPlayerError(@NonNull PlaybackException error)
        {
            // A live stream that fell behind its window is restarted at the live edge without
            // counting as a failure.
            if(error.errorCode==PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW){
                player.seekToDefaultPosition();
                player.prepare();
                return;
            }

            // First failure: switch on the MIME type fallback and replay the current server
            // through buildServerButtons.
            if((!triedFallback && !triedNextServer)){
                triedFallback=true;
                decodeTypeText.setText(qz0.e(new byte[]{}, new byte[]{}));
                buildServerButtons(selectedServerIndex);
                return;
            }

            // Second failure with at least two servers shown moves on; with one server or a plain
            // URL serverButtons is empty and this is skipped.
            if(serverList!=null &&
                serverButtons!=null &&
                serverList.size()>0 &&
                serverButtons.length > 0
            ){
                // Advances with wrap-around, e.g. with 3 buttons index 2 becomes 3, which exceeds
                // 2, so it resets to 0.
                selectedServerIndex++;
                decodeTypeText.setText(qz0.e(new byte[]{}, new byte[]{}));
                // Both flags reset so the next server gets its own fallback attempt before being
                // skipped.
                triedNextServer=triedFallback=false;
                selectedServerIndex=(selectedServerIndex > serverButtons.length - 1)?0:selectedServerIndex;
                selectServer(serverButtons[selectedServerIndex]);

                return;
            }


            // No retry left: the spinner is hidden and the failed player is left as is.
            progressBar.setVisibility(View.GONE);
            updateSettingsButton();
        }
        @Override public void onPlayerErrorChanged(PlaybackException error) {}
        @Override public void onIsPlayingChanged(boolean isPlaying) {}
        @Override public void onIsLoadingChanged(boolean isLoading) {}
        @Override public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}
        @Override public void onRepeatModeChanged(int repeatMode) {}
        @Override public void onDeviceVolumeChanged(int volume, boolean muted) {}
        @Override public void onCues(@NonNull CueGroup cueGroup) {}
        @Override public void onMetadata(@NonNull Metadata metadata) {}
        @Override public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
        @Override public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {}
        @Override public void onTimelineChanged(@NonNull Timeline timeline, int reason) {}
        @Override public void onPlaylistMetadataChanged(@NonNull MediaMetadata mediaMetadata) {}
        @Override public void onMediaMetadataChanged(@NonNull MediaMetadata mediaMetadata) {}
        @Override public void onCues(@NonNull List<Cue> cues) {}
        @Override public void onMediaItemTransition(MediaItem mediaItem, int reason) {}
        @Override public void onTrackSelectionParametersChanged(@NonNull TrackSelectionParameters parameters) {}
        @Override public void onSurfaceSizeChanged(int width, int height) {}
        @Override public void onDeviceInfoChanged(@NonNull DeviceInfo deviceInfo) {}
        @Override public void onLoadingChanged(boolean isLoading) {}
    }

    /**
     * Wires the controller buttons, the top bar's visibility and system bar hiding, then
     * configures the web player. Must run after the views are looked up in onCreate.
     */
    public final void setupControls(){

        // Hides the controller after 5 s if nothing else shows it.
        mainHandler.postDelayed(new HideControllerTask(ePlayer.this), 5000);
        // All seven buttons share one ControlClickListener; showControlsButton is overridden
        // below.
        for (ImageButton btn : new ImageButton[]{settingsButton,ratioButton,fullscreenButton,pipButton,castButton,backButton,showControlsButton}) {
            UiHelper.setPadding(btn,0,0);
            btn.setOnClickListener(new ControlClickListener(ePlayer.this));
        }
        // The subtitle button gets padding but no listener here.
        UiHelper.setPadding(subtitleButton,0,0);
        // The top bar follows the controller's visibility, and the system bars are hidden again on
        // each change.
        playerView.setControllerVisibilityListener((StyledPlayerView.ControllerVisibilityListener) visibility -> {

            if (visibility == View.VISIBLE) {
                topBar.setVisibility(View.VISIBLE);
            } else {
                topBar.setVisibility(View.GONE);
                // Focus moves to the show-controls button so it is not left on a hidden view.
                showControlsButton.requestFocus();
            }

            // Lets the video draw into the display cutout area on API 28+.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            // API 30+ hides bars through the insets controller; older versions use the deprecated
            // flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                final WindowInsetsController insetsController = getWindow().getInsetsController();
                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.statusBars());
                    insetsController.hide(WindowInsets.Type.navigationBars());
                }
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        });
        // Replaces the ControlClickListener set in the loop above for this button.
        showControlsButton.setOnClickListener(new ShowControllerClickListener(ePlayer.this));

        // Web player configuration runs last, once all controls are wired.
        new WebPlayerSetup(ePlayer.this).apply();
    }

    /**
     * Rebuilds the server row and starts playback; index chooses the initially selected server and
     * is clamped to a valid range.
     */
    public final void buildServerButtons(int index){

        // The spinner shows until the player or page reports progress.
        progressBar.setVisibility(View.VISIBLE);
        serverContainer.removeAllViews();
        if(serverList==null){
            serverList=new ArrayList<>();
        }

        // No list: plays whatever mediaUrl and sources already hold.
        if(serverList.size() < 1){
            playMedia();
            return;
        }
        else if(serverList.size()==1){
            HashMap<String,Object> item=serverList.get(0);
            mediaUrl=(item.containsKey(qz0.e(new byte[]{}, new byte[]{})))?item.get(qz0.e(new byte[]{}, new byte[]{})).toString():"";
            // The sources string is split into the array HeaderParser reads.
            sources=(item.containsKey(qz0.e(new byte[]{}, new byte[]{})))?
                    item.get(qz0.e(new byte[]{}, new byte[]{})).toString().split(qz0.e(new byte[]{}, new byte[]{})):new String[]{};
            selectedServerIndex=0;
            playMedia();
            return;
        }

        // Two or more servers: one row each, tagged with its list position.
        serverButtons=new TextView[serverList.size()];
        selectedServerIndex=index;
        int tIndex=0;
        for (HashMap item:serverList) {

            // Inflated without a parent, then added to serverContainer below.
            View inflatedView =getLayoutInflater().inflate(R.layout.player_servers, null);
            TextView textEntry=inflatedView.findViewById(R.id.server_btn);
            textEntry.setText(UiHelper.orEmpty(item.get(qz0.e(new byte[]{}, new byte[]{}))).toString());
            // Lets clicks on the whole row reach the text button.
            UiHelper.forwardClick(textEntry,inflatedView);
            textEntry.setTextColor(Color.BLACK);
            // The tag is how selectServer maps a button back to its serverList entry.
            textEntry.setTag(tIndex);

            serverButtons[tIndex]=textEntry;
            textEntry.setOnClickListener(new ServerClickListener(ePlayer.this,textEntry));

            serverContainer.addView(inflatedView);
            tIndex++;
        }

        // An out-of-range index falls back to 0, e.g. index 5 with 3 servers selects the first and
        // stores 0.
        selectServer(serverButtons[(selectedServerIndex < serverButtons.length && selectedServerIndex > -1)?selectedServerIndex:(selectedServerIndex=0)]);
    }

    /**
     * Parses headers from sources and picks the player: a matching header value loads the page in
     * the WebView, otherwise the current player is released and a new ExoPlayer started.
     */
    public final void playMedia(){

        // mediaUserAgent is taken from the same parse, replacing whatever selectServer cleared.
        requestHeaders=HeaderParser.getInstance().parse(sources);
        mediaUserAgent=HeaderParser.getInstance().userAgent;

        // Only when that header is present and equals the expected value, ignoring case, does
        // playback go through the WebView.
        if(requestHeaders !=null && requestHeaders.containsKey(qz0.e(new byte[]{}, new byte[]{})) && UiHelper.orEmpty(requestHeaders.get(qz0.e(new byte[]{}, new byte[]{}))).toString().equalsIgnoreCase(qz0.e(new byte[]{}, new byte[]{}))){
            playerView.setVisibility(View.GONE);
            webPlayer.setVisibility(View.VISIBLE);

            // The web player page loads after AdFilter finishes loading, via LoadWebPlayerTask.
            AdFilter.load(this,new LoadWebPlayerTask(ePlayer.this));
            return;
        }
        else{
            playerView.setVisibility(View.VISIBLE);
            webPlayer.setVisibility(View.GONE);
        }


        // Release first so startPlayer never leaks the previous instance.
        releasePlayer();
        startPlayer();
    }

    /**
     * Track settings are offered only when a player, a selector and video tracks exist; otherwise
     * the button is disabled and greyed.
     */
    public final void updateSettingsButton(){
        settingsButton.setEnabled(player!=null && trackSelector!=null && TrackChooser.hasVideoTracks(player));
        if (settingsButton.isEnabled()) {
            settingsButton.clearColorFilter();
        } else {
            settingsButton.setColorFilter(Color.GRAY);
        }
    }

    /**
     * Captures parameters and position before stopping, so the next startPlayer can restore them;
     * does nothing without a player.
     */
    public final void releasePlayer() {
        if (player != null) {
            trackSelectionParameters=player.getTrackSelectionParameters();
            savePlayerState();
            player.stop();
            player.release();
            player = null;
            // Detaches the view from the released player.
            playerView.setPlayer(null);
        }
    }

    /**
     * Copies the player's play flag, item index and position into the fields used by
     * onSaveInstanceState.
     */
    public final void savePlayerState() {
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            windowIndex = player.getCurrentMediaItemIndex();
            // Clamped at zero so a negative position is never stored.
            positionMs = Math.max(0L, player.getContentPosition());
        }
    }

    /**
     * Highlights the chosen server button, loads its URL and header sources, and plays it. A null
     * button only resets the highlights.
     */
    public final void selectServer(TextView tv){

        progressBar.setVisibility(View.VISIBLE);
        // Any running player is released before switching.
        releasePlayer();

        // Every button is first reset to the unselected style.
        if(serverButtons!=null && serverButtons.length > 0){
            for (TextView btv:serverButtons) {
                if(btv==null){
                    continue;
                }
                UiHelper.setRoundBackground(btv,360,-710235478);
            }
        }

        if(tv==null){
            return;
        }

        // A server handed over from PlayerHolder replaces the clicked button once; the index is
        // then cleared so later clicks are not redirected.
        if(pendingServerIndex > -1){
            for (TextView btv:serverButtons) {
                if(btv!=null && btv.getTag()!=null && (int)btv.getTag()==pendingServerIndex){
                    tv=btv;
                }
            }
            pendingServerIndex=-1;
        }

        UiHelper.setRoundBackground(tv,360,3,-14963713,-14963713);
        tv.requestFocus();
        // The tag gives the serverList position used below and by the next-server retry.
        selectedServerIndex=(int) tv.getTag();
        // Cleared so the agent comes only from the new server's headers in playMedia.
        mediaUserAgent="";
        // Separate try blocks let the sources be read even if the URL lookup fails, keeping the
        // previous value on failure.
        try {
            mediaUrl=UiHelper.orEmpty(serverList.get(selectedServerIndex).get(qz0.e(new byte[]{}, new byte[]{}))).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {sources=UiHelper.orEmpty(serverList.get(selectedServerIndex).get(qz0.e(new byte[]{}, new byte[]{}))).toString().split(qz0.e(new byte[]{}, new byte[]{}));} catch (Exception e) {e.printStackTrace();}

        playMedia();
    }

    // Returns whether overlays may be drawn; otherwise opens the permission screen
    public final boolean checkOverlayPermission(){
        // Below API 23 overlay permission is not a runtime permission, so true is returned
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                try {
                    safedk_Context_startActivity(this, new Intent(qz0.e(new byte[]{}, new byte[]{}), Uri.parse(qz0.e(new byte[]{}, new byte[]{}) + getPackageName())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // false after opening the settings screen; the caller must check again once the
                // user returns.
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Inflates the layout, looks up the views, restores or initialises playback state, wires the
     * controls and starts the repeating save loop. Every failure is only logged, leaving later
     * fields possibly unset.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiHelper=new UiHelper(ePlayer.this);

        try {

            // The layout must be set before any findViewById below.
            setContentView(R.layout.player_view);

            volumeKeys=new VolumeKeys(ePlayer.this);
            exitHelper = qz0.a(ePlayer.this);
            FirebaseApp.initializeApp(ePlayer.this);
            dialog=new AlertDialog.Builder(ePlayer.this).create();

            playerParent=findViewById(R.id.player_parent);
            playerView = findViewById(R.id.player_view);
            progressBar = findViewById(R.id.progress_bar);
            webPlayer = findViewById(R.id.web_player);
            topBar=findViewById(R.id.playerview_top_bar);
            // These are looked up inside the top bar and the controller layout rather than the
            // whole window.
            decodeTypeText=topBar.findViewById(R.id.decode_type);
            serverContainer=topBar.findViewById(R.id.player_servers);
            backButton=topBar.findViewById(R.id.player_back);
            basicControls=playerView.findViewById(R.id.exo_basic_controls);

            fullscreenButton=basicControls.findViewById(R.id.playercontroller_fullscreen);
            ratioButton=basicControls.findViewById(R.id.playercontroller_ratio);
            pipButton=basicControls.findViewById(R.id.playercontroller_pip);
            castButton=basicControls.findViewById(R.id.playercontroller_cast);
            settingsButton=basicControls.findViewById(R.id.playercontroller_settings);

            ImageButton exoSettingsButton=basicControls.findViewById(R.id.exo_settings);
            showControlsButton=findViewById(R.id.show_controls);
            subtitleButton=findViewById(R.id.exo_subtitle);

            // The play/pause button is optional; its absence is only logged.
            try {
                ImageButton playPauseButton=playerView.findViewById(R.id.exo_play_pause);
                UiHelper.setPadding(playPauseButton,0,0);
            }
            catch (Exception e){
                e.printStackTrace();
            }

            uiHelper.setBlackBackground(playerParent);

            // Full-screen immersive mode is applied at creation and again in onResume.
            getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
            );
            try {
                if (savedInstanceState != null) {
                    // The hidden keys all read as "", so the player's own bundle may be missing
                    Bundle playerHoldState = savedInstanceState.getBundle(KEY_PLAYER_STATE);
                    trackSelectionParameters = TrackSelectionParameters.fromBundle(playerHoldState == null ? Bundle.EMPTY : playerHoldState);
                    playWhenReady = savedInstanceState.getBoolean(KEY_PLAY_WHEN_READY);
                    windowIndex = savedInstanceState.getInt(KEY_WINDOW_INDEX);
                    positionMs = savedInstanceState.getLong(KEY_POSITION_MS);
                } else {
                    trackSelectionParameters=new TrackSelectionParameters.Builder(ePlayer.this).build();
                    playWhenReady=true;
                    // Fresh start: unset index and time tell startPlayer there is no position to
                    // restore.
                    windowIndex=C.INDEX_UNSET;
                    positionMs=C.TIME_UNSET;
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // Needs every view looked up above.
            setupControls();

            // Repeating SaveStateTask loop driven by mainHandler.
            RepeatingTask saveLoop = new RepeatingTask();
            saveLoop.init(ePlayer.this,mainHandler,new SaveStateTask(ePlayer.this));
            mainHandler.post(saveLoop);

            ScreenOrientation.setLandscape(ePlayer.this);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Resets playback state for a new intent; onResume then sees a null player and reloads from
     * the intent stored here.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        releasePlayer();
        selectedServerIndex = 0;
        playWhenReady = true;
        windowIndex = C.INDEX_UNSET;
        positionMs = C.TIME_UNSET;
        savedPosition = 0;
        // loadIntentData reads getIntent, so the new intent must replace the old one.
        setIntent(intent);
    }

    /**
     * Above API 23 playback is set up in onStart, matching release in onStop, so video keeps
     * running when visible but paused.
     */
    @Override
    public final void onStart() {
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            loadIntentData();
            if (playerView != null) {
                View surfaceView = playerView.getVideoSurfaceView();
                if (surfaceView instanceof GLSurfaceView) {
                    ((GLSurfaceView) surfaceView).onResume();
                }
            }
        }
        // super is called after the setup here, not before it.
        super.onStart();

    }

    /**
     * Records the position and, up to API 23, releases the player here since onStop may come late
     * there.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // Taken on every API level, so onResume and startPlayer can resume from it.
        savedPosition = player != null ? (int) player.getCurrentPosition() : 0;
        // skipRelease keeps the player alive across this pause.
        if (Util.SDK_INT <= Build.VERSION_CODES.M && !skipRelease) {
            if (playerView != null) {
                View surfaceView = playerView.getVideoSurfaceView();
                if (surfaceView instanceof GLSurfaceView) {
                    ((GLSurfaceView) surfaceView).onPause();
                }
            }
            releasePlayer();
        }
    }

    /**
     * Up to API 23, or whenever no player exists, such as after onNewIntent, the intent is
     * reloaded here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Above API 23 with a player already built in onStart, nothing is reloaded.
        if (Util.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            loadIntentData();
            if (playerView != null) {
                View surfaceView = playerView.getVideoSurfaceView();
                if (surfaceView instanceof GLSurfaceView) {
                    ((GLSurfaceView) surfaceView).onResume();
                }
            }
        }
        // Immersive flags are reapplied because returning to the activity can bring the system
        // bars back.
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
        );
    }

    /**
     * Runs exitHelper's step before releasing the player and closing.
     */
    @Override
    public final void onBackPressed() {
        exitHelper.l();
        releasePlayer();
        finish();
    }

    /**
     * Every finish also runs df.a with this activity.
     */
    @Override
    public final void finish(){
        super.finish();
        df.a(ePlayer.this,qz0.e(new byte[]{}, new byte[]{}));
    }

    /**
     * Saves the position and releases unless skipRelease is set or no player exists.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (player != null && !skipRelease) {
            savedPosition=(int) player.getCurrentPosition();
            releasePlayer();
        }
    }

    /**
     * Stores track parameters, play flag, item index and position under the KEY_ constants read
     * back in onCreate.
     */
    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if(player!=null){
            trackSelectionParameters=player.getTrackSelectionParameters();
        }
        // Refreshes the fields from a live player; with none, the last saved values are written.
        savePlayerState();

        outState.putBundle(KEY_PLAYER_STATE,trackSelectionParameters.toBundle());
        outState.putBoolean(KEY_PLAY_WHEN_READY,playWhenReady);
        outState.putInt(KEY_WINDOW_INDEX,windowIndex);
        outState.putLong(KEY_POSITION_MS, positionMs);
    }

    /**
     * Picture-in-picture hides the controller; leaving it shows it again.
     */
    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        if (isInPictureInPictureMode) {
            playerView.hideController();
        } else {
            playerView.showController();
        }
    }

    /**
     * Logs the call and starts the activity; a null intent is ignored.
     */
    public static void safedk_Context_startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);

    }

}
