package com.SeldaFen;

import java.util.Vector;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class GameMain extends CCLayer {
	public Vector<UserInfo> arrUserList = new Vector<UserInfo>();
	public int m_nEnterNum = 1;
	public int m_iHead = 0;
	public int m_nGameStatus = Def.GAME_MAIN_READY;
	public CCLabel[] lbUserInfo = new CCLabel[12];
		
	CCSprite item_time_0 = CCSprite.sprite ("game/item_time_0.png");
	CCSprite item_time_1 = CCSprite.sprite ("game/item_time_1.png");
	CCSprite item_time_2 = CCSprite.sprite ("game/item_time_2.png");
	CCSprite item_time_3 = CCSprite.sprite ("game/item_time_3.png");
	CCSprite item_time_4 = CCSprite.sprite ("game/item_time_4.png");
	CCSprite item_time_5 = CCSprite.sprite ("game/item_time_5.png");
	CCSprite item_time_6 = CCSprite.sprite ("game/item_time_6.png");
	CCSprite item_time_7 = CCSprite.sprite ("game/item_time_7.png");
	CCSprite item_time_8 = CCSprite.sprite ("game/item_time_8.png");
	CCSprite item_time_9 = CCSprite.sprite ("game/item_time_9.png");
	
	CCSprite myposbg_01 = CCSprite.sprite ("game/myposbg_01.png");
	
	CCSprite [] win_bg_mine = new CCSprite [12];
	CCSprite [] win_bg_num1 = new CCSprite [12];
	CCSprite [] win_bg_num2 = new CCSprite [12];
	CCMenuItemImage startitem = CCMenuItemImage.item("game/game_start_button.png", "game/game_start_button.png", this,
			"startCallbackBack");
	
	/**
	 * Rebuilds the win badge for slot nNum on the given sprite. Any badge sprites held for that
	 * slot are detached first, so calling this again on the same sprite replaces the badge instead
	 * of stacking a second one. nNum must be 0–11 to fit the 12-slot arrays. A null parent does
	 * nothing and keeps the old references.
	 */
	public void addWinSprite (CCSprite parentspr, int nNum, int nNumCount) {
		int nNumber1 = 0;
		int nNumber2 = 0;

		if (parentspr != null) {
			if (win_bg_num1 [nNum] != null) {
				parentspr.removeChild(win_bg_num1 [nNum], true);
				win_bg_num1 [nNum] = null;
			}
			if (win_bg_num2 [nNum] != null) {
				parentspr.removeChild(win_bg_num2 [nNum], true);
				win_bg_num2 [nNum] = null;
			}
			if (win_bg_mine [nNum] != null) {
				parentspr.removeChild(win_bg_mine [nNum], true);
				win_bg_mine [nNum] = null;
			}
			// The badge background is added before the digits so the digits draw above it at equal
			// z-order.
			win_bg_mine [nNum] = CCSprite.sprite ("game/win_bg.png");
			parentspr.addChild (win_bg_mine [nNum]);
			win_bg_mine [nNum].setPosition(CGPoint.ccp(52, 28)); 
	
			// two-digit counts get a tens sprite and a units sprite
			if (nNumCount > 9) {
				// Example: a count of 27 gives tens 2 and units 7, so win_num_2 goes at x=47 and
				// win_num_7 at x=57. A count of 100 or more gives a tens value of 10 or more,
				// matches no branch, and leaves win_bg_num1 null, so only the units digit is
				// drawn.
				nNumber2 = nNumCount/10;
				if (nNumber2 == 0) {
					win_bg_num1 [nNum] = CCSprite.sprite ("game/win_num_0.png");
				}
				else if (nNumber2 == 1) {
					win_bg_num1 [nNum] = CCSprite.sprite ("game/win_num_1.png");
				}
				else if (nNumber2 == 2) {
					win_bg_num1 [nNum] = CCSprite.sprite ("game/win_num_2.png");
				}
				else if (nNumber2 == 3) {
					win_bg_num1 [nNum] = CCSprite.sprite ("game/win_num_3.png");
				}
				else if (nNumber2 == 4) {
					win_bg_num1 [nNum] = CCSprite.sprite ("game/win_num_4.png");
				}
				else if (nNumber2 == 5) {
					win_bg_num1 [nNum] = CCSprite.sprite ("game/win_num_5.png");
				}
				else if (nNumber2 == 6) {
					win_bg_num1 [nNum] = CCSprite.sprite ("game/win_num_6.png");
				}
				else if (nNumber2 == 7) {
					win_bg_num1 [nNum] = CCSprite.sprite ("game/win_num_7.png");
				}
				else if (nNumber2 == 8) {
					win_bg_num1 [nNum] = CCSprite.sprite ("game/win_num_8.png");
				}
				else if (nNumber2 == 9) {
					win_bg_num1 [nNum] = CCSprite.sprite ("game/win_num_9.png");
				}
				nNumber1 = nNumCount%10;
			}
			else {
				nNumber1 = nNumCount;
			}
	
			if (nNumber1 == 0) {
				win_bg_num2 [nNum] = CCSprite.sprite ("game/win_num_0.png");
			}
			else if (nNumber1 == 1) {
				win_bg_num2 [nNum] = CCSprite.sprite ("game/win_num_1.png");
			}
			else if (nNumber1 == 2) {
				win_bg_num2 [nNum] = CCSprite.sprite ("game/win_num_2.png");
			}
			else if (nNumber1 == 3) {
				win_bg_num2 [nNum] = CCSprite.sprite ("game/win_num_3.png");
			}
			else if (nNumber1 == 4) {
				win_bg_num2 [nNum] = CCSprite.sprite ("game/win_num_4.png");
			}
			else if (nNumber1 == 5) {
				win_bg_num2 [nNum] = CCSprite.sprite ("game/win_num_5.png");
			}
			else if (nNumber1 == 6) {
				win_bg_num2 [nNum] = CCSprite.sprite ("game/win_num_6.png");
			}
			else if (nNumber1 == 7) {
				win_bg_num2 [nNum] = CCSprite.sprite ("game/win_num_7.png");
			}
			else if (nNumber1 == 8) {
				win_bg_num2 [nNum] = CCSprite.sprite ("game/win_num_8.png");
			}
			else if (nNumber1 == 9) {
				// Only 0–9 yield a units sprite; a negative count or anything else leaves
				// win_bg_num2 null, and the addChild calls below would then receive null.
				win_bg_num2 [nNum] = CCSprite.sprite ("game/win_num_9.png");
			}
	
			if (nNumCount > 9) {
				if (win_bg_num1 [nNum] != null) {
					parentspr.addChild (win_bg_num1 [nNum]);
					win_bg_num1 [nNum].setPosition(CGPoint.ccp(47,32));
				}
				parentspr.addChild (win_bg_num2 [nNum]);
				win_bg_num2 [nNum].setPosition(CGPoint.ccp(57,32));
			}
			else{
				// A single digit is centred at x=52, over the background's x.
				parentspr.addChild (win_bg_num2 [nNum]);
				win_bg_num2 [nNum].setPosition(CGPoint.ccp(52,32));
			}
		}
	}

	/**
	 * Shows the badge for slot nNum. Slots with no badge are skipped. The own-position marker is
	 * tied to the local player's slot, m_nEnterNum-1.
	 */
	public void showWinSprite (int nNum) {
		if (win_bg_num1 [nNum] != null) {
			win_bg_num1 [nNum].setVisible (true);
		}
		if (win_bg_num2 [nNum] != null) {
			win_bg_num2 [nNum].setVisible (true);
		}
		if (win_bg_mine [nNum] != null) {
			win_bg_mine [nNum].setVisible (true);
		}
		if (nNum == m_nEnterNum-1) {
			myposbg_01.setVisible(true);
		}
	}

	public void hideWinSprite (int nNum) {
		if (win_bg_num1 [nNum] != null) {
			win_bg_num1 [nNum].setVisible (false);
		}
		if (win_bg_num2 [nNum] != null) {
			win_bg_num2 [nNum].setVisible (false);
		}
		if (win_bg_mine [nNum] != null) {
			win_bg_mine [nNum].setVisible (false);
		}
		if (nNum == m_nEnterNum-1) {
			myposbg_01.setVisible(false);
		}
	}
	
	/**
	 * Draws a joining player's flying sprite in slot enternum_-1; enternum_ is 1-based and must be
	 * 1–12. The start button is shown only when the local player leads and at least
	 * START_MEMBER_COUNT-1 other entries are already listed.
	 */
	public void addUserFly(UserInfo userinfo) {
		if (m_iHead == app.m_iMyID && arrUserList.size () >= ( app.START_MEMBER_COUNT-1 ) ){
			startitem.setVisible (true);
		}
		else{
			startitem.setVisible (false);			
		}

		lbUserInfo [ userinfo.enternum_ -1 ].setString (SetLabelString (userinfo.strName_ + " " + userinfo.m_iTotalWin + "胜" + userinfo.m_iTotalLose + "败"));
		
		// color_ values 7, 8, 9, 11, 12 and 13 select a fixed skin whatever the gender. Other
		// values pick a man_ or girl_ skin by gender. Any value not matched leaves sprname null
		// before the sprite is created.
		String sprname = null, flyname = null, flyname2 = null;		
		if (userinfo.color_ == 7) {
			sprname = "gamefly/gold_base01.png";
			flyname = "gamefly/gold_base01.png";
			flyname2 = "gamefly/gold_base02.png";	
		}
		else if (userinfo.color_ == 8) {
			sprname = "gamefly/android_base01.png";
			flyname = "gamefly/android_base01.png";
			flyname2 = "gamefly/android_base02.png";	
		}
		else if (userinfo.color_ == 9) {
			sprname = "gamefly/smart_base01.png";
			flyname = "gamefly/smart_base01.png";
			flyname2 = "gamefly/smart_base02.png";	
		}
		else if (userinfo.color_ == 11) {
			sprname = "gamefly/paris_base01.png";
			flyname = "gamefly/paris_base01.png";
			flyname2 = "gamefly/paris_base02.png";	
		}
		else if (userinfo.color_ == 12) {
			sprname = "gamefly/cacao_base01.png";
			flyname = "gamefly/cacao_base01.png";
			flyname2 = "gamefly/cacao_base02.png";	
		}
		else if (userinfo.color_ == 13) {
			sprname = "gamefly/andre_base01.png";
			flyname = "gamefly/andre_base01.png";
			flyname2 = "gamefly/andre_base02.png";	
		}
		else if (userinfo.gender_ == 0) {
			if (userinfo.color_ == 0) {
				sprname = "gamefly/man_red_base01.png";
				flyname = "gamefly/man_red_base01.png";
				flyname2 = "gamefly/man_red_base02.png";	
			}
			else if (userinfo.color_ == 1) {
				sprname = "gamefly/man_orange_base01.png";
				flyname = "gamefly/man_orange_base01.png";
				flyname2 = "gamefly/man_orange_base02.png";	
			}
			else if (userinfo.color_ == 2) {
				sprname = "gamefly/man_yellow_base01.png";
				flyname = "gamefly/man_yellow_base01.png";
				flyname2 = "gamefly/man_yellow_base02.png";	
			}
			else if (userinfo.color_ == 3) {
				sprname = "gamefly/man_green_base01.png";
				flyname = "gamefly/man_green_base01.png";
				flyname2 = "gamefly/man_green_base02.png";	
			}
			else if (userinfo.color_ == 4) {
				sprname = "gamefly/man_blue_base01.png";
				flyname = "gamefly/man_blue_base01.png";
				flyname2 = "gamefly/man_blue_base02.png";	
			}
			else if (userinfo.color_ == 5) {
				sprname = "gamefly/man_navy_base01.png";
				flyname = "gamefly/man_navy_base01.png";
				flyname2 = "gamefly/man_navy_base02.png";
			}
			else if (userinfo.color_ == 6) {
				sprname = "gamefly/man_purple_base01.png";
				flyname = "gamefly/man_purple_base01.png";
				flyname2 = "gamefly/man_purple_base02.png";	
			}
			else if (userinfo.color_ == 10) {
				sprname = "gamefly/man_gray_base01.png";
				flyname = "gamefly/man_gray_base01.png";
				flyname2 = "gamefly/man_gray_base02.png";	
			}
		}
		else {
			if (userinfo.color_ == 0) {
				sprname = "gamefly/girl_red_base01.png";
				flyname = "gamefly/girl_red_base01.png";
				flyname2 = "gamefly/girl_red_base02.png";
			}	
			else if (userinfo.color_ == 1) {
				sprname = "gamefly/girl_orange_base01.png";
				flyname = "gamefly/girl_orange_base01.png";
				flyname2 = "gamefly/girl_orange_base02.png";	
			}
			else if (userinfo.color_ == 2) {
				sprname = "gamefly/girl_yellow_base01.png";
				flyname = "gamefly/girl_yellow_base01.png";
				flyname2 = "gamefly/girl_yellow_base02.png";	
			}
			else if (userinfo.color_ == 3) {
				sprname = "gamefly/girl_green_base01.png";
				flyname = "gamefly/girl_green_base01.png";
				flyname2 = "gamefly/girl_green_base02.png";	
			}
			else if (userinfo.color_ == 4) {
				sprname = "gamefly/girl_blue_base01.png";
				flyname = "gamefly/girl_blue_base01.png";
				flyname2 = "gamefly/girl_blue_base02.png";	
			}
			else if (userinfo.color_ == 5) {
				sprname = "gamefly/girl_navy_base01.png";
				flyname = "gamefly/girl_navy_base01.png";
				flyname2 = "gamefly/girl_navy_base02.png";
			}
			else if (userinfo.color_ == 6) {
				sprname = "gamefly/girl_purple_base01.png";
				flyname = "gamefly/girl_purple_base01.png";
				flyname2 = "gamefly/girl_purple_base02.png";	
			}
			else if (userinfo.color_ == 10) {
				sprname = "gamefly/girl_gray_base01.png";
				flyname = "gamefly/girl_gray_base01.png";
				flyname2 = "gamefly/girl_gray_base02.png";
			}
		}
		
		userinfo.m_sFly = CCSprite.sprite (sprname);
		// Z-order follows the entry number, so higher-numbered slots draw on top.
		addChild (userinfo.m_sFly,  userinfo.enternum_);
		
		if (userinfo.sidelocation_ == Def.GAME_SELECT_LEFT) {
			userinfo.m_sFly.setPosition(CGPoint.ccp(arrLeftPosX [(int)(userinfo.enternum_ -1)],arrLeftPosY [(int)(userinfo.enternum_ -1) ]));
		}
		else {
			userinfo.m_sFly.setPosition(CGPoint.ccp(arrRightPosX [(int)(userinfo.enternum_ -1)],arrRightPosY [(int)(userinfo.enternum_ -1) ]));
		}
		
		// The animation name includes idx_ so each player's two-frame loop is named separately;
		// each frame lasts 0.3 s.
		CCAnimation animation = CCAnimation.animation("dance"+userinfo.idx_, 0.3f);
		animation.addFrame(flyname);
		animation.addFrame(flyname2);
		
		CCAnimate ani = CCAnimate.action(animation);
		userinfo.m_repeat = CCRepeatForever.action(ani);

		userinfo.m_sFly.runAction(userinfo.m_repeat);	
		
		// The badge is parented to the fly sprite, so it moves with it and is removed with it.
		if (userinfo.m_iWinCount > 0) {
			addWinSprite (userinfo.m_sFly, (userinfo.enternum_ -1), userinfo.m_iWinCount);
		}
	}

	/**
	 * Clears the player's slot label, tears down its badge and sprite, then records the new
	 * leader. The start button is re-evaluated only while the game is still in the ready state.
	 */
	public void removeUserFly (UserInfo userinfo, int nNewLeader) {
		lbUserInfo [userinfo.enternum_ -1 ].setString (SetLabelString ("空置"));

		// The repeat action is stopped before the sprite is detached so the forever-loop does not
		// keep running on it.
		if (userinfo.m_sFly != null && userinfo.m_repeat != null) {
			userinfo.m_sFly.stopAction (userinfo.m_repeat);
		}

		// Badge references are nulled here as well as detached, so a later addWinSprite for this
		// slot does not try to remove them from a sprite that is gone.
		int nNum = userinfo.enternum_ -1;
		CCSprite parentspr = userinfo.m_sFly;
		if (parentspr != null) {
			if (win_bg_num1 [nNum] != null) {
				parentspr.removeChild(win_bg_num1 [nNum], true);
				win_bg_num1 [nNum] = null;
			}
			if (win_bg_num2 [nNum] != null) {
				parentspr.removeChild(win_bg_num2 [nNum], true);
				win_bg_num2 [nNum] = null;
			}
			if (win_bg_mine [nNum] != null) {
				parentspr.removeChild(win_bg_mine [nNum], true);
				win_bg_mine [nNum] = null;
			}
		}
		
		if (userinfo != null && userinfo.m_sFly != null ) {
			removeChild (userinfo.m_sFly, true);	
		}

		// m_iHead is updated after teardown. The check below then uses the new leader, not the one
		// who left.
		m_iHead = nNewLeader;
		
		if (m_nGameStatus == Def.GAME_MAIN_READY) {
			if (m_iHead == app.m_iMyID && arrUserList.size () >= ( app.START_MEMBER_COUNT-1 ) ){
				startitem.setVisible (true);
			}
			else{
				startitem.setVisible (false);
			}
		}
	}
	
	/**
	 * Touch is released only after m_lDelayTime ms have passed since TouchOnMode. The timestamp
	 * then restarts, so repeated calls inside the window leave m_bTouch set.
	 */
	void TouchRelease () {
		if (( m_bTouch == true ) && ( ( System.currentTimeMillis() - m_lStartTime ) > m_lDelayTime ) ) {
			m_bTouch = false;
			m_lStartTime = System.currentTimeMillis();
		}
	}
	
	void TouchOnMode () {
		m_bTouch = true;
		m_lStartTime = System.currentTimeMillis();
	}

	/**
	 * Labels carry one leading space as padding.
	 */
	String SetLabelString (String str) {
		return " " + str;
	}
	
	public long m_lStartTime = 0;
	public long m_lDelayTime = 0;
	public boolean m_bTouch = false;
	
	public int[] arrLeftPosX;
	public int[] arrLeftPosY;
	public int[] arrRightPosX;
	public int[] arrRightPosY;
	
	public SeldaFen app;
	
	public void sinaWinCallbackBack(Object sender) {
		// The share call and sound run on the UI thread, not the cocos2d thread that delivers the
		// menu callback.
		app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (app.m_nSound == 1)
					SeldaFen.SOUND_BUTTON_TOUCH.start ();
				app.sina_fenxiang_win();
			}					
		});
	}

	/**
	 * Touch is blocked before the screen closes so input in the delay window is ignored.
	 */
	public void sinaWinPassCallbackBack(Object sender) {
		TouchOnMode();
		
		app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (app.m_nSound == 1)
					SeldaFen.SOUND_BUTTON_TOUCH.start ();
				finishVitoryScreen (1);
			}					
		});
	}
	
	/**
	 * Every timer digit is hidden first so only one stays visible. Only values 0–3 show a sprite;
	 * any other m_nCurTime leaves all of them hidden.
	 */
	public void showDJTime () {
		hideDJTime ();
		int nNumber = app.m_nCurTime;
		
		if (nNumber == 0) {
			item_time_0.setVisible (true);
		}		
		else if (nNumber == 1) {
			item_time_1.setVisible (true);
		}
		else if (nNumber == 2) {
			item_time_2.setVisible (true);
		}
		else if (nNumber == 3) {
			item_time_3.setVisible (true);
		}
	}
	
	public void hideDJTime () {
		item_time_0.setVisible (false);
		item_time_1.setVisible (false);
		item_time_2.setVisible (false);
		item_time_3.setVisible (false);
		item_time_4.setVisible (false);
		item_time_5.setVisible (false);
		item_time_6.setVisible (false);
		item_time_7.setVisible (false);
		item_time_8.setVisible (false);
		item_time_9.setVisible (false);
	}	
	
	/**
	 * Refreshes the local player's own label from app-level totals, using the same format as
	 * addUserFly.
	 */
	public void strnickname(){
		lbUserInfo [ m_nEnterNum-1 ].setString (SetLabelString (app.m_strNick + " " + app.m_iTotalWin + "胜" + app.m_iTotalLose + "败"));
	}
}
