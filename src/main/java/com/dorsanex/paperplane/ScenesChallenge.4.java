package com.dorsanex.paperplane;

import android.opengl.GLES20;

import com.dorsanex.paperplane.Data.DataUser;
import com.dorsanex.paperplane.Static.InterFunc;
import com.dorsanex.paperplane.Static.InterValue;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.AlphaModifier;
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
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.modifier.ease.EaseSineIn;
import org.andengine.util.modifier.ease.EaseStrongIn;

public class ScenesChallenge extends SceneManager {

	/* 변수 */
	// 객체
	protected ITiledTextureRegion PlaneTR;// 비행기

	protected TextureRegion BGTR;
	protected TextureRegion BGTrackTR;
	protected TextureRegion ParticleTR;
	protected TextureRegion Particle2TR;
	protected TextureRegion StarTR;
	protected TextureRegion FeatherTR;
	protected TextureRegion CloudTR;

	// hud
	private ButtonSprite btnItem1;
	private ButtonSprite btnItem2;

	private ButtonSprite btnL, btnR;
	private ButtonSprite btnRb;

	private HUD hud;
	private Text txtDebug, txt_Stall;
	private Text txt_noFuel;
	private Text txtMsgRightTop;

	private String strWind,strSpeed;
	private Text txtWind,txtSpeed,txtQuest; // 바람의세기, 플레이어 속도, 퀘스트 표시
	private Sprite ItemS1, ItemS2, Bgauge_G, Bgauge_T, gauge_G, gauge_T, TakeOff,HelpSp;

	private Sprite BG, BG_Track, JadeStar, Meteo,BlueMeteo;
	private Sprite BG_Tree1, BG_Tree2, BG_Tree3, BG_Tree4, BG_Tree5, BG_Tree6;

	
	private Sprite hLine;
	/* 비행기 */
	private AnimatedSprite cgPlane; // 객체
	private float pX;
	private float pY;

	/* 구름, 별, 깃털, Aimbird 배열 */
	private Sprite[] BG_Cloud; // 구름
	private Sprite[] BG_CloudLine; // 구름선

	
	private Sprite[] BG_Star; // 별
	private Sprite[] BG_GoldStar; // 골드별

	
	private Sprite[] BG_Feather; // 새털
	private AnimatedSprite[] Bird; // 새
	private AnimatedSprite[] AimBird; // 새
	// 시작 패턴
	AlphaModifier amTakeOffon;

	/* 부스터, 쉴드 아이템 코드변수 */
	private boolean bItemUse1,bItemUse2;// 아이템 버튼
	private boolean bGauge; // 게이지 활성화
	
	private boolean bStartMode;
	private boolean bStartPlane;
	
	private boolean bBooster, bBoosterItem, bShieldItem, bResistItem; // 부스터 및 아이템 상태
	private boolean bGamePlay; // 게임 진행 중
	private boolean bCrachSnd;
	private boolean bLanding;
	private boolean bQuest;

	private long[] lAnimation; // 애니메이션 프레임 시간

	private float fAngle, fSpeed, fAltitude, fDistance, fBooster;
	private int fGetStar;
	private float fWind;

	private int nowQuest;
	// 아이템 보유수량 변수
	private int useItem1,useItem2;
	private int itmBoosterCnt, itmBoosterCntMax;
	private int itmShieldCnt, ItmShieldCntMax;
	private int itmResistCnt, ItmResistCntMax;

	private int bBGchange; // parallax변수

	private int sCnt;// 전역카운트용
	private boolean bStall, bMoveEnable;
	private boolean bBtmTouch;
	
	private float bgY, bg_acc_baseY;

	// 구름 위치값 배열변수
	private int[] bg_cloudY;
	private float[] bg_cloudX;
	
	private float[] bg_cloudLineY;
	private float[] bg_cloudLineX;
	private int iCloudLineY;

	// 별 위치값 배열변수
	private int[] bg_starX;
	private int[] bg_starY;

	// GoldStar 위치값 배열변수
	private int[] bg_GoldstarX;
	private int[] bg_GoldstarY;

