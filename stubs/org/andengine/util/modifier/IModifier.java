// Stand-in for AndEngine GLES2's IModifier: something that changes an item over time.
package org.andengine.util.modifier;

public interface IModifier<T> {
    /** Advances the modifier by the given seconds of game time, applied to the item. */
    void onUpdate(float pSecondsElapsed, T pItem);

    /** Rewinds the modifier to its start, so it runs again. */
    void reset();

    boolean isFinished();
}
