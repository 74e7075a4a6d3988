/* Stand-in for the shrunk name of Player and its nested types; hands on to ExoPlayer's Player.Listener. */
package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

public interface mg0 {

    /* Player.Commands, the player of onEvents and Player.PositionInfo: parameter types only. */
    final class a {}
    final class b {}
    final class d {}

    /** Player.Listener: hands the callbacks that ePlayer uses on under their shrunk names. */
    interface c extends Player.Listener {
        @Override
        default void onPlaybackStateChanged(int playbackState) {
            O(playbackState);
        }

        @Override
        default void onTracksChanged(Tracks tracks) {
            X(new gv0(tracks));
        }

        @Override
        default void onPlayerError(PlaybackException error) {
            V(new ig0(error));
        }

        default void O(int playbackState) {}
        default void X(gv0 tracks) {}
        default void V(ig0 error) {}
        default void H(k4 audioAttributes) {}
        default void f() {}
        default void e(ty0 videoSize) {}
        default void M(float volume) {}
        default void C(b player) {}
        default void f0(int reason) {}
        default void F(d oldPosition, d newPosition, int reason) {}
        default void m0(boolean playWhenReady, int playbackState) {}
        default void B(int state) {}
        default void h0() {}
        default void a(boolean shuffleModeEnabled) {}
        default void Y(ig0 error) {}
        default void S(boolean shuffleModeEnabled) {}
        default void K(boolean isLoading) {}
        default void D(boolean enabled) {}
        default void E(int mode) {}
        default void a0(int volume, boolean muted) {}
        default void m(ze cueGroup) {}
        default void l(Metadata metadata) {}
        default void b0(boolean playWhenReady, int reason) {}
        default void c0(u90 playbackParameters) {}
        default void e0(hu0 timeline, int reason) {}
        default void j0(kg0 parameters) {}
        default void k0(a info) {}
        default void q(List cues) {}
        default void n0(s90 mediaItem, int reason) {}
        default void I(cv0 mediaMetadata) {}
        default void o0(int playbackState, int reason) {}
        default void l0(bk deviceInfo) {}
        default void q0(boolean muted) {}
    }
}
