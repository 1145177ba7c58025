// Stand-in for AndEngine GLES2's BaseDurationModifier: runs for a fixed duration through an ease function.
package org.andengine.util.modifier;

import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class BaseDurationModifier<T> extends BaseModifier<T> {
    /** Seconds short of the duration that still count as its end, so float sums of ticks end on time. */
    private static final float END_TOLERANCE = 1e-4f;
    private final float mDuration;
    private final IEaseFunction mEaseFunction;
    private float mSecondsElapsed;

    /** @param pEaseFunction the curve of the run, or null for linear. */
    protected BaseDurationModifier(final float pDuration, final IEaseFunction pEaseFunction) {
        mDuration = pDuration;
        mEaseFunction = pEaseFunction;
    }

    /** Applies the value at the given eased progress, 0 at the start and 1 at the end. */
    protected abstract void onSetValue(T pItem, float pPercentage);

    @Override
    public void onUpdate(final float pSecondsElapsed, final T pItem) {
        if (mFinished) {
            return;
        }
        // Time past the end is dropped, while the engine's onUpdate returns the seconds it used.
        mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
        if (mSecondsElapsed >= mDuration - END_TOLERANCE) {
            mSecondsElapsed = mDuration;
            onSetValue(pItem, 1);
            mFinished = true;
            onModifierFinished(pItem);
        } else {
            final float linear = mSecondsElapsed / mDuration;
            onSetValue(pItem, mEaseFunction == null ? linear : mEaseFunction.getPercentage(mSecondsElapsed, mDuration));
        }
    }

    @Override
    public void reset() {
        mSecondsElapsed = 0;
        mFinished = false;
    }
}
