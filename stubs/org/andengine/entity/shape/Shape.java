// Stand-in for AndEngine GLES2's Shape: an entity that can be a touch area; it never takes touches itself.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements IShape, ITouchArea {
    protected Shape(final float pX, final float pY) {
        super(pX, pY);
    }

    /** @return false, so the touch goes on to the next area below. */
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }
}
