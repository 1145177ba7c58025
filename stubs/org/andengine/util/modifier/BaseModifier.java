// Stand-in for AndEngine GLES2's BaseModifier: the finished state and the end-of-run hook.
package org.andengine.util.modifier;

public abstract class BaseModifier<T> implements IModifier<T> {
    protected boolean mFinished;

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    /** Called once when the modifier reaches its end, after the final value is applied. */
    protected void onModifierFinished(final T pItem) {
    }
}
