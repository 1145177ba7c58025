// Stand-in for AndEngine GLES2's IEaseFunction: maps elapsed time to eased progress.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
    /** @return the eased progress, 0 at the start and 1 at the end of pDuration. */
    float getPercentage(float pSecondsElapsed, float pDuration);
}
