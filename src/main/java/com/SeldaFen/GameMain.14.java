package com.SeldaFen;

import android.view.MotionEvent;

import java.util.Vector;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCRepeat;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/**
* Game screen: touch input for item use and answer selection, and the "attacked" animation.
*/

public class GameMain extends CCLayer
{
	public SeldaFen app;
	
	public Vector<UserInfo> 	arrUserList = new Vector<UserInfo>();		
	public int m_nEnterNum = 1;
	public int m_nGameStatus = Def.GAME_MAIN_READY;


	public int sidelocation_ = 0;
	
	public boolean m_bTouch;
	
	public CCSprite m_sFly = null;
	public CCRepeatForever m_repeat = null;
	
	/**
	 * Answer touch areas in GL coordinates, where the touch is converted by convertToGL before
	 * being tested against them.
	 */
	CGRect leftSelArea = CGRect.make(0, 64, 380, 416);
	CGRect rightSelArea = CGRect.make(420, 64, 380, 416);

	CCSprite itemselbg_01 = CCSprite.sprite("game/itemselbg_01.png");
	
	public int m_nMyAns = -1;
	public int m_nSelectItemIdx = 0;
	
	CCSprite item_sight = CCSprite.sprite("itemshop/item_sight.png");
	CCSprite item_time = CCSprite.sprite("itemshop/item_time.png");
	CCSprite item_spray = CCSprite.sprite("itemshop/item_spray.png");
	CCSprite item_leg = CCSprite.sprite("itemshop/item_leg.png");
	public int m_nLegUseCount = 0;
	
	////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////FUNCTION//////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////////////////////////
	
