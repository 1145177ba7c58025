// Stand-in for AndEngine GLES2's MusicFactory: makes music from assets that exist.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public final class MusicFactory {
    private static String sAssetBasePath = "";

    private MusicFactory() {
    }

    /** @param pAssetBasePath ends with '/', e.g. mfx/, or is empty. */
    public static void setAssetBasePath(final String pAssetBasePath) {
        if (!pAssetBasePath.endsWith("/") && pAssetBasePath.length() > 0) {
            throw new IllegalArgumentException("pAssetBasePath must end with '/' or be empty.");
        }
        sAssetBasePath = pAssetBasePath;
    }

    /** @throws IOException when the asset under the base path cannot be opened. */
    public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath)
            throws IOException {
        final String path = sAssetBasePath + pAssetPath;
        try {
            pContext.getAssets().open(path).close();
        } catch (final IOException e) {
            throw new IOException("Failed opening asset: " + path, e);
        }
        final Music music = new Music(pMusicManager, path);
        pMusicManager.add(music);
        return music;
    }
}
