/*
 * Sells three star packs through the Google Play in-app billing service and hands out free stars
 * from the IgawAdpopcorn offer wall. onCreate binds the billing service, whose connection fills
 * mService asynchronously. It also registers listeners that add offer-wall rewards to
 * DataUser.UserCoin, save it as USER_COIN and later toast each reward. A pack button stores its
 * number in buyP and calls Buy, which starts the purchase with request code 1001. onActivityResult
 * consumes the purchase and credits stars by buyP only if consumption succeeds.
 */
package com.dorsanex.paperplane;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.igaworks.IgawCommon;
import com.igaworks.adpopcorn.IgawAdpopcorn;
import com.igaworks.adpopcorn.IgawAdpopcornExtension;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;
import com.igaworks.interfaces.IgawRewardItem;
import com.igaworks.interfaces.IgawRewardItemEventListener;
import com.dorsanex.paperplane.Data.DataUser;
import com.dorsanex.paperplane.Static.InterValue;

import java.util.ArrayList;

import org.json.JSONObject;

public class popStarShop  extends Activity {

	private ImageButton  ib_starfree, ib_star200, ib_star500, ib_star1000;
	private Button btn_ok;

	
	
	/**
	 * Links a tap to its result: 1, 2 or 3 for the 200, 500 and 1000 packs. It is set before Buy
	 * and read in onActivityResult.
	 */
	private int buyP = 0;
	private int plusStar = 0;
	
	private int adpopcornReward = 0;
	/**
	 * Counts rewards received since the offer wall opened. adRTitle and adRReward hold one entry
	 * per reward at that index, and the close handler shows and then resets them.
	 */
	private int adRcnt = 0;
	private String adRTitle[] = new String[30];
	private int adRReward[] = new int[30];
	
	IInAppBillingService mService;

