/*
 * Runs a popup shop where the player fills two item slots, pays for them in stars and saves the
 * result. InitSlot loads the stored inventory into iSlot1/iSlot2 with zero prices. The four item
 * listeners put an item code (1 to 4) into the first empty slot and add its price to pSlot and
 * iTotalNeedStar. The slot listeners either refund a pending purchase or, through RemoveItem,
 * clear an owned item. Confirming deducts the total from DataUser.UserCoin, writes the coins and
 * both slots to shared preferences and mirrors them into DataUser, while every sound goes through
 * the shared static media player.
 */
package com.dorsanex.paperplane;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.IgawCommon;
import com.dorsanex.paperplane.Data.DataUser;
import com.dorsanex.paperplane.Static.InterData;
import com.dorsanex.paperplane.Static.InterValue;

//--- 아이템 상점 -----------------------------------------
public class popItemShop extends Activity{
	
	/**
	 * The four item pickers; each one's touch listener fills the first empty slot.
	 */
	ImageView btn_fuel,btn_booster,btn_shield,btn_resist;
	Button btn_ok,btn_cancel;
	/**
	 * The two slot images; touching one empties that slot.
	 */
	ImageButton ib_slot1,ib_slot2;
	TextView txtNeedStar,txtTotalStar,txtpFuel,txtpBooster,txtpShield,txtpResist;
	LinearLayout ly_fuel;
	
	/**
	 * Sum of the prices of items chosen in this popup but not yet paid; shown in txtNeedStar and
	 * compared with DataUser.UserCoin on confirm. Example: picking fuel then shield on empty slots
	 * gives itmFuel + itmShield.
	 */
	private int iTotalNeedStar = 0;
	private int iTotalStar = 0;
	
	/**
	 * Item code held in each slot: 0 is empty, and 1 to 4 match the gas, booster, shield and
	 * resist images chosen in InitSlot.
	 */
	private int iSlot1 = 0;
	private int iSlot2 = 0;
	
	/**
	 * Price added in this session for the item in each slot. 0 means the slot is empty or holds an
	 * item loaded from the saved inventory, and the slot listeners use this to choose between a
	 * refund and the discard dialog.
	 */
	private int pSlot1 = 0;
	private int pSlot2 = 0;
	
