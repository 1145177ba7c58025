// Stand-in for AndEngine GLES2's TextureOptions: filtering and blending of a texture (state only).
package org.andengine.opengl.texture;

public class TextureOptions {
    /** Used when an atlas is made without options. */
    public static final TextureOptions DEFAULT = new TextureOptions(false, false);
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true, true);

    private final boolean mBilinear;
    private final boolean mPreMultiplyAlpha;

    private TextureOptions(final boolean pBilinear, final boolean pPreMultiplyAlpha) {
        mBilinear = pBilinear;
        mPreMultiplyAlpha = pPreMultiplyAlpha;
    }
}
