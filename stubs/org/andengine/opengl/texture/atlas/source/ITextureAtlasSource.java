// Stand-in for AndEngine GLES2's ITextureAtlasSource: something placed into a texture atlas.
package org.andengine.opengl.texture.atlas.source;

public interface ITextureAtlasSource {
}
