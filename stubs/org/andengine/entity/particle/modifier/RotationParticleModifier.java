// Stand-in for AndEngine GLES2's RotationParticleModifier: turns particles over part of their life (state only, no particles are simulated).
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class RotationParticleModifier<T extends IEntity> implements IParticleModifier<T> {
    private final float mFromTime;
    private final float mToTime;
    private final float mFromRotation;
    private final float mToRotation;

    public RotationParticleModifier(final float pFromTime, final float pToTime,
            final float pFromRotation, final float pToRotation) {
        mFromTime = pFromTime;
        mToTime = pToTime;
        mFromRotation = pFromRotation;
        mToRotation = pToRotation;
    }
}
