// Stand-in for AndEngine GLES2's Background: a plain colour behind a scene (state only).
package org.andengine.entity.scene.background;

public class Background implements IBackground {
    private final float mRed;
    private final float mGreen;
    private final float mBlue;

    public Background(final float pRed, final float pGreen, final float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }
}
