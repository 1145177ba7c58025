// Stand-in for AndEngine GLES2's Scene: the root of an entity tree, with touch areas and a background.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

/**
 * Touches go to the areas from the last registered down to the first; like the engine, an area
 * takes part whenever it contains the point, hidden or detached alike, until it is unregistered.
 * With binding on action down, the area that took the DOWN gets the rest of the gesture.
 */
public class Scene extends Entity {
    private final List<ITouchArea> mTouchAreas = new ArrayList<>();
    private IBackground mBackground;
    private boolean mTouchAreaBindingOnActionDownEnabled;
    /**
     * One bound area serves every pointer, unlike AndEngine, which binds one area per pointer ID.
     */
    private ITouchArea mBoundTouchArea;

    public void registerTouchArea(final ITouchArea pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
        return mTouchAreas.remove(pTouchArea);
    }

    public void setBackground(final IBackground pBackground) {
        mBackground = pBackground;
    }

    public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
        mTouchAreaBindingOnActionDownEnabled = pEnabled;
        if (!pEnabled) {
            mBoundTouchArea = null;
        }
    }

    /** @return whether an area of this scene took the touch. */
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        final float x = pSceneTouchEvent.getX();
        final float y = pSceneTouchEvent.getY();
        if (pSceneTouchEvent.isActionDown()) {
            mBoundTouchArea = null;
        } else if (mBoundTouchArea != null) {
            final ITouchArea bound = mBoundTouchArea;
            if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
                mBoundTouchArea = null;
            }
            final float[] local = bound.convertSceneToLocalCoordinates(x, y);
            bound.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
            return true;
        }
        final ITouchArea[] areas = mTouchAreas.toArray(new ITouchArea[0]);
        for (int i = areas.length - 1; i >= 0; i--) {
            final ITouchArea area = areas[i];
            if (area.contains(x, y)) {
                final float[] local = area.convertSceneToLocalCoordinates(x, y);
                if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
                    if (mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
                        mBoundTouchArea = area;
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
