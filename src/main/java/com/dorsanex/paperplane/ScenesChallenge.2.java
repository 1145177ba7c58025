package com.dorsanex.paperplane;

import android.content.Intent;
import android.graphics.Typeface;

import com.dorsanex.paperplane.Data.DataUser;
import com.dorsanex.paperplane.Static.InterData;
import com.dorsanex.paperplane.Static.InterValue;

import java.io.IOException;

import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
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

// Challenge scene. Its resource loading step creates the texture atlases,
// regions, fonts and sounds used by the scene, selects plane and item artwork
// from the player's current settings, and then loads the atlases and marks
// resources as loaded.
public class ScenesChallenge extends SceneManager {
	
	///////////////////////////////////////////////////////
	//					Texture Object					 //
	///////////////////////////////////////////////////////

	// For Load view
	protected BitmapTextureAtlas		HelpTA;				protected TextureRegion		HelpTR;

	protected BitmapTextureAtlas		HlineTA;	   		protected TextureRegion		HlineTR;  
	protected BitmapTextureAtlas		ItemNoitemTA;  		protected TextureRegion 	ItemNoitemTR;
	protected BitmapTextureAtlas		ItemSlotTA1;  		protected TextureRegion 	ItemSlotTR1;
	protected BitmapTextureAtlas		ItemSlotTA2;  		protected TextureRegion 	ItemSlotTR2;
	
	
	protected BuildableBitmapTextureAtlas BtnRoundTA;  	protected ITiledTextureRegion BtnRoundTR;
	protected BuildableBitmapTextureAtlas BtnRTA;  		protected ITiledTextureRegion BtnRTR;
	protected BuildableBitmapTextureAtlas BtnRbTA;  	protected ITiledTextureRegion BtnRbTR;
	protected BuildableBitmapTextureAtlas BtnLTA;  		protected ITiledTextureRegion BtnLTR;
	
	protected BitmapTextureAtlas 		GaugeTTA;  		protected TextureRegion		GaugeTTR;
	protected BitmapTextureAtlas 		GaugeGTA;  		protected TextureRegion		GaugeGTR;
	protected BuildableBitmapTextureAtlas PlaneTA;  	protected ITiledTextureRegion PlaneTR;
	
	protected BitmapTextureAtlas BGTA;					protected BitmapTextureAtlas BGTA2;				protected BitmapTextureAtlas BGTA3;
	protected TextureRegion 	BGTR;					protected TextureRegion 	BGTR2;				protected TextureRegion 	BGTR3;
	
	
	// For Play View
	protected BitmapTextureAtlas 		BGTrackTA;    	protected TextureRegion 	BGTrackTR;
	protected BitmapTextureAtlas 		CloudTA;  		protected TextureRegion		CloudTR;
	protected BitmapTextureAtlas 		ParticleTA;  	protected TextureRegion		ParticleTR;
	protected BitmapTextureAtlas 		Particle2TA;  	protected TextureRegion		Particle2TR;
	protected BitmapTextureAtlas 		BGaugeTTA;  	protected TextureRegion		BGaugeTTR;
	
	protected BitmapTextureAtlas		TreeTA1;  	      	protected BitmapTextureAtlas TreeTA2;
	protected TextureRegion 			TreeTR1;  		protected TextureRegion TreeTR2;
	protected BitmapTextureAtlas 		TakeOffTA;  	protected TextureRegion		TakeOffTR;
	protected BitmapTextureAtlas 		StarTA;  	protected TextureRegion		StarTR;
	protected BuildableBitmapTextureAtlas BirdTA1;  	protected ITiledTextureRegion BirdTR1;
	protected BitmapTextureAtlas 		FeatherTA;  	protected TextureRegion		FeatherTR;
	
	
	///////////////////////////////////////////////////////
	//					Popup Resource					 //
	///////////////////////////////////////////////////////
	
	private Intent popGameOveri;
	
	// Font
	private Font mFont;	
	private Font mFontRed;
	private Font mFontYellowZin;
	
	// Sfx
	private Sound snd_stall;
	private Sound snd_btmtouch;
	private Sound snd_throw;
	private Sound snd_boost;
	private Sound snd_noboost;
	private Sound snd_boost2;
	private Sound snd_meteo;
	private Sound snd_back;
	private Sound snd_getstar;
	private Sound snd_birdcry;
	private Sound snd_msg;	
	private Sound snd_feather;
	private Sound snd_cloudup;
	private Sound snd_clouddown;
	private Sound snd_itemuse;
	private Sound snd_warning;
	private Sound snd_meteohit;
	private Sound snd_jadestar;
	private Sound snd_quest;
	

	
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
		ItemNoitemTA= new BitmapTextureAtlas(activity.getTextureManager(), 100, 100);
		ItemSlotTA1 = new BitmapTextureAtlas(activity.getTextureManager(), 100, 100);
		ItemSlotTA2 = new BitmapTextureAtlas(activity.getTextureManager(), 100, 100);
		BtnRoundTA 	= new BuildableBitmapTextureAtlas(activity.getTextureManager(), 200, 100);
		BtnRTA 		= new BuildableBitmapTextureAtlas(activity.getTextureManager(), 200, 100);
		BtnRbTA 	= new BuildableBitmapTextureAtlas(activity.getTextureManager(), 200, 100);
		BtnLTA 		= new BuildableBitmapTextureAtlas(activity.getTextureManager(), 200, 100);
		GaugeTTA 	= new BitmapTextureAtlas(activity.getTextureManager(), 100, 25);
		
