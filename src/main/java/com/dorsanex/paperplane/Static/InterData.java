/*
 * Shared static state for the game: the selected plane's stats, filled by
 * DataPlane.setPlaneStatic, live flight readouts, and fixed constants for gravity, plane count,
 * item ids and experience thresholds. Every field is static, so any code in the process reads and
 * writes the same values.
 */
package com.dorsanex.paperplane.Static;

public class InterData {
	
	//---------Player Status/Menu -----------------------//
	public static String sPlaneTitle = "";
	public static String sPlaneUnlockLv = "";
	public static int sPlaneUnlockLvInt = 0;
	public static int sPlanePrice = 0;
	/**
	 * Holds DataPlane's one-based plane number, and stays 0 until setPlaneStatic runs.
	 */
	public static int sPlane = 0;
	public static float sPlaneUpWeight = 1.0f;
	
	public static float sWeight;
	public static float sResist;
	public static int sBooster;
	public static int sFuel;
	public static int sBalance;
	public static int sFlap;
	
	//----------Visual Data-----------//
	public static float sWind = 0.0f;
	public static float sTurbo = 0.0f;
	public static float vAltitude = 0;
	public static int vAngle = 0;
	public static int vSpeed = 0;
	public static int vEatStar = 0;
	public static int vScore = 0;
	public static float Distance = 0;
	
	//------------Static------------//
	public static final float sDownG = 9.8f;
	
	//----------Plane COUNT----------//
	public static final int PLANE_COUNT = 6;

	//----------ItemList------------//
	public static final int itmShield = 40 ;
	public static final int itmBooster  = 50 ;
	public static final int itmFuel = 60 ;
	public static final int itmResist = 65 ;
		
	//--------EXP-------//
	public static final int LV_2_EXP = 120 ;
	public static final int LV_3_EXP = 300 ;
	public static final int LV_4_EXP = 550 ;
	public static final int LV_5_EXP = 1100 ;
	public static final int LV_6_EXP = 1700 ;
	public static final int LV_7_EXP = 3000 ;
	public static final int LV_8_EXP = 5000 ;
	public static final int LV_9_EXP = 7500 ;
	public static final int LV_10_EXP = 10000 ;
	public static final int LV_11_EXP = 13500 ;
	public static final int LV_12_EXP = 17000 ;
	
}
