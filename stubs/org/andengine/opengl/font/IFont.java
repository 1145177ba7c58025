// Stand-in for AndEngine GLES2's IFont: a font a Text is written in.
package org.andengine.opengl.font;

public interface IFont {
    /** @return the height of one line, taken as the font size. */
    float getLineHeight();
}
