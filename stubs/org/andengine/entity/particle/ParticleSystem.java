// Stand-in for AndEngine GLES2's ParticleSystem: holds its emitter, rates, initializers and modifiers; no particles are simulated.
package org.andengine.entity.particle;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;

/**
 * Initializers and modifiers are only stored, never applied; AndEngine applies initializers to
 * each spawned particle and modifiers on every update.
 */
public class ParticleSystem<T extends IEntity> extends Entity {
    private final IParticleEmitter mParticleEmitter;
    private final float mRateMinimum;
    private final float mRateMaximum;
    private final int mParticlesMaximum;
    private final List<IParticleInitializer<T>> mParticleInitializers = new ArrayList<>();
    private final List<IParticleModifier<T>> mParticleModifiers = new ArrayList<>();

    protected ParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum,
            final int pParticlesMaximum) {
        super(0, 0);
        mParticleEmitter = pParticleEmitter;
        mRateMinimum = pRateMinimum;
        mRateMaximum = pRateMaximum;
        mParticlesMaximum = pParticlesMaximum;
    }

    public void addParticleInitializer(final IParticleInitializer<T> pParticleInitializer) {
        mParticleInitializers.add(pParticleInitializer);
    }

    public void addParticleModifier(final IParticleModifier<T> pParticleModifier) {
        mParticleModifiers.add(pParticleModifier);
    }
}
