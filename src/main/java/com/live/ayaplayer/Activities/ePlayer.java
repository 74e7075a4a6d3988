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

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.ui.StyledPlayerView;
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

import unnamed.ai_2;
import unnamed.ak;
import unnamed.an0;
import unnamed.av0;
import unnamed.bk;
import unnamed.by0;
import unnamed.ch;
import unnamed.cv0;
import unnamed.cy0;
import unnamed.df;
import unnamed.gj0;
import unnamed.go;
import unnamed.gv0;
import unnamed.hu0;
import unnamed.ig0;
import unnamed.in;
import unnamed.io;
import unnamed.ji;
import unnamed.jj;
import unnamed.jk;
import unnamed.jo;
import unnamed.k4;
import unnamed.kg0;
import unnamed.ko;
import unnamed.ma;
import unnamed.mg0;
import unnamed.n41;
import unnamed.qz0;
import unnamed.r41;
import unnamed.r6;
import unnamed.s90;
import unnamed.sh;
import unnamed.t21;
import unnamed.t3;
import unnamed.t51;
import unnamed.tx0;
import unnamed.ty0;
import unnamed.u90;
import unnamed.ui0;
import unnamed.vh;
import unnamed.w5;
import unnamed.wr0;
import unnamed.ws0;
import unnamed.x2;
import unnamed.xi;
import unnamed.xo;
import unnamed.ya;
import unnamed.z0;
import unnamed.ze;
import unnamed.ze0;
import unnamed.zz;

public class ePlayer extends AppCompatActivity {

    // Saved instance state keys
    public static final String KEY_PLAYER_STATE = qz0.e(new byte[]{}, new byte[]{});
    public static final String KEY_WINDOW_INDEX = qz0.e(new byte[]{}, new byte[]{});
    public static final String KEY_POSITION_MS = qz0.e(new byte[]{}, new byte[]{});
    public static final String KEY_PLAY_WHEN_READY = qz0.e(new byte[]{}, new byte[]{});

    public go player;
    public WebView webPlayer;
    public cv0 playlistMetadata;
    public gv0 tracks;
    public jj dataSourceFactory;

    public LinearLayout topBar,serverContainer, basicControls;
    public RelativeLayout playerParent;

    public TextView decodeTypeText;

    public r41 helper;

    public ImageButton showControlsButton, settingsButton, subtitleButton, fullscreenButton, ratioButton, castButton, pipButton, backButton;
    public ProgressBar progressBar;

    public static String[] sources=new String[]{};
    public static String mediaTitle="",mediaUrl="";

    public cy0 uiHelper;
    public TextView[] serverButtons=new TextView[]{};

    public final Map cacheResults=Collections.synchronizedMap(new HashMap());
    public int savedPosition=0,selectedServerIndex=0,pendingServerIndex=-1, windowIndex=0;
    public long positionMs=0L;
    public StyledPlayerView playerView;
    public boolean playWhenReady=false,triedFallback=false, triedNextServer=false,stateFlag=false,skipRelease=false;

    public HashMap requestHeaders=new HashMap();
    public ArrayList<HashMap<String,Object>> serverList=new ArrayList<>();

