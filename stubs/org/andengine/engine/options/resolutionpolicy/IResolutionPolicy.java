// Stand-in for AndEngine GLES2's IResolutionPolicy: how the surface is sized (state only, no layout).
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
