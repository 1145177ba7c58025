package com.dorsanex.paperplane;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.widget.Toast;
import com.dorsanex.paperplane.Data.DataUser;
import com.dorsanex.paperplane.Static.InterData;
import com.dorsanex.paperplane.Static.InterFunc;
import com.dorsanex.paperplane.Static.InterValue;
import java.io.IOException;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.modifier.ease.EaseExponentialOut;
import org.andengine.util.modifier.ease.EaseQuadIn;
import org.andengine.util.modifier.ease.EaseSineIn;
import org.andengine.util.modifier.ease.EaseSineOut;
import org.andengine.util.modifier.ease.EaseStrongIn;

// Challenge scene. Its resource loading step creates the texture atlases,
// regions, fonts and sounds used by the scene, selects plane and item artwork
// from the player's current settings, and then loads the atlases and marks
// resources as loaded.
/*
 * Challenge game scene: builds the scene on first entry, creating its sprites,
 * texts and buttons, and handles their touches.
 */
public class ScenesChallenge extends SceneManager {

	// Constructor
	public ScenesChallenge(
			BaseGameActivity pActivity,
			Engine pEngine, 
    		Camera pCam) 
			{
			// Runs after the field initializers, so the count constants already hold their values
			// when the arrays below are sized. GameReset sets most of these values again before
			// every flight; the ones it leaves alone, such as iAchChk, the item duration maxima
			// and the lAnimation array object, keep what is set here for the life of this scene
			// object.
			super(pActivity,pEngine,pCam);
			hud = new HUD();
			BG_Cloud = new Sprite[numberOfCloud];
			// Ten cloud-band sprites; GameReset, the render timer and destroy all loop over
			// exactly ten of them.
			BG_CloudLine = new Sprite[10];
			BG_Star = new Sprite[numberOfStar];
			BG_GoldStar = new Sprite[numberOfGoldStar];
			BG_Feather = new Sprite[numberOfFeather];
			Bird = new AnimatedSprite[numberOfBirds];
			AimBird = new AnimatedSprite[numberOfAimBirds];
			QuestStr = "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX";
			pStartY = 0;
			bHelp = false;
			bItemUse1 = false;
			bItemUse2 = false;
			bGauge = true;
			bStartMode = true;
			bStartPlane = false;
			bBooster = false;
			bBoosterItem = false;
			bShieldItem = false;
			bResistItem = false;
			bGamePlay = true;
			bCrachSnd = false;
			bLanding = false;
			bQuest = true;
			nowPlane = 0;
			// Per-frame durations in milliseconds for the plane's four tiles. The same array is
			// rewritten in place: to 300 by GameReset and to a speed-based value while flying.
			lAnimation = new long[]{200, 200, 200, 200};
			lAnimationV = 0;
			fGauge = 0;
			// Starting launch angle; GameReset replaces it with -40 before any flight, inside the
			// -60 to -20 range the buttons allow before launch.
			fAngle = -20;
			fSpeed = 0;
			fAltitude = 0;
			fDistance = 0;
			fBooster = 0;
			iGetStar = 0;
			fWind = 0;
			fAltitude_start = 0;
			nowQuest = 0;
			windCnt = 0;
			// windCnt counts 0.4 s ticks up to this maximum and a new gust target windP is drawn
			// on the tick after it gets there, so one target lasts 11 ticks, about 4.4 s.
			windCntMax = 10;
			windP = 0;
			useItem1 = 0;
			useItem2 = 0;
			// Item durations count ticks of the 0.02 s physics timer: 150 is about 3 s of booster
			// and 500 about 10 s of shield or resist when the timer fires on schedule. Each
			// counter is refilled from its maximum when it runs out and again in GameReset.
			itmBoosterCnt = 150;
			itmBoosterCntMax = 150;
			itmShieldCnt = 500;
			ItmShieldCntMax = 500;
			itmResistCnt = 500;
			ItmResistCntMax = 500;
			meteoRotation = 0;
			jadestarRotation = 0;
			bluemeteoRotation = 0;
			iBGchange = 0;
			iAchChk = 0;
			sCnt = 0;
			bStall = false;
			bBtnLClk = false;
			bBtnRClk = false;
			bBtnRbClk = false;
			bMoveEnable = false;
			bBtmTouch = false;
			bMsgA = false;
			bMsgB = false;
			bMsgC = false;
			bMsgD = false;
			bCloudLine = false;
			bCloudLineSnd = false;
			// Altitude of the cloud line. Crossing it changes drag, allows meteor warnings, starts
			// the No Air rule at 1.8 times this value (5400), and shifts the spawn heights of gold
			// stars, meteors and aim birds.
			iCloudLineY = 3000;
			bCloudLineNoAir = false;
			fCloudLineChk = 0;
			FeatherEffect = 0;
			bg_starX = new int[numberOfStar];
			bg_starY = new int[numberOfStar];
			bg_GoldstarX = new int[numberOfGoldStar];
			bg_GoldstarY = new int[numberOfGoldStar];
			bg_FeatherX = new int[numberOfFeather];
			bg_FeatherY = new int[numberOfFeather];
			birdX = new float[numberOfBirds];
			birdY = new float[numberOfBirds];
			birdYm = new int[numberOfBirds];
			birdYr = new int[numberOfBirds];
			AimbirdX = new float[numberOfAimBirds];
			AimbirdY = new float[numberOfAimBirds];
			AimbirdYm = new int[numberOfAimBirds];
			AimbirdYr = new int[10];
			bBirdCrash = false;
			bMeteoCrash = false;
			bBlueMeteoCrash = false;
			bJadestarCrash = false;
			bg_starGet = new boolean[numberOfStar];
			bg_GoldstarGet = new boolean[numberOfGoldStar];
			bg_FeatherGet = new boolean[numberOfFeather];
			bUpWind = false;
			bUpDownWinding = false;
			bDownWind = false;
			meteoX = 0;
			meteoY = 0;
			meteoYm = 0;
			bluemeteoX = 0;
			bluemeteoY = 0;
			bluemeteoYm = 0;
			jadestarX = 0;
			jadestarY = 0;
			jadestarYm = 0;
			// Tick countdowns before the first meteor, jade star and blue meteor become active;
			// each hazard's countdown is drawn again when it respawns after leaving the left edge.
			meteoDelay = 200;
			JadeStarDelay = 100;
			bluemeteoDelay = 200;
			bMeteoChk = false;
			bJadeStarChk = false;
			bBlueMeteoChk = false;
			// Multiplier on turbulence altitude changes: the render timer sets it to 0.15 while
			// the resist item runs and to 1 otherwise.
			fResistItemWeight = 0.15f;
			bJadeStarEat = false;
			JadeStarCnt = 0;
			// Ten horizontal speed streaks and ten vertical turbulence streaks; the Rectangle
			// objects are created once in RunScene and re-attached to the HUD on every reset.
			rtWind = new Rectangle[10];
			rtWindX = new float[10];
			rtWindY = new float[10];
			rtUpDownWind = new Rectangle[10];
			rtUpDownWindX = new float[10];
			rtUpDownWindY = new float[10];
			// These strings fill the red stall and fuel warnings, and their lengths fix those Text
			// objects' character capacity.
			str_Stall = "STALL";
			str_noFuel = "FUEL";
	}
	
	// ===========================================================
	// Constants
	// ===========================================================
		private final int numberOfStar = 10;
		/**
		 * The counts size the sprite, position and collected-flag arrays. The bird loops use only
		 * the first (distanceLv*2)+2 entries, at most 10 at level 4, which fits both bird arrays.
		 */
		private final int numberOfGoldStar = 10;
		private final int numberOfFeather = 7;
		private final int numberOfBirds = 10;
		private final int numberOfAimBirds = 12;
		private final int numberOfCloud = 20;

	// ===========================================================
	// Textures
	// ===========================================================

		// 배경 이미지
		protected BitmapTextureAtlas BGTA;
		/**
		 * Three sky images of the same size: the render timer swaps BGTR for BGTR2 at distance 250
		 * and for BGTR3 at 700 through the fade-out modifiers.
		 */
		protected TextureRegion BGTR;
		protected BitmapTextureAtlas BGTA2;
		protected TextureRegion BGTR2;
		protected BitmapTextureAtlas BGTA3;
		protected TextureRegion BGTR3;
	
		/**
		 * Ground strip image; its height decides where the ground line, horizon strip and trees
		 * sit above the bottom of the sky.
		 */
		protected BitmapTextureAtlas BGTrackTA;
		protected TextureRegion BGTrackTR;
		// 나뭇 잎
		protected BitmapTextureAtlas TreeTA1,TreeTA2;
		protected TextureRegion TreeTR1,TreeTR2;
		
		protected BitmapTextureAtlas HlineTA;
		protected TextureRegion HlineTR;
		protected BitmapTextureAtlas CloudTA;
		protected TextureRegion CloudTR;
		// 파티클 이미지
		protected BitmapTextureAtlas ParticleTA;
		protected TextureRegion ParticleTR;
		protected BitmapTextureAtlas Particle2TA;
		protected TextureRegion Particle2TR;
		
		// 게이지 이미지
		protected BitmapTextureAtlas GaugeTTA;
		protected TextureRegion GaugeTTR;
		protected BitmapTextureAtlas GaugeGTA;
		protected TextureRegion GaugeGTR;		
		
		protected BitmapTextureAtlas BGaugeTTA;
		protected TextureRegion BGaugeTTR;
		
		// 별 이미지
		protected BitmapTextureAtlas StarTA;
		protected TextureRegion StarTR;
		// 깃털 이미지
		protected BitmapTextureAtlas FeatherTA;
		protected TextureRegion FeatherTR;
		
		// 이륙
		protected BitmapTextureAtlas TakeOffTA;
		protected TextureRegion TakeOffTR;
		
		protected BitmapTextureAtlas HelpTA;
		protected TextureRegion HelpTR;
		
		// 아이템 슬롯 이미지
		protected BitmapTextureAtlas ItemSlotTA1;
		protected TextureRegion ItemSlotTR1;
		protected BitmapTextureAtlas ItemSlotTA2;
		protected TextureRegion ItemSlotTR2;
		protected BitmapTextureAtlas ItemNoitemTA;
		protected TextureRegion ItemNoitemTR;
		
		/**
		 * Buildable atlases hold tiled regions for the animated plane, birds and buttons, and must
		 * be built before their regions are used.
		 */
		// 비행기 이미지
		protected BuildableBitmapTextureAtlas PlaneTA;
		/**
		 * Four tiles in one row, chosen in loadSelplaneResource from InterData.sPlane.
		 */
		protected ITiledTextureRegion PlaneTR;
		// 새 이미지
		protected BuildableBitmapTextureAtlas BirdTA1;
		protected ITiledTextureRegion BirdTR1;
		// 버튼 이미지
		protected BuildableBitmapTextureAtlas BtnLTA;
		protected ITiledTextureRegion BtnLTR;
		protected BuildableBitmapTextureAtlas BtnRTA;
		protected ITiledTextureRegion BtnRTR;
		protected BuildableBitmapTextureAtlas BtnRbTA;
		protected ITiledTextureRegion BtnRbTR;
		
		protected BuildableBitmapTextureAtlas BtnRoundTA;
		protected ITiledTextureRegion BtnRoundTR;
	
		
	// ===========================================================
	// Fields
	// ===========================================================
		// 背景画像関係
		private Sprite BG,BG_Track,BG_Tree1,BG_Tree2,BG_Tree3,BG_Tree4,BG_Tree5,BG_Tree6;
		/* 구름, 별, 깃털, Aimbird 배열 */
		// BG_Cloud: 구름, BG_CloudLine: 구름선, BG_Star: 별, BG_GoldStar: 골드별, BG_Feather: 새털
		private Sprite[] BG_Cloud,BG_CloudLine,BG_Star,BG_GoldStar,BG_Feather;
		// 새
		private AnimatedSprite[] Bird,AimBird;
		// 비행기 객채 선언
		private AnimatedSprite cgPlane;
		// hud 객채 선언
		private HUD hud;
		// 나무 위치값 변수
		private float bg_trackX,bg_tree6X,bg_tree1X,bg_tree2X;
		private float bg_tree3X,bg_tree4X,bg_tree5X,bg_treeY;	
		
		// 파티클 관련 변수 및 객체들
		// 파티클 emitter
		PointParticleEmitter particleEmitter;
		// 기본 이동 파티클
		SpriteParticleSystem ps_normal;
		// 특수 효과 파티클
		SpriteParticleSystem ps_boost;
		//스프라이트 모디파이어
		// amBoosterGauge: 부스터 게이지; amBGfadein, amBGfadeout2: 수평선 변화
		AlphaModifier amBoosterGauge,amFadeout,amBGfadein,amBGfadeout2;
		// amBGfadeout: 수평선 변화; amTakeOffon: 이륙가능 표시 (시작 패턴); amTakeOffout: 이륙불가 표시
		AlphaModifier amBGfadeout,amTakeOffon,amTakeOffout;
		// mfPlaneMove: 이륙동작
		MoveModifier mfPlaneStart,mfPlaneMove;
		// hit
		ColorModifier cmBirdCrash;
		
		/* 부스터, 쉴드 아이템 코드변수 */
		// bHelp: 도움말 봤는지; bItemUse1, bItemUse2: 아이템1/아이템2 사용 여부 (아이템 버튼); bGauge: 게이지 활성화
		// bStartMode: 비행시작 표시; bStartPlane: 출발; bBooster, bBoosterItem, bShieldItem, bResistItem: 부스터 및 아이템 상태
		private boolean bHelp,bItemUse1,bItemUse2,bGauge,bStartMode,bStartPlane,bBooster,bBoosterItem,bShieldItem,bResistItem;
		// bGamePlay: 게임 진행 중; bLanding: 착륙
		private boolean bGamePlay,bCrachSnd,bLanding,bQuest;
		private int nowPlane;
		// 애니메이션 프레임 시간
		private long[] lAnimation;
		/**
		 * Frame time recomputed while flying as 320 minus speed, floored at 50 ms.
		 */
		private long lAnimationV;
		// pX, pY: 비행기 위치
		private float fGauge,pX,pY,fAngle,fSpeed,fAltitude,fDistance,fBooster,fWind,fAltitude_start,pStartY;
		/**
		 * iGetStar totals stars and feathers and goes to the game-over screen; nowQuest is the
		 * quest index read at reset; the itm* pairs hold the current and full item durations.
		 */
		private int iGetStar,nowQuest,windCnt,windCntMax,itmBoosterCnt,itmBoosterCntMax,itmShieldCnt,ItmShieldCntMax;
		private int itmResistCnt,ItmResistCntMax;
		/**
		 * windP is the gust target fWind eases toward; the three rotations are degree angles used
		 * to spin the meteor and jade star sprites.
		 */
		private float windP,meteoRotation,jadestarRotation,bluemeteoRotation;
		// iBGchange: parallax변수
		private int iBGchange,iAchChk,iCloudLineY;
		
		// hud
		private ButtonSprite btnL,btnR,btnRb;
		/**
		 * The right-top text is shared by the milestone, turbulence, meteor and No Air notices;
		 * each new notice replaces the text and restarts the shared fade.
		 */
		private Text txtMsgRightTop,txt_noFuel,txt_Stall;
		// txtWind, txtSpeed, txtQuest: 바람의세기, 플레이어 속도, 퀘스트 표시
		private Text txtWind,txtSpeed,txtQuest,txtDebug;
		private ButtonSprite btnItem1,btnItem2;
		// Font
		private Font mFont,mFontYellowZin,mFontRed;
		/**
		 * strMsgA holds the notice the 0.4 s timer is about to show; strWind and strSpeed are
		 * rebuilt each physics tick while flying.
		 */
		private String strWind,strSpeed,strMsgA,QuestStr;
		// 리턴 씬
		Scene RtnScene;
		/**
		 * gauge_* is the launch power bar under the plane, Bgauge_* the booster fuel bar at the
		 * bottom, hLine the horizon strip that follows the ground line.
		 */
		private Sprite gauge_G,gauge_T,Bgauge_G,Bgauge_T,hLine;
		// 매테오 변수
		private Sprite Meteo;
	    PointParticleEmitter peMeteo;
	    SpriteParticleSystem ps_meteo;
	    private Sprite BlueMeteo;
	    PointParticleEmitter peBlueMeteo;
	    SpriteParticleSystem ps_bluemeteo;
	    private Sprite JadeStar;
	    PointParticleEmitter peJadeStar;
	    SpriteParticleSystem ps_jadestar;
	    private Sprite TakeOff,HelpSp, ItemS1,ItemS2;
	    // Sfx (사운드, 효과음 및 음악)
	    private Sound snd_back,snd_boost,snd_boost2;
	    private Sound snd_quest,snd_throw,snd_meteo,snd_msg,snd_jadestar,snd_feather,snd_getstar,snd_stall,snd_warning;
	    private Sound snd_cloudup,snd_clouddown,snd_meteohit,snd_birdcry,snd_itemuse,snd_noboost,snd_btmtouch;
	    Rectangle[] rtWind;
	    private float[] rtWindX,rtWindY;
	    Rectangle[] rtUpDownWind;
	    private float[] rtUpDownWindX,rtUpDownWindY;
	    private String str_noFuel,str_Stall;
	    
	    // 게임오버시 팝업
	    private Intent popGameOveri;
	    // 아이템 보유수량 변수
	    private int useItem1,useItem2;
	    // 전역카운트용
	    private int sCnt;
	    // bMoveEnable: 조작가능 여부; bBtmTouch: 이동 바닥 터치
	    private boolean bStall,bBtnLClk,bBtnRClk,bBtnRbClk,bMoveEnable,bBtmTouch;
	    private boolean bMsgA,bMsgB,bMsgC,bMsgD;
	    private boolean bCloudLine,bCloudLineSnd;
	    
	    // 아이템별 칼라값.
	    ColorParticleInitializer<Sprite> ap_CR,ap_CW;
	    
	    AccelerationParticleInitializer<Sprite> ap_A;
	    
	    /**
	     * Ticks left of the cloud-line push: +30 after crossing upward and -30 after crossing
	     * downward, counted toward 0 one per tick while altitude moves 7 per tick the same way.
	     */
	    private int iCloudYplus = 0; // 雲
	    /**
	     * Resting X the plane slides back to, 3 px per tick, whenever it is not boosting;
	     * mfPlaneMove also ends here.
	     */
	    private int iPlaneXpoint = 130; // プレーンの座標
	    // Y 값 이동
	    private float bgY = 0;
	    /**
	     * Ground line Y at reset: camera height minus track height plus fAltitude, because bgY
	     * plus the sky's height equals the camera height.
	     */
	    private float bg_acc_baseY = 0;
	    /**
	     * Ground line Y recomputed every render tick; scenery heights (stars, clouds, birds,
	     * meteors) are turned into screen Y as this value minus their height above ground.
	     */
	    private float bg_acc_actY = 0;
	    // 구름 위치값 배열변수
	    private int[] bg_cloudY = new int [numberOfCloud];
	    /**
	     * Cloud X positions; bg_cloudY holds each cloud's height above the ground line.
	     */
	    private float[] bg_cloudX = new float [numberOfCloud];
	    private float[] bg_cloudLineY = new float[20];
	    private float[] bg_cloudLineX = new float[20];
	    private float fCloudLineChk;
	    /**
	     * Render ticks left of the feather boost; a feather sets 40, and while it runs the plane
	     * counts as boosting if it still has room to move right.
	     */
	    private int FeatherEffect;
	    /**
	     * True while altitude is at or above 1.8 times the cloud line; the 0.4 s timer turns it
	     * into a repeated No Air notice.
	     */
	    private boolean bCloudLineNoAir;
	    // 별 위치값 배열변수
	    private int[] bg_starX,bg_starY;
	    // GoldStar 위치값 배열변수
	    private int[] bg_GoldstarX,bg_GoldstarY;
	    // 깃털 위치값 배열변수
	    private int[] bg_FeatherX,bg_FeatherY;
	    // 갈매기 위치값 배열변수
	    private float[] birdX,birdY;
	    /**
	     * birdYm accumulates random vertical drift each tick and birdYr is a per-bird height
	     * offset drawn on respawn; both are subtracted from the tree-top line.
	     */
	    private int[] birdYm,birdYr;
	    // 독수리 위치값 배열변수
	    private float[] AimbirdX,AimbirdY;
	    /**
	     * Same layout for the aim birds; their respawn offset is drawn from a range that reaches
	     * up to the cloud line.
	     */
	    private int[] AimbirdYm,AimbirdYr;
	    // 거리에 따른 레벨
	    private int distanceLv = 0;
	    /**
	     * One crash flag per hazard kind: a hit sets it and blocks further hits of that kind until
	     * an object of that kind respawns. The bird flag is shared by both bird arrays, so a
	     * respawn in either array re-arms it.
	     */
	    private boolean bBirdCrash,bMeteoCrash,bBlueMeteoCrash,bJadestarCrash;
	    /* 각 아이템 획득 변수 */
	    // 획득하면 true, 아니면 false
	    private boolean[] bg_starGet;
	    /**
	     * Collected flags stop one star, gold star or feather from counting twice; each is cleared
	     * when its sprite wraps back to the right.
	     */
	    private boolean[] bg_GoldstarGet;
	    private boolean[] bg_FeatherGet;
	    /**
	     * BoosterWeight is the base speed added per boosting tick; upDownWindSpeed is the strength
	     * of the current turbulence.
	     */
	    private float BoosterWeight = 0.85f,upDownWindSpeed = 0; 
	    /**
	     * Counted down once per 0.4 s tick and must be below 0 before a new turbulence roll; it
	     * keeps falling during a gust, so the wait overlaps the gust.
	     */
	    private int upDownWindDelay = 0;
	    private boolean bUpWind,bUpDownWinding,bDownWind;
	    /**
	     * upDownWindCount counts render ticks left in the current turbulence and upDownWindCountMx
	     * its starting value; the push begins once 30 ticks have passed.
	     */
	    private int upDownWindCount = 0,upDownWindCountMx = 0;
	    private float upDownWindWeight = 0;
	    private int iUpDownWindRandom = 0;
	    // meteoX, meteoY, meteoYm: 초기 위치 변수
	    private float meteoX,meteoY,meteoYm,bluemeteoX,bluemeteoY,bluemeteoYm;
	    // 초기 위치 변수
	    private float jadestarX,jadestarY,jadestarYm;
	    // meteoDelay: 매테오 생성 딜레이
	    private int meteoDelay,JadeStarDelay,bluemeteoDelay;
	    /**
	     * The meteor flags allow one warning per pass; bJadeStarChk is true only on the tick a
	     * jade star respawns, which hides it for that tick.
	     */
	    private boolean bMeteoChk,bJadeStarChk,bBlueMeteoChk;
	    
