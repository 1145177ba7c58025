/*
 * Builds the title menu scene: it loads the textures and sounds, then lays out a title with moving
 * clouds, a star particle trail behind an animated plane, and four buttons. RunMenuScene is the
 * entry point. It computes the button offset, calls loadMenuResource, then calls initModifier
 * before any sprite registers a cloud modifier. Each button plays the shared press and release
 * sounds. The challenge button frees this scene's textures through resetScene before it switches
 * scenes. The device language is stored in InterValue.LangCode and chooses the title image.
 */
package com.dorsanex.paperplane;

import android.content.Intent;
import android.opengl.GLES20;

import com.dorsanex.paperplane.Static.InterValue;

import java.io.IOException;
import java.util.Locale;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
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
import org.andengine.util.modifier.ease.EaseSineInOut;

public class ScenesMenu extends SceneManager
{
	/**
	 * Created in loadMenuResource and released by resetScene.
	 */
	private Music music_title;
	/**
	 * Every button plays snd_btn_on when pressed and snd_btn when released.
	 */
	private Sound snd_btn;
	private Sound snd_btn_on;
	
	private Sprite Title,Title_Cloud1,Title_Cloud2,Title_Cloud2_2;
	private AnimatedSprite titlePlane;
	private ButtonSprite btn_credits,btn_ranking,btn_setting,btn_challenge;

	/**
	 * These form two ping-pong pairs, one for each cloud sprite. When one modifier ends, it resets
	 * and registers its partner on the same cloud, so the cloud moves back and forth without end.
	 */
	MoveModifier MMCloud_back_in,MMCloud_back_out,MMCloud_back_in2,MMCloud_back_out2;
	ScaleModifier SMCloud_Zoom_in,SMCloud_Zoom_out;
	SpriteParticleSystem ps_titlestar;
	PointParticleEmitter particleEmitter;
	
	/**
	 * Rebuilt from scratch on every call to RunMenuScene.
	 */
	Scene RtnScene;
	
	private int Menu_Yp = 0;
	
	/**
	 * Each atlas is uploaded in loadMenuResource and unloaded in resetScene, so the two methods
	 * must stay in step when an atlas is added.
	 */
	protected BitmapTextureAtlas TitleTA,TitleCTA1,TitleCTA2,ParticleTA;
	protected BuildableBitmapTextureAtlas MenuTA1,MenuTA2,MenuTA3,MenuTA4,PlaneTA;
	/**
	 * Each menu image is split into two tiles, which ButtonSprite uses for its normal and pressed
	 * looks. PlaneTR holds four animation frames.
	 */
	protected ITiledTextureRegion MenuTR1,MenuTR2,MenuTR3,MenuTR4,PlaneTR;
	protected TextureRegion TitleCTR1,TitleCTR2,TitleTR,ParticleTR;
	
	// Load Menu Resource \\
	
	public ScenesMenu(BaseGameActivity act, Engine eng, Camera cam) 
	{
		super(act, eng, cam);
	}

