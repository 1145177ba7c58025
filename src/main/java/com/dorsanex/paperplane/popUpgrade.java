/*
 * Shows an upgrade dialog for the plane whose index is in InterData.sPlane and lets the user stage
 * level changes for six stats: weight, balance, air resistance, booster, fuel and flap. onCreate
 * binds views and listeners, then setPlaneInfo reads the plane's base values from DataPlane and
 * the saved upgrade levels from DataUser's per-plane arrays, snapshotting them into the Def
 * fields. Each up, down or reset touch changes only a pending delta field, recomputes that stat's
 * star cost and the running total, and repaints that stat's line. Nothing is saved until the OK
 * button passes the coin check; it then adds the deltas into DataUser, deducts the coins and
 * writes every plane's levels to SharedPreferences. All sound goes through the shared static
 * player in InterValue, which is released and recreated for each effect.
 */
package com.dorsanex.paperplane;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.igaworks.IgawCommon;
import com.dorsanex.paperplane.Data.DataPlane;
import com.dorsanex.paperplane.Data.DataUser;
import com.dorsanex.paperplane.Static.InterData;
import com.dorsanex.paperplane.Static.InterFunc;
import com.dorsanex.paperplane.Static.InterValue;

/**
 * Holds the staged state for one upgrade session in instance fields, so leaving by the back key,
 * by cancel or by any path other than a successful OK discards every pending change.
 */
public class popUpgrade extends Activity {
	
	/**
	 * Base stats of the selected plane, filled by setPlane in setPlaneInfo; its pPlaneUpWeight
	 * scales every star cost computed below.
	 */
	private DataPlane Dataplane;
	
	
	private Button btn_ok;
	private Button btn_cancel;
	private Button btn_weight_up;
	private Button btn_weight_down;
	private Button btn_weight_info;
	private Button btn_balance_up;
	private Button btn_balance_down;
	private Button btn_balance_info;
	private Button btn_airresist_up;
	private Button btn_airresist_down;
	private Button btn_airresist_info;
    private Button btn_booster_up;
    private Button btn_booster_reset;
    private Button btn_booster_info;
    private Button btn_fuel_up;
    private Button btn_fuel_reset;
    private Button btn_fuel_info;
    private Button btn_flap_up;
    private Button btn_flap_reset;
    private Button btn_flap_info;
    
    private TextView txt_title;
	private TextView txt_weight;
	private TextView txt_balance;
	private TextView txt_airresist;
    private TextView txt_booster;
    private TextView txt_fuel;
    private TextView txt_flap;
	private TextView txt_total;
	private TextView txt_needstar;
	
	/**
	 * Pending level deltas set by the up, down and reset buttons, relative to the saved levels;
	 * all start at 0 and are added into DataUser only by the OK listener.
	 */
	private int iWeight = 0;
	private int iWind = 0;
	private int iBalance = 0;
    private int iBooster = 0;
    private int iFuel = 0;
    private int iFlap = 0;
    
    /**
     * Snapshots taken in setPlaneInfo: for weight, air resistance, booster, fuel and flap the
     * saved upgrade level, for balance the plane's base pBalance; the listeners use them in their
     * bound, cost and highlight checks.
     */
    private int iWeightDef = 0;
	private int iBalanceDef = 0;
	private int iWindDef = 0;
    private int iBoosterDef = 0;
    private int iFuelDef = 0;
    private int iFlapDef = 0;
	
	/**
	 * Display strings for the title and each stat line; setPlaneInfo stores only the value part,
	 * while the booster, fuel and flap listeners store the full labelled line.
	 */
	private String txtTitle;
	private String txtW;
	private String txtB;
	private String txtA;
    private String txtBL;
    private String txtFL;
    private String txtPL;
    
    /**
     * Star price per level step, multiplied by the step count and by pPlaneUpWeight; priceWeight,
     * priceBalance and priceWind are used only when raising, while lowering those stats uses
     * factors written inline in the listeners.
     */
    private int priceBooster = 20;
    private int priceFuel = 20;
    private int priceFlap = 17;
    private int priceWeight = 22;
    private int priceBalance = 25;
    private int priceWind = 18;
    
    /**
     * Star cost of each stat's pending change; iTotalNeedStar is their sum, rebuilt after every
     * change and compared with DataUser.UserCoin when OK is released.
     */
    private int iWeightNeedStar = 0;
	private int iBalanceNeedStar = 0;
	private int iWindNeedStar = 0;
    private int iBoosterNeedStar = 0;
    private int iFuelNeedStar = 0;
    private int iFlapNeedStar = 0;
	private int iTotalNeedStar = 0;
    
