// Stand-in for AndEngine GLES2's IParticleEmitter: where a particle system emits from.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
}
