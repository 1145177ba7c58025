// Stand-in for AndEngine GLES2's ColorModifier: tints an entity from one colour to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseDurationModifier;

public class ColorModifier extends BaseDurationModifier<IEntity> implements IEntityModifier {
    private final float mFromRed;
    private final float mToRed;
    private final float mFromGreen;
    private final float mToGreen;
    private final float mFromBlue;
    private final float mToBlue;

    public ColorModifier(final float pDuration, final float pFromRed, final float pToRed, final float pFromGreen,
            final float pToGreen, final float pFromBlue, final float pToBlue) {
        super(pDuration, null);
        mFromRed = pFromRed;
        mToRed = pToRed;
        mFromGreen = pFromGreen;
        mToGreen = pToGreen;
        mFromBlue = pFromBlue;
        mToBlue = pToBlue;
    }

    @Override
    protected void onSetValue(final IEntity pItem, final float pPercentage) {
        pItem.setColor(mFromRed + (mToRed - mFromRed) * pPercentage, mFromGreen + (mToGreen - mFromGreen) * pPercentage,
                mFromBlue + (mToBlue - mFromBlue) * pPercentage);
    }
}
