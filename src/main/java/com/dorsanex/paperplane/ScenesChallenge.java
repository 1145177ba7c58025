package com.dorsanex.paperplane;

import android.content.Intent;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Game scene that holds the sprites, textures, sounds and flight state for one challenge run; the
 * constructor only sets starting values, and textures and sprites are assigned later.
 */
public class ScenesChallenge extends SceneManager {

	// Constructor
	public ScenesChallenge(
			BaseGameActivity pActivity,
			Engine pEngine, 
    		Camera pCam) 
			{
			// The superclass must be set up with the activity, engine and camera before any field
			// below is given a value.
			super(pActivity,pEngine,pCam);
			hud = new HUD();
			// These array lengths must match the count constants further down (20 clouds, 10
			// stars, 10 gold stars, 7 feathers, 10 birds, 12 aim birds); a loop bounded by a
			// constant would overrun a shorter array.
			BG_Cloud = new Sprite[20];
			BG_CloudLine = new Sprite[10];
			BG_Star = new Sprite[10];
			BG_GoldStar = new Sprite[10];
			BG_Feather = new Sprite[7];
			Bird = new AnimatedSprite[10];
			AimBird = new AnimatedSprite[12];
			// QuestStr starts as a fixed run of X characters, so the quest text has a full-length
			// starting value before any real quest string is set.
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
			// Four frame durations of 200 ms each, one entry per animation frame; the array length
			// must equal the frame count passed to the animate call.
			lAnimation = new long[]{200, 200, 200, 200};
			lAnimationV = 0;
			fGauge = 0;
			// The flight angle starts at -20 rather than level.
			fAngle = -20;
			fSpeed = 0;
			fAltitude = 0;
			fDistance = 0;
			fBooster = 0;
			fGetStar = 0;
			fWind = 0;
			fAltitude_start = 0;
			nowQuest = 0;
			windCnt = 0;
			windCntMax = 10;
			windP = 0;
			useItem1 = 0;
			useItem2 = 0;
			// Each item timer starts equal to its maximum (booster 150, shield 500, resist 500),
			// so an item starts with a full count when it is used.
			itmBoosterCnt = 150;
			itmBoosterCntMax = 150;
			itmShieldCnt = 500;
			ItmShieldCntMax = 500;
			itmResistCnt = 500;
			ItmResistCntMax = 500;
			meteoRotation = 0;
			jadestarRotation = 0;
			bluemeteoRotation = 0;
			bBGchange = 0;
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
			// iCloudLineY starts at 3000, so the cloud-line height begins well away from the zero
			// starting altitude.
			iCloudLineY = 3000;
			bCloudLineNoAir = false;
			iCloudLineChk = 0;
			FeatherEffect = 0;
			bg_starX = new int[10];
			bg_starY = new int[10];
			bg_GoldstarX = new int[10];
			bg_GoldstarY = new int[10];
			bg_FeatherX = new int[7];
			bg_FeatherY = new int[7];
			birdX = new float[10];
			birdY = new float[10];
			birdYm = new int[10];
			birdYr = new int[10];
			AimbirdX = new float[12];
			AimbirdY = new float[12];
			AimbirdYm = new int[12];
			// AimbirdYr has 10 entries, while the other aim-bird arrays and numberOfAimBirds use
			// 12; indexes 10 and 11 exist in AimbirdX, AimbirdY and AimbirdYm but not in this
			// array.
			AimbirdYr = new int[10];
			bBirdCrash = false;
			bMeteoCrash = false;
			bBlueMeteoCrash = false;
			bJadestarCrash = false;
			bg_starGet = new boolean[10];
			bg_GoldstarGet = new boolean[10];
			bg_FeatherGet = new boolean[7];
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
			// Delay values for the meteor (200), jade star (100) and blue meteor (200) before each
			// can appear.
			meteoDelay = 200;
			JadeStarDelay = 100;
			bluemeteoDelay = 200;
			bMeteoChk = false;
			bJadeStarChk = false;
			bBlueMeteoChk = false;
			// The resist item weight is 0.15; the trailing field comment describes it as the value
			// by which item weight is reduced.
			fResistItemWeight = (float) 0.15;
			bJadeStarEat = false;
			JadeStarCnt = 0;
			// Each wind rectangle array has 10 slots, and its X and Y arrays must keep the same
			// length so that an index is valid in all three.
			rtWind = new Rectangle[10];
			rtWindX = new float[10];
			rtWindY = new float[10];
			rtUpDownWind = new Rectangle[10];
			rtUpDownWindX = new float[10];
			rtUpDownWindY = new float[10];
			// HUD labels for the stall and out-of-fuel warnings.
			str_Stall = "STALL";
			str_noFuel = "FUEL";
	}
	