		// Premultiplied-alpha bilinear filtering is used for the plane and the two particle
		// atlases. The other atlases use the default options.
		PlaneTA 		= new BuildableBitmapTextureAtlas(activity.getTextureManager(), 400, 70, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// This atlas is only 2 px wide and 25 px high, so gauge art larger than that would not
		// fit.
		GaugeGTA 	= new BitmapTextureAtlas(activity.getTextureManager(), 2, 25);
		
				
		BGTA 		= new BitmapTextureAtlas(activity.getTextureManager(), 200, 1500);
		BGTA2 		= new BitmapTextureAtlas(activity.getTextureManager(), 200, 1500);
		BGTA3 		= new BitmapTextureAtlas(activity.getTextureManager(), 200, 1500);
		BGTrackTA 	= new BitmapTextureAtlas(activity.getTextureManager(), 260, 250);
		CloudTA 	= new BitmapTextureAtlas(activity.getTextureManager(), 150, 100);
		// The particle atlas and the star atlas both load pc_star.png into separate 32x32 atlases,
		// so that image is uploaded twice.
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
		// There is no default branch. A plane index outside 0 to 5 leaves PlaneTR unassigned by
		// this call. Each plane image is cut into 4 columns and 1 row, so a strip filling the 400
		// px atlas gives frames 100 px wide.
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
		
		// Slot values 1 to 4 select an item image. Any other value, including 0, falls to the
		// default and shows the empty-slot image.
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
		
		// This uses the same mapping as the first slot, but reads the second inventory value into
		// its own atlas.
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
		// The empty-slot image is also loaded on its own, separate from the two slot regions, so
		// it is available whatever the inventory holds.
		ItemNoitemTR 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(ItemNoitemTA, activity, "item_noitem.png", 0, 0);		
			
		HlineTR 		= BitmapTextureAtlasTextureRegionFactory.createFromAsset(HlineTA, activity, "bg_hline.png", 0, 0);	
		// Each button image is cut into 2 columns and 1 row, which gives two frames. With an image
		// filling the 200 px atlas, each frame is 100 px wide.
		BtnRoundTR 	= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(BtnRoundTA, activity, "btn_round.png", 2, 1); 		
		BtnRTR 		= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(BtnRTA, activity, "btn_R.png", 2, 1); 		
		BtnRbTR 		= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(BtnRbTA, activity, "btn_R_b.png", 2, 1); 		
		BtnLTR 		= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(BtnLTA, activity, "btn_L.png", 2, 1); 		
		GaugeTTR 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(GaugeTTA, activity, "powergauge.png", 0, 0); 
		GaugeGTR 	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(GaugeGTA, activity, "powergauge_g.png", 0, 0); 
					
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
		// The bird image is cut into 4 columns and 1 row. With a strip filling the 128 px atlas,
		// each frame is 32 px wide.
		BirdTR1 	= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(BirdTA1, activity, "bird1.png", 4, 1); 		
		FeatherTR	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(FeatherTA, activity, "feather.png", 0, 0); 
		

		try {
            // The four button atlases, the plane atlas and the bird atlas are buildable, so the
            // tiled regions created above only register their images; build() packs them into
            // place, and it has to run before those atlases are loaded. The arguments 0, 0, 0 set
            // no border padding and no spacing between packed sources.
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
		
		// The red and yellow fonts use size 28, compared with 21 for the white one.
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
		// The music path is set here too, even though this method creates no music. The base paths
		// are static, so they also apply to later factory calls made elsewhere.
		MusicFactory.setAssetBasePath("mfx/");
		  
		// All sounds share one try block. If one file fails, every sound after it in this list
		// stays unassigned, while the ones before it are kept.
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
			HelpTA 	= new BitmapTextureAtlas(activity.getTextureManager(), 800, 450);
			
			// Language code 1 and 2 pick their own help images, and every other code falls back to
			// the English one.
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
			// Only the help atlas is loaded inside this branch, because it does not exist
			// otherwise.
			HelpTA.load();
		}
				

		// Game View
		HlineTA.load();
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
		// The plane atlas is loaded after its build() above, so the packed frames are what gets
		// uploaded.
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
}
