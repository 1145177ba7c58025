// Stand-in for AndEngine GLES2's ExpireParticleInitializer: ends each particle after a lifetime (state only, no particles are simulated).
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.initializer.IParticleInitializer;

public class ExpireParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
    private final float mLifeTime;

    public ExpireParticleInitializer(final float pLifeTime) {
        mLifeTime = pLifeTime;
    }
}
