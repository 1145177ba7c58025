// Stand-in for AndEngine GLES2's MusicManager: keeps the music made for it.
package org.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
    private final List<Music> mMusics = new ArrayList<>();

    public MusicManager() {
    }

    void add(final Music pMusic) {
        mMusics.add(pMusic);
    }

    void remove(final Music pMusic) {
        mMusics.remove(pMusic);
    }
}
