// Stand-in for AndEngine GLES2's Texture: a texture's size, options and loaded state (no pixels).
package org.andengine.opengl.texture;

public abstract class Texture {
    private final TextureManager mTextureManager;
    private final int mWidth;
    private final int mHeight;
    private final TextureOptions mTextureOptions;
    private boolean mLoaded;

    protected Texture(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
        mTextureManager = pTextureManager;
        mWidth = pWidth;
        mHeight = pHeight;
        mTextureOptions = pTextureOptions;
    }

    /**
     * Only records the texture; AndEngine queues it for upload to the GPU.
     */
    public void load() {
        mLoaded = true;
        mTextureManager.onLoad(this);
    }

    public void unload() {
        mLoaded = false;
        mTextureManager.onUnload(this);
    }
}
