package com.dorsanex.paperplane;
import android.content.SharedPreferences;

import com.dorsanex.paperplane.Data.DataUser;
import com.dorsanex.paperplane.Static.InterValue;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.HorizontalAlign;

/**
 * Challenge game scene: builds the scene on first entry, creating its sprites,
 * texts and buttons, and handles their touches.
 */
public class ScenesChallenge extends SceneManager {

	protected ITiledTextureRegion PlaneTR;
	protected ITiledTextureRegion BtnLTR;
	protected ITiledTextureRegion BtnRTR;
	protected ITiledTextureRegion BtnRbTR;
	protected TextureRegion ItemNoitemTR;
	protected TextureRegion TakeOffTR;
	protected TextureRegion HlineTR;
	protected TextureRegion GaugeTTR;
	protected TextureRegion GaugeGTR;
	protected TextureRegion BGaugeTTR;
	protected TextureRegion StarTR;
	protected ITiledTextureRegion BirdTR1;
	protected TextureRegion TreeTR1;
	protected TextureRegion TreeTR2;
	protected ITiledTextureRegion BtnRoundTR;
	protected TextureRegion HelpTR;
	protected TextureRegion ItemSlotTR1;
	protected TextureRegion ItemSlotTR2;
	
	private AnimatedSprite cgPlane;
	private AnimatedSprite Bird[];
	private AnimatedSprite AimBird[];
	private Sprite hLine;
	private Sprite TakeOff;
	private Sprite gauge_T;
	private Sprite gauge_G;
	private Sprite Bgauge_T;
	private Sprite Bgauge_G;
	private Sprite BG_Tree1;
	private Sprite BG_Tree2;
	private Sprite BG_Tree3;
	private Sprite BG_Tree4;
	private Sprite BG_Tree5;
	private Sprite BG_Tree6;
	private Sprite Meteo;
	private Sprite BlueMeteo;
	private Sprite JadeStar;
	private Sprite ItemS1;
	private Sprite ItemS2;
	private Sprite HelpSp;
	private ButtonSprite btnL;
	private ButtonSprite btnR;
	private ButtonSprite btnRb;
	private ButtonSprite btnItem1;
	private ButtonSprite btnItem2;

	private Text txtDebug;
	private Text txtSpeed;
	private Text txtWind;
	private Text txtQuest;
	private Text txt_Stall;
	private Text txt_noFuel;
	private Text txtMsgRightTop;
	
	private Font mFont;
	private Font mFontRed;
	private Font mFontYellowZin;

	
	MoveModifier mfPlaneMove;		// 이륙동작
	MoveModifier mfPlaneStart;
	AlphaModifier amTakeOffon;		// 이륙가능 표시
	AlphaModifier amTakeOffout;		// 이륙불가 표시
	AlphaModifier amBoosterGauge; // 부스트 
	
	private HUD hud;
	
	private long[] lAnimation;
	
	private boolean bStartMode;		// 비행시작 표시
	private boolean bStartPlane;	// 출발
	private boolean bBooster;		// 부스터
	private boolean bLanding;		// 착륙
	private boolean bHelp;			// 도움말 봤는지
	private boolean bMoveEnable;	// 조작가능 여부
	private boolean bMsgA;
	private boolean bItemUse1;		// 아이템1 사용 여부
	private boolean bItemUse2;		// 아이템2 사용 여부
	private boolean bBtnLClk;
	private boolean bBtnRClk;
	private boolean bBtnRbClk;
	
	private float fGauge;
	private float fAngle;
	private float fSpeed;
	private float fBooster;
	private float fAltitude_start;
	
	private float meteoX,meteoY;
	private float bluemeteoX,bluemeteoY;
	private float jadestarX,jadestarY;
	
	private int useItem1;
	private int useItem2;
	
	private Sound snd_throw;
	private Sound snd_itemuse;
	private Sound snd_noboost;
	
	private int iCloudLineY;
	Rectangle rtWind[];
	Rectangle rtUpDownWind[];
	
	private String str_Stall;
	private String str_noFuel;

	Scene RtnScene;

