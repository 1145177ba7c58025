/*
 * Shows the splash layout, plays the splash sound and prepares a shared close-screen ad, then
 * after 1.3 seconds either shows a version notice or finishes. onCreate reads the installed
 * package info, and the delayed handler compares its versionCode with APP_VER from preferences.
 * When the two differ, confirming the dialog stores the new code, so the notice appears once per
 * version. Both exits set InterValue.splashoff to true.
 */
package com.dorsanex.paperplane;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dorsanex.paperplane.Static.InterValue;

public class popSplash extends Activity {

	
	PackageInfo pinfo;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ly_splash);
		
		

		sndSplash();
		initCloseAd(); 	// closeAd 초기화
		
		

		try {
			// The package info is fetched before the delayed check is posted, so the handler can
			// read versionCode and versionName from pinfo.
			pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException nnfe) {
			Log.e("error", nnfe.getLocalizedMessage());
			System.out.println("acmegames ttttttt - " + nnfe.getLocalizedMessage());
		}	

	
		initCloseAd(); 	// closeAd 초기화

		//0.2초 뒤에 구글 로그인 시작 로그 출력
		Handler googleLogin = new Handler(){	
			@Override
			public void handleMessage(Message msg) {
				// Runs 200 ms after onCreate on the main thread and only prints a log line.
				System.out.println("acmegames ggggggggg - google login start");
			} 
		};googleLogin.sendEmptyMessageDelayed(0, 200);

		
		//1.3초 후에 버전체크; a splash already left shows no dialog and asks at the next start
		Handler pause = new Handler(){	
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Mode 0 is the value of MODE_PRIVATE. A missing APP_VER reads as 0, so a first
				// install with versionCode 5 compares 0 against 5 and shows the notice.
				int Aver = getSharedPreferences(InterValue.PREF_NAME, 0).getInt("APP_VER", 0); //버전 체크
				
				 if(Aver != pinfo.versionCode && !isFinishing()){
			   		AlertDialog.Builder d = new AlertDialog.Builder(popSplash.this);
			   		d.setMessage("v." + pinfo.versionName + " " +getString(R.string.msg_start));
			   		d.setNegativeButton(getString(R.string.txt_ok), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							 SharedPreferences prefs = getSharedPreferences(InterValue.PREF_NAME, MODE_PRIVATE);  
				             SharedPreferences.Editor editor = prefs.edit();
				        
				             // The version is stored only when the button is tapped, so the notice
				             // stays pending until the user confirms it.
				             editor.putInt("APP_VER", pinfo.versionCode); 
	                		 editor.commit();
					      	InterValue.splashoff = true;
	                		finish();

						}
					});
			   		d.show();
				 } else {
					    finish();
					    // With a matching version, finish() and the splashoff flag both happen in
					    // this same handler call.
					    InterValue.splashoff = true;
				 }
			}
		};pause.sendEmptyMessageDelayed(0, 1300);
	
	
		
	}
	
	

	/**
	 * Builds and loads the medium-rectangle ad only while InterValue.closeadView is null, so
	 * repeated calls, including both in onCreate, create one ad per process.
	 */
	public void initCloseAd() {
		//종료창 광고 
	  	if(InterValue.closeadView == null) {
	  		InterValue.closeadView = new AdView(this); //종료창 광고
	  		InterValue.closeadView.setAdUnitId(InterValue.GOOGLE_AD_PAUSE_UNIT_ID);
	  		InterValue.closeadView.setAdSize(AdSize.MEDIUM_RECTANGLE);
	          AdRequest adRequest = new AdRequest.Builder().build();
	          InterValue.closeadView.loadAd(adRequest);
	  	  	}
	}
	
	
	/**
	 * Replaces the shared player with the splash sound, releasing any earlier one first.
	 */
	private void sndSplash() {
		if(InterValue.media_player == null) {
			InterValue.media_player = MediaPlayer.create(this.getBaseContext(), R.raw.splash);
			InterValue.media_player.start();
		} else {
			InterValue.media_player.release();
			InterValue.media_player = MediaPlayer.create(this.getBaseContext(), R.raw.splash);
			InterValue.media_player.start();
		}
	} 

	
	
}
