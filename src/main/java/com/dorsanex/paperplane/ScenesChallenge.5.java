package com.dorsanex.paperplane;

import android.content.Intent;
import com.dorsanex.paperplane.Static.InterData;
import com.dorsanex.paperplane.Static.InterFunc;
import com.dorsanex.paperplane.Static.InterValue;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class ScenesChallenge extends SceneManager{
	//변수선언
	Scene RtnScene;//리턴 신

	private Intent popGameOveri; //게임오버시 팝업

	protected ITiledTextureRegion PlaneTR;
	private Sprite gauge_G,Bgauge_T, Bgauge_G, BG, BG_Track, BG_Tree1, BG_Tree2, BG_Tree3, BG_Tree4, BG_Tree5, BG_Tree6, 
	BlueMeteo, HelpSp, JadeStar, Meteo, hLine;
	private Sprite BG_Cloud[], BG_CloudLine[];	
	private Sprite BG_Star[],BG_GoldStar[],BG_Feather[];
	private AnimatedSprite cgPlane;	
	private HUD hud;	//hud
	private AnimatedSprite Bird[];
	private AnimatedSprite AimBird[];
	private Text txt_Stall,txt_noFuel,txtWind,txtSpeed,txtMsgRightTop;

	//효과음 및 음악
	private Sound snd_getstar,snd_meteo,snd_feather,snd_meteohit,snd_jadestar,snd_boost,
	snd_btmtouch,snd_birdcry,snd_stall,snd_noboost,snd_cloudup,snd_clouddown,
	snd_msg,snd_warning,snd_back;

	//스프라이트 모디파이어
	AlphaModifier amBGfadeout,amBGfadeout2,amFadeout;
	ColorModifier cmBirdCrash;
	AccelerationParticleInitializer<Sprite> ap_A;
	SpriteParticleSystem ps_meteo,ps_bluemeteo,ps_boost,ps_normal,ps_jadestar;
	PointParticleEmitter particleEmitter,peMeteo,peBlueMeteo,peJadeStar;	

	//사용 변수
	private boolean bHelp,bGauge, bStartMode, bStartPlane,bBooster,bBoosterItem,bShieldItem,bResistItem, bGamePlay, bCrachSnd,bLanding,bQuest;
	private long[] lAnimation;
	private long lAnimationV;
	private float fGauge, fAngle, fSpeed, fAltitude, fDistance,fBooster;
	private int fGetStar;
	private float fWind,fAltitude_start;	
	private int nowQuest;
	private int windCnt, windCntMax;
	private float windP;
	private int useItem1,useItem2,itmBoosterCnt,itmBoosterCntMax,itmShieldCnt,ItmShieldCntMax,itmResistCnt,ItmResistCntMax;
	private float meteoRotation,jadestarRotation,bluemeteoRotation;
	private int bBGchange,iAchChk,sCnt;
	private boolean bStall,bBtnLClk, bBtnRClk, bBtnRbClk, bMoveEnable,
	bBtmTouch,bMsgA,bMsgB,bMsgC,bMsgD,bCloudLine,bCloudLineSnd;
	private int iCloudYplus,iPlaneXpoint;
	private float pX,pY;
	private float bgY,bg_acc_actY;
	private int bg_cloudY[];
	private float bg_cloudX[],bg_trackX,bg_treeY,bg_tree1X,bg_tree2X,bg_tree3X,bg_tree4X,bg_tree5X,bg_tree6X;
	private float bg_cloudLineY[], bg_cloudLineX[];
	private int iCloudLineY;	
	private boolean bCloudLineNoAir;
	private float iCloudLineChk;
	private int FeatherEffect;
	private int bg_starX[], bg_starY[],bg_GoldstarX[],bg_GoldstarY[],bg_FeatherX[],bg_FeatherY[];
	private float birdX[], birdY[];
	private int birdYm[], birdYr[];
	private float[] AimbirdX;
	private float meteoX;
	private String strMsgA, strWind, strSpeed;

	//핸들러 ::타이머 ::
	@Override
	public void initTimer() {

		// Runs every 0.02 s (50 ticks per second), so every per-tick step below scales with that
		// rate. Example: fDistance grows by fSpeed*0.001 per tick, so at fSpeed 100 the plane
		// covers 5 m per second.
		RtnScene.registerUpdateHandler(new TimerHandler(0.02f,true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				if(bGamePlay){				

					//#비행기 상태 값 수정처리부분
					//gauge
					if(bStartMode){
						// The gauge bar is drawn at twice fGauge wide and shifted right by fGauge,
						// so its left edge stays at pX while it grows.
						gauge_G.setScaleX(fGauge*2);
						gauge_G.setPosition(pX+fGauge, pY+PlaneTR.getHeight()+20);
						// The launch gauge swings between 0 and 45 and back, faster near the top:
						// 0.5 per tick below 5, 1 up to 15, 1.5 up to 45. At 45 bGauge flips to
						// falling, and it flips back once the value drops to 0.5 or less.
						if(fGauge<5&&bGauge){
							fGauge+=0.50f;
						}else if(fGauge>=5&&fGauge<15&&bGauge){
							fGauge+=1f;
						}else if(fGauge>=15&&fGauge<45&&bGauge){
							fGauge+=1.5f;
						}else if(fGauge>=45&&bGauge){
							bGauge=false;
							fGauge-=3f;
						}else if(fGauge>=15&&fGauge<=45&&!bGauge){
							fGauge-=1.5f;				
						}else if(fGauge>=5&&fGauge<15&&!bGauge){
							fGauge-=1f;
						}else if(fGauge<5&&fGauge>0.5f&&!bGauge){
							fGauge-=.5f;
						}else if(fGauge<=0.5f&&!bGauge){
							bGauge=true;
						}
					}
					//버튼 왼쪽
					if(bBtnLClk){
						if(bStartMode){ 
							// During launch only the angle is aimed, within -60 to -20, at a fixed
							// 2 degrees per tick.
							if(fAngle>-60){
								fAngle-=2;
							}
						}else{ 

							// In flight, tilting needs fuel above 0.1 and is locked after touching
							// the ground. Each tilt tick burns 0.28 times the fuel level factor.
							if(!bBtmTouch&&bMoveEnable&&fBooster>.1f&&fAngle>-60){
								fAngle-=2+InterFunc.getFlapLvFloat(InterData.sFlap);
								fBooster-=0.28 * InterFunc.getFuelLvFloat(InterData.sFuel);
							}

						}
					}

					//버튼 오른쪽
					if(bBtnRClk){
						if(bStartMode){ 
							if(fAngle<-20){
								fAngle+=2;
							}
						}else{  
							if(!bBtmTouch&&bMoveEnable&&fBooster>.1f&&fAngle<60){
								fAngle+=2+InterFunc.getFlapLvFloat(InterData.sFlap);
								fBooster-=0.28 * InterFunc.getFuelLvFloat(InterData.sFuel);
							}
						}

					}


					//부스터
					if(bBtnRbClk&&bMoveEnable){
						if(fBooster>0){
							bBooster=true;

							// Booster thrust has diminishing returns by speed band: full thrust
							// below 100, then 0.6, 0.3, 0.2 and 0.1 of it. Weight reduces thrust
							// by 1% per point. Example: with sWeight 20 the level thrust is
							// multiplied by 0.8.
							if(fSpeed<100){			
								fSpeed+=BoosterWeight+InterFunc.getBoosterLvFloat(InterData.sBooster) * (1.0f-InterData.sWeight * 0.01f);
							}else if(fSpeed>=100&&fSpeed<150){
								fSpeed+=(BoosterWeight+InterFunc.getBoosterLvFloat(InterData.sBooster) * (1.0f-InterData.sWeight * 0.01f))*0.6f;
							}else if(fSpeed>=150&&fSpeed<200){
								fSpeed+=(BoosterWeight+InterFunc.getBoosterLvFloat(InterData.sBooster) * (1.0f-InterData.sWeight * 0.01f))*0.3f;
							}else if(fSpeed>=200&&fSpeed<250){
								fSpeed+=(BoosterWeight+InterFunc.getBoosterLvFloat(InterData.sBooster) * (1.0f-InterData.sWeight * 0.01f))*0.2f;
							}else if(fSpeed>=250){
								fSpeed+=(BoosterWeight+InterFunc.getBoosterLvFloat(InterData.sBooster) * (1.0f-InterData.sWeight * 0.01f))*0.1f;
							}

							// Boosting burns 0.72 per tick times the fuel factor, and fuel is
							// clamped at 0 so the next tick turns bBooster off.
							fBooster-=0.72f * InterFunc.getFuelLvFloat(InterData.sFuel);
							if(fBooster<0)fBooster=0;
						}else{
							bBooster=false;
						}
					}else{
						// Fuel only regenerates, at 0.05 per tick (2.5 per second), while the
						// booster button is not held.
						if(fBooster<=100){						
							fBooster+=0.05f;
						}

					}
					//부스터아이템발동시 //
					if(bBoosterItem){ 
						bBooster=true;				
						// The booster item adds thrust every tick, whether or not the button is
						// held and however much fuel is left.
						fSpeed+=BoosterWeight+InterFunc.getBoosterLvFloat(InterData.sBooster) * (1.0f-InterData.sWeight * 0.01f)*1.1;
					}


					//게임모드에 따른 처리
					if(!bStartMode&&bMoveEnable){

						//비행기 회전처리부분					
						if(fAngle<60&&fAltitude>0.5){ //최소 각도 최대각도 미만에서만 사용
							// Without input the nose drifts toward diving. The drift is at full
							// rate while climbing (negative angle) and at half rate once pointing
							// down. It stops at 60 degrees or on the ground.
							if(fAngle<0){
								fAngle=fAngle+InterData.sWeight * 0.02f+InterFunc.getBalanceF(InterData.sBalance); 
							}else{
								fAngle+=(InterData.sWeight * 0.02f+InterFunc.getBalanceF(InterData.sBalance)) * 0.5f;
							}
						}

						//각도에 따른 와인드처리부분
						//각도와 고도값, 무기 착용여부에 따른 감속
						if(fAngle>0){
						
							// A positive angle is a dive and gains speed. Below the cloud line the
							// cap is 150 times sPlaneWeight. Above the line the gain is slower and
							// the cap is a flat 150.
							if(fSpeed<150.f* InterData.sPlaneWeight&&fAltitude>.5f&&fAltitude<iCloudLineY){
								fSpeed+=(float)fAngle*0.006f*(InterData.sWeight * 0.02f+1.0f);
							}else if(fAltitude>=iCloudLineY&&fSpeed<150){ //구름 위쪽은 속도가 더 천천히 빨라진다.
								fSpeed+=(float)fAngle*0.0045f*(InterData.sWeight * 0.02f+1.0f);
							}
						}else{						
							if(fSpeed>0.0f){
								
								// Climbing loses speed in three bands by altitude. Above 1.8 times
								// the cloud line the loss is about five times the low-altitude
								// rate, and bCloudLineNoAir is raised, which later shows the "No
								// Air" message.
								if(fAltitude<iCloudLineY){								
									fSpeed-=(float)Math.abs(fAngle)*0.01f * (InterData.sWeight * 0.008f+1.0f);
									bCloudLineNoAir=false;
								}
								else if(fAltitude>=iCloudLineY&&fAltitude< iCloudLineY* 1.8){
									fSpeed-=(float)Math.abs(fAngle)*0.0158f*(distanceLv*0.08f+1.0f) * (InterData.sWeight * 0.008f+1.0f);
									bCloudLineNoAir=false;
								}
								else{
									bCloudLineNoAir=true;
									fSpeed-=(float)Math.abs(fAngle)*0.05f * (InterData.sWeight * 0.008f+1.0f);
								}
							}
						}

						//바람처리부분
						fSpeed+=fWind *0.07 * (1.0-InterData.sResist * 0.01);

						//바람고려해서 고도를 계산
						if(fAngle>0){						
							// Altitude changes by 0.05*speed*|angle|/20 per tick. Example: speed
							// 100 at 20 degrees gives 5 per tick, falling in a dive and rising in
							// a climb. Altitude is never pushed below 0 by the dive term.
							if(fAltitude>0){ //각도에따른 고도측정
								fAltitude-=(float)0.05f*fSpeed*(Math.abs(fAngle)/20);
							}
						}else{
							fAltitude+=(float)0.05f*fSpeed*(Math.abs(fAngle)/20);
						}
						//땅에 묻히는 부분 해결					
						if(fAltitude>0)fAltitude-=2;
						fDistance+=fSpeed*0.001f;

						//더알리미
						if(fDistance>=100.0f&&fDistance<250){
							if(distanceLv!=1){ 
								bMsgA=true;								
								distanceLv=1;
							}
						}else if(fDistance>=250.0f&&fDistance<400){
							if(distanceLv!=2){ 
								bMsgA=true;								
								distanceLv=2;
								bBGchange=1;
							}
						}else if(fDistance>=400.0f&&fDistance<700){
							if(distanceLv!=3){ 
								bMsgA=true;								
								distanceLv=3;
							}
						}else if(fDistance>=700.0f){ 
							if(distanceLv!=4){ 
								bMsgA=true;								
								distanceLv=4;
								bBGchange=2;
							}
						}
						//실속처리						
						if(fSpeed<10&&fAngle<-7||fSpeed<-1){
							bStall=true; //실속상태로 설정
							if(fAltitude>0)fAltitude-=3;
						}else{ //아니라면 해제
							bStall=false;
						}


						//착륙처리부분
						if(fAltitude<0.5){				
							bBtmTouch=true;											
							InterValue.bSubmitrank=true;
							InterValue.fDistance=fDistance;
							bBoosterItem=false;
							bShieldItem=false;
							bLanding=false;
							bMoveEnable=false;
							pY=(camera.getHeight()/5)*3;
							if(fAngle<0)fAngle=20;
							fSpeed=0;
						}

						//순간풍
						if (fWind>windP) {
							fWind-=0.1;
						}else if (fWind+0.1f<windP) {
							fWind+=0.1;	
						}					

						strWind=String.format("%.1f m/s", Math.abs(fWind));
						if (fWind>=0) {
							strWind="→ "+strWind;
						}else{
							strWind="← "+strWind;
						}
						txtWind.setText(strWind);

						// The display shows altitude scaled by 0.035 and speed by 0.25. The raw
						// fields stay in game units.
						strSpeed = String.format("D: %.1f m   A: %.1f Alt   S: %.1f km/h", fDistance,fAltitude*0.035,fSpeed*0.25);
						txtSpeed.setText(strSpeed);
						txtSpeed.setScaleCenterX(5f);
						txtSpeed.setScaleCenterY(5f);
					}
					//구름레벨처리
					if (bMoveEnable) {
						// Crossing the cloud line either way starts a 30-tick transition. Each
						// tick of it moves altitude 7 further in the crossing direction (210 in
						// total) and costs 3 speed while speed is positive.
						iCloudLineChk=fAltitude-iCloudLineY;
						if (iCloudLineChk>0) {
							if (!bCloudLine) {

								iCloudYplus=30;
								bCloudLineSnd=true;
								bCloudLine=true;
							}
						}else{
							if (bCloudLine) {

								iCloudYplus=-30;
								bCloudLineSnd=true;
								bCloudLine=false;
							}
						}
						//구름 라인 생성위치 처리
						if (iCloudYplus!=0) {
							if (iCloudYplus>0){ 
								iCloudYplus-=1;
								if (fSpeed>0) {
									fSpeed-=3;
								}
								fAltitude+=7;
							}
							else{ 
								iCloudYplus+=1;
								if (fSpeed>0) {
									fSpeed-=3;
								}
								fAltitude-=7;
							}
						}
					}

					if(!cgPlane.isAnimationRunning()){
						//각도에 따른 처리

						if(bLanding){
							// Flap frame time shortens as speed rises: 320 - fSpeed ms, clamped at
							// 50 ms. Example: speed 200 gives 120 ms.
							lAnimationV=(long)(320-fSpeed);
							if(lAnimationV<50)lAnimationV=50;
							for(int i=0;i<4;i++){lAnimation[i]=lAnimationV;}
							cgPlane.animate(lAnimation,0,3,false);
						}
					}

					// A pause stops the engine here. The popup is started on the UI thread because
					// the activity cannot be driven from the update thread.
					if(InterValue.bPauseGame){
						snd_back.play();
						engine.stop();
						//팝업추가
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								InterValue.bPauseGame=false;
								InterValue.bPauseMode=true;
								popGameOveri.putExtra("fDistance",fDistance);
								popGameOveri.putExtra("fStar", fGetStar);		
								activity.startActivityForResult(popGameOveri, 11021);	
							}
						});
					} 


				}else if(InterValue.bResetGame){ 
					InterValue.bResetGame=false;
					GameReset();
				}
				//메뉴이동처리
				if (InterValue.bGotoMenu) {
					InterValue.bGotoMenu=false;
					gotoMenu();
				}
				//아이템사용관련 처리부분!				
				if(useItem1!=0){
					switch (useItem1) {
					case 1:
						// Healing is instant: 50 fuel, capped at 100, and the slot is cleared the
						// same tick.
						useItem1=0; //힐링아이템
						fBooster+=50.0f; //부스트 채웠다치고
						if(fBooster>100)fBooster=100; 
						break;
					case 2: //부스터아이템
						if(itmBoosterCnt>0){
							itmBoosterCnt--;
							cgPlane.setColor(1.0f, .8f, 0.1f);
							bBoosterItem=true;
							bBooster=true;
						}else if(itmBoosterCnt==0){
							cgPlane.setColor(1.0f, 1.0f, 1.0f);
							bBoosterItem=false;
							bBooster=false;
							useItem1=0;
							itmBoosterCnt=itmBoosterCntMax;
						}
						break;
					case 3: //쉴드 아이템
						if(itmShieldCnt>0){
							itmShieldCnt--;//타이머 계산
							bShieldItem=true;
							cgPlane.setColor(0.4f, .6f, 1.0f);
						}else if(itmShieldCnt==0){
							bShieldItem=false;
							cgPlane.setColor(1.0f, 1.0f, 1.0f);
							useItem1=0;
							itmShieldCnt=ItmShieldCntMax;
						}
						break;
					case 4: //레지스트 아이템
						if(itmResistCnt>0){
							itmResistCnt--;//타이머 계산
							bResistItem=true;
							cgPlane.setColor(0.3f, 1.0f, .4f);
						}else if(itmResistCnt==0){
							bResistItem=false;
							cgPlane.setColor(1.0f, 1.0f, 1.0f);
							useItem1=0;
							itmResistCnt=ItmResistCntMax;
						}
						break;
					default:
						useItem1=0;				
					}
				}
				if(useItem2!=0){
					switch (useItem2) {
					case 1:
						useItem2=0; //힐링아이템
						fBooster+=50.0f; //부스트 채웠다치고
						if(fBooster>100)fBooster=100; 
						break;
					case 2: //부스터아이템
						if(itmBoosterCnt>0){
							itmBoosterCnt--;
							cgPlane.setColor(1.0f, .7f, 0.2f);
							bBoosterItem=true;
							bBooster=true;
						}else if(itmBoosterCnt==0){
							cgPlane.setColor(1.0f, 1.0f, 1.0f);
							bBoosterItem=false;
							bBooster=false;
							useItem2=0;
							itmBoosterCnt=itmBoosterCntMax;
						}
						break;
					case 3: //쉴드 아이템
						if(itmShieldCnt>0){
							itmShieldCnt--;//타이머 계산
							bShieldItem=true;
							cgPlane.setColor(0.4f, .6f, 1.0f);
						}else if(itmShieldCnt==0){
							bShieldItem=false;
							cgPlane.setColor(1.0f, 1.0f, 1.0f);
							useItem2=0;
							itmShieldCnt=ItmShieldCntMax;
						}
						break;
					case 4: //레지스트 아이템
						if(itmResistCnt>0){
							itmResistCnt--;//타이머 계산
							bResistItem=true;
							cgPlane.setColor(0.3f, 1.0f, .4f);
						}else if(itmResistCnt==0){
							bResistItem=false;
							cgPlane.setColor(1.0f, 1.0f, 1.0f);
							useItem2=0;
							itmResistCnt=ItmResistCntMax;
						}
						break;
					default:
						useItem2=0;					
					}
				}


				//업적처리
				if(fDistance>500&&fDistance<=1000){
					if(iAchChk==0){
						iAchChk=1;
						InterValue.fDistance=fDistance;
						InterValue.bSubmitAchv=true;
					}
				}else if(fDistance>1000&&fDistance<=2000){
					if(iAchChk==1){
						iAchChk=2;
						InterValue.fDistance=fDistance;
						InterValue.bSubmitAchv=true;
					}
				}else if(fDistance>2000&&fDistance<=3000){
					if(iAchChk==2){
						iAchChk=3;
						InterValue.fDistance=fDistance;
						InterValue.bSubmitAchv=true;
					}
				}else if(fDistance>3000&&fDistance<=5000){
					if(iAchChk==3){
						iAchChk=4;
						InterValue.fDistance=fDistance;
						InterValue.bSubmitAchv=true;
					}
				}else if(fDistance>5000&&iAchChk==4){
					iAchChk=5;
					InterValue.fDistance=fDistance;
					InterValue.bSubmitAchv=true;
				}
			}
		}));

		RtnScene.registerUpdateHandler(new TimerHandler(0.02f,true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if(bGamePlay){


					//비행기를 회전시킨다
					cgPlane.setRotation(fAngle);				

					//배경이동 및
					//비행기좌표 이동
					//게임모드 일때만
					if(bMoveEnable&&!bBtmTouch){
						//좌우 축과 상하축의 여유를 둔다.
						//상하축
						if(fAltitude>200&&fAltitude<330){ //최대 축이하 고도
							// Vertical screen position eases toward mid-screen at different rates
							// by altitude band, so the ground stays in view when low.
							if(pY<camera.getHeight()/2+cgPlane.getHeight()/2&&pY!=camera.getHeight()/2+cgPlane.getHeight()/2){
								pY+=2;
							}
						}else if(fAltitude<200&&fAltitude>10){ //최소 축 이상, 중간 축이하 고도
							if(pY<camera.getHeight()/2+cgPlane.getHeight()/2&&pY!=camera.getHeight()/2+cgPlane.getHeight()/2){
								pY+=4;
							}
						}else if(fAltitude<iCloudLineY&&fAltitude>iCloudLineY-300){ //구름기둥이 보이는 고도!
							if(pY<camera.getHeight()/2+cgPlane.getHeight()/2) pY+=6;
						}else{ //나머지 높이는 고도와 각도, 속도에 다른 변수 두어설정~ 좌표상에서도 계산이 필요하다.
							if(fAngle<0){ //상승시
								// In a stall the plane is only allowed to sink on screen, never to
								// climb.
								if(bStall){ //실속일때는 제어가 안되어야한다.
									if(pY<=camera.getHeight()/2-cgPlane.getHeight()/5)
										pY+=1; //내려가도록 처리

								}else if(pY>camera.getHeight()/3-cgPlane.getHeight()) {
									pY-=(float)Math.abs(fAngle)/15; //최상축 이하일때만 좌표변경을 허용
								}

							}else { //하강시							
								if(pY<camera.getHeight()-camera.getHeight()/3-cgPlane.getHeight()/1.7f)
									pY+=(float)fAngle/15; //최하축 이상일때만 처리
							}
						}

						//깊이 가앍운 각도에 대한 처리도!
						if(fAngle>-35){ //깊은각도 미만에서
							if(pY<camera.getHeight()-camera.getHeight()/2-cgPlane.getHeight()/1.7f){	pY+=0.7f;}
						}

					}
					//X축(좌우)
					if(bBooster&&bMoveEnable){
						// Boosting pushes the plane right, up to a third of the screen width from
						// the right edge. Without boost it slides back 3 px per tick toward
						// iPlaneXpoint.
						if(pX<camera.getWidth()-camera.getWidth()/3-cgPlane.getWidth()){
							pX+=3;
						}
					}

					// A feather grants 40 ticks (0.8 s) of boost-like forward drift. bBooster is
					// turned off when the count reaches 0.
					if(bMoveEnable&&FeatherEffect!=0){
						if(pX<camera.getWidth()-camera.getWidth()/3-cgPlane.getWidth()){
							bBooster=true;
						}
						FeatherEffect--;
						if(FeatherEffect==0)bBooster=false;
					}

					if(!bBooster&&bMoveEnable){ //부스번 부분
						if(pX!=iPlaneXpoint){
							pX-=3;
						}
					}
					//게이지 처리부분
					Bgauge_G.setScaleX(fBooster*3);

					// The fuel bar is 3 units per fuel point, shifted by half its width so it
					// grows from a fixed left edge. Its color goes from red toward yellow as fuel
					// rises (green 0.25 to 0.85).
					Bgauge_G.setPosition((camera.getWidth()-Bgauge_T.getWidth())/2+(((fBooster*3)/2))-100, camera.getHeight()-Bgauge_T.getHeight()-18);

					Bgauge_G.setColor(1f,(float)( 0.25+((fBooster/ 100) * 0.6)),0);

					//비행기 이동!
					cgPlane.setPosition(pX, pY);

					//추락처리부분
					if(bBtmTouch){
						// Crash sequence, counted in ticks. Ticks 0-4 hold frame 0, tick 5 slides
						// the plane to the center over 1 s, and the count then runs up to 25. At
						// 25 play stops and the game over popup opens; sCnt stays at 25, so this
						// fires once.
						if(sCnt==5){ //앞으로 이동이다!
							cgPlane.registerEntityModifier(new MoveModifier(1, pX, camera.getWidth()/2-cgPlane.getWidth(), pY, pY));
							pX=camera.getWidth()/2-cgPlane.getWidth();
							sCnt++;
						}else if(sCnt<5){
							cgPlane.animate(0,false);
							sCnt++;
						}
						else if(sCnt==25){
							bGamePlay=false;
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									popGameOveri.putExtra("fDistance",fDistance);
									popGameOveri.putExtra("fStar", fGetStar);							
									activity.startActivity(popGameOveri);
								}
							});
						}
						else{sCnt++;}
					}

					//비행기 실속표시
					if(bStall&&!bBtmTouch){
						txt_Stall.setVisible(true);
					}else{
						txt_Stall.setVisible(false);
					}


					if(!bBtmTouch){ //땅에 닿지 않았을때!만
						//바람에 따른 처리
						if(bMoveEnable){
							// 바람효과값 도시 속도에비례하여
							if(fSpeed>130&&fSpeed<180){
								// The number of visible speed streaks grows with speed: 3 above
								// 130, 6 from 180, all 10 from 250. Streaks beyond the count are
								// only allowed to finish leaving the screen.
								for (int i = 0; i < 10; i++) {
									if(i<3){
										rtWind[i].setPosition(rtWindX[i]-=fSpeed/3, rtWindY[i]);
										rtWind[i].setVisible(true);
										if(rtWindX[i]<-rtWind[i].getWidth()){
											rtWindX[i]=camera.getWidth()+InterFunc.RandomF(camera.getWidth(), 0);
											rtWindY[i]=InterFunc.RandomF(camera.getHeight(), 0);
										}
									}else{
										rtWind[i].setPosition(rtWindX[i]-=fSpeed/3, rtWindY[i]);
										if(rtWindX[i]<-rtWind[i].getWidth()){rtWind[i].setVisible(false);}
									}
								}	
							}else if(fSpeed>=180&&fSpeed<250){
								for (int i = 0; i < 10; i++) {
									if(i<6){
										rtWind[i].setPosition(rtWindX[i]-=fSpeed/3, rtWindY[i]);
										rtWind[i].setVisible(true);
										if(rtWindX[i]<-rtWind[i].getWidth()){
											rtWindX[i]=camera.getWidth()+InterFunc.RandomF(camera.getWidth(), 0);
											rtWindY[i]=InterFunc.RandomF(camera.getHeight(), 0);
										}
									}else{
										rtWind[i].setPosition(rtWindX[i]-=fSpeed/3, rtWindY[i]);
										if(rtWindX[i]<-rtWind[i].getWidth()){rtWind[i].setVisible(false);}
									}
								}
							}else if(fSpeed>=250){
								for (int i = 0; i < 10; i++) {
									rtWind[i].setPosition(rtWindX[i]-=fSpeed/3, rtWindY[i]);
									rtWind[i].setVisible(true);
									if(rtWindX[i]<-rtWind[i].getWidth()){
										rtWindX[i]=camera.getWidth()+InterFunc.RandomF(camera.getWidth(), 0);
										rtWindY[i]=InterFunc.RandomF(camera.getHeight(), 0);
									}
								}
							}else{
								for (int i = 0; i < 10; i++) {
									if(rtWindX[i]<-rtWind[i].getWidth()){
										rtWind[i].setVisible(false);
									}else if (rtWindX[i]>-rtWind[i].getWidth()) {
										rtWind[i].setPosition(rtWindX[i]-=fSpeed/3, rtWindY[i]);
									}
								}
							}							
							//증상류에 따른 처리 리조스트효과
							if(bResistItem){
								// The resist item scales turbulence altitude change to 0.15 of
								// normal.
								fResistItemWeight=0.15f;
							}else{
								fResistItemWeight=1f;
							}

							//상 하강 바람이 처리
							if (bUpWind) {
								if (upDownWindCount!=0) {
									upDownWindCount--;
								}else{
									bUpWind=false;
								}
								bUpDownWinding=true;

								// The first 30 ticks of a gust only count down; motion and streaks
								// start after that. The altitude change is applied inside the
								// loop, so it is taken 10 times per tick.
								if (upDownWindCount<upDownWindCountMx-30) {
									for (int i = 0; i < 10; i++) {
										rtUpDownWind[i].setPosition(rtUpDownWindX[i], rtUpDownWindY[i]-=12.f+upDownWindSpeed*1.1f);
										rtUpDownWind[i].setVisible(true);
										if(rtUpDownWindY[i]<-rtUpDownWind[i].getHeight()){
											rtUpDownWindY[i]=camera.getHeight()+InterFunc.RandomF(camera.getHeight(), 0);
											rtUpDownWindX[i]=InterFunc.RandomF(camera.getWidth(), 0);
										}
										fAltitude+=upDownWindSpeed*0.17*fResistItemWeight; //레지스트 아이템 사용시 0.15, 아닌경우 1
									}
									if(pY>camera.getHeight()/3-cgPlane.getHeight()){ 
										pY-=2.5f;}
								}
							}else if(bDownWind){ 
								if (upDownWindCount!=0) {
									upDownWindCount--;
								}else{
									bDownWind=false;
								}
								bUpDownWinding=true;
								if (upDownWindCount<upDownWindCountMx-30) {
									for (int i = 0; i < 10; i++) {
										rtUpDownWind[i].setPosition(rtUpDownWindX[i], rtUpDownWindY[i]+=12.f+upDownWindSpeed*1.1f);
										rtUpDownWind[i].setVisible(true);
										if(rtUpDownWindY[i]>camera.getHeight()){
											rtUpDownWindY[i]=InterFunc.RandomF(camera.getHeight(), 0)-camera.getHeight();
											rtUpDownWindX[i]=InterFunc.RandomF(camera.getWidth(), 0);
										}
										// Downdrafts are damped by both sResist and the resist
										// item. Updrafts are damped only by the item.
										fAltitude-=upDownWindSpeed*0.35*(1.0-InterData.sResist * 0.01)*fResistItemWeight;
									}
									if(pY<camera.getHeight()-camera.getHeight()/3-cgPlane.getHeight()/1.7f)
										pY+=2.5f;
								}
							}else{
								if (bUpDownWinding){
									for (int i = 0; i < 10; i++) {
										rtUpDownWind[i].setVisible(false);
									}bUpDownWinding=false;
								}
							}
						}							
						//이륙시비행기
						if(bStartPlane){
							// Take-off climbs 7 per tick until the start altitude is reached.
							if(fAltitude<fAltitude_start){
								fAltitude+=7;	

							}
						}

						BG.setPosition(0, bgY+fAltitude);

						if(bMoveEnable){
							//별 충돌처리					
							for (int i = 0; i < 10; i++) {
								//위치바뀌며 별들 회전										
								BG_Star[i].setPosition(bg_starX[i]-=fSpeed/7+1, bg_acc_actY-bg_starY[i]);
								if(bg_starX[i]<-BG_Star[i].getWidth()){									
									bg_starX[i]=InterFunc.RandomStarX((int)camera.getWidth())+(int)camera.getWidth();
									bg_starY[i]=InterFunc.RandomStarY(1600);
									BG_Star[i].setVisible(true);
									bg_starGet[i]=false;
								}
								//별과 충돌했을때												
								if(BG_Star[i].collidesWith(cgPlane)&&!bg_starGet[i]){ //획득한 별은 먹을 수 없게 한다.
									BG_Star[i].setVisible(false); //별을 일단 보이지 않게한다.	
									bg_starGet[i]=true;
									snd_getstar.play(); //별먹는 사운드
									fGetStar+=1;	
									fBooster+=2;
									if(fBooster>100)fBooster=100;
								}							
							}								

							//금별 충돌처리					
							for (int i = 0; i < 10; i++) {
								//위치바뀌며 별들 회전										
								BG_GoldStar[i].setPosition(bg_GoldstarX[i]-=fSpeed/7+1, bg_acc_actY-bg_GoldstarY[i]);
								if(bg_GoldstarX[i]<-BG_GoldStar[i].getWidth()){
									bg_GoldstarX[i]=InterFunc.RandomStarX((int)camera.getWidth())+(int)camera.getWidth();
									bg_GoldstarY[i]=(int)InterFunc.RandomF(3000, iCloudLineY);
									BG_GoldStar[i].setVisible(true);
									bg_GoldstarGet[i]=false;
								}
								//별과 충돌했을때												
								if(BG_GoldStar[i].collidesWith(cgPlane)&&!bg_GoldstarGet[i]){ //획득한 별은 먹을 수 없게 한다.
									BG_GoldStar[i].setVisible(false); //별을 일단 보이지 않게한다.	
									bg_GoldstarGet[i]=true;
									snd_getstar.play(); //별먹는 사운드
									fGetStar+=2;
									fBooster+=2.5;
									if(fBooster>100)fBooster=100;
								}							
							}	

							//깃털처리
							for (int i = 0; i < 7; i++) {
								//위치바뀌며 별들 회전										
								BG_Feather[i].setPosition(bg_FeatherX[i]-=fSpeed/7+1, bg_acc_actY-bg_FeatherY[i]);
								if(bg_FeatherX[i]<-BG_Feather[i].getWidth()){									
									bg_FeatherX[i]=InterFunc.RandomStarX((int)camera.getWidth())+(int)camera.getWidth();
									bg_FeatherY[i]=InterFunc.RandomStarY(6000);
									BG_Feather[i].setVisible(true);
									bg_FeatherGet[i]=false;
								}
								//별과 충돌했을때												
								if(BG_Feather[i].collidesWith(cgPlane)&&!bg_FeatherGet[i]){ //획득한 별은 먹을 수 없게 한다.
									BG_Feather[i].setVisible(false); //별을 일단 보이지 않게한다.	
									bg_FeatherGet[i]=true;
									snd_feather.play(); //별먹는 사운드
									// Feather speed bonus halves above 200 speed.
									if(fSpeed<200){
										fSpeed+=17;	
									}else{
										fSpeed+=8;
									}
									fGetStar+=1;	
									FeatherEffect=40;
								}							
							}	

						}

						//구름기둥 처리
						for(int i=0;i<10;i++){							
							BG_CloudLine[i].setPosition(bg_cloudLineX[i]-=fSpeed/8 , bg_acc_actY-bg_cloudLineY[i]);
							if(bg_cloudLineX[i]<-BG_CloudLine[i].getWidth()){
								// Cloud column 0 restarts at the screen edge. Later columns
								// respawn just past the previous column's width, with up to 10 px
								// of overlap, so the wall stays continuous.
								if(i>0){
									bg_cloudLineX[i]=camera.getWidth()+BG_CloudLine[i-1].getWidth()-InterFunc.RandomInt(10, 0);
									bg_cloudLineY[i]=InterFunc.RandomInt(110, iCloudLineY);
								}else  if(i==0){ bg_cloudLineX[i]=camera.getWidth();	}
							}
						}

						//배경 지면 처리 부분 기계속도에따른 기준점 이동
						bg_acc_actY=bgY+BG.getHeight()-BG_Track.getHeight()+fAltitude;
						BG_Track.setPosition(bg_trackX-=fSpeed/8, bg_acc_actY);
						if(bg_trackX<-BG_Track.getWidth()){
							bg_trackX=camera.getWidth();						
						}
						//구름처리부분
						for(int i=0;i<20;i++){							
							BG_Cloud[i].setPosition(bg_cloudX[i]-=fSpeed/18 + 2.5f , bg_acc_actY-bg_cloudY[i]);

							if(bg_cloudX[i]<-BG_Cloud[i].getWidth()){ 
								bg_cloudX[i]=camera.getWidth();
								bg_cloudY[i]=InterFunc.CloudRandomY(2500);
							}
						}
						hLine.setPosition(0, bg_acc_actY);
						//트리처리부분
						bg_treeY= bg_acc_actY-BG_Tree1.getHeight();
						// Trees respawn chained after their predecessor, always spaced by Tree1's
						// width, so all tree sprites are expected to share that width.
						BG_Tree1.setPosition(bg_tree1X-=((int)fSpeed/8), bg_treeY);
						if(bg_tree1X<-BG_Tree1.getWidth()){
							bg_tree1X=camera.getWidth()+10;
						}
						BG_Tree2.setPosition(bg_tree2X-=((int)fSpeed/8), bg_treeY);
						if(bg_tree2X<-BG_Tree2.getWidth()){
							bg_tree2X=bg_tree1X+(BG_Tree1.getWidth())+11;
						}
						BG_Tree3.setPosition(bg_tree3X-=((int)fSpeed/8), bg_treeY);
						if(bg_tree3X<-BG_Tree3.getWidth()){
							bg_tree3X=bg_tree2X+(BG_Tree1.getWidth())+10;
						}
						BG_Tree4.setPosition(bg_tree4X-=((int)fSpeed/8), bg_treeY);
						if(bg_tree4X<-BG_Tree4.getWidth()){
							bg_tree4X=bg_tree3X+(BG_Tree1.getWidth())+12;
						}
						BG_Tree5.setPosition(bg_tree5X-=((int)fSpeed/8), bg_treeY);
						if(bg_tree5X<-BG_Tree5.getWidth()){
							bg_tree5X=bg_tree4X+(BG_Tree1.getWidth())+11;
						}
						BG_Tree6.setPosition(bg_tree6X-=((int)fSpeed/8), bg_treeY);
						if(bg_tree6X<-BG_Tree6.getWidth()){
							bg_tree6X=bg_tree5X+(BG_Tree1.getWidth())+10;
						}


						//우화관련처리
						if(bMoveEnable){
							// Active bird count is 2*distanceLv+2, so 10 at the top level. The
							// bird arrays must hold at least that many.
							for(int i=0;i<(distanceLv*2)+2;i++){
								birdY[i]= (bg_acc_actY-BG_Tree1.getHeight())+Bird[i].getHeight()-birdYm[i]-birdYr[i];
								birdYm[i]+=InterFunc.RandomInt(13, -4);
								birdX[i]=birdX[i]-(fSpeed/35)-7;									

								Bird[i].setPosition(birdX[i], birdY[i]);

								if(birdX[i]<-Bird[i].getWidth()){
									birdX[i]=camera.getWidth()+InterFunc.RandomInt((int)camera.getWidth()*2, 500-(distanceLv*100));
									birdYm[i]=0;
									// bBirdCrash is a single flag shared by every bird. After one
									// hit, no bird can hit again until some bird respawns.
									bBirdCrash=false;
									birdYr[i]=InterFunc.RandomInt(1500+distanceLv*100, -200-(distanceLv*50));
								}

								//충돌처리
								if(Bird[i].collidesWith(cgPlane)&&!bBirdCrash){ // 충돌 채크
									if(!bShieldItem){
										fSpeed-=17; //피격시 타격
									}
									if(fSpeed<0)fSpeed=0;
									bBirdCrash=true;
									snd_birdcry.play();
									// The crash tint is restarted only if it already ended. A tint
									// still running is unregistered from nothing and registered
									// again.
									if(cmBirdCrash.isFinished()){
										cmBirdCrash.reset();
										cgPlane.unregisterEntityModifier(cmBirdCrash);
									}
									cgPlane.registerEntityModifier(cmBirdCrash);
								}
							}	
							for(int i=0;i<(distanceLv*2)+2;i++){
								AimbirdY[i]= (bg_acc_actY-BG_Tree1.getHeight())+AimBird[i].getHeight()-AimbirdYm[i]-AimbirdYr[i];
								AimbirdYm[i]+=InterFunc.RandomInt(7, -3);
								AimbirdX[i]=AimbirdX[i]-(fSpeed/30)-7;									

								AimBird[i].setPosition(AimbirdX[i], AimbirdY[i]);

								if(AimbirdX[i]<-AimBird[i].getWidth()){
									AimbirdX[i]=camera.getWidth()+InterFunc.RandomInt((int)camera.getWidth()*2, 500-(distanceLv*150));
									AimbirdYm[i]=0;
									bBirdCrash=false;
									AimbirdYr[i]=InterFunc.RandomInt(iCloudLineY, -160);
								}

								//충돌처리
								if(AimBird[i].collidesWith(cgPlane)&&!bBirdCrash){ // 충돌 채크
									if(!bShieldItem){
										fSpeed-=17; //피격시 타격
									}
									if(fSpeed<0)fSpeed=0;
									bBirdCrash=true;
									snd_birdcry.play();
									if(cmBirdCrash.isFinished()){
										cmBirdCrash.reset();
										cgPlane.unregisterEntityModifier(cmBirdCrash);
									}
									cgPlane.registerEntityModifier(cmBirdCrash);
								}
							}	


							//운석 생성!
							if(bMoveEnable){
								// The meteor flies only while its delay is 0. Leaving the left
								// edge sets a new random delay, which counts down one per tick
								// before the next pass.
								if(meteoDelay==0){
									Meteo.setVisible(true);
									ps_meteo.setVisible(true);//파티클 온
									Meteo.setPosition(meteoX, meteoY);
									if(meteoX<-Meteo.getWidth()-50){
										meteoX=camera.getWidth()+20;
										meteoYm= InterFunc.RandomInt(2000, 350)+iCloudLineY;
										bMeteoChk=true;
										meteoDelay=InterFunc.RandomInt(220-(distanceLv*50), 100);
										bMeteoCrash=false;
									}

									// The meteor warning sounds once per pass, and only above the
									// cloud line.
									if(meteoX<camera.getWidth()&&bMeteoChk&&bCloudLine){
										bMeteoChk=false;
										snd_meteo.play();
										bMsgC=true;							
									}

									meteoX=meteoX-InterFunc.RandomF(11+(distanceLv*2), 9);
									meteoYm=meteoYm-2.4f;
									meteoY=bg_acc_actY-meteoYm;

									Meteo.setRotation(meteoRotation);
									meteoRotation+=10;
									if(meteoRotation>360) meteoRotation=0;

									//운석 충돌처리
									if(Meteo.collidesWith(cgPlane)&&!bMeteoCrash){ // 충돌 채크
										if(!bShieldItem){
											// Meteor damage shrinks with level: 35 - 5*distanceLv,
											// so 15 at level 4. The blue meteor uses 22 -
											// 4*distanceLv.
											fSpeed-=35-(distanceLv*5); //피격시 타격
										}
										if(fSpeed<0)fSpeed=0;
										bMeteoCrash=true;
										if(meteoY>-100&&meteoY<camera.getHeight()+100) snd_meteohit.play();
										if(cmBirdCrash.isFinished()){
											cmBirdCrash.reset();
											cgPlane.unregisterEntityModifier(cmBirdCrash);
										}
										cgPlane.registerEntityModifier(cmBirdCrash);
									}
								}else{
									meteoDelay--;
								}

								//블루운석 생성!
								if(bMoveEnable){
									if(bluemeteoDelay==0){
										BlueMeteo.setVisible(true);
										ps_bluemeteo.setVisible(true);//파티클 온
										BlueMeteo.setPosition(bluemeteoX, bluemeteoY);
										if(bluemeteoX<-BlueMeteo.getWidth()-50){
											bluemeteoX=camera.getWidth()+20;
											bluemeteoYm= InterFunc.RandomInt(2000, 300)+iCloudLineY;
											bBlueMeteoChk=true;
											bluemeteoDelay=InterFunc.RandomInt(220-(distanceLv*50), 30);
											bBlueMeteoCrash=false;
										}

										if(bluemeteoX<camera.getWidth()&&bBlueMeteoChk&&bCloudLine){
											bBlueMeteoChk=false;
											snd_meteo.play();
											bMsgC=true;							
										}

										bluemeteoX=bluemeteoX- InterFunc.RandomF(11+(distanceLv*2), 11);
										bluemeteoYm=bluemeteoYm-6f;
										bluemeteoY=bg_acc_actY-bluemeteoYm;

										BlueMeteo.setRotation(bluemeteoRotation);
										bluemeteoRotation+=10;
										if(bluemeteoRotation>360) bluemeteoRotation=0;

										//운석 충돌처리
										if(BlueMeteo.collidesWith(cgPlane)&&!bBlueMeteoCrash){ // 충돌 채크
											if(!bShieldItem){
												fSpeed-=22-(distanceLv*4); //피격시 타격
											}
											if(fSpeed<0)fSpeed=0;
											bBlueMeteoCrash=true;
											if(bluemeteoY>-100&&bluemeteoY<camera.getHeight()+100) snd_meteohit.play();
											if(cmBirdCrash.isFinished()){
												cmBirdCrash.reset();
												cgPlane.unregisterEntityModifier(cmBirdCrash);
											}
											cgPlane.registerEntityModifier(cmBirdCrash);
										}
									}else{
										bluemeteoDelay--;
									}


									//잭운석 생성!
									if(bMoveEnable){
										if(JadeStarDelay==0){
											JadeStar.setPosition(jadestarX, jadestarY);
											bJadeStarChk=false;
											if(jadestarX<-JadeStar.getWidth()-50){
												jadestarX=camera.getWidth()*2;
												jadestarYm= InterFunc.RandomInt(iCloudLineY, 500);
												bJadeStarChk=true;
												JadeStarDelay=InterFunc.RandomInt(50+(distanceLv*100), 50);
												bJadestarCrash=false;
												bJadeStarEat=false;
											}
											if(fSpeed>20&&fSpeed<40){
												jadestarX+=1.5;
											}else if(fSpeed>=40&&fSpeed<100){
												jadestarX-=1.5;
											}else if(fSpeed>=100&&fSpeed<150){
												jadestarX-=4;
											}else if(fSpeed>=150&&fSpeed<200){
												jadestarX-=8;
											}else if(fSpeed>=200){
												jadestarX-=12;
											}else{jadestarX+=2.5;}
											// The jade star drifts right when the plane is slow,
											// but never beyond two screen widths.
											if(jadestarX>camera.getWidth()*2)jadestarX=camera.getWidth()*2;
											jadestarY=bg_acc_actY-jadestarYm;
											JadeStar.setRotation(jadestarRotation);
											jadestarRotation-=15;
											if(jadestarRotation>360) jadestarRotation=0;

											//잭 이어차기
											if(JadeStar.collidesWith(cgPlane)&&!bJadestarCrash){ // 충돌 채크
												snd_jadestar.play();											
												JadeStar.setVisible(false);
												ps_jadestar.setVisible(false); //파티클 오프
												bJadeStarEat=true;
												fSpeed+=35;	
												// The jade star grants 200 ticks (4 s) of +0.3 speed
												// per tick on top of the instant +35.
												JadeStarCnt=200;
												bJadestarCrash=true;
											}
										}else{
											JadeStarDelay--;
										}
									}
								}
							}
						}
					}else{
						//반드시 꺼져있어야할 부분들
						for (int i = 0; i < 10; i++) {
							rtWind[i].setVisible(false);
							rtUpDownWind[i].setVisible(false);
						}
					}
					//잭별부스트
					if(JadeStarCnt>0){
						JadeStarCnt--;				
						fSpeed+=0.3;
						bBooster=true;
						cgPlane.setColor(0.4f, .9f, 0.85f);
					}else if(JadeStarCnt==0){
						cgPlane.setColor(1, 1, 1);
						bBooster=false;
						// Setting -2 after reaching 0 makes the color and boost reset run only
						// once, rather than every tick.
						JadeStarCnt=-2;
					}
					
					//파티클처리 부분 before 부스터 add
					if(!bBtmTouch&&bMoveEnable){
						particleEmitter.setCenter(pX+(cgPlane.getWidth()/30), pY+cgPlane.getHeight()/4);
						// Exhaust particles are thrown back with acceleration speed^1.5. Example:
						// speed 100 gives 1000.
						ap_A.setAccelerationX(-(float)Math.pow(fSpeed, 1.5), -(float)Math.pow(fSpeed, 1.5));
						if(bStall){	
							//실속으로 인한 추락					
							ap_A.setAccelerationY(-100,-100);
						}else{
							ap_A.setAccelerationY(-fAngle*10, -fAngle*10);
							//회전에 따라 파티클 생성물 위치 옮겨주기
						}				      
						if(bBooster){ ps_boost.setVisible(true);
						ps_normal.setVisible(false); 
						}else { ps_normal.setVisible(true);
						ps_boost.setVisible(false); }  
						ps_meteo.setVisible(true);
						peMeteo.setCenter(meteoX, meteoY);
						ps_bluemeteo.setVisible(true);
						peBlueMeteo.setCenter(bluemeteoX, bluemeteoY);		  			  		  
						if(bJadeStarChk){
							JadeStar.setVisible(false);
							ps_jadestar.setVisible(false);
						}else{ 
							ps_jadestar.setVisible(true);
							JadeStar.setVisible(true);
						}
						peJadeStar.setCenter(jadestarX, jadestarY);
						if(bJadeStarEat){
							ps_jadestar.setVisible(false);
							JadeStar.setVisible(false);
						}		  
					}else{ 
						ps_normal.setVisible(false);
						ps_boost.setVisible(false);
						ps_meteo.setVisible(false);Meteo.setVisible(false); 
						ps_bluemeteo.setVisible(false);BlueMeteo.setVisible(false);
						ps_jadestar.setVisible(false);
					}

					//배경 변경 처리
					if(bBGchange!=0){
						switch (bBGchange) {
						case 1:

							amBGfadeout.reset();
							BG.registerEntityModifier(amBGfadeout);
							break;
						case 2:

							amBGfadeout2.reset();
							BG.registerEntityModifier(amBGfadeout2);
							break;

						default:
							break;
						}
						bBGchange = 0;
					}

				}
			}
		}));

		// Runs every 0.4 s, so sounds and messages repeat at a slow, audible pace rather than 50
		// times a second.
		RtnScene.registerUpdateHandler(new TimerHandler(0.4f,true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				if(bGamePlay){
					// 부스터 없을때 에러 사운드
					if(fBooster<0.5f){
						// 사운드 play약간 느리게
						snd_noboost.play();
						txt_noFuel.setVisible(true);			
					}else{
						txt_noFuel.setVisible(false);
					}


					// 실속효과음 느린 트리거
					if(bStall){
						snd_stall.play();
					}

					//부스터 사운드
					if(bBooster&&bMoveEnable){
						// 사운드play
						snd_boost.play();
					}

					//충돌사운드
					if(bBtmTouch&&bCrachSnd){
						bCrachSnd=false;
						snd_btmtouch.play();
					}


					if (bMsgA) {
						bMsgA=false;
						switch (distanceLv) {
						case 1:
							strMsgA="100M";
							break;
						case 2:
							strMsgA="250M";
							break;
						case 3:
							strMsgA="400M";
							break;
						case 4:
							strMsgA="700M";
							break;
						case 5:
							strMsgA="1000M";
							break;
						default:
							break;
						}
						txtMsgRightTop.setText(strMsgA+"▲");
						txtMsgRightTop.setPosition(camera.getWidth()- txtMsgRightTop.getWidth()-10, 40);
						if(amFadeout.isFinished())amFadeout.reset();
						txtMsgRightTop.unregisterEntityModifier(amFadeout);
						txtMsgRightTop.registerEntityModifier(amFadeout);
						snd_msg.play();
					}




					//순간풍!
					if (windCnt<windCntMax) {
						windCnt++;
					}else{
						windCnt=0;
						windP = InterFunc.RandomF(9, -4);// 최대 값					
					}

					upDownWindDelay-=1;
					if (bMoveEnable&&!bUpWind&&!bDownWind&&fDistance>=50&&upDownWindDelay<0) {
						if (fAltitude>=iCloudLineY){
							upDownWindWeight=1.7f;
						}else{
							upDownWindWeight=1.0f; //위에서 올라올 수록 발생률이 더 높아진다.
						}
						// The range for a vertical gust roll shrinks with level, and faster above
						// the cloud line (weight 1.7). Example: level 4 above the line gives
						// 16-13.6, which truncates to 2. Math.abs keeps the range non-negative. A
						// roll of 1 gives an updraft, and a roll of 2 gives a downdraft.
						iUpDownWindRandom=InterFunc.RandomInt(Math.abs(16-(int)(distanceLv*2*upDownWindWeight)), 0); //위아래 바람의 발생률 //위에선 높아짐
						if (iUpDownWindRandom==1&&fAltitude>400) {
							upDownWindCount=InterFunc.RandomInt((int) (distanceLv*2.5f+50), (int) (distanceLv*2.5f+50));//바람 지속 시간					
							upDownWindSpeed=InterFunc.RandomF(3.5f-distanceLv*0.5f, 2); //레벨이 오를수록 상승풍이 약해진다.
							upDownWindCountMx=upDownWindCount;
							bUpWind=true;							
							bMsgB=true;
							// After a gust starts, no new one is rolled until upDownWindDelay
							// drops below 0 (12-2*distanceLv slow ticks).
							upDownWindDelay=12-(distanceLv*2); //멈춘후 대기시간
						}
						else if (iUpDownWindRandom==2&&fAltitude>500) {
							upDownWindCount=InterFunc.RandomInt((int) (55+(distanceLv*5)), (int) (distanceLv*5.5f)+55);//바람 지속 시간 더길게
							upDownWindCountMx=upDownWindCount;							
							upDownWindSpeed=InterFunc.RandomF(4.5f+distanceLv*.7f, 2);					
							bDownWind=true;
							bMsgB=true;
							upDownWindDelay=12-(distanceLv*2);
						}


						if (bMsgB) {
							bMsgB=false;
							if(bUpWind) strMsgA="Turbulence ▲";
							if(bDownWind) strMsgA="Turbulence ▼";
							txtMsgRightTop.setText(strMsgA);
							txtMsgRightTop.setPosition(camera.getWidth()- txtMsgRightTop.getWidth()-10, 40);
							if(amFadeout.isFinished())amFadeout.reset();
							txtMsgRightTop.unregisterEntityModifier(amFadeout);
							txtMsgRightTop.registerEntityModifier(amFadeout);
							snd_stall.play();
						}
					}

					if(bMsgC&&bCloudLine){
						bMsgC=false;
						strMsgA="Meteo Warning";
						txtMsgRightTop.setText(strMsgA);
						txtMsgRightTop.setPosition(camera.getWidth()- txtMsgRightTop.getWidth()-10, 40);
						if(amFadeout.isFinished())amFadeout.reset();
						txtMsgRightTop.unregisterEntityModifier(amFadeout);
						txtMsgRightTop.registerEntityModifier(amFadeout);
						snd_warning.play();
					}

					if(bMsgD&&bCloudLine){
						bMsgD=false;
						strMsgA="No Air";
						txtMsgRightTop.setText(strMsgA);
						txtMsgRightTop.setPosition(camera.getWidth()- txtMsgRightTop.getWidth()-10, 40);
						if(amFadeout.isFinished())amFadeout.reset();
						txtMsgRightTop.unregisterEntityModifier(amFadeout);
						txtMsgRightTop.registerEntityModifier(amFadeout);
						snd_stall.play();
					}

					// The "No Air" message is queued one slow tick after the condition is seen,
					// and is shown on the next pass.
					if(bCloudLineNoAir){
						bMsgD=true;
					}

					//구름 사운드
					if (bCloudLineSnd) {
						bCloudLineSnd=false;
						if (bCloudLine) {
							snd_cloudup.play();
						}else{
							snd_clouddown.play();
						}
					}

					if (bHelp) {
						bHelp=false;
						//도움말 터치영역 해제
						hud.unregisterTouchArea(HelpSp);
					}

					if(bQuest){
						Quest(nowQuest);
					}


				}
			}
		}));


	}
}
