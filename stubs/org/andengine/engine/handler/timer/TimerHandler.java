// Stand-in for AndEngine GLES2's TimerHandler: calls back each time its interval of game time has passed.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * A repeating timer calls back once per whole interval passed, carrying the remainder, so one
 * long update may call back several times; a one-shot timer calls back once until reset().
 */
public class TimerHandler implements IUpdateHandler {
    /** Seconds short of the interval that still count as passed, so float sums of ticks fire on time. */
    private static final float TOLERANCE = 1e-4f;
    private final float mTimerSeconds;
    private final boolean mAutoReset;
    private final ITimerCallback mTimerCallback;
    private float mSecondsElapsed;
    private boolean mCallbackTriggered;

    public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
        mTimerSeconds = pTimerSeconds;
        mAutoReset = pAutoReset;
        mTimerCallback = pTimerCallback;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (mAutoReset) {
            mSecondsElapsed += pSecondsElapsed;
            if (mTimerSeconds <= TOLERANCE) {
                mSecondsElapsed = 0;
                mTimerCallback.onTimePassed(this);
                return;
            }
            // The tolerance is the stub's own. AndEngine's TimerHandler calls back only once the
            // full interval has passed.
            while (mSecondsElapsed >= mTimerSeconds - TOLERANCE) {
                mSecondsElapsed -= mTimerSeconds;
                mTimerCallback.onTimePassed(this);
            }
        } else if (!mCallbackTriggered) {
            mSecondsElapsed += pSecondsElapsed;
            if (mSecondsElapsed >= mTimerSeconds - TOLERANCE) {
                mCallbackTriggered = true;
                mTimerCallback.onTimePassed(this);
            }
        }
    }

    @Override
    public void reset() {
        mSecondsElapsed = 0;
        mCallbackTriggered = false;
    }
}
