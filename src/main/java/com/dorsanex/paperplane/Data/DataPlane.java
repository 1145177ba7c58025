/*
 * Builds the stats of one of six planes in public fields from a fixed table, taking only the title
 * from string resources. A caller constructs it with a Context, calls setPlane with an index from
 * 0 to 5, reads the fields, and can then call setPlaneStatic to publish them into InterData. The
 * index is zero-based but pPlane is stored one-based, so index 0 yields pPlane 1.
 */
package com.dorsanex.paperplane.Data;

import android.content.Context;
import android.content.res.Resources;

import com.dorsanex.paperplane.R;
import com.dorsanex.paperplane.Static.InterData;

public class DataPlane {
	private Context mContext;
	/**
	 * Fetched once in the constructor and used only to look up each plane's title string.
	 */
	Resources res;
	
	//set static
	public String pTitle;
	/**
	 * Display text for the unlock level, while pUnlockLvInt holds the same level as a number, for
	 * example "Lv.7" and 7.
	 */
	public String pUnlockLv;
	public int pUnlockLvInt;
	public int pPrice;
	public int pPlane=0;
	public float pWeight;
	public float pResist;
	public int pBooster;
	public int pFuel;
	public int pFlap;
	public int pBalance;
	/**
	 * Per-plane factor, rising from 1.0 for index 0 to 1.45 for index 5.
	 */
	public float pPlaneUpWeight;
	
	
	public DataPlane(Context context){
		this.mContext=context;
		res = mContext.getResources();
	}
	
	/**
	 * Maps index 0–5 to one loader, for example setPlane(2) gives pPlane 3, price 200 and unlock
	 * level 5; any other value changes nothing, so the fields keep their previous values or their
	 * Java defaults.
	 */
	public void setPlane(int PLANE){
		switch(PLANE){
		case 0: setPlane00();break;
		case 1: setPlane01();break;
		case 2: setPlane02();break;
		case 3: setPlane03();break;
		case 4: setPlane04();break;
		case 5: setPlane05();break;
		}
	}
	
	/**
	 * Copies the current plane into InterData, so setPlane must run first. pPlaneUpWeight is not
	 * copied and InterData.sPlaneUpWeight is left untouched.
	 */
	public void setPlaneStatic(){
		InterData.sPlane = pPlane;
		InterData.sWeight = pWeight;
		InterData.sResist = pResist;
		InterData.sBooster = pBooster;
		InterData.sFuel = pFuel;
		InterData.sBalance = pBalance;
		InterData.sFlap = pFlap;
		InterData.sPlaneTitle = pTitle;
		InterData.sPlaneUnlockLv = pUnlockLv;
		InterData.sPlaneUnlockLvInt = pUnlockLvInt;
		InterData.sPlanePrice = pPrice;
		
	}
	
	/**
	 * Index 0 is the default plane: price 0 and unlock level 0.
	 */
	private void setPlane00(){
		pTitle = res.getString(R.string.txt_plane1);
		pUnlockLv = "Default";
		pUnlockLvInt = 0;
		pPrice = 0;
		pPlane = 1;
		pWeight = 27.6F;
		pResist = 41.5F;
		pBooster = 1;
		pFuel = 1;
		pFlap = 1;
		pBalance = 3;
		pPlaneUpWeight = 1.0F;
	}
	
	private void setPlane01(){
		pTitle = res.getString(R.string.txt_plane2);
		pUnlockLv = "Lv.3";
		pUnlockLvInt = 3;
		pPrice = 50;
		pPlane = 2;
		pWeight = 30.1F;
		pResist = 42.1F;
		pBooster = 2;
		pFuel = 2;
		pFlap = 2;
		pBalance = 1;
		pPlaneUpWeight = 1.1F;
	}
	
	private void setPlane02(){
		pTitle = res.getString(R.string.txt_plane3);
		pUnlockLv = "Lv.5";
		pPrice = 200;
		pUnlockLvInt = 5;
		pPlane = 3;
		pWeight = 24.6F;
		pResist = 32.7F;
		pBooster = 2;
		pFuel = 4;
		pFlap = 2;
		pBalance = 2;
		pPlaneUpWeight = 1.2F;
	}
	
	private void setPlane03(){
		pTitle = res.getString(R.string.txt_plane4);		
		pUnlockLv = "Lv.7";
		pUnlockLvInt = 7;
		pPrice = 350;
		pPlane = 4;
		pWeight = 34.5F;
		pResist = 53.2F;
		pBooster = 4;
		pFuel = 4;
		pFlap = 4;
		pBalance = 2;
		pPlaneUpWeight = 1.3F;
	}
	
	private void setPlane04(){
		pTitle = res.getString(R.string.txt_plane5);		
		pUnlockLv = "Lv.9";
		pUnlockLvInt = 9;
		pPrice = 600;
		pPlane = 5;
		pWeight = 36.3F;
		pResist = 61.2F;
		pBooster = 4;
		pFuel = 5;
		pFlap = 3;
		pBalance = 3;
		pPlaneUpWeight = 1.4F;
	}
	
	private void setPlane05(){
		pTitle = res.getString(R.string.txt_plane6);
		pUnlockLv = "Lv.11";
		pUnlockLvInt = 11;
		pPrice = 850;
		pPlane = 6;
		pWeight = 38.7F;
		pResist = 67.1F;
		pBooster = 6;
		pFuel = 5;
		pFlap = 4;
		pBalance = 1;
		pPlaneUpWeight = 1.45F;
	}
	
}
