package com.SeldaFen;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Scene layer for one quiz round. Java runs the field initializers before this constructor body,
 * so every sprite and label field below already exists when the constructor positions and attaches
 * it.
 */
public class GameMain extends CCLayer {
	
	public GameMain(SeldaFen main) {
		
		/*初始化*/
		isTouchEnabled_ = true;			/*允许触摸*/
		app = main;
		// Registers this layer on the app before any child is built, so the app can reach the
		// layer even while the constructor is still running.
		app.m_GameMain = this;			/*关联*/
		
		// The start time and delay together set the touch-delay window. m_bTouch starts false so
		// no touch counts as handled yet.
		m_lStartTime = System.currentTimeMillis();
		m_lDelayTime = Def.TOUCH_DELAY_TIME;				/*触摸延迟*/
		m_bTouch = false;
		
		CGSize s = CCDirector.sharedDirector().winSize();

		/***************界面背景*************/
		/*背景*/
		CCSprite bg1 = CCSprite.sprite("game/game_bg.png");
		addChild(bg1);
		// A (0,0) anchor puts the background's lower-left corner at the node position rather than
		// its center.
		bg1.setAnchorPoint(CGPoint.ccp(0, 0));
		
		/*柱子*/
		CCSprite column = CCSprite.sprite("game/column.png");
		addChild(column);
		column.setPosition(CGPoint.make(400, 10+57));
		
		/*桌子*/
		CCSprite table_01 = CCSprite.sprite("game/table_01.png");
		addChild(table_01);
		table_01.setPosition(CGPoint.make(400, 149));
		
		/*界面提示框*/
		addChild(main_menu_board);
		main_menu_board.setPosition(CGPoint.make(167+11, 15+18));
		main_menu_board.setVisible(false);
		addChild(board_text);
		board_text.setPosition(CGPoint.make(169, 48));
		board_text.setVisible(false);
		addChild(m_lbBoardText);
		m_lbBoardText.setColor(ccColor3B.ccc3(255,255,0));
		m_lbBoardText.setPosition(CGPoint.make(169+11, 15+7));
		m_lbBoardText.setVisible(false);
		
				
		/**************道具*******************/
		/*道具时间*/
		item_time_bg.setPosition(CGPoint.make(400, 240));
		// All ten digit sprites are stacked on one point. Which digit shows depends only on which
		// sprite is visible. These sprites are positioned but not attached in this constructor.
		item_time_0.setPosition(CGPoint.make(400+5, 280));
		item_time_1.setPosition(CGPoint.make(400+5, 280));
		item_time_2.setPosition(CGPoint.make(400+5, 280));
		item_time_3.setPosition(CGPoint.make(400+5, 280));
		item_time_4.setPosition(CGPoint.make(400+5, 280));
		item_time_5.setPosition(CGPoint.make(400+5, 280));
		item_time_6.setPosition(CGPoint.make(400+5, 280));
		item_time_7.setPosition(CGPoint.make(400+5, 280));
		item_time_8.setPosition(CGPoint.make(400+5, 280));
		item_time_9.setPosition(CGPoint.make(400+5, 280));
		
		/*道具视线*/
		item_sight_bg.setPosition(CGPoint.make(400, 240));
		
		/*道具喷雾*/
		item_spray_bg1.setPosition(CGPoint.make(200, 420));	
		// The spray overlays are spread over fixed points near the top of the screen. Each one is
		// positioned only, not attached here.
		item_spray_bg2.setPosition(CGPoint.make(375, 420));
		item_spray_bg3.setPosition(CGPoint.make(550, 420));
		item_spray_bg4.setPosition(CGPoint.make(400 , 420));
		item_spray_bg5.setPosition(CGPoint.make(564, 430));
		item_spray_bg6.setPosition(CGPoint.make(471 , 366));
		item_spray_bg7.setPosition(CGPoint.make(240, 400));
		item_spray_bg8.setPosition(CGPoint.make(415 , 440));
		item_spray_bg9.setPosition(CGPoint.make(590, 430));
		
		/*道具选择框*/
		addChild(itemselbg_01);
		itemselbg_01.setPosition(CGPoint.make(520, s.height - 429));
		itemselbg_01.setVisible(false);
		// If building the selection-box animation throws, the error is only printed and setup goes
		// on. The box is hidden at this point either way.
		try
		{		
			CCAnimation animation = CCAnimation.animation("itemselbg_01", 0.3f);
			animation.addFrame("game/itemselbg_01.png");
			animation.addFrame("game/itemselbg_02.png");
			
			CCAnimate ani = CCAnimate.action(animation);
			itemselbg_01.runAction(CCRepeatForever.action(ani));
		}
		catch (Exception e) { e.printStackTrace(); }
		
		/*道具栏*/
		addChild(item_sight);									/*视线*/
		item_sight.setPosition(CGPoint.make(520, s.height - 429));
		addChild(item_time);									/*时间*/
		item_time.setPosition(CGPoint.make(600, s.height - 429));
		addChild(item_spray);									/*喷雾*/
		item_spray.setPosition(CGPoint.make(680, s.height - 429));
		addChild(item_leg);
		item_leg.setPosition(CGPoint.make(760, s.height - 429));
		
		/*道具数量背景*/
		CCSprite itemcount_x1 = CCSprite.sprite("itemshop/itemcount_x.png");
		addChild(itemcount_x1);
		// Each "x" count badge is placed relative to its item button, so the item buttons must be
		// positioned first. With item_sight at x=520 the badge sits at x=498, 34 below the button.
		itemcount_x1.setPosition(CGPoint.make(item_sight.getPosition().x-22, item_sight.getPosition().y-34));	
		CCSprite itemcount_x2 = CCSprite.sprite("itemshop/itemcount_x.png");
		addChild(itemcount_x2);
		itemcount_x2.setPosition(CGPoint.make(item_time.getPosition().x-22, item_time.getPosition().y-34));
		CCSprite itemcount_x3 = CCSprite.sprite("itemshop/itemcount_x.png");
		addChild(itemcount_x3);
		itemcount_x3.setPosition(CGPoint.make(item_spray.getPosition().x-22, item_spray.getPosition().y-34));		
		CCSprite itemcount_x4 = CCSprite.sprite("itemshop/itemcount_x.png");
		addChild(itemcount_x4);
		itemcount_x4.setPosition(CGPoint.make(item_leg.getPosition().x-22, item_leg.getPosition().y-34));		
		
		/*自己道具数量的起点*/
		m_nMyItemCountPosX[0]= 14 + item_sight.getPosition().x - 22;
		m_nMyItemCountPosX[1]= 14 + item_sight.getPosition().x - 22+16;
		m_nMyItemCountPosX[2]= 14 + item_sight.getPosition().x - 22+32;
		m_nMyItemCountPosX[3]= 14 + item_time.getPosition().x - 22;
		m_nMyItemCountPosX[4]= 14 + item_time.getPosition().x - 22+16;
		m_nMyItemCountPosX[5]= 14 + item_time.getPosition().x - 22+32;
		m_nMyItemCountPosX[6]= 14 + item_spray.getPosition().x - 22;
		m_nMyItemCountPosX[7]= 14 + item_spray.getPosition().x - 22+16;	
		m_nMyItemCountPosX[8]= 14 + item_spray.getPosition().x - 22+32;
		m_nMyItemCountPosX[9]= 14 + item_leg.getPosition().x - 22;	
		m_nMyItemCountPosX[10]= 14 + item_leg.getPosition().x - 22+16;	
		m_nMyItemCountPosX[11]= 14 + item_leg.getPosition().x - 22+32;			
		
		// All four item buttons share y = s.height-429, so every digit slot takes the first slot's
		// y. If one button is moved vertically, its entries here must change too.
		m_nMyItemCountPosY[0]= item_sight.getPosition().y - 34;
		m_nMyItemCountPosY[1]= m_nMyItemCountPosY[0];	
		m_nMyItemCountPosY[2]= m_nMyItemCountPosY[0];	
		m_nMyItemCountPosY[3]= m_nMyItemCountPosY[0];	
		m_nMyItemCountPosY[4]= m_nMyItemCountPosY[0];	
		m_nMyItemCountPosY[5]= m_nMyItemCountPosY[0];	
		m_nMyItemCountPosY[6]= m_nMyItemCountPosY[0];
		m_nMyItemCountPosY[7]= m_nMyItemCountPosY[0];	
		m_nMyItemCountPosY[8]= m_nMyItemCountPosY[0];
		m_nMyItemCountPosY[9]= m_nMyItemCountPosY[0];	
		m_nMyItemCountPosY[10]= m_nMyItemCountPosY[0];	
		m_nMyItemCountPosY[11]= m_nMyItemCountPosY[0];		
		
		
		/***********用户信息**************/
		/*用户信息板*/
		game_list_popup.setPosition(CGPoint.make(81, 379));
		addChild(game_list_popup);

		/*用户信息*/
		for (int i = 0; i < 12; ++i)
		{
			// Clears the per-row arrays before redrawItemCount() runs further down, so that call
			// sees empty slots and not stale sprites.
			itemcount[i] = null;
			win_bg_mine[i] = null;
			win_bg_num1[i] = null;
			win_bg_num2[i] = null;
			lbUserInfo[i]= CCLabel.makeLabel(SetLabelString("空置"),"DroidSans",15);
			// Rows step down 17 pixels from a fixed 480, not from s.height. Row 0 sits at y=464
			// and row 11 at y=277.
			lbUserInfo[i].setPosition(CGPoint.make(88, 480-(17*i+16)));
			lbUserInfo[i].setColor(ccColor3B.ccc3(255,255,255));
			addChild(lbUserInfo[i]);
		}
		// The twelfth info row is created like the others but starts hidden.
		lbUserInfo[11].setVisible(false);

		/*道具数量*/
		redrawItemCount();	
			
		/*我自己的位置背景*/			
		CCAnimation animation = CCAnimation.animation("myposbg_01", 0.3f);
		animation.addFrame("game/myposbg_01.png");
		animation.addFrame("game/myposbg_02.png");
		animation.addFrame("game/myposbg_03.png");
		
		CCAnimate ani = CCAnimate.action(animation);
		// The position highlight gets its looping three-frame animation here. It is not added to
		// the layer in this constructor.
		myposbg_01.runAction(CCRepeatForever.action(ani));
				
		
		/**********道具使用***************/
		/*道具板*/
		addChild(item_popup);
		item_popup.setPosition(CGPoint.make(400, 357));
		item_popup.setVisible(false);
		
		/*滞留板*/
		addChild(wait_popup);
		wait_popup.setPosition(CGPoint.make(400, 357));
		
	
		/*************问题******************/
		/*问题背景*/
		addChild(question_bg);
		question_bg.setPosition(CGPoint.make(400, 418));
		question_bg.setVisible(false);
		
		/*显示问题*/
		addChild(lbQuest);
		lbQuest.setPosition(CGPoint.make(400, 455+10));
		lbQuest.setVisible(false);
		addChild(lbQuest2);
		lbQuest2.setPosition(CGPoint.make(400, 427+10));
		lbQuest2.setVisible(false);
		addChild(lbQuest3);
		lbQuest3.setPosition(CGPoint.make(400, 399+10));
		lbQuest3.setVisible(false);
		addChild(lbQuest4);
		lbQuest4.setPosition(CGPoint.make(400, 371+10));
		lbQuest4.setVisible(false);
		

		/*时间闪烁*/
		addChild(timer_small);
		timer_small.setPosition(CGPoint.make(722, 423));
		addChild(timer_small2);
		timer_small2.setPosition(CGPoint.make(722, 423));
		timer_small2.setVisible(false);	
		
		/*显示时间*/
		addChild(timer_small_number_0_left);
		// Every timer digit sprite is attached and stacked in one of two slots, left at x=706 and
		// right at x=728. Which digit is visible decides the number shown.
		timer_small_number_0_left.setPosition(CGPoint.make(706, 424));
		addChild(timer_small_number_1_left);
		timer_small_number_1_left.setPosition(CGPoint.make(706, 424));
		addChild(timer_small_number_2_left);
		timer_small_number_2_left.setPosition(CGPoint.make(706, 424));
		addChild(timer_small_number_3_left);
		timer_small_number_3_left.setPosition(CGPoint.make(706, 424));
		addChild(timer_small_number_4_left);
		timer_small_number_4_left.setPosition(CGPoint.make(706, 424));
		addChild(timer_small_number_5_left);
		timer_small_number_5_left.setPosition(CGPoint.make(706, 424));
		addChild(timer_small_number_6_left);
		timer_small_number_6_left.setPosition(CGPoint.make(706, 424));
		addChild(timer_small_number_7_left);
		timer_small_number_7_left.setPosition(CGPoint.make(706, 424));
		addChild(timer_small_number_8_left);
		timer_small_number_8_left.setPosition(CGPoint.make(706, 424));
		addChild(timer_small_number_9_left);
		timer_small_number_9_left.setPosition(CGPoint.make(706, 424));			
		addChild(timer_small_number_0_right);
		timer_small_number_0_right.setPosition(CGPoint.make(728, 424));
		addChild(timer_small_number_1_right);
		timer_small_number_1_right.setPosition(CGPoint.make(728, 424));
		addChild(timer_small_number_2_right);
		timer_small_number_2_right.setPosition(CGPoint.make(728, 424));
		addChild(timer_small_number_3_right);
		timer_small_number_3_right.setPosition(CGPoint.make(728, 424));
		addChild(timer_small_number_4_right);
		timer_small_number_4_right.setPosition(CGPoint.make(728, 424));
		addChild(timer_small_number_5_right);
		timer_small_number_5_right.setPosition(CGPoint.make(728, 424));
		addChild(timer_small_number_6_right);
		timer_small_number_6_right.setPosition(CGPoint.make(728, 424));
		addChild(timer_small_number_7_right);
		timer_small_number_7_right.setPosition(CGPoint.make(728, 424));
		addChild(timer_small_number_8_right);
		timer_small_number_8_right.setPosition(CGPoint.make(728, 424));
		addChild(timer_small_number_9_right);
		timer_small_number_9_right.setPosition(CGPoint.make(728, 424));
		
		/*显示关卡*/
		CCSprite stage_text = CCSprite.sprite("game/stage_text.png");
		addChild(stage_text);
		stage_text.setPosition(CGPoint.make(678, 363));
		
		// Stage digits use the same stacking scheme as the timer digits, with slots at x=745 and
		// x=766.
		addChild(stage_number_0_left);
		stage_number_0_left.setPosition(CGPoint.make(745, 362));
		addChild(stage_number_1_left);
		stage_number_1_left.setPosition(CGPoint.make(745, 362));	
		addChild(stage_number_2_left);
		stage_number_2_left.setPosition(CGPoint.make(745, 362));
		addChild(stage_number_3_left);
		stage_number_3_left.setPosition(CGPoint.make(745, 362));	
		addChild(stage_number_4_left);
		stage_number_4_left.setPosition(CGPoint.make(745, 362));
		addChild(stage_number_5_left);
		stage_number_5_left.setPosition(CGPoint.make(745, 362));	
		addChild(stage_number_6_left);
		stage_number_6_left.setPosition(CGPoint.make(745, 362));
		addChild(stage_number_7_left);
		stage_number_7_left.setPosition(CGPoint.make(745, 362));	
		addChild(stage_number_8_left);
		stage_number_8_left.setPosition(CGPoint.make(745, 362));
		addChild(stage_number_9_left);
		stage_number_9_left.setPosition(CGPoint.make(745, 362));					
		addChild(stage_number_0_right);
		stage_number_0_right.setPosition(CGPoint.make(766, 362));
		addChild(stage_number_1_right);
		stage_number_1_right.setPosition(CGPoint.make(766, 362));	
		addChild(stage_number_2_right);
		stage_number_2_right.setPosition(CGPoint.make(766, 362));
		addChild(stage_number_3_right);
		stage_number_3_right.setPosition(CGPoint.make(766, 362));	
		addChild(stage_number_4_right);
		stage_number_4_right.setPosition(CGPoint.make(766, 362));
		addChild(stage_number_5_right);
		stage_number_5_right.setPosition(CGPoint.make(766, 362));	
		addChild(stage_number_6_right);
		stage_number_6_right.setPosition(CGPoint.make(766, 362));
		addChild(stage_number_7_right);
		stage_number_7_right.setPosition(CGPoint.make(766, 362));	
		addChild(stage_number_8_right);
		stage_number_8_right.setPosition(CGPoint.make(766, 362));
		addChild(stage_number_9_right);
		stage_number_9_right.setPosition(CGPoint.make(766, 362));				
		
		/*显示关卡和时间数字*/
		showTimerNumber();
		showStageNumber();
		

		/***************苍蝇拍******************/
		addChild(fly_swatter_down);
		fly_swatter_down.setPosition(CGPoint.make(400, 143));	
		addChild(fly_swatter_up);
		fly_swatter_up.setPosition(CGPoint.make(400, 240));	
		fly_swatter_up.setVisible(false);
		
		addChild(fly_swatter_x);
		fly_swatter_x.setPosition(CGPoint.make(594, 112));	
		fly_swatter_x.setVisible(false);	
		addChild(fly_swatter_o);
		// The O and X swatters mirror each other around x=400: 206+594=800.
		fly_swatter_o.setPosition(CGPoint.make(206, 112));	
		fly_swatter_o.setVisible(false);			
		
		addChild(swing_effect_01);
		swing_effect_01.setPosition(CGPoint.make(527, 267));
		swing_effect_01.setVisible(false);
		addChild(swing_effect_02);
		swing_effect_02.setPosition(CGPoint.make(645, 285));
		swing_effect_02.setVisible(false);
		// A z-order of 15 draws this effect above the children added with the default order.
		addChild(swing_effect_03, 15);
		swing_effect_03.setPosition(CGPoint.make(739, 216));
		swing_effect_03.setVisible(false);
		
		addChild(swing_effect_01l);
		swing_effect_01l.setPosition(CGPoint.make(273, 267));
		// The left swing effects mirror the right ones around x=400 (527/273, 645/155, 739/61,
		// each pair summing to 800). The first two are flipped horizontally to match. The third
		// uses its own image and gets no flip.
		swing_effect_01l.setFlipX(true);
		swing_effect_01l.setVisible(false);
		addChild(swing_effect_02l);
		swing_effect_02l.setPosition(CGPoint.make(155, 285));
		swing_effect_02l.setFlipX(true);
		swing_effect_02l.setVisible(false);
		addChild(swing_effect_03l, 15);
		swing_effect_03l.setPosition(CGPoint.make(61, 216));
		swing_effect_03l.setVisible(false);	
		
		/*按钮*/
		CCMenu leavemenu = CCMenu.menu(leaveitem);
		addChild(leavemenu);
		leavemenu.setPosition(CGPoint.make(77+3, 33+5));
		CCMenu startmenu = CCMenu.menu(startitem);
		addChild(startmenu);
		startmenu.setPosition(CGPoint.make(240, 38));		
		// The start button is attached but hidden. Only the leave button shows at first.
		startitem.setVisible(false);

		addChild(lbStart);
		lbStart.setVisible(false);

		/***************闪电苍蝇拍******************/	
		addChild(electricity_fly_swatter, 12);
		electricity_fly_swatter.setPosition(CGPoint.make(950, 300));
		// One electric effect sprite per seat, 12 in all, each hidden until used.
		for(int i = 0;i < 12;++i) {
			electricity_effect[i] = CCSprite.sprite("game/electricity_effect.png");
			addChild(electricity_effect[i]);
			electricity_effect[i].setPosition(CGPoint.make(950, 300));
			electricity_effect[i].setVisible(false);
		}
		
		/***************位置偏移******************/		
		arrLeftPosX =new int[12];
		arrLeftPosY =new int[12];
		arrRightPosX =new int[12];
		arrRightPosY =new int[12];		
		// Only indices 0 to 10 get values. Index 11 keeps Java's default of 0 in all four arrays.
		for(int i = 0;i < 12;++i) {
			if(i == 0) {
				arrLeftPosX[i]=40;
				arrLeftPosY[i]=229;
				arrRightPosX[i]=480;
				arrRightPosY[i]=229;	
			} else if(i == 1) {
				arrLeftPosX[i]=130;
				arrLeftPosY[i]=229;
				arrRightPosX[i]=570;
				arrRightPosY[i]=229;
			} else if(i == 2) {
				arrLeftPosX[i]=220;
				arrLeftPosY[i]=229;
				arrRightPosX[i]=660;
				arrRightPosY[i]=229;
			} else if(i == 3) {
				arrLeftPosX[i]=310;
				arrLeftPosY[i]=229;
				arrRightPosX[i]=750;
				arrRightPosY[i]=229;
			} else if(i == 4) {
				arrLeftPosX[i]=85;
				arrLeftPosY[i]=182;
				arrRightPosX[i]=525;
				arrRightPosY[i]=182;							
			} else if(i == 5) {
				arrLeftPosX[i]=175;
				arrLeftPosY[i]=182;
				arrRightPosX[i]=615;
				arrRightPosY[i]=182;					
			} else if(i == 6) {
				arrLeftPosX[i]=265;
				arrLeftPosY[i]=182;
				arrRightPosX[i]=705;
				arrRightPosY[i]=182;					
			} else if(i == 7) {
				arrLeftPosX[i]=40;
				arrLeftPosY[i]=135;
				arrRightPosX[i]=480;
				arrRightPosY[i]=135;					
			} else if(i == 8) {
				arrLeftPosX[i]=130;
				arrLeftPosY[i]=135;
				arrRightPosX[i]=570;
				arrRightPosY[i]=135;						
			} else if(i == 9) {
				arrLeftPosX[i]=220;
				arrLeftPosY[i]=135;
				arrRightPosX[i]=660;
				arrRightPosY[i]=135;						
			} else if(i == 10) {
				arrLeftPosX[i]=310;
				arrLeftPosY[i]=135;
				arrRightPosX[i]=750;
				arrRightPosY[i]=135;														
			} 
		}
		
		/***************中心点******************/		
		arrCenterPosX=new int[3];
		arrCenterPosY=new int[3];
		// Three center points on x=400, 75 apart vertically: y=144, 219 and 294.
		for(int i = 0;i < 3;++i) {
			if(i == 0) {
				arrCenterPosX[i]=400;
				arrCenterPosY[i]=144;

			} else if(i == 1) {
				arrCenterPosX[i]=400;
				arrCenterPosY[i]=219;		
			} else if(i == 2) {
				arrCenterPosX[i]=400;
				arrCenterPosY[i]=294;											
			} 
		}	
		
		/****************congratulation*******************/
		congratulation_bg.setScale(2);
		congratulation_bg2.setScale(2);
		congratulation_bg.setPosition(CGPoint.make(400, 240));
		congratulation_bg2.setPosition(CGPoint.make(400, 240));		
		congratulation_shadow.setPosition(CGPoint.make(400, 97));
		congratulation_text.setPosition(CGPoint.make(400, 401));	
		congratulationtext.setPosition(CGPoint.make(425, 332));	
		star_01.setPosition(CGPoint.make(97, 400));
		star_02.setPosition(CGPoint.make(703, 400));	
		star_03.setPosition(CGPoint.make(226, 280));
		star_04.setPosition(CGPoint.make(574, 280));	
		star_05.setPosition(CGPoint.make(207, 141));
		star_06.setPosition(CGPoint.make(593, 141));	
		
		/*新浪*/
		sina_win  = CCMenuItemImage.item( "game/sina_win.png", "game/sina_win1.png", this, "sinaWinCallbackBack" ); 
		// This menu is positioned but not attached in the constructor, so it stays off screen
		// until it is added somewhere else.
		sinaItem = CCMenu.menu(sina_win);
		sinaItem.setPosition(CGPoint.make(475, 50));
		
		// The second button uses the same string-named callback lookup as the first and sits 150
		// to the left of it.
		sina_win_tiaoguo = CCMenuItemImage.item( "game/sina_win_tiaoguo.png", "game/sina_win_tiaoguo1.png", this, "sinaWinPassCallbackBack" ); 
		sinaPassItem = CCMenu.menu(sina_win_tiaoguo);
		sinaPassItem.setPosition(CGPoint.make(325, 50));
	}

