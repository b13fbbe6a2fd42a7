package com.SeldaFen;

import java.util.Vector;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGRect;

/**
 * Every sprite and label below is built by a field initializer, so all of their textures load when
 * the layer is constructed, before any constructor body runs.
 */
public class GameMain extends CCLayer
{
	/**
	 * These statics are shared by every GameMain instance, and their values outlive the layer.
	 */
	public static int index = 0;
	public static int _index = 0;
	public static int _type = 0;
	public static int color_dex=0;
	public static String  btitle;
	String	s_sex = "";
	public int m_RoomKey;
	public Vector<UserInfo> arrUserList	 = new Vector<UserInfo>();
	/**
	 * The entry count starts at 1, not 0.
	 */
	public int m_nEnterNum = 1;	
	public int m_iLimitUserCount;
	public String m_strTitle;
	public int  m_iHead= 0;

	
	/**
	 * The game starts in the ready state.
	 */
	public	int m_nGameStatus	= Def.GAME_MAIN_READY;
	
	
	public int sidelocation_ = 0;

	/**
	 * The fly sprite and its repeating action start as null and are created later.
	 */
	public CCSprite m_sFly = null;
	public CCRepeatForever m_repeat = null;
	
	public int m_iStage	= 1;
	public int m_nAnswer = 0;
	/**
	 * Each digit has a separate left and right sprite because a cocos2d node can have only one
	 * parent. The same digit can then show in both places at once, for example 33.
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
	 * Right-hand copies of the timer digits. They load the same images as the left set but are
	 * separate nodes.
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
	 * Stage digits follow the same left and right pairing as the timer digits, so stages with two
	 * equal digits can be drawn.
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
	
	CCSprite question_bg = CCSprite.sprite("game/question_bg.png");
	/**
	 * The four question lines start with placeholder text and are expected to be overwritten
	 * before they are shown.
	 */
	public CCLabel lbQuest = CCLabel.makeLabel(SetLabelString("temp"), "DroidSans", 21.5f);
	public CCLabel lbQuest2= CCLabel.makeLabel(SetLabelString("temp"), "DroidSans", 21.5f);
	public CCLabel lbQuest3= CCLabel.makeLabel(SetLabelString("temp"), "DroidSans", 21.5f);
	public CCLabel lbQuest4= CCLabel.makeLabel(SetLabelString("temp"), "DroidSans", 21.5f);
	
	
	
	/**
	 * The area spans x 0 to 380 and y 64 to 480. Together with rightSelArea it leaves a strip from
	 * x 380 to 420 that belongs to neither side.
	 */
	CGRect	leftSelArea		= CGRect.make(0.0f, 64.0f, 380.0f, 416.0f); 
	/**
	 * The area spans x 420 to 800, mirroring leftSelArea, with the same 64 to 480 vertical range.
	 */
	CGRect	rightSelArea	= CGRect.make(420.0f, 64.0f, 380.0f, 416.0f);
	
	CCSprite electricity_fly_swatter = CCSprite.sprite("game/electricity_fly-swatter.png");
	/**
	 * This array and the other 12-slot arrays are indexed per slot. Any index outside 0 to 11
	 * throws ArrayIndexOutOfBoundsException.
	 */
	CCSprite[] electricity_effect = new CCSprite[12];
	CCSprite swing_effect_01 = CCSprite.sprite("game/swing_effect_01.png");
	CCSprite swing_effect_02 = CCSprite.sprite("game/swing_effect_02.png");
	CCSprite swing_effect_03 = CCSprite.sprite("game/swing_effect_03.png");
	/**
	 * Second set of swing frames loaded from the same files, so both swatter sides can animate at
	 * once.
	 */
	CCSprite swing_effect_01l = CCSprite.sprite("game/swing_effect_01.png");
	CCSprite swing_effect_02l = CCSprite.sprite("game/swing_effect_02.png");
	CCSprite swing_effect_03l = CCSprite.sprite("game/swing_effect_03.png");
	

	/**
	 * Position for each slot's item-count display, paired by index with itemcount and lbUserInfo.
	 */
	public float[] m_nMyItemCountPosX	= new float[12];
	public float[] m_nMyItemCountPosY	= new float[12];
	public CCLabel[] lbUserInfo		= new CCLabel[12];
	
	CCSprite game_list_popup = CCSprite.sprite("game/game_list_popup.png");
	
	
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
	
	
	
