// Stand-in for AndEngine GLES2's IBitmapTextureAtlasSource: a bitmap placed into a bitmap atlas.
package org.andengine.opengl.texture.atlas.bitmap.source;

import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

public interface IBitmapTextureAtlasSource extends ITextureAtlasSource {
}
