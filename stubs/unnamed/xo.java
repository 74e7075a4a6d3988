/* Stand-in for the shrunk name of ExoPlayerImpl; hands on to ExoPlayer. */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;

public class xo extends w5 implements go {
    final ExoPlayer player;
    /** The analytics collector. */
    public final xo r = this;

    public xo(go.b b) {
        super(b.builder.setRenderersFactory(b.c.get()).setMediaSourceFactory(b.d.get())
                .setBandwidthMeter(b.f.get()).setSeekBackIncrementMs(b.o).build());
        player = (ExoPlayer) getWrappedPlayer();
    }

    public void Z(in listener) {
        player.addAnalyticsListener(listener);
    }

    public void s0(boolean handleAudioBecomingNoisy) {
        player.setHandleAudioBecomingNoisy(handleAudioBecomingNoisy);
    }

    public void u0(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    public void q(cv0 parameters) {
        setTrackSelectionParameters(parameters);
    }

    public cv0 M() {
        return new cv0(new cv0.a(getTrackSelectionParameters().toBundle()));
    }

    public void j(mg0.c listener) {
        addListener(listener);
    }

    public void g(int mediaItemIndex, long positionMs) {
        seekTo(mediaItemIndex, positionMs);
    }

    public void a() {
        prepare();
    }

    public void o0() {
        stop();
    }

    public void x0() {
        release();
    }

    public boolean h() {
        return getPlayWhenReady();
    }

    public int B() {
        return getCurrentMediaItemIndex();
    }

    public long u() {
        return getContentPosition();
    }
}
