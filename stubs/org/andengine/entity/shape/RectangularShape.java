// Stand-in for AndEngine GLES2's RectangularShape: a shape with a width and height, scaled about its centre by default.
package org.andengine.entity.shape;

/**
 * collidesWith gives false for any shape that is not a RectangularShape, unlike AndEngine, which
 * also tests a Line against the rectangle's edges.
 */
public abstract class RectangularShape extends Shape {
    protected float mWidth;
    protected float mHeight;

    protected RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY);
        mWidth = pWidth;
        mHeight = pHeight;
        setScaleCenter(pWidth / 2, pHeight / 2);
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    /** The bounds in the coordinates of the topmost ancestor, as {minX, minY, maxX, maxY}. */
    private float[] getSceneBounds() {
        final float[] t = getLocalToRootTransform();
        final float x0 = t[1], x1 = t[0] * mWidth + t[1];
        final float y0 = t[3], y1 = t[2] * mHeight + t[3];
        return new float[] {Math.min(x0, x1), Math.min(y0, y1), Math.max(x0, x1), Math.max(y0, y1)};
    }

    @Override
    public boolean contains(final float pX, final float pY) {
        final float[] b = getSceneBounds();
        return pX >= b[0] && pX <= b[2] && pY >= b[1] && pY <= b[3];
    }

    @Override
    public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
        final float[] t = getLocalToRootTransform();
        return new float[] {t[0] == 0 ? 0 : (pX - t[1]) / t[0], t[2] == 0 ? 0 : (pY - t[3]) / t[2]};
    }

    @Override
    public boolean collidesWith(final IShape pOtherShape) {
        if (!(pOtherShape instanceof RectangularShape)) {
            return false;
        }
        final float[] a = getSceneBounds();
        final float[] b = ((RectangularShape) pOtherShape).getSceneBounds();
        return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
    }
}
