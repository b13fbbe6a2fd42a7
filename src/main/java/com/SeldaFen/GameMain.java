/*
 * Drives one client's side of a quiz round on cocos2d scheduling. Its steps are callbacks
 * scheduled by method name, and the one-shot steps cancel themselves before they schedule the
 * next. The item phase runs startItemUseTimer, startItemUseTimer2 and startItemFinishTimer.
 * showQuest restarts the clock and startSelAnsTimer reports the pick. The smash then runs
 * startSelFinish, startSelMoveFinish, smashFly, LastSceneSmash and ClearSceneSmash. Touches and
 * buttons go out as 16-byte headers through app.sendPacket. Pose changes share m_repeat, m_nMyAns,
 * m_iAttack and sidelocation_, which each UserInfo mirrors, and every per-seat array is indexed by
 * enter number minus one.
 */
package com.SeldaFen;

import android.view.MotionEvent;

import java.util.Vector;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRepeat;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Cocos2d layer for the quiz game screen: the question panel, item overlays and the players' flies.
 * Every sprite and label below is built by a field initializer, so all of their textures load when
 * the layer is constructed, and every field already exists when the constructor body positions and
 * attaches it.
 *
 * It flies each character to the chosen answer spot with its two-frame wing animation, swaps that
 * loop for the attack and leg poses (art chosen from the player's color, gender and character
 * settings held on app), takes touches for item use and answer selection, plays the "attacked"
 * animation, and drives the end-of-selection sequence: the electric death for every player, local
 * or remote, whose answer is still GAME_SELECT_NONE once the OX move finishes. app, m_sFly and the
 * two center arrays must be set before either select method runs, since neither checks them for
 * null.
 *
 * It also builds the victory screen: it bumps and saves the win streak, shows the streak number
 * and the animated character, and may queue a share message on the UI thread.
 */
public class GameMain extends CCLayer
{
	/**
	 * Static copy of app.m_iWinCount that showVictoryScreen takes just before its switch. Because
	 * it is static, every GameMain instance shares the same value.
	 */
	public static int index = 0;
	/**
	 * Static share marker set by showVictoryScreen. It holds the matched streak of 1, 3, 5, 10, 15
	 * or 20, or 10 when the colour-change message is queued.
	 */
	public static int _index = 0;
	/**
	 * Static companion of _index, written in the same places: 2 for a streak message and 5 for the
	 * colour-change message.
	 */
	public static int _type = 0;
	public static int color_dex=0;
	public static String  btitle;
	/**
	 * Word that the share messages splice in, chosen from app.m_iGender in showVictoryScreen. The
	 * UI-thread runnables read this field when they run, not when they are created, so a later
	 * victory can change it first.
	 */
	String	s_sex = "";
	public int m_RoomKey;
	/**
	 * Other players in the room. Each entry has its own fly sprite, running loop, answer, seat
	 * number, colour and gender. The round methods walk this vector by index and take no lock, so
	 * it must not change while one of them runs.
	 */
	public Vector<UserInfo> arrUserList	 = new Vector<UserInfo>();
	/**
	 * Local player's seat, counted from 1. Every per-seat array and position table is read at
	 * m_nEnterNum - 1, so seat 1 uses slot 0 and seat 11 uses slot 10.
	 */
	public int m_nEnterNum = 1;	
	public int m_iLimitUserCount;
	public String m_strTitle;
	/**
	 * Id of the room leader. addUserFly and removeUserFly compare it with app.m_iMyID to decide
	 * whether the start button shows.
	 */
	public int  m_iHead= 0;

	
	/**
	 * Phase flag that ccTouchesBegan branches on. GAME_MAIN_START allows item use and
	 * GAME_MAIN_CHOICE allows side picks. The countdown callbacks set GAME_MAIN_NONE or
	 * GAME_MAIN_FINISH when the clock reaches zero, and that closes both kinds of touch.
	 */
	public	int m_nGameStatus	= Def.GAME_MAIN_READY;
	
	
	/**
	 * Side where the local fly sits. ccTouchesBegan drops a tap on the side already chosen.
	 * selectMyAns flies left only for GAME_SELECT_LEFT and treats every other value as right.
	 */
	public int sidelocation_ = 0;

	/**
	 * Local player's fly, null until addMyFly runs. Only hideDieSelf and modifyMyFly check it for
	 * null, so addMyFly must run before any touch or round callback uses it.
	 */
	public CCSprite m_sFly = null;
	/**
	 * The forever-repeating wing or idle loop now running on m_sFly. A pose change stops the
	 * action held here before it starts the next one. A loop started without being stored here
	 * would keep running beside the new pose.
	 */
	public CCRepeatForever m_repeat = null;
	
	/**
	 * Stage number that showStageNumber draws as two digits. startGameAction treats 1 as the first
	 * stage of a match.
	 */
	public int m_iStage	= 1;
	/**
	 * Correct side for the question being judged. 0 sends surviving flies to the left slots and
	 * shows the X mark with the right-hand swing effects. Any other value uses the right slots and
	 * the O mark with the left-hand effects.
	 */
	public int m_nAnswer = 0;
	/**
	 * Twenty countdown digit sprites: ten stacked at (706, 424) for the tens column and ten at
	 * (728, 424) for the units. showTimerNumber chooses a digit by visibility, so no texture is
	 * reloaded while the clock runs.
	 */
	CCSprite timer_small_number_0_left = CCSprite.sprite("game/timer_small_number_0.png");
	CCSprite timer_small_number_1_left = CCSprite.sprite("game/timer_small_number_1.png");
	CCSprite timer_small_number_2_left = CCSprite.sprite("game/timer_small_number_2.png");
	CCSprite timer_small_number_3_left = CCSprite.sprite("game/timer_small_number_3.png");
	CCSprite timer_small_number_4_left = CCSprite.sprite("game/timer_small_number_4.png");
	CCSprite timer_small_number_5_left = CCSprite.sprite("game/timer_small_number_5.png");
	CCSprite timer_small_number_6_left = CCSprite.sprite("game/timer_small_number_6.png");
	CCSprite timer_small_number_7_left = CCSprite.sprite("game/timer_small_number_7.png");
	CCSprite timer_small_number_8_left = CCSprite.sprite("game/timer_small_number_8.png");
	CCSprite timer_small_number_9_left = CCSprite.sprite("game/timer_small_number_9.png");
	
	/**
	 * Units column of the countdown, one sprite per digit, all at the same spot. Only one of them
	 * is visible after showTimerNumber.
	 */
	CCSprite timer_small_number_0_right = CCSprite.sprite("game/timer_small_number_0.png");
	CCSprite timer_small_number_1_right = CCSprite.sprite("game/timer_small_number_1.png");
	CCSprite timer_small_number_2_right = CCSprite.sprite("game/timer_small_number_2.png");
	CCSprite timer_small_number_3_right = CCSprite.sprite("game/timer_small_number_3.png");
	CCSprite timer_small_number_4_right = CCSprite.sprite("game/timer_small_number_4.png");
	CCSprite timer_small_number_5_right = CCSprite.sprite("game/timer_small_number_5.png");
	CCSprite timer_small_number_6_right = CCSprite.sprite("game/timer_small_number_6.png");
	CCSprite timer_small_number_7_right = CCSprite.sprite("game/timer_small_number_7.png");
	CCSprite timer_small_number_8_right = CCSprite.sprite("game/timer_small_number_8.png");
	CCSprite timer_small_number_9_right = CCSprite.sprite("game/timer_small_number_9.png");
	
	/**
	 * Stage number digits, built like the timer digits: the tens column is stacked at (745, 362)
	 * and the units column at (766, 362).
	 */
	CCSprite stage_number_0_left = CCSprite.sprite("game/stage_number_0.png");
	CCSprite stage_number_1_left = CCSprite.sprite("game/stage_number_1.png");
	CCSprite stage_number_2_left = CCSprite.sprite("game/stage_number_2.png");
	CCSprite stage_number_3_left = CCSprite.sprite("game/stage_number_3.png");
	CCSprite stage_number_4_left = CCSprite.sprite("game/stage_number_4.png");
	CCSprite stage_number_5_left = CCSprite.sprite("game/stage_number_5.png");
	CCSprite stage_number_6_left = CCSprite.sprite("game/stage_number_6.png");
	CCSprite stage_number_7_left = CCSprite.sprite("game/stage_number_7.png");
	CCSprite stage_number_8_left = CCSprite.sprite("game/stage_number_8.png");
	CCSprite stage_number_9_left = CCSprite.sprite("game/stage_number_9.png");
	
	CCSprite stage_number_0_right = CCSprite.sprite("game/stage_number_0.png");
	CCSprite stage_number_1_right = CCSprite.sprite("game/stage_number_1.png");
	CCSprite stage_number_2_right = CCSprite.sprite("game/stage_number_2.png");
	CCSprite stage_number_3_right = CCSprite.sprite("game/stage_number_3.png");
	CCSprite stage_number_4_right = CCSprite.sprite("game/stage_number_4.png");
	CCSprite stage_number_5_right = CCSprite.sprite("game/stage_number_5.png");
	CCSprite stage_number_6_right = CCSprite.sprite("game/stage_number_6.png");
	CCSprite stage_number_7_right = CCSprite.sprite("game/stage_number_7.png");
	CCSprite stage_number_8_right = CCSprite.sprite("game/stage_number_8.png");
	CCSprite stage_number_9_right = CCSprite.sprite("game/stage_number_9.png");
	
	/**
	 * Question panel background. showQuest shows it, and startSelFinish hides it along with the
	 * four text lines.
	 */
	CCSprite question_bg = CCSprite.sprite("game/question_bg.png");
	/**
	 * Four question lines placed 28 px apart, from y 465 down to y 381. The "temp" text only gives
	 * each label a first string; showQuest overwrites the lines it uses.
	 */
	public CCLabel lbQuest = CCLabel.makeLabel(SetLabelString("temp"), "DroidSans", 21.5f);
	public CCLabel lbQuest2= CCLabel.makeLabel(SetLabelString("temp"), "DroidSans", 21.5f);
	public CCLabel lbQuest3= CCLabel.makeLabel(SetLabelString("temp"), "DroidSans", 21.5f);
	public CCLabel lbQuest4= CCLabel.makeLabel(SetLabelString("temp"), "DroidSans", 21.5f);
	
	
	
	/**
	 * Side-pick touch zones, given as x, y, width and height. The left zone covers x 0 to 380 and
	 * the right zone x 420 to 800, both from y 64 to 480. A tap in the 40 px centre strip, or
	 * below y 64, picks neither side.
	 */
	CGRect	leftSelArea		= CGRect.make(0.0f, 64.0f, 380.0f, 416.0f); 
	CGRect	rightSelArea	= CGRect.make(420.0f, 64.0f, 380.0f, 416.0f);
	
	/**
	 * Electric swatter that sweeps the screen after a question closes. It waits off screen at x
	 * 950 until startSelFinish sends it to x -150.
	 */
	CCSprite electricity_fly_swatter = CCSprite.sprite("game/electricity_fly-swatter.png");
	/**
	 * One spark sprite per seat. It is shown 86 px above a fly dying for giving no answer, and
	 * smashFly hides it again.
	 */
	CCSprite[] electricity_effect = new CCSprite[12];
	/**
	 * Swing streaks for the smash. The first three sit on the right half of the screen, and the
	 * copies ending in l sit at mirrored x on the left half.
	 */
	CCSprite swing_effect_01 = CCSprite.sprite("game/swing_effect_01.png");
	CCSprite swing_effect_02 = CCSprite.sprite("game/swing_effect_02.png");
	CCSprite swing_effect_03 = CCSprite.sprite("game/swing_effect_03.png");
	CCSprite swing_effect_01l = CCSprite.sprite("game/swing_effect_01.png");
	CCSprite swing_effect_02l = CCSprite.sprite("game/swing_effect_02.png");
	CCSprite swing_effect_03l = CCSprite.sprite("game/swing_effect_03.png");
	

	/**
	 * Screen spots for the twelve item-count digits: three per item (hundreds, tens, units), 16 px
	 * apart. For item_sight at x 520 the slots are 14 + 520 - 22 = 512, then 528 and 544.
	 */
	public float[] m_nMyItemCountPosX	= new float[12];
	public float[] m_nMyItemCountPosY	= new float[12];
	/**
	 * One name-and-record label per seat, listed down the player board.
	 */
	public CCLabel[] lbUserInfo		= new CCLabel[12];
	
	/**
	 * Player board behind the seat labels, at the top-left of the screen.
	 */
	CCSprite game_list_popup = CCSprite.sprite("game/game_list_popup.png");
	
	
	/**
	 * Overlay shown to a player hit by the time item. showQuest attaches these sprites and
	 * startSelFinish removes them. showDJTime only ever turns on digits 0 to 3.
	 */
	CCSprite item_time_bg	= CCSprite.sprite("game/item_time_bg.png");
	CCSprite item_time_0	= CCSprite.sprite("game/item_time_0.png");
	CCSprite item_time_1	= CCSprite.sprite("game/item_time_1.png");
	CCSprite item_time_2	= CCSprite.sprite("game/item_time_2.png");
	CCSprite item_time_3	= CCSprite.sprite("game/item_time_3.png");
	CCSprite item_time_4	= CCSprite.sprite("game/item_time_4.png");
	CCSprite item_time_5	= CCSprite.sprite("game/item_time_5.png");
	CCSprite item_time_6	= CCSprite.sprite("game/item_time_6.png");
	CCSprite item_time_7	= CCSprite.sprite("game/item_time_7.png");
	CCSprite item_time_8	= CCSprite.sprite("game/item_time_8.png");
	CCSprite item_time_9	= CCSprite.sprite("game/item_time_9.png");
	
	
	
	/**
	 * Sight-item overlay. showQuest attaches it and hides the other flies; startSelFinish detaches
	 * it and shows them again.
	 */
	CCSprite item_sight_bg = CCSprite.sprite("game/item_sight.png");
	/**
	 * Spray-item pieces. bg5 and bg6 slide across in three steps while the others are added one
	 * pair per step, as removeSprayTimeTimer1 to 3 lay out.
	 */
	CCSprite item_spray_bg1 = CCSprite.sprite("game/item_spray3.png");
	CCSprite item_spray_bg2 = CCSprite.sprite("game/item_spray4.png");
	CCSprite item_spray_bg3 = CCSprite.sprite("game/item_spray5.png");
	CCSprite item_spray_bg4 = CCSprite.sprite("game/item_spray4.png");
	CCSprite item_spray_bg5 = CCSprite.sprite("game/item_spray2.png");
	CCSprite item_spray_bg6 = CCSprite.sprite("game/item_spray1.png");
	CCSprite item_spray_bg7 = CCSprite.sprite("game/item_spray5.png");
	CCSprite item_spray_bg8 = CCSprite.sprite("game/item_spray4.png");
	CCSprite item_spray_bg9 = CCSprite.sprite("game/item_spray3.png");
	/**
	 * Item-phase panel. startMoveFinished shows it and startItemUseTimer2 hides it.
	 */
	CCSprite item_popup		= CCSprite.sprite("game/item_popup.png");
	/**
	 * Waiting panel. It stays visible from construction until startGameAction starts stage 1.
	 */
	CCSprite wait_popup	= CCSprite.sprite("game/wait_popup.png");
	/**
	 * Blinking highlight that moves under whichever item icon was tapped last.
	 */
	CCSprite itemselbg_01	= CCSprite.sprite("game/itemselbg_01.png");
	/**
	 * My-seat marker. addMyFly makes it a child of m_sFly, and a node can have only one parent, so
	 * it must be detached before m_sFly is rebuilt.
	 */
	CCSprite myposbg_01		= CCSprite.sprite("game/myposbg_01.png"); 
	/**
	 * Per-seat win badge and its tens and units digit sprites. All of them are children of that
	 * seat's fly sprite, and a null entry means nothing is attached in that slot.
	 */
	CCSprite [] win_bg_mine			= new CCSprite[12];
	CCSprite [] win_bg_num1			= new CCSprite[12];
	CCSprite [] win_bg_num2			= new CCSprite[12];
	
	
	/**
	 * Two clock images at the same spot. The countdown callbacks flip both each second, so one
	 * shows while the other hides.
	 */
	CCSprite timer_small = CCSprite.sprite("game/timer_small.png");
	CCSprite timer_small2 = CCSprite.sprite("game/timer_small2.png");
	/**
	 * Notice board with scrolling text, hidden until showBoard.
	 */
	CCSprite main_menu_board = CCSprite.sprite("main_menu/main_menu_board.png");
	CCSprite board_text = CCSprite.sprite("main_menu/board_text.png");
	/**
	 * Notice text label, drawn in yellow over the board. showBoardText and showBoardTextNext
	 * replace its text.
	 */
	CCLabel m_lbBoardText = CCLabel.makeLabel(SetLabelString("感谢使用."), "DroidSans", 20);
	
	/**
	 * Index into app.arrBoardTextList of the notice now on screen.
	 */
	public int    m_nCurBoardIdx = 0;
	/**
	 * True while showBoardTextNext is scheduled, so that a restart or hideBoard knows there is a
	 * schedule to cancel.
	 */
	public boolean m_bStartBoard = false;
	
	/**
	 * Victory screen sprites. They are built once here and attached and detached on every win.
	 */
	CCSprite congratulation_bg		= CCSprite.sprite("result/congratulation_bg.png");
	CCSprite congratulation_bg2		= CCSprite.sprite("result/congratulation_bg2.png");
	CCSprite congratulation_shadow	= CCSprite.sprite("result/congratulation_shadow.png");
	CCSprite congratulation_text		= CCSprite.sprite("result/congratulation_text.png");
	CCSprite congratulationtext		= CCSprite.sprite("result/congratulationtext.png");
	CCSprite star_01					= CCSprite.sprite("result/star_01.png");
	CCSprite star_02					= CCSprite.sprite("result/star_01.png");
	CCSprite star_03					= CCSprite.sprite("result/star_02.png");
	CCSprite star_04					= CCSprite.sprite("result/star_03.png");
	CCSprite star_05					= CCSprite.sprite("result/star_04.png");
	CCSprite star_06					= CCSprite.sprite("result/star_05.png");
	/**
	 * Per-win sprites for the streak digits and the animated character. showVictoryScreen creates
	 * each one, and finishVitoryScreen releases it and sets it back to null.
	 */
	CCSprite congratulation_count1	= null;
	CCSprite congratulation_count2	= null;
	CCSprite congratulation_fly1		= null;
	int flag_3=0;
	
	/**
	 * Current item-count digit sprites. Each redrawItemCount call replaces all of them.
	 */
	CCSprite [] itemcount					= new CCSprite[12];
	/**
	 * Swatter resting down on the centre table and swatter raised for the smash. smashFly swaps
	 * them, and ClearSceneSmash brings the down one back.
	 */
	CCSprite fly_swatter_down				= CCSprite.sprite("game/fly-swatter_down.png");
	CCSprite fly_swatter_up					= CCSprite.sprite("game/fly-swatter_up.png");
	
	/**
	 * Result marks placed over the wrong side: X at x 594 on the right and O at x 206 on the left.
	 */
	CCSprite fly_swatter_x					= CCSprite.sprite("game/fly-swatter_X.png");
	CCSprite fly_swatter_o					= CCSprite.sprite("game/fly-swatter_O.png");
	
	/**
	 * Exit and start buttons. cocos2d calls them back by method name, so renaming
	 * leaveCallbackBack or startCallbackBack breaks them without a compile error.
	 */
	CCMenuItemImage	leaveitem		= CCMenuItemImage.item("game/exit_button.png", "game/exit_button.png", this, "leaveCallbackBack");
	CCMenuItemImage	startitem		= CCMenuItemImage.item("game/game_start_button.png", "game/game_start_button.png", this, "startCallbackBack");
	
	/**
	 * Local player's answer for the round. It is GAME_SELECT_NONE after startMoveFinished, a side
	 * after a pick, or GAME_SELECT_BOTH after a leg item. The smash chain compares it with
	 * m_nAnswer.
	 */
	public int m_nMyAns = Def.GAME_SELECT_NONE;
	
	/**
	 * Large start caption; startMoveFinished hides it.
	 */
	CCLabel	lbStart	= CCLabel.makeLabel(SetLabelString("Start Game!"), "DroidSans", 80.0f);
	
	/**
	 * Set by tapping the item bar: 1 sight, 2 time, 3 spray or 4 leg. It keeps its value between
	 * touches, so a later tap on a fly uses the item picked last.
	 */
	public int				m_nSelectItemIdx	= 0;				// 선택한 아이템 idx
	/**
	 * Which item hit this player this round: 0 none, 1 sight, 2 time, 3 spray, as showQuest and
	 * startSelFinish read it. Any value above 0 makes the landing callbacks pick the hurt poses.
	 */
	public int				m_iAttack			= 0;				// 공격자 idx
	
	/**
	 * Main activity that holds settings, counters, sounds and the socket. The constructor and
	 * setMainApp set it.
	 */
	public	SeldaFen					app;
	
	/**
	 * Item bar icons, 80 px apart at x 520, 600, 680 and 760. ccTouchesBegan hit-tests their
	 * bounding boxes.
	 */
	CCSprite item_sight = CCSprite.sprite("itemshop/item_sight.png");
	CCSprite item_time = CCSprite.sprite("itemshop/item_time.png");
	CCSprite item_spray = CCSprite.sprite("itemshop/item_spray.png");
	CCSprite item_leg = CCSprite.sprite("itemshop/item_leg.png");
	/**
	 * Count of leg items used. It is compared with app.LEG_LIMIT_COUNT before a leg packet goes
	 * out, and reset to 0 when stage 1 starts.
	 */
	public	int m_nLegUseCount = 0;
	public  long	 m_lStartTime;			// 타이머 시작
	/**
	 * Shortest gap in milliseconds between two accepted touches, taken from Def.TOUCH_DELAY_TIME.
	 */
	public long m_lDelayTime;
	/**
	 * True while the touch gate is closed. TouchOnMode closes it, and TouchRelease reopens it once
	 * m_lDelayTime has passed.
	 */
	public boolean m_bTouch;
	/**
	 * Left and right landing spots per seat, filled for seats 1 to 11 by the constructor. Each
	 * right spot is its left spot plus 440 in x.
	 */
	public  int [] arrLeftPosX;
	public  int [] arrLeftPosY;
	public  int [] arrRightPosX;
	public  int [] arrRightPosY;
	/**
	 * Three centre spots used by the leg item, indexed by seat minus one, so only seats 1 to 3
	 * have one.
	 */
	public  int [] arrCenterPosX;
	public  int [] arrCenterPosY;
	
	/**
	 * Share button on the victory screen. It is built in the constructor, but only
	 * showVictoryScreen attaches it, at z 18.
	 */
	public CCMenuItemImage sina_win;
	public CCMenu sinaItem;
	
	/**
	 * Skip button on the victory screen; it closes the screen through sinaWinPassCallbackBack.
	 */
	public CCMenuItemImage sina_win_tiaoguo;
	public CCMenu sinaPassItem;

	
	/**
	 * Builds the whole scene once: background, item bar, seat labels, question panel, timer and
	 * stage digits, swatter sprites and the seat tables. It positions the victory sprites but does
	 * not attach them. It registers itself as app.m_GameMain. The local fly is not created here;
	 * addMyFly does that later, after the seat number is known.
	 */
	public GameMain(SeldaFen main) {
		
		/*初始化*/
		isTouchEnabled_ = true;			/*允许触摸*/
		// Every later step reads app, so it must be set before the redrawItemCount and
		// showTimerNumber calls below. A null main fails on the next line.
		app = main;
		app.m_GameMain = this;			/*关联*/
		
		// Starts the touch gate open: m_bTouch false means the first touch is accepted.
		// m_lStartTime marks when the gate last closed.
		m_lStartTime = System.currentTimeMillis();
		m_lDelayTime = Def.TOUCH_DELAY_TIME;				/*触摸延迟*/
		m_bTouch = false;
		
		// The window size is used only to place the item bar at height - 429. The background and
		// other panels use fixed coordinates that assume an 800 px wide layout.
		CGSize s = CCDirector.sharedDirector().winSize();

		/***************界面背景*************/
		/*背景*/
		CCSprite bg1 = CCSprite.sprite("game/game_bg.png");
		addChild(bg1);
		// Anchored at its bottom-left corner so the background fills the layer from the origin,
		// unlike the centre-anchored sprites below.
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
		// The three board pieces are attached now but stay hidden until showBoard, so showing them
		// later costs nothing but a visibility change.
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
		// The time-item pieces are positioned here but not attached. showQuest adds them only when
		// m_iAttack is 2, and startSelFinish removes them again.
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
		// The highlight starts under the sight icon and hidden. The first item tap moves it 12 px
		// above the tapped icon's centre and shows it.
		itemselbg_01.setPosition(CGPoint.make(520, s.height - 429));
		itemselbg_01.setVisible(false);
		// addFrame loads each image when called. A failure is caught and printed, and the
		// highlight then stays a static picture.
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
		// Item icons at fixed x with shared y = height - 429; ccTouchesBegan uses their boxes to
		// pick m_nSelectItemIdx.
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
		// Each count background sits 22 px left of and 34 px below its icon, under the three digit
		// slots computed next.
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
		
		// All twelve digits share one row 34 px below the icons, so slot 0's y is copied to every
		// slot.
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
			itemcount[i] = null;
			win_bg_mine[i] = null;
			win_bg_num1[i] = null;
			win_bg_num2[i] = null;
			lbUserInfo[i]= CCLabel.makeLabel(SetLabelString("空置"),"DroidSans",15);
			lbUserInfo[i].setPosition(CGPoint.make(88, 480-(17*i+16)));
			lbUserInfo[i].setColor(ccColor3B.ccc3(255,255,255));
			addChild(lbUserInfo[i]);
		}
		// The twelfth label is hidden, matching the seat tables below, which only fill seats 1 to
		// 11.
		lbUserInfo[11].setVisible(false);

		/*道具数量*/
		redrawItemCount();	
			
		/*我自己的位置背景*/			
		CCAnimation animation = CCAnimation.animation("myposbg_01", 0.3f);
		animation.addFrame("game/myposbg_01.png");
		animation.addFrame("game/myposbg_02.png");
		animation.addFrame("game/myposbg_03.png");
		
		CCAnimate ani = CCAnimate.action(animation);
		myposbg_01.runAction(CCRepeatForever.action(ani));
				
		
		/**********道具使用***************/
		/*道具板*/
		addChild(item_popup);
		// The item panel starts hidden; startMoveFinished shows it when the item phase opens.
		item_popup.setPosition(CGPoint.make(400, 357));
		item_popup.setVisible(false);
		
		/*滞留板*/
		addChild(wait_popup);
		// The waiting panel starts visible and stays up until startGameAction hides it at stage 1.
		wait_popup.setPosition(CGPoint.make(400, 357));
		
	
		/*************问题******************/
		/*问题背景*/
		addChild(question_bg);
		question_bg.setPosition(CGPoint.make(400, 418));
		// The question panel and its four lines start hidden; showQuest shows only the lines a
		// question needs.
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
		// Both clock images sit at (722, 423). timer_small2 starts hidden so that the countdown
		// callbacks can flip them in opposite phase.
		timer_small.setPosition(CGPoint.make(722, 423));
		addChild(timer_small2);
		timer_small2.setPosition(CGPoint.make(722, 423));
		timer_small2.setVisible(false);	
		
		/*显示时间*/
		addChild(timer_small_number_0_left);
		// Each tens digit is attached at the same spot; showTimerNumber leaves only one visible.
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
		// Each units digit is stacked 22 px right of the tens column.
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
		
		addChild(stage_number_0_left);
		// Stage digits: the tens column at x 745 and the units column at x 766, beside the stage
		// caption at x 678.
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
		// The down swatter shows at rest. The raised swatter and both result marks start hidden
		// until the smash.
		fly_swatter_down.setPosition(CGPoint.make(400, 143));	
		addChild(fly_swatter_up);
		fly_swatter_up.setPosition(CGPoint.make(400, 240));	
		fly_swatter_up.setVisible(false);
		
		addChild(fly_swatter_x);
		fly_swatter_x.setPosition(CGPoint.make(594, 112));	
		fly_swatter_x.setVisible(false);	
		addChild(fly_swatter_o);
		fly_swatter_o.setPosition(CGPoint.make(206, 112));	
		fly_swatter_o.setVisible(false);			
		
