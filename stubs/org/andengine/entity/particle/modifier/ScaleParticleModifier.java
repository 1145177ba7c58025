// Stand-in for AndEngine GLES2's ScaleParticleModifier: scales particles over part of their life (state only, no particles are simulated).
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleParticleModifier<T extends IEntity> implements IParticleModifier<T> {
    private final float mFromTime;
    private final float mToTime;
    private final float mFromScale;
    private final float mToScale;
    private final IEaseFunction mEaseFunction;

    public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
        this(pFromTime, pToTime, pFromScale, pToScale, null);
    }

    public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale,
            final float pToScale, final IEaseFunction pEaseFunction) {
        mFromTime = pFromTime;
        mToTime = pToTime;
        mFromScale = pFromScale;
        mToScale = pToScale;
        mEaseFunction = pEaseFunction;
    }
}
