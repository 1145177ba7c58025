// Stand-in for AndEngine GLES2's IEntity: a node of the scene tree with position, scale, colour and children.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
    float getX();

    float getY();

    void setPosition(float pX, float pY);

    float getRotation();

    void setRotation(float pRotation);

    float getScaleX();

    float getScaleY();

    void setScale(float pScale);

    void setScaleX(float pScaleX);

    void setScaleCenter(float pScaleCenterX, float pScaleCenterY);

    void setScaleCenterX(float pScaleCenterX);

    void setScaleCenterY(float pScaleCenterY);

    float getRed();

    float getGreen();

    float getBlue();

    float getAlpha();

    void setColor(float pRed, float pGreen, float pBlue);

    void setAlpha(float pAlpha);

    boolean isVisible();

    void setVisible(boolean pVisible);

    int getZIndex();

    void setZIndex(int pZIndex);

    /** Orders the children by z-index, keeping the attach order among equal ones. */
    void sortChildren();

    IEntity getParent();

    int getChildCount();

    IEntity getChildByIndex(int pIndex);

    /** @throws IllegalStateException when pEntity already has a parent. */
    void attachChild(IEntity pEntity);

    boolean detachChild(IEntity pEntity);

    void detachChildren();

    void registerUpdateHandler(IUpdateHandler pUpdateHandler);

    void registerEntityModifier(IEntityModifier pEntityModifier);

    boolean unregisterEntityModifier(IEntityModifier pEntityModifier);

    /** Updates the entity's modifiers, then its update handlers, then its children. */
    void onUpdate(float pSecondsElapsed);

    void dispose();
}
