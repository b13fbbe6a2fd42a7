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
 * Layer for the game screen that flies the player's character sprite to the chosen answer spot and
 * keeps its two-frame wing animation running.
 */
public class GameMain extends CCLayer
{
	public SeldaFen app;

	/**
	 * Numbered from 1. It picks the entry in the position arrays at index m_nEnterNum-1, so 1
	 * reads index 0 and the value must stay between 1 and the array length.
	 */
	public int m_nEnterNum = 1;				//선택 답안지
	/**
	 * Compared with Def.GAME_SELECT_LEFT. Any other value takes the right-hand branch, so there is
	 * no separate check for the right side.
	 */
	public int sidelocation_ = 0;					//선택답안의 위치

	/**
	 * Read at index m_nEnterNum-1 together with arrLeftPosY, so both arrays must be filled in
	 * parallel and have the same length.
	 */
	public int[] arrLeftPosX;	//L 답안 내가 선택한 스프라이트 위치
	public int[] arrLeftPosY;	//L 

	/**
	 * Read at index m_nEnterNum-1 together with arrRightPosY, so both arrays must be filled in
	 * parallel and have the same length.
	 */
	public int[] arrRightPosX;	//R 답안 내가 선택한 스프라이트 위치
	public int[] arrRightPosY;	//R	 

	/**
	 * Must be created and added to the layer before selectMyAns runs, because both branches call
	 * stopAction and runAction on it without a null check.
	 */
	public CCSprite m_sFly = null;
	
	
	/**
	 * Holds the running flap loop so the next call can stop it before starting a new one. Without
	 * that, each selection would stack another endless animation on the same sprite.
	 */
	public CCRepeatForever m_repeat = null;		//비행 캐릭터 애니메이션 
	
	
//	============================= 선택 답안 이동
	
