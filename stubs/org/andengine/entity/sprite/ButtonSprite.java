// Stand-in for AndEngine GLES2's ButtonSprite: takes touches and shows tile 1 while pressed, tile 0 otherwise.
package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends TiledSprite {
    private static final int TILE_NORMAL = 0;
    private static final int TILE_PRESSED = 1;

    public ButtonSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
            final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    /** @return true: a button always takes the touch. */
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // Unlike the engine's ButtonSprite, there is no disabled state or click listener here.
        if (pSceneTouchEvent.isActionDown()) {
            setCurrentTileIndex(TILE_PRESSED);
        } else if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
            setCurrentTileIndex(TILE_NORMAL);
        }
        return true;
    }
}
