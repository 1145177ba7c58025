/*
 * Builds the plane selection screen. It loads textures, a font and sounds, lays out a panel with
 * the shown plane's stats, and lets the player page through planes, buy an unlocked plane from the
 * coin balance, or open the upgrade, item and star shops. RunScene is the entry point: it calls
 * loadSelplaneResource and setPlaneInfo before building any Text, because those Texts are created
 * from the strings setPlaneInfo fills. The arrow buttons drive ChangePlane, which recomputes stats
 * through setPlaneInfo and redraws, and a half-second timer redraws the same way when
 * InterValue.bRefleshSelplane is raised. Starting a game copies the plane's totals into InterData
 * through setInterData, then the challenge scene is created and this scene's resources are freed.
 */
package com.dorsanex.paperplane;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dorsanex.paperplane.Data.DataPlane;
import com.dorsanex.paperplane.Data.DataUser;
import com.dorsanex.paperplane.Static.InterData;
import com.dorsanex.paperplane.Static.InterFunc;
import com.dorsanex.paperplane.Static.InterValue;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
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

/**
 * Keeps every texture, sprite, text and sound of the screen in fields so the touch handlers and
 * redraw methods can reach them; destroySelPlane unloads and nulls many of them, so RunScene must
 * run again before the screen is reused.
 */
public class ScenesSelplane extends SceneManager {

    public Scene RtnScene;
    private DataPlane Dataplane;

    protected BitmapTextureAtlas BaseTA;
    protected BuildableBitmapTextureAtlas BtnTA1, BtnTA2, BtnTA3, BuyTA, ArTA,AlTA,StarShopTA;
    protected BitmapTextureAtlas TextTA, TitleTA,LockTA;
    /**
     * The atlas and region arrays are sized by InterData.PLANE_COUNT, while loadSelplaneResource
     * fills PlaneTR at indices 0 to 5 and ChangePlane wraps between 0 and 5.
     */
    protected final int numberOfPlane = InterData.PLANE_COUNT;
    protected BuildableBitmapTextureAtlas PlaneTA[] = new BuildableBitmapTextureAtlas[numberOfPlane];
    
    protected TextureRegion TitleTR,LockTR;
    protected TextureRegion BaseTR;
    protected TextureRegion TextTR;
    protected ITiledTextureRegion StarShopTR,BuyTR,ArTR, AlTR;    
    protected ITiledTextureRegion PlaneTR[] = new ITiledTextureRegion[numberOfPlane];
    protected ITiledTextureRegion MenuTR1, MenuTR2, MenuTR3, MenuTR4;

    private Font mFont;
    private int Menu_Yp = 0;
    private ButtonSprite btn_start, btn_upgrade, btn_itemshop, btn_ar, btn_al, btn_starshop,btn_buy;
    private Sprite selplane_base, selplane_text,Title,Lock;
    private AnimatedSprite spPlane;
    /**
     * An AndEngine Text gets a fixed character capacity from the string it is built with, so any
     * later setText on these must stay within that length.
     */
    private Text txtUser, txtCoin, txtWeight, txtBalance, txtWindres, txtBooster, txtFuel, txtFlap, txtPlaneTitle,txtPlaneUnlockLv;
    LinearLayout ly_googlead;
    private Sound snd_btn, snd_btn_on,snd_negative,snd_buyplane;
    /**
     * setPlaneInfo overwrites these panel strings before the Texts are built from them; its
     * trailing spaces lengthen the first string each Text receives, and so its capacity.
     */
    private String txtN, txtW, txtR = "000000000000000", txtBL, txtFL, txtPL, txtB, txtTitle = "NONAMESXXXXXXX",txtUnlockLv = "0000000000000Lv";
    /**
     * Index of the plane on the panel; RunScene seeds it from DataUser.UserLastPlayPlane and only
     * ChangePlane moves it.
     */
    private int nowPlane = 0;

    /**
     * These mix meanings: sWeight and sResist hold totals with upgrades, sBalance holds the base
     * balance only, and sBooster, sFuel and sFlap hold only upgrade levels; setInterData adds the
     * missing parts before handing them on.
     */
    public float sWeight;
    public int sBalance;
    public float sResist;
    public int sBooster;
    public int sFuel;
    public int sFlap;
    public float sPlaneUpWeight;

    /**
     * The activity, engine and camera go to SceneManager, and the handlers below reach them
     * through its activity, engine and camera fields.
     */
    public ScenesSelplane(BaseGameActivity act, Engine eng, Camera cam) {
        super(act, eng, cam);
    }