	/*剩余时间*/
	CCSprite timer_small_number_0_left = CCSprite.sprite("game/timer_small_number_0.png"); 	/*秒1*/
	CCSprite timer_small_number_1_left = CCSprite.sprite("game/timer_small_number_1.png"); 
	CCSprite timer_small_number_2_left = CCSprite.sprite("game/timer_small_number_2.png"); 
	CCSprite timer_small_number_3_left = CCSprite.sprite("game/timer_small_number_3.png"); 
	CCSprite timer_small_number_4_left = CCSprite.sprite("game/timer_small_number_4.png"); 
	CCSprite timer_small_number_5_left = CCSprite.sprite("game/timer_small_number_5.png"); 
	CCSprite timer_small_number_6_left = CCSprite.sprite("game/timer_small_number_6.png"); 
	CCSprite timer_small_number_7_left = CCSprite.sprite("game/timer_small_number_7.png"); 
	CCSprite timer_small_number_8_left = CCSprite.sprite("game/timer_small_number_8.png"); 
	CCSprite timer_small_number_9_left = CCSprite.sprite("game/timer_small_number_9.png"); 
	CCSprite timer_small_number_0_right = CCSprite.sprite("game/timer_small_number_0.png"); 	/*秒2*/
	CCSprite timer_small_number_1_right = CCSprite.sprite("game/timer_small_number_1.png"); 
	CCSprite timer_small_number_2_right = CCSprite.sprite("game/timer_small_number_2.png"); 
	CCSprite timer_small_number_3_right = CCSprite.sprite("game/timer_small_number_3.png"); 
	CCSprite timer_small_number_4_right = CCSprite.sprite("game/timer_small_number_4.png"); 
	CCSprite timer_small_number_5_right = CCSprite.sprite("game/timer_small_number_5.png"); 
	CCSprite timer_small_number_6_right = CCSprite.sprite("game/timer_small_number_6.png"); 
	CCSprite timer_small_number_7_right = CCSprite.sprite("game/timer_small_number_7.png"); 
	CCSprite timer_small_number_8_right = CCSprite.sprite("game/timer_small_number_8.png"); 
	CCSprite timer_small_number_9_right = CCSprite.sprite("game/timer_small_number_9.png");

