// Stand-in for AndEngine GLES2's IParticleInitializer: sets a particle up when it is emitted (state only here).
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public interface IParticleInitializer<T extends IEntity> {
}
