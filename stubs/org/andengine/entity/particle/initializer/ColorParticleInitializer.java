// Stand-in for AndEngine GLES2's ColorParticleInitializer: gives each particle a colour (state only, no particles are simulated).
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class ColorParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
    private final float mRed;
    private final float mGreen;
    private final float mBlue;

    public ColorParticleInitializer(final float pRed, final float pGreen, final float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }
}
