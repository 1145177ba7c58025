// Stand-in for AndEngine GLES2's Music: a music track's playing, looping and position state (no audio).
package org.andengine.audio.music;

public class Music {
    private final String mAssetPath;
    private boolean mPlaying;
    private boolean mLooping;
    private int mPosition;

    private final MusicManager mMusicManager;

    Music(final MusicManager pMusicManager, final String pAssetPath) {
        mMusicManager = pMusicManager;
        mAssetPath = pAssetPath;
    }

    /** Stops it and takes it from its manager. */
    public void release() {
        mPlaying = false;
        mMusicManager.remove(this);
    }

    public void play() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    /** Stops playing and goes back to the start. */
    public void stop() {
        mPlaying = false;
        mPosition = 0;
    }

    /** @param pMilliseconds the position to go on from. */
    public void seekTo(final int pMilliseconds) {
        mPosition = pMilliseconds;
    }

    public void setLooping(final boolean pLooping) {
        mLooping = pLooping;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** @return the asset path, e.g. mfx/title.mp3. */
    @Override
    public String toString() {
        return mAssetPath;
    }
}
