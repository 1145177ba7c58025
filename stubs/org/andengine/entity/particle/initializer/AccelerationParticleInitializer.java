// Stand-in for AndEngine GLES2's AccelerationParticleInitializer: gives each particle an acceleration (state only, no particles are simulated).
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class AccelerationParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
    private float mMinAccelerationX;
    private float mMaxAccelerationX;
    private float mMinAccelerationY;
    private float mMaxAccelerationY;

    public AccelerationParticleInitializer(final float pAccelerationX, final float pAccelerationY) {
        setAccelerationX(pAccelerationX, pAccelerationX);
        setAccelerationY(pAccelerationY, pAccelerationY);
    }

    public void setAccelerationX(final float pMinAccelerationX, final float pMaxAccelerationX) {
        mMinAccelerationX = pMinAccelerationX;
        mMaxAccelerationX = pMaxAccelerationX;
    }

    public void setAccelerationY(final float pMinAccelerationY, final float pMaxAccelerationY) {
        mMinAccelerationY = pMinAccelerationY;
        mMaxAccelerationY = pMaxAccelerationY;
    }
}
