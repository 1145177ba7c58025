/*
 * Helper functions that turn stored levels and experience into display values and stat offsets,
 * plus random positions for scenery. Level and progress lookups read the thresholds in InterData,
 * and the experience percentage reads DataUser.UserExp directly instead of taking it as an
 * argument.
 */
package com.dorsanex.paperplane.Static;

import com.dorsanex.paperplane.Data.DataUser;

public class InterFunc {
	/**
	 * Tests thresholds from highest to lowest, so the first match is the level: exp 1100 gives 5
	 * and 1099 gives 4; anything from 13500 up stays at 11, and negative exp gives 1.
	 */
	public static int getLvbyExp(int exp){
		int Lv = 1;
		if       (exp-InterData.LV_11_EXP>=0) Lv = 11;
		else if (exp-InterData.LV_10_EXP>=0) Lv = 10;
		else if (exp-InterData.LV_9_EXP>=0) Lv = 9;
		else if (exp-InterData.LV_8_EXP>=0) Lv = 8;
		else if (exp-InterData.LV_7_EXP>=0) Lv = 7;
		else if (exp-InterData.LV_6_EXP>=0) Lv = 6;
		else if (exp-InterData.LV_5_EXP>=0) Lv = 5;
		else if (exp-InterData.LV_4_EXP>=0) Lv = 4;
		else if (exp-InterData.LV_3_EXP>=0) Lv = 3;
		else if (exp-InterData.LV_2_EXP>=0) Lv = 2;
		else Lv = 1;
		return Lv;
	}
	
	/**
	 * Progress through the given level as a percent: level 2 with UserExp 420 gives
	 * (420−120)/(300−120) × 100 ≈ 66.7. Level 0 or any level outside 1–11 gives 0, and nothing is
	 * clamped, so a level that does not match UserExp can give a negative result or one above 100.
	 */
	public static float getExpPercentByLv(int Lv){
		float fLv=0;
		switch(Lv){
		case 0 : break;
		case 1 : fLv = (float)DataUser.UserExp/(float)InterData.LV_2_EXP;break;
		case 2 : fLv = (float)(DataUser.UserExp-InterData.LV_2_EXP)/(float)(InterData.LV_3_EXP-InterData.LV_2_EXP);break;
		case 3 : fLv = (float)(DataUser.UserExp-InterData.LV_3_EXP)/(float)(InterData.LV_4_EXP-InterData.LV_3_EXP);break;
		case 4 : fLv = (float)(DataUser.UserExp-InterData.LV_4_EXP)/(float)(InterData.LV_5_EXP-InterData.LV_4_EXP);break;
		case 5 : fLv = (float)(DataUser.UserExp-InterData.LV_5_EXP)/(float)(InterData.LV_6_EXP-InterData.LV_5_EXP);break;
		case 6 : fLv = (float)(DataUser.UserExp-InterData.LV_6_EXP)/(float)(InterData.LV_7_EXP-InterData.LV_6_EXP);break;
		case 7 : fLv = (float)(DataUser.UserExp-InterData.LV_7_EXP)/(float)(InterData.LV_8_EXP-InterData.LV_7_EXP);break;
		case 8 : fLv = (float)(DataUser.UserExp-InterData.LV_8_EXP)/(float)(InterData.LV_9_EXP-InterData.LV_8_EXP);break;
		case 9 : fLv = (float)(DataUser.UserExp-InterData.LV_9_EXP)/(float)(InterData.LV_10_EXP-InterData.LV_9_EXP);break;
		case 10 : fLv = (float)(DataUser.UserExp-InterData.LV_10_EXP)/(float)(InterData.LV_11_EXP-InterData.LV_10_EXP);break;
		case 11 : fLv = (float)(DataUser.UserExp-InterData.LV_11_EXP)/(float)(InterData.LV_12_EXP-InterData.LV_11_EXP);break;
		}
		return fLv*100;
	}
	
	/**
	 * Draws five slots with the filled diamond at the given position; for any other value it
	 * prints a message and returns "Error !", and that message indexes DataUser.up_BalanceLv by
	 * InterData.sPlane, so the array must be assigned and long enough.
	 */
	public static String getBalanceStr(int intBalance){
		String result = "Error !";
		switch(intBalance){
			case 0 : result = "◆-◇-◇-◇-◇"; break;
			case 1 : result = "◇-◆-◇-◇-◇"; break;
			case 2 : result = "◇-◇-◆-◇-◇"; break;
			case 3 : result = "◇-◇-◇-◆-◇"; break;
			case 4 : result = "◇-◇-◇-◇-◆"; break;	
			default : 
				System.out.println("dorsanex eeeeeeeeeeee - Error - "+intBalance + " /"+DataUser.up_BalanceLv[InterData.sPlane]+" / "+InterFunc.getBalanceInt(DataUser.up_BalanceLv[InterData.sPlane]));
		}
		return result;
	}
	
