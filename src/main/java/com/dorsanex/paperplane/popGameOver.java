/*
 * Shows a popup after a round ends or while the game is paused, and picks its mode from
 * InterValue.bPauseMode. In game-over mode it turns the distance and star count from the launching
 * intent into experience and coins, and saves them to shared preferences. A medium-rectangle ad
 * view lives in a static field: the first popup creates it, later popups reattach it, and
 * onDestroy tears it down. Buttons report back to the caller only by setting static InterValue
 * flags and then calling finish(). All button sounds share the single MediaPlayer held in
 * InterValue.media_player.
 */
package com.dorsanex.paperplane;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.igaworks.IgawCommon;
import com.dorsanex.paperplane.Data.DataUser;
import com.dorsanex.paperplane.Static.InterFunc;
import com.dorsanex.paperplane.Static.InterValue;

public class popGameOver extends Activity {
	Button btn_gameReset,btn_quit,btn_rank,btn_mainmenu;
	TextView txt_title,txt_distance,txt_star,txt_expget,txt_expper;
	Intent intent;
	/**
	 * Star count read from the "fStar" extra as an int; it feeds both the coin total and the
	 * experience formula.
	 */
	private int iGetStar;
	/**
	 * Experience earned this round; it stays 0 in pause mode because expProcess skips the award.
	 */
	int getEXP=0;
	private float fDistance;
	LinearLayout ly_googlead;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.ly_pop_gameover);

		
		/*************************************************
		 * Init AD
		 ************************************************/
		ly_googlead = (LinearLayout) findViewById(R.id.ly_close_ad);
		
		// Because the ad view is static it outlives this activity, so only the first popup builds
		// and loads it. Later popups just attach it, and the catch shows a toast if attaching
		// throws, for example while the view is still attached to another layout.
		if (InterValue.closeadView == null) {
			// 광고 뷰 생성
			InterValue.closeadView = new AdView(this);

			// 광고 단위 ID 설정
			InterValue.closeadView.setAdUnitId(InterValue.GOOGLE_AD_PAUSE_UNIT_ID);

			// 광고 사이즈 설정
			InterValue.closeadView.setAdSize(AdSize.MEDIUM_RECTANGLE);

			ly_googlead.addView(InterValue.closeadView);

			// 광고 요청 생성
			AdRequest adRequest = new AdRequest.Builder().build();

			InterValue.closeadView.loadAd(adRequest);
		} else {
			try {
				// 기존 광고 뷰 재사용
				ly_googlead.addView(InterValue.closeadView);
			} catch (Exception e) {
				Toast.makeText(this, "InitAd Error", Toast.LENGTH_SHORT).show();
			}
		}
		/*************************************************/

		
		
		initView();
		
		// These must run after initView, which fills fDistance and iGetStar from the intent
		// extras.
		expProcess();
		savePrf();
		initLDBD();		
		
	}

	/***********************************************
	 * Init Leaderboard
	 ***********************************************/
	public void initLDBD()
	{
	}
	/***********************************************/

	public void initView()
	{

		 // The shared player is stopped and released only while it is playing. A finished player
		 // stays in the field and is released by the next sound helper.
		 if(InterValue.media_player != null)
	        {
	        	if(InterValue.media_player.isPlaying())
	        	{
	        		InterValue.media_player.pause();
	        		InterValue.media_player.stop();
	        		InterValue.media_player.release();
	        		InterValue.media_player = null;
	        	}
	        }
		
		intent = getIntent();
		btn_gameReset = (Button)findViewById(R.id.btn_retry);
		btn_quit 	  = (Button)findViewById(R.id.btn_quit);
		btn_rank      = (Button)findViewById(R.id.btn_rank);
		btn_mainmenu  = (Button)findViewById(R.id.btn_main);
		
		txt_title = (TextView)findViewById(R.id.txt_gtitle);
		txt_distance = (TextView)findViewById(R.id.txt_score);
		txt_star	 = (TextView)findViewById(R.id.txt_eatstar);
		txt_expget  = (TextView)findViewById(R.id.txt_expget);
		txt_expper  = (TextView)findViewById(R.id.txt_exppercent);
		
		// Pause mode swaps the retry button for a resume action and hides the rank button and the
		// experience texts. Game-over mode restores them.
		if(InterValue.bPauseMode)
		{
			btn_rank.setVisibility(View.GONE);
			
			btn_gameReset.setText(getString(R.string.btn_playre));
			btn_gameReset.setOnTouchListener(btn_gamepause_tl);

			txt_title.setText(getString(R.string.txt_pause));
			
			txt_expget.setVisibility(View.GONE);
			txt_expper.setVisibility(View.GONE);
		}
		else
		{
			btn_rank.setVisibility(View.VISIBLE);
			btn_gameReset.setOnTouchListener(btn_gamereset_tl);
			btn_gameReset.setText(getString(R.string.btn_retry));
			
			txt_title.setText(getString(R.string.txt_gameover));
			
			txt_expget.setVisibility(View.VISIBLE);
			txt_expper.setVisibility(View.VISIBLE);
		}
		
		btn_quit.setOnTouchListener(btn_quit_tl);
		btn_rank.setOnTouchListener(btn_gamerank_tl);
		
		btn_mainmenu.setOnTouchListener(btn_menu_tl);
		
		
		// Both values come from the intent's extras bundle; a missing key yields 0.
		iGetStar = intent.getExtras().getInt("fStar");
		fDistance = intent.getExtras().getFloat("fDistance");
		
		// The width is 5 with one decimal, so 3.14159 is shown as "  3.1 M".
		txt_distance.setText(String.format("%5.1f M", fDistance));
		txt_star.setText(String.format("%d star", iGetStar));
		
	}
	
	private void expProcess()
	{
		if(!InterValue.bPauseMode)
		{
			// The level is captured before experience is added, so the comparison below detects a
			// level gained this round.
			int oldLv = DataUser.UserLevel;

			// The cast truncates. For example, 100.0 m and 10 stars give 87.0 + 27.0 = 114, and
			// 10.5 m and 3 stars give 9.135 + 8.1 = 17.235, shown as 17.
			getEXP = (int) ((fDistance * 0.87) + (iGetStar * 2.7));
			DataUser.UserExp = DataUser.UserExp + getEXP;
			txt_expget.setText("+"+getEXP+" Exp ");
			
			// On a level change the new level is stored and shown in yellow. Otherwise the
			// progress within the current level is shown to one decimal place in near-white.
			if(oldLv != InterFunc.getLvbyExp(DataUser.UserExp))
			{
				playLvUp();
				DataUser.UserLevel = InterFunc.getLvbyExp(DataUser.UserExp);
				txt_expper.setText("Lv.UP "+ DataUser.UserLevel);
				txt_expper.setTextColor(Color.rgb(255, 225, 0));
			}
			else
			{
				txt_expper.setText("("+String.format("%.1f",InterFunc.getExpPercentByLv(DataUser.UserLevel))+"%)");
				txt_expper.setTextColor(Color.rgb(245, 245, 245));
			}
			
		}
	}

	private void savePrf()
	{
		// Skipped in pause mode, so pausing and resuming neither counts a play nor awards coins.
		if(!InterValue.bPauseMode)
		{
			// Each star adds exactly one coin.
			DataUser.UserCoin = DataUser.UserCoin + iGetStar;
			DataUser.UserPlayCnt++;
			
			SharedPreferences prefs = getSharedPreferences(InterValue.PREF_NAME, MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			
			// Only coins, experience and play count are written; UserLevel is not stored by this
			// method.
			editor.putInt("USER_COIN", DataUser.UserCoin);
			editor.putInt("USER_EXP", DataUser.UserExp);
			editor.putInt("USER_PLAYCNT", DataUser.UserPlayCnt);
			
			// commit() writes synchronously and returns only when the write has finished.
			editor.commit();
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
	    Rect dialogBounds = new Rect();
	    getWindow().getDecorView().getHitRect(dialogBounds);
	    // Touches outside the window's hit rectangle return false, so they are dropped instead of
	    // reaching any view.
	    if (!dialogBounds.contains((int) ev.getX(), (int) ev.getY())) {
	        // Ignore touches outside the dialog
	        return false;
	    }
	    return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bRet = false;

		switch (keyCode) {

		// Back opens the quit prompt instead of closing the popup, and the method returns false
		// for it.
		case KeyEvent.KEYCODE_BACK:
			gotoQuit();
			break;

		default:
			bRet = super.onKeyDown(keyCode, event);
			break;
		}

		return bRet;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
		@Override
		public void onDestroy() {
			// Destroying the ad and clearing the field makes the next popup create and load a
			// fresh ad view. removeAllViews detaches it from this layout.
			if (InterValue.closeadView != null) {
				InterValue.closeadView.destroy();
				ly_googlead.removeAllViews();
				InterValue.closeadView = null;
			}

			super.onDestroy();

		}
		
		
	/**
	 * Like the two helpers below, this releases the previous shared player before creating a new
	 * one, so the field holds one player at a time.
	 */
	private void playbtnDown()
	{
		if(InterValue.media_player == null)
    	{
    		InterValue.media_player = MediaPlayer.create(getBaseContext(), R.raw.btn_on);
    		InterValue.media_player.start();
    	}    		
    	else
    	{
    		// The old player is released before a new one replaces it in the shared field.
    		InterValue.media_player.release();
    		InterValue.media_player = MediaPlayer.create(getBaseContext(), R.raw.btn_on);
    		InterValue.media_player.start();
    	}    	
	}
    
    private void playbtnClick()
    {
    	if(InterValue.media_player == null)
    	{
    		InterValue.media_player = MediaPlayer.create(getBaseContext(), R.raw.btn_click);
    		InterValue.media_player.start();
    	}    		
    	else
    	{
    		InterValue.media_player.release();
    		InterValue.media_player = MediaPlayer.create(getBaseContext(), R.raw.btn_click);
    		InterValue.media_player.start();
    	}    	
    }
    
    private void playLvUp()
    {
    	if(InterValue.media_player == null)
    	{
    		InterValue.media_player = MediaPlayer.create(getBaseContext(), R.raw.play_lvup);
    		InterValue.media_player.start();
    	}    		
    	else
    	{
    		InterValue.media_player.release();
    		InterValue.media_player = MediaPlayer.create(getBaseContext(), R.raw.play_lvup);
    		InterValue.media_player.start();
    	}    	
    }
    
    /**
     * Every listener here returns false, so the button's own touch handling still runs. Each plays
     * the press sound on ACTION_DOWN and acts on ACTION_UP.
     */
    View.OnTouchListener btn_quit_tl = new View.OnTouchListener()
	{

		@Override
		public boolean onTouch(View v, MotionEvent m_event) {
			switch (m_event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				playbtnDown();
				break;
			case MotionEvent.ACTION_UP:
				playbtnClick();
				gotoQuit();
				break;

			}// SWITCH
			return false;
		}

	};
	
	/**
	 * Used only in pause mode: it clears the pause flag and finishes, so the game underneath
	 * continues.
	 */
	View.OnTouchListener btn_gamepause_tl = new View.OnTouchListener()
	{

		@Override
		public boolean onTouch(View v, MotionEvent m_event) {
			switch (m_event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				playbtnDown();
				break;
			case MotionEvent.ACTION_UP:
				playbtnClick();
				InterValue.bPauseMode = false;
				finish();
				break;

			}// SWITCH
			return false;
		}

	};
	
	/**
	 * Sets bResetGame for the caller to act on after this popup finishes.
	 */
	View.OnTouchListener btn_gamereset_tl = new View.OnTouchListener()
	{

		@Override
		public boolean onTouch(View v, MotionEvent m_event) {
			switch (m_event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				playbtnDown();
				break;
			case MotionEvent.ACTION_UP:
				playbtnClick();
				
				// 게임 리셋
				InterValue.bResetGame   = true;
				InterValue.bPauseMode   = false;
				
				finish();
				
				break;

			}// SWITCH
			return false;
		}

	};
	
	/**
	 * Sets bGotoMenu and bRank, and when music is on, pauses the background music and turns off
	 * looping before finishing. Any exception is shown as a toast with its message.
	 */
	View.OnTouchListener btn_gamerank_tl = new View.OnTouchListener()
	{

		@Override
		public boolean onTouch(View v, MotionEvent m_event) {
			switch (m_event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				playbtnDown();
				break;
			case MotionEvent.ACTION_UP:
				playbtnClick();
				
				try {
					InterValue.bGotoMenu   = true;
					InterValue.bRank = true;
					
					if (InterValue.bMusic) {
						InterValue.snd_bgm.pause();
						InterValue.snd_bgm.setLooping(false);
					}

					finish();

				} catch (Exception e) {
					Toast.makeText(popGameOver.this,"Google Login Error"+e.getMessage(),Toast.LENGTH_SHORT).show();
				}
				break;

			}// SWITCH
			return false;
		}

	};
	
	/**
	 * Returns to the menu by setting bGotoMenu and clearing the pause flag, after pausing the
	 * background music when music is on.
	 */
	View.OnTouchListener btn_menu_tl = new View.OnTouchListener()
	{

		@Override
		public boolean onTouch(View v, MotionEvent m_event) {
			switch (m_event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				playbtnDown();
				
				playbtnClick();
				break;
			case MotionEvent.ACTION_UP:
				playbtnClick();
				
				if (InterValue.bMusic) {
					InterValue.snd_bgm.pause();
					InterValue.snd_bgm.setLooping(false);
				}

				InterValue.bGotoMenu   = true;
				InterValue.bPauseMode  = false;
				
				finish();
				
				break;

			}// SWITCH
			return false;
		}

	};
	
	 public void gotoQuit()
	    {
	    	// The analytics session ends while the quit prompt is open; Cancel, or dismissing the
	    	// prompt, restarts it, and OK exits the process.
	    	IgawCommon.endSession();
	    	
	    	// OK stops the music, sends the task to the back, finishes and then ends the process.
	    	// Cancel, or dismissing the dialog, only restarts the analytics session.
	    	AlertDialog.Builder dia = new AlertDialog.Builder(this);
			dia.setMessage(getString(R.string.msg_quit));
			dia.setPositiveButton(getString(R.string.txt_ok), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (InterValue.bMusic) {
						InterValue.snd_bgm.stop();
						InterValue.snd_bgm.setLooping(false);
					}
					
					moveTaskToBack(true);
					finish();
					System.exit(0);
				}
			});
			dia.setNegativeButton(getString(R.string.txt_cancel), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					IgawCommon.startSession(popGameOver.this);
				}
			});
			dia.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					IgawCommon.startSession(popGameOver.this);
				}
			});
			dia.show();
	    }
	 
	 
		@Override
		protected void onResume() 
		{
			super.onResume();
			
			// Starts the analytics session here, paired with endSession in onPause, so a session
			// spans only the time the popup is in the foreground.
			IgawCommon.startSession(this);
		}
		
		@Override
		protected void onPause() {

	    	super.onPause();

	    	IgawCommon.endSession();
		}
		
	 
}
