// Stand-in for AndEngine GLES2's TextureRegion: an image's size and its asset path (no pixels).
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
    private final String mAssetPath;
    private final float mWidth;
    private final float mHeight;

    /** @param pAssetPath the asset the region was read from, e.g. gfx/title.png. */
    public TextureRegion(final String pAssetPath, final float pWidth, final float pHeight) {
        mAssetPath = pAssetPath;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override
    public float getWidth() {
        return mWidth;
    }

    @Override
    public float getHeight() {
        return mHeight;
    }

    /** @return the asset path, e.g. gfx/title.png. */
    @Override
    public String toString() {
        return mAssetPath;
    }
}