    public qz0 exitHelper;
    public AlertDialog dialog;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final void startPlayer(){
        try {

            skipRelease = false;
            cy0.a();

            if (an0.a().i!=null && an0.a().j!= null) {
                an0.a().i.removeView(an0.a().j);
                an0.a().i = null;
                an0.a().j = null;
            }

            if (an0.a().a != null) {

                sources = an0.a().d;
                mediaTitle = an0.a().e;
                dataSourceFactory = an0.a().f;
                playlistMetadata = an0.a().g;

                serverList = an0.a().h;
                if(serverList == null || serverList.size() < 1){
                    mediaUrl = an0.a().b;
                }

                pendingServerIndex = an0.a().c;
                
                player = an0.a().a;
                selectedServerIndex = pendingServerIndex;
                
                an0 holder = an0.a();
                holder.a = null;
                holder.h = null;
                holder.c = 0;
                holder.g = null;
                holder.f = null;
                holder.j = null;
                holder.i = null;
                
                buildServerButtons(selectedServerIndex);
            } else {

                dataSourceFactory = new jj(ePlayer.this);

                if(mediaTitle == null || mediaTitle.equals("")){
                    mediaTitle = ze0.b().c;
                }

                String userAgent=(mediaTitle!=null && !mediaTitle.equals(""))? mediaTitle : cy0.j();

                ji.a httpDataSourceFactory = new ji.a();
                httpDataSourceFactory.b = userAgent;
                httpDataSourceFactory.e = true;
                httpDataSourceFactory.b(requestHeaders);

                vh.a dataSource=new vh.a(ePlayer.this, httpDataSourceFactory);

                xi mediaSource=new xi(dataSource,new ai_2());

                go.b playerBuilder=new go.b(ePlayer.this);
                t3.q(!playerBuilder.r);
                playerBuilder.d = new jo(mediaSource);
                gj0 loadControl = cy0.g(ePlayer.this);
                t3.q(!playerBuilder.r);
                playerBuilder.c = new ko(loadControl);
                playerBuilder.a();
                playerBuilder.b();
                t3.q(!playerBuilder.r);
                playerBuilder.o = 15000L;

                // Bandwidth meter seeded with initial bitrate estimates for the network's country
                Context applicationContext = getApplicationContext();
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                String countryCode;
                if (telephonyManager == null || TextUtils.isEmpty(countryCode = telephonyManager.getNetworkCountryIso())) {
                    countryCode = Locale.getDefault().getCountry();
                }
                int[] countryGroups = sh.j(x2.k(countryCode));
                HashMap initialBitrates = new HashMap<>(8);
                initialBitrates.put(0, 1000000L);
                ui0 defaultBitrates = sh.n;
                initialBitrates.put(2, (Long) defaultBitrates.get(countryGroups[0]));
                initialBitrates.put(3, (Long) sh.o.get(countryGroups[1]));
                initialBitrates.put(4, (Long) sh.p.get(countryGroups[2]));
                initialBitrates.put(5, (Long) sh.q.get(countryGroups[3]));
                initialBitrates.put(10, (Long) sh.r.get(countryGroups[4]));
                initialBitrates.put(9, (Long) sh.s.get(countryGroups[5]));
                initialBitrates.put(7, (Long) defaultBitrates.get(countryGroups[0]));
                ws0 clock = ma.a;
                sh bandwidthMeter = new sh(applicationContext, initialBitrates, 2000, clock, true, null);

                t3.q(!playerBuilder.r);
                playerBuilder.f = new io(bandwidthMeter, 0);
                t3.q(!playerBuilder.r);
                playerBuilder.r = true;

                player=new xo(playerBuilder);

                s90 mediaItem=s90.b(mediaUrl);

                if(triedFallback){
                    s90.b mediaItemBuilder = mediaItem.a();
                    mediaItemBuilder.c = t51.a(mediaUrl);
                    mediaItem = mediaItemBuilder.a();
                }

                ((w5) player).b0(mediaItem);
            }

            ((xo) player).s0(true);
            ((xo) player).q(playlistMetadata);
            ((xo) player).j(new PlayerEventListener());
            ((xo) player).r.Z(new in());
            playerView.setPlayer(player);
            playerView.setKeepScreenOn(true);
            ((xo) player).u0(true);
            savePlayerState();

            boolean haveStartPosition = windowIndex != -1;
            if (haveStartPosition) {
                ((xo) player).g(windowIndex, positionMs);
            }
            if(savedPosition > 0){
                ((w5) player).X(savedPosition);
            }

            updateSettingsButton();
            ((xo) player).a();

            an0.a().a = null;//player

        } catch (Exception e) {
            uiHelper.s(e.getMessage());
        }
    }