	/**
	 * Builds the dialog window, binds the views, then loads the plane data into them.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title bar is removed before setContentView, because Android requires window features
        // to be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ly_pop_upgrade);
        
        // Order matters: initData writes into the txt_ views and reads Dataplane, both of which
        // initViews creates.
        initViews(); // 뷰 연결
        initData(); // 데이터 입력
    }
    /**
     * Starts the IgawCommon session on every resume; onPause ends it, so the two calls stay paired
     * across each visible period of the activity.
     */
    @Override
	protected void onResume(){
		super.onResume();
		IgawCommon.startSession(this);
	}	
	@Override
	protected void onPause(){
		super.onPause();
		IgawCommon.endSession();
	}
	/**
	 * Creates the DataPlane model, resets the shared sound player, looks up every button and text
	 * view in ly_pop_upgrade and attaches one touch listener per button. It must run before
	 * initData and before any touch arrives, since every listener dereferences these fields.
	 */
	private void initViews() {
		// 모델드 생성
		this.Dataplane = new DataPlane(this);
		// 사운드
		if ((InterValue.media_player != null) && (InterValue.media_player.isPlaying())) {
			InterValue.media_player.pause();
			InterValue.media_player.stop();   
			InterValue.media_player.release();
			InterValue.media_player = null;  
		}
		if (InterValue.media_player != null) {
			InterValue.media_player.release();
		}
		// This player is created but not started here; the first sound effect releases it and
		// creates its own.
		InterValue.media_player = MediaPlayer.create(getBaseContext(), R.raw.btn_on);		
		InterValue.media_player.setLooping(false);
		
		this.btn_weight_up = (Button)findViewById(R.id.btn_weight_up);
		this.btn_weight_down = (Button)findViewById(R.id.btn_weight_down);
		this.btn_weight_info = (Button)findViewById(R.id.btn_weight_info);
		this.btn_balance_up = (Button)findViewById(R.id.btn_balance_up);
		this.btn_balance_down = (Button)findViewById(R.id.btn_balance_down);
		this.btn_balance_info = (Button)findViewById(R.id.btn_balance_info);
		this.btn_airresist_up = (Button)findViewById(R.id.btn_airresist_up);
		this.btn_airresist_down = (Button)findViewById(R.id.btn_airresist_down);
		this.btn_airresist_info = (Button)findViewById(R.id.btn_airresist_info);
        this.btn_booster_up = (Button)findViewById(R.id.btn_booster_up);
        this.btn_booster_reset = (Button)findViewById(R.id.btn_booster_reset);
        this.btn_booster_info = (Button)findViewById(R.id.btn_booster_info);
        this.btn_fuel_up = (Button)findViewById(R.id.btn_fuel_up);
        this.btn_fuel_reset = (Button)findViewById(R.id.btn_fuel_reset);
        this.btn_fuel_info = (Button)findViewById(R.id.btn_fuel_info);
        this.btn_flap_up = (Button)findViewById(R.id.btn_flap_up);
        this.btn_flap_reset = (Button)findViewById(R.id.btn_flap_reset);
        this.btn_flap_info = (Button)findViewById(R.id.btn_flap_info);
                
        this.btn_ok = (Button)findViewById(R.id.btn_upgradeok);
		this.btn_cancel = (Button)findViewById(R.id.btn_upgradecancel);
		
		this.txt_weight = (TextView)findViewById(R.id.txt_weight);
		this.txt_balance = (TextView)findViewById(R.id.txt_balance);
		this.txt_airresist = (TextView)findViewById(R.id.txt_airresist);
        this.txt_booster = (TextView)findViewById(R.id.txt_booster);
        this.txt_fuel = (TextView)findViewById(R.id.txt_fuel);
        this.txt_flap = (TextView)findViewById(R.id.txt_flap);
		this.txt_total = (TextView)findViewById(R.id.txt_total);
		this.txt_needstar = (TextView)findViewById(R.id.txt_needstar);
        this.txt_title = (TextView)findViewById(R.id.txt_utitle);
		
		this.btn_weight_up.setOnTouchListener(l_weight_up);
		this.btn_weight_down.setOnTouchListener(l_weight_down);
		this.btn_weight_info.setOnTouchListener(l_weight_info);
		this.btn_balance_up.setOnTouchListener(l_balance_up);
		this.btn_balance_down.setOnTouchListener(l_balance_down);
		this.btn_balance_info.setOnTouchListener(l_balance_info);
		this.btn_airresist_up.setOnTouchListener(l_wind_up);
		this.btn_airresist_down.setOnTouchListener(l_wind_down);
		this.btn_airresist_info.setOnTouchListener(l_wind_info);
        this.btn_booster_up.setOnTouchListener(l_booster_up);
        this.btn_booster_reset.setOnTouchListener(l_booster_reset);
        this.btn_booster_info.setOnTouchListener(l_booster_info);
        this.btn_fuel_up.setOnTouchListener(l_fuel_up);
        this.btn_fuel_reset.setOnTouchListener(l_fuel_reset);
        this.btn_fuel_info.setOnTouchListener(l_fuel_info);
        this.btn_flap_up.setOnTouchListener(l_flap_up);
        this.btn_flap_reset.setOnTouchListener(l_flap_reset);
        this.btn_flap_info.setOnTouchListener(l_flap_info);
        this.btn_ok.setOnTouchListener(l_ok);
		this.btn_cancel.setOnTouchListener(l_cancel);
	}
	
	/**
	 * Fills every text view once from the values that setPlaneInfo prepares; later changes are
	 * written by the listeners.
	 */
	private void initData() {

		// The selected plane index is read once here; setPlaneInfo and the OK listener read
		// InterData.sPlane again themselves.
		final int sPlane = InterData.sPlane;
		
		// 비행기 정보 설정
		setPlaneInfo(sPlane);
		
		// text  설정
		txt_title.setText("Upgrade" + "  " +  txtTitle);
		txt_weight.setText(getString(R.string.txt_weight) + " : " + txtW);
		txt_balance.setText(getString(R.string.txt_balance) + " : " + txtB);
		txt_airresist.setText(getString(R.string.txt_windresist) + " : " + txtA);
        txt_booster.setText(getString(R.string.txt_booster) + " : " + txtBL);
        txt_fuel.setText(getString(R.string.txt_fuel) + " : " + txtFL);
        txt_flap.setText(getString(R.string.txt_flap) + " : " + txtPL);
        // Only the user's coin balance is written here; txt_needstar is first set by a listener
        // after a change is staged.
        txt_total.setText(" / " + DataUser.UserCoin);
	}
	
	/**
	 * Loads the plane's base stats, converts the saved weight and air-resistance levels into
	 * offsets with InterFunc, builds every display string and snapshots the saved levels into the
	 * Def fields. It only fills fields; initData copies the strings into the views.
	 */
	public void setPlaneInfo(int whatPlane) {
		
		Dataplane.setPlane(whatPlane);
		String tmpWpm = "";
		String tmpApm = "";

		// 무게값 만들기
		float tmpWeight = InterFunc.getWeightFloat(DataUser.up_WeightLv[whatPlane], Dataplane.pPlaneUpWeight);
		// The resistance offset is scaled by the same pPlaneUpWeight factor that is passed for
		// weight.
		float tmpResist = InterFunc.getResistFloat(DataUser.up_ResistLv[whatPlane], Dataplane.pPlaneUpWeight);
		
		// A "+" is prefixed only for zero or positive offsets, because a negative float already
		// prints its own minus sign.
		if(tmpWeight < 0){
			tmpWpm = "";				
		}else{
			tmpWpm = "+";
		}
		if(tmpResist < 0){
			tmpApm = "";				
		}else{
			tmpApm = "+";
		}
		
		// 제목

		txtTitle = Dataplane.pTitle;
		
		// 무게 
		float tmp = Dataplane.pWeight + tmpWeight;
		// Reads the level through InterData.sPlane rather than whatPlane; initData passes sPlane,
		// so both name the same plane there.
		iWeightDef = DataUser.up_WeightLv[InterData.sPlane];
		// The level shown is the stored level minus 4, so stored levels 0 to 8 appear as -4 to 4
		// Lv; for example pWeight 5.0, offset -0.5 and stored level 3 give "4.5 g (-0.5) (-1 Lv)".
		txtW = String.format("%.1f",tmp) + " g"+" ("+ tmpWpm + tmpWeight + ")" + " (" + (iWeightDef-4) + " Lv)";
		// 밸런스
		txtB = InterFunc.getBalanceStr(Dataplane.pBalance+InterFunc.getBalanceInt(DataUser.up_BalanceLv[InterData.sPlane]));
		// The balance snapshot is the base pBalance; the balance listeners add the saved upgrade
		// separately through getBalanceInt.
		iBalanceDef = Dataplane.pBalance;
		// 공기저항
		tmp = Dataplane.pResist + tmpResist;
		// Air resistance uses the same level scale as weight, shown as stored level minus 4.
		iWindDef = DataUser.up_ResistLv[whatPlane];
		// Both the total and the offset are printed with "%.1f", so an offset of 0.25 shows as 0.3
		// or 0.2 depending on float rounding.
		txtA = String.format("%.1f",tmp) + " AR"+" ("+ tmpApm + String.format("%.1f",tmpResist) + ")" + " (" + (iWindDef-4) + " Lv)";
		// 부스터
        iBoosterDef = DataUser.up_BoosterLv[whatPlane];
		// Booster, fuel and flap levels are plain integers: the total is base plus saved upgrade
		// and the bracket shows only the upgrade part, so base 2 with saved 3 gives "5 Lv (+3
		// Lv)".
		txtBL =  Integer.toString(Dataplane.pBooster + iBoosterDef) + " Lv" + " (+" +  (iBoosterDef) + " Lv)";
        // 연료
        iFuelDef = DataUser.up_FuelLv[whatPlane];
        txtFL =  Integer.toString(Dataplane.pFuel + iFuelDef) + " Lv" + " (+" +  (iFuelDef) + " Lv)";
        // 날개
        iFlapDef = DataUser.up_FlapLv[whatPlane];
        txtPL =  Integer.toString(Dataplane.pFlap + iFlapDef) + " Lv" + " (+" +  (iFlapDef) + " Lv)";
		
	}
	