	// ===========================================================
	// Constants
	// ===========================================================
		private final int numberOfStar = 10;
		/**
		 * These counts bound the loops over the sprite and position arrays built in the
		 * constructor, and each must equal the length given there.
		 */
		private final int numberOfGoldStar = 10;
		private final int numberOfFeather = 7;
		private final int numberOfBirds = 10;
		private final int numberOfAimBirds = 12;
		private final int numberOfCloud = 20;

	// ===========================================================
	// Textures
	// ===========================================================

		protected BitmapTextureAtlas BGTA;
		protected TextureRegion BGTR;
		protected BitmapTextureAtlas BGTA2;
		protected TextureRegion BGTR2;
		protected BitmapTextureAtlas BGTA3;
		protected TextureRegion BGTR3;
	
		protected BitmapTextureAtlas BGTrackTA;
		protected TextureRegion BGTrackTR;
		protected BitmapTextureAtlas TreeTA1,TreeTA2;
		protected TextureRegion TreeTR1,TreeTR2;
		
		protected BitmapTextureAtlas HlineTA;
		protected TextureRegion HlineTR;
		protected BitmapTextureAtlas CloudTA;
		protected TextureRegion CloudTR;
		protected BitmapTextureAtlas ParticleTA;
		protected TextureRegion ParticleTR;
		protected BitmapTextureAtlas Particle2TA;
		protected TextureRegion Particle2TR;
		
		protected BitmapTextureAtlas GaugeTTA;
		protected TextureRegion GaugeTTR;
		protected BitmapTextureAtlas GaugeGTA;
		protected TextureRegion GaugeGTR;		
		
		protected BitmapTextureAtlas BGaugeTTA;
		protected TextureRegion BGaugeTTR;
		
		protected BitmapTextureAtlas StarTA;
		protected TextureRegion StarTR;
		protected BitmapTextureAtlas FeatherTA;
		protected TextureRegion FeatherTR;
		
		protected BitmapTextureAtlas TakeOffTA;
		protected TextureRegion TakeOffTR;
		
		protected BitmapTextureAtlas HelpTA;
		protected TextureRegion HelpTR;
		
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
		protected BuildableBitmapTextureAtlas PlaneTA;
		protected ITiledTextureRegion PlaneTR;
		protected BuildableBitmapTextureAtlas BirdTA1;
		protected ITiledTextureRegion BirdTR1;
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
		private Sprite[] BG_Cloud,BG_CloudLine,BG_Star,BG_GoldStar,BG_Feather;
		private AnimatedSprite[] Bird,AimBird;
		private AnimatedSprite cgPlane;
		private HUD hud;
		private float bg_trackX,bg_tree6X,bg_tree1X,bg_tree2X;
		private float bg_tree3X,bg_tree4X,bg_tree5X,bg_treeY;	
		
		PointParticleEmitter particleEmitter;
		SpriteParticleSystem ps_normal;
		SpriteParticleSystem ps_boost;
		AlphaModifier amBoosterGauge,amFadeout,amBGfadein,amBGfadeout2;
		AlphaModifier amBGfadeout,amTakeOffon,amTakeOffout;
		MoveModifier mfPlaneStart,mfPlaneMove;
		ColorModifier cmBirdCrash;
		
		private boolean bHelp,bItemUse1,bItemUse2,bGauge,bStartMode,bStartPlane,bBooster,bBoosterItem,bShieldItem,bResistItem;
		private boolean bGamePlay,bCrachSnd,bLanding,bQuest;
		private int nowPlane;
		private long[] lAnimation;
		private long lAnimationV;
		private float fGauge,pX,pY,fAngle,fSpeed,fAltitude,fDistance,fBooster,fWind,fAltitude_start,pStartY;
		private int fGetStar,nowQuest,windCnt,windCntMax,itmBoosterCnt,itmBoosterCntMax,itmShieldCnt,ItmShieldCntMax;
		private int itmResistCnt,ItmResistCntMax;
		private float windP,meteoRotation,jadestarRotation,bluemeteoRotation;
		private int bBGchange,iAchChk,iCloudLineY;
		