	    private float fResistItemWeight; // アイテムの重さ低減数値
	    
	    /**
	     * bJadeStarEat hides a caught jade star until it respawns; JadeStarCnt counts the ticks of
	     * its speed boost and parks at -2 once the boost has ended.
	     */
	    private boolean bJadeStarEat;
	    private int JadeStarCnt;
	    
	  //----------------- ここまでfiled ----------------//
	
	/*
	 * ------------------------------------------------
	 * Plane
	 * ------------------------------------------------
	*/
	
	/**
	 * Creates and loads the textures, fonts and sounds of the challenge scene
	 * for the selected plane and the items in the player's inventory.
	 */
	public void loadSelplaneResource()
	{
		
		// Intent for each game
		popGameOveri 	= new Intent(activity, popGameOver.class);
		
		// Asset Path
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		//Texture Object define
		HlineTA    	= new BitmapTextureAtlas(activity.getTextureManager(), 800, 15);
		// Plain atlases each hold one image placed at 0,0, so each must be at least as large as
		// its image; the buildable atlases are packed later by build().
		ItemNoitemTA= new BitmapTextureAtlas(activity.getTextureManager(), 100, 100);
		ItemSlotTA1 = new BitmapTextureAtlas(activity.getTextureManager(), 100, 100);
		ItemSlotTA2 = new BitmapTextureAtlas(activity.getTextureManager(), 100, 100);
		BtnRoundTA 	= new BuildableBitmapTextureAtlas(activity.getTextureManager(), 200, 100);
		BtnRTA 		= new BuildableBitmapTextureAtlas(activity.getTextureManager(), 200, 100);
		BtnRbTA 	= new BuildableBitmapTextureAtlas(activity.getTextureManager(), 200, 100);
		BtnLTA 		= new BuildableBitmapTextureAtlas(activity.getTextureManager(), 200, 100);
		GaugeTTA 	= new BitmapTextureAtlas(activity.getTextureManager(), 100, 25);
		
		// Bilinear filtering with premultiplied alpha is used for the plane, which the render
		// timer rotates every tick.
		PlaneTA 		= new BuildableBitmapTextureAtlas(activity.getTextureManager(), 400, 70, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		GaugeGTA 	= new BitmapTextureAtlas(activity.getTextureManager(), 2, 25);
		
				
		// Sky atlases are tall strips; GameReset draws them at scale 4 anchored at the bottom
		// edge, so the sky reaches far above the screen.
		BGTA 		= new BitmapTextureAtlas(activity.getTextureManager(), 200, 1500);
		BGTA2 		= new BitmapTextureAtlas(activity.getTextureManager(), 200, 1500);
		BGTA3 		= new BitmapTextureAtlas(activity.getTextureManager(), 200, 1500);
		BGTrackTA 	= new BitmapTextureAtlas(activity.getTextureManager(), 260, 250);
		CloudTA 	= new BitmapTextureAtlas(activity.getTextureManager(), 150, 100);
		// Particle textures use the same filtering because the particle systems scale and rotate
		// them.
		ParticleTA 	= new BitmapTextureAtlas(activity.getTextureManager(), 32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Particle2TA = new BitmapTextureAtlas(activity.getTextureManager(), 32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		BGaugeTTA 	= new BitmapTextureAtlas(activity.getTextureManager(), 300, 25);
		
		TreeTA1 	= new BitmapTextureAtlas(activity.getTextureManager(), 150, 200);
		TreeTA2 	= new BitmapTextureAtlas(activity.getTextureManager(), 150, 200);
		TakeOffTA 	= new BitmapTextureAtlas(activity.getTextureManager(), 100, 50);
		StarTA 		= new BitmapTextureAtlas(activity.getTextureManager(), 32, 32);
		BirdTA1 	= new BuildableBitmapTextureAtlas(activity.getTextureManager(), 128, 32);		
		FeatherTA 		= new BitmapTextureAtlas(activity.getTextureManager(), 32, 32);		
       
		
		// For  InGame Player
		switch(InterData.sPlane){						
		// Only sPlane values 0 to 5 pick a sheet; any other value matches no case and leaves
		// PlaneTR as it was, which is null on a first load and after destroy.
		case 0:{	PlaneTR 	= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(PlaneTA, activity, "plane_normal.png", 4, 1); 	}
		break;
		case 1:{	PlaneTR 	= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(PlaneTA, activity, "plane_2.png", 4, 1); 	}
		break;
		case 2:{	PlaneTR 	= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(PlaneTA, activity, "plane_3.png", 4, 1); 	}
		break;
		case 3:{	PlaneTR 	= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(PlaneTA, activity, "plane_4.png", 4, 1); 	}
		break;
		case 4:{	PlaneTR 	= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(PlaneTA, activity, "plane_5.png", 4, 1); 	}
		break;
		case 5:{	PlaneTR 	= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(PlaneTA, activity, "plane_6.png", 4, 1); 	}
		break;
		}
		
		// Item codes are 1 gas, 2 booster, 3 shield and 4 resist, the same codes the physics timer
		// switches on after the item is used; 0 or any other value shows the empty slot art.
		switch(DataUser.UserItemInventory1){						
		case 1:{	ItemSlotTR1 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(ItemSlotTA1, activity, "item_gas.png", 0, 0); 	}
		break;
		case 2:{	ItemSlotTR1 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(ItemSlotTA1, activity, "item_booster.png", 0, 0); 	}
		break;
		case 3:{	ItemSlotTR1 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(ItemSlotTA1, activity, "item_shield.png", 0, 0); 	}
		break;
		case 4:{	ItemSlotTR1 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(ItemSlotTA1, activity, "item_resist.png", 0, 0); 	}
		break;
		default: {	ItemSlotTR1 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(ItemSlotTA1, activity, "item_noitem.png", 0, 0); 	}
		break;	
		}
		
		switch(DataUser.UserItemInventory2){						
		case 1:{	ItemSlotTR2 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(ItemSlotTA2, activity, "item_gas.png", 0, 0); 	}
		break;
		case 2:{	ItemSlotTR2 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(ItemSlotTA2, activity, "item_booster.png", 0, 0); 	}
		break;
		case 3:{	ItemSlotTR2 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(ItemSlotTA2, activity, "item_shield.png", 0, 0); 	}
		break;
		case 4:{	ItemSlotTR2 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(ItemSlotTA2, activity, "item_resist.png", 0, 0); 	}
		break;
		default: {	ItemSlotTR2 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(ItemSlotTA2, activity, "item_noitem.png", 0, 0); 	}
		break;
		}
		// A separate atlas for the empty slot art lets the item buttons swap the slot sprite after
		// use without changing the slot atlases.
		ItemNoitemTR 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(ItemNoitemTA, activity, "item_noitem.png", 0, 0);		
			
		HlineTR 		= BitmapTextureAtlasTextureRegionFactory.createFromAsset(HlineTA, activity, "bg_hline.png", 0, 0);	
		// Each button sheet holds two tiles side by side, which ButtonSprite uses for its normal
		// and pressed looks.
		BtnRoundTR 	= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(BtnRoundTA, activity, "btn_round.png", 2, 1); 		
		BtnRTR 		= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(BtnRTA, activity, "btn_R.png", 2, 1); 		
		BtnRbTR 		= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(BtnRbTA, activity, "btn_R_b.png", 2, 1); 		
		BtnLTR 		= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(BtnLTA, activity, "btn_L.png", 2, 1); 		
		GaugeTTR 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(GaugeTTA, activity, "powergauge.png", 0, 0); 
		GaugeGTR 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(GaugeGTA, activity, "powergauge_g.png", 0, 0); 
					
		// All three skies are loaded now, so the mid-flight sky swaps need no loading.
		BGTR 		= BitmapTextureAtlasTextureRegionFactory.createFromAsset(BGTA, activity, "bg_bluesky_s.png", 0, 0); 	
		BGTR2 		= BitmapTextureAtlasTextureRegionFactory.createFromAsset(BGTA2, activity, "bg_orangesky_s.png", 0, 0); 
		BGTR3 		= BitmapTextureAtlasTextureRegionFactory.createFromAsset(BGTA3, activity, "bg_darksky_s.png", 0, 0); 
		
		BGTrackTR 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(BGTrackTA, activity, "bg_track.png", 0, 0); 		
		CloudTR 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(CloudTA, activity, "bg_cloud.png", 0, 0); 
		ParticleTR 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(ParticleTA, activity, "pc_star.png", 0, 0);		
		Particle2TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Particle2TA, activity, "pc_smoke.png", 0, 0);		
		BGaugeTTR 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(BGaugeTTA, activity, "boostergauge.png", 0, 0); 
		
		TreeTR1		= BitmapTextureAtlasTextureRegionFactory.createFromAsset(TreeTA1, activity, "bg_tree1.png", 0, 0); 	
		TreeTR2		= BitmapTextureAtlasTextureRegionFactory.createFromAsset(TreeTA2, activity, "bg_tree2.png", 0, 0); 
		TakeOffTR	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(TakeOffTA, activity, "takeoff.png", 0, 0); 
		StarTR		= BitmapTextureAtlasTextureRegionFactory.createFromAsset(StarTA, activity, "pc_star.png", 0, 0); 
		BirdTR1 	= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(BirdTA1, activity, "bird1.png", 4, 1); 		
		FeatherTR	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(FeatherTA, activity, "feather.png", 0, 0); 
		

		// Buildable atlases must be packed before load(); the builder gets zero border spacing,
		// source spacing and padding. If packing throws, the trace is printed and loading carries
		// on.
		try {
            this.BtnRoundTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
            this.BtnRTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
            this.BtnRbTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
            this.BtnLTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
            this.PlaneTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
            this.BirdTA1.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
            
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
		
			
		// Fonts Load
		mFont = FontFactory.create(activity.getFontManager(), 
				activity.getTextureManager(), 256, 256, 
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 21, android.graphics.Color.WHITE);	
		
		// Three bold fonts on the default typeface: white 21 for the speed, wind and debug
		// readouts, red 28 for the stall and fuel warnings, and yellow 28 for the quest line and
		// notices.
		mFontRed = FontFactory.create(activity.getFontManager(), 
				activity.getTextureManager(), 256, 256, 
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 28, android.graphics.Color.RED);
		
		mFontYellowZin = FontFactory.create(activity.getFontManager(), 
				activity.getTextureManager(), 256, 256, 
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 28, android.graphics.Color.rgb(255, 210, 0));
		
	
		
		/////////////////
		// audios
		/////////////////
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		  
		// The sounds are created in order inside one try; if an asset throws, every assignment
		// after it is skipped and those sounds keep their earlier values.
		try 
		{
			snd_stall 		    = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "play_stall.wav");
			snd_btmtouch 		= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "play_touchbtm.wav");
			snd_throw 			= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "play_throw.wav");
			snd_boost  			= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "play_booster.wav");
			snd_noboost 		= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "play_nobooster.wav");
			snd_boost2 			= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "play_booster2.wav");
			snd_meteo 			= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "play_meteo.wav");
			snd_back 			= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "btn_back.wav");
			snd_getstar 		= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "play_getstar.wav");
			snd_birdcry 		= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "play_bird.wav");
			
			snd_msg 			= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "play_msg.wav");
			snd_feather 		= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "play_feather.wav");
			snd_cloudup 		= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "play_cloud_up.wav");
			snd_clouddown 		= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "play_cloud_down.wav");
			snd_itemuse 		= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "play_itemuse.wav");
			snd_warning 		= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "play_warning.wav");
			snd_meteohit 		= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "play_meteohit.wav");
			snd_jadestar 		= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "play_jadestar.wav");
			snd_quest 		= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "play_quest.wav");
				        
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		

		// Help image, only for the first plays, in the user's language
		if(DataUser.UserPlayCnt < 2)
		{
			// The help atlas exists only for players with fewer than two plays; RunScene and
			// GameReset test the same condition before using HelpTR or HelpSp.
			HelpTA 	= new BitmapTextureAtlas(activity.getTextureManager(), 800, 450);
			
			// LangCode 1 uses help.png, 2 uses help_jp.png, and every other code falls back to
			// help_en.png.
			if(InterValue.LangCode == 1) 		
			{
				HelpTR 		= BitmapTextureAtlasTextureRegionFactory.createFromAsset(HelpTA, activity, "help.png", 0, 0); 
			}
			else if(InterValue.LangCode == 2)	
			{
				HelpTR 		= BitmapTextureAtlasTextureRegionFactory.createFromAsset(HelpTA, activity, "help_jp.png", 0, 0); 
			}
			else 								
			{
				HelpTR 		= BitmapTextureAtlasTextureRegionFactory.createFromAsset(HelpTA, activity, "help_en.png", 0, 0);			
			}
			HelpTA.load();
		}
				

		// Game View
		HlineTA.load();
		// load() hands each atlas and font to its manager so the regions above can be drawn; the
		// flag set at the end records that loading has run.
		ItemNoitemTA.load();
		ItemSlotTA1.load();
		ItemSlotTA2.load();
		BtnRoundTA.load();
		
		// Font
		mFont.load();
		mFontRed.load();
		mFontYellowZin.load();
		
		// Game Play View
		BGTA.load();
		BGTA2.load();
		BGTA3.load();
		BGTrackTA.load();
		CloudTA.load();
		
		// Plane
		GaugeTTA.load();
		BGaugeTTA.load();
		GaugeGTA.load();						
		PlaneTA.load();								
		Particle2TA.load();
		
		BtnRTA.load();
		BtnRbTA.load();
		BtnLTA.load();
		
		TreeTA1.load();
		TreeTA2.load();			
		ParticleTA.load();	
		TakeOffTA.load();
		StarTA.load();
		BirdTA1.load();	
		FeatherTA.load();
		
		// Load Complete Check
		InterValue.bResourceLoad = true;
	}

	/**
	 * Builds the scene on the first call and only resets it afterwards, returning the same Scene
	 * each time. The first call loads resources, creates every reusable sprite, text and button,
	 * then runs initPlaneXY, initTimer, initEntityModifier and GameReset in that order and
	 * registers the HUD touch areas once.
	 */
	public Scene RunScene() {

		if (RtnScene == null) {
			RtnScene = new Scene();
			loadSelplaneResource();
		
			// GameReset sets the booster to 100 again before any flight.
			fBooster=100;
			for(int i=0; i<10;i++)
			{
				// Wind streaks are white 170×1 horizontal lines and turbulence streaks white 1×70
				// vertical lines; the vertical ones stay hidden until a turbulence shows them.
				rtWind[i]=new Rectangle(0, 0, 170, 1, engine.getVertexBufferObjectManager());
				rtWind[i].setColor(1.0f,1.0f,1.0f);
				rtUpDownWind[i]=new Rectangle(0, 0, 1, 70, engine.getVertexBufferObjectManager());
				rtUpDownWind[i].setColor(1.0f,1.0f,1.0f);
				rtUpDownWind[i].setVisible(false);
			}	
			if(DataUser.UserPlayCnt < 2)	// Game Play Count.
			{
				// A touch down hides the help image and sets bHelp; the 0.4 s timer then
				// unregisters its touch area, and GameReset registers it again for the next
				// flight.
				HelpSp=new Sprite(0, 0, HelpTR, engine.getVertexBufferObjectManager())
				{
						@Override
						public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
					             final float pTouchAreaLocalX,
					             final float pTouchAreaLocalY) 
						{
							if(pSceneTouchEvent.isActionDown())
							{
								HelpSp.setVisible(false);
								bHelp=true;
							}
					 return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
				}; 
				
			}
			
			// Touching the plane is the launch control. Any touch down stops the blinking take-off
			// hint, but the launch itself only runs while bStartMode is set, so touches during
			// flight do nothing more.
			cgPlane=new AnimatedSprite(0, 0, PlaneTR, engine.getVertexBufferObjectManager())
			{
				@Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
					                 final float pTouchAreaLocalX,
					                 final float pTouchAreaLocalY) 
					{
							if(pSceneTouchEvent.isActionDown())
							{
								// 이륙가능표시 끔..
								TakeOff.unregisterEntityModifier(amTakeOffon);
								TakeOff.unregisterEntityModifier(amTakeOffout);
								TakeOff.setVisible(false);
	
								if(bStartMode)
								{
									cgPlane.unregisterEntityModifier(mfPlaneMove );
									cgPlane.unregisterEntityModifier(mfPlaneStart);
								
									// Both launch moves are unregistered first so neither is
									// attached twice. mfPlaneMove is the last of the chain, so
									// once it has finished both are reset for the new launch; on
									// the first launch neither has run yet.
									if(mfPlaneMove.isFinished())
									{
										mfPlaneMove.reset();
										mfPlaneStart.reset();
									}
										
									// The booster gauge fade is reset once finished and removed
									// from both gauge sprites before being registered again, so it
									// is never attached twice to the same sprite.
									if(amBoosterGauge.isFinished()) 
									{
										amBoosterGauge.reset();
									}
									Bgauge_T.unregisterEntityModifier(amBoosterGauge);
									Bgauge_G.unregisterEntityModifier(amBoosterGauge);
									Bgauge_T.registerEntityModifier(amBoosterGauge);
									Bgauge_G.registerEntityModifier(amBoosterGauge);
	
									// reset.
									bStartMode=false;
									fSpeed=fGauge;
									
									// The launch gauge is hidden for the flight; GameReset shows
									// it again.
									gauge_G.setVisible(false);
									gauge_T.setVisible(false);
									
									// mfPlaneStart carries the plane right and up; its finish
									// registers mfPlaneMove, and that finish sets bMoveEnable,
									// which opens flight control.
									cgPlane.registerEntityModifier(mfPlaneStart);
									
									bStartPlane=true;
									fSpeed=fGauge*2.0f;
									// Launch speed is twice the gauge and the climb target is
									// sin(|angle|)·gauge·20, where 6.28 stands in for 2π to turn
									// |angle|/360 into radians. Example: gauge 30 at -40 degrees
									// gives speed 60 and sin(0.698) ≈ 0.643, so fAltitude_start ≈
									// 386.
									fAltitude_start=(float) Math.sin(6.28f*((Math.abs(fAngle)/360.0f))) * fGauge * 20;
									
									// Plays the four tiles once with the current frame times;
									// while bLanding stays true the physics timer replays them
									// whenever they stop.
									cgPlane.animate(lAnimation,0,3, false);
									
									snd_throw.play();
									
									// bLanding stays true from launch until the plane touches
									// ground and gates the speed-based wing animation.
									bLanding=true;
	
								}
								
							}		
						return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY); 
					}
				};
			
				// 새 일단..
				for(int i=0; i<numberOfBirds;i++)
				{
					// All birds share one region and loop four tiles at 100 ms; GameReset only
					// repositions them, so these objects last as long as the scene.
					Bird[i]=new AnimatedSprite(0, 0, BirdTR1, engine.getVertexBufferObjectManager());
					Bird[i].animate(new long[]{100,100,100,100},0,3, true);
				}
				for(int i=0; i<numberOfAimBirds;i++)
				{
					AimBird[i]=new AnimatedSprite(0, 0, BirdTR1, engine.getVertexBufferObjectManager());
					AimBird[i].animate(new long[]{100,100,100,100},0,3, true);
				}
			
				// Meteors start just past the right edge, so when their first delay runs out they
				// enter from the right at the height GameReset chose.
				meteoX=camera.getWidth()+20;
				meteoY=iCloudLineY;
				Meteo=new Sprite(meteoX, meteoY, this.StarTR, engine.getVertexBufferObjectManager());
				Meteo.setScale(2.0f);
				Meteo.setColor(1.0f, 0.2f, 0.1f);
				
				bluemeteoX=camera.getWidth()+30;
				bluemeteoY=iCloudLineY;
				BlueMeteo=new Sprite(bluemeteoX, bluemeteoY, this.StarTR, engine.getVertexBufferObjectManager());
				BlueMeteo.setScale(2.0f);
				BlueMeteo.setColor(0.1f, 0.2f, 1.0f);
	
				// -100 lies left of the respawn threshold (minus the sprite width minus 50, no
				// lower than -82 for the 32-wide star atlas), so the first time the jade star's
				// delay reaches 0 it jumps to twice the camera width with a new height and delay.
				jadestarX=-100;
				JadeStar=new Sprite(jadestarX, jadestarY, this.StarTR, engine.getVertexBufferObjectManager());
				JadeStar.setScale(1.2f);
				JadeStar.setColor(0.3f, 0.9f, 0.8f);
	
				// Text 생성
				txtDebug=new Text(5, 30, mFont, 
						"angle : XXXXXXXXXXXXXXXX / Y : XXXXXXXXXXXXXXXXXXX / ZY: XXXXXXXXXXXXXXXXX",
						new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
				
				// Starts hidden; GameReset attaches it to the HUD with the other texts.
				txtDebug.setVisible(false);
				
				txt_Stall=new Text(0, 0, mFontRed, str_Stall, 
						new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
				txt_Stall.setPosition(10,40);
				txt_Stall.setVisible(false);
				
				txt_noFuel=new Text(0, 0, mFontRed, str_noFuel, 
						new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
				txt_noFuel.setVisible(false);
	
				// 메시지 
				txtMsgRightTop=new Text(0, 0, mFontYellowZin, "XXXXXXXXXXXXXXX", 
						new TextOptions(HorizontalAlign.RIGHT), engine.getVertexBufferObjectManager());
				// Alpha 0 keeps the notice invisible until amFadeout starts it at 1 and fades it
				// out over 1.5 s.
				txtMsgRightTop.setAlpha(0);
				bMsgA=false;
				
				// winds..
				txtWind=new Text(0, 0, mFont, "XXXXXm/s", 
						new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
				// In AndEngine the initial string's length sets how many characters a Text can
				// later display, so these long initial strings reserve room for the formatted
				// readouts.
				txtSpeed=new Text(5, 5, mFont, "D: 0 m   A: 0 m   S: 0.0 km/h                     ", 
						new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
				txtQuest=new Text(5, 10+txtSpeed.getHeight(), mFontYellowZin, "D: 0 m   A: 0 m   S: 0.0 km/h                     ", 
						new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
				// Stacks the warnings under the readouts: the fuel warning sits just below the
				// quest line and the stall warning below that.
				txt_Stall.setPosition(10,5+txtSpeed.getHeight()+txtQuest.getHeight()+txt_noFuel.getHeight());
				txt_noFuel.setPosition(10,5+txtSpeed.getHeight()+txtQuest.getHeight() );
				// Scaling about the top-left corner keeps the quest line pinned at x 5 while it is
				// shrunk to 0.8.
				txtQuest.setScaleCenterX(0);
				txtQuest.setScaleCenterY(0);
				txtQuest.setScale(0.8f);
				txtSpeed.setScaleCenterX(5);
				txtSpeed.setScaleCenterY(5);
				txtSpeed.setScale(1.25f);
				txtWind.setScale(1.25f);
				
	 
				
				hLine=new Sprite(0, 0, HlineTR, engine.getVertexBufferObjectManager());
				
				TakeOff=new Sprite(0, 0, TakeOffTR, engine.getVertexBufferObjectManager());
	    
				gauge_T=new Sprite(0, 0, GaugeTTR, engine.getVertexBufferObjectManager());
				gauge_G=new Sprite(0, 0, GaugeGTR, engine.getVertexBufferObjectManager());
				// gauge_G is the 2-pixel bar texture tinted yellow; the physics timer stretches it
				// horizontally by fGauge×2 in start mode.
				gauge_G.setColor(1.0f,0.9f, 0.0f);		
	
				Bgauge_T=new Sprite(0, 0, BGaugeTTR, engine.getVertexBufferObjectManager());
				// The booster bar reuses the same thin texture and is stretched by fBooster×3 in
				// the render timer.
				Bgauge_G=new Sprite(0, 0, GaugeGTR, engine.getVertexBufferObjectManager());
	
				// Six trees alternate the two tree textures; they scroll with the ground and wrap
				// in a chain.
				BG_Tree1=new Sprite(0, 0, TreeTR1, engine.getVertexBufferObjectManager());
				BG_Tree2=new Sprite(0, 0, TreeTR2, engine.getVertexBufferObjectManager());
				BG_Tree3=new Sprite(0, 0, TreeTR1, engine.getVertexBufferObjectManager());
				BG_Tree4=new Sprite(0, 0, TreeTR2, engine.getVertexBufferObjectManager());
				BG_Tree5=new Sprite(0, 0, TreeTR1, engine.getVertexBufferObjectManager());
				BG_Tree6=new Sprite(0, 0, TreeTR2, engine.getVertexBufferObjectManager());
				
				ItemS1=new Sprite(0, 0, this.ItemSlotTR1, engine.getVertexBufferObjectManager());
				ItemS2=new Sprite(0, 0, this.ItemSlotTR2, engine.getVertexBufferObjectManager());
	
				// Item slot 1 acts on release, once per flight and only after control opens. It
				// swaps the slot art for the empty image, passes the stored code to useItem1 for
				// the physics timer, and clears the slot in DataUser and in SharedPreferences at
				// once, so the item is spent even if the flight ends next tick. A second press, or
				// a press before control opens, plays the refusal sound.
				btnItem1=new ButtonSprite(0, 0, this.BtnRoundTR, engine.getVertexBufferObjectManager())
				{

					@Override
				    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
				                                  final float pTouchAreaLocalX,
				                                  final float pTouchAreaLocalY) 
				    {
				        if(pSceneTouchEvent.isActionDown()) {

				        }
				        else if(pSceneTouchEvent.isActionUp()) 
				        {
				        	if(!bItemUse1 && bMoveEnable)
				        	{
				        		bItemUse1=true;
					        	// The old slot sprite is detached before its reference is
					        	// replaced, so the HUD does not keep showing the full-item art.
					        	hud.detachChild(ItemS1);
					        	ItemS1=null;
								ItemS1=new Sprite(0, 0, ItemNoitemTR, engine.getVertexBufferObjectManager());
								ItemS1.setPosition(camera.getWidth()- btnL.getWidth()*3 -20, camera.getHeight() - btnL.getHeight());
								ItemS1.setAlpha(0.85f);
			        			hud.attachChild(ItemS1);
			        			snd_itemuse.play();

			        			// 아이템실행.
			    				useItem1=DataUser.UserItemInventory1;
			    				
			    				// 아이템 리셋.
			                    DataUser.UserItemInventory1=0;
			    				
			    	  			// commit() writes synchronously. An empty slot also goes through
			    	  			// this path and sets useItem1 to 0, which the physics timer
			    	  			// ignores.
			    	  			SharedPreferences myPref = activity.getSharedPreferences(InterValue.PREF_NAME, 0);
			              		SharedPreferences.Editor prefsEditor = myPref.edit();
			              		prefsEditor.putInt("USER_INVENTORY1", 0);
			          			prefsEditor.commit();
	
				        	}
				        	else
				        	{
				        		snd_noboost.play();
				        	}
				        }
				        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY); 
				    }	
				};
	
				btnItem2=new ButtonSprite(0, 0, this.BtnRoundTR, engine.getVertexBufferObjectManager()){
					@Override
				    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
				                                  final float pTouchAreaLocalX,
				                                  final float pTouchAreaLocalY) 
				    {
				        if(pSceneTouchEvent.isActionDown()) {

				        }
				        else if(pSceneTouchEvent.isActionUp()) 
				        {
				        	// Same flow as slot 1 for the second slot and its USER_INVENTORY2 key.
				        	// If both slots hold the same timed item, both switches in the physics
				        	// timer decrement the one shared counter each tick, so the effect ends
				        	// sooner.
				        	if(!bItemUse2 && bMoveEnable)
				        	{
	
				        		hud.detachChild(ItemS2);
				        		bItemUse2=true;
					        	ItemS2=null;
								ItemS2=new Sprite(0, 0, ItemNoitemTR, engine.getVertexBufferObjectManager());
								ItemS2.setPosition(camera.getWidth()- btnL.getWidth()*2 -20, camera.getHeight() - btnL.getHeight());
								ItemS2.setAlpha(0.85f);
			        			hud.attachChild(ItemS2);
			        			snd_itemuse.play();
	
				    			useItem2=DataUser.UserItemInventory2;
	
				    			DataUser.UserItemInventory2=0;			    		
				    	  			SharedPreferences myPref = activity.getSharedPreferences(InterValue.PREF_NAME, 0);
				              		SharedPreferences.Editor prefsEditor = myPref.edit();
				              		prefsEditor.putInt("USER_INVENTORY2", 0);
				          			prefsEditor.commit();
	
				        	}
				        	else
				        	{
				        		snd_noboost.play();
				        	}
	
				        }
				        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY); 
				    }
	
				};
	
				// The steering and booster buttons only set or clear held flags on down and up;
				// the physics timer applies them every tick while held.
				btnL=new ButtonSprite(0, 0, this.BtnLTR, engine.getVertexBufferObjectManager())
				{
	
						@Override
						public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
				                 final float pTouchAreaLocalX,
				                 final float pTouchAreaLocalY) 
						{
								if(pSceneTouchEvent.isActionDown())
								{
									bBtnLClk=true;
								}
								else if (pSceneTouchEvent.isActionUp()) 
								{
								    bBtnLClk =false;
								}
						return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
				};
	
				btnR=new ButtonSprite( 0, 0, this.BtnRTR, engine.getVertexBufferObjectManager())
				{
						@Override
						public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
				                 final float pTouchAreaLocalX,
				                 final float pTouchAreaLocalY) 
						{
								if(pSceneTouchEvent.isActionDown())
								{
									// A press with 0.1 fuel or less plays the refusal sound;
									// steering itself is blocked by the fuel check in the physics
									// timer.
									bBtnRClk =true;
				                    if (fBooster <= 0.1f)
				                    	snd_noboost.play();
								}
								else if(pSceneTouchEvent.isActionUp())
								{
									bBtnRClk=false;
								}
						return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
				};
	
				btnRb=new ButtonSprite(0, 0, this.BtnRbTR, engine.getVertexBufferObjectManager())
				{
						@Override
						public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
				                 final float pTouchAreaLocalX,
				                 final float pTouchAreaLocalY) 
						{
								if(pSceneTouchEvent.isActionDown())
								{
									bBtnRbClk=true;
				                    if (fBooster <= 0.1f)
				                    	snd_noboost.play();
								}
								else if(pSceneTouchEvent.isActionUp())
								{
									// Releasing the booster also clears bBooster at once, so the
									// push right and the boost trail stop; an active booster item
									// or feather sets it again on its next tick.
									bBtnRbClk=false;
									bBooster=false;
								}
						return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
				};
	
				ItemS1.setAlpha(0.85f);
				ItemS2.setAlpha(0.85f);
				
				// Positions use the booster button's width w: with an 800-wide camera, btnR is at
				// 780 − w, item 2 at 780 − 2w and item 1 at 780 − 3w on the bottom row, and btnRb
				// sits one button height above btnR.
				btnL.setPosition(  20, camera.getHeight()-BtnLTR.getHeight());
				btnR.setPosition(camera.getWidth()-BtnRTR.getWidth()-20, camera.getHeight()-BtnRTR.getHeight());
				btnRb.setPosition(camera.getWidth()-BtnRbTR.getWidth()-20, camera.getHeight()-BtnRbTR.getHeight()*2);
				btnItem1.setPosition(camera.getWidth()- BtnRbTR.getWidth()*3-20, camera.getHeight() - BtnRbTR.getHeight());
				btnItem2.setPosition(camera.getWidth()- BtnRbTR.getWidth()*2-20, camera.getHeight() - BtnRbTR.getHeight());
				ItemS1.setPosition(camera.getWidth()- BtnRbTR.getWidth()*3-20, camera.getHeight() - BtnRbTR.getHeight());
				ItemS2.setPosition(camera.getWidth()- BtnRbTR.getWidth()*2-20, camera.getHeight() - BtnRbTR.getHeight());
				txtWind.setPosition(camera.getWidth()-txtWind.getWidth()-20, 5);
	
				// initPlaneXY must come before initEntityModifier, which reads pX, pStartY and pY
				// when it builds the launch moves; initEntityModifier must come before GameReset,
				// which resets and registers amTakeOffon.
				initPlaneXY();
				
				initTimer();
				initEntityModifier();
				GameReset();
				
				// Binding on action-down keeps a touch's move and up events going to the button it
				// started on, so a finger that slides off still clears the held flag.
				hud.setTouchAreaBindingOnActionDownEnabled(true);
				
				// Button touch areas are registered once here; GameReset detaches and re-attaches
				// the buttons without changing their registration, and destroy unregisters them.
				hud.registerTouchArea(btnL);
				hud.registerTouchArea(btnR);
				hud.registerTouchArea(btnRb);
		
				// item 버튼
				hud.registerTouchArea(btnItem1);
				hud.registerTouchArea(btnItem2);
			
		}
		else// already created Scene.
		{
			// Later entries reuse every object built above and only reset the flight.
			GameReset();
		}
		return RtnScene;
	}

	/**
	 * Starts a new flight on the existing objects: it resets the numbers and flags, detaches every
	 * child of the scene and HUD, makes new sky, track, cloud, star, feather and particle objects,
	 * re-positions the lasting ones, re-attaches everything and sorts the scene by Z index. The
	 * physics timer also calls it when InterValue.bResetGame is set after play has stopped.
	 */
	public void GameReset() {
		/* 기본 변수들 리셋 */

		sCnt = 0;// 카운트용
		iGetStar=0;
		fDistance = 0;
		fSpeed = 0;
		fAltitude = 0;
		// -40 is the starting launch angle, midway in the -60 to -20 range the buttons allow
		// before launch.
		fAngle = -40.0f;
		fBooster = 100.0f;
		distanceLv = 0;
		upDownWindDelay = 0;
		// 기본 상태 리셋
		bStall = false;
		bItemUse1 = false;
		bItemUse2 = false;
		bGauge = true;
		
		bStartMode = true;
		bStartPlane = false;
		
		bBooster = false;
		bLanding = false;
		bGamePlay = true;
		// 추가 변수
		bBtmTouch = false;// 최초 터치 검사 코드 초기화
		bMoveEnable = false;// 최초 터치 비활성화

		bBoosterItem = false;
		bShieldItem = false;
		bResistItem = false;

		// Re-arms the one-time ground-touch sound played by the 0.4 s timer.
		bCrachSnd = true;// SFX crash 사운드

		// 자식 객체 지우기
		RtnScene.detachChildren();
		// Detaching everything first means the attach calls below never attach an entity twice;
		// last flight's sky, clouds, stars and particle systems are dropped and replaced by new
		// ones.
		hud.detachChildren();

		// 위아래 바람 리셋 변수
		bUpWind = false;
		bUpDownWinding = false;
		upDownWindSpeed = 0;
		upDownWindDelay = 0;
		bUpWind = false;
		bUpDownWinding = false;
		bDownWind = false;
		upDownWindCount = 0;
		upDownWindCountMx = 0;
		upDownWindWeight = 0;
		iUpDownWindRandom = 0;
		
		// 특수 파티클 변수 초기화
		meteoX = 0;
		meteoY = 0;
		meteoYm = 0;
		jadestarX= 0;
		jadestarY = 0;
		jadestarYm = 0;
		
		// Setting -100 again makes the jade star respawn on the first tick its delay reaches 0, as
		// on the first flight.
		jadestarX =  -100;
		
		meteoDelay = 200;
		bMeteoChk=false;//매테오 나타날까 말까
		
		meteoX = camera.getWidth()+20;
		meteoY = iCloudLineY;
		
		itmShieldCnt = ItmShieldCntMax;
		itmBoosterCnt = itmBoosterCntMax;
		itmResistCnt = ItmResistCntMax;
		
		// meteoYm is the meteor's height above the ground line; the render timer draws it at
		// bg_acc_actY minus this value and lowers it by 2.4 each tick.
		meteoYm = InterFunc.RandomInt(650, 350)+iCloudLineY;

		iBGchange = 0;
		useItem1 = 0;
		useItem2 = 0;

		BG_Tree1.setColor(1f, 1f, 1f);
		BG_Tree2.setColor(1f, 1f, 1f);
		BG_Tree3.setColor(1f, 1f, 1f);
		BG_Tree4.setColor(1f, 1f, 1f);
		BG_Tree5.setColor(1f, 1f, 1f);
		BG_Tree6.setColor(1f, 1f, 1f);

		hLine.setColor(1f, 1f, 1f);
		

		// With music on, the background track restarts from the beginning and loops for this
		// flight.
		if (InterValue.bMusic == true) {
			InterValue.snd_bgm.seekTo(0);
			InterValue.snd_bgm.play();
			InterValue.snd_bgm.setLooping(true);
		}

		strSpeed="D: 0.0 m   A: 0.0 Alt  S: 0.0 km/h          ";
		txtSpeed.setText(strSpeed); // 속도 표시 리셋
		txtSpeed.setScaleCenterX(5);
		txtSpeed.setScaleCenterY(5);

		// The quest index comes from saved progress; bQuest turns on the 0.4 s quest check until
		// the quest is rewarded.
		nowQuest=DataUser.UserQuest;
		bQuest=true;
		txtQuest.setVisible(true);
		txtQuest.setText(getQuestStr(nowQuest));//퀘스트값 표시
		txtQuest.setScaleCenterX(0);
		txtQuest.setScaleCenterY(0);

		// Before launch each plane frame lasts 300 ms; the launch animation uses these values.
		for (int i = 0; i < 4; i++) {
			lAnimation[i] = 300;
		}
		initPlaneXY(); // 비행기 XY
		
		for (int i = 0; i < 10; i++) { // 바람형성 sprite
			// Streaks are placed beyond the right edge and hidden; as HUD children they move in
			// screen space whatever the altitude.
			rtWindX[i] = camera.getWidth() + InterFunc.RandomF(camera.getHeight(), 0);
			rtWindY[i] = InterFunc.RandomF(camera.getHeight(), 0);
			rtWind[i].setPosition(rtWindX[i], rtWindY[i]);
			rtWind[i].setVisible(false);
			hud.attachChild(rtWind[i]);

			rtUpDownWindX[i] = InterFunc.RandomF(camera.getWidth(), 0);
			rtUpDownWindY[i] = InterFunc.RandomF(camera.getHeight(), 0);
			rtUpDownWind[i].setPosition(rtUpDownWindX[i], rtUpDownWindY[i]);
			rtUpDownWind[i].setVisible(false);
			hud.attachChild(rtUpDownWind[i]);
		}
		
		// A fresh sky sprite also undoes any mid-flight swap, since the swap replaced BG with a
		// sprite of another sky.
		BG = new Sprite(0, 0, BGTR, engine.getVertexBufferObjectManager());
		BG.setScale(4);
		BG.setScaleCenter(0, BG.getHeight());

		// bgY puts the unscaled bottom of the sky at the bottom of the screen: a 450-high camera
		// and a 1500-high image give -1050, and the 4× scale anchored at the bottom grows the sky
		// upward from there.
		bgY = camera.getHeight()- BG.getHeight();
		
		BG.setPosition(0, bgY);
		
		// Since bgY plus the sky's height is the camera height, this equals camera height minus
		// track height plus altitude: at altitude 0 the track sits flush with the bottom of the
		// screen, and higher altitudes push the ground down.
		bg_acc_baseY = bgY + (BG.getHeight() - BGTrackTR.getHeight()) + fAltitude;
		hLine.setPosition(0, bg_acc_baseY);
		
		BG_Track = new Sprite(0, bg_acc_baseY, BGTrackTR,
				engine.getVertexBufferObjectManager());

		// Wind strength comes from InterFunc.RandomF(9, -3); the arrow shows its sign, → for 0 or
		// more and ← for negative, and the physics timer eases fWind toward gust targets from
		// here.
		fWind = InterFunc.RandomF(9, -3);// 바람세기	
		strWind = String.format("%.1f m/s", Math.abs(fWind));// 풍속 문자열
		if(fWind >= 0)strWind ="→ "+strWind;
		else strWind ="← "+strWind;
		
		txtWind.setText(strWind); // 풍속표시

		/** gauge */
		gauge_T.setPosition(pX,pY+PlaneTR.getHeight()+20);
		// The launch gauge sits 20 px under the plane and is shown again for the new launch.
		gauge_G.setPosition(pX,pY+PlaneTR.getHeight()+20);
		gauge_G.setVisible(true);
		gauge_T.setVisible(true);

		// The booster bar sits near the bottom, 100 px left of center, and stays transparent until
		// the launch fades it in over 1 s.
		Bgauge_T.setPosition((camera.getWidth() - Bgauge_T.getWidth()) / 2-100,camera.getHeight() - Bgauge_T.getHeight() - 18);
		Bgauge_G.setPosition((camera.getWidth() - Bgauge_T.getWidth()) / 2-100,camera.getHeight() - Bgauge_T.getHeight() - 18);
		Bgauge_G.setAlpha(0);
		Bgauge_T.setAlpha(0);

		// 초기 구름형성
		for (int i = 0; i < numberOfCloud; i++) {
			// Each cloud gets a new sprite with a random X and a height above ground from
			// CloudRandomY(2500); its screen Y is the ground line minus that height. Small
			// per-index tint changes and alpha 0.87 vary the layers.
			bg_cloudX[i] = InterFunc.RandomRange((int) (camera.getWidth() * 1.5f), (int) (camera.getWidth() * 1.5f));
			bg_cloudY[i] = InterFunc.CloudRandomY(2500);

			BG_Cloud[i] = new Sprite(bg_cloudX[i], bg_acc_baseY - bg_cloudY[i],
					CloudTR, engine.getVertexBufferObjectManager());
			RtnScene.attachChild(BG_Cloud[i]);
			BG_Cloud[i].setZIndex(i+30);
			BG_Cloud[i].setColor((float) (1.0 - i * 0.002), (float) (1.0 - i * 0.0015), (float) (1.0 - i * 0.0005)); // 구름
			BG_Cloud[i].setAlpha(0.87f);
			BG_Cloud[i].setScale(-InterFunc.RandomF(0.2f, 0)+1.1f);// 스케일 재설정
		}

		// 구름선
		for (int i = 0; i < 10; i++) {

			// Cloud-band sprites start side by side at multiples of the unscaled width; at scale
			// 1.7 about their centers they overlap into one band.
			BG_CloudLine[i] = new Sprite(camera.getWidth(), 0, CloudTR,
					engine.getVertexBufferObjectManager());
			BG_CloudLine[i].setScale(1.7f);
			bg_cloudLineY[i] = InterFunc.RandomInt(40, iCloudLineY);
			bg_cloudLineX[i] = (BG_CloudLine[i].getWidth() * i);
			// Z 210 and up puts the cloud band in front of the plane (201), so the plane flies
			// behind it.
			BG_CloudLine[i].setZIndex(i+210);
			RtnScene.attachChild(BG_CloudLine[i]);
		}
		
		// 초기 별그림 노출
		for (int i = 0; i < numberOfStar; i++) {
			bg_starGet[i] = false;

			BG_Star[i] = new Sprite(camera.getWidth(), 0, StarTR,
					engine.getVertexBufferObjectManager());
			BG_Star[i].setZIndex(i+70);
			// Stars start beyond the right edge; their heights come from RandomStarY(1600) and are
			// measured up from the ground line.
			bg_starX[i] = InterFunc.RandomStarX((int) camera.getWidth()) + (int) camera.getWidth();
			bg_starY[i] = InterFunc.RandomStarY(1600);
			RtnScene.attachChild(BG_Star[i]);

		}
		// 초기 골드별그림 노출
		for (int i = 0; i < numberOfGoldStar; i++) {
			bg_GoldstarGet[i] = false;
			BG_GoldStar[i] = new Sprite(camera.getWidth(), 0, StarTR,
					engine.getVertexBufferObjectManager());
			BG_GoldStar[i].setColor(1, 0.85f, 0.0f);
			BG_GoldStar[i].setZIndex(i+100);
			bg_GoldstarX[i] = InterFunc.RandomStarX((int) camera.getWidth()) + (int) camera.getWidth();
			// Gold star heights are drawn with RandomF(3000, iCloudLineY), tying them to the cloud
			// line.
			bg_GoldstarY[i] = (int) InterFunc.RandomF(3000, iCloudLineY);
			RtnScene.attachChild(BG_GoldStar[i]);

		}
		// 초기 새깃털그림 노출
		for (int i = 0; i < numberOfFeather; i++) {
			bg_FeatherGet[i] = false;
			BG_Feather[i] = new Sprite(camera.getWidth(), 0, FeatherTR,
					engine.getVertexBufferObjectManager());
			BG_Feather[i].setZIndex(i+80);
			bg_FeatherX[i] = InterFunc.RandomStarX((int) camera.getWidth()) + (int) camera.getWidth();
			bg_FeatherY[i] = InterFunc.RandomStarY(3600);
			RtnScene.attachChild(BG_Feather[i]);
		}

		// 초기 나무그림 노출
		bg_tree1X = InterFunc.RandomTreeX(1, BG_Tree1.getWidth());
		// Trees take start X values from InterFunc.RandomTreeX by index and all stand on the
		// ground line: their Y is the track top minus the tree height.
		bg_tree2X = InterFunc.RandomTreeX(2, BG_Tree1.getWidth());
		bg_tree3X = InterFunc.RandomTreeX(3, BG_Tree1.getWidth());
		bg_tree4X = InterFunc.RandomTreeX(4, BG_Tree1.getWidth());
		bg_tree5X = InterFunc.RandomTreeX(5, BG_Tree1.getWidth());
		bg_tree6X = InterFunc.RandomTreeX(6, BG_Tree1.getWidth());
		bg_treeY = bgY + (BG.getHeight() - BG_Track.getHeight()) + fAltitude-BG_Tree1.getHeight();
		
		BG_Tree1.setPosition(bg_tree1X, bg_treeY);
		BG_Tree2.setPosition(bg_tree2X, bg_treeY);
		BG_Tree3.setPosition(bg_tree3X, bg_treeY);
		BG_Tree4.setPosition(bg_tree4X, bg_treeY);
		BG_Tree5.setPosition(bg_tree5X, bg_treeY);
		BG_Tree6.setPosition(bg_tree6X, bg_treeY);

		for (int i = 0; i < numberOfBirds; i++) {
			// Gulls start beyond the right edge on the tree-top line with a pale tint; the render
			// timer moves them from there.
			birdX[i] = (int) camera.getWidth()+InterFunc.RandomF(200f, 10);
			birdY[i] = (int) bg_treeY;
			Bird[i].setPosition(birdX[i], birdY[i]);
			RtnScene.attachChild(Bird[i]);
			Bird[i].setZIndex(i+50);
			Bird[i].setScale(1.3f);
			Bird[i].setColor(0.93f,0.94f,0.97f);
		}
		for (int i = 0; i < numberOfAimBirds; i++) {
			AimbirdX[i] = (int) camera.getWidth()+InterFunc.RandomF(200f, 10);
			// Aim birds start at three quarters of the camera height with a brown tint; only the
			// first (distanceLv*2)+2 are ever moved.
			AimbirdY[i] = (int) (camera.getHeight() * 0.75f);
			AimBird[i].setPosition(AimbirdX[i], AimbirdY[i]);
			AimBird[i].setScale(1f);
			RtnScene.attachChild(AimBird[i]);
			AimBird[i].setZIndex(i+60);
			AimBird[i].setColor(0.70f,0.60f,0.30f);
		AimBird[i].setScale(1.3f);
		}

		// 이륙 안내 애니메이션
		amTakeOffon.reset();
		TakeOff.setPosition(pX,pY-TakeOff.getHeight()-20);
		TakeOff.registerEntityModifier(amTakeOffon);//최초 애니메이션
		TakeOff.setVisible(true);

		// 도움말 그림, 처음 플레이할 때
		if (DataUser.UserPlayCnt<2) {
			HelpSp.setVisible(true);
		}

		/* 파티클 적용 */
		// Emitter

		particleEmitter = new PointParticleEmitter(0, 0);
		ap_CR = new ColorParticleInitializer<Sprite>(1.0f, 0.1f, 0.0f); // 빨강
		ap_CW = new ColorParticleInitializer<Sprite>(1.0f, 1.0f, 1.0f);
		ap_A = new AccelerationParticleInitializer<Sprite>(-750,10); // 가속도
		ps_normal = new SpriteParticleSystem(particleEmitter, 10f,20f, 200,Particle2TR,
				activity.getVertexBufferObjectManager());
		ps_normal.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		// SRC_ALPHA with ONE blends additively, so overlapping smoke brightens. Rate is 10 to 20
		// per second with at most 200 alive, each living 1.2 s.
		ps_normal.addParticleInitializer(ap_A);
		ps_normal.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1.2f));
		ps_normal.addParticleModifier(new RotationParticleModifier<Sprite>(0, 2,0, 720));
		// 크기변동
		ps_normal.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 1,1, 1.3f, EaseSineIn.getInstance()));
		ps_normal.addParticleModifier(new AlphaParticleModifier<Sprite>(0,1.2f, 1, 0, EaseStrongIn.getInstance()));
		ps_normal.setZIndex(91);

		ps_boost = new SpriteParticleSystem(particleEmitter, 10f,20, 200,Particle2TR,
				activity.getVertexBufferObjectManager());
		ps_boost.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		ps_boost.addParticleInitializer(ap_A);
		// Boost smoke keeps red at 1 and raises green from 0 to 0.5 with blue at 0, so it turns
		// from red to orange between 0.1 s and 1 s of its life.
		ps_boost.addParticleModifier(new ColorParticleModifier<Sprite>(0.1F, 1,1,1, 0, 0.5F,0, 0));
		ps_boost.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1.2f));
		ps_boost.addParticleModifier(new RotationParticleModifier<Sprite>(0, 1.2f,0, 720));
		ps_boost.addParticleModifier(new AlphaParticleModifier<Sprite>(0,1.2f, 1, 0, EaseStrongIn.getInstance()));
		// 크기변동
		ps_boost.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 1,1, 1.3f, EaseSineIn.getInstance()));
		ps_boost.setScale(2);
		ps_boost.setZIndex(92);

		/* 메테오 파티클 장착 */
		peMeteo = new PointParticleEmitter(0, 0);
		// Meteor trail: 13 to 20 stars per second, pushed right and upward by the acceleration so
		// they stream behind a meteor moving left and down.
		ps_meteo = new SpriteParticleSystem(peMeteo, 13f, 20f, 200,
				ParticleTR, activity.getVertexBufferObjectManager());
		ps_meteo.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_COLOR,GLES20.GL_ONE));

		// 속도
		ps_meteo.addParticleInitializer(new VelocityParticleInitializer<Sprite>(0, 0, -50, 50));
		// 가속도 x, y
		ps_meteo.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(750, -220));
		// lifetime
		ps_meteo.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1.2f));
		ps_meteo.addParticleInitializer(new RotationParticleInitializer<Sprite>(0,360));

		ps_meteo.addParticleModifier(new RotationParticleModifier<Sprite>(0, 2,0, 720));
		
		// 크기변동
		ps_meteo.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 1,1.2f, 1.7f, EaseSineIn.getInstance()));
		ps_meteo.addParticleModifier(new AlphaParticleModifier<Sprite>(0,1.2f, 1, 0, EaseStrongIn.getInstance()));
		// Red stays 1 and green and blue stay 0 for the whole life, so the trail is pure red.
		ps_meteo.addParticleModifier(new ColorParticleModifier<Sprite>(0,2,1,1,0,0,0,0));
		ps_meteo.setZIndex(93);
		
		/* 블루 메테오 파티클 장착 */
		peBlueMeteo = new PointParticleEmitter(0, 0);
		ps_bluemeteo = new SpriteParticleSystem(peBlueMeteo, 13f, 20f, 200,
				ParticleTR, activity.getVertexBufferObjectManager());
		ps_bluemeteo.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_COLOR,GLES20.GL_ONE));

		// 속도
		ps_bluemeteo.addParticleInitializer(new VelocityParticleInitializer<Sprite>(0, 0, -50, 50));
		// 가속도 x, y
		ps_bluemeteo.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(750, -220));
		// lifetime
		ps_bluemeteo.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1.2f));
		ps_bluemeteo.addParticleInitializer(new RotationParticleInitializer<Sprite>(0,360));

		ps_bluemeteo.addParticleModifier(new RotationParticleModifier<Sprite>(0, 2,0, 720));
		
		// 크기변동
		ps_bluemeteo.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 1,1.2f, 1.7f, EaseSineIn.getInstance()));
		ps_bluemeteo.addParticleModifier(new AlphaParticleModifier<Sprite>(0,1.2f, 1, 0, EaseStrongIn.getInstance()));
		// Only blue stays at 1 here, so this trail is pure blue.
		ps_bluemeteo.addParticleModifier(new ColorParticleModifier<Sprite>(0,2,0f,0,0,0,1,1));
		ps_bluemeteo.setZIndex(94);
		
		// Emitters start past the right edge; once flying, the render timer moves them with their
		// meteors.
		peMeteo.setCenter(camera.getWidth()+50, 0);
		peBlueMeteo.setCenter(camera.getWidth()+50, 0);

		ps_bluemeteo.setVisible(false);
		Meteo.setVisible(false);
		BlueMeteo.setVisible(false);
		
		/* 제이드스타 파티클 장착 */
		peJadeStar = new PointParticleEmitter(0, 0);
		// Jade trail: a strong leftward acceleration streams the particles away fast, and each
		// lives 0.7 s.
		ps_jadestar = new SpriteParticleSystem(peJadeStar, 13f, 20f, 200,
				ParticleTR, activity.getVertexBufferObjectManager());
		ps_jadestar.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_COLOR,GLES20.GL_ONE));

		// 속도
		ps_jadestar.addParticleInitializer(new VelocityParticleInitializer<Sprite>(0, 0, -20, 20));
		// 가속도 x, y
		ps_jadestar.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(-2500,0));
		// lifetime
		ps_jadestar.addParticleInitializer(new ExpireParticleInitializer<Sprite>(0.7f));
		ps_jadestar.addParticleModifier(new RotationParticleModifier<Sprite>(0, 0.7f,0, 360));
		// 크기변동
		ps_jadestar.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 0.7f,1.1f, 0.9f,EaseSineIn.getInstance()));
		ps_jadestar.addParticleModifier(new AlphaParticleModifier<Sprite>(0,0.7f, 1, 0,EaseSineIn.getInstance()));
		// Red 0.3, green 0.9, blue 0.8 throughout, the same tint as JadeStar itself.
		ps_jadestar.addParticleModifier(new ColorParticleModifier<Sprite>(0,0.7f, 0.3f,0.3f, 0.9f, 0.9f, 0.8f, 0.8f));
		ps_jadestar.setZIndex(93);
		ps_jadestar.setVisible(true);
		
		cgPlane.setColor(1,1,1);

		// The HUD is not sorted here, so its children draw in attach order: the item art is
		// attached after the item buttons and shows on top of them.
		hud.attachChild(btnL);
		hud.attachChild(btnR); // 버튼터치2개
		hud.attachChild(btnItem1);
		hud.attachChild(btnItem2);
		hud.attachChild(btnRb); // 버튼터치1개

		hud.attachChild(txtDebug);
		hud.attachChild(txt_Stall);
		hud.attachChild(txtMsgRightTop);
		hud.attachChild(txt_noFuel);
		hud.attachChild(txtWind);
		hud.attachChild(txtSpeed);
		hud.attachChild(txtQuest);
		
		hud.attachChild(ItemS1);
		hud.attachChild(ItemS2);
		hud.attachChild(gauge_T);
		hud.attachChild(gauge_G);
		hud.attachChild(Bgauge_T);
		hud.attachChild(Bgauge_G);
		hud.attachChild(TakeOff);
		// 도움말 그림
		if (DataUser.UserPlayCnt<2) {
			hud.attachChild(HelpSp);
			// Unregister before register so the help touch area is listed once even if an earlier
			// flight already registered it.
			hud.unregisterTouchArea(HelpSp);
			hud.registerTouchArea(HelpSp);
		}
		
		// The jade trail is a HUD child, while the plane and meteor trails are scene children.
		hud.attachChild(ps_jadestar);
		
		RtnScene.attachChild(Meteo);
		RtnScene.attachChild(BlueMeteo);
		RtnScene.attachChild(JadeStar);
		// Installs this flight's HUD on the camera.
		camera.setHUD(hud);

		RtnScene.attachChild(BG);
		RtnScene.attachChild(cgPlane);

		// The plane is registered as a touch area after the reset detach, once; other scene touch
		// areas are not registered here.
		RtnScene.unregisterTouchArea(cgPlane);
		RtnScene.registerTouchArea(cgPlane);

		RtnScene.attachChild(BG_Track);

		/* 파티클 attachChild */
		RtnScene.attachChild(ps_normal);
		RtnScene.attachChild(ps_boost);
		RtnScene.attachChild(ps_meteo);
		RtnScene.attachChild(ps_bluemeteo);

		RtnScene.attachChild(BG_Tree1);
		RtnScene.attachChild(BG_Tree2);
		RtnScene.attachChild(BG_Tree3);
		RtnScene.attachChild(BG_Tree4);
		RtnScene.attachChild(BG_Tree5);
		RtnScene.attachChild(BG_Tree6);
		RtnScene.attachChild(hLine);
		
		/* 레이어 위치 */
		gauge_T.setZIndex(12);
		gauge_G.setZIndex(11);
		// Scene Z order after sorting, back to front: sky 2, track 3, horizon 4, trees 21–26,
		// clouds 30–49, gulls 50–59, aim birds 60–71, stars 70–79, feathers 80–86, trails 91–94,
		// gold stars 100–109, meteors 131–133, plane 201, cloud band 210–219.
		cgPlane.setZIndex(201);
		BG.setZIndex(2);
		BG_Track.setZIndex(3);
		BG_Tree1.setZIndex(21);
		BG_Tree2.setZIndex(22);
		BG_Tree3.setZIndex(23);
		BG_Tree4.setZIndex(24);
		BG_Tree5.setZIndex(25);
		BG_Tree6.setZIndex(26);
		
		Meteo.setZIndex(131);
		BlueMeteo.setZIndex(133);
		JadeStar.setZIndex(132);
		hLine.setZIndex(4);

		/* 정렬 */
		RtnScene.sortChildren();
		
		
	}

	//핸들러 ::타이머 ::
	@Override
	public void initTimer() {

		// Physics tick every 0.02 s. While bGamePlay it updates the launch gauge, steering,
		// booster and item push and, once control is open, angle drift, speed, wind, altitude,
		// distance level, stall and ground touch, then the readouts. Reset and menu requests, item
		// timers and achievement stages are handled on every tick.
		RtnScene.registerUpdateHandler(new TimerHandler(0.02f,true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				if(bGamePlay){				

					//#비행기 상태 값 수정처리부분
					//gauge
					if(bStartMode){
						// The bar tracks fGauge only in start mode; after launch fGauge keeps its
						// launch value.
						gauge_G.setScaleX(fGauge*2);
						gauge_G.setPosition(pX+fGauge, pY+PlaneTR.getHeight()+20);
						// The gauge rises +0.5 below 5, +1 below 15 and +1.5 below 45, so 0 to 45
						// takes 10 + 10 + 20 = 40 ticks, 0.8 s. At 45 it drops 3 and steps down by
						// the same bands, turning upward again once it is 0.5 or less.
						if(fGauge<5&&bGauge){
							fGauge+=0.50f;
						}else if(fGauge>=5&&fGauge<15&&bGauge){
							fGauge+=1f;
						}else if(fGauge>=15&&fGauge<45&&bGauge){
							fGauge+=1.5f;
						}else if(fGauge>=45&&bGauge){
							bGauge=false;
							fGauge-=3f;
						}else if(fGauge>=15&&fGauge<=45&&!bGauge){
							fGauge-=1.5f;				
						}else if(fGauge>=5&&fGauge<15&&!bGauge){
							fGauge-=1f;
						}else if(fGauge<5&&fGauge>0.5f&&!bGauge){
							fGauge-=.5f;
						}else if(fGauge<=0.5f&&!bGauge){
							bGauge=true;
						}
					}
					//버튼 왼쪽
					if(bBtnLClk){
						// Before launch the left button steepens the launch angle by 2 per tick
						// down to -60 and the right button lowers it toward -20, so the launch
						// angle stays between -60 and -20.
						if(bStartMode){ 
							if(fAngle>-60){
								fAngle-=2;
							}
						}else{ 

							if(!bBtmTouch&&bMoveEnable&&fBooster>.1f&&fAngle>-60){
								fAngle-=2+InterFunc.getFlapLvFloat(InterData.sFlap);
								fBooster-=0.28 * InterFunc.getFuelLvFloat(InterData.sFuel);
							}

						}
					}

					//버튼 오른쪽
					if(bBtnRClk){
						// In flight the right button pitches down toward 60 by 2 plus the flap
						// bonus per tick at the same fuel cost as the left; both are blocked on
						// the ground, before control opens and at 0.1 fuel or less.
						if(bStartMode){ 
							if(fAngle<-20){
								fAngle+=2;
							}
						}else{  
							if(!bBtmTouch&&bMoveEnable&&fBooster>.1f&&fAngle<60){
								fAngle+=2+InterFunc.getFlapLvFloat(InterData.sFlap);
								fBooster-=0.28 * InterFunc.getFuelLvFloat(InterData.sFuel);
							}
						}

					}


					//부스터
					if(bBtnRbClk&&bMoveEnable){
						// Boosting needs fuel above 0 at the start of the tick; the last tick can
						// overdraw, and the clamp below brings fuel back to 0.
						if(fBooster>0){
							bBooster=true;

							// Only the level bonus is scaled by weight: the gain is 0.85 + level ×
							// (1 − sWeight/100), times 1, 0.6, 0.3, 0.2 or 0.1 as speed passes
							// 100, 150, 200 and 250. With a level bonus of 0.15 and sWeight 20
							// that is 0.97 per tick below 100 and 0.097 above 250.
							if(fSpeed<100){			
								fSpeed+=BoosterWeight+InterFunc.getBoosterLvFloat(InterData.sBooster) * (1.0f-InterData.sWeight * 0.01f);
							}else if(fSpeed>=100&&fSpeed<150){
								fSpeed+=(BoosterWeight+InterFunc.getBoosterLvFloat(InterData.sBooster) * (1.0f-InterData.sWeight * 0.01f))*0.6f;
							}else if(fSpeed>=150&&fSpeed<200){
								fSpeed+=(BoosterWeight+InterFunc.getBoosterLvFloat(InterData.sBooster) * (1.0f-InterData.sWeight * 0.01f))*0.3f;
							}else if(fSpeed>=200&&fSpeed<250){
								fSpeed+=(BoosterWeight+InterFunc.getBoosterLvFloat(InterData.sBooster) * (1.0f-InterData.sWeight * 0.01f))*0.2f;
							}else if(fSpeed>=250){
								fSpeed+=(BoosterWeight+InterFunc.getBoosterLvFloat(InterData.sBooster) * (1.0f-InterData.sWeight * 0.01f))*0.1f;
							}

							// Boosting drains 0.72 per tick times the fuel factor; with a factor
							// of 1 a full tank lasts about 139 ticks, under 3 s.
							fBooster-=0.72f * InterFunc.getFuelLvFloat(InterData.sFuel);
							if(fBooster<0)fBooster=0;
						}else{
							bBooster=false;
						}
					}else{
						// With the booster released, fuel refills 0.05 per tick; because the test
						// is ≤ 100, fuel can end at 100.05. A refill from empty takes 2000 ticks,
						// about 40 s.
						if(fBooster<=100){						
							fBooster+=0.05f;
						}

					}
					//부스터아이템발동시 //
					if(bBoosterItem){ 
						// The booster item pushes every tick regardless of speed band or fuel. The
						// 1.1 multiplies only the level term, and the double result is narrowed
						// back into the float by the compound assignment.
						bBooster=true;				
						fSpeed+=BoosterWeight+InterFunc.getBoosterLvFloat(InterData.sBooster) * (1.0f-InterData.sWeight * 0.01f)*1.1;
					}


					//게임모드에 따른 처리
					if(!bStartMode&&bMoveEnable){

						//비행기 회전처리부분					
						if(fAngle<60&&fAltitude>0.5){ //최소 각도 최대각도 미만에서만 사용
							// Nose drop: while airborne and under 60 degrees, the angle drifts
							// toward diving by sWeight×0.02 plus the balance value each tick, at
							// half that rate once already diving, so heavier planes tip forward
							// faster.
							if(fAngle<0){
								fAngle=fAngle+InterData.sWeight * 0.02f+InterFunc.getBalanceF(InterData.sBalance); 
							}else{
								fAngle+=(InterData.sWeight * 0.02f+InterFunc.getBalanceF(InterData.sBalance)) * 0.5f;
							}
						}

						//각도에 따른 와인드처리부분
						//각도와 고도값, 무기 착용여부에 따른 감속
						if(fAngle>0){
						
							// A positive angle is a dive and gains speed. Below the cloud line the
							// cap is 150 times sPlaneUpWeight. Above the line the gain is slower and
							// the cap is a flat 150.
							if(fSpeed<150.f* InterData.sPlaneUpWeight&&fAltitude>.5f&&fAltitude<iCloudLineY){
								// At 30 degrees with sWeight 10 the dive adds 30 × 0.006 × 1.2 =
								// 0.216 per tick.
								fSpeed+=fAngle*0.006f*(InterData.sWeight * 0.02f+1.0f);
							}else if(fAltitude>=iCloudLineY&&fSpeed<150){ //구름 위쪽은 속도가 더 천천히 빨라진다.
								fSpeed+=fAngle*0.0045f*(InterData.sWeight * 0.02f+1.0f);
							}
						}else{						
							// Climbing or level flight bleeds speed in proportion to |angle|,
							// harder in each higher band. At -30 degrees with sWeight 10 below the
							// cloud line that is 30 × 0.01 × 1.08 = 0.324 per tick.
							if(fSpeed>0.0f){
								
								if(fAltitude<iCloudLineY){								
									fSpeed-=Math.abs(fAngle)*0.01f * (InterData.sWeight * 0.008f+1.0f);
									bCloudLineNoAir=false;
								}
								else if(fAltitude>=iCloudLineY&&fAltitude< iCloudLineY* 1.8){
									// Between the cloud line and 1.8 times it, drag also grows
									// with distance level: level 4 multiplies it by 1.32.
									fSpeed-=Math.abs(fAngle)*0.0158f*(distanceLv*0.08f+1.0f) * (InterData.sWeight * 0.008f+1.0f);
									bCloudLineNoAir=false;
								}
								else{
									// Above 1.8 times the cloud line (5400) drag is five times the
									// low-band rate and bCloudLineNoAir is set.
									bCloudLineNoAir=true;
									fSpeed-=Math.abs(fAngle)*0.05f * (InterData.sWeight * 0.008f+1.0f);
								}
							}
						}

						//바람처리부분
						fSpeed+=fWind *0.07 * (1.0-InterData.sResist * 0.01);

						//바람고려해서 고도를 계산
						if(fAngle>0){						
							// Wind, applied on the line above, changes speed by fWind × 0.07
							// reduced by sResist percent. Altitude then moves by 0.05 × speed ×
							// |angle|/20: speed 100 at -20 degrees climbs 5 per tick, and a dive
							// only lowers altitude while it is above 0. A fixed sink of 2 per tick
							// follows.
							if(fAltitude>0){ //각도에따른 고도측정
								fAltitude-=0.05f*fSpeed*(Math.abs(fAngle)/20);
							}
						}else{
							fAltitude+=0.05f*fSpeed*(Math.abs(fAngle)/20);
						}
						//땅에 묻히는 부분 해결					
						if(fAltitude>0)fAltitude-=2;
						// Distance grows by speed/1000 per tick: speed 100 gives 0.1 per tick,
						// about 5 per second.
						fDistance+=fSpeed*0.001f;

						//더알리미
						if(fDistance>=100.0f&&fDistance<250){
							// Distances 100, 250, 400 and 700 give levels 1 to 4. The != test
							// fires each level's milestone notice once, and levels 2 and 4 also
							// queue the sky swaps. distanceLv scales drag, bird counts, hazard
							// damage and turbulence.
							if(distanceLv!=1){ 
								bMsgA=true;								
								distanceLv=1;
							}
						}else if(fDistance>=250.0f&&fDistance<400){
							if(distanceLv!=2){ 
								bMsgA=true;								
								distanceLv=2;
								iBGchange=1;
							}
						}else if(fDistance>=400.0f&&fDistance<700){
							if(distanceLv!=3){ 
								bMsgA=true;								
								distanceLv=3;
							}
						}else if(fDistance>=700.0f){ 
							if(distanceLv!=4){ 
								bMsgA=true;								
								distanceLv=4;
								iBGchange=2;
							}
						}
						//실속처리						
						if(fSpeed<10&&fAngle<-7||fSpeed<-1){
							// The test reads (speed < 10 and angle < -7) or speed < -1, since &&
							// binds tighter than ||. A stall sinks 3 more per tick, and while
							// climbing the render timer stops lifting the plane on screen.
							bStall=true; //실속상태로 설정
							if(fAltitude>0)fAltitude-=3;
						}else{ //아니라면 해제
							bStall=false;
						}


						//착륙처리부분
						if(fAltitude<0.5){				
							// Touching ground ends control: the rank submission is flagged with
							// this distance, item effects stop, speed drops to 0, and a negative
							// angle is forced to 20. bBtmTouch then drives the crash sequence in
							// the render timer.
							bBtmTouch=true;											
							InterValue.bSubmitrank=true;
							InterValue.fDistance=fDistance;
							bBoosterItem=false;
							bShieldItem=false;
							bLanding=false;
							bMoveEnable=false;
							// Places the grounded plane at three fifths of the screen height; the
							// crash slide keeps this Y.
							pY=(camera.getHeight()/5)*3;
							if(fAngle<0)fAngle=20;
							fSpeed=0;
						}

						//순간풍
						if (fWind>windP) {
							// fWind eases toward windP by 0.1 per tick and stops once it lies
							// between windP − 0.1 and windP, which keeps it from flipping back and
							// forth.
							fWind-=0.1;
						}else if (fWind+0.1f<windP) {
							fWind+=0.1;	
						}					

						strWind=String.format("%.1f m/s", Math.abs(fWind));
						if (fWind>=0) {
							strWind="→ "+strWind;
						}else{
							strWind="← "+strWind;
						}
						txtWind.setText(strWind);

						// Altitude is shown ×0.035 and speed ×0.25: fAltitude 3000 reads 105.0 and
						// fSpeed 200 reads 50.0 km/h.
						strSpeed = String.format("D: %.1f m   A: %.1f Alt   S: %.1f km/h", fDistance,fAltitude*0.035,fSpeed*0.25);
						txtSpeed.setText(strSpeed);
						txtSpeed.setScaleCenterX(5f);
						txtSpeed.setScaleCenterY(5f);
					}
					//구름레벨처리
					if (bMoveEnable) {
						// fCloudLineChk is altitude above the cloud line; its sign change, tracked
						// by bCloudLine, starts the push and queues the crossing sound once per
						// crossing.
						fCloudLineChk=fAltitude-iCloudLineY;
						if (fCloudLineChk>0) {
							if (!bCloudLine) {

								iCloudYplus=30;
								bCloudLineSnd=true;
								bCloudLine=true;
							}
						}else{
							if (bCloudLine) {

								iCloudYplus=-30;
								bCloudLineSnd=true;
								bCloudLine=false;
							}
						}
						//구름 라인 생성위치 처리
						if (iCloudYplus!=0) {
							// During a push each tick moves altitude 7 in the crossing direction
							// and takes 3 speed while speed is positive, so 30 ticks add or remove
							// 210 altitude and cost up to 90 speed.
							if (iCloudYplus>0){ 
								iCloudYplus-=1;
								if (fSpeed>0) {
									fSpeed-=3;
								}
								fAltitude+=7;
							}
							else{ 
								iCloudYplus+=1;
								if (fSpeed>0) {
									fSpeed-=3;
								}
								fAltitude-=7;
							}
						}
					}

					if(!cgPlane.isAnimationRunning()){
						//각도에 따른 처리

						if(bLanding){
							// Wing frames speed up with speed: 320 − speed ms per frame, floored
							// at 50, so speed 100 gives 220 ms and speed 270 or more gives 50.
							lAnimationV=(long)(320-fSpeed);
							if(lAnimationV<50)lAnimationV=50;
							for(int i=0;i<4;i++){lAnimation[i]=lAnimationV;}
							cgPlane.animate(lAnimation,0,3,false);
						}
					}

					// A pause request stops the engine, which halts these timers, and starts the
					// popGameOver activity for a result on the UI thread; that thread clears the
					// request and sets bPauseMode.
					if(InterValue.bPauseGame){
						snd_back.play();
						engine.stop();
						//팝업추가
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								InterValue.bPauseGame=false;
								InterValue.bPauseMode=true;
								popGameOveri.putExtra("fDistance",fDistance);
								popGameOveri.putExtra("fStar", iGetStar);		
								activity.startActivityForResult(popGameOveri, 11021);	
							}
						});
					} 


				}else if(InterValue.bResetGame){ 
					// Reset requests are acted on only after play has stopped, that is after the
					// crash sequence has cleared bGamePlay.
					InterValue.bResetGame=false;
					GameReset();
				}
				//메뉴이동처리
				if (InterValue.bGotoMenu) {
					// Menu requests are checked every tick, playing or not.
					InterValue.bGotoMenu=false;
					gotoMenu();
				}
				//아이템사용관련 처리부분!				
				if(useItem1!=0){
					// Slot 1's item effect. Code 1 adds 50 fuel once, capped at 100. Codes 2 to 4
					// count down each tick with a tint; at 0 the tint and flags clear, the counter
					// is refilled for the next use and useItem1 returns to 0. Any other code is
					// dropped.
					switch (useItem1) {
					case 1:
						useItem1=0; //힐링아이템
						fBooster+=50.0f; //부스트 채웠다치고
						if(fBooster>100)fBooster=100; 
						break;
					case 2: //부스터아이템
						// Example: a booster item keeps bBoosterItem set for 150 ticks, and the
						// push above adds speed on each of them.
						if(itmBoosterCnt>0){
							itmBoosterCnt--;
							cgPlane.setColor(1.0f, .8f, 0.1f);
							bBoosterItem=true;
							bBooster=true;
						}else if(itmBoosterCnt==0){
							cgPlane.setColor(1.0f, 1.0f, 1.0f);
							bBoosterItem=false;
							bBooster=false;
							useItem1=0;
							itmBoosterCnt=itmBoosterCntMax;
						}
						break;
					case 3: //쉴드 아이템
						if(itmShieldCnt>0){
							itmShieldCnt--;//타이머 계산
							bShieldItem=true;
							cgPlane.setColor(0.4f, .6f, 1.0f);
						}else if(itmShieldCnt==0){
							bShieldItem=false;
							cgPlane.setColor(1.0f, 1.0f, 1.0f);
							useItem1=0;
							itmShieldCnt=ItmShieldCntMax;
						}
						break;
					case 4: //레지스트 아이템
						if(itmResistCnt>0){
							itmResistCnt--;//타이머 계산
							bResistItem=true;
							cgPlane.setColor(0.3f, 1.0f, .4f);
						}else if(itmResistCnt==0){
							bResistItem=false;
							cgPlane.setColor(1.0f, 1.0f, 1.0f);
							useItem1=0;
							itmResistCnt=ItmResistCntMax;
						}
						break;
					default:
						useItem1=0;				
					}
				}
				if(useItem2!=0){
					// Slot 2 mirrors slot 1, with a slightly different booster tint.
					switch (useItem2) {
					case 1:
						useItem2=0; //힐링아이템
						fBooster+=50.0f; //부스트 채웠다치고
						if(fBooster>100)fBooster=100; 
						break;
					case 2: //부스터아이템
						if(itmBoosterCnt>0){
							itmBoosterCnt--;
							cgPlane.setColor(1.0f, .7f, 0.2f);
							bBoosterItem=true;
							bBooster=true;
						}else if(itmBoosterCnt==0){
							cgPlane.setColor(1.0f, 1.0f, 1.0f);
							bBoosterItem=false;
							bBooster=false;
							useItem2=0;
							itmBoosterCnt=itmBoosterCntMax;
						}
						break;
					case 3: //쉴드 아이템
						if(itmShieldCnt>0){
							itmShieldCnt--;//타이머 계산
							bShieldItem=true;
							cgPlane.setColor(0.4f, .6f, 1.0f);
						}else if(itmShieldCnt==0){
							bShieldItem=false;
							cgPlane.setColor(1.0f, 1.0f, 1.0f);
							useItem2=0;
							itmShieldCnt=ItmShieldCntMax;
						}
						break;
					case 4: //레지스트 아이템
						if(itmResistCnt>0){
							itmResistCnt--;//타이머 계산
							bResistItem=true;
							cgPlane.setColor(0.3f, 1.0f, .4f);
						}else if(itmResistCnt==0){
							bResistItem=false;
							cgPlane.setColor(1.0f, 1.0f, 1.0f);
							useItem2=0;
							itmResistCnt=ItmResistCntMax;
						}
						break;
					default:
						useItem2=0;					
					}
				}


				//업적처리
				if(fDistance>500&&fDistance<=1000){
					// Stages go in order because iAchChk must equal the previous stage: distances
					// past 500, 1000, 2000, 3000 and 5000 each submit once. GameReset leaves
					// iAchChk as it is, so each stage is submitted at most once per scene object.
					if(iAchChk==0){
						iAchChk=1;
						InterValue.fDistance=fDistance;
						InterValue.bSubmitAchv=true;
					}
				}else if(fDistance>1000&&fDistance<=2000){
					if(iAchChk==1){
						iAchChk=2;
						InterValue.fDistance=fDistance;
						InterValue.bSubmitAchv=true;
					}
				}else if(fDistance>2000&&fDistance<=3000){
					if(iAchChk==2){
						iAchChk=3;
						InterValue.fDistance=fDistance;
						InterValue.bSubmitAchv=true;
					}
				}else if(fDistance>3000&&fDistance<=5000){
					if(iAchChk==3){
						iAchChk=4;
						InterValue.fDistance=fDistance;
						InterValue.bSubmitAchv=true;
					}
				}else if(fDistance>5000&&iAchChk==4){
					iAchChk=5;
					InterValue.fDistance=fDistance;
					InterValue.bSubmitAchv=true;
				}
			}
		}));

		// Render tick every 0.02 s: rotates and places the plane, runs the crash sequence, scrolls
		// and wraps every scenery layer against fSpeed and fAltitude, moves hazards and tests
		// collisions, applies turbulence and toggles the trails, reading the values the physics
		// timer writes.
		RtnScene.registerUpdateHandler(new TimerHandler(0.02f,true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if(bGamePlay){


					//비행기를 회전시킨다
					cgPlane.setRotation(fAngle);				

					//배경이동 및
					//비행기좌표 이동
					//게임모드 일때만
					if(bMoveEnable&&!bBtmTouch){
						//좌우 축과 상하축의 여유를 둔다.
						//상하축
						if(fAltitude>200&&fAltitude<330){ //최대 축이하 고도
							// pY moves toward the screen middle (half the height plus half the
							// plane's height) at 2 px per tick between altitude 200 and 330 and 4
							// px between 10 and 200.
							if(pY<camera.getHeight()/2+cgPlane.getHeight()/2&&pY!=camera.getHeight()/2+cgPlane.getHeight()/2){
								pY+=2;
							}
						}else if(fAltitude<200&&fAltitude>10){ //최소 축 이상, 중간 축이하 고도
							if(pY<camera.getHeight()/2+cgPlane.getHeight()/2&&pY!=camera.getHeight()/2+cgPlane.getHeight()/2){
								pY+=4;
							}
						}else if(fAltitude<iCloudLineY&&fAltitude>iCloudLineY-300){ //구름기둥이 보이는 고도!
							// In the 300 just below the cloud line the plane drifts to the middle
							// at 6 px per tick.
							if(pY<camera.getHeight()/2+cgPlane.getHeight()/2) pY+=6;
						}else{ //나머지 높이는 고도와 각도, 속도에 다른 변수 두어설정~ 좌표상에서도 계산이 필요하다.
							// Elsewhere screen position follows the angle: climbing lifts the
							// plane |angle|/15 px per tick up to a third of the height minus its
							// own height, diving lowers it angle/15 down to the lower bound. At
							// -30 degrees that is 2 px per tick.
							if(fAngle<0){ //상승시
								if(bStall){ //실속일때는 제어가 안되어야한다.
									if(pY<=camera.getHeight()/2-cgPlane.getHeight()/5)
										pY+=1; //내려가도록 처리

								}else if(pY>camera.getHeight()/3-cgPlane.getHeight()) {
									pY-=Math.abs(fAngle)/15; //최상축 이하일때만 좌표변경을 허용
								}

							}else { //하강시							
								if(pY<camera.getHeight()-camera.getHeight()/3-cgPlane.getHeight()/1.7f)
									pY+=fAngle/15; //최하축 이상일때만 처리
							}
						}

						//깊이 가앍운 각도에 대한 처리도!
						if(fAngle>-35){ //깊은각도 미만에서
							// Any angle above -35 adds a 0.7 px sink while the plane is above the
							// middle bound.
							if(pY<camera.getHeight()-camera.getHeight()/2-cgPlane.getHeight()/1.7f){	pY+=0.7f;}
						}

					}
					//X축(좌우)
					if(bBooster&&bMoveEnable){
						// Boosting slides the plane right 3 px per tick up to two thirds of the
						// width minus its own width.
						if(pX<camera.getWidth()-camera.getWidth()/3-cgPlane.getWidth()){
							pX+=3;
						}
					}

					// A feather keeps bBooster on for FeatherEffect ticks while the plane has room
					// to move right, and turns it off when the count reaches 0.
					if(bMoveEnable&&FeatherEffect!=0){
						if(pX<camera.getWidth()-camera.getWidth()/3-cgPlane.getWidth()){
							bBooster=true;
						}
						FeatherEffect--;
						if(FeatherEffect==0)bBooster=false;
					}

					if(!bBooster&&bMoveEnable){ //부스번 부분
						// Without boost the plane slides back left 3 px per tick toward
						// iPlaneXpoint.
						if(pX!=iPlaneXpoint){
							pX-=3;
						}
					}
					//게이지 처리부분
					Bgauge_G.setScaleX(fBooster*3);

					Bgauge_G.setPosition((camera.getWidth()-Bgauge_T.getWidth())/2+(((fBooster*3)/2))-100, camera.getHeight()-Bgauge_T.getHeight()-18);

					// Bar colour runs from red-orange (1, 0.25, 0) when empty to yellow (1, 0.85,
					// 0) when full; at 50 fuel green is 0.55.
					Bgauge_G.setColor(1f,(float)( 0.25+((fBooster/ 100) * 0.6)),0);

					//비행기 이동!
					cgPlane.setPosition(pX, pY);

					//추락처리부분
					if(bBtmTouch){
						// Crash sequence by sCnt: ticks 0–4 hold frame 0, tick 5 slides the plane
						// to the screen middle over 1 s, ticks 6–24 wait, and at 25 play stops and
						// the game-over activity starts, about half a second after touchdown.
						if(sCnt==5){ //앞으로 이동이다!
							cgPlane.registerEntityModifier(new MoveModifier(1, pX, camera.getWidth()/2-cgPlane.getWidth(), pY, pY));
							pX=camera.getWidth()/2-cgPlane.getWidth();
							sCnt++;
						}else if(sCnt<5){
							cgPlane.animate(0,false);
							sCnt++;
						}
						else if(sCnt==25){
							// Clearing bGamePlay stops the play branches of all three timers; the
							// game-over activity then starts on the UI thread with the distance
							// and star count.
							bGamePlay=false;
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									popGameOveri.putExtra("fDistance",fDistance);
									popGameOveri.putExtra("fStar", iGetStar);							
									activity.startActivity(popGameOveri);
								}
							});
						}
						else{sCnt++;}
					}

					//비행기 실속표시
					if(bStall&&!bBtmTouch){
						txt_Stall.setVisible(true);
					}else{
						txt_Stall.setVisible(false);
					}


					// Speed streaks grow with speed: three show from 130 to 180, six from 180 to
					// 250 and all ten from 250, each moving left speed/3 per tick and respawning
					// past the right edge at a random height.
					if(!bBtmTouch){ //땅에 닿지 않았을때!만
						//바람에 따른 처리
						if(bMoveEnable){
							// 바람효과값 도시 속도에비례하여
							if(fSpeed>130&&fSpeed<180){
								// At speed 150 three streaks run at 50 px per tick while streaks 3
								// to 9 finish their pass and then hide.
								for (int i = 0; i < 10; i++) {
									if(i<3){
										rtWind[i].setPosition(rtWindX[i]-=fSpeed/3, rtWindY[i]);
										rtWind[i].setVisible(true);
										if(rtWindX[i]<-rtWind[i].getWidth()){
											rtWindX[i]=camera.getWidth()+InterFunc.RandomF(camera.getWidth(), 0);
											rtWindY[i]=InterFunc.RandomF(camera.getHeight(), 0);
										}
									}else{
										rtWind[i].setPosition(rtWindX[i]-=fSpeed/3, rtWindY[i]);
										if(rtWindX[i]<-rtWind[i].getWidth()){rtWind[i].setVisible(false);}
									}
								}	
							}else if(fSpeed>=180&&fSpeed<250){
								for (int i = 0; i < 10; i++) {
									if(i<6){
										rtWind[i].setPosition(rtWindX[i]-=fSpeed/3, rtWindY[i]);
										rtWind[i].setVisible(true);
										if(rtWindX[i]<-rtWind[i].getWidth()){
											rtWindX[i]=camera.getWidth()+InterFunc.RandomF(camera.getWidth(), 0);
											rtWindY[i]=InterFunc.RandomF(camera.getHeight(), 0);
										}
									}else{
										rtWind[i].setPosition(rtWindX[i]-=fSpeed/3, rtWindY[i]);
										if(rtWindX[i]<-rtWind[i].getWidth()){rtWind[i].setVisible(false);}
									}
								}
							}else if(fSpeed>=250){
								for (int i = 0; i < 10; i++) {
									rtWind[i].setPosition(rtWindX[i]-=fSpeed/3, rtWindY[i]);
									rtWind[i].setVisible(true);
									if(rtWindX[i]<-rtWind[i].getWidth()){
										rtWindX[i]=camera.getWidth()+InterFunc.RandomF(camera.getWidth(), 0);
										rtWindY[i]=InterFunc.RandomF(camera.getHeight(), 0);
									}
								}
							}else{
								// Below speed 130 no streak respawns; each keeps moving until it
								// clears the left edge and then stays hidden there.
								for (int i = 0; i < 10; i++) {
									if(rtWindX[i]<-rtWind[i].getWidth()){
										rtWind[i].setVisible(false);
									}else if (rtWindX[i]>-rtWind[i].getWidth()) {
										rtWind[i].setPosition(rtWindX[i]-=fSpeed/3, rtWindY[i]);
									}
								}
							}							
							//증상류에 따른 처리 리조스트효과
							if(bResistItem){
								fResistItemWeight=0.15f;
							}else{
								fResistItemWeight=1f;
							}

							//상 하강 바람이 처리
							if (bUpWind) {
								// The count falls once per tick and the gust flag clears on the
								// tick after it reaches 0.
								if (upDownWindCount!=0) {
									upDownWindCount--;
								}else{
									bUpWind=false;
								}
								bUpDownWinding=true;

								// The push starts only after the first 30 ticks, leaving the
								// notice time to show.
								if (upDownWindCount<upDownWindCountMx-30) {
									for (int i = 0; i < 10; i++) {
										rtUpDownWind[i].setPosition(rtUpDownWindX[i], rtUpDownWindY[i]-=12.f+upDownWindSpeed*1.1f);
										rtUpDownWind[i].setVisible(true);
										if(rtUpDownWindY[i]<-rtUpDownWind[i].getHeight()){
											rtUpDownWindY[i]=camera.getHeight()+InterFunc.RandomF(camera.getHeight(), 0);
											rtUpDownWindX[i]=InterFunc.RandomF(camera.getWidth(), 0);
										}
										// This line sits inside the streak loop, so the lift is
										// applied ten times per tick: strength 3 without the
										// resist item gives 10 × 3 × 0.17 = 5.1 altitude per tick.
										fAltitude+=upDownWindSpeed*0.17*fResistItemWeight; //레지스트 아이템 사용시 0.15, 아닌경우 1
									}
									if(pY>camera.getHeight()/3-cgPlane.getHeight()){ 
										pY-=2.5f;}
								}
							}else if(bDownWind){ 
								if (upDownWindCount!=0) {
									upDownWindCount--;
								}else{
									bDownWind=false;
								}
								bUpDownWinding=true;
								if (upDownWindCount<upDownWindCountMx-30) {
									for (int i = 0; i < 10; i++) {
										rtUpDownWind[i].setPosition(rtUpDownWindX[i], rtUpDownWindY[i]+=12.f+upDownWindSpeed*1.1f);
										rtUpDownWind[i].setVisible(true);
										if(rtUpDownWindY[i]>camera.getHeight()){
											rtUpDownWindY[i]=InterFunc.RandomF(camera.getHeight(), 0)-camera.getHeight();
											rtUpDownWindX[i]=InterFunc.RandomF(camera.getWidth(), 0);
										}
										// Downdrafts also apply ten times per tick and are reduced
										// by sResist percent: strength 5, sResist 0 and no item
										// lose 10 × 5 × 0.35 = 17.5 altitude per tick.
										fAltitude-=upDownWindSpeed*0.35*(1.0-InterData.sResist * 0.01)*fResistItemWeight;
									}
									if(pY<camera.getHeight()-camera.getHeight()/3-cgPlane.getHeight()/1.7f)
										pY+=2.5f;
								}
							}else{
								// After a gust ends its vertical streaks are hidden once.
								if (bUpDownWinding){
									for (int i = 0; i < 10; i++) {
										rtUpDownWind[i].setVisible(false);
									}bUpDownWinding=false;
								}
							}
						}							
						//이륙시비행기
						if(bStartPlane){
							// After launch altitude climbs 7 per tick until it reaches the throw's
							// target; bStartPlane is cleared when mfPlaneMove ends.
							if(fAltitude<fAltitude_start){
								fAltitude+=7;	

							}
						}

						// The sky moves down as altitude rises, by exactly fAltitude from its
						// reset position.
						BG.setPosition(0, bgY+fAltitude);

						if(bMoveEnable){
							//별 충돌처리					
							for (int i = 0; i < numberOfStar; i++) {
								//위치바뀌며 별들 회전										
								BG_Star[i].setPosition(bg_starX[i]-=fSpeed/7+1, bg_acc_actY-bg_starY[i]);
								// Stars move left by speed/7 + 1 per tick and the int array
								// truncates the result, so at speed 70 a star moves 11 px. Their Y
								// uses bg_acc_actY, which is updated later in this tick, so they
								// trail the ground by one tick.
								if(bg_starX[i]<-BG_Star[i].getWidth()){									
									bg_starX[i]=InterFunc.RandomStarX((int)camera.getWidth())+(int)camera.getWidth();
									bg_starY[i]=InterFunc.RandomStarY(1600);
									BG_Star[i].setVisible(true);
									bg_starGet[i]=false;
								}
								//별과 충돌했을때												
								if(BG_Star[i].collidesWith(cgPlane)&&!bg_starGet[i]){ //획득한 별은 먹을 수 없게 한다.
									// A star gives 1 point and 2 fuel, capped at 100; a gold star
									// gives 2 points and 2.5 fuel.
									BG_Star[i].setVisible(false); //별을 일단 보이지 않게한다.	
									bg_starGet[i]=true;
									snd_getstar.play(); //별먹는 사운드
									iGetStar+=1;	
									fBooster+=2;
									if(fBooster>100)fBooster=100;
								}							
							}								

							//금별 충돌처리					
							for (int i = 0; i < numberOfGoldStar; i++) {
								//위치바뀌며 별들 회전										
								BG_GoldStar[i].setPosition(bg_GoldstarX[i]-=fSpeed/7+1, bg_acc_actY-bg_GoldstarY[i]);
								if(bg_GoldstarX[i]<-BG_GoldStar[i].getWidth()){
									bg_GoldstarX[i]=InterFunc.RandomStarX((int)camera.getWidth())+(int)camera.getWidth();
									bg_GoldstarY[i]=(int)InterFunc.RandomF(3000, iCloudLineY);
									BG_GoldStar[i].setVisible(true);
									bg_GoldstarGet[i]=false;
								}
								//별과 충돌했을때												
								if(BG_GoldStar[i].collidesWith(cgPlane)&&!bg_GoldstarGet[i]){ //획득한 별은 먹을 수 없게 한다.
									BG_GoldStar[i].setVisible(false); //별을 일단 보이지 않게한다.	
									bg_GoldstarGet[i]=true;
									snd_getstar.play(); //별먹는 사운드
									iGetStar+=2;
									fBooster+=2.5;
									if(fBooster>100)fBooster=100;
								}							
							}	

							//깃털처리
							for (int i = 0; i < numberOfFeather; i++) {
								//위치바뀌며 별들 회전										
								BG_Feather[i].setPosition(bg_FeatherX[i]-=fSpeed/7+1, bg_acc_actY-bg_FeatherY[i]);
								if(bg_FeatherX[i]<-BG_Feather[i].getWidth()){									
									bg_FeatherX[i]=InterFunc.RandomStarX((int)camera.getWidth())+(int)camera.getWidth();
									bg_FeatherY[i]=InterFunc.RandomStarY(6000);
									BG_Feather[i].setVisible(true);
									bg_FeatherGet[i]=false;
								}
								//별과 충돌했을때												
								if(BG_Feather[i].collidesWith(cgPlane)&&!bg_FeatherGet[i]){ //획득한 별은 먹을 수 없게 한다.
									BG_Feather[i].setVisible(false); //별을 일단 보이지 않게한다.	
									bg_FeatherGet[i]=true;
									snd_feather.play(); //별먹는 사운드
									// A feather adds 17 speed below 200 and 8 at or above, 1
									// point, and 40 ticks of booster effect.
									if(fSpeed<200){
										fSpeed+=17;	
									}else{
										fSpeed+=8;
									}
									iGetStar+=1;	
									FeatherEffect=40;
								}							
							}	

						}

						//구름기둥 처리
						for(int i=0;i<10;i++){							
							// The cloud band scrolls at speed/8. A piece that leaves the left edge
							// returns at the right edge plus the previous piece's width minus a
							// small random amount; piece 0 returns to the right edge itself.
							BG_CloudLine[i].setPosition(bg_cloudLineX[i]-=fSpeed/8 , bg_acc_actY-bg_cloudLineY[i]);
							if(bg_cloudLineX[i]<-BG_CloudLine[i].getWidth()){
								if(i>0){
									bg_cloudLineX[i]=camera.getWidth()+BG_CloudLine[i-1].getWidth()-InterFunc.RandomInt(10, 0);
									bg_cloudLineY[i]=InterFunc.RandomInt(110, iCloudLineY);
								}else  if(i==0){ bg_cloudLineX[i]=camera.getWidth();	}
							}
						}

						//배경 지면 처리 부분 기계속도에따른 기준점 이동
						bg_acc_actY=bgY+BG.getHeight()-BG_Track.getHeight()+fAltitude;
						// bg_acc_actY is recomputed on the line above; the ground strip then
						// scrolls at speed/8 and jumps back to the right edge once fully off the
						// left.
						BG_Track.setPosition(bg_trackX-=fSpeed/8, bg_acc_actY);
						if(bg_trackX<-BG_Track.getWidth()){
							bg_trackX=camera.getWidth();						
						}
						//구름처리부분
						for(int i=0;i<numberOfCloud;i++){							
							// Clouds move speed/18 + 2.5 per tick, so they drift even at speed 0;
							// at speed 90 that is 7.5 px.
							BG_Cloud[i].setPosition(bg_cloudX[i]-=fSpeed/18 + 2.5f , bg_acc_actY-bg_cloudY[i]);

							if(bg_cloudX[i]<-BG_Cloud[i].getWidth()){ 
								bg_cloudX[i]=camera.getWidth();
								bg_cloudY[i]=InterFunc.CloudRandomY(2500);
							}
						}
						hLine.setPosition(0, bg_acc_actY);
						//트리처리부분
						bg_treeY= bg_acc_actY-BG_Tree1.getHeight();
						// Trees use integer speed/8, so they stand still below speed 8 and move 1
						// px per tick from 8 to 15.
						BG_Tree1.setPosition(bg_tree1X-=((int)fSpeed/8), bg_treeY);
						if(bg_tree1X<-BG_Tree1.getWidth()){
							bg_tree1X=camera.getWidth()+10;
						}
						BG_Tree2.setPosition(bg_tree2X-=((int)fSpeed/8), bg_treeY);
						if(bg_tree2X<-BG_Tree2.getWidth()){
							// A wrapped tree is placed one tree width plus 10 to 12 px after the
							// tree before it in the chain, keeping the row spaced.
							bg_tree2X=bg_tree1X+(BG_Tree1.getWidth())+11;
						}
						BG_Tree3.setPosition(bg_tree3X-=((int)fSpeed/8), bg_treeY);
						if(bg_tree3X<-BG_Tree3.getWidth()){
							bg_tree3X=bg_tree2X+(BG_Tree1.getWidth())+10;
						}
						BG_Tree4.setPosition(bg_tree4X-=((int)fSpeed/8), bg_treeY);
						if(bg_tree4X<-BG_Tree4.getWidth()){
							bg_tree4X=bg_tree3X+(BG_Tree1.getWidth())+12;
						}
						BG_Tree5.setPosition(bg_tree5X-=((int)fSpeed/8), bg_treeY);
						if(bg_tree5X<-BG_Tree5.getWidth()){
							bg_tree5X=bg_tree4X+(BG_Tree1.getWidth())+11;
						}
						BG_Tree6.setPosition(bg_tree6X-=((int)fSpeed/8), bg_treeY);
						if(bg_tree6X<-BG_Tree6.getWidth()){
							bg_tree6X=bg_tree5X+(BG_Tree1.getWidth())+10;
						}


						//우화관련처리
						if(bMoveEnable){
							// Only (distanceLv*2)+2 gulls are active: 2 at level 0, rising to 10
							// at level 4.
							for(int i=0;i<(distanceLv*2)+2;i++){
								// Y is the tree-top line plus the bird's height minus its drift
								// and offset; the drift random-walks each tick and resets on
								// respawn.
								birdY[i]= (bg_acc_actY-BG_Tree1.getHeight())+Bird[i].getHeight()-birdYm[i]-birdYr[i];
								birdYm[i]+=InterFunc.RandomInt(13, -4);
								birdX[i]=birdX[i]-(fSpeed/35)-7;									

								Bird[i].setPosition(birdX[i], birdY[i]);

								// The respawn distance argument shrinks by 100 per level, and a
								// respawn also re-arms the shared bird crash flag.
								if(birdX[i]<-Bird[i].getWidth()){
									birdX[i]=camera.getWidth()+InterFunc.RandomInt((int)camera.getWidth()*2, 500-(distanceLv*100));
									birdYm[i]=0;
									bBirdCrash=false;
									birdYr[i]=InterFunc.RandomInt(1500+distanceLv*100, -200-(distanceLv*50));
								}

								//충돌처리
								if(Bird[i].collidesWith(cgPlane)&&!bBirdCrash){ // 충돌 채크
									// A hit costs 17 speed unless the shield is on, never leaving
									// speed below 0, plays the cry and restarts the crash tint if
									// it has ended.
									if(!bShieldItem){
										fSpeed-=17; //피격시 타격
									}
									if(fSpeed<0)fSpeed=0;
									bBirdCrash=true;
									snd_birdcry.play();
									// The crash tint is restarted only if it already ended. A tint
									// still running goes on, registered once.
									if(cmBirdCrash.isFinished()){
										cmBirdCrash.reset();
									}
									cgPlane.unregisterEntityModifier(cmBirdCrash);
									cgPlane.registerEntityModifier(cmBirdCrash);
								}
							}	
							for(int i=0;i<(distanceLv*2)+2;i++){
								// Aim birds follow the same rules, moving speed/30 + 7 per tick.
								AimbirdY[i]= (bg_acc_actY-BG_Tree1.getHeight())+AimBird[i].getHeight()-AimbirdYm[i]-AimbirdYr[i];
								AimbirdYm[i]+=InterFunc.RandomInt(7, -3);
								AimbirdX[i]=AimbirdX[i]-(fSpeed/30)-7;									

								AimBird[i].setPosition(AimbirdX[i], AimbirdY[i]);

								if(AimbirdX[i]<-AimBird[i].getWidth()){
									AimbirdX[i]=camera.getWidth()+InterFunc.RandomInt((int)camera.getWidth()*2, 500-(distanceLv*150));
									AimbirdYm[i]=0;
									bBirdCrash=false;
									AimbirdYr[i]=InterFunc.RandomInt(iCloudLineY, -160);
								}

								//충돌처리
								if(AimBird[i].collidesWith(cgPlane)&&!bBirdCrash){ // 충돌 채크
									if(!bShieldItem){
										fSpeed-=17; //피격시 타격
									}
									if(fSpeed<0)fSpeed=0;
									bBirdCrash=true;
									snd_birdcry.play();
									if(cmBirdCrash.isFinished()){
										cmBirdCrash.reset();
									}
									cgPlane.unregisterEntityModifier(cmBirdCrash);
									cgPlane.registerEntityModifier(cmBirdCrash);
								}
							}	


							//운석 생성!
							if(bMoveEnable){
								// When the meteor's delay is 0 it is shown and moved every tick;
								// otherwise the delay counts down by one.
								if(meteoDelay==0){
									Meteo.setVisible(true);
									ps_meteo.setVisible(true);//파티클 온
									Meteo.setPosition(meteoX, meteoY);
									// The meteor respawns only once it is its own width plus 50 px
									// past the left edge; the new delay argument drops by 50 per
									// level.
									if(meteoX<-Meteo.getWidth()-50){
										meteoX=camera.getWidth()+20;
										meteoYm= InterFunc.RandomInt(2000, 350)+iCloudLineY;
										bMeteoChk=true;
										meteoDelay=InterFunc.RandomInt(220-(distanceLv*50), 100);
										bMeteoCrash=false;
									}

									// The warning sound and notice play once per pass, only when
									// the meteor is on screen and the plane is above the cloud
									// line.
									if(meteoX<camera.getWidth()&&bMeteoChk&&bCloudLine){
										bMeteoChk=false;
										snd_meteo.play();
										bMsgC=true;							
									}

									// Each tick the meteor moves left by a random step that grows
									// with level and sinks 2.4 in height.
									meteoX=meteoX-InterFunc.RandomF(11+(distanceLv*2), 9);
									meteoYm=meteoYm-2.4f;
									meteoY=bg_acc_actY-meteoYm;

									Meteo.setRotation(meteoRotation);
									meteoRotation+=10;
									if(meteoRotation>360) meteoRotation=0;

									//운석 충돌처리
									if(Meteo.collidesWith(cgPlane)&&!bMeteoCrash){ // 충돌 채크
										if(!bShieldItem){
											// Damage falls with level, 35 at level 0 to 15 at
											// level 4; the hit sound plays only when the meteor is
											// within 100 px of the screen vertically.
											fSpeed-=35-(distanceLv*5); //피격시 타격
										}
										if(fSpeed<0)fSpeed=0;
										bMeteoCrash=true;
										if(meteoY>-100&&meteoY<camera.getHeight()+100) snd_meteohit.play();
										if(cmBirdCrash.isFinished()){
											cmBirdCrash.reset();
										}
										cgPlane.unregisterEntityModifier(cmBirdCrash);
										cgPlane.registerEntityModifier(cmBirdCrash);
									}
								}else{
									meteoDelay--;
								}

								//블루운석 생성!
								if(bMoveEnable){
									if(bluemeteoDelay==0){
										BlueMeteo.setVisible(true);
										ps_bluemeteo.setVisible(true);//파티클 온
										BlueMeteo.setPosition(bluemeteoX, bluemeteoY);
										if(bluemeteoX<-BlueMeteo.getWidth()-50){
											bluemeteoX=camera.getWidth()+20;
											bluemeteoYm= InterFunc.RandomInt(2000, 300)+iCloudLineY;
											bBlueMeteoChk=true;
											bluemeteoDelay=InterFunc.RandomInt(220-(distanceLv*50), 30);
											bBlueMeteoCrash=false;
										}

										if(bluemeteoX<camera.getWidth()&&bBlueMeteoChk&&bCloudLine){
											bBlueMeteoChk=false;
											snd_meteo.play();
											bMsgC=true;							
										}

										bluemeteoX=bluemeteoX- InterFunc.RandomF(11+(distanceLv*2), 11);
										// Blue meteors sink 6 per tick, faster than red ones, and
										// hit for 22 − 4×level.
										bluemeteoYm=bluemeteoYm-6f;
										bluemeteoY=bg_acc_actY-bluemeteoYm;

										BlueMeteo.setRotation(bluemeteoRotation);
										bluemeteoRotation+=10;
										if(bluemeteoRotation>360) bluemeteoRotation=0;

										//운석 충돌처리
										if(BlueMeteo.collidesWith(cgPlane)&&!bBlueMeteoCrash){ // 충돌 채크
											if(!bShieldItem){
												fSpeed-=22-(distanceLv*4); //피격시 타격
											}
											if(fSpeed<0)fSpeed=0;
											bBlueMeteoCrash=true;
											if(bluemeteoY>-100&&bluemeteoY<camera.getHeight()+100) snd_meteohit.play();
											if(cmBirdCrash.isFinished()){
												cmBirdCrash.reset();
											}
											cgPlane.unregisterEntityModifier(cmBirdCrash);
											cgPlane.registerEntityModifier(cmBirdCrash);
										}
									}else{
										bluemeteoDelay--;
									}


									//잭운석 생성!
									if(bMoveEnable){
										// The jade star follows the same delay cycle as the
										// meteors, but catching it is a reward.
										if(JadeStarDelay==0){
											JadeStar.setPosition(jadestarX, jadestarY);
											// Cleared every active tick and set again only on the
											// respawn tick below, so the star hides just for that
											// tick.
											bJadeStarChk=false;
											if(jadestarX<-JadeStar.getWidth()-50){
												jadestarX=camera.getWidth()*2;
												jadestarYm= InterFunc.RandomInt(iCloudLineY, 500);
												bJadeStarChk=true;
												JadeStarDelay=InterFunc.RandomInt(50+(distanceLv*100), 50);
												bJadestarCrash=false;
												bJadeStarEat=false;
											}
											// Its X moves against the plane's speed: 20 or below
											// drifts right 2.5, 20–40 right 1.5, 40–100 left 1.5,
											// 100–150 left 4, 150–200 left 8, 200 or more left 12.
											// X is capped at twice the camera width, so a slow
											// plane lets it wait off the right edge.
											if(fSpeed>20&&fSpeed<40){
												jadestarX+=1.5;
											}else if(fSpeed>=40&&fSpeed<100){
												jadestarX-=1.5;
											}else if(fSpeed>=100&&fSpeed<150){
												jadestarX-=4;
											}else if(fSpeed>=150&&fSpeed<200){
												jadestarX-=8;
											}else if(fSpeed>=200){
												jadestarX-=12;
											}else{jadestarX+=2.5;}
											if(jadestarX>camera.getWidth()*2)jadestarX=camera.getWidth()*2;
											jadestarY=bg_acc_actY-jadestarYm;
											JadeStar.setRotation(jadestarRotation);
											jadestarRotation-=15;
											if(jadestarRotation>360) jadestarRotation=0;

											//잭 이어차기
											if(JadeStar.collidesWith(cgPlane)&&!bJadestarCrash){ // 충돌 채크
												snd_jadestar.play();											
												JadeStar.setVisible(false);
												ps_jadestar.setVisible(false); //파티클 오프
												bJadeStarEat=true;
												// Catching it adds 35 speed at once and starts a
												// 200-tick boost of 0.3 per tick, another 60 in
												// total.
												fSpeed+=35;	
												JadeStarCnt=200;
												bJadestarCrash=true;
											}
										}else{
											JadeStarDelay--;
										}
									}
								}
							}
						}
					}else{
						//반드시 꺼져있어야할 부분들
						for (int i = 0; i < 10; i++) {
							// On the ground every streak is forced hidden.
							rtWind[i].setVisible(false);
							rtUpDownWind[i].setVisible(false);
						}
					}
					//잭별부스트
					if(JadeStarCnt>0){
						// JadeStarCnt counts the boost down; at 0 the tint and bBooster are
						// cleared once and the count parks at -2 so this branch stays idle.
						JadeStarCnt--;				
						fSpeed+=0.3;
						bBooster=true;
						cgPlane.setColor(0.4f, .9f, 0.85f);
					}else if(JadeStarCnt==0){
						cgPlane.setColor(1, 1, 1);
						bBooster=false;
						JadeStarCnt=-2;
					}
					
					//파티클처리 부분 before 부스터 add
					if(!bBtmTouch&&bMoveEnable){
						// Trails start near the plane's left edge and a quarter of its height
						// down.
						particleEmitter.setCenter(pX+(cgPlane.getWidth()/30), pY+cgPlane.getHeight()/4);
						// Trail particles accelerate left by speed^1.5: speed 100 gives -1000,
						// speed 225 gives -3375.
						ap_A.setAccelerationX(-(float)Math.pow(fSpeed, 1.5), -(float)Math.pow(fSpeed, 1.5));
						if(bStall){	
							//실속으로 인한 추락					
							ap_A.setAccelerationY(-100,-100);
						}else{
							// Vertical acceleration is -angle × 10: climbing at -30 gives +300,
							// drawing the smoke downward behind the plane; a stall uses a fixed
							// -100.
							ap_A.setAccelerationY(-fAngle*10, -fAngle*10);
							//회전에 따라 파티클 생성물 위치 옮겨주기
						}				      
						// Only one of the two plane trails shows, chosen by bBooster.
						if(bBooster){ ps_boost.setVisible(true);
						ps_normal.setVisible(false); 
						}else { ps_normal.setVisible(true);
						ps_boost.setVisible(false); }  
						ps_meteo.setVisible(true);
						peMeteo.setCenter(meteoX, meteoY);
						ps_bluemeteo.setVisible(true);
						peBlueMeteo.setCenter(bluemeteoX, bluemeteoY);		  			  		  
						// The jade star and its trail hide on the respawn tick and after being
						// caught, and show otherwise.
						if(bJadeStarChk){
							JadeStar.setVisible(false);
							ps_jadestar.setVisible(false);
						}else{ 
							ps_jadestar.setVisible(true);
							JadeStar.setVisible(true);
						}
						peJadeStar.setCenter(jadestarX, jadestarY);
						if(bJadeStarEat){
							ps_jadestar.setVisible(false);
							JadeStar.setVisible(false);
						}		  
					}else{ 
						// On the ground or before control opens all trails and both meteors are
						// hidden.
						ps_normal.setVisible(false);
						ps_boost.setVisible(false);
						ps_meteo.setVisible(false);Meteo.setVisible(false); 
						ps_bluemeteo.setVisible(false);BlueMeteo.setVisible(false);
						ps_jadestar.setVisible(false);
					}

					//배경 변경 처리
					if(iBGchange!=0){
						// iBGchange is queued by the physics timer; the fade-out's finish swaps
						// the sky, and clearing it to 0 makes each swap start once.
						switch (iBGchange) {
						case 1:

							amBGfadeout.reset();
							BG.registerEntityModifier(amBGfadeout);
							break;
						case 2:

							amBGfadeout2.reset();
							BG.registerEntityModifier(amBGfadeout2);
							break;

						default:
							break;
						}
						iBGchange = 0;
					}

				}
			}
		}));

		// Slow tick every 0.4 s for sounds, warnings, notices, gust targets, turbulence rolls,
		// help dismissal and the quest check; it only acts while bGamePlay.
		RtnScene.registerUpdateHandler(new TimerHandler(0.4f,true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				if(bGamePlay){
					// 부스터 없을때 에러 사운드
					if(fBooster<0.5f){
						// 사운드 play약간 느리게
						snd_noboost.play();
						// Below 0.5 fuel the refusal sound repeats every 0.4 s and the fuel
						// warning shows.
						txt_noFuel.setVisible(true);			
					}else{
						txt_noFuel.setVisible(false);
					}


					// 실속효과음 느린 트리거
					if(bStall){
						// The stall sound repeats every 0.4 s for as long as the stall lasts.
						snd_stall.play();
					}

					//부스터 사운드
					if(bBooster&&bMoveEnable){
						// 사운드play
						snd_boost.play();
					}

					//충돌사운드
					if(bBtmTouch&&bCrachSnd){
						// bCrachSnd limits the ground-touch sound to once per flight.
						bCrachSnd=false;
						snd_btmtouch.play();
					}


					if (bMsgA) {
						// Shows the milestone for the level just reached, restarts the shared fade
						// and plays the message sound.
						bMsgA=false;
						switch (distanceLv) {
						case 1:
							strMsgA="100M";
							break;
						case 2:
							strMsgA="250M";
							break;
						case 3:
							strMsgA="400M";
							break;
						case 4:
							strMsgA="700M";
							break;
						case 5:
							strMsgA="1000M";
							break;
						default:
							break;
						}
						txtMsgRightTop.setText(strMsgA+"▲");
						txtMsgRightTop.setPosition(camera.getWidth()- txtMsgRightTop.getWidth()-10, 40);
						// A finished fade is reset and unregistered before it is registered, so a
						// new notice restarts it without attaching it twice.
						if(amFadeout.isFinished())amFadeout.reset();
						txtMsgRightTop.unregisterEntityModifier(amFadeout);
						txtMsgRightTop.registerEntityModifier(amFadeout);
						snd_msg.play();
					}




					//순간풍!
					if (windCnt<windCntMax) {
						windCnt++;
					}else{
						windCnt=0;
						// New gust target from InterFunc.RandomF(9, -4).
						windP = InterFunc.RandomF(9, -4);// 최대 값					
					}

					// The turbulence wait falls every tick; a roll needs control open, no gust
					// running, distance of at least 50 and the wait below 0.
					upDownWindDelay-=1;
					if (bMoveEnable&&!bUpWind&&!bDownWind&&fDistance>=50&&upDownWindDelay<0) {
						if (fAltitude>=iCloudLineY){
							upDownWindWeight=1.7f;
						}else{
							upDownWindWeight=1.0f; //위에서 올라올 수록 발생률이 더 높아진다.
						}
						// The range for a vertical gust roll shrinks with level, and faster above
						// the cloud line (weight 1.7). Example: level 4 above the line gives
						// 16-(int)13.6 = 3. Math.abs keeps the range non-negative. A
						// roll of 1 gives an updraft, and a roll of 2 gives a downdraft.
						iUpDownWindRandom=InterFunc.RandomInt(Math.abs(16-(int)(distanceLv*2*upDownWindWeight)), 0); //위아래 바람의 발생률 //위에선 높아짐
						// Updrafts need altitude over 400 and downdrafts over 500; both set the
						// wait to 12 − 2×level ticks, 4.8 s at level 0 and 1.6 s at level 4.
						if (iUpDownWindRandom==1&&fAltitude>400) {
							upDownWindCount=InterFunc.RandomInt((int) (distanceLv*2.5f+50), (int) (distanceLv*2.5f+50));//바람 지속 시간					
							upDownWindSpeed=InterFunc.RandomF(3.5f-distanceLv*0.5f, 2); //레벨이 오를수록 상승풍이 약해진다.
							upDownWindCountMx=upDownWindCount;
							bUpWind=true;							
							bMsgB=true;
							upDownWindDelay=12-(distanceLv*2); //멈춘후 대기시간
						}
						else if (iUpDownWindRandom==2&&fAltitude>500) {
							// Downdraft duration and strength grow with level, while the updraft
							// strength argument shrinks with level.
							upDownWindCount=InterFunc.RandomInt(55+(distanceLv*5), (int) (distanceLv*5.5f)+55);//바람 지속 시간 더길게
							upDownWindCountMx=upDownWindCount;							
							upDownWindSpeed=InterFunc.RandomF(4.5f+distanceLv*.7f, 2);					
							bDownWind=true;
							bMsgB=true;
							upDownWindDelay=12-(distanceLv*2);
						}


						if (bMsgB) {
							bMsgB=false;
							// The arrow shows the direction of the gust that just started.
							if(bUpWind) strMsgA="Turbulence ▲";
							if(bDownWind) strMsgA="Turbulence ▼";
							txtMsgRightTop.setText(strMsgA);
							txtMsgRightTop.setPosition(camera.getWidth()- txtMsgRightTop.getWidth()-10, 40);
							if(amFadeout.isFinished())amFadeout.reset();
							txtMsgRightTop.unregisterEntityModifier(amFadeout);
							txtMsgRightTop.registerEntityModifier(amFadeout);
							snd_stall.play();
						}
					}

					// Meteor warnings are queued by the render timer and shown only while the
					// plane is above the cloud line.
					if(bMsgC&&bCloudLine){
						bMsgC=false;
						strMsgA="Meteo Warning";
						txtMsgRightTop.setText(strMsgA);
						txtMsgRightTop.setPosition(camera.getWidth()- txtMsgRightTop.getWidth()-10, 40);
						if(amFadeout.isFinished())amFadeout.reset();
						txtMsgRightTop.unregisterEntityModifier(amFadeout);
						txtMsgRightTop.registerEntityModifier(amFadeout);
						snd_warning.play();
					}

					if(bMsgD&&bCloudLine){
						bMsgD=false;
						strMsgA="No Air";
						txtMsgRightTop.setText(strMsgA);
						txtMsgRightTop.setPosition(camera.getWidth()- txtMsgRightTop.getWidth()-10, 40);
						if(amFadeout.isFinished())amFadeout.reset();
						txtMsgRightTop.unregisterEntityModifier(amFadeout);
						txtMsgRightTop.registerEntityModifier(amFadeout);
						snd_stall.play();
					}

					// bCloudLineNoAir queues the No Air notice on every tick it holds, so the
					// notice and its sound repeat every 0.4 s while the plane stays that high.
					if(bCloudLineNoAir){
						bMsgD=true;
					}

					//구름 사운드
					if (bCloudLineSnd) {
						// The crossing sound plays on the next slow tick, rising or falling by
						// bCloudLine.
						bCloudLineSnd=false;
						if (bCloudLine) {
							snd_cloudup.play();
						}else{
							snd_clouddown.play();
						}
					}

					if (bHelp) {
						// Once the help image is dismissed it stops taking touches.
						bHelp=false;
						//도움말 터치영역 해제
						hud.unregisterTouchArea(HelpSp);
					}

					// The quest check runs every 0.4 s until the quest is rewarded in this flight.
					if(bQuest){
						Quest(nowQuest);
					}


				}
			}
		}));


	}

	/************************************************************************************************************/
	
	private void initEntityModifier() {
						

		// 게임 시작 할 때의 날아 들어오는 이펙트 
		mfPlaneStart = new MoveModifier(1.5f, pX, camera.getWidth() - cgPlane.getWidth() - 100, pStartY, pStartY - cgPlane.getHeight() - 150, EaseExponentialOut.getInstance()) {

			// The end points are fixed when the move is built, so it must be built after
			// initPlaneXY; GameReset's initPlaneXY gives the same start, so reset() is enough
			// between flights.
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				
				// pX and pY are set to the move's end point so the follow-up move starts where
				// this one stopped; pY still equals pStartY here because nothing moves it before
				// control opens.
				pX = camera.getWidth() - cgPlane.getWidth() - 100;
				pY = pY - cgPlane.getHeight() - 150;
				
				cgPlane.registerEntityModifier(mfPlaneMove);

			}			
		};		
		
		// 게임 시작 비행기가 날아 들어오는 이펙트 이후 최초 포지션으로 셋팅 
		mfPlaneMove = new MoveModifier(1, camera.getWidth() - cgPlane.getWidth() - 100, iPlaneXpoint, pY - cgPlane.getHeight() - 150, camera.getHeight()/2, EaseSineOut.getInstance()) {

			// Ends the launch: from here the plane rests at iPlaneXpoint and mid-height, the climb
			// to fAltitude_start stops, and bMoveEnable lets all flight physics run.
			@Override
			protected void onModifierFinished(IEntity pItem) {
				
				super.onModifierFinished(pItem);
				
				pX = iPlaneXpoint;
				pY = camera.getHeight()/2;
				
				// 시작상태가 끝나면 시작 상태 종료 
				bStartPlane = false;
				
				// 내비게이션 사용 가능 상태로 변경 
				bMoveEnable = true;				
			}
			
		};
		
 
		// 부스터 게이지 
		amBoosterGauge = new AlphaModifier(1f, 0.0f, 1.0f)
		{
			// Fades the booster bar in over 1 s when the plane is thrown.
			@Override
			protected void onModifierFinished(IEntity pItem) {
			super.onModifierFinished(pItem);
			
			Bgauge_G.setAlpha(1);
			Bgauge_G.setAlpha(1);
		}                   		
		};
		
		// 이륙
		amTakeOffon = new AlphaModifier(0.4f, 0.0f, 1.0f)
		{
			// Each half of the take-off blink lasts 0.4 s and registers the other half when it
			// ends.
			@Override
			protected void onModifierFinished(IEntity pItem) {
			super.onModifierFinished(pItem);
			
			TakeOff.unregisterEntityModifier(amTakeOffout);
			amTakeOffout.reset();
			TakeOff.registerEntityModifier(amTakeOffout);
			}
		};
		
		// 이륙
		amTakeOffout = new AlphaModifier(0.4f, 1.0f, 0.0f)
		{
			@Override
			protected void onModifierFinished(IEntity pItem) {
			super.onModifierFinished(pItem);
			
			TakeOff.unregisterEntityModifier(amTakeOffon);
			amTakeOffon.reset();
			TakeOff.registerEntityModifier(amTakeOffon);
			}
		};
		
		// hit
		cmBirdCrash = new ColorModifier(0.5f, 1, 1, 0.3f, 1, 0.3f, 1);

		// fadeout
		amFadeout = new AlphaModifier(1.5f,1, 0.0f, EaseQuadIn.getInstance());
		
		// 배경 교체 		
		amBGfadeout = new AlphaModifier(0.7f,1, 0.0f) {
		// First sky swap: the old sky is detached, a new orange sky is made at alpha 0 with the
		// same scale, anchor and Z index as in GameReset, trees and horizon are tinted orange, the
		// scene is re-sorted and the sky fades in over 0.7 s.
		@Override
		protected void onModifierFinished(IEntity pItem) {
			
			RtnScene.detachChild(BG);
			BG = null;
			
			BG = new Sprite(0, 0, BGTR2, engine.getVertexBufferObjectManager());
			BG.setAlpha(0);
			BG.setScale(4);
    	    BG.setScaleCenter(0, BG.getHeight());
			// Only bgY is used here; the render timer adds fAltitude on its next tick.
			BG.setPosition(0, bgY);
			BG.setZIndex(2);
			
			BG_Tree1.setColor(1,0.7f,0);
			BG_Tree2.setColor(1,0.7f,0);
			BG_Tree3.setColor(1,0.7f,0);
			BG_Tree4.setColor(1,0.7f,0);
			BG_Tree5.setColor(1,0.7f,0);
			BG_Tree6.setColor(1,0.7f,0);
			hLine.setColor(1,0.7f,0);
			
			RtnScene.attachChild(BG);
			RtnScene.sortChildren();						
 		
			amBGfadein.reset();
			BG.registerEntityModifier(amBGfadein);

		}
		};				
		
		// 배경 교체 2
		amBGfadeout2 = new AlphaModifier(0.7f,1, 0.0f) {
		// Second sky swap: the dark sky, with trees and horizon tinted blue, by the same steps.
		@Override
		protected void onModifierFinished(IEntity pItem) {
			
			RtnScene.detachChild(BG);
			BG = null;
			
			BG = new Sprite(0, 0, BGTR3, engine.getVertexBufferObjectManager());
			BG.setAlpha(0);
			BG.setScale(4);
    	    BG.setScaleCenter(0, BG.getHeight());
			BG.setPosition(0, bgY);
			BG.setZIndex(2);
			
			BG_Tree1.setColor(0,0.3f,0.8f);
			BG_Tree2.setColor(0,0.3f,0.8f);
			BG_Tree3.setColor(0,0.3f,0.8f);
			BG_Tree4.setColor(0,0.3f,0.8f);
			BG_Tree5.setColor(0,0.3f,0.8f);
			BG_Tree6.setColor(0,0.3f,0.8f);
			hLine.setColor(0,0.3f,0.8f);
			
			RtnScene.attachChild(BG);
			RtnScene.sortChildren();						
 		
			amBGfadein.reset();
			BG.registerEntityModifier(amBGfadein);

		}
		};				

		
		// 배경 서서히 나타나기 
		amBGfadein = new AlphaModifier(0.7f,0.0f, 1) {
		// Forces full opacity at the end of the fade-in.
		@Override
		protected void onModifierFinished(IEntity pItem) {
			BG.setAlpha(1);
		}
		};						
	}
	
	
	// 비행기 시작 좌표 셋팅 
	private void initPlaneXY() {

		// The plane starts a quarter of the way across. With an 800×450 camera and a 60-high plane
		// texture, pX = 200 and pStartY = 450 - 60 - 90 = 300.
		pX = (camera.getWidth() / 4);
		pStartY = (camera.getHeight() - PlaneTR.getHeight() - 90);
		pY = pStartY; 
		
		// Puts the plane at its start point on frame 0 at normal scale.
		cgPlane.setPosition(pX, pY);
		cgPlane.animate(0L, false);		
		cgPlane.setScale(1f);	
	}

	
	/************************************************************************************************************/
	
	public void unloadResource() {

		// Clears both play flags and marks the plane grounded, which stops the timer bodies and
		// the controls, and hides both gauges.
		bMoveEnable = false;
		bGamePlay = false;
		bBtmTouch = true;

		gauge_T.setVisible(false);
		gauge_G.setVisible(false);
		Bgauge_T.setVisible(false);
		Bgauge_G.setVisible(false);		
	}

	/**
	 * Called from the physics timer when InterValue.bGotoMenu is set; destroy runs before the menu
	 * scene is built and shown.
	 */
	public void gotoMenu() {
		bGamePlay = false;
		destroy();
		createMenuScene();
		setCrrentScene(AllScenes.MENU);
	}
	
	/************************************************************************************************************/	
	
	public void destroy() {
		
		// Tears the scene down: detaches all children, removes launch and gauge modifiers and
		// button touch areas, unloads atlases, disposes particle systems and sprites, and drops
		// references.
		hud.detachChildren();
		RtnScene.detachChildren();
		
		cgPlane.unregisterEntityModifier(mfPlaneMove);
		cgPlane.unregisterEntityModifier(mfPlaneStart);

		Bgauge_T.unregisterEntityModifier(amBoosterGauge);
		Bgauge_G.unregisterEntityModifier(amBoosterGauge);
		
		hud.unregisterTouchArea(btnItem1);
		hud.unregisterTouchArea(btnItem2);
		hud.unregisterTouchArea(btnL);
		hud.unregisterTouchArea(btnR);
		hud.unregisterTouchArea(btnRb);
		
		// Atlases are unloaded so the next RunScene, which sees RtnScene null, loads them again
		// through loadSelplaneResource.
		BtnRoundTA.unload();
        BtnRTA.unload();
        BtnRbTA.unload();
        BtnLTA.unload();
        PlaneTA.unload();
        GaugeTTA.unload();
        GaugeGTA.unload();
        BGTA.unload();
        BGTrackTA.unload();
        CloudTA.unload();
        ParticleTA.unload();
        Particle2TA.unload();
        BGaugeTTA.unload();
        TreeTA1.unload();
        TreeTA2.unload();
        BGTA2.unload();
        BGTA3.unload();
        TakeOffTA.unload();
        StarTA.unload();
        BirdTA1.unload();
        FeatherTA.unload();
        ItemSlotTA1.unload();
        ItemSlotTA2.unload();
        ItemNoitemTA.unload();
	        
        // Particle systems are disposed and dropped; GameReset makes new ones for the next flight.
        ps_boost.dispose();
        ps_meteo.dispose();
        ps_normal.dispose();
        ps_jadestar.dispose();
        ps_bluemeteo.dispose();
        ps_boost = null;
        ps_meteo = null;
        ps_normal = null;
        ps_bluemeteo = null;
        ps_jadestar = null;        
		
        ItemSlotTR1 = null;
        ItemSlotTR2 = null;
        ItemNoitemTR = null;

        BtnRoundTR = null;		
        PlaneTR = null;
        BtnRTR = null;        
        BtnRbTR = null;
        BtnLTR = null;
        GaugeTTR = null;        
        GaugeGTR = null;        
        BGTR = null;
        BGTR2 = null;
        BGTR3 = null;
        BGTrackTR = null;
        CloudTR = null;
		ParticleTR = null;
		Particle2TR = null;
        BGaugeTTR = null;
        TreeTR1 = null;
        TreeTR2 = null;		
		TakeOffTR = null;
		StarTR = null;
		BirdTR1 = null;
		FeatherTR = null;
		
		peMeteo = null;
		peBlueMeteo = null;
		peJadeStar = null;
		
		
		snd_stall = null;		
		snd_btmtouch = null;
		snd_throw = null;
		snd_boost = null;
		snd_boost2 = null;
		snd_noboost = null;
		snd_back = null;
		snd_getstar = null;
		snd_birdcry = null;
		snd_msg = null;
		snd_feather = null;
		snd_cloudup = null;
		snd_clouddown = null;
		snd_jadestar = null;
		snd_meteo = null;
		snd_meteohit = null;
		snd_quest = null;		
		
		btnL.dispose();
		btnR.dispose();
		btnRb.dispose();
		Meteo.dispose();
		JadeStar.dispose();
		BlueMeteo.dispose();
		gauge_T.dispose();
		gauge_G.dispose();
		BG.dispose();
		BG_Track.dispose();
		Bgauge_T.dispose();
		Bgauge_G.dispose();	
		BG_Tree1.dispose();
		BG_Tree2.dispose();
		BG_Tree3.dispose();
		BG_Tree4.dispose();
		BG_Tree5.dispose();
		BG_Tree6.dispose();
		TakeOff.dispose();
		
		btnL = null;
		btnR = null;
		btnRb = null;
		btnItem1 = null;
		btnItem2 = null;
		Meteo = null;
		JadeStar = null;
		BlueMeteo = null;
		gauge_T = null;
		gauge_G = null;
		BG = null;
		BG_Track = null;
		Bgauge_T = null;
		Bgauge_G = null;
		BG_Tree1 = null;
		BG_Tree2 = null;
		BG_Tree3 = null;
		BG_Tree4 = null;
		BG_Tree5 = null;
		BG_Tree6 = null;		
		TakeOff = null;
		
		int i;
		// The gold star count and the cloud band count are both 10, so the i < 10 branch inside
		// the cloud loop covers those arrays.
		for (i=0; i < numberOfCloud; i++) {
			BG_Cloud[i].dispose();
			BG_Cloud[i] = null;
			if (i < 10) {
				BG_CloudLine[i].dispose();
				BG_CloudLine[i] = null;
				BG_GoldStar[i].dispose();		
				BG_GoldStar[i] = null;
			}
		}		
		for (i=0; i < numberOfStar; i++) {
			BG_Star[i].dispose();
			BG_Star[i] = null;
		}
		for (i=0; i < numberOfFeather; i++) {
			BG_Feather[i].dispose();
			BG_Feather[i] = null;
		}		
		// A null scene makes the next RunScene build everything again.
		RtnScene = null;		
	}

	/**
	 * Maps quest indexes 0 to 9 to the quest_1 to quest_10 strings; any other index returns an
	 * empty string, which blanks the quest line.
	 */
	private String getQuestStr(int nowQ){
		String Rtn="";
		switch(nowQ){
		case 0:
			Rtn=activity.getString(R.string.quest_1);
			break;
		case 1:
			Rtn=activity.getString(R.string.quest_2);
			break;
		case 2:
			Rtn=activity.getString(R.string.quest_3);
			break;
		case 3:
			Rtn=activity.getString(R.string.quest_4);
			break;
		case 4:
			Rtn=activity.getString(R.string.quest_5);
			break;
		case 5:
			Rtn=activity.getString(R.string.quest_6);
			break;
		case 6:
			Rtn=activity.getString(R.string.quest_7);
			break;
		case 7:
			Rtn=activity.getString(R.string.quest_8);
			break;
		case 8:
			Rtn=activity.getString(R.string.quest_9);
			break;
		case 9:
			Rtn=activity.getString(R.string.quest_10);
			break;

		}
		return Rtn;
	}
	
	// Rewards the current quest once its goal is reached and saves the progress
	private void Quest(int nowQ){
		
		// Each case tests its goal; on success it plays the sound, shows a toast, stops checking,
		// adds the coin reward and saves the next index. Rewards rise from 20 to 100 coins across
		// the ten quests.
		switch(nowQ){
		case 0://distance 50
			if(fDistance>50){
				snd_quest.play();
				// Toasts need the UI thread, while this runs on the engine's update thread.
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						Toast.makeText(activity, activity.getString(R.string.quest_ok)+" [★+20]", Toast.LENGTH_LONG).show();
					}});
				// bQuest false stops further checks this flight; the next flight loads the
				// advanced index.
				bQuest=false;
				txtQuest.setVisible(false);
				// Coins and the next quest index are written together and committed synchronously.
				SharedPreferences settings = activity.getSharedPreferences(InterValue.PREF_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
				DataUser.UserCoin+=20;
				DataUser.UserQuest=1;
				editor.putInt("USER_COIN", DataUser.UserCoin);
				editor.putInt("USER_QUEST", DataUser.UserQuest);
				editor.commit();
			}
			break;
		case 1://speed 120
			// The speed 120 quest uses >=; the other goals must be strictly exceeded.
			if(fSpeed>=120){
				snd_quest.play();
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						Toast.makeText(activity, activity.getString(R.string.quest_ok)+" [★+25]", Toast.LENGTH_LONG).show();
					}});
				bQuest=false;
				txtQuest.setVisible(false);
				SharedPreferences settings = activity.getSharedPreferences(InterValue.PREF_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
				DataUser.UserCoin+=25;
				DataUser.UserQuest=2;
				editor.putInt("USER_COIN", DataUser.UserCoin);
				editor.putInt("USER_QUEST", DataUser.UserQuest);
				editor.commit();
			}
			break;
		case 2://distance 150
			if(fDistance>150){
				snd_quest.play();
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						Toast.makeText(activity, activity.getString(R.string.quest_ok)+" [★+30]", Toast.LENGTH_LONG).show();
					}});
				bQuest=false;
				txtQuest.setVisible(false);
				SharedPreferences settings = activity.getSharedPreferences(InterValue.PREF_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
				DataUser.UserCoin+=30;
				DataUser.UserQuest=3;
				editor.putInt("USER_COIN", DataUser.UserCoin);
				editor.putInt("USER_QUEST", DataUser.UserQuest);
				editor.commit();
			}
			break;
		case 3://cloud line
			// Completes the first time bCloudLine is set, that is once altitude has passed
			// iCloudLineY.
			if(bCloudLine){
				snd_quest.play();
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						Toast.makeText(activity, activity.getString(R.string.quest_ok)+" [★+35]", Toast.LENGTH_LONG).show();
					}});
				bQuest=false;
				txtQuest.setVisible(false);
				SharedPreferences settings = activity.getSharedPreferences(InterValue.PREF_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
				DataUser.UserCoin+=35;
				DataUser.UserQuest=4;
				editor.putInt("USER_COIN", DataUser.UserCoin);
				editor.putInt("USER_QUEST", DataUser.UserQuest);
				editor.commit();
			}
			break;
		case 4://distance 300
			if(fDistance>300){
				snd_quest.play();
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						Toast.makeText(activity, activity.getString(R.string.quest_ok)+" [★+40]", Toast.LENGTH_LONG).show();
					}});
				bQuest=false;
				txtQuest.setVisible(false);
				SharedPreferences settings = activity.getSharedPreferences(InterValue.PREF_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
				DataUser.UserCoin+=40;
				DataUser.UserQuest=5;
				editor.putInt("USER_COIN", DataUser.UserCoin);
				editor.putInt("USER_QUEST", DataUser.UserQuest);
				editor.commit();
			}
			break;
		case 5://speed 240
			if(fSpeed>240){
				snd_quest.play();
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						Toast.makeText(activity, activity.getString(R.string.quest_ok)+" [★+45]", Toast.LENGTH_LONG).show();
					}});
				bQuest=false;
				txtQuest.setVisible(false);
				SharedPreferences settings = activity.getSharedPreferences(InterValue.PREF_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
				DataUser.UserCoin+=45;
				DataUser.UserQuest=6;
				editor.putInt("USER_COIN", DataUser.UserCoin);
				editor.putInt("USER_QUEST", DataUser.UserQuest);
				editor.commit();
			}
			break;
		case 6://distance 500
			if(fDistance>500){
				snd_quest.play();
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						Toast.makeText(activity, activity.getString(R.string.quest_ok)+" [★+50]", Toast.LENGTH_LONG).show();
					}});
				bQuest=false;
				txtQuest.setVisible(false);
				SharedPreferences settings = activity.getSharedPreferences(InterValue.PREF_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
				DataUser.UserCoin+=50;
				DataUser.UserQuest=7;
				editor.putInt("USER_COIN", DataUser.UserCoin);
				editor.putInt("USER_QUEST", DataUser.UserQuest);
				editor.commit();
			}
			break;
		case 7://distance 750
			if(fDistance>750){
				snd_quest.play();
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						Toast.makeText(activity, activity.getString(R.string.quest_ok)+" [★+70]", Toast.LENGTH_LONG).show();
					}});
				bQuest=false;
				txtQuest.setVisible(false);
				SharedPreferences settings = activity.getSharedPreferences(InterValue.PREF_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
				DataUser.UserCoin+=70;
				DataUser.UserQuest=8;
				editor.putInt("USER_COIN", DataUser.UserCoin);
				editor.putInt("USER_QUEST", DataUser.UserQuest);
				editor.commit();
			}
			break;
		case 8://distance 1200
			if(fDistance>1200){
				snd_quest.play();
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						Toast.makeText(activity, activity.getString(R.string.quest_ok)+" [★+85]", Toast.LENGTH_LONG).show();
					}});
				bQuest=false;
				txtQuest.setVisible(false);
				SharedPreferences settings = activity.getSharedPreferences(InterValue.PREF_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
				DataUser.UserCoin+=85;
				DataUser.UserQuest=9;
				editor.putInt("USER_COIN", DataUser.UserCoin);
				editor.putInt("USER_QUEST", DataUser.UserQuest);
				editor.commit();
			}
			break;
		case 9://distance 2000
			if(fDistance>2000){
				snd_quest.play();
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						Toast.makeText(activity, activity.getString(R.string.quest_ok)+" [★+100]", Toast.LENGTH_LONG).show();
					}});
				bQuest=false;
				txtQuest.setVisible(false);
				SharedPreferences settings = activity.getSharedPreferences(InterValue.PREF_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
				DataUser.UserCoin+=100;
				// The last quest sets UserQuest to 10, which has no case here and no quest string,
				// so later flights run no quest.
				DataUser.UserQuest=10;
				editor.putInt("USER_COIN", DataUser.UserCoin);
				editor.putInt("USER_QUEST", DataUser.UserQuest);
				editor.commit();
			}
			break;

		}
	}
}
