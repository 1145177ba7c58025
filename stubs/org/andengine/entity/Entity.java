// Stand-in for AndEngine GLES2's Entity: scene-tree state and updates, with no drawing.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

/**
 * Every IEntity is an Entity. Lists changed during an update (children, handlers, modifiers) are
 * walked over a copy, and an item removed meanwhile is skipped for the rest of that update.
 */
public class Entity implements IEntity {
    private float mX;
    private float mY;
    private float mRotation;
    private float mScaleX = 1;
    private float mScaleY = 1;
    private float mScaleCenterX;
    private float mScaleCenterY;
    private float mRed = 1;
    private float mGreen = 1;
    private float mBlue = 1;
    private float mAlpha = 1;
    private boolean mVisible = true;
    private boolean mDisposed;
    private int mZIndex;
    private Entity mParent;
    private final List<IEntity> mChildren = new ArrayList<>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final List<IEntityModifier> mEntityModifiers = new ArrayList<>();

    public Entity() {
    }

    public Entity(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    @Override
    public float getX() {
        return mX;
    }

    @Override
    public float getY() {
        return mY;
    }

    @Override
    public void setPosition(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    @Override
    public float getRotation() {
        return mRotation;
    }

    @Override
    public void setRotation(final float pRotation) {
        mRotation = pRotation;
    }

    @Override
    public float getScaleX() {
        return mScaleX;
    }

    @Override
    public float getScaleY() {
        return mScaleY;
    }

    @Override
    public void setScale(final float pScale) {
        mScaleX = pScale;
        mScaleY = pScale;
    }

    @Override
    public void setScaleX(final float pScaleX) {
        mScaleX = pScaleX;
    }

    @Override
    public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
        mScaleCenterX = pScaleCenterX;
        mScaleCenterY = pScaleCenterY;
    }

    @Override
    public void setScaleCenterX(final float pScaleCenterX) {
        mScaleCenterX = pScaleCenterX;
    }

    @Override
    public void setScaleCenterY(final float pScaleCenterY) {
        mScaleCenterY = pScaleCenterY;
    }

    @Override
    public float getRed() {
        return mRed;
    }

    @Override
    public float getGreen() {
        return mGreen;
    }

    @Override
    public float getBlue() {
        return mBlue;
    }

    @Override
    public float getAlpha() {
        return mAlpha;
    }

    @Override
    public void setColor(final float pRed, final float pGreen, final float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    @Override
    public void setAlpha(final float pAlpha) {
        mAlpha = pAlpha;
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }

    @Override
    public void setVisible(final boolean pVisible) {
        mVisible = pVisible;
    }

    @Override
    public int getZIndex() {
        return mZIndex;
    }

    @Override
    public void setZIndex(final int pZIndex) {
        mZIndex = pZIndex;
    }

    @Override
    public void sortChildren() {
        mChildren.sort(Comparator.comparingInt(IEntity::getZIndex));
    }

    @Override
    public IEntity getParent() {
        return mParent;
    }

    @Override
    public int getChildCount() {
        return mChildren.size();
    }

    @Override
    public IEntity getChildByIndex(final int pIndex) {
        return mChildren.get(pIndex);
    }

    @Override
    public void attachChild(final IEntity pEntity) {
        if (pEntity.getParent() != null) {
            throw new IllegalStateException("pEntity '" + pEntity.getClass().getName() + "' already has a parent: '"
                    + pEntity.getParent().getClass().getName() + "'");
        }
        mChildren.add(pEntity);
        ((Entity) pEntity).mParent = this;
    }

    @Override
    public boolean detachChild(final IEntity pEntity) {
        if (pEntity == null || !mChildren.remove(pEntity)) {
            return false;
        }
        ((Entity) pEntity).mParent = null;
        return true;
    }

    @Override
    public void detachChildren() {
        for (final IEntity child : mChildren) {
            ((Entity) child).mParent = null;
        }
        mChildren.clear();
    }

    @Override
    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    @Override
    public void registerEntityModifier(final IEntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    @Override
    public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier) {
        return mEntityModifiers.remove(pEntityModifier);
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        onManagedUpdate(pSecondsElapsed);
    }

    protected void onManagedUpdate(final float pSecondsElapsed) {
        // Finished modifiers stay registered here, unlike AndEngine, whose modifier list drops a
        // modifier once it is finished and set to unregister itself when finished.
        for (final IEntityModifier modifier : mEntityModifiers.toArray(new IEntityModifier[0])) {
            if (mEntityModifiers.contains(modifier)) {
                modifier.onUpdate(pSecondsElapsed, this);
            }
        }
        for (final IUpdateHandler handler : mUpdateHandlers.toArray(new IUpdateHandler[0])) {
            if (mUpdateHandlers.contains(handler)) {
                handler.onUpdate(pSecondsElapsed);
            }
        }
        for (final IEntity child : mChildren.toArray(new IEntity[0])) {
            if (child.getParent() == this) {
                child.onUpdate(pSecondsElapsed);
            }
        }
    }

    @Override
    public void dispose() {
        // A second call only sets the flag again, unlike AndEngine, which throws an
        // AlreadyDisposedException when an entity is disposed twice.
        mDisposed = true;
    }

    /**
     * The map from this entity's own coordinates to those of its topmost ancestor, as
     * {scaleX, offsetX, scaleY, offsetY}: each level scales about its scale centre, then moves by
     * its position; rotation is ignored.
     */
    protected final float[] getLocalToRootTransform() {
        float ax = 1, bx = 0, ay = 1, by = 0;
        for (Entity e = this; e != null; e = e.mParent) {
            ax *= e.mScaleX;
            bx = e.mScaleX * bx + e.mScaleCenterX * (1 - e.mScaleX) + e.mX;
            ay *= e.mScaleY;
            by = e.mScaleY * by + e.mScaleCenterY * (1 - e.mScaleY) + e.mY;
        }
        return new float[] {ax, bx, ay, by};
    }
}
