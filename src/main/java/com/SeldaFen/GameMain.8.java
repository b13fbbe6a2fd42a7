package com.SeldaFen;

import java.util.Vector;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

/**
 * This is the quiz game layer. It holds the question panel, item overlays and player flies, and
 * drives the end-of-selection sequence.
 */
public class GameMain extends CCLayer{
	public SeldaFen app = null;

	public Vector<UserInfo>	arrUserList = new Vector<UserInfo>();


	public CCSprite m_sFly = null;
	public CCRepeatForever m_repeat = null;

	CCSprite question_bg = CCSprite.sprite("game/question_bg.png");
	public CCLabel lbQuest = CCLabel.makeLabel( SetLabelString("temp"), "DroidSans", 21.5f);
	public CCLabel lbQuest2 = CCLabel.makeLabel( SetLabelString("temp"), "DroidSans", 21.5f);
	public CCLabel lbQuest3 = CCLabel.makeLabel( SetLabelString("temp"), "DroidSans", 21.5f);
	public CCLabel lbQuest4 = CCLabel.makeLabel( SetLabelString("temp"), "DroidSans", 21.5f);

	CCSprite electricity_fly_swatter = CCSprite.sprite("game/electricity_fly-swatter.png");	// 파리채 
	CCSprite item_time_bg = CCSprite.sprite("game/item_time_bg.png");
	CCSprite item_time_0 = CCSprite.sprite("game/item_time_0.png");
	CCSprite item_time_1 = CCSprite.sprite("game/item_time_1.png");
	CCSprite item_time_2 = CCSprite.sprite("game/item_time_2.png");
	CCSprite item_time_3 = CCSprite.sprite("game/item_time_3.png");
	CCSprite item_time_4 = CCSprite.sprite("game/item_time_4.png");
	CCSprite item_time_5 = CCSprite.sprite("game/item_time_5.png");
	CCSprite item_time_6 = CCSprite.sprite("game/item_time_6.png");
	CCSprite item_time_7 = CCSprite.sprite("game/item_time_7.png");
	CCSprite item_time_8 = CCSprite.sprite("game/item_time_8.png");
	CCSprite item_time_9 = CCSprite.sprite("game/item_time_9.png");
	CCSprite item_sight_bg = CCSprite.sprite("game/item_sight.png");
	CCSprite item_spray_bg1 = CCSprite.sprite("game/item_spray3.png");
	CCSprite item_spray_bg2 = CCSprite.sprite("game/item_spray4.png");
	CCSprite item_spray_bg3 = CCSprite.sprite("game/item_spray5.png");
	CCSprite item_spray_bg7 = CCSprite.sprite("game/item_spray5.png");
	CCSprite item_spray_bg8 = CCSprite.sprite("game/item_spray4.png");
	CCSprite item_spray_bg9 = CCSprite.sprite("game/item_spray3.png");

	/**
	 * -1 means the local player has not answered. startSelFinish reads this to decide whether the
	 * local fly shakes.
	 */
	public int m_nMyAns = -1;

	/**
	 * The value says which opponent item effect is currently shown. It decides which overlays
	 * startSelFinish tears down.
	 */
	public int m_iAttack = 0;   // 0:없음, 1:눈동자, 2:시계, 3:스프레이