		private ButtonSprite btnL,btnR,btnRb;
		private Text txtMsgRightTop,txt_noFuel,txt_Stall;
		private Text txtWind,txtSpeed,txtQuest,txtDebug;
		private ButtonSprite btnItem1,btnItem2;
		private Font mFont,mFontYellowZin,mFontRed;
		private String strWind,strSpeed,strMsgA,QuestStr;
		Scene RtnScene;
		private Sprite gauge_G,gauge_T,Bgauge_G,Bgauge_T,hLine;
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
	    private Sound snd_back,snd_boost,snd_boost2;
	    private Sound snd_quest,snd_throw,snd_meteo,snd_msg,snd_jadestar,snd_feather,snd_getstar,snd_stall,snd_warning;
	    private Sound snd_cloudup,snd_clouddown,snd_meteohit,snd_birdcry,snd_itemuse,snd_noboost,snd_btmtouch;
	    Rectangle[] rtWind;
	    private float[] rtWindX,rtWindY;
	    Rectangle[] rtUpDownWind;
	    private float[] rtUpDownWindX,rtUpDownWindY;
	    private String str_noFuel,str_Stall;
	    
	    private Intent popGameOveri;
	    private int useItem1,useItem2;
	    private int sCnt;
	    private boolean bStall,bBtnLClk,bBtnRClk,bBtnRbClk,bMoveEnable,bBtmTouch;
	    private boolean bMsgA,bMsgB,bMsgC,bMsgD;
	    private boolean bCloudLine,bCloudLineSnd;
	    
	    ColorParticleInitializer<Sprite> ap_CR,ap_CW;
	    
	    AccelerationParticleInitializer<Sprite> ap_A;
	    
	    /**
	     * Clouds use 20 slots here, and bg_cloudLineY and bg_cloudLineX are also sized 20, while
	     * only 10 BG_CloudLine sprites are created.
	     */
	    private int iCloudYplus = 0; // 雲
	    /**
	     * The plane's fixed horizontal screen position is 130.
	     */
	    private int iPlaneXpoint = 130; // プレーンの座標
	    private float bgY = 0;
	    private float bg_acc_baseY = 0;
	    private float bg_acc_actY = 0;
	    private int[] bg_cloudY = new int [20];
	    private float[] bg_cloudX = new float [20];
	    private float[] bg_cloudLineY = new float[20];
	    private float[] bg_cloudLineX = new float[20];
	    private float iCloudLineChk;
	    private int FeatherEffect;
	    private boolean bCloudLineNoAir;
	    private int[] bg_starX,bg_starY;
	    private int[] bg_GoldstarX,bg_GoldstarY;
	    private int[] bg_FeatherX,bg_FeatherY;
	    private float[] birdX,birdY;
	    private int[] birdYm,birdYr;
	    private float[] AimbirdX,AimbirdY;
	    private int[] AimbirdYm,AimbirdYr;
	    private int distanceLv = 0;
	    private boolean bBirdCrash,bMeteoCrash,bBlueMeteoCrash,bJadestarCrash;
	    private boolean[] bg_starGet;
	    private boolean[] bg_GoldstarGet;
	    private boolean[] bg_FeatherGet;
	    /**
	     * BoosterWeight is 0.85; the up and down wind values start at zero and change once a wind
	     * event begins.
	     */
	    private float BoosterWeight = (float) 0.85,upDownWindSpeed = 0; 
	    private int upDownWindDelay = 0;
	    private boolean bUpWind,bUpDownWinding,bDownWind;
	    private int upDownWindCount = 0,upDownWindCountMx = 0;
	    private float upDownWindWeight = 0;
	    private int iUpDownWindRandom = 0;
	    private float meteoX,meteoY,meteoYm,bluemeteoX,bluemeteoY,bluemeteoYm;
	    private float jadestarX,jadestarY,jadestarYm;
	    private int meteoDelay,JadeStarDelay,bluemeteoDelay;
	    private boolean bMeteoChk,bJadeStarChk,bBlueMeteoChk;
	    
	    private float fResistItemWeight; // アイテムの重さ低減数値
	    
	    private boolean bJadeStarEat;
	    private int JadeStarCnt;
	    
	  //----------------- ここまでfiled ----------------//
	
}
