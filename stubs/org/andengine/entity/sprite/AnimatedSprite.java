// Stand-in for AndEngine GLES2's AnimatedSprite: steps through tiles by game time.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * animate(...) shows the first frame at once; a looping animation runs until replaced, a
 * non-looping one stops on its last frame, after which isAnimationRunning() is false.
 */
public class AnimatedSprite extends TiledSprite {
    private long[] mFrameDurations;
    private long mAnimationDuration;
    private int mFirstTile;
    private boolean mLoop;
    private boolean mAnimationRunning;
    private double mElapsedMillis;

    public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
            final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    /** Animates all tiles of the region, each for pFrameDurationEach milliseconds. */
    public void animate(final long pFrameDurationEach, final boolean pLoop) {
        final long[] durations = new long[getTiledTextureRegion().getTileCount()];
        Arrays.fill(durations, pFrameDurationEach);
        animate(durations, 0, durations.length - 1, pLoop);
    }

    /** Animates tiles pFirstTileIndex to pLastTileIndex, one duration in milliseconds per tile. */
    public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
        if (pFrameDurations.length != pLastTileIndex - pFirstTileIndex + 1) {
            throw new IllegalArgumentException("pFrameDurations must have one entry per tile from "
                    + pFirstTileIndex + " to " + pLastTileIndex);
        }
        mFrameDurations = pFrameDurations.clone();
        mAnimationDuration = Arrays.stream(mFrameDurations).sum();
        mFirstTile = pFirstTileIndex;
        mLoop = pLoop;
        mElapsedMillis = 0;
        if (mAnimationDuration <= 0) {
            // Nothing to step through: a looping one rests on its first frame, a single run is over.
            setCurrentTileIndex(pLoop ? pFirstTileIndex : pLastTileIndex);
            mAnimationRunning = false;
        } else {
            setCurrentTileIndex(pFirstTileIndex);
            mAnimationRunning = true;
        }
    }

    public boolean isAnimationRunning() {
        return mAnimationRunning;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        if (mAnimationRunning) {
            mElapsedMillis += pSecondsElapsed * 1000d;
            if (!mLoop && mElapsedMillis >= mAnimationDuration) {
                setCurrentTileIndex(mFirstTile + mFrameDurations.length - 1);
                mAnimationRunning = false;
            } else {
                final double t = mElapsedMillis % mAnimationDuration;
                int frame = 0;
                long frameEnd = mFrameDurations[0];
                while (t >= frameEnd && frame < mFrameDurations.length - 1) {
                    frame++;
                    frameEnd += mFrameDurations[frame];
                }
                setCurrentTileIndex(mFirstTile + frame);
            }
        }
        super.onManagedUpdate(pSecondsElapsed);
    }
}