	CCSprite stage_number_0_left = CCSprite.sprite("game/stage_number_0.png"); 	/*关卡1*/
	CCSprite stage_number_1_left = CCSprite.sprite("game/stage_number_1.png"); 
	CCSprite stage_number_2_left = CCSprite.sprite("game/stage_number_2.png"); 
	CCSprite stage_number_3_left = CCSprite.sprite("game/stage_number_3.png"); 
	CCSprite stage_number_4_left = CCSprite.sprite("game/stage_number_4.png"); 
	CCSprite stage_number_5_left = CCSprite.sprite("game/stage_number_5.png"); 
	CCSprite stage_number_6_left = CCSprite.sprite("game/stage_number_6.png"); 
	CCSprite stage_number_7_left = CCSprite.sprite("game/stage_number_7.png"); 
	CCSprite stage_number_8_left = CCSprite.sprite("game/stage_number_8.png"); 
	CCSprite stage_number_9_left = CCSprite.sprite("game/stage_number_9.png"); 
	CCSprite stage_number_0_right = CCSprite.sprite("game/stage_number_0.png"); 	/*关卡2*/
	CCSprite stage_number_1_right = CCSprite.sprite("game/stage_number_1.png"); 
	CCSprite stage_number_2_right = CCSprite.sprite("game/stage_number_2.png"); 
	CCSprite stage_number_3_right = CCSprite.sprite("game/stage_number_3.png"); 
	CCSprite stage_number_4_right = CCSprite.sprite("game/stage_number_4.png"); 
	CCSprite stage_number_5_right = CCSprite.sprite("game/stage_number_5.png"); 
	CCSprite stage_number_6_right = CCSprite.sprite("game/stage_number_6.png"); 
	CCSprite stage_number_7_right = CCSprite.sprite("game/stage_number_7.png"); 
	CCSprite stage_number_8_right = CCSprite.sprite("game/stage_number_8.png"); 
	CCSprite stage_number_9_right = CCSprite.sprite("game/stage_number_9.png");	
		