	public void selectMyAns(int nAnswer)
	{
		// Sound plays only when m_nSound is exactly 1. Any other value stays silent.
		if(app.m_nSound == 1)		//효과음						
			SeldaFen.SOUND_FLY.start();
		
		
		// The left and right branches differ only in which position arrays they read. Any change
		// to the sprite table must be made in both.
		if( sidelocation_ == Def.GAME_SELECT_LEFT )
		{
			//선택위치 L
			String strSprite1 = null;
			String strSprite2 = null;
			
			// m_iColor values 7, 8, 9, 11, 12 and 13 select a special character slot: character1
			// to character6 in that order. The slot's value, which is also 7, 8, 9, 11, 12 or 13,
			// then picks the image pair. Every other colour falls through to the gender-based
			// table below.
			if(app.m_iColor == 7)
			{
				if(app.character1 == 7)
				{
	       			strSprite1 = "gamefly/gold_fly01.png";
	    			strSprite2 = "gamefly/gold_fly02.png";
				}
				else if(app.character1 == 8)
				{
	       			strSprite1 = "gamefly/android_fly01.png";
	    			strSprite2 = "gamefly/android_fly02.png";
				}
				else if(app.character1 == 9)
				{
	       			strSprite1 = "gamefly/smart_fly01.png";
	    			strSprite2 = "gamefly/smart_fly02.png";
				}
				else if(app.character1 == 11)
				{
	       			strSprite1 = "gamefly/paris_fly01.png";
	    			strSprite2 = "gamefly/paris_fly02.png";
				}
				else if(app.character1 == 12)
				{
	       			strSprite1 = "gamefly/cacao_fly01.png";
	    			strSprite2 = "gamefly/cacao_fly02.png";
				}
				else if(app.character1 == 13)
				{
	       			strSprite1 = "gamefly/andre_fly01.png";
	    			strSprite2 = "gamefly/andre_fly02.png";
				}
			}
			else
			if(app.m_iColor == 8)
			{
				if(app.character2 == 7)
				{
	       			strSprite1 = "gamefly/gold_fly01.png";
	    			strSprite2 = "gamefly/gold_fly02.png";
				}
				else if(app.character2 == 8)
				{
	       			strSprite1 = "gamefly/android_fly01.png";
	    			strSprite2 = "gamefly/android_fly02.png";
				}
				else if(app.character2 == 9)
				{
	       			strSprite1 = "gamefly/smart_fly01.png";
	    			strSprite2 = "gamefly/smart_fly02.png";
				}
				else if(app.character2 == 11)
				{
	       			strSprite1 = "gamefly/paris_fly01.png";
	    			strSprite2 = "gamefly/paris_fly02.png";
				}
				else if(app.character2 == 12)
				{
	       			strSprite1 = "gamefly/cacao_fly01.png";
	    			strSprite2 = "gamefly/cacao_fly02.png";
				}
				else if(app.character2 == 13)
				{
	       			strSprite1 = "gamefly/andre_fly01.png";
	    			strSprite2 = "gamefly/andre_fly02.png";
				}
			}
			else
			if(app.m_iColor == 9)
			{
				if(app.character3 == 7)
				{
	       			strSprite1 = "gamefly/gold_fly01.png";
	    			strSprite2 = "gamefly/gold_fly02.png";
				}
				else if(app.character3 == 8)
				{
	       			strSprite1 = "gamefly/android_fly01.png";
	    			strSprite2 = "gamefly/android_fly02.png";
				}
				else if(app.character3 == 9)
				{
	       			strSprite1 = "gamefly/smart_fly01.png";
	    			strSprite2 = "gamefly/smart_fly02.png";
				}
				else if(app.character3 == 11)
				{
	       			strSprite1 = "gamefly/paris_fly01.png";
	    			strSprite2 = "gamefly/paris_fly02.png";
				}
				else if(app.character3 == 12)
				{
	       			strSprite1 = "gamefly/cacao_fly01.png";
	    			strSprite2 = "gamefly/cacao_fly02.png";
				}
				else if(app.character3 == 13)
				{
	       			strSprite1 = "gamefly/andre_fly01.png";
	    			strSprite2 = "gamefly/andre_fly02.png";
				}
			}
			else
			if(app.m_iColor == 11)
			{
				if(app.character4 == 7)
				{
	       			strSprite1 = "gamefly/gold_fly01.png";
	    			strSprite2 = "gamefly/gold_fly02.png";
				}
				else if(app.character4 == 8)
				{
	       			strSprite1 = "gamefly/android_fly01.png";
	    			strSprite2 = "gamefly/android_fly02.png";
				}
				else if(app.character4 == 9)
				{
	       			strSprite1 = "gamefly/smart_fly01.png";
	    			strSprite2 = "gamefly/smart_fly02.png";
				}
				else if(app.character4 == 11)
				{
	       			strSprite1 = "gamefly/paris_fly01.png";
	    			strSprite2 = "gamefly/paris_fly02.png";
				}
				else if(app.character4 == 12)
				{
	       			strSprite1 = "gamefly/cacao_fly01.png";
	    			strSprite2 = "gamefly/cacao_fly02.png";
				}
				else if(app.character4 == 13)
				{
	       			strSprite1 = "gamefly/andre_fly01.png";
	    			strSprite2 = "gamefly/andre_fly02.png";
				}
			}
			else
			if(app.m_iColor == 12)
			{
				if(app.character5 == 7)
				{
	       			strSprite1 = "gamefly/gold_fly01.png";
	    			strSprite2 = "gamefly/gold_fly02.png";
				}
				else if(app.character5 == 8)
				{
	       			strSprite1 = "gamefly/android_fly01.png";
	    			strSprite2 = "gamefly/android_fly02.png";
				}
				else if(app.character5 == 9)
				{
	       			strSprite1 = "gamefly/smart_fly01.png";
	    			strSprite2 = "gamefly/smart_fly02.png";
				}
				else if(app.character5 == 11)
				{
	       			strSprite1 = "gamefly/paris_fly01.png";
	    			strSprite2 = "gamefly/paris_fly02.png";
				}
				else if(app.character5 == 12)
				{
	       			strSprite1 = "gamefly/cacao_fly01.png";
	    			strSprite2 = "gamefly/cacao_fly02.png";
				}
				else if(app.character5 == 13)
				{
	       			strSprite1 = "gamefly/andre_fly01.png";
	    			strSprite2 = "gamefly/andre_fly02.png";
				}
			}
			else
			if(app.m_iColor == 13)
			{
				if(app.character6 == 7)
				{
	       			strSprite1 = "gamefly/gold_fly01.png";
	    			strSprite2 = "gamefly/gold_fly02.png";
				}
				else if(app.character6 == 8)
				{
	       			strSprite1 = "gamefly/android_fly01.png";
	    			strSprite2 = "gamefly/android_fly02.png";
				}
				else if(app.character6 == 9)
				{
	       			strSprite1 = "gamefly/smart_fly01.png";
	    			strSprite2 = "gamefly/smart_fly02.png";
				}
				else if(app.character6 == 11)
				{
	       			strSprite1 = "gamefly/paris_fly01.png";
	    			strSprite2 = "gamefly/paris_fly02.png";
				}
				else if(app.character6 == 12)
				{
	       			strSprite1 = "gamefly/cacao_fly01.png";
	    			strSprite2 = "gamefly/cacao_fly02.png";
				}
				else if(app.character6 == 13)
				{
	       			strSprite1 = "gamefly/andre_fly01.png";
	    			strSprite2 = "gamefly/andre_fly02.png";
				}
			}
			else
			if( app.m_iGender == 0 )
			{
				// Reached only for colours outside 7, 8, 9, 11, 12 and 13. m_iGender 0 uses the
				// man images and any other value uses the girl images. Colours 0 to 6 and 10 have
				// images here.
				if( app.m_iColor == 0 )
				{
					strSprite1 = "gamefly/man_red_fly01.png";
	    			strSprite2 = "gamefly/man_red_fly02.png";
				}
				else if( app.m_iColor == 1 )
				{
					strSprite1 = "gamefly/man_orange_fly01.png";
	    			strSprite2 = "gamefly/man_orange_fly02.png";
				}
				else if( app.m_iColor == 2 )
				{
					strSprite1 = "gamefly/man_yellow_fly01.png";
	    			strSprite2 = "gamefly/man_yellow_fly02.png";
				}
				else if( app.m_iColor == 3 )
				{
					strSprite1 = "gamefly/man_green_fly01.png";
	    			strSprite2 = "gamefly/man_green_fly02.png";	
				}
				else if( app.m_iColor == 4 )
				{
					strSprite1 = "gamefly/man_blue_fly01.png";
	    			strSprite2 = "gamefly/man_blue_fly02.png";		
				}
				else if( app.m_iColor == 5 )
				{
					strSprite1 = "gamefly/man_navy_fly01.png";
	    			strSprite2 = "gamefly/man_navy_fly02.png";	
				}
				else if( app.m_iColor == 6 )
				{
					strSprite1 = "gamefly/man_purple_fly01.png";
	    			strSprite2 = "gamefly/man_purple_fly02.png";	
				}
				else if( app.m_iColor == 10 )
				{
					strSprite1 = "gamefly/man_gray_fly01.png";
	    			strSprite2 = "gamefly/man_gray_fly02.png";	
				}
			}
			else
			{
				// Same colour set as the man table. A colour outside 0 to 6 and 10 assigns nothing
				// here.
				if( app.m_iColor == 0 )
				{
					strSprite1 = "gamefly/girl_red_fly01.png";
	    			strSprite2 = "gamefly/girl_red_fly02.png";
				}
				else if( app.m_iColor == 1 )
				{
					strSprite1 = "gamefly/girl_orange_fly01.png";
	    			strSprite2 = "gamefly/girl_orange_fly02.png";
				}
				else if( app.m_iColor == 2 )
				{
					strSprite1 = "gamefly/girl_yellow_fly01.png";
	    			strSprite2 = "gamefly/girl_yellow_fly02.png";
				}
				else if( app.m_iColor == 3 )
				{
					strSprite1 = "gamefly/girl_green_fly01.png";
	    			strSprite2 = "gamefly/girl_green_fly02.png";	
				}
				else if( app.m_iColor == 4 )
				{
					strSprite1 = "gamefly/girl_blue_fly01.png";
	    			strSprite2 = "gamefly/girl_blue_fly02.png";		
				}
				else if( app.m_iColor == 5 )
				{
					strSprite1 = "gamefly/girl_navy_fly01.png";
	    			strSprite2 = "gamefly/girl_navy_fly02.png";	
				}
				else if( app.m_iColor == 6 )
				{
					strSprite1 = "gamefly/girl_purple_fly01.png";
	    			strSprite2 = "gamefly/girl_purple_fly02.png";	
				}
				else if( app.m_iColor == 10 )
				{
					strSprite1 = "gamefly/girl_gray_fly01.png";
	    			strSprite2 = "gamefly/girl_gray_fly02.png";	
				}
			}
			
			
//캐릭터 애니메이션 
			
			if(m_repeat != null)
				m_sFly.stopAction(m_repeat);	
			
			// Each frame lasts 0.1 s, so one flap cycle is 0.2 s. If no branch above matched, both
			// frame names are still null when they reach addFrame.
			CCAnimation animation = CCAnimation.animation("startfly", 0.1f);
			animation.addFrame(strSprite1);
			animation.addFrame(strSprite2);
			
			CCAnimate ani = CCAnimate.action(animation); 
			
			// Kept in m_repeat so the next call can stop exactly this action and leave the move
			// sequence alone.
			m_repeat = CCRepeatForever.action(ani);
			
			m_sFly.runAction(m_repeat); 
			
//캐릭터 이동
			
			//내가 선택한 위치 가져오기 
			CCMoveTo actionMove = CCMoveTo.action(0.5f, CGPoint.make(arrLeftPosX[m_nEnterNum-1], arrLeftPosY[m_nEnterNum-1]));
			// The callback is found by name, so a method called selectMoveFinished must exist on
			// this layer. Renaming that method breaks this call without any compile error.
			CCCallFuncN actionMoveDone = CCCallFuncN.action_2(this, "selectMoveFinished");
			// The move and the callback run in one sequence, so the callback fires only after the
			// 0.5 s move has finished. The flap loop keeps running alongside it.
			m_sFly.runAction(CCSequence.actions(actionMove, actionMoveDone));
		}
		else
		{
			//선택위치 R
			String strSprite1 = null;
			String strSprite2 = null;
			
			// Same character-slot mapping as the left branch. It must stay in step with it.
			if(app.m_iColor == 7)
			{
				if(app.character1 == 7)
				{
	       			strSprite1 = "gamefly/gold_fly01.png";
	    			strSprite2 = "gamefly/gold_fly02.png";
				}
				else if(app.character1 == 8)
				{
	       			strSprite1 = "gamefly/android_fly01.png";
	    			strSprite2 = "gamefly/android_fly02.png";
				}
				else if(app.character1 == 9)
				{
	       			strSprite1 = "gamefly/smart_fly01.png";
	    			strSprite2 = "gamefly/smart_fly02.png";
				}
				else if(app.character1 == 11)
				{
	       			strSprite1 = "gamefly/paris_fly01.png";
	    			strSprite2 = "gamefly/paris_fly02.png";
				}
				else if(app.character1 == 12)
				{
	       			strSprite1 = "gamefly/cacao_fly01.png";
	    			strSprite2 = "gamefly/cacao_fly02.png";
				}
				else if(app.character1 == 13)
				{
	       			strSprite1 = "gamefly/andre_fly01.png";
	    			strSprite2 = "gamefly/andre_fly02.png";
				}
			}
			else
			if(app.m_iColor == 8)
			{
				if(app.character2 == 7)
				{
	       			strSprite1 = "gamefly/gold_fly01.png";
	    			strSprite2 = "gamefly/gold_fly02.png";
				}
				else if(app.character2 == 8)
				{
	       			strSprite1 = "gamefly/android_fly01.png";
	    			strSprite2 = "gamefly/android_fly02.png";
				}
				else if(app.character2 == 9)
				{
	       			strSprite1 = "gamefly/smart_fly01.png";
	    			strSprite2 = "gamefly/smart_fly02.png";
				}
				else if(app.character2 == 11)
				{
	       			strSprite1 = "gamefly/paris_fly01.png";
	    			strSprite2 = "gamefly/paris_fly02.png";
				}
				else if(app.character2 == 12)
				{
	       			strSprite1 = "gamefly/cacao_fly01.png";
	    			strSprite2 = "gamefly/cacao_fly02.png";
				}
				else if(app.character2 == 13)
				{
	       			strSprite1 = "gamefly/andre_fly01.png";
	    			strSprite2 = "gamefly/andre_fly02.png";
				}
			}
			else
			if(app.m_iColor == 9)
			{
				if(app.character3 == 7)
				{
	       			strSprite1 = "gamefly/gold_fly01.png";
	    			strSprite2 = "gamefly/gold_fly02.png";
				}
				else if(app.character3 == 8)
				{
	       			strSprite1 = "gamefly/android_fly01.png";
	    			strSprite2 = "gamefly/android_fly02.png";
				}
				else if(app.character3 == 9)
				{
	       			strSprite1 = "gamefly/smart_fly01.png";
	    			strSprite2 = "gamefly/smart_fly02.png";
				}
				else if(app.character3 == 11)
				{
	       			strSprite1 = "gamefly/paris_fly01.png";
	    			strSprite2 = "gamefly/paris_fly02.png";
				}
				else if(app.character3 == 12)
				{
	       			strSprite1 = "gamefly/cacao_fly01.png";
	    			strSprite2 = "gamefly/cacao_fly02.png";
				}
				else if(app.character3 == 13)
				{
	       			strSprite1 = "gamefly/andre_fly01.png";
	    			strSprite2 = "gamefly/andre_fly02.png";
				}
			}
			else
			if(app.m_iColor == 11)
			{
				if(app.character4 == 7)
				{
	       			strSprite1 = "gamefly/gold_fly01.png";
	    			strSprite2 = "gamefly/gold_fly02.png";
				}
				else if(app.character4 == 8)
				{
	       			strSprite1 = "gamefly/android_fly01.png";
	    			strSprite2 = "gamefly/android_fly02.png";
				}
				else if(app.character4 == 9)
				{
	       			strSprite1 = "gamefly/smart_fly01.png";
	    			strSprite2 = "gamefly/smart_fly02.png";
				}
				else if(app.character4 == 11)
				{
	       			strSprite1 = "gamefly/paris_fly01.png";
	    			strSprite2 = "gamefly/paris_fly02.png";
				}
				else if(app.character4 == 12)
				{
	       			strSprite1 = "gamefly/cacao_fly01.png";
	    			strSprite2 = "gamefly/cacao_fly02.png";
				}
				else if(app.character4 == 13)
				{
	       			strSprite1 = "gamefly/andre_fly01.png";
	    			strSprite2 = "gamefly/andre_fly02.png";
				}
			}
			else
			if(app.m_iColor == 12)
			{
				if(app.character5 == 7)
				{
	       			strSprite1 = "gamefly/gold_fly01.png";
	    			strSprite2 = "gamefly/gold_fly02.png";
				}
				else if(app.character5 == 8)
				{
	       			strSprite1 = "gamefly/android_fly01.png";
	    			strSprite2 = "gamefly/android_fly02.png";
				}
				else if(app.character5 == 9)
				{
	       			strSprite1 = "gamefly/smart_fly01.png";
	    			strSprite2 = "gamefly/smart_fly02.png";
				}
				else if(app.character5 == 11)
				{
	       			strSprite1 = "gamefly/paris_fly01.png";
	    			strSprite2 = "gamefly/paris_fly02.png";
				}
				else if(app.character5 == 12)
				{
	       			strSprite1 = "gamefly/cacao_fly01.png";
	    			strSprite2 = "gamefly/cacao_fly02.png";
				}
				else if(app.character5 == 13)
				{
	       			strSprite1 = "gamefly/andre_fly01.png";
	    			strSprite2 = "gamefly/andre_fly02.png";
				}
			}
			else
			if(app.m_iColor == 13)
			{
				if(app.character6 == 7)
				{
	       			strSprite1 = "gamefly/gold_fly01.png";
	    			strSprite2 = "gamefly/gold_fly02.png";
				}
				else if(app.character6 == 8)
				{
	       			strSprite1 = "gamefly/android_fly01.png";
	    			strSprite2 = "gamefly/android_fly02.png";
				}
				else if(app.character6 == 9)
				{
	       			strSprite1 = "gamefly/smart_fly01.png";
	    			strSprite2 = "gamefly/smart_fly02.png";
				}
				else if(app.character6 == 11)
				{
	       			strSprite1 = "gamefly/paris_fly01.png";
	    			strSprite2 = "gamefly/paris_fly02.png";
				}
				else if(app.character6 == 12)
				{
	       			strSprite1 = "gamefly/cacao_fly01.png";
	    			strSprite2 = "gamefly/cacao_fly02.png";
				}
				else if(app.character6 == 13)
				{
	       			strSprite1 = "gamefly/andre_fly01.png";
	    			strSprite2 = "gamefly/andre_fly02.png";
				}
			}
			else
			if( app.m_iGender == 0 )
			{
				if( app.m_iColor == 0 )
				{
					strSprite1 = "gamefly/man_red_fly01.png";
	    			strSprite2 = "gamefly/man_red_fly02.png";
				}
				else if( app.m_iColor == 1 )
				{
					strSprite1 = "gamefly/man_orange_fly01.png";
	    			strSprite2 = "gamefly/man_orange_fly02.png";
				}
				else if( app.m_iColor == 2 )
				{
					strSprite1 = "gamefly/man_yellow_fly01.png";
	    			strSprite2 = "gamefly/man_yellow_fly02.png";
				}
				else if( app.m_iColor == 3 )
				{
					strSprite1 = "gamefly/man_green_fly01.png";
	    			strSprite2 = "gamefly/man_green_fly02.png";	
				}
				else if( app.m_iColor == 4 )
				{
					strSprite1 = "gamefly/man_blue_fly01.png";
	    			strSprite2 = "gamefly/man_blue_fly02.png";		
				}
				else if( app.m_iColor == 5 )
				{
					strSprite1 = "gamefly/man_navy_fly01.png";
	    			strSprite2 = "gamefly/man_navy_fly02.png";	
				}
				else if( app.m_iColor == 6 )
				{
					strSprite1 = "gamefly/man_purple_fly01.png";
	    			strSprite2 = "gamefly/man_purple_fly02.png";	
				}
				else if( app.m_iColor == 10 )
				{
					strSprite1 = "gamefly/man_gray_fly01.png";
	    			strSprite2 = "gamefly/man_gray_fly02.png";	
				}
			}
			else
			{
				if( app.m_iColor == 0 )
				{
					strSprite1 = "gamefly/girl_red_fly01.png";
	    			strSprite2 = "gamefly/girl_red_fly02.png";
				}
				else if( app.m_iColor == 1 )
				{
					strSprite1 = "gamefly/girl_orange_fly01.png";
	    			strSprite2 = "gamefly/girl_orange_fly02.png";
				}
				else if( app.m_iColor == 2 )
				{
					strSprite1 = "gamefly/girl_yellow_fly01.png";
	    			strSprite2 = "gamefly/girl_yellow_fly02.png";
				}
				else if( app.m_iColor == 3 )
				{
					strSprite1 = "gamefly/girl_green_fly01.png";
	    			strSprite2 = "gamefly/girl_green_fly02.png";	
				}
				else if( app.m_iColor == 4 )
				{
					strSprite1 = "gamefly/girl_blue_fly01.png";
	    			strSprite2 = "gamefly/girl_blue_fly02.png";		
				}
				else if( app.m_iColor == 5 )
				{
					strSprite1 = "gamefly/girl_navy_fly01.png";
	    			strSprite2 = "gamefly/girl_navy_fly02.png";	
				}
				else if( app.m_iColor == 6 )
				{
					strSprite1 = "gamefly/girl_purple_fly01.png";
	    			strSprite2 = "gamefly/girl_purple_fly02.png";	
				}
				else if( app.m_iColor == 10 )
				{
					strSprite1 = "gamefly/girl_gray_fly01.png";
	    			strSprite2 = "gamefly/girl_gray_fly02.png";	
				}
			}
			

			
			//캐릭터 애니메이션 
			
			if(m_repeat != null)
				m_sFly.stopAction(m_repeat);	
			
			// Same 0.1 s frames as the left branch, giving a 0.2 s flap cycle. Frame names may
			// still be null if no colour case matched.
			CCAnimation animation = CCAnimation.animation("startfly", 0.1f);
			animation.addFrame(strSprite1);
			animation.addFrame(strSprite2);
			
			CCAnimate ani = CCAnimate.action(animation); 
			// Replaces the previous loop, which was stopped just above, so only one flap animation
			// runs at a time.
			m_repeat = CCRepeatForever.action(ani);
			m_sFly.runAction(m_repeat); 
			
			//캐릭터 이동
			
			//내가 선택한 위치 가져오기 
			CCMoveTo actionMove = CCMoveTo.action(0.5f, CGPoint.make( arrRightPosX[m_nEnterNum-1], arrRightPosY[m_nEnterNum-1] ));
			// Found by name as in the left branch, so selectMoveFinished must keep that exact
			// name.
			CCCallFuncN actionMoveDone = CCCallFuncN.action_2(this, "selectMoveFinished");
			// The callback runs only after the 0.5 s move to the right-side slot completes.
			m_sFly.runAction(CCSequence.actions(actionMove, actionMoveDone));
		}
	}

}
