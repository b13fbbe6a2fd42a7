/*
 * Builds and drives the game's main-menu screen as a single cocos2d colour layer. The constructor
 * loads every sprite, label and menu item at once, mostly hidden, and each panel (room creation,
 * quiz writing, notice and ranking, character creation, fail screen, invites) is then shown or
 * hidden by switching visibility. Android views inside app.m_al are added and removed next to the
 * sprites, through app.runOnUiThread. Touches reach ccTouchesBegan, which dispatches on m_nType
 * and the m_bMakingRoom and m_bMakingQuiz flags. Button callbacks are bound by method-name
 * strings. Server requests write length, command and reserve fields into the shared
 * app.m_socket.SendHeader and pass it, 16 bytes long, to sendPacket together with a body.
 */
package com.SeldaFen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;

import com.weiyouxi.android.sdk.Wyx;
import com.weiyouxi.android.sdk.util.WyxAsyncRunner;

import java.io.UnsupportedEncodingException;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Field initializers that build menu items run before the constructor body and already pass this
 * as the callback target. The selector string must match a public method of this class that takes
 * one Object, so renaming such a method without changing its string leaves the button with nothing
 * to call.
 */
public class MainMenu extends CCColorLayer {

	int page;
	public SeldaFen		app;
	public SinaFail s_app;
	/**
	 * Set to 1 by item1CallbackBack. Nothing in this class sets it back to 0.
	 */
	public int yaoqing=0;
	public static int color_dex=0;
	public static int count_index=1;
	/**
	 * showFailScreen writes _index (the streak value it reacted to) and _type = 4 before it asks
	 * app.sina_Point_fail() to show the share dialog.
	 */
	public static int _index=0;
	public static int _type=0;
	/**
	 * Static, so it outlives the call that fills it. sinaWeiboCallbackBackO builds the invite text
	 * here and then posts message 17 to app.mhandler.
	 */
	public static String infomation="";
	/**
	 * Room number shown on the room panel as one or two digit sprites. The arrow touches keep it
	 * between Def.DEFAULT_CREATE_ROOM_MIN_NUMBER and Def.DEFAULT_CREATE_ROOM_MAX_NUMBER, and
	 * createroom1CallbackBack resets it to the maximum each time the panel opens.
	 */
	public int	m_nCurRoomNumber;
	/**
	 * parseUserInfoJson fills screen_name and sinatype. sinaCallbackBack reads both when it builds
	 * its 305-byte login packet.
	 */
	String verified_type, screen_name;
	int sinatype;
	
	/**
	 * Stay null until the first item1CallbackBack builds them. That is why every caller tests them
	 * before changing their visibility.
	 */
	public CCMenuItemImage sina_yaoqing,sms_yaoqing;
	/**
	 * sinaCallbackBack builds a new pair on every call. The old pair is thrown away when its menus
	 * are removed.
	 */
	public CCMenuItemImage sina_weibo_o,sina_weibo_x;
	public CCMenu sina_wei_o,sina_wei_x;
	/**
	 * Each on/off pair sits at the same spot. The constructor and showMenuSprite keep exactly one
	 * of each pair visible, following app.m_nSound and app.m_nMusic.
	 */
	CCSprite		sound_o = CCSprite.sprite("main_menu/sound_o.png");
	CCSprite		sound_x = CCSprite.sprite("main_menu/sound_x.png");
	CCSprite		music_o = CCSprite.sprite("main_menu/music_o.png");
	CCSprite		music_x = CCSprite.sprite("main_menu/music_x.png");
	CCSprite		bg3;
	CCSprite	rankall;
	CCSprite	countrankall;
	CCSprite	friendranking;
	/**
	 * All character sprites are stacked at (176, 330). setColorCharacter hides every one and then
	 * shows at most one, picked from gender, colour and the owned-character slots.
	 */
	public CCSprite		cha1m = CCSprite.sprite("main_menu/red_character_m.png");
	public CCSprite		cha2m = CCSprite.sprite("main_menu/orange_character_m.png");
	public CCSprite		cha3m = CCSprite.sprite("main_menu/yellow_character_m.png");
	public CCSprite		cha4m = CCSprite.sprite("main_menu/green_character_m.png");
	public CCSprite		cha5m = CCSprite.sprite("main_menu/blue_character_m.png");
	public CCSprite		cha6m = CCSprite.sprite("main_menu/navy_character_m.png");
	public CCSprite		cha7m = CCSprite.sprite("main_menu/pink_character_m.png");
	public CCSprite		cha11m = CCSprite.sprite("main_menu/gray_character_m.png");
	
	public CCSprite		cha1f = CCSprite.sprite("main_menu/red_character_w.png");
	public CCSprite		cha2f = CCSprite.sprite("main_menu/orange_character_w.png");
	public CCSprite		cha3f = CCSprite.sprite("main_menu/yellow_character_w.png");
	public CCSprite		cha4f = CCSprite.sprite("main_menu/green_character_w.png");
	public CCSprite		cha5f = CCSprite.sprite("main_menu/blue_character_w.png");
	public CCSprite		cha6f = CCSprite.sprite("main_menu/navy_character_w.png");
	public CCSprite		cha7f = CCSprite.sprite("main_menu/pink_character_w.png");
	public CCSprite		cha11f = CCSprite.sprite("main_menu/gray_character_w.png");
	
	/**
	 * These six sprites are the special characters. They are picked when app.m_iColor is 7, 8, 9,
	 * 11, 12 or 13, through the slot values app.character1 to character6.
	 */
	public CCSprite		chagold = CCSprite.sprite("main_menu/gold.png");
	public CCSprite		chaandroid = CCSprite.sprite("main_menu/android.png");
	public CCSprite		chasmart = CCSprite.sprite("main_menu/smart.png");
	public CCSprite		chaandre = CCSprite.sprite("main_menu/andre.png");
	public CCSprite		chaparis = CCSprite.sprite("main_menu/paris.png");
	public CCSprite		chacacao = CCSprite.sprite("main_menu/cacao.png");
	
	/**
	 * Only red is used in this class, and only for its position, which createChaCallbackBack reads
	 * to place hand_02.
	 */
	public CCSprite		red = CCSprite.sprite("main_menu/red.png");
	public CCSprite		orange = CCSprite.sprite("main_menu/orange.png");
	public CCSprite		yellow = CCSprite.sprite("main_menu/yellow.png");
	public CCSprite		green = CCSprite.sprite("main_menu/green.png");
	public CCSprite		blue = CCSprite.sprite("main_menu/blue.png");
	public CCSprite		navy = CCSprite.sprite("main_menu/navy.png");
	public CCSprite		pink = CCSprite.sprite("main_menu/pink.png");
	/**
	 * Tapped in normal mode to step through characters. ccTouchesBegan tests their bounding boxes
	 * exactly, with no extra margin.
	 */
	CCSprite larr = CCSprite.sprite("main_menu/arror_left.png");
	CCSprite rarr = CCSprite.sprite("main_menu/arror_right.png");
	CCSprite winlosebg = CCSprite.sprite("main_menu/main_menu_nick_bg.png");
	CCSprite main_menu_help = CCSprite.sprite("main_menu/main_menu_help.png");
	CCSprite main_menu_notice = CCSprite.sprite("main_menu/main_menu_notice.png");
	CCSprite main_menu_close = CCSprite.sprite("main_menu/main_menu_close.png");
	/**
	 * TotolCount is the ranking panel's tab strip. TotolCount1, 2 and 3 are the selected look of
	 * the overall, count and friend tabs, and only one of the three is visible at a time.
	 */
	CCSprite TotolCount = CCSprite.sprite("main_menu/TotolCount.png");
	CCSprite TotolCount1 = CCSprite.sprite("main_menu/TotolCount1.png");
	CCSprite TotolCount2 = CCSprite.sprite("main_menu/TotolCount2.png");
	CCSprite TotolCount3 = CCSprite.sprite("main_menu/TotolCount3.png");
	CCSprite sina_bg = CCSprite.sprite("itemshop/bg_sina.png");
	/**
	 * True while the notice or ranking panel is open. Touches on the close button and the tabs
	 * count only while it is set, and hideNotice does nothing while it is false.
	 */
	public boolean bShowNotice = false;
	public boolean bShowSplash = true;
	/**
	 * ccTouchesBegan ignores every touch until TouchSplash clears this flag.
	 */
	public boolean bShowLogo = true;
	/**
	 * Both start null. The splash branch in ccTouchesBegan runs only when splash holds a node.
	 */
	CCSprite touchText = null;
	CCSprite splash = null;
	CCSprite splash2 = null;
	/**
	 * Parts of the fail screen. failed_bg2 is the one that spins, and the end of its spin calls
	 * finishFailScreen.
	 */
	CCSprite failed_bg = CCSprite.sprite("result/failed_bg.png");
	CCSprite failed_bg2 = CCSprite.sprite("result/failed_bg2.png");
	CCSprite failed = CCSprite.sprite("result/failed.png");
	/**
	 * Parts of the room-creation panel. showCreateRoom and hideCreateRoom switch them on and off
	 * as a group.
	 */
	CCSprite room_bg = CCSprite.sprite("main_menu/room_bg.png");
	CCSprite room_num = CCSprite.sprite("main_menu/room_num.png");
	CCSprite room_title = CCSprite.sprite("main_menu/room_title.png");
	CCSprite room_title_text_bg = CCSprite.sprite("main_menu/room_title_text_bg.png");
	CCSprite arror_left = CCSprite.sprite("main_menu/arror_left.png");
	CCSprite arror_right = CCSprite.sprite("main_menu/arror_right.png");
	
	/**
	 * Share and skip buttons of the fail screen. They are built in the constructor, added as
	 * children only by showFailScreen and removed again in finishFailScreen.
	 */
	public CCMenuItemImage sina_fail,sina_fail_tiaoguo;
	public CCMenu sinaItem,sinaPassItem;
	CCMenuItemImage back1item = CCMenuItemImage.item( 
			"main_menu/back1.png",
			"main_menu/back2.png",
			this,
			"back1CallbackBack" );
	CCMenuItemImage create1item = CCMenuItemImage.item( 
			"main_menu/create1.png",
			"main_menu/create2.png",
			this,
			"create1CallbackBack" );
	CCMenuItemImage quizback1item = CCMenuItemImage.item( 
			"main_menu/back1.png",
			"main_menu/back2.png",
			this,
			"quizback1CallbackBack" );
	CCMenuItemImage quiz_create1 = CCMenuItemImage.item( 
			"main_menu/quiz_create1.png",
			"main_menu/quiz_create2.png",
			this,
			"quiz_create1CallbackBack" );
	
	/**
	 * The enable and disable markers sit beside the O and X answers. Which pair is lit shows the
	 * current m_nUserQuizAnswer.
	 */
	CCSprite quiz_bg = CCSprite.sprite("main_menu/quiz_bg.png");
	CCSprite quiz_o = CCSprite.sprite("main_menu/o.png");
	CCSprite quiz_x = CCSprite.sprite("main_menu/x.png");
	CCSprite quiz_disableo = CCSprite.sprite("main_menu/disable.png");
	CCSprite quiz_disablex = CCSprite.sprite("main_menu/disable.png");
	CCSprite quiz_enableo = CCSprite.sprite("main_menu/enable.png");
	CCSprite quiz_enablex = CCSprite.sprite("main_menu/enable.png");
	
	/**
	 * Two sets of digit sprites. The _1 set is the tens digit at x = 172 and the _2 set is the
	 * units digit at x = 199. showRoomNumber shows at most one sprite from each set.
	 */
	CCSprite number0_1 = CCSprite.sprite("main_menu/0.png");
	CCSprite number1_1 = CCSprite.sprite("main_menu/1.png");
	CCSprite number2_1 = CCSprite.sprite("main_menu/2.png");
	CCSprite number3_1 = CCSprite.sprite("main_menu/3.png");
	CCSprite number4_1 = CCSprite.sprite("main_menu/4.png");
	CCSprite number5_1 = CCSprite.sprite("main_menu/5.png");
	CCSprite number6_1 = CCSprite.sprite("main_menu/6.png");
	CCSprite number7_1 = CCSprite.sprite("main_menu/7.png");
	CCSprite number8_1 = CCSprite.sprite("main_menu/8.png");
	CCSprite number9_1 = CCSprite.sprite("main_menu/9.png");
	CCSprite number0_2 = CCSprite.sprite("main_menu/0.png");
	CCSprite number1_2 = CCSprite.sprite("main_menu/1.png");
	CCSprite number2_2 = CCSprite.sprite("main_menu/2.png");
	CCSprite number3_2 = CCSprite.sprite("main_menu/3.png");
	CCSprite number4_2 = CCSprite.sprite("main_menu/4.png");
	CCSprite number5_2 = CCSprite.sprite("main_menu/5.png");
	CCSprite number6_2 = CCSprite.sprite("main_menu/6.png");
	CCSprite number7_2 = CCSprite.sprite("main_menu/7.png");
	CCSprite number8_2 = CCSprite.sprite("main_menu/8.png");
	CCSprite number9_2 = CCSprite.sprite("main_menu/9.png");
	
	/**
	 * Toggled by touch in the TYPE_MAIN_SELECT_NAME state, which also flips m_bTerms.
	 * completeNickname removes them.
	 */
	CCSprite terms_disable = CCSprite.sprite("main_menu/disable.png");
	CCSprite terms_enable = CCSprite.sprite("main_menu/enable.png");
	/**
	 * SetLabelString puts one space before the text. Every label in this class goes through it.
	 */
	public CCLabel termslabel = CCLabel.makeLabel(SetLabelString("同意条款"), "GB2312", 20);
	
	/**
	 * showListBg and hideListBg switch these eight backgrounds on and off together.
	 */
	CCSprite bg4 = CCSprite.sprite("main_menu/main_menu_bg02.png");
	CCSprite bg5 = CCSprite.sprite("main_menu/main_menu_bg03.png");
	CCSprite bg6 = CCSprite.sprite("main_menu/main_menu_bg02.png");
	CCSprite bg7 = CCSprite.sprite("main_menu/main_menu_bg03.png");
	CCSprite bg8 = CCSprite.sprite("main_menu/main_menu_bg02.png");
	CCSprite bg9 = CCSprite.sprite("main_menu/main_menu_bg03.png");
	CCSprite bg10 = CCSprite.sprite("main_menu/main_menu_bg02.png");
	CCSprite bg11 = CCSprite.sprite("main_menu/main_menu_bg03.png");
	
	/**
	 * Sprites for the character-creation steps. Touching leftMale or rightFemale picks a gender,
	 * hand_01 moves to point at the choice, and main_menu_confirm calls createChaCallbackBack.
	 */
	CCSprite leftMale = CCSprite.sprite("main_menu/gray_character_m.png");
	CCSprite rightFemale = CCSprite.sprite("main_menu/gray_character_w.png");
	CCSprite main_menu_cover01 = CCSprite.sprite("main_menu/main_menu_cover01.png");
	CCSprite main_menu_cover02 = CCSprite.sprite("main_menu/main_menu_cover02.png");
	CCSprite text_window = CCSprite.sprite("main_menu/text_window.png");
	CCMenuItemImage main_menu_confirm1 = CCMenuItemImage.item( 
			"main_menu/main_menu_confirm1.png",
			"main_menu/main_menu_confirm2.png",
			this,
			"createChaCallbackBack" );
	CCMenu main_menu_confirm = CCMenu.menu(main_menu_confirm1);
	CCSprite hand_01 = CCSprite.sprite("main_menu/hand_01.png");
	CCSprite hand_02 = CCSprite.sprite("main_menu/hand_02.png");
	
	/**
	 * Both stay null until startMain creates them. completeNickname creates only nicklabel.
	 * Callers test nicklabel before they change either label.
	 */
	public CCLabel winloselabel = null;
	public CCLabel nicklabel = null;
	