	// 깃털 위치값 배열변수
	private int[] bg_FeatherX;
	private int[] bg_FeatherY;

	// 갈매기 위치값 배열변수
	private float[] birdX;
	private float[] birdY;

	// 독수리 위치값 배열변수
	private float[] AimbirdX;
	private float[] AimbirdY;

	private int distanceLv;// 거리에 따른 레벨
	/* 각 아이템 획득 변수 */
	private boolean[] bg_starGet; // 획득하면 true, 아니면 false
	private boolean[] bg_GoldstarGet;
	private boolean[] bg_FeatherGet;

	// 나무 위치값 변수
	private float bg_tree1X;
	private float bg_tree2X;
	private float bg_tree3X;
	private float bg_tree4X;
	private float bg_tree5X;
	private float bg_tree6X;
	private float bg_treeY;

	private float upDownWindSpeed;
	private int upDownWindDelay;
	private boolean bUpWind,bUpDownWinding,bDownWind;
	private int upDownWindCount,upDownWindCountMx;
	private float upDownWindWeight;
	private int iUpDownWindRandom;

	// 파티클 관련 변수 및 객체들
	PointParticleEmitter particleEmitter;// 파티클 emitter
	SpriteParticleSystem ps_normal; // 기본 이동 파티클
	SpriteParticleSystem ps_boost; // 특수 효과 파티클
	AccelerationParticleInitializer<Sprite> ap_A;
	ColorParticleInitializer<Sprite> ap_CW, ap_CR; // 아이템별 칼라값.

	Scene RtnScene;
	
	// 매테오 변수
	PointParticleEmitter peMeteo;
	SpriteParticleSystem ps_meteo;
	
	PointParticleEmitter peBlueMeteo;
	SpriteParticleSystem ps_bluemeteo;
	
	PointParticleEmitter peJadeStar;
	SpriteParticleSystem ps_jadestar;

	private float meteoX,meteoY,meteoYm;// 초기 위치 변수
	private float jadestarX,jadestarY,jadestarYm;// 초기 위치 변수
	
	private int meteoDelay; // 매테오 생성 딜레이

