// Stand-in for AndEngine GLES2's FontFactory: makes fonts.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public final class FontFactory {
    private FontFactory() {
    }

    public static Font create(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth,
            final int pTextureHeight, final Typeface pTypeface, final float pSize, final int pColor) {
        // Unlike AndEngine, ignores the texture arguments.
        return new Font(pFontManager, pTypeface, pSize, pColor);
    }
}