	/**
	 * Subtracts 10 from values above 5, so 12 becomes 2 while 5 stays 5.
	 */
	public static int getBalanceInt(int intBalanceLv){
		int rtnvalue = intBalanceLv;
		if(rtnvalue>5) rtnvalue = rtnvalue-10;
		return rtnvalue;
	}
	
	
	
	/**
	 * Maps positions 0–4 to offsets from −0.2 to 0.4; any other value gives 0.
	 */
	public static float getBalanceF(int intBalance){
		float result = 0f;
		switch(intBalance){
			case 0 : result = -0.2f; break;
			case 1 : result = -0.1f; break;
			case 2 : result = 0f; break;
			case 3 : result = 0.2f; break;
			case 4 : result = 0.4f; break;
		}
		return result;
	}
	
	/**
	 * Scales the table value by the plane factor and rounds it to one decimal by multiplying by
	 * 10, rounding and dividing: level 1 with factor 1.1 gives −4.29, then −42.9, then −43, then
	 * −4.3. Level 4 and any level outside 0–8 give 0.
	 */
	public static float getWeightFloat(int intUpWeightLv, float planeSpecialWeight){
		float result = 0f;
		switch(intUpWeightLv){
			case 0 : result = -5.7f; break;
			case 1 : result = -3.9f; break;
			case 2 : result = -2.5f; break;
			case 3 : result = -1.2f; break;
			case 4 : result = 0f; break;
			case 5 : result = 1.2f; break;
			case 6 : result = 2.5f; break;
			case 7 : result = 3.9f; break;
			case 8 : result = 5.7f; break;
		}
		result = result*planeSpecialWeight;
		result = result * 10f;
		int resultInt = Math.round(result);
		return resultInt/10f;
	}
	
	
	
	/**
	 * Same rounding as getWeightFloat: level 8 with factor 1.2 gives 20.52, then 205, then 20.5.
	 */
	public static float getResistFloat(int intUpResistLv, float planeSpecialWeight){
		float result = 0f;
		switch(intUpResistLv){
			case 0 : result = -14.7f; break;
			case 1 : result = -10.3f; break;
			case 2 : result = -6.2f; break;
			case 3 : result = -3.4f;  break;
			case 4 : result = 0f; break;
			case 5 : result = 2.5f; break;
			case 6 : result = 6.9f; break;
			case 7 : result = 11.8f; break;
			case 8 : result = 17.1f; break;			
		}
		result = result*planeSpecialWeight;
		result = result * 10f;
		int resultInt = Math.round(result);
		return resultInt/10f;
	}
	
	public static float getBoosterLvFloat(int Lv){
		final float weight = 0.072f;
		return Lv * weight;
	}
	/**
	 * Shrinks as the level rises: level 5 gives 1 − 0.26 = 0.74.
	 */
	public static float getFuelLvFloat(int Lv){
		final float weight = 0.052f;
		return 1f-(Lv * weight);
	}
	public static float getFlapLvFloat(int Lv){
		final float weight = 0.12f;
		return Lv * weight;
	}
	
	
	//--------------- Random  --------------------------//
	public static int RandomRange(int rnd, int range){
		int rndm = (int) (Math.random()*range);
		if(rndm%2==0) rndm = rndm*-1;
		
		return rnd+rndm;
	}
	
	/**
	 * Returns a value from 350 to 349+range.
	 */
	public static int CloudRandomY(int range){
		int rtnvalue = (int) (Math.random()*range);
		return rtnvalue+350;
	}
	
	public static int RandomInt(int range, int plus){
		int rtnvalue = (int) (Math.random()*range) ;
		return rtnvalue+plus;
	}
	
	public static float RandomF(float range, int plus){
		float rtnvalue = (float) (Math.random()*range) ;
		return rtnvalue+plus;
	}
	
	/**
	 * Spaces trees 15 plus width apart and adds a jitter of 0–4: width 40 and tree 2 give 55×2−40
	 * = 70, so 70 to 74; tree 0 always gives 0.
	 */
	public static float RandomTreeX(int numberOfTree, float width){
		float px = (15+width)*numberOfTree-width;
		float rtnvalue = (int) (Math.random()*5) +px;
		
		if(numberOfTree==0) rtnvalue = 0f;
		
		return rtnvalue;
	}
	
	public static int RandomStarX(int range){
		int rtnvalue = (int) (Math.random()*range);
		return rtnvalue;
	}
	/**
	 * Returns a value from 300 to 299+range.
	 */
	public static int RandomStarY(int range){
		int rtnvalue = (int) (Math.random()*range);
		return rtnvalue+300;
	}
	
	
}