		addChild(swing_effect_01);
		// Right-hand swing streaks. swing_effect_03 goes at z 15 so that it draws above the flies,
		// whose z equals their seat number.
		swing_effect_01.setPosition(CGPoint.make(527, 267));
		swing_effect_01.setVisible(false);
		addChild(swing_effect_02);
		swing_effect_02.setPosition(CGPoint.make(645, 285));
		swing_effect_02.setVisible(false);
		addChild(swing_effect_03, 15);
		swing_effect_03.setPosition(CGPoint.make(739, 216));
		swing_effect_03.setVisible(false);
		
		addChild(swing_effect_01l);
		// Left-hand streaks sit at 800 minus the right-hand x: 800 - 527 = 273, 800 - 645 = 155
		// and 800 - 739 = 61. The first two are flipped to face the other way.
		swing_effect_01l.setPosition(CGPoint.make(273, 267));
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
		// Exit button at the bottom left. Start is hidden until addUserFly or removeUserFly
		// decides that the local player may start.
		addChild(leavemenu);
		leavemenu.setPosition(CGPoint.make(77+3, 33+5));
		CCMenu startmenu = CCMenu.menu(startitem);
		addChild(startmenu);
		startmenu.setPosition(CGPoint.make(240, 38));		
		startitem.setVisible(false);

		addChild(lbStart);
		lbStart.setVisible(false);

		/***************闪电苍蝇拍******************/	
		addChild(electricity_fly_swatter, 12);
		electricity_fly_swatter.setPosition(CGPoint.make(950, 300));
		// One spark per seat, all parked off screen. startSelMoveFinish moves each spark onto a
		// dying fly before showing it.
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
		// Each button gets its own menu so that it can be placed by itself; both menus stay
		// detached until showVictoryScreen adds them at z 18.
		sinaItem = CCMenu.menu(sina_win);
		sinaItem.setPosition(CGPoint.make(475, 50));
		
