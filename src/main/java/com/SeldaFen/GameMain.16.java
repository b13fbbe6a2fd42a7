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

public class GameMain extends CCLayer {
	public SeldaFen app;
	
	// 정답 선택 시 이동할 위치 (왼쪽)
	public int[] arrLeftPosX;
	public int[] arrLeftPosY;
	
	// 정답 선택 시 이동할 위치 (오른쪽)
	public int[] arrRightPosX;
	public int[] arrRightPosY;
	
	// 사용자 목록
	public Vector<UserInfo> arrUserList = new Vector<UserInfo>();
	
	// 게임상태
	public int m_nGameStatus = Def.GAME_MAIN_READY;
	
    // 문제상자
	CCSprite question_bg = CCSprite.sprite("game/question_bg.png");
	
	// 문제 줄별 라벨
	public CCLabel lbQuest = CCLabel.makeLabel(SetLabelString("temp"), "DroidSans", 21.5f);
	public CCLabel lbQuest2 = CCLabel.makeLabel(SetLabelString("temp"), "DroidSans", 21.5f);
	public CCLabel lbQuest3 = CCLabel.makeLabel(SetLabelString("temp"), "DroidSans", 21.5f);
	public CCLabel lbQuest4 = CCLabel.makeLabel(SetLabelString("temp"), "DroidSans", 21.5f);	
	
	
	// ========================================================================================================
	// ITEM_TIME_REDUCE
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
	
	// ========================================================================================================
	// ITEM_STEALTH
	CCSprite item_sight_bg = CCSprite.sprite("game/item_sight.png");
	
	// ========================================================================================================
	// ITEM_SPRAY
	CCSprite item_spray_bg1 = CCSprite.sprite("game/item_spray3.png");
	CCSprite item_spray_bg2 = CCSprite.sprite("game/item_spray4.png");
	CCSprite item_spray_bg3 = CCSprite.sprite("game/item_spray5.png");
	
	CCSprite item_spray_bg5 = CCSprite.sprite("game/item_spray2.png");
	CCSprite item_spray_bg6 = CCSprite.sprite("game/item_spray1.png");
	CCSprite item_spray_bg7 = CCSprite.sprite("game/item_spray5.png");
	CCSprite item_spray_bg8 = CCSprite.sprite("game/item_spray4.png");
	CCSprite item_spray_bg9 = CCSprite.sprite("game/item_spray3.png");
	
	// ========================================================================================================
	// TIMER
	CCSprite timer_small = CCSprite.sprite("game/timer_small.png");
	CCSprite timer_small2 = CCSprite.sprite("game/timer_small2.png");
	