    public final void loadIntentData(){
        decodeTypeText.setText(qz0.e(new byte[]{}, new byte[]{}));
        Intent thisIntent=getIntent();
        if(thisIntent.hasExtra(qz0.e(new byte[]{}, new byte[]{}))){
            try {
                serverList=(ArrayList) new Gson().fromJson(thisIntent.getStringExtra(qz0.e(new byte[]{}, new byte[]{})), new ServerListTypeToken().b);
            } catch (Exception e) {
                serverList=new ArrayList<>();
            }
            if(serverList==null){
                serverList=new ArrayList<>();
            }

            try {
                if(serverList.size()>0) {
                    Collections.sort(serverList, new by0(KEY_POSITION_MS));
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
            selectedServerIndex=0;
            mediaUrl=(getIntent().getData() != null)?getIntent().getData().toString():"";
            if(getIntent().hasExtra(qz0.e(new byte[]{}, new byte[]{}))){
                sources=getIntent().getStringArrayExtra(qz0.e(new byte[]{}, new byte[]{}));
                requestHeaders=ze0.b().a(sources);
            }

            if(getIntent().hasExtra(qz0.e(new byte[]{}, new byte[]{}))){
                mediaTitle=getIntent().getStringExtra(qz0.e(new byte[]{}, new byte[]{}));
            }
        }

        buildServerButtons(selectedServerIndex);
    }
    public final class PlayerWebViewClient extends WebViewClient {

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return super.shouldOverrideUrlLoading(webView,url);
        }

        // Blocks requests flagged as ads; results are cached per URL
        @Override
        public final WebResourceResponse shouldInterceptRequest(WebView webView, String url) {

            boolean hasAd;
            if(!cacheResults.containsKey(url)){
                hasAd=z0.d(url);
                cacheResults.put(url,hasAd);
            }
            else{
                hasAd=Boolean.TRUE.equals(cacheResults.get(url));
            }

            hasAd = url.contains(qz0.e(new byte[]{}, new byte[]{})) || hasAd || url.contains(qz0.e(new byte[]{}, new byte[]{})) || url.contains(qz0.e(new byte[]{}, new byte[]{}));
            return hasAd ? z0.b() : super.shouldInterceptRequest(webView, url);
        }

        @Override
        public final void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }
    }
    public final class PlayerEventListener implements mg0.c {

        // status - buffering or ready
        @Override
        public void O(int playbackState) {
            updateSettingsButton();
            savePlayerState();
            progressBar.setVisibility((2 == playbackState) ? View.VISIBLE : View.GONE);
        }

        // on tracks change ... track type : video/audio/subtitle/etc
        @Override
        public void X(@NonNull gv0 trackSelections) {

            updateSettingsButton();

            if (trackSelections == tracks) {
                return;
            }

            if (trackSelections.a(2) && !trackSelections.d(2)) {
                uiHelper.s(getString(R.string.error_unsupported_video));
            }
            if (trackSelections.a(1) && !trackSelections.d(1)) {
                uiHelper.s(getString(R.string.error_unsupported_audio));
            }
            tracks = trackSelections;
        }

        @Override public void H(k4 audioAttributes) {}
        @Override public void f() {}
        @Override public void e(@NonNull ty0 videoSize) {}
        @Override public void M(float volume) {}
        @Override public void C(mg0.b player) {}
        @Override public void f0(int reason) {}
        @Override public void F(mg0.d oldPosition, mg0.d newPosition, int reason) {}
        @Override public void m0(boolean playWhenReady, int playbackState) {}
        @Override public void B(int state) {}
        @Override public void h0() {}

        @Override public void a(boolean shuffleModeEnabled) {}

