package com.SeldaFen;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

/**
 * The layer that moves the local fly and opponents' flies to the chosen answer spot. It relies on
 * app, m_sFly and the two center arrays being set before either select method runs, since neither
 * checks them for null.
 */
public class GameMain extends CCLayer{
	public int sidelocation_ = 0;
	public CCSprite m_sFly = null;
	
	public int m_nMyAns = -1;
	
	/**
	 * Builds a two-frame flap from the local player's color or character, starts it looping, then
	 * moves the fly to entry nEnterNum.
	 */
	public void selectLeg(int nEnterNum)
	{
		// The answer is fixed at 2 together with GAME_SELECT_BOTH whatever nEnterNum is, so the
		// chosen entry affects only where the fly is drawn.
		m_nMyAns = 2;
		sidelocation_ = Def.GAME_SELECT_BOTH;

		 	String strSprite1 = null;
	    String strSprite2 = null; 
	    
	   	//파리선택
	    if(app.m_iColor == 7)
	    {
	    	// The character value in turn uses the same 7, 8, 9, 11, 12 and 13 codes that pick the
	    	// shared fly images, so here a character code and a color code name the same art.
	    	if(app.character1 == 7){
					strSprite1 = "gamefly/gold_fly01.png";
					strSprite2 = "gamefly/gold_fly02.png";
	    	}else if(app.character1 == 8){
	  			strSprite1 = "gamefly/android_fly01.png";
				strSprite2 = "gamefly/android_fly02.png";
	    	}else if(app.character1 == 9){
	  			strSprite1 = "gamefly/smart_fly01.png";
				strSprite2 = "gamefly/smart_fly02.png";
	    	}else if(app.character1 == 11){
	  			strSprite1 = "gamefly/paris_fly01.png";
				strSprite2 = "gamefly/paris_fly02.png";
	    	}else if(app.character1 == 12){
	  			strSprite1 = "gamefly/cacao_fly01.png";
				strSprite2 = "gamefly/cacao_fly02.png";
	    	}else if(app.character1 == 13){
	  			strSprite1 = "gamefly/andre_fly01.png";
				strSprite2 = "gamefly/andre_fly02.png";
	    	}
			}else if(app.m_iColor == 8)
			{
				if(app.character2 == 7){
					strSprite1 = "gamefly/gold_fly01.png";
					strSprite2 = "gamefly/gold_fly02.png";
	    	}else if(app.character2 == 8){
	  			strSprite1 = "gamefly/android_fly01.png";
				strSprite2 = "gamefly/android_fly02.png";
	    	}else if(app.character2 == 9){
	  			strSprite1 = "gamefly/smart_fly01.png";
				strSprite2 = "gamefly/smart_fly02.png";
	    	}else if(app.character2 == 11){
	  			strSprite1 = "gamefly/paris_fly01.png";
				strSprite2 = "gamefly/paris_fly02.png";
	    	}else if(app.character2 == 12){
	  			strSprite1 = "gamefly/cacao_fly01.png";
				strSprite2 = "gamefly/cacao_fly02.png";
	    	}else if(app.character2 == 13){
	  			strSprite1 = "gamefly/andre_fly01.png";
				strSprite2 = "gamefly/andre_fly02.png";
	    	}
			}else if(app.m_iColor == 9)
			{
				if(app.character3 == 7){
					strSprite1 = "gamefly/gold_fly01.png";
					strSprite2 = "gamefly/gold_fly02.png";
	    	}else if(app.character3 == 8){
	  			strSprite1 = "gamefly/android_fly01.png";
				strSprite2 = "gamefly/android_fly02.png";
	    	}else if(app.character3 == 9){
	  			strSprite1 = "gamefly/smart_fly01.png";
				strSprite2 = "gamefly/smart_fly02.png";
	    	}else if(app.character3 == 11){
	  			strSprite1 = "gamefly/paris_fly01.png";
				strSprite2 = "gamefly/paris_fly02.png";
	    	}else if(app.character3 == 12){
	  			strSprite1 = "gamefly/cacao_fly01.png";
				strSprite2 = "gamefly/cacao_fly02.png";
	    	}else if(app.character3 == 13){
	  			strSprite1 = "gamefly/andre_fly01.png";
				strSprite2 = "gamefly/andre_fly02.png";
	    	}
			}else if(app.m_iColor == 11)
			{
				if(app.character4 == 7){
					strSprite1 = "gamefly/gold_fly01.png";
					strSprite2 = "gamefly/gold_fly02.png";
	    	}else if(app.character4 == 8){
	  			strSprite1 = "gamefly/android_fly01.png";
				strSprite2 = "gamefly/android_fly02.png";
	    	}else if(app.character4 == 9){
	  			strSprite1 = "gamefly/smart_fly01.png";
				strSprite2 = "gamefly/smart_fly02.png";
	    	}else if(app.character4 == 11){
	  			strSprite1 = "gamefly/paris_fly01.png";
				strSprite2 = "gamefly/paris_fly02.png";
	    	}else if(app.character4 == 12){
	  			strSprite1 = "gamefly/cacao_fly01.png";
				strSprite2 = "gamefly/cacao_fly02.png";
	    	}else if(app.character4 == 13){
	  			strSprite1 = "gamefly/andre_fly01.png";
				strSprite2 = "gamefly/andre_fly02.png";
	    	}
			}else if(app.m_iColor == 12)
			{
				if(app.character5 == 7){
					strSprite1 = "gamefly/gold_fly01.png";
					strSprite2 = "gamefly/gold_fly02.png";
	    	}else if(app.character5 == 8){
	  			strSprite1 = "gamefly/android_fly01.png";
				strSprite2 = "gamefly/android_fly02.png";
	    	}else if(app.character5 == 9){
	  			strSprite1 = "gamefly/smart_fly01.png";
				strSprite2 = "gamefly/smart_fly02.png";
	    	}else if(app.character5 == 11){
	  			strSprite1 = "gamefly/paris_fly01.png";
				strSprite2 = "gamefly/paris_fly02.png";
	    	}else if(app.character5 == 12){
	  			strSprite1 = "gamefly/cacao_fly01.png";
				strSprite2 = "gamefly/cacao_fly02.png";
	    	}else if(app.character5 == 13){
	  			strSprite1 = "gamefly/andre_fly01.png";
				strSprite2 = "gamefly/andre_fly02.png";
	    	}
			}else if(app.m_iColor == 13)
			{
				if(app.character6 == 7){
					strSprite1 = "gamefly/gold_fly01.png";
					strSprite2 = "gamefly/gold_fly02.png";
	    	}else if(app.character6 == 8){
	  			strSprite1 = "gamefly/android_fly01.png";
				strSprite2 = "gamefly/android_fly02.png";
	    	}else if(app.character6 == 9){
	  			strSprite1 = "gamefly/smart_fly01.png";
				strSprite2 = "gamefly/smart_fly02.png";
	    	}else if(app.character6 == 11){
	  			strSprite1 = "gamefly/paris_fly01.png";
				strSprite2 = "gamefly/paris_fly02.png";
	    	}else if(app.character6 == 12){
	  			strSprite1 = "gamefly/cacao_fly01.png";
				strSprite2 = "gamefly/cacao_fly02.png";
	    	}else if(app.character6 == 13){
	  			strSprite1 = "gamefly/andre_fly01.png";
				strSprite2 = "gamefly/andre_fly02.png";
	    	}
			}else
			{
			//파리선택
				if(app.m_iGender == 0)
				{
			    if(app.m_iColor == 0)
			    {
				    strSprite1 = "gamefly/man_red_fly01.png";
				    strSprite2 = "gamefly/man_red_fly02.png";
			    }else if(app.m_iColor == 1)
			    {
				    strSprite1 = "gamefly/man_orange_fly01.png";
				    strSprite2 = "gamefly/man_orange_fly02.png";
			    }else if(app.m_iColor == 2)
			    {
				    strSprite1 = "gamefly/man_yellow_fly01.png";
				    strSprite2 = "gamefly/man_yellow_fly02.png";
			    }else if(app.m_iColor == 3)
			    {
				    strSprite1 = "gamefly/man_green_fly01.png";
				    strSprite2 = "gamefly/man_green_fly02.png";
			    }else if(app.m_iColor == 4)
			    {
				    strSprite1 = "gamefly/man_blue_fly01.png";
				    strSprite2 = "gamefly/man_blue_fly02.png";
			    }else if(app.m_iColor == 5)
			    {
				    strSprite1 = "gamefly/man_navy_fly01.png";
				    strSprite2 = "gamefly/man_navy_fly02.png";
			    }else if(app.m_iColor == 6)
			    {
				    strSprite1 = "gamefly/man_purple_fly01.png";
				    strSprite2 = "gamefly/man_purple_fly02.png";
			    }else if(app.m_iColor == 10)
			    {
				    strSprite1 = "gamefly/man_gray_fly01.png";
				    strSprite2 = "gamefly/man_gray_fly02.png";
			    }
				}else
				{
			    if(app.m_iColor == 0)
			    {
				    strSprite1 = "gamefly/girl_red_fly01.png";
				    strSprite2 = "gamefly/girl_red_fly02.png";
			    }else if(app.m_iColor == 1)
			    {
				    strSprite1 = "gamefly/girl_orange_fly01.png";
				    strSprite2 = "gamefly/girl_orange_fly02.png";
			    }else if(app.m_iColor == 2)
			    {
				    strSprite1 = "gamefly/girl_yellow_fly01.png";
				    strSprite2 = "gamefly/girl_yellow_fly02.png";
			    }else if(app.m_iColor == 3)
			    {
				    strSprite1 = "gamefly/girl_green_fly01.png";
				    strSprite2 = "gamefly/girl_green_fly02.png";
			    }else if(app.m_iColor == 4)
			    {
				    strSprite1 = "gamefly/girl_blue_fly01.png";
				    strSprite2 = "gamefly/girl_blue_fly02.png";
			    }else if(app.m_iColor == 5)
			    {
				    strSprite1 = "gamefly/girl_navy_fly01.png";
				    strSprite2 = "gamefly/girl_navy_fly02.png";
			    }else if(app.m_iColor == 6)
			    {
				    strSprite1 = "gamefly/girl_purple_fly01.png";
				    strSprite2 = "gamefly/girl_purple_fly02.png";
			    }else if(app.m_iColor == 10)
			    {
				    strSprite1 = "gamefly/girl_gray_fly01.png";
				    strSprite2 = "gamefly/girl_gray_fly02.png";
			    }
				}
			}

		// If m_iColor or the character value matches no branch above, both frame names stay null
		// and are passed to addFrame as is, so every value a player can hold needs a branch.
		CCAnimation animation = CCAnimation.animation("startfly", 0.1f);
		animation.addFrame(strSprite1);
		animation.addFrame(strSprite2);
	
	  	// And then create the animate action
	  	CCAnimate ani = CCAnimate.action( animation );
	  	// The looping flap is kept in m_repeat so it can be reached later; a second call
	  	// overwrites the field and the earlier repeat is no longer held here.
	  	m_repeat = CCRepeatForever.action( ani );
	  	m_sFly.runAction( m_repeat );

	  	// nEnterNum is 1-based: entry 1 reads index 0 of arrCenterPosX and arrCenterPosY, so both
	  	// arrays must be filled before this runs, and a value of 0 or beyond their length throws
	  	// out of bounds.
	  	CCMoveTo actionMove = CCMoveTo.action(0.3f, CGPoint.make(arrCenterPosX[nEnterNum-1], arrCenterPosY[nEnterNum-1]));
	  	// The callback goes to this layer by method name, so renaming or removing
	  	// selectLegFinished breaks this only at run time.
	  	CCCallFuncN actionMoveDone = CCCallFuncN.action_2(this, "selectLegFinished");
	  	// The flap loop and the move run as two separate actions on the same sprite, so the fly
	  	// keeps flapping while it moves for 0.3 seconds, and the loop is still running after the
	  	// move ends.
	  	m_sFly.runAction( CCSequence.actions(actionMove, actionMoveDone));
	}
	
