package com.dorsanex.paperplane;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.modifier.ease.EaseExponentialOut;
import org.andengine.util.modifier.ease.EaseQuadIn;
import org.andengine.util.modifier.ease.EaseSineOut;

public class ScenesChallenge extends SceneManager {

	// 사운드 
	private Sound snd_stall;
	private Sound snd_btmtouch;
	private Sound snd_throw;
	private Sound snd_boost;
	private Sound snd_boost2;
	private Sound snd_noboost;
	private Sound snd_back;
	private Sound snd_getstar;
	private Sound snd_birdcry;
	private Sound snd_msg;
	private Sound snd_feather;
	private Sound snd_cloudup;
	private Sound snd_clouddown;
	private Sound snd_jadestar;
	private Sound snd_meteo;
	private Sound snd_meteohit;
	private Sound snd_quest;
	
	// hud 객채 선언
	private HUD hud;
	
	// 버튼 이미지
	protected BuildableBitmapTextureAtlas BtnRoundTA;
	protected ITiledTextureRegion BtnRoundTR;
	private ButtonSprite btnItem1, btnItem2;
	
	private ButtonSprite btnR,btnL;
	protected BuildableBitmapTextureAtlas BtnRTA, BtnLTA;
	protected ITiledTextureRegion BtnRTR, BtnLTR;
	
	private ButtonSprite btnRb;
	protected BuildableBitmapTextureAtlas BtnRbTA;
	protected ITiledTextureRegion BtnRbTR;	
	
	// 비행기 객채 선언
	private  AnimatedSprite cgPlane;

	// 비행기 이미지
	protected BuildableBitmapTextureAtlas PlaneTA;
	protected ITiledTextureRegion PlaneTR;	
	
	
	// 게이지 이미지
	protected BitmapTextureAtlas GaugeTTA, BGaugeTTA;
	protected TextureRegion GaugeTTR, BGaugeTTR;	
	protected BitmapTextureAtlas GaugeGTA;
	protected TextureRegion GaugeGTR;	
	
	// 배경 이미지 
    protected BitmapTextureAtlas BGTA, BGTA2, BGTA3;
    protected TextureRegion BGTR, BGTR2, BGTR3;
    protected BitmapTextureAtlas BGTrackTA;
    protected TextureRegion BGTrackTR;
    protected BitmapTextureAtlas CloudTA;
    protected TextureRegion CloudTR;
    
    // 파티클 이미지
    protected BitmapTextureAtlas ParticleTA;
	protected TextureRegion ParticleTR;    
    protected BitmapTextureAtlas Particle2TA;
	protected TextureRegion Particle2TR;
    
    // 나뭇 잎 
    protected BitmapTextureAtlas TreeTA1, TreeTA2;
    protected TextureRegion TreeTR1, TreeTR2;
    
	// 이륙
	protected BitmapTextureAtlas TakeOffTA;
	protected TextureRegion TakeOffTR;
	
	// 리턴 씬 
	Scene RtnScene;
	
	// 별 이미지
	protected BitmapTextureAtlas StarTA;
	protected TextureRegion StarTR;
	
	// 새 이미지
	protected BuildableBitmapTextureAtlas BirdTA1;
	protected ITiledTextureRegion BirdTR1;
	
	// 깃털 이미지
	protected BitmapTextureAtlas FeatherTA;
	protected TextureRegion FeatherTR;
	
	// 아이템 슬롯 이미지
	protected BitmapTextureAtlas ItemSlotTA1, ItemSlotTA2;
	protected TextureRegion ItemSlotTR1, ItemSlotTR2;
	
	protected BitmapTextureAtlas ItemNoitemTA;
	protected TextureRegion ItemNoitemTR;
	
	// 비행기 위치 
	private float pX, pY;
	MoveModifier mfPlaneStart;
	private float pStartY;
	private boolean bStartPlane;
	MoveModifier mfPlaneMove;
	private int iPlaneXpoint;
	private boolean bGamePlay;
	private boolean bMoveEnable;	
	private Sprite gauge_T, gauge_G;
	private Sprite BG, BG_Track, BG_Tree1, BG_Tree2, BG_Tree3, BG_Tree4, BG_Tree5, BG_Tree6, hLine;
	private Sprite TakeOff;
	private Sprite Meteo, BlueMeteo, JadeStar;	
	
	
	private Sprite Bgauge_T, Bgauge_G;
	// 이동 바닥 터치 		
	private boolean bBtmTouch;
    // Y 값 이동 	
	private float bgY;
	SpriteParticleSystem ps_boost, ps_meteo, ps_normal, ps_bluemeteo, ps_jadestar;
	PointParticleEmitter peMeteo, peBlueMeteo, peJadeStar;
	
	// 부스터 게이지 
	AlphaModifier amBoosterGauge;

	// 이륙
	AlphaModifier amTakeOffon, amTakeOffout;

	// hit	
	ColorModifier cmBirdCrash;
	
	AlphaModifier amFadeout;
	
	// 수평선 변화
	AlphaModifier amBGfadeout, amBGfadeout2, amBGfadein;
	
	/************************************************************************************************************/
	