	//상단 타이틀바 제거
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.ly_pop_starshop);
		
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		serviceIntent.setPackage("com.android.vending");
		// Binding is asynchronous, and mService stays null until onServiceConnected runs. If a
		// pack is tapped before that, the call in Buy throws and its catch only prints the trace.
		bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
		
		
		initView();
		
		
		//애드팝콘 유저정보 전달 - 샵에 있는 광고
		IgawCommon.setUserId(DataUser.UserID);
		//애드팝콘 적립 이벤트 - 샵에 있는 광고
		IgawCommon.setClientRewardEventListener(new IgawRewardItemEventListener() {
			public void onGetRewardInfo(boolean isSuccess, String resultMsg, IgawRewardItem[] rewardItems) {
				for (IgawRewardItem rewardItem : rewardItems) {
					// Each reward item is added and saved on its own. For example, a balance of
					// 100 and a 30-star reward store USER_COIN 130 before the next item is
					// handled.
					adpopcornReward = 0;
					adpopcornReward = rewardItem.getRewardQuantity();
					DataUser.UserCoin = DataUser.UserCoin + adpopcornReward;
					adRTitle[adRcnt] = rewardItem.getCampaignTitle();
					adRReward[adRcnt] = adpopcornReward;
					//보상형 광고 적립
                    SharedPreferences prefs = getSharedPreferences(InterValue.PREF_NAME, MODE_PRIVATE);  
                    SharedPreferences.Editor editor = prefs.edit();
                    
                    editor.putInt("USER_COIN", DataUser.UserCoin);
				    	   
			    	editor.commit();
				    System.out.println("acmegames - adpopcorn aaaa - " +
				    		adRcnt + "/" + adpopcornReward + " / " + rewardItem.getRTID() + " / " + rewardItem.getCampaignTitle());
					adRcnt++;
				    InterValue.bRefleshSelplane = true;
					// Reported as delivered only after the coins are committed and the refresh
					// flag is set.
					rewardItem.didGiveRewardItem();
				}
			}

			@Override
			public void onDidGiveRewardItemResult(boolean isSuccess, String resultMsg,
					int resultCode, String completedRewardKey) {}
		});
		
		
		//애드팝콘 광고사용후 팝업 표시
		IgawAdpopcorn.setEventListener(this, new IAdPOPcornEventListener() {
			@Override
			public void OnClosedOfferWallPage() {
				// If nothing was credited during this visit, one hint toast shows; otherwise one
				// toast per reward. Then the counter resets and the shop closes.
				if(adRcnt == 0) Toast.makeText(popStarShop.this, getString(R.string.msg_adpopcorn), Toast.LENGTH_LONG).show();
				for(int i=0; i<adRcnt; i++) {
					Toast.makeText(popStarShop.this, adRTitle[i] + "\n★ + " + adRReward[i], Toast.LENGTH_LONG).show();
				}
				adRcnt = 0;
				InterValue.bRefleshSelplane = true;
				popStarShop.this.finish();
			}
		});
		
		

	}

	@Override
	protected void onResume() {
		super.onResume();
		IgawCommon.startSession(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		IgawCommon.endSession();
	}

	
	private void initView() {
		ib_starfree = (ImageButton) findViewById(R.id.btn_starfree);
		ib_star200 = (ImageButton) findViewById(R.id.btn_star200);
		ib_star500 = (ImageButton) findViewById(R.id.btn_star500);
		ib_star1000 =  (ImageButton) findViewById(R.id.btn_star1000);
		btn_ok =  (Button) findViewById(R.id.btn_starok);
		ib_starfree.setOnTouchListener(l_star_free);
		ib_star200.setOnTouchListener(l_star200);
		ib_star500.setOnTouchListener(l_star500);
		ib_star1000.setOnTouchListener(l_star1000);
		btn_ok.setOnTouchListener(l_ok);
		
		
	}


	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    // Unbinds only while mService is set; after onServiceDisconnected it is null and unbinding
	    // is skipped.
	    if (mService != null) {
	        unbindService(mServiceConn);
	    }
	    
	}
	 
	/**
	 * Keeps mService in step with the binding: the binder is wrapped on connect and cleared on
	 * disconnect.
	 */
	ServiceConnection mServiceConn = new ServiceConnection() {
	    @Override
	    public void onServiceDisconnected(ComponentName name) {
	        mService = null;
	    }
	 
	    @Override
	    public void onServiceConnected(ComponentName name,
	        IBinder service) {
	        mService = IInAppBillingService.Stub.asInterface(service);
	    }
	};
	
	/**
	 * Asks the billing service, API version 3, for owned in-app items and consumes each one by its
	 * purchaseToken without crediting stars. A non-zero RESPONSE_CODE skips the loop, and any
	 * exception stops it and is only printed.
	 */
	public void ConsumePurchaseItems(){
		
		//소진하지 못한 아이템들이 있다면 모두 소진한다.
		
		
		try {
		    Bundle ownedItems = mService.getPurchases(3,getPackageName(), "inapp", null);
		 
		    int response = ownedItems.getInt("RESPONSE_CODE");
		    if (response == 0) {
		       ArrayList<String> purchaseDataList =
		       ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
		       for (int i = 0; i < purchaseDataList.size(); ++i) {
		          String purchaseData = purchaseDataList.get(i);
		        
		          String purchaseToken = new JSONObject(purchaseData).getString("purchaseToken");
		          mService.consumePurchase(3, getPackageName(), purchaseToken);
		          }
		 
		       }
			 
			} catch (Exception e) {
			    e.printStackTrace();
			}
		
		
		
		

		
		
	}

	
	
	public void Buy(String id_item){
		try {
			// Requests a buy intent with API version 3, the item id and the inapp type; the last
			// argument is the developer payload string.
			Bundle buyIntentBundle = mService.getBuyIntent(3, getPackageName(), id_item ,"inapp", "PublicKeyOrYourCustomStringHere");

			PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
			//This intent will call Google Play and it will present
			// the available payment methods for the user, the payment UI is provided by google.
			if(pendingIntent != null){
		    // Request code 1001 must match the check in onActivityResult; the three zeros mean no
		    // flag mask, flag values or extra flags.
		    startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, new Intent(), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0)); 
			}else{
			
			// When the bundle holds no BUY_INTENT, owned purchases are consumed instead and no
			// stars are credited, so a later tap can start a fresh purchase.
			ConsumePurchaseItems();	
				
				
			}
			
			//When the payment is done Google Play will call onActivityResult with it's results.
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	      if (requestCode == 1001) {           
	            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
	              int responseCode = data.getIntExtra("RESPONSE_CODE", 0);

	              if (resultCode == RESULT_OK) {
	                  if (responseCode == 0) {

		            boolean consumed = false;
		            try{
		            String purchaseToken = new JSONObject(purchaseData).getString("purchaseToken");	
		            
		            // Consumption comes before crediting, so stars are added only when the service
		            // returns 0; otherwise the item stays owned and a failure toast shows.
		            int response = mService.consumePurchase(3, getPackageName(), purchaseToken);
		           
		           consumed = (response == 0);
		           if(!consumed){
		        	 	            
		            Toast.makeText(this, "purchase - Fail ! (response 0) ", 3000).show();
		            
		            
		           }
		            
		            
		            } catch (Exception e) {
					    e.printStackTrace();
					}
	                    
	   
	  				  
	  				  if (consumed) {
	  				   //유저 지급
	  				   SharedPreferences prefs = getSharedPreferences(InterValue.PREF_NAME, MODE_PRIVATE);  
	                   SharedPreferences.Editor editor = prefs.edit();
	                    
	  				   
	  				  plusStar = 0;
	  				  // Each pack adds its purchase amount plus a bonus. For example, buyP 2 with
	  				  // a balance of 1000 gives 1000 + 500 + 500 = 2000 and toasts ★+1000; pack 1
	  				  // adds 350 and pack 3 adds 2200. Any other buyP adds nothing and toasts ★+0.
	  				  switch(buyP) {
	  				  	case 1: DataUser.UserCoin = DataUser.UserCoin + 200; //구매코인
	  				  			DataUser.UserCoin = DataUser.UserCoin + 150; //보너스 코인
	  		    			 	plusStar = 200 + 150;
	  		    			 	break;
	  				  	case 2: DataUser.UserCoin = DataUser.UserCoin + 500; //구매코인
	  				  			DataUser.UserCoin = DataUser.UserCoin + 500; //보너스 코인
	  		    			  	plusStar = 500 + 500;
	  		    			  	break;
	  				  	case 3: DataUser.UserCoin = DataUser.UserCoin + 1000; //구매코인
	  				  			DataUser.UserCoin = DataUser.UserCoin + 1200; //보너스 코인
	  					  		plusStar = 1000 + 1200;
	  					  		break;
	  				  }
	  		    	 	
		           //저장영역에 저장하기
	  		    	editor.putInt("USER_COIN", DataUser.UserCoin);
	  				    	   
			        // commit saves the new balance synchronously, before the toast shows.
			        editor.commit();
	  				Toast.makeText(this, "★+" + plusStar, 3000).show();
	  				  }
	     	    
                  }else Toast.makeText(this, "purchase - Fail ! (case1) ", 3000).show();
                  
           }else Toast.makeText(this, "purchase - Fail ! (case2) ", 3000).show();
	           
            
          }
      }
	
	
	
	//다이얼로그 바깥쪽 터치는 무시
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// Drops touches outside the decor view's hit rect, so taps outside the popup do nothing.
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
			// Back closes without setting InterValue.bRefleshSelplane, unlike the OK button.
			finish();
			return false;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}


	//Listener
	OnTouchListener l_star_free = new OnTouchListener() {

		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				playbtnDown();
				break;
			case MotionEvent.ACTION_UP:
				playbtnClick();

				   System.out.println("AcmeGames :: qqqqq - " + DataUser.UserID);
				    //애드팝콘
				 IgawAdpopcorn.openOfferWall(popStarShop.this);
				 // Asks for rewards not yet delivered. They arrive through onGetRewardInfo,
				 // registered in onCreate, which adds them to the balance and counter.
				 IgawAdpopcornExtension.getClientPendingRewardItems(popStarShop.this);
				 
				break;
			}
			return false;
		};
	};
	
	OnTouchListener l_star200 = new OnTouchListener() {

		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				playbtnDown();
				break;
			case MotionEvent.ACTION_UP:
				// The pack number is set before Buy, because onActivityResult later reads it to
				// pick the amount. Buy only launches the flow, so the click sound still plays
				// right after it.
				buyP = 1;
				Buy("paperplane_star_200");
				playbtnClick();
					
				break;
			}
			return false;
		};
	};
	
	
	OnTouchListener l_star500 = new OnTouchListener() {

		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				playbtnDown();
				break;
			case MotionEvent.ACTION_UP:
				buyP = 2;
				Buy("paperplane_star_500");
				playbtnClick();
				
				break;
			}
			return false;
		};
	};
	
	OnTouchListener l_star1000 = new OnTouchListener() {

		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				playbtnDown();
				break;
			case MotionEvent.ACTION_UP:
				buyP = 3;
				Buy("paperplane_star_1000");
				playbtnClick();
				
				break;
			}
			return false;
		};
	};
	
	//Listener
	OnTouchListener l_ok = new OnTouchListener() {

		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				playbtnDown();
				break;
			case MotionEvent.ACTION_UP:
				playbtnClick();
				// The refresh flag is set before finishing, whether or not anything was bought.
				InterValue.bRefleshSelplane = true;
				finish();
				break;
			}
			return false;
		};
	};
	
	/**
	 * Each sound helper releases the previous shared player before creating a new one, so only one
	 * effect plays at a time; a null field skips the release.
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
	 * Same replace-and-start pattern as the other helpers, here with the negative-menu sound.
	 */
	private void NegativeClick() {
		if(InterValue.media_player == null) {
			InterValue.media_player = MediaPlayer.create(this.getBaseContext(), R.raw.menu_negative);
			InterValue.media_player.start();
		} else {
			InterValue.media_player.release();
			InterValue.media_player = MediaPlayer.create(this.getBaseContext(), R.raw.menu_negative);
			InterValue.media_player.start();
		}
	}
	
	
	/**
	 * Same pattern again, here with the plane-purchase sound.
	 */
	private void UpgradeClick() {
		if(InterValue.media_player == null) {
			InterValue.media_player = MediaPlayer.create(this.getBaseContext(), R.raw.buy_plane);
			InterValue.media_player.start();
		} else {
			InterValue.media_player.release();
			InterValue.media_player = MediaPlayer.create(this.getBaseContext(), R.raw.buy_plane);
			InterValue.media_player.start();
		}
	}
	
}
