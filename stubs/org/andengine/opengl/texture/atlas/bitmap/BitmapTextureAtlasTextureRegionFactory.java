// Stand-in for AndEngine GLES2's BitmapTextureAtlasTextureRegionFactory: makes regions sized by the real asset images.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Asset names are read under the base path; a missing or unreadable asset fails loudly. */
public final class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    private BitmapTextureAtlasTextureRegionFactory() {
    }

    /** @param pAssetBasePath ends with '/', e.g. gfx/, or is empty. */
    public static void setAssetBasePath(final String pAssetBasePath) {
        if (!pAssetBasePath.endsWith("/") && pAssetBasePath.length() > 0) {
            throw new IllegalArgumentException("pAssetBasePath must end with '/' or be empty.");
        }
        sAssetBasePath = pAssetBasePath;
    }

    public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
            final String pAssetPath, final int pTextureX, final int pTextureY) {
        // The atlas and the texture position are ignored; AndEngine places the image in the atlas
        // at that position.
        final String path = sAssetBasePath + pAssetPath;
        final int[] size = readImageSize(pContext, path);
        return new TextureRegion(path, size[0], size[1]);
    }

    public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas,
            final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
        // The atlas is ignored; AndEngine adds the image to it to be packed at build time.
        final String path = sAssetBasePath + pAssetPath;
        final int[] size = readImageSize(pContext, path);
        return new TiledTextureRegion(path, size[0] / (float) pTileColumns, size[1] / (float) pTileRows, pTileColumns * pTileRows);
    }

    private static int[] readImageSize(final Context pContext, final String pPath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pContext.getAssets().open(pPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (final IOException e) {
            throw new IllegalArgumentException("Failed loading image asset: " + pPath, e);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("Failed reading the size of image asset: " + pPath);
        }
        return new int[] {options.outWidth, options.outHeight};
    }
}
