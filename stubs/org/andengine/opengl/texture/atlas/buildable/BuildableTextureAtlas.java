// Stand-in for AndEngine GLES2's BuildableTextureAtlas: an atlas whose sources are placed by build(...).
package org.andengine.opengl.texture.atlas.buildable;

import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

/**
 * build(...) accepts a builder typed with either the wrapped atlas type or the buildable atlas
 * itself, since the game's code uses both forms.
 */
public class BuildableTextureAtlas<S extends ITextureAtlasSource, T extends ITextureAtlas<S>> implements ITextureAtlas<S> {
    private final T mTextureAtlas;
    private boolean mBuilt;

    protected BuildableTextureAtlas(final T pTextureAtlas) {
        mTextureAtlas = pTextureAtlas;
    }

    /**
     * This packs nothing and never throws, while the engine throws when the sources don't fit.
     */
    public void build(final ITextureAtlasBuilder<S, ? extends ITextureAtlas<S>> pTextureAtlasBuilder)
            throws TextureAtlasBuilderException {
        mBuilt = true;
    }

    @Override
    public void load() {
        mTextureAtlas.load();
    }

    @Override
    public void unload() {
        mTextureAtlas.unload();
    }
}
