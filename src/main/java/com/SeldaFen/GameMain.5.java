package com.SeldaFen;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;

public class GameMain extends CCLayer {
	public SeldaFen app;
	
	
	public int m_nAnswer = 0;
	
	CCSprite swing_effect_01 = CCSprite.sprite("game/swing_effect_01.png");
	CCSprite swing_effect_02 = CCSprite.sprite("game/swing_effect_02.png");
	CCSprite swing_effect_03 = CCSprite.sprite("game/swing_effect_03.png");
	
	CCSprite swing_effect_01l = CCSprite.sprite("game/swing_effect_01.png");
	CCSprite swing_effect_02l = CCSprite.sprite("game/swing_effect_02.png");
	CCSprite swing_effect_03l = CCSprite.sprite("game/swing_effect_03.png");
	
	public float[] m_nMyItemCountPosX = new float[12];
	public float[] m_nMyItemCountPosY = new float[12];
	
	CCSprite[] itemcount = new CCSprite[12];
	
	CCSprite fly_swatter_down = CCSprite.sprite("game/fly-swatter_down.png");
	CCSprite fly_swatter_x = CCSprite.sprite("game/fly-swatter_X.png");
	CCSprite fly_swatter_o = CCSprite.sprite("game/fly-swatter_O.png");
	
	public int m_nMyAns = -1; ///< 나의 정답 선택

	/**
	 * Runs once per schedule: it unschedules itself first, hides the swatter and swing effects for
	 * the side of m_nAnswer, shows the down swatter, then reports the result to the server.
	 */
	public void ClearSceneSmash(float dt) {
		this.unschedule("ClearSceneSmash");

		if(m_nAnswer == 0) {
			fly_swatter_x.setVisible(false);
			swing_effect_01.setVisible(false);
			swing_effect_02.setVisible(false);
			swing_effect_03.setVisible(false);
		}
		else {
			fly_swatter_o.setVisible(false);
			swing_effect_01l.setVisible(false);
			swing_effect_02l.setVisible(false);
			swing_effect_03l.setVisible(false);
		}
		
		fly_swatter_down.setVisible(true);

		// A choice above 1 takes the clear branch whatever m_nAnswer is; -1 (no choice) never
		// equals 0 or 1 here, so a missing answer ends in the room-leave branch.
		if(m_nAnswer == m_nMyAns || m_nMyAns > 1) {
			int len = 0;
			ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, len, ClientSocket.OFFSET_LENGTH);		
			ClientSocket.reverseIntToByte2(Def.CMD_GAME_CLEAR, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);
			// Header-only packet: the length field is 0 and 16 header bytes are sent with no body.
			app.sendPacket(app.m_socket.SendHeader, 16, null, 0);
		}
		else {
			// wrong or missing answer: mark as failed and leave the room
			app.m_bFail = true;
			int len = 0;
			// The reserve field is set to 1 only for this leave; the clear branch does not write
			// it.
			ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 1, ClientSocket.OFFSET_RESERVE);
			ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, len, ClientSocket.OFFSET_LENGTH);
			ClientSocket.reverseIntToByte2(Def.CMD_ROOMLEAVE, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);
			app.sendPacket(app.m_socket.SendHeader, 16, null, 0);
		}
	}
	
	/**
	 * Rebuilds the twelve digit sprites: three per item counter, in the order screen, time, spray,
	 * leg, each shown as hundreds, tens, units.
	 */
	public void redrawItemCount() {
		int[] k = new int[12];
		int i;
		
		// Old sprites are detached before new ones are made, so repeated calls do not stack
		// digits.
		for( i=0; i < 12; i++) {
			if(itemcount[i] != null)
				removeChild(itemcount[i], true);
			k[i] = 0;
		}
		
		int nItem1 = app.itemscreen;
		int nItem2 = app.itemtime;
		int nItem3 = app.itemspray;
		int nItem4 = app.itemleg;
		
		// Clamped so three digits always suffice; e.g. 1234 shows as 999.
		if( nItem1 > 999  )
			nItem1 = 999;
		
		if( nItem2 > 999  )
			nItem2 = 999;
		
		if( nItem3 > 999 )
			nItem3 = 999;
		
		if( nItem4 > 999 )
			nItem4 = 999;
		
		/* itemscreen */
		if( nItem1 > 99 ) {
			k[0] = nItem1 / 100;
		}
		
		if( nItem1 > 9 ) {
			k[1] = (nItem1 / 10) % 10;
		}
		
		if( nItem1 != 0 ) {
			k[2] = nItem1 % 10;
		}
		
		/* itemtime */
		if( nItem2 > 99 ) {
			k[3] = nItem2 / 100;
		}
		
		if( nItem2 > 9 ) {
			k[4] = (nItem2 / 10) % 10;
		}
		
		if( nItem2 != 0 ) {
			k[5] = nItem2 % 10;
		}
		
		/* itemspray */
		if( nItem3 > 99 ) {
			k[6] = nItem3 / 100;
		}
		
		if( nItem3 > 9 ) {
			k[7] = (nItem3 / 10) % 10;
		}
		
		if( nItem3 != 0 ) {
			k[8] = nItem3 % 10;
		}
		
		/* itemleg */
		if( nItem4 > 99 ) {
			k[9] = nItem4 / 100;
		}
		
		if( nItem4 > 9 ) {
			k[10] = (nItem4 / 10) % 10;
		}
		
		if( nItem4 != 0 ) {
			k[11] = nItem4 % 10;
		}
		
		for( i=0; i < 12; i++) {
			// Every k value is 0 to 9, so one branch always assigns itemcount[i] before it is
			// added.
			if( k[i] == 0 ) {
				itemcount[i] = CCSprite.sprite("itemshop/itemcount_0.png");
			}
			else if( k[i] == 1 ) { 
				itemcount[i] = CCSprite.sprite("itemshop/itemcount_1.png");
			}
			else if( k[i] == 2 ) { 
				itemcount[i] = CCSprite.sprite("itemshop/itemcount_2.png");
			}
			else if( k[i] == 3 ) { 
				itemcount[i] = CCSprite.sprite("itemshop/itemcount_3.png");
			}
			else if( k[i] == 4 ) {
				itemcount[i] = CCSprite.sprite("itemshop/itemcount_4.png");
			}
			else if( k[i] == 5 ) {
				itemcount[i] = CCSprite.sprite("itemshop/itemcount_5.png");
			}
			else if( k[i] == 6 ) {
				itemcount[i] = CCSprite.sprite("itemshop/itemcount_6.png");
			}
			else if( k[i] == 7 ) {
				itemcount[i] = CCSprite.sprite("itemshop/itemcount_7.png");
			}
			else if( k[i] == 8 ) {
				itemcount[i] = CCSprite.sprite("itemshop/itemcount_8.png");
			}
			else if( k[i] == 9 ) {
				itemcount[i] = CCSprite.sprite("itemshop/itemcount_9.png");
			}
			this.addChild(itemcount[i]);
			itemcount[i].setPosition(m_nMyItemCountPosX[i], m_nMyItemCountPosY[i]);
		}
	}
}