		sina_win_tiaoguo = CCMenuItemImage.item( "game/sina_win_tiaoguo.png", "game/sina_win_tiaoguo1.png", this, "sinaWinPassCallbackBack" ); 
		sinaPassItem = CCMenu.menu(sina_win_tiaoguo);
		sinaPassItem.setPosition(CGPoint.make(325, 50));
	}
	
	
	/**
	 * Scheduled every 3 s by showBoardText. It steps to the next notice and wraps to 0 once past
	 * the end. With three notices: index 2 becomes 3, and 3 + 1 > 3 sets it back to 0.
	 */
	public void showBoardTextNext(float dt)
	{
		// Locks the shared notice list so that a writer holding the same monitor cannot change its
		// size between the checks and get below.
		synchronized (app.arrBoardTextList)
		{
			if (app.arrBoardTextList.size() > 0)
			{
				m_nCurBoardIdx++;
				
				// Testing against the size read inside the lock means a list that shrank since the
				// last tick still wraps to 0 instead of reading past its end.
				if (m_nCurBoardIdx + 1 > app.arrBoardTextList.size())
					m_nCurBoardIdx = 0;
				
				m_lbBoardText.setString(SetLabelString(app.arrBoardTextList.get(m_nCurBoardIdx)));
			}
		}
	}
	
	/**
	 * Starts the notice rotation from the first entry. An earlier schedule is cancelled first, so
	 * only one 3 s timer ever runs. With an empty list nothing is scheduled and the label keeps
	 * its old text.
	 */
	public void showBoardText()
	{
		synchronized (app.arrBoardTextList)
		{
			if (app.arrBoardTextList.size() > 0)
			{
				// unschedule is only called when the flag says a schedule exists, so a first call
				// does not cancel a selector that was never scheduled.
				if (m_bStartBoard)
					unschedule("showBoardTextNext");
				
				m_nCurBoardIdx = 0;
				m_lbBoardText.setString(SetLabelString(app.arrBoardTextList.get(m_nCurBoardIdx)));
				
				m_bStartBoard = true;
				schedule("showBoardTextNext",3.0f);
			}
		}
	}
	
	/**
	 * Shows the three board pieces and then starts the text rotation; hideBoard reverses both.
	 */
	public void showBoard()
	{
		main_menu_board.setVisible(true);
		board_text.setVisible(true);
		m_lbBoardText.setVisible(true);
		
		showBoardText();
	}
	
	/**
	 * Hides the board and stops the rotation timer. Clearing the flag lets the next showBoardText
	 * schedule again without cancelling first.
	 */
	public void hideBoard() {
		main_menu_board.setVisible(false);
		board_text.setVisible(false);
		m_lbBoardText.setVisible(false);
		
		if (m_bStartBoard)
		{
			unschedule("showBoardTextNext");
			m_bStartBoard = false;
		}
	}
	
	/**
	 * Closes the victory screen. It is the end callback of the character animation and is also
	 * reached from the skip button. The per-win sprites are released and set to null, so a second
	 * call skips them; the fixed pieces and menus are detached for reuse.
	 */
	public void finishVitoryScreen(Object sender)
	{
		if (congratulation_count2 != null) {
			this.removeChild(congratulation_count2, true);
			congratulation_count2 = null;
		}

		if (congratulation_count1 != null) {
			this.removeChild(congratulation_count1, true);
			congratulation_count1 = null;
		}

		if (congratulation_fly1 != null) {
			this.removeChild(congratulation_fly1, true);
			congratulation_fly1 = null;
		}

		this.removeChild(congratulation_bg, true);
		this.removeChild(congratulation_bg2, true);
		this.removeChild(congratulation_shadow, true);
		this.removeChild(congratulation_text, true);
		this.removeChild(congratulationtext, true);
		this.removeChild(star_01, true);
		this.removeChild(star_02, true);
		this.removeChild(star_03, true);
		this.removeChild(star_04, true);
		this.removeChild(star_05, true);
		this.removeChild(star_06, true);
		
		this.removeChild(sinaItem, true);
		this.removeChild(sinaPassItem, true);
	}
	
	// 승리화면 나타내기
	public void showVictoryScreen()
	{
		
		 // z order for every victory piece. It draws over the flies, whose z is their seat number,
		 // and over the electric swatter at 12. The share menus use 18.
		 final int nVictoryorder = 13;

		// Bumps the local streak and caps it at 99, because the screen and the fly badge show only
		// two digits. The capped value is saved before anything is drawn.
		this.app.m_iWinCount++;
		if(this.app.m_iWinCount>99)
			this.app.m_iWinCount=99;
		this.app.SaveConfigFile();
		
		// Refreshes the badge on the local fly with the new count.
		addWinSprite(m_sFly, m_nEnterNum-1, this.app.m_iWinCount);	
		
		/*배경 넣기*/
		addChild(congratulation_bg, nVictoryorder);
		addChild(congratulation_bg2, nVictoryorder);
		addChild(congratulation_shadow, nVictoryorder);
		addChild(congratulation_text, nVictoryorder);
		addChild(congratulationtext, nVictoryorder);
		addChild(star_01, nVictoryorder);
		addChild(star_02, nVictoryorder);
		addChild(star_03, nVictoryorder);
		addChild(star_04, nVictoryorder);
		addChild(star_05, nVictoryorder);
		addChild(star_06, nVictoryorder);
		
		addChild(sinaItem, 18);
		addChild(sinaPassItem, 18);

		// The switch only queues a share message at streaks 1, 3, 5, 10, 15 and 20. Every other
		// count skips straight to drawing.
		index= this.app.m_iWinCount;
		// Picks the word spliced into the messages. The runnables read s_sex later, on the UI
		// thread.
		if(app.m_iGender ==0){
			s_sex = "哥";
		}else{
			s_sex="姐";
		}
		switch(index){
			case 1:
				_index = 1;
				_type = 2;
				// The message is written into SinaWinPointDialog.body on the Android UI thread. At
				// streak 1 the share call is made only when app.m_iTotalWin is also 1, which
				// limits it to a first-ever win.
				app.runOnUiThread(new Runnable(){
					public void run()
					{
						// shuffle 0..2 and take the last one as the message index
						int[] order ={0,1,2};
						int index;
						int j = 0;
						
						int len=3;
						int[] shuffled = new int[3];
						// This is a partial Fisher-Yates shuffle. Each pass picks from the first
						// len entries, then moves the last unpicked entry into the gap, so
						// shuffled ends up a permutation of 0..2. The for-each loop then keeps
						// shuffled's last element, so j is uniformly 0, 1 or 2. Example: picks 1,
						// then 2, then 0 give shuffled = {1,2,0} and j = 0.
						for(int i=0; i<3; i++){
							index = (int)(Math.random()*(len));
							shuffled[i]= order[index];
							order[index]=order[len-1];
							len--;
						}
						for(int k:shuffled){
							j=k;
						}

						String bb[]={"亲，这里的题目还有点意思。要不要和我一决高下？",s_sex+"的胜利，完全归功于"+s_sex+"广阔的知识面，要不要来比拼一下？","木哈哈哈，没有什么难题能难住我。轻松解决！"};
						SinaWinPointDialog.body=bb[j];
					
						if(app.m_iTotalWin==1){
						app.sina_Point_win();
						}
					
					}
				});
				break;
			case 3:
				_index = 3;
				_type = 2;
				// Same as the streak-1 branch, but the share call is unconditional and three
				// different messages are offered.
				app.runOnUiThread(new Runnable(){
					public void run()
					{
						// Chooses j the same way as the streak-1 branch: a partial shuffle of 0..2
						// with its last element kept, so each of the three messages is equally
						// likely.
						int[] order ={0,1,2};
						int index;
						int j = 0;
						
						int len=3;
						int[] shuffled = new int[3];
						for(int i=0; i<3; i++){
							index = (int)(Math.random()*(len));
							shuffled[i]= order[index];
							order[index]=order[len-1];
							len--;
						}
						for(int k:shuffled){
							j=k;
						}

						String bb[]={"轻松3连胜！这题太挫了，再来点厉害的！","3连胜到手！一题在手，天下我有。","小小3道题还是拦不住我的，木哈哈哈。"};
						SinaWinPointDialog.body=bb[j];
				
						app.sina_Point_win();
					}
				});
				break;
			case 5:
				_index = 5;
				_type = 2;
				// Streak-5 message, picked by the same three-way shuffle, with an unconditional
				// share call.
				app.runOnUiThread(new Runnable(){
					public void run()
					{
						int[] order ={0,1,2};
						int index;
						int j = 0;
						
						int len=3;
						int[] shuffled = new int[3];
						for(int i=0; i<3; i++){
							index = (int)(Math.random()*(len));
							shuffled[i]= order[index];
							order[index]=order[len-1];
							len--;
						}
						for(int k:shuffled){
							j=k;
						}

						String bb[]={s_sex+"要继续乘胜追击！5道小题难不住我。再接再厉！","火车不是推的，牛皮不是吹的。","小小的5连胜仅仅是我晋级的开始。"};
						SinaWinPointDialog.body=bb[j];
										
						app.sina_Point_win();
					}
				});
			break;
			case 10:
				_index = 10;
				_type = 2;
				// Streak-10 message. Two of its three texts include s_sex, so they use the gender
				// word read when the runnable executes.
				app.runOnUiThread(new Runnable(){
					public void run()
					{
						int[] order ={0,1,2};
						int index;
						int j = 0;
						
						int len=3;
						int[] shuffled = new int[3];
						for(int i=0; i<3; i++){
							index = (int)(Math.random()*(len));
							shuffled[i]= order[index];
							order[index]=order[len-1];
							len--;
						}
						for(int k:shuffled){
							j=k;
						}

						String bb[]={"挖哈哈。胜利的节奏已经拦不住了。。。10连胜！",s_sex+"的胜利拦不住啊！哈哈！10连胜！有木有！","有问题，来问"+s_sex+"。10连胜挡不住哦！"};
						SinaWinPointDialog.body=bb[j];
						
						app.sina_Point_win();
					}
				});
		
				break;
			case 15:
				_index = 15;
				_type = 2;
				
				// Streak-15 message, picked by the same shuffle.
				app.runOnUiThread(new Runnable(){
					public void run()
					{
						int[] order ={0,1,2};
						int index;
						int j = 0;
						
						int len=3;
						int[] shuffled = new int[3];
						for(int i=0; i<3; i++){
							index = (int)(Math.random()*(len));
							shuffled[i]= order[index];
							order[index]=order[len-1];
							len--;
						}
						for(int k:shuffled){
							j=k;
						}

						String bb[]={"全场被我HOLD住呀！ 祝贺我吧！15连胜了！","一个一般人遥望而不可及的高度，15连胜！","当别人在为题苦恼的时候，"+s_sex+"已经15连胜了……"};
						SinaWinPointDialog.body=bb[j];
						
						app.sina_Point_win();
					}
				});

	
			break;
			case 20:
				_index = 20;
				_type = 2;
				// Streak-20 message has a single fixed text, so no shuffle is needed.
				app.runOnUiThread(new Runnable(){
					public void run()
					{
						SinaWinPointDialog.body="20连胜……唉，没有对手是孤独的。但求一败！";
						
						app.sina_Point_win();
					}
				});
			break;
		}

		String strCount1 = null;
		String strCount2 = null;
		String strSprite1 = null;
		String strSprite2 = null;
		

		int nNumber1 = 0;
		int nNumber2 = 0;
		
		// Splits the capped streak into digits. For 23, nNumber1 = 3 (units) and nNumber2 = 2
		// (tens); for 7, nNumber1 = 7 and nNumber2 stays 0.
		if(this.app.m_iWinCount > 9)
		{
			nNumber1 = this.app.m_iWinCount%10;
			nNumber2 = (this.app.m_iWinCount)/10;			
		}
		else
		{
			nNumber1 = this.app.m_iWinCount;
		}		
		
		// strCount2 names the units image. Because the cap keeps the streak at 0 to 99, one of
		// these branches always matches.
		if(nNumber1 == 0)
		{
			strCount2 = "result/congratulationtext0.png";
		}
		else if(nNumber1 == 1)
		{
			strCount2 = "result/congratulationtext1.png";
		}
		else if(nNumber1 == 2)
		{
			strCount2 = "result/congratulationtext2.png";
		}
		else if(nNumber1 == 3)
		{
			strCount2 = "result/congratulationtext3.png";
		}
		else if(nNumber1 == 4)
		{
			strCount2 = "result/congratulationtext4.png";
		}
		else if(nNumber1 == 5)
		{
			strCount2 = "result/congratulationtext5.png";
		}
		else if(nNumber1 == 6)
		{
			strCount2 = "result/congratulationtext6.png";
		}
		else if(nNumber1 == 7)
		{
			strCount2 = "result/congratulationtext7.png";
		}
		else if(nNumber1 == 8)
		{
			strCount2 = "result/congratulationtext8.png";
		}
		else if(nNumber1 == 9)
		{
			strCount2 = "result/congratulationtext9.png";
		}
				
		// strCount1 names the tens image. It is only used when nNumber2 is not zero.
		if(nNumber2 == 0)
		{
			strCount1 = "result/congratulationtext0.png";
		}
		else if(nNumber2 == 1)
		{
			strCount1 = "result/congratulationtext1.png";
		}
		else if(nNumber2 == 2)
		{
			strCount1 = "result/congratulationtext2.png";
		}
		else if(nNumber2 == 3)
		{
			strCount1 = "result/congratulationtext3.png";
		}
		else if(nNumber2 == 4)
		{
			strCount1 = "result/congratulationtext4.png";
		}
		else if(nNumber2 == 5)
		{
			strCount1 = "result/congratulationtext5.png";
		}
		else if(nNumber2 == 6)
		{
			strCount1 = "result/congratulationtext6.png";
		}
		else if(nNumber2 == 7)
		{
			strCount1 = "result/congratulationtext7.png";
		}
		else if(nNumber2 == 8)
		{
			strCount1 = "result/congratulationtext8.png";
		}
		else if(nNumber2 == 9)
		{
			strCount1 = "result/congratulationtext9.png";
		}

		// m_iColor 7, 8, 9, 11, 12 and 13 each choose which of character1 to character6 to read.
		// That field's value of 7, 8, 9, 11, 12 or 13 then picks the art. For example, m_iColor 9
		// reads character3. Any other colour falls through to the gender and colour art below.
		if(this.app.m_iColor == 7){
	    	 if(this.app.character1 ==7){
	    		 strSprite1 = "result/result_character_Mgold1.png";
	    		 strSprite2 = "result/result_character_Mgold2.png";
	    	 }else if(this.app.character1 ==8){
	    		 strSprite1 = "result/result_android1.png";
	    		 strSprite2 = "result/result_android2.png";
	    	 }else if(this.app.character1 ==9){
	    		 strSprite1 = "result/result_smart1.png";
	    		 strSprite2 = "result/result_smart2.png";
	    	 }else if(this.app.character1 ==11){
	    		 strSprite1 = "result/result_paris1.png";
	    		 strSprite2 = "result/result_paris2.png";
	    	 }else if(this.app.character1 ==12){
	    		 strSprite1 = "result/result_cacao1.png";
	    		 strSprite2 = "result/result_cacao2.png";
	    	 }else if(this.app.character1 ==13){
	    		 strSprite1 = "result/result_andre1.png";
	    		 strSprite2 = "result/result_andre2.png";
	    	 }
	     } else if(this.app.m_iColor == 8){
	    	 if(this.app.character2 ==7){
	    		 strSprite1 = "result/result_character_Mgold1.png";
	    		 strSprite2 = "result/result_character_Mgold2.png";
	    	 }else if(this.app.character2 ==8){
	    		 strSprite1 = "result/result_android1.png";
	    		 strSprite2 = "result/result_android2.png";
	    	 }else if(this.app.character2 ==9){ 
	    		 strSprite1 = "result/result_smart1.png";
	    		 strSprite2 = "result/result_smart2.png";
	    	 }else if(this.app.character2 ==11){
	    		 strSprite1 = "result/result_paris1.png";
	    		 strSprite2 = "result/result_paris2.png";
	    	 }else if(this.app.character2 ==12){
	    		 strSprite1 = "result/result_cacao1.png";
	    		 strSprite2 = "result/result_cacao2.png";
	    	 }else if(this.app.character2 ==13){
	    		 strSprite1 = "result/result_andre1.png";
	    		 strSprite2 = "result/result_andre2.png";
	    	 }
	     }else if(this.app.m_iColor == 9){
	    	 if(this.app.character3 ==7){
	    		 strSprite1 = "result/result_character_Mgold1.png";
	    		 strSprite2 = "result/result_character_Mgold2.png";
	    	 }else if(this.app.character3 ==8){
	    		 strSprite1 = "result/result_android1.png";
	    		 strSprite2 = "result/result_android2.png";
	    	 }else if(this.app.character3 ==9){
	    		 strSprite1 = "result/result_smart1.png";
	    		 strSprite2 = "result/result_smart2.png";
	    	 }else if(this.app.character3 ==11){
	    		 strSprite1 = "result/result_paris1.png";
	    		 strSprite2 = "result/result_paris2.png";
	    	 }else if(this.app.character3 ==12){
	    		 strSprite1 = "result/result_cacao1.png";
	    		 strSprite2 = "result/result_cacao2.png";
	    	 }else if(this.app.character3 ==13){
	    		 strSprite1 = "result/result_andre1.png";
	    		 strSprite2 = "result/result_andre2.png";
	    	 }
	     }else if(this.app.m_iColor == 11){
	    	 if(this.app.character4 ==7){
	    		 strSprite1 = "result/result_character_Mgold1.png";
	    		 strSprite2 = "result/result_character_Mgold2.png";
	    	 }else if(this.app.character4 ==8){
	    		 strSprite1 = "result/result_android1.png";
	    		 strSprite2 = "result/result_android2.png";
	    	 }else if(this.app.character4 ==9){
	    		 strSprite1 = "result/result_smart1.png";
	    		 strSprite2 = "result/result_smart2.png";
	    	 }else if(this.app.character4 ==11){
	    		 strSprite1 = "result/result_paris1.png";
	    		 strSprite2 = "result/result_paris2.png";
	    	 }else if(this.app.character4 ==12){
	    		 strSprite1 = "result/result_cacao1.png";
	    		 strSprite2 = "result/result_cacao2.png";
	    	 }else if(this.app.character4 ==13){
	    		 strSprite1 = "result/result_andre1.png";
	    		 strSprite2 = "result/result_andre2.png";
	    	 }
	     }else if(this.app.m_iColor == 12){
	    	 if(this.app.character5 ==7){
	    		 strSprite1 = "result/result_character_Mgold1.png";
	    		 strSprite2 = "result/result_character_Mgold2.png";
	    	 }else if(this.app.character5 ==8){
	    		 strSprite1 = "result/result_android1.png";
	    		 strSprite2 = "result/result_android2.png";
	    	 }else if(this.app.character5 ==9){
	    		 strSprite1 = "result/result_smart1.png";
	    		 strSprite2 = "result/result_smart2.png";
	    	 }else if(this.app.character5 ==11){
	    		 strSprite1 = "result/result_paris1.png";
	    		 strSprite2 = "result/result_paris2.png";
	    	 }else if(this.app.character5 ==12){
	    		 strSprite1 = "result/result_cacao1.png";
	    		 strSprite2 = "result/result_cacao2.png";
	    	 }else if(this.app.character5 ==13){
	    		 strSprite1 = "result/result_andre1.png";
	    		 strSprite2 = "result/result_andre2.png";
	    	 }
	     }else if(this.app.m_iColor == 13){
	    	 if(this.app.character6 ==7){
	    		 strSprite1 = "result/result_character_Mgold1.png";
	    		 strSprite2 = "result/result_character_Mgold2.png";
	    	 }else if(this.app.character6 ==8){
	    		 strSprite1 = "result/result_android1.png";
	    		 strSprite2 = "result/result_android2.png";
	    	 }else if(this.app.character6 ==9){
	    		 strSprite1 = "result/result_smart1.png";
	    		 strSprite2 = "result/result_smart2.png";
	    	 }else if(this.app.character6 ==11){
	    		 strSprite1 = "result/result_paris1.png";
	    		 strSprite2 = "result/result_paris2.png";
	    	 }else if(this.app.character6 ==12){
	    		 strSprite1 = "result/result_cacao1.png";
	    		 strSprite2 = "result/result_cacao2.png";
	    	 }else if(this.app.character6 ==13){
	    		 strSprite1 = "result/result_andre1.png";
	    		 strSprite2 = "result/result_andre2.png";
	    	 }
	     }else if(this.app.m_iGender == 0)// 남자일 때
		{
			if(this.app.m_iColor == 0)
			{
				strSprite1 = "result/result_character_Mr1.png";
				strSprite2 = "result/result_character_Mr2.png";
			}
			else if(this.app.m_iColor == 1)
			{
				strSprite1 = "result/result_character_Mo1.png";
				strSprite2 = "result/result_character_Mo2.png";
			}
			else if(this.app.m_iColor == 2)
			{
				strSprite1 = "result/result_character_My1.png";
				strSprite2 = "result/result_character_My2.png";
			}
			else if(this.app.m_iColor == 3)
			{
				strSprite1 = "result/result_character_Mg1.png";
				strSprite2 = "result/result_character_Mg2.png";
			}
			else if(this.app.m_iColor == 4)
			{
				strSprite1 = "result/result_character_Mb1.png";
				strSprite2 = "result/result_character_Mb2.png";
			}
			else if(this.app.m_iColor == 5)
			{
				strSprite1 = "result/result_character_Mn1.png";
				strSprite2 = "result/result_character_Mn2.png";
			}
			else if(this.app.m_iColor == 6)
			{
				strSprite1 = "result/result_character_Mp1.png";
				strSprite2 = "result/result_character_Mp2.png";
			}
			else if(this.app.m_iColor == 10)
			{
				strSprite1 = "result/result_character_Mgray1.png";
				strSprite2 = "result/result_character_Mgray2.png";
			}
		}
		else
		{
			if(this.app.m_iColor == 0)
			{
				strSprite1 = "result/result_character_Wr1.png";
				strSprite2 = "result/result_character_Wr2.png";
			}
			else if(this.app.m_iColor == 1)
			{
				strSprite1 = "result/result_character_Wo1.png";
				strSprite2 = "result/result_character_Wo2.png";
			}
			else if(this.app.m_iColor == 2)
			{
				strSprite1 = "result/result_character_Wy1.png";
				strSprite2 = "result/result_character_Wy2.png";
			}
			else if(this.app.m_iColor == 3)
			{
				strSprite1 = "result/result_character_Wg1.png";
				strSprite2 = "result/result_character_Wg2.png";
			}
			else if(this.app.m_iColor == 4)
			{
				strSprite1 = "result/result_character_Wb1.png";
				strSprite2 = "result/result_character_Wb2.png";
			}
			else if(this.app.m_iColor == 5)
			{
				strSprite1 = "result/result_character_Wn1.png";
				strSprite2 = "result/result_character_Wn2.png";
			}
			else if(this.app.m_iColor == 6)
			{
				strSprite1 = "result/result_character_Wp1.png";
				strSprite2 = "result/result_character_Wp2.png";
			}
			else if(this.app.m_iColor == 10)
			{
				strSprite1 = "result/result_character_Wgray1.png";
				strSprite2 = "result/result_character_Wgray2.png";
			}
		}
		
		// Queues a colour-change share when the player holds one of the ordinary colours and
		// app.bMyChange is set. The runnable clears bMyChange after use, so each change is
		// announced once.
		if((app.m_iColor == 1 || app.m_iColor == 2 || app.m_iColor == 3 || app.m_iColor == 4 || app.m_iColor == 5 || app.m_iColor == 6 || app.m_iColor == 10) && app.bMyChange==true)
		{
			app.runOnUiThread(new Runnable(){
				public void run()
				{
					_index = 10;
					_type = 5;
					
					SinaWinPointDialog.body="哈哈，亲，我的等级又高了！看看这颜色好看不";
					SinaWinPointDialog.wenti="";
					SinaWinPointDialog.title="?";
					SinaWinPointDialog.timu="";
					SinaWinPointDialog.beforeTitle="";
					SinaWinPointDialog.afterTitle="";
					// Skips the share when the streak and total wins are both 3 or both 10.
					if(!((app.m_iWinCount==3&&app.m_iTotalWin==3)||(app.m_iWinCount==10&&app.m_iTotalWin==10))){
						app.sina_Point_win();
					}
					app.bMyChange=false;
				}
			});
		}
		
		// A tens digit is drawn only for streaks of 10 or more. 7 shows one digit at x 337, while
		// 23 shows "2" at x 305 and "3" at x 337.
		if(nNumber2 != 0)
		{
			congratulation_count1 = CCSprite.sprite(strCount1);
			addChild(congratulation_count1, nVictoryorder);
			congratulation_count1.setPosition(CGPoint.make(305, 330));			
		}
		
		// The character sprite starts on frame 1 of its pair and is placed at the screen centre
		// below the text.
		congratulation_fly1 = CCSprite.sprite(strSprite1);
		addChild(congratulation_fly1, nVictoryorder);	
		
		congratulation_count2 = CCSprite.sprite(strCount2);
		addChild(congratulation_count2, nVictoryorder);
		congratulation_count2.setPosition(CGPoint.make(337, 330));
				
		congratulation_fly1.setPosition(CGPoint.make(400, 200));
		// Two frames at 0.1 s make a 0.2 s cycle. Repeated 23 times, that is 4.6 s before
		// finishVitoryScreen runs. An image-loading error is printed, and the screen then never
		// closes by itself.
		CCAnimation animation = CCAnimation.animation("victory", 0.1f);
		try{
		animation.addFrame(strSprite1);
		animation.addFrame(strSprite2);
		CCAnimate ani = CCAnimate.action(animation);
		CCCallFuncN actionMoveDone = CCCallFuncN.action(this,"finishVitoryScreen");
		congratulation_fly1.runAction(CCSequence.actions(CCRepeat.action(ani, 23),actionMoveDone));
		}catch (Exception e) {
            e.printStackTrace();
        }
		
		// The win sound plays only when sound is on (app.m_nSound == 1), as with every sound in
		// this layer.
		if(this.app.m_nSound == 1) SeldaFen.SOUND_WINNER.start();
		
	}// end showVictoryScreen

	/**
	 * Final smash step, 0.7 s after LastSceneSmash. It clears the marks and tells the server how
	 * the local player fared. A match with m_nAnswer, or any m_nMyAns above 1, sends
	 * CMD_GAME_CLEAR. Otherwise it flags failure and sends CMD_ROOMLEAVE.
	 */
	public void ClearSceneSmash(float dt) {
		this.unschedule("ClearSceneSmash");

		// Hides the same set of mark and streak sprites that LastSceneSmash showed for this
		// m_nAnswer, and puts the resting swatter back.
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

		if(m_nAnswer == m_nMyAns || m_nMyAns > 1) {
			// Header only: body length 0 and the command code, sent as the 16 header bytes with no
			// body.
			ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 0, ClientSocket.OFFSET_LENGTH);		
			ClientSocket.reverseIntToByte2(Def.CMD_GAME_CLEAR, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);
			app.sendPacket(app.m_socket.SendHeader, 16, null, 0);
		}
		else {
			// wrong or missing answer: mark as failed and leave the room
			app.m_bFail = true;
			// The leave request carries 1 in the reserve field, the same value leaveCallbackBack
			// sends when the exit button is used.
			ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 1, ClientSocket.OFFSET_RESERVE);
			ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 0, ClientSocket.OFFSET_LENGTH);
			ClientSocket.reverseIntToByte2(Def.CMD_ROOMLEAVE, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);
			app.sendPacket(app.m_socket.SendHeader, 16, null, 0);
		}
	}
	
	/**
	 * Redraws the four item counts as three digits each, with leading zeros. 57 shows "057", 0
	 * shows "000", and a stock of 1200 is capped to "999". The old sprites are removed first, so
	 * repeated calls do not stack digits.
	 */
	public void redrawItemCount() {
		int[] digit = new int[12];
		int i;
		
		for( i=0; i < 12; i++) {
			if(itemcount[i] != null)
				removeChild(itemcount[i], true);
			digit[i] = 0;
		}
		
		// Stock is read from app each time, so calling this after any purchase or use shows the
		// new counts.
		int nItem1 = app.itemscreen;
		int nItem2 = app.itemtime;
		int nItem3 = app.itemspray;
		int nItem4 = app.itemleg;
		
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
			// The hundreds digit is only computed above 99 and the tens only above 9; otherwise
			// the zero from the reset loop stays.
			digit[0] = nItem1 / 100;
		}
		
		if( nItem1 > 9 ) {
			digit[1] = (nItem1 / 10) % 10;
		}
		
		if( nItem1 != 0 ) {
			digit[2] = nItem1 % 10;
		}
		
		/* itemtime */
		if( nItem2 > 99 ) {
			digit[3] = nItem2 / 100;
		}
		
		if( nItem2 > 9 ) {
			digit[4] = (nItem2 / 10) % 10;
		}
		
		if( nItem2 != 0 ) {
			digit[5] = nItem2 % 10;
		}
		
		/* itemspray */
		if( nItem3 > 99 ) {
			digit[6] = nItem3 / 100;
		}
		
		if( nItem3 > 9 ) {
			digit[7] = (nItem3 / 10) % 10;
		}
		
		if( nItem3 != 0 ) {
			digit[8] = nItem3 % 10;
		}
		
		/* itemleg */
		if( nItem4 > 99 ) {
			digit[9] = nItem4 / 100;
		}
		
		if( nItem4 > 9 ) {
			digit[10] = (nItem4 / 10) % 10;
		}
		
		if( nItem4 != 0 ) {
			digit[11] = nItem4 % 10;
		}
		
		for( i=0; i < 12; i++) {
			// Every digit value is 0 to 9, so one branch always assigns itemcount[i] before it is
			// added.
			if( digit[i] == 0 ) {
				itemcount[i] = CCSprite.sprite("itemshop/itemcount_0.png");
			}
			else if( digit[i] == 1 ) { 
				itemcount[i] = CCSprite.sprite("itemshop/itemcount_1.png");
			}
			else if( digit[i] == 2 ) { 
				itemcount[i] = CCSprite.sprite("itemshop/itemcount_2.png");
			}
			else if( digit[i] == 3 ) { 
				itemcount[i] = CCSprite.sprite("itemshop/itemcount_3.png");
			}
			else if( digit[i] == 4 ) {
				itemcount[i] = CCSprite.sprite("itemshop/itemcount_4.png");
			}
			else if( digit[i] == 5 ) {
				itemcount[i] = CCSprite.sprite("itemshop/itemcount_5.png");
			}
			else if( digit[i] == 6 ) {
				itemcount[i] = CCSprite.sprite("itemshop/itemcount_6.png");
			}
			else if( digit[i] == 7 ) {
				itemcount[i] = CCSprite.sprite("itemshop/itemcount_7.png");
			}
			else if( digit[i] == 8 ) {
				itemcount[i] = CCSprite.sprite("itemshop/itemcount_8.png");
			}
			else if( digit[i] == 9 ) {
				itemcount[i] = CCSprite.sprite("itemshop/itemcount_9.png");
			}
			this.addChild(itemcount[i]);
			itemcount[i].setPosition(m_nMyItemCountPosX[i], m_nMyItemCountPosY[i]);
		}
	}

	/**
	 * Second smash step, 0.5 s after smashFly. The raised swatter strikes and the mark shows over
	 * the wrong side. Every fly is then sorted three ways: a wrong pick gets the dead pose, a leg
	 * pick flies to the right answer, and a correct pick keeps its base loop. ClearSceneSmash is
	 * scheduled for 0.7 s later.
	 */
	public void LastSceneSmash(float dt) {
		unschedule("LastSceneSmash");

		fly_swatter_up.setVisible(false);

		if (app.m_nSound == 1) {
			SeldaFen.SOUND_ONBOARD_SWATTER.start();
		}

		if (m_nAnswer == 0) {
			fly_swatter_x.setVisible(true);
			swing_effect_01.setVisible(true);
			swing_effect_02.setVisible(true);
			swing_effect_03.setVisible(true);
		} else {
			fly_swatter_o.setVisible(true);
			swing_effect_01l.setVisible(true);
			swing_effect_02l.setVisible(true);
			swing_effect_03l.setVisible(true);
		}
		
		String m_FlyUrl = null;

		// Wrong pick: the answer differs and is below GAME_SELECT_BOTH, so leg users do not enter
		// this branch.
		if (m_nAnswer != m_nMyAns && m_nMyAns < Def.GAME_SELECT_BOTH) {
			if (m_repeat != null) {
				m_sFly.stopAction(m_repeat);
			}

			// Dead-pose art follows the same colour and character lookup as the victory screen,
			// using the gamefly dead images.
			CCAnimation animation = CCAnimation.animation("elecdie", 0.25f);
			m_FlyUrl = null;
			if (app.m_iColor == 7) {
				if (app.character1 == 7) {
					m_FlyUrl = "gamefly/gold_dead.png";
				}
				else if (app.character1 == 8) {
					m_FlyUrl = "gamefly/android_dead.png";
				}
				else if (app.character1 == 9) {
					m_FlyUrl = "gamefly/smart_dead.png";
				}
				else if (app.character1 == 11) {
					m_FlyUrl = "gamefly/paris_dead.png";
				}
				else if (app.character1 == 12) {
					m_FlyUrl = "gamefly/cacao_dead.png";
				}
				else if (app.character1 == 13) {
					m_FlyUrl = "gamefly/andre_dead.png";
				}
			}
			else if (app.m_iColor == 8) {
				if (app.character2 == 7) {
					m_FlyUrl = "gamefly/gold_dead.png";
				}
				else if (app.character2 == 8) {
					m_FlyUrl = "gamefly/android_dead.png";
				}
				else if (app.character2 == 9) {
					m_FlyUrl = "gamefly/smart_dead.png";
				}
				else if (app.character2 == 11) {
					m_FlyUrl = "gamefly/paris_dead.png";
				}
				else if (app.character2 == 12) {
					m_FlyUrl = "gamefly/cacao_dead.png";
				}
				else if (app.character2 == 13) {
					m_FlyUrl = "gamefly/andre_dead.png";
				}
			}
			else if (app.m_iColor == 9) {
				if (app.character3 == 7) {
					m_FlyUrl = "gamefly/gold_dead.png";
				}
				else if (app.character3 == 8) {
					m_FlyUrl = "gamefly/android_dead.png";
				}
				else if (app.character3 == 9) {
					m_FlyUrl = "gamefly/smart_dead.png";
				}
				else if (app.character3 == 11) {
					m_FlyUrl = "gamefly/paris_dead.png";
				}
				else if (app.character3 == 12) {
					m_FlyUrl = "gamefly/cacao_dead.png";
				}
				else if (app.character3 == 13) {
					m_FlyUrl = "gamefly/andre_dead.png";
				}
			}
			else if (app.m_iColor == 11) {
				if (app.character4 == 7) {
					m_FlyUrl = "gamefly/gold_dead.png";
				}
				else if (app.character4 == 8) {
					m_FlyUrl = "gamefly/android_dead.png";
				}
				else if (app.character4 == 9) {
					m_FlyUrl = "gamefly/smart_dead.png";
				}
				else if (app.character4 == 11) {
					m_FlyUrl = "gamefly/paris_dead.png";
				}
				else if (app.character4 == 12) {
					m_FlyUrl = "gamefly/cacao_dead.png";
				}
				else if (app.character4 == 13) {
					m_FlyUrl = "gamefly/andre_dead.png";
				}
			}
			else if (app.m_iColor == 12) {
				if (app.character5 == 7) {
					m_FlyUrl = "gamefly/gold_dead.png";
				}
				else if (app.character5 == 8) {
					m_FlyUrl = "gamefly/android_dead.png";
				}
				else if (app.character5 == 9) {
					m_FlyUrl = "gamefly/smart_dead.png";
				}
				else if (app.character5 == 11) {
					m_FlyUrl = "gamefly/paris_dead.png";
				}
				else if (app.character5 == 12) {
					m_FlyUrl = "gamefly/cacao_dead.png";
				}
				else if (app.character5 == 13) {
					m_FlyUrl = "gamefly/andre_dead.png";
				}
			}
			else if (app.m_iColor == 13) {
				if (app.character6 == 7) {
					m_FlyUrl = "gamefly/gold_dead.png";
				}
				else if (app.character6 == 8) {
					m_FlyUrl = "gamefly/android_dead.png";
				}
				else if (app.character6 == 9) {
					m_FlyUrl = "gamefly/smart_dead.png";
				}
				else if (app.character6 == 11) {
					m_FlyUrl = "gamefly/paris_dead.png";
				}
				else if (app.character6 == 12) {
					m_FlyUrl = "gamefly/cacao_dead.png";
				}
				else if (app.character6 == 13) {
					m_FlyUrl = "gamefly/andre_dead.png";
				}
			}
			else {
			
			if(app.m_iGender == 0) {
					if (app.m_iColor == 0)
						m_FlyUrl = "gamefly/man_red_dead.png";
					else if (app.m_iColor == 1)
						m_FlyUrl = "gamefly/man_orange_dead.png";
					else if (app.m_iColor == 2)
						m_FlyUrl = "gamefly/man_yellow_dead.png";
					else if (app.m_iColor == 3)
						m_FlyUrl = "gamefly/man_green_dead.png";
					else if (app.m_iColor == 4)
						m_FlyUrl = "gamefly/man_blue_dead.png";
					else if (app.m_iColor == 5)
						m_FlyUrl = "gamefly/man_navy_dead.png";
					else if (app.m_iColor == 6)
						m_FlyUrl = "gamefly/man_purple_dead.png";
					else if (app.m_iColor == 10)
						m_FlyUrl = "gamefly/man_gray_dead.png";
				} else {
					if (app.m_iColor == 0)
						m_FlyUrl = "gamefly/girl_red_dead.png";
					else if (app.m_iColor == 1)
						m_FlyUrl = "gamefly/girl_orange_dead.png";
					else if (app.m_iColor == 2)
						m_FlyUrl = "gamefly/girl_yellow_dead.png";
					else if (app.m_iColor == 3)
						m_FlyUrl = "gamefly/girl_green_dead.png";
					else if (app.m_iColor == 4)
						m_FlyUrl = "gamefly/girl_blue_dead.png";
					else if (app.m_iColor == 5)
						m_FlyUrl = "gamefly/girl_navy_dead.png";
					else if (app.m_iColor == 6)
						m_FlyUrl = "gamefly/girl_purple_dead.png";
					else if (app.m_iColor == 10)
						m_FlyUrl = "gamefly/girl_gray_dead.png";
				}
			}

			// The same image four times at 0.25 s holds the dead pose for 1 s before hideDieSelf
			// hides the fly.
			try {
				animation.addFrame(m_FlyUrl);
				animation.addFrame(m_FlyUrl);
				animation.addFrame(m_FlyUrl);
				animation.addFrame(m_FlyUrl);

			} catch (Exception e) {
				e.printStackTrace();
			}

			CCAnimate ani = CCAnimate.action(animation);

			CCCallFuncN actionMoveDone = CCCallFuncN.action(this,
					"hideDieSelf");

			try {
				m_sFly.runAction(CCSequence.actions(ani, actionMoveDone));
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The dead fly's win badge and, for the local seat, the marker are hidden so they do
			// not hang over an invisible fly.
			hideWinSprite(m_nEnterNum - 1);
		}

		else if (m_nMyAns == Def.GAME_SELECT_BOTH) {
			// A leg user is rewritten to the correct answer, so ClearSceneSmash sees a match and
			// sends CMD_GAME_CLEAR. Clearing m_iAttack makes selectMoveFinished pick base art on
			// landing.
			m_nMyAns = m_nAnswer;
			sidelocation_ = m_nAnswer;
			m_iAttack = 0;

			m_FlyUrl = null;
			String m_FlyUrl2 = null;

			
			if (app.m_iColor == 7) {
				if (app.character1 == 7) {
					m_FlyUrl = "gamefly/gold_fly01.png";
					m_FlyUrl2 = "gamefly/gold_fly02.png";
				}
				else if (app.character1 == 8) {
					m_FlyUrl = "gamefly/android_fly01.png";
					m_FlyUrl2 = "gamefly/android_fly02.png";
				}
				else if (app.character1 == 9) {
					m_FlyUrl = "gamefly/smart_fly01.png";
					m_FlyUrl2 = "gamefly/smart_fly02.png";
				}
				else if (app.character1 == 11) {
					m_FlyUrl = "gamefly/paris_fly01.png";
					m_FlyUrl2 = "gamefly/paris_fly02.png";
				}
				else if (app.character1 == 12) {
					m_FlyUrl = "gamefly/cacao_fly01.png";
					m_FlyUrl2 = "gamefly/cacao_fly02.png";
				}
				else if (app.character1 == 13) {
					m_FlyUrl = "gamefly/andre_fly01.png";
					m_FlyUrl2 = "gamefly/andre_fly02.png";
				}
			}
			else if (app.m_iColor == 8) {
				if (app.character2 == 7) {
					m_FlyUrl = "gamefly/gold_fly01.png";
					m_FlyUrl2 = "gamefly/gold_fly02.png";
				}
				else if (app.character2 == 8) {
					m_FlyUrl = "gamefly/android_fly01.png";
					m_FlyUrl2 = "gamefly/android_fly02.png";
				}
				else if (app.character2 == 9) {
					m_FlyUrl = "gamefly/smart_fly01.png";
					m_FlyUrl2 = "gamefly/smart_fly02.png";
				}
				else if (app.character2 == 11) {
					m_FlyUrl = "gamefly/paris_fly01.png";
					m_FlyUrl2 = "gamefly/paris_fly02.png";
				}
				else if (app.character2 == 12) {
					m_FlyUrl = "gamefly/cacao_fly01.png";
					m_FlyUrl2 = "gamefly/cacao_fly02.png";
				}
				else if (app.character2 == 13) {
					m_FlyUrl = "gamefly/andre_fly01.png";
					m_FlyUrl2 = "gamefly/andre_fly02.png";
				}
			}
			else if (app.m_iColor == 9) {
				if (app.character3 == 7) {
					m_FlyUrl = "gamefly/gold_fly01.png";
					m_FlyUrl2 = "gamefly/gold_fly02.png";
				}
				else if (app.character3 == 8) {
					m_FlyUrl = "gamefly/android_fly01.png";
					m_FlyUrl2 = "gamefly/android_fly02.png";
				}
				else if (app.character3 == 9) {
					m_FlyUrl = "gamefly/smart_fly01.png";
					m_FlyUrl2 = "gamefly/smart_fly02.png";
				}
				else if (app.character3 == 11) {
					m_FlyUrl = "gamefly/paris_fly01.png";
					m_FlyUrl2 = "gamefly/paris_fly02.png";
				}
				else if (app.character3 == 12) {
					m_FlyUrl = "gamefly/cacao_fly01.png";
					m_FlyUrl2 = "gamefly/cacao_fly02.png";
				}
				else if (app.character3 == 13) {
					m_FlyUrl = "gamefly/andre_fly01.png";
					m_FlyUrl2 = "gamefly/andre_fly02.png";
				}
			}
			else if (app.m_iColor == 11) {
				if (app.character4 == 7) {
					m_FlyUrl = "gamefly/gold_fly01.png";
					m_FlyUrl2 = "gamefly/gold_fly02.png";
				}
				else if (app.character4 == 8) {
					m_FlyUrl = "gamefly/android_fly01.png";
					m_FlyUrl2 = "gamefly/android_fly02.png";
				}
				else if (app.character4 == 9) {
					m_FlyUrl = "gamefly/smart_fly01.png";
					m_FlyUrl2 = "gamefly/smart_fly02.png";
				}
				else if (app.character4 == 11) {
					m_FlyUrl = "gamefly/paris_fly01.png";
					m_FlyUrl2 = "gamefly/paris_fly02.png";
				}
				else if (app.character4 == 12) {
					m_FlyUrl = "gamefly/cacao_fly01.png";
					m_FlyUrl2 = "gamefly/cacao_fly02.png";
				}
				else if (app.character4 == 13) {
					m_FlyUrl = "gamefly/andre_fly01.png";
					m_FlyUrl2 = "gamefly/andre_fly02.png";
				}
			}
			else if (app.m_iColor == 12) {
				if (app.character5 == 7) {
					m_FlyUrl = "gamefly/gold_fly01.png";
					m_FlyUrl2 = "gamefly/gold_fly02.png";
				}
				else if (app.character5 == 8) {
					m_FlyUrl = "gamefly/android_fly01.png";
					m_FlyUrl2 = "gamefly/android_fly02.png";
				}
				else if (app.character5 == 9) {
					m_FlyUrl = "gamefly/smart_fly01.png";
					m_FlyUrl2 = "gamefly/smart_fly02.png";
				}
				else if (app.character5 == 11) {
					m_FlyUrl = "gamefly/paris_fly01.png";
					m_FlyUrl2 = "gamefly/paris_fly02.png";
				}
				else if (app.character5 == 12) {
					m_FlyUrl = "gamefly/cacao_fly01.png";
					m_FlyUrl2 = "gamefly/cacao_fly02.png";
				}
				else if (app.character5 == 13) {
					m_FlyUrl = "gamefly/andre_fly01.png";
					m_FlyUrl2 = "gamefly/andre_fly02.png";
				}
			}
			else if (app.m_iColor == 13) {
				if (app.character6 == 7) {
					m_FlyUrl = "gamefly/gold_fly01.png";
					m_FlyUrl2 = "gamefly/gold_fly02.png";
				}
				else if (app.character6 == 8) {
					m_FlyUrl = "gamefly/android_fly01.png";
					m_FlyUrl2 = "gamefly/android_fly02.png";
				}
				else if (app.character6 == 9) {
					m_FlyUrl = "gamefly/smart_fly01.png";
					m_FlyUrl2 = "gamefly/smart_fly02.png";
				}
				else if (app.character6 == 11) {
					m_FlyUrl = "gamefly/paris_fly01.png";
					m_FlyUrl2 = "gamefly/paris_fly02.png";
				}
				else if (app.character6 == 12) {
					m_FlyUrl = "gamefly/cacao_fly01.png";
					m_FlyUrl2 = "gamefly/cacao_fly02.png";
				}
				else if (app.character6 == 13) {
					m_FlyUrl = "gamefly/andre_fly01.png";
					m_FlyUrl2 = "gamefly/andre_fly02.png";
				}
			}
			else {
			if(app.m_iGender == 0) {
				if (app.m_iColor == 0) {
					m_FlyUrl = "gamefly/man_red_fly01.png";
					m_FlyUrl2 = "gamefly/man_red_fly02.png";
				} else if (app.m_iColor == 1) {
					m_FlyUrl = "gamefly/man_orange_fly01.png";
					m_FlyUrl2 = "gamefly/man_orange_fly02.png";
				} else if (app.m_iColor == 2) {
					m_FlyUrl = "gamefly/man_yellow_fly01.png";
					m_FlyUrl2 = "gamefly/man_yellow_fly02.png";
				} else if (app.m_iColor == 3) {
					m_FlyUrl = "gamefly/man_green_fly01.png";
					m_FlyUrl2 = "gamefly/man_green_fly02.png";
				} else if (app.m_iColor == 4) {
					m_FlyUrl = "gamefly/man_blue_fly01.png";
					m_FlyUrl2 = "gamefly/man_blue_fly02.png";
				} else if (app.m_iColor == 5) {
					m_FlyUrl = "gamefly/man_navy_fly01.png";
					m_FlyUrl2 = "gamefly/man_navy_fly02.png";
				} else if (app.m_iColor == 6) {
					m_FlyUrl = "gamefly/man_purple_fly01.png";
					m_FlyUrl2 = "gamefly/man_purple_fly02.png";
				} else if (app.m_iColor == 10) {
					m_FlyUrl = "gamefly/man_gray_fly01.png";
					m_FlyUrl2 = "gamefly/man_gray_fly02.png";
				}
			} else {
				if (app.m_iColor == 0) {
					m_FlyUrl = "gamefly/girl_red_fly01.png";
					m_FlyUrl2 = "gamefly/girl_red_fly02.png";
				} else if (app.m_iColor == 1) {
					m_FlyUrl = "gamefly/girl_orange_fly01.png";
					m_FlyUrl2 = "gamefly/girl_orange_fly02.png";
				} else if (app.m_iColor == 2) {
					m_FlyUrl = "gamefly/girl_yellow_fly01.png";
					m_FlyUrl2 = "gamefly/girl_yellow_fly02.png";
				} else if (app.m_iColor == 3) {
					m_FlyUrl = "gamefly/girl_green_fly01.png";
					m_FlyUrl2 = "gamefly/girl_green_fly02.png";
				} else if (app.m_iColor == 4) {
					m_FlyUrl = "gamefly/girl_blue_fly01.png";
					m_FlyUrl2 = "gamefly/girl_blue_fly02.png";
				} else if (app.m_iColor == 5) {
					m_FlyUrl = "gamefly/girl_navy_fly01.png";
					m_FlyUrl2 = "gamefly/girl_navy_fly02.png";
				} else if (app.m_iColor == 6) {
					m_FlyUrl = "gamefly/girl_purple_fly01.png";
					m_FlyUrl2 = "gamefly/girl_purple_fly02.png";
				} else if (app.m_iColor == 10) {
					m_FlyUrl = "gamefly/girl_gray_fly01.png";
					m_FlyUrl2 = "gamefly/girl_gray_fly02.png";
				}
			}
			}
			if (m_repeat != null) {
				m_sFly.stopAction(m_repeat);
			}

			// Wing loop at 0.1 s per frame for the flight, the same speed as an ordinary pick.
			CCAnimation animation = CCAnimation.animation("startfly", 0.1f);

			animation.addFrame(m_FlyUrl);
			animation.addFrame(m_FlyUrl2);

			CCAnimate ani = CCAnimate.action(animation);
			m_repeat = CCRepeatForever.action(ani);
			m_sFly.runAction(m_repeat);

			CCMoveTo actionMove = null;

			// Answer 0 lands on this seat's left spot and any other answer on its right spot, with
			// a 0.7 s flight.
			if (m_nAnswer == 0)
				actionMove = CCMoveTo.action(0.7f,
						CGPoint.make(arrLeftPosX[m_nEnterNum - 1],
								arrLeftPosY[m_nEnterNum - 1]));
			else
				actionMove = CCMoveTo.action(0.7f,
						CGPoint.make(arrRightPosX[m_nEnterNum - 1],
								arrRightPosY[m_nEnterNum - 1]));

			CCCallFuncN actionMoveDone = CCCallFuncN.action(this,
					"selectMoveFinished");
			m_sFly.runAction(CCSequence.actions(actionMove, actionMoveDone));

		}

		else {
			// Correct pick: the shaking loop from startSelFinish is replaced by the base loop at
			// 0.3 s per frame.
			if (m_repeat != null) {
				m_sFly.stopAction(m_repeat);
			}
			
			m_FlyUrl = null;
			String m_FlyUrl2 = null;

			if (app.m_iColor == 7) {
				if (app.character1 == 7) {
					m_FlyUrl = "gamefly/gold_base01.png";
					m_FlyUrl2 = "gamefly/gold_base02.png";
				}
				else if (app.character1 == 8) {
					m_FlyUrl = "gamefly/android_base01.png";
					m_FlyUrl2 = "gamefly/android_base02.png";
				}
				else if (app.character1 == 9) {
					m_FlyUrl = "gamefly/smart_base01.png";
					m_FlyUrl2 = "gamefly/smart_base02.png";
				}
				else if (app.character1 == 11) {
					m_FlyUrl = "gamefly/paris_base01.png";
					m_FlyUrl2 = "gamefly/paris_base02.png";
				}
				else if (app.character1 == 12) {
					m_FlyUrl = "gamefly/cacao_base01.png";
					m_FlyUrl2 = "gamefly/cacao_base02.png";
				}
				else if (app.character1 == 13) {
					m_FlyUrl = "gamefly/andre_base01.png";
					m_FlyUrl2 = "gamefly/andre_base02.png";
				}
			}
			else if (app.m_iColor == 8) {
				if (app.character2 == 7) {
					m_FlyUrl = "gamefly/gold_base01.png";
					m_FlyUrl2 = "gamefly/gold_base02.png";
				}
				else if (app.character2 == 8) {
					m_FlyUrl = "gamefly/android_base01.png";
					m_FlyUrl2 = "gamefly/android_base02.png";
				}
				else if (app.character2 == 9) {
					m_FlyUrl = "gamefly/smart_base01.png";
					m_FlyUrl2 = "gamefly/smart_base02.png";
				}
				else if (app.character2 == 11) {
					m_FlyUrl = "gamefly/paris_base01.png";
					m_FlyUrl2 = "gamefly/paris_base02.png";
				}
				else if (app.character2 == 12) {
					m_FlyUrl = "gamefly/cacao_base01.png";
					m_FlyUrl2 = "gamefly/cacao_base02.png";
				}
				else if (app.character2 == 13) {
					m_FlyUrl = "gamefly/andre_base01.png";
					m_FlyUrl2 = "gamefly/andre_base02.png";
				}
			}
			else if (app.m_iColor == 9) {
				if (app.character3 == 7) {
					m_FlyUrl = "gamefly/gold_base01.png";
					m_FlyUrl2 = "gamefly/gold_base02.png";
				}
				else if (app.character3 == 8) {
					m_FlyUrl = "gamefly/android_base01.png";
					m_FlyUrl2 = "gamefly/android_base02.png";
				}
				else if (app.character3 == 9) {
					m_FlyUrl = "gamefly/smart_base01.png";
					m_FlyUrl2 = "gamefly/smart_base02.png";
				}
				else if (app.character3 == 11) {
					m_FlyUrl = "gamefly/paris_base01.png";
					m_FlyUrl2 = "gamefly/paris_base02.png";
				}
				else if (app.character3 == 12) {
					m_FlyUrl = "gamefly/cacao_base01.png";
					m_FlyUrl2 = "gamefly/cacao_base02.png";
				}
				else if (app.character3 == 13) {
					m_FlyUrl = "gamefly/andre_base01.png";
					m_FlyUrl2 = "gamefly/andre_base02.png";
				}
			}
			else if (app.m_iColor == 11) {
				if (app.character4 == 7) {
					m_FlyUrl = "gamefly/gold_base01.png";
					m_FlyUrl2 = "gamefly/gold_base02.png";
				}
				else if (app.character4 == 8) {
					m_FlyUrl = "gamefly/android_base01.png";
					m_FlyUrl2 = "gamefly/android_base02.png";
				}
				else if (app.character4 == 9) {
					m_FlyUrl = "gamefly/smart_base01.png";
					m_FlyUrl2 = "gamefly/smart_base02.png";
				}
				else if (app.character4 == 11) {
					m_FlyUrl = "gamefly/paris_base01.png";
					m_FlyUrl2 = "gamefly/paris_base02.png";
				}
				else if (app.character4 == 12) {
					m_FlyUrl = "gamefly/cacao_base01.png";
					m_FlyUrl2 = "gamefly/cacao_base02.png";
				}
				else if (app.character4 == 13) {
					m_FlyUrl = "gamefly/andre_base01.png";
					m_FlyUrl2 = "gamefly/andre_base02.png";
				}
			}
			else if (app.m_iColor == 12) {
				if (app.character5 == 7) {
					m_FlyUrl = "gamefly/gold_base01.png";
					m_FlyUrl2 = "gamefly/gold_base02.png";
				}
				else if (app.character5 == 8) {
					m_FlyUrl = "gamefly/android_base01.png";
					m_FlyUrl2 = "gamefly/android_base02.png";
				}
				else if (app.character5 == 9) {
					m_FlyUrl = "gamefly/smart_base01.png";
					m_FlyUrl2 = "gamefly/smart_base02.png";
				}
				else if (app.character5 == 11) {
					m_FlyUrl = "gamefly/paris_base01.png";
					m_FlyUrl2 = "gamefly/paris_base02.png";
				}
				else if (app.character5 == 12) {
					m_FlyUrl = "gamefly/cacao_base01.png";
					m_FlyUrl2 = "gamefly/cacao_base02.png";
				}
				else if (app.character5 == 13) {
					m_FlyUrl = "gamefly/andre_base01.png";
					m_FlyUrl2 = "gamefly/andre_base02.png";
				}
			}
			else if (app.m_iColor == 13) {
				if (app.character6 == 7) {
					m_FlyUrl = "gamefly/gold_base01.png";
					m_FlyUrl2 = "gamefly/gold_base02.png";
				}
				else if (app.character6 == 8) {
					m_FlyUrl = "gamefly/android_base01.png";
					m_FlyUrl2 = "gamefly/android_base02.png";
				}
				else if (app.character6 == 9) {
					m_FlyUrl = "gamefly/smart_base01.png";
					m_FlyUrl2 = "gamefly/smart_base02.png";
				}
				else if (app.character6 == 11) {
					m_FlyUrl = "gamefly/paris_base01.png";
					m_FlyUrl2 = "gamefly/paris_base02.png";
				}
				else if (app.character6 == 12) {
					m_FlyUrl = "gamefly/cacao_base01.png";
					m_FlyUrl2 = "gamefly/cacao_base02.png";
				}
				else if (app.character6 == 13) {
					m_FlyUrl = "gamefly/andre_base01.png";
					m_FlyUrl2 = "gamefly/andre_base02.png";
				}
			}
			else {
				if (app.m_iGender == 0) {
					if (app.m_iColor == 0) {
						m_FlyUrl = "gamefly/man_red_base01.png";
						m_FlyUrl2 = "gamefly/man_red_base02.png";
					} else if (app.m_iColor == 1) {
						m_FlyUrl = "gamefly/man_orange_base01.png";
						m_FlyUrl2 = "gamefly/man_orange_base02.png";
					} else if (app.m_iColor == 2) {
						m_FlyUrl = "gamefly/man_yellow_base01.png";
						m_FlyUrl2 = "gamefly/man_yellow_base02.png";
					} else if (app.m_iColor == 3) {
						m_FlyUrl = "gamefly/man_green_base01.png";
						m_FlyUrl2 = "gamefly/man_green_base02.png";
					} else if (app.m_iColor == 4) {
						m_FlyUrl = "gamefly/man_blue_base01.png";
						m_FlyUrl2 = "gamefly/man_blue_base02.png";
					} else if (app.m_iColor == 5) {
						m_FlyUrl = "gamefly/man_navy_base01.png";
						m_FlyUrl2 = "gamefly/man_navy_base02.png";
					} else if (app.m_iColor == 6) {
						m_FlyUrl = "gamefly/man_purple_base01.png";
						m_FlyUrl2 = "gamefly/man_purple_base02.png";
					} else if (app.m_iColor == 10) {
						m_FlyUrl = "gamefly/man_gray_base01.png";
						m_FlyUrl2 = "gamefly/man_gray_base02.png";
					}
				} else {
					if (app.m_iColor == 0) {
						m_FlyUrl = "gamefly/girl_red_base01.png";
						m_FlyUrl2 = "gamefly/girl_red_base02.png";
					} else if (app.m_iColor == 1) {
						m_FlyUrl = "gamefly/girl_orange_base01.png";
						m_FlyUrl2 = "gamefly/girl_orange_base02.png";
					} else if (app.m_iColor == 2) {
						m_FlyUrl = "gamefly/girl_yellow_base01.png";
						m_FlyUrl2 = "gamefly/girl_yellow_base02.png";
					} else if (app.m_iColor == 3) {
						m_FlyUrl = "gamefly/girl_green_base01.png";
						m_FlyUrl2 = "gamefly/girl_green_base02.png";
					} else if (app.m_iColor == 4) {
						m_FlyUrl = "gamefly/girl_blue_base01.png";
						m_FlyUrl2 = "gamefly/girl_blue_base02.png";
					} else if (app.m_iColor == 5) {
						m_FlyUrl = "gamefly/girl_navy_base01.png";
						m_FlyUrl2 = "gamefly/girl_navy_base02.png";
					} else if (app.m_iColor == 6) {
						m_FlyUrl = "gamefly/girl_purple_base01.png";
						m_FlyUrl2 = "gamefly/girl_purple_base02.png";
					} else if (app.m_iColor == 10) {
						m_FlyUrl = "gamefly/girl_gray_base01.png";
						m_FlyUrl2 = "gamefly/girl_gray_base02.png";
					}
				}
			}

			CCAnimation animation = CCAnimation.animation("dance", 0.3f);

			animation.addFrame(m_FlyUrl);
			animation.addFrame(m_FlyUrl2);

			CCAnimate ani = CCAnimate.action(animation);
			m_repeat = CCRepeatForever.action(ani);
			m_sFly.runAction(m_repeat);

		}

		// Same three-way sort for every other player, using each user's own loop, art fields and
		// seat.
		for (int i = 0; i < arrUserList.size(); i++) {

			UserInfo user = arrUserList.get(i);

			// The test matches the local one: an answer that differs from m_nAnswer and lies below
			// GAME_SELECT_BOTH.
			if (user.m_nUserAns != m_nAnswer && user.m_nUserAns < Def.GAME_SELECT_BOTH) // 오답일때 플라이
																						// 죽이기
			{
				if (user.m_repeat != null) {
					user.m_sFly.stopAction(user.m_repeat);
				}

				// The user's idx_ is appended to each animation name, so that players' animations
				// get distinct names.
				CCAnimation animationUserDie = CCAnimation.animation("elecdie" + user.idx_,
						0.25f);
				m_FlyUrl = null;
				if (user.color_ == 7) 
					m_FlyUrl = "gamefly/gold_dead.png";
				else if (user.color_ == 8)
					m_FlyUrl = "gamefly/android_dead.png";
				else if (user.color_ == 9)
					m_FlyUrl = "gamefly/smart_dead.png";
				else if (user.color_ == 11)
					m_FlyUrl = "gamefly/paris_dead.png";
				else if (user.color_ == 12)
					m_FlyUrl = "gamefly/cacao_dead.png";
				else if (user.color_ == 13)
					m_FlyUrl = "gamefly/andre_dead.png";
				else
				if(user.gender_ == 0) {
					if (user.color_ == 0)
						m_FlyUrl = "gamefly/man_red_dead.png";
					else if (user.color_ == 1)
						m_FlyUrl = "gamefly/man_orange_dead.png";
					else if (user.color_ == 2)
						m_FlyUrl = "gamefly/man_yellow_dead.png";
					else if (user.color_ == 3)
						m_FlyUrl = "gamefly/man_green_dead.png";
					else if (user.color_ == 4)
						m_FlyUrl = "gamefly/man_blue_dead.png";
					else if (user.color_ == 5)
						m_FlyUrl = "gamefly/man_navy_dead.png";
					else if (user.color_ == 6)
						m_FlyUrl = "gamefly/man_purple_dead.png";
					else if (user.color_ == 10)
						m_FlyUrl = "gamefly/man_gray_dead.png";
				} else {
					if (user.color_ == 0)
						m_FlyUrl = "gamefly/girl_red_dead.png";
					else if (user.color_ == 1)
						m_FlyUrl = "gamefly/girl_orange_dead.png";
					else if (user.color_ == 2)
						m_FlyUrl = "gamefly/girl_yellow_dead.png";
					else if (user.color_ == 3)
						m_FlyUrl = "gamefly/girl_green_dead.png";
					else if (user.color_ == 4)
						m_FlyUrl = "gamefly/girl_blue_dead.png";
					else if (user.color_ == 5)
						m_FlyUrl = "gamefly/girl_navy_dead.png";
					else if (user.color_ == 6)
						m_FlyUrl = "gamefly/girl_purple_dead.png";
					else if (user.color_ == 10)
						m_FlyUrl = "gamefly/girl_gray_dead.png";
				}
				
				animationUserDie.addFrame(m_FlyUrl);
				animationUserDie.addFrame(m_FlyUrl);
				animationUserDie.addFrame(m_FlyUrl);
				animationUserDie.addFrame(m_FlyUrl);

				CCAnimate ani = CCAnimate.action(animationUserDie);
				// The end callback is looked up by name on the UserInfo object, so that class must
				// provide hideDieUserSelf.
				CCCallFuncN actionUserDone = CCCallFuncN.action(user,
						"hideDieUserSelf");
				user.m_sFly.runAction(CCSequence.actions(ani, actionUserDone));

				// The badge slot is the user's seat minus one, the same index addUserFly used when
				// it attached the badge.
				hideWinSprite(user.enternum_ - 1);
			}
			else if (user.m_nUserAns == Def.GAME_SELECT_BOTH) {

				// As for the local player, the leg user takes the correct answer and loses the
				// attack flag before flying to that side.
				user.m_nUserAns = m_nAnswer;
				user.sidelocation_ = m_nAnswer;
				user.m_iAttack = 0;

				m_FlyUrl = null;
				String m_FlyUrl2 = null;

				if (user.color_ == 7) { // gold
					m_FlyUrl = "gamefly/gold_fly01.png";
					m_FlyUrl2 = "gamefly/gold_fly02.png";
				} else if (user.color_ == 8) {
					m_FlyUrl = "gamefly/android_fly01.png";
					m_FlyUrl2 = "gamefly/android_fly02.png";
				} else if (user.color_ == 9) {
					m_FlyUrl = "gamefly/smart_fly01.png";
					m_FlyUrl2 = "gamefly/smart_fly02.png";
				} else if (user.color_ == 11) {
					m_FlyUrl = "gamefly/paris_fly01.png";
					m_FlyUrl2 = "gamefly/paris_fly02.png";
				} else if (user.color_ == 12) {
					m_FlyUrl = "gamefly/cacao_fly01.png";
					m_FlyUrl2 = "gamefly/cacao_fly02.png";
				} else if (user.color_ == 13) {
					m_FlyUrl = "gamefly/andre_fly01.png";
					m_FlyUrl2 = "gamefly/andre_fly02.png";
				} else if(user.gender_ == 0) {
					if (user.color_ == 0) {
						m_FlyUrl = "gamefly/man_red_fly01.png";
						m_FlyUrl2 = "gamefly/man_red_fly02.png";
					} else if (user.color_ == 1) {
						m_FlyUrl = "gamefly/man_orange_fly01.png";
						m_FlyUrl2 = "gamefly/man_orange_fly02.png";
					} else if (user.color_ == 2) {
						m_FlyUrl = "gamefly/man_yellow_fly01.png";
						m_FlyUrl2 = "gamefly/man_yellow_fly02.png";
					} else if (user.color_ == 3) {
						m_FlyUrl = "gamefly/man_green_fly01.png";
						m_FlyUrl2 = "gamefly/man_green_fly02.png";
					} else if (user.color_ == 4) {
						m_FlyUrl = "gamefly/man_blue_fly01.png";
						m_FlyUrl2 = "gamefly/man_blue_fly02.png";
					} else if (user.color_ == 5) {
						m_FlyUrl = "gamefly/man_navy_fly01.png";
						m_FlyUrl2 = "gamefly/man_navy_fly02.png";
					} else if (user.color_ == 6) {
						m_FlyUrl = "gamefly/man_purple_fly01.png";
						m_FlyUrl2 = "gamefly/man_purple_fly02.png";
					} else if (user.color_ == 10) {
						m_FlyUrl = "gamefly/man_gray_fly01.png";
						m_FlyUrl2 = "gamefly/man_gray_fly02.png";
					}
				} else {
					if (user.color_ == 0) {
						m_FlyUrl = "gamefly/girl_red_fly01.png";
						m_FlyUrl2 = "gamefly/girl_red_fly02.png";
					} else if (user.color_ == 1) {
						m_FlyUrl = "gamefly/girl_orange_fly01.png";
						m_FlyUrl2 = "gamefly/girl_orange_fly02.png";
					} else if (user.color_ == 2) {
						m_FlyUrl = "gamefly/girl_yellow_fly01.png";
						m_FlyUrl2 = "gamefly/girl_yellow_fly02.png";
					} else if (user.color_ == 3) {
						m_FlyUrl = "gamefly/girl_green_fly01.png";
						m_FlyUrl2 = "gamefly/girl_green_fly02.png";
					} else if (user.color_ == 4) {
						m_FlyUrl = "gamefly/girl_blue_fly01.png";
						m_FlyUrl2 = "gamefly/girl_blue_fly02.png";
					} else if (user.color_ == 5) {
						m_FlyUrl = "gamefly/girl_navy_fly01.png";
						m_FlyUrl2 = "gamefly/girl_navy_fly02.png";
					} else if (user.color_ == 6) {
						m_FlyUrl = "gamefly/girl_purple_fly01.png";
						m_FlyUrl2 = "gamefly/girl_purple_fly02.png";
					} else if (user.color_ == 10) {
						m_FlyUrl = "gamefly/girl_gray_fly01.png";
						m_FlyUrl2 = "gamefly/girl_gray_fly02.png";
					}
				}

				if (user.m_repeat != null) {
					user.m_sFly.stopAction(user.m_repeat);
				}

				CCAnimation animationFly = CCAnimation.animation("userfly" + user.idx_,
						0.1f);

				animationFly.addFrame(m_FlyUrl);
				animationFly.addFrame(m_FlyUrl2);

				user.m_repeat = CCRepeatForever.action(CCAnimate.action(animationFly));
				user.m_sFly.runAction(user.m_repeat);

				CCMoveTo actionMove = null;

				// Same side rule as the local flight: answer 0 lands left, anything else right,
				// over 0.7 s.
				if (m_nAnswer == 0)
					actionMove = CCMoveTo.action(0.7f, CGPoint.make(
							arrLeftPosX[user.enternum_ - 1], arrLeftPosY[user.enternum_ - 1]));
				else
					actionMove = CCMoveTo.action(0.7f, CGPoint.make(
							arrRightPosX[user.enternum_ - 1], arrRightPosY[user.enternum_ - 1]));

				CCCallFuncN actionMoveDoneUser = CCCallFuncN.action(user,
						"selectUserMoveFinished");
				user.m_sFly.runAction(CCSequence.actions(actionMove, actionMoveDoneUser));

			}
			else {

				// Correct user: the shake loop stops and the base loop resumes.
				if (user.m_repeat != null) {
					user.m_sFly.stopAction(user.m_repeat);
				}

				m_FlyUrl = null;
				String m_FlyUrl2 = null;

				if (user.color_ == 7) { // gold
					m_FlyUrl = "gamefly/gold_base01.png";
					m_FlyUrl2 = "gamefly/gold_base02.png";
				} else if (user.color_ == 8) {
					m_FlyUrl = "gamefly/android_base01.png";
					m_FlyUrl2 = "gamefly/android_base02.png";
				} else if (user.color_ == 9) {
					m_FlyUrl = "gamefly/smart_base01.png";
					m_FlyUrl2 = "gamefly/smart_base02.png";
				} else if (user.color_ == 11) {
					m_FlyUrl = "gamefly/paris_base01.png";
					m_FlyUrl2 = "gamefly/paris_base02.png";
				} else if (user.color_ == 12) {
					m_FlyUrl = "gamefly/cacao_base01.png";
					m_FlyUrl2 = "gamefly/cacao_base02.png";
				} else if (user.color_ == 13) {
					m_FlyUrl = "gamefly/andre_base01.png";
					m_FlyUrl2 = "gamefly/andre_base02.png";
				} else if(user.gender_ == 0) {
					if (user.color_ == 0) {
						m_FlyUrl = "gamefly/man_red_base01.png";
						m_FlyUrl2 = "gamefly/man_red_base02.png";
					} else if (user.color_ == 1) {
						m_FlyUrl = "gamefly/man_orange_base01.png";
						m_FlyUrl2 = "gamefly/man_orange_base02.png";
					} else if (user.color_ == 2) {
						m_FlyUrl = "gamefly/man_yellow_base01.png";
						m_FlyUrl2 = "gamefly/man_yellow_base02.png";
					} else if (user.color_ == 3) {
						m_FlyUrl = "gamefly/man_green_base01.png";
						m_FlyUrl2 = "gamefly/man_green_base02.png";
					} else if (user.color_ == 4) {
						m_FlyUrl = "gamefly/man_blue_base01.png";
						m_FlyUrl2 = "gamefly/man_blue_base02.png";
					} else if (user.color_ == 5) {
						m_FlyUrl = "gamefly/man_navy_base01.png";
						m_FlyUrl2 = "gamefly/man_navy_base02.png";
					} else if (user.color_ == 6) {
						m_FlyUrl = "gamefly/man_purple_base01.png";
						m_FlyUrl2 = "gamefly/man_purple_base02.png";
					} else if (user.color_ == 10) {
						m_FlyUrl = "gamefly/man_gray_base01.png";
						m_FlyUrl2 = "gamefly/man_gray_base02.png";
					}
				} else {
					if (user.color_ == 0) {
						m_FlyUrl = "gamefly/girl_red_base01.png";
						m_FlyUrl2 = "gamefly/girl_red_base02.png";
					} else if (user.color_ == 1) {
						m_FlyUrl = "gamefly/girl_orange_base01.png";
						m_FlyUrl2 = "gamefly/girl_orange_base02.png";
					} else if (user.color_ == 2) {
						m_FlyUrl = "gamefly/girl_yellow_base01.png";
						m_FlyUrl2 = "gamefly/girl_yellow_base02.png";
					} else if (user.color_ == 3) {
						m_FlyUrl = "gamefly/girl_green_base01.png";
						m_FlyUrl2 = "gamefly/girl_green_base02.png";
					} else if (user.color_ == 4) {
						m_FlyUrl = "gamefly/girl_blue_base01.png";
						m_FlyUrl2 = "gamefly/girl_blue_base02.png";
					} else if (user.color_ == 5) {
						m_FlyUrl = "gamefly/girl_navy_base01.png";
						m_FlyUrl2 = "gamefly/girl_navy_base02.png";
					} else if (user.color_ == 6) {
						m_FlyUrl = "gamefly/girl_purple_base01.png";
						m_FlyUrl2 = "gamefly/girl_purple_base02.png";
					} else if (user.color_ == 10) {
						m_FlyUrl = "gamefly/girl_gray_base01.png";
						m_FlyUrl2 = "gamefly/girl_gray_base02.png";
					}
				}
				CCAnimation animationDance = CCAnimation.animation("dance" + user.idx_,
						0.3f);

				animationDance.addFrame(m_FlyUrl);
				animationDance.addFrame(m_FlyUrl2);

				CCAnimate aniDance = CCAnimate.action(animationDance);
				user.m_repeat = CCRepeatForever.action(aniDance);
				user.m_sFly.runAction(user.m_repeat);

			}
		}

		// The whole sort is done in one frame; the final step runs after the 0.7 s leg-user flight
		// has time to land.
		schedule("ClearSceneSmash", 0.7f);

	}

	/**
	 * First smash step, 1 s after startSelMoveFinish. Every spark is hidden, the swatter is raised
	 * and its sound plays, and LastSceneSmash is scheduled for 0.5 s later.
	 */
	public void smashFly(float dt) {
		unschedule("smashFly");

		for (int i = 0; i < 12; i++) {
			electricity_effect[i].setVisible(false);
		}

		fly_swatter_down.setVisible(false);
		fly_swatter_up.setVisible(true);

		schedule("LastSceneSmash", 0.5f);

		if (app.m_nSound == 1) {
			SeldaFen.SOUND_ONAIR_SWATTER.start();
		}
	}


	/**
	 * End callback of the local death animations. It only hides the sprite; the sprite stays
	 * attached until modifyMyFly removes it.
	 */
	public void hideDieSelf(Object sender) {
		if (m_sFly != null)
			m_sFly.setVisible(false);
	}
	
	public void startSelMoveFinish(Object pSender)
	{
		// 선택이 시작된 후 OX객체가 이동이 끝이나고
		// - 내 캐릭의 정답여부에 따라 fly를 삭제 해야 하는 상황이라면(내가틀린문제)
		// - fly객체에 전기 사망 액션을 넣고, 전기이펙트를 보여준다
		// - 다른 사용자 중 틀린 사람도 같은 처리를 한다
		
		if( m_nMyAns == Def.GAME_SELECT_NONE )	
		{
			// Local player with no answer: the electric death plays, here rather than in
			// LastSceneSmash, once the swatter has crossed the screen.
			if( m_repeat != null )
				m_sFly.stopAction(m_repeat); 		// 반복 액션을 멈춘다
			
			
			
			/// fly액션객체에 전기액션
			CCAnimation dieElec = CCAnimation.animation("elecdie", 0.1f);
			// 내가 정답을 틀린 경우에
				if(app.m_iColor == 7)
				{
					// Seven electric frames at 0.1 s give a 0.7 s death. The art follows the same
					// colour and character lookup as the other poses, with a male or girl set for
					// ordinary colours.
					if(app.character1 == 7)
					{
						dieElec.addFrame("gamefly/elec_die01_gold.png");
						dieElec.addFrame("gamefly/elec_die02_gold.png");
						dieElec.addFrame("gamefly/elec_die03_gold.png");
						dieElec.addFrame("gamefly/elec_die04_gold.png");
						dieElec.addFrame("gamefly/elec_die05_gold.png");
						dieElec.addFrame("gamefly/elec_die06_gold.png");
						dieElec.addFrame("gamefly/elec_die07_gold.png");
					}
					else if(app.character1 == 8)
					{
						dieElec.addFrame("gamefly/elec_die01_android.png");
						dieElec.addFrame("gamefly/elec_die02_android.png");
						dieElec.addFrame("gamefly/elec_die03_android.png");
						dieElec.addFrame("gamefly/elec_die04_android.png");
						dieElec.addFrame("gamefly/elec_die05_android.png");
						dieElec.addFrame("gamefly/elec_die06_android.png");
						dieElec.addFrame("gamefly/elec_die07_android.png");
					}
					else if(app.character1 == 9)
					{
						dieElec.addFrame("gamefly/elec_die01_smart.png");
						dieElec.addFrame("gamefly/elec_die02_smart.png");
						dieElec.addFrame("gamefly/elec_die03_smart.png");
						dieElec.addFrame("gamefly/elec_die04_smart.png");
						dieElec.addFrame("gamefly/elec_die05_smart.png");
						dieElec.addFrame("gamefly/elec_die06_smart.png");
						dieElec.addFrame("gamefly/elec_die07_smart.png");
					}
					else if(app.character1 == 11)
					{
							dieElec.addFrame("gamefly/elec_die01_paris.png");
							dieElec.addFrame("gamefly/elec_die02_paris.png");
							dieElec.addFrame("gamefly/elec_die03_paris.png");
							dieElec.addFrame("gamefly/elec_die04_paris.png");
							dieElec.addFrame("gamefly/elec_die05_paris.png");
							dieElec.addFrame("gamefly/elec_die06_paris.png");
							dieElec.addFrame("gamefly/elec_die07_paris.png");
					}
					else if(app.character1 == 12)
					{
						dieElec.addFrame("gamefly/elec_die01_cacao.png");
						dieElec.addFrame("gamefly/elec_die02_cacao.png");
						dieElec.addFrame("gamefly/elec_die03_cacao.png");
						dieElec.addFrame("gamefly/elec_die04_cacao.png");
						dieElec.addFrame("gamefly/elec_die05_cacao.png");
						dieElec.addFrame("gamefly/elec_die06_cacao.png");
						dieElec.addFrame("gamefly/elec_die07_cacao.png");
					}
					else if(app.character1 == 13)
					{
						dieElec.addFrame("gamefly/elec_die01_andre.png");
						dieElec.addFrame("gamefly/elec_die02_andre.png");
						dieElec.addFrame("gamefly/elec_die03_andre.png");
						dieElec.addFrame("gamefly/elec_die04_andre.png");
						dieElec.addFrame("gamefly/elec_die05_andre.png");
						dieElec.addFrame("gamefly/elec_die06_andre.png");
						dieElec.addFrame("gamefly/elec_die07_andre.png");
					}	
				}
				else if(app.m_iColor == 8)
				{
					if(app.character2 == 7)
					{
						dieElec.addFrame("gamefly/elec_die01_gold.png");
						dieElec.addFrame("gamefly/elec_die02_gold.png");
						dieElec.addFrame("gamefly/elec_die03_gold.png");
						dieElec.addFrame("gamefly/elec_die04_gold.png");
						dieElec.addFrame("gamefly/elec_die05_gold.png");
						dieElec.addFrame("gamefly/elec_die06_gold.png");
						dieElec.addFrame("gamefly/elec_die07_gold.png");
					}
					else if(app.character2 == 8)
					{
						dieElec.addFrame("gamefly/elec_die01_android.png");
						dieElec.addFrame("gamefly/elec_die02_android.png");
						dieElec.addFrame("gamefly/elec_die03_android.png");
						dieElec.addFrame("gamefly/elec_die04_android.png");
						dieElec.addFrame("gamefly/elec_die05_android.png");
						dieElec.addFrame("gamefly/elec_die06_android.png");
						dieElec.addFrame("gamefly/elec_die07_android.png");
					}
					else if(app.character2 == 9)
					{
						dieElec.addFrame("gamefly/elec_die01_smart.png");
						dieElec.addFrame("gamefly/elec_die02_smart.png");
						dieElec.addFrame("gamefly/elec_die03_smart.png");
						dieElec.addFrame("gamefly/elec_die04_smart.png");
						dieElec.addFrame("gamefly/elec_die05_smart.png");
						dieElec.addFrame("gamefly/elec_die06_smart.png");
						dieElec.addFrame("gamefly/elec_die07_smart.png");
					}
					else if(app.character2 == 11)
					{
							dieElec.addFrame("gamefly/elec_die01_paris.png");
							dieElec.addFrame("gamefly/elec_die02_paris.png");
							dieElec.addFrame("gamefly/elec_die03_paris.png");
							dieElec.addFrame("gamefly/elec_die04_paris.png");
							dieElec.addFrame("gamefly/elec_die05_paris.png");
							dieElec.addFrame("gamefly/elec_die06_paris.png");
							dieElec.addFrame("gamefly/elec_die07_paris.png");
					}
					else if(app.character2 == 12)
					{
						dieElec.addFrame("gamefly/elec_die01_cacao.png");
						dieElec.addFrame("gamefly/elec_die02_cacao.png");
						dieElec.addFrame("gamefly/elec_die03_cacao.png");
						dieElec.addFrame("gamefly/elec_die04_cacao.png");
						dieElec.addFrame("gamefly/elec_die05_cacao.png");
						dieElec.addFrame("gamefly/elec_die06_cacao.png");
						dieElec.addFrame("gamefly/elec_die07_cacao.png");
					}
					else if(app.character2 == 13)
					{
						dieElec.addFrame("gamefly/elec_die01_andre.png");
						dieElec.addFrame("gamefly/elec_die02_andre.png");
						dieElec.addFrame("gamefly/elec_die03_andre.png");
						dieElec.addFrame("gamefly/elec_die04_andre.png");
						dieElec.addFrame("gamefly/elec_die05_andre.png");
						dieElec.addFrame("gamefly/elec_die06_andre.png");
						dieElec.addFrame("gamefly/elec_die07_andre.png");
					}	
				}
				else if(app.m_iColor == 9)
				{
					if(app.character3== 7)
					{
						dieElec.addFrame("gamefly/elec_die01_gold.png");
						dieElec.addFrame("gamefly/elec_die02_gold.png");
						dieElec.addFrame("gamefly/elec_die03_gold.png");
						dieElec.addFrame("gamefly/elec_die04_gold.png");
						dieElec.addFrame("gamefly/elec_die05_gold.png");
						dieElec.addFrame("gamefly/elec_die06_gold.png");
						dieElec.addFrame("gamefly/elec_die07_gold.png");
					}
					else if(app.character3== 8)
					{
						dieElec.addFrame("gamefly/elec_die01_android.png");
						dieElec.addFrame("gamefly/elec_die02_android.png");
						dieElec.addFrame("gamefly/elec_die03_android.png");
						dieElec.addFrame("gamefly/elec_die04_android.png");
						dieElec.addFrame("gamefly/elec_die05_android.png");
						dieElec.addFrame("gamefly/elec_die06_android.png");
						dieElec.addFrame("gamefly/elec_die07_android.png");
					}
					else if(app.character3== 9)
					{
						dieElec.addFrame("gamefly/elec_die01_smart.png");
						dieElec.addFrame("gamefly/elec_die02_smart.png");
						dieElec.addFrame("gamefly/elec_die03_smart.png");
						dieElec.addFrame("gamefly/elec_die04_smart.png");
						dieElec.addFrame("gamefly/elec_die05_smart.png");
						dieElec.addFrame("gamefly/elec_die06_smart.png");
						dieElec.addFrame("gamefly/elec_die07_smart.png");
					}
					else if(app.character3 == 11)
					{
							dieElec.addFrame("gamefly/elec_die01_paris.png");
							dieElec.addFrame("gamefly/elec_die02_paris.png");
							dieElec.addFrame("gamefly/elec_die03_paris.png");
							dieElec.addFrame("gamefly/elec_die04_paris.png");
							dieElec.addFrame("gamefly/elec_die05_paris.png");
							dieElec.addFrame("gamefly/elec_die06_paris.png");
							dieElec.addFrame("gamefly/elec_die07_paris.png");
					}
					else if(app.character3 == 12)
					{
						dieElec.addFrame("gamefly/elec_die01_cacao.png");
						dieElec.addFrame("gamefly/elec_die02_cacao.png");
						dieElec.addFrame("gamefly/elec_die03_cacao.png");
						dieElec.addFrame("gamefly/elec_die04_cacao.png");
						dieElec.addFrame("gamefly/elec_die05_cacao.png");
						dieElec.addFrame("gamefly/elec_die06_cacao.png");
						dieElec.addFrame("gamefly/elec_die07_cacao.png");
					}
					else if(app.character3 == 13)
					{
						dieElec.addFrame("gamefly/elec_die01_andre.png");
						dieElec.addFrame("gamefly/elec_die02_andre.png");
						dieElec.addFrame("gamefly/elec_die03_andre.png");
						dieElec.addFrame("gamefly/elec_die04_andre.png");
						dieElec.addFrame("gamefly/elec_die05_andre.png");
						dieElec.addFrame("gamefly/elec_die06_andre.png");
						dieElec.addFrame("gamefly/elec_die07_andre.png");
					}	
				}
				else if(app.m_iColor == 11)
				{
					if(app.character4== 7)
					{
						dieElec.addFrame("gamefly/elec_die01_gold.png");
						dieElec.addFrame("gamefly/elec_die02_gold.png");
						dieElec.addFrame("gamefly/elec_die03_gold.png");
						dieElec.addFrame("gamefly/elec_die04_gold.png");
						dieElec.addFrame("gamefly/elec_die05_gold.png");
						dieElec.addFrame("gamefly/elec_die06_gold.png");
						dieElec.addFrame("gamefly/elec_die07_gold.png");
					}
					else if(app.character4== 8)
					{
						dieElec.addFrame("gamefly/elec_die01_android.png");
						dieElec.addFrame("gamefly/elec_die02_android.png");
						dieElec.addFrame("gamefly/elec_die03_android.png");
						dieElec.addFrame("gamefly/elec_die04_android.png");
						dieElec.addFrame("gamefly/elec_die05_android.png");
						dieElec.addFrame("gamefly/elec_die06_android.png");
						dieElec.addFrame("gamefly/elec_die07_android.png");
					}
					else if(app.character4== 9)
					{
						dieElec.addFrame("gamefly/elec_die01_smart.png");
						dieElec.addFrame("gamefly/elec_die02_smart.png");
						dieElec.addFrame("gamefly/elec_die03_smart.png");
						dieElec.addFrame("gamefly/elec_die04_smart.png");
						dieElec.addFrame("gamefly/elec_die05_smart.png");
						dieElec.addFrame("gamefly/elec_die06_smart.png");
						dieElec.addFrame("gamefly/elec_die07_smart.png");
					}
					else if(app.character4 == 11)
					{
							dieElec.addFrame("gamefly/elec_die01_paris.png");
							dieElec.addFrame("gamefly/elec_die02_paris.png");
							dieElec.addFrame("gamefly/elec_die03_paris.png");
							dieElec.addFrame("gamefly/elec_die04_paris.png");
							dieElec.addFrame("gamefly/elec_die05_paris.png");
							dieElec.addFrame("gamefly/elec_die06_paris.png");
							dieElec.addFrame("gamefly/elec_die07_paris.png");
					}
					else if(app.character4 == 12)
					{
						dieElec.addFrame("gamefly/elec_die01_cacao.png");
						dieElec.addFrame("gamefly/elec_die02_cacao.png");
						dieElec.addFrame("gamefly/elec_die03_cacao.png");
						dieElec.addFrame("gamefly/elec_die04_cacao.png");
						dieElec.addFrame("gamefly/elec_die05_cacao.png");
						dieElec.addFrame("gamefly/elec_die06_cacao.png");
						dieElec.addFrame("gamefly/elec_die07_cacao.png");
					}
					else if(app.character4 == 13)
					{
						dieElec.addFrame("gamefly/elec_die01_andre.png");
						dieElec.addFrame("gamefly/elec_die02_andre.png");
						dieElec.addFrame("gamefly/elec_die03_andre.png");
						dieElec.addFrame("gamefly/elec_die04_andre.png");
						dieElec.addFrame("gamefly/elec_die05_andre.png");
						dieElec.addFrame("gamefly/elec_die06_andre.png");
						dieElec.addFrame("gamefly/elec_die07_andre.png");
					}	
				}
				else if(app.m_iColor == 12)
				{
					if(app.character5== 7)
					{
						dieElec.addFrame("gamefly/elec_die01_gold.png");
						dieElec.addFrame("gamefly/elec_die02_gold.png");
						dieElec.addFrame("gamefly/elec_die03_gold.png");
						dieElec.addFrame("gamefly/elec_die04_gold.png");
						dieElec.addFrame("gamefly/elec_die05_gold.png");
						dieElec.addFrame("gamefly/elec_die06_gold.png");
						dieElec.addFrame("gamefly/elec_die07_gold.png");
					}
					else if(app.character5== 8)
					{
						dieElec.addFrame("gamefly/elec_die01_android.png");
						dieElec.addFrame("gamefly/elec_die02_android.png");
						dieElec.addFrame("gamefly/elec_die03_android.png");
						dieElec.addFrame("gamefly/elec_die04_android.png");
						dieElec.addFrame("gamefly/elec_die05_android.png");
						dieElec.addFrame("gamefly/elec_die06_android.png");
						dieElec.addFrame("gamefly/elec_die07_android.png");
					}
					else if(app.character5== 9)
					{
						dieElec.addFrame("gamefly/elec_die01_smart.png");
						dieElec.addFrame("gamefly/elec_die02_smart.png");
						dieElec.addFrame("gamefly/elec_die03_smart.png");
						dieElec.addFrame("gamefly/elec_die04_smart.png");
						dieElec.addFrame("gamefly/elec_die05_smart.png");
						dieElec.addFrame("gamefly/elec_die06_smart.png");
						dieElec.addFrame("gamefly/elec_die07_smart.png");
					}
					else if(app.character5 == 11)
					{
							dieElec.addFrame("gamefly/elec_die01_paris.png");
							dieElec.addFrame("gamefly/elec_die02_paris.png");
							dieElec.addFrame("gamefly/elec_die03_paris.png");
							dieElec.addFrame("gamefly/elec_die04_paris.png");
							dieElec.addFrame("gamefly/elec_die05_paris.png");
							dieElec.addFrame("gamefly/elec_die06_paris.png");
							dieElec.addFrame("gamefly/elec_die07_paris.png");
					}
					else if(app.character5 == 12)
					{
						dieElec.addFrame("gamefly/elec_die01_cacao.png");
						dieElec.addFrame("gamefly/elec_die02_cacao.png");
						dieElec.addFrame("gamefly/elec_die03_cacao.png");
						dieElec.addFrame("gamefly/elec_die04_cacao.png");
						dieElec.addFrame("gamefly/elec_die05_cacao.png");
						dieElec.addFrame("gamefly/elec_die06_cacao.png");
						dieElec.addFrame("gamefly/elec_die07_cacao.png");
					}
					else if(app.character5 == 13)
					{
						dieElec.addFrame("gamefly/elec_die01_andre.png");
						dieElec.addFrame("gamefly/elec_die02_andre.png");
						dieElec.addFrame("gamefly/elec_die03_andre.png");
						dieElec.addFrame("gamefly/elec_die04_andre.png");
						dieElec.addFrame("gamefly/elec_die05_andre.png");
						dieElec.addFrame("gamefly/elec_die06_andre.png");
						dieElec.addFrame("gamefly/elec_die07_andre.png");
					}	
				}
				else if(app.m_iColor == 13)
				{
					if(app.character6== 7)
					{
						dieElec.addFrame("gamefly/elec_die01_gold.png");
						dieElec.addFrame("gamefly/elec_die02_gold.png");
						dieElec.addFrame("gamefly/elec_die03_gold.png");
						dieElec.addFrame("gamefly/elec_die04_gold.png");
						dieElec.addFrame("gamefly/elec_die05_gold.png");
						dieElec.addFrame("gamefly/elec_die06_gold.png");
						dieElec.addFrame("gamefly/elec_die07_gold.png");
					}
					else if(app.character6== 8)
					{
						dieElec.addFrame("gamefly/elec_die01_android.png");
						dieElec.addFrame("gamefly/elec_die02_android.png");
						dieElec.addFrame("gamefly/elec_die03_android.png");
						dieElec.addFrame("gamefly/elec_die04_android.png");
						dieElec.addFrame("gamefly/elec_die05_android.png");
						dieElec.addFrame("gamefly/elec_die06_android.png");
						dieElec.addFrame("gamefly/elec_die07_android.png");
					}
					else if(app.character6== 9)
					{
						dieElec.addFrame("gamefly/elec_die01_smart.png");
						dieElec.addFrame("gamefly/elec_die02_smart.png");
						dieElec.addFrame("gamefly/elec_die03_smart.png");
						dieElec.addFrame("gamefly/elec_die04_smart.png");
						dieElec.addFrame("gamefly/elec_die05_smart.png");
						dieElec.addFrame("gamefly/elec_die06_smart.png");
						dieElec.addFrame("gamefly/elec_die07_smart.png");
					}
					else if(app.character6 == 11)
					{
							dieElec.addFrame("gamefly/elec_die01_paris.png");
							dieElec.addFrame("gamefly/elec_die02_paris.png");
							dieElec.addFrame("gamefly/elec_die03_paris.png");
							dieElec.addFrame("gamefly/elec_die04_paris.png");
							dieElec.addFrame("gamefly/elec_die05_paris.png");
							dieElec.addFrame("gamefly/elec_die06_paris.png");
							dieElec.addFrame("gamefly/elec_die07_paris.png");
					}
					else if(app.character6 == 12)
					{
						dieElec.addFrame("gamefly/elec_die01_cacao.png");
						dieElec.addFrame("gamefly/elec_die02_cacao.png");
						dieElec.addFrame("gamefly/elec_die03_cacao.png");
						dieElec.addFrame("gamefly/elec_die04_cacao.png");
						dieElec.addFrame("gamefly/elec_die05_cacao.png");
						dieElec.addFrame("gamefly/elec_die06_cacao.png");
						dieElec.addFrame("gamefly/elec_die07_cacao.png");
					}
					else if(app.character6 == 13)
					{
						dieElec.addFrame("gamefly/elec_die01_andre.png");
						dieElec.addFrame("gamefly/elec_die02_andre.png");
						dieElec.addFrame("gamefly/elec_die03_andre.png");
						dieElec.addFrame("gamefly/elec_die04_andre.png");
						dieElec.addFrame("gamefly/elec_die05_andre.png");
						dieElec.addFrame("gamefly/elec_die06_andre.png");
						dieElec.addFrame("gamefly/elec_die07_andre.png");
					}	
				}
				else
				{
					if(app.m_iGender == 0)
					{
						dieElec.addFrame("gamefly/elec_die01.png");
						dieElec.addFrame("gamefly/elec_die02.png");
						dieElec.addFrame("gamefly/elec_die03.png");
						dieElec.addFrame("gamefly/elec_die04.png");
						dieElec.addFrame("gamefly/elec_die05.png");
						dieElec.addFrame("gamefly/elec_die06.png");
						dieElec.addFrame("gamefly/elec_die07.png");
					}
					else
					{
						dieElec.addFrame("gamefly/elec_die01_girl.png");
						dieElec.addFrame("gamefly/elec_die02_girl.png");
						dieElec.addFrame("gamefly/elec_die03_girl.png");
						dieElec.addFrame("gamefly/elec_die04_girl.png");
						dieElec.addFrame("gamefly/elec_die05_girl.png");
						dieElec.addFrame("gamefly/elec_die06_girl.png");
						dieElec.addFrame("gamefly/elec_die07_girl.png");
					}
				}
				
			// 전기 이미지
			CCAnimate electAni = CCAnimate.action(dieElec);
			CCCallFuncN pDieEleCFN = CCCallFuncN.action(this, "hideDieSelf");
			m_sFly.runAction(CCSequence.actions(electAni,pDieEleCFN));
			
			// 전기 이펙트
			electricity_effect[m_nEnterNum-1].setPosition( CGPoint.make(m_sFly.getPosition().x, m_sFly.getPosition().y+86) );
			// The spark goes 86 px above the dying fly's position at the moment the swatter
			// arrives. smashFly hides every spark 1 s later.
			electricity_effect[m_nEnterNum-1].setVisible(true);

			// 이긴사람이 있다면,화관 숨기기
			hideWinSprite(m_nEnterNum-1);
		}	
		
		
		// 다른 사용자 정답을 검사 한다.
		for(int i = 0 ; i < arrUserList.size() ; i++)
		{
			// Each other player still at GAME_SELECT_NONE gets the same death, spark and badge
			// hiding.
			UserInfo ui = arrUserList.get(i);
			if( ui.m_nUserAns == Def.GAME_SELECT_NONE )		// 틀린 사람을 찾는다.
			{
				// 사라지는 액션 넣기전에 반복 액션을 멈춘다.
				if( ui.m_repeat != null )
					ui.m_sFly.stopAction(ui.m_repeat);
				
				
				
				/// fly액션객체에 전기액션
				CCAnimation dieElec = CCAnimation.animation("elecdie"+ui.idx_, 0.1f);
					if(ui.color_ == 7)
					{
						
							dieElec.addFrame("gamefly/elec_die01_gold.png");
							dieElec.addFrame("gamefly/elec_die02_gold.png");
							dieElec.addFrame("gamefly/elec_die03_gold.png");
							dieElec.addFrame("gamefly/elec_die04_gold.png");
							dieElec.addFrame("gamefly/elec_die05_gold.png");
							dieElec.addFrame("gamefly/elec_die06_gold.png");
							dieElec.addFrame("gamefly/elec_die07_gold.png");
						
					}
					else if(ui.color_ == 8)
					{
						
							dieElec.addFrame("gamefly/elec_die01_android.png");
							dieElec.addFrame("gamefly/elec_die02_android.png");
							dieElec.addFrame("gamefly/elec_die03_android.png");
							dieElec.addFrame("gamefly/elec_die04_android.png");
							dieElec.addFrame("gamefly/elec_die05_android.png");
							dieElec.addFrame("gamefly/elec_die06_android.png");
							dieElec.addFrame("gamefly/elec_die07_android.png");
						
					}
					else if(ui.color_ == 9)
					{
						
							dieElec.addFrame("gamefly/elec_die01_smart.png");
							dieElec.addFrame("gamefly/elec_die02_smart.png");
							dieElec.addFrame("gamefly/elec_die03_smart.png");
							dieElec.addFrame("gamefly/elec_die04_smart.png");
							dieElec.addFrame("gamefly/elec_die05_smart.png");
							dieElec.addFrame("gamefly/elec_die06_smart.png");
							dieElec.addFrame("gamefly/elec_die07_smart.png");
						
					}
					else if(ui.color_ == 11)
					{
								dieElec.addFrame("gamefly/elec_die01_paris.png");
								dieElec.addFrame("gamefly/elec_die02_paris.png");
								dieElec.addFrame("gamefly/elec_die03_paris.png");
								dieElec.addFrame("gamefly/elec_die04_paris.png");
								dieElec.addFrame("gamefly/elec_die05_paris.png");
								dieElec.addFrame("gamefly/elec_die06_paris.png");
								dieElec.addFrame("gamefly/elec_die07_paris.png");
					}
					else if(ui.color_ == 12)
					{
						
							dieElec.addFrame("gamefly/elec_die01_cacao.png");
							dieElec.addFrame("gamefly/elec_die02_cacao.png");
							dieElec.addFrame("gamefly/elec_die03_cacao.png");
							dieElec.addFrame("gamefly/elec_die04_cacao.png");
							dieElec.addFrame("gamefly/elec_die05_cacao.png");
							dieElec.addFrame("gamefly/elec_die06_cacao.png");
							dieElec.addFrame("gamefly/elec_die07_cacao.png");
						
					}
					else if(ui.color_ == 13)
					{
						
							dieElec.addFrame("gamefly/elec_die01_andre.png");
							dieElec.addFrame("gamefly/elec_die02_andre.png");
							dieElec.addFrame("gamefly/elec_die03_andre.png");
							dieElec.addFrame("gamefly/elec_die04_andre.png");
							dieElec.addFrame("gamefly/elec_die05_andre.png");
							dieElec.addFrame("gamefly/elec_die06_andre.png");
							dieElec.addFrame("gamefly/elec_die07_andre.png");
						
					}	
					else
					{
						if(ui.gender_ == 0)
						{
							dieElec.addFrame("gamefly/elec_die01.png");
							dieElec.addFrame("gamefly/elec_die02.png");
							dieElec.addFrame("gamefly/elec_die03.png");
							dieElec.addFrame("gamefly/elec_die04.png");
							dieElec.addFrame("gamefly/elec_die05.png");
							dieElec.addFrame("gamefly/elec_die06.png");
							dieElec.addFrame("gamefly/elec_die07.png");
						}
						else
						{
							dieElec.addFrame("gamefly/elec_die01_girl.png");
							dieElec.addFrame("gamefly/elec_die02_girl.png");
							dieElec.addFrame("gamefly/elec_die03_girl.png");
							dieElec.addFrame("gamefly/elec_die04_girl.png");
							dieElec.addFrame("gamefly/elec_die05_girl.png");
							dieElec.addFrame("gamefly/elec_die06_girl.png");
							dieElec.addFrame("gamefly/elec_die07_girl.png");
						}
					}
					
				// 전기 이미지
				CCAnimate electAni = CCAnimate.action(dieElec);
				// The end callback runs on the UserInfo object, which hides that user's own fly.
				CCCallFuncN pDieEleCFN = CCCallFuncN.action( ui, "hideDieUserSelf");
				ui.m_sFly.runAction(CCSequence.actions(electAni,pDieEleCFN));
				
				// 전기 이펙트
				electricity_effect[ui.enternum_-1].setPosition( CGPoint.make(ui.m_sFly.getPosition().x, ui.m_sFly.getPosition().y+86) );
				// Sparks are indexed by seat, so two players can never share one.
				electricity_effect[ui.enternum_-1].setVisible(true);
	
				// 이긴사람이 있다면,화관 숨기기
				hideWinSprite(ui.enternum_-1);
			}
		}
			
		
		
		// The next step starts 1 s later, after the 0.7 s deaths have finished.
		this.schedule("smashFly", 1.0f);
	}

	/// 파리채 올릴때 호출된 함수
	public void startSelFinish (float dt)
	{
		// Starts the smash once the answer time has closed. It undoes any item overlay, hides the
		// question, plays a sound and sends the electric swatter across. Flies with a real pick
		// start shaking, and the end of the sweep calls startSelMoveFinish.
		unschedule("startSelFinish");

		int i;

		// Item cleanup by m_iAttack: 1 removes the sight overlay and shows the other flies again,
		// 2 removes the time overlay, 3 removes the spray pieces still attached after the last
		// spray step.
		if (m_iAttack == 1) {
			removeChild(item_sight_bg, true);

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

		// All four question lines are hidden whatever their count, so the next showQuest starts
		// from a blank panel.
		question_bg.setVisible(false); 
		lbQuest.setVisible(false); 
		lbQuest2.setVisible(false); 
		lbQuest3.setVisible(false); 
		lbQuest4.setVisible(false); 
 
		if(app.m_nSound == 1) {
			SeldaFen.SOUND_NO_SELECT.start();
		}

		// Removing and re-adding the swatter places it above the sprites added since construction.
		// It is re-added at the default z order, not the 12 it was first given.
		removeChild(electricity_fly_swatter, true);

		addChild(electricity_fly_swatter);

		electricity_fly_swatter.setPosition(CGPoint.make( 950.0f, 300.0f ));
		// The sweep from x 950 to x -150 takes 1 s. Its end callback opens the electric-death
		// step.
		CCMoveTo  actionMove = CCMoveTo.action(1.0f,CGPoint.make(-150.0f, 300.0f));
		CCCallFuncN actionMoveDone = CCCallFuncN.action(this, "startSelMoveFinish");
		electricity_fly_swatter.runAction(CCSequence.actions(actionMove,actionMoveDone));


		String strDumy = null;
		String strDumy2 = null;

		// Shake only flies with a real side pick. No answer and leg picks are left alone, since
		// they are handled in later steps.
		if(m_nMyAns!=Def.GAME_SELECT_NONE && m_nMyAns < Def.GAME_SELECT_BOTH) 
		{
			// 파리 흔들기 (자신) 
			if(m_repeat != null)
			{
				m_sFly.stopAction(m_repeat);
			}


			// Shake art follows the same colour and character lookup as the other poses.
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
			// The shake loop reuses the name "dance" and the 0.3 s speed of the idle loop, and is
			// stored in m_repeat so that the next pose change stops it.
			dance = CCAnimation.animation("dance", 0.3f);

			dance.addFrame(strDumy);
			dance.addFrame(strDumy2);


			m_repeat = CCRepeatForever.action(CCAnimate.action(dance));
			m_sFly.runAction(m_repeat);


		} 

		// Same shake for every other player with a real pick, with names made distinct by idx_.
		for(i=0; i<arrUserList.size(); i++) 
		{
			UserInfo pUser = arrUserList.get(i);

			if(pUser.m_nUserAns !=Def.GAME_SELECT_NONE && pUser.m_nUserAns< Def.GAME_SELECT_BOTH)
			{
				if(pUser.m_repeat != null)
				{
					pUser.m_sFly.stopAction(pUser.m_repeat);
				}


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

				CCAnimation dance;
				dance = CCAnimation.animation("dance"+pUser.idx_, 0.3f);

				dance.addFrame(strDumy);
				dance.addFrame(strDumy2);


				pUser.m_repeat = CCRepeatForever.action(CCAnimate.action(dance));
				pUser.m_sFly.runAction(pUser.m_repeat);
			} 
		} // for(i=0; i<arrUserList.size(); i++) 
	} // startSelFinish

    /**
     * Hides all twenty timer digits; showTimerNumber then shows exactly one per column.
     */
    public void hideTimerNumber() {
        timer_small_number_0_left.setVisible(false);
        timer_small_number_1_left.setVisible(false);
        timer_small_number_2_left.setVisible(false);
        timer_small_number_3_left.setVisible(false);
        timer_small_number_4_left.setVisible(false);
        timer_small_number_5_left.setVisible(false);
        timer_small_number_6_left.setVisible(false);
        timer_small_number_7_left.setVisible(false);
        timer_small_number_8_left.setVisible(false);
        timer_small_number_9_left.setVisible(false);

        timer_small_number_0_right.setVisible(false);
        timer_small_number_1_right.setVisible(false);
        timer_small_number_2_right.setVisible(false);
        timer_small_number_3_right.setVisible(false);
        timer_small_number_4_right.setVisible(false);
        timer_small_number_5_right.setVisible(false);
        timer_small_number_6_right.setVisible(false);
        timer_small_number_7_right.setVisible(false);
        timer_small_number_8_right.setVisible(false);
        timer_small_number_9_right.setVisible(false);
    }

    /**
     * Draws app.m_nCurTime as two digits. 47 shows 4 on the left and 7 on the right, and 5 shows 0
     * and 5, because the tens column always shows a digit.
     */
    public void showTimerNumber() {
        hideTimerNumber();
        int nNumber1, nNumber2;
        nNumber1 = nNumber2 = 0;
        if(app.m_nCurTime > 9) {
            nNumber1 = app.m_nCurTime % 10;
            nNumber2 = app.m_nCurTime / 10;
        }
        else
            nNumber1 = app.m_nCurTime;

        if( nNumber1 == 0 )
            timer_small_number_0_right.setVisible(true);
        else if( nNumber1 == 1 )
            timer_small_number_1_right.setVisible(true);
        else if( nNumber1 == 2 )
            timer_small_number_2_right.setVisible(true);
        else if( nNumber1 == 3 )
            timer_small_number_3_right.setVisible(true);
        else if( nNumber1 == 4 )
            timer_small_number_4_right.setVisible(true);
        else if( nNumber1 == 5 )
            timer_small_number_5_right.setVisible(true);
        else if( nNumber1 == 6 )
            timer_small_number_6_right.setVisible(true);
        else if( nNumber1 == 7 )
            timer_small_number_7_right.setVisible(true);
        else if( nNumber1 == 8 )
            timer_small_number_8_right.setVisible(true);
        else if( nNumber1 == 9 )
            timer_small_number_9_right.setVisible(true);

        if( nNumber2 == 0 )
            timer_small_number_0_left.setVisible(true);
        else if( nNumber2 == 1 )
            timer_small_number_1_left.setVisible(true);
        else if( nNumber2 == 2 )
            timer_small_number_2_left.setVisible(true);
        else if( nNumber2 == 3 )
            timer_small_number_3_left.setVisible(true);
        else if( nNumber2 == 4 )
            timer_small_number_4_left.setVisible(true);
        else if( nNumber2 == 5 )
            timer_small_number_5_left.setVisible(true);
        else if( nNumber2 == 6 )
            timer_small_number_6_left.setVisible(true);
        else if( nNumber2 == 7 )
            timer_small_number_7_left.setVisible(true);
        else if( nNumber2 == 8 )
            timer_small_number_8_left.setVisible(true);
        else if( nNumber2 == 9 )
            timer_small_number_9_left.setVisible(true);
    }

    public void hideStageNumber() {
        stage_number_0_left.setVisible(false);
        stage_number_1_left.setVisible(false);
        stage_number_2_left.setVisible(false);
        stage_number_3_left.setVisible(false);
        stage_number_4_left.setVisible(false);
        stage_number_5_left.setVisible(false);
        stage_number_6_left.setVisible(false);
        stage_number_7_left.setVisible(false);
        stage_number_8_left.setVisible(false);
        stage_number_9_left.setVisible(false);

        stage_number_0_right.setVisible(false);
        stage_number_1_right.setVisible(false);
        stage_number_2_right.setVisible(false);
        stage_number_3_right.setVisible(false);
        stage_number_4_right.setVisible(false);
        stage_number_5_right.setVisible(false);
        stage_number_6_right.setVisible(false);
        stage_number_7_right.setVisible(false);
        stage_number_8_right.setVisible(false);
        stage_number_9_right.setVisible(false);
    }

    /**
     * Draws m_iStage the same way as the timer: 12 shows 1 and 2, and 3 shows 0 and 3.
     */
    public void showStageNumber() {
        hideStageNumber();

        int nNumber1, nNumber2;
        nNumber1 = nNumber2 = 0;
        if(m_iStage > 9) {
            nNumber1 = m_iStage % 10;
            nNumber2 = m_iStage / 10;
        }
        else
            nNumber1 = m_iStage;

        if( nNumber1 == 0 )
            stage_number_0_right.setVisible(true);
        else if( nNumber1 == 1 )
            stage_number_1_right.setVisible(true);
        else if( nNumber1 == 2 )
            stage_number_2_right.setVisible(true);
        else if( nNumber1 == 3 )
            stage_number_3_right.setVisible(true);
        else if( nNumber1 == 4 )
            stage_number_4_right.setVisible(true);
        else if( nNumber1 == 5 )
            stage_number_5_right.setVisible(true);
        else if( nNumber1 == 6 )
            stage_number_6_right.setVisible(true);
        else if( nNumber1 == 7 )
            stage_number_7_right.setVisible(true);
        else if( nNumber1 == 8 )
            stage_number_8_right.setVisible(true);
        else if( nNumber1 == 9 )
            stage_number_9_right.setVisible(true);

        if( nNumber2 == 0 )
            stage_number_0_left.setVisible(true);
        else if( nNumber2 == 1 )
            stage_number_1_left.setVisible(true);
        else if( nNumber2 == 2 )
            stage_number_2_left.setVisible(true);
        else if( nNumber2 == 3 )
            stage_number_3_left.setVisible(true);
        else if( nNumber2 == 4 )
            stage_number_4_left.setVisible(true);
        else if( nNumber2 == 5 )
            stage_number_5_left.setVisible(true);
        else if( nNumber2 == 6 )
            stage_number_6_left.setVisible(true);
        else if( nNumber2 == 7 )
            stage_number_7_left.setVisible(true);
        else if( nNumber2 == 8 )
            stage_number_8_left.setVisible(true);
        else if( nNumber2 == 9 )
            stage_number_9_left.setVisible(true);
    }

    /**
     * Swaps in another main activity and registers this layer on it, as the constructor does.
     */
    public void setMainApp( SeldaFen main ) {
        app = main;
        app.m_GameMain = this;
    }

	// Picks the attack or base animation frames for the chosen character and colour,
	// then starts a repeating dance animation on the fly sprite.
	public void selectMoveFinished(Object sender){
		// End callback of the 0.5 s or 0.7 s side flight. The wing loop is stopped before the
		// landing pose starts.
		if(m_repeat!=null)
			m_sFly.stopAction(m_repeat);

		String strSprite1=null,strSprite2=null;

		// A fly hit by an item this round keeps the attack pose after landing; otherwise it
		// returns to its base pose.
		if(m_iAttack>0){
			if(app.m_iColor==7){
				if(app.character1==7){
					strSprite1="gamefly/gold_attack01.png";
					strSprite2="gamefly/gold_attack02.png";
				}else if(app.character1==8){
					strSprite1="gamefly/android_attack01.png";
					strSprite2="gamefly/android_attack02.png";
				}else if(app.character1==9){
					strSprite1="gamefly/smart_attack01.png";
					strSprite2="gamefly/smart_attack02.png";
				}else if(app.character1==11){
					strSprite1="gamefly/paris_attack01.png";
					strSprite2="gamefly/paris_attack02.png";
				}else if(app.character1==12){
					strSprite1="gamefly/cacao_attack01.png";
					strSprite2="gamefly/cacao_attack02.png";
				}else if(app.character1==13){
					strSprite1="gamefly/andre_attack01.png";
					strSprite2="gamefly/andre_attack02.png";
				}
			}else if(app.m_iColor==8){
				if(app.character2==7){
					strSprite1="gamefly/gold_attack01.png";
					strSprite2="gamefly/gold_attack02.png";
				}else if(app.character2==8){
					strSprite1="gamefly/android_attack01.png";
					strSprite2="gamefly/android_attack02.png";
				}else if(app.character2==9){
					strSprite1="gamefly/smart_attack01.png";
					strSprite2="gamefly/smart_attack02.png";
				}else if(app.character2==11){
					strSprite1="gamefly/paris_attack01.png";
					strSprite2="gamefly/paris_attack02.png";
				}else if(app.character2==12){
					strSprite1="gamefly/cacao_attack01.png";
					strSprite2="gamefly/cacao_attack02.png";
				}else if(app.character2==13){
					strSprite1="gamefly/andre_attack01.png";
					strSprite2="gamefly/andre_attack02.png";
				}
			}else if(app.m_iColor==9){
				if(app.character3==7){
					strSprite1="gamefly/gold_attack01.png";
					strSprite2="gamefly/gold_attack02.png";
				}else if(app.character3==8){
					strSprite1="gamefly/android_attack01.png";
					strSprite2="gamefly/android_attack02.png";
				}else if(app.character3==9){
					strSprite1="gamefly/smart_attack01.png";
					strSprite2="gamefly/smart_attack02.png";
				}else if(app.character3==11){
					strSprite1="gamefly/paris_attack01.png";
					strSprite2="gamefly/paris_attack02.png";
				}else if(app.character3==12){
					strSprite1="gamefly/cacao_attack01.png";
					strSprite2="gamefly/cacao_attack02.png";
				}else if(app.character3==13){
					strSprite1="gamefly/andre_attack01.png";
					strSprite2="gamefly/andre_attack02.png";
				}
			}else if(app.m_iColor==11){
				if(app.character4==7){
					strSprite1="gamefly/gold_attack01.png";
					strSprite2="gamefly/gold_attack02.png";
				}else if(app.character4==8){
					strSprite1="gamefly/android_attack01.png";
					strSprite2="gamefly/android_attack02.png";
				}else if(app.character4==9){
					strSprite1="gamefly/smart_attack01.png";
					strSprite2="gamefly/smart_attack02.png";
				}else if(app.character4==11){
					strSprite1="gamefly/paris_attack01.png";
					strSprite2="gamefly/paris_attack02.png";
				}else if(app.character4==12){
					strSprite1="gamefly/cacao_attack01.png";
					strSprite2="gamefly/cacao_attack02.png";
				}else if(app.character4==13){
					strSprite1="gamefly/andre_attack01.png";
					strSprite2="gamefly/andre_attack02.png";
				}
			}else if(app.m_iColor==12){
				if(app.character5==7){
					strSprite1="gamefly/gold_attack01.png";
					strSprite2="gamefly/gold_attack02.png";
				}else if(app.character5==8){
					strSprite1="gamefly/android_attack01.png";
					strSprite2="gamefly/android_attack02.png";
				}else if(app.character5==9){
					strSprite1="gamefly/smart_attack01.png";
					strSprite2="gamefly/smart_attack02.png";
				}else if(app.character5==11){
					strSprite1="gamefly/paris_attack01.png";
					strSprite2="gamefly/paris_attack02.png";
				}else if(app.character5==12){
					strSprite1="gamefly/cacao_attack01.png";
					strSprite2="gamefly/cacao_attack02.png";
				}else if(app.character5==13){
					strSprite1="gamefly/andre_attack01.png";
					strSprite2="gamefly/andre_attack02.png";
				}
			}else if(app.m_iColor==13){
				if(app.character6==7){
					strSprite1="gamefly/gold_attack01.png";
					strSprite2="gamefly/gold_attack02.png";
				}else if(app.character6==8){
					strSprite1="gamefly/android_attack01.png";
					strSprite2="gamefly/android_attack02.png";
				}else if(app.character6==9){
					strSprite1="gamefly/smart_attack01.png";
					strSprite2="gamefly/smart_attack02.png";
				}else if(app.character6==11){
					strSprite1="gamefly/paris_attack01.png";
					strSprite2="gamefly/paris_attack02.png";
				}else if(app.character6==12){
					strSprite1="gamefly/cacao_attack01.png";
					strSprite2="gamefly/cacao_attack02.png";
				}else if(app.character6==13){
					strSprite1="gamefly/andre_attack01.png";
					strSprite2="gamefly/andre_attack02.png";
				}
			}else if(app.m_iGender==0){
				if(app.m_iColor==0){
					strSprite1="gamefly/man_red_attack01.png";
					strSprite2="gamefly/man_red_attack02.png";
				}else if(app.m_iColor==1){
					strSprite1="gamefly/man_orange_attack01.png";
					strSprite2="gamefly/man_orange_attack02.png";
				}else if(app.m_iColor==2){
					strSprite1="gamefly/man_yellow_attack01.png";
					strSprite2="gamefly/man_yellow_attack02.png";
				}else if(app.m_iColor==3){
					strSprite1="gamefly/man_green_attack01.png";
					strSprite2="gamefly/man_green_attack02.png";
				}else if(app.m_iColor==4){
					strSprite1="gamefly/man_blue_attack01.png";
					strSprite2="gamefly/man_blue_attack02.png";
				}else if(app.m_iColor==5){
					strSprite1="gamefly/man_navy_attack01.png";
					strSprite2="gamefly/man_navy_attack02.png";
				}else if(app.m_iColor==6){
					strSprite1="gamefly/man_purple_attack01.png";
					strSprite2="gamefly/man_purple_attack02.png";
				}else if(app.m_iColor==10){
					strSprite1="gamefly/man_gray_attack01.png";
					strSprite2="gamefly/man_gray_attack02.png";
				}
			}else{
				if(app.m_iColor==0){
					strSprite1="gamefly/girl_red_attack01.png";
					strSprite2="gamefly/girl_red_attack02.png";
				}else if(app.m_iColor==1){
					strSprite1="gamefly/girl_orange_attack01.png";
					strSprite2="gamefly/girl_orange_attack02.png";
				}else if(app.m_iColor==2){
					strSprite1="gamefly/girl_yellow_attack01.png";
					strSprite2="gamefly/girl_yellow_attack02.png";
				}else if(app.m_iColor==3){
					strSprite1="gamefly/girl_green_attack01.png";
					strSprite2="gamefly/girl_green_attack02.png";
				}else if(app.m_iColor==4){
					strSprite1="gamefly/girl_blue_attack01.png";
					strSprite2="gamefly/girl_blue_attack02.png";
				}else if(app.m_iColor==5){
					strSprite1="gamefly/girl_navy_attack01.png";
					strSprite2="gamefly/girl_navy_attack02.png";
				}else if(app.m_iColor==6){
					strSprite1="gamefly/girl_purple_attack01.png";
					strSprite2="gamefly/girl_purple_attack02.png";
				}else if(app.m_iColor==10){
					strSprite1="gamefly/girl_gray_attack01.png";
					strSprite2="gamefly/girl_gray_attack02.png";
				}
			}
		}else{
			if(app.m_iColor==7){
				if(app.character1==7){
					strSprite1="gamefly/gold_base01.png";
					strSprite2="gamefly/gold_base02.png";
				}else if(app.character1==8){
					strSprite1="gamefly/android_base01.png";
					strSprite2="gamefly/android_base02.png";
				}else if(app.character1==9){
					strSprite1="gamefly/smart_base01.png";
					strSprite2="gamefly/smart_base02.png";
				}else if(app.character1==11){
					strSprite1="gamefly/paris_base01.png";
					strSprite2="gamefly/paris_base02.png";
				}else if(app.character1==12){
					strSprite1="gamefly/cacao_base01.png";
					strSprite2="gamefly/cacao_base02.png";
				}else if(app.character1==13){
					strSprite1="gamefly/andre_base01.png";
					strSprite2="gamefly/andre_base02.png";
				}
			}else if(app.m_iColor==8){
				if(app.character2==7){
					strSprite1="gamefly/gold_base01.png";
					strSprite2="gamefly/gold_base02.png";
				}else if(app.character2==8){
					strSprite1="gamefly/android_base01.png";
					strSprite2="gamefly/android_base02.png";
				}else if(app.character2==9){
					strSprite1="gamefly/smart_base01.png";
					strSprite2="gamefly/smart_base02.png";
				}else if(app.character2==11){
					strSprite1="gamefly/paris_base01.png";
					strSprite2="gamefly/paris_base02.png";
				}else if(app.character2==12){
					strSprite1="gamefly/cacao_base01.png";
					strSprite2="gamefly/cacao_base02.png";
				}else if(app.character2==13){
					strSprite1="gamefly/andre_base01.png";
					strSprite2="gamefly/andre_base02.png";
				}
			}else if(app.m_iColor==9){
				if(app.character3==7){
					strSprite1="gamefly/gold_base01.png";
					strSprite2="gamefly/gold_base02.png";
				}else if(app.character3==8){
					strSprite1="gamefly/android_base01.png";
					strSprite2="gamefly/android_base02.png";
				}else if(app.character3==9){
					strSprite1="gamefly/smart_base01.png";
					strSprite2="gamefly/smart_base02.png";
				}else if(app.character3==11){
					strSprite1="gamefly/paris_base01.png";
					strSprite2="gamefly/paris_base02.png";
				}else if(app.character3==12){
					strSprite1="gamefly/cacao_base01.png";
					strSprite2="gamefly/cacao_base02.png";
				}else if(app.character3==13){
					strSprite1="gamefly/andre_base01.png";
					strSprite2="gamefly/andre_base02.png";
				}
			}else if(app.m_iColor==11){
				if(app.character4==7){
					strSprite1="gamefly/gold_base01.png";
					strSprite2="gamefly/gold_base02.png";
				}else if(app.character4==8){
					strSprite1="gamefly/android_base01.png";
					strSprite2="gamefly/android_base02.png";
				}else if(app.character4==9){
					strSprite1="gamefly/smart_base01.png";
					strSprite2="gamefly/smart_base02.png";
				}else if(app.character4==11){
					strSprite1="gamefly/paris_base01.png";
					strSprite2="gamefly/paris_base02.png";
				}else if(app.character4==12){
					strSprite1="gamefly/cacao_base01.png";
					strSprite2="gamefly/cacao_base02.png";
				}else if(app.character4==13){
					strSprite1="gamefly/andre_base01.png";
					strSprite2="gamefly/andre_base02.png";
				}
			}else if(app.m_iColor==12){
				if(app.character5==7){
					strSprite1="gamefly/gold_base01.png";
					strSprite2="gamefly/gold_base02.png";
				}else if(app.character5==8){
					strSprite1="gamefly/android_base01.png";
					strSprite2="gamefly/android_base02.png";
				}else if(app.character5==9){
					strSprite1="gamefly/smart_base01.png";
					strSprite2="gamefly/smart_base02.png";
				}else if(app.character5==11){
					strSprite1="gamefly/paris_base01.png";
					strSprite2="gamefly/paris_base02.png";
				}else if(app.character5==12){
					strSprite1="gamefly/cacao_base01.png";
					strSprite2="gamefly/cacao_base02.png";
				}else if(app.character5==13){
					strSprite1="gamefly/andre_base01.png";
					strSprite2="gamefly/andre_base02.png";
				}
			}else if(app.m_iColor==13){
				if(app.character6==7){
					strSprite1="gamefly/gold_base01.png";
					strSprite2="gamefly/gold_base02.png";
				}else if(app.character6==8){
					strSprite1="gamefly/android_base01.png";
					strSprite2="gamefly/android_base02.png";
				}else if(app.character6==9){
					strSprite1="gamefly/smart_base01.png";
					strSprite2="gamefly/smart_base02.png";
				}else if(app.character6==11){
					strSprite1="gamefly/paris_base01.png";
					strSprite2="gamefly/paris_base02.png";
				}else if(app.character6==12){
					strSprite1="gamefly/cacao_base01.png";
					strSprite2="gamefly/cacao_base02.png";
				}else if(app.character6==13){
					strSprite1="gamefly/andre_base01.png";
					strSprite2="gamefly/andre_base02.png";
				}
			}else if(app.m_iGender==0){
				if(app.m_iColor==0){
					strSprite1="gamefly/man_red_base01.png";
					strSprite2="gamefly/man_red_base02.png";
				}else if(app.m_iColor==1){
					strSprite1="gamefly/man_orange_base01.png";
					strSprite2="gamefly/man_orange_base02.png";
				}else if(app.m_iColor==2){
					strSprite1="gamefly/man_yellow_base01.png";
					strSprite2="gamefly/man_yellow_base02.png";
				}else if(app.m_iColor==3){
					strSprite1="gamefly/man_green_base01.png";
					strSprite2="gamefly/man_green_base02.png";
				}else if(app.m_iColor==4){
					strSprite1="gamefly/man_blue_base01.png";
					strSprite2="gamefly/man_blue_base02.png";
				}else if(app.m_iColor==5){
					strSprite1="gamefly/man_navy_base01.png";
					strSprite2="gamefly/man_navy_base02.png";
				}else if(app.m_iColor==6){
					strSprite1="gamefly/man_purple_base01.png";
					strSprite2="gamefly/man_purple_base02.png";
				}else if(app.m_iColor==10){
					strSprite1="gamefly/man_gray_base01.png";
					strSprite2="gamefly/man_gray_base02.png";
				}
			}else{
				if(app.m_iColor==0){
					strSprite1="gamefly/girl_red_base01.png";
					strSprite2="gamefly/girl_red_base02.png";
				}else if(app.m_iColor==1){
					strSprite1="gamefly/girl_orange_base01.png";
					strSprite2="gamefly/girl_orange_base02.png";
				}else if(app.m_iColor==2){
					strSprite1="gamefly/girl_yellow_base01.png";
					strSprite2="gamefly/girl_yellow_base02.png";
				}else if(app.m_iColor==3){
					strSprite1="gamefly/girl_green_base01.png";
					strSprite2="gamefly/girl_green_base02.png";
				}else if(app.m_iColor==4){
					strSprite1="gamefly/girl_blue_base01.png";
					strSprite2="gamefly/girl_blue_base02.png";
				}else if(app.m_iColor==5){
					strSprite1="gamefly/girl_navy_base01.png";
					strSprite2="gamefly/girl_navy_base02.png";
				}else if(app.m_iColor==6){
					strSprite1="gamefly/girl_purple_base01.png";
					strSprite2="gamefly/girl_purple_base02.png";
				}else if(app.m_iColor==10){
					strSprite1="gamefly/girl_gray_base01.png";
					strSprite2="gamefly/girl_gray_base02.png";
				}
			}
		}

		// The landing loop runs at 0.3 s per frame and replaces the wing loop in m_repeat.
		CCAnimation animation=CCAnimation.animation("dance",0.3f);
		animation.addFrame(strSprite1);
		animation.addFrame(strSprite2);

		CCAnimate ani=CCAnimate.action(animation);
		m_repeat=CCRepeatForever.action(ani);
		m_sFly.runAction(m_repeat);
	}
	

	/**
	 * Opens a round's item phase. It clears the local and every user's answer, attack flag and
	 * side to the no-pick state, then shows the item panel and plays the countdown voice. The
	 * voice is chosen by app.m_iReadyTime: 10 or more, 7 or more, 5 or more, else 3; a ready time
	 * of 8 plays the 7 clip.
	 */
	public void startMoveFinished(Object sender) {
		this.lbStart.setVisible(false);
		
		this.m_nMyAns = Def.GAME_SELECT_NONE;
		this.m_iAttack = 0;
		this.sidelocation_ = Def.GAME_SELECT_NONE;
		for (int i = 0; i < this.arrUserList.size(); i++) {
			UserInfo userinfo = this.arrUserList.get(i);
			userinfo.m_nUserAns = Def.GAME_SELECT_NONE;
			userinfo.m_iAttack = 0;
			userinfo.sidelocation_ = Def.GAME_SELECT_NONE;
		}
		item_popup.setVisible(true);
		
		if(app.m_nSound == 1) {
			if(app.m_iReadyTime >= 10) { 
				app.SOUND_READY_10.start();
			}
			else if(app.m_iReadyTime >= 7) { 
				app.SOUND_READY_7.start();
			}
			else if(app.m_iReadyTime >= 5) { 
				app.SOUND_READY_5.start();
			}
			else {
				app.SOUND_READY_3.start();
				
			}
		}
    }
	
	/**
	 * One tick of the item-phase countdown. Once m_nCurTime is 0 a tick returns at once, so the
	 * schedule can keep firing harmlessly. The tick that reaches 0 settles the clock images,
	 * closes item touches with GAME_MAIN_NONE and schedules startItemUseTimer2 1.5 s later.
	 */
	public void startItemUseTimer(float dt) {		
		if(app.m_nCurTime > 0) {
		    app.m_nCurTime--;
		    showTimerNumber();
		}
		else {
			return;
		}
		// The two clock images flip in opposite phase each second to make the blink.
		if(timer_small.getVisible()){
			timer_small.setVisible(false);
	    }else {
	    	timer_small.setVisible(true);
	    }
		
		
		if(timer_small2.getVisible()){
			timer_small2.setVisible(false);
	    }else {
	    	timer_small2.setVisible(true);
	    }
		

	    if (app.m_nCurTime <= 0) {
	    	
	    	timer_small2.setVisible(false);
	    	timer_small.setVisible(true);
	    	
	    	m_nGameStatus = Def.GAME_MAIN_NONE;
	    	this.schedule("startItemUseTimer2", 1.5f);
	    }
	}
	
	/**
	 * Ends the item phase. It hides the panel and lifts every fly whose answer is below
	 * GAME_SELECT_BOTH by Def.FLY_DISTANCE_HEIGHT over 0.3 s with a wing loop, which leaves leg
	 * flies in their centre spots. It then asks for the question after another 0.3 s.
	 */
	public void startItemUseTimer2(float dt) {	
		
		this.unschedule("startItemUseTimer2");
		item_popup.setVisible(false);
		
		String strSprite1 = null;
		String strSprite2 = null;
		
	    if (m_nMyAns < Def.GAME_SELECT_BOTH) {
	    	if(this.m_repeat != null)
	    		this.m_sFly.stopAction(m_repeat);
	    	
		    // The literals 07 and 00 to 06 are octal, equal to 7 and 0 to 6, so these tests match
		    // the same values as everywhere else.
		    if(app.m_iColor == 07){
				if(app.character1 == 07){ //금색1
					strSprite1 = "gamefly/gold_fly01.png";
					strSprite2 = "gamefly/gold_fly02.png";
				}else if(app.character1 == 8){ //안드로이드
					strSprite1 = "gamefly/android_fly01.png";
					strSprite2 = "gamefly/android_fly02.png";
				}else if(app.character1 == 9){ //스마트
					strSprite1 = "gamefly/smart_fly01.png";
					strSprite2 = "gamefly/smart_fly02.png";
				}else if(app.character1 == 11){ //파리
					strSprite1 = "gamefly/paris_fly01.png";
					strSprite2 = "gamefly/paris_fly02.png";
				}else if(app.character1 == 12){ //카카오
					strSprite1 = "gamefly/cacao_fly01.png";
					strSprite2 = "gamefly/cacao_fly02.png";
				}else if(app.character1 == 13){ //앤드레
					strSprite1 = "gamefly/andre_fly01.png";
					strSprite2 = "gamefly/andre_fly02.png";
				}
			}else if(app.m_iColor == 8){
				if(app.character2 == 07){ //금색2
					strSprite1 = "gamefly/gold_fly01.png";
					strSprite2 = "gamefly/gold_fly02.png";
				}else if(app.character2 == 8){ //안드로이드
					strSprite1 = "gamefly/android_fly01.png";
					strSprite2 = "gamefly/android_fly02.png";
				}else if(app.character2 == 9){ //스마트
					strSprite1 = "gamefly/smart_fly01.png";
					strSprite2 = "gamefly/smart_fly02.png";
				}else if(app.character2 == 11){ //파리
					strSprite1 = "gamefly/paris_fly01.png";
					strSprite2 = "gamefly/paris_fly02.png";
				}else if(app.character2 == 12){ //카카오
					strSprite1 = "gamefly/cacao_fly01.png";
					strSprite2 = "gamefly/cacao_fly02.png";
				}else if(app.character2 == 13){ //앤드레
					strSprite1 = "gamefly/andre_fly01.png";
					strSprite2 = "gamefly/andre_fly02.png";
				}
			}else if(app.m_iColor == 9){
				if(app.character3 == 07){ //금색3
					strSprite1 = "gamefly/gold_fly01.png";
					strSprite2 = "gamefly/gold_fly02.png";
				}else if(app.character3 == 8){ //안드로이드
					strSprite1 = "gamefly/android_fly01.png";
					strSprite2 = "gamefly/android_fly02.png";
				}else if(app.character3 == 9){ //스마트
					strSprite1 = "gamefly/smart_fly01.png";
					strSprite2 = "gamefly/smart_fly02.png";
				}else if(app.character3 == 11){ //파리
					strSprite1 = "gamefly/paris_fly01.png";
					strSprite2 = "gamefly/paris_fly02.png";
				}else if(app.character3 == 12){ //카카오
					strSprite1 = "gamefly/cacao_fly01.png";
					strSprite2 = "gamefly/cacao_fly02.png";
				}else if(app.character3 == 13){ //앤드레
					strSprite1 = "gamefly/andre_fly01.png";
					strSprite2 = "gamefly/andre_fly02.png";
				}
			}else if(app.m_iColor == 11){
				if(app.character4 == 07){ //금색4
					strSprite1 = "gamefly/gold_fly01.png";
					strSprite2 = "gamefly/gold_fly02.png";
				}else if(app.character4 == 8){ //안드로이드
					strSprite1 = "gamefly/android_fly01.png";
					strSprite2 = "gamefly/android_fly02.png";
				}else if(app.character4 == 9){ //스마트
					strSprite1 = "gamefly/smart_fly01.png";
					strSprite2 = "gamefly/smart_fly02.png";
				}else if(app.character4 == 11){ //파리
					strSprite1 = "gamefly/paris_fly01.png";
					strSprite2 = "gamefly/paris_fly02.png";
				}else if(app.character4 == 12){ //카카오
					strSprite1 = "gamefly/cacao_fly01.png";
					strSprite2 = "gamefly/cacao_fly02.png";
				}else if(app.character4 == 13){ //앤드레
					strSprite1 = "gamefly/andre_fly01.png";
					strSprite2 = "gamefly/andre_fly02.png";
				}
			}else if(app.m_iColor == 12){
				if(app.character5 == 07){ //금색5
					strSprite1 = "gamefly/gold_fly01.png";
					strSprite2 = "gamefly/gold_fly02.png";
				}else if(app.character5 == 8){ //안드로이드
					strSprite1 = "gamefly/android_fly01.png";
					strSprite2 = "gamefly/android_fly02.png";
				}else if(app.character5 == 9){ //스마트
					strSprite1 = "gamefly/smart_fly01.png";
					strSprite2 = "gamefly/smart_fly02.png";
				}else if(app.character5 == 11){ //파리
					strSprite1 = "gamefly/paris_fly01.png";
					strSprite2 = "gamefly/paris_fly02.png";
				}else if(app.character5 == 12){ //카카오
					strSprite1 = "gamefly/cacao_fly01.png";
					strSprite2 = "gamefly/cacao_fly02.png";
				}else if(app.character5 == 13){ //앤드레
					strSprite1 = "gamefly/andre_fly01.png";
					strSprite2 = "gamefly/andre_fly02.png";
				}
			}else if(app.m_iColor == 13){
				if(app.character6 == 07){ //금색6
					strSprite1 = "gamefly/gold_fly01.png";
					strSprite2 = "gamefly/gold_fly02.png";
				}else if(app.character6 == 8){ //안드로이드
					strSprite1 = "gamefly/android_fly01.png";
					strSprite2 = "gamefly/android_fly02.png";
				}else if(app.character6 == 9){ //스마트
					strSprite1 = "gamefly/smart_fly01.png";
					strSprite2 = "gamefly/smart_fly02.png";
				}else if(app.character6 == 11){ //파리
					strSprite1 = "gamefly/paris_fly01.png";
					strSprite2 = "gamefly/paris_fly02.png";
				}else if(app.character6 == 12){ //카카오
					strSprite1 = "gamefly/cacao_fly01.png";
					strSprite2 = "gamefly/cacao_fly02.png";
				}else if(app.character6 == 13){ //앤드레
					strSprite1 = "gamefly/andre_fly01.png";
					strSprite2 = "gamefly/andre_fly02.png";
				}
			}else{ 
				if(app.m_iGender == 00){
					if(app.m_iColor == 00){
						strSprite1 = "gamefly/man_red_fly01.png";
						strSprite2 = "gamefly/man_red_fly02.png";
					}else if(app.m_iColor == 01){
						strSprite1 = "gamefly/man_orange_fly01.png";
						strSprite2 = "gamefly/man_orange_fly02.png";
					}else if(app.m_iColor == 02){
						strSprite1 = "gamefly/man_yellow_fly01.png";
						strSprite2 = "gamefly/man_yellow_fly02.png";
					}else if(app.m_iColor == 03){
						strSprite1 = "gamefly/man_green_fly01.png";
						strSprite2 = "gamefly/man_green_fly02.png";
					}else if(app.m_iColor == 04){
						strSprite1 = "gamefly/man_blue_fly01.png";
						strSprite2 = "gamefly/man_blue_fly02.png";
					}else if(app.m_iColor == 05){
						strSprite1 = "gamefly/man_navy_fly01.png";
						strSprite2 = "gamefly/man_navy_fly02.png";
					}else if(app.m_iColor == 06){
						strSprite1 = "gamefly/man_purple_fly01.png";
						strSprite2 = "gamefly/man_purple_fly02.png";
					}else if(app.m_iColor == 10){
						strSprite1 = "gamefly/man_gray_fly01.png";
						strSprite2 = "gamefly/man_gray_fly02.png";
					}
				}else{
					if(app.m_iColor == 00){
						strSprite1 = "gamefly/girl_red_fly01.png";
						strSprite2 = "gamefly/girl_red_fly02.png";
					}else if(app.m_iColor == 01){
						strSprite1 = "gamefly/girl_orange_fly01.png";
						strSprite2 = "gamefly/girl_orange_fly02.png";
					}else if(app.m_iColor == 02){
						strSprite1 = "gamefly/girl_yellow_fly01.png";
						strSprite2 = "gamefly/girl_yellow_fly02.png";
					}else if(app.m_iColor == 03){
						strSprite1 = "gamefly/girl_green_fly01.png";
						strSprite2 = "gamefly/girl_green_fly02.png";
					}else if(app.m_iColor == 04){
						strSprite1 = "gamefly/girl_blue_fly01.png";
						strSprite2 = "gamefly/girl_blue_fly02.png";
					}else if(app.m_iColor == 05){
						strSprite1 = "gamefly/girl_navy_fly01.png";
						strSprite2 = "gamefly/girl_navy_fly02.png";
					}else if(app.m_iColor == 06){
						strSprite1 = "gamefly/girl_purple_fly01.png";
						strSprite2 = "gamefly/girl_purple_fly02.png";
					}else if(app.m_iColor == 10){
						strSprite1 = "gamefly/girl_gray_fly01.png";
						strSprite2 = "gamefly/girl_gray_fly02.png";
					}
				}
			}
		    
		    CCAnimation animation = CCAnimation.animation("startfly", 0.1f);
		    animation.addFrame(strSprite1);
		    animation.addFrame(strSprite2);
		    CCAnimate ani = CCAnimate.action(animation);
		    m_repeat = CCRepeatForever.action(ani);
		    CCMoveTo	actionMove = null;
		    // The lift has no end callback. The wing loop keeps running until the next pose change
		    // stops m_repeat.
		    actionMove = CCMoveTo.action(0.3f, CGPoint.make(m_sFly.getPosition().x, m_sFly.getPosition().y + Def.FLY_DISTANCE_HEIGHT)); 
		    m_sFly.runAction(m_repeat);
		    m_sFly.runAction(actionMove);
	    }
	    
	    // Same lift for every other player whose answer is below GAME_SELECT_BOTH.
	    for (int i = 0; i < this.arrUserList.size(); i++) {
	    	UserInfo userinfo = this.arrUserList.get(i);
	    	if (userinfo.m_nUserAns < Def.GAME_SELECT_BOTH) {  
	    		if(userinfo.m_repeat != null)
	    			userinfo.m_sFly.stopAction(userinfo.m_repeat);
		    	if(userinfo.color_ == 07){
					strSprite1 = "gamefly/gold_fly01.png";
					strSprite2 = "gamefly/gold_fly02.png";
				}else if(userinfo.color_ == 8){ //안드로이드
					strSprite1 = "gamefly/android_fly01.png";
					strSprite2 = "gamefly/android_fly02.png";
				}else if(userinfo.color_ == 9){ //스마트
					strSprite1 = "gamefly/smart_fly01.png";
					strSprite2 = "gamefly/smart_fly02.png";
				}else if(userinfo.color_ == 11){ //파리
					strSprite1 = "gamefly/paris_fly01.png";
					strSprite2 = "gamefly/paris_fly02.png";
				}else if(userinfo.color_ == 12){ //카카오
					strSprite1 = "gamefly/cacao_fly01.png";
					strSprite2 = "gamefly/cacao_fly02.png";
				}else if(userinfo.color_ == 13){ //앤드레
					strSprite1 = "gamefly/andre_fly01.png";
					strSprite2 = "gamefly/andre_fly02.png";
				}else{  
					if(userinfo.gender_ == 00){
						if(userinfo.color_ == 00){
							strSprite1 = "gamefly/man_red_fly01.png";
							strSprite2 = "gamefly/man_red_fly02.png";
						}else if(userinfo.color_ == 01){
							strSprite1 = "gamefly/man_orange_fly01.png";
							strSprite2 = "gamefly/man_orange_fly02.png";
						}else if(userinfo.color_ == 02){
							strSprite1 = "gamefly/man_yellow_fly01.png";
							strSprite2 = "gamefly/man_yellow_fly02.png";
						}else if(userinfo.color_ == 03){
							strSprite1 = "gamefly/man_green_fly01.png";
							strSprite2 = "gamefly/man_green_fly02.png";
						}else if(userinfo.color_ == 04){
							strSprite1 = "gamefly/man_blue_fly01.png";
							strSprite2 = "gamefly/man_blue_fly02.png";
						}else if(userinfo.color_ == 05){
							strSprite1 = "gamefly/man_navy_fly01.png";
							strSprite2 = "gamefly/man_navy_fly02.png";
						}else if(userinfo.color_ == 06){
							strSprite1 = "gamefly/man_purple_fly01.png";
							strSprite2 = "gamefly/man_purple_fly02.png";
						}else if(userinfo.color_ == 10){
							strSprite1 = "gamefly/man_gray_fly01.png";
							strSprite2 = "gamefly/man_gray_fly02.png";
						}
					}else{
						if(userinfo.color_ == 00){
							strSprite1 = "gamefly/girl_red_fly01.png";
							strSprite2 = "gamefly/girl_red_fly02.png";
						}else if(userinfo.color_ == 01){
							strSprite1 = "gamefly/girl_orange_fly01.png";
							strSprite2 = "gamefly/girl_orange_fly02.png";
						}else if(userinfo.color_ == 02){
							strSprite1 = "gamefly/girl_yellow_fly01.png";
							strSprite2 = "gamefly/girl_yellow_fly02.png";
						}else if(userinfo.color_ == 03){
							strSprite1 = "gamefly/girl_green_fly01.png";
							strSprite2 = "gamefly/girl_green_fly02.png";
						}else if(userinfo.color_ == 04){
							strSprite1 = "gamefly/girl_blue_fly01.png";
							strSprite2 = "gamefly/girl_blue_fly02.png";
						}else if(userinfo.color_ == 05){
							strSprite1 = "gamefly/girl_navy_fly01.png";
							strSprite2 = "gamefly/girl_navy_fly02.png";
						}else if(userinfo.color_ == 06){
							strSprite1 = "gamefly/girl_purple_fly01.png";
							strSprite2 = "gamefly/girl_purple_fly02.png";
						}else if(userinfo.color_ == 10){
							strSprite1 = "gamefly/girl_gray_fly01.png";
							strSprite2 = "gamefly/girl_gray_fly02.png";
						}
					}
				}
				
		    	CCAnimation animation = CCAnimation.animation("userfly" + userinfo.idx_, 0.1f);
			    animation.addFrame(strSprite1);
			    animation.addFrame(strSprite2);
			    CCAnimate ani = CCAnimate.action(animation);
			    userinfo.m_repeat = CCRepeatForever.action(ani);
			    CCMoveTo	actionMove = null;
			    actionMove = CCMoveTo.action(0.3f, CGPoint.make(userinfo.m_sFly.getPosition().x, userinfo.m_sFly.getPosition().y + Def.FLY_DISTANCE_HEIGHT));   
			    userinfo.m_sFly.runAction(userinfo.m_repeat);
			    userinfo.m_sFly.runAction(actionMove);
	    	}
	    }
	    
	    // The question request is sent 0.3 s later, when the 0.3 s lifts have finished.
	    this.schedule("startItemFinishTimer", 0.3f);
	    
	}
	
	/**
	 * Sends CMD_GAME_QUEST as a bare header with body length 0.
	 */
	public void startItemFinishTimer(float dt) {
		this.unschedule("startItemFinishTimer");
		ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 0, ClientSocket.OFFSET_LENGTH);
		ClientSocket.reverseIntToByte2(Def.CMD_GAME_QUEST, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);				
		app.sendPacket(app.m_socket.SendHeader, 16, null, 0);
	}
	
	/**
	 * End callback of the leg flight to a centre spot. A player already hit by an item gets the
	 * attack pose; otherwise the fly switches to its two-frame leg pose at 0.3 s per frame.
	 */
	public void selectLegFinished(Object sender)
	{
		if ( m_repeat != null ) {
			m_sFly.stopAction(m_repeat);
		}
		
		String strSprite1 = null;
		String strSprite2 = null;
		
		// The attack art for an item hit wins over the leg art.
		if ( m_iAttack > 0) {
			if ( app.m_iColor == 7) {
				if ( app.character1 == 7) {
					strSprite1 = "gamefly/gold_attack01.png";
					strSprite2 = "gamefly/gold_attack02.png";
				}
				else if ( app.character1 == 8) {
					strSprite1 = "gamefly/android_attack01.png";
					strSprite2 = "gamefly/android_attack02.png";
				}
				else if ( app.character1 == 9) {
					strSprite1 = "gamefly/smart_attack01.png";
					strSprite2 = "gamefly/smart_attack02.png";
				}
				else if ( app.character1 == 11) {
					strSprite1 = "gamefly/paris_attack01.png";
					strSprite2 = "gamefly/paris_attack02.png";
				}
				else if ( app.character1 == 12) {
					strSprite1 = "gamefly/cacao_attack01.png";
					strSprite2 = "gamefly/cacao_attack02.png";
				}
				else if ( app.character1 == 13) {
					strSprite1 = "gamefly/andre_attack01.png";
					strSprite2 = "gamefly/andre_attack02.png";
				}
			}
			else if ( app.m_iColor == 8) {
				if ( app.character2 == 7) {
					strSprite1 = "gamefly/gold_attack01.png";
					strSprite2 = "gamefly/gold_attack02.png";
				}
				else if ( app.character2 == 8) {
					strSprite1 = "gamefly/android_attack01.png";
					strSprite2 = "gamefly/android_attack02.png";
				}
				else if ( app.character2 == 9) {
					strSprite1 = "gamefly/smart_attack01.png";
					strSprite2 = "gamefly/smart_attack02.png";
				}
				else if ( app.character2 == 11) {
					strSprite1 = "gamefly/paris_attack01.png";
					strSprite2 = "gamefly/paris_attack02.png";
				}
				else if ( app.character2 == 12) {
					strSprite1 = "gamefly/cacao_attack01.png";
					strSprite2 = "gamefly/cacao_attack02.png";
				}
				else if ( app.character2 == 13) {
					strSprite1 = "gamefly/andre_attack01.png";
					strSprite2 = "gamefly/andre_attack02.png";
				}
			}
			else if ( app.m_iColor == 9) {
				if ( app.character3 == 7) {
					strSprite1 = "gamefly/gold_attack01.png";
					strSprite2 = "gamefly/gold_attack02.png";
				}
				else if ( app.character3 == 8) {
					strSprite1 = "gamefly/android_attack01.png";
					strSprite2 = "gamefly/android_attack02.png";
				}
				else if ( app.character3 == 9) {
					strSprite1 = "gamefly/smart_attack01.png";
					strSprite2 = "gamefly/smart_attack02.png";
				}
				else if ( app.character3 == 11) {
					strSprite1 = "gamefly/paris_attack01.png";
					strSprite2 = "gamefly/paris_attack02.png";
				}
				else if ( app.character3 == 12) {
					strSprite1 = "gamefly/cacao_attack01.png";
					strSprite2 = "gamefly/cacao_attack02.png";
				}
				else if ( app.character3 == 13) {
					strSprite1 = "gamefly/andre_attack01.png";
					strSprite2 = "gamefly/andre_attack02.png";
				}
			}
			else if ( app.m_iColor == 11) {
				if ( app.character4 == 7) {
					strSprite1 = "gamefly/gold_attack01.png";
					strSprite2 = "gamefly/gold_attack02.png";
				}
				else if ( app.character4 == 8) {
					strSprite1 = "gamefly/android_attack01.png";
					strSprite2 = "gamefly/android_attack02.png";
				}
				else if ( app.character4 == 9) {
					strSprite1 = "gamefly/smart_attack01.png";
					strSprite2 = "gamefly/smart_attack02.png";
				}
				else if ( app.character4 == 11) {
					strSprite1 = "gamefly/paris_attack01.png";
					strSprite2 = "gamefly/paris_attack02.png";
				}
				else if ( app.character4 == 12) {
					strSprite1 = "gamefly/cacao_attack01.png";
					strSprite2 = "gamefly/cacao_attack02.png";
				}
				else if ( app.character4 == 13) {
					strSprite1 = "gamefly/andre_attack01.png";
					strSprite2 = "gamefly/andre_attack02.png";
				}
			}
			else if ( app.m_iColor == 12) {
				if ( app.character5 == 7) {
					strSprite1 = "gamefly/gold_attack01.png";
					strSprite2 = "gamefly/gold_attack02.png";
				}
				else if ( app.character5 == 8) {
					strSprite1 = "gamefly/android_attack01.png";
					strSprite2 = "gamefly/android_attack02.png";
				}
				else if ( app.character5 == 9) {
					strSprite1 = "gamefly/smart_attack01.png";
					strSprite2 = "gamefly/smart_attack02.png";
				}
				else if ( app.character5 == 11) {
					strSprite1 = "gamefly/paris_attack01.png";
					strSprite2 = "gamefly/paris_attack02.png";
				}
				else if ( app.character5 == 12) {
					strSprite1 = "gamefly/cacao_attack01.png";
					strSprite2 = "gamefly/cacao_attack02.png";
				}
				else if ( app.character5 == 13) {
					strSprite1 = "gamefly/andre_attack01.png";
					strSprite2 = "gamefly/andre_attack02.png";
				}
			}
			else if ( app.m_iColor == 13) {
				if ( app.character6 == 7) {
					strSprite1 = "gamefly/gold_attack01.png";
					strSprite2 = "gamefly/gold_attack02.png";
				}
				else if ( app.character6 == 8) {
					strSprite1 = "gamefly/android_attack01.png";
					strSprite2 = "gamefly/android_attack02.png";
				}
				else if ( app.character6 == 9) {
					strSprite1 = "gamefly/smart_attack01.png";
					strSprite2 = "gamefly/smart_attack02.png";
				}
				else if ( app.character6 == 11) {
					strSprite1 = "gamefly/paris_attack01.png";
					strSprite2 = "gamefly/paris_attack02.png";
				}
				else if ( app.character6 == 12) {
					strSprite1 = "gamefly/cacao_attack01.png";
					strSprite2 = "gamefly/cacao_attack02.png";
				}
				else if ( app.character6 == 13) {
					strSprite1 = "gamefly/andre_attack01.png";
					strSprite2 = "gamefly/andre_attack02.png";
				}
			}
			else if ( app.m_iGender == 0 ) {
				if ( app.m_iColor == 0 ) {
					strSprite1 = "gamefly/man_red_attack01.png";
					strSprite2 = "gamefly/man_red_attack02.png";
				}
				else if ( app.m_iColor == 1 ) {
					strSprite1 = "gamefly/man_orange_attack01.png";
					strSprite2 = "gamefly/man_orange_attack02.png";
				}
				else if ( app.m_iColor == 2 ) {
					strSprite1 = "gamefly/man_yellow_attack01.png";
					strSprite2 = "gamefly/man_yellow_attack02.png";
				}
				else if ( app.m_iColor == 3 ) {
					strSprite1 = "gamefly/man_green_attack01.png";
					strSprite2 = "gamefly/man_green_attack02.png";
				}
				else if ( app.m_iColor == 4 ) {
					strSprite1 = "gamefly/man_blue_attack01.png";
					strSprite2 = "gamefly/man_blue_attack02.png";
				}
				else if ( app.m_iColor == 5 ) {
					strSprite1 = "gamefly/man_navy_attack01.png";
					strSprite2 = "gamefly/man_navy_attack02.png";
				}
				else if ( app.m_iColor == 6 ) {
					strSprite1 = "gamefly/man_purple_attack01.png";
					strSprite2 = "gamefly/man_purple_attack02.png";
				}
				else if ( app.m_iColor == 10 ) {
					strSprite1 = "gamefly/man_gray_attack01.png";
					strSprite2 = "gamefly/man_gray_attack02.png";
				}
			}
			else {
				if ( app.m_iColor == 0 ) {
					strSprite1 = "gamefly/girl_red_attack01.png";
					strSprite2 = "gamefly/girl_red_attack02.png";
				}
				else if ( app.m_iColor == 1 ) {
					strSprite1 = "gamefly/girl_orange_attack01.png";
					strSprite2 = "gamefly/girl_orange_attack02.png";
				}
				else if ( app.m_iColor == 2 ) {
					strSprite1 = "gamefly/girl_yellow_attack01.png";
					strSprite2 = "gamefly/girl_yellow_attack02.png";
				}
				else if ( app.m_iColor == 3 ) {
					strSprite1 = "gamefly/girl_green_attack01.png";
					strSprite2 = "gamefly/girl_green_attack02.png";
				}
				else if ( app.m_iColor == 4 ) {
					strSprite1 = "gamefly/girl_blue_attack01.png";
					strSprite2 = "gamefly/girl_blue_attack02.png";
				}
				else if ( app.m_iColor == 5 ) {
					strSprite1 = "gamefly/girl_navy_attack01.png";
					strSprite2 = "gamefly/girl_navy_attack02.png";
				}
				else if ( app.m_iColor == 6 ) {
					strSprite1 = "gamefly/girl_purple_attack01.png";
					strSprite2 = "gamefly/girl_purple_attack02.png";
				}
				else if ( app.m_iColor == 10 ) {
					strSprite1 = "gamefly/girl_gray_attack01.png";
					strSprite2 = "gamefly/girl_gray_attack02.png";
				}
			}

		}
		else {
			if ( app.m_iColor == 7) {
				if ( app.character1 == 7) {
					strSprite1 = "gamefly/gold_leg01.png";
					strSprite2 = "gamefly/gold_leg02.png";
				}
				else if ( app.character1 == 8) {
					strSprite1 = "gamefly/android_leg01.png";
					strSprite2 = "gamefly/android_leg02.png";
				}
				else if ( app.character1 == 9) {
					strSprite1 = "gamefly/smart_leg01.png";
					strSprite2 = "gamefly/smart_leg02.png";
				}
				else if ( app.character1 == 11) {
					strSprite1 = "gamefly/paris_leg01.png";
					strSprite2 = "gamefly/paris_leg02.png";
				}
				else if ( app.character1 == 12) {
					strSprite1 = "gamefly/cacao_leg01.png";
					strSprite2 = "gamefly/cacao_leg02.png";
				}
				else if ( app.character1 == 13) {
					strSprite1 = "gamefly/andre_leg01.png";
					strSprite2 = "gamefly/andre_leg02.png";
				}
			}
			else if ( app.m_iColor == 8) {
				if ( app.character2 == 7) {
					strSprite1 = "gamefly/gold_leg01.png";
					strSprite2 = "gamefly/gold_leg02.png";
				}
				else if ( app.character2 == 8) {
					strSprite1 = "gamefly/android_leg01.png";
					strSprite2 = "gamefly/android_leg02.png";
				}
				else if ( app.character2 == 9) {
					strSprite1 = "gamefly/smart_leg01.png";
					strSprite2 = "gamefly/smart_leg02.png";
				}
				else if ( app.character2 == 11) {
					strSprite1 = "gamefly/paris_leg01.png";
					strSprite2 = "gamefly/paris_leg02.png";
				}
				else if ( app.character2 == 12) {
					strSprite1 = "gamefly/cacao_leg01.png";
					strSprite2 = "gamefly/cacao_leg02.png";
				}
				else if ( app.character2 == 13) {
					strSprite1 = "gamefly/andre_leg01.png";
					strSprite2 = "gamefly/andre_leg02.png";
				}
			}
			else if ( app.m_iColor == 9) {
				if ( app.character3 == 7) {
					strSprite1 = "gamefly/gold_leg01.png";
					strSprite2 = "gamefly/gold_leg02.png";
				}
				else if ( app.character3 == 8) {
					strSprite1 = "gamefly/android_leg01.png";
					strSprite2 = "gamefly/android_leg02.png";
				}
				else if ( app.character3 == 9) {
					strSprite1 = "gamefly/smart_leg01.png";
					strSprite2 = "gamefly/smart_leg02.png";
				}
				else if ( app.character3 == 11) {
					strSprite1 = "gamefly/paris_leg01.png";
					strSprite2 = "gamefly/paris_leg02.png";
				}
				else if ( app.character3 == 12) {
					strSprite1 = "gamefly/cacao_leg01.png";
					strSprite2 = "gamefly/cacao_leg02.png";
				}
				else if ( app.character3 == 13) {
					strSprite1 = "gamefly/andre_leg01.png";
					strSprite2 = "gamefly/andre_leg02.png";
				}
			}
			else if ( app.m_iColor == 11) {
				if ( app.character4 == 7) {
					strSprite1 = "gamefly/gold_leg01.png";
					strSprite2 = "gamefly/gold_leg02.png";
				}
				else if ( app.character4 == 8) {
					strSprite1 = "gamefly/android_leg01.png";
					strSprite2 = "gamefly/android_leg02.png";
				}
				else if ( app.character4 == 9) {
					strSprite1 = "gamefly/smart_leg01.png";
					strSprite2 = "gamefly/smart_leg02.png";
				}
				else if ( app.character4 == 11) {
					strSprite1 = "gamefly/paris_leg01.png";
					strSprite2 = "gamefly/paris_leg02.png";
				}
				else if ( app.character4 == 12) {
					strSprite1 = "gamefly/cacao_leg01.png";
					strSprite2 = "gamefly/cacao_leg02.png";
				}
				else if ( app.character4 == 13) {
					strSprite1 = "gamefly/andre_leg01.png";
					strSprite2 = "gamefly/andre_leg02.png";
				}
			}
			else if ( app.m_iColor == 12) {
				if ( app.character5 == 7) {
					strSprite1 = "gamefly/gold_leg01.png";
					strSprite2 = "gamefly/gold_leg02.png";
				}
				else if ( app.character5 == 8) {
					strSprite1 = "gamefly/android_leg01.png";
					strSprite2 = "gamefly/android_leg02.png";
				}
				else if ( app.character5 == 9) {
					strSprite1 = "gamefly/smart_leg01.png";
					strSprite2 = "gamefly/smart_leg02.png";
				}
				else if ( app.character5 == 11) {
					strSprite1 = "gamefly/paris_leg01.png";
					strSprite2 = "gamefly/paris_leg02.png";
				}
				else if ( app.character5 == 12) {
					strSprite1 = "gamefly/cacao_leg01.png";
					strSprite2 = "gamefly/cacao_leg02.png";
				}
				else if ( app.character5 == 13) {
					strSprite1 = "gamefly/andre_leg01.png";
					strSprite2 = "gamefly/andre_leg02.png";
				}
			}
			else if ( app.m_iColor == 13) {
				if ( app.character6 == 7) {
					strSprite1 = "gamefly/gold_leg01.png";
					strSprite2 = "gamefly/gold_leg02.png";
				}
				else if ( app.character6 == 8) {
					strSprite1 = "gamefly/android_leg01.png";
					strSprite2 = "gamefly/android_leg02.png";
				}
				else if ( app.character6 == 9) {
					strSprite1 = "gamefly/smart_leg01.png";
					strSprite2 = "gamefly/smart_leg02.png";
				}
				else if ( app.character6 == 11) {
					strSprite1 = "gamefly/paris_leg01.png";
					strSprite2 = "gamefly/paris_leg02.png";
				}
				else if ( app.character6 == 12) {
					strSprite1 = "gamefly/cacao_leg01.png";
					strSprite2 = "gamefly/cacao_leg02.png";
				}
				else if ( app.character6 == 13) {
					strSprite1 = "gamefly/andre_leg01.png";
					strSprite2 = "gamefly/andre_leg02.png";
				}
			}
			else if ( app.m_iGender == 0 ) {
				if ( app.m_iColor == 0 ) {
					strSprite1 = "gamefly/man_red_leg01.png";
					strSprite2 = "gamefly/man_red_leg02.png";
				}
				else if ( app.m_iColor == 1 ) {
					strSprite1 = "gamefly/man_orange_leg01.png";
					strSprite2 = "gamefly/man_orange_leg02.png";
				}
				else if ( app.m_iColor == 2 ) {
					strSprite1 = "gamefly/man_yellow_leg01.png";
					strSprite2 = "gamefly/man_yellow_leg02.png";
				}
				else if ( app.m_iColor == 3 ) {
					strSprite1 = "gamefly/man_green_leg01.png";
					strSprite2 = "gamefly/man_green_leg02.png";
				}
				else if ( app.m_iColor == 4 ) {
					strSprite1 = "gamefly/man_blue_leg01.png";
					strSprite2 = "gamefly/man_blue_leg02.png";
				}
				else if ( app.m_iColor == 5 ) {
					strSprite1 = "gamefly/man_navy_leg01.png";
					strSprite2 = "gamefly/man_navy_leg02.png";
				}
				else if ( app.m_iColor == 6 ) {
					strSprite1 = "gamefly/man_purple_leg01.png";
					strSprite2 = "gamefly/man_purple_leg02.png";
				}
				else if ( app.m_iColor == 10 ) {
					strSprite1 = "gamefly/man_gray_leg01.png";
					strSprite2 = "gamefly/man_gray_leg02.png";
				}
			}
			else {
				if ( app.m_iColor == 0 ) {
					strSprite1 = "gamefly/girl_red_leg01.png";
					strSprite2 = "gamefly/girl_red_leg02.png";
				}
				else if ( app.m_iColor == 1 ) {
					strSprite1 = "gamefly/girl_orange_leg01.png";
					strSprite2 = "gamefly/girl_orange_leg02.png";
				}
				else if ( app.m_iColor == 2 ) {
					strSprite1 = "gamefly/girl_yellow_leg01.png";
					strSprite2 = "gamefly/girl_yellow_leg02.png";
				}
				else if ( app.m_iColor == 3 ) {
					strSprite1 = "gamefly/girl_green_leg01.png";
					strSprite2 = "gamefly/girl_green_leg02.png";
				}
				else if ( app.m_iColor == 4 ) {
					strSprite1 = "gamefly/girl_blue_leg01.png";
					strSprite2 = "gamefly/girl_blue_leg02.png";
				}
				else if ( app.m_iColor == 5 ) {
					strSprite1 = "gamefly/girl_navy_leg01.png";
					strSprite2 = "gamefly/girl_navy_leg02.png";
				}
				else if ( app.m_iColor == 6 ) {
					strSprite1 = "gamefly/girl_purple_leg01.png";
					strSprite2 = "gamefly/girl_purple_leg02.png";
				}
				else if ( app.m_iColor == 10 ) {
					strSprite1 = "gamefly/girl_gray_leg01.png";
					strSprite2 = "gamefly/girl_gray_leg02.png";
				}
			}
		}
		
		// The leg loop replaces the wing loop in m_repeat, which was stopped at the top.
		CCAnimation flyAnim = CCAnimation.animation("bothleg", 0.3F);
		flyAnim.addFrame(strSprite1);
		flyAnim.addFrame(strSprite2);

		CCAnimate flyAnimate = CCAnimate.action(flyAnim);
		m_repeat = CCRepeatForever.action(flyAnimate);
		m_sFly.runAction(m_repeat);
	}
	
	/**
	 * Leg item on the local fly. It marks the answer and side as GAME_SELECT_BOTH and flies to
	 * centre spot nEnterNum - 1 over 0.3 s, then calls selectLegFinished. nEnterNum must be 1 to
	 * 3, since there are only three centre spots.
	 */
	public void selectLeg(int nEnterNum)
	{
		m_nMyAns = Def.GAME_SELECT_BOTH;
		sidelocation_ = Def.GAME_SELECT_BOTH;

		 	String strSprite1 = null;
	    String strSprite2 = null; 
	    
	   	//파리선택
	    if(app.m_iColor == 7)
	    {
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

		// The wing loop goes into m_repeat without stopping the action held there, so any earlier
		// loop keeps running until selectLegFinished stops m_repeat.
		CCAnimation animation = CCAnimation.animation("startfly", 0.1f);
		animation.addFrame(strSprite1);
		animation.addFrame(strSprite2);
	
	  	// And then create the animate action
	  	CCAnimate ani = CCAnimate.action( animation );
	  	m_repeat = CCRepeatForever.action( ani );
	  	m_sFly.runAction( m_repeat );

	  	// The flight target is a centre spot, which LastSceneSmash later moves to the correct side
	  	// once the answer is known.
	  	CCMoveTo actionMove = CCMoveTo.action(0.3f, CGPoint.make(arrCenterPosX[nEnterNum-1], arrCenterPosY[nEnterNum-1]));
	  	CCCallFuncN actionMoveDone = CCCallFuncN.action(this, "selectLegFinished");
	  	m_sFly.runAction( CCSequence.actions(actionMove, actionMoveDone));
	}
	
	//멀티용
	//상대편 파리를 선택한 자리로 이동
	public void selectUserLeg(int nEnterNum, UserInfo userinfo)
	{
			// Same leg move for another player. The end callback runs on the UserInfo object by
			// name, so that class must provide selectUserLegFinished.
			userinfo.m_nUserAns = Def.GAME_SELECT_BOTH;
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

				CCAnimation animation = CCAnimation.animation("userfly" + userinfo.idx_, 0.1f);
				animation.addFrame(strSprite1);
				animation.addFrame(strSprite2);
			
		  	// And then create the animate action
		  	CCAnimate ani = CCAnimate.action( animation );
		  	userinfo.m_repeat = CCRepeatForever.action( ani );
		  	userinfo.m_sFly.runAction( userinfo.m_repeat );

		  	// nEnterNum chooses the centre spot and must be 1 to 3, as in selectLeg.
		  	CCMoveTo actionMove = CCMoveTo.action(0.3f, CGPoint.make(arrCenterPosX[nEnterNum-1], arrCenterPosY[nEnterNum-1]));
		  	CCCallFuncN actionMoveDone = CCCallFuncN.action(userinfo, "selectUserLegFinished");
		  	userinfo.m_sFly.runAction( CCSequence.actions(actionMove, actionMoveDone));
	
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////FUNCTION//////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////////////////////////
	
	public void finishAttack( Object sender  )
	{
		// End callback of showAttackMe's three hit cycles. It brings back the badge and marker,
		// drops the fly the 25 px that showAttackMe raised it, and starts the attack loop.
		String strSprite1 = null;
		String strSprite2 = null;
		
		// The badge is shown again here because showAttackMe hid it for the length of the hit
		// animation.
		showWinSprite(m_nEnterNum-1);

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
		CCAnimation animation = CCAnimation.animation("attackme", 0.3f);
		animation.addFrame(strSprite1);
		animation.addFrame(strSprite2);
		CCAnimate ani = CCAnimate.action(animation);
		// The earlier loop is stopped and the new forever-repeating action replaces it in m_repeat,
		// so only the latest idle loop runs.
		if (m_repeat != null)
			m_sFly.stopAction(m_repeat);
		m_repeat = CCRepeatForever.action(ani);
		// Lowering by 25 px undoes the raise in showAttackMe, so the pair leaves the fly where it
		// started.
		m_sFly.setPosition(CGPoint.make(m_sFly.getPosition().x, m_sFly.getPosition().y-25));
		m_sFly.runAction(m_repeat);

	}
	/**
	 * Plays the hit on the local fly: a sound, then two frames at 0.1 s repeated three times, or
	 * 0.6 s, before finishAttack. The fly is raised 25 px for the length of the hit, and its badge
	 * is hidden.
	 */
	public void showAttackMe()
	{
		if(app.m_nSound == 1)
			SeldaFen.SOUND_ATTACKED.start();
		CCAnimation animation = CCAnimation.animation("attackme", 0.1f);
		animation.addFrame("game/item_attack1.png");
		animation.addFrame("game/item_attack2.png");
		CCAnimate ani = CCAnimate.action(animation);
		CCCallFuncN actionMoveDone = CCCallFuncN.action(this, "finishAttack");
		m_sFly.setPosition(CGPoint.make(m_sFly.getPosition().x, m_sFly.getPosition().y+25));
		m_sFly.runAction(CCSequence.actions(CCRepeat.action(ani,3), actionMoveDone));
		hideWinSprite(m_nEnterNum-1);
	}
	
	/**
	 * Handles every touch on this layer and always consumes it. A touch is dropped unless the gate
	 * has been open for m_lDelayTime. The item bar highlights a tapped icon. During
	 * GAME_MAIN_START a tap on a fly uses the picked item, and during GAME_MAIN_CHOICE a tap on a
	 * side zone sends the pick.
	 */
	@Override
	public boolean ccTouchesBegan(MotionEvent event)
	{
			
		CGPoint touchLocation = CGPoint.make(event.getX(), event.getY());
		// Android reports y from the top, so the point is converted to cocos2d's bottom-left space
		// before any hit test.
		CGPoint location = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(touchLocation.x, touchLocation.y));
		// The gate check comes first: a touch inside the delay returns without doing anything,
		// even on a button area.
		TouchRelease();		
		if(m_bTouch)	return true;
		// Closing the gate here means that every accepted touch, even one that hits nothing,
		// blocks the next one for m_lDelayTime.
		TouchOnMode();
		
		// Icon taps work in any phase; they only move the highlight and set m_nSelectItemIdx.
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
		
		if(m_nGameStatus == Def.GAME_MAIN_START)
		{
			// Leg item: it needs stock and must be under the per-game limit. A tap on the local
			// fly targets the local player, and a tap on another fly targets that player.
			if(m_nSelectItemIdx == 4)	//발 아이템
			{
				if(app.itemleg <= 0)	return true;
				if(m_nLegUseCount >= app.LEG_LIMIT_COUNT)	return true;
				if(CGRect.containsPoint(m_sFly.getBoundingBox(), location))
				{
					// A fly already on a leg pick cannot take another.
					if(m_nMyAns == Def.GAME_SELECT_BOTH)	return true;
					
					//select item sound start
					if(app.m_nSound == 1)	SeldaFen.SOUND_SELECT_ITEM.start();
					
					// The 4-byte body carries the item id and the header's reserve field carries
					// the target. For the local fly the id is written as 4 and the target is
					// app.m_iMyID.
					byte []tempb = new byte[4];
					ClientSocket.reverseIntToByte4( tempb, 4, 0 );
					ClientSocket.reverseIntToByte4( app.m_socket.SendHeader, app.m_iMyID, ClientSocket.OFFSET_RESERVE );
					ClientSocket.reverseIntToByte4( app.m_socket.SendHeader, 4, ClientSocket.OFFSET_LENGTH );
					ClientSocket.reverseIntToByte2( Def.CMD_GAME_ITEM_ATTACK, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD );
					app.sendPacket( app.m_socket.SendHeader, 16, tempb, 4 );	
				}
				else
				{
					// The first other fly whose box contains the tap is the target, and the loop
					// stops there.
					for(int i = 0; i < arrUserList.size(); i++)
					{
						UserInfo userinfo = arrUserList.get(i);
						if(CGRect.containsPoint(userinfo.m_sFly.getBoundingBox() ,location))
						{
							if(userinfo.m_nUserAns == Def.GAME_SELECT_BOTH)	return true;
							//select item sound start
							if(app.m_nSound == 1)	SeldaFen.SOUND_SELECT_ITEM.start();
							
							// For another fly the body carries m_nSelectItemIdx, which is 4 on
							// this path, and the reserve carries that user's idx_.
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
				// Sight, time and spray each need stock above zero and can only target other
				// flies. The local fly is not tested here.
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
			// No side change after a leg pick. The fly is not moved here; this branch only sends
			// the request to the server.
			if(m_nMyAns >= Def.GAME_SELECT_BOTH)		return true;
			if(CGRect.containsPoint(leftSelArea, location))
			{
				// A tap on the side already chosen sends nothing, so repeated taps do not flood
				// the server.
				if(sidelocation_ == Def.GAME_SELECT_LEFT)	return true;
				// The chosen side goes in the reserve field with body length 0.
				ClientSocket.reverseIntToByte4( app.m_socket.SendHeader, Def.GAME_SELECT_LEFT, ClientSocket.OFFSET_RESERVE );
				ClientSocket.reverseIntToByte4( app.m_socket.SendHeader, 0, ClientSocket.OFFSET_LENGTH );
				ClientSocket.reverseIntToByte2( Def.CMD_GAME_SELANS, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD );
				app.sendPacket(app.m_socket.SendHeader, 16, null, 0);
			}
			else if(CGRect.containsPoint(rightSelArea, location))
			{
				if(sidelocation_ == Def.GAME_SELECT_RIGHT)	return true;
				ClientSocket.reverseIntToByte4( app.m_socket.SendHeader, Def.GAME_SELECT_RIGHT, ClientSocket.OFFSET_RESERVE );
				ClientSocket.reverseIntToByte4( app.m_socket.SendHeader, 0, ClientSocket.OFFSET_LENGTH );
				ClientSocket.reverseIntToByte2( Def.CMD_GAME_SELANS, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD );
				app.sendPacket(app.m_socket.SendHeader, 16, null, 0);
			}
		}
		
		// Returning true marks the touch as handled, whatever branch ran.
		return true;
	}
	
	
//	============================= 선택 답안 이동
	
	public void selectMyAns(int nAnswer)
	{
		// Flies the local fly to its chosen side. It branches on sidelocation_, so the caller sets
		// that field first. GAME_SELECT_LEFT goes to the left spot and any other value to the
		// right, over 0.5 s with a 0.1 s wing loop, and selectMoveFinished runs on arrival.
		if(app.m_nSound == 1)		//효과음						
			SeldaFen.SOUND_FLY.start();
		
		
		if( sidelocation_ == Def.GAME_SELECT_LEFT )
		{
			//선택위치 L
			String strSprite1 = null;
			String strSprite2 = null;
			
			// Wing art follows the colour and character lookup: m_iColor chooses which character
			// field to read, and ordinary colours use gender and colour.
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
			
			// The wing loop goes into m_repeat after the old one was stopped, so the flight shows
			// exactly one loop.
			CCAnimation animation = CCAnimation.animation("startfly", 0.1f);
			animation.addFrame(strSprite1);
			animation.addFrame(strSprite2);
			
			CCAnimate ani = CCAnimate.action(animation); 
			
			m_repeat = CCRepeatForever.action(ani);
			
			m_sFly.runAction(m_repeat); 
			
//캐릭터 이동
			
			//내가 선택한 위치 가져오기 
			CCMoveTo actionMove = CCMoveTo.action(0.5f, CGPoint.make(arrLeftPosX[m_nEnterNum-1], arrLeftPosY[m_nEnterNum-1]));
			CCCallFuncN actionMoveDone = CCCallFuncN.action(this, "selectMoveFinished");
			m_sFly.runAction(CCSequence.actions(actionMove, actionMoveDone));
		}
		else
		{
			//선택위치 R
			String strSprite1 = null;
			String strSprite2 = null;
			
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
			
			CCAnimation animation = CCAnimation.animation("startfly", 0.1f);
			animation.addFrame(strSprite1);
			animation.addFrame(strSprite2);
			
			CCAnimate ani = CCAnimate.action(animation); 
			m_repeat = CCRepeatForever.action(ani);
			m_sFly.runAction(m_repeat); 
			
			//캐릭터 이동
			
			//내가 선택한 위치 가져오기 
			CCMoveTo actionMove = CCMoveTo.action(0.5f, CGPoint.make( arrRightPosX[m_nEnterNum-1], arrRightPosY[m_nEnterNum-1] ));
			CCCallFuncN actionMoveDone = CCCallFuncN.action(this, "selectMoveFinished");
			m_sFly.runAction(CCSequence.actions(actionMove, actionMoveDone));
		}
	}
	

	
	// ----------------------------------------------
	// 사용자 이동시작 (선택한 쪽으로)
	// ----------------------------------------------
	public void selectAnsUser(UserInfo userinfo)
	{
		// Flies another player to their chosen side, using userinfo.sidelocation_. The end
		// callback runs on the UserInfo object by name, so that class must provide
		// selectUserMoveFinished.
		if (app.m_nSound == 1)
			SeldaFen.SOUND_FLY.start();
		
		if (userinfo.sidelocation_ == Def.GAME_SELECT_LEFT) { // ---- 왼쪽
			String strImgFileName1 = null;
			String strImgFileName2 = null;
			
			// Hex colour codes: 0x0b, 0x0c and 0x0d are 11, 12 and 13, and 0x0a is 10, the same
			// values the other lookups test in decimal.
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
			
			// MoveTo 시작한다.
			CCMoveTo actionMove = CCMoveTo.action(0.500f, CGPoint.make(arrLeftPosX[userinfo.enternum_-1], arrLeftPosY[userinfo.enternum_-1]));
			
			CCCallFuncN actionMoveDone = CCCallFuncN.action(userinfo, "selectUserMoveFinished");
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
			CCCallFuncN actionMoveDone = CCCallFuncN.action(userinfo, "selectUserMoveFinished");
			userinfo.m_sFly.runAction(CCSequence.actions(actionMove, actionMoveDone));
		}
	}
	
	
	// ----------------------------------------------
	// 스프레이(방해효과) 단계별 진행
	// ----------------------------------------------
	public void removeSprayTimeTimer1(float dt)	
	{
		// First spray step, 0.5 s after showQuest. The sliding pair moves 175 px right, from (214,
		// 430) and (121, 366) to (389, 430) and (296, 366), and the first pair of marks is added.
		this.unschedule("removeSprayTimeTimer1");
		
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
		// Second step: the pair moves another 175 px, to (564, 430) and (471, 366), and the middle
		// marks are added.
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
		// Last step: the sliding pair is removed and the last marks are added. The whole spray
		// takes 1.5 s, and the six marks stay until startSelFinish.
		this.unschedule("removeSprayTimeTimer3");
		
		removeChild(item_spray_bg5, true);
		removeChild(item_spray_bg6, true);
		
		addChild(item_spray_bg3);
		addChild(item_spray_bg9);
	}	
	
	
	/**
	 * One tick of the answer countdown. For a player hit by the time item it also updates the big
	 * overlay digit. The tick that reaches 0 settles the clock images, closes side picks with
	 * GAME_MAIN_FINISH and schedules startSelAnsTimer2 0.7 s later. Ticks at 0 do nothing.
	 */
	public void startSelAnsTimer(float dt) { // 매 초 남은 시간 감소
		if (app.m_nCurTime > 0) {
			app.m_nCurTime--;
			showTimerNumber();
			
			if (m_iAttack == 2) {
				showDJTime();
			}
			
			if (timer_small.getVisible() == true)
				timer_small.setVisible(false);
			else
				timer_small.setVisible(true);
			
			if (timer_small2.getVisible() == true)
				timer_small2.setVisible(false);
			else
				timer_small2.setVisible(true);
			
			if (app.m_nCurTime <= 0) {
				timer_small2.setVisible(false);
				timer_small.setVisible(true);

				m_nGameStatus = Def.GAME_MAIN_FINISH;
				
				this.schedule("startSelAnsTimer2", 0.7f);
			}
		}
	}
	
	public void startSelAnsTimer2(float dt) { // 선택한 정답 전송
		// Reports the final pick: m_nMyAns goes in the reserve field of a bare CMD_GAME_SELFINISH
		// header.
		this.unschedule("startSelAnsTimer2");
		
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
		// Shows a question and opens the answer clock. The text is cut into 24-character lines
		// over at most four labels. A sight, time or spray hit then applies its overlay, and the
		// clock starts at app.m_iPlayTime, less app.ITEM_REDUCE_TIME for a time hit.
		question_bg.setVisible(true);
		// Line count by length: under 25 uses one line on the second label, under 49 two lines,
		// under 73 three lines starting at the top label, otherwise four. A 60-character question
		// becomes characters 0-23, 24-47 and 48-59.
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
			
			// The fourth line takes everything from character 72 on, however long.
			lbQuest4.setString(SetLabelString(SetLabelString(strRecvQuest.substring(72))));
			lbQuest4.setVisible(true);
		}
		
		int nPlayTime = app.m_iPlayTime;
		
		// Sight hit: the overlay covers the board and every other fly is hidden until
		// startSelFinish shows them again.
		if (m_iAttack == 1) {
			addChild(item_sight_bg);
			
			for (int i = 0; i < arrUserList.size(); ++i) {
				UserInfo userinfo = arrUserList.get(i);
				userinfo.m_sFly.setVisible(false);
			}
			
			if (app.m_nSound == 1)
				SeldaFen.SOUND_ITEMSCREEN.start();
		}
		else if (m_iAttack == 2) {
			// Time hit: the overlay starts on digit 3, and showDJTime then follows the reduced
			// clock down each second.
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
			
			hideDJTime();
			item_time_3.setVisible(true);
			
			if (app.m_nSound == 1)
				SeldaFen.SOUND_ITEMTIME.start();
		}
		else if (m_iAttack == 3) {
			// Spray hit: the sliding pair starts at the left, and removeSprayTimeTimer1 moves it
			// on 0.5 s later.
			item_spray_bg5.setPosition(CGPoint.make(214, 430));
			item_spray_bg6.setPosition(CGPoint.make(121, 366));
			
			addChild(item_spray_bg5);
			addChild(item_spray_bg6);
			
			this.schedule("removeSprayTimeTimer1", 0.5f);
			
			if (app.m_nSound == 1)
				SeldaFen.SOUND_ITEMSPRAY.start();
		}
		
		// The clock is set before the first draw, so the digits show the start value at once.
		app.m_nCurTime = nPlayTime;
		showTimerNumber();
		
		if (app.m_nSound == 1) {
			// The countdown voice follows app.m_iPlayTime before any reduction, in the same bands
			// as the ready voice.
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
	
	/**
	 *  开始GAME的流程
	 */
	public void startGameAction() {
		// Stage 1 also hides the waiting panel and resets the leg count for the new match. Both
		// branches then open the item phase through startMoveFinished, with null as the unused
		// sender.
		if (m_iStage == 1)
		{
			/// 隐藏等待弹窗
			wait_popup.setVisible(false);
			m_nLegUseCount = 0;
			
			startMoveFinished(null);
		}
		else
		{
			startMoveFinished(null);
		}
	}
	
	/// 开始点击函数
	public void startCallbackBack(Object sender) {
		
		// Start button. It passes the same touch gate as ccTouchesBegan, sends a bare
		// CMD_GAME_START and hides both buttons so that neither can be pressed twice.
		TouchRelease();
		
		if (m_bTouch == false)
		{
			TouchOnMode();
			
			if (app.m_nSound == 1)
			{
				SeldaFen.SOUND_BUTTON_TOUCH.start();
			}
			
			ClientSocket.reverseIntToByte4(app.m_socket.SendHeader, 0, ClientSocket.OFFSET_LENGTH);
			ClientSocket.reverseIntToByte2(Def.CMD_GAME_START, app.m_socket.SendHeader, ClientSocket.OFFSET_CMD);
			app.sendPacket(app.m_socket.SendHeader, 16, null, 0);
			
			leaveitem.setVisible(false);
			startitem.setVisible(false);
		}
	}
	
	/// 离开
	public void leaveCallbackBack(Object sender) {
		// Exit button. After the touch gate, it shows the network dialog and sends CMD_ROOMLEAVE
		// with 1 in the reserve field, both from the Android UI thread.
		TouchRelease();
		
		if (m_bTouch == false)
		{
			TouchOnMode();
			
			if (app.m_nSound == 1)
			{
				SeldaFen.SOUND_BUTTON_TOUCH.start();
			}
			
			app.runOnUiThread(new Runnable(){
				
				@Override
				public void run() {
					
					app.showNetworkDialog();
					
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
		// One-shot scheduled callback that cancels itself and then creates the local fly.
		unschedule("AddFirstJoin");
		
		addMyFly();
	}
	
	/**
	 * 添加自己
	 */
	public void addMyFly() {
		// Creates the local fly in its left spot with the base loop. It attaches the seat marker
		// and draws the badge if the streak is above zero. The seat label is set first to " nick
		// W胜L败", for example " abc 12胜3败" with one leading space.
		String strFlyName = 	null;
		String strSprite1 = 	null;
		String strSprite2 = 	null;
		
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
		
		m_sFly = CCSprite.sprite(strFlyName);
		// The fly's z order is its seat number, so higher seats draw over lower ones. The victory
		// screen at 13 and the swatter at 12 draw above all eleven seats.
		this.addChild(m_sFly, m_nEnterNum);
		
		// The fly always starts in its left spot, whatever side was picked before.
		m_sFly.setPosition(CGPoint.make(arrLeftPosX[m_nEnterNum - 1], arrLeftPosY[m_nEnterNum - 1]));
			
		CCAnimation animation = CCAnimation.animation("dance", 0.3f);
		animation.addFrame(strSprite1);
		animation.addFrame(strSprite2);
		
		CCAnimate ani = CCAnimate.action(animation);
		m_repeat = CCRepeatForever.action(ani);
		
		m_sFly.runAction(m_repeat);
		
		/// 我的位置标记
		{
			// The marker goes behind the fly at z -1, offset to (53, 12) in the fly's own space,
			// and follows it as it moves.
			m_sFly.addChild(myposbg_01, -1);
			myposbg_01.setPosition(CGPoint.make(53, 12));
		}
		
		/// 胜利显示
		if (app.m_iWinCount > 0)
			addWinSprite(m_sFly, m_nEnterNum - 1, app.m_iWinCount);
	}
	
	/// 重新创建自己的飞行节点
	public void modifyMyFly() {
		// Rebuilds the local fly, for example after its art settings change. The order matters:
		// stop the loop, detach the badge sprites and the marker from the old sprite, remove it,
		// then call addMyFly. The marker must be free of its old parent before addMyFly
		// re-attaches it.
		if( m_sFly != null && m_repeat != null)
			m_sFly.stopAction(m_repeat);
		
		int nNum = m_nEnterNum - 1;
		CCSprite parentspr = m_sFly;
		
		if (parentspr != null)
		{
			if (win_bg_num1[nNum] != null)
			{
				parentspr.removeChild(win_bg_num1[nNum], true);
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
			m_sFly.removeChild(myposbg_01, true);
		}
		
		this.removeChild(m_sFly, true);
		
		addMyFly();
	}
	
	/**
	 * Draws a win badge with the streak on parentspr for seat slot nNum, after removing any
	 * earlier one. 23 puts "2" at (47, 32) and "3" at (57, 32), and 7 puts "7" at (52, 32), all in
	 * the parent's own space. A null parent draws nothing.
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
			win_bg_mine [nNum] = CCSprite.sprite ("game/win_bg.png");
			parentspr.addChild (win_bg_mine [nNum]);
			win_bg_mine [nNum].setPosition(CGPoint.ccp(52, 28)); 
	
			// two-digit counts get a tens sprite and a units sprite
			if (nNumCount > 9) {
				// A count above 99 finds no tens image, so slot 1 stays null and only the units
				// digit is added below.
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
				win_bg_num2 [nNum] = CCSprite.sprite ("game/win_num_9.png");
			}
	
			// The null check skips the tens digit when none was made; the units digit is placed
			// right of centre for two digits and centred for one.
			if (nNumCount > 9) {
				if (win_bg_num1 [nNum] != null) {
					parentspr.addChild (win_bg_num1 [nNum]);
					win_bg_num1 [nNum].setPosition(CGPoint.ccp(47,32));
				}
				parentspr.addChild (win_bg_num2 [nNum]);
				win_bg_num2 [nNum].setPosition(CGPoint.ccp(57,32));
			}
			else{
				parentspr.addChild (win_bg_num2 [nNum]);
				win_bg_num2 [nNum].setPosition(CGPoint.ccp(52,32));
			}
		}
	}

	/**
	 * Shows seat nNum's badge and digits if they exist, and the marker when nNum is the local
	 * seat.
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

	/**
	 * Hides seat nNum's badge and digits and, for the local seat, the marker. showWinSprite undoes
	 * it.
	 */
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
	 * Creates another player's fly with the base loop in the spot for their side, sets their seat
	 * label and badge, and rechecks the start button. The button shows only when the local player
	 * leads and arrUserList has at least app.START_MEMBER_COUNT - 1 others, which with the local
	 * player makes START_MEMBER_COUNT.
	 */
	public void addUserFly(UserInfo userinfo) {
		if (m_iHead == app.m_iMyID && arrUserList.size () >= ( app.START_MEMBER_COUNT-1 ) ){
			startitem.setVisible (true);
		}
		else{
			startitem.setVisible (false);			
		}

		lbUserInfo [ userinfo.enternum_ -1 ].setString (SetLabelString (userinfo.strName_ + " " + userinfo.m_iTotalWin + "胜" + userinfo.m_iTotalLose + "败"));
		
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
		addChild (userinfo.m_sFly,  userinfo.enternum_);
		
		// Only GAME_SELECT_LEFT places the fly left; every other side, including no pick, places
		// it right.
		if (userinfo.sidelocation_ == Def.GAME_SELECT_LEFT) {
			userinfo.m_sFly.setPosition(CGPoint.ccp(arrLeftPosX [userinfo.enternum_ -1],arrLeftPosY [userinfo.enternum_ -1 ]));
		}
		else {
			userinfo.m_sFly.setPosition(CGPoint.ccp(arrRightPosX [userinfo.enternum_ -1],arrRightPosY [userinfo.enternum_ -1 ]));
		}
		
		CCAnimation animation = CCAnimation.animation("dance"+userinfo.idx_, 0.3f);
		animation.addFrame(flyname);
		animation.addFrame(flyname2);
		
		CCAnimate ani = CCAnimate.action(animation);
		userinfo.m_repeat = CCRepeatForever.action(ani);

		userinfo.m_sFly.runAction(userinfo.m_repeat);	
		
		if (userinfo.m_iWinCount > 0) {
			addWinSprite (userinfo.m_sFly, (userinfo.enternum_ -1), userinfo.m_iWinCount);
		}
	}

	/**
	 * Clears a departing player's seat label, badge and fly, then records the new leader. The
	 * start button is only rechecked in GAME_MAIN_READY, using arrUserList as it stands when this
	 * runs, so whether the departing user is still in it changes the count.
	 */
	public void removeUserFly (UserInfo userinfo, int nNewLeader) {
		lbUserInfo [userinfo.enternum_ -1 ].setString (SetLabelString ("空置"));

		// The loop is stopped before the sprite is removed, and the badges are detached from that
		// sprite first so their slots become free.
		if (userinfo.m_sFly != null && userinfo.m_repeat != null) {
			userinfo.m_sFly.stopAction (userinfo.m_repeat);
		}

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
	 * Reopens the touch gate once more than m_lDelayTime ms have passed since it closed,
	 * restamping the time. A touch inside the delay leaves the gate and stamp as they are, so it
	 * cannot push the wait out.
	 */
	void TouchRelease () {
		if (( m_bTouch == true ) && ( ( System.currentTimeMillis() - m_lStartTime ) > m_lDelayTime ) ) {
			m_bTouch = false;
			m_lStartTime = System.currentTimeMillis();
		}
	}
	
	/**
	 * Closes the gate and stamps the time; the next touch is accepted only after TouchRelease
	 * finds the delay passed.
	 */
	void TouchOnMode () {
		m_bTouch = true;
		m_lStartTime = System.currentTimeMillis();
	}

	/**
	 * Prepends one space to every label text; wrapping it twice, as parts of showQuest do, gives
	 * two spaces.
	 */
	String SetLabelString (String str) {
		return " " + str;
	}
	
	/**
	 * Share button on the victory screen. It has no touch gate and runs the share on the Android
	 * UI thread.
	 */
	public void sinaWinCallbackBack(Object sender) {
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
	 * Skip button. It closes the touch gate so the tap cannot pass to the layer, then calls
	 * finishVitoryScreen from the Android UI thread with 1 as the unused sender.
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
	 * Shows the big time-item digit for app.m_nCurTime. Only 0 to 3 have a matching branch, so a
	 * higher clock leaves the overlay without a digit.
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
	
	/**
	 * Hides all ten time-item digits; showDJTime then shows at most one.
	 */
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
	 * Rewrites the local seat label from app's current nickname and record, in the same format
	 * addMyFly uses.
	 */
	public void strnickname(){
		lbUserInfo [ m_nEnterNum-1 ].setString (SetLabelString (app.m_strNick + " " + app.m_iTotalWin + "胜" + app.m_iTotalLose + "败"));
	}
    
}
