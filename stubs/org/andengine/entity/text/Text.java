// Stand-in for AndEngine GLES2's Text: keeps its text; its size follows the text and the font size.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Every character is taken as 0.6 times the font size wide; the height is the font size per
 * line. Like the engine, a Text draws at most as many characters (white space aside) as the
 * text it was made with holds, spaces included; a longer text throws.
 */
public class Text extends RectangularShape {
    private static final float CHARACTER_WIDTH_PER_SIZE = 0.6f;
    private final IFont mFont;
    private final TextOptions mTextOptions;
    private final int mCharactersMaximum;
    private CharSequence mText;

    public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final TextOptions pTextOptions,
            final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0);
        mFont = pFont;
        mCharactersMaximum = pText.length();
        // The alignment is kept but never applied, while the engine shifts each line by it.
        mTextOptions = pTextOptions;
        setText(pText);
        setScaleCenter(mWidth / 2, mHeight / 2);
    }

    public CharSequence getText() {
        return mText;
    }

    public void setText(final CharSequence pText) {
        final int characters = pText.toString().replaceAll("\\s", "").length();
        if (characters > mCharactersMaximum) {
            throw new IllegalStateException("Out of characters: maximum " + mCharactersMaximum + ", required " + characters);
        }
        mText = pText;
        int longest = 0;
        final String[] lines = pText.toString().split("\n", -1);
        for (final String line : lines) {
            longest = Math.max(longest, line.length());
        }
        mWidth = longest * mFont.getLineHeight() * CHARACTER_WIDTH_PER_SIZE;
        mHeight = lines.length * mFont.getLineHeight();
    }
}
