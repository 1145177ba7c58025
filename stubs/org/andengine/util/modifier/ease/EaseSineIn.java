// Stand-in for AndEngine GLES2's EaseSineIn: sine ease-in, 1 - cos(p*pi/2).
package org.andengine.util.modifier.ease;

public class EaseSineIn implements IEaseFunction {
    private static final EaseSineIn INSTANCE = new EaseSineIn();

    private EaseSineIn() {
    }

    public static EaseSineIn getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        final float p = pSecondsElapsed / pDuration;
        return 1 - (float) Math.cos(p * Math.PI / 2);
    }
}