	public void finishAttack( Object sender  )
	{
		String strSprite1 = null;
		String strSprite2 = null;
		
		// Shows the win sprite that showAttackMe hid, before the idle animation restarts.
		showWinSprite(m_nEnterNum-1);

		// Colours 7, 8, 9, 11, 12 and 13 pick a character slot (character1 to character6), and
		// that slot's value chooses the sprite pair. Any other colour falls through to the gender
		// and colour sprites below.
		if(app.m_iColor == 7)
		{
			if(app.character1 == 7) {strSprite1 = "gamefly/gold_attack01.png"; strSprite2 = "gamefly/gold_attack02.png";}
			else if(app.character1 == 8) {strSprite1 = "gamefly/android_attack01.png"; strSprite2 = "gamefly/android_attack02.png";}
			else if(app.character1 == 9) {strSprite1 = "gamefly/smart_attack01.png"; strSprite2 = "gamefly/smart_attack02.png";}
			else if(app.character1 == 11) {strSprite1 = "gamefly/paris_attack01.png"; strSprite2 = "gamefly/paris_attack02.png";}
			else if(app.character1 == 12) {strSprite1 = "gamefly/cacao_attack01.png"; strSprite2 = "gamefly/cacao_attack02.png";}
			else if(app.character1 == 13) {strSprite1 = "gamefly/andre_attack01.png"; strSprite2 = "gamefly/andre_attack02.png";}
		}
		else if(app.m_iColor == 8)
		{
			if(app.character2 == 7) {strSprite1 = "gamefly/gold_attack01.png"; strSprite2 = "gamefly/gold_attack02.png";}
			else if(app.character2 == 8) {strSprite1 = "gamefly/android_attack01.png"; strSprite2 = "gamefly/android_attack02.png";}
			else if(app.character2 == 9) {strSprite1 = "gamefly/smart_attack01.png"; strSprite2 = "gamefly/smart_attack02.png";}
			else if(app.character2 == 11) {strSprite1 = "gamefly/paris_attack01.png"; strSprite2 = "gamefly/paris_attack02.png";}
			else if(app.character2 == 12) {strSprite1 = "gamefly/cacao_attack01.png"; strSprite2 = "gamefly/cacao_attack02.png";}
			else if(app.character2 == 13) {strSprite1 = "gamefly/andre_attack01.png"; strSprite2 = "gamefly/andre_attack02.png";}
		}
		else if(app.m_iColor == 9)
		{
			if(app.character3 == 7) {strSprite1 = "gamefly/gold_attack01.png"; strSprite2 = "gamefly/gold_attack02.png";}
			else if(app.character3 == 8) {strSprite1 = "gamefly/android_attack01.png"; strSprite2 = "gamefly/android_attack02.png";}
			else if(app.character3 == 9) {strSprite1 = "gamefly/smart_attack01.png"; strSprite2 = "gamefly/smart_attack02.png";}
			else if(app.character3 == 11) {strSprite1 = "gamefly/paris_attack01.png"; strSprite2 = "gamefly/paris_attack02.png";}
			else if(app.character3 == 12) {strSprite1 = "gamefly/cacao_attack01.png"; strSprite2 = "gamefly/cacao_attack02.png";}
			else if(app.character3 == 13) {strSprite1 = "gamefly/andre_attack01.png"; strSprite2 = "gamefly/andre_attack02.png";}
		}
		else if(app.m_iColor == 11)
		{
			if(app.character4 == 7) {strSprite1 = "gamefly/gold_attack01.png"; strSprite2 = "gamefly/gold_attack02.png";}
			else if(app.character4 == 8) {strSprite1 = "gamefly/android_attack01.png"; strSprite2 = "gamefly/android_attack02.png";}
			else if(app.character4 == 9) {strSprite1 = "gamefly/smart_attack01.png"; strSprite2 = "gamefly/smart_attack02.png";}
			else if(app.character4 == 11) {strSprite1 = "gamefly/paris_attack01.png"; strSprite2 = "gamefly/paris_attack02.png";}
			else if(app.character4 == 12) {strSprite1 = "gamefly/cacao_attack01.png"; strSprite2 = "gamefly/cacao_attack02.png";}
			else if(app.character4 == 13) {strSprite1 = "gamefly/andre_attack01.png"; strSprite2 = "gamefly/andre_attack02.png";}
		}
		
		else if(app.m_iColor == 12)
		{
			if(app.character5 == 7) {strSprite1 = "gamefly/gold_attack01.png"; strSprite2 = "gamefly/gold_attack02.png";}
			else if(app.character5 == 8) {strSprite1 = "gamefly/android_attack01.png"; strSprite2 = "gamefly/android_attack02.png";}
			else if(app.character5 == 9) {strSprite1 = "gamefly/smart_attack01.png"; strSprite2 = "gamefly/smart_attack02.png";}
			else if(app.character5 == 11) {strSprite1 = "gamefly/paris_attack01.png"; strSprite2 = "gamefly/paris_attack02.png";}
			else if(app.character5 == 12) {strSprite1 = "gamefly/cacao_attack01.png"; strSprite2 = "gamefly/cacao_attack02.png";}
			else if(app.character5 == 13) {strSprite1 = "gamefly/andre_attack01.png"; strSprite2 = "gamefly/andre_attack02.png";}
		}
		
		else if(app.m_iColor == 13)
		{
			if(app.character6 == 7) {strSprite1 = "gamefly/gold_attack01.png"; strSprite2 = "gamefly/gold_attack02.png";}
			else if(app.character6 == 8) {strSprite1 = "gamefly/android_attack01.png"; strSprite2 = "gamefly/android_attack02.png";}
			else if(app.character6 == 9) {strSprite1 = "gamefly/smart_attack01.png"; strSprite2 = "gamefly/smart_attack02.png";}
			else if(app.character6 == 11) {strSprite1 = "gamefly/paris_attack01.png"; strSprite2 = "gamefly/paris_attack02.png";}
			else if(app.character6 == 12) {strSprite1 = "gamefly/cacao_attack01.png"; strSprite2 = "gamefly/cacao_attack02.png";}
			else if(app.character6 == 13) {strSprite1 = "gamefly/andre_attack01.png"; strSprite2 = "gamefly/andre_attack02.png";}
		}
		
		else
		{
			// Gender 0 uses the man sprites and any other value uses the girl sprites. Only
			// colours 0 to 6 and 10 are mapped here.
			if(app.m_iGender == 0)
			{
				if(app.m_iColor == 0)
				{
					strSprite1 = "gamefly/man_red_attack01.png";
					strSprite2 = "gamefly/man_red_attack02.png";
				}
				else if(app.m_iColor == 1)
				{
					strSprite1 = "gamefly/man_orange_attack01.png";
					strSprite2 = "gamefly/man_orange_attack02.png";
				}
				else if(app.m_iColor == 2)
				{
					strSprite1 = "gamefly/man_yellow_attack01.png";
					strSprite2 = "gamefly/man_yellow_attack02.png";
				}
				else if(app.m_iColor == 3)
				{
					strSprite1 = "gamefly/man_green_attack01.png";
					strSprite2 = "gamefly/man_green_attack02.png";
				}
				else if(app.m_iColor == 4)
				{
					strSprite1 = "gamefly/man_blue_attack01.png";
					strSprite2 = "gamefly/man_blue_attack02.png";
				}
				else if(app.m_iColor == 5)
				{
					strSprite1 = "gamefly/man_navy_attack01.png";
					strSprite2 = "gamefly/man_navy_attack02.png";
				}
				else if(app.m_iColor == 6)
				{
					strSprite1 = "gamefly/man_purple_attack01.png";
					strSprite2 = "gamefly/man_purple_attack02.png";
				}
				else if(app.m_iColor == 10)
				{
					strSprite1 = "gamefly/man_gray_attack01.png";
					strSprite2 = "gamefly/man_gray_attack02.png";
				}


			}
			else
			{
				if(app.m_iColor == 0)
				{
					strSprite1 = "gamefly/girl_red_attack01.png";
					strSprite2 = "gamefly/girl_red_attack02.png";
				}
				else if(app.m_iColor == 1)
				{
					strSprite1 = "gamefly/girl_orange_attack01.png";
					strSprite2 = "gamefly/girl_orange_attack02.png";
				}
				else if(app.m_iColor == 2)
				{
					strSprite1 = "gamefly/girl_yellow_attack01.png";
					strSprite2 = "gamefly/girl_yellow_attack02.png";
				}
				else if(app.m_iColor == 3)
				{
					strSprite1 = "gamefly/girl_green_attack01.png";
					strSprite2 = "gamefly/girl_green_attack02.png";
				}
				else if(app.m_iColor == 4)
				{
					strSprite1 = "gamefly/girl_blue_attack01.png";
					strSprite2 = "gamefly/girl_blue_attack02.png";
				}
				else if(app.m_iColor == 5)
				{
					strSprite1 = "gamefly/girl_navy_attack01.png";
					strSprite2 = "gamefly/girl_navy_attack02.png";
				}
				else if(app.m_iColor == 6)
				{
					strSprite1 = "gamefly/girl_purple_attack01.png";
					strSprite2 = "gamefly/girl_purple_attack02.png";
				}
				else if(app.m_iColor == 10)
				{
					strSprite1 = "gamefly/girl_gray_attack01.png";
					strSprite2 = "gamefly/girl_gray_attack02.png";
				}

			}
		}
		// If no branch above matched, strSprite1 and strSprite2 are still null when they are added
		// as frames, so any new colour or character value needs an entry above.
		CCAnimation animation = CCAnimation.animation("attackme", 0.3f);
		animation.addFrame(strSprite1);
		animation.addFrame(strSprite2);
		CCAnimate ani = CCAnimate.action(animation);
		// The new forever-repeating action is kept in m_repeat and replaces the earlier reference,
		// so m_repeat always points to the latest idle loop.
		m_repeat = CCRepeatForever.action(ani);
		// Raises the sprite by 25 to undo the +25 applied in showAttackMe, so the idle position is
		// restored after the hit animation ends.
		m_sFly.setPosition(CGPoint.make(m_sFly.getPosition().x, m_sFly.getPosition().y-25));
		m_sFly.runAction(m_repeat);

	}
	public void showAttackMe()
	{
		if(app.m_nSound == 1)
			SeldaFen.SOUND_ATTACKED.start();
		CCAnimation animation = CCAnimation.animation("attackme", 0.1f);
		animation.addFrame("game/item_attack1.png");
		animation.addFrame("game/item_attack2.png");
		CCAnimate ani = CCAnimate.action(animation);
		CCCallFuncN actionMoveDone = CCCallFuncN.action_2(this, "finishAttack");
		// Lowers the sprite by 25 for the hit animation; finishAttack reverses this, so the two
		// offsets must stay equal or the sprite drifts each time it is attacked.
		m_sFly.setPosition(CGPoint.make(m_sFly.getPosition().x, m_sFly.getPosition().y+25));
		// The two-frame hit animation plays three times, then finishAttack runs by name through
		// CCCallFuncN, so renaming finishAttack breaks the callback.
		m_sFly.runAction(CCSequence.actions(CCRepeat.action(ani,3), actionMoveDone));
		// The win sprite is hidden during the hit and shown again in finishAttack; both use
		// m_nEnterNum-1 as the index, so m_nEnterNum is taken as 1-based.
		hideWinSprite(m_nEnterNum-1);
	}
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event)
	{
			
		CGPoint touchLocation = CGPoint.make(event.getX(), event.getY());
		CGPoint location = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(touchLocation.x, touchLocation.y));
		// TouchRelease runs before the m_bTouch check and TouchOnMode runs after it, so while
		// m_bTouch stays set every touch is ignored.
		TouchRelease();		
		if(m_bTouch)	return true;
		TouchOnMode();
		
		// Touching an item icon selects that item and moves the highlight 12 above it. The
		// selection lasts across touches, so a later touch on a player uses the item chosen
		// earlier.
		if(CGRect.containsPoint(item_sight.getBoundingBox(), location))
		{
			itemselbg_01.setPosition(item_sight.getPosition().x, item_sight.getPosition().y+12);
			itemselbg_01.setVisible(true);
			m_nSelectItemIdx = 1;
			
			//select item sound start
			if(app.m_nSound == 1)	SeldaFen.SOUND_SELECT_ITEM.start();
		}
		else if(CGRect.containsPoint(item_time.getBoundingBox(), location))
		{
			itemselbg_01.setPosition(item_time.getPosition().x, item_time.getPosition().y+12);
			itemselbg_01.setVisible(true);
			m_nSelectItemIdx =2;
			
			//select item sound start
			if(app.m_nSound == 1)	SeldaFen.SOUND_SELECT_ITEM.start();
		}
		else if(CGRect.containsPoint(item_spray.getBoundingBox(), location))
		{
			itemselbg_01.setPosition(item_spray.getPosition().x, item_spray.getPosition().y+12);
			itemselbg_01.setVisible(true);
			m_nSelectItemIdx =3;
			
			//select item sound start
			if(app.m_nSound == 1)	SeldaFen.SOUND_SELECT_ITEM.start();
				
		}
		else if(CGRect.containsPoint(item_leg.getBoundingBox(), location))
		{
			itemselbg_01.setPosition(item_leg.getPosition().x, item_leg.getPosition().y+12);
			itemselbg_01.setVisible(true);
			m_nSelectItemIdx =4;
			
			//select item sound start
			if(app.m_nSound == 1)	SeldaFen.SOUND_SELECT_ITEM.start();
		}
		
		// Item attacks are only sent during GAME_MAIN_START, and answer choices only during
		// GAME_MAIN_CHOICE.
		if(m_nGameStatus == Def.GAME_MAIN_START)
		{
			if(m_nSelectItemIdx == 4)	//발 아이템
			{
				// The leg item needs stock and is limited per game by LEG_LIMIT_COUNT.
				// m_nLegUseCount is not changed in this method.
				if(app.itemleg <= 0)	return true;
				if(m_nLegUseCount >= app.LEG_LIMIT_COUNT)	return true;
				// Using the leg on your own sprite sends value 4 with the reserve field set to
				// your own ID. It is refused when m_nMyAns is 2.
				if(CGRect.containsPoint(m_sFly.getBoundingBox(), location))
				{
					if(m_nMyAns == 2)	return true;
					
					//select item sound start
					if(app.m_nSound == 1)	SeldaFen.SOUND_SELECT_ITEM.start();
					
					// Packet layout: a 16-byte header with the target ID in RESERVE, the payload
					// length in LENGTH and the command in CMD, then a 4-byte payload carrying the
					// item index. For example, spray on user 5 gives RESERVE=5, LENGTH=4 and
					// payload 3.
					byte []tempb = new byte[4];
					ClientSocket.reverseIntToByte4( tempb, 4, 0 );
					ClientSocket.reverseIntToByte4( app.m_socket.SendHeader, app.m_iMyID, ClientSocket.OFFSET_RESERVE );
					ClientSocket.reverseIntToByte4( app.m_socket.SendHeader, 4, ClientSocket.OFFSET_LENGTH );
					ClientSocket.reverseIntToByte2( Def.CMD_GAME_ITEM_ATTACK, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD );
					app.sendPacket( app.m_socket.SendHeader, 16, tempb, 4 );	
				}
				else
				{
					// Only the first player whose sprite contains the touch gets the item, because
					// of the break. Players with m_nUserAns 2 cannot be targeted with the leg.
					for(int i = 0; i < arrUserList.size(); i++)
					{
						UserInfo userinfo = arrUserList.get(i);
						if(CGRect.containsPoint(userinfo.m_sFly.getBoundingBox() ,location))
						{
							if(userinfo.m_nUserAns == 2)	return true;
							//select item sound start
							if(app.m_nSound == 1)	SeldaFen.SOUND_SELECT_ITEM.start();
							
							byte []tempb = new byte[4];
							ClientSocket.reverseIntToByte4( tempb, m_nSelectItemIdx, 0 );
							ClientSocket.reverseIntToByte4( app.m_socket.SendHeader, userinfo.idx_, ClientSocket.OFFSET_RESERVE );
							ClientSocket.reverseIntToByte4( app.m_socket.SendHeader, 4, ClientSocket.OFFSET_LENGTH );	
							ClientSocket.reverseIntToByte2( Def.CMD_GAME_ITEM_ATTACK, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD );
							
							app.sendPacket( app.m_socket.SendHeader, 16, tempb, 4 );	
							break;
						}
					}
				}
			}
			else
			{
				// Only items 1 to 3 reach this path. An index of 0, meaning nothing has been
				// selected yet, sends nothing.
				if(m_nSelectItemIdx <= 0 || m_nSelectItemIdx >= 4)	return true;
				if(m_nSelectItemIdx == 1)
				{
					if(app.itemscreen <= 0)	return true;
				}
				else if(m_nSelectItemIdx == 2)
				{
					if(app.itemtime <= 0)	return true;
				}
				else if(m_nSelectItemIdx == 3)
				{
					if(app.itemspray <= 0)	return true;
				}
				
				// Items 1 to 3 can only target other players in arrUserList; touching your own
				// sprite sends nothing.
				for(int i = 0; i < arrUserList.size(); i++)
				{
					UserInfo userinfo = arrUserList.get(i);
				    if(CGRect.containsPoint(userinfo.m_sFly.getBoundingBox() ,location))	
				    {

						byte []tempb = new byte[4];
						ClientSocket.reverseIntToByte4( tempb, m_nSelectItemIdx, 0 );
						ClientSocket.reverseIntToByte4( app.m_socket.SendHeader, userinfo.idx_, ClientSocket.OFFSET_RESERVE );
						ClientSocket.reverseIntToByte4( app.m_socket.SendHeader, 4, ClientSocket.OFFSET_LENGTH );	
						ClientSocket.reverseIntToByte2( Def.CMD_GAME_ITEM_ATTACK, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD );
						
						app.sendPacket( app.m_socket.SendHeader, 16, tempb, 4 );					
						break;
				    }
				}
			}
		}
		else if(m_nGameStatus == Def.GAME_MAIN_CHOICE)
		{
			// An m_nMyAns of 2 or more blocks changing sides.
			if(m_nMyAns >= 2)		return true;
			// The left area sends 0 and the right area sends 1 in RESERVE, with no payload. The
			// two areas are 380 wide with a gap between x 380 and 420, so a touch in the gap sends
			// nothing. Choosing the side you are already on is skipped.
			if(CGRect.containsPoint(leftSelArea, location))
			{
				if(sidelocation_ == Def.GAME_SELECT_LEFT)	return true;
				ClientSocket.reverseIntToByte4( app.m_socket.SendHeader, 0, ClientSocket.OFFSET_RESERVE );
				ClientSocket.reverseIntToByte4( app.m_socket.SendHeader, 0, ClientSocket.OFFSET_LENGTH );
				ClientSocket.reverseIntToByte2( Def.CMD_GAME_SELANS, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD );
				app.sendPacket(app.m_socket.SendHeader, 16, null, 0);
			}
			else if(CGRect.containsPoint(rightSelArea, location))
			{
				if(sidelocation_ == Def.GAME_SELECT_RIGHT)	return true;
				ClientSocket.reverseIntToByte4( app.m_socket.SendHeader, 1, ClientSocket.OFFSET_RESERVE );
				ClientSocket.reverseIntToByte4( app.m_socket.SendHeader, 0, ClientSocket.OFFSET_LENGTH );
				ClientSocket.reverseIntToByte2( Def.CMD_GAME_SELANS, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD );
				app.sendPacket(app.m_socket.SendHeader, 16, null, 0);
			}
		}
		
		return true;
	}
	
}
