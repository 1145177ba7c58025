// Stand-in for AndEngine GLES2's HorizontalAlign: the horizontal alignment of a Text's lines.
package org.andengine.util;

public enum HorizontalAlign {
    LEFT, CENTER, RIGHT
}
