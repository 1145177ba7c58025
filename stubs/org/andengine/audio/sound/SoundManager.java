// Stand-in for AndEngine GLES2's SoundManager: keeps the sounds made for it.
package org.andengine.audio.sound;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
    private final List<Sound> mSounds = new ArrayList<>();

    void add(final Sound pSound) {
        mSounds.add(pSound);
    }
}