	/**
	 * Selects which slot RemoveItem's dialog clears: true for slot 1, false for slot 2. It is set
	 * by the slot listener before the dialog opens because the OK callback reads it later.
	 */
	boolean slotDirect = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ly_pop_itemshop);
        
        // initView must run first, since InitSlot draws into the slot buttons it looks up.
        initView();
        InitSlot();
        
	}
	
	private void initView(){
		btn_fuel = (ImageView)findViewById(R.id.btn_item_fuel);
		btn_booster = (ImageView)findViewById(R.id.btn_item_booster);
		btn_shield = (ImageView)findViewById(R.id.btn_item_shield);
		btn_resist = (ImageView)findViewById(R.id.btn_item_resist);
		btn_ok = (Button)findViewById(R.id.btn_itemok);
		btn_cancel = (Button)findViewById(R.id.btn_itemcancel);
		ib_slot1 = (ImageButton)findViewById(R.id.iv_itemslot1);
		ib_slot2 = (ImageButton)findViewById(R.id.iv_itemslot2);
		
		txtNeedStar = (TextView)findViewById(R.id.txt_needstar);
		txtTotalStar = (TextView)findViewById(R.id.txt_total);
		txtpFuel = (TextView)findViewById(R.id.txt_pfuel);
		txtpBooster = (TextView)findViewById(R.id.txt_pbooster);
		txtpShield = (TextView)findViewById(R.id.txt_pshield);
		txtpResist = (TextView)findViewById(R.id.txt_presist);
		
		btn_fuel.setOnTouchListener(l_Fuel);
		btn_booster.setOnTouchListener(l_Booster);
		btn_shield.setOnTouchListener(l_Shield);
		btn_resist.setOnTouchListener(l_Resist);
		
		btn_ok.setOnTouchListener(l_ok);
		btn_cancel.setOnTouchListener(l_cancel);
		
		ib_slot1.setOnTouchListener(l_slot1);
		ib_slot2.setOnTouchListener(l_slot2);
		
		// These label texts are fixed strings, set apart from the InterData prices that the
		// listeners actually add to the total.
		txtpFuel.setText("60 star");
		txtpBooster.setText("50 star");
		txtpShield.setText("40 star");
		txtpResist.setText("65 star");
		// Shows the balance once at creation; it is not updated while items are picked.
		txtTotalStar.setText(" / "+Integer.toString(DataUser.UserCoin));
		
	}
	
	private void InitSlot(){
		// Starts from the saved inventory with pSlot1/pSlot2 left at 0, so these items count as
		// owned and add nothing to the total.
		iSlot1 = DataUser.UserItemInventory1;
		iSlot2 = DataUser.UserItemInventory2;
				
		// Any code outside 1 to 4, including 0, shows the empty-slot image.
		switch(DataUser.UserItemInventory1){
			case 1:ib_slot1.setImageResource(R.drawable.item_gas);
			       break;
			case 2:ib_slot1.setImageResource(R.drawable.item_booster);
				   break;
			case 3:ib_slot1.setImageResource(R.drawable.item_shield);
				   break;
			case 4:ib_slot1.setImageResource(R.drawable.item_resist);
				   break;
			default:ib_slot1.setImageResource(R.drawable.item_noitem);
		}
		
        switch(DataUser.UserItemInventory2){
			case 1:ib_slot2.setImageResource(R.drawable.item_gas);
			       break;
			case 2:ib_slot2.setImageResource(R.drawable.item_booster);
				   break;
			case 3:ib_slot2.setImageResource(R.drawable.item_shield);
				   break;
			case 4:ib_slot2.setImageResource(R.drawable.item_resist);
				   break;
			default:ib_slot2.setImageResource(R.drawable.item_noitem);
		}
		
		
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev){

    	// 팝업 영역을 알아냄
    Rect dialogBounds = new Rect();
    getWindow().getDecorView().getHitRect(dialogBounds);
        
    // A touch outside the decor view's hit rectangle returns false without calling super, so no
    // view receives it.
    if ( !dialogBounds.contains( (int)ev.getX(), (int)ev.getY() ) ) {
            // 바깥 레이아웃 터치시
    	return false;
       }
    return super.dispatchTouchEvent(ev);
   }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
			   switch(keyCode)
			   {
			      // Back closes the popup without saving; chosen items are dropped and no stars
			      // are charged.
			      case KeyEvent.KEYCODE_BACK:{
			    	  finish();
			    	  return false;
			      }

			   }

			   return super.onKeyDown(keyCode, event);
	}
	
	OnTouchListener l_ok = new OnTouchListener(){

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:playbtnDown();
				                               break;
				// A total equal to the balance is allowed: 100 needed with 100 coins leaves 0.
				// Only a strictly larger total is refused with the negative sound, and the popup
				// stays open.
				case MotionEvent.ACTION_UP:if(iTotalNeedStar > DataUser.UserCoin){
					                              NegativeClick();
					                           }
				                           else{
				                        	      UpgradeClick();
				                        	      
				                        	      // Deducted before writing, so the stored USER_COIN
				                        	      // is the new balance.
				                        	      DataUser.UserCoin = DataUser.UserCoin - iTotalNeedStar;
				                        	      
				                        	      
				                        	      SharedPreferences pref = getSharedPreferences(InterValue.PREF_NAME, 0);
						                              SharedPreferences.Editor prefEdit = pref.edit();
						                              prefEdit.putInt("USER_COIN", DataUser.UserCoin);
						                              prefEdit.putInt("USER_INVENTORY1", iSlot1);
				                        	          prefEdit.putInt("USER_INVENTORY2", iSlot2);
	                                                  // commit writes synchronously, so the values are
	                                                  // stored before finish runs.
	                                                  prefEdit.commit();
	                                                  
	                                                  // Keeps the in-memory DataUser fields in step with
	                                                  // what was just stored.
	                                                  DataUser.UserItemInventory1 = iSlot1;
	                                                  DataUser.UserItemInventory2 = iSlot2;
	                                                  InterValue.bRefleshSelplane = true;
	                                                  finish();
	                                           }
				                           break;
			}
			return false;
		}
		
	};
	
	
	OnTouchListener l_cancel = new OnTouchListener(){

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:playbtnDown();
				                               break;
				// Leaves without touching coins or inventory.
				case MotionEvent.ACTION_UP:playbtnClick();
				                         finish();
						                 break;
			}
			return false;
		}
		
	};
	
	
	OnTouchListener l_slot1 = new OnTouchListener(){

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:playbtnDown();
				                               break;
				
				case MotionEvent.ACTION_UP: slotDirect = true; 
				                           // An owned item (no pending price) asks for
				                           // confirmation first. A pending item is dropped at once
				                           // and its price refunded. An empty slot does nothing.
				                           if(iSlot1 != 0 && pSlot1 == 0){
                                              RemoveItem();
				                           }
				                           else if(iSlot1 != 0 && pSlot1 != 0){
				                        	  ib_slot1.setImageResource(R.drawable.item_noitem);
				                        	  // Example: a total of 110 with pSlot1 = 60 becomes
				                        	  // 50.
				                        	  iTotalNeedStar = iTotalNeedStar - pSlot1;
				                        	  pSlot1 = 0;
				                              iSlot1 = 0;
				                              txtNeedStar.setText(Integer.toString(iTotalNeedStar));
				                           }
				                           break;
			}
			
			
			return false;
		}
		
	};
	
	
