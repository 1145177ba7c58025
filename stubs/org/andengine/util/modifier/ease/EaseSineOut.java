// Stand-in for AndEngine GLES2's EaseSineOut: sine ease-out, sin(p*pi/2).
package org.andengine.util.modifier.ease;

public class EaseSineOut implements IEaseFunction {
    private static final EaseSineOut INSTANCE = new EaseSineOut();

    private EaseSineOut() {
    }

    public static EaseSineOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        final float p = pSecondsElapsed / pDuration;
        return (float) Math.sin(p * Math.PI / 2);
    }
}
