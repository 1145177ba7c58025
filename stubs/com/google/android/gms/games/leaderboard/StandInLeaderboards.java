// Stand-in for Google Play Games' leaderboard service: keeps every score submitted while the client
// is connected (drops the rest) so a test can read them; the screen is a plain Intent.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInLeaderboards implements Leaderboards {
    public static final String ACTION_VIEW_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

    private static final Map<String, List<Long>> SCORES = new HashMap<>();

    @Override
    public void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
        if (apiClient == null || !apiClient.isConnected()) {
            return;
        }
        synchronized (SCORES) {
            SCORES.computeIfAbsent(leaderboardId, id -> new ArrayList<>()).add(score);
        }
    }

    @Override
    public Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId) {
        return new Intent(ACTION_VIEW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
    }

    /** All scores submitted to leaderboardId, in order; empty if none. */
    public static List<Long> getSubmittedScores(String leaderboardId) {
        synchronized (SCORES) {
            return List.copyOf(SCORES.getOrDefault(leaderboardId, List.of()));
        }
    }

    /** The highest score submitted to leaderboardId, or null if none. */
    public static Long getBestScore(String leaderboardId) {
        return getSubmittedScores(leaderboardId).stream().max(Long::compare).orElse(null);
    }

    public static void reset() {
        synchronized (SCORES) {
            SCORES.clear();
        }
    }
}