	/**
	 * Instruction texts for the gender step, then the colour step, then the finished step. Each
	 * set is added when its step starts.
	 */
	public CCLabel genderlabel1 = CCLabel.makeLabel(SetLabelString("选择性别之后"), "GB2312", 20);
	public CCLabel genderlabel2 = CCLabel.makeLabel(SetLabelString("点击确认"), "GB2312", 20);
	public CCLabel genderlabel3 = CCLabel.makeLabel(SetLabelString("( 设置之后不能变更 )"), "GB2312", 20);
	
	public CCLabel colorlabel1 = CCLabel.makeLabel(SetLabelString("用选择喜欢的颜"), "GB2312", 20);
	public CCLabel colorlabel2 = CCLabel.makeLabel(SetLabelString("设置角色."), "GB2312", 20);
	public CCLabel colorlabel3 = CCLabel.makeLabel(SetLabelString("( 之后可变更颜色. )"), "GB2312", 20);
	
	public CCLabel completelabel1 = CCLabel.makeLabel(SetLabelString("啪啪OX"), "GB2312", 20);
	public CCLabel completelabel2 = CCLabel.makeLabel(SetLabelString("感谢您的光临."), "GB2312", 20);
	public CCLabel completelabel3 = CCLabel.makeLabel(SetLabelString("现在开始知识竞赛."), "GB2312", 20);
	
	/**
	 * Scrolling notice line. showBoardText and showBoardTextNext fill it from
	 * app.arrBoardTextList.
	 */
	CCLabel m_lbBoardText = CCLabel.makeLabel(SetLabelString("test"), "GB2312", 20);
	
	/**
	 * m_nCurBoardIdx is the index of the notice string on screen. m_bStartBoard records whether
	 * the 3-second rotation is already scheduled.
	 */
	public int m_nCurBoardIdx = 0;
	public boolean m_bStartBoard = false;
	/**
	 * The value goes into the quiz-register header as m_nUserQuizAnswer + 1, so the server
	 * receives 1 for O and 2 for X.
	 */
	public int m_nUserQuizAnswer = 0; // 0 is o, 1 is x
	/**
	 * Opening the quiz panel closes the room panel and the other way round, so at most one of
	 * these two flags is true. ccTouchesBegan uses them to decide which hit areas are live.
	 */
	public boolean m_bMakingQuiz = false;
	public boolean m_bMakingRoom = false;
	/**
	 * Flipped by the terms checkbox touch. The sprites shown always match this value.
	 */
	public boolean m_bTerms = false;
	/**
	 * Counts how often item1CallbackBack has built the invite menus. While it is 0 they are built
	 * once and added as children, and after that they are only shown again.
	 */
	int yaoqingAdded = 0;
	/**
	 * Builds the whole screen in one pass and registers the layer as app.m_MainMenu. The app's
	 * sound, music and character fields must already hold their values, because the constructor
	 * reads them for the first display.
	 */
	public MainMenu( SeldaFen main )
	{
		// Opaque black base colour, seen wherever no sprite covers the layer.
		super( new ccColor4B( 0, 0, 0, 255 ) );
		
		isTouchEnabled_ = true;
		app = main;
		app.m_MainMenu = this;
		bg3 = CCSprite.sprite("main_menu/main_menu_bg01.png");
		rankall = CCSprite.sprite("main_menu/rankall.png");
		countrankall = CCSprite.sprite("main_menu/countbang.png");
		friendranking = CCSprite.sprite("main_menu/friendbang.png");
		// Starts the touch debounce with no touch accepted yet. TouchRelease compares against
		// m_lStartTime.
		m_lStartTime = System.currentTimeMillis();
		m_lDelayTime = Def.TOUCH_DELAY_TIME;
		m_bTouch = false;
		
		m_bFail = false;
		m_nType = Def.TYPE_MAIN_NORMAL;
		// All children sit at z 0, so each later addChild draws above the earlier ones. The order
		// of the calls below is therefore the layering. The ranking sprites start hidden at the
		// panel position (581, 313).
		addChild(rankall);
		rankall.setPosition(CGPoint.make(581, 313));
		rankall.setVisible(false);
		addChild(countrankall);
		countrankall.setPosition(CGPoint.make(581, 313));
		countrankall.setVisible(false);
		addChild(friendranking);
		friendranking.setPosition(CGPoint.make(581, 313));
		friendranking.setVisible(false);
		addChild(sina_bg);
		sina_bg.setPosition(CGPoint.make(580, 200));
		sina_bg.setVisible(false);
		addChild(TotolCount);
		TotolCount.setPosition(CGPoint.make(581, 413));
		TotolCount.setVisible(false);
		addChild(TotolCount1);
		TotolCount1.setPosition(CGPoint.make(436, 375));
		TotolCount1.setVisible(false);
		addChild(TotolCount2);
		TotolCount2.setPosition(CGPoint.make(581, 375));
		TotolCount2.setVisible(false);
		addChild(TotolCount3);
		TotolCount3.setPosition(CGPoint.make(726, 375));
		TotolCount3.setVisible(false);
		// The window size is used only to centre the side line vertically.
		CGSize s = CCDirector.sharedDirector().winSize();
		CCSprite bg1 = CCSprite.sprite("main_menu/main_menu_bg.png");
		addChild(bg1);
		bg1.setAnchorPoint(CGPoint.ccp(0.0f, 0.0f));
		CCSprite bg2 = CCSprite.sprite("main_menu/side_line.png");
		addChild(bg2);
		bg2.setPosition(CGPoint.make(363, s.height / 2));
		addChild(bg3);
		bg3.setPosition(CGPoint.make(581, 413));
		
		CCSprite bgboard = CCSprite.sprite("main_menu/main_menu_board.png");
		addChild(bgboard);
		bgboard.setPosition(CGPoint.make(622, 438));
		CCSprite bgboardtxt = CCSprite.sprite("main_menu/board_text.png");
		addChild(bgboardtxt);
		bgboardtxt.setPosition(CGPoint.make(622, 450));
		
		addChild(main_menu_help);
		main_menu_help.setPosition(CGPoint.make(403, 455));
		addChild(main_menu_notice);
		main_menu_notice.setPosition(CGPoint.make(403, 420));
		
		addChild(main_menu_close);
		main_menu_close.setPosition(CGPoint.make(580, 30));
		main_menu_close.setVisible(false);
		
		// The share and skip menus are built now but not added. showFailScreen adds them when it
		// needs them.
		sina_fail = CCMenuItemImage.item(
				"game/sina_win.png",
				"game/sina_win1.png",
				this,
				"sinaFailCallbackBack");
		sinaItem = CCMenu.menu(sina_fail);
		sinaItem.setPosition(CGPoint.make(475, 50));
		sina_fail_tiaoguo = CCMenuItemImage.item("game/sina_win_tiaoguo.png",
				"game/sina_fail_tiaoguo1.png",
				this,
				"sinaFailPassCallbackBack");
		sinaPassItem = CCMenu.menu(sina_fail_tiaoguo);
		sinaPassItem.setPosition(CGPoint.make(325, 50));
		// Twenty-two character sprites are added at the same spot. setColorCharacter, called right
		// after, hides every one except the current pick.
		addChild(cha1m);
		cha1m.setPosition(CGPoint.make(176, 330));
		addChild(cha2m);
		cha2m.setPosition(CGPoint.make(176, 330));
		addChild(cha3m);
		cha3m.setPosition(CGPoint.make(176, 330));
		addChild(cha4m);
		cha4m.setPosition(CGPoint.make(176, 330));
		addChild(cha5m);
		cha5m.setPosition(CGPoint.make(176, 330));
		addChild(cha6m);
		cha6m.setPosition(CGPoint.make(176, 330));
		addChild(cha7m);
		cha7m.setPosition(CGPoint.make(176, 330));
		addChild(cha11m);
		cha11m.setPosition(CGPoint.make(176, 330));
		
		addChild(cha1f);
		cha1f.setPosition(CGPoint.make(176, 330));
		addChild(cha2f);
		cha2f.setPosition(CGPoint.make(176, 330));
		addChild(cha3f);
		cha3f.setPosition(CGPoint.make(176, 330));
		addChild(cha4f);
		cha4f.setPosition(CGPoint.make(176, 330));
		addChild(cha5f);
		cha5f.setPosition(CGPoint.make(176, 330));
		addChild(cha6f);
		cha6f.setPosition(CGPoint.make(176, 330));
		addChild(cha7f);
		cha7f.setPosition(CGPoint.make(176, 330));
		addChild(cha11f);
		cha11f.setPosition(CGPoint.make(176, 330));
		addChild(chagold);
		chagold.setPosition(CGPoint.make(176, 330));
		addChild(chaandroid);
		chaandroid.setPosition(CGPoint.make(176, 330));
		addChild(chasmart);
		chasmart.setPosition(CGPoint.make(176, 330));
		addChild(chacacao);
		chacacao.setPosition(CGPoint.make(176, 330));
		addChild(chaandre);
		chaandre.setPosition(CGPoint.make(176, 330));
		addChild(chaparis);
		chaparis.setPosition(CGPoint.make(176, 330));
		
		// Besides choosing the sprite, setColorCharacter also calls app.SaveConfigFile().
		setColorCharacter();
		
		addChild(larr);
		larr.setPosition(CGPoint.make(54, 324));
		addChild(rarr);
		rarr.setPosition(CGPoint.make(298, 324));
		
		CCSprite nickbg = CCSprite.sprite("main_menu/main_menu_nick_bg.png");
		addChild(nickbg);
		nickbg.setPosition(CGPoint.make(176, 246));
		addChild(winlosebg);
		winlosebg.setPosition(CGPoint.make(176, 213));
		
		winlosebg.setVisible( false );
		addChild(sound_o);
		sound_o.setPosition(CGPoint.make(30, 206));
		addChild(sound_x);
		sound_x.setPosition(CGPoint.make(30, 206));
		addChild(music_o);
		music_o.setPosition(CGPoint.make(84, 206));
		addChild(music_x);
		music_x.setPosition(CGPoint.make(84, 206));
		// The icons start out matching the saved settings. A value of 1 means on.
		if( app.m_nSound == 1 )
		{
			sound_o.setVisible(true);
			sound_x.setVisible(false);
		}
		else
		{
			sound_o.setVisible(false);
			sound_x.setVisible(true);
		}
		
		if( app.m_nMusic == 1 )
		{
			music_o.setVisible(true);
			music_x.setVisible(false);
		}
		else
		{
			music_o.setVisible(false);
			music_x.setVisible(true);
		}
		
		
		// Each main button gets its own CCMenu so it can be placed on its own. They form two
		// columns at x = 92 and x = 260, with rows at y = 150, 92 and 34.
		createroom1item = CCMenuItemImage.item( 
				"main_menu/createroom1.png",
				"main_menu/createroom2.png",
				this,
				"createroom1CallbackBack" );
		 CCMenu createroom1menu = CCMenu.menu(createroom1item);
		addChild(createroom1menu);
		createroom1menu.setPosition(CGPoint.make(92, 150));
		
		 quick1item = CCMenuItemImage.item( 
				"main_menu/quick1.png",
				"main_menu/quick2.png",
				this,
				"quick1CallbackBack" );
		CCMenu quick1menu = CCMenu.menu(quick1item);
		addChild(quick1menu);
		quick1menu.setPosition(CGPoint.make(260, 150));
		
		character1item = CCMenuItemImage.item( 
				"main_menu/character1.png",
				"main_menu/character2.png",
				this,
				"character1CallbackBack" );
		CCMenu character1menu = CCMenu.menu(character1item);
		addChild(character1menu);
		character1menu.setPosition(CGPoint.make(92, 92));
		
		item1item = CCMenuItemImage.item( 
				"main_menu/item1.png",
				"main_menu/item2.png",
				this,
				"item1CallbackBack" );
		CCMenu item1menu = CCMenu.menu(item1item);
		addChild(item1menu);
		item1menu.setPosition(CGPoint.make(260, 92));
		
		reload1item = CCMenuItemImage.item( 
				"main_menu/reload1.png",
				"main_menu/reload2.png",
				this,
				"reload1CallbackBack" );
		 CCMenu reload1menu = CCMenu.menu(reload1item);
		addChild(reload1menu);
		reload1menu.setPosition(CGPoint.make(92, 34));
		
		quiz1item = CCMenuItemImage.item( 
				"main_menu/quiz1.png",
				"main_menu/quiz2.png",
				this,
				"quiz1CallbackBack" );
		CCMenu quiz1menu = CCMenu.menu(quiz1item);
		addChild(quiz1menu);
		quiz1menu.setPosition(CGPoint.make(260, 34));
		
		// The room panel starts hidden. showCreateRoom reveals it.
		addChild(room_bg);
		room_bg.setPosition(CGPoint.make(179, 180));
		room_bg.setVisible(false);
		addChild(room_num);
		room_num.setPosition(CGPoint.make(179, 178));
		room_num.setVisible(false);
		addChild(room_title);
		room_title.setPosition(CGPoint.make(179, 292));
		room_title.setVisible(false);
		addChild(room_title_text_bg);
		room_title_text_bg.setPosition(CGPoint.make(179, 242));
		room_title_text_bg.setVisible(false);
		addChild(arror_left);
		arror_left.setPosition(CGPoint.make(98, 134));
		arror_left.setVisible(false);
		addChild(arror_right);
		arror_right.setPosition(CGPoint.make(266, 134));
		arror_right.setVisible(false);
		
		// Visibility is set on the item, not on the wrapping menu. The show and hide methods work
		// on the item fields for that reason.
		CCMenu back1menu = CCMenu.menu(back1item);
		addChild(back1menu);
		back1menu.setPosition(CGPoint.make(263, 54));
		back1item.setVisible( false );
		
		CCMenu create1menu = CCMenu.menu(create1item);
		addChild(create1menu);
		create1menu.setPosition(CGPoint.make(97, 54));
		create1item.setVisible( false );
		
		// The quiz panel starts hidden. showMakeQuiz reveals it and sets the answer markers.
		addChild(quiz_bg);
		quiz_bg.setPosition(CGPoint.make(179, 180));
		quiz_bg.setVisible(false);
		addChild(quiz_o);
		quiz_o.setPosition(CGPoint.make(105, 125));
		quiz_o.setVisible(false);
		addChild(quiz_x);
		quiz_x.setPosition(CGPoint.make(260, 125));
		quiz_x.setVisible(false);
		addChild(quiz_disableo);
		quiz_disableo.setPosition(CGPoint.make(75, 125));
		quiz_disableo.setVisible(false);
		addChild(quiz_disablex);
		quiz_disablex.setPosition(CGPoint.make(230, 125));
		quiz_disablex.setVisible(false);
		addChild(quiz_enableo);
		quiz_enableo.setPosition(CGPoint.make(75, 125));
		quiz_enableo.setVisible(false);
		addChild(quiz_enablex);
		quiz_enablex.setPosition(CGPoint.make(230, 125));
		quiz_enablex.setVisible(false);
		CCMenu quizback1menu = CCMenu.menu(quizback1item);
		addChild(quizback1menu);
		quizback1menu.setPosition(CGPoint.make(263, 54));
		quizback1item.setVisible( false );
		
		CCMenu quiz_create1menu = CCMenu.menu(quiz_create1);
		addChild(quiz_create1menu);
		quiz_create1menu.setPosition(CGPoint.make(97, 54));
		quiz_create1.setVisible( false );
		
		// Every digit sprite is added. hideRoomNumber, called after this block, hides all of them
		// until showRoomNumber picks two.
		addChild(number0_1);
		number0_1.setPosition(CGPoint.make(172, 134));
		addChild(number1_1);
		number1_1.setPosition(CGPoint.make(172, 134));
		addChild(number2_1);
		number2_1.setPosition(CGPoint.make(172, 134));
		addChild(number3_1);
		number3_1.setPosition(CGPoint.make(172, 134));
		addChild(number4_1);
		number4_1.setPosition(CGPoint.make(172, 134));
		addChild(number5_1);
		number5_1.setPosition(CGPoint.make(172, 134));
		addChild(number6_1);
		number6_1.setPosition(CGPoint.make(172, 134));
		addChild(number7_1);
		number7_1.setPosition(CGPoint.make(172, 134));
		addChild(number8_1);
		number8_1.setPosition(CGPoint.make(172, 134));
		addChild(number9_1);
		number9_1.setPosition(CGPoint.make(172, 134));
		addChild(number0_2);
		number0_2.setPosition(CGPoint.make(199, 134));
		addChild(number1_2);
		number1_2.setPosition(CGPoint.make(199, 134));
		addChild(number2_2);
		number2_2.setPosition(CGPoint.make(199, 134));
		addChild(number3_2);
		number3_2.setPosition(CGPoint.make(199, 134));
		addChild(number4_2);
		number4_2.setPosition(CGPoint.make(199, 134));
		addChild(number5_2);
		number5_2.setPosition(CGPoint.make(199, 134));
		addChild(number6_2);
		number6_2.setPosition(CGPoint.make(199, 134));
		addChild(number7_2);
		number7_2.setPosition(CGPoint.make(199, 134));
		addChild(number8_2);
		number8_2.setPosition(CGPoint.make(199, 134));
		addChild(number9_2);
		number9_2.setPosition(CGPoint.make(199, 134));
		
		hideRoomNumber();
		// The notice line is yellow and stays hidden until showBoardText has a string to show.
		addChild(m_lbBoardText);
		m_lbBoardText.setColor(ccColor3B.ccc3( 255, 255, 0 ));
		m_lbBoardText.setPosition(CGPoint.make(619, 425));
		m_lbBoardText.setVisible( false );
		// The fail backdrop is drawn at twice its size. It is centred at (400, 240) together with
		// the other fail sprites.
		failed_bg.setScale(2.0f);
		addChild(failed_bg);
		failed_bg.setPosition(CGPoint.make(400, 240));
		failed_bg.setVisible(false);
		addChild(failed_bg2);
		failed_bg2.setPosition(CGPoint.make(400, 240));
		failed_bg2.setVisible(false);
		addChild(failed);
		failed.setPosition(CGPoint.make(400, 240));
		failed.setVisible(false);
		
		// TouchSplash is scheduled 2 seconds out when either dimension of the screen is 320, and 1
		// second out otherwise. TouchSplash unschedules itself, so it runs only once.
		app.showNetworkDialog();
		if(app.myheight==320||app.mywidth==320){
			this.schedule( "TouchSplash", 2 );
		}
		else
			this.schedule( "TouchSplash", 1 );
		
	}
	