	//멀티용
	//상대편 파리를 선택한 자리로 이동
	public void selectUserLeg(int nEnterNum, UserInfo userinfo)
	{
			// The opponent's answer and side are set on its UserInfo before any sprite work,
			// matching the local player's values in selectLeg.
			userinfo.m_nUserAns = 2;
			userinfo.sidelocation_ = Def.GAME_SELECT_BOTH;	
  	//그림장착
  	
  	  	String strSprite1 = null;
	    	String strSprite2 = null; 
	    
	    	//상대방 파리선택
	    	if(userinfo.color_ == 7)
	    	{
		    strSprite1 = "gamefly/gold_fly01.png";
		    strSprite2 = "gamefly/gold_fly02.png";
	    	}else if(userinfo.color_ == 8)
	    	{
			    strSprite1 = "gamefly/android_fly01.png";
			    strSprite2 = "gamefly/android_fly02.png";
	    	}else if(userinfo.color_ == 9)
	    	{
			    strSprite1 = "gamefly/smart_fly01.png";
			    strSprite2 = "gamefly/smart_fly02.png";
				}else if(userinfo.color_ == 11)
	    	{
			    strSprite1 = "gamefly/paris_fly01.png";
			    strSprite2 = "gamefly/paris_fly02.png";
	    	}else if(userinfo.color_ == 12)
	    	{
			    strSprite1 = "gamefly/cacao_fly01.png";
			    strSprite2 = "gamefly/cacao_fly02.png";
	    	}else if(userinfo.color_ == 13)
	    	{
			    strSprite1 = "gamefly/andre_fly01.png";
			    strSprite2 = "gamefly/andre_fly02.png";
	    	}else
	    	{
					// As in selectLeg, gender 0 picks the man images and every other value picks
					// the girl images.
					if(userinfo.gender_ == 0)
					{
			    	if(userinfo.color_ == 0)
			    	{
				    	strSprite1 = "gamefly/man_red_fly01.png";
				    	strSprite2 = "gamefly/man_red_fly02.png";
			    	}else if(userinfo.color_ == 1)
			    	{
					    strSprite1 = "gamefly/man_orange_fly01.png";
					    strSprite2 = "gamefly/man_orange_fly02.png";
			    	}else if(userinfo.color_ == 2)
			    	{
					    strSprite1 = "gamefly/man_yellow_fly01.png";
					    strSprite2 = "gamefly/man_yellow_fly02.png";
			    	}else if(userinfo.color_ == 3)
			    	{
					    strSprite1 = "gamefly/man_green_fly01.png";
					    strSprite2 = "gamefly/man_green_fly02.png";
			    	}else if(userinfo.color_ == 4)
			    	{
					    strSprite1 = "gamefly/man_blue_fly01.png";
					    strSprite2 = "gamefly/man_blue_fly02.png";
			    	}else if(userinfo.color_ == 5)
			    	{
					    strSprite1 = "gamefly/man_navy_fly01.png";
					    strSprite2 = "gamefly/man_navy_fly02.png";
			    	}else if(userinfo.color_ == 6)
			    	{
					    strSprite1 = "gamefly/man_purple_fly01.png";
					    strSprite2 = "gamefly/man_purple_fly02.png";
			    	}else if(userinfo.color_ == 10)
			    	{
					    strSprite1 = "gamefly/man_gray_fly01.png";
					    strSprite2 = "gamefly/man_gray_fly02.png";
			    	}
					}else
					{
			    	if(userinfo.color_ == 0)
			    	{
				    	strSprite1 = "gamefly/girl_red_fly01.png";
				    	strSprite2 = "gamefly/girl_red_fly02.png";
			    	}else if(userinfo.color_ == 1)
			    	{
					    strSprite1 = "gamefly/girl_orange_fly01.png";
					    strSprite2 = "gamefly/girl_orange_fly02.png";
			    	}else if(userinfo.color_ == 2)
			    	{
					    strSprite1 = "gamefly/girl_yellow_fly01.png";
					    strSprite2 = "gamefly/girl_yellow_fly02.png";
			    	}else if(userinfo.color_ == 3)
			    	{
					    strSprite1 = "gamefly/girl_green_fly01.png";
					    strSprite2 = "gamefly/girl_green_fly02.png";
			    	}else if(userinfo.color_ == 4)
			    	{
					    strSprite1 = "gamefly/girl_blue_fly01.png";
					    strSprite2 = "gamefly/girl_blue_fly02.png";
			    	}else if(userinfo.color_ == 5)
			    	{
					    strSprite1 = "gamefly/girl_navy_fly01.png";
					    strSprite2 = "gamefly/girl_navy_fly02.png";
			    	}else if(userinfo.color_ == 6)
			    	{
					    strSprite1 = "gamefly/girl_purple_fly01.png";
					    strSprite2 = "gamefly/girl_purple_fly02.png";
			    	}else if(userinfo.color_ == 10)
			    	{
					    strSprite1 = "gamefly/girl_gray_fly01.png";
					    strSprite2 = "gamefly/girl_gray_fly02.png";
			    	}
					}
	    	}				    			

				// The animation name carries userinfo.idx_ so each opponent gets its own name;
				// selectLeg uses the fixed name "startfly" for the local player.
				CCAnimation animation = CCAnimation.animation("userfly" + userinfo.idx_, 0.1f);
				animation.addFrame(strSprite1);
				animation.addFrame(strSprite2);
			
		  	// And then create the animate action
		  	CCAnimate ani = CCAnimate.action( animation );
		  	// The repeat is stored on the UserInfo rather than on this layer, so each opponent's
		  	// flap is held separately from the local player's m_repeat.
		  	userinfo.m_repeat = CCRepeatForever.action( ani );
		  	userinfo.m_sFly.runAction( userinfo.m_repeat );

		  	// nEnterNum is 1-based here as well, indexing the same center-position arrays shared
		  	// with selectLeg, so the opponent's fly lands on the same spot the local player would
		  	// for that entry.
		  	CCMoveTo actionMove = CCMoveTo.action(0.3f, CGPoint.make(arrCenterPosX[nEnterNum-1], arrCenterPosY[nEnterNum-1]));
		  	// The target of this callback is the UserInfo, not this layer, so
		  	// selectUserLegFinished is looked up by name on that object.
		  	CCCallFuncN actionMoveDone = CCCallFuncN.action_2(userinfo, "selectUserLegFinished");
		  	userinfo.m_sFly.runAction( CCSequence.actions(actionMove, actionMoveDone));
	
	}
	
	public int[] arrCenterPosX;
	public int[] arrCenterPosY;
	public CCRepeatForever m_repeat = null;
	public SeldaFen app;
}
