/*
 * Holds the player's profile, coins, experience and per-plane upgrade levels as process-wide
 * static fields with starting defaults; the upgrade arrays start null and must be assigned before
 * indexing, as InterFunc.getBalanceStr does with up_BalanceLv.
 */
package com.dorsanex.paperplane.Data;

public class DataUser {
	
	public static int[] up_WeightLv;
	public static int[] up_ResistLv;
	public static int[] up_BoosterLv;
	public static int[] up_FuelLv;
	public static int[] up_BalanceLv;
	public static int[] up_FlapLv;
	public static int[] havePlane;
	
	public static String UserNickName = "NONAME";
	public static int UserLevel = 1;
	public static int UserCoin = 0;
	public static int UserQuest = 0;
	public static int UserLastPlayPlane = 0;
	public static int UserExp = 0;
	public static String UserID = "";
	public static boolean StarEvent = false;
	public static int UserPlayCnt = 0;
	public static int UserItemInventory1 = 0;
	public static int UserItemInventory2 = 0;
	
	
}