	// 정답선택한 것
	public int m_nMyAns = -1;
	

	
	// ----------------------------------------------
	// 사용자 이동시작 (선택한 쪽으로)
	// ----------------------------------------------
	public void selectAnsUser(UserInfo userinfo)
	{
		if (app.m_nSound == 1)
			SeldaFen.SOUND_FLY.start();
		
		if (userinfo.sidelocation_ == Def.GAME_SELECT_LEFT) { // ---- 왼쪽
			String strImgFileName1 = null;
			String strImgFileName2 = null;
			
			// Colors 0x07, 0x08, 0x09, 0x0b, 0x0c and 0x0d pick the same sprite for any gender.
			// The other colors pick by gender_, where 0 gives the man set and anything else gives
			// the girl set. A color matching no branch leaves both file names null when they reach
			// addFrame.
			if (userinfo.color_ == 0x07) {
				strImgFileName1 = "gamefly/gold_fly01.png";
				strImgFileName2 = "gamefly/gold_fly02.png";
			}
			else if (userinfo.color_ == 0x08) {
				strImgFileName1 = "gamefly/android_fly01.png";
				strImgFileName2 = "gamefly/android_fly02.png";
			}
			else if (userinfo.color_ == 0x09) {
				strImgFileName1 = "gamefly/smart_fly01.png";
				strImgFileName2 = "gamefly/smart_fly02.png";
			}
			else if (userinfo.color_ == 0x0b) {
				strImgFileName1 = "gamefly/paris_fly01.png";
				strImgFileName2 = "gamefly/paris_fly02.png";
			}
			else if (userinfo.color_ == 0x0c) {
				strImgFileName1 = "gamefly/cacao_fly01.png";
				strImgFileName2 = "gamefly/cacao_fly02.png";
			}
			else if (userinfo.color_ == 0x0d) {
				strImgFileName1 = "gamefly/andre_fly01.png";
				strImgFileName2 = "gamefly/andre_fly02.png";
			}
			else {
				if (userinfo.gender_ == 0) {
					if (userinfo.color_ == 0x00) {
						strImgFileName1 = "gamefly/man_red_fly01.png";
						strImgFileName2 = "gamefly/man_red_fly02.png";
					}
					else if (userinfo.color_ == 0x01) {
						strImgFileName1 = "gamefly/man_orange_fly01.png";
						strImgFileName2 = "gamefly/man_orange_fly02.png";
					}
					else if (userinfo.color_ == 0x02) {
						strImgFileName1 = "gamefly/man_yellow_fly01.png";
						strImgFileName2 = "gamefly/man_yellow_fly02.png";
					}
					else if (userinfo.color_ == 0x03) {
						strImgFileName1 = "gamefly/man_green_fly01.png";
						strImgFileName2 = "gamefly/man_green_fly02.png";
					}
					else if (userinfo.color_ == 0x04) {
						strImgFileName1 = "gamefly/man_blue_fly01.png";
						strImgFileName2 = "gamefly/man_blue_fly02.png";
					}
					else if (userinfo.color_ == 0x05) {
						strImgFileName1 = "gamefly/man_navy_fly01.png";
						strImgFileName2 = "gamefly/man_navy_fly02.png";
					}
					else if (userinfo.color_ == 0x06) {
						strImgFileName1 = "gamefly/man_purple_fly01.png";
						strImgFileName2 = "gamefly/man_purple_fly02.png";
					}
					else if (userinfo.color_ == 0x0a) {
						strImgFileName1 = "gamefly/man_gray_fly01.png";
						strImgFileName2 = "gamefly/man_gray_fly02.png";
					}
				}
				else {
					if (userinfo.color_ == 0x00) {
						strImgFileName1 = "gamefly/girl_red_fly01.png";
						strImgFileName2 = "gamefly/girl_red_fly02.png";
					}
					else if (userinfo.color_ == 0x01) {
						strImgFileName1 = "gamefly/girl_orange_fly01.png";
						strImgFileName2 = "gamefly/girl_orange_fly02.png";
					}
					else if (userinfo.color_ == 0x02) {
						strImgFileName1 = "gamefly/girl_yellow_fly01.png";
						strImgFileName2 = "gamefly/girl_yellow_fly02.png";
					}
					else if (userinfo.color_ == 0x03) {
						strImgFileName1 = "gamefly/girl_green_fly01.png";
						strImgFileName2 = "gamefly/girl_green_fly02.png";
					}
					else if (userinfo.color_ == 0x04) {
						strImgFileName1 = "gamefly/girl_blue_fly01.png";
						strImgFileName2 = "gamefly/girl_blue_fly02.png";
					}
					else if (userinfo.color_ == 0x05) {
						strImgFileName1 = "gamefly/girl_navy_fly01.png";
						strImgFileName2 = "gamefly/girl_navy_fly02.png";
					}
					else if (userinfo.color_ == 0x06) {
						strImgFileName1 = "gamefly/girl_purple_fly01.png";
						strImgFileName2 = "gamefly/girl_purple_fly02.png";
					}
					else if (userinfo.color_ == 0x0a) {
						strImgFileName1 = "gamefly/girl_gray_fly01.png";
						strImgFileName2 = "gamefly/girl_gray_fly02.png";
					}
				}
			}
			
			if (userinfo.m_repeat != null) {
				userinfo.m_sFly.stopAction(userinfo.m_repeat);
			}
			
			// Each call stops the flap loop from any earlier move before starting a new one.
			// Without that, two CCRepeatForever actions would run on the same sprite and fight
			// over its frame. The animation name carries idx_, so every user gets a separate
			// two-frame, 0.1 s loop.
			CCAnimation animation = CCAnimation.animation("userfly"+userinfo.idx_, 0.1f);
			animation.addFrame(strImgFileName1);
			animation.addFrame(strImgFileName2);
			
			CCAnimate ani = CCAnimate.action(animation);
			
			userinfo.m_repeat = CCRepeatForever.action(ani);
			userinfo.m_sFly.runAction(userinfo.m_repeat);
			
			// MoveTo 시작한다.
			CCMoveTo actionMove = CCMoveTo.action(0.500f, CGPoint.make(arrLeftPosX[userinfo.enternum_-1], arrLeftPosY[userinfo.enternum_-1]));
			
			// The move target above indexes the position arrays with enternum_-1, so enternum_ is
			// 1-based and must stay within the array lengths. When the 0.5 s move ends,
			// selectUserMoveFinished is called on the UserInfo, not on this layer.
			CCCallFuncN actionMoveDone = CCCallFuncN.action_2(userinfo, "selectUserMoveFinished");
			userinfo.m_sFly.runAction(CCSequence.actions(actionMove, actionMoveDone));

		} else { // ---- 오른쪽
			String strImgFileName1 = null;
			String strImgFileName2 = null;
			
			if (userinfo.color_ == 0x07) {
				strImgFileName1 = "gamefly/gold_fly01.png";
				strImgFileName2 = "gamefly/gold_fly02.png";
			}
			else if (userinfo.color_ == 0x08) {
				strImgFileName1 = "gamefly/android_fly01.png";
				strImgFileName2 = "gamefly/android_fly02.png";
			}
			else if (userinfo.color_ == 0x09) {
				strImgFileName1 = "gamefly/smart_fly01.png";
				strImgFileName2 = "gamefly/smart_fly02.png";
			}
			else if (userinfo.color_ == 0x0b) {
				strImgFileName1 = "gamefly/paris_fly01.png";
				strImgFileName2 = "gamefly/paris_fly02.png";
			}
			else if (userinfo.color_ == 0x0c) {
				strImgFileName1 = "gamefly/cacao_fly01.png";
				strImgFileName2 = "gamefly/cacao_fly02.png";
			}
			else if (userinfo.color_ == 0x0d) {
				strImgFileName1 = "gamefly/andre_fly01.png";
				strImgFileName2 = "gamefly/andre_fly02.png";
			}
			else {
				if (userinfo.gender_ == 0) {
					if (userinfo.color_ == 0x00) {
						strImgFileName1 = "gamefly/man_red_fly01.png";
						strImgFileName2 = "gamefly/man_red_fly02.png";
					}
					else if (userinfo.color_ == 0x01) {
						strImgFileName1 = "gamefly/man_orange_fly01.png";
						strImgFileName2 = "gamefly/man_orange_fly02.png";
					}
					else if (userinfo.color_ == 0x02) {
						strImgFileName1 = "gamefly/man_yellow_fly01.png";
						strImgFileName2 = "gamefly/man_yellow_fly02.png";
					}
					else if (userinfo.color_ == 0x03) {
						strImgFileName1 = "gamefly/man_green_fly01.png";
						strImgFileName2 = "gamefly/man_green_fly02.png";
					}
					else if (userinfo.color_ == 0x04) {
						strImgFileName1 = "gamefly/man_blue_fly01.png";
						strImgFileName2 = "gamefly/man_blue_fly02.png";
					}
					else if (userinfo.color_ == 0x05) {
						strImgFileName1 = "gamefly/man_navy_fly01.png";
						strImgFileName2 = "gamefly/man_navy_fly02.png";
					}
					else if (userinfo.color_ == 0x06) {
						strImgFileName1 = "gamefly/man_purple_fly01.png";
						strImgFileName2 = "gamefly/man_purple_fly02.png";
					}
					else if (userinfo.color_ == 0x0a) {
						strImgFileName1 = "gamefly/man_gray_fly01.png";
						strImgFileName2 = "gamefly/man_gray_fly02.png";
					}
				}
				else {
					if (userinfo.color_ == 0x00) {
						strImgFileName1 = "gamefly/girl_red_fly01.png";
						strImgFileName2 = "gamefly/girl_red_fly02.png";
					}
					else if (userinfo.color_ == 0x01) {
						strImgFileName1 = "gamefly/girl_orange_fly01.png";
						strImgFileName2 = "gamefly/girl_orange_fly02.png";
					}
					else if (userinfo.color_ == 0x02) {
						strImgFileName1 = "gamefly/girl_yellow_fly01.png";
						strImgFileName2 = "gamefly/girl_yellow_fly02.png";
					}
					else if (userinfo.color_ == 0x03) {
						strImgFileName1 = "gamefly/girl_green_fly01.png";
						strImgFileName2 = "gamefly/girl_green_fly02.png";
					}
					else if (userinfo.color_ == 0x04) {
						strImgFileName1 = "gamefly/girl_blue_fly01.png";
						strImgFileName2 = "gamefly/girl_blue_fly02.png";
					}
					else if (userinfo.color_ == 0x05) {
						strImgFileName1 = "gamefly/girl_navy_fly01.png";
						strImgFileName2 = "gamefly/girl_navy_fly02.png";
					}
					else if (userinfo.color_ == 0x06) {
						strImgFileName1 = "gamefly/girl_purple_fly01.png";
						strImgFileName2 = "gamefly/girl_purple_fly02.png";
					}
					else if (userinfo.color_ == 0x0a) {
						strImgFileName1 = "gamefly/girl_gray_fly01.png";
						strImgFileName2 = "gamefly/girl_gray_fly02.png";
					}
				}
			}
			
			if (userinfo.m_repeat != null) {
				userinfo.m_sFly.stopAction(userinfo.m_repeat);
			}
			
			CCAnimation animation = CCAnimation.animation("userfly"+userinfo.idx_, 0.1f);
			animation.addFrame(strImgFileName1);
			animation.addFrame(strImgFileName2);
			
			CCAnimate ani = CCAnimate.action(animation);
			
			userinfo.m_repeat = CCRepeatForever.action(ani);
			userinfo.m_sFly.runAction(userinfo.m_repeat);
			
			CCMoveTo actionMove = CCMoveTo.action(0.500f, CGPoint.make(arrRightPosX[userinfo.enternum_-1], arrRightPosY[userinfo.enternum_-1]));
			CCCallFuncN actionMoveDone = CCCallFuncN.action_2(userinfo, "selectUserMoveFinished");
			userinfo.m_sFly.runAction(CCSequence.actions(actionMove, actionMoveDone));
		}
	}
	
	
	// ----------------------------------------------
	// 스프레이(방해효과) 단계별 진행
	// ----------------------------------------------
	public void removeSprayTimeTimer1(float dt)	
	{
		// Each spray step unschedules itself and schedules the next after 0.5 s, so the chain runs
		// once per question: Timer1, then Timer2, then Timer3.
		this.unschedule("removeSprayTimeTimer1");
		
		// bg5 and bg6 move 175 px right at each step: x goes 214, 389, 564 for bg5 and 121, 296,
		// 471 for bg6. The y values stay at 430 and 366.
		item_spray_bg5.setPosition(CGPoint.make(389, 430));
		item_spray_bg6.setPosition(CGPoint.make(296, 366));
		
		if (app.m_nSound == 1)
			SeldaFen.SOUND_ITEMSPRAY.start();
		
		addChild(item_spray_bg1);
		addChild(item_spray_bg7);
		this.schedule("removeSprayTimeTimer2", 0.5f);
	}
	
