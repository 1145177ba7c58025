// Stand-in for AndEngine GLES2's SpriteParticleSystem: a particle system of sprites showing one region (no particles).
package org.andengine.entity.particle;

import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Ignores the VertexBufferObjectManager, which AndEngine passes to each particle Sprite it builds.
 */
public class SpriteParticleSystem extends ParticleSystem<Sprite> {
    private final ITextureRegion mTextureRegion;

    public SpriteParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum,
            final int pParticlesMaximum, final ITextureRegion pTextureRegion,
            final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum);
        mTextureRegion = pTextureRegion;
    }
}
