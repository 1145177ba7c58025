// Stand-in for AndEngine GLES2's IUpdateHandler: called with the seconds of game time passed.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);

    void reset();
}
