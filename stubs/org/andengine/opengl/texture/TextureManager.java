// Stand-in for AndEngine GLES2's TextureManager: keeps the textures that are loaded.
package org.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

public class TextureManager {
    private final List<Texture> mTexturesLoaded = new ArrayList<>();

    void onLoad(final Texture pTexture) {
        if (!mTexturesLoaded.contains(pTexture)) {
            mTexturesLoaded.add(pTexture);
        }
    }

    void onUnload(final Texture pTexture) {
        mTexturesLoaded.remove(pTexture);
    }
}
