// Stand-in for AndEngine GLES2's IEntityModifier: a modifier applied to an entity on each update.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {
}
