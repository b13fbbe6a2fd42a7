package com.SeldaFen;

import java.util.Vector;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class GameMain extends CCLayer {
	public Vector<UserInfo> arrUserList = new Vector<UserInfo>();
	public SeldaFen app;
	public int m_nGameStatus = Def.GAME_MAIN_READY;
	public int sidelocation_ = 0;
	
	public CCSprite	m_sFly = null;
	public CCRepeatForever m_repeat = null;
	CCSprite item_popup = CCSprite.sprite("game/item_popup.png");
	
	CCSprite timer_small = CCSprite.sprite("game/timer_small.png");
	CCSprite timer_small2 = CCSprite.sprite("game/timer_small2.png");
	/**
	 * A value of -1 means no answer yet. Reset to -1 at round start.
	 */
	public int m_nMyAns = -1;
	CCLabel	lbStart = CCLabel.makeLabel(SetLabelString("Start Game!"), "DroidSans",80);
	public int m_iAttack = 0;
	

	/**
	 * Called when the start banner's move ends. It hides the banner and clears the local and every
	 * remote player's answer, attack and side before the item popup appears. This ensures no
	 * result from the last round carries over.
	 */
	public void startMoveFinished(Object sender) {
		this.lbStart.setVisible(false);
		
		this.m_nMyAns = -1;
		this.m_iAttack = 0;
		this.sidelocation_ = Def.GAME_SELECT_NONE;
		for (int i = 0; i < this.arrUserList.size(); i++) {
			UserInfo userinfo = this.arrUserList.get(i);
			userinfo.m_nUserAns = -1;
			userinfo.m_iAttack = 0;
			userinfo.sidelocation_ = Def.GAME_SELECT_NONE;
		}
		item_popup.setVisible(true);
		
		// Plays only when sound is on (m_nSound == 1). The ready sound is chosen by the lowest
		// threshold that m_iReadyTime reaches. For example, 8 plays the 7 sound, and anything
		// below 5, including 0 or negative values, plays the 3 sound.
		if(app.m_nSound == 1) {
			if(app.m_iReadyTime >= 10) { 
				app.SOUND_READY_10.start();
			}
			else if(app.m_iReadyTime >= 7) { 
				app.SOUND_READY_7.start();
			}
			else if(app.m_iReadyTime >= 5) { 
				app.SOUND_READY_5.start();
			}
			else {
				app.SOUND_READY_3.start();
				
			}
		}
    }
	
	/**
	 * This is the countdown tick, and it must be scheduled by the caller. Each tick counts down
	 * one unit of app.m_nCurTime and redraws the number.
	 */
	public void startItemUseTimer(float dt) {		
		// The countdown stops at zero and never goes negative. Once it reaches 0, further
		// scheduled ticks do nothing, including the blink.
		if(app.m_nCurTime > 0) {
		    app.m_nCurTime--;
		    showTimerNumber();
		}
		else {
			return;
		}
		// Each sprite's visibility is flipped on every tick, so the two timer images blink once
		// per scheduled tick.
		if(timer_small.getVisible()){
			timer_small.setVisible(false);
	    }else {
	    	timer_small.setVisible(true);
	    }
		
		
		if(timer_small2.getVisible()){
			timer_small2.setVisible(false);
	    }else {
	    	timer_small2.setVisible(true);
	    }
		

	    // This is true only on the tick that took m_nCurTime from 1 to 0. Later ticks return early
	    // above, so the reveal is scheduled once per countdown.
	    if (app.m_nCurTime <= 0) {
	    	
	    	// Forces a fixed final frame, whatever phase the blink loop left the two sprites in.
	    	timer_small2.setVisible(false);
	    	timer_small.setVisible(true);
	    	
	    	// Setting the status to GAME_MAIN_NONE here marks the round's countdown as over. This
	    	// happens before the reveal callback is scheduled.
	    	m_nGameStatus = Def.GAME_MAIN_NONE;
	    	// This waits 1.5 s before the answer reveal. startItemUseTimer2 unschedules itself so
	    	// the delay fires only once.
	    	this.schedule("startItemUseTimer2", 1.5f);
	    }
	}
	
	/**
	 * Reveal step. Every player whose answer value is below 2, local or remote, gets a looping
	 * two-frame wing animation and rises by FLY_DISTANCE_HEIGHT over 0.3 s. Players with values of
	 * 2 or more stay put.
	 */
	public void startItemUseTimer2(float dt) {	
		
		this.unschedule("startItemUseTimer2");
		item_popup.setVisible(false);
		
		String strSprite1 = null;
		String strSprite2 = null;
		
	    if (m_nMyAns < 2) {
	    	// Any previous wing loop is stopped before a new one is started. Otherwise two
	    	// CCRepeatForever actions would run on the same sprite.
	    	if(this.m_repeat != null)
	    		this.m_sFly.stopAction(m_repeat);
	    	
		    // Color codes 7, 8, 9, 11, 12 and 13 each choose a different character field,
		    // character1 through character6, which then picks the sprite set. Any other color
		    // falls through to the gender and color sprites.
		    if(app.m_iColor == 07){
				if(app.character1 == 07){ //금색1
					strSprite1 = "gamefly/gold_fly01.png";
					strSprite2 = "gamefly/gold_fly02.png";
				}else if(app.character1 == 8){ //안드로이드
					strSprite1 = "gamefly/android_fly01.png";
					strSprite2 = "gamefly/android_fly02.png";
				}else if(app.character1 == 9){ //스마트
					strSprite1 = "gamefly/smart_fly01.png";
					strSprite2 = "gamefly/smart_fly02.png";
				}else if(app.character1 == 11){ //파리
					strSprite1 = "gamefly/paris_fly01.png";
					strSprite2 = "gamefly/paris_fly02.png";
				}else if(app.character1 == 12){ //카카오
					strSprite1 = "gamefly/cacao_fly01.png";
					strSprite2 = "gamefly/cacao_fly02.png";
				}else if(app.character1 == 13){ //앤드레
					strSprite1 = "gamefly/andre_fly01.png";
					strSprite2 = "gamefly/andre_fly02.png";
				}
			}else if(app.m_iColor == 8){
				if(app.character2 == 07){ //금색2
					strSprite1 = "gamefly/gold_fly01.png";
					strSprite2 = "gamefly/gold_fly02.png";
				}else if(app.character2 == 8){ //안드로이드
					strSprite1 = "gamefly/android_fly01.png";
					strSprite2 = "gamefly/android_fly02.png";
				}else if(app.character2 == 9){ //스마트
					strSprite1 = "gamefly/smart_fly01.png";
					strSprite2 = "gamefly/smart_fly02.png";
				}else if(app.character2 == 11){ //파리
					strSprite1 = "gamefly/paris_fly01.png";
					strSprite2 = "gamefly/paris_fly02.png";
				}else if(app.character2 == 12){ //카카오
					strSprite1 = "gamefly/cacao_fly01.png";
					strSprite2 = "gamefly/cacao_fly02.png";
				}else if(app.character2 == 13){ //앤드레
					strSprite1 = "gamefly/andre_fly01.png";
					strSprite2 = "gamefly/andre_fly02.png";
				}
			}else if(app.m_iColor == 9){
				if(app.character3 == 07){ //금색3
					strSprite1 = "gamefly/gold_fly01.png";
					strSprite2 = "gamefly/gold_fly02.png";
				}else if(app.character3 == 8){ //안드로이드
					strSprite1 = "gamefly/android_fly01.png";
					strSprite2 = "gamefly/android_fly02.png";
				}else if(app.character3 == 9){ //스마트
					strSprite1 = "gamefly/smart_fly01.png";
					strSprite2 = "gamefly/smart_fly02.png";
				}else if(app.character3 == 11){ //파리
					strSprite1 = "gamefly/paris_fly01.png";
					strSprite2 = "gamefly/paris_fly02.png";
				}else if(app.character3 == 12){ //카카오
					strSprite1 = "gamefly/cacao_fly01.png";
					strSprite2 = "gamefly/cacao_fly02.png";
				}else if(app.character3 == 13){ //앤드레
					strSprite1 = "gamefly/andre_fly01.png";
					strSprite2 = "gamefly/andre_fly02.png";
				}
			}else if(app.m_iColor == 11){
				if(app.character4 == 07){ //금색4
					strSprite1 = "gamefly/gold_fly01.png";
					strSprite2 = "gamefly/gold_fly02.png";
				}else if(app.character4 == 8){ //안드로이드
					strSprite1 = "gamefly/android_fly01.png";
					strSprite2 = "gamefly/android_fly02.png";
				}else if(app.character4 == 9){ //스마트
					strSprite1 = "gamefly/smart_fly01.png";
					strSprite2 = "gamefly/smart_fly02.png";
				}else if(app.character4 == 11){ //파리
					strSprite1 = "gamefly/paris_fly01.png";
					strSprite2 = "gamefly/paris_fly02.png";
				}else if(app.character4 == 12){ //카카오
					strSprite1 = "gamefly/cacao_fly01.png";
					strSprite2 = "gamefly/cacao_fly02.png";
				}else if(app.character4 == 13){ //앤드레
					strSprite1 = "gamefly/andre_fly01.png";
					strSprite2 = "gamefly/andre_fly02.png";
				}
			}else if(app.m_iColor == 12){
				if(app.character5 == 07){ //금색5
					strSprite1 = "gamefly/gold_fly01.png";
					strSprite2 = "gamefly/gold_fly02.png";
				}else if(app.character5 == 8){ //안드로이드
					strSprite1 = "gamefly/android_fly01.png";
					strSprite2 = "gamefly/android_fly02.png";
				}else if(app.character5 == 9){ //스마트
					strSprite1 = "gamefly/smart_fly01.png";
					strSprite2 = "gamefly/smart_fly02.png";
				}else if(app.character5 == 11){ //파리
					strSprite1 = "gamefly/paris_fly01.png";
					strSprite2 = "gamefly/paris_fly02.png";
				}else if(app.character5 == 12){ //카카오
					strSprite1 = "gamefly/cacao_fly01.png";
					strSprite2 = "gamefly/cacao_fly02.png";
				}else if(app.character5 == 13){ //앤드레
					strSprite1 = "gamefly/andre_fly01.png";
					strSprite2 = "gamefly/andre_fly02.png";
				}
			}else if(app.m_iColor == 13){
				if(app.character6 == 07){ //금색6
					strSprite1 = "gamefly/gold_fly01.png";
					strSprite2 = "gamefly/gold_fly02.png";
				}else if(app.character6 == 8){ //안드로이드
					strSprite1 = "gamefly/android_fly01.png";
					strSprite2 = "gamefly/android_fly02.png";
				}else if(app.character6 == 9){ //스마트
					strSprite1 = "gamefly/smart_fly01.png";
					strSprite2 = "gamefly/smart_fly02.png";
				}else if(app.character6 == 11){ //파리
					strSprite1 = "gamefly/paris_fly01.png";
					strSprite2 = "gamefly/paris_fly02.png";
				}else if(app.character6 == 12){ //카카오
					strSprite1 = "gamefly/cacao_fly01.png";
					strSprite2 = "gamefly/cacao_fly02.png";
				}else if(app.character6 == 13){ //앤드레
					strSprite1 = "gamefly/andre_fly01.png";
					strSprite2 = "gamefly/andre_fly02.png";
				}
			}else{ 
				// Gender 0 uses the man sprites, and any other value uses the girl sprites. Colors
				// outside 0 to 6 and 10 leave both frame names null.
				if(app.m_iGender == 00){
					if(app.m_iColor == 00){
						strSprite1 = "gamefly/man_red_fly01.png";
						strSprite2 = "gamefly/man_red_fly02.png";
					}else if(app.m_iColor == 01){
						strSprite1 = "gamefly/man_orange_fly01.png";
						strSprite2 = "gamefly/man_orange_fly02.png";
					}else if(app.m_iColor == 02){
						strSprite1 = "gamefly/man_yellow_fly01.png";
						strSprite2 = "gamefly/man_yellow_fly02.png";
					}else if(app.m_iColor == 03){
						strSprite1 = "gamefly/man_green_fly01.png";
						strSprite2 = "gamefly/man_green_fly02.png";
					}else if(app.m_iColor == 04){
						strSprite1 = "gamefly/man_blue_fly01.png";
						strSprite2 = "gamefly/man_blue_fly02.png";
					}else if(app.m_iColor == 05){
						strSprite1 = "gamefly/man_navy_fly01.png";
						strSprite2 = "gamefly/man_navy_fly02.png";
					}else if(app.m_iColor == 06){
						strSprite1 = "gamefly/man_purple_fly01.png";
						strSprite2 = "gamefly/man_purple_fly02.png";
					}else if(app.m_iColor == 10){
						strSprite1 = "gamefly/man_gray_fly01.png";
						strSprite2 = "gamefly/man_gray_fly02.png";
					}
				}else{
					if(app.m_iColor == 00){
						strSprite1 = "gamefly/girl_red_fly01.png";
						strSprite2 = "gamefly/girl_red_fly02.png";
					}else if(app.m_iColor == 01){
						strSprite1 = "gamefly/girl_orange_fly01.png";
						strSprite2 = "gamefly/girl_orange_fly02.png";
					}else if(app.m_iColor == 02){
						strSprite1 = "gamefly/girl_yellow_fly01.png";
						strSprite2 = "gamefly/girl_yellow_fly02.png";
					}else if(app.m_iColor == 03){
						strSprite1 = "gamefly/girl_green_fly01.png";
						strSprite2 = "gamefly/girl_green_fly02.png";
					}else if(app.m_iColor == 04){
						strSprite1 = "gamefly/girl_blue_fly01.png";
						strSprite2 = "gamefly/girl_blue_fly02.png";
					}else if(app.m_iColor == 05){
						strSprite1 = "gamefly/girl_navy_fly01.png";
						strSprite2 = "gamefly/girl_navy_fly02.png";
					}else if(app.m_iColor == 06){
						strSprite1 = "gamefly/girl_purple_fly01.png";
						strSprite2 = "gamefly/girl_purple_fly02.png";
					}else if(app.m_iColor == 10){
						strSprite1 = "gamefly/girl_gray_fly01.png";
						strSprite2 = "gamefly/girl_gray_fly02.png";
					}
				}
			}
		    
		    // Two frames at 0.1 s each give one 0.2 s flap cycle, repeated forever.
		    CCAnimation animation = CCAnimation.animation("startfly", 0.1f);
		    animation.addFrame(strSprite1);
		    animation.addFrame(strSprite2);
		    CCAnimate ani = CCAnimate.action(animation);
		    m_repeat = CCRepeatForever.action(ani);
		    CCMoveTo	actionMove = null;
		    // The target is computed from the sprite's position at this moment. If this runs again
		    // before the sprite is reset, it climbs another FLY_DISTANCE_HEIGHT.
		    actionMove = CCMoveTo.action(0.3f, CGPoint.make(m_sFly.getPosition().x, m_sFly.getPosition().y + Def.FLY_DISTANCE_HEIGHT)); 
		    m_sFly.runAction(m_repeat);
		    m_sFly.runAction(actionMove);
	    }
	    
	    for (int i = 0; i < this.arrUserList.size(); i++) {
	    	UserInfo userinfo = this.arrUserList.get(i);
	    	// Same rule as the local player. Remote users keep their own m_repeat so each one's
	    	// loop can be stopped on its own.
	    	if (userinfo.m_nUserAns < 2) {  
	    		if(userinfo.m_repeat != null)
	    			userinfo.m_sFly.stopAction(userinfo.m_repeat);
		    	// For remote users, color_ alone picks the special character sprite. There is no
		    	// per-slot character lookup here as there is for the local player.
		    	if(userinfo.color_ == 07){
					strSprite1 = "gamefly/gold_fly01.png";
					strSprite2 = "gamefly/gold_fly02.png";
				}else if(userinfo.color_ == 8){ //안드로이드
					strSprite1 = "gamefly/android_fly01.png";
					strSprite2 = "gamefly/android_fly02.png";
				}else if(userinfo.color_ == 9){ //스마트
					strSprite1 = "gamefly/smart_fly01.png";
					strSprite2 = "gamefly/smart_fly02.png";
				}else if(userinfo.color_ == 11){ //파리
					strSprite1 = "gamefly/paris_fly01.png";
					strSprite2 = "gamefly/paris_fly02.png";
				}else if(userinfo.color_ == 12){ //카카오
					strSprite1 = "gamefly/cacao_fly01.png";
					strSprite2 = "gamefly/cacao_fly02.png";
				}else if(userinfo.color_ == 13){ //앤드레
					strSprite1 = "gamefly/andre_fly01.png";
					strSprite2 = "gamefly/andre_fly02.png";
				}else{  
					if(userinfo.gender_ == 00){
						if(userinfo.color_ == 00){
							strSprite1 = "gamefly/man_red_fly01.png";
							strSprite2 = "gamefly/man_red_fly02.png";
						}else if(userinfo.color_ == 01){
							strSprite1 = "gamefly/man_orange_fly01.png";
							strSprite2 = "gamefly/man_orange_fly02.png";
						}else if(userinfo.color_ == 02){
							strSprite1 = "gamefly/man_yellow_fly01.png";
							strSprite2 = "gamefly/man_yellow_fly02.png";
						}else if(userinfo.color_ == 03){
							strSprite1 = "gamefly/man_green_fly01.png";
							strSprite2 = "gamefly/man_green_fly02.png";
						}else if(userinfo.color_ == 04){
							strSprite1 = "gamefly/man_blue_fly01.png";
							strSprite2 = "gamefly/man_blue_fly02.png";
						}else if(userinfo.color_ == 05){
							strSprite1 = "gamefly/man_navy_fly01.png";
							strSprite2 = "gamefly/man_navy_fly02.png";
						}else if(userinfo.color_ == 06){
							strSprite1 = "gamefly/man_purple_fly01.png";
							strSprite2 = "gamefly/man_purple_fly02.png";
						}else if(userinfo.color_ == 10){
							strSprite1 = "gamefly/man_gray_fly01.png";
							strSprite2 = "gamefly/man_gray_fly02.png";
						}
					}else{
						if(userinfo.color_ == 00){
							strSprite1 = "gamefly/girl_red_fly01.png";
							strSprite2 = "gamefly/girl_red_fly02.png";
						}else if(userinfo.color_ == 01){
							strSprite1 = "gamefly/girl_orange_fly01.png";
							strSprite2 = "gamefly/girl_orange_fly02.png";
						}else if(userinfo.color_ == 02){
							strSprite1 = "gamefly/girl_yellow_fly01.png";
							strSprite2 = "gamefly/girl_yellow_fly02.png";
						}else if(userinfo.color_ == 03){
							strSprite1 = "gamefly/girl_green_fly01.png";
							strSprite2 = "gamefly/girl_green_fly02.png";
						}else if(userinfo.color_ == 04){
							strSprite1 = "gamefly/girl_blue_fly01.png";
							strSprite2 = "gamefly/girl_blue_fly02.png";
						}else if(userinfo.color_ == 05){
							strSprite1 = "gamefly/girl_navy_fly01.png";
							strSprite2 = "gamefly/girl_navy_fly02.png";
						}else if(userinfo.color_ == 06){
							strSprite1 = "gamefly/girl_purple_fly01.png";
							strSprite2 = "gamefly/girl_purple_fly02.png";
						}else if(userinfo.color_ == 10){
							strSprite1 = "gamefly/girl_gray_fly01.png";
							strSprite2 = "gamefly/girl_gray_fly02.png";
						}
					}
				}
				
		    	// The animation name includes idx_, so each user gets a differently named
		    	// animation.
		    	CCAnimation animation = CCAnimation.animation("userfly" + userinfo.idx_, 0.1f);
			    animation.addFrame(strSprite1);
			    animation.addFrame(strSprite2);
			    CCAnimate ani = CCAnimate.action(animation);
			    userinfo.m_repeat = CCRepeatForever.action(ani);
			    CCMoveTo	actionMove = null;
			    actionMove = CCMoveTo.action(0.3f, CGPoint.make(userinfo.m_sFly.getPosition().x, userinfo.m_sFly.getPosition().y + Def.FLY_DISTANCE_HEIGHT));   
			    userinfo.m_sFly.runAction(userinfo.m_repeat);
			    userinfo.m_sFly.runAction(actionMove);
	    	}
	    }
	    
	    this.schedule("startItemFinishTimer", 0.3f);
	    
	}
	
	/**
	 * Runs once 0.3 s after the fly-up starts, the same length as each CCMoveTo, so the request
	 * goes out after the rise has finished. It unschedules itself first so the request is sent
	 * only once.
	 */
	public void startItemFinishTimer(float dt) {
		this.unschedule("startItemFinishTimer");
		// The header's length field is set to 0 because this command sends no body. sendPacket is
		// then given a null body with length 0 and the 16-byte header.
		ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 0, ClientSocket.OFFSET_LENGTH);
		ClientSocket.reverseIntToByte2(Def.CMD_GAME_QUEST, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);				
		app.sendPacket(app.m_socket.SendHeader, 16, null, 0);
	}

}
