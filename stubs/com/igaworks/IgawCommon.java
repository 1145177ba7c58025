// Stand-in for IGAWorks' IgawCommon (analytics): keeps whether a session is open, the user id and
// the reward listener; nothing is sent anywhere.
package com.igaworks;

import android.app.Activity;

import com.igaworks.interfaces.IgawRewardItemEventListener;

public final class IgawCommon {
    private static boolean sessionOpen;
    private static String userId;
    private static IgawRewardItemEventListener rewardListener;

    private IgawCommon() {
    }

    public static synchronized void startSession(Activity activity) {
        sessionOpen = true;
    }

    public static synchronized void endSession() {
        sessionOpen = false;
    }

    public static synchronized void setUserId(String id) {
        userId = id;
    }

    public static synchronized void setClientRewardEventListener(IgawRewardItemEventListener listener) {
        rewardListener = listener;
    }

    public static synchronized IgawRewardItemEventListener getClientRewardEventListener() {
        return rewardListener;
    }
}
