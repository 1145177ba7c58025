package com.dorsanex.paperplane;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.dorsanex.paperplane.Data.DataUser;
import com.dorsanex.paperplane.Static.InterValue;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.text.Text;

public class ScenesChallenge extends SceneManager {
	
	private Text txtQuest;
	
	private float fDistance;
	private float fSpeed;
	
	private boolean bCloudLine;
	private boolean bQuest;
	
	
	private Sound snd_quest;
	
	/**
	 * Maps the zero-based quest index to its one-based string resource, so index 0 shows quest_1.
	 * Any index outside 0 to 9 returns an empty string.
	 */
	private String getQuestStr(int nowQ){
		String Rtn="";
		switch(nowQ){
		case 0:
			Rtn=activity.getString(R.string.quest_1);
			break;
		case 1:
			Rtn=activity.getString(R.string.quest_2);
			break;
		case 2:
			Rtn=activity.getString(R.string.quest_3);
			break;
		case 3:
			Rtn=activity.getString(R.string.quest_4);
			break;
		case 4:
			Rtn=activity.getString(R.string.quest_5);
			break;
		case 5:
			Rtn=activity.getString(R.string.quest_6);
			break;
		case 6:
			Rtn=activity.getString(R.string.quest_7);
			break;
		case 7:
			Rtn=activity.getString(R.string.quest_8);
			break;
		case 8:
			Rtn=activity.getString(R.string.quest_9);
			break;
		case 9:
			Rtn=activity.getString(R.string.quest_10);
			break;

		}
		return Rtn;
	}
	
