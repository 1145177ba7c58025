// Stand-in for IGAWorks' IgawAdpopcorn offer wall: opens no wall and reports it closed at once.
package com.igaworks.adpopcorn;

import android.content.Context;

import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;

public final class IgawAdpopcorn {
    private static IAdPOPcornEventListener listener;

    private IgawAdpopcorn() {
    }

    public static synchronized void setEventListener(Context context, IAdPOPcornEventListener eventListener) {
        listener = eventListener;
    }

    public static void openOfferWall(Context context) {
        IAdPOPcornEventListener l;
        synchronized (IgawAdpopcorn.class) {
            l = listener;
        }
        if (l != null) {
            l.OnClosedOfferWallPage();
        }
    }
}