        // Playback error: fall back to another decode mode first, then to the next server
        @Override public void V(@NonNull ig0 error)
        {
            if(error.c==1002){
                ((w5) player).Y();
                ((xo) player).a();
                return;
            }

            if((!triedFallback && !triedNextServer)){
                triedFallback=true;
                decodeTypeText.setText(qz0.e(new byte[]{}, new byte[]{}));
                buildServerButtons(selectedServerIndex);
                return;
            }

            if(serverList!=null &&
                serverButtons!=null &&
                serverList.size()>0 &&
                serverButtons.length > 0
            ){
                selectedServerIndex++;
                decodeTypeText.setText(qz0.e(new byte[]{}, new byte[]{}));
                triedNextServer=triedFallback=false;
                selectedServerIndex=(selectedServerIndex > serverButtons.length - 1)?selectedServerIndex=0:selectedServerIndex;
                selectServer(serverButtons[selectedServerIndex]);

                return;
            }


            progressBar.setVisibility(View.GONE);
            updateSettingsButton();
        }
        @Override public void Y(ig0 error) {}
        @Override public void S(boolean shuffleModeEnabled) {}
        @Override public void K(boolean isLoading) {}
        @Override public void D(boolean enabled) {}
        @Override public void E(int mode) {}
        @Override public void a0(int volume, boolean muted) {}
        @Override public void m(ze cueGroup) {}
        @Override public void l(Metadata metadata) {}
        @Override public void b0(boolean playWhenReady, int reason) {}
        @Override public void c0(u90 playbackParameters) {}
        @Override public void e0(hu0 timeline, int reason) {}
        @Override public void j0(kg0 parameters) {}
        @Override public void k0(mg0.a info) {}
        @Override public void q(List cues) {}
        @Override public void n0(s90 mediaItem, int reason) {}
        @Override public void I(cv0 mediaMetadata) {}
        @Override public void o0(int playbackState, int reason) {}
        @Override public void l0(bk deviceInfo) {}
        @Override public void q0(boolean muted) {}
    }