	/**
	 * Opens the ranking panel with the overall tab selected, and only when it is not already open.
	 * It runs on the calling cocos thread, while showNotice1 and showNotice2 send their work to
	 * the UI thread.
	 */
	public void showNotice(){
		
		if( !bShowNotice )
		{
			bg3.setVisible( false );
			// Taking the list views out of app.m_al keeps them from being drawn over the ranking
			// sprites.
			app.m_al.removeView(app.Roomlist);
			
			app.m_al.removeView(app.rankroomlist);
			app.m_al.removeView(app.rankroomDown);
			app.m_al.removeView(app.Sinalist);
			app.m_al.removeView(app.friendroomlist);
			app.m_al.removeView(app.friendroomlistDown);
			main_menu_close.setVisible(true);
			
			rankall.setVisible(true);
			TotolCount.setVisible(true);
			TotolCount1.setVisible(true);
			TotolCount2.setVisible(false);
			TotolCount3.setVisible(false);
			sina_bg.setVisible(false);
			bShowNotice = true;
			
			// Errors while hiding the invite items are caught and printed, so bShowNotice has
			// already been set whatever happens here.
			try{
				if(sina_weibo_o != null || sina_weibo_x != null){
					sina_weibo_o.setVisible(false);
					sina_weibo_x.setVisible(false);
				}
				if(sina_yaoqing != null || sms_yaoqing != null){
					sina_yaoqing.setVisible(false);
					sms_yaoqing.setVisible(false);
				}
			}catch(Exception e){
				e.printStackTrace();
			}

		}
	}
	/**
	 * Clears every list, label and ranking sprite, leaving an empty panel with only the close
	 * button visible. It does not test bShowNotice before it starts.
	 */
	public void showNotice1(){
		app.runOnUiThread( new Runnable() {
			public void run() {
				bg3.setVisible( false );
				app.m_al.removeView(app.Roomlist);
				
				app.m_al.removeView(app.rankroomlist);
				app.m_al.removeView(app.rankroomDown);
				app.m_al.removeView(app.friendroomlist);
				app.m_al.removeView(app.Sinalist);
				main_menu_close.setVisible(true);		
				app.m_al.removeView(app.tx_top);
				app.m_al.removeView(app.tx_name);
				app.m_al.removeView(app.tx_win);
				app.m_al.removeView(app.tx_fail);
				rankall.setVisible(false);
				countrankall.setVisible(false);
				friendranking.setVisible(false);
				TotolCount.setVisible(false);
				TotolCount1.setVisible(false);
				TotolCount2.setVisible(false);
				TotolCount3.setVisible(false);
				sina_bg.setVisible(false);
				bShowNotice = true;
				app.m_al.removeView(app.CountRoomlist);
				app.m_al.removeView(app.CountRoomlistDown);
				app.m_al.removeView(app.friendroomlistDown);
				app.m_al.removeView(app.tx_count_top);
				app.m_al.removeView(app.tx_count_win);
				app.m_al.removeView(app.tx_friend_top);
				app.m_al.removeView(app.tx_friend_win);
				app.m_al.removeView(app.tx_friend_name);

				if(sina_weibo_o != null || sina_weibo_x != null){try{sina_weibo_o.setVisible(false);
				sina_weibo_x.setVisible(false);}catch (Exception e) {
					e.printStackTrace();
				}
				}
				if(sina_yaoqing != null || sms_yaoqing != null){try{sina_yaoqing.setVisible(false);
				sms_yaoqing.setVisible(false);}catch (Exception e) {
					e.printStackTrace();
				}
				}
			}
		});
	}
	/**
	 * Clears the same views as showNotice1 and also NoticeTextView, but hides the close button.
	 * bShowNotice is still set to true, so hideNotice can later close the invite panel that
	 * item1CallbackBack puts in this space.
	 */
	public void showNotice2(){
		app.runOnUiThread( new Runnable() {
			public void run() {
				bg3.setVisible( false );
				app.m_al.removeView(app.Roomlist);
				app.m_al.removeView(app.rankroomlist);
				app.m_al.removeView(app.rankroomDown);
				app.m_al.removeView(app.friendroomlist);
				app.m_al.removeView(app.friendroomlistDown);
				app.m_al.removeView(app.Sinalist);
				main_menu_close.setVisible(false);
				app.m_al.removeView(app.tx_top);
				app.m_al.removeView(app.tx_name);
				app.m_al.removeView(app.tx_win);
				app.m_al.removeView(app.tx_fail);
				rankall.setVisible(false);
				countrankall.setVisible(false);
				friendranking.setVisible(false);
				TotolCount.setVisible(false);
				TotolCount1.setVisible(false);
				TotolCount2.setVisible(false);
				TotolCount3.setVisible(false);
				bShowNotice = true;
				sina_bg.setVisible(false);
				app.m_al.removeView(app.CountRoomlist);
				app.m_al.removeView(app.CountRoomlistDown);
				app.m_al.removeView(app.tx_count_top);
				app.m_al.removeView(app.tx_count_win);		
				app.m_al.removeView(app.NoticeTextView);
				app.m_al.removeView(app.tx_friend_top);
				app.m_al.removeView(app.tx_friend_win);
				app.m_al.removeView(app.tx_friend_name);
			}
		});
	}
	
	/**
	 * Closes any notice, ranking or invite panel and puts the room list back. The whole body runs
	 * later on the UI thread, and bShowNotice turns false only when that happens, so a second call
	 * made before then posts a second runnable.
	 */
	public void hideNotice(){
		if( bShowNotice )
		{
			app.runOnUiThread( new Runnable() {
				public void run() {
					app.m_al.removeView(app.rankroomlist);
					app.m_al.removeView(app.rankroomDown);
					app.m_al.removeView(app.NoticeTextView);
					app.m_al.removeView(app.tx_top);
					app.m_al.removeView(app.tx_name);
					app.m_al.removeView(app.tx_win);
					app.m_al.removeView(app.tx_fail);
					// NoticeTextView is set to null here, so it has to be dropped from the layout
					// before this line.
					app.NoticeTextView = null;
					app.m_al.removeView(app.NoticeTextView);
					bg3.setVisible( true );
					// Puts the room list back in place of whatever panel was showing.
					app.m_al.addView(app.Roomlist);
					main_menu_close.setVisible(false);
					TotolCount.setVisible(false);
					TotolCount1.setVisible(false);
					TotolCount2.setVisible(false);
					TotolCount3.setVisible(false);
					rankall.setVisible(false);
					countrankall.setVisible(false);
					friendranking.setVisible(false);
					bShowNotice = false;
					try{
						if(sina_weibo_o != null || sina_weibo_x != null){
							sina_weibo_o.setVisible(false);
							sina_weibo_x.setVisible(false);
						}
						if(sina_yaoqing != null || sms_yaoqing != null){
							sina_yaoqing.setVisible(false);
							sms_yaoqing.setVisible(false);
						}
					}catch(Exception e){
						e.printStackTrace();
					}
					sina_bg.setVisible(false);
					app.m_al.removeView(app.CountRoomlist);
					app.m_al.removeView(app.CountRoomlistDown);
					app.m_al.removeView(app.friendroomlist);
					app.m_al.removeView(app.friendroomlistDown);
					app.m_al.removeView(app.Sinalist);
					app.m_al.removeView(app.tx_count_top);
					app.m_al.removeView(app.tx_count_win);		
					app.m_al.removeView(app.NoticeTextView);
					app.m_al.removeView(app.tx_friend_top);
					app.m_al.removeView(app.tx_friend_win);
					app.m_al.removeView(app.tx_friend_name);
				}
			});
		}
	}

	/**
	 * Scheduled callback that ends the logo phase. It shows the main buttons, unschedules itself
	 * so that it runs once, starts the login, and only then lets touches through by clearing
	 * bShowLogo.
	 */
	public void TouchSplash( float dt )
	{
		if( app.m_nSound == 1 )
		{
			SeldaFen.SOUND_BUTTON_TOUCH.start();
		}
		this.showMainMenuBtn();
		touchText = null;
		this.unschedule( "TouchSplash" );
		app.startLogin();
		bShowLogo = false;
	}
	