	private void initEntityModifier() {
						

		// 게임 시작 할 때의 날아 들어오는 이펙트 
		mfPlaneStart = new MoveModifier(1.5f, pX, camera.getWidth() - cgPlane.getWidth() - 100, pStartY, pStartY - cgPlane.getHeight() - 150, EaseExponentialOut.getInstance()) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				
				// These end values must match the start of mfPlaneMove, which is built from the
				// same expressions, so the second leg begins exactly where the fly-in stops. With
				// a 800-wide camera, a 100-wide plane and a margin of 100, x lands at 600.
				pX = camera.getWidth() - cgPlane.getWidth() - 100;
				pY = pY - cgPlane.getHeight() - 150;
				
				// This chains the second leg of the entry animation. Registering it here, rather
				// than in parallel, keeps the two MoveModifiers from fighting over the plane's
				// position.
				cgPlane.registerEntityModifier(mfPlaneMove);

			}			
		};		
		
		// 게임 시작 비행기가 날아 들어오는 이펙트 이후 최초 포지션으로 셋팅 
		mfPlaneMove = new MoveModifier(1, camera.getWidth() - cgPlane.getWidth() - 100, iPlaneXpoint, pY - cgPlane.getHeight() - 150, camera.getHeight()/2, EaseSineOut.getInstance()) {

			// mfPlaneMove's coordinates come from pX, pY and iPlaneXpoint as they stood when
			// initEntityModifier ran. Changing those fields later does not move this modifier's
			// target.
			@Override
			protected void onModifierFinished(IEntity pItem) {
				
				super.onModifierFinished(pItem);
				
				// Syncing pX and pY with where the plane actually ended keeps later movement
				// consistent with the on-screen position.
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
			// When the gauge fade-in completes, Bgauge_G is forced fully opaque.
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
			// amTakeOffon and amTakeOffout restart each other, so the TakeOff sprite blinks
			// endlessly in a 0.8 s cycle. This runs until one of them is unregistered.
			@Override
			protected void onModifierFinished(IEntity pItem) {
			super.onModifierFinished(pItem);
			
			// The other modifier is unregistered before reset and re-register. Without this, a
			// second copy could be attached and the alpha would be driven twice per frame.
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
		// This swaps in the next background once the old one has faded out. The trees and horizon
		// line are tinted in the same step, so the colour change is hidden behind the fade.
		@Override
		protected void onModifierFinished(IEntity pItem) {
			
			RtnScene.detachChild(BG);
			BG = null;
			
			// A fresh Sprite is built because the texture region cannot be switched on the
			// existing one. The old sprite is detached first so that only one BG is ever in the
			// scene.
			BG = new Sprite(0, 0, BGTR2, engine.getVertexBufferObjectManager());
			BG.setAlpha(0);
			BG.setScale(4);
    	    // The scale centre is set to the bottom-left corner, so the 4x scale grows up and to
    	    // the right from the bottom edge. Because of this, setPosition with bgY still anchors
    	    // the bottom of the sky.
    	    BG.setScaleCenter(0, BG.getHeight());
			BG.setPosition(0, bgY);
			// Z index 2 keeps the background behind entities with higher indices. attachChild
			// appends at the end, so sortChildren below is required for this to take effect.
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
 		
			// amBGfadein is shared by every background swap. It must be reset before reuse, or it
			// is already finished and the new BG stays invisible at alpha 0.
			amBGfadein.reset();
			BG.registerEntityModifier(amBGfadein);

		}
		};				
		
		// 배경 교체 2
		amBGfadeout2 = new AlphaModifier(0.7f,1, 0.0f) {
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
		@Override
		protected void onModifierFinished(IEntity pItem) {
			BG.setAlpha(1);
		}
		};						
	}
	
	
	// 비행기 시작 좌표 셋팅 
	private void initPlaneXY() {

		// The plane starts a quarter of the way across. With an 800×480 camera and a 60-high plane
		// texture, pX = 200 and pStartY = 480 - 60 - 90 = 330.
		pX = (camera.getWidth() / 4);
		pStartY = (camera.getHeight() - PlaneTR.getHeight() - 90);
		pY = pStartY; 
		
		cgPlane.setPosition(pX, pY);
		cgPlane.animate(0L, false);		
		cgPlane.setScale(1f);	
	}

	
	/************************************************************************************************************/
	
	public void unloadResource() {

		// This stops input and play without freeing anything; the gauges are only hidden.
		// bBtmTouch is set to true here.
		bMoveEnable = false;
		bGamePlay = false;
		bBtmTouch = true;

		gauge_T.setVisible(false);
		gauge_G.setVisible(false);
		Bgauge_T.setVisible(false);
		Bgauge_G.setVisible(false);		
	}

	/**
	 * destroy must run before createMenuScene, since it detaches and unloads everything this scene
	 * owns.
	 */
	public void gotoMenu() {
		bGamePlay = false;
		destroy();
		createMenuScene();
		setCrrentScene(AllScenes.MENU);
	}
	
	/************************************************************************************************************/	
	
	public void destroy() {
		
		// Children are detached and modifiers and touch areas unregistered before the textures are
		// unloaded. This keeps anything from drawing or receiving touches with an unloaded
		// texture.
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
	        
        // The particle systems are disposed first and then nulled, so nothing can reach a disposed
        // system through these fields.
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
		
		// Sprites are disposed only after they have been detached above. btnItem1 and btnItem2 are
		// only nulled here, not disposed.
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
		// There are 20 clouds; only the first 10 indices also have a cloud line and a gold star.
		for (i=0; i < 20; i++) {
			BG_Cloud[i].dispose();
			BG_Cloud[i] = null;
			if (i < 10) {
				BG_CloudLine[i].dispose();
				BG_CloudLine[i] = null;
				BG_GoldStar[i].dispose();		
				BG_GoldStar[i] = null;
			}
		}		
		for (i=0; i < 10; i++) {
			BG_Star[i].dispose();
			BG_Star[i] = null;
		}
		// The feather array is cleared for indices 0 to 6.
		for (i=0; i < 7; i++) {
			BG_Feather[i].dispose();
			BG_Feather[i] = null;
		}		
		// RtnScene is cleared last because the steps above still detach from it. Calling destroy a
		// second time would fail on the now-null fields.
		RtnScene = null;		
	}
	
	
}
