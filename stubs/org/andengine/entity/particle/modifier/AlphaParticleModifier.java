// Stand-in for AndEngine GLES2's AlphaParticleModifier: fades particles over part of their life (state only, no particles are simulated).
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class AlphaParticleModifier<T extends IEntity> implements IParticleModifier<T> {
    private final float mFromTime;
    private final float mToTime;
    private final float mFromAlpha;
    private final float mToAlpha;
    private final IEaseFunction mEaseFunction;

    public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha,
            final float pToAlpha, final IEaseFunction pEaseFunction) {
        mFromTime = pFromTime;
        mToTime = pToTime;
        mFromAlpha = pFromAlpha;
        mToAlpha = pToAlpha;
        mEaseFunction = pEaseFunction;
    }
}
