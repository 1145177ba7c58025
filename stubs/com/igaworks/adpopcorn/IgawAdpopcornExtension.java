// Stand-in for IGAWorks' IgawAdpopcornExtension: there are never pending rewards, so the listener
// set with IgawCommon.setClientRewardEventListener gets an empty list at once.
package com.igaworks.adpopcorn;

import android.content.Context;

import com.igaworks.IgawCommon;
import com.igaworks.interfaces.IgawRewardItem;
import com.igaworks.interfaces.IgawRewardItemEventListener;

public final class IgawAdpopcornExtension {
    private IgawAdpopcornExtension() {
    }

    public static void getClientPendingRewardItems(Context context) {
        IgawRewardItemEventListener l = IgawCommon.getClientRewardEventListener();
        if (l != null) {
            l.onGetRewardInfo(true, "no pending rewards", new IgawRewardItem[0]);
        }
    }
}
