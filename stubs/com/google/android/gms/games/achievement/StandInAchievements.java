// Stand-in for Google Play Games' achievement service: keeps the ids unlocked while the client is
// connected (drops the rest) so a test can read them; the screen is a plain Intent.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.LinkedHashSet;
import java.util.Set;

public class StandInAchievements implements Achievements {
    public static final String ACTION_VIEW_ACHIEVEMENTS = "com.google.android.gms.games.VIEW_ACHIEVEMENTS";

    private static final Set<String> UNLOCKED = new LinkedHashSet<>();

    @Override
    public void unlock(GoogleApiClient apiClient, String id) {
        if (apiClient == null || !apiClient.isConnected()) {
            return;
        }
        synchronized (UNLOCKED) {
            UNLOCKED.add(id);
        }
    }

    @Override
    public Intent getAchievementsIntent(GoogleApiClient apiClient) {
        return new Intent(ACTION_VIEW_ACHIEVEMENTS);
    }

    public static boolean isUnlocked(String id) {
        synchronized (UNLOCKED) {
            return UNLOCKED.contains(id);
        }
    }

    public static void reset() {
        synchronized (UNLOCKED) {
            UNLOCKED.clear();
        }
    }
}
