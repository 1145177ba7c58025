// Stand-in for AndEngine GLES2's Sound: a sound effect that counts its plays (no audio).
package org.andengine.audio.sound;

public class Sound {
    private final String mAssetPath;
    private int mPlayCount;

    Sound(final String pAssetPath) {
        mAssetPath = pAssetPath;
    }

    public void play() {
        mPlayCount++;
    }

    /** @return how often play() was called. */
    public int getPlayCount() {
        return mPlayCount;
    }

    /** @return the asset path, e.g. mfx/btn_click.wav. */
    @Override
    public String toString() {
        return mAssetPath;
    }
}