	public void removeSprayTimeTimer2(float dt)
	{
		this.unschedule("removeSprayTimeTimer2");
		
		item_spray_bg5.setPosition(CGPoint.make(564, 430));
		item_spray_bg6.setPosition(CGPoint.make(471, 366));
				
		if (app.m_nSound == 1)
			SeldaFen.SOUND_ITEMSPRAY.start();

		addChild(item_spray_bg2);
		addChild(item_spray_bg8);
		this.schedule("removeSprayTimeTimer3", 0.5f);
	}
	
	public void removeSprayTimeTimer3(float dt)
	{
		this.unschedule("removeSprayTimeTimer3");
		
		// In the last step the moving pair is removed and the final pair, bg3 and bg9, is added.
		removeChild(item_spray_bg5, true);
		removeChild(item_spray_bg6, true);
		
		addChild(item_spray_bg3);
		addChild(item_spray_bg9);
	}	
	
	// 적용된 방해 아이템 (1: 시야가림, 2: 시간감소, 3: 스프레이)
	public int m_iAttack = 0;
	
	
	public void startSelAnsTimer(float dt) { // 매 초 남은 시간 감소
		// This runs every tick but only acts while time remains. After reaching 0 it does nothing,
		// so the finish branch below fires once.
		if (app.m_nCurTime > 0) {
			app.m_nCurTime--;
			showTimerNumber();
			
			// The item-time display is refreshed only while the time item is active.
			if (m_iAttack == 2) {
				showDJTime();
			}
			
			// The two small timer sprites are flipped on every tick, so they alternate when they
			// start in opposite states.
			if (timer_small.getVisible() == true)
				timer_small.setVisible(false);
			else
				timer_small.setVisible(true);
			
			if (timer_small2.getVisible() == true)
				timer_small2.setVisible(false);
			else
				timer_small2.setVisible(true);
			
			// At zero, both sprites are forced to a fixed state whatever the flip left. The answer
			// is sent 0.7 s later by startSelAnsTimer2.
			if (app.m_nCurTime <= 0) {
				timer_small2.setVisible(false);
				timer_small.setVisible(true);

				m_nGameStatus = Def.GAME_MAIN_FINISH;
				
				this.schedule("startSelAnsTimer2", 0.7f);
			}
		}
	}
	
