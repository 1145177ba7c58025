/*
 * Shows a nickname popup. It trims the input and rejects empty text, or text longer than 7
 * characters, with a toast. Otherwise it stores the name under USER_NICKNAME in shared preferences
 * and in DataUser.UserNickName, then closes. Back and touches outside the popup do not close it
 * here.
 */
package com.dorsanex.paperplane;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.igaworks.IgawCommon;
import com.dorsanex.paperplane.Data.DataUser;
import com.dorsanex.paperplane.Static.InterValue;

//---- 닉네임 변경 팝업 -----
public class popNickname extends Activity{
	
	EditText edit_nick;
	Button btn_ok;
	String Nickname;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ly_pop_nickname);
        
        edit_nick = (EditText)findViewById(R.id.edit_nick);
        btn_ok = (Button)findViewById(R.id.btn_nickok);
        
        btn_ok.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Trimmed first, so a name of only spaces counts as empty and padding does not
				// count toward the limit.
				Nickname = edit_nick.getText().toString().trim();
				
				if(Nickname.equals("")){
					Toast.makeText(popNickname.this, getString(R.string.txt_nickname), Toast.LENGTH_SHORT).show();
				}
				else if(Nickname.length() > 7){
					String txtT = "Too Long! Max is 7";
					Toast.makeText(popNickname.this, txtT, Toast.LENGTH_SHORT).show();
					edit_nick.setText("");
				}
				else{
				   SharedPreferences pref = getSharedPreferences(InterValue.PREF_NAME, 0);
				   SharedPreferences.Editor prefEdit = pref.edit();
				   prefEdit.putString("USER_NICKNAME", Nickname);
                   // Stored synchronously before the in-memory copy changes and the popup closes.
                   prefEdit.commit();
                   
                   DataUser.UserNickName = Nickname;
                   finish();
			   }
			}
        	
        });
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev){

    	// 팝업 영역을 알아냄
    Rect dialogBounds = new Rect();
    getWindow().getDecorView().getHitRect(dialogBounds);
        
    // Touches outside the popup's bounds are dropped rather than dispatched.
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
			      // Back is returned here without finish or super, so the popup stays open.
			      case KeyEvent.KEYCODE_BACK:{
			    	  
			    	  return false;
			      }

			   }

			   return super.onKeyDown(keyCode, event);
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
	
}