    ////////////////////////////////////////////////////////////////////
	// 화면 밖 클릭시 종료
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		
		// Hit rectangle of the window's decor view in its parent's coordinates, compared with the
		// event's coordinates below.
		Rect dialogBounds = new Rect();
		getWindow().getDecorView().getHitRect(dialogBounds);
		
		// A touch outside that rectangle is swallowed: returning false without calling super
		// delivers it to no view, and this method does not finish the activity.
		if (!dialogBounds.contains((int) ev.getX(), (int) ev.getY())) {
			return false;
		}
		
		return super.dispatchTouchEvent(ev);
	}
	// 리스너
	@Override    
	public boolean onKeyDown(int keyCode, KeyEvent event) {    
		
		// Back closes the dialog at once; pending deltas live only in this instance's fields, so
		// they are dropped without touching DataUser or preferences.
		switch (keyCode)
		{            
			case KeyEvent.KEYCODE_BACK:                
				this.finish();                
				// Returning false reports the key as not handled, but finish() has already been
				// requested by then.
				return false;            
		}        
		return super.onKeyDown(keyCode, event);    
	}
	// 버튼 터치 상태 체크
	OnTouchListener l_ok = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// ACTION_DOWN only plays the press sound; all purchase work happens on ACTION_UP, once
			// per gesture.
			switch(event.getAction()){
		        case MotionEvent.ACTION_DOWN :	 // 누른다
		        {
		        	playbtnDown();
		            break;
		        }    
		        case MotionEvent.ACTION_MOVE :	 // 움직인다
		    	{
		            break;
		        }   
		        case MotionEvent.ACTION_UP :	 // 놓는다
		    	{
		    		// A total above the coin balance is refused with the negative sound, changing
		    		// nothing and leaving the dialog open. A total of 0 passes whenever UserCoin
		    		// is not negative, so OK with nothing staged still rewrites the preferences
		    		// and closes.
		    		if( DataUser.UserCoin < iTotalNeedStar ){
		    			NegativeClick();
					}else{
						//돈 차감
						DataUser.UserCoin = DataUser.UserCoin - iTotalNeedStar;
						// string 저장 값 만들 변수
						SharedPreferences pref = getSharedPreferences(InterValue.PREF_NAME, 0);
				    	// Mode 0 is Context.MODE_PRIVATE; every put below is held in this editor
				    	// until commit writes them together.
				    	SharedPreferences.Editor editor = pref.edit();
				    	
				    	// The reduced coin balance is stored alongside the upgrade strings in the
				    	// same commit.
				    	editor.putInt("USER_COIN", DataUser.UserCoin);
				    	
				    	String tmpDataWeight = "";
				    	String tmpDataBalance = "";
				    	String tmpDataResist = "";
				    	String tmpDataBooster = "";
				    	String tmpDataFuel = "";
				    	String tmpDataFlap = "";
				    	
			    		// 업그레이드 값 저장
				    	if( iBalance < 0 ){
				    		// A negative balance delta is turned into a plus-10 form, so -1
				    		// becomes 9 and -3 becomes 7; a result still outside 0 to 9 shows the
				    		// error toast and the negative sound.
				    		iBalance = iBalance + 10;
				    		if( iBalance >= 10 || iBalance < 0 ){
				    			// 오류 메시지를 띄운다.
				    			Toast.makeText(popUpgrade.this, "Error ! - " + iBalance, Toast.LENGTH_LONG).show();	 
				    			NegativeClick();
				    		}
				    		// The stored balance is rebuilt as its getBalanceInt value plus the
				    		// pending change, taken back out of the plus-10 form.
				    		DataUser.up_BalanceLv[InterData.sPlane] = InterFunc.getBalanceInt(InterFunc.getBalanceInt(DataUser.up_BalanceLv[InterData.sPlane]) + iBalance);
				    	}else{
				    		// For a zero or positive delta, the saved value is converted with
				    		// getBalanceInt and the delta added to it directly.
				    		DataUser.up_BalanceLv[InterData.sPlane] = InterFunc.getBalanceInt(DataUser.up_BalanceLv[InterData.sPlane]) + iBalance;
				    	}
				    	// The test reduces to getBalanceInt of the new value being 0; in that case
				    	// the stored balance is set to exactly 0.
				    	if( InterFunc.getBalanceInt(DataUser.up_BalanceLv[InterData.sPlane])+Dataplane.pBalance == Dataplane.pBalance){
				    		DataUser.up_BalanceLv[InterData.sPlane] = 0;
				    	}
				    	
			    		// The other five stats are plain sums of saved level and pending delta, so
			    		// weight level 4 with delta -2 becomes 2; the listeners have already kept
			    		// each sum within its bounds.
			    		DataUser.up_WeightLv[InterData.sPlane] = DataUser.up_WeightLv[InterData.sPlane] + iWeight;
			    		DataUser.up_ResistLv[InterData.sPlane] = DataUser.up_ResistLv[InterData.sPlane] + iWind;
                        DataUser.up_BoosterLv[InterData.sPlane] = DataUser.up_BoosterLv[InterData.sPlane] + iBooster;
                        DataUser.up_FuelLv[InterData.sPlane] = DataUser.up_FuelLv[InterData.sPlane] + iFuel;
                        DataUser.up_FlapLv[InterData.sPlane] = DataUser.up_FlapLv[InterData.sPlane] + iFlap;
				    	// Holds one plane's balance value after the sign shift applied in the loop
				    	// below.
				    	int tmp = 0;
				    	
				    	// Each array is serialized by concatenating every plane's value in index
				    	// order with no separator, so position in the string identifies the plane;
				    	// levels set through these listeners stay within 0 to 8 for weight and
				    	// resistance and at most 9 for booster, fuel and flap, one digit each.
				    	for(int i = 0; i < InterData.PLANE_COUNT; i++) {
				    		
				    		tmpDataWeight += Integer.toString(DataUser.up_WeightLv[i]);
					    	
				    		// Negative balances are written in the plus-10 form, so -2 is written
				    		// as 8 and the string carries no minus sign.
				    		if( DataUser.up_BalanceLv[i] < 0 ){
                                tmp = DataUser.up_BalanceLv[i] + 10;
                            }else{
				    			tmp = DataUser.up_BalanceLv[i];
				    		}
				    		tmpDataBalance += Integer.toString(tmp);
				    		tmpDataResist += Integer.toString(DataUser.up_ResistLv[i]);
				    		tmpDataBooster += Integer.toString(DataUser.up_BoosterLv[i]);
				    		tmpDataFuel += Integer.toString(DataUser.up_FuelLv[i]);
				    		tmpDataFlap += Integer.toString(DataUser.up_FlapLv[i]);
					    }
				    	
				    	editor.putString("USER_UP_WEIGHT", tmpDataWeight);
				    	editor.putString("USER_UP_BALANCE", tmpDataBalance);
				    	editor.putString("USER_UP_RESIST", tmpDataResist);
				    	editor.putString("USER_UP_BOOSTER", tmpDataBooster);
				    	editor.putString("USER_UP_FUEL", tmpDataFuel);
				    	editor.putString("USER_UP_FLAP", tmpDataFlap);
				    	// commit() writes synchronously, so the preferences are stored before the
				    	// flag is set and the dialog closes.
				    	editor.commit();
				    	
						// Raised only after a successful purchase, so a cancel or back press
						// leaves this shared flag as it was.
						InterValue.bRefleshSelplane = true;

				    	// The purchase sound starts before finish(); it plays on the shared static
				    	// player, which this activity does not release when it closes.
				    	UpgradeClick();
						finish();
					}
		            break;
		        }
		        case MotionEvent.ACTION_CANCEL : // 취소
		    	{
		            break;
		        }  
			}		
			// Returning false lets the Button's own touch handling run; since the Button consumes
			// ACTION_DOWN, the rest of the gesture, ACTION_UP included, still reaches this
			// listener.
			return false;
		}
	};
	
	OnTouchListener l_cancel = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
		        case MotionEvent.ACTION_DOWN :	 // 누른다
		        {
		        	playbtnDown();
		            break;
		        }    
		        case MotionEvent.ACTION_MOVE :	 // 움직인다
		    	{
		            break;
		        }   
		        case MotionEvent.ACTION_UP :	 // 놓는다
		    	{
		    		// Cancel finishes without reading any pending field, so staged changes and
		    		// their costs are dropped.
		    		playbtnClick();
					finish();
		            break;
		        }
		        case MotionEvent.ACTION_CANCEL : // 취소
		    	{
		            break;
		        }  
			}		
			return false;
		}
	};

	// weight
	OnTouchListener l_weight_up = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
		        case MotionEvent.ACTION_DOWN :	 // 누른다
		        {
		            break;
		        }    
		        case MotionEvent.ACTION_MOVE :	 // 움직인다
		    	{
		            break;
		        }   
		        case MotionEvent.ACTION_UP :	 // 놓는다
		    	{
		    		playbtnDown();
	    			// The delta is raised first and rolled back if the new level would reach 9, so
	    			// saved level plus delta stays at most 8, shown as 4 Lv.
	    			iWeight ++;
	    			int tmpNowlv = DataUser.up_WeightLv[InterData.sPlane]+iWeight; 
	    			
	    			if( tmpNowlv >= 9 ){
	    				iWeight --;
		    		}else{
		    			// The cost reduces to priceWeight × pPlaneUpWeight × |iWeight|; for
		    			// example 2 pending steps with pPlaneUpWeight 1 give 22 × 1 × 2 = 44.
		    			iWeightNeedStar = (int)(priceWeight*Dataplane.pPlaneUpWeight*Math.abs(iWeightDef+iWeight-iWeightDef));
		    			String tmpWpm = "";
		    			float tmpWeight = InterFunc.getWeightFloat(tmpNowlv, Dataplane.pPlaneUpWeight);
	    				
	    				if(tmpWeight < 0){
        					tmpWpm = "";				
        				}else{
        					tmpWpm = "+";
        				}
	        			float tmp = Dataplane.pWeight + tmpWeight;
	    				
	    				// Same layout as setPlaneInfo builds, but from the staged level: the
	    				// offset comes from getWeightFloat of that level and the level is shown as
	    				// staged level minus 4.
	    				txtW = String.format("%.1f",tmp) + " g"+" ("+ tmpWpm + String.format("%.1f",tmpWeight) + ")" + " (" + (tmpNowlv-4) + " Lv)";
	    				txt_weight.setText(getString(R.string.txt_weight) + " : " + txtW);
	    				
	    				// The total is rebuilt from all six per-stat costs, so changing one stat
	    				// keeps the costs staged for the others.
	    				iTotalNeedStar = iWeightNeedStar + iBalanceNeedStar + iWindNeedStar + iBoosterNeedStar + iFuelNeedStar + iFlapNeedStar;
	    				txt_needstar.setText(Integer.toString(iTotalNeedStar));	
						// Yellow marks a stat with a pending change; the condition reduces to
						// iWeight != 0, so the line turns white again once the delta is back at 0.
						if( iWeightDef - (iWeightDef+iWeight) != 0){
							txt_weight.setTextColor(Color.rgb(255,225,0));
						}else{
							txt_weight.setTextColor(Color.rgb(255,255,255));
						}
		    		}
		            break;
		        }
		        case MotionEvent.ACTION_CANCEL : // 취소
		    	{
		            break;
		        }  
			}		
			return false;
		}
	};
	OnTouchListener l_weight_down = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
		        case MotionEvent.ACTION_DOWN :	 // 누른다
		        {
		            break;
		        }    
		        case MotionEvent.ACTION_MOVE :	 // 움직인다
		    	{
		            break;
		        }   
		        case MotionEvent.ACTION_UP :	 // 놓는다
		    	{
		    		playbtnDown();
	    			iWeight --;
	    			int tmpNowlv = DataUser.up_WeightLv[InterData.sPlane]+iWeight; 
	    			
	    			// Lowering stops at level 0: a step that would reach -1 is undone, so the
	    			// weight level shown bottoms out at -4 Lv.
	    			if( tmpNowlv <= -1 ){
		    			iWeight ++;
		    		}else{
		    			// Lowering uses a factor of 10 in place of priceWeight, times
		    			// pPlaneUpWeight and |iWeight|; one step down with pPlaneUpWeight 1 costs
		    			// 10.
		    			iWeightNeedStar = (int)(10*Dataplane.pPlaneUpWeight*Math.abs(iWeightDef+iWeight-iWeightDef));
	        			String tmpWpm = "";
	        			float tmpWeight = InterFunc.getWeightFloat(tmpNowlv, Dataplane.pPlaneUpWeight);
	    				
	    				if(tmpWeight < 0){
        					tmpWpm = "";				
        				}else{
        					tmpWpm = "+";
        				}
	        			float tmp = Dataplane.pWeight + tmpWeight;
	    				
	    				txtW = String.format("%.1f",tmp) + " g"+" ("+ tmpWpm + String.format("%.1f",tmpWeight) + ")" + " (" + (tmpNowlv-4) + " Lv)";
	    				txt_weight.setText(getString(R.string.txt_weight) + " : " + txtW);
						
	    				iTotalNeedStar = iWeightNeedStar + iBalanceNeedStar + iWindNeedStar + iBoosterNeedStar + iFuelNeedStar + iFlapNeedStar;
	    				txt_needstar.setText(Integer.toString(iTotalNeedStar));	
						if( iWeightDef - (iWeightDef+iWeight) != 0){
							txt_weight.setTextColor(Color.rgb(255,225,0));
						}else{
							txt_weight.setTextColor(Color.rgb(255,255,255));
						}
		    		}
		            break;
		        }
		        case MotionEvent.ACTION_CANCEL : // 취소
		    	{
		            break;
		        }  
			}		
			return false;
		}
	};
	OnTouchListener l_weight_info = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
		        case MotionEvent.ACTION_DOWN :	 // 누른다
		        {
		            break;
		        }    
		        case MotionEvent.ACTION_MOVE :	 // 움직인다
		    	{
		            break;
		        }   
		        case MotionEvent.ACTION_UP :	 // 놓는다
		    	{
		    		playbtnDown();
		    		// Info buttons only show a long toast with the stat's help string; they change
		    		// no staged value.
		    		Toast.makeText(popUpgrade.this, getString(R.string.info_weight), Toast.LENGTH_LONG).show();
		            break;
		        }
		        case MotionEvent.ACTION_CANCEL : // 취소
		    	{
		            break;
		        }  
			}		
			return false;
		}
	};
	// balance
	OnTouchListener l_balance_up = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
		        case MotionEvent.ACTION_DOWN :	 // 누른다
		        {
		            break;
		        }    
		        case MotionEvent.ACTION_MOVE :	 // 움직인다
		    	{
		            break;
		        }   
		        case MotionEvent.ACTION_UP :	 // 놓는다
		    	{
		    		playbtnDown();
	    			iBalance ++;
	    			// The staged balance level is the saved level through getBalanceInt, plus the
	    			// pending delta, plus the base pBalance; raising is allowed only while this
	    			// stays below 5, so the top level is 4.
	    			int tmpNowlv = InterFunc.getBalanceInt(DataUser.up_BalanceLv[InterData.sPlane])+ iBalance + Dataplane.pBalance;
	    			if( tmpNowlv >= 5 ){
	    				iBalance --;
		    		}else{
		    			iBalanceNeedStar = (int)(priceBalance*Dataplane.pPlaneUpWeight*Math.abs(iBalanceDef+iBalance-iBalanceDef));
	    				// getBalanceStr turns the staged level into the displayed text, the same
	    				// helper setPlaneInfo uses for the initial line.
	    				txtB = InterFunc.getBalanceStr(tmpNowlv);
	    				txt_balance.setText(getString(R.string.txt_balance) + " : " + txtB);

	    				iTotalNeedStar = iWeightNeedStar + iBalanceNeedStar + iWindNeedStar + iBoosterNeedStar + iFuelNeedStar + iFlapNeedStar;
	    				txt_needstar.setText(Integer.toString(iTotalNeedStar));	
						// The condition reduces to iBalance != 0, as with weight.
						if( iBalanceDef - (iBalanceDef+iBalance) != 0){
							txt_balance.setTextColor(Color.rgb(255,225,0));
						}else{
							txt_balance.setTextColor(Color.rgb(255,255,255));
						}
		    		}
		            break;
		        }
		        case MotionEvent.ACTION_CANCEL : // 취소
		    	{
		            break;
		        }  
			}		
			return false;
		}
	};
	OnTouchListener l_balance_down = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
		        case MotionEvent.ACTION_DOWN :	 // 누른다
		        {
		            break;
		        }    
		        case MotionEvent.ACTION_MOVE :	 // 움직인다
		    	{
		            break;
		        }   
		        case MotionEvent.ACTION_UP :	 // 놓는다
		    	{
		    		playbtnDown();
	    			iBalance --;
		    		int tmpNowlv = InterFunc.getBalanceInt(DataUser.up_BalanceLv[InterData.sPlane])+ iBalance + Dataplane.pBalance;
		    		
		    		System.out.println("devlog aaaaaaaaaaaaaaaa - " + tmpNowlv + " / " + InterFunc.getBalanceInt(DataUser.up_BalanceLv[InterData.sPlane]));
		    		
	    			// Lowering stops at 0, so the staged balance level stays within 0 to 4.
	    			if( tmpNowlv <= -1 ){
		    			iBalance ++;
		    		}else{
		    			// Lowering balance uses a factor of 10 in place of priceBalance, times
		    			// pPlaneUpWeight and |iBalance|.
		    			iBalanceNeedStar = (int)(10*Dataplane.pPlaneUpWeight*Math.abs(iBalanceDef+iBalance-iBalanceDef));
	    				txtB = InterFunc.getBalanceStr(tmpNowlv);
	    				txt_balance.setText(getString(R.string.txt_balance) + " : " + txtB);

	    				iTotalNeedStar = iWeightNeedStar + iBalanceNeedStar + iWindNeedStar + iBoosterNeedStar + iFuelNeedStar + iFlapNeedStar;
	    				txt_needstar.setText(Integer.toString(iTotalNeedStar));	
						if( iBalanceDef - (iBalanceDef+iBalance) != 0){
							txt_balance.setTextColor(Color.rgb(255,225,0));
						}else{
							txt_balance.setTextColor(Color.rgb(255,255,255));
						}
		    		}
		            break;
		        }
		        case MotionEvent.ACTION_CANCEL : // 취소
		    	{
		            break;
		        }  
			}		
			return false;
		}
	};
	OnTouchListener l_balance_info = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
		        case MotionEvent.ACTION_DOWN :	 // 누른다
		        {
		            break;
		        }    
		        case MotionEvent.ACTION_MOVE :	 // 움직인다
		    	{
		            break;
		        }   
		        case MotionEvent.ACTION_UP :	 // 놓는다
		    	{
		    		playbtnDown();
		    		Toast.makeText(popUpgrade.this, getString(R.string.info_balance), Toast.LENGTH_LONG).show();
		            break;
		        }
		        case MotionEvent.ACTION_CANCEL : // 취소
		    	{
		            break;
		        }  
			}		
			return false;
		}
	};
	// AirResist
	OnTouchListener l_wind_up = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
		        case MotionEvent.ACTION_DOWN :	 // 누른다
		        {
		            break;
		        }    
		        case MotionEvent.ACTION_MOVE :	 // 움직인다
		    	{
		            break;
		        }   
		        case MotionEvent.ACTION_UP :	 // 놓는다
		    	{
		    		playbtnDown();
	    			iWind ++;	
	    			int tmpNowlv = DataUser.up_ResistLv[InterData.sPlane]+iWind; 
	    			
	    			// Air resistance shares the weight bounds: levels 0 to 8, shown as -4 to 4 Lv.
	    			if( tmpNowlv >= 9 ){
	    				iWind --;
		    		}else{
		    			// Cost is priceWind × pPlaneUpWeight × |iWind|, so 3 steps with
		    			// pPlaneUpWeight 1 cost 54.
		    			iWindNeedStar = (int)(priceWind*Dataplane.pPlaneUpWeight*Math.abs(iWindDef+iWind-iWindDef));
	        			String tmpApm = "";
	        			float tmpAir = InterFunc.getResistFloat(tmpNowlv, Dataplane.pPlaneUpWeight);
	    				
	    				if(tmpAir < 0){
        					tmpApm = "";				
        				}else{
        					tmpApm = "+";
        				}
	        			float tmp = Dataplane.pResist + tmpAir;
	    				
	    				txtA = String.format("%.1f",tmp) + " AR"+" ("+ tmpApm + String.format("%.1f",tmpAir) + ")" + " (" + (tmpNowlv-4) + " Lv)";
	    				txt_airresist.setText(getString(R.string.txt_windresist) + " : " + txtA);
						
	    				iTotalNeedStar = iWeightNeedStar + iBalanceNeedStar + iWindNeedStar + iBoosterNeedStar + iFuelNeedStar + iFlapNeedStar;
	    				txt_needstar.setText(Integer.toString(iTotalNeedStar));	
						if( iWindDef - (iWindDef+iWind) != 0){
							txt_airresist.setTextColor(Color.rgb(255,225,0));
						}else{
							txt_airresist.setTextColor(Color.rgb(255,255,255));
						}
		    		}
		            break;
		        }
		        case MotionEvent.ACTION_CANCEL : // 취소
		    	{
		            break;
		        }  
			}		
			return false;
		}
	};
	OnTouchListener l_wind_down = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
		        case MotionEvent.ACTION_DOWN :	 // 누른다
		        {
		            break;
		        }    
		        case MotionEvent.ACTION_MOVE :	 // 움직인다
		    	{
		            break;
		        }   
		        case MotionEvent.ACTION_UP :	 // 놓는다
		    	{
		    		playbtnDown();
	    			iWind --;
	    			int tmpNowlv = DataUser.up_ResistLv[InterData.sPlane]+iWind; 
	    			
	    			// A step that would take the resistance level to -1 is undone, keeping the
	    			// minimum at 0.
	    			if( tmpNowlv <= -1 ){
		    			iWind ++;
	    			}else{
		    			// Lowering resistance uses a factor of 9 in place of priceWind.
		    			iWindNeedStar = (int)(9*Dataplane.pPlaneUpWeight*Math.abs(iWindDef+iWind-iWindDef));
	        			String tmpApm = "";
	        			float tmpAir = InterFunc.getResistFloat(tmpNowlv, Dataplane.pPlaneUpWeight);
	    				
	    				if(tmpAir < 0){
        					tmpApm = "";				
        				}else{
        					tmpApm = "+";
        				}
	        			float tmp = Dataplane.pResist + tmpAir;
	    				
	    				txtA = String.format("%.1f",tmp) + " AR"+" ("+ tmpApm + String.format("%.1f",tmpAir) + ")" + " (" + (tmpNowlv-4) + " Lv)";
	    				txt_airresist.setText(getString(R.string.txt_windresist) + " : " + txtA);
						
	    				iTotalNeedStar = iWeightNeedStar + iBalanceNeedStar + iWindNeedStar + iBoosterNeedStar + iFuelNeedStar + iFlapNeedStar;
	    				txt_needstar.setText(Integer.toString(iTotalNeedStar));	
						if( iWindDef - (iWindDef+iWind) != 0){
							txt_airresist.setTextColor(Color.rgb(255,225,0));
						}else{
							txt_airresist.setTextColor(Color.rgb(255,255,255));
						}
		    		}
		            break;
		        }
		        case MotionEvent.ACTION_CANCEL : // 취소
		    	{
		            break;
		        }  
			}		
			return false;
		}
	};
	OnTouchListener l_wind_info = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
		        case MotionEvent.ACTION_DOWN :	 // 누른다
		        {
		            break;
		        }    
		        case MotionEvent.ACTION_MOVE :	 // 움직인다
		    	{
		            break;
		        }   
		        case MotionEvent.ACTION_UP :	 // 놓는다
		    	{
		    		playbtnDown();
		    		Toast.makeText(popUpgrade.this, getString(R.string.info_windresist), Toast.LENGTH_LONG).show();
		            break;
		        }
		        case MotionEvent.ACTION_CANCEL : // 취소
		    	{
		            break;
		        }  
			}		
			return false;
		}
	};
    // Booster
    OnTouchListener l_booster_up = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
		        case MotionEvent.ACTION_DOWN :	 // 누른다
		        {
		            break;
		        }    
		        case MotionEvent.ACTION_MOVE :	 // 움직인다
		    	{
		            break;
		        }   
		        case MotionEvent.ACTION_UP :	 // 놓는다
		    	{
		    		playbtnDown();
		    		// Checked before incrementing, so saved plus pending booster level can reach 9
		    		// but not 10; booster has no lower button, only a reset back to the saved
		    		// level.
		    		if(iBooster+iBoosterDef <9 ){
		    			iBooster ++;	
		    			// Cost is linear in pending steps: 3 steps with pPlaneUpWeight 1 give 3 ×
		    			// 20 = 60.
		    			iBoosterNeedStar = (int)(iBooster*priceBooster*Dataplane.pPlaneUpWeight);
	    				iTotalNeedStar = iWeightNeedStar + iBalanceNeedStar + iWindNeedStar + iBoosterNeedStar + iFuelNeedStar + iFlapNeedStar;
	    				txt_needstar.setText(Integer.toString(iTotalNeedStar));	
						// The total level adds base, saved and pending, while the bracket shows
						// saved plus pending; base 2, saved 3 and 1 pending give "6 Lv (+4 Lv)".
						txtBL =  getString(R.string.txt_booster) + " : " + Integer.toString(Dataplane.pBooster + iBooster + iBoosterDef) + " Lv" + " (+" +  (iBooster+iBoosterDef) + " Lv)";
						// iBooster is at least 1 after the increment above, so this test always
						// takes the yellow branch here.
						if( iBoosterDef+iBooster == iBoosterDef){
							txt_booster.setTextColor(Color.rgb(255,255,255));
						}else{
							txt_booster.setTextColor(Color.rgb(255,225,0));
						}
						txt_booster.setText(txtBL);
		    		}	
		            break;
		        }
		        case MotionEvent.ACTION_CANCEL : // 취소
		    	{
		            break;
		        }  
			}		
			return false;
		}
	};
    
    OnTouchListener l_booster_reset = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
		        case MotionEvent.ACTION_DOWN :	 // 누른다
		        {
		            break;
		        }    
		        case MotionEvent.ACTION_MOVE :	 // 움직인다
		    	{
		            break;
		        }   
		        case MotionEvent.ACTION_UP :	 // 놓는다
		    	{
		    		playbtnDown();
		    		// Reset drops only the pending booster steps and their cost; the saved level
		    		// in DataUser is untouched.
		    		iBooster = 0;	
	    			iBoosterNeedStar = 0;
    				iTotalNeedStar = iWeightNeedStar + iBalanceNeedStar + iWindNeedStar + iBoosterNeedStar + iFuelNeedStar + iFlapNeedStar;
    				txt_needstar.setText(Integer.toString(iTotalNeedStar));	
					txtBL =  getString(R.string.txt_booster) + " : " + Integer.toString(Dataplane.pBooster + iBoosterDef) + " Lv" + " (+" +  (iBoosterDef+iBooster) + " Lv)";
					txt_booster.setTextColor(Color.rgb(255,255,255));
					txt_booster.setText(txtBL);
	    			break;
		        }
		        case MotionEvent.ACTION_CANCEL : // 취소
		    	{
		            break;
		        }  
			}		
			return false;
		}
	};
    
    OnTouchListener l_booster_info = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
                case MotionEvent.ACTION_DOWN :	 // 누른다
                {
                    break;
                }
                case MotionEvent.ACTION_MOVE :	 // 움직인다
            {
                break;
            }
                case MotionEvent.ACTION_UP :	 // 놓는다
            {
                // Shows the booster help text; like the other info buttons it changes no staged
                // value.
                Toast.makeText(popUpgrade.this, getString(R.string.info_booster), Toast.LENGTH_LONG).show();
                playbtnDown();
                break;
            }
                case MotionEvent.ACTION_CANCEL : // 취소
            {
                break;
            }
			}		
			return false;
		}
	};
    
    // fuel
    OnTouchListener l_fuel_up = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN :	 // 누른다
                {
                    break;
                }
                    case MotionEvent.ACTION_MOVE :	 // 움직인다
                {
                    break;
                }
                    case MotionEvent.ACTION_UP :	 // 놓는다
                {
                    playbtnDown();
                    // Fuel follows the booster rules: at most 9 in total, no lower button, cost
                    // iFuel × priceFuel × pPlaneUpWeight, so 2 steps at factor 1 cost 40.
                    if(iFuel+iFuelDef <9 ){
                        // 연료
                        iFuel ++;
                        iFuelNeedStar = (int)(iFuel*priceFuel*Dataplane.pPlaneUpWeight);
                        iTotalNeedStar = iWeightNeedStar + iBalanceNeedStar + iWindNeedStar + iBoosterNeedStar + iFuelNeedStar + iFlapNeedStar;
                        txt_needstar.setText(Integer.toString(iTotalNeedStar));
                        txtFL =  getString(R.string.txt_fuel) + " : " + Integer.toString(Dataplane.pFuel + iFuel+ iFuelDef) + " Lv" + " (+" +  (iFuelDef+iFuel) + " Lv)";
                        if( iFuelDef+iFuel == iFuelDef){
                            txt_fuel.setTextColor(Color.rgb(255,255,255));
                        }else{
                            txt_fuel.setTextColor(Color.rgb(255,225,0));
                        }
                        txt_fuel.setText(txtFL);
                    }
                    break;
                }
                    case MotionEvent.ACTION_CANCEL : // 취소
                {
                    break;
                }
			}		
			return false;
		}
	};
    
    OnTouchListener l_fuel_reset = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
		        case MotionEvent.ACTION_DOWN :	 // 누른다
		        {
		            break;
		        }   
		        case MotionEvent.ACTION_MOVE :	 // 움직인다
		    	{
		            break;
		        }   
		        case MotionEvent.ACTION_UP :	 // 놓는다
		    	{
                    // 연료
                    iFuel = 0;
                    // Reset returns fuel to its saved level and removes only fuel's cost from the
                    // total.
                    iFuelNeedStar = 0;
	    			iTotalNeedStar = iWeightNeedStar + iBalanceNeedStar + iWindNeedStar + iBoosterNeedStar + iFuelNeedStar + iFlapNeedStar;
	    			txt_needstar.setText(Integer.toString(iTotalNeedStar));	
	    			txt_fuel.setTextColor(Color.rgb(255,255,255));
                    txtFL =  getString(R.string.txt_fuel) + " : " + Integer.toString(Dataplane.pFuel+iFuelDef) + " Lv" + " (+" +  (iFuelDef+iFuel) + " Lv)";
                    txt_fuel.setText(txtFL);
		    		playbtnDown();
		            break;
		        }
		        case MotionEvent.ACTION_CANCEL : // 취소
		    	{
		            break;
		        }  
			}		
			return false;
		}
	};
    
    OnTouchListener l_fuel_info = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
		        case MotionEvent.ACTION_DOWN :	 // 누른다
		        {
		            break;
		        }    
		        case MotionEvent.ACTION_MOVE :	 // 움직인다
		    	{
		            break;
		        }   
		        case MotionEvent.ACTION_UP :	 // 놓는다
		    	{
		    		playbtnDown();
		    		Toast.makeText(popUpgrade.this, getString(R.string.info_fuel), Toast.LENGTH_LONG).show();
		            break;
		        }
		        case MotionEvent.ACTION_CANCEL : // 취소
		    	{
		            break;
		        }  
			}		
			return false;
		}
	};

    // flap
    OnTouchListener l_flap_up = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
		        case MotionEvent.ACTION_DOWN :	 // 누른다
		        {
		            break;
		        }    
		        case MotionEvent.ACTION_MOVE :	 // 움직인다
		    	{
		            break;
		        }   
		        case MotionEvent.ACTION_UP :	 // 놓는다
		    	{
		    		playbtnDown();
		    		// 날개
		    		if(iFlap+iFlapDef <9 ){
                        iFlap ++;
                        // Flap uses the same scheme with priceFlap 17 and the same cap of 9; 2
                        // pending steps at factor 1 cost 34.
                        iFlapNeedStar = (int)(iFlap*priceFlap*Dataplane.pPlaneUpWeight);
                        iTotalNeedStar = iWeightNeedStar + iBalanceNeedStar + iWindNeedStar + iBoosterNeedStar + iFuelNeedStar + iFlapNeedStar;
                        txt_needstar.setText(Integer.toString(iTotalNeedStar));
                        txtPL =  getString(R.string.txt_flap) + " : " + Integer.toString(Dataplane.pFlap + iFlap+ iFlapDef) + " Lv" + " (+" +  (iFlapDef+iFlap) + " Lv)";
                        if( iFlapDef+iFlap == iFlapDef){
                            txt_flap.setTextColor(Color.rgb(255,255,255));
                        }else{
                            txt_flap.setTextColor(Color.rgb(255,225,0));
                        }
                        txt_flap.setText(txtPL);
					}
		            break;
		        }
		        case MotionEvent.ACTION_CANCEL : // 취소
		    	{
		            break;
		        }  
			}		
			return false;
		}
	};
    
    OnTouchListener l_flap_reset = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
		        case MotionEvent.ACTION_DOWN :	 // 누른다
		        {
		            break;
		        }    
		        case MotionEvent.ACTION_MOVE :	 // 움직인다
		    	{
		            break;
		        }
		        case MotionEvent.ACTION_UP :	 // 놓는다
		    	{
                    // Same as the fuel reset, applied to flap.
                    iFlap = 0;
                    iFlapNeedStar = 0;
	    			iTotalNeedStar = iWeightNeedStar + iBalanceNeedStar + iWindNeedStar + iBoosterNeedStar + iFuelNeedStar + iFlapNeedStar;
	    			txt_needstar.setText(Integer.toString(iTotalNeedStar));	
	    			txt_flap.setTextColor(Color.rgb(255,255,255));
                    txtPL =  getString(R.string.txt_flap) + " : " + Integer.toString(Dataplane.pFlap+iFlapDef) + " Lv" + " (+" +  (iFlapDef+iFlap) + " Lv)";
                    txt_flap.setText(txtPL);
		    		playbtnDown();
		            break;
		        }
		        case MotionEvent.ACTION_CANCEL : // 취소
		    	{
		            break;
		        }  
			}		
			return false;
		}
	};
    
    OnTouchListener l_flap_info = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
		        case MotionEvent.ACTION_DOWN :	 // 누른다
		        {
		            break;
		        }    
		        case MotionEvent.ACTION_MOVE :	 // 움직인다
		    	{
		            break;
		        }   
		        case MotionEvent.ACTION_UP :	 // 놓는다
		    	{
		    		playbtnDown();
		    		Toast.makeText(popUpgrade.this, getString(R.string.info_flap), Toast.LENGTH_LONG).show();
		            break;
		        }
		        case MotionEvent.ACTION_CANCEL : // 취소
		    	{
		            break;
		        }  
			}		
			return false;
		}
	};
	// 사운드 플레이
	private void playbtnDown() {
		// Each effect replaces the shared player: an existing one is released before a new one is
		// created, so one player at a time holds native resources, and a sound still playing is
		// cut off by the next press.
		if(InterValue.media_player == null){
			InterValue.media_player = MediaPlayer.create(this.getBaseContext(), R.raw.btn_on);
			InterValue.media_player.start();
		}else{
			InterValue.media_player.release(); 
			InterValue.media_player = MediaPlayer.create(this.getBaseContext(), R.raw.btn_on);
			InterValue.media_player.start();
		}
	}
	// 사운드 플레이
	private void playbtnClick() {
		// Same replace-and-play pattern with the click sound, used only by cancel.
		if(InterValue.media_player == null){
			InterValue.media_player = MediaPlayer.create(this.getBaseContext(), R.raw.btn_click);
			InterValue.media_player.start();
		}else{
			InterValue.media_player.release(); 
			InterValue.media_player = MediaPlayer.create(this.getBaseContext(), R.raw.btn_click);
			InterValue.media_player.start();
		}
	}
	// 사운드 플레이
	private void NegativeClick() {
		// Same pattern with the negative sound, used when OK finds too few coins and for the
		// balance error.
		if(InterValue.media_player == null){
			InterValue.media_player = MediaPlayer.create(this.getBaseContext(), R.raw.menu_negative);
			InterValue.media_player.start();
		}else{
			InterValue.media_player.release(); 
			InterValue.media_player = MediaPlayer.create(this.getBaseContext(), R.raw.menu_negative);
			InterValue.media_player.start();
		}
	}
	// 사운드 플레이
	private void UpgradeClick() {
		// Same pattern with the purchase sound, played only after a successful OK has saved the
		// upgrade.
		if(InterValue.media_player == null){
			InterValue.media_player = MediaPlayer.create(this.getBaseContext(), R.raw.buy_plane);
			InterValue.media_player.start();
		}else{
			InterValue.media_player.release(); 
			InterValue.media_player = MediaPlayer.create(this.getBaseContext(), R.raw.buy_plane);
			InterValue.media_player.start();
		}
	}
}