	/**
	 * Must run before the sprites in RunMenuScene are built, because they read the regions created
	 * here.
	 */
	public void loadMenuResource() 
	{
	    // Maps the language to a code: "ko" gives 1, "ja" gives 2, and anything else gives 0. For
	    // example, a device set to "en" gets 0.
	    Locale sLocale = activity.getResources().getConfiguration().locale;
	    String languageName = sLocale.getLanguage();
	    languageName = languageName.toLowerCase();
	    if(languageName.equals("ko") ==  true) InterValue.LangCode = 1;
	    else if(languageName.equals("ja") == true) InterValue.LangCode = 2;
	    else InterValue.LangCode = 0;
	    System.out.println("DorsaNex :: lang Code llllllllllllllllll - "+languageName+" / "+InterValue.LangCode);
	    
		// Asset names below are resolved relative to this path, so it has to be set before any
		// createFromAsset call.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");	
		MenuTA2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(),300,50);
		MenuTA3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(),300,50);
		MenuTA1 = new BuildableBitmapTextureAtlas(activity.getTextureManager(),300,50);
		MenuTA4 = new BuildableBitmapTextureAtlas(activity.getTextureManager(),300,50);
		// Each plain atlas holds one image placed at (0,0). The atlas sizes are fixed, so a larger
		// image will not fit.
		TitleTA = new BitmapTextureAtlas(activity.getTextureManager(),800,450);
		TitleCTA1= new BitmapTextureAtlas(activity.getTextureManager(),800,450);
		TitleCTA2= new BitmapTextureAtlas(activity.getTextureManager(),800,450);
		ParticleTA= new BitmapTextureAtlas(activity.getTextureManager(),32,32);
		// Only the plane atlas uses premultiplied-alpha bilinear filtering; the others use the
		// default options.
		PlaneTA= new BuildableBitmapTextureAtlas(activity.getTextureManager(),400,70,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		MenuTR1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(MenuTA1,this.activity,"mnu_credit.png", 2, 1);
		MenuTR2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(MenuTA2,this.activity,"mnu_ranking.png", 2, 1);
		MenuTR3 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(MenuTA3,this.activity,"mnu_setting.png", 2, 1);
		MenuTR4 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(MenuTA4,this.activity,"mnu_challenge.png", 2, 1);
		// Only code 1 uses title.png. Codes 0 and 2 both fall through to title_en.png.
		if(InterValue.LangCode == 1) TitleTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TitleTA,this.activity,"title.png", 0, 0);
		else TitleTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TitleTA,this.activity,"title_en.png", 0, 0);
		
		TitleCTR1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TitleCTA1,this.activity,"title_cloud.png", 0, 0);
		TitleCTR2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TitleCTA2,this.activity,"title_cloud_2.png", 0, 0);
		ParticleTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ParticleTA,this.activity,"pc_star.png", 0, 0);
		PlaneTR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(PlaneTA,this.activity,"plane_2.png", 4, 1);
		// build packs the added images into each buildable atlas, and it must happen before load.
		// The three zeros ask for no spacing or padding. A failure only prints a trace, and
		// loading carries on.
		try {
		        this.MenuTA1.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
		        this.MenuTA2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
		        this.MenuTA3.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
		        this.MenuTA4.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
		        this.PlaneTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
		 
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e){
		        e.printStackTrace();
		}
		// Uploads the atlases to the GPU. resetScene unloads these same nine atlases.
		MenuTA1.load();
		MenuTA2.load();
		MenuTA3.load();
		MenuTA4.load();
		TitleTA.load();		
		TitleCTA2.load();
		TitleCTA1.load();
		ParticleTA.load();
		PlaneTA.load();
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		// An exception stops the block at that point, so the Music or Sound fields after the
		// failing line keep whatever they held before.
		try 
		{
			music_title = MusicFactory.createMusicFromAsset(new MusicManager(), activity, "title.mp3");
			snd_btn = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "btn_click.wav");
			snd_btn_on = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "btn_on.wav");
		} catch (IllegalStateException e) 
		{
			e.printStackTrace();
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
	}

	// Run Menu Scene \\
	
	public Scene RunMenuScene()
	{	
		// When music is on, the shared title track is restarted from its beginning and set to
		// loop.
		if(InterValue.bMusic)
		{
			InterValue.snd_title.seekTo(0);
			InterValue.snd_title.play();
			InterValue.snd_title.setLooping(true);
		}
		
		// Vertical offset shared by all four buttons. With a camera 450 high, 450/3 - 20 gives
		// 130.
		Menu_Yp = (int)(camera.getHeight()/3f)-20;
		// Resources are reloaded on every call, because resetScene unloads them when the menu is
		// left.
		loadMenuResource();
		
		RtnScene = new Scene();
		// Red, green and blue components on a 0–1 scale.
		RtnScene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));

		// Must come before the registerEntityModifier calls below, which would otherwise be handed
		// null modifiers.
		initModifier();
		
		Title = new Sprite(0,0,TitleTR,engine.getVertexBufferObjectManager());
		Title_Cloud1 = new Sprite(0,0,TitleCTR1,engine.getVertexBufferObjectManager());
		Title_Cloud2 = new Sprite(0,0,TitleCTR2,engine.getVertexBufferObjectManager());
		// A second sprite shares the TitleCTR2 image, tinted slightly, as another cloud layer.
		Title_Cloud2_2 = new Sprite(-50,-25,TitleCTR2,engine.getVertexBufferObjectManager());
		Title_Cloud2_2.setColor(0.9f, 0.85f, 0.9f);
		
		// Cloud 1 begins by shrinking from 1.15 to 1.0. Cloud 2 begins moving from x -300 to 300,
		// and its copy from 300 to -300, so the two layers drift in opposite directions.
		Title_Cloud1.registerEntityModifier(SMCloud_Zoom_out);
		Title_Cloud2.registerEntityModifier(MMCloud_back_in);
		Title_Cloud2_2.registerEntityModifier(MMCloud_back_out2);
		
		particleEmitter = new PointParticleEmitter(0,0);
		// Emits 5 to 20 particles per second, with at most 200 alive at once.
		ps_titlestar = new SpriteParticleSystem(particleEmitter, 5, 20, 200, ParticleTR, activity.getVertexBufferObjectManager());
			// Source-alpha with GL_ONE gives additive blending, so overlapping stars brighten.
			ps_titlestar.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE));
			// The x speed is -100 to -20, so stars drift left. The y speed is 30 to 200, so they
			// move down the screen.
			ps_titlestar.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-100, -20, 30, 200));
			// A strong leftward pull of -400 in x sweeps the stars back behind the plane.
			ps_titlestar.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(-400,20));
			// Between 0.1 s and 1 s of life, green rises from 0 to 0.5 while red stays at 1 and
			// blue at 0, so each star shifts from red toward orange.
			ps_titlestar.addParticleModifier(new ColorParticleModifier<Sprite>(0.1f, 1, 1, 1, 0, 0.5f, 0, 0));
			// Each star expires after 2 s.
			ps_titlestar.addParticleInitializer(new ExpireParticleInitializer<Sprite>(2));
			// Each star turns 720 degrees over its first 2 s, which is two full turns across its
			// whole life.
			ps_titlestar.addParticleModifier(new RotationParticleModifier<Sprite>(0.0f, 2.0f, 0.0f, 720.0f));
			ps_titlestar.addParticleInitializer(new ScaleParticleModifier<Sprite>(0, 1, 0.9f, 1));
		// The whole system is drawn at double size.
		ps_titlestar.setScale(2f);
		// For a camera 450 high, the emitter sits at y 139.5. The plane's top-left corner is at y
		// 103.5, so stars start just below the plane, and both share x at 75% of the width.
		particleEmitter.setCenter(camera.getWidth()*0.75f, camera.getHeight()*0.31f);
		
		titlePlane = new AnimatedSprite(0,0,PlaneTR,engine.getVertexBufferObjectManager());
		titlePlane.setPosition(camera.getWidth()*0.75f, camera.getHeight()*0.23f);
		// Loops frames 0 to 3 at 150 ms each, for a 600 ms cycle.
		titlePlane.animate(new long[]{150,150,150,150},0,3,true);
		titlePlane.setRotation(-30);
		
		// On release, the select-plane scene is created, the menu's resources are freed,
		// ChallengeMode is set, and only then does the scene switch, so the flag is already in
		// place when setCrrentScene runs.
		btn_challenge = new ButtonSprite(0,0,MenuTR4,engine.getVertexBufferObjectManager())
		{
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) 
			{
		        if(pSceneTouchEvent.isActionDown()) 
		        {
		        	snd_btn_on.play();
		        }
		        else if(pSceneTouchEvent.isActionUp()) 
		        {
		        	snd_btn.play();
		        	createSelectplaneScene();
		        	resetScene();
		        	InterValue.ChallengeMode = true;
		        	setCrrentScene(AllScenes.SELECTPLANE);
		        }
		        // Passing the event on to super keeps ButtonSprite switching between its pressed
		        // and normal tiles.
		        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		    }
		 };
		btn_ranking = new ButtonSprite(0,0,MenuTR2,engine.getVertexBufferObjectManager())
		{
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) 
			{
		        if(pSceneTouchEvent.isActionDown()) 
		        {
		        	snd_btn_on.play();
		        }
		        else if(pSceneTouchEvent.isActionUp()) 
		        {
		        	snd_btn.play();
		        	// This button only raises InterValue.bRank; nothing else in this file acts on
		        	// it.
		        	InterValue.bRank = true;
		        }
		        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		    }
		 };
		 btn_setting = new ButtonSprite(0,0,MenuTR3,engine.getVertexBufferObjectManager())
		 {
		    	@Override
		        public boolean onAreaTouched(TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) 
		    	{
			        if(pSceneTouchEvent.isActionDown()) 
			        {
			        	snd_btn_on.play();
			        }
			        else if(pSceneTouchEvent.isActionUp()) 
			        {
			        	snd_btn.play();
			        	// Touch callbacks run on the engine's thread, so starting the settings
			        	// activity is posted to the Android UI thread.
			        	activity.runOnUiThread(new Runnable()
			        	{
			        	    @Override
			        	    public void run() 
			        	    {
				        		Intent intent = new Intent(activity,com.dorsanex.paperplane.popSetting.class);
			        		    activity.startActivity(intent);
			        	    }
			        	});
				        
			        }
			        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		    	}
		 };
		 btn_credits = new ButtonSprite(0,0,MenuTR1,engine.getVertexBufferObjectManager())
		 {
			 @Override
		     public boolean onAreaTouched(TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) 
		     {
			        if(pSceneTouchEvent.isActionDown()) 
			        {
			        	snd_btn_on.play();
			        }
			        else if(pSceneTouchEvent.isActionUp()) 
			        {
			        	snd_btn.play();
		        		// The credits dialog is started directly from the touch callback.
		        		Intent intent = new Intent(activity,com.dorsanex.paperplane.popCredit.class);
	        		    activity.startActivity(intent);
			        }
			        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			 }
		 };
		 
		// All four buttons share one x, centred by btn_credits' width. Their y positions step 60
		// apart. For a button 50 high with Menu_Yp 130, (450-50)/2 is 200, which places challenge
		// at 150, ranking at 210, setting at 270 and credits at 330.
		btn_challenge.setPosition((camera.getWidth()-btn_credits.getWidth())/2,(camera.getHeight()-btn_setting.getHeight())/2-180+Menu_Yp);
		btn_ranking.setPosition((camera.getWidth()-btn_credits.getWidth())/2,(camera.getHeight()-btn_ranking.getHeight())/2-120+Menu_Yp);
		btn_setting.setPosition((camera.getWidth()-btn_credits.getWidth())/2,(camera.getHeight()-btn_setting.getHeight())/2-60+Menu_Yp);
		btn_credits.setPosition((camera.getWidth()-btn_credits.getWidth())/2,(camera.getHeight()-btn_credits.getHeight())/2+Menu_Yp);
		
		// Only registered areas receive onAreaTouched calls.
		RtnScene.registerTouchArea(btn_credits);
		RtnScene.registerTouchArea(btn_challenge);
		RtnScene.registerTouchArea(btn_ranking);
		RtnScene.registerTouchArea(btn_setting);

		// Attach order is draw order: the title is at the back, followed by the clouds, the stars
		// and the buttons, with the plane on top.
		RtnScene.attachChild(Title);
		RtnScene.attachChild(Title_Cloud2_2);
		RtnScene.attachChild(Title_Cloud2);
		RtnScene.attachChild(Title_Cloud1);
		RtnScene.attachChild(ps_titlestar);
		RtnScene.attachChild(btn_credits);
		RtnScene.attachChild(btn_ranking);
		RtnScene.attachChild(btn_setting);
		RtnScene.attachChild(btn_challenge);
		RtnScene.attachChild(titlePlane);
		// A touch stays bound to the button that received its down event, so that button also
		// receives the release even if the finger slides off it.
		RtnScene.setTouchAreaBindingOnActionDownEnabled(true);
		
		return RtnScene;
	}
	/**
	 * Each callback refers to its partner by field. The partner fields are all assigned here long
	 * before any 3 s or 17 s modifier can finish. The partner is unregistered before being
	 * re-registered so it is never listed twice, and it is reset so it starts from its beginning.
	 */
	private void initModifier()
	{
		// Runs 17 s with sine easing, moving x from -300 to 300 while y stays at 0.
		MMCloud_back_in = new MoveModifier(17f,-300f,300f,0f,0f,EaseSineInOut.getInstance())
		{
			protected void onModifierFinished(org.andengine.entity.IEntity pItem) 
			{
				super.onModifierFinished(pItem);
				Title_Cloud2.unregisterEntityModifier(MMCloud_back_out);
				MMCloud_back_out.reset();			
				Title_Cloud2.registerEntityModifier(MMCloud_back_out);		
			};
			};
		MMCloud_back_out = new MoveModifier(17f,300f,-300f,0f,0f, EaseSineInOut.getInstance())
		{
			protected void onModifierFinished(org.andengine.entity.IEntity pItem) 
			{
				super.onModifierFinished(pItem);
				Title_Cloud2.unregisterEntityModifier(MMCloud_back_in);
				MMCloud_back_in.reset();			
				Title_Cloud2.registerEntityModifier(MMCloud_back_in);		
			};
		};
		MMCloud_back_in2 = new MoveModifier(17f,-300f,300f,0f,0f,EaseSineInOut.getInstance())
		{
			protected void onModifierFinished(org.andengine.entity.IEntity pItem) 
			{
				super.onModifierFinished(pItem);
				Title_Cloud2_2.unregisterEntityModifier(MMCloud_back_out2);
				MMCloud_back_out2.reset();			
				Title_Cloud2_2.registerEntityModifier(MMCloud_back_out2);		
			};
			};
		MMCloud_back_out2 = new MoveModifier(17f,300f,-300f,0f,0f, EaseSineInOut.getInstance())
		{
			protected void onModifierFinished(org.andengine.entity.IEntity pItem) 
			{
				super.onModifierFinished(pItem);
				Title_Cloud2_2.unregisterEntityModifier(MMCloud_back_in2);
				MMCloud_back_in2.reset();			
				Title_Cloud2_2.registerEntityModifier(MMCloud_back_in2);		
			};
		};
		// Scales from 1.0 to 1.15 over 3 s. Together with SMCloud_Zoom_out, this makes the cloud
		// pulse once every 6 s.
		SMCloud_Zoom_in = new ScaleModifier(3f,1.0f,1.15f)
		{
			 protected void onModifierFinished(org.andengine.entity.IEntity pItem) 
			 {
				super.onModifierFinished(pItem); 
				Title_Cloud1.unregisterEntityModifier(SMCloud_Zoom_out);
				SMCloud_Zoom_out.reset();			
				Title_Cloud1.registerEntityModifier(SMCloud_Zoom_out);		
			};
		 };
		 SMCloud_Zoom_out = new ScaleModifier(3f,1.15f,1.0f)
		{
			 protected void onModifierFinished(org.andengine.entity.IEntity pItem) 
			 {
				super.onModifierFinished(pItem); 
				Title_Cloud1.unregisterEntityModifier(SMCloud_Zoom_in);
				SMCloud_Zoom_in.reset();			
				Title_Cloud1.registerEntityModifier(SMCloud_Zoom_in);		
			 };
		 };
	}
	// The menu is left for the select-plane scene: its atlases and unused music are freed, since
	// the next menu loads its own.
	private void resetScene()
	{
		// Called only from the challenge button. After this call music_title cannot be used until
		// loadMenuResource creates it again.
		MenuTA1.unload();
		MenuTA2.unload();
		MenuTA3.unload();
		MenuTA4.unload();
		TitleTA.unload();
		TitleCTA1.unload();
		TitleCTA2.unload();
		ParticleTA.unload();
		PlaneTA.unload();
		music_title.release();
	}
}