	/**
	 * Undoes showFailScreen. It is called as the end-of-spin CCCallFuncN with the node as sender,
	 * or by sinaFailPassCallbackBack with the Integer 1. The sender is never read.
	 */
	public void finishFailScreen( Object sender )
	{
		if( nicklabel != null )
		{
			nicklabel.setVisible( true );
			winloselabel.setVisible( true );
		}
		failed_bg.setVisible( false );
		failed_bg2.setVisible( false );
		failed.setVisible( false );
		this.removeChild(sinaItem, true);
		this.removeChild(sinaPassItem, true);
		showMainMenuBtn();
		this.showMenuSprite();
		// addView is wrapped in a try because Android throws when Roomlist already has a parent.
		// That happens if this method runs twice, once from the skip button and once at the end of
		// the spin.
		app.runOnUiThread( new Runnable() {
			public void run() {
				try{app.m_al.addView(app.Roomlist);}catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
	}
	/*
	 * 显示失败场景
	 * */
	public void showFailScreen()
	{
		// Starts the fail screen: it resets the win streak, saves it, and adds the share and skip
		// buttons. If the streak that just ended (GameMain.index) is 3, 5, 10, 15, 20 or more than
		// 20, it also queues a share dialog with a message for that streak. For any other value,
		// such as 4 or 7, no dialog is queued and GameMain.index is left as it is.
		m_bFail = true;
		app.m_iWinCount = 0;
		app.SaveConfigFile();
		if( nicklabel != null )
		{
			nicklabel.setVisible( false );
			winloselabel.setVisible( false );
		}
		this.addChild(sinaItem);
		this.addChild(sinaPassItem);
		failed_bg.setVisible( true );
		failed_bg2.setVisible( true );
		// Each matched branch resets GameMain.index to 0, records _index and _type, and then fills
		// SinaFailPointDialog.body on the UI thread before calling app.sina_Point_fail().
		failed.setVisible( true );
		if(GameMain.index==3){
			GameMain.index=0;
			_index=3;
			_type=4;
			app.runOnUiThread( new Runnable() {
				public void run() {
					// Draws a random ordering of {0, 1, 2} and keeps its last entry as j. Example:
					// draws of 2, 0, 0 give shuffled = {2, 0, 1}, so j = 1 and the second message
					// is used. Each of the three messages is equally likely.
					int j=0;
					int [] order = { 0, 1, 2 };

	        		int i = order.length;

	        		int[] shuffled = new int[i];

	        		for ( int x = 0; x < shuffled.length; x++ ) {

	        			int index = (int) (Math.random() * i);
	        			shuffled[x] = order[index];
	        			order[index] = order[i-1];
	        			i--;
	        		}

	        		for ( int k : shuffled ) {
	        			j = k;
	        		}
	        		String[] bb={"5555555……这道题太坑爹了。","嗡嗡嗡~这拍子，拍的我翅膀都断了！","这谁出的题啊？咋这么难？"};
	        		SinaFailPointDialog.body=bb[j];
					app.sina_Point_fail();
				}
			});
		}else if(GameMain.index==5){
			// The 5-streak case uses the same three-way random pick as the 3-streak case, over a
			// different set of messages.
			GameMain.index=0;
			_index=5;
			_type=4;
			app.runOnUiThread( new Runnable() {
				public void run() {
					int j=0;
					int [] order = { 0, 1, 2 };

	        		int i = order.length;

	        		int[] shuffled = new int[i];

	        		for ( int x = 0; x < shuffled.length; x++ ) {

	        			int index = (int) (Math.random() * i);
	        			shuffled[x] = order[index];
	        			order[index] = order[i-1];
	        			i--;
	        		}

	        		for ( int k : shuffled ) {
	        			j = k;
	        		}
	        		String[] bb={"一题还比一题难呐！这题真难……","这谁出的这道坑爹的题啊？？？","翅膀折了，腿儿断了，腰扭了….这拍子太厉害了"};
	        		SinaFailPointDialog.body=bb[j];
					app.sina_Point_fail();
				}
			});
		}else if(GameMain.index==10){
			// Streaks of 10, 15 and 20 each have one fixed message, so they need no random pick.
			GameMain.index=0;
			_index=10;
			_type=4;
			app.runOnUiThread( new Runnable() {
				public void run() {
					SinaFailPointDialog.body="真惨呐，我的10连胜。这题好难啊！";
					app.sina_Point_fail();
				}
			});
		}else if(GameMain.index==15){
			GameMain.index=0;
			_index=15;
			_type=4;
			app.runOnUiThread( new Runnable() {
				public void run() {
					SinaFailPointDialog.body="竟然有这种题目！好可怕……好诡异的题啊。";
					app.sina_Point_fail();
				}
			});
		}else if(GameMain.index==20){
			GameMain.index=0;
			_index=20;
			_type=4;
			app.runOnUiThread( new Runnable() {
				public void run() {
					SinaFailPointDialog.body="我的20连胜就被这么一道坑爹题终结了……";
					app.sina_Point_fail();
				}
			});
		}else if(GameMain.index>20){
			// For streaks above 20, the streak length is copied into _index before GameMain.index
			// is cleared, so the length is not lost.
			_index=GameMain.index;
			GameMain.index=0;
			_type=4;
			app.runOnUiThread( new Runnable() {
				public void run() {
					SinaFailPointDialog.body="这道题……够狠！我就这么遭不住了。。。。T_T";
					app.sina_Point_fail();
				}
			});
		}
		// 2720 degrees over 5 seconds is 544 degrees per second, about 7.6 turns. When the spin
		// ends, finishFailScreen tears the screen down, unless the skip button has done so first.
		CCRotateBy actionRotate = CCRotateBy.action(5.0f, 2720);
		try{
			CCCallFuncN actionMoveDone = CCCallFuncN.action(this, "finishFailScreen");
			failed_bg2.runAction( CCSequence.actions(actionRotate, actionMoveDone));
		}catch(Exception e){
			e.printStackTrace();
		}
		
		if( app.m_nSound == 1 )
		{
			SeldaFen.SOUND_FAILED.start();
		}
	}
	
	/**
	 * Swaps the main buttons for the room-creation panel and shows the current m_nCurRoomNumber.
	 * The title field gets a default text and takes keyboard focus.
	 */
	public void showCreateRoom()
	{
		character1item.setVisible( false );
		item1item.setVisible( false );
		createroom1item.setVisible( false );
		quiz1item.setVisible( false );
		reload1item.setVisible( false );
		quick1item.setVisible( false );
		
		if( nicklabel != null )
		{
			nicklabel.setVisible( false );
			winloselabel.setVisible( false );
		}
		room_bg.setVisible( true );
		room_num.setVisible( true );
		room_title.setVisible( true );
		room_title_text_bg.setVisible( true );
		arror_left.setVisible( true );
		arror_right.setVisible( true );
		
		back1item.setVisible( true );
		create1item.setVisible( true );
		
		showRoomNumber();
		
		// The EditText is added on the UI thread. create1CallbackBack reads it later and requires
		// at least two characters.
		app.runOnUiThread( new Runnable() {
			public void run() {
				app.textViewRoomTitle.setText("愉快的游戏!");
				app.m_al.addView( app.textViewRoomTitle );
				app.textViewRoomTitle.requestFocus();
			}
		});
	}
	
	/**
	 * Shows all six main buttons. hideMainMenuBtn is the exact reverse.
	 */
	public void showMainMenuBtn()
	{
		character1item.setVisible( true );
		item1item.setVisible( true );
		createroom1item.setVisible( true );
		quiz1item.setVisible( true );
		reload1item.setVisible( true );
		quick1item.setVisible( true );
	}
	public void hideMainMenuBtn()
	{
		character1item.setVisible( false );
		item1item.setVisible( false );
		createroom1item.setVisible( false );
		quiz1item.setVisible( false );
		reload1item.setVisible( false );
		quick1item.setVisible( false );
	}
	
	/**
	 * Reverses showCreateRoom. It also restores the main buttons and the nickname labels.
	 */
	public void hideCreateRoom()
	{
		character1item.setVisible( true );
		item1item.setVisible( true );
		createroom1item.setVisible( true );
		quiz1item.setVisible( true );
		reload1item.setVisible( true );
		quick1item.setVisible( true );
		
		if( nicklabel != null )
		{
			nicklabel.setVisible( true );
			winloselabel.setVisible( true );
		}
		room_bg.setVisible( false );
		room_num.setVisible( false );
		room_title.setVisible( false );
		room_title_text_bg.setVisible( false );
		arror_left.setVisible( false );
		arror_right.setVisible( false );
		
		back1item.setVisible( false );
		create1item.setVisible( false );
		
		hideRoomNumber();
		
		app.runOnUiThread( new Runnable() {
			public void run() {
				app.m_al.removeView( app.textViewRoomTitle );
			}
		});
	}
	
	/**
	 * Hides all twenty digit sprites, so that showRoomNumber can start from a clean state.
	 */
	public void hideRoomNumber()
	{
		number0_1.setVisible( false );
		number1_1.setVisible( false );
		number2_1.setVisible( false );
		number3_1.setVisible( false );
		number4_1.setVisible( false );
		number5_1.setVisible( false );
		number6_1.setVisible( false );
		number7_1.setVisible( false );
		number8_1.setVisible( false );
		number9_1.setVisible( false );
		
		number0_2.setVisible( false );
		number1_2.setVisible( false );
		number2_2.setVisible( false );
		number3_2.setVisible( false );
		number4_2.setVisible( false );
		number5_2.setVisible( false );
		number6_2.setVisible( false );
		number7_2.setVisible( false );
		number8_2.setVisible( false );
		number9_2.setVisible( false );
	}
	
	/**
	 * Splits m_nCurRoomNumber into digits. For values above 9, the units digit is n % 10 and the
	 * tens digit is n / 10. Example: 12 shows number2_2 at x = 199 and number1_1 at x = 172. A
	 * value of 7 shows only number7_2, and the tens slot stays empty. For values of 100 or more
	 * the tens value is 10 or higher, no sprite matches it, and only the units digit appears. A
	 * negative value shows nothing.
	 */
	public void showRoomNumber()
	{
		hideRoomNumber();
		
		// nNumber2 starts at 1, but it is read only on the path above 9, where it is always
		// overwritten first.
		int nNumber1, nNumber2 = 1;
		if( m_nCurRoomNumber > 9 )
		{
			nNumber1 = m_nCurRoomNumber % 10;
			nNumber2 = m_nCurRoomNumber / 10;
		}
		else
		{
			nNumber1 = m_nCurRoomNumber;
		}
		
		if( nNumber1 == 0 )
		{
			number0_2.setVisible( true );
		}
		else if( nNumber1 == 1 )
		{
			number1_2.setVisible( true );
		}
		else if( nNumber1 == 2 )
		{
			number2_2.setVisible( true );
		}
		else if( nNumber1 == 3 )
		{
			number3_2.setVisible( true );
		}
		else if( nNumber1 == 4 )
		{
			number4_2.setVisible( true );
		}
		else if( nNumber1 == 5 )
		{
			number5_2.setVisible( true );
		}
		else if( nNumber1 == 6 )
		{
			number6_2.setVisible( true );
		}
		else if( nNumber1 == 7 )
		{
			number7_2.setVisible( true );
		}
		else if( nNumber1 == 8 )
		{
			number8_2.setVisible( true );
		}
		else if( nNumber1 == 9 )
		{
			number9_2.setVisible( true );
		}
		
		if( m_nCurRoomNumber > 9 )
		{
			if( nNumber2 == 0 )
			{
				number0_1.setVisible( true );
			}
			else if( nNumber2 == 1 )
			{
				number1_1.setVisible( true );
			}
			else if( nNumber2 == 2 )
			{
				number2_1.setVisible( true );
			}
			else if( nNumber2 == 3 )
			{
				number3_1.setVisible( true );
			}
			else if( nNumber2 == 4 )
			{
				number4_1.setVisible( true );
			}
			else if( nNumber2 == 5 )
			{
				number5_1.setVisible( true );
			}
			else if( nNumber2 == 6 )
			{
				number6_1.setVisible( true );
			}
			else if( nNumber2 == 7 )
			{
				number7_1.setVisible( true );
			}
			else if( nNumber2 == 8 )
			{
				number8_1.setVisible( true );
			}
			else if( nNumber2 == 9 )
			{
				number9_1.setVisible( true );
			}
		}
	}
	
	/**
	 * Shows every panel at once by calling each show method in turn. It does not check
	 * m_bMakingRoom or m_bMakingQuiz first.
	 */
	public void showall()
	{
		showCreateRoom();
		this.showMainMenuBtn();
		showListBg();
		showNotice();
		showRoomNumber();
		showMakeQuiz();
		showMenuSprite();
	}
	
	/**
	 * Hides every panel at once. The hide methods restore the main buttons before hideMainMenuBtn
	 * hides them again, which is why this call order ends with the buttons hidden.
	 */
	public void hideall()
	{
		hideCreateRoom();
		hideListBg();
		hideMainMenuBtn();
		hideMakeQuiz();
		hideMenuSprite();
		hideNotice();
		hideRoomNumber();
	}
	
	public void showListBg()
	{
		bg4.setVisible( true );
		bg5.setVisible( true );
		bg6.setVisible( true );
		bg7.setVisible( true );
		bg8.setVisible( true );
		bg9.setVisible( true );
		bg10.setVisible( true );
		bg11.setVisible( true );
	}
	
	public void hideListBg()
	{
		bg4.setVisible( false );
		bg5.setVisible( false );
		bg6.setVisible( false );
		bg7.setVisible( false );
		bg8.setVisible( false );
		bg9.setVisible( false );
		bg10.setVisible( false );
		bg11.setVisible( false );
	}
	
	/**
	 * Shows the one sprite that matches the current character. Colours 7, 8, 9, 11, 12 and 13
	 * select slot app.character1 to character6 in that order. The value in the slot then picks the
	 * special sprite: 7 gold, 8 android, 9 smart, 11 paris, 12 cacao, 13 andre. Example: m_iColor
	 * 9 with character3 = 12 shows chacacao. Any other colour picks a plain sprite by gender and
	 * colour, using 0 to 6 or 10.
	 */
	public void setColorCharacter()
	{
		int iGen = app.m_iGender;
		int iColor = app.m_iColor;
		// A gender of -1 is drawn as male, but only in this local copy. app.m_iGender itself is
		// not changed.
		if( iGen == -1 )
			iGen = 0;
		// The settings are saved on every redraw, before the sprite is picked.
		app.SaveConfigFile();
		
		cha1m.setVisible( false );
		cha2m.setVisible( false );
		cha3m.setVisible( false );
		cha4m.setVisible( false );
		cha5m.setVisible( false );
		cha6m.setVisible( false );
		cha7m.setVisible( false );
		cha11m.setVisible( false );
		
		cha1f.setVisible( false );
		cha2f.setVisible( false );
		cha3f.setVisible( false );
		cha4f.setVisible( false );
		cha5f.setVisible( false );
		cha6f.setVisible( false );
		cha7f.setVisible( false );
		cha11f.setVisible( false );
		
		chagold.setVisible(false);
		chaandroid.setVisible(false);
		chasmart.setVisible(false);
		chacacao.setVisible(false);
		chaandre.setVisible(false);
		chaparis.setVisible(false);
		
		// A slot value outside 7, 8, 9, 11, 12 and 13 matches no branch, so every character stays
		// hidden.
		if( iColor == 7 )
		{
			if( app.character1 == 7 )
			{
				chagold.setVisible( true );
			}
			else if( app.character1 == 8 )
			{
				chaandroid.setVisible( true );
			}
			else if( app.character1 == 9 )
			{
				chasmart.setVisible( true );
			}
			else if( app.character1 == 11 )
			{
				chaparis.setVisible( true );
			}
			else if( app.character1 == 12 )
			{
				chacacao.setVisible( true );
			}
			else if( app.character1 == 13 )
			{
				chaandre.setVisible( true );
			}
		}
		else if( iColor == 8 )
		{
			if( app.character2 == 7 )
			{
				chagold.setVisible( true );
			}
			else if( app.character2 == 8 )
			{
				chaandroid.setVisible( true );
			}
			else if( app.character2 == 9 )
			{
				chasmart.setVisible( true );
			}
			else if( app.character2 == 11 )
			{
				chaparis.setVisible( true );
			}
			else if( app.character2 == 12 )
			{
				chacacao.setVisible( true );
			}
			else if( app.character2 == 13 )
			{
				chaandre.setVisible( true );
			}
		}
		else if( iColor == 9 )
		{
			if( app.character3 == 7 )
			{
				chagold.setVisible( true );
			}
			else if( app.character3 == 8 )
			{
				chaandroid.setVisible( true );
			}
			else if( app.character3 == 9 )
			{
				chasmart.setVisible( true );
			}
			else if( app.character3 == 11 )
			{
				chaparis.setVisible( true );
			}
			else if( app.character3 == 12 )
			{
				chacacao.setVisible( true );
			}
			else if( app.character3 == 13 )
			{
				chaandre.setVisible( true );
			}
		}
		else if( iColor == 11 )
		{
			if( app.character4 == 7 )
			{
				chagold.setVisible( true );
			}
			else if( app.character4 == 8 )
			{
				chaandroid.setVisible( true );
			}
			else if( app.character4 == 9 )
			{
				chasmart.setVisible( true );
			}
			else if( app.character4 == 11 )
			{
				chaparis.setVisible( true );
			}
			else if( app.character4 == 12 )
			{
				chacacao.setVisible( true );
			}
			else if( app.character4 == 13 )
			{
				chaandre.setVisible( true );
			}
		}
		else if( iColor == 12 )
		{
			if( app.character5 == 7 )
			{
				chagold.setVisible( true );
			}
			else if( app.character5 == 8 )
			{
				chaandroid.setVisible( true );
			}
			else if( app.character5 == 9 )
			{
				chasmart.setVisible( true );
			}
			else if( app.character5 == 11 )
			{
				chaparis.setVisible( true );
			}
			else if( app.character5 == 12 )
			{
				chacacao.setVisible( true );
			}
			else if( app.character5 == 13 )
			{
				chaandre.setVisible( true );
			}
		}
		else if( iColor == 13 )
		{
			if( app.character6 == 7 )
			{
				chagold.setVisible( true );
			}
			else if( app.character6 == 8 )
			{
				chaandroid.setVisible( true );
			}
			else if( app.character6 == 9 )
			{
				chasmart.setVisible( true );
			}
			else if( app.character6 == 11 )
			{
				chaparis.setVisible( true );
			}
			else if( app.character6 == 12 )
			{
				chacacao.setVisible( true );
			}
			else if( app.character6 == 13 )
			{
				chaandre.setVisible( true );
			}
		}
		else
		{
			if( iGen == 0 )
			{
				if( iColor == 0 )
				{
					cha1m.setVisible( true );
				}
				else if( iColor == 1 )
				{
					cha2m.setVisible( true );
				}
				else if( iColor == 2 )
				{
					cha3m.setVisible( true );
				}
				else if( iColor == 3 )
				{
					cha4m.setVisible( true );
				}
				else if( iColor == 4 )
				{
					cha5m.setVisible( true );
				}
				else if( iColor == 5 )
				{
					cha6m.setVisible( true );
				}
				else if( iColor == 6 )
				{
					cha7m.setVisible( true );
				}
				else if( iColor == 10 )
				{
					cha11m.setVisible( true );
				}
			}
			else
			{
				if( iColor == 0 )
				{
					cha1f.setVisible( true );
				}
				else if( iColor == 1 )
				{
					cha2f.setVisible( true );
				}
				else if( iColor == 2 )
				{
					cha3f.setVisible( true );
				}
				else if( iColor == 3 )
				{
					cha4f.setVisible( true );
				}
				else if( iColor == 4 )
				{
					cha5f.setVisible( true );
				}
				else if( iColor == 5 )
				{
					cha6f.setVisible( true );
				}
				else if( iColor == 6 )
				{
					cha7f.setVisible( true );
				}
				else if( iColor == 10 )
				{
					cha11f.setVisible( true );
				}
			}
		}
	}
	
	/**
	 * Swaps the owning app object and registers this layer on the new one, as the constructor
	 * does.
	 */
	public void setMainApp( SeldaFen main )
	{
		app = main;
		app.m_MainMenu = this;
	}
	
	/**
	 * Starts the first step of character creation. It clears the character display, sets
	 * app.m_iColor to 10, hides the arrows and main buttons, and adds the gender-choice sprites
	 * and labels. app.m_iGender defaults to 0, which matches hand_01 starting over the left
	 * figure.
	 */
	public void startCreateCharacter()
	{
		m_nType = Def.TYPE_MAIN_SELECT_GENDER;
		
		// The room list would cover the creation sprites, so it is removed on the UI thread.
		app.runOnUiThread( new Runnable() {
			public void run() {
				app.m_al.removeView( app.Roomlist );
			}
		});
		
		cha1m.setVisible( false );
		cha2m.setVisible( false );
		cha3m.setVisible( false );
		cha4m.setVisible( false );
		cha5m.setVisible( false );
		cha6m.setVisible( false );
		cha7m.setVisible( false );
		cha11m.setVisible( false );
		
		cha1f.setVisible( false );
		cha2f.setVisible( false );
		cha3f.setVisible( false );
		cha4f.setVisible( false );
		cha5f.setVisible( false );
		cha6f.setVisible( false );
		cha7f.setVisible( false );
		cha11f.setVisible( false );
		
		chagold.setVisible( false );
		chaandroid.setVisible( false );
		chasmart.setVisible( false );
		chacacao.setVisible( false );
		chaandre.setVisible( false );
		chaparis.setVisible( false );
		
		app.m_iColor = 10;
		
		larr.setVisible( false );
		rarr.setVisible( false );
		cha1m.setVisible( false );
		
		character1item.setVisible( false );
		item1item.setVisible( false );
		createroom1item.setVisible( false );
		quiz1item.setVisible( false );
		reload1item.setVisible( false );
		quick1item.setVisible( false );
		
		// These nodes are added here and not in the constructor, so they exist as children only
		// from the first call of this method.
		addChild( leftMale );
		leftMale.setPosition(CGPoint.make(93, 330));
		addChild( rightFemale );
		rightFemale.setPosition(CGPoint.make(261, 330));
		addChild( main_menu_cover01 );
		main_menu_cover01.setAnchorPoint(CGPoint.ccp(0.0f, 0.0f));
		
		addChild( text_window );
		text_window.setPosition(CGPoint.make(178, 92));
		
		addChild( main_menu_confirm );
		main_menu_confirm.setPosition(CGPoint.make(177, 45));
		
		addChild( hand_01 );
		hand_01.setPosition(CGPoint.make(123, 243));
		
		genderlabel1.setColor(ccColor3B.ccc3(0, 0, 0));
		addChild( genderlabel1 );
		genderlabel1.setPosition(CGPoint.make(178, 152));
		
		genderlabel2.setColor(ccColor3B.ccc3(0, 0, 0));
		addChild( genderlabel2 );
		genderlabel2.setPosition(CGPoint.make(178, 122));
		
		genderlabel3.setColor(ccColor3B.ccc3(0, 0, 0));
		addChild( genderlabel3 );
		genderlabel3.setPosition(CGPoint.make(178, 92));
		
		app.m_iGender = 0;
	}
	
	/**
	 * Builds the nickname label and the wins-and-losses label from the app's profile fields, then
	 * redraws the character. Run it once the profile has been loaded, because both labels are
	 * created fresh on each call.
	 */
	public void startMain()
	{
		nicklabel = CCLabel.makeLabel(SetLabelString(app.m_strNick), "GB2312", 20);
		nicklabel.setPosition(CGPoint.make(176, 246));
		addChild(nicklabel);
		System.out.println(app.m_strNick + "++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
		winlosebg.setVisible( true );
		winloselabel = CCLabel.makeLabel(SetLabelString(app.m_iTotalWin+"胜"+app.m_iTotalLose+"败"), "GB2312", 20);
		winloselabel.setPosition(CGPoint.make(176, 213));
		addChild(winloselabel);
		
		setColorCharacter();
	}
	
	/**
	 * Updates the wins-and-losses text after a game. It does nothing until startMain has created
	 * the label.
	 */
	public void resetWinLoseLabel()
	{
		if( winloselabel != null )
		{
			winloselabel.setString(SetLabelString(app.m_iTotalWin+"胜"+app.m_iTotalLose+"败"));
		}
	}
	
	@Override
	public boolean ccTouchesBegan( MotionEvent event )
	{
		// Android reports touches with the origin at the top left. convertToGL turns them into
		// cocos coordinates with the origin at the bottom left, which is what the bounding boxes
		// below use.
		CGPoint touchLocation = CGPoint.make(event.getX(), event.getY());
		CGPoint location = CCDirector.sharedDirector().convertToGL( CGPoint.ccp(touchLocation.x, touchLocation.y));
		MyLog.d( "MainMenu", "TouchIn" );
		
		// Every touch is ignored until TouchSplash has run.
		if( !bShowLogo )
		{
			if( splash != null )
			{
				if( app.m_nSound == 1 )
				{
					SeldaFen.SOUND_BUTTON_TOUCH.start();
				}
				this.showMainMenuBtn();
				removeChild( splash, true );
				removeChild( touchText, true );
				splash = null;
				touchText = null;
				this.unschedule( "TouchSplash" );
				app.startLogin();
			}
			else
			{
				// Debounce. TouchRelease clears m_bTouch only when more than m_lDelayTime has
				// passed since the last accepted touch. TouchOnMode then marks this touch as
				// accepted. With a delay of D, a second tap D/2 after the first one does nothing.
				this.TouchRelease();
				
				if( !m_bTouch )
				{
					this.TouchOnMode();
					
					// In the gender step, only the two figures react. hand_01 moves to x = 123 for
					// male or x = 291 for female.
					if( m_nType == Def.TYPE_MAIN_SELECT_GENDER )
					{
						// pick gender by touching the male or female figure
						if( CGRect.containsPoint(leftMale.getBoundingBox(), location))
						{
							app.m_iGender = 0;
							hand_01.setPosition( CGPoint.make(123, 243) );
						}
						else if( CGRect.containsPoint(rightFemale.getBoundingBox(), location))
					    {
							app.m_iGender = 1;
							hand_01.setPosition( CGPoint.make(291, 243) );
					    }
					}
					else if( m_nType == Def.TYPE_MAIN_SELECT_NAME )
					{
						// The terms checkbox hit area is its bounding box grown by 20 pixels on
						// each side, 40 wider and 40 taller in total, so it is easier to tap.
						if( CGRect.containsPoint(CGRect.make(terms_enable.getBoundingBox().origin.x - 20.0f,
								terms_enable.getBoundingBox().origin.y - 20.0f,
								terms_enable.getBoundingBox().size.width + 40.0f,
								terms_enable.getBoundingBox().size.height + 40.0f ), location))
						{
							if( m_bTerms )
							{
								m_bTerms = false;
								terms_enable.setVisible( false );
								terms_disable.setVisible( true );
							}
							else
							{
								m_bTerms = true;
								terms_enable.setVisible( true );
								terms_disable.setVisible( false );
							}
						}
					}
					else if( m_nType == Def.TYPE_MAIN_SELECT_COLOR || m_nType == Def.TYPE_MAIN_NORMAL )
					{
						// These branches are checked in order, and a touch matching one never
						// reaches the later ones. The close button counts only if it is visible,
						// because showNotice2 opens the panel with it hidden.
						if( bShowNotice && CGRect.containsPoint(main_menu_close.getBoundingBox(), location))
						{
							if(main_menu_close.getVisible()){
							if( app.m_nSound == 1 )
								SeldaFen.SOUND_BUTTON_TOUCH.start();
							hideNotice();
							}
						}else if(bShowNotice&&CGRect.containsPoint(TotolCount1.getBoundingBox(), location))
						{
							// Tabs react only while the tab strip is visible. Each one clears the
							// other tabs' views and asks the server for its own list.
							if( TotolCount.getVisible() ){
								TotolCount1.setVisible(true);
								TotolCount2.setVisible(false);
								TotolCount3.setVisible(false);
								rankall.setVisible(true);
								countrankall.setVisible(false);
								friendranking.setVisible(false);
								app.runOnUiThread( new Runnable() {
									public void run() {
										if( app.m_nSound == 1 )
											SeldaFen.SOUND_BUTTON_TOUCH.start();
										app.m_al.removeView(app.CountRoomlist);
										app.m_al.removeView(app.CountRoomlistDown);
										app.m_al.removeView(app.tx_count_top);
										app.m_al.removeView(app.tx_count_win);		
										app.m_al.removeView(app.tx_friend_top);
										app.m_al.removeView(app.tx_friend_win);
										app.m_al.removeView(app.tx_friend_name);
										// A request with no body: length 0 at OFFSET_LENGTH, the
										// command at OFFSET_CMD, and only the 16-byte header sent.
										ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 0, ClientSocket.OFFSET_LENGTH);
										ClientSocket.reverseIntToByte2(Def.CMD_REQ_RANKING, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);
										app.sendPacket(app.m_socket.SendHeader, 16, null, 0 );
									}
								});								
							}
						}
						else if(bShowNotice&&CGRect.containsPoint(TotolCount2.getBoundingBox(), location)){
							if( TotolCount.getVisible() ){
								TotolCount1.setVisible(false);
								TotolCount2.setVisible(true);
								TotolCount3.setVisible(false);
								rankall.setVisible(false);
								countrankall.setVisible(true);
								friendranking.setVisible(false);
								app.runOnUiThread( new Runnable() {
									public void run() {
										if( app.m_nSound == 1 )
											SeldaFen.SOUND_BUTTON_TOUCH.start();
										app.m_al.removeView(app.rankroomlist);
										app.m_al.removeView(app.rankroomDown);
										app.m_al.removeView(app.tx_name);
										app.m_al.removeView(app.tx_fail);
										app.m_al.removeView(app.tx_top);
										app.m_al.removeView(app.tx_win);
										app.m_al.removeView(app.tx_friend_top);
										app.m_al.removeView(app.tx_friend_win);
										app.m_al.removeView(app.tx_friend_name);
										
										ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 0, ClientSocket.OFFSET_LENGTH);
										ClientSocket.reverseIntToByte2(Def.CMD_REQ_RANKING_COUNT, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);
										app.sendPacket(app.m_socket.SendHeader, 16, null, 0 );
									}
								});	
								
							}
						}
						else if(bShowNotice&&CGRect.containsPoint(TotolCount3.getBoundingBox(), location)){
							if( TotolCount.getVisible() ){
								TotolCount2.setVisible(false);
								TotolCount1.setVisible(false);
								TotolCount3.setVisible(true);
								rankall.setVisible(false);
								countrankall.setVisible(false);
								friendranking.setVisible(true);
								app.runOnUiThread( new Runnable() {
									public void run() {
										if( app.m_nSound == 1 )
											SeldaFen.SOUND_BUTTON_TOUCH.start();
										app.m_al.removeView(app.rankroomlist);
										app.m_al.removeView(app.rankroomDown);
										app.m_al.removeView(app.tx_name);
										app.m_al.removeView(app.tx_fail);
										app.m_al.removeView(app.tx_top);
										app.m_al.removeView(app.tx_win);
										app.m_al.removeView(app.CountRoomlist);
										app.m_al.removeView(app.CountRoomlistDown);
										app.m_al.removeView(app.tx_count_top);
										app.m_al.removeView(app.tx_count_win);
										app.m_al.removeView(app.tx_friend_top);
										app.m_al.removeView(app.tx_friend_win);
										app.m_al.removeView(app.tx_friend_name);
										// Friend rankings are requested only when the Wyx login
										// flag is 1. Otherwise the panel is cleared and nothing is
										// sent.
										if(LogoActivity.sina_login==1){
											ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 0, ClientSocket.OFFSET_LENGTH);
											ClientSocket.reverseIntToByte2(Def.CMD_REQ_RANKING_FRIEND, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);
											app.sendPacket(app.m_socket.SendHeader, 16, null, 0 );
									} 
									}
								});	
								
							}
						}else if( CGRect.containsPoint(main_menu_help.getBoundingBox(), location))
						{
							// Help and notice each show the network dialog, then request their
							// text from the server with an empty-body packet.
							if(main_menu_help.getVisible()){
							app.runOnUiThread( new Runnable() {
								public void run() {
									if( app.m_nSound == 1 )
										SeldaFen.SOUND_BUTTON_TOUCH.start();
									app.showNetworkDialog();
									ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 0, ClientSocket.OFFSET_LENGTH);
									ClientSocket.reverseIntToByte2(Def.CMD_REQ_HELP, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);
									app.sendPacket(app.m_socket.SendHeader, 16, null, 0 );									
								}
							});
							}
						}
						else if( CGRect.containsPoint(main_menu_notice.getBoundingBox(), location))
						{
							if(main_menu_notice.getVisible()){
							app.runOnUiThread( new Runnable() {
								public void run() {
									if( app.m_nSound == 1 )
										SeldaFen.SOUND_BUTTON_TOUCH.start();
									
									app.showNetworkDialog();
									ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 0, ClientSocket.OFFSET_LENGTH);
									ClientSocket.reverseIntToByte2(Def.CMD_REQ_NOTICE, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);
									app.sendPacket(app.m_socket.SendHeader, 16, null, 0 );									
								}
							});
							
							}
						}
						else if( CGRect.containsPoint(sound_o.getBoundingBox(), location))
						{
							// The sound icon hit area covers both icons, because they share a
							// position. 1 - m_nSound flips the value between 0 and 1. The click
							// plays before the flip, so it is heard only when sound is being
							// turned off. The setting "is_state" is stored as 2 for on and 1 for
							// off.
							if(sound_o.getVisible()||sound_x.getVisible()){
							if( app.m_nSound == 1 )
								SeldaFen.SOUND_CHANGECOLOR.start();
							app.m_nSound = 1 - app.m_nSound;
							if( app.m_nSound == 1 )
							{
								LogoActivity.util.commitInt("is_state", 2);
								sound_o.setVisible(true);
								sound_x.setVisible(false);
							}
							else
							{
								LogoActivity.util.commitInt("is_state", 1);
								sound_o.setVisible(false);
								sound_x.setVisible(true);
							}
							app.SaveConfigFile();
						}
						}
						else if( CGRect.containsPoint(music_o.getBoundingBox(), location))
						{
							// Music works like sound, but uses the key "is_state1" and also starts
							// or pauses the background music right away. The click still depends
							// on the sound setting.
							if(music_o.getVisible()||music_x.getVisible()){
							
							if( app.m_nSound == 1 )
								SeldaFen.SOUND_CHANGECOLOR.start();
							app.m_nMusic = 1 - app.m_nMusic;
							if( app.m_nMusic == 1 )
							{
								LogoActivity.util.commitInt("is_state1", 2);
								music_o.setVisible(true);
								music_x.setVisible(false);
								SeldaFen.SOUND_BGM.start();
							}
							else
							{
								LogoActivity.util.commitInt("is_state1", 1);
								music_o.setVisible(false);
								music_x.setVisible(true);
								SeldaFen.SOUND_BGM.pause();
							}
							app.SaveConfigFile();
						}
						}
						else if( m_nType == Def.TYPE_MAIN_NORMAL && m_bMakingRoom )
						{
							// Room arrows use the same hit area grown by 20 pixels and step the
							// number by one within its limits. At a limit the tap does nothing.
							if( CGRect.containsPoint(CGRect.make(arror_left.getBoundingBox().origin.x - 20.0f,
									arror_left.getBoundingBox().origin.y - 20.0f,
									arror_left.getBoundingBox().size.width + 40.0f,
									arror_left.getBoundingBox().size.height + 40.0f ), location))
							{
								if( m_nCurRoomNumber > Def.DEFAULT_CREATE_ROOM_MIN_NUMBER )
								{
									m_nCurRoomNumber--;
									showRoomNumber();
								}
							}
							else if( CGRect.containsPoint(CGRect.make(arror_right.getBoundingBox().origin.x - 20.0f,
									arror_right.getBoundingBox().origin.y - 20.0f,
									arror_right.getBoundingBox().size.width + 40.0f,
									arror_right.getBoundingBox().size.height + 40.0f ), location) )
							{
								if( m_nCurRoomNumber < Def.DEFAULT_CREATE_ROOM_MAX_NUMBER )
								{
									m_nCurRoomNumber++;
									showRoomNumber();
								}
							}
						}
						else if( m_nType == Def.TYPE_MAIN_NORMAL && m_bMakingQuiz )
						{
							// Picking an answer that is already selected changes nothing.
							// Otherwise the marker pairs swap.
							if( CGRect.containsPoint(CGRect.make(quiz_o.getBoundingBox().origin.x - 20.0f,
									quiz_o.getBoundingBox().origin.y - 20.0f,
									quiz_o.getBoundingBox().size.width + 40.0f,
									quiz_o.getBoundingBox().size.height + 40.0f ), location))
							{
								if( m_nUserQuizAnswer != 0 )
								{
									m_nUserQuizAnswer = 0;
									quiz_disableo.setVisible( false );
									quiz_disablex.setVisible( true );
									quiz_enableo.setVisible( true );
									quiz_enablex.setVisible( false );
								}
							}
							else if( CGRect.containsPoint(CGRect.make(quiz_x.getBoundingBox().origin.x - 20.0f,
									quiz_x.getBoundingBox().origin.y - 20.0f,
									quiz_x.getBoundingBox().size.width + 40.0f,
									quiz_x.getBoundingBox().size.height + 40.0f ), location))
							{
								if( m_nUserQuizAnswer != 1 )
								{
									m_nUserQuizAnswer = 1;
									quiz_disableo.setVisible( true );
									quiz_disablex.setVisible( false );
									quiz_enableo.setVisible( false );
									quiz_enablex.setVisible( true );
								}
							}
						}
						else if( m_nType == Def.TYPE_MAIN_NORMAL && !m_bMakingQuiz && !m_bMakingRoom )
						{
							// Character arrows work only in normal mode with no panel open. The
							// special characters form a chain of colour codes 7, 8, 9, 11, 12, 13.
							if( CGRect.containsPoint(rarr.getBoundingBox(), location))
							{
								if( app.m_nSound == 1 )
									SeldaFen.SOUND_CHARACTERSELECT.start();
								// right
								if( app.m_iColor >= 7 && app.m_iColor != 10 )
								{
									// The right arrow moves to the next code in the chain only if
									// that code's slot is filled. Example: at 8 with character3 ==
									// 0, it sets m_iColor to -1 and app.setCheckColorChange()
									// takes over. From a plain colour it jumps to 7, but only if
									// character1 is filled.
									if( app.m_iColor == 7 )
									{
										if( app.character2 != 0 )
										{
											app.m_iColor = 8;
											setColorCharacter();
										}
										else
										{
											app.m_iColor = -1;
											app.setCheckColorChange();
										}
									}
									else if( app.m_iColor == 8 )
									{
										if( app.character3 != 0 )
										{
											app.m_iColor = 9;
											setColorCharacter();
										}
										else
										{
											app.m_iColor = -1;
											app.setCheckColorChange();
										}
									}
									else if( app.m_iColor == 9 )
									{
										if( app.character4 != 0 )
										{
											app.m_iColor = 11;
											setColorCharacter();
										}
										else
										{
											app.m_iColor = -1;
											app.setCheckColorChange();
										}
									}
									else if( app.m_iColor == 11 )
									{
										if( app.character5 != 0 )
										{
											app.m_iColor = 12;
											setColorCharacter();
										}
										else
										{
											app.m_iColor = -1;
											app.setCheckColorChange();
										}
									}
									else if( app.m_iColor == 12 )
									{
										if( app.character6 != 0 )
										{
											app.m_iColor = 13;
											setColorCharacter();
										}
										else
										{
											app.m_iColor = -1;
											app.setCheckColorChange();
										}
									}
									else if( app.m_iColor == 13 )
									{
										app.m_iColor = -1;
										app.setCheckColorChange();
									}
								}
								else
								{
									if( app.character1 != 0 )
									{
										app.m_iColor = 7;
										setColorCharacter();
									}
								}
							}
							else if( CGRect.containsPoint(larr.getBoundingBox(), location))
							{
								// The left arrow moves one code back: 13→12, 12→11, 9→8, 8→7,
								// 11→9. It does not check whether that slot is filled. From 7 it
								// leaves the chain through setCheckColorChange(). From a plain
								// colour it jumps to the highest filled slot.
								if( app.m_nSound == 1 )
									SeldaFen.SOUND_CHARACTERSELECT.start();
								// left
								int nNextColor = 0;
								// Codes 7 and up, except 10, are special characters. Anything
								// else, including 10, counts as a plain colour.
								if( app.m_iColor >= 7 && app.m_iColor != 10 )
								{
									if( app.m_iColor == 13 ||
										app.m_iColor == 12 ||
										app.m_iColor == 9 ||
										app.m_iColor == 8 )
									{
										app.m_iColor--;
										nNextColor = app.m_iColor;
									}
									else if( app.m_iColor == 11 )
									{
										app.m_iColor = 9;
										nNextColor = app.m_iColor;
									}
									else if( app.m_iColor == 7 )
									{
										nNextColor = 0;
										app.m_iColor = -1;
										app.setCheckColorChange();
									}
								}
								else
								{
									if( app.character6 != 0 )
									{
										nNextColor = 13;
										app.m_iColor = 13;
									}
									else if( app.character5 != 0 )
									{
										nNextColor = 12;
										app.m_iColor = 12;
									}
									else if( app.character4 != 0 )
									{
										nNextColor = 11;
										app.m_iColor = 11;
									}
									else if( app.character3 != 0 )
									{
										nNextColor = 9;
										app.m_iColor = 9;
									}
									else if( app.character2 != 0 )
									{
										nNextColor = 8;
										app.m_iColor = 8;
									}
									else if( app.character1 != 0 )
									{
										app.m_iColor = 7;
										nNextColor = 7;
									}
								}
								
								// nNextColor stays 0 when nothing was picked, or when the 7 case
								// has already handed the redraw to setCheckColorChange(), so no
								// redraw happens here.
								if( nNextColor != 0 )
								{
									setColorCharacter();
								}
							}
						}
					}
				}
			}
		}
		
