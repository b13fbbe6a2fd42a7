package com.SeldaFen;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class GameMain extends CCLayer {
	
	public int m_iStage = 1;
	public int m_nEnterNum = 1;			/// 进入玩家序号
	
	public CCSprite m_sFly = null;		/// 自己的飞行节点
	
	public CCRepeatForever m_repeat = null;
	
	public SeldaFen app;
	
	public int[] arrLeftPosX;		/// 头像左边X坐标数组
	public int[] arrLeftPosY;		/// 头像左边Y坐标数组
	
	public CCLabel [] lbUserInfo = new CCLabel[12];						/// 头像上方的头衔
	
	/**
	 *  开始GAME的流程
	 */
	public void startGameAction() {
		// Both branches end in startMoveFinished; stage 1 also hides the wait popup and resets the
		// counter first.
		if (m_iStage == 1)
		{
			/// 隐藏等待弹窗
			wait_popup.setVisible(false);
			// The counter is reset only on stage 1; later stages keep their running count.
			m_nLegUseCount = 0;
			
			startMoveFinished(null);
		}
		else
		{
			startMoveFinished(null);
		}
	}
	
	public boolean m_bTouch;
	
	CCSprite wait_popup = CCSprite.sprite("game/wait_popup.png");			/// 等待队列
	CCSprite myposbg_01 = CCSprite.sprite("game/myposbg_01.png");			
	
	/**
	 *  胜利闪烁背景
	 */
	CCSprite[] win_bg_mine = new CCSprite[12];						/// 我的
	CCSprite[] win_bg_num1 = new CCSprite[12];
	CCSprite[] win_bg_num2 = new CCSprite[12];
	
	/**
	 * The string names the method that runs on tap, so renaming leaveCallbackBack or
	 * startCallbackBack without changing these strings breaks the buttons.
	 */
	CCMenuItemImage leaveitem = CCMenuItemImage.item("game/exit_button.png", "game/exit_button.png", this, "leaveCallbackBack");						/// 离开
	CCMenuItemImage startitem = CCMenuItemImage.item("game/game_start_button.png", "game/game_start_button.png", this, "startCallbackBack");		/// 开始
	
	/// 开始点击函数
	public void startCallbackBack(Object sender) {
		
		// TouchRelease runs before the m_bTouch test, and TouchOnMode runs after it passes, so a
		// second tap while a request is pending is ignored.
		TouchRelease();
		
		if (m_bTouch == false)
		{
			TouchOnMode();
			
			if (app.m_nSound == 1)
			{
				SeldaFen.SOUND_BUTTON_TOUCH.start();
			}
			
			// The header says the body length is zero, and sendPacket sends only the 16-byte
			// header.
			ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 0, ClientSocket.OFFSET_LENGTH);
			ClientSocket.reverseIntToByte2(Def.CMD_GAME_START, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);
			app.sendPacket(app.m_socket.SendHeader, 16, null, 0);
			
			// Both buttons are hidden once the start request is sent, so neither start nor leave
			// can be pressed again before the server replies.
			leaveitem.setVisible(false);
			startitem.setVisible(false);
		}
	}
	
	/// 离开
	public void leaveCallbackBack(Object sender) {
		TouchRelease();
		
		if (m_bTouch == false)
		{
			TouchOnMode();
			
			if (app.m_nSound == 1)
			{
				SeldaFen.SOUND_BUTTON_TOUCH.start();
			}
			
			// The dialog must be shown on the Android UI thread, so the leave packet is built and
			// sent from the same runnable, after the dialog has been shown.
			app.runOnUiThread(new Runnable(){
				
				@Override
				public void run() {
					
					app.showNetworkDialog();
					
					// Unlike the start packet, the leave packet also writes 1 into the reserve
					// field of the shared SendHeader. Any later packet built on the same header
					// keeps that value unless it overwrites the field.
					ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 1, ClientSocket.OFFSET_RESERVE);
					ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 0, ClientSocket.OFFSET_LENGTH);
					ClientSocket.reverseIntToByte2(Def.CMD_ROOMLEAVE, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);
					app.sendPacket(app.m_socket.SendHeader, 16, null, 0);
				}
			});
		}
	}
	
	/**
	 * 添加头像
	 */
	public void AddFirstJoin(float dt) {
		// The call is unscheduled first so the scheduler runs it only once; without this, a new
		// sprite would be added on every tick.
		unschedule("AddFirstJoin");
		
		addMyFly();
	}
	
	public int m_nLegUseCount = 0;
	
	/**
	 * 添加自己
	 */
	public void addMyFly() {
		String strFlyName = 	null;
		String strSprite1 = 	null;
		String strSprite2 = 	null;
		
		// The title label for this seat is indexed the same way as the position arrays, so
		// m_nEnterNum must be between 1 and 12 to fit the 12-entry lbUserInfo array.
		lbUserInfo[m_nEnterNum - 1].setString(SetLabelString(app.m_strNick + " " + app.m_iTotalWin + "胜" + app.m_iTotalLose + "败"));
		
		/// 特殊角色
		if (app.m_iColor == 7)
		{
			if (app.character1 == 7)
			{
				strFlyName = "gamefly/gold_base01.png";
				strSprite1 = "gamefly/gold_base01.png";
				strSprite2 = "gamefly/gold_base02.png";
			}
			else if (app.character1 == 8)
			{
				strFlyName = "gamefly/android_base01.png";
				strSprite1 = "gamefly/android_base01.png";
				strSprite2 = "gamefly/android_base02.png";
			}
			else if (app.character1 == 9)
			{
				strFlyName = "gamefly/smart_base01.png";
				strSprite1 = "gamefly/smart_base01.png";
				strSprite2 = "gamefly/smart_base02.png";
			}
			else if (app.character1 == 11)
			{
				strFlyName = "gamefly/paris_base01.png";
				strSprite1 = "gamefly/paris_base01.png";
				strSprite2 = "gamefly/paris_base02.png";
			}
			else if (app.character1 == 12)
			{
				strFlyName = "gamefly/cacao_base01.png";
				strSprite1 = "gamefly/cacao_base01.png";
				strSprite2 = "gamefly/cacao_base02.png";
			}
			else if (app.character1 == 13)
			{
				strFlyName = "gamefly/andre_base01.png";
				strSprite1 = "gamefly/andre_base01.png";
				strSprite2 = "gamefly/andre_base02.png";
			}
		}
		else if (app.m_iColor == 8)
		{
			if (app.character2 == 7)
			{
				strFlyName = "gamefly/gold_base01.png";
				strSprite1 = "gamefly/gold_base01.png";
				strSprite2 = "gamefly/gold_base02.png";
			}
			else if (app.character2 == 8)
			{
				strFlyName = "gamefly/android_base01.png";
				strSprite1 = "gamefly/android_base01.png";
				strSprite2 = "gamefly/android_base02.png";
			}
			else if (app.character2 == 9)
			{
				strFlyName = "gamefly/smart_base01.png";
				strSprite1 = "gamefly/smart_base01.png";
				strSprite2 = "gamefly/smart_base02.png";
			}
			else if (app.character2 == 11)
			{
				strFlyName = "gamefly/paris_base01.png";
				strSprite1 = "gamefly/paris_base01.png";
				strSprite2 = "gamefly/paris_base02.png";
			}
			else if (app.character2 == 12)
			{
				strFlyName = "gamefly/cacao_base01.png";
				strSprite1 = "gamefly/cacao_base01.png";
				strSprite2 = "gamefly/cacao_base02.png";
			}
			else if (app.character2 == 13)
			{
				strFlyName = "gamefly/andre_base01.png";
				strSprite1 = "gamefly/andre_base01.png";
				strSprite2 = "gamefly/andre_base02.png";
			}
		}
		else if (app.m_iColor == 9)
		{
			if (app.character3 == 7)
			{
				strFlyName = "gamefly/gold_base01.png";
				strSprite1 = "gamefly/gold_base01.png";
				strSprite2 = "gamefly/gold_base02.png";
			}
			else if (app.character3 == 8)
			{
				strFlyName = "gamefly/android_base01.png";
				strSprite1 = "gamefly/android_base01.png";
				strSprite2 = "gamefly/android_base02.png";
			}
			else if (app.character3 == 9)
			{
				strFlyName = "gamefly/smart_base01.png";
				strSprite1 = "gamefly/smart_base01.png";
				strSprite2 = "gamefly/smart_base02.png";
			}
			else if (app.character3 == 11)
			{
				strFlyName = "gamefly/paris_base01.png";
				strSprite1 = "gamefly/paris_base01.png";
				strSprite2 = "gamefly/paris_base02.png";
			}
			else if (app.character3 == 12)
			{
				strFlyName = "gamefly/cacao_base01.png";
				strSprite1 = "gamefly/cacao_base01.png";
				strSprite2 = "gamefly/cacao_base02.png";
			}
			else if (app.character3 == 13)
			{
				strFlyName = "gamefly/andre_base01.png";
				strSprite1 = "gamefly/andre_base01.png";
				strSprite2 = "gamefly/andre_base02.png";
			}
		}
		else if (app.m_iColor == 11)
		{
			if (app.character4 == 7)
			{
				strFlyName = "gamefly/gold_base01.png";
				strSprite1 = "gamefly/gold_base01.png";
				strSprite2 = "gamefly/gold_base02.png";
			}
			else if (app.character4 == 8)
			{
				strFlyName = "gamefly/android_base01.png";
				strSprite1 = "gamefly/android_base01.png";
				strSprite2 = "gamefly/android_base02.png";
			}
			else if (app.character4 == 9)
			{
				strFlyName = "gamefly/smart_base01.png";
				strSprite1 = "gamefly/smart_base01.png";
				strSprite2 = "gamefly/smart_base02.png";
			}
			else if (app.character4 == 11)
			{
				strFlyName = "gamefly/paris_base01.png";
				strSprite1 = "gamefly/paris_base01.png";
				strSprite2 = "gamefly/paris_base02.png";
			}
			else if (app.character4 == 12)
			{
				strFlyName = "gamefly/cacao_base01.png";
				strSprite1 = "gamefly/cacao_base01.png";
				strSprite2 = "gamefly/cacao_base02.png";
			}
			else if (app.character4 == 13)
			{
				strFlyName = "gamefly/andre_base01.png";
				strSprite1 = "gamefly/andre_base01.png";
				strSprite2 = "gamefly/andre_base02.png";
			}
		}
		else if (app.m_iColor == 12)
		{
			if (app.character5 == 7)
			{
				strFlyName = "gamefly/gold_base01.png";
				strSprite1 = "gamefly/gold_base01.png";
				strSprite2 = "gamefly/gold_base02.png";
			}
			else if (app.character5 == 8)
			{
				strFlyName = "gamefly/android_base01.png";
				strSprite1 = "gamefly/android_base01.png";
				strSprite2 = "gamefly/android_base02.png";
			}
			else if (app.character5 == 9)
			{
				strFlyName = "gamefly/smart_base01.png";
				strSprite1 = "gamefly/smart_base01.png";
				strSprite2 = "gamefly/smart_base02.png";
			}
			else if (app.character5 == 11)
			{
				strFlyName = "gamefly/paris_base01.png";
				strSprite1 = "gamefly/paris_base01.png";
				strSprite2 = "gamefly/paris_base02.png";
			}
			else if (app.character5 == 12)
			{
				strFlyName = "gamefly/cacao_base01.png";
				strSprite1 = "gamefly/cacao_base01.png";
				strSprite2 = "gamefly/cacao_base02.png";
			}
			else if (app.character5 == 13)
			{
				strFlyName = "gamefly/andre_base01.png";
				strSprite1 = "gamefly/andre_base01.png";
				strSprite2 = "gamefly/andre_base02.png";
			}
		}
		else if (app.m_iColor == 13)
		{
			if (app.character6 == 7)
			{
				strFlyName = "gamefly/gold_base01.png";
				strSprite1 = "gamefly/gold_base01.png";
				strSprite2 = "gamefly/gold_base02.png";
			}
			else if (app.character6 == 8)
			{
				strFlyName = "gamefly/android_base01.png";
				strSprite1 = "gamefly/android_base01.png";
				strSprite2 = "gamefly/android_base02.png";
			}
			else if (app.character6 == 9)
			{
				strFlyName = "gamefly/smart_base01.png";
				strSprite1 = "gamefly/smart_base01.png";
				strSprite2 = "gamefly/smart_base02.png";
			}
			else if (app.character6 == 11)
			{
				strFlyName = "gamefly/paris_base01.png";
				strSprite1 = "gamefly/paris_base01.png";
				strSprite2 = "gamefly/paris_base02.png";
			}
			else if (app.character6 == 12)
			{
				strFlyName = "gamefly/cacao_base01.png";
				strSprite1 = "gamefly/cacao_base01.png";
				strSprite2 = "gamefly/cacao_base02.png";
			}
			else if (app.character6 == 13)
			{
				strFlyName = "gamefly/andre_base01.png";
				strSprite1 = "gamefly/andre_base01.png";
				strSprite2 = "gamefly/andre_base02.png";
			}
		}
		/// 普通
		else
		{
			if (app.m_iGender == 0)
			{
				/// red
				if (app.m_iColor == 0)
				{
					strFlyName = "gamefly/man_red_base01.png";
					strSprite1 = "gamefly/man_red_base01.png";
					strSprite2 = "gamefly/man_red_base02.png";
				}
				/// orange
				else if (app.m_iColor == 1)
				{
					strFlyName = "gamefly/man_orange_base01.png";
					strSprite1 = "gamefly/man_orange_base01.png";
					strSprite2 = "gamefly/man_orange_base02.png";
				}
				/// yellow
				else if (app.m_iColor == 2)
				{
					strFlyName = "gamefly/man_yellow_base01.png";
					strSprite1 = "gamefly/man_yellow_base01.png";
					strSprite2 = "gamefly/man_yellow_base02.png";
				}
				/// green
				else if (app.m_iColor == 3)
				{
					strFlyName = "gamefly/man_green_base01.png";
					strSprite1 = "gamefly/man_green_base01.png";
					strSprite2 = "gamefly/man_green_base02.png";
				}
				/// blue
				else if (app.m_iColor == 4)
				{
					strFlyName = "gamefly/man_blue_base01.png";
					strSprite1 = "gamefly/man_blue_base01.png";
					strSprite2 = "gamefly/man_blue_base02.png";
				}
				/// navy
				else if (app.m_iColor == 5)
				{
					strFlyName = "gamefly/man_navy_base01.png";
					strSprite1 = "gamefly/man_navy_base01.png";
					strSprite2 = "gamefly/man_navy_base02.png";
				}
				/// purple
				else if (app.m_iColor == 6)
				{
					strFlyName = "gamefly/man_purple_base01.png";
					strSprite1 = "gamefly/man_purple_base01.png";
					strSprite2 = "gamefly/man_purple_base02.png";
				}
				/// gray
				else if (app.m_iColor == 10)
				{
					strFlyName = "gamefly/man_gray_base01.png";
					strSprite1 = "gamefly/man_gray_base01.png";
					strSprite2 = "gamefly/man_gray_base02.png";
				}
			}
			else
			{
				/// red
				if (app.m_iColor == 0)
				{
					strFlyName = "gamefly/girl_red_base01.png";
					strSprite1 = "gamefly/girl_red_base01.png";
					strSprite2 = "gamefly/girl_red_base02.png";
				}
				/// orange
				else if (app.m_iColor == 1)
				{
					strFlyName = "gamefly/girl_orange_base01.png";
					strSprite1 = "gamefly/girl_orange_base01.png";
					strSprite2 = "gamefly/girl_orange_base02.png";
				}
				/// yellow
				else if (app.m_iColor == 2)
				{
					strFlyName = "gamefly/girl_yellow_base01.png";
					strSprite1 = "gamefly/girl_yellow_base01.png";
					strSprite2 = "gamefly/girl_yellow_base02.png";
				}
				/// green
				else if (app.m_iColor == 3)
				{
					strFlyName = "gamefly/girl_green_base01.png";
					strSprite1 = "gamefly/girl_green_base01.png";
					strSprite2 = "gamefly/girl_green_base02.png";
				}
				/// blue
				else if (app.m_iColor == 4)
				{
					strFlyName = "gamefly/girl_blue_base01.png";
					strSprite1 = "gamefly/girl_blue_base01.png";
					strSprite2 = "gamefly/girl_blue_base02.png";
				}
				/// navy
				else if (app.m_iColor == 5)
				{
					strFlyName = "gamefly/girl_navy_base01.png";
					strSprite1 = "gamefly/girl_navy_base01.png";
					strSprite2 = "gamefly/girl_navy_base02.png";
				}
				/// purple
				else if (app.m_iColor == 6)
				{
					strFlyName = "gamefly/girl_purple_base01.png";
					strSprite1 = "gamefly/girl_purple_base01.png";
					strSprite2 = "gamefly/girl_purple_base02.png";
				}
				/// gray
				else if (app.m_iColor == 10)
				{
					strFlyName = "gamefly/girl_gray_base01.png";
					strSprite1 = "gamefly/girl_gray_base01.png";
					strSprite2 = "gamefly/girl_gray_base02.png";
				}
			}
		}
		
		// strFlyName stays null if m_iColor or the matching characterN value fits no branch above,
		// so the sprite is built from a null name; any new colour or character code must get its
		// own branch in every block.
		m_sFly = CCSprite.sprite(strFlyName);
		// The seat number also serves as the z-order, so a later seat draws above an earlier one.
		this.addChild(m_sFly, m_nEnterNum);
		
		// m_nEnterNum is 1-based while the position arrays and lbUserInfo are 0-based, hence the
		// minus one; with m_nEnterNum = 3 the sprite goes to arrLeftPosX[2], arrLeftPosY[2].
		m_sFly.setPosition(CGPoint.make(arrLeftPosX[m_nEnterNum - 1], arrLeftPosY[m_nEnterNum - 1]));
			
		// Two frames at 0.3 seconds each give a 0.6 second loop; CCRepeatForever keeps it running
		// until modifyMyFly stops m_repeat.
		CCAnimation animation = CCAnimation.animation("dance", 0.3f);
		animation.addFrame(strSprite1);
		animation.addFrame(strSprite2);
		
		CCAnimate ani = CCAnimate.action(animation);
		m_repeat = CCRepeatForever.action(ani);
		
		m_sFly.runAction(m_repeat);
		
		/// 我的位置标记
		{
			// The marker is added at z-order -1 so it draws behind the character it is attached
			// to. Because myposbg_01 is one shared sprite, it must be detached from the old node
			// before it is added to a new one, which modifyMyFly does.
			m_sFly.addChild(myposbg_01, -1);
			myposbg_01.setPosition(CGPoint.make(53, 12));
		}
		
		/// 胜利显示
		if (app.m_iWinCount > 0)
			addWinSprite(m_sFly, m_nEnterNum - 1, app.m_iWinCount);
	}
	
	/// 重新创建自己的飞行节点
	public void modifyMyFly() {
		// The animation is stopped before the node is removed, so the old repeat action does not
		// keep running on a detached sprite.
		if( m_sFly != null && m_repeat != null)
			m_sFly.stopAction(m_repeat);
		
		// win_bg_num1, win_bg_num2 and win_bg_mine use the same 0-based seat index as the position
		// arrays.
		int nNum = m_nEnterNum - 1;
		CCSprite parentspr = m_sFly;
		
		if (parentspr != null)
		{
			if (win_bg_num1[nNum] != null)
			{
				parentspr.removeChild(win_bg_num1[nNum], true);
				// Each slot is cleared after removal, so a second call skips it and does not try
				// to remove a child that is already gone.
				win_bg_num1[nNum] = null;
			}
		
			if (win_bg_num2[nNum] != null)
			{
				parentspr.removeChild(win_bg_num2[nNum], true);
				win_bg_num2[nNum] = null;
			}
			
			if (win_bg_mine[nNum] != null)
			{
				parentspr.removeChild(win_bg_mine[nNum], true);
				win_bg_mine[nNum] = null;
			}
		}
		
		if (m_sFly != null)
		{
			// myposbg_01 is reused by addMyFly, so it is detached here while m_sFly is still its
			// parent.
			m_sFly.removeChild(myposbg_01, true);
		}
		
		this.removeChild(m_sFly, true);
		
		// The node is rebuilt from the current colour, character and win values, so calling this
		// after those values change shows the new look in the same seat.
		addMyFly();
	}
}