	CCSprite item_sight_bg = CCSprite.sprite("game/item_sight.png");
	/**
	 * The spray frames reuse some images, such as spray3, 4 and 5, as separate sprites, so each
	 * frame can sit in the scene as its own node.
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
	CCSprite item_popup		= CCSprite.sprite("game/item_popup.png");
	CCSprite wait_popup	= CCSprite.sprite("game/wait_popup.png");
	CCSprite itemselbg_01	= CCSprite.sprite("game/itemselbg_01.png");
	CCSprite myposbg_01		= CCSprite.sprite("game/myposbg_01.png"); 
	CCSprite [] win_bg_mine			= new CCSprite[12];
	CCSprite [] win_bg_num1			= new CCSprite[12];
	CCSprite [] win_bg_num2			= new CCSprite[12];
	
	
	CCSprite timer_small = CCSprite.sprite("game/timer_small.png");
	CCSprite timer_small2 = CCSprite.sprite("game/timer_small2.png");
	CCSprite main_menu_board = CCSprite.sprite("main_menu/main_menu_board.png");
	CCSprite board_text = CCSprite.sprite("main_menu/board_text.png");
	CCLabel m_lbBoardText = CCLabel.makeLabel(SetLabelString("感谢使用."), "DroidSans", 20);
	
	public int    m_nCurBoardIdx = 0;
	public boolean m_bStartBoard = false;
	
	CCSprite congratulation_bg		= CCSprite.sprite("result/congratulation_bg.png");
	CCSprite congratulation_bg2		= CCSprite.sprite("result/congratulation_bg2.png");
	CCSprite congratulation_shadow	= CCSprite.sprite("result/congratulation_shadow.png");
	CCSprite congratulation_text		= CCSprite.sprite("result/congratulation_text.png");
	CCSprite congratulationtext		= CCSprite.sprite("result/congratulationtext.png");
	CCSprite star_01					= CCSprite.sprite("result/star_01.png");
	/**
	 * star_01 and star_02 load the same image as two nodes so it can appear twice. From here on,
	 * each name is one number ahead of its image.
	 */
	CCSprite star_02					= CCSprite.sprite("result/star_01.png");
	CCSprite star_03					= CCSprite.sprite("result/star_02.png");
	CCSprite star_04					= CCSprite.sprite("result/star_03.png");
	CCSprite star_05					= CCSprite.sprite("result/star_04.png");
	CCSprite star_06					= CCSprite.sprite("result/star_05.png");
	/**
	 * These result sprites start as null. Code must create them before touching them.
	 */
	CCSprite congratulation_count1	= null;
	CCSprite congratulation_count2	= null;
	CCSprite congratulation_fly1		= null;
	int flag_3=0;
	
	CCSprite [] itemcount					= new CCSprite[12];
	CCSprite fly_swatter_down				= CCSprite.sprite("game/fly-swatter_down.png");
	CCSprite fly_swatter_up					= CCSprite.sprite("game/fly-swatter_up.png");
	
	CCSprite fly_swatter_x					= CCSprite.sprite("game/fly-swatter_X.png");
	CCSprite fly_swatter_o					= CCSprite.sprite("game/fly-swatter_O.png");
	
	/**
	 * The selector is looked up by method name at run time, so renaming leaveCallbackBack breaks
	 * the exit button without a compile error.
	 */
	CCMenuItemImage	leaveitem		= CCMenuItemImage.item("game/exit_button.png", "game/exit_button.png", this, "leaveCallbackBack");
	/**
	 * Same rule as the exit button: startCallbackBack must keep this exact name and stay reachable
	 * by reflection.
	 */
	CCMenuItemImage	startitem		= CCMenuItemImage.item("game/game_start_button.png", "game/game_start_button.png", this, "startCallbackBack");
	
	/**
	 * Starts at -1, which matches no valid 0-based index, before any answer is chosen.
	 */
	public int m_nMyAns = -1;
	
	CCLabel	lbStart	= CCLabel.makeLabel(SetLabelString("Start Game!"), "DroidSans", 80.0f);
	
	public int				m_nSelectItemIdx	= 0;				// 선택한 아이템 idx
	public int				m_iAttack			= 0;				// 공격자 idx
	
	public	SeldaFen					app;
	
	CCSprite item_sight = CCSprite.sprite("itemshop/item_sight.png");
	CCSprite item_time = CCSprite.sprite("itemshop/item_time.png");
	CCSprite item_spray = CCSprite.sprite("itemshop/item_spray.png");
	CCSprite item_leg = CCSprite.sprite("itemshop/item_leg.png");
	public	int m_nLegUseCount = 0;
	public  long	 m_lStartTime;			// 타이머 시작
	public long m_lDelayTime;
	public boolean m_bTouch;
	/**
	 * These position tables are never allocated here. They stay null until assigned elsewhere.
	 */
	public  int [] arrLeftPosX;
	public  int [] arrLeftPosY;
	public  int [] arrRightPosX;
	public  int [] arrRightPosY;
	public  int [] arrCenterPosX;
	public  int [] arrCenterPosY;
	
	public CCMenuItemImage sina_win;
	public CCMenu sinaItem;
	
	public CCMenuItemImage sina_win_tiaoguo;
	public CCMenu sinaPassItem;
    
}
