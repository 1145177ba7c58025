// Stand-in for AndEngine GLES2's BlendFunctionParticleInitializer: sets each particle's GL blend function (state only, no particles are simulated).
package org.andengine.entity.particle.initializer;

import org.andengine.entity.shape.IShape;

public class BlendFunctionParticleInitializer<T extends IShape> implements IParticleInitializer<T> {
    private final int mSourceBlendFunction;
    private final int mDestinationBlendFunction;

    public BlendFunctionParticleInitializer(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
        mSourceBlendFunction = pSourceBlendFunction;
        mDestinationBlendFunction = pDestinationBlendFunction;
    }
}