    /**
     * Posts to the UI thread because Android views can only be changed there; the AdView is stored
     * in the static InterValue.selPlaneView so code outside this class can reach it.
     */
    public void initAd() {
        activity.runOnUiThread(new Runnable() {

            public void run() {

                ly_googlead = new LinearLayout(activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                ly_googlead.setLayoutParams(params);
                InterValue.selPlaneView = new AdView(activity);
                InterValue.selPlaneView.setAdUnitId(InterValue.GOOGLE_AD_BTM_UNIT_ID);
                InterValue.selPlaneView.setAdSize(AdSize.SMART_BANNER);
                InterValue.selPlaneView.setVisibility(AdView.VISIBLE);
                ly_googlead.addView(InterValue.selPlaneView);
                AdRequest adRequest = new AdRequest.Builder().build();
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(480, 800);
                // The wrapping layout is added over the activity's content with a fixed 480 by 800
                // size, the banner being its first child.
                activity.addContentView(ly_googlead, lp);

                InterValue.selPlaneView.loadAd(adRequest);

            }
        });
    }

    /**
     * Creates every atlas and region, builds and loads them, then makes the font and sounds;
     * RunScene calls it on each visit, after destroySelPlane has freed the previous set.
     */
    public void loadSelplaneResource() {

        // From here on, region file names are relative to the assets gfx folder.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        
        // setPlaneInfo reads base stats through this object, so it must exist before RunScene's
        // first setPlaneInfo call.
        Dataplane = new DataPlane(activity);

        BtnTA2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 300, 50);
        BtnTA3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 300, 50);
        BtnTA1 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 300, 50);
        BuyTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 280, 100);
        ArTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 60, 110);
        AlTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 60, 110);
        StarShopTA = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 140, 30);
        // One 400 by 70 atlas per plane, so each four-frame plane strip must fit within those
        // bounds.
        for(int i=0;i<numberOfPlane;i++) {
        PlaneTA[i] = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 400, 70);
        }
        BaseTA = new BitmapTextureAtlas(activity.getTextureManager(), 600, 335);
        TextTA = new BitmapTextureAtlas(activity.getTextureManager(), 600, 335);
        TitleTA = new BitmapTextureAtlas(activity.getTextureManager(), 800, 450);
        LockTA = new BitmapTextureAtlas(activity.getTextureManager(), 140, 100);

        // A 2 by 1 tiled region gives two frames; a ButtonSprite shows the first as its normal
        // look and the second while pressed.
        StarShopTR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(StarShopTA, activity, "mnu_star.png", 2, 1);
        BuyTR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(BuyTA, activity, "planebuy.png", 2, 1);
        // Regions on a plain BitmapTextureAtlas are placed by hand at 0,0, so each of those
        // atlases holds a single image.
        BaseTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BaseTA, activity, "sel_plane_base.png", 0, 0);
        
        // LangCode 1 picks the Korean label image; any other value picks the English one.
        if(InterValue.LangCode==1) {
            TextTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TextTA, activity, "sel_plane_text_ko.png", 0, 0);
        } else {
            TextTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TextTA, activity, "sel_plane_text_en.png", 0, 0);
        } 
        
        ArTR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ArTA, activity, "sel_right.png", 2, 1);
        AlTR = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(AlTA, activity, "sel_left.png", 2, 1);
        
        // Each plane strip is cut into four frames, which the selection sprite animates as frames
        // 0 to 3.
        PlaneTR[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(PlaneTA[0], activity, "plane_normal.png", 4, 1);
        PlaneTR[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(PlaneTA[1], activity, "plane_2.png", 4, 1);  
        PlaneTR[2] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(PlaneTA[2], activity, "plane_3.png", 4, 1);  
        PlaneTR[3] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(PlaneTA[3], activity, "plane_4.png", 4, 1);  
        PlaneTR[4] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(PlaneTA[4], activity, "plane_5.png", 4, 1);  
        PlaneTR[5] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(PlaneTA[5], activity, "plane_6.png", 4, 1);  
        
        MenuTR1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(BtnTA1, activity, "sel_plane_startgame.png", 2, 1);
        MenuTR2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(BtnTA2, activity, "sel_plane_upgrade.png", 2, 1);
        MenuTR3 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(BtnTA3, activity, "sel_plane_itemshop.png", 2, 1);
        TitleTR= BitmapTextureAtlasTextureRegionFactory.createFromAsset(TitleTA, activity, "title_sel.png", 0, 0);
        LockTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(LockTA, activity, "lock.png", 0, 0);
        
        // Buildable atlases must be built, packing their sources with no spacing or padding,
        // before load; a build failure is only printed and loading goes on.
        try {
            StarShopTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BuildableBitmapTextureAtlas>(0, 0, 0));
            BtnTA1.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BuildableBitmapTextureAtlas>(0, 0, 0));
            BtnTA2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BuildableBitmapTextureAtlas>(0, 0, 0));
            BtnTA3.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BuildableBitmapTextureAtlas>(0, 0, 0));
            BuyTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BuildableBitmapTextureAtlas>(0, 0, 0));
            ArTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BuildableBitmapTextureAtlas>(0, 0, 0));
            AlTA.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BuildableBitmapTextureAtlas>(0, 0, 0));
            for(int i=0;i<numberOfPlane;i++) {
                PlaneTA[i].build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BuildableBitmapTextureAtlas>(0, 0, 0));
            }
            
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        // Regions made above draw nothing until their atlas is loaded into the texture manager.
        StarShopTA.load();
        BtnTA1.load();
        BtnTA2.load();
        BtnTA3.load();
        BaseTA.load();
        TextTA.load();
        ArTA.load();
        AlTA.load();
        TitleTA.load();
        LockTA.load();
        BuyTA.load();
        for(int i=0;i<numberOfPlane;i++) {
        PlaneTA[i].load();
        }
            // A 256 by 256 atlas for the bold default face at size 21 in white; texts are tinted
            // later through setColor.
            mFont = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 21, Color.WHITE);
            mFont.load();

        // Sound names are relative to the assets mfx folder; an exception skips the remaining
        // sounds in this block and leaves their fields as they were.
        SoundFactory.setAssetBasePath("mfx/");
        try {
            snd_btn = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "btn_click.wav");
            snd_btn_on = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "btn_on.wav");
            snd_negative= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "menu_negative.wav");
            snd_buyplane= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "buy_plane.wav");
        } catch (final IllegalStateException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and returns the scene in a fixed order: resources, then setPlaneInfo to fill the
     * strings, then Texts, positions, touch areas and children, and finally setPlaneView to draw
     * the current plane.
     */
    public Scene RunScene() {
        // Menu_Yp is one third of the camera height, e.g. 150 for a 450 high camera.
        Menu_Yp = (int) (camera.getHeight() / 3);
        // The last played plane is shown first and mirrored into InterData.sPlane, which the
        // refresh timer below reads.
        nowPlane = DataUser.UserLastPlayPlane;
        InterData.sPlane = nowPlane;
        loadSelplaneResource();

        RtnScene = new Scene();
        RtnScene.setBackground(new Background(0.04804f, 0.3274f, 0.5784f));

        selplane_base = new Sprite(0, 0, BaseTR, engine.getVertexBufferObjectManager());
        selplane_text = new Sprite(0, 0, TextTR, engine.getVertexBufferObjectManager());
       
        Title=new Sprite(0, 0, TitleTR, engine.getVertexBufferObjectManager());
        // Title is a faint backdrop at 35 percent opacity.
        Title.setAlpha(0.35f);

        // Must run before the Texts below, which are built from txtN, txtW and the other strings
        // it fills, and after loadSelplaneResource, which creates Dataplane.
        setPlaneInfo(DataUser.UserLastPlayPlane);

        Lock=new Sprite(0, 0, LockTR, engine.getVertexBufferObjectManager());
        // Starts hidden; its visibility is set once all positions are known.
        Lock.setVisible(false);
        
        btn_starshop = new ButtonSprite(0, 0, StarShopTR, engine.getVertexBufferObjectManager()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Press plays one sound and release another; the action itself happens only on
                // release.
                if (pSceneTouchEvent.isActionDown())
                {
                    snd_btn_on.play();
                }
                else if (pSceneTouchEvent.isActionUp()) {
                    snd_btn.play();
                    activity.startActivity(new Intent(activity, popStarShop.class));
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        
        btn_buy = new ButtonSprite(0, 0, BuyTR, engine.getVertexBufferObjectManager()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // The button stays a touch area while hidden, so a hidden button takes no touch.
                if (!isVisible()) {
                    return false;
                }
                if (pSceneTouchEvent.isActionDown())
                {
                    snd_btn_on.play();
                } else if (pSceneTouchEvent.isActionUp()) {
                    snd_btn.play();
                    // The price is InterData.sPlanePrice, set by the last setPlaneInfo call; with
                    // 500 coins and a price of 300 the purchase goes through and 200 remain.
                    if(DataUser.UserCoin>=InterData.sPlanePrice) {
                        DataUser.havePlane[nowPlane]=1;
                        
                        DataUser.UserCoin-=InterData.sPlanePrice;
                        
                        // Ownership and the new balance go into one editor and one commit, which
                        // writes before returning, so both stored values match memory when the
                        // handler ends.
                        SharedPreferences prefs = activity.getSharedPreferences(InterValue.PREF_NAME, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        
                        // Owned planes are stored as one digit per plane
                        String tmpData="";
                        // For example, owning planes 0 and 2 of six gives "101000"; the digit
                        // count comes from numberOfPlane.
                        for(int i=0;i<numberOfPlane;i++) {
                            tmpData+=Integer.toString(DataUser.havePlane[i]);
                        }
                        editor.putString("USER_HAVE_PLANE", tmpData);
                        
                        editor.putInt("USER_COIN", DataUser.UserCoin);
                        // clear on an editor takes effect only at its next commit, and this editor
                        // is never committed again, so the stored values stay.
                        editor.commit(); editor.clear();
                        
                        txtCoin.setText(Integer.toString(DataUser.UserCoin));
                        
                        // Hiding the buy button right away keeps a second tap on the same plane
                        // from charging again.
                        btn_buy.setVisible(false);
                        txtPlaneUnlockLv.setVisible(false);
                        
                        // A buyable plane already has its lock hidden, so once these lines run
                        // only the plane sprite shows in that spot.
                        snd_buyplane.play();
                    } else {
                        snd_negative.play();
                    }    
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        
        // Starts hidden; only ChangePlane shows it, for an unowned plane whose unlock level the
        // user has reached.
        btn_buy.setVisible(false);

        btn_start = new ButtonSprite(0, 0, MenuTR1, engine.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown())
                {
                    snd_btn_on.play();
                }
                else if (pSceneTouchEvent.isActionUp()) {
                    
                    // An unowned plane can't start a game; only the negative sound plays.
                    if(DataUser.havePlane[nowPlane]==0) {
                        snd_negative.play();
                    } else {
                        SharedPreferences prefs = activity.getSharedPreferences(InterValue.PREF_NAME, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();

                        // The chosen plane is stored both in preferences and in DataUser, so the
                        // next visit opens on it.
                        editor.putInt("USER_LASTPLANE", nowPlane);
                        DataUser.UserLastPlayPlane = nowPlane;
                        editor.commit();
                        editor.clear();
                        snd_btn.play();
                        // Totals go into InterData before the challenge scene is created, then the
                        // scene switches, and only after that are this scene's children detached
                        // and its resources freed.
                        setInterData();
                        createChallengeScene();
                        setCrrentScene(AllScenes.CHALLENGE);
                        ResetSelPlane();
                        // After this, RtnScene, the buttons and the sounds are null, so nothing
                        // later in this handler may use them.
                        destroySelPlane();
                        // Title music is paused only when music is enabled.
                        if (InterValue.bMusic) {
                        InterValue.snd_title.pause();
                        }
                    }
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        
         
        btn_upgrade = new ButtonSprite(0, 0, MenuTR2, engine.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown())
                {
                    snd_btn_on.play();
                }
                else if (pSceneTouchEvent.isActionUp()) {
                    if(DataUser.havePlane[nowPlane]==0) {
                        snd_negative.play();
                    } else {
                    // InterData.sPlane is set to the shown plane before the upgrade activity
                    // starts.
                    InterData.sPlane = nowPlane;
                    activity.startActivity(new Intent(activity, popUpgrade.class));
                    snd_btn.play();
                    }
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        btn_itemshop = new ButtonSprite(0, 0, MenuTR3, engine.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // The item shop opens for any plane, owned or not.
                if (pSceneTouchEvent.isActionUp()) {

                    activity.startActivity(new Intent(activity, popItemShop.class));
                    snd_btn.play();
                } else if (pSceneTouchEvent.isActionDown()) {
                    snd_btn_on.play();
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        
        btn_al = new ButtonSprite(0, 0, AlTR, engine.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown())
                {
                    snd_btn_on.play();
                }
                else if (pSceneTouchEvent.isActionUp()) {
                    // The left arrow steps back and the right arrow forward, both through
                    // ChangePlane.
                    ChangePlane(false);
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        }; 
        
        btn_ar = new ButtonSprite(0, 0, ArTR, engine.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown())
                {
                    snd_btn_on.play();
                }
                else if (pSceneTouchEvent.isActionUp()) {
                    ChangePlane(true);
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        
        // Placeholder sprite: setPlaneView at the end of RunScene detaches it and attaches one
        // built for the current plane.
        spPlane = new AnimatedSprite(0, 0, PlaneTR[0], engine.getVertexBufferObjectManager());
        // Scaling pivots on the bottom edge of the frame.
        spPlane.setScaleCenterY(PlaneTR[0].getHeight());
        spPlane.animate(new long[]{200, 200}, 1, 2, true);
        spPlane.setScale(1.0f);
        spPlane.setZIndex(50);

        txtPlaneTitle = new Text(0, 0, mFont, txtTitle, new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        // The title is centered on x = panel left + arrow width + 95; with an 800 wide camera, 600
        // wide panel and 30 wide arrow that is 400 - 300 + 30 + 95 = 225, minus half the text
        // width.
        txtPlaneTitle.setPosition(camera.getWidth() / 2 -selplane_base.getWidth() / 2 + btn_al.getWidth() + 95 - txtPlaneTitle.getWidth() / 2,camera.getHeight()/2 -selplane_base.getHeight()/2 +22);        
        
        
        // Header texts are placed from the camera's middle, e.g. the user line at x = 400 + 33 =
        // 433 for an 800 wide camera.
        txtUser = new Text(camera.getWidth() / 2 + 33, camera.getHeight() / 2 - 143, mFont, txtN, new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
        txtUser.setScale(0.97f);
        // The four trailing spaces widen the Text's capacity; a balance of 120 gives "120    ", so
        // later balances of up to seven characters fit.
        txtCoin = new Text(camera.getWidth() / 2 + 95, camera.getHeight() / 2 - 106, mFont, Integer.toString(DataUser.UserCoin) + "    ", new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
        
        // Built from twelve characters, so each later text here, such as a price plus " star",
        // must stay within twelve.
        txtPlaneUnlockLv = new Text(0, 0, mFont, "000000000000" , new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager());
        txtPlaneUnlockLv.setPosition(camera.getWidth() / 2 -selplane_base.getWidth() / 2 + btn_al.getWidth() + 95 - txtPlaneUnlockLv.getWidth() / 2,camera.getHeight()/2 -selplane_base.getHeight()/2 +87);        
        txtPlaneUnlockLv.setColor(1f, 0.85f, 0.0f);

        // The left column holds weight, balance and wind resistance, and the right column at +128
        // holds booster, fuel and flap; rows sit at -17, +20 and +55 from the vertical center.
        txtWeight = new Text(camera.getWidth() / 2 - 162, camera.getHeight() / 2 - 17, mFont, txtW, new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
        txtBalance = new Text(camera.getWidth() / 2 - 162, camera.getHeight() / 2 + 20, mFont, txtB, new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
        txtWindres = new Text(camera.getWidth() / 2 - 162, camera.getHeight() / 2 + 55, mFont, txtR, new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());

        txtBooster = new Text(camera.getWidth() / 2 + 128, camera.getHeight() / 2 - 17, mFont, txtBL, new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
        txtFuel = new Text(camera.getWidth() / 2 + 128, camera.getHeight() / 2 + 20, mFont, txtFL, new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());

        txtFlap = new Text(camera.getWidth() / 2 + 128, camera.getHeight() / 2 + 55, mFont, txtPL, new TextOptions(HorizontalAlign.LEFT), engine.getVertexBufferObjectManager());
        

        // The star shop button follows the coin text, so its x depends on that text's width,
        // padding spaces included.
        btn_starshop.setPosition(camera.getWidth() / 2 + 110 + txtCoin.getWidth(), camera.getHeight() / 2 - 107);
        // Bottom row: item shop centered, upgrade to its left and start to its right, 10 apart and
        // bottom-aligned with the panel; with an 800 wide camera and 150 wide buttons, item shop
        // is at 325, upgrade at 165 and start at 485.
        btn_start.setPosition((camera.getWidth() - btn_start.getWidth()) / 2 + btn_upgrade.getWidth() + 10, camera.getHeight() / 2 + selplane_base.getHeight() / 2 - btn_start.getHeight());
        btn_upgrade.setPosition((camera.getWidth() - btn_start.getWidth()) / 2 - btn_upgrade.getWidth() - 10, camera.getHeight() / 2 + selplane_base.getHeight() / 2 - btn_start.getHeight());
        btn_itemshop.setPosition((camera.getWidth() - btn_start.getWidth()) / 2, camera.getHeight() / 2 + selplane_base.getHeight() / 2 - btn_start.getHeight());
        
        // Both arrows sit 15 below the panel top, the left one 15 and the right one 200 from the
        // panel's left edge.
        btn_al.setPosition(camera.getWidth()/2 -selplane_base.getWidth()/2 +15 ,camera.getHeight()/2 -selplane_base.getHeight()/2 +15);
        btn_ar.setPosition(camera.getWidth()/2 -selplane_base.getWidth()/2 +200,camera.getHeight()/2 -selplane_base.getHeight()/2 +15);
        
        // Lock and buy button share one spot, so the buy button takes the lock's place when the
        // lock is hidden.
        Lock.setPosition(camera.getWidth()/2 -selplane_base.getWidth()/2 +btn_al.getWidth() + 22,camera.getHeight()/2 -selplane_base.getHeight()/2 -30 +50);
        
        btn_buy.setPosition(camera.getWidth()/2 -selplane_base.getWidth()/2 +btn_al.getWidth() + 22,camera.getHeight()/2 -selplane_base.getHeight()/2 -30 +50);
        
        selplane_base.setPosition((camera.getWidth() - selplane_base.getWidth()) / 2, (camera.getHeight() - selplane_base.getHeight()) / 2);
        selplane_text.setPosition((camera.getWidth() - selplane_text.getWidth()) / 2, (camera.getHeight() - selplane_text.getHeight()) / 2);
        
        // The same plane position is used in ChangePlane and setPlaneView; a change must be made
        // in all three places.
        spPlane.setPosition(camera.getWidth() / 2 -selplane_base.getWidth() / 2 + btn_al.getWidth() + 45,camera.getHeight() / 2 -selplane_base.getHeight() / 2 + 50);

        // This first pass covers only owned versus unowned; the buy button stays hidden until an
        // arrow press.
        if (DataUser.havePlane[nowPlane] == 0) {
            Lock.setVisible(true);
            txtPlaneUnlockLv.setVisible(true);
        } else {
        Lock.setVisible(false);
        txtPlaneUnlockLv.setVisible(false);
        }
        RtnScene.registerTouchArea(btn_start);
        RtnScene.registerTouchArea(btn_upgrade);
        RtnScene.registerTouchArea(btn_itemshop);
        RtnScene.registerTouchArea(btn_al);
        RtnScene.registerTouchArea(btn_ar);
        
        RtnScene.registerTouchArea(btn_buy);
        
        
        RtnScene.registerTouchArea(btn_starshop);
        RtnScene.attachChild(Title);
        RtnScene.attachChild(selplane_base);
        RtnScene.attachChild(selplane_text);

        RtnScene.attachChild(btn_start);
        RtnScene.attachChild(btn_upgrade);
        RtnScene.attachChild(btn_itemshop);
        RtnScene.attachChild(btn_al);
        RtnScene.attachChild(btn_ar);
        RtnScene.attachChild(btn_buy);
        RtnScene.attachChild(btn_starshop);

        RtnScene.attachChild(txtUser);
        RtnScene.attachChild(txtCoin);
        RtnScene.attachChild(txtWeight);
        RtnScene.attachChild(txtBalance);
        RtnScene.attachChild(txtWindres);
        RtnScene.attachChild(txtBooster);
        RtnScene.attachChild(txtFuel);
        RtnScene.attachChild(txtFlap);
        RtnScene.attachChild(txtPlaneTitle);
        RtnScene.attachChild(spPlane);
        RtnScene.attachChild(Lock);
        
        
        RtnScene.attachChild(txtPlaneUnlockLv);
        // A higher z draws later: plane 50, lock 100, buy 101, unlock text 102, so the price text
        // shows over the buy button and the buy button over the lock; other children keep 0.
        spPlane.setZIndex(50);
        Lock.setZIndex(100);
        txtPlaneUnlockLv.setZIndex(102);
        btn_buy.setZIndex(101);
        
        
        // sortChildren applies these z indices; without it, children draw in attach order.
        RtnScene.sortChildren();

        // With binding on, move and up events go to the area that got the down, so a release after
        // sliding off a button still reaches its handler.
        RtnScene.setTouchAreaBindingOnActionDownEnabled(true);

        // Writes the strings from setPlaneInfo into the Texts and replaces the placeholder plane
        // sprite.
        setPlaneView(DataUser.UserLastPlayPlane);
        // Refresh the shown plane when another screen asks for it
        RtnScene.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                // The flag is cleared first, so one request causes one refresh; the refresh uses
                // InterData.sPlane and changes neither nowPlane nor the lock and buy visibility.
                if(InterValue.bRefleshSelplane) {
                    InterValue.bRefleshSelplane=false;
                    setPlaneInfo(InterData.sPlane);
                    setPlaneView(InterData.sPlane);
                    
                }
            }
        }));
        
        // StarEvent is not changed here, so the rating dialog returns on every visit while it
        // stays false and at least one game has been played.
        if(DataUser.StarEvent==false && DataUser.UserPlayCnt>=1) {
             
                
                // Dialogs must be created on the UI thread, so building one is posted there.
                activity.runOnUiThread(new Runnable() {

                    public void run() {
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(activity);
                    
                    builder.setMessage(activity.getString(R.string.msg_star));
                                
                    builder.setPositiveButton(activity.getString(R.string.btn_star), new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(activity, activity.getString(R.string.msg_staron), Toast.LENGTH_LONG).show();
                            
                            // The positive choice shows a toast and opens the app's store page
                            // with a VIEW intent; the request code returns through the activity's
                            // onActivityResult.
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.dorsanex.paperplane"));
                            activity.startActivityForResult(intent, 11201);
                        }
                    });

                    builder.setNegativeButton(activity.getString(R.string.btn_star_next),
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    dialog.cancel();
                                }
                            });

                    builder.show();
                    }
                });
             
        }
        
        return RtnScene;

    }

    /**
     * Loads a plane's base stats into Dataplane, adds the user's upgrade levels for that plane,
     * and fills the panel strings and s fields; it does not touch the Texts, so setPlaneView or
     * ChangePlane must follow to show the result.
     */
    public void setPlaneInfo(int whatPlane) {
        Dataplane.setPlane(whatPlane);

        // Both the weight and resist deltas take pPlaneUpWeight as their second input.
        float tmpWeight = InterFunc.getWeightFloat(DataUser.up_WeightLv[whatPlane], Dataplane.pPlaneUpWeight);
        float tmpResist = InterFunc.getResistFloat(DataUser.up_ResistLv[whatPlane], Dataplane.pPlaneUpWeight);

        // A "+" is prefixed for zero or positive deltas; negatives already carry their minus sign.
        String tmpWpm = tmpWeight < 0 ? "" : "+";
        String tmpRpm = tmpResist < 0 ? "" : "+";

        txtTitle = Dataplane.pTitle;
        txtUnlockLv = Dataplane.pUnlockLv;
        // Must be set before the balance line below, which looks up the balance level through
        // InterData.sPlane.
        InterData.sPlane = whatPlane;
        InterData.sPlaneUnlockLvInt = Dataplane.pUnlockLvInt;
        
        // The buy handler charges this price, so it always belongs to the plane last passed here.
        InterData.sPlanePrice = Dataplane.pPrice;
        
        sPlaneUpWeight = Dataplane.pPlaneUpWeight;        
        
        
        
        // The level is recomputed from experience and stored in DataUser; ChangePlane compares it
        // with the unlock level right after this call.
        DataUser.UserLevel = InterFunc.getLvbyExp(DataUser.UserExp);
        // Gives text such as "Name (Lv. 3 / 42.5%)"; "%.1f" follows the default locale, so some
        // locales print a comma.
        txtN = DataUser.UserNickName + " (Lv. " + DataUser.UserLevel + " / " + String.format("%.1f", InterFunc.getExpPercentByLv(DataUser.UserLevel)) + "%" + ")";
        float tmp = (Dataplane.pWeight + tmpWeight);
        sWeight = tmp;
        // A base of 5.0 and a delta of -0.5 give "4.5 g (-0.5)"; the delta is appended as Java's
        // default float text, not with "%.1f", so it may show more digits.
        txtW = String.format("%.1f", (tmp)) + " g " + "(" + tmpWpm + tmpWeight + ")";

        // The text shows base plus upgrade balance, while sBalance keeps only the base;
        // setInterData adds the upgrade back.
        txtB = InterFunc.getBalanceStr(Dataplane.pBalance+InterFunc.getBalanceInt(DataUser.up_BalanceLv[InterData.sPlane]));
        sBalance = Dataplane.pBalance;

        tmp = (Dataplane.pResist + tmpResist);
        sResist = tmp;
        // Trailing spaces lengthen the string the Text is first built from, leaving room for
        // longer later values.
        txtR = String.format("%.1f", tmp) + " AR " + "(" + tmpRpm + String.format("%.1f", tmpResist) + ")" + "     ";

        sBooster = DataUser.up_BoosterLv[whatPlane];
        // A base of 3 and an upgrade of 2 give "5 Lv (+2)" plus padding.
        txtBL = Integer.toString(Dataplane.pBooster + sBooster) + " Lv " + "(+" + sBooster + ")" + "     ";

        sFuel = DataUser.up_FuelLv[whatPlane];
        txtFL = Integer.toString(Dataplane.pFuel + sFuel) + " Lv " + "(+" + sFuel + ")  " + " ";
        sFlap = DataUser.up_FlapLv[whatPlane];
        txtPL = Integer.toString(Dataplane.pFlap + sFlap) + " Lv " + "(+" + sFlap + ")  " + " ";

    }

    /**
     * Copies the shown plane's totals into InterData for the game; Dataplane and the s fields must
     * still hold nowPlane's data, so setPlaneInfo's last call must have been for nowPlane.
     */
    public void setInterData() {
        InterData.sPlane = nowPlane;
        InterData.sWeight = sWeight;
        // Base balance plus the upgrade bonus, the same sum the panel text shows.
        InterData.sBalance = sBalance + InterFunc.getBalanceInt(DataUser.up_BalanceLv[InterData.sPlane]);
        InterData.sResist = sResist;
        // Base levels plus upgrade levels, matching the numbers in the panel text.
        InterData.sBooster = sBooster + Dataplane.pBooster;
        InterData.sFuel = sFuel + Dataplane.pFuel;
        InterData.sFlap = sFlap + Dataplane.pFlap;
        InterData.sPlaneUpWeight=sPlaneUpWeight;
        
    }

    /**
     * Moves one plane in either direction, recomputes its stats, sets the lock and buy state,
     * swaps the plane sprite and rewrites every panel text.
     */
    private void ChangePlane(boolean Direct) {
        
        if(Direct) {
            nowPlane++;
            // Going right from 5 gives 0, and going left from 0 gives 5.
            if(nowPlane>5) {
                nowPlane=0;
            }
        } else {
            nowPlane--;
            if(nowPlane<0) {
                nowPlane=5;
            }    
        }
        setPlaneInfo(nowPlane);
        
        
        // Three states: owned shows neither lock nor price; unowned with the level reached shows
        // the price and buy button; unowned below the level shows the lock and the unlock level
        // text.
        if (DataUser.havePlane[nowPlane] == 0) {
            
            if(DataUser.UserLevel>=InterData.sPlaneUnlockLvInt) {
                
                Lock.setVisible(false);
                txtPlaneUnlockLv.setVisible(true);
                // The price reads, e.g., "300 star"; it is re-centered after setText because its
                // width changes, and it sits at +45 rather than +87.
                txtPlaneUnlockLv.setText(Integer.toString(InterData.sPlanePrice)+" star");
                txtPlaneUnlockLv.setPosition(camera.getWidth() / 2 -selplane_base.getWidth() / 2 + btn_al.getWidth() + 95 - txtPlaneUnlockLv.getWidth() / 2,camera.getHeight() / 2 -selplane_base.getHeight() / 2 + 45);    
                btn_buy.setVisible(true);
                
            } else {
                Lock.setVisible(true);
                txtPlaneUnlockLv.setVisible(true);
                txtPlaneUnlockLv.setText(txtUnlockLv);
                txtPlaneUnlockLv.setPosition(camera.getWidth() / 2 -selplane_base.getWidth() / 2 + btn_al.getWidth() + 95 - txtPlaneUnlockLv.getWidth() / 2,camera.getHeight() / 2 -selplane_base.getHeight() / 2 + 87);    
                btn_buy.setVisible(false);
            }
            
        } else {
            Lock.setVisible(false);
            txtPlaneUnlockLv.setVisible(false);
            btn_buy.setVisible(false);
        }
        // The old sprite is detached and a new one is built on the chosen plane's texture;
        // sortChildren puts it back under the lock at z 50.
        RtnScene.detachChild(spPlane);
        spPlane = new AnimatedSprite(0, 0, PlaneTR[nowPlane], engine.getVertexBufferObjectManager());
        spPlane.setScaleCenterY(PlaneTR[nowPlane].getHeight());
        // Frames 0 to 3 at 200 ms each, looping.
        spPlane.animate(new long[]{200, 200,200, 200}, 0, 3, true);
        spPlane.setScale(1.0f);
        spPlane.setPosition(camera.getWidth() / 2 - selplane_base.getWidth() / 2 + btn_al.getWidth() + 45, camera.getHeight() / 2 - selplane_base.getHeight() / 2 + 50);
        spPlane.setZIndex(50);
        RtnScene.attachChild(spPlane);
        RtnScene.sortChildren();
        
        txtWeight.setText(txtW);
        txtBalance.setText(txtB);
        txtWindres.setText(txtR);

        txtBooster.setText(txtBL);
        txtFuel.setText(txtFL);

        txtFlap.setText(txtPL);
        txtPlaneTitle.setText(txtTitle);
        
        txtPlaneTitle.setPosition(camera.getWidth() / 2 - selplane_base.getWidth() / 2 + btn_al.getWidth() + 95 - txtPlaneTitle.getWidth() / 2,camera.getHeight()/2 -selplane_base.getHeight()/2 +22);
        
        // Tints each stat text by its upgrade level for this plane.
        chkUpgradeColor(nowPlane);
    }
    
    /**
     * Detaches every child so destroySelPlane can free what they used.
     */
    public void ResetSelPlane() {
        RtnScene.detachChildren();
    }

    /**
     * The parameter shadows the nowPlane field, so the field is not changed; this writes the
     * current strings, swaps the plane sprite and refreshes the coin text, but leaves lock and buy
     * visibility alone.
     */
    public void setPlaneView(int nowPlane) {
        txtWeight.setText(txtW);
        txtBalance.setText(txtB);
        txtWindres.setText(txtR);

        txtBooster.setText(txtBL);
        txtFuel.setText(txtFL);

        txtFlap.setText(txtPL);
        txtPlaneTitle.setText(txtTitle);
        
        txtPlaneTitle.setPosition(camera.getWidth() / 2 - selplane_base.getWidth() / 2 + btn_al.getWidth() + 95 - txtPlaneTitle.getWidth() / 2,camera.getHeight()/2 -selplane_base.getHeight()/2 +22);
        
        RtnScene.detachChild(spPlane);
        spPlane = new AnimatedSprite(0, 0, PlaneTR[nowPlane], engine.getVertexBufferObjectManager());
        spPlane.setScaleCenterY(PlaneTR[nowPlane].getHeight());
        spPlane.animate(new long[]{200, 200,200, 200}, 0, 3, true);
        spPlane.setScale(1.0f);
        spPlane.setPosition(camera.getWidth() / 2 - selplane_base.getWidth() / 2 + btn_al.getWidth() + 45, camera.getHeight() / 2 - selplane_base.getHeight() / 2 + 50);
        spPlane.setZIndex(50);
        RtnScene.attachChild(spPlane);
        RtnScene.sortChildren();

        // The coin text is refreshed here; ChangePlane does not refresh it.
        txtCoin.setText(Integer.toString(DataUser.UserCoin));

        chkUpgradeColor(nowPlane);

    }

    /**
     * Frees the textures, font and entities of this scene; each visit loads its own.
     */
    public void destroySelPlane() {

        // Every atlas, the per-plane ones included, and the font are unloaded; RunScene rebuilds
        // them all through loadSelplaneResource.
        BtnTA1.unload();
        BtnTA2.unload();
        BtnTA3.unload();
        ArTA.unload();
        AlTA.unload();
        
        BuyTA.unload();
        BaseTA.unload();
        TextTA.unload();
        TitleTA.unload();
        LockTA.unload();
        StarShopTA.unload();
        for(int i=0;i<numberOfPlane;i++) {
            PlaneTA[i].unload();
        }
        mFont.unload();
        
        BtnTA1=null;
        BtnTA2=null;
        BtnTA3=null;
        ArTA=null;
        AlTA=null;
        BuyTA=null;
        
        // Buttons and texts are disposed and then nulled, so any handler running after this must
        // not reach them.
        btn_start.dispose();
        btn_upgrade.dispose();
        btn_itemshop.dispose();
        
        btn_ar.dispose();
        btn_al.dispose();
        btn_buy.dispose();
        
        btn_start=null;
        btn_upgrade=null;
        btn_itemshop=null;
        btn_ar=null;
        btn_al=null;
        btn_buy=null;
       
        snd_btn = null;
        snd_btn_on = null;
        snd_negative=null;
        snd_buyplane=null;

        txtUser.dispose();
        txtCoin.dispose();
        txtWeight.dispose();
        txtBalance.dispose();
        txtWindres.dispose();
        txtBooster.dispose();
        txtFuel.dispose();
        txtFlap.dispose();
        txtPlaneTitle.dispose();
        txtPlaneUnlockLv.dispose();
        
        txtUser=null;
        txtCoin=null;
        txtWeight=null;
        txtBalance=null;
        txtWindres=null;
        txtBooster=null;
        txtFuel=null;
        txtFlap=null;
        txtPlaneTitle=null;
        txtPlaneUnlockLv=null;
        
        // With RtnScene null, ChangePlane and setPlaneView can't run until RunScene builds a new
        // scene.
        RtnScene = null;
    }

    /**
     * Resets each stat text to white, then tints it gold for an upgraded level or orange for the
     * end levels checked below.
     */
    public void chkUpgradeColor(int whatPlane) {
        
        txtWeight.setColor(1.0f,1.0f,1.0f);
        txtBalance.setColor(1.0f,1.0f,1.0f);
        txtWindres.setColor(1.0f,1.0f,1.0f);
        txtBooster.setColor(1.0f,1.0f,1.0f);
        txtFuel.setColor(1.0f,1.0f,1.0f);
        txtFlap.setColor(1.0f,1.0f,1.0f);
        
        // Weight level 4 stays white, 0 and 8 turn orange and any other level turns gold, so level
        // 6 is gold; resist follows the same rule.
        if(DataUser.up_WeightLv[whatPlane]!=4) {  
            if(DataUser.up_WeightLv[whatPlane]==8 || DataUser.up_WeightLv[whatPlane]==0) {
                txtWeight.setColor(1.0f,0.45f,0.0f);
            } else {txtWeight.setColor(1.0f,0.85f,0.0f);}
        }
        
        // Balance turns gold for any level but 0 and has no orange case.
        if(DataUser.up_BalanceLv[whatPlane]!=0) {  
            txtBalance.setColor(1.0f,0.85f,0.0f);
        }
        
        if(DataUser.up_ResistLv[whatPlane]!=4) {  
            if(DataUser.up_ResistLv[whatPlane]==8 || DataUser.up_ResistLv[whatPlane]==0) {
                txtWindres.setColor(1.0f,0.45f,0.0f);
            } else {txtWindres.setColor(1.0f,0.85f,0.0f);}
        }
        
        // Booster, fuel and flap stay white at 0, turn orange at 9 and gold otherwise.
        if(DataUser.up_BoosterLv[whatPlane]!=0) {  
            if(DataUser.up_BoosterLv[whatPlane]==9) {
            txtBooster.setColor(1.0f,0.45f,0.0f);
            } else {txtBooster.setColor(1.0f,0.85f,0.0f);}
        }
        
        if(DataUser.up_FuelLv[whatPlane]!=0) {  
            if(DataUser.up_FuelLv[whatPlane]==9) {
            txtFuel.setColor(1.0f,0.45f,0.0f);
            } else {txtFuel.setColor(1.0f,0.85f,0.0f);}
        }
        
        if(DataUser.up_FlapLv[whatPlane]!=0) {  
            if(DataUser.up_FlapLv[whatPlane]==9) {
            txtFlap.setColor(1.0f,0.45f,0.0f);
            } else {txtFlap.setColor(1.0f,0.85f,0.0f);}
        }
        
}
}
