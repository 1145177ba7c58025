// Stand-in for AndEngine GLES2's FontManager: keeps the fonts that were loaded.
package org.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
    private final List<Font> mFontsLoaded = new ArrayList<>();

    void onLoad(final Font pFont) {
        if (!mFontsLoaded.contains(pFont)) {
            mFontsLoaded.add(pFont);
        }
    }

    void onUnload(final Font pFont) {
        mFontsLoaded.remove(pFont);
    }
}