	public void startSelAnsTimer2(float dt) { // 선택한 정답 전송
		// This unschedules itself first so the answer packet goes out only once.
		this.unschedule("startSelAnsTimer2");
		
		// The header carries the chosen answer in the reserve field, a body length of 0 and the
		// finish command. It is sent as a 16-byte header with no body. m_nMyAns keeps its initial
		// -1 when no side was picked.
		ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, m_nMyAns, ClientSocket.OFFSET_RESERVE);
		ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 0, ClientSocket.OFFSET_LENGTH);
		ClientSocket.reverseIntToByte2(Def.CMD_GAME_SELFINISH, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);
		app.sendPacket(app.m_socket.SendHeader, 16, null, 0);
	}
	
	// ----------------------------------------------
	// 문제출제
	// ----------------------------------------------
	public void showQuest(String strRecvQuest)
	{
		question_bg.setVisible(true);
		// The question is cut into lines of 24 characters. A short question uses only the middle
		// label. For example, 30 characters go to lbQuest2 (0-23) and lbQuest3 (24-29), and 60
		// characters use lbQuest to lbQuest3. At 73 characters or more, lbQuest4 takes the whole
		// rest without a limit. Labels are only shown here, never hidden, so a label left visible
		// earlier stays as it was.
		if (strRecvQuest.length() < 25) {
			lbQuest2.setString(SetLabelString(strRecvQuest));
			lbQuest2.setVisible(true);
		}
		else if (strRecvQuest.length() < 49) {
			lbQuest2.setString(SetLabelString(strRecvQuest.substring(0, 24)));
			lbQuest2.setVisible(true);
			
			lbQuest3.setString(SetLabelString(strRecvQuest.substring(24)));
			lbQuest3.setVisible(true);
		}
		else if (strRecvQuest.length() < 73) {
			lbQuest.setString(SetLabelString(strRecvQuest.substring(0, 24)));
			lbQuest.setVisible(true);
			
			lbQuest2.setString(SetLabelString(strRecvQuest.substring(24, 48)));
			lbQuest2.setVisible(true);
			
			lbQuest3.setString(SetLabelString(SetLabelString(strRecvQuest.substring(48))));
			lbQuest3.setVisible(true);
		}
		else {
			lbQuest.setString(SetLabelString(SetLabelString(strRecvQuest.substring(0, 24))));
			lbQuest.setVisible(true);
			
			lbQuest2.setString(SetLabelString(SetLabelString(strRecvQuest.substring(24, 48))));
			lbQuest2.setVisible(true);
			
			lbQuest3.setString(SetLabelString(SetLabelString(strRecvQuest.substring(48, 72))));
			lbQuest3.setVisible(true);
			
			lbQuest4.setString(SetLabelString(SetLabelString(strRecvQuest.substring(72))));
			lbQuest4.setVisible(true);
		}
		
		int nPlayTime = app.m_iPlayTime;
		
		if (m_iAttack == 1) {
			// The sight item covers the screen and also hides every user's fly sprite.
			addChild(item_sight_bg);
			
			for (int i = 0; i < arrUserList.size(); ++i) {
				UserInfo userinfo = arrUserList.get(i);
				userinfo.m_sFly.setVisible(false);
			}
			
			if (app.m_nSound == 1)
				SeldaFen.SOUND_ITEMSCREEN.start();
		}
		else if (m_iAttack == 2) {
			// The time item cuts this round's countdown. startSelAnsTimer only counts while
			// m_nCurTime is above 0. If the cut brings the time to 0 or below, no tick ever sets
			// GAME_MAIN_FINISH.
			nPlayTime -= app.ITEM_REDUCE_TIME;
			
			addChild(item_time_bg);
			addChild(item_time_0);
			addChild(item_time_1);
			addChild(item_time_2);
			addChild(item_time_3);
			addChild(item_time_4);
			addChild(item_time_5);
			addChild(item_time_6);
			addChild(item_time_7);
			addChild(item_time_8);
			addChild(item_time_9);
			
			// After all digit sprites are added, they are hidden and only item_time_3 is shown as
			// the first state.
			hideDJTime();
			item_time_3.setVisible(true);
			
			if (app.m_nSound == 1)
				SeldaFen.SOUND_ITEMTIME.start();
		}
		else if (m_iAttack == 3) {
			item_spray_bg5.setPosition(CGPoint.make(214, 430));
			item_spray_bg6.setPosition(CGPoint.make(121, 366));
			
			addChild(item_spray_bg5);
			addChild(item_spray_bg6);
			
			// The first spray step starts 0.5 s after the spray first appears at its left
			// position.
			this.schedule("removeSprayTimeTimer1", 0.5f);
			
			if (app.m_nSound == 1)
				SeldaFen.SOUND_ITEMSPRAY.start();
		}
		
		// The countdown starts from the possibly reduced time. The voice cue below still chooses
		// by the full m_iPlayTime.
		app.m_nCurTime = nPlayTime;
		showTimerNumber();
		
		if (app.m_nSound == 1) {
			if (app.m_iPlayTime >= 10)
				SeldaFen.SOUND_GAMEREADYTIME_10.start();
			else if (app.m_iPlayTime >= 7)
				SeldaFen.SOUND_GAMEREADYTIME_7.start();
			else if (app.m_iPlayTime >= 5)
				SeldaFen.SOUND_GAMEREADYTIME_5.start();
			else
				SeldaFen.SOUND_GAMEREADYTIME_3.start();
		}
	}
	
}