	// Rewards the current quest once its goal is reached and saves the progress
	private void Quest(int nowQ){
		
		// Each branch stores UserQuest as nowQ + 1, so the next quest becomes current once the
		// reward is saved. An index outside 0 to 9 changes nothing. The ten rewards add up to 500
		// stars: 20+25+30+35+40+45+50+70+85+100.
		switch(nowQ){
		case 0://distance 50
			// Distance goals use a strict comparison, so a distance of exactly 50 does not
			// complete this quest.
			if(fDistance>50){
				snd_quest.play();
				// A Toast has to be shown from the UI thread, so it is posted through
				// runOnUiThread instead of being shown directly from this method.
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						Toast.makeText(activity, activity.getString(R.string.quest_ok)+" [★+20]", Toast.LENGTH_LONG).show();
					}});
				// Clearing bQuest and hiding the quest text happen before the save, so they take
				// effect even if the write fails.
				bQuest=false;
				txtQuest.setVisible(false);
				// Mode 0 is Context.MODE_PRIVATE.
				SharedPreferences settings = activity.getSharedPreferences(InterValue.PREF_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
				// The in-memory totals are updated first and then written from those fields, so
				// the saved values always match DataUser.
				DataUser.UserCoin+=20;
				DataUser.UserQuest=1;
				editor.putInt("USER_COIN", DataUser.UserCoin);
				editor.putInt("USER_QUEST", DataUser.UserQuest);
				// Coins and quest progress go into one commit, so both values are stored together.
				// commit() writes synchronously on the calling thread.
				editor.commit();
			}
			break;
		case 1://speed 120
			// This goal uses >=, so a speed of exactly 120 completes it. The speed 240 quest uses
			// a strict > instead.
			if(fSpeed>=120){
				snd_quest.play();
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						Toast.makeText(activity, activity.getString(R.string.quest_ok)+" [★+25]", Toast.LENGTH_LONG).show();
					}});
				bQuest=false;
				txtQuest.setVisible(false);
				SharedPreferences settings = activity.getSharedPreferences(InterValue.PREF_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
				DataUser.UserCoin+=25;
				DataUser.UserQuest=2;
				editor.putInt("USER_COIN", DataUser.UserCoin);
				editor.putInt("USER_QUEST", DataUser.UserQuest);
				editor.commit();
			}
			break;
		case 2://distance 150
			if(fDistance>150){
				snd_quest.play();
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						Toast.makeText(activity, activity.getString(R.string.quest_ok)+" [★+30]", Toast.LENGTH_LONG).show();
					}});
				bQuest=false;
				txtQuest.setVisible(false);
				SharedPreferences settings = activity.getSharedPreferences(InterValue.PREF_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
				DataUser.UserCoin+=30;
				DataUser.UserQuest=3;
				editor.putInt("USER_COIN", DataUser.UserCoin);
				editor.putInt("USER_QUEST", DataUser.UserQuest);
				editor.commit();
			}
			break;
		case 3://cloud line
			// The result depends only on the flag's current value. No distance or speed is checked
			// for this quest.
			if(bCloudLine){
				snd_quest.play();
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						Toast.makeText(activity, activity.getString(R.string.quest_ok)+" [★+35]", Toast.LENGTH_LONG).show();
					}});
				bQuest=false;
				txtQuest.setVisible(false);
				SharedPreferences settings = activity.getSharedPreferences(InterValue.PREF_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
				DataUser.UserCoin+=35;
				DataUser.UserQuest=4;
				editor.putInt("USER_COIN", DataUser.UserCoin);
				editor.putInt("USER_QUEST", DataUser.UserQuest);
				editor.commit();
			}
			break;
		case 4://distance 300
			if(fDistance>300){
				snd_quest.play();
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						Toast.makeText(activity, activity.getString(R.string.quest_ok)+" [★+40]", Toast.LENGTH_LONG).show();
					}});
				bQuest=false;
				txtQuest.setVisible(false);
				SharedPreferences settings = activity.getSharedPreferences(InterValue.PREF_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
				DataUser.UserCoin+=40;
				DataUser.UserQuest=5;
				editor.putInt("USER_COIN", DataUser.UserCoin);
				editor.putInt("USER_QUEST", DataUser.UserQuest);
				editor.commit();
			}
			break;
		case 5://speed 240
			if(fSpeed>240){
				snd_quest.play();
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						Toast.makeText(activity, activity.getString(R.string.quest_ok)+" [★+45]", Toast.LENGTH_LONG).show();
					}});
				bQuest=false;
				txtQuest.setVisible(false);
				SharedPreferences settings = activity.getSharedPreferences(InterValue.PREF_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
				DataUser.UserCoin+=45;
				DataUser.UserQuest=6;
				editor.putInt("USER_COIN", DataUser.UserCoin);
				editor.putInt("USER_QUEST", DataUser.UserQuest);
				editor.commit();
			}
			break;
		case 6://distance 500
			if(fDistance>500){
				snd_quest.play();
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						Toast.makeText(activity, activity.getString(R.string.quest_ok)+" [★+50]", Toast.LENGTH_LONG).show();
					}});
				bQuest=false;
				txtQuest.setVisible(false);
				SharedPreferences settings = activity.getSharedPreferences(InterValue.PREF_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
				DataUser.UserCoin+=50;
				DataUser.UserQuest=7;
				editor.putInt("USER_COIN", DataUser.UserCoin);
				editor.putInt("USER_QUEST", DataUser.UserQuest);
				editor.commit();
			}
			break;
		case 7://distance 750
			if(fDistance>750){
				snd_quest.play();
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						Toast.makeText(activity, activity.getString(R.string.quest_ok)+" [★+70]", Toast.LENGTH_LONG).show();
					}});
				bQuest=false;
				txtQuest.setVisible(false);
				SharedPreferences settings = activity.getSharedPreferences(InterValue.PREF_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
				DataUser.UserCoin+=70;
				DataUser.UserQuest=8;
				editor.putInt("USER_COIN", DataUser.UserCoin);
				editor.putInt("USER_QUEST", DataUser.UserQuest);
				editor.commit();
			}
			break;
		case 8://distance 1200
			if(fDistance>1200){
				snd_quest.play();
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						Toast.makeText(activity, activity.getString(R.string.quest_ok)+" [★+85]", Toast.LENGTH_LONG).show();
					}});
				bQuest=false;
				txtQuest.setVisible(false);
				SharedPreferences settings = activity.getSharedPreferences(InterValue.PREF_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
				DataUser.UserCoin+=85;
				DataUser.UserQuest=9;
				editor.putInt("USER_COIN", DataUser.UserCoin);
				editor.putInt("USER_QUEST", DataUser.UserQuest);
				editor.commit();
			}
			break;
		case 9://distance 2000
			if(fDistance>2000){
				snd_quest.play();
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						// This is the last quest. UserQuest becomes 10, which has no branch here,
						// so no further rewards are given.
						Toast.makeText(activity, activity.getString(R.string.quest_ok)+" [★+100]", Toast.LENGTH_LONG).show();
					}});
				bQuest=false;
				txtQuest.setVisible(false);
				SharedPreferences settings = activity.getSharedPreferences(InterValue.PREF_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
				DataUser.UserCoin+=100;
				DataUser.UserQuest=10;
				editor.putInt("USER_COIN", DataUser.UserCoin);
				editor.putInt("USER_QUEST", DataUser.UserQuest);
				editor.commit();
			}
			break;

		}
	}
	

}