	/*问题背景*/
	CCSprite question_bg = CCSprite.sprite("game/question_bg.png"); 
	
	/*显示问题，有些问题需要换行显示*/ 
	public CCLabel lbQuest = CCLabel.makeLabel(SetLabelString("temp"),"DroidSans",21.5f);
	public CCLabel lbQuest2 = CCLabel.makeLabel(SetLabelString("temp"),"DroidSans",21.5f);
	public CCLabel lbQuest3 = CCLabel.makeLabel(SetLabelString("temp"),"DroidSans",21.5f);
	public CCLabel lbQuest4 = CCLabel.makeLabel(SetLabelString("temp"),"DroidSans",21.5f);

	CCSprite electricity_fly_swatter = CCSprite.sprite("game/electricity_fly-swatter.png"); 	/*闪电苍蝇拍*/
	/**
	 * Filled in the constructor. Until then, every element is null.
	 */
	CCSprite electricity_effect[] = new CCSprite[12];											/*闪电效果*/

	CCSprite swing_effect_01 = CCSprite.sprite("game/swing_effect_01.png"); 		
	CCSprite swing_effect_02 = CCSprite.sprite("game/swing_effect_02.png"); 	
	CCSprite swing_effect_03 = CCSprite.sprite("game/swing_effect_03.png"); 	
	
	public SeldaFen app;

}
