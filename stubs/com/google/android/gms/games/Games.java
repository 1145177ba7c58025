// Stand-in for Google Play Games' Games entry point: the API marker and the leaderboard and
// achievement stand-ins (StandInLeaderboards, StandInAchievements), which keep what they are given.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.achievement.StandInAchievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.leaderboard.StandInLeaderboards;

public final class Games {
    public static final Api API = new Api("Games.API");
    public static final Leaderboards Leaderboards = new StandInLeaderboards();
    public static final Achievements Achievements = new StandInAchievements();

    private Games() {
    }
}
