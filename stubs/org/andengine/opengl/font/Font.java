// Stand-in for AndEngine GLES2's Font: a typeface at a size and colour (state only, no glyphs).
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font implements IFont {
    private final FontManager mFontManager;
    private final Typeface mTypeface;
    private final float mSize;
    private final int mColor;
    private boolean mLoaded;

    Font(final FontManager pFontManager, final Typeface pTypeface, final float pSize, final int pColor) {
        mFontManager = pFontManager;
        mTypeface = pTypeface;
        mSize = pSize;
        mColor = pColor;
    }

    public void load() {
        mLoaded = true;
        mFontManager.onLoad(this);
    }

    public void unload() {
        mLoaded = false;
        mFontManager.onUnload(this);
    }

    /**
     * This returns the size here, while the engine measures the typeface.
     */
    @Override
    public float getLineHeight() {
        return mSize;
    }
}
