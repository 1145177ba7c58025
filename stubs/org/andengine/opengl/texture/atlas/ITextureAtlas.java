// Stand-in for AndEngine GLES2's ITextureAtlas: a texture that sources are placed into.
package org.andengine.opengl.texture.atlas;

import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

public interface ITextureAtlas<S extends ITextureAtlasSource> {
    void load();

    void unload();
}