    public final void setupControls(){

        mainHandler.postDelayed(new ya(ePlayer.this, 4), 5000);
        for (ImageButton btn : new ImageButton[]{settingsButton,ratioButton,fullscreenButton,pipButton,castButton,backButton,showControlsButton}) {
            cy0.e(btn,0,0);
            btn.setOnClickListener(new ak(ePlayer.this, 3));
        }
        cy0.e(subtitleButton,0,0);
        playerView.setControllerVisibilityListener((StyledPlayerView.ControllerVisibilityListener) visibility -> {

            if (visibility == View.VISIBLE) {
                topBar.setVisibility(View.VISIBLE);
            } else {
                topBar.setVisibility(View.GONE);
                showControlsButton.requestFocus();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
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
        showControlsButton.setOnClickListener(new wr0(ePlayer.this, 3));

        new jk(ePlayer.this).d();
    }

    public final void buildServerButtons(int index){

        progressBar.setVisibility(View.VISIBLE);
        serverContainer.removeAllViews();
        if(serverList==null){
            serverList=new ArrayList<>();
        }

        if(serverList.size() < 1){
            playMedia();
            return;
        }
        else if(serverList.size()==1){
            HashMap<String,Object> item=serverList.get(0);
            mediaUrl=(item.containsKey(qz0.e(new byte[]{}, new byte[]{})))?item.get(qz0.e(new byte[]{}, new byte[]{})).toString():"";
            sources=(item.containsKey(qz0.e(new byte[]{}, new byte[]{})))?
                    item.get(qz0.e(new byte[]{}, new byte[]{})).toString().split(qz0.e(new byte[]{}, new byte[]{})):new String[]{};
            selectedServerIndex=0;
            playMedia();
            return;
        }

        serverButtons=new TextView[serverList.size()];
        selectedServerIndex=index;
        int tIndex=0;
        for (HashMap item:serverList) {

            View inflatedView =getLayoutInflater().inflate(R.layout.player_servers, null);
            TextView textEntry=inflatedView.findViewById(R.id.server_btn);
            textEntry.setText(cy0.b(item.get(qz0.e(new byte[]{}, new byte[]{}))).toString());
            cy0.q(textEntry,inflatedView);
            textEntry.setTextColor(Color.BLACK);
            textEntry.setTag(tIndex);

            serverButtons[tIndex]=textEntry;
            textEntry.setOnClickListener(new n41(ePlayer.this,textEntry));

            serverContainer.addView(inflatedView);
            tIndex++;
        }

        selectServer(serverButtons[(selectedServerIndex < serverButtons.length && selectedServerIndex > -1)?selectedServerIndex:(selectedServerIndex=0)]);
    }

    public final void playMedia(){

        requestHeaders=ze0.b().a(sources);
        mediaTitle=ze0.b().c;

        if(requestHeaders !=null && requestHeaders.containsKey(qz0.e(new byte[]{}, new byte[]{})) && cy0.b(requestHeaders.get(qz0.e(new byte[]{}, new byte[]{}))).toString().equalsIgnoreCase(qz0.e(new byte[]{}, new byte[]{}))){
            playerView.setVisibility(View.GONE);
            webPlayer.setVisibility(View.VISIBLE);

            z0.c(this,new ch(ePlayer.this, 6));
            return;
        }
        else{
            playerView.setVisibility(View.VISIBLE);
            webPlayer.setVisibility(View.GONE);
        }


        releasePlayer();
        startPlayer();
    }

    public final void updateSettingsButton(){
        settingsButton.setEnabled(player!=null && dataSourceFactory!=null && av0.e(player));
        if (settingsButton.isEnabled()) {
            settingsButton.clearColorFilter();
        } else {
            settingsButton.setColorFilter(Color.GRAY);
        }
    }

    public final void releasePlayer() {
        if (player != null) {
            playlistMetadata=((xo) player).M();
            savePlayerState();
            ((xo) player).o0();
            ((xo) player).x0();
            player = null;
            playerView.setPlayer(null);
        }
    }

    public final void savePlayerState() {
        if (player != null) {
            playWhenReady = ((xo) player).h();
            windowIndex = ((xo) player).B();
            positionMs = Math.max(0L, ((xo) player).u());
        }
    }

    public final void selectServer(TextView tv){

        progressBar.setVisibility(View.VISIBLE);
        releasePlayer();

        if(serverButtons!=null && serverButtons.length > 0){
            for (TextView btv:serverButtons) {
                if(btv==null){
                    continue;
                }
                cy0.c(btv,360,-710235478);
            }
        }

        if(tv==null){
            return;
        }

        if(pendingServerIndex > -1){
            for (TextView btv:serverButtons) {
                if(btv!=null && btv.getTag()!=null && (int)btv.getTag()==pendingServerIndex){
                    tv=btv;
                }
            }
            pendingServerIndex=-1;
        }

        cy0.d(tv,360,3,-14963713,-14963713);
        tv.requestFocus();
        selectedServerIndex=(int) tv.getTag();
        mediaTitle="";
        try {
            mediaUrl=cy0.b(serverList.get(selectedServerIndex).get(qz0.e(new byte[]{}, new byte[]{}))).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {sources=cy0.b(serverList.get(selectedServerIndex).get(qz0.e(new byte[]{}, new byte[]{}))).toString().split(qz0.e(new byte[]{}, new byte[]{}));} catch (Exception e) {e.printStackTrace();}

        playMedia();
    }

    // Returns whether overlays may be drawn; otherwise opens the permission screen
    public final boolean checkOverlayPermission(){
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                try {
                    safedk_Context_startActivity(this, new Intent(qz0.e(new byte[]{}, new byte[]{}), Uri.parse(qz0.e(new byte[]{}, new byte[]{}) + getPackageName())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiHelper=new cy0(ePlayer.this);

        try {

            setContentView(R.layout.player_view);

            helper=new r41(ePlayer.this);
            exitHelper = qz0.a(ePlayer.this);
            FirebaseApp.initializeApp(ePlayer.this);
            dialog=new AlertDialog.Builder(ePlayer.this).create();

            playerParent=findViewById(R.id.player_parent);
            playerView = findViewById(R.id.player_view);
            progressBar = findViewById(R.id.progress_bar);
            webPlayer = findViewById(R.id.web_player);
            topBar=findViewById(R.id.playerview_top_bar);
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

            try {
                ImageButton playPauseButton=playerView.findViewById(R.id.exo_play_pause);
                cy0.e(playPauseButton,0,0);
            }
            catch (Exception e){
                e.printStackTrace();
            }

            uiHelper.o(playerParent);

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
                    Bundle playerHoldState = savedInstanceState.getBundle(KEY_PLAYER_STATE);
                    playlistMetadata = new cv0(new cv0.a(playerHoldState));
                    playWhenReady = savedInstanceState.getBoolean(KEY_PLAY_WHEN_READY);
                    windowIndex = savedInstanceState.getInt(KEY_WINDOW_INDEX);
                    positionMs = savedInstanceState.getLong(KEY_POSITION_MS);
                } else {
                    playlistMetadata=new cv0(new cv0.a(ePlayer.this));
                    playWhenReady=true;
                    windowIndex=-1;
                    positionMs=-9223372036854775807L;
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            setupControls();

            Handler handler = mainHandler;
            r6 gsl = new r6();
            gsl.a(ePlayer.this,handler,new t21(ePlayer.this, 8));
            handler.post(gsl);

            zz.h(ePlayer.this);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        releasePlayer();
        selectedServerIndex = 0;
        playWhenReady = true;
        windowIndex = -1;
        positionMs = -9223372036854775807L;
        savedPosition = 0;
        setIntent(intent);
    }

    @Override
    public final void onStart() {
        if (tx0.a > 23) {
            loadIntentData();
            if (playerView != null) {
                View surfaceView = playerView.getVideoSurfaceView();
                if (surfaceView instanceof GLSurfaceView) {
                    ((GLSurfaceView) surfaceView).onResume();
                }
            }
        }
        super.onStart();

    }

    @Override
    public final void onPause() {
        super.onPause();
        savedPosition = player != null ? (int) ((xo) player).getCurrentPosition() : 0;
        if (tx0.a <= 23 && !skipRelease) {
            if (playerView != null) {
                View surfaceView = playerView.getVideoSurfaceView();
                if (surfaceView instanceof GLSurfaceView) {
                    ((GLSurfaceView) surfaceView).onPause();
                }
            }
            releasePlayer();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (tx0.a <= 23 || player == null) {
            loadIntentData();
            if (playerView != null) {
                View surfaceView = playerView.getVideoSurfaceView();
                if (surfaceView instanceof GLSurfaceView) {
                    ((GLSurfaceView) surfaceView).onResume();
                }
            }
        }
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
        );
    }

    @Override
    public final void onBackPressed() {
        exitHelper.l();
        releasePlayer();
        finish();
    }

    @Override
    public final void finish(){
        super.finish();
        df.a(ePlayer.this,qz0.e(new byte[]{}, new byte[]{}));
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (player != null && !skipRelease) {
            savedPosition=(int) ((xo) player).getCurrentPosition();
            releasePlayer();
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if(player!=null){
            playlistMetadata=((xo) player).M();
        }
        savePlayerState();

        outState.putBundle(KEY_PLAYER_STATE,playlistMetadata.toBundle());
        outState.putBoolean(KEY_PLAY_WHEN_READY,playWhenReady);
        outState.putInt(KEY_WINDOW_INDEX,windowIndex);
        outState.putLong(KEY_POSITION_MS, positionMs);
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        if (isInPictureInPictureMode) {
            playerView.hideController();
        } else {
            playerView.showController();
        }
    }

    public static void safedk_Context_startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);

    }

}