	/// 파리채 올릴때 호출된 함수
	public void startSelFinish (float percent)
	{
		// Called by name through the scheduler, so it unschedules itself first. Without this it
		// would fire again on every tick, and the swatter would restart its sweep each time.
		unschedule("startSelFinish");

		int i;

		// The cleanup depends on which item effect was active. Sight hid other players' flies, so
		// it turns them visible again. Time and spray remove their overlay sprites.
		if (m_iAttack == 1) {
			removeChild(item_sight_bg, true);

			// This makes every other player's fly visible again, no matter how each player
			// answered.
			for (i=0; i<arrUserList.size(); i++) 
			{
				UserInfo pUser = arrUserList.get(i);
				pUser.m_sFly.setVisible(true); // 파리 보여주기
			}
		} else if (m_iAttack == 2) {
			removeChild(item_time_bg, true); 
			removeChild(item_time_0, true); 
			removeChild(item_time_1, true); 
			removeChild(item_time_2, true); 
			removeChild(item_time_3, true); 
			removeChild(item_time_4, true); 
			removeChild(item_time_5, true); 
			removeChild(item_time_6, true); 
			removeChild(item_time_7, true); 
			removeChild(item_time_8, true); 
			removeChild(item_time_9, true); 
		} else if (m_iAttack == 3) {
			removeChild(item_spray_bg1, true); 
			removeChild(item_spray_bg2, true); 
			removeChild(item_spray_bg3, true); 
			removeChild(item_spray_bg7, true); 
			removeChild(item_spray_bg8, true); 
			removeChild(item_spray_bg9, true); 
		} 

		// The question panel is only hidden, not removed, so it can be shown again in a later
		// round without being rebuilt.
		question_bg.setVisible(false); 
		lbQuest.setVisible(false); 
		lbQuest2.setVisible(false); 
		lbQuest3.setVisible(false); 
		lbQuest4.setVisible(false); 
 
		// The sound plays only when m_nSound is exactly 1. Any other value is silent.
		if(app.m_nSound == 1) {
			SeldaFen.SOUND_NO_SELECT.start();
		}

		// Removing before adding lets this method run again while the swatter is still attached
		// from an earlier round. Adding a node that already has a parent would otherwise put it in
		// the scene twice.
		removeChild(electricity_fly_swatter, true);

		addChild(electricity_fly_swatter);

		// The swatter starts at x = 950 and moves to x = -150 at the same y of 300. That is a 1100
		// unit sweep right to left over 1.0 second, about 1100 units per second.
		electricity_fly_swatter.setPosition(CGPoint.make( 950.0f, 300.0f ));
		CCMoveTo  actionMove = CCMoveTo.action(1.0f,CGPoint.make(-150.0f, 300.0f));
		// The callback is looked up by the string "startSelMoveFinish", so renaming that method
		// breaks it without a compile error. It fires only after the 1.0 second move completes.
		CCCallFuncN actionMoveDone = CCCallFuncN.action_2(this, "startSelMoveFinish");
		electricity_fly_swatter.runAction(CCSequence.actions(actionMove,actionMoveDone));


		String strDumy = null;
		String strDumy2 = null;

		// Only answers 0 and 1 start the shake. -1 means no answer was chosen, and any value of 2
		// or more is skipped, so that fly keeps whatever action it had.
		if(m_nMyAns!=-1 && m_nMyAns < 2) 
		{
			// 파리 흔들기 (자신) 
			if(m_repeat != null)
			{
				// Stopping the previous forever-repeat is required before starting a new one.
				// Otherwise both animations would run on the same sprite and fight over its frame.
				m_sFly.stopAction(m_repeat);
			}


			// Colours 7, 8, 9, 11, 12 and 13 pick a special character skin, read from character1
			// through character6 in that order. Only when m_iColor matches none of these does
			// gender choose between the man and girl sets.
			if(app.m_iColor == 7 ) {
				if( app.character1 == 7) { // Gold
					strDumy = "gamefly/gold_shake01.png";
					strDumy2 = "gamefly/gold_shake02.png";					
				} else if ( app.character1 == 8) { // Android
					strDumy = "gamefly/android_shake01.png";
					strDumy2 = "gamefly/android_shake02.png";					
				} else if ( app.character1 == 9) { // Smart
					strDumy = "gamefly/smart_shake01.png";
					strDumy2 = "gamefly/smart_shake02.png";					
				} else if ( app.character1 == 11) { // Paris
					strDumy = "gamefly/paris_shake01.png";
					strDumy2 = "gamefly/paris_shake02.png";					
				} else if ( app.character1 == 12) { // CaCao
					strDumy = "gamefly/cacao_shake01.png";
					strDumy2 = "gamefly/cacao_shake02.png";					
				} else if ( app.character1 == 13) { // Andre
					strDumy = "gamefly/andre_shake01.png";
					strDumy2 = "gamefly/andre_shake02.png";					
				}



			}  else if(app.m_iColor == 8 ) {
				if( app.character2 == 7) { // Gold
					strDumy = "gamefly/gold_shake01.png";
					strDumy2 = "gamefly/gold_shake02.png";					
				} else if ( app.character2 == 8) { // Android
					strDumy = "gamefly/android_shake01.png";
					strDumy2 = "gamefly/android_shake02.png";					
				} else if ( app.character2 == 9) { // Smart
					strDumy = "gamefly/smart_shake01.png";
					strDumy2 = "gamefly/smart_shake02.png";					
				} else if ( app.character2 == 11) { // Paris
					strDumy = "gamefly/paris_shake01.png";
					strDumy2 = "gamefly/paris_shake02.png";					
				} else if ( app.character2 == 12) { // CaCao
					strDumy = "gamefly/cacao_shake01.png";
					strDumy2 = "gamefly/cacao_shake02.png";					
				} else if ( app.character2 == 13) { // Andre
					strDumy = "gamefly/andre_shake01.png";
					strDumy2 = "gamefly/andre_shake02.png";					
				}


			} else if(app.m_iColor == 9 ) {
				if( app.character3 == 7) { // Gold
					strDumy = "gamefly/gold_shake01.png";
					strDumy2 = "gamefly/gold_shake02.png";					
				} else if ( app.character3 == 8) { // Android
					strDumy = "gamefly/android_shake01.png";
					strDumy2 = "gamefly/android_shake02.png";					
				} else if ( app.character3 == 9) { // Smart
					strDumy = "gamefly/smart_shake01.png";
					strDumy2 = "gamefly/smart_shake02.png";					
				} else if ( app.character3 == 11) { // Paris
					strDumy = "gamefly/paris_shake01.png";
					strDumy2 = "gamefly/paris_shake02.png";					
				} else if ( app.character3 == 12) { // CaCao
					strDumy = "gamefly/cacao_shake01.png";
					strDumy2 = "gamefly/cacao_shake02.png";					
				} else if ( app.character3 == 13) { // Andre
					strDumy = "gamefly/andre_shake01.png";
					strDumy2 = "gamefly/andre_shake02.png";					
				}

			} else if(app.m_iColor == 11 ) {
				if( app.character4 == 7) { // Gold
					strDumy = "gamefly/gold_shake01.png";
					strDumy2 = "gamefly/gold_shake02.png";					
				} else if ( app.character4 == 8) { // Android
					strDumy = "gamefly/android_shake01.png";
					strDumy2 = "gamefly/android_shake02.png";					
				} else if ( app.character4 == 9) { // Smart
					strDumy = "gamefly/smart_shake01.png";
					strDumy2 = "gamefly/smart_shake02.png";					
				} else if ( app.character4 == 11) { // Paris
					strDumy = "gamefly/paris_shake01.png";
					strDumy2 = "gamefly/paris_shake02.png";					
				} else if ( app.character4 == 12) { // CaCao
					strDumy = "gamefly/cacao_shake01.png";
					strDumy2 = "gamefly/cacao_shake02.png";					
				} else if ( app.character4 == 13) { // Andre
					strDumy = "gamefly/andre_shake01.png";
					strDumy2 = "gamefly/andre_shake02.png";					
				}
			} else if(app.m_iColor == 12 ) {
				if( app.character5 == 7) { // Gold
					strDumy = "gamefly/gold_shake01.png";
					strDumy2 = "gamefly/gold_shake02.png";					
				} else if ( app.character5 == 8) { // Android
					strDumy = "gamefly/android_shake01.png";
					strDumy2 = "gamefly/android_shake02.png";					
				} else if ( app.character5 == 9) { // Smart
					strDumy = "gamefly/smart_shake01.png";
					strDumy2 = "gamefly/smart_shake02.png";					
				} else if ( app.character5 == 11) { // Paris
					strDumy = "gamefly/paris_shake01.png";
					strDumy2 = "gamefly/paris_shake02.png";					
				} else if ( app.character5 == 12) { // CaCao
					strDumy = "gamefly/cacao_shake01.png";
					strDumy2 = "gamefly/cacao_shake02.png";					
				} else if ( app.character5 == 13) { // Andre
					strDumy = "gamefly/andre_shake01.png";
					strDumy2 = "gamefly/andre_shake02.png";					
				}
			} else if(app.m_iColor == 13 ) {
				if( app.character6 == 7) { // Gold
					strDumy = "gamefly/gold_shake01.png";
					strDumy2 = "gamefly/gold_shake02.png";					
				} else if ( app.character6 == 8) { // Android
					strDumy = "gamefly/android_shake01.png";
					strDumy2 = "gamefly/android_shake02.png";					
				} else if ( app.character6 == 9) { // Smart
					strDumy = "gamefly/smart_shake01.png";
					strDumy2 = "gamefly/smart_shake02.png";					
				} else if ( app.character6 == 11) { // Paris
					strDumy = "gamefly/paris_shake01.png";
					strDumy2 = "gamefly/paris_shake02.png";					
				} else if ( app.character6 == 12) { // CaCao
					strDumy = "gamefly/cacao_shake01.png";
					strDumy2 = "gamefly/cacao_shake02.png";					
				} else if ( app.character6 == 13) { // Andre
					strDumy = "gamefly/andre_shake01.png";
					strDumy2 = "gamefly/andre_shake02.png";					
				}
			}

			else if(app.m_iGender ==0)
			{
				if(app.m_iColor ==0)
				{
					strDumy  = "gamefly/man_red_shake01.png";
					strDumy2 = "gamefly/man_red_shake02.png";
				}
				else if(app.m_iColor ==1)
				{
					strDumy  = "gamefly/man_orange_shake01.png";
					strDumy2 = "gamefly/man_orange_shake02.png";
				}
				else if(app.m_iColor ==2)
				{
					strDumy  = "gamefly/man_yellow_shake01.png";
					strDumy2 = "gamefly/man_yellow_shake02.png";
				}
				else if(app.m_iColor ==3)
				{
					strDumy  = "gamefly/man_green_shake01.png";
					strDumy2 = "gamefly/man_green_shake02.png";
				}
				else if(app.m_iColor ==4)
				{
					strDumy  = "gamefly/man_blue_shake01.png";
					strDumy2 = "gamefly/man_blue_shake02.png";
				}
				else if(app.m_iColor ==5)
				{
					strDumy  = "gamefly/man_navy_shake01.png";
					strDumy2 = "gamefly/man_navy_shake02.png";
				}
				else if(app.m_iColor ==6)
				{
					strDumy  = "gamefly/man_purple_shake01.png";
					strDumy2 = "gamefly/man_purple_shake02.png";
				}
				else if(app.m_iColor ==10)
				{
					strDumy  = "gamefly/man_gray_shake01.png";
					strDumy2 = "gamefly/man_gray_shake02.png";
				}
			}
			else
			{
				if(app.m_iColor ==0)
				{
					strDumy  = "gamefly/girl_red_shake01.png";
					strDumy2 = "gamefly/girl_red_shake02.png";
				}
				else if(app.m_iColor ==1)
				{
					strDumy  = "gamefly/girl_orange_shake01.png";
					strDumy2 = "gamefly/girl_orange_shake02.png";
				}
				else if(app.m_iColor ==2)
				{
					strDumy  = "gamefly/girl_yellow_shake01.png";
					strDumy2 = "gamefly/girl_yellow_shake02.png";
				}
				else if(app.m_iColor ==3)
				{
					strDumy  = "gamefly/girl_green_shake01.png";
					strDumy2 = "gamefly/girl_green_shake02.png";
				}
				else if(app.m_iColor ==4)
				{
					strDumy  = "gamefly/girl_blue_shake01.png";
					strDumy2 = "gamefly/girl_blue_shake02.png";
				}

				else if(app.m_iColor ==5)
				{
					strDumy  = "gamefly/girl_navy_shake01.png";
					strDumy2 = "gamefly/girl_navy_shake02.png";
				}
				else if(app.m_iColor ==6)
				{
					strDumy  = "gamefly/girl_purple_shake01.png";
					strDumy2 = "gamefly/girl_purple_shake02.png";
				}
				else if(app.m_iColor ==10)
				{
					strDumy  = "gamefly/girl_gray_shake01.png";
					strDumy2 = "gamefly/girl_gray_shake02.png";
				}
			}


			CCAnimation dance;
			// Each frame is shown for 0.3 seconds, so one shake of two frames takes 0.6 seconds
			// and then repeats.
			dance = CCAnimation.animation("dance", 0.3f);

			// If no branch above matched, strDumy and strDumy2 are still null here. This happens
			// for a special colour whose character value is not 7, 8, 9, 11, 12 or 13, or for a
			// colour outside 0 to 6 and 10. In that case null frame names are handed to the
			// animation.
			dance.addFrame(strDumy);
			dance.addFrame(strDumy2);


			// The action is stored so the next call can stop it. Losing this reference would leave
			// an unstoppable animation on m_sFly.
			m_repeat = CCRepeatForever.action(CCAnimate.action(dance));
			m_sFly.runAction(m_repeat);


		} 

		// Other players get the same treatment as the local fly. The skin comes from each user's
		// own color_ and gender_ rather than from the app settings.
		for(i=0; i<arrUserList.size(); i++) 
		{
			UserInfo pUser = arrUserList.get(i);

			// The rule is the same as for the local player: only answers 0 and 1 shake. A user
			// with -1 or 2 and above keeps the current animation untouched.
			if(pUser.m_nUserAns !=-1 && pUser.m_nUserAns< 2)
			{
				if(pUser.m_repeat != null)
				{
					pUser.m_sFly.stopAction(pUser.m_repeat);
				}


				// Unlike the local player, special colours here map straight to a skin by color_
				// itself, with no characterN lookup.
				if(pUser.color_ == 7) { // GoldColor(7)
					strDumy = "gamefly/gold_shake01.png";
					strDumy2 = "gamefly/gold_shake02.png";					
				} else if(pUser.color_ == 8) { // AndroidColor(8)
					strDumy = "gamefly/android_shake01.png";
					strDumy2 = "gamefly/android_shake02.png";					
				} else if(pUser.color_ == 9 ) { // SmartColor(9)
					strDumy = "gamefly/smart_shake01.png";
					strDumy2 = "gamefly/smart_shake02.png";					
				} else if(pUser.color_ == 11 ) { // ParisColor(11)   
					strDumy = "gamefly/paris_shake01.png";  
					strDumy2 = "gamefly/paris_shake02.png";					
				} else if(pUser.color_ == 12) { // CacaoColor(12)  
					strDumy = "gamefly/cacao_shake01.png";  
					strDumy2 = "gamefly/cacao_shake02.png";					
				} else if(pUser.color_ == 13 ) { // AndreColor(13)  
					strDumy = "gamefly/andre_shake01.png";   
					strDumy2 = "gamefly/andre_shake02.png";					
				}

				else if(pUser.gender_ ==0) 
				{



					if(pUser.color_ ==0 ) {     // Red
						strDumy  = "gamefly/man_red_shake01.png";
						strDumy2 = "gamefly/man_red_shake02.png";
					}
					else if(pUser.color_ ==1) {   // Orange
						strDumy  = "gamefly/man_orange_shake01.png";
						strDumy2 = "gamefly/man_orange_shake02.png";}
					else if(pUser.color_ ==2) {     // Yellow
						strDumy  = "gamefly/man_yellow_shake01.png";
						strDumy2 = "gamefly/man_yellow_shake02.png";}
					else if(pUser.color_ ==3 ) {    // Green
						strDumy  = "gamefly/man_green_shake01.png";
						strDumy2 = "gamefly/man_green_shake02.png";}
					else if(pUser.color_ ==4) {    // Blue
						strDumy  = "gamefly/man_blue_shake01.png";
						strDumy2 = "gamefly/man_blue_shake02.png";}
					else if(pUser.color_ ==5) {    // Navy
						strDumy  = "gamefly/man_navy_shake01.png";
						strDumy2 = "gamefly/man_navy_shake02.png";}
					else if(pUser.color_ ==6) {  // Purple
						strDumy  = "gamefly/man_purple_shake01.png";
						strDumy2 = "gamefly/man_purple_shake02.png";}
					else if(pUser.color_ ==10) {  // Gray
						strDumy  = "gamefly/man_gray_shake01.png";
						strDumy2 = "gamefly/man_gray_shake02.png";}

				}
				else
				{
					if(pUser.color_ ==0) {    // Red
						strDumy  = "gamefly/girl_red_shake01.png";
						strDumy2 = "gamefly/girl_red_shake02.png";}
					else if(pUser.color_ ==1) {   // Orange
						strDumy  = "gamefly/girl_orange_shake01.png";
						strDumy2 = "gamefly/girl_orange_shake02.png";}
					else if(pUser.color_ ==2) {   // Yellow
						strDumy  = "gamefly/girl_yellow_shake01.png";
						strDumy2 = "gamefly/girl_yellow_shake02.png";}
					else if(pUser.color_ ==3) {  // Green
						strDumy  = "gamefly/girl_green_shake01.png";
						strDumy2 = "gamefly/girl_green_shake02.png";}
					else if(pUser.color_ ==4) {   // Blue
						strDumy  = "gamefly/girl_blue_shake01.png";
						strDumy2 = "gamefly/girl_blue_shake02.png";}
					else if(pUser.color_ ==5) {  // Navy
						strDumy  = "gamefly/girl_navy_shake01.png";
						strDumy2 = "gamefly/girl_navy_shake02.png";}
					else if(pUser.color_ ==6) {  // Purple
						strDumy  = "gamefly/girl_purple_shake01.png";
						strDumy2 = "gamefly/girl_purple_shake02.png";}
					else if(pUser.color_ ==10) {  // Girl Gray 
						strDumy  = "gamefly/girl_gray_shake01.png";
						strDumy2 = "gamefly/girl_gray_shake02.png";}

				}

				// strDumy and strDumy2 keep their values from the previous user in the loop, or
				// from the local player. If no branch matches this user's color_, that user gets
				// the earlier user's frames instead of null.
				CCAnimation dance;
				// The animation name carries the user's idx_ so that each player's animation gets
				// a distinct name rather than all sharing "dance".
				dance = CCAnimation.animation("dance"+pUser.idx_, 0.3f);

				dance.addFrame(strDumy);
				dance.addFrame(strDumy2);


				pUser.m_repeat = CCRepeatForever.action(CCAnimate.action(dance));
				pUser.m_sFly.runAction(pUser.m_repeat);
			} 
		} // for(i=0; i<arrUserList.size(); i++) 
	} // startSelFinish

}
