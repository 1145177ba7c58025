/*
 * Shows the credits as a small activity with no title bar. OK closes it, while the achievement
 * button closes it and sets InterValue.bVIewAchv. Both buttons play their press and release sounds
 * through the static MediaPlayer kept in InterValue. Touches outside the window's bounds are
 * dropped, the back key closes the activity, and an IgawCommon session runs from onResume until
 * onPause.
 */
package com.dorsanex.paperplane;

import android.app.Activity;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.igaworks.IgawCommon;
import com.dorsanex.paperplane.Static.InterValue;

public class popCredit extends Activity{
	
	private Button btn_ok,btn_achv;
	/**
	 * Returning false lets the Button handle the event too, so it still shows its pressed state.
	 */
	View.OnTouchListener l_ok = new View.OnTouchListener() 
	{ 
		@Override 
		public boolean onTouch(View v, MotionEvent event) 
		{ 
			switch (event.getAction()) 
			{ 
		        case MotionEvent.ACTION_UP: 
		        	playbtnClick();
	        		finish();
		        	break;
		        case MotionEvent.ACTION_DOWN: 
			        playbtnDown(); 
		        	break; 
			} 
			return false; 
		}
	};
	View.OnTouchListener l_achv = new View.OnTouchListener() 
	{ 
		@Override 
		public boolean onTouch(View v, MotionEvent event) 
		{ 
			switch (event.getAction()) 
			{ 
		        case MotionEvent.ACTION_UP: 
		        	playbtnClick();
	        		finish();
	        		// finish only schedules the close, so this flag is still set afterwards.
	        		InterValue.bVIewAchv = true;
		        	break;
		        case MotionEvent.ACTION_DOWN: 
			        playbtnDown(); 
		        	break; 
			} 
			return false; 
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{ 
		super.onCreate(savedInstanceState); 
		// Has to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		
		setContentView(R.layout.ly_pop_credit);
		
		btn_ok = (Button)findViewById(R.id.btn_creditok);
		btn_achv = (Button)findViewById(R.id.btn_creditAchive);
	
		btn_ok.setOnTouchListener(l_ok);
		btn_achv.setOnTouchListener(l_achv);
	} 

	@Override
	protected void onResume()
	{
		super.onResume();
		IgawCommon.startSession(this);	
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		IgawCommon.endSession();
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) 
	{ 
	    // The decor view's hit rectangle gives the window's bounds. A touch outside it returns
	    // false without being dispatched, so it reaches no view.
	    Rect dialogBounds = new Rect(); getWindow().getDecorView().getHitRect(dialogBounds); 
	        
	    if (!dialogBounds.contains((int) ev.getX(), (int) ev.getY())) 
	    	return false; 
	    return super.dispatchTouchEvent(ev); 
	}
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{ 
	    switch (keyCode) 
	    {
	    	// The back key closes the activity and returns false without passing the key to super.
	    	case KeyEvent.KEYCODE_BACK: 
				finish();
			    return false; 
			default: 
			    return super.onKeyDown(keyCode, event); 
	    }
	}
	private void playbtnDown()
	{
		// All three players share one static MediaPlayer slot, so a new sound cuts off the
		// previous one. The old player is released before it is replaced.
		if(InterValue.media_player == null)
		{
			InterValue.media_player = MediaPlayer.create(getBaseContext(), R.raw.btn_on);
			InterValue.media_player.start();
		}
		else
		{
			InterValue.media_player.release();
			InterValue.media_player = MediaPlayer.create(getBaseContext(), R.raw.btn_on);
			InterValue.media_player.start();
		}
	}
	/**
	 * Works like playbtnDown but plays the click sound, releasing any player that is already in
	 * the slot.
	 */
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
}