	/**
	 * Builds the scene only on the first call and reuses it afterwards; later calls just run
	 * GameReset, so sprites, sounds and touch areas are created once per instance.
	 */
	public Scene RunScene() {

		if (RtnScene == null) {
			RtnScene = new Scene();
			loadSelplaneResource();
		
			// The booster starts full at 100 on first build.
			fBooster=100;
			// rtWind and rtUpDownWind must already hold at least 10 slots; they are filled here,
			// not allocated. Vertical wind lines start hidden.
			for(int i=0; i<10;i++)
			{
				rtWind[i]=new Rectangle(0, 0, 170, 1, engine.getVertexBufferObjectManager());
				rtWind[i].setColor(1.0f,1.0f,1.0f);
				rtUpDownWind[i]=new Rectangle(0, 0, 1, 70, engine.getVertexBufferObjectManager());
				rtUpDownWind[i].setColor(1.0f,1.0f,1.0f);
				rtUpDownWind[i].setVisible(false);
			}	
			// The help overlay is only created for users with fewer than two plays; HelpSp stays
			// null otherwise, so code using it must check for null.
			if(DataUser.UserPlayCnt < 2)	// Game Play Count.
			{
				HelpSp=new Sprite(0, 0, HelpTR, engine.getVertexBufferObjectManager())
				{
						@Override
						public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
					             final float pTouchAreaLocalX,
					             final float pTouchAreaLocalY) 
						{
							if(pSceneTouchEvent.isActionDown())
							{
								// Hiding the overlay and setting bHelp marks that the help has
								// been seen.
								HelpSp.setVisible(false);
								bHelp=true;
							}
					 return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
				}; 
				
			}
			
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
	
								// A touch on the plane launches it only while bStartMode is set;
								// it is cleared here, so repeated touches do nothing until
								// something sets it again.
								if(bStartMode)
								{
									cgPlane.unregisterEntityModifier(mfPlaneMove );
									cgPlane.unregisterEntityModifier(mfPlaneStart);
								
									// Modifiers are only rewound once they have finished; an
									// unfinished launch move is re-registered from its current
									// progress.
									if(mfPlaneMove.isFinished())
									{
										mfPlaneMove.reset();
										mfPlaneStart.reset();
									}
										
									// The booster gauge fade is reset and removed from both gauge
									// sprites before being registered again, so it is never
									// attached twice to the same sprite.
									if(amBoosterGauge.isFinished()) 
									{
										amBoosterGauge.reset();
										Bgauge_T.unregisterEntityModifier(amBoosterGauge);
										Bgauge_G.unregisterEntityModifier(amBoosterGauge);
									}
									Bgauge_T.registerEntityModifier(amBoosterGauge);
									Bgauge_G.registerEntityModifier(amBoosterGauge);
	
									// reset.
									bStartMode=false;
									fSpeed=fGauge;
									
									gauge_G.setVisible(false);
									gauge_T.setVisible(false);
									
									cgPlane.registerEntityModifier(mfPlaneStart);
									
									bStartPlane=true;
									// This overwrites the fSpeed=fGauge set a few lines above, so
									// the launch speed is twice the gauge value.
									fSpeed=fGauge*2.0f;
									// Initial altitude grows with launch angle and gauge: 6.28
									// approximates 2π, so the angle is read in degrees. Example:
									// fAngle -30, fGauge 5 gives sin(0.523) * 5 * 20, about 50.
									// The sign of the angle is dropped by Math.abs.
									fAltitude_start=(float) Math.sin(6.28f*((Math.abs(fAngle)/360.0f))) * fGauge * 20;
									
									cgPlane.animate(lAnimation,0,3, false);
									
									snd_throw.play();
									
									bLanding=true;
	
								}
								
							}		
						return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY); 
					}
				};
			
				// 새 일단..
				for(int i=0; i<10;i++)
				{
					Bird[i]=new AnimatedSprite(0, 0, BirdTR1, engine.getVertexBufferObjectManager());
					Bird[i].animate(new long[]{100,100,100,100},0,3, true);
				}
				for(int i=0; i<12;i++)
				{
					AimBird[i]=new AnimatedSprite(0, 0, BirdTR1, engine.getVertexBufferObjectManager());
					AimBird[i].animate(new long[]{100,100,100,100},0,3, true);
				}
			
				// Meteors start just past the right edge of the camera at the cloud line height;
				// the jade star starts off the left edge.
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
	
				jadestarX=-100;
				JadeStar=new Sprite(jadestarX, jadestarY, this.StarTR, engine.getVertexBufferObjectManager());
				JadeStar.setScale(1.2f);
				JadeStar.setColor(0.3f, 0.9f, 0.8f);
	
				// Text 생성
				txtDebug=new Text(5, 30, mFont, 
						"angle : XXXXXXXXXXXXXXXX / Y : XXXXXXXXXXXXXXXXXXX / ZY: XXXXXXXXXXXXXXXXX",
						new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
				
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
				txtMsgRightTop.setAlpha(0);
				bMsgA=false;
				
				// winds..
				txtWind=new Text(0, 0, mFont, "XXXXXm/s", 
						new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
				txtSpeed=new Text(5, 5, mFont, "D: 0 m   A: 0 m   S: 0.0 km/h                     ", 
						new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
				txtQuest=new Text(5, 10+txtSpeed.getHeight(), mFontYellowZin, "D: 0 m   A: 0 m   S: 0.0 km/h                     ", 
						new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
				// The stall message sits below the no-fuel message, which sits below the speed and
				// quest lines; this depends on txtQuest being built first, so its height is known.
				txt_Stall.setPosition(10,5+txtSpeed.getHeight()+txtQuest.getHeight()+txt_noFuel.getHeight());
				txt_noFuel.setPosition(10,5+txtSpeed.getHeight()+txtQuest.getHeight() );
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
				gauge_G.setColor(1.0f,0.9f, 0.0f);		
	
				Bgauge_T=new Sprite(0, 0, BGaugeTTR, engine.getVertexBufferObjectManager());
				Bgauge_G=new Sprite(0, 0, GaugeGTR, engine.getVertexBufferObjectManager());
	
				BG_Tree1=new Sprite(0, 0, TreeTR1, engine.getVertexBufferObjectManager());
				BG_Tree2=new Sprite(0, 0, TreeTR2, engine.getVertexBufferObjectManager());
				BG_Tree3=new Sprite(0, 0, TreeTR1, engine.getVertexBufferObjectManager());
				BG_Tree4=new Sprite(0, 0, TreeTR2, engine.getVertexBufferObjectManager());
				BG_Tree5=new Sprite(0, 0, TreeTR1, engine.getVertexBufferObjectManager());
				BG_Tree6=new Sprite(0, 0, TreeTR2, engine.getVertexBufferObjectManager());
				
				ItemS1=new Sprite(0, 0, this.ItemSlotTR1, engine.getVertexBufferObjectManager());
				ItemS2=new Sprite(0, 0, this.ItemSlotTR2, engine.getVertexBufferObjectManager());
	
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
				        	// An item can be used once per run and only while control is enabled;
				        	// otherwise the refusal sound plays.
				        	if(!bItemUse1 && bMoveEnable)
				        	{
				        		bItemUse1=true;
					        	// The slot sprite is replaced by the empty-slot image at the same
					        	// spot, so the old one is detached from the HUD first.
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
				        	if(!bItemUse2 && bMoveEnable)
				        	{
	
				        		// Same flow as item slot 1, using inventory 2 and the
				        		// USER_INVENTORY2 key.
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
	
				btnL=new ButtonSprite(0, 0, this.BtnLTR, engine.getVertexBufferObjectManager())
				{
	
						@Override
						public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
				                 final float pTouchAreaLocalX,
				                 final float pTouchAreaLocalY) 
						{
								// Left-button state is held only while the finger is down; other
								// code polls bBtnLClk.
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
									bBtnRClk =true;
				                    // Pressing with an empty booster (0.1 or less) still sets the
				                    // pressed flag but plays the refusal sound.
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
									// Releasing this button also ends boosting.
									bBtnRbClk=false;
									bBooster=false;
								}
						return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
				};
	
				ItemS1.setAlpha(0.85f);
				ItemS2.setAlpha(0.85f);
				
				// Buttons sit along the bottom edge: btnL at the left, btnR at the right, btnRb
				// stacked above btnR, and the two item buttons to the left of btnR, sized by
				// BtnRbTR.
				btnL.setPosition(  20, camera.getHeight()-BtnLTR.getHeight());
				btnR.setPosition(camera.getWidth()-BtnRTR.getWidth()-20, camera.getHeight()-BtnRTR.getHeight());
				btnRb.setPosition(camera.getWidth()-BtnRbTR.getWidth()-20, camera.getHeight()-BtnRbTR.getHeight()*2);
				btnItem1.setPosition(camera.getWidth()- BtnRbTR.getWidth()*3-20, camera.getHeight() - BtnRbTR.getHeight());
				btnItem2.setPosition(camera.getWidth()- BtnRbTR.getWidth()*2-20, camera.getHeight() - BtnRbTR.getHeight());
				ItemS1.setPosition(camera.getWidth()- BtnRbTR.getWidth()*3-20, camera.getHeight() - BtnRbTR.getHeight());
				ItemS2.setPosition(camera.getWidth()- BtnRbTR.getWidth()*2-20, camera.getHeight() - BtnRbTR.getHeight());
				txtWind.setPosition(camera.getWidth()-txtWind.getWidth()-20, 5);
	
				// initPlaneXY, initTimer, initEntityModifier and GameReset run after every sprite
				// exists, since they may position or animate them.
				initPlaneXY();
				
				initTimer();
				initEntityModifier();
				GameReset();
				
				// Binding on action-down keeps a button receiving moves and the up event even
				// after the finger slides off, so pressed flags get cleared.
				hud.setTouchAreaBindingOnActionDownEnabled(true);
				
				hud.registerTouchArea(btnL);
				hud.registerTouchArea(btnR);
				hud.registerTouchArea(btnRb);
		
				// item 버튼
				hud.registerTouchArea(btnItem1);
				hud.registerTouchArea(btnItem2);
			
		}
		else// already created Scene.
		{
			GameReset();
		}
		return RtnScene;
	}


}
