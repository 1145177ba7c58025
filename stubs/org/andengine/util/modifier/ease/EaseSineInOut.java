// Stand-in for AndEngine GLES2's EaseSineInOut: sine ease-in-out, (1 - cos(p*pi))/2.
package org.andengine.util.modifier.ease;

public class EaseSineInOut implements IEaseFunction {
    private static final EaseSineInOut INSTANCE = new EaseSineInOut();

    private EaseSineInOut() {
    }

    public static EaseSineInOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        final float p = pSecondsElapsed / pDuration;
        return (1 - (float) Math.cos(p * Math.PI)) / 2;
    }
}
