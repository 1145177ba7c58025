// Stand-in for AndEngine GLES2's SoundFactory: makes sounds from assets that exist.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public final class SoundFactory {
    private static String sAssetBasePath = "";

    private SoundFactory() {
    }

    /** @param pAssetBasePath ends with '/', e.g. mfx/, or is empty. */
    public static void setAssetBasePath(final String pAssetBasePath) {
        if (!pAssetBasePath.endsWith("/") && pAssetBasePath.length() > 0) {
            throw new IllegalArgumentException("pAssetBasePath must end with '/' or be empty.");
        }
        sAssetBasePath = pAssetBasePath;
    }

    /** @throws IOException when the asset under the base path cannot be opened. */
    public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath)
            throws IOException {
        final String path = sAssetBasePath + pAssetPath;
        try {
            pContext.getAssets().open(path).close();
        } catch (final IOException e) {
            throw new IOException("Failed opening asset: " + path, e);
        }
        final Sound sound = new Sound(path);
        pSoundManager.add(sound);
        return sound;
    }
}
