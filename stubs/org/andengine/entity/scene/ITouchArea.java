// Stand-in for AndEngine GLES2's ITouchArea: an area of a scene that can take touches.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
    /** @return whether the point, in scene coordinates, lies inside the area. */
    boolean contains(float pX, float pY);

    /** @return the point, given in scene coordinates, in the area's own coordinates. */
    float[] convertSceneToLocalCoordinates(float pX, float pY);

    /** @return true when the area took the touch; false passes it on to the next area below. */
    boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
