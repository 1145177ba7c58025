// Stand-in for AndEngine GLES2's ITextureAtlasBuilder: packs the sources of a buildable atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

public interface ITextureAtlasBuilder<S extends ITextureAtlasSource, T extends ITextureAtlas<S>> {
    /** Thrown when the sources cannot be packed into the atlas. */
    class TextureAtlasBuilderException extends Exception {
        private static final long serialVersionUID = 1L;
    }
}
