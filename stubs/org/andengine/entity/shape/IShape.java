// Stand-in for AndEngine GLES2's IShape: an entity with an area that can collide with others.
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;

public interface IShape extends IEntity {
    /** @return whether the two shapes' axis-aligned bounds in scene coordinates overlap. */
    boolean collidesWith(IShape pOtherShape);
}