	/**
	 * Rebuilds the whole challenge round: resets state, detaches every child of the scene and HUD,
	 * then recreates and re-attaches sprites and particle systems. Anything attached before this
	 * call is gone afterwards, so callers must not hold on to earlier BG, BG_Track or
	 * particle-system instances.
	 */
	public void GameReset() {
		/* 기본 변수들 리셋 */

		sCnt = 0;// 카운트용
		fGetStar=0;
		fDistance = 0;
		fSpeed = 0;
		fAltitude = 0;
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

		bCrachSnd = true;// SFX crash 사운드

		// 자식 객체 지우기
		RtnScene.detachChildren();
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
		
		// The jade star starts off-screen to the left, overriding the zero set just above.
		jadestarX =  -100;
		
		meteoDelay = 200;
		bMeteoChk=false;//매테오 나타날까 말까
		
		// The meteor starts 20 px past the right edge of the camera, so it is not visible until it
		// moves in.
		meteoX = camera.getWidth()+20;
		meteoY = iCloudLineY;
		
		// Item counts are refilled from their maximums, so the maximums must be set before the
		// first reset.
		itmShieldCnt = ItmShieldCntMax;
		itmBoosterCnt = itmBoosterCntMax;
		itmResistCnt = ItmResistCntMax;
		
		// Target height for the meteor, taken from RandomInt(650, 350) and offset by the
		// cloud-line height, so it is always relative to iCloudLineY.
		meteoYm = InterFunc.RandomInt((int) 650, (int) 350)+iCloudLineY;

		bBGchange = 0;
		useItem1 = 0;
		useItem2 = 0;

		BG_Tree1.setColor(1f, 1f, 1f);
		BG_Tree2.setColor(1f, 1f, 1f);
		BG_Tree3.setColor(1f, 1f, 1f);
		BG_Tree4.setColor(1f, 1f, 1f);
		BG_Tree5.setColor(1f, 1f, 1f);
		BG_Tree6.setColor(1f, 1f, 1f);

		hLine.setColor(1f, 1f, 1f);
		

		// Music restarts from the beginning on every reset, and only when music is enabled.
		if (InterValue.bMusic == true) {
			InterValue.snd_bgm.seekTo(0);
			InterValue.snd_bgm.play();
			InterValue.snd_bgm.setLooping(true);
		}

		strSpeed="D: 0.0 m   A: 0.0 Alt  S: 0.0 km/h          ";
		txtSpeed.setText(strSpeed); // 속도 표시 리셋
		txtSpeed.setScaleCenterX(5);
		txtSpeed.setScaleCenterY(5);

		nowQuest=DataUser.UserQuest;
		bQuest=true;
		txtQuest.setVisible(true);
		txtQuest.setText(getQuestStr(nowQuest));//퀘스트값 표시
		txtQuest.setScaleCenterX(0);
		txtQuest.setScaleCenterY(0);

		// lAnimation must hold at least four entries, since indices 0 to 3 are written here.
		for (int i = 0; i < 4; i++) {
			lAnimation[i] = 300;
		}
		// The plane position must be set here, because pX and pY are used below for the gauge and
		// the take-off sprite.
		initPlaneXY(); // 비행기 XY
		
		// rtWind and rtUpDownWind must each hold at least ten sprites. They are re-attached to the
		// HUD after the detach above and start hidden.
		for (int i = 0; i < 10; i++) { // 바람형성 sprite
			// Side-wind sprites start to the right of the screen; the extra offset is drawn from a
			// range bounded by the camera height.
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
		
		BG = new Sprite(0, 0, BGTR, engine.getVertexBufferObjectManager());
		BG.setScale(4);
		// Scaling is anchored at the bottom-left corner, so the 4x background grows upward and its
		// bottom edge stays at the bottom of the screen.
		BG.setScaleCenter(0, BG.getHeight());

		// Places the background's bottom edge on the camera's bottom edge. The unscaled height is
		// used, which agrees with the bottom-anchored scale above.
		bgY = camera.getHeight()- BG.getHeight();
		
		BG.setPosition(0, bgY);
		
		// The ground line is the background bottom minus the track height, plus altitude. Altitude
		// is zero at this point, so the line starts at the reset ground level. Clouds, the track
		// and trees are all placed relative to this value.
		bg_acc_baseY = bgY + (BG.getHeight() - BGTrackTR.getHeight()) + fAltitude;
		hLine.setPosition(0, bg_acc_baseY);
		
		BG_Track = new Sprite(0, bg_acc_baseY, BGTrackTR,
				engine.getVertexBufferObjectManager());

		// Wind strength is random and can be negative. A negative value shows a left arrow, and
		// the magnitude is always shown with one decimal.
		fWind = InterFunc.RandomF(9, -3);// 바람세기	
		strWind = String.format("%.1f m/s", Math.abs(fWind));// 풍속 문자열
		if(fWind >= 0)strWind ="→ "+strWind;
		else strWind ="← "+strWind;
		
		txtWind.setText(strWind); // 풍속표시

		/** gauge */
		gauge_T.setPosition(pX,pY+PlaneTR.getHeight()+20);
		gauge_G.setPosition(pX,pY+PlaneTR.getHeight()+20);
		gauge_G.setVisible(true);
		gauge_T.setVisible(true);

		// The booster gauge is centred horizontally, then shifted 100 px left, and sits 18 px
		// above the bottom. Both bars use Bgauge_T's size so they line up. They start fully
		// transparent.
		Bgauge_T.setPosition((camera.getWidth() - Bgauge_T.getWidth()) / 2-100,camera.getHeight() - Bgauge_T.getHeight() - 18);
		Bgauge_G.setPosition((camera.getWidth() - Bgauge_T.getWidth()) / 2-100,camera.getHeight() - Bgauge_T.getHeight() - 18);
		Bgauge_G.setAlpha(0);
		Bgauge_T.setAlpha(0);

		// 초기 구름형성
		for (int i = 0; i < 20; i++) {
			// Each cloud's y offset is measured upward from the ground line, so a larger bg_cloudY
			// means a higher cloud.
			bg_cloudX[i] = InterFunc.RandomRange((int) (camera.getWidth() * 1.5f), (int) (camera.getWidth() * 1.5f));
			bg_cloudY[i] = InterFunc.CloudRandomY(2500);

			BG_Cloud[i] = new Sprite(bg_cloudX[i], bg_acc_baseY - bg_cloudY[i],
					CloudTR, engine.getVertexBufferObjectManager());
			RtnScene.attachChild(BG_Cloud[i]);
			// Cloud z-order runs from 30 to 49, above the trees and below the stars.
			BG_Cloud[i].setZIndex(i+30);
			// Each later cloud is tinted slightly darker, most of all in red. For example, i=10
			// gives (0.98, 0.985, 0.995).
			BG_Cloud[i].setColor((float) (1.0 - i * 0.002), (float) (1.0 - i * 0.0015), (float) (1.0 - i * 0.0005)); // 구름
			BG_Cloud[i].setAlpha(0.87f);
			// The scale is 1.1 minus a random amount from the range given by RandomF(0.2, 0).
			BG_Cloud[i].setScale(-InterFunc.RandomF(0.2f, 0)+1.1f);// 스케일 재설정
		}

		// 구름선
		for (int i = 0; i < 10; i++) {

			BG_CloudLine[i] = new Sprite(camera.getWidth(), 0, CloudTR,
					engine.getVertexBufferObjectManager());
			BG_CloudLine[i].setScale(1.7f);
			bg_cloudLineY[i] = InterFunc.RandomInt(40, iCloudLineY);
			// Cloud-line sprites are laid end to end, one scaled width apart. getWidth returns the
			// unscaled width, so the 1.7x sprites overlap.
			bg_cloudLineX[i] = (BG_CloudLine[i].getWidth() * i);
			// Cloud-line z-order runs from 210 to 219, above the plane at 201.
			BG_CloudLine[i].setZIndex(i+210);
			RtnScene.attachChild(BG_CloudLine[i]);
		}
		
		// 초기 별그림 노출
		for (int i = 0; i < 10; i++) {
			bg_starGet[i] = false;

			BG_Star[i] = new Sprite(camera.getWidth(), 0, StarTR,
					engine.getVertexBufferObjectManager());
			BG_Star[i].setZIndex(i+70);
			// Stars, gold stars and feathers start one screen width to the right, so they scroll
			// in rather than appear in view.
			bg_starX[i] = InterFunc.RandomStarX((int) camera.getWidth()) + (int) camera.getWidth();
			bg_starY[i] = InterFunc.RandomStarY(1600);
			RtnScene.attachChild(BG_Star[i]);

		}
		// 초기 골드별그림 노출
		for (int i = 0; i < 10; i++) {
			bg_GoldstarGet[i] = false;
			BG_GoldStar[i] = new Sprite(camera.getWidth(), 0, StarTR,
					engine.getVertexBufferObjectManager());
			BG_GoldStar[i].setColor(1, 0.85f, 0.0f);
			BG_GoldStar[i].setZIndex(i+100);
			bg_GoldstarX[i] = InterFunc.RandomStarX((int) camera.getWidth()) + (int) camera.getWidth();
			// The gold-star height is drawn from a range bounded by 3000 and iCloudLineY.
			bg_GoldstarY[i] = (int) InterFunc.RandomF((int) 3000, (int) (iCloudLineY));
			RtnScene.attachChild(BG_GoldStar[i]);

		}
		// 초기 새깃털그림 노출
		for (int i = 0; i < 7; i++) {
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
		bg_tree2X = InterFunc.RandomTreeX(2, BG_Tree1.getWidth());
		bg_tree3X = InterFunc.RandomTreeX(3, BG_Tree1.getWidth());
		bg_tree4X = InterFunc.RandomTreeX(4, BG_Tree1.getWidth());
		bg_tree5X = InterFunc.RandomTreeX(5, BG_Tree1.getWidth());
		bg_tree6X = InterFunc.RandomTreeX(6, BG_Tree1.getWidth());
		// The tree baseline equals the ground line minus the tree height, so the bottoms of the
		// trees rest on the track. Every tree uses BG_Tree1's size.
		bg_treeY = bgY + (BG.getHeight() - BG_Track.getHeight()) + fAltitude-BG_Tree1.getHeight();
		
		BG_Tree1.setPosition(bg_tree1X, bg_treeY);
		BG_Tree2.setPosition(bg_tree2X, bg_treeY);
		BG_Tree3.setPosition(bg_tree3X, bg_treeY);
		BG_Tree4.setPosition(bg_tree4X, bg_treeY);
		BG_Tree5.setPosition(bg_tree5X, bg_treeY);
		BG_Tree6.setPosition(bg_tree6X, bg_treeY);

		for (int i = 0; i < 10; i++) {
			// Birds start just off the right edge and fly at tree height.
			birdX[i] = (int) camera.getWidth()+InterFunc.RandomF((float) 200, (int) (10));
			birdY[i] = (int) bg_treeY;
			Bird[i].setPosition(birdX[i], birdY[i]);
			RtnScene.attachChild(Bird[i]);
			Bird[i].setZIndex(i+50);
			Bird[i].setScale(1.3f);
			Bird[i].setColor(0.93f,0.94f,0.97f);
		}
		// AimBird must hold at least twelve sprites. They start at three quarters of the screen
		// height.
		for (int i = 0; i < 12; i++) {
			AimbirdX[i] = (int) camera.getWidth()+InterFunc.RandomF((float) 200, (int) (10));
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
		// The take-off hint sits 20 px above the plane.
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
		// The shared acceleration pushes particles left at 750, giving the plane a trail behind
		// it.
		ap_A = new AccelerationParticleInitializer<Sprite>(-750,10); // 가속도
		ps_normal = new SpriteParticleSystem(particleEmitter, 10f,20f, 200,Particle2TR,
				activity.getVertexBufferObjectManager());
		// Additive blending with GL_ONE makes overlapping particles brighten rather than cover
		// each other.
		ps_normal.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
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
		// The boost trail fades from white toward red within its first 0.1 s.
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
		// The meteor shifts from yellow to black over 2 s, while the blue meteor shifts from black
		// to blue-green.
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
		ps_bluemeteo.addParticleModifier(new ColorParticleModifier<Sprite>(0,2,0f,0,0,0,1,1));
		ps_bluemeteo.setZIndex(94);
		
		// Both meteor emitters start 50 px past the right edge.
		peMeteo.setCenter(camera.getWidth()+50, 0);
		peBlueMeteo.setCenter(camera.getWidth()+50, 0);

		ps_bluemeteo.setVisible(false);
		Meteo.setVisible(false);
		BlueMeteo.setVisible(false);
		
		/* 제이드스타 파티클 장착 */
		peJadeStar = new PointParticleEmitter(0, 0);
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
		ps_jadestar.addParticleModifier(new ColorParticleModifier<Sprite>(0,0.7f, 0.3f,0.3f, 0.9f, 0.9f, 0.8f, 0.8f));
		ps_jadestar.setZIndex(93);
		ps_jadestar.setVisible(true);
		
		cgPlane.setColor(1,1,1);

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
			hud.registerTouchArea(HelpSp);
		}
		
		// The jade-star particle system goes on the HUD, not the scene, so it stays fixed to the
		// screen while the camera moves.
		hud.attachChild(ps_jadestar);
		
		RtnScene.attachChild(Meteo);
		RtnScene.attachChild(BlueMeteo);
		RtnScene.attachChild(JadeStar);
		camera.setHUD(hud);

		RtnScene.attachChild(BG);
		RtnScene.attachChild(cgPlane);

		// The plane is registered as a touch area after the reset detach; other scene touch areas
		// are not registered here.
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
		// The plane's z-index of 201 keeps it above everything except the cloud lines at 210 to
		// 219.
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
	
}
