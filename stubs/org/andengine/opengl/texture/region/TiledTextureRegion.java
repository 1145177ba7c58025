// Stand-in for AndEngine GLES2's TiledTextureRegion: an image cut into columns and rows of equal tiles.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion {
    private final String mAssetPath;
    private final float mTileWidth;
    private final float mTileHeight;
    private final int mTileCount;

    /** @param pAssetPath the asset the tiles were read from, e.g. gfx/plane_2.png. */
    public TiledTextureRegion(final String pAssetPath, final float pTileWidth, final float pTileHeight, final int pTileCount) {
        mAssetPath = pAssetPath;
        mTileWidth = pTileWidth;
        mTileHeight = pTileHeight;
        mTileCount = pTileCount;
    }

    /** @return the width of one tile. */
    @Override
    public float getWidth() {
        return mTileWidth;
    }

    /** @return the height of one tile. */
    @Override
    public float getHeight() {
        return mTileHeight;
    }

    @Override
    public int getTileCount() {
        return mTileCount;
    }

    /** @return the asset path, e.g. gfx/plane_2.png. */
    @Override
    public String toString() {
        return mAssetPath;
    }
}
