/*
 * Shows a settings popup whose seek bar and checkbox control the music stream volume and whether
 * the title music plays. onCreate inflates the layout, wires the buttons through initView, then
 * seeds the seek bar from the current STREAM_MUSIC volume. The OK listener applies the volume,
 * starts or pauses the shared InterValue.snd_title, saves the music flag and closes. The reset
 * listener wipes every stored preference after confirmation and ends the process. Each button
 * press replaces the one shared InterValue.media_player with a fresh sound.
 */
package com.dorsanex.paperplane;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.igaworks.IgawCommon;
import com.dorsanex.paperplane.Static.InterValue;

public class popSetting  extends Activity {

	SeekBar sk_volume;
	Button btn_ok,btn_reset;
	CheckBox chk_music;

	AudioManager mAudioManager;

	//상단 타이틀바 제거
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.ly_pop_setting);
		// initView must run before the next lines, since it assigns sk_volume; reading the volume
		// first and swapping the order would leave the field null.
		initView();
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// The value is the device's volume index, not a percentage, so progress and index share
		// one scale; index 7 becomes progress 7.
		int mMasterCurrentVol = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		sk_volume.setProgress(mMasterCurrentVol);

	}

	private void initView() {
		sk_volume = (SeekBar) findViewById(R.id.sk_volume);
		btn_ok = (Button) findViewById(R.id.btn_settingok);
		btn_reset = (Button) findViewById(R.id.btn_reset);
		chk_music = (CheckBox) findViewById(R.id.chk_music);
		btn_ok.setOnTouchListener(l_ok);
		btn_reset.setOnTouchListener(l_reset);
		// The checkbox mirrors the in-memory flag rather than reading preferences, so it shows
		// whatever InterValue.bMusic holds when the popup opens.
		if( InterValue.bMusic ) chk_music.setChecked(true);
		else chk_music.setChecked(false);

	}


	@Override
	protected void onResume() {
		super.onResume();
		// The session starts on each resume and ends in onPause, keeping the two calls paired
		// across every visible period.
		IgawCommon.startSession(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		IgawCommon.endSession();
	}


	//다이얼로그 바깥쪽 터치는 무시
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// Touches outside the decor view's hit rect return false and are dropped before any view
		// sees them, so tapping outside the popup does nothing.
		Rect dialogBounds = new Rect();
		getWindow().getDecorView().getHitRect(dialogBounds);
		if (!dialogBounds.contains((int) ev.getX(), (int) ev.getY())) {
			return false;
		}
		return super.dispatchTouchEvent(ev);
	}

	//백버턴 눌러 종료
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back closes without applying anything, so seek bar and checkbox changes are
			// discarded.
			finish();
			return false;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}


	//Listener
	OnTouchListener l_ok = new OnTouchListener() {

		// Works on raw touch events: down plays the press sound and up plays the click sound and
		// applies the settings. Returning false leaves the event unconsumed.
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				playbtnDown();
				break;
			case MotionEvent.ACTION_UP:
				playbtnClick();
				// Volume is applied only here, with flag 0 so no system volume panel or sound
				// accompanies the change.
				mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,sk_volume.getProgress(), 0);

				if( chk_music.isChecked() ){
					InterValue.bMusic = true;
					InterValue.snd_title.play();
					InterValue.snd_title.setLooping(true);
				} else {
					// The flag is updated before it is saved below, so the stored SETTING_MUSIC
					// value matches what was just applied.
					InterValue.bMusic = false;
					InterValue.snd_title.pause();
				}

                SharedPreferences prefs = getSharedPreferences(InterValue.PREF_NAME, MODE_PRIVATE);  
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("SETTING_MUSIC", InterValue.bMusic);					    	   
				
		    	// commit writes synchronously, so the flag is stored before finish closes the
		    	// popup.
		    	editor.commit();
				
				finish();
				break;
			}
			return false;
		};
	};

	
	OnTouchListener l_reset = new OnTouchListener() {

		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				playbtnDown();
				break;
			case MotionEvent.ACTION_UP:
				playbtnClick();
				// Only the positive button clears data; the negative one just dismisses the
				// dialog.
				AlertDialog.Builder dia = new AlertDialog.Builder(popSetting.this);
				dia.setMessage(getString(R.string.msg_reset));
				dia.setPositiveButton(getString(R.string.txt_ok), new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
						//저장된 정보 전체 삭제
						SharedPreferences prefs = getSharedPreferences(InterValue.PREF_NAME, MODE_PRIVATE);  
				        SharedPreferences.Editor editor = prefs.edit();
				    	// clear() removes every key in the PREF_NAME file, not only the music
				    	// flag.
				    	editor.clear();
				    	editor.commit();
				    	
				    	
				    	// After clearing, the app goes to the background, the popup finishes and
				    	// System.exit(0) ends the process, so static state such as InterValue does
				    	// not carry into the next launch.
				    	moveTaskToBack(true); // 안드로이드 백버튼 효과
				    	finish();
				    	System.exit(0);
				    	

					}
				});
				dia.setNegativeButton(getString(R.string.txt_cancel), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				dia.show();
				break;
			}
			return false;
		};
	};
	
	
	/**
	 * Releases the previous shared player before creating a new one, so a rapid press cuts off the
	 * earlier sound and only one effect plays; a null field just skips the release.
	 */
	private void playbtnDown() { 
		if(InterValue.media_player == null) {
			InterValue.media_player = MediaPlayer.create(this.getBaseContext(), R.raw.btn_on);
			InterValue.media_player.start();
		} else {
			InterValue.media_player.release();
			InterValue.media_player = MediaPlayer.create(this.getBaseContext(), R.raw.btn_on);
			InterValue.media_player.start();
		}
	}
	
	private void playbtnClick() { 
		if(InterValue.media_player == null) {
			InterValue.media_player = MediaPlayer.create(this.getBaseContext(), R.raw.btn_click);
			InterValue.media_player.start();
		} else {
			InterValue.media_player.release();
			InterValue.media_player = MediaPlayer.create(this.getBaseContext(), R.raw.btn_click);
			InterValue.media_player.start();
		}
	}
	
	
	
	/**
	 * Same replace-and-start pattern, here with the level-up sound.
	 */
	private void playLvUp() {
		if(InterValue.media_player == null) {
			InterValue.media_player = MediaPlayer.create(this.getBaseContext(), R.raw.play_lvup);
			InterValue.media_player.start();
		} else {
			InterValue.media_player.release();
			InterValue.media_player = MediaPlayer.create(this.getBaseContext(), R.raw.play_lvup);
			InterValue.media_player.start();
		}
	}
	
	
	
}