		return true;
	}

	/**
	 * One-shot scheduled callback. It unschedules itself, then clears the room list's highlighted
	 * row on the UI thread.
	 */
	public void DeSelectList( float dt )
	{
		this.unschedule( "DeSelectList" );
		
		app.runOnUiThread( new Runnable() {
			public void run() {
				app.RoomAdapter.setSelectedPosition(-1);
			}
		});
	}
	
	/**
	 * Runs every 3 seconds and moves to the next notice string, wrapping to 0. Example: with 3
	 * strings, 2 moves to 3, and 3 + 1 > 3 resets it to 0. It holds the list's lock, as
	 * showBoardText does. If the list is empty, the last string stays on screen.
	 */
	public void showBoardTextNext(float dt)
	{
		synchronized( app.arrBoardTextList )
		{
			if( app.arrBoardTextList.size() > 0 )
			{
				m_nCurBoardIdx++;
				
				if( m_nCurBoardIdx + 1 > app.arrBoardTextList.size() )
					m_nCurBoardIdx = 0;
				
				m_lbBoardText.setString(SetLabelString(app.arrBoardTextList.get(m_nCurBoardIdx)) );
			}
		}
	}
	
	/**
	 * Restarts the notice rotation at the first string. Any rotation already scheduled is stopped
	 * first, so two schedules never run side by side.
	 */
	public void showBoardText()
	{
		synchronized( app.arrBoardTextList )
		{
			if( app.arrBoardTextList.size() > 0 )
			{
				if( m_bStartBoard )
					this.unschedule( "showBoardTextNext" );
				
				m_nCurBoardIdx = 0;
				m_lbBoardText.setString(SetLabelString(app.arrBoardTextList.get(m_nCurBoardIdx)) );
				m_lbBoardText.setVisible( true );
				
				m_bStartBoard = true;
				this.schedule( "showBoardTextNext", 3 );
			}
		}
	}
	
	
	
	/**
	 * Debounced close of the quiz panel. The answer choice is kept for the next time the panel
	 * opens.
	 */
	public void quizback1CallbackBack( Object sender )
	{
		TouchRelease();
		
		if( !m_bTouch )
		{
			TouchOnMode();
			if( app.m_nSound == 1 )
				SeldaFen.SOUND_BUTTON_TOUCH.start();
			
			m_bMakingQuiz = false;
			hideMakeQuiz();
		}
	}
	
	/**
	 * Sends the quiz the player wrote, if it has at least 3 characters. Shorter text only shows an
	 * alert and leaves the panel open.
	 */
	public void quiz_create1CallbackBack( Object sender )
	{
		TouchRelease();
		
		if( !m_bTouch )
		{
			TouchOnMode();
			if( app.m_nSound == 1 )
				SeldaFen.SOUND_BUTTON_TOUCH.start();
			
			String msg = app.textViewQuiz.getText().toString();
			
			if( msg.length() < 3 )
			{
				app.runOnUiThread( new Runnable() {
					public void run() {
						new AlertDialog.Builder( app )
						.setTitle( "出题" )
						.setMessage( "请写入问题." )
						.setNeutralButton( "确认", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						})
						.show();
					}
				});
			}
			else
			{
				m_bMakingQuiz = false;
				hideMakeQuiz();
				// This runs after the removal that hideMakeQuiz posted, but the view keeps its
				// text, so reading it again here still works.
				app.runOnUiThread( new Runnable() {
					public void run() {
						// The body is fixed at 200 bytes and holds the GB2312-encoded text, padded
						// with zeros. The reserve field carries the answer plus 1.
						byte[] tempb = new byte [200];
						
						try {
							String strTemp = app.textViewQuiz.getText().toString();
							int nLen = strTemp.getBytes("GB2312").length;
							System.arraycopy(strTemp.getBytes("GB2312"), 0, tempb, 0, nLen);
						} catch(Exception e) {
							MyLog.d("MainMenu", e.toString());
						}
						
						ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, m_nUserQuizAnswer+1, ClientSocket.OFFSET_RESERVE);
						ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 200, ClientSocket.OFFSET_LENGTH);
						ClientSocket.reverseIntToByte2(Def.CMD_QUIZ_REGISTER, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);
						app.sendPacket(app.m_socket.SendHeader, 16, tempb, 200 );
					}
				});
			}
		}
	}
	
	/**
	 * Debounced close of the room panel. Nothing is sent to the server.
	 */
	public void back1CallbackBack( Object sender )
	{
		TouchRelease();
		
		if( !m_bTouch )
		{
			TouchOnMode();
			if( app.m_nSound == 1 )
				SeldaFen.SOUND_BUTTON_TOUCH.start();
			
			m_bMakingRoom = false;
			hideCreateRoom();		
		}
	}
	
	/**
	 * Creates a room if its title has at least 2 characters. Shorter titles only show an alert.
	 */
	public void create1CallbackBack( Object sender )
	{
		TouchRelease();
		
		if( !m_bTouch )
		{
			TouchOnMode();
			if( app.m_nSound == 1 )
				SeldaFen.SOUND_BUTTON_TOUCH.start();
			
			String msg = app.textViewRoomTitle.getText().toString();
			
			if( msg.length() < 2 )
			{
				app.runOnUiThread( new Runnable() {
					public void run() {
						new AlertDialog.Builder( app )
						.setTitle( "房间名称" )
						.setMessage( "请输入两个字以上." )
						.setNeutralButton( "确认", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						})
						.show();
					}
				});
			}
			else
			{
				m_bMakingRoom = false;
				hideCreateRoom();
				app.runOnUiThread( new Runnable() {
					public void run() {
						app.showNetworkDialog();
						// Body of 28 bytes: the room number at offset 0, the GB2312 title from
						// offset 4 (20 bytes up to offset 24), and the win streak at offset 24.
						byte[] tempb = new byte [28];
						ClientSocket.reverseIntToByte4(tempb, m_nCurRoomNumber, 0);
						
						try {
							String strTemp = app.textViewRoomTitle.getText().toString();
							int nLen = strTemp.getBytes("GB2312").length;
							System.arraycopy(strTemp.getBytes("GB2312"), 0, tempb, 4, nLen);
						} catch(Exception e) {
							MyLog.d("MainMenu", e.toString());
						}
						
						ClientSocket.reverseIntToByte4(tempb, app.m_iWinCount, 24);
						
						// The reserve field carries the character code. For colours 7, 8, 9, 11,
						// 12 and 13 it sends that slot's value, and otherwise m_iColor. Example:
						// m_iColor 8 with character2 = 9 sends 9. quick1CallbackBack uses the same
						// mapping.
						if( app.m_iColor == 7 )
						{
							ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, app.character1, ClientSocket.OFFSET_RESERVE);
						}
						else if( app.m_iColor == 8 )
						{
							ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, app.character2, ClientSocket.OFFSET_RESERVE);
						}
						else if( app.m_iColor == 9 )
						{
							ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, app.character3, ClientSocket.OFFSET_RESERVE);
						}
						else if( app.m_iColor == 11 )
						{
							ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, app.character4, ClientSocket.OFFSET_RESERVE);
						}
						else if( app.m_iColor == 12 )
						{
							ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, app.character5, ClientSocket.OFFSET_RESERVE);
						}
						else if( app.m_iColor == 13 )
						{
							ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, app.character6, ClientSocket.OFFSET_RESERVE);
						}
						else
						{
							ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, app.m_iColor, ClientSocket.OFFSET_RESERVE);
						}
						
						ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 28, ClientSocket.OFFSET_LENGTH);
						ClientSocket.reverseIntToByte2(Def.CMD_ROOMCREATE, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);
						app.sendPacket(app.m_socket.SendHeader, 16, tempb, 28 );
					}
				});
			}
		}
	}
	
	/**
	 * Asks to join a room quickly. The body is just the 4-byte win streak, and the reserve field
	 * carries the same character code as in room creation.
	 */
	public void quick1CallbackBack(Object sender)
	{
		TouchRelease();
		
		if( !m_bTouch )
		{
			TouchOnMode();
			if( app.m_nSound == 1 )
				SeldaFen.SOUND_BUTTON_TOUCH.start();
			// The quick button is disabled so repeated taps cannot send more join requests. This
			// method never enables it again.
			quick1item.setIsEnabled(false);
			app.runOnUiThread( new Runnable() {
				public void run() {
					app.showNetworkDialog();
					app.m_al.removeView(app.Roomlist);
					
					byte[] tempb = new byte [4];
					ClientSocket.reverseIntToByte4(tempb, app.m_iWinCount, 0);
					
					if( app.m_iColor == 7 )
					{
						ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, app.character1, ClientSocket.OFFSET_RESERVE);
					}
					else if( app.m_iColor == 8 )
					{
						ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, app.character2, ClientSocket.OFFSET_RESERVE);
					}
					else if( app.m_iColor == 9 )
					{
						ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, app.character3, ClientSocket.OFFSET_RESERVE);
					}
					else if( app.m_iColor == 11 )
					{
						ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, app.character4, ClientSocket.OFFSET_RESERVE);
					}
					else if( app.m_iColor == 12 )
					{
						ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, app.character5, ClientSocket.OFFSET_RESERVE);
					}
					else if( app.m_iColor == 13 )
					{
						ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, app.character6, ClientSocket.OFFSET_RESERVE);
					}
					else
					{
						ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, app.m_iColor, ClientSocket.OFFSET_RESERVE);
					}
					
					
					ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 4, ClientSocket.OFFSET_LENGTH);
					ClientSocket.reverseIntToByte2(Def.CMD_ROOMJOINQUICK, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);
					app.sendPacket(app.m_socket.SendHeader, 16, tempb, 4 );
				}
			});
		}
	}
	
	/**
	 * Share button of the fail screen. It calls TouchRelease but has no m_bTouch check, so every
	 * tap goes straight to app.sina_fenxiang_fail on the UI thread.
	 */
	public void sinaFailCallbackBack(Object sender){
		
		TouchRelease();
		app.runOnUiThread( new Runnable() {
			public void run() {
				app.sina_fenxiang_fail();
			}
		});	
	}
	/**
	 * Skip button of the fail screen. It tears the screen down at once instead of waiting for the
	 * spin to finish.
	 */
	public void sinaFailPassCallbackBack(Object sender){
		TouchRelease();
		finishFailScreen(1);
	}
	/**
	 * Closes the quiz panel and restores the main buttons and nickname labels. The quiz EditText
	 * is removed on the UI thread.
	 */
	public void hideMakeQuiz()
	{
		character1item.setVisible( true );
		item1item.setVisible( true );
		createroom1item.setVisible( true );
		quiz1item.setVisible( true );
		reload1item.setVisible( true );
		quick1item.setVisible( true );
		
		if( nicklabel != null )
		{
			nicklabel.setVisible( true );
			winloselabel.setVisible( true );
		}
		
		quiz_bg.setVisible( false );
		quiz_o.setVisible( false );
		quiz_x.setVisible( false );
		quizback1item.setVisible( false );
		quiz_create1.setVisible( false );
		
		quiz_disableo.setVisible( false );
		quiz_disablex.setVisible( false );
		quiz_enableo.setVisible( false );
		quiz_enablex.setVisible( false );
		
		app.runOnUiThread( new Runnable() {
			public void run() {
				app.m_al.removeView( app.textViewQuiz );
			}
		});
	}
	
	/**
	 * Opens the quiz panel with an empty text field. The markers are set from m_nUserQuizAnswer,
	 * so the last answer chosen is still selected.
	 */
	public void showMakeQuiz()
	{
		character1item.setVisible( false );
		item1item.setVisible( false );
		createroom1item.setVisible( false );
		quiz1item.setVisible( false );
		reload1item.setVisible( false );
		quick1item.setVisible( false );
		
		if( nicklabel != null )
		{
			nicklabel.setVisible( false );
			winloselabel.setVisible( false );
		}
		
		quiz_bg.setVisible( true );
		quiz_o.setVisible( true );
		quiz_x.setVisible( true );
		quizback1item.setVisible( true );
		quiz_create1.setVisible( true );
		
		if( m_nUserQuizAnswer == 0 )
		{
			quiz_disableo.setVisible( false );
			quiz_disablex.setVisible( true );
			quiz_enableo.setVisible( true );
			quiz_enablex.setVisible( false );
		}
		else
		{
			quiz_disableo.setVisible( true );
			quiz_disablex.setVisible( false );
			quiz_enableo.setVisible( false );
			quiz_enablex.setVisible( true );
		}
		app.runOnUiThread( new Runnable() {
			public void run() {
				app.textViewQuiz.setText("");
				app.m_al.addView( app.textViewQuiz );
				app.textViewQuiz.requestFocus();
			}
		});
	}
	
	/**
	 * Opens the quiz panel, closing the room panel first if it is open.
	 */
	public void quiz1CallbackBack(Object sender)
	{
		TouchRelease();
		
		if( !m_bTouch )
		{
			TouchOnMode();
			if( app.m_nSound == 1 )
				SeldaFen.SOUND_BUTTON_TOUCH.start();
			
			if( m_bMakingRoom )
			{
				m_bMakingRoom = false;
				hideCreateRoom();
			}
			
			m_bMakingQuiz = true;
			showMakeQuiz();
		}
	}
	
	/**
	 * Opens the room panel at the highest allowed room number, closing the quiz panel first if it
	 * is open.
	 */
	public void createroom1CallbackBack(Object sender)
	{
		TouchRelease();
		
		if( !m_bTouch )
		{
			TouchOnMode();
			if( app.m_nSound == 1 )
				SeldaFen.SOUND_BUTTON_TOUCH.start();
			
			if( m_bMakingQuiz )
			{
				m_bMakingQuiz = false;
				hideMakeQuiz();
			}
			
			m_nCurRoomNumber = Def.DEFAULT_CREATE_ROOM_MAX_NUMBER;
			m_bMakingRoom = true;
			showCreateRoom();
		}	
	}
	
	/**
	 * Opens the ranking panel on the overall tab and requests the ranking. It does not go through
	 * the m_bTouch debounce.
	 */
	public void reload1CallbackBack(Object sender)
	{
		app.runOnUiThread( new Runnable() {
			public void run() {
				if( app.m_nSound == 1 )
					SeldaFen.SOUND_BUTTON_TOUCH.start();
				
				app.m_al.removeView(app.friendroomlist);
				app.m_al.removeView(app.friendroomlistDown);
				app.m_al.removeView(app.Sinalist);
				rankall.setVisible(true);
				TotolCount.setVisible(true);
				TotolCount1.setVisible(true);
				TotolCount2.setVisible(false);
				TotolCount3.setVisible(false);
				countrankall.setVisible(false);
				friendranking.setVisible(false);
				sina_bg.setVisible(false);
				app.m_al.removeView(app.CountRoomlist);
				app.m_al.removeView(app.CountRoomlistDown);
				app.m_al.removeView(app.tx_count_top);
				app.m_al.removeView(app.tx_count_win);	
				app.m_al.removeView(app.NoticeTextView);
				app.m_al.removeView(app.tx_friend_top);
				app.m_al.removeView(app.tx_friend_win);
				app.m_al.removeView(app.tx_friend_name);
				try{
				if(sina_weibo_o != null || sina_weibo_x != null){
					sina_weibo_o.setVisible(false);
					sina_weibo_x.setVisible(false);
				}
				if(sina_yaoqing != null || sms_yaoqing != null){
					sina_yaoqing.setVisible(false);
					sms_yaoqing.setVisible(false);
				}
				}catch(Exception e){
					e.printStackTrace();
				}
				// The close button is shown so that the ranking panel can be dismissed through
				// ccTouchesBegan.
				main_menu_close.setVisible(true);
				ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 0, ClientSocket.OFFSET_LENGTH);
				ClientSocket.reverseIntToByte2(Def.CMD_REQ_RANKING, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);
				app.sendPacket(app.m_socket.SendHeader, 16, null, 0 );
			}
		});
		
	}
	/**
	 * SMS invite button. Any exception from app.Sms_yaoqing() is caught and printed, so the tap
	 * never crashes the layer.
	 */
	public void smsCallbackBack(Object sender)
	{
		app.runOnUiThread( new Runnable() {
			public void run() {
				if( app.m_nSound == 1 )
					SeldaFen.SOUND_BUTTON_TOUCH.start();
				
				try {
					app.Sms_yaoqing();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
	}
	/**
	 * Opens the friend-invite list. Without a Wyx login it first runs the login flow and then
	 * calls itself again, so the second run takes the logged-in branch. Each call builds a new
	 * pair of invite buttons.
	 */
	public void sinaCallbackBack(Object sender)
	{
		app.count=0;
	sina_weibo_o = CCMenuItemImage.item(
			"main_menu/s_o_yaoqing.png",
			"main_menu/s_o_yaoqing1.png",
			this,
			"sinaWeiboCallbackBackO");
	sina_weibo_x = CCMenuItemImage.item(
			"main_menu/s_x_yaoqing.png",
			"main_menu/s_x_yaoqing1.png",
			this,
			"sinaWeiboCallbackBackX");

		app.runOnUiThread( new Runnable() {
			public void run() {
				if( app.m_nSound == 1 )
					SeldaFen.SOUND_BUTTON_TOUCH.start();

				// sina_login 0 means no Wyx login yet. The web view reports success as message 1,
				// and the user's info is fetched only then.
				if(LogoActivity.sina_login == 0){
					Wyx.getInstance().openLoginWebView(new Handler() {
						@Override
						public void handleMessage(Message msg) {
							super.handleMessage(msg);
							switch (msg.what){
							case 1:
								String userId = Wyx.getInstance().getCurrentUserId();
								Wyx.getInstance().showUserInfo(userId, new WyxAsyncRunner.RequestListener() {
									@Override
									
									public void onComplete(String response) {										
										parseUserInfoJson(response);
										// If the profile has no screen name, the flow stops before
										// the login flag is set, so the next tap starts the login
										// again.
										if (screen_name == null)
											return;
										LogoActivity.util.commitInt("is_state2", 3);
										LogoActivity.sina_login =1;
										Log.d("XX", "我我2");
										// Body of 305 bytes: the session key at offset 0 (up to
										// 200 bytes), the user id at 200 (up to 50), the screen
										// name at 250 (up to 50), and sinatype as 4 bytes at 300.
										byte tempb[] = new byte [305];
										Log.d("XX", "我我3");
										String session_key = Wyx.getInstance().getSessionKey();
										try {
											int sCount = session_key.getBytes("GB2312").length;
											System.arraycopy(session_key.getBytes("GB2312"), 0,
													tempb, 0, sCount);
										} catch (UnsupportedEncodingException e1) {
											e1.printStackTrace();
										}
										String Uid = Wyx.getInstance().getCurrentUserId();
										try {
											int uCount = Uid.getBytes("GB2312").length;
											System.arraycopy(Uid.getBytes("GB2312"), 0,
													tempb, 200, uCount);
										} catch (UnsupportedEncodingException e1) {
											e1.printStackTrace();
										}
										try {
											// screen_name and sinatype are filled by parseUserInfoJson from
											// this same response, just above. That call must stay
											// ahead of this block.
											int sCounts = screen_name.getBytes("GB2312").length;
											System.arraycopy(screen_name.getBytes("GB2312"), 0,
													tempb, 250, sCounts);
										} catch (UnsupportedEncodingException e1) {
											e1.printStackTrace();
										}
										ClientSocket.reverseIntToByte4(
												tempb, sinatype, 300);
										// The header's length field gives the 305 body bytes
										// passed to sendPacket.
										ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 305, ClientSocket.OFFSET_LENGTH);						
										ClientSocket.reverseIntToByte2(Def.CMD_WB_NICENAME, app.m_socket.SendHeader,   ClientSocket.OFFSET_CMD);						
										// Sent through app.m_socket.sendPacket directly, not
										// through app.sendPacket as the other requests are.
										app.m_socket.sendPacket(app.m_socket.SendHeader,16, tempb, 305);
										Log.d("XX", "我我");								
										sinaCallbackBack(1);
									}
									});
							}
						}
					});
				}else{
				// The menus from an earlier call are removed before the new pair is added, so
				// buttons never stack up across calls.
				if (sina_wei_x != null) {
					removeChild(sina_wei_x, true);
					removeChild(sina_wei_o, true);
				}
				sina_wei_x = CCMenu.menu(sina_weibo_x);
				sina_wei_x.setPosition(CGPoint.make(650, 30));
				sina_wei_o = CCMenu.menu(sina_weibo_o);
				sina_wei_o.setPosition(CGPoint.make(500, 30));
				addChild(sina_wei_x);
				addChild(sina_wei_o);
				sina_bg.setVisible(true);
				try{
					if(sina_yaoqing != null || sms_yaoqing != null){
						sina_yaoqing.setVisible(false);
						sms_yaoqing.setVisible(false);
					}
				}catch(Exception e){
					e.printStackTrace();
				}
				// The friend list is cleared once. Then nine userFriends calls, with first
				// argument 1 to 9, each add their users through parseFriendsJson as their
				// responses arrive.
				app.arrsinalist.removeAllElements();
				for (int i = 1; i < 10; i++) {
					Wyx.getInstance().userFriends(i, 300, 1, new WyxAsyncRunner.RequestListener() {
						
						@Override
						public void onComplete(final String response) {
							// Empty responses are skipped so that parseFriendsJson is only handed text that
							// might parse.
							if(!response.equals("") && response != null){
								parseFriendsJson(response);
							}
						}
					});
				}
			}
			}
		});	
	}
	public void sinaweibo(){
		app.runOnUiThread( new Runnable() {
			public void run() {
				if( app.m_nSound == 1 )
					SeldaFen.SOUND_BUTTON_TOUCH.start();
				if(app.save.size()>0){
				// The text is GB2312-encoded and at most 200 bytes are copied, so a long friend
				// list is cut off at the 200th byte. The reserve field carries the number of
				// friends.
				byte tempb[] = new byte [200];
				int [] order = { 0, 1, 2 };

        		int i = order.length;

        		int[] shuffled = new int[i];

        		for ( int x = 0; x < shuffled.length; x++ ) {

        			int index = (int) (Math.random() * i);
        			shuffled[x] = order[index];
        			order[index] = order[i-1];
        			i--;
        		}
        		int j = 0;
        		for ( int k : shuffled ) {
        			j = k;
        		}
        		String[] bb={
        				" HI 实话告诉把。这就是一个游戏邀请，看在我这么诚恳的份上。不打算试试么", 
        				" 我最近在玩一款游戏。差点没HOLD住。就不想来挑战一下?",
        				" 真心推荐玩一款游戏，切记。一定要HOLD住噢."};
        		// This local variable hides the static infomation field. Only
        		// sinaWeiboCallbackBackO writes the static one.
        		String infomation=bb[j];
				for (int i1 = 0; i1 < app.save.size(); i1++) {
					infomation=infomation+" @"+app.save.elementAt(i1).info;
				}
				int sCount = 0;
				try {
					sCount = infomation.getBytes("GB2312").length;
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				try {
					System.arraycopy(infomation.getBytes("GB2312"), 0,tempb, 0, Math.min(sCount, 200));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, app.save.size(), ClientSocket.OFFSET_RESERVE);
				ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 200, ClientSocket.OFFSET_LENGTH);

				ClientSocket.reverseIntToByte2(Def.CMD_SINA_INVITE_USER, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);
				app.sendPacket(app.m_socket.SendHeader, 16, tempb, 200);	
				hideNotice();
				app.ToastSms("成功邀请好友！");
				app.save.removeAllElements();
				return;
			}}
		});
	}
	/**
	 * Builds the same kind of invite text, without a space before each "@", into the static
	 * infomation field. Then it posts message 17 to app.mhandler instead of sending a socket
	 * packet. app.save is cleared at the end, so the same friends are not invited twice.
	 */
	public void sinaWeiboCallbackBackO(Object sender)
	{
		app.runOnUiThread( new Runnable() {
			public void run() {
				if( app.m_nSound == 1 )
					SeldaFen.SOUND_BUTTON_TOUCH.start();
				if(app.save.size()>0){
				int [] order = { 0, 1, 2 };

        		int i = order.length;

        		int[] shuffled = new int[i];

        		for ( int x = 0; x < shuffled.length; x++ ) {

        			int index = (int) (Math.random() * i);
        			shuffled[x] = order[index];
        			order[index] = order[i-1];
        			i--;
        		}
        		int j = 0;
        		for ( int k : shuffled ) {
        			j = k;
        		}
        		String[] bb={"HI实话告诉把。这就是一个游戏邀请，看在我这么诚恳的份上。不打算试试么", 
        				"我最近在玩一款游戏。差点没HOLD住。就不想来挑战一下?",
        				"真心推荐玩一款游戏，切记。一定要HOLD住噢."};
        		infomation=bb[j];
				for (int i1 = 0; i1 < app.save.size(); i1++) {
					
					infomation=infomation+"@"+app.save.elementAt(i1).info;
					
				}
				Message msg = new Message();
				msg.what = 17;
				app.mhandler.sendMessage(msg);
				hideNotice();
				app.ToastSms("成功邀请好友！");
				app.save.removeAllElements();
				return;	
			}}
		});
	}
	/**
	 * Cancel button of the invite list. It only plays the click and closes the panel.
	 */
	public void sinaWeiboCallbackBackX(Object sender)
	{
		app.runOnUiThread( new Runnable() {
			public void run() {
				if( app.m_nSound == 1 )
					SeldaFen.SOUND_BUTTON_TOUCH.start();
				hideNotice();	
			}
		});	
	}
	/**
	 * Confirm button of character creation, which works in two steps. In the gender step it
	 * briefly sets up the colour step, then hides it and jumps to TYPE_MAIN_SELECT_COMPLETE. In
	 * the complete step it sends the registration.
	 */
	public void createChaCallbackBack( Object sender )
	{
		TouchRelease();
		
		if( !m_bTouch )
		{
			TouchOnMode();
			if( app.m_nSound == 1 )
				SeldaFen.SOUND_BUTTON_TOUCH.start();
			
			if( m_nType == Def.TYPE_MAIN_SELECT_GENDER )
			{
				leftMale.setVisible( false );
				rightFemale.setVisible( false );
				main_menu_cover01.setVisible( false );
				hand_01.setVisible( false );
				addChild( main_menu_cover02 );
				main_menu_cover02.setAnchorPoint(CGPoint.ccp(0.0f, 0.0f));
				genderlabel1.setVisible( false );
				genderlabel2.setVisible( false );
				genderlabel3.setVisible( false );
				
				colorlabel1.setColor(ccColor3B.ccc3(0, 0, 0));
				addChild( colorlabel1 );
				colorlabel1.setPosition(CGPoint.make(178, 152));
				
				colorlabel2.setColor(ccColor3B.ccc3(0, 0, 0));
				addChild( colorlabel2 );
				colorlabel2.setPosition(CGPoint.make(178, 122));
				
				colorlabel3.setColor(ccColor3B.ccc3(0, 0, 0));
				addChild( colorlabel3 );
				colorlabel3.setPosition(CGPoint.make(178, 92));
				
				addChild( hand_02 );
				// hand_02 is placed relative to red's position. It is hidden again a few lines
				// further down.
				hand_02.setPosition(CGPoint.make(red.getPosition().x + 20, red.getPosition().y - 25));
				
				setColorCharacter();
				
				m_nType = Def.TYPE_MAIN_SELECT_COMPLETE;
				hand_02.setVisible( false );
				main_menu_cover02.setVisible( false );
				colorlabel1.setVisible( false );
				colorlabel2.setVisible( false );
				colorlabel3.setVisible( false );
				// The nickname check sends a fixed 20-byte body holding the short literal below.
				// This branch sends from the cocos thread, not through runOnUiThread.
				byte[] tempb = new byte [20];
				String msg = "hei";
				
				try {
					int nLen = msg.getBytes("GB2312").length;
					System.arraycopy(msg.getBytes("GB2312"), 0, tempb, 0, nLen);
				} catch(Exception e) {
					MyLog.d("MainMenu", e.toString());
				}
				
				ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 20, ClientSocket.OFFSET_LENGTH);
				ClientSocket.reverseIntToByte2(Def.CMD_NICKNAME_CHECK, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);
				app.sendPacket(app.m_socket.SendHeader, 16, tempb, 20 );
			}
			else if( m_nType == Def.TYPE_MAIN_SELECT_COMPLETE )
			{
				// Registration body of 28 bytes: zeros at offsets 0 to 3, the gender at 4, and the
				// GB2312 nickname from 8. The room list is added back right after sending.
				app.runOnUiThread( new Runnable() {
					public void run() {
						app.showNetworkDialog();
						byte[] tempb = new byte [28];
						ClientSocket.reverseIntToByte4(tempb, app.m_iGender, 4);
						
						try {
							int nLen = app.m_strNick.getBytes("GB2312").length;
							System.arraycopy(app.m_strNick.getBytes("GB2312"), 0, tempb, 8, nLen);
						} catch(Exception e) {
							MyLog.d("MainMenu", e.toString());
						}
						
						ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 28, ClientSocket.OFFSET_LENGTH);
						ClientSocket.reverseIntToByte2(Def.CMD_REGISTER, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);
						app.sendPacket(app.m_socket.SendHeader, 16, tempb, 28 );
						app.m_al.addView( app.Roomlist );
					}
				});
			}
		}
	}
	
	/**
	 * Ends the nickname step. It removes the terms widgets, builds nicklabel from the chosen name,
	 * shows the closing texts, and sets m_nType so that the next confirm press registers the
	 * player.
	 */
	public void completeNickname(  )
	{
		removeChild( terms_disable, true );
		removeChild( terms_enable, true );
		removeChild( termslabel, true );
		bg3.setVisible( true );
		// NoticeTextView is removed from the layout before the field is cleared. Clearing it first
		// would leave the view attached.
		app.m_al.removeView(app.NoticeTextView);
		app.NoticeTextView = null;
		// The nickname is taken from the static SeldaFen.strTemp, which must be set before this is
		// called.
		app.m_strNick = SeldaFen.strTemp;
		nicklabel = CCLabel.makeLabel(SetLabelString(app.m_strNick), "GB2312", 20);
		addChild(nicklabel);
		nicklabel.setPosition(CGPoint.make(176, 246));
		
		completelabel1.setColor(ccColor3B.ccc3(0, 0, 0));
		addChild( completelabel1 );
		completelabel1.setPosition(CGPoint.make(178, 152));
		
		completelabel2.setColor(ccColor3B.ccc3(0, 0, 0));
		addChild( completelabel2 );
		completelabel2.setPosition(CGPoint.make(178, 122));
		completelabel3.setColor(ccColor3B.ccc3(0, 0, 0));
		addChild( completelabel3 );
		completelabel3.setPosition(CGPoint.make(178, 92));
		
		m_nType = Def.TYPE_MAIN_SELECT_COMPLETE;
	}
	
	/**
	 * Opens the shop in character mode as a pushed scene, so this layer stays underneath it. The
	 * orientation and screen size are switched to 480x800 portrait before the shop is built.
	 */
	public void character1CallbackBack(Object sender)
	{
		TouchRelease();
		
		if( !m_bTouch )
		{
			TouchOnMode();
			if( app.m_nSound == 1 )
				SeldaFen.SOUND_BUTTON_TOUCH.start();
			
			app.setRequestedOrientation(
					ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			CCDirector.sharedDirector().setScreenSize(480.f, 800.f );
			
			Shop s = new Shop( app );
			s.setMainApp( app );
			CCScene scene = CCScene.node();
			scene.addChild( s, 0 );
			s.setShopMode( Def.SHOP_MODE_CHARACTER );
			CCDirector.sharedDirector().pushScene( scene );
			
			// Open panels are closed and app.m_nType is set to the shop type on the UI thread,
			// after the shop scene has already been pushed.
			app.runOnUiThread( new Runnable() {
				public void run() {
					app.m_nType = Def.TYPE_SHOP;
					
					if( m_bMakingQuiz )
					{
						m_bMakingQuiz = false;
						hideMakeQuiz();
					}
					
					if( m_bMakingRoom )
					{
						m_bMakingRoom = false;
						hideCreateRoom();
					}
					
					if( bShowNotice )
					{
						hideNotice();
					}
					
					app.m_al.removeView( app.Roomlist );
				}
			});
		}
	}
	
	/**
	 * Shows the Wyx and SMS invite buttons. They are built and added only on the first call, which
	 * yaoqingAdded guards. showNotice2 then clears the rest of the right-hand panel.
	 */
	public void item1CallbackBack(Object sender)
	{
		 	yaoqing=1;
		 	if(yaoqingAdded == 0){
		 		sina_yaoqing = CCMenuItemImage.item(
						"main_menu/sina_yaoqing.png",
						"main_menu/sina_yaoqing.png",
						this,
						"sinaCallbackBack");
		 		CCMenu sina_menu= CCMenu.menu(sina_yaoqing);
		 		sina_menu.setPosition(CGPoint.make(570, 300));
		 		sms_yaoqing = CCMenuItemImage.item(
						"main_menu/sms_yaoqing.png",
						"main_menu/sms_yaoqing.png",
						this,
						"smsCallbackBack");
		 		CCMenu sms_menu= CCMenu.menu(sms_yaoqing);
		 		sms_menu.setPosition(CGPoint.make(570, 110));
		 		this.addChild(sina_menu);
		 		this.addChild(sms_menu);
		 		yaoqingAdded++;
		 	}
		 	sina_yaoqing.setVisible(true);
		 	sms_yaoqing.setVisible(true);
	 	// A fresh invite panel starts with the Wyx invite buttons hidden.
	 	if(sina_weibo_o != null || sina_weibo_x != null){
	 	sina_weibo_o.setVisible(false);
	 	sina_weibo_x.setVisible(false);
	 	}
	 	// TouchRelease is called, but m_bTouch is not checked, so this button is never blocked by
	 	// the debounce.
	 	TouchRelease();
		showNotice2();
	}
	
	/**
	 * The six main buttons are assigned in the constructor. The show and hide methods switch them
	 * on and off as a group.
	 */
	public CCMenuItemImage createroom1item;
	public CCMenuItemImage quick1item;
	public CCMenuItemImage character1item;
	public CCMenuItemImage item1item;
	public CCMenuItemImage reload1item;
	public CCMenuItemImage quiz1item;
	
	/**
	 * Debounce state: the time of the last accepted touch, the lock length, and whether a touch is
	 * still locking input.
	 */
	public long m_lStartTime;
	public long m_lDelayTime;
	public boolean m_bTouch;
	public boolean m_bFail;
	public int m_nType;
	
	/**
	 * Unlocks input only when more than m_lDelayTime milliseconds have passed since m_lStartTime.
	 * The timestamp is then moved to now. While the lock is active, calls leave everything as it
	 * is.
	 */
	void TouchRelease()
	{
		if( m_bTouch )
		{
			if( (System.currentTimeMillis() - m_lStartTime) > m_lDelayTime )
			{
				m_bTouch = false;
				m_lStartTime = System.currentTimeMillis();
			}
		}
	}
	
	/**
	 * Same unlock check, but with a delay passed in by the caller instead of m_lDelayTime.
	 */
	void TouchRelease(long delaytime )
	{
		if( m_bTouch )
		{
			if( (System.currentTimeMillis() - m_lStartTime) > delaytime )
			{
				m_bTouch = false;
				m_lStartTime = System.currentTimeMillis();
			}
		}
	}
	
	/**
	 * Locks input from this moment. Callers run it right after TouchRelease finds no lock.
	 */
	void TouchOnMode()
	{
		m_bTouch = true;
		m_lStartTime = System.currentTimeMillis();
	}
	
	void hideMenuSprite()
	{
		main_menu_help.setVisible( false );
		main_menu_notice.setVisible( false );
	}
	
	/**
	 * Shows the help and notice icons and brings the sound and music icons back in line with the
	 * settings. It also starts or pauses the background music, so calling it can change what is
	 * playing.
	 */
	void showMenuSprite()
	{
		main_menu_help.setVisible( true );
		main_menu_notice.setVisible( true );
		
		if( app.m_nSound == 1 )
		{
			sound_o.setVisible(true);
			sound_x.setVisible(false);
		}
		else
		{
			sound_o.setVisible(false);
			sound_x.setVisible(true);
		}
		
		if( app.m_nMusic == 1 )
		{
			music_o.setVisible(true);
			music_x.setVisible(false);
			SeldaFen.SOUND_BGM.start();
		}
		else
		{
			music_o.setVisible(false);
			music_x.setVisible(true);
			SeldaFen.SOUND_BGM.pause();
		}
	}
	
	/**
	 * Puts one space in front of every label string.
	 */
	String SetLabelString(String s) {
		return " "+s;
	}
	
	/**
	 * Shows a dialog with a link to more games. For mode 1 the link gets id and phone query
	 * parameters added, for mode 2 it is used as it is, and any other value shows nothing. The
	 * dialog is built directly, so the caller must already be on the UI thread.
	 */
	public void moreGameIntro()
	{
		if( app.moreGameNumber == 1 )
		{
			// replaceAll writes the result back into the static text. After the first call there
			// is no "def" left, so later calls change nothing.
			Def.MORE_GAMES_TEXT = Def.MORE_GAMES_TEXT.replaceAll("def", "\n");
			
            new AlertDialog.Builder( app )
            .setTitle(Def.MORE_GAMES_TITLE)
            .setMessage(Def.MORE_GAMES_TEXT)
            .setPositiveButton("确认", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {
                	
                	Uri uri = Uri.parse(Def.MORE_GAMES_URL + "?id=" + Def.GAME_NUMBER + "&phone=" + app.phoneNum);
        			Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        			app.startActivity(intent);

                }
            }).setNegativeButton("关闭", null)
            .setIcon(R.drawable.alerticon)
            .show();
		}
		else if( app.moreGameNumber == 2 )
		{
			Def.MORE_GAMES_TEXT = Def.MORE_GAMES_TEXT.replaceAll("def", "\n");
			
            new AlertDialog.Builder( app )
            .setTitle(Def.MORE_GAMES_TITLE)
            .setMessage(Def.MORE_GAMES_TEXT)
            .setPositiveButton("确认", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {
                	
                	Uri uri = Uri.parse(Def.MORE_GAMES_URL);
        			Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        			app.startActivity(intent);

                }
            }).setNegativeButton("关闭", null)
            .setIcon(R.drawable.alerticon)
            .show();
		}
	}
		/**
		 * Asks the app for a fresh room list. Any exception is caught and printed.
		 */
		public void refersh()
		{
			try
			{
			app.reqRoomList();
			}
			catch (Exception e)
		      {
		        e.printStackTrace();
		      }
		}
		
		/**
		 * Adds one Friendlist entry for each user in the "users" array, with a placeholder icon.
		 * It then puts Sinalist in place of the other lists and refreshes its adapter. It is
		 * called once for each page that comes back, so the list grows across calls. Sinalist is
		 * removed before it is added so it is never attached twice. If any element fails to parse,
		 * the entries already added stay, and the view is not refreshed.
		 */
		public void parseFriendsJson(String str){
			try {
				
				
				JSONObject jss=new JSONObject(str);
				JSONArray jsonArray=jss.getJSONArray("users");
				Log.d("1", jsonArray.length()+"");
				
				for(int i=0;i<jsonArray.length();i++){
					JSONObject js=(JSONObject)jsonArray.opt(i);
					String name=js.getString("screen_name");
					Log.d("4", i+"=="+name);
					app.arrsinalist.add(new Friendlist(name,"ui_no.png",0,-1));
					
				}
				app.runOnUiThread( new Runnable() {
					public void run() {
						app.m_al.removeView( app.tx_name);
						app.m_al.removeView( app.tx_fail);
						app.m_al.removeView(app.tx_top);
						app.m_al.removeView(app.tx_win);
						app.m_al.removeView(app.rankroomlist);
						app.m_al.removeView(app.rankroomDown);
						app.m_al.removeView(app.CountRoomlist);
						app.m_al.removeView(app.CountRoomlistDown);
						app.m_al.removeView(app.Sinalist);
						app.m_al.removeView(app.friendroomlist);
						app.m_al.removeView(app.friendroomlistDown);
						app.m_al.addView( app.Sinalist );
						app.sinaAdapter.notifyDataSetChanged();
					}
				});
				} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		/**
		 * Clears app.arrsinalist once "ids" parses as an array. If parsing fails, the list is left
		 * untouched.
		 */
		public void parseFriendIdsJson(String str){
			try {				
				JSONObject jss=new JSONObject(str);
				JSONArray jsonArray=jss.getJSONArray("ids");
				Log.d("1", jsonArray.length()+"");
				app.arrsinalist.removeAllElements();
				for(int i=0;i<jsonArray.length();i++){
				}
				} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		/**
		 * Reads screen_name and verified_type into the fields that sinaCallbackBack uses. If
		 * "screen_name" is missing, both fields keep their earlier values. If only "verified_type"
		 * is missing, screen_name is updated and sinatype keeps its old value.
		 */
		public void parseUserInfoJson(String str){
			try {				
				JSONObject jss=new JSONObject(str);
				screen_name = (String) jss.get("screen_name");
				sinatype = jss.getInt("verified_type");
				if(screen_name != null && !screen_name.equals("")){
					
				}	
			}catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
}
