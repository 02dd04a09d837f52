/*
 * Playback event callbacks; seek and buffer events also carry a long position.
 */
package app.feature.main;

public interface PlaybackListener {
    void onStart();
    void onStop();
    void onPause();
    void onSeek(long position);
    void onResume();
    void onBuffer(long position);
}
