/*
 * Process-wide static settings and handles: the current scene, language code, fixed camera size,
 * audio objects, preference file name, ad unit ids and views, and boolean flags that pass requests
 * between parts of the game. Object fields start null and flags start false, except bMusic, until
 * other code assigns them.
 */
package com.dorsanex.paperplane.Static;

import android.media.MediaPlayer;

import com.google.android.gms.ads.AdView;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;

public class InterValue {
    public static int     LangCode = 1;
    public static int         NowScene = 0;
    /**
     * Fixed camera resolution of 800 by 450, a 16:9 frame.
     */
    public static final int CAMERA_WIDTH = 800;
    public static final int CAMERA_HEIGHT = 450;
    public static boolean ChallengeMode = false;
    public static Sound        snd_back = null ;
    public static Music        snd_bgm ;
    public static Music        snd_title ;
    public static MediaPlayer  media_player ;
    public static String PREF_NAME = "USER_DATA";
    
    public static String GOOGLE_AD_PAUSE_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    public static String GOOGLE_AD_BTM_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
    
    public static boolean splashoff = false;
    public static boolean bResourceLoad = false;
    public static boolean bResetGame = false;
    public static boolean bPauseGame = false;
    public static boolean bPauseMode = false;
    public static boolean bGotoMenu = false;
    public static boolean bRefleshSelplane = false;
    public static boolean bRank = false;
    public static boolean bSubmitrank = false;
    public static boolean bSubmitAchv = false;
    
    public static boolean bConnection = false;
    public static boolean bMusic =true;
    public static boolean bVIewAchv = false;
     
    public static float fDistance = 0f;
    
    public static AdView selPlaneView;
    public static AdView closeadView;
}