OnTouchListener l_slot2 = new OnTouchListener(){

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:playbtnDown();
				                               break;
				
				// Same rules as slot 1, but it marks slot 2 for RemoveItem.
				case MotionEvent.ACTION_UP:slotDirect = false;
                                            if(iSlot2 != 0 && pSlot2 == 0){
					                           RemoveItem();
				                            }
				                            else if(iSlot2 != 0 && pSlot2 != 0){
					                              ib_slot2.setImageResource(R.drawable.item_noitem);
					                              iTotalNeedStar = iTotalNeedStar - pSlot2;
					                              pSlot2 = 0;
					                              iSlot2 = 0;
					                              txtNeedStar.setText(Integer.toString(iTotalNeedStar));
					                        }
				                            break;
			}
			
			return false;
		}
		
	};
	
	
	//연료통
	OnTouchListener l_Fuel = new OnTouchListener(){

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:playbtnDown();
				                               break;
				
				case MotionEvent.ACTION_UP:playbtnClick();
                                            // Slot 1 is filled first, then slot 2. With both full,
                                            // only the negative sound plays and nothing is
                                            // charged.
                                            if(iSlot1 == 0){
					                           iSlot1 = 1;
					                           ib_slot1.setImageResource(R.drawable.item_gas);
					                           // pSlot1 is 0 here because the slot was empty, so
					                           // this sets it to the fuel price.
					                           pSlot1 = pSlot1 + InterData.itmFuel;
					                           iTotalNeedStar = iTotalNeedStar + InterData.itmFuel;
					                           txtNeedStar.setText(Integer.toString(iTotalNeedStar));
				                            }
				                            else if(iSlot2 == 0){
					                              iSlot2 = 1;
					                              ib_slot2.setImageResource(R.drawable.item_gas);
					                              pSlot2 = pSlot2 + InterData.itmFuel;
					                              iTotalNeedStar = iTotalNeedStar + InterData.itmFuel;
					                              txtNeedStar.setText(Integer.toString(iTotalNeedStar));
					                        }
				                            else{
                                                 	NegativeClick();
				                               }
				                               break;
			}
			
			return false;
		}
			
	};
	
	//부스터
	OnTouchListener l_Booster = new OnTouchListener(){

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:playbtnDown();
				                               break;
				
				case MotionEvent.ACTION_UP:playbtnClick();
					                        // Same first-empty-slot rule, with code 2.
					                        if(iSlot1 == 0){
					                           iSlot1 = 2;
					                           pSlot1 = pSlot1 + InterData.itmBooster;
					                           ib_slot1.setImageResource(R.drawable.item_booster);
					                           iTotalNeedStar = iTotalNeedStar + InterData.itmBooster;
	                                           txtNeedStar.setText(Integer.toString(iTotalNeedStar));
				                            }
				                            else if(iSlot2 == 0){
					                              iSlot2 = 2;
					                              pSlot2 = pSlot2 + InterData.itmBooster;
					                              ib_slot2.setImageResource(R.drawable.item_booster);
					                              iTotalNeedStar = iTotalNeedStar + InterData.itmBooster;
				                                  txtNeedStar.setText(Integer.toString(iTotalNeedStar));
					                        }
				                            else{
					                           	 NegativeClick();
				                               }
				                               break;
			}
			return false;
		}
		
	};
	
	//실드
	OnTouchListener l_Shield = new OnTouchListener(){

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:playbtnDown();
				                               break;
				
				case MotionEvent.ACTION_UP:
					                        // Code 3 follows the same first-empty-slot rule.
					                        if(iSlot1 == 0){
					                           iSlot1 = 3;
					                           ib_slot1.setImageResource(R.drawable.item_shield);
					                           pSlot1 = pSlot1 + InterData.itmShield;
					                           iTotalNeedStar = iTotalNeedStar + InterData.itmShield;
	                                           txtNeedStar.setText(Integer.toString(iTotalNeedStar));
				                            }
				                            else if(iSlot2 == 0){
					                              iSlot2 = 3;
					                              ib_slot2.setImageResource(R.drawable.item_shield);
					                              pSlot2 = pSlot2 + InterData.itmShield;
					                              iTotalNeedStar = iTotalNeedStar + InterData.itmShield;
				                                  txtNeedStar.setText(Integer.toString(iTotalNeedStar));
					                        }
				                            else{
					                           	 NegativeClick();
				                               }
				                               break;
			}
			
			return false;
		}
		
	};
	
	//방탄조끼
	OnTouchListener l_Resist = new OnTouchListener(){

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:playbtnDown();
				                               break;
				
				case MotionEvent.ACTION_UP:playbtnClick();
				                            // Code 4, same rule.
				                            if(iSlot1 == 0){
					                           iSlot1 = 4;
					                           ib_slot1.setImageResource(R.drawable.item_resist);
					                           pSlot1 = pSlot1 + InterData.itmResist;
					                           iTotalNeedStar = iTotalNeedStar + InterData.itmResist;
					                           txtNeedStar.setText(Integer.toString(iTotalNeedStar));
				                            }
				                            else if(iSlot2 == 0){
					                              iSlot2 = 4;
					                              ib_slot2.setImageResource(R.drawable.item_resist);
					                              pSlot2 = pSlot2 + InterData.itmResist;
					                              iTotalNeedStar = iTotalNeedStar + InterData.itmResist;
						                          txtNeedStar.setText(Integer.toString(iTotalNeedStar));
					                        }
				                            else{
					                           	 NegativeClick();
				                               }
				                               break;
			}
			return false;
		}
		
	};
	
	
	/**
	 * All sounds share one static player. The previous player is released and replaced, so only the
	 * latest sound plays.
	 */
	private void playbtnDown(){
		if(InterValue.media_player == null){
			InterValue.media_player = MediaPlayer.create(getBaseContext(), R.raw.btn_on);
			InterValue.media_player.start();
		}
		else{
			InterValue.media_player.release();
			InterValue.media_player = MediaPlayer.create(getBaseContext(), R.raw.btn_on);
			InterValue.media_player.start();
		}
	}
	
	/**
	 * Plays the click sound through the same shared player, released and replaced each time.
	 */
	private void playbtnClick(){
		if(InterValue.media_player == null){
			InterValue.media_player = MediaPlayer.create(getBaseContext(), R.raw.btn_click);
			InterValue.media_player.start();
		}
		else{
			InterValue.media_player.release();
			InterValue.media_player = MediaPlayer.create(getBaseContext(), R.raw.btn_click);
			InterValue.media_player.start();
		}
	}
	
	
	/**
	 * Played when a purchase is refused or both slots are full.
	 */
	private void NegativeClick(){
		if(InterValue.media_player == null){
			InterValue.media_player = MediaPlayer.create(getBaseContext(), R.raw.menu_negative);
			InterValue.media_player.start();
		}
		else{
			InterValue.media_player.release();
			InterValue.media_player = MediaPlayer.create(getBaseContext(), R.raw.menu_negative);
			InterValue.media_player.start();
		}
	}
	
	
	
	/**
	 * Played on a successful confirm, just before the coins are deducted.
	 */
	private void UpgradeClick(){
		if(InterValue.media_player == null){
		 	InterValue.media_player = MediaPlayer.create(getBaseContext(), R.raw.buy_plane);
		 	InterValue.media_player.start();
		}
		else{
			InterValue.media_player.release();
			InterValue.media_player = MediaPlayer.create(getBaseContext(), R.raw.buy_plane);
			InterValue.media_player.start();
		}
	}
	
	
	/**
	 * Asks before discarding an owned item. On OK the slot chosen by slotDirect is emptied and its
	 * price reset. The total is only redisplayed, since RemoveItem runs only when that slot's
	 * pSlot is 0, so the item added nothing to it. Cancel leaves everything as it was.
	 */
	private void RemoveItem(){
		AlertDialog.Builder dia = new AlertDialog.Builder(this);
        dia.setMessage(getString(R.string.msg_item));
        dia.setPositiveButton(getString(R.string.txt_ok),new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				    if(slotDirect){
					   iSlot1 = 0;
					   ib_slot1.setImageResource(R.drawable.item_noitem);
					   pSlot1 = 0;
				     }
				    else{
				    	iSlot2 = 0;
				        ib_slot2.setImageResource(R.drawable.item_noitem);
				        pSlot2 = 0;
				     }
				   txtNeedStar.setText(Integer.toString(iTotalNeedStar));
				}        
        });
        dia.setNegativeButton(getString(R.string.txt_cancel),new DialogInterface.OnClickListener() {
        		public void onClick(DialogInterface dialog, int which) {
        		
        		}
        });
        dia.show();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The IgawCommon session starts here and ends in onPause, bracketing the time the popup is
		// in the foreground.
		IgawCommon.startSession(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		IgawCommon.endSession();
	}
}
